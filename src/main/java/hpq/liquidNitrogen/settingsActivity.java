/*
 * Shows the preferences declared in layout/settings.xml, which write to the default shared
 * preferences, and the static getters read those values back for the quiz and menu code. A getter
 * falls back to its default when a key was never written. Values are read at each call, so a
 * change applies the next time a game asks for it.
 */
package hpq.liquidNitrogen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Settings: player name, sound, answer time and time-challenge time, all kept in the default shared
 * preferences. The screen comes from layout/settings.xml.
 */
public class settingsActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.settings);
	}

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean getSound(Context context) {
		return prefs(context).getBoolean("sound", true);
	}

	public static String getPlayerName(Context context) {
		// If no name is stored, the default comes from R.string.player ("Player" in the tests).
		return prefs(context).getString("playerName", context.getString(R.string.player));
	}

	/** Seconds for one answer. */
	public static int getAnsTime(Context context) {
		// Stored as a string because list preferences keep string values; a stored value that is
		// not a whole number makes parseInt throw NumberFormatException.
		return Integer.parseInt(prefs(context).getString("ansTime", "15"));
	}

	/** Seconds for a whole time challenge. */
	public static int getAnsTime2(Context context) {
		return Integer.parseInt(prefs(context).getString("ansTime2", "120"));
	}
}
