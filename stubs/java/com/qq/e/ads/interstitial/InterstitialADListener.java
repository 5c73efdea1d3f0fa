// Stand-in for the GDT ad SDK's interstitial callbacks (the SDK is not served by any registry).
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public interface InterstitialADListener {
	void onADReceive();

	void onADClicked();

	void onADClosed();

	void onADExposure();

	void onADLeftApplication();

	void onADOpened();

	void onNoAD(AdError error);
}
