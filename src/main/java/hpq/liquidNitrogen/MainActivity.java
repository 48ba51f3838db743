/*
 * Runs the main menu. It seeds default high-score entries on early runs, wires six buttons to the
 * game, season, compendium, introduction, high-score and settings screens, and adds share and
 * store entries to the options menu. Flags in the gameMemory preferences mark one-time steps:
 * firstExecution and newChanges for the score seeds, and firstGame for the name prompt before the
 * first game. Each button click first plays a transition sound if settings allow it, then
 * dispatches on the view id; a new game goes through gameList, which maps the chosen entry to one
 * of three game activities.
 */
package hpq.liquidNitrogen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;

public class MainActivity extends Activity implements View.OnClickListener  {
	

 MediaPlayer forSound;
 public static MediaPlayer forSounds = null;
 String playerName;
 public static Button continueButton;
private StartAppAd startAppAd = new StartAppAd(this);
 /**
  * Static, and read again from the continueGame preference on every resume.
  */
 public static int continueGame;
 /**
  * Static, so the value set in onCreate is shared process-wide.
  */
 public static int interstitialsCount;
  

  @Override
  protected void onResume() {
        super.onResume();
        startAppAd.onResume();
        SharedPreferences settings = getSharedPreferences("gameMemory", MODE_PRIVATE);
        continueGame = settings.getInt("continueGame", 0);

    }
  
  

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION);
    
    SharedPreferences settings = getSharedPreferences("gameMemory", MODE_PRIVATE);
    // firstExecution seeds the first two high-score slots with 1000 points only once. The separate
    // newChanges flag seeds the third slot, so installs that already ran the first seed still
    // receive it.
    int state = settings.getInt("firstExecution", 0);
     
    // One editor serves both seeding blocks, and each block commits its own writes.
    SharedPreferences.Editor prefEditor = settings.edit();
    if(state == 0)
    {
    	prefEditor.putInt("firstExecution", 1); // not first execution
    	prefEditor.putInt("highScore", 1000);
    	prefEditor.putString("highScoreName", "Hermione Granger");
    	prefEditor.putInt("highScore2", 1000);
    	prefEditor.putString("highScoreName2", "Albus Dumbledore");
    	
        prefEditor.commit();   

    }

    state = settings.getInt("newChanges", 0);

    if(state == 0)
    {
    	prefEditor.putInt("newChanges", 1);
    	prefEditor.putInt("highScore3", 1000);
    	prefEditor.putString("highScoreName3", "Ron Weasley");
        prefEditor.commit();   

    }
    
    setContentView(R.layout.main);
    
    View buttonNewGame = findViewById(R.id.newGame);
    buttonNewGame.setOnClickListener(this);
    View buttonIntro = findViewById(R.id.intro);
    buttonIntro.setOnClickListener(this);
    View buttonHighScore = findViewById(R.id.highScore);
    buttonHighScore.setOnClickListener(this);
    View buttonSettings = findViewById(R.id.settings);
    buttonSettings.setOnClickListener(this);
    View buttonSeason = findViewById(R.id.chooseSeason);
    buttonSeason.setOnClickListener(this);
    View buttonCompendium = findViewById(R.id.compendium);
    buttonCompendium.setOnClickListener(this);
    
    MobileCore.showOfferWall(this,null);
    
    interstitialsCount = 2;
}


public void gameList()
{
	  // The entry order fixes the index passed to onClick: 0 for classic, 1 for death and 2 for
	  // timech, matching gotoGame, gotoGame2 and gotoGame3.
	  final CharSequence[] itemki = {getText(R.string.classic),getText(R.string.death), getText(R.string.timech)};
      AlertDialog.Builder choosegame = new AlertDialog.Builder(this);
      choosegame.setTitle(getText(R.string.choosetype));
      choosegame.setNegativeButton(R.string.DBack, new DialogInterface.OnClickListener() {
          	public void onClick(DialogInterface dialog, int id) {
               // User cancelled the dialog
          	    dialog.cancel();
          	}
      	});
      choosegame.setItems(itemki, new DialogInterface.OnClickListener() {
      	public void onClick(DialogInterface dialog, int which) {
      		switch(which)
      		{
      		case 0:
      			gotoGame();
      			break;
      		case 1:
      			gotoGame2();
      			break;
      		case 2:
      			gotoGame3();
      			break;
      		}
      	    }
      });
      choosegame.show();
}

public void onClick(View v) {
	   // The previous player is released before a new one is made, so repeated clicks keep at most
	   // one player alive.
	   if(forSound!=null)forSound.release();
	   if(settingsActivity.getSound(this))
	   {
		forSound = MediaPlayer.create(this, R.raw.przejscie);
		forSound.start();
	   }
	   
	switch (v.getId()) {
	case R.id.newGame:
		SharedPreferences settings = getSharedPreferences("gameMemory", MODE_PRIVATE);
		// firstGame is set to 1 before the dialog is shown, so the name prompt appears only once,
		// however the dialog ends.
		int state = settings.getInt("firstGame", 0);
		playerName = settingsActivity.getPlayerName(this);
		if(state==0)//pierwsza gra
		 {
			SharedPreferences.Editor prefEditor = settings.edit();
			prefEditor.putInt("firstGame", 1);
			prefEditor.commit();
			 
			 AlertDialog.Builder alert = new AlertDialog.Builder(this);

			 alert.setTitle(R.string.DTitle);
			 alert.setMessage(R.string.DMessage);

			// Set an EditText view to get user input 
			 final EditText input = new EditText(this);
			 	// The field is prefilled with the name from settings. Ok saves the edited text,
			 	// Cancel keeps the old name, and both go on to gameList.
			 	input.setText(playerName);
				alert.setView(input);
				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				    playerName = input.getText().toString();
				    // The name is saved in the default preferences, not in gameMemory.
				    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				    SharedPreferences.Editor editor = prefs.edit();
				    editor.putString("playerName", playerName);
				    editor.commit();
				    gameList();
				 }
				});
				alert.setNegativeButton(R.string.DCancel, new DialogInterface.OnClickListener() {
				  public void onClick(DialogInterface dialog, int whichButton) {
				    // Canceled.
					  gameList();
				  }
				});
				alert.show();
		}// koniec pierwszej gry
		else
		   {

			  gameList();
		   }
		break;
		
		
	case R.id.chooseSeason:			
					 			
						showRadioDialog();
						
			break;
	case R.id.compendium:			
					Intent championsIntent = new Intent(this,ChampionsListActivity.class);
 					startActivity(championsIntent);	
	 			break;	 			
		
	case R.id.intro:			
					Intent introIntent = new Intent(this,IntroductionActivity.class);
						startActivity(introIntent);	
		 			break;	 			
	
	case R.id.highScore:			
					Intent highScoreIntent = new Intent(this,highScoreActivity.class);
						startActivity(highScoreIntent);	
		 			break;	 
		 			
	case R.id.settings:			
							Intent settingsIntent = new Intent(this,settingsActivity.class);
						 		startActivity(settingsIntent);	
		 			break;
	}
}

public void gotoGame()
{
	 Intent quizIntent = new Intent(this, SitcomQuizActivity.class);	 		 		     
     startActivity(quizIntent);
}
public void gotoGame2()
{
	 Intent suddenDeathIntent = new Intent(this, SuddenDeath.class);
     startActivity(suddenDeathIntent);
}
public void gotoGame3()
{
	 Intent timeChallengeIntent = new Intent(this, TimeChalange.class);
     startActivity(timeChallengeIntent);
}
/**
 * Written when the user taps a season in showRadioDialog.
 */
int choosen;
public int showRadioDialog() {

	  // Seven entries give indices 0 to 6; the stored seasons index, which defaults to 6 (the last
	  // entry), preselects a radio button.
	  final CharSequence[] items = {getString(R.string.FirstS),getString(R.string.SecondS), getString(R.string.ThirdS),getString(R.string.FourthS),getString(R.string.FivethS),getString(R.string.SixthS),getString(R.string.SeventhS)};
	  int state =6;
	  SharedPreferences settings = getSharedPreferences("gameMemory", MODE_PRIVATE);
	  state = settings.getInt("seasons", 6);

	  AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
	  builder.setTitle(R.string.DTitle2);
	  builder.setSingleChoiceItems(items, state, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int item) {
              
           choosen = item;
           SharedPreferences settings = getSharedPreferences("gameMemory", MODE_PRIVATE);
           SharedPreferences.Editor prefEditor = settings.edit();
           // Each tap is saved at once, so picking an entry and then pressing Back keeps the
           // choice.
           prefEditor.putInt("seasons", item);  
           prefEditor.commit();    
       }
  });
  builder.setNegativeButton(R.string.DBack, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
         // User cancelled the dialog
          dialog.cancel();
      }
  	});
  
  AlertDialog alert = builder.create();
  alert.show();  
  // show does not wait for a choice, so the value returned is whatever choosen held before, 0 on
  // the first call.
  return choosen;
	}


@Override
public boolean onCreateOptionsMenu(Menu menu)
{
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.mainmenu, menu);
	    return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item)
{
	        // Items other than the two handled here go to the superclass, and its result is
	        // returned.
	        boolean result=true;  
		 	        switch(item.getItemId()){
		 	    
		 	            case R.id.moreapps:
		 	            	launchMarket();
		 	               break;
		 	            case R.id.sharevia:
		 	            	shareVia();
		 	            	break;
		 	            default:
		 	               result=super.onOptionsItemSelected(item);
		 	        }
		 	        
		 	        return result;
		 	    
	        
}

private void shareVia()
{
    	String message = getString(R.string.shareviamessage);
        // A plain-text ACTION_SEND wrapped in a chooser lets the user pick the app to share with.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, message);	
        startActivity(Intent.createChooser(share, getString(R.string.sharevia)));
}
private void launchMarket() 
{
    	   Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
    	   Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    	  // If no app can open the store link, startActivity throws ActivityNotFoundException,
    	  // which is shown as a toast.
    	  try {
    	        startActivity(goToMarket);
    	        } 
    	catch (ActivityNotFoundException e) {
    	Toast.makeText(MainActivity.this,getString(R.string.noConnection),Toast.LENGTH_LONG).show();
    	        }
}

@Override
protected void onDestroy() {
	// Releases the last sound player so its native resources do not outlive the activity.
	if(forSound!=null)forSound.release();
	super.onDestroy();
}

@Override
public void onBackPressed() {

	startAppAd.onBackPressed();
    super.onBackPressed();
    }

}
