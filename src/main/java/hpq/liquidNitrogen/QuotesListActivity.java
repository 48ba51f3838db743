/*
 * Shows the quotes stored for one champion, whose name arrives in the launching intent's "name"
 * extra. onCreate shows a blocking progress dialog and starts a worker thread that runs
 * createData. createData reads the database through getDataFromDatabase and fills products, then
 * the worker posts a message whose handler calls updateUI to build the list and dismisses the
 * dialog. Tapping a row offers sharing or copying, and both format the quote in double quotes,
 * followed by a dash and the champion name.
 */
package hpq.liquidNitrogen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuotesListActivity extends Activity implements AdapterView.OnItemClickListener { 
	EditText inputSearch;
	private ListView lv;
	String[] products;
	ArrayAdapter<String> adapter;
	ArrayList<HashMap<String, String>> productList;
	List<String> quotes;
	String choosenChampion;
	ProgressDialog dialog;
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the worker starts because createData and every share or copy use it; a
		// launch with no extras makes getExtras return null and this line throw.
		choosenChampion = getIntent().getExtras().getString("name");
        
		// Not cancelable, so the user waits until the handler dismisses it after the list is
		// shown, or onDestroy does.
		dialog = ProgressDialog.show(this, "", getText(R.string.preparess), true);
		dialog.setCancelable(false);
		
		final Handler myHandler = new Handler() {
        	public void handleMessage(Message msg) {
        		// dialog is null once onDestroy ran, e.g. on a rotation while loading.
        		if (dialog == null) return;
            	updateUI();
            	dialog.dismiss();
        	}
    	};
  
    	// load the quotes in the background, then build the list on the UI thread
    	new Thread(new Runnable() {
        	public void run() { 
            	// The message carries no data; it only signals, on the handler's thread, that
            	// products has been filled.
            	Message msg = myHandler.obtainMessage();
           		createData();
            	myHandler.sendMessage(msg);
        	}
    	}).start();
	}
	
	@Override
	protected void onDestroy() {
		// Setting the field to null after dismissing is what lets a late handler message skip
		// updateUI.
		dialog.dismiss();
		dialog = null;
		super.onDestroy();
	}
	
    public void updateUI(){
    	// The layout is set only here, after loading, so until then the screen shows just the
    	// progress dialog.
    	setContentView(R.layout.quoteslayout);
		Button btn = (Button) findViewById(R.id.buttonmy);
		btn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				finish();
			}
		 });

		TextView txt = (TextView) findViewById(R.id.namedisplay);
		txt.setText(choosenChampion);
	    // Listview Data   
		
	    lv = (ListView) findViewById(R.id.list_view);

	    // Each products entry is bound into the R.id.name view of a quotes_record row; products is
	    // already filled because createData finishes before the message is sent.
	    adapter = new ArrayAdapter<String>(this,R.layout.quotes_record, R.id.name, products);

	    lv.setAdapter(adapter);
	    lv.setClickable(true);	
	    lv.setOnItemClickListener(this);
    }
    
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {	 
    	// The row text is the already substituted string, so shared or copied text carries the
    	// champion name in place of any placeholder.
    	final String selectedFromList = lv.getItemAtPosition(position).toString();		
    	Log.d("LIST", "SELECTED ITEM: " + selectedFromList);
		
		String itemSharevia = getString(R.string.sharevia);
		String itemCopy = getString(R.string.copytoclipboard);
		

		final CharSequence[] items = {itemSharevia, itemCopy};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.chooseaction);
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	// The index follows the order of items: 0 shares, 1 copies.
		    	switch (item){		
		    	case 0:
		    		shareViaCompendium(selectedFromList);
		    		break;
		    	case 1:
		    		copyToClipboard(selectedFromList);
		    		break;
		    	}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();			
    }
    
   public void shareViaCompendium(String text){
   		Intent share = new Intent(android.content.Intent.ACTION_SEND);
   		share.setType("text/plain");
   		// Example: quote Hello with champion A is sent as "Hello" - A.
   		share.putExtra(Intent.EXTRA_TEXT, "\"" + text + "\" - " + choosenChampion);
   		startActivity(Intent.createChooser(share, getString(R.string.sharevia)));
   }
   
   
	public void copyToClipboard(String text){
		// Below Honeycomb only the android.text ClipboardManager with setText is used; from
		// Honeycomb on, the android.content one takes a ClipData.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			clipboard.setText("\"" + text + "\" - " + choosenChampion);
		}
		else{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Quote:", "\"" + text + "\" - " + choosenChampion);
			clipboard.setPrimaryClip(clip);
		}
		
		Context context = getApplicationContext();
		CharSequence copied = getText(R.string.copiedtoclipboard);
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(context, copied, duration);
		toast.show();
	}
    
    public void createData(){		
		getDataFromDatabase();
		
		products = new String[quotes.size()];
		for(int i=0; i < quotes.size(); i++){
			if (quotes.get(i).contains("(...)")){
				products[i] = quotes.get(i).replace("(...)", choosenChampion);
			}
			else products[i] = quotes.get(i);
		}
		
	}
		
	public void getDataFromDatabase(){
		SharedPreferences settings = getSharedPreferences("gameMemory", MODE_PRIVATE);	
		SharedPreferences.Editor prefEditor = settings.edit();
		
		int currentVersion = MyConstants.currentBaseVersion;
		int databaseUpdate = settings.getInt("updateValue", currentVersion);
		// A stored updateValue below currentBaseVersion deletes the database file so
		// createDataBase builds it again; with no stored value the default equals the current
		// version, so nothing is deleted.
		if(databaseUpdate < currentVersion){
			deleteDatabase(MyConstants.baseName);
			Log.d("Kasuje baze danych!!!", "Kasuje baze danych!!!");
			prefEditor.putInt("updateValue", currentVersion);
			prefEditor.commit();
		}
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		try {
										
			// Runs on every load; an IOException becomes an Error that ends the worker thread, so
			// the handler message is never sent.
			myDbHelper.createDataBase();
									
		} catch (IOException ioe) {
			
			throw new Error("Unable to create database");
			
		}
	 
		try {
	 
			myDbHelper.openDataBase();
	 
		}catch(SQLException sqle){
	 
			throw sqle;
	 
		}
		SharedPreferences.Editor prefEditor1 = settings.edit();
		prefEditor1.putInt("updateValue", MyConstants.currentBaseVersion);
		prefEditor1.commit();
		
		// Only the quote text of each Quote is kept, so the helper is closed once the strings have
		// been copied.
		List<Quote> q = myDbHelper.getAllQuotesForChampion(choosenChampion);
		quotes = new ArrayList<String>();
	      for(int i=0; i < q.size(); i++){
	    	  quotes.add(q.get(i).quote);
	      }
		myDbHelper.close();
		
	}

}
