// Stand-in for the GDT ad SDK's banner (not served by any registry; no ad service here): loadAD()
// shows a plain blue placeholder with the word AD, or reports no ad when an id is empty.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.qq.e.comm.util.AdPlaceholder;

public class BannerView extends TextView {
	private final String appId;
	private final String posId;
	private BannerADListener listener;

	public BannerView(Activity act, ADSize size, String appId, String posId) {
		super(act);
		this.appId = appId;
		this.posId = posId;
	}

	public void setRefresh(int seconds) {
		// The placeholder never changes, so there is nothing to refresh.
	}

	public void setADListener(BannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
			listener.onNoAD(AdPlaceholder.noAd());
			return;
		}
		AdPlaceholder.show(this, 0xFF1565C0);
		listener.onADReceiv();
		listener.onADExposure();
	}
}
