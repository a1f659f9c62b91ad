/*
 * Checks that the help pages turn by their buttons. Next finishes the first page and starts the
 * second. Back finishes the second page and starts the first one again through its intent.
 */
package com.m2f.fishlife;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void nextAndBackTurnThePages() throws Exception {
		ActivityController<HelpGame> first = Screens.start(new Intent("com.m2f.HelpGamenew1"));
		first.get().findViewById(R.id.buttonnext).performClick();
		assertTrue(first.get().isFinishing());
		// The second page is built from the intent the first page actually started, not from its
		// class.
		ActivityController<Helpdisplaytwo> second = Screens.start(shadowOf(first.get()).getNextStartedActivity());

		second.get().findViewById(R.id.buttonback).performClick();
		assertTrue(second.get().isFinishing());
		assertEquals(HelpGame.class, Screens.resolve(shadowOf(second.get()).getNextStartedActivity()));
		// The second page is destroyed before the first, mirroring the order in which they were
		// started.
		second.destroy();
		first.destroy();
	}
}
