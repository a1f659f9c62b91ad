/*
 * Shows the second help page full screen without a title bar. Its back button starts the activity
 * for the same help action the menu uses and then finishes this page, so the two help pages
 * replace each other instead of stacking up.
 */
package com.m2f.fishlife;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Helpdisplaytwo extends Activity
{
	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 // This must come before setContentView, which the platform enforces.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
       
		 setContentView(R.layout.help1);
		 Button backButton=findViewById(R.id.buttonback);
	        
	        backButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
			startActivity(new Intent("com.m2f.HelpGamenew1")); 
					finish();
				}
			});
	
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{

		super.onConfigurationChanged(newConfig);
	}
}
