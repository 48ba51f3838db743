/*
 * Robolectric tests that play the three quiz modes end to end against the copied question
 * database. tap() looks up the right answer by querying ansc for the shown question and presses a
 * matching or non-matching button, and wait() moves the main looper's clock forward so the
 * CountDownTimer ticks and finishes. A game is over once the result layout's menu button exists.
 * The expected scores follow from 1000 points per right answer, so 13 right in classic gives
 * 13000.
 */
package hpq.liquidNitrogen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	static SQLiteDatabase database(Activity quiz) {
		return SQLiteDatabase.openDatabase(quiz.getDatabasePath(MyConstants.baseName).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Taps the right answer, looked up in the copied database, or a wrong one. */
	static void tap(Activity quiz, boolean right) {
		SQLiteDatabase db = database(quiz);
		// Matches on the shown question text, so question texts must be unique in questions_EN.
		Cursor c = db.rawQuery("SELECT ansc FROM questions_EN WHERE question = ?", new String[] {text(quiz, R.id.ask)});
		c.moveToFirst();
		String answer = c.getString(0);
		c.close();
		db.close();
		for (int id : new int[] {R.id.ans1, R.id.ans2, R.id.ans3, R.id.ans4}) {
			Button b = (Button) quiz.findViewById(id);
			// With right false, the first button whose text differs from ansc is pressed; if no
			// button fits, nothing is tapped.
			if (b.getText().toString().equals(answer) == right) {
				b.performClick();
				return;
			}
		}
	}

	static boolean over(Activity quiz) {
		// The menu id exists only in the result layout.
		return quiz.findViewById(R.id.menu) != null;
	}

	static void wait(int seconds) {
		// idleFor advances the paused looper's clock and runs every timer message that falls due,
		// so waiting the answer time lets a per-question countdown finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static SharedPreferences memory() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("gameMemory", Context.MODE_PRIVATE);
	}

	@Test
	public void classicCountsRightAnswersAndStoresTheHighScore() throws Exception {
		MainActivity main = MainActivityTest.launch();
		// firstGame=1 skips the name dialog, so the first dialog is the mode list and its item 0
		// is classic.
		memory().edit().putInt("firstGame", 1).commit();
		main.findViewById(R.id.newGame).performClick();
		shadowOf(MainActivityTest.dialog()).clickOnItem(0);
		SitcomQuizActivity quiz = (SitcomQuizActivity) Robolectric.buildActivity(SitcomQuizActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("1 of 15", text(quiz, R.id.stats));
		// The first question times out unanswered, so question 2 is shown.
		wait(settingsActivity.getAnsTime(quiz));
		assertEquals("2 of 15", text(quiz, R.id.stats));
		// After one wrong answer, the remaining 13 are right: 15 asked and 13 right.
		tap(quiz, false);
		while (!over(quiz))
			tap(quiz, true);
		assertEquals("Points: 13000", text(quiz, R.id.score));
		assertEquals("Right answers: 13 of 15", text(quiz, R.id.stat));
		// 13 right meets MyConstants.minimumCorrectAnswers.
		assertEquals("Congratulations!", text(quiz, R.id.stat2));
		assertEquals(13000, memory().getInt("highScore", 0));
		assertEquals("Player", memory().getString("highScoreName", null));
		quiz.findViewById(R.id.menu).performClick();
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void suddenDeathEndsOnTheFirstWrongAnswer() {
		SuddenDeath quiz = Robolectric.buildActivity(SuddenDeath.class).setup().get();
		assertEquals("1 of 20", text(quiz, R.id.stats));
		tap(quiz, true);
		tap(quiz, true);
		// The wrong third answer ends the game at once: 3 asked, 2 right, 2000 in slot 2 and
		// nothing in the classic slot.
		tap(quiz, false);
		assertTrue(over(quiz));
		assertEquals("Right answers: 2 of 3", text(quiz, R.id.stat));
		assertEquals("Try again!", text(quiz, R.id.stat2));
		assertEquals(2000, memory().getInt("highScore2", 0));
		assertEquals(0, memory().getInt("highScore", 0));
	}

	@Test
	public void suddenDeathEndsWhenTheClockRunsOut() {
		SuddenDeath quiz = Robolectric.buildActivity(SuddenDeath.class).setup().get();
		tap(quiz, true);
		// After one right answer, the per-question clock runs out and ends the game with 1000.
		wait(settingsActivity.getAnsTime(quiz));
		assertTrue(over(quiz));
		assertEquals(1000, memory().getInt("highScore2", 0));
	}

	@Test
	public void timeChallengeRunsOneClockForTheWholeGame() {
		TimeChalange quiz = Robolectric.buildActivity(TimeChalange.class).setup().get();
		tap(quiz, false);
		tap(quiz, true);
		// Answers do not restart the clock, so 60 s and then 61 s add up to 121 s, past the
		// default 120, and end the game after two right answers.
		wait(60);
		tap(quiz, true);
		assertEquals("4 of 20", text(quiz, R.id.stats));
		wait(61);
		assertTrue(over(quiz));
		assertEquals("Points: 2000", text(quiz, R.id.score));
		assertEquals(2000, memory().getInt("highScore3", 0));
	}

	@Test
	public void theSeasonBoundLimitsTheQuestions() {
		// Index 0 limits the questions to season 1, which holds three, so the game is three
		// questions long.
		memory().edit().putInt("seasons", 0).commit();
		SitcomQuizActivity quiz = Robolectric.buildActivity(SitcomQuizActivity.class).setup().get();
		assertEquals("1 of 3", text(quiz, R.id.stats));
		for (int i = 0; i < 3; i++)
			tap(quiz, true);
		assertEquals("Right answers: 3 of 3", text(quiz, R.id.stat));
	}

	@Test
	public void askedQuestionsAreMarkedUsedAndAnExhaustedPoolStartsOver() {
		SitcomQuizActivity quiz = Robolectric.buildActivity(SitcomQuizActivity.class).setup().get();
		SQLiteDatabase db = database(quiz);
		Cursor c = db.rawQuery("SELECT used FROM questions_EN WHERE question = ?", new String[] {text(quiz, R.id.ask)});
		c.moveToFirst();
		assertEquals(1, c.getInt(0));
		c.close();
		// With every question marked used, the next game resets the marks and again draws 15.
		db.execSQL("UPDATE questions_EN SET used = 1");
		db.close();
		quiz = Robolectric.buildActivity(SitcomQuizActivity.class).setup().get();
		assertEquals("1 of 15", text(quiz, R.id.stats));
	}

	@Test
	public void aLowerScoreLeavesTheStoredHighScore() {
		// A stored 100000 is above the most a 15-question classic game can earn (15000), so
		// neither the score nor the name changes.
		memory().edit().putInt("highScore", 100000).putString("highScoreName", "Keeper").commit();
		SitcomQuizActivity quiz = Robolectric.buildActivity(SitcomQuizActivity.class).setup().get();
		while (!over(quiz))
			tap(quiz, true);
		assertEquals(100000, memory().getInt("highScore", 0));
		assertEquals("Keeper", memory().getString("highScoreName", null));
	}
}
