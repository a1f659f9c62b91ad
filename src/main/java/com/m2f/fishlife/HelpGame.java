/*
 * Shows the first help page full screen without a title bar. Its next button starts the activity
 * registered for the second help action and then finishes this page, so Back does not return to
 * it.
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

public class HelpGame extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 // The title feature has to be requested before setContentView, or the platform throws.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
       
        setContentView(R.layout.help);
        
        // The button can only be found after setContentView has inflated the help layout.
        Button nextButton=findViewById(R.id.buttonnext);
        
        nextButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.m2f.helpdisplaytwonew1")); 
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
