/*
 * Full-screen splash step. On API 23 and up it first requests whichever of three runtime
 * permissions are missing, then builds a SplashAD in splash_container, with skip_view as its skip
 * button and the ids from WindPPUtil. The ad reports back through this activity's SplashADListener
 * callbacks: presenting hides splash_holder, while dismissal or no ad finishes the activity, so
 * the activity below it shows again.
 */
package com.pp.sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.obvatia.tuseColor.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏广告：先申请 SplashInitBanner 所需的权限，再拉取广点通开屏，结束后回到游戏
 */
public class SplashActivity extends Activity implements SplashADListener {
	/**
	 * Only those not yet granted go into the request, in this order.
	 */
	private static final String[] PERMISSIONS = { Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION };
	private ViewGroup container;
	private View skipView;
	private View splashHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		container = (ViewGroup) findViewById(R.id.splash_container);
		skipView = findViewById(R.id.skip_view);
		splashHolder = findViewById(R.id.splash_holder);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		} else {
			fetchSplashAD();
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		List<String> lackedPermission = new ArrayList<String>();
		for (String permission : PERMISSIONS) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				lackedPermission.add(permission);
			}
		}
		// With all three already granted there is no dialog and no callback, so the fetch has to
		// start here.
		if (lackedPermission.size() == 0) {
			fetchSplashAD();
		} else {
			PPLogUtil.i("splash perssion.need request");
			// Request code 1024 is never checked in onRequestPermissionsResult; any answer leads
			// to the fetch.
			requestPermissions(lackedPermission.toArray(new String[lackedPermission.size()]), 1024);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Fetches whatever the user answered, so a denial still shows the splash.
		fetchSplashAD();
	}

	private void fetchSplashAD() {
		new SplashAD(this, container, skipView, WindPPUtil.getQid_appid(), WindPPUtil.getQid_flash(), this, 0);
	}

	@Override
	public void onADPresent() {
		splashHolder.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onADDismissed() {
		finish();
	}

	@Override
	public void onNoAD(AdError error) {
		PPLogUtil.i("splash onNoAD:" + error.getErrorCode() + "," + error.getErrorMsg());
		finish();
	}
}
