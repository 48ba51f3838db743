/*
 * Robolectric tests of the main menu, started from the manifest's launcher intent. They cover
 * high-score seeding in "gameMemory", the name and mode dialogs behind New game, the season
 * picker, the menu's screens, settings, the options menu and back. CompendiumTest and QuizTest
 * build their screens through the static helpers launch, open, dialog and started. Robolectric
 * gives each test fresh preferences, so a plain launch sees a first run.
 */
package hpq.liquidNitrogen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.Menu;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Starts the app as the launcher does, from the manifest's launcher intent. The host's
	 * MediaPlayer knows the click tone only once it is registered.
	 */
	static MainActivity launch() throws Exception {
		// MediaInfo(150, 0) describes a 150 ms tone with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://hpq.liquidNitrogen/" + R.raw.przejscie), new ShadowMediaPlayer.MediaInfo(150, 0));
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("hpq.liquidNitrogen");
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		return (MainActivity) Robolectric.buildActivity(cls, launcher).setup().get();
	}

	/** Presses a main-menu button and opens the screen that it starts. */
	static <T extends Activity> T open(MainActivity main, int button, Class<T> screen) {
		main.findViewById(button).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		// Fails fast if the button started a different screen, before that screen is built.
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	static AlertDialog dialog() {
		// The looper is idled first, because a dialog may be shown from posted work.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String started(Activity from) {
		// Takes the next started intent off the queue, so each call reports one start.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startShowsMenuAndSeedsHighScores() throws Exception {
		MainActivity main = launch();
		assertEquals("New game", ((Button) main.findViewById(R.id.newGame)).getText().toString());
		SharedPreferences memory = main.getSharedPreferences("gameMemory", Context.MODE_PRIVATE);
		// A first launch seeds every slot with 1000 and a name.
		assertEquals(1000, memory.getInt("highScore3", 0));
		assertEquals("Hermione Granger", memory.getString("highScoreName", null));
	}

	@Test
	public void seedingLeavesStoredScoresAndAddsOnlyTheMissingThirdSlot() throws Exception {
		SharedPreferences memory = RuntimeEnvironment.getApplication().getSharedPreferences("gameMemory", Context.MODE_PRIVATE);
		// firstExecution=1 marks the app as already run: stored scores stay, slot 2 gets no name,
		// and only the third slot is added.
		memory.edit().putInt("firstExecution", 1).putInt("highScore", 7).commit();
		launch();
		assertEquals(7, memory.getInt("highScore", 0));
		assertNull(memory.getString("highScoreName2", null));
		assertEquals("Ron Weasley", memory.getString("highScoreName3", null));
		memory.edit().putInt("highScore3", 9).commit();
		// A second launch leaves the third slot alone once it exists.
		launch();
		assertEquals(9, memory.getInt("highScore3", 0));
	}

	@Test
	public void firstNewGameAsksTheNameThenLaterPressesOfferTheModes() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.newGame).performClick();
		AlertDialog ask = dialog();
		EditText input = (EditText) shadowOf(ask).getView();
		// The name dialog is prefilled with the current name, here the default.
		assertEquals("Player", input.getText().toString());
		input.setText("Luna");
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// OK saves the name and goes straight on to the three-item mode dialog; item 1 starts
		// SuddenDeath.
		AlertDialog modes = dialog();
		assertEquals("Luna", settingsActivity.getPlayerName(main));
		assertEquals(3, modes.getListView().getAdapter().getCount());
		shadowOf(modes).clickOnItem(1);
		assertEquals(SuddenDeath.class.getName(), started(main));

		// Once the name has been asked, New game opens the mode list directly.
		main.findViewById(R.id.newGame).performClick();
		shadowOf(dialog()).clickOnItem(2);
		assertEquals(TimeChalange.class.getName(), started(main));
	}

	@Test
	public void cancelKeepsTheOldNameAndStillOffersTheModes() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.newGame).performClick();
		AlertDialog ask = dialog();
		((EditText) shadowOf(ask).getView()).setText("Luna");
		// Cancel discards the typed name but still shows the mode dialog.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(dialog()).clickOnItem(0);
		assertEquals(SitcomQuizActivity.class.getName(), started(main));
		assertEquals("Player", settingsActivity.getPlayerName(main));
	}

	@Test
	public void chooseSeasonStoresTheTappedSeason() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.chooseSeason).performClick();
		AlertDialog seasons = dialog();
		// Checked item 6 matches the default the quiz uses for "seasons".
		assertEquals(6, seasons.getListView().getCheckedItemPosition());
		shadowOf(seasons).clickOnItem(2);
		assertEquals(2, main.getSharedPreferences("gameMemory", Context.MODE_PRIVATE).getInt("seasons", -1));
	}

	@Test
	public void introductionReturns() throws Exception {
		IntroductionActivity intro = open(launch(), R.id.intro, IntroductionActivity.class);
		intro.findViewById(R.id.returnButton).performClick();
		assertTrue(intro.isFinishing());
	}

	@Test
	public void highScoresShowTheThreeSlots() throws Exception {
		highScoreActivity scores = open(launch(), R.id.highScore, highScoreActivity.class);
		String text = ((TextView) scores.findViewById(R.id.textInt1)).getText().toString();
		assertTrue(text, text.contains("Classic\nHermione Granger: 1000"));
		assertTrue(text, text.contains("Sudden death\nAlbus Dumbledore: 1000"));
		assertTrue(text, text.contains("Time challenge\nRon Weasley: 1000"));
		scores.findViewById(R.id.closeButton).performClick();
		assertTrue(scores.isFinishing());
	}

	@Test
	public void settingsEditTheValuesAndTheMenuClickFollowsTheSound() throws Exception {
		MainActivity main = launch();
		settingsActivity settings = open(main, R.id.settings, settingsActivity.class);
		// With sound on, the menu press that opened settings left a player in forSound; after
		// sound is turned off, a fresh launch's press leaves it null.
		assertNotNull(main.forSound);
		((EditTextPreference) settings.findPreference("playerName")).setText("Zed");
		((CheckBoxPreference) settings.findPreference("sound")).setChecked(false);
		((ListPreference) settings.findPreference("ansTime")).setValue("10");
		((ListPreference) settings.findPreference("ansTime2")).setValue("60");
		assertEquals("Zed", settingsActivity.getPlayerName(main));
		assertEquals(10, settingsActivity.getAnsTime(main));
		assertEquals(60, settingsActivity.getAnsTime2(main));

		main = launch();
		main.findViewById(R.id.intro).performClick();
		assertNull(main.forSound);
	}

	@Test
	public void optionsMenuSharesAndOpensTheStoreOrSaysItCannot() throws Exception {
		MainActivity main = launch();
		// The PopupMenu only supplies a Menu instance for the options to be inflated into.
		Menu menu = new PopupMenu(main, main.findViewById(R.id.newGame)).getMenu();
		main.onCreateOptionsMenu(menu);
		assertEquals("More apps", menu.findItem(R.id.moreapps).getTitle().toString());
		shadowOf(main).clickMenuItem(R.id.sharevia);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(main.getString(R.string.shareviamessage), share.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(main).clickMenuItem(R.id.moreapps);
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
		// With checkActivities(true), startActivity throws when no activity resolves the intent;
		// the store link then fails and only the noConnection toast appears.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(main).clickMenuItem(R.id.moreapps);
		assertEquals(main.getString(R.string.noConnection), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClosesTheApp() throws Exception {
		MainActivity main = launch();
		// Back finishes the main activity.
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
