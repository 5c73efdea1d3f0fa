/*
 * Tests SplashActivity with the intent the game really starts. They cover the permission request,
 * the ad placed in the container after the answer, skip finishing the splash, and the game showing
 * its banner on resume. They also check that an empty splash id finishes the splash at once.
 */
package com.obvatia.tuseColor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.pp.sdk.SplashActivity;
import com.pp.sdk.WindPPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppTestBase {

	@Test
	public void splashAsksPermissionsShowsAdAndSkipReturnsToGame() throws Exception {
		ActivityController<babyTuseColor> game = launch();
		idle(80);
		Intent intent = shadowOf(game.get()).getNextStartedActivity();
		// The game is paused and stopped as it would be under the splash, so restart().resume()
		// later plays its return.
		game.pause().stop();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
		ViewGroup container = splash.findViewById(R.id.splash_container);
		// Before the answer the container stays empty, since the ad is fetched only after the
		// permission step.
		assertEquals(0, container.getChildCount());

		grantPermissions();
		int granted = PackageManager.PERMISSION_GRANTED;
		// Called by hand, as Robolectric does not answer a permission request by itself.
		splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[] { granted, granted, granted });
		assertEquals(1, container.getChildCount());
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.splash_holder).getVisibility());
		splash.findViewById(R.id.skip_view).performClick();
		assertTrue(splash.isFinishing());

		game.restart().resume();
		assertNotNull(findBanner(game.get().getWindow().getDecorView()));
	}

	@Test
	public void splashWithoutAnAdFinishes() throws Exception {
		launch();
		grantPermissions();
		// With qid_flash empty, SplashAD reports no ad at once, so the splash finishes inside
		// setup() with splash_holder still visible.
		setStatic(WindPPUtil.class, "qid_flash", "");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_holder).getVisibility());
		assertTrue(splash.isFinishing());
	}
}
