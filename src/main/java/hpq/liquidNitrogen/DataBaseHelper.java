/*
 * Installs a prepackaged SQLite file from the app's assets into the app's database folder and runs
 * the queries the screens need against it. createDataBase checks for the file and, if it is
 * absent, first has SQLiteOpenHelper open a readable database and then overwrites that file with
 * the asset bytes. The question-table queries use the static tableName, which every instance
 * shares, so setTableName must be called before setUsed, setAllUsed, countUsed, countAll or
 * getAllQuestions; the champion queries use compendium_EN directly. Each query method opens a
 * database through the helper and closes it before returning.
 */
package hpq.liquidNitrogen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper{
	
	/**
	 * Static, so a name set through one helper is seen by every other helper until it is set
	 * again.
	 */
	public static String tableName;
	
	 public void setTableName(String Name)
	 {
		   tableName = Name;
	 }
	 //Sciezka do bazy: the context's database folder, where SQLiteOpenHelper and deleteDatabase look
	 private String DB_PATH;
	 /**
	  * Same file name as MyConstants.baseName, which ChampionsListActivity deletes for a refresh;
	  * the two must stay equal.
	  */
	 private static String DB_NAME = "hp.sqlite"; //baza danych
	 
	 //Obiekt bazy danych
	 private SQLiteDatabase myDataBase; 
	  
	 private final Context myContext;
	  
	 public DataBaseHelper(Context context) {
	    	// Version 1 is fixed here; refreshes happen by deleting and recopying the file, and
	    	// onUpgrade only logs.
	    	super(context, DB_NAME, null, 1);
	        this.myContext = context;
	        // The trailing slash lets DB_PATH + DB_NAME form the full file path.
	        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		}	
	   
	/**
	 * Stwarza baze danych na uzytkowniku
	 */
	 public int createDataBase() throws IOException{	
	    	// The result is 1 when the asset was copied and 0 when the file already existed.
	    	int positive=0;
	    	boolean dbExist = databaseExist();
	    	
	    	if(dbExist)
	    	{
	    		positive = 0;
	    	}
	    	else
	    	{
	    		try {
	    			// Opening and closing a readable database makes the helper create the
	    			// databases folder and a file there, which copyDataBase then overwrites.
	    			SQLiteDatabase dbcreate = this.getReadableDatabase();
	        		dbcreate.close();
	        		copyDataBase();
	        		positive=1;
	    		} 
	        	catch 
	    		(IOException e) 
	    		{
	        		// The IOException becomes an Error, so the copy's IOException does not reach
	        		// the caller as a checked exception.
	        		throw new Error("Error copying database");
	    		}
	    	}
	    	return positive;
	    }
	  
	 /**
	 * Sprawdza czy baza istnieje
	 */
	 public boolean databaseExist(){
	    	File dbFile = new File(DB_PATH + DB_NAME);
	    	return dbFile.exists();
	    }
	 
	    /**
	    * Kopiuje baze z assets
	    */
	    private void copyDataBase() throws IOException{
	    	Log.d("Copying database","copy database");
	    	//otwiera baze danych
	    	InputStream myInput = myContext.getAssets().open(DB_NAME);
	    	// sciezka do utworzonej pustej bazy
	    	String outFileName = DB_PATH + DB_NAME;
	    	///otwiera pusta baze
	    	OutputStream myOutput = new FileOutputStream(outFileName);
	    	//przenosi bajty z zaplikowanej bazy do pustej bazy
	    	byte[] buffer = new byte[1024];
	    	int length;
	    	// read returns -1 at the end of the stream, which stops the loop; each pass writes
	    	// only the bytes read, e.g. 300 for a final partial chunk of the 1024-byte buffer.
	    	while ((length = myInput.read(buffer))>0){
	    		myOutput.write(buffer, 0, length);
	    	}
	    	//Close the streams
	    	myOutput.flush();
	    	myOutput.close();
	    	myInput.close();
	    }
	 /**
	 * otwiera baze danych
	 */
	 public void openDataBase() throws SQLException{
	    	String myPath = DB_PATH + DB_NAME;
	    	// Opens the file directly, outside the helper's own connection, and keeps it in
	    	// myDataBase until close.
	    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	    }
	   
	    @Override
		public synchronized void close() {	    
	    	    // myDataBase stays null until openDataBase has run, hence the check before closing
	    	    // it.
	    	    if(myDataBase != null)
	    		    myDataBase.close();
	    	    super.close();
		}
	    
	    @Override
		public void onCreate(SQLiteDatabase db) {
			
		}
	 
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {		
			Log.d("ups", "i did it again");
			
		}

		/**
		 * Marks one row of tableName, found by _id, by building the SQL text from the two numbers;
		 * it always returns 0.
		 */
		public int setUsed(int changeTo, int id){
			
		      SQLiteDatabase db = this.getWritableDatabase();
		       db.execSQL("UPDATE "+ tableName +" SET used="+changeTo+" WHERE _id=" + id);
		        db.close();		     
		        return 0;
}
		/**
		 * Runs the given SQL text unchanged on a writable database and always returns 0.
		 */
		public int updateQuery(String toExecute){
			
		      SQLiteDatabase db = this.getWritableDatabase();
		       db.execSQL(toExecute);
		        db.close();		     
		        return 0;
		}
		
		
		 public int setAllUsed(int changeTo)
	        {
			
			   SQLiteDatabase db = this.getWritableDatabase();
		       ContentValues values = new ContentValues();
		        values.put("used", changeTo );
		       

		        
		       // A null where-clause updates every row of tableName.
		       db.update(tableName, values,null, null);
		        db.close(); 
		        return 0;
	 }
	/**
	 * Counts unused rows whose season is at most seasons, capped by count; with 40 such rows and
	 * count 15 it returns 15.
	 */
	public int countUsed(int count,int seasons)
	 {
	        String availableCheck = "SELECT * FROM "+ tableName +" WHERE used=0 "+" AND season <= "+seasons+ " LIMIT "+count;
	        SQLiteDatabase db = this.getReadableDatabase();     
	        Cursor checkCursor = db.rawQuery(availableCheck,null);
		  	int ccount = checkCursor.getCount();
		  	checkCursor.close();
	    	db.close();
	    	return ccount;
	 }
	 public int countAll(int count, int seasons)
	 {
				 
        // Same filter and cap as countUsed, so it gives the same count; the random order does not
        // change it.
        String availableCheck = "SELECT * FROM " + tableName+" WHERE used=0 "+" AND season <= "+seasons+" ORDER BY RANDOM() LIMIT "+count;
        SQLiteDatabase db = this.getReadableDatabase();     
        Cursor checkCursor = db.rawQuery(availableCheck,null);
	  	int ccount = checkCursor.getCount();
	  	checkCursor.close();
    	db.close();
    	return ccount;
	 }
	    
	    /**
	     * Picks up to count random unused rows from tableName with season at most seasons, reading
	     * columns by position: id, question, correct answer, three other answers, used and season.
	     */
	    public List<Question> getAllQuestions(int count, int seasons) {
	        List<Question> questionList = new ArrayList<Question>();
	        // Select All Query
	        String selectQuery = "SELECT * FROM " + tableName+" WHERE used=0 "+" AND season <= "+seasons+" ORDER BY RANDOM() LIMIT "+count;
	 
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery(selectQuery, null);
	 
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            do {
	            	// Integer columns are read as strings and parsed, so a null in column 0, 6 or
	            	// 7 throws NumberFormatException.
	            	Question question = new Question(Integer.parseInt(cursor.getString(0)),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),Integer.parseInt(cursor.getString(6)),Integer.parseInt(cursor.getString(7)));
	                questionList.add(question);
	            } while (cursor.moveToNext());
	        }
	 
	        cursor.close();
	    	db.close(); 
	        return questionList;
	    }
	    
	    public List<Quote> getAllQuotesForChampion(String champion) {
	        List<Quote> quotesList = new ArrayList<Quote>();
	        // Doubling each single quote keeps a name containing an apostrophe inside the SQL
	        // string literal.
	        String champion1 = champion.replace("'", "''");
	        String selectQuery = "SELECT * FROM compendium_EN WHERE champion ='"+champion1+"'";
	 
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery(selectQuery, null);
 	        if (cursor.moveToFirst()) {
	            do {
	            	// Columns are read by position as id, champion, quote and addon, in the order
	            	// the Quote constructor takes them.
	            	Quote quote = new Quote(Integer.parseInt(cursor.getString(0)),cursor.getString(1),cursor.getString(2),cursor.getString(3));
	            	quotesList.add(quote);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	    	db.close();
	        return quotesList;
	    }
	    	 public List<String> getAllChampions() {
		        List<String> championList = new ArrayList<String>();
		        // DISTINCT lists each champion once; there is no ORDER BY, so the order is
		        // whatever SQLite returns.
		        String selectQuery = "SELECT DISTINCT champion FROM compendium_EN";
		        SQLiteDatabase db = this.getReadableDatabase();
		        Cursor cursor = db.rawQuery(selectQuery, null);
		        if (cursor.moveToFirst()) {
		            do {
		            	championList.add(cursor.getString(0));
		            } while (cursor.moveToNext());
		        }
		        cursor.close();
		        db.close();
		        return championList;
		    }
	    /**
	     * Builds one line per question with its text, correct answer and used flag separated by
	     * '|'; an empty list gives an empty string.
	     */
	    public String ListToString(List<Question> listQ)
	    {
	    	  StringBuilder sb = new StringBuilder();
	    	    int lcount = listQ.size();
	    	    for (int i = 0;i<lcount;i++)
	    	    	sb.append("Rekord: "+listQ.get(i)._question+"|"+listQ.get(i)._ansc +"|"+String.valueOf(listQ.get(i)._used)+" \n");
	    	  return sb.toString();
	    }
	    }
