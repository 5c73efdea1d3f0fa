// Part of the stand-in for the GDT ad SDK (not served by any registry; no ad service here): the
// plain placeholder that each kind of ad shows, a solid colour with the word AD on it.
package com.qq.e.comm.util;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdPlaceholder {

	public static void show(TextView view, int color) {
		view.setBackgroundColor(color);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setText("AD");
	}

	public static AdError noAd() {
		return new AdError(5004, "no ad for an empty app id or position id");
	}
}
