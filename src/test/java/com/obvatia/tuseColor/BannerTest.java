/*
 * Robolectric tests of the banner and interstitial on the game activity. They check that nothing
 * shows before the splash permissions are granted and that the banner then sits at the top with a
 * width scaled from the screen. They also check that info codes hide or show the banner and open
 * an interstitial after 800 ms, and that ShowBanner fills or sizes its layout, or leaves it empty
 * when the banner id is empty.
 */
package com.obvatia.tuseColor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pp.sdk.WindPPUtil;
import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class BannerTest extends AppTestBase {

	private static int sizedWidth(babyTuseColor game) {
		// Screen width scaled by 720/1280; on a 320-pixel-wide screen this is 320*720/1280 = 180,
		// and multiplying first keeps the integer division from losing it.
		return game.getResources().getDisplayMetrics().widthPixels * 720 / 1280;
	}

	@Test
	public void resumeAfterSplashShowsBannerAtTopOnlyWithPermissions() throws Exception {
		ActivityController<babyTuseColor> game = launch();
		// Without granted permissions, the resume is expected to add no banner, and ShowgdtChaping
		// to open no dialog.
		game.pause().resume();
		assertNull(findBanner(game.get().getWindow().getDecorView()));
		WindPPUtil.ShowgdtChaping(game.get());
		assertNull(ShadowDialog.getLatestDialog());

		grantPermissions();
		// The same resume with permissions granted adds the banner, and an interstitial can then
		// show.
		game.pause().resume();
		BannerView banner = findBanner(game.get().getWindow().getDecorView());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(sizedWidth(game.get()), params.width);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		WindPPUtil.ShowgdtChaping(game.get());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void infoCodesDriveInterstitialAndBanner() throws Exception {
		ActivityController<babyTuseColor> game = launch();
		grantPermissions();
		game.pause().resume();
		View bannerBox = (View) findBanner(game.get().getWindow().getDecorView()).getParent();
		// 1001 hides the banner's parent and 1002 shows it again; idle(0) runs whatever the call
		// posted to the main looper before the check.
		babyTuseColor.info(1001);
		idle(0);
		assertEquals(View.INVISIBLE, bannerBox.getVisibility());
		babyTuseColor.info(1002);
		idle(0);
		assertEquals(View.VISIBLE, bannerBox.getVisibility());

		babyTuseColor.info(1001);
		// Code 7 opens an interstitial after 800 ms: nothing at 799, a showing dialog at 800, and
		// the banner box is still expected visible at 799 despite the 1001 before it.
		babyTuseColor.info(7);
		idle(799);
		assertEquals(View.VISIBLE, bannerBox.getVisibility());
		assertNull(ShadowDialog.getLatestDialog());
		idle(1);
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
		interstitial.dismiss();
		// A second 7 after dismissing opens nothing within 800 ms, so the latest dialog is still
		// the first one.
		babyTuseColor.info(7);
		idle(800);
		assertSame(interstitial, ShadowDialog.getLatestDialog());

		babyTuseColor.info(1001);
		// 2000 after 1001 leaves the banner box hidden.
		babyTuseColor.info(2000);
		idle(0);
		assertEquals(View.INVISIBLE, bannerBox.getVisibility());
	}

	@Test
	public void permissionAnswerShowsBannerAndLoadsInterstitialEvenWhenDenied() throws Exception {
		babyTuseColor game = launch().get();
		int denied = PackageManager.PERMISSION_DENIED;
		// All three permissions denied, yet a banner is expected, and a working interstitial.
		game.onRequestPermissionsResult(1024, PERMISSIONS, new int[] { denied, denied, denied });
		assertNotNull(findBanner(game.getWindow().getDecorView()));
		WindPPUtil.ShowgdtChaping(game);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void showBannerInGivenLayoutFullOrSizedAndNoneWithoutId() throws Exception {
		babyTuseColor game = launch().get();
		RelativeLayout full = new RelativeLayout(game);
		WindPPUtil.ShowBanner(game, full, true);
		assertEquals(View.VISIBLE, full.getVisibility());
		// true gives a MATCH_PARENT width, and false the scaled width.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, findBanner(full).getLayoutParams().width);
		RelativeLayout sized = new RelativeLayout(game);
		WindPPUtil.ShowBanner(game, sized, false);
		assertEquals(sizedWidth(game), findBanner(sized).getLayoutParams().width);

		// With an empty qid_banner, ShowBanner sets the layout to GONE and adds no child.
		setStatic(WindPPUtil.class, "qid_banner", "");
		RelativeLayout none = new RelativeLayout(game);
		WindPPUtil.ShowBanner(game, none, true);
		assertEquals(View.GONE, none.getVisibility());
		assertEquals(0, none.getChildCount());
	}
}
