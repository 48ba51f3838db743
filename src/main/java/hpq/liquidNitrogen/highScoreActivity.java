/*
 * Builds a single text block from the three score slots, each showing its mode title, stored name
 * and score, and closes when the close button is tapped.
 */
package hpq.liquidNitrogen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The three high-score slots of "gameMemory": Classic (highScore), Sudden death (highScore2) and
 * Time challenge (highScore3), each with its player's name.
 */
public class highScoreActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);
		SharedPreferences settings = getSharedPreferences("gameMemory", MODE_PRIVATE);
		int[] modes = {R.string.classic, R.string.death, R.string.timech};
		// Paired with modes by index; each suffix goes on both key names and matches the slot()
		// values of the quiz modes.
		String[] slots = {"", "2", "3"};
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < slots.length; i++)
			sb.append(getString(modes[i]) + "\n" + settings.getString("highScoreName" + slots[i], "") + ": " + settings.getInt("highScore" + slots[i], 0) + "\n\n");
		((TextView) findViewById(R.id.textInt1)).setText(sb.toString());
		findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
