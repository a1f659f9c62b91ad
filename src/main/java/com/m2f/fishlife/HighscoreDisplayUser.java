/*
 * Reads every saved score row once in onCreate, highest score first, into a flat array, and closes
 * the cursor and database before the view is set. A custom view then draws the first four rows as
 * name and score lines over a background image, and it reads only that array.
 */
package com.m2f.fishlife;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class HighscoreDisplayUser extends Activity {
	MyDBAdapter db;
	char ch = '\0';
	
	String text = "";
	String text2 = "";
	/**
	 * Even slots hold scores and odd slots hold the matching names, so row n sits at slots 2n and
	 * 2n+1. Only slots 0 to 7 are drawn.
	 */
	String[] names = new String[100];
	int nameIndex = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		db = new MyDBAdapter(this);
		//---get all names---
			db.open();
			Cursor c = db.getAllnames();
			// On an empty table moveToFirst returns false, every slot stays null and no line is
			// drawn.
			if (c.moveToFirst()){
				do {
					storeRow(c);				}				while (c.moveToNext()); 			    } 			c.close(); 			db.close(); 		
	
		setContentView(new HighscoreView(this));
	}

	// Stores score and name of the current row as a pair; wraps the index back once the table gets long.
	public void storeRow(Cursor c) { 		
		names[nameIndex]=c.getString(1);
		// Column 1 is the score and column 2 is the name, following the projection _id, score,
		// name. For example, after a row is stored at 80 and 81 the index becomes 82, which is
		// past 80, so it is set to 30 and the next row overwrites 30 and 31.
		names[nameIndex+1]=c.getString(2);
		nameIndex+=2;
		if(nameIndex>80)
				nameIndex=30;
		}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	public class HighscoreView extends View {

		public HighscoreView(Context context) {
			super(context);
			Resources r = context.getResources();

			Drawable backgnd = r.getDrawable(R.drawable.highscoredisplay);
			this.setBackgroundDrawable(backgnd);
			setFocusable(true);
			
		
		}

		@Override
		public void onDraw(Canvas canvas) {
			Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

			textPaint.setTextSize(26f);

		
			textPaint.setColor(Color.DKGRAY);
			
			if(names[0]!=null||names[1]!=null)
			{
			// The name is drawn 160 px left of centre and the score 110 px right of centre. The
			// rows sit 40 px apart, from y 135 down to 255.
			canvas.drawText(names[1],getWidth()/2-160,135,textPaint);
			canvas.drawText(names[0] ,getWidth()/2+110,135,textPaint);
			}
		
			
			if(names[3]!=null||names[2]!=null)
			{		
			canvas.drawText(names[3],getWidth()/2-160,175,textPaint);
			canvas.drawText(names[2] ,getWidth()/2+110,175,textPaint);
 			}
			
			if(names[5]!=null||names[4]!=null)
			{
				canvas.drawText(names[5],getWidth()/2-160,215,textPaint);
			canvas.drawText(names[4] ,getWidth()/2+110,215,textPaint);
			}
			if(names[7]!=null||names[6]!=null)
			{		
			canvas.drawText(names[7],getWidth()/2-160,255,textPaint);
			canvas.drawText(names[6] ,getWidth()/2+110,255,textPaint);
			}
			// This asks for another draw straight away, so onDraw keeps running for as long as the
			// view is shown.
			invalidate();
		
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		finish();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		finish();
	}

}
