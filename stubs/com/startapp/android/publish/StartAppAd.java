/*
 * Stand-in for the StartApp ad library, which is not served here. It keeps only the members that
 * MainActivity calls, shows no ad and does nothing but let the app run.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}
}
