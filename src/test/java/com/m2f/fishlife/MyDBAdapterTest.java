/*
 * Opens the score adapter on the application before each test and closes it after. One test then
 * inserts, updates and deletes rows and reads back the list order.
 */
package com.m2f.fishlife;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyDBAdapterTest {
	private MyDBAdapter db;

	@Before
	public void open() {
		db = new MyDBAdapter(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void close() {
		db.close();
	}

	private String rows() {
		StringBuilder all = new StringBuilder();
		Cursor c = db.getAllnames();
		while (c.moveToNext()) {
			// Column 1 holds the score and column 2 the name.
			all.append(c.getString(1)).append(' ').append(c.getString(2)).append(';');
		}
		c.close();
		return all.toString();
	}

	@Test
	public void insertListUpdateAndDelete() {
		long ann = db.insertname("60", "ann");
		long bob = db.insertname("75", "bob");
		// Rows come back best score first, so bob's 75 is listed before ann's 60.
		assertEquals("75 bob;60 ann;", rows());

		assertTrue(db.updatename(ann, "80", "ann"));
		assertEquals("80 ann;75 bob;", rows());

		assertTrue(db.deletename(bob));
		// Deleting or updating a row that is already gone returns false.
		assertFalse(db.deletename(bob));
		assertFalse(db.updatename(bob, "90", "bob"));
		assertEquals("80 ann;", rows());

		db.insertname("100", "cy");
		// "100" comes before "80", so the scores are ordered as numbers. As text, "100" would sort
		// after "80".
		assertEquals("100 cy;80 ann;", rows());
	}
}
