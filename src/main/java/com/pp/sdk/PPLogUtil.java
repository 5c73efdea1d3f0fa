/*
 * Debug logging under one tag: i and e write to Logcat only after setIsdebug(true).
 */
package com.pp.sdk;

import android.util.Log;

public class PPLogUtil {
	private static final String TAG = "WindPPUtil";
	private static boolean isdebug = false;

	public static void setIsdebug(boolean debug) {
		isdebug = debug;
	}

	public static void i(String msg) {
		// Concatenating with "" turns a null msg into the text null, which Log would reject.
		if (isdebug) Log.i(TAG, "" + msg);
	}

	public static void e(String msg) {
		if (isdebug) Log.e(TAG, "" + msg);
	}
}
