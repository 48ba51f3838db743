/*
 * Shows the how-to-play layout; the return button only calls finish, so whatever screen sits below
 * this one in the back stack comes back.
 */
package hpq.liquidNitrogen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * How to play. The button returns to the main menu.
 */
public class IntroductionActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduction);
		findViewById(R.id.returnButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
