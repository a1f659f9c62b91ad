/*
 * Shows the about page from the about layout, full screen and without a title bar. A configuration
 * change is only handed on to the base class.
 */
package com.m2f.fishlife;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class AboutGame extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 // The window features must be requested before setContentView; requesting them after
		 // content has been added makes Android throw.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
       
        setContentView(R.layout.about);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{

		super.onConfigurationChanged(newConfig);
	}
}
