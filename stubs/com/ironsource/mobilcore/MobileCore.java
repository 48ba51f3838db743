/*
 * Stand-in for the MobileCore ad library, which is not served here. It keeps only the members that
 * MainActivity calls, shows no ad and does nothing but let the app run.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum LOG_TYPE { PRODUCTION }

	public static void init(Activity activity, String devHash, LOG_TYPE logType) {
	}

	public static void showOfferWall(Activity activity, Object callback) {
	}
}
