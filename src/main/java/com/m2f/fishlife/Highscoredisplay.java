package com.m2f.fishlife;

import android.os.Bundle;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Stores the finished game's total (highscore.txt) with the name just entered (highscore1.txt) as
 * one row, then shows the high-score list with it.
 */
public class Highscoredisplay extends HighscoreDisplayUser {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			String score = readLine("highscore.txt");
			String name = readLine("highscore1.txt");
			db = new MyDBAdapter(this);
			db.open();
			db.insertname(score, name);
			db.close();
		} catch (Exception e) {
			// Without both files there is no row to store; the list still opens.
			e.printStackTrace();
		}
		// The list reads the table here, so it already holds the new row.
		super.onCreate(savedInstanceState);
	}

	/**
	 * Returns the file's first line, or null when the file is empty. A missing file throws, and
	 * onCreate catches that.
	 */
	private String readLine(String file) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(openFileInput(file)));
		String line = in.readLine();
		in.close();
		return line;
	}
}
