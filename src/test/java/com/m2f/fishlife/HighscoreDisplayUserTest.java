/*
 * Fills the score table with 42 rows, opens the high-score list by its intent and draws its view
 * onto a canvas whose shadow records each text call. The test then checks that exactly four rows
 * are drawn, best score first, with each name followed by its score. Names are drawn 160 px left
 * of centre and scores 110 px right of it, with rows 40 px apart starting at y 135.
 */
package com.m2f.fishlife;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas.TextHistoryEvent;
import org.robolectric.shadows.ShadowLegacyCanvas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadow.api.Shadow.extract;

@RunWith(RobolectricTestRunner.class)
public class HighscoreDisplayUserTest {

	/** Past 41 rows the list's index wraps; the four best rows stay the ones drawn. */
	@Test
	public void drawsTheFourBestRowsNameLeftScoreRight() throws Exception {
		MyDBAdapter db = new MyDBAdapter(RuntimeEnvironment.getApplication()).open();
		// The scores run from 101 to 142, so the best is p42 with 142 and the fourth best is p39
		// with 139.
		for (int i = 1; i <= 42; i++) {
			db.insertname(String.valueOf(100 + i), "p" + i);
		}
		db.close();

		ActivityController<HighscoreDisplayUser> list = Screens.start(new Intent("com.m2f.Highscoredisplayusernew1"));
		View view = ((ViewGroup) list.get().findViewById(android.R.id.content)).getChildAt(0);
		Canvas canvas = new Canvas();
		view.draw(canvas);
		ShadowLegacyCanvas drawn = extract(canvas);

		// Four rows with two texts each make 8 calls.
		assertEquals(8, drawn.getTextHistoryCount());
		int middle = view.getWidth() / 2;
		for (int row = 0; row < 4; row++) {
			// Even-numbered calls are names and odd-numbered ones are their scores. Row 3, for
			// example, is drawn at y = 135 + 40 × 3 = 255.
			TextHistoryEvent name = drawn.getDrawnTextEvent(2 * row);
			TextHistoryEvent score = drawn.getDrawnTextEvent(2 * row + 1);
			assertEquals("p" + (42 - row), name.text);
			assertEquals(String.valueOf(142 - row), score.text);
			assertEquals(middle - 160, name.x, 0);
			assertEquals(middle + 110, score.x, 0);
			assertEquals(135 + 40 * row, name.y, 0);
		}
		list.destroy();
	}
}
