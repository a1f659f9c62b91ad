/*
 * Takes a player name from a text field. When OK is pressed it writes the name as bytes to a
 * private file, then starts the screen for the high-score display action and closes itself.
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
import android.widget.EditText;

import java.io.FileOutputStream;

public class Highscorestoring extends Activity {

	byte bytes[];
	String playerName = "morgan";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main);

		
     
		final EditText myedittext = findViewById(R.id.myeditText);

		 Button okButton=findViewById(R.id.button);
	        
	        okButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					playerName = myedittext.getText().toString();
					// getBytes uses the platform's default charset.
					bytes = playerName.getBytes();
					 try 
			            { 
			                // MODE_PRIVATE replaces any earlier contents, so the file holds only
			                // the last name entered.
			                FileOutputStream fos = openFileOutput("highscore1.txt", MODE_PRIVATE); 
			                try {
			                fos.write(bytes); 
			                } finally {
			                // Closing in finally releases the stream even when the write throws.
			                fos.close(); 
			                }
			               
			            } 
			            catch (Exception e)  
			            { 
			                // A failed write is only logged, and the screen still moves on to the
			                // display below.
			                e.printStackTrace(); 
			            } 
					
					finish();
			startActivity(new Intent("com.m2f.Highscoredisplaynew1")); 
					
					finish();
				}
			});
		
	
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

}
