/*
 * Tests the game activity itself. They check that its content holds the engine view and the splash
 * starts 80 ms after launch, and that back asks before quitting while the positive answer finishes
 * the activity and kills the process. They also check what getOpenday gives per channel, and that
 * after Init with 30160807 no ad of any kind shows.
 */
package com.obvatia.tuseColor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.pp.sdk.SplashActivity;
import com.pp.sdk.WindPPUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class GameTest extends AppTestBase {

	@Test
	public void launchShowsEngineViewAndStartsSplash80msLater() throws Exception {
		babyTuseColor game = launch().get();
		ViewGroup content = game.findViewById(android.R.id.content);
		// Cocos2dxActivity wraps the engine view in a FrameLayout, which sits under
		// android.R.id.content, hence the two getChildAt(0) steps.
		assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals("宝宝涂色_pg9618__1.0", WindPPUtil.getUMengName(game));

		// Nothing has started before the looper moves; idle(80) runs the posted start of
		// SplashActivity.
		assertNull(shadowOf(game).peekNextStartedActivity());
		idle(80);
		Intent splash = shadowOf(game).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		Log.i("launch", "babyTuseColor is running and has started " + splash.getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeQuitting() throws Exception {
		babyTuseColor game = launch().get();
		// The same quit dialog comes from onBackPressed and from the static backButtonClicked;
		// idle(0) lets a posted show run.
		game.onBackPressed();
		idle(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("离开", shadowOf(dialog).getTitle());
		assertEquals("确定退出吗?", shadowOf(dialog).getMessage());
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		// The negative button only closes the dialog, and the game keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		babyTuseColor.backButtonClicked();
		idle(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(game.isFinishing());
		// The positive button both finishes the activity and kills the app's process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void openDayIsZeroOnQqAndClosedOnMi() throws Exception {
		launch();
		// On the comm channel that resetAppState sets, getOpenday gives 0; on canal_mi it gives
		// 30201025.
		assertEquals(0, babyTuseColor.getOpenday());
		WindPPUtil.canal_str = WindPPUtil.canal_mi;
		assertEquals(30201025, babyTuseColor.getOpenday());
	}

	@Test
	public void beforeTheStartDateNoAdShows() throws Exception {
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		// Init runs on another activity before the game launches, with 30160807 as its last value;
		// afterwards getOpenday gives 30201025 even on comm.
		WindPPUtil.Init(other, "app", "banner", "cha", "flash", 30160807);
		grantPermissions();
		ActivityController<babyTuseColor> controller = launch();
		controller.pause().resume();
		babyTuseColor game = controller.get();
		assertEquals(30201025, babyTuseColor.getOpenday());

		// info(1) plus a full second of looper time must still show nothing: no started activity,
		// no dialog and no banner on either activity.
		babyTuseColor.info(1);
		idle(1000);
		assertNull(shadowOf(game).getNextStartedActivity());
		assertNull(shadowOf(other).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(findBanner(game.getWindow().getDecorView()));
		assertNull(findBanner(other.getWindow().getDecorView()));
	}
}
