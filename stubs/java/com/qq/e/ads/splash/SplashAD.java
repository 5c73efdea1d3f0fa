// Stand-in for the GDT ad SDK's splash ad (not served by any registry; no ad service here): it
// fetches on construction and places a plain green placeholder in the container, dismissed by the
// skip view or by itself after a few seconds; an empty id gives no ad.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdPlaceholder;

public class SplashAD {
	private static final int SHOW_MILLIS = 5000;
	private final SplashADListener listener;
	private boolean dismissed;

	/**
	 * fetchDelay is ignored in this stub; in the GDT SDK it bounds how long the fetch may take, 0
	 * meaning the SDK's default.
	 */
	public SplashAD(Activity activity, ViewGroup container, View skipContainer, String appId, String posId,
			SplashADListener listener, int fetchDelay) {
		this.listener = listener;
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
			listener.onNoAD(AdPlaceholder.noAd());
			return;
		}
		TextView ad = new TextView(activity);
		AdPlaceholder.show(ad, 0xFF2E7D32);
		container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		skipContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				dismiss();
			}
		}, SHOW_MILLIS);
		listener.onADPresent();
	}

	private void dismiss() {
		if (dismissed) return;
		dismissed = true;
		listener.onADDismissed();
	}
}
