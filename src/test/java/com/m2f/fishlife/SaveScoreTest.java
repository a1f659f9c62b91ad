/*
 * Carries a finished game's total through the save chain. The game is destroyed with a total of
 * 300 and game over set. The entry screen it starts takes a typed name, and the list screen that
 * follows holds that total and name.
 */
package com.m2f.fishlife;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveScoreTest {

	/** A finished game's total (above 255, past one byte) and the typed name land in the list. */
	@Test
	public void finishedGameStoresTotalWithTheTypedName() throws Exception {
		Screens.describeMedia();
		ActivityController<FishFlu> game = Screens.start(new Intent("com.m2f.StartGamenew1"));
		// Setting these fields directly stands in for play. Destroying the game is what writes the
		// total and starts the entry screen.
		game.get().finalscore = 300;
		game.get().gameoverflag = true;
		game.destroy();

		ActivityController<Highscorestoring> entry = Screens.start(shadowOf(game.get()).getNextStartedActivity());
		((EditText) entry.get().findViewById(R.id.myeditText)).setText("ann");
		// The click saves the typed name and starts the list screen.
		entry.get().findViewById(R.id.button).performClick();

		ActivityController<Highscoredisplay> list = Screens.start(shadowOf(entry.get()).getNextStartedActivity());
		// The list holds the new row's score at index 0 and its name at index 1.
		assertEquals("300", list.get().names[0]);
		assertEquals("ann", list.get().names[1]);
		list.destroy();
		entry.destroy();
	}
}
