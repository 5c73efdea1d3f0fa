// Stand-in for the GDT ad SDK's interstitial (not served by any registry; no ad service here):
// show() opens a plain red placeholder ad dialog over the activity, closed by back or a tap outside.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.qq.e.comm.util.AdPlaceholder;

public class InterstitialAD {
	private final Activity activity;
	private final String appId;
	private final String posId;
	private InterstitialADListener listener;
	private boolean loaded;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.activity = activity;
		this.appId = appId;
		this.posId = posId;
	}

	public void setADListener(InterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		loaded = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
		if (loaded) {
			listener.onADReceive();
		} else {
			listener.onNoAD(AdPlaceholder.noAd());
		}
	}

	public void show() {
		if (!loaded) return;
		TextView ad = new TextView(activity);
		AdPlaceholder.show(ad, 0xFFC62828);
		ad.setMinimumWidth(600);
		ad.setMinimumHeight(400);
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ad);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onADClosed();
			}
		});
		dialog.show();
		listener.onADOpened();
		listener.onADExposure();
	}
}
