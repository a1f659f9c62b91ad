/*
 * Follows the screens a launcher opens: the logo splash, then the second splash, then the menu.
 * Each splash waits on its own timer thread. Joining that thread makes the test wait until the
 * splash has finished and started the next screen. A second test checks that a stopped splash
 * holds back until it is resumed, and that one closed with back starts nothing.
 */
package com.m2f.fishlife;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** The app as a launcher starts it: the logo, then the splash, then the menu. */
	@Test
	public void launcherShowsBothSplashesThenTheMenu() throws Exception {
		// This must run before the menu is started, since the menu creates media players.
		Screens.describeMedia();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.m2f.fishlife");
		ActivityController<SplashLogo> logo = Screens.start(launch);
		// After the join, the timer has finished the logo and recorded the start of the next
		// screen.
		logo.get().splashTimer.join();
		assertTrue(logo.get().isFinishing());

		ActivityController<Splash> splash = Screens.start(shadowOf(logo.get()).getNextStartedActivity());
		splash.get().splashTimer.join();
		assertTrue(splash.get().isFinishing());

		Intent toMenu = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(Menu.class, Screens.resolve(toMenu));
		// This only checks that the menu can be created and destroyed from that intent.
		Screens.start(toMenu).destroy();
		splash.destroy();
		logo.destroy();
	}

	/** A splash left for a while waits until the user is back; one backed out of starts nothing. */
	@Test
	public void leftSplashWaitsAndClosedSplashStartsNothing() throws Exception {
		ActivityController<SplashLogo> logo = Screens.start(RuntimeEnvironment.getApplication()
				.getPackageManager().getLaunchIntentForPackage("com.m2f.fishlife"));
		// The logo is stopped before its timer would move on. Two seconds later it still has not
		// started anything.
		logo.pause().stop();
		Thread.sleep(2000);
		assertNull(shadowOf(logo.get()).getNextStartedActivity());
		// Once restarted and resumed, the same timer goes on to start the splash.
		logo.restart().resume();
		logo.get().splashTimer.join();
		assertEquals(Splash.class, Screens.resolve(shadowOf(logo.get()).getNextStartedActivity()));
		logo.pause().stop().destroy();

		ActivityController<Splash> splash = Screens.start(new Intent("com.m2f.clearsplashlogonew1"));
		// Back is pressed before the splash is torn down. Its timer must then end within a second
		// without starting the menu.
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		splash.get().splashTimer.join(1000);
		assertFalse(splash.get().splashTimer.isAlive());
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
