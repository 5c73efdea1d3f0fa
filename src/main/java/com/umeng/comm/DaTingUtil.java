/*
 * Forwards to Umeng's MobclickAgent: pshow reports the named event, and info reports event info
 * with the code as text.
 */
package com.umeng.comm;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

public class DaTingUtil {

	public static void pshow(Activity act, String event) {
		MobclickAgent.onEvent(act, event);
	}

	public static void info(Activity act, int code) {
		MobclickAgent.onEvent(act, "info", String.valueOf(code));
	}
}
