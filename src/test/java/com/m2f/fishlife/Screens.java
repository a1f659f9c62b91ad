package com.m2f.fishlife;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertNotNull;

/** Starts screens the way the app does: by the intent, as the manifest resolves it. */
final class Screens {
	private Screens() {
	}

	/** The activity class that the manifest gives an intent, as startActivity would pick it. */
	static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
		assertNotNull("no intent started", intent);
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		assertNotNull("no activity answers " + intent, info);
		return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
	}

	/** Creates, starts and resumes the activity that the intent resolves to. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
		// setup runs create, start, resume and makes the activity visible.
		return (ActivityController<T>) Robolectric.buildActivity(resolve(intent), intent).setup();
	}

	/** The host's part: MediaPlayer.create answers null until the media is described. */
	static void describeMedia() {
		// Every source is described as 1000 ms long with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}
}
