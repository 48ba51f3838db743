/*
 * Shows a searchable list of distinct champion names read from the bundled SQLite database, and
 * opens the quote list for the name the user taps. onCreate shows a modal progress dialog and
 * starts a worker thread that runs createData, which refreshes or opens the database, reads the
 * names and copies them into the products array. When the worker finishes, it posts an empty
 * message whose handler builds the layout and adapter from products on the main thread and then
 * dismisses the dialog. products is written on the worker and read only after that message
 * arrives, so updateUI must not run before createData has returned.
 */
package hpq.liquidNitrogen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChampionsListActivity extends Activity implements AdapterView.OnItemClickListener  {
  private ListView lv;
List<String> champions ;
String[] products;
ArrayList<HashMap<String, String>> productList ;
EditText inputSearch;
ArrayAdapter<String> adapter;
ProgressDialog dialog;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	// The dialog cannot be cancelled, so the user waits until the worker thread has loaded the
	// data. Only the handler, or onDestroy, dismisses it.
	dialog = ProgressDialog.show(ChampionsListActivity.this,
			  "", getText(R.string.preparess), true);
	dialog.setCancelable(false);
	
	// The Handler is created on the main thread, so handleMessage runs there; this is what lets
	// updateUI touch views that the worker thread may not.
	final Handler myHandler = new Handler() 
	{
	    @Override
	    public void handleMessage(Message msg) 
	    {
	    	 // dialog is null once onDestroy ran, e.g. on a rotation while loading.
	    	 if (dialog == null) return;
	    	 updateUI();	    	
	    	 dialog.dismiss();
	    }
	};
   
	Thread myThread = new Thread(new Runnable() 
	{	        
	    public void run() 
	    {
	        // The message carries no data; its arrival only signals that products has been filled.
	        Message msg = myHandler.obtainMessage();
	        createData();
	        myHandler.sendMessage(msg);
	    }
	});
	myThread.start();
	
}

@Override
protected void onDestroy() {
	// Dismissing first keeps the dialog window from outliving the activity; the null written next
	// is what the handler's guard checks.
	dialog.dismiss();
	dialog = null;
	super.onDestroy();
}

public void updateUI(){
	  // The layout is set only here, after loading, so until then the screen shows nothing but the
	  // progress dialog.
	  setContentView(R.layout.championslayout);
	  Button btn = (Button) findViewById(R.id.buttonmy);  
	   btn.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) {

				finish();	
		 }
       });
	   lv = (ListView) findViewById(R.id.list_view);
       inputSearch = (EditText) findViewById(R.id.inputSearch);
       // Each row inflates the one_record layout and writes the name into its name view; the
       // adapter's filter works over the products array.
       adapter = new ArrayAdapter<String>(this, R.layout.one_record, R.id.name,products);
       lv.setAdapter(adapter);
       lv.setClickable(true);
      
       
       lv.setOnItemClickListener(this);
       /**
        * Enabling Search Filter
        * */
       inputSearch.addTextChangedListener(new TextWatcher() {
 
           // Each change re-runs the filter with the whole current text, so the list keeps only
           // matching names; empty text brings back every name.
           @Override
           public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
               // When user changed the Text
               ChampionsListActivity.this.adapter.getFilter().filter(cs);   
           }
 
           @Override
           public void beforeTextChanged(CharSequence arg0, int arg1,
                   int arg2, int arg3) {
 
           }
 
           @Override
           public void afterTextChanged(Editable arg0) {
           }
       });
	 
}


public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    
    // The name is read through the list view, so after filtering the position refers to the
    // filtered rows, not to the index in products.
    String selectedFromList = lv.getItemAtPosition(position).toString();

    Log.d("LIST", "SELECTED ITEM: "+selectedFromList);
    Bundle bundle =new Bundle();
	// The chosen name reaches QuotesListActivity in the "name" extra.
	bundle.putString("name", selectedFromList);  
    Intent intent = new Intent(this,QuotesListActivity.class);
    intent.putExtras(bundle);
    startActivity(intent);
    
}


public void createData()
{
	getDataFromDatabase();
	// products is sized from the list, so an empty table gives an empty array and an empty list.
	products = new String[champions.size()];

    for(int i=0; i<champions.size(); ++i){
    	  products[i] = champions.get(i);
    	}
}
public void getDataFromDatabase()
{
	SharedPreferences settings = getSharedPreferences("gameMemory", MODE_PRIVATE);
	SharedPreferences.Editor prefEditor = settings.edit();

	// The stored updateValue defaults to the current version, so on a first run nothing is
	// deleted; only a lower stored value, e.g. 9 against 10, deletes the file so that
	// createDataBase copies the bundled one again.
	int currentVersion = MyConstants.currentBaseVersion;
    int databaseUpdate = settings.getInt("updateValue",currentVersion);	     

    if(databaseUpdate < currentVersion)
    {
    	deleteDatabase(MyConstants.baseName);
    	Log.d("Kasuje baze danych!!!","Kasuje baze danych!!!");
    	prefEditor.putInt("updateValue", currentVersion);  
    	prefEditor.commit();
    }
	
	  DataBaseHelper myDbHelper = new DataBaseHelper(this);
	  
		try {
			// createDataBase copies the asset only when the file is missing, which after the
			// deletion above installs the new version.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
				throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		}
		catch(SQLException sqle){
			throw sqle;
			}
		
	    SharedPreferences.Editor prefEditor1 = settings.edit();
		
		// The version is written after every successful open, so the stored value matches the
		// constant even after a first run.
		prefEditor1.putInt("updateValue", MyConstants.currentBaseVersion);  
	    prefEditor1.commit();    

	  champions = myDbHelper.getAllChampions();
	  myDbHelper.close();	
}
}
