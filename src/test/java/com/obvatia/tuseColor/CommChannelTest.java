/*
 * End-to-end tests of the comm channel's ad path. Each test starts a local ConfigServer that
 * answers with a mode for the app's package and routes HTTP to it through the JVM proxy
 * properties. It then calls WindPPUtil.Init and ProcessAd on a plain activity and checks what
 * appeared: a store page logged under the AppStoreManager tag, the app_detail dialog, a GDT
 * interstitial, or nothing.
 */
package com.obvatia.tuseColor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import com.pp.sdk.Constants;
import com.pp.sdk.DynamicCha;
import com.pp.sdk.WindPPUtil;

import configserver.ConfigServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Channel comm: the config server's mode picks the PP store, the self-promotion or GDT. */
public class CommChannelTest extends AppTestBase {
	/**
	 * Every test must go through initCommAndProcessAd, since stopServer stops it unconditionally.
	 */
	private ConfigServer server;

	/** Init on channel comm with the mode the server gives (none: unknown package), then ProcessAd. */
	private Activity initCommAndProcessAd(String mode) throws Exception {
		Map<String, String> modes = new HashMap<String, String>();
		// A null mode leaves the map empty, so the server answers 404 for this package.
		if (mode != null) modes.put("com.obvatia.tuseColor", mode);
		server = new ConfigServer(modes);
		// Set before Init and cleared in stopServer, so the proxy never outlives the test.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		grantPermissions();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		WindPPUtil.Init(act, "app", "banner", "cha", "", 20190705);
		WindPPUtil.ProcessAd(act);
		// 800 ms of looper time lets the delayed ad step run; the config request's AsyncTask
		// already ran inline.
		idle(800);
		return act;
	}

	/**
	 * One "startUi N" message per store page opened, in call order.
	 */
	private static List<String> storeCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppStoreManager")) calls.add(item.msg);
		return calls;
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void mode1OpensPpStoreAndSoDoesOpenBn() throws Exception {
		Activity act = initCommAndProcessAd("1");
		// Mode 1 opens store page 1 once; after the log is cleared, openBn opens the same page
		// again.
		assertEquals(List.of("startUi 1"), storeCalls());
		ShadowLog.clear();
		WindPPUtil.openBn(act);
		assertEquals(List.of("startUi 1"), storeCalls());
	}

	@Test
	public void mode2ShowsSelfPromotionWhoseButtonsWork() throws Exception {
		Activity act = initCommAndProcessAd("2");
		Dialog detail = ShadowDialog.getLatestDialog();
		// The install button starts the market search intent and dismisses the dialog.
		detail.findViewById(R.id.ad_install).performClick();
		assertEquals("market://search?q=" + act.getString(R.string.d_title),
				shadowOf(act).getNextStartedActivity().getDataString());
		assertFalse(detail.isShowing());

		DynamicCha.InitCha(act);
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again.isShowing());
		// The close button of a second dialog only dismisses it, and no activity is started.
		again.findViewById(R.id.img_close).performClick();
		assertFalse(again.isShowing());
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void mode5OpensPpStoreOnlyAfterTwoMinutes() throws Exception {
		Activity act = initCommAndProcessAd("5");
		assertTrue(storeCalls().isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
		// With LOGIN_TS two minutes further back, the second ProcessAd in mode 5 is expected to
		// open store page 1.
		Constants.LOGIN_TS -= 2 * 60 * 1000;
		WindPPUtil.ProcessAd(act);
		idle(800);
		assertEquals(List.of("startUi 1"), storeCalls());
	}

	@Test
	public void mode0ShowsNothing() throws Exception {
		initCommAndProcessAd("0");
		assertTrue(storeCalls().isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void unknownPackageFallsBackToGdt() throws Exception {
		initCommAndProcessAd(null);
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
		// The dialog has no ad_install view, so it is the interstitial and not the self-promotion
		// dialog.
		assertNull(interstitial.findViewById(R.id.ad_install));
		assertTrue(storeCalls().isEmpty());
	}
}
