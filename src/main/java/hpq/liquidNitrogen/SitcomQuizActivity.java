/*
 * Runs one quiz game inside one activity: onCreate opens the question database and draws the
 * game's questions, then nextQuestion and answered loop until the list runs out, and endGame shows
 * the result layout. Subclasses change the loop only through the hooks askCount, slot, startClock,
 * timeUp and answered, which the base calls at fixed points. All modes share the single countDown
 * field, which is cancelled before any replacement, at game end and on destroy, so no stale timer
 * calls back. Scores go to the "gameMemory" preferences under keys that end in slot().
 */
package hpq.liquidNitrogen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Classic game: MyConstants.askCount questions, each with its own countdown of the answer time.
 * A right answer is worth MyConstants.pointsForAnswers. SuddenDeath and TimeChalange change only
 * the methods that differ.
 */
public class SitcomQuizActivity extends Activity implements View.OnClickListener {

	DataBaseHelper myDbHelper;
	List<Question> questions;
	/**
	 * Counts questions already shown, including the one on screen, so it is both the 1-based
	 * position in stats and the number asked on the result screen.
	 */
	int asked;
	int correct;
	int points;
	/**
	 * Kept as text and compared with the tapped button's text, because the four answers are
	 * shuffled onto the buttons.
	 */
	String rightAnswer;
	CountDownTimer countDown;
	Button[] answers;
	TextView ask, timer, score, stats;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);
		ask = (TextView) findViewById(R.id.ask);
		timer = (TextView) findViewById(R.id.timer);
		score = (TextView) findViewById(R.id.score);
		stats = (TextView) findViewById(R.id.stats);
		answers = new Button[] {(Button) findViewById(R.id.ans1), (Button) findViewById(R.id.ans2), (Button) findViewById(R.id.ans3), (Button) findViewById(R.id.ans4)};
		for (Button b : answers)
			b.setOnClickListener(this);

		myDbHelper = new DataBaseHelper(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		myDbHelper.openDataBase();
		myDbHelper.setTableName(getString(R.string.tableName));
		// "seasons" is an index from 0 to 6; the questions' seasons run from 1 to 7.
		int seasons = getSharedPreferences("gameMemory", MODE_PRIVATE).getInt("seasons", 6) + 1;
		// If the helper's count for this season bound is below askCount, every used mark is reset
		// to 0, so a pool emptied by earlier games starts over and a full game can still be drawn.
		if (myDbHelper.countUsed(askCount(), seasons) < askCount())
			myDbHelper.setAllUsed(0);
		// The list can be shorter than askCount (three questions for season bound 1 in QuizTest),
		// so the loop and stats use questions.size().
		questions = myDbHelper.getAllQuestions(askCount(), seasons);
		nextQuestion();
	}

	/** How many questions a game asks. */
	protected int askCount() {
		return MyConstants.askCount;
	}

	/** The suffix of this mode's high-score keys in "gameMemory". */
	protected String slot() {
		return "";
	}

	/** Called for each question: a fresh countdown of the answer time. */
	protected void startClock() {
		countDown(settingsActivity.getAnsTime(this));
	}

	/** The countdown ran out: the question counts as missed. */
	protected void timeUp() {
		answered(false);
	}

	protected void answered(boolean right) {
		if (right) {
			correct++;
			points += MyConstants.pointsForAnswers;
		}
		nextQuestion();
	}

	void nextQuestion() {
		if (asked >= questions.size()) {
			endGame();
			return;
		}
		// Post-increment: index 0 is shown as "1 of n".
		Question q = questions.get(asked++);
		// The question is marked used as soon as it is shown, whether or not it is answered.
		myDbHelper.setUsed(1, q._id);
		rightAnswer = q._ansc;
		List<String> texts = new ArrayList<String>();
		Collections.addAll(texts, q._ansc, q._ansu1, q._ansu2, q._ansu3);
		Collections.shuffle(texts);
		for (int i = 0; i < answers.length; i++)
			answers[i].setText(texts.get(i));
		ask.setText(q._question);
		score.setText(getString(R.string.points) + " " + points);
		stats.setText(asked + " " + getString(R.string.from) + " " + questions.size());
		startClock();
	}

	void countDown(int seconds) {
		if (countDown != null)
			countDown.cancel();
		countDown = new CountDownTimer(seconds * 1000L, 1000) {
			public void onTick(long millisUntilFinished) {
				// Rounds up to whole seconds: 14001 ms left gives 15, while 14000 ms gives 14.
				timer.setText((millisUntilFinished + 999) / 1000 + " " + getString(R.string.sec));
			}

			public void onFinish() {
				timer.setText("0 " + getString(R.string.sec));
				// The mode decides what a run-out clock means: a missed question or the end of the
				// game.
				timeUp();
			}
		};
		countDown.start();
	}

	public void onClick(View v) {
		answered(((Button) v).getText().toString().equals(rightAnswer));
	}

	void endGame() {
		// Needed when a mode ends the game early, since the running timer would otherwise call
		// timeUp after the result is shown.
		if (countDown != null)
			countDown.cancel();
		SharedPreferences settings = getSharedPreferences("gameMemory", MODE_PRIVATE);
		// Only a strictly higher score replaces the slot, so a tie keeps the earlier name.
		if (points > settings.getInt("highScore" + slot(), 0)) {
			SharedPreferences.Editor prefEditor = settings.edit();
			prefEditor.putInt("highScore" + slot(), points);
			prefEditor.putString("highScoreName" + slot(), settingsActivity.getPlayerName(this));
			prefEditor.commit();
		}
		// Replaces the whole quiz layout; after this only the result views and the menu button
		// exist.
		setContentView(R.layout.winactivity);
		((TextView) findViewById(R.id.score)).setText(getString(R.string.points) + " " + points);
		((TextView) findViewById(R.id.stat)).setText(getString(R.string.correct) + " " + correct + " " + getString(R.string.from) + " " + asked);
		((TextView) findViewById(R.id.stat2)).setText(correct >= MyConstants.minimumCorrectAnswers ? R.string.congratulations : R.string.tryagain);
		findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Cancelled before the helper closes, so no pending tick or finish reaches the closed
		// database.
		if (countDown != null)
			countDown.cancel();
		myDbHelper.close();
		super.onDestroy();
	}
}
