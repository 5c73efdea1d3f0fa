// Stand-in for the PP app-store SDK (not served by any registry): no store opens here; startUi
// only logs the page it was asked for, under the tag AppStoreManager.
package com.pp.sdk;

import android.content.Context;
import android.util.Log;

public class AppStoreManager {
	private static AppStoreManager instance;

	public static synchronized AppStoreManager getInstance(Context context, String secretKey) {
		if (instance == null) {
			instance = new AppStoreManager();
		}
		return instance;
	}

	public void startUi(int page) {
		Log.i("AppStoreManager", "startUi " + page);
	}
}
