/*
 * Base for the app's Robolectric tests. Before each test it makes AsyncTasks run inline, resets
 * WindPPUtil's and babyTuseColor's static fields by reflection, and puts the channel back on comm
 * with DELAY_MIN at 0. Its helpers launch the launcher activity, grant the splash permissions,
 * advance the main looper and find a BannerView in a view tree.
 */
package com.obvatia.tuseColor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pp.sdk.Constants;
import com.pp.sdk.WindPPUtil;
import com.qq.e.ads.banner.BannerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's static state lives as long as Robolectric's sandbox: each test starts it afresh. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Must match SplashActivity's list in content and order, since SplashTest compares the
	 * requested array with assertArrayEquals.
	 */
	static final String[] PERMISSIONS = { Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION };

	@Before
	public void resetAppState() throws Exception {
		// WindPPUtil's AsyncTask runs at once, so that its result is there before the ad timers fire.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(Runnable command) {
				command.run();
			}
		});
		// Fields are looked up by name, so renaming one in WindPPUtil makes setStatic throw
		// NoSuchFieldException before every test.
		for (String name : new String[] { "isInit", "load", "isBannerInit" }) setStatic(WindPPUtil.class, name, false);
		for (String name : new String[] { "gdiad", "rlMain0", "mManager" }) setStatic(WindPPUtil.class, name, null);
		setStatic(WindPPUtil.class, "lastShowTime", 0L);
		setStatic(WindPPUtil.class, "pp_sts", Constants.DA_GDT);
		setStatic(babyTuseColor.class, "icount", 0);
		// canal_str and DELAY_MIN are public and assigned directly; the other fields need
		// setStatic.
		WindPPUtil.canal_str = "comm";
		Constants.DELAY_MIN = 0;
	}

	/**
	 * Writes a static field whatever its access; with the null receiver, set throws
	 * NullPointerException for an instance field and IllegalAccessException for a static final
	 * one.
	 */
	static void setStatic(Class<?> owner, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Starts the activity that the manifest names for the launcher, as the home screen does. */
	@SuppressWarnings("unchecked")
	static ActivityController<babyTuseColor> launch() throws Exception {
		// getLaunchIntentForPackage gives null when the manifest names no launcher activity, and
		// the next line would then throw NullPointerException.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obvatia.tuseColor");
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		// The unchecked cast holds only while the launcher is babyTuseColor or a subclass; setup()
		// runs create, start, postCreate, resume and visible.
		return Robolectric.buildActivity((Class<babyTuseColor>) launcher, intent).setup();
	}

	static void grantPermissions() {
		// Grants on the application's shadow, so checkSelfPermission in any activity of the app
		// sees them as granted from now on.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
	}

	static void idle(long millis) {
		// Runs the main-looper tasks that fall due within millis of virtual time; idle(0) runs
		// only those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Depth-first, children in index order; gives the first BannerView found, or null.
	 */
	static BannerView findBanner(View view) {
		if (view instanceof BannerView) return (BannerView) view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				BannerView banner = findBanner(group.getChildAt(i));
				if (banner != null) return banner;
			}
		}
		return null;
	}
}
