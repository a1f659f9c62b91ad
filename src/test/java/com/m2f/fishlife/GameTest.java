/*
 * Plays the game screen under Robolectric after starting it from the menu's intent. Each step
 * advances by drawing the game view onto an offscreen canvas. Private fields of the view are read
 * and written by reflection to place fish and gems by hand. The tests then check score, lives,
 * level, toasts, the saved total and the next screen. startGame builds a fresh game for each test,
 * and leaveGame destroys it unless the test has already done so.
 */
package com.m2f.fishlife;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plays FishFlu as the menu starts it: keys, frames drawn on a canvas, fish placed by hand. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	private ActivityController<FishFlu> game;
	private View view;
	private Canvas canvas;

	@Before
	public void startGame() throws Exception {
		// This must run before the game starts, so that the media players created during setup are
		// not null.
		Screens.describeMedia();
		// As on a device with a D-pad: the game view has the focus, so the keys reach it.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		// Creates, starts and resumes whichever activity the manifest gives this intent.
		game = Screens.start(new Intent("com.m2f.StartGamenew1"));
		// The game view is the only child of the content frame. All reflected fields are looked up
		// on its class.
		view = ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
		// The canvas matches the view's size. Each draw onto it is one game frame.
		canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
	}

	@After
	public void leaveGame() {
		// Some tests destroy the game themselves to check what it saves, so they are not destroyed
		// a second time here.
		if (!game.get().isDestroyed()) {
			game.destroy();
		}
	}

	private Field declared(String name) throws Exception {
		// getDeclaredField searches only the view's own class, so a field inherited from a
		// superclass is not found.
		Field f = view.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private Object field(String name) throws Exception {
		return declared(name).get(view);
	}

	private int number(String name) throws Exception {
		// The cast unboxes the value, so this works only for int fields.
		return (Integer) field(name);
	}

	private void set(String name, int value) throws Exception {
		// setInt writes the primitive field directly and fails on a field that is not an int.
		declared(name).setInt(view, value);
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			view.draw(canvas);
		}
	}

	/** Draws the frames in which the goldfish drops in from the top, after a start or a lost life. */
	private void settle() {
		frames(40);
	}

	/** Puts fish i beside the goldfish and draws a frame. */
	private void meet(int fish, int dx, int dy) throws Exception {
		((int[]) field("imagex"))[fish] = number("x") + dx;
		((int[]) field("imagey"))[fish] = number("y") + dy;
		// The arrays returned by reflection are the view's own, so these writes move the fish. The
		// frame that follows is where the meeting takes effect.
		frames(1);
	}

	/** Drops a gem of the given kind onto the goldfish and draws a frame. */
	private void catchGem(int kind) throws Exception {
		set("gemRandom1", kind);
		set("gemx", number("x") + 2);
		set("gemy", number("y") + 2);
		frames(1);
	}

	private void press(int keyCode) {
		// The key reaches the game view only because touch mode was turned off in startGame, which
		// leaves the view focused.
		game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** Eats fish 0 until the goldfish outgrows fish 7, then eats fish 7. */
	private void finishLevel() throws Exception {
		settle();
		for (int eaten = 0; eaten < 19; eaten++) {
			meet(0, 4, 2);
		}
		// Nineteen smaller fish at 5 points each give 19 × 5 = 95.
		assertEquals(95, number("score"));
		meet(7, 2, 6);
	}

	private void loseAllLives() throws Exception {
		// Each collision with the bigger fish 7 costs a life, taking lives from 3 to 2, 1 and 0.
		// settle runs before each collision because the goldfish drops in again after every lost
		// life.
		for (int life = 2; life >= 0; life--) {
			settle();
			meet(7, -10, -5);
			assertEquals(life, number("life"));
		}
		// The third lost life sets the game-over flag.
		assertTrue(game.get().gameoverflag);
	}

	private String savedTotal() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "highscore.txt");
		if (!file.exists()) {
			return null;
		}
		try (BufferedReader in = new BufferedReader(new FileReader(file))) {
			return in.readLine();
		}
	}

	private void leaveAndExpectNothingSaved() throws Exception {
		// Destroying the game is when a total would be written and the next screen started, so
		// both are checked afterwards.
		game.destroy();
		assertNull(savedTotal());
		assertNull(shadowOf(game.get()).getNextStartedActivity());
	}

	@Test
	public void fishSwimOnceAKeyIsPressedUntilTheGameCloses() throws Exception {
		// Fish move on the game's own thread, so real time must pass after the key, rather than
		// frames.
		int before = ((int[]) field("imagex"))[0];
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		Thread.sleep(500);
		assertNotEquals(before, ((int[]) field("imagex"))[0]);
		frames(1);
		assertEquals(203, number("x"));

		// The thread is read before destroy. Destroying the game must end it within one second.
		Thread mover = (Thread) field("thread");
		game.destroy();
		mover.join(1000);
		assertFalse(mover.isAlive());
	}

	@Test
	public void eatingASmallerFishScoresFive() throws Exception {
		settle();
		meet(0, 4, 2);
		assertEquals(5, number("score"));
		assertTrue(((int[]) field("imagex"))[0] < 0);
	}

	@Test
	public void eatingFishSevenWhenBiggerEndsTheLevel() throws Exception {
		finishLevel();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Till Level 1\nScore: 95"));
		assertEquals(2, number("level"));

		leaveAndExpectNothingSaved();
	}

	@Test
	public void biggerFishCostLivesAndALowTotalIsNotSaved() throws Exception {
		loseAllLives();
		// sameAs compares the bitmap's size, config and pixels with the decoded game-over image.
		Bitmap shown = ((BitmapDrawable) view.getBackground()).getBitmap();
		assertTrue(shown.sameAs(BitmapFactory.decodeResource(view.getResources(), R.drawable.gameover)));

		leaveAndExpectNothingSaved();
	}

	@Test
	public void winningTheFifthLevelShowsYouWonAndSavesTheTotal() throws Exception {
		// Five levels at 95 points each give the saved total 5 × 95 = 475.
		for (int level = 1; level <= 5; level++) {
			finishLevel();
		}
		assertTrue(((Bitmap) field("levelImage")).sameAs(BitmapFactory.decodeResource(view.getResources(), R.drawable.youwon)));

		game.destroy();
		assertEquals("475", savedTotal());
		assertEquals(Highscorestoring.class, Screens.resolve(shadowOf(game.get()).getNextStartedActivity()));
	}

	@Test
	public void centrePausesAndResumesTheFish() throws Exception {
		// This keeps a reference to the live array, so later reads see what the fish thread
		// writes.
		int[] imagex = (int[]) field("imagex");
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		// The wait lets the pause take hold before the position is sampled. After that, the
		// position must stay still for 300 ms.
		Thread.sleep(100);
		int paused = imagex[0];
		Thread.sleep(300);
		assertEquals(paused, imagex[0]);

		press(KeyEvent.KEYCODE_DPAD_CENTER);
		Thread.sleep(300);
		assertNotEquals(paused, imagex[0]);
	}

	@Test
	public void onlyTheSpeakerIconMutes() {
		// A touch at (100, 100) leaves the music playing. A touch at (440, 10) stops it.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		assertTrue(game.get().menu.isPlaying());
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 440, 10, 0));
		assertFalse(game.get().menu.isPlaying());
	}

	@Test
	public void gemsHalveTheTimeOrAddThreeSeconds() throws Exception {
		settle();
		// The assertion below expects 15 → 8, so the loop must stop with scoretime exactly at 15.
		// Gem 0 takes 15 to 15 − 7 = 8, and gem 2 then adds 3 to reach 11.
		while (number("scoretime") >= 16) {
			frames(1);
		}
		catchGem(0);
		assertEquals(15 - 7, number("scoretime"));
		catchGem(2);
		assertEquals(8 + 3, number("scoretime"));
	}
}
