/*
 * Opens the menu by its intent before each test and destroys it after. The tests check that the
 * music plays, that each of the four items opens its screen by intent, that focus swaps an item's
 * background to its highlight and the previous item's back to plain, and that the about page shows
 * its image.
 */
package com.m2f.fishlife;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private ActivityController<Menu> menu;

	@Before
	public void openMenu() throws Exception {
		// This must come first, because the menu's music player is created during setup and would
		// otherwise be null.
		Screens.describeMedia();
		menu = Screens.start(new Intent("com.m2f.CLEARSPLASHnew1"));
	}

	@After
	public void closeMenu() {
		menu.destroy();
	}

	private View item(int index) {
		ViewGroup layout = (ViewGroup) ((ViewGroup) menu.get().findViewById(android.R.id.content)).getChildAt(0);
		// The items are the layout's children after the first, in the order start, help, about and
		// high scores.
		return layout.getChildAt(index + 1);
	}

	private int imageOf(View view) {
		// This gives the drawable resource that the view's background was created from.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void musicPlaysAndEachItemOpensItsScreen() throws Exception {
		// The music player is a static field, so it is read from the class, not from the activity.
		assertTrue(Menu.mp.isPlaying());
		Class<?>[] screens = { FishFlu.class, HelpGame.class, AboutGame.class, HighscoreDisplayUser.class };
		for (int i = 0; i < screens.length; i++) {
			item(i).performClick();
			assertEquals(screens[i], Screens.resolve(shadowOf(menu.get()).getNextStartedActivity()));
		}
	}

	@Test
	public void focusSwapsAnItemToItsHighlight() {
		int[] plain = { R.drawable.start_game, R.drawable.hel, R.drawable.about_game, R.drawable.highscore };
		int[] lit = { R.drawable.startgame, R.drawable.help_game, R.drawable.abt_highlite, R.drawable.highscore1 };
		// Moving focus forward lights the new item and returns the one before it to its plain
		// image.
		for (int i = 1; i < 4; i++) {
			assertTrue(item(i).requestFocus());
			assertEquals(lit[i], imageOf(item(i)));
			assertEquals(plain[i - 1], imageOf(item(i - 1)));
		}
		// Focusing the first item again lights it and unlights the last one, which had the focus
		// until then.
		assertTrue(item(0).requestFocus());
		assertEquals(lit[0], imageOf(item(0)));
		assertEquals(plain[3], imageOf(item(3)));
	}

	@Test
	public void aboutShowsItsPage() throws Exception {
		item(2).performClick();
		ActivityController<AboutGame> about = Screens.start(shadowOf(menu.get()).getNextStartedActivity());
		View page = about.get().findViewById(R.id.widget0);
		assertNotNull(page);
		assertEquals(R.drawable.aboutdisplay, imageOf(page));
		about.destroy();
	}
}
