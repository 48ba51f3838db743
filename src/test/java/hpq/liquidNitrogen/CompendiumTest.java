/*
 * Robolectric tests of the champions and quotes screens, which fill their ListView from the copied
 * database on a worker thread. Each test drives a screen and then polls with list() until the
 * expected row count appears, before asserting on filtering, item clicks, the share chooser, the
 * clipboard and re-copying of the database. The tests use MainActivityTest's launch, open and
 * dialog helpers and rely on the fixed rows of the bundled database.
 */
package hpq.liquidNitrogen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompendiumTest {

	/** The lists load on a worker thread: runs the main looper until the list shows count rows. */
	static ListView list(Activity screen, int count) throws InterruptedException {
		// Gives up after at most 500 rounds of 20 ms, about ten seconds; idle() runs whatever the
		// worker has posted to the main thread.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			ListView list = (ListView) screen.findViewById(R.id.list_view);
			if (list != null && list.getAdapter().getCount() == count)
				return list;
			Thread.sleep(20);
		}
		throw new AssertionError("the list never showed " + count + " rows");
	}

	static QuotesListActivity quotes(String champion) {
		Intent intent = new Intent().putExtra("name", champion);
		// setup() runs create, start and resume, so loading begins at once.
		return Robolectric.buildActivity(QuotesListActivity.class, intent).setup().get();
	}

	@Test
	public void championsFilterAndOpenQuotesToShareOrCopy() throws Exception {
		ChampionsListActivity champions = MainActivityTest.open(MainActivityTest.launch(), R.id.compendium, ChampionsListActivity.class);
		ListView list = list(champions, 4);
		((EditText) champions.findViewById(R.id.inputSearch)).setText("tom");
		list(champions, 1).performItemClick(null, 0, 0);
		Intent started = shadowOf(champions).getNextStartedActivity();
		assertEquals("Old Tom O'Malley", started.getStringExtra("name"));

		QuotesListActivity quotes = Robolectric.buildActivity(QuotesListActivity.class, started).setup().get();
		list = list(quotes, 2);
		list.performItemClick(null, 0, 0);
		// Tapping a quote opens a dialog; item 0 shares through a chooser, whose wrapped intent is
		// in EXTRA_INTENT.
		shadowOf(MainActivityTest.dialog()).clickOnItem(0);
		Intent share = shadowOf(quotes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String quote = "\"Soup first, questions later.\" - Old Tom O'Malley";
		assertEquals(quote, share.getStringExtra(Intent.EXTRA_TEXT));

		list.performItemClick(null, 0, 0);
		// Item 1 copies the same text to the clipboard and shows a toast.
		shadowOf(MainActivityTest.dialog()).clickOnItem(1);
		ClipboardManager clipboard = (ClipboardManager) quotes.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(quotes.getString(R.string.copiedtoclipboard), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quotesPutTheNameInPlaceOfThePlaceholder() throws Exception {
		ListView list = list(quotes("Captain Ysolde"), 3);
		// The third quote shows the champion's name where the placeholder stood.
		assertEquals("Nobody steals a ship from Captain Ysolde!", list.getItemAtPosition(2));
	}

	@Test
	public void anOlderStoredVersionCopiesAFreshDatabase() throws Exception {
		ChampionsListActivity champions = Robolectric.buildActivity(ChampionsListActivity.class).setup().get();
		list(champions, 4);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(champions.getDatabasePath(MyConstants.baseName).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// While the stored version is current, the edited file is kept, so the next screen finds
		// three rows.
		db.delete("compendium_EN", "champion = ?", new String[] {"Mira Frost"});
		db.close();
		list(Robolectric.buildActivity(ChampionsListActivity.class).setup().get(), 3);

		SharedPreferences memory = champions.getSharedPreferences("gameMemory", Context.MODE_PRIVATE);
		// Setting updateValue one below currentBaseVersion makes the next opening copy a fresh
		// database, which has four rows again, and store the current version.
		memory.edit().putInt("updateValue", MyConstants.currentBaseVersion - 1).commit();
		list(Robolectric.buildActivity(ChampionsListActivity.class).setup().get(), 4);
		assertEquals(MyConstants.currentBaseVersion, memory.getInt("updateValue", 0));
	}

	/** As on a rotation while loading: the screen is destroyed before its worker thread reports. */
	@Test
	public void aScreenDestroyedWhileItsListLoadsIsLeftAlone() throws Exception {
		Intent intent = new Intent().putExtra("name", "Brother Quill");
		for (ActivityController<? extends Activity> controller : new ActivityController<?>[] {
				Robolectric.buildActivity(ChampionsListActivity.class), Robolectric.buildActivity(QuotesListActivity.class, intent)}) {
			Activity old = controller.create().get();
			Dialog progress = ShadowDialog.getLatestDialog();
			controller.destroy();
			// Destroying the screen must dismiss its progress dialog.
			assertFalse(progress.isShowing());
			// Waits up to about five seconds for the worker to post its result, then runs it; the
			// destroyed screen must not have set its list layout.
			for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
				Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(old.findViewById(R.id.list_view));
		}
	}
}
