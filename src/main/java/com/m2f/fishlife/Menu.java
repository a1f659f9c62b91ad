/*
 * Builds the main menu in code as a centred vertical layout holding a title image and four
 * focusable image items, and starts looping background music. One focus listener swaps each item
 * between its plain and highlighted drawable. One click listener reads the view id to choose which
 * screen to start by its action string. The static player is created in onCreate, stopped in
 * onStop and released in onDestroy.
 */
package com.m2f.fishlife;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Menu extends Activity {

	/**
	 * The ids run 0 to 3. They are compile-time constants because the click switch uses them as
	 * case labels.
	 */
	private static final int IdOne = 0;
	private static final int IdTwo = IdOne + 1;
	private static final int IdThree = IdTwo + 1;
	private static final int IdFour = IdThree + 1;

	/**
	 * The player is static, so it belongs to the class rather than to one menu instance.
	 */
	static MediaPlayer mp;
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        // Playback starts before any view is built.
        playsound();
		LinearLayout layout = new LinearLayout(this);
		layout.setBackgroundResource(R.drawable.empty_bg);
		layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));
        
        
        setContentView(layout);
        
        ImageView title= new ImageView(this); 
        title.setBackgroundResource(R.drawable.name_page);
       // The LinearLayout sets the child bounds again on its next layout pass, so the title's
       // position comes from gravity and its layout params.
       title.layout(100, 40, 100, 64);
       title.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));  
		
		layout.addView(title);
		ImageView ItemOne= new ImageView(this); 
	   ItemOne.setBackgroundResource(R.drawable.start_game);
		ItemOne.setFocusable(true);
		ItemOne.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));  
		// The id set here is the value the click switch matches to pick the item's screen.
		ItemOne.setId(IdOne); 
		layout.addView(ItemOne);
		
		ImageView ItemTwo= new ImageView(this);  
		ItemTwo.setBackgroundResource(R.drawable.hel);
		ItemTwo.setFocusable(true);
		ItemTwo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));  
		ItemTwo.setId(IdTwo); 
		layout.addView(ItemTwo); 
		
		ImageView ItemThree= new ImageView(this);  
		ItemThree.setBackgroundResource(R.drawable.about_game);
		ItemThree.setFocusable(true);
		ItemThree.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));  
		ItemThree.setId(IdThree); 
		layout.addView(ItemThree);  	
      
		ImageView ItemFour= new ImageView(this);  
		ItemFour.setBackgroundResource(R.drawable.highscore);
		ItemFour.setFocusable(true);
		ItemFour.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));  
		ItemFour.setId(IdFour); 
		layout.addView(ItemFour);  
		
		
		
		
		// All four items share this one listener, and adjustImage tells them apart by comparing
		// the view with each item.
		OnFocusChangeListener itemFocused = new OnFocusChangeListener() {
			public void onFocusChange(View view, boolean hasFocus) {
				adjustImage(view, hasFocus);
				
			}

		

			// Swaps the item's image for its highlighted version while it has focus.
			private void adjustImage(View view, boolean hasFocus) {
				ImageView item = (ImageView) view;
				if(item.equals(ItemOne))
					
				{
					if (hasFocus)
					{
						item.setBackgroundResource(R.drawable.startgame);
					} 
					else 
					{
						// The unfocused drawable is the same one set at creation, so losing focus
						// restores the original look.
						item.setBackgroundResource(R.drawable.start_game);
					}	
					
					
				}
				
				else if(item.equals(ItemThree))
				{
					if (hasFocus)
					{
						item.setBackgroundResource(R.drawable.abt_highlite);
					} 
				
					else 
					
					{
						item.setBackgroundResource(R.drawable.about_game);
					}
					
					
				}
				else if(item.equals(ItemTwo))
				{
					if (hasFocus)
				{
						item.setBackgroundResource(R.drawable.help_game);
					} 
				
					else 
				{
					item.setBackgroundResource(R.drawable.hel);
					}
					
					
				}
				else if(item.equals(ItemFour))
				{
					if (hasFocus) {
						item.setBackgroundResource(R.drawable.highscore1);
					} 
				
				
					else {
						item.setBackgroundResource(R.drawable.highscore);
					}
					
					
				}
			}
		};
		
		// Focus is requested before the listeners are attached, so a focus change caused by this
		// call does not run adjustImage.
		ItemOne.requestFocus();
		
		ItemOne.setOnFocusChangeListener(itemFocused);
		ItemTwo.setOnFocusChangeListener(itemFocused);
		ItemThree.setOnFocusChangeListener(itemFocused);
		ItemFour.setOnFocusChangeListener(itemFocused);
		OnClickListener mClickListener = new OnClickListener() {
			public void onClick(View v) {
				// Any id other than 0 to 3 falls through the switch and does nothing.
				switch(v.getId()) {
				
				
				case IdOne:			
					// The menu is not finished here, so Back from the started screen returns to
					// it.
					startActivity(new Intent("com.m2f.StartGamenew1"));						
					
					break;
				
				case IdTwo:			
					startActivity(new Intent("com.m2f.HelpGamenew1"));
					break;
				
				case IdThree: 
					startActivity(new Intent("com.m2f.AboutGamenew1"));
					break;
					
				case IdFour:
					startActivity(new Intent("com.m2f.Highscoredisplayusernew1"));
				
					break;
				}	
					
				
			}
		};
		ItemOne.setOnClickListener(mClickListener);
		ItemTwo.setOnClickListener(mClickListener);
		ItemThree.setOnClickListener(mClickListener);
		ItemFour.setOnClickListener(mClickListener);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{

		super.onConfigurationChanged(newConfig);
	}

	public void playsound(){
        mp = MediaPlayer.create(this, R.raw.oceansgull);
        // MediaPlayer.create returns a player that is already prepared, so start can be called
        // directly, and looping makes the track repeat.
        mp.setLooping(true);
        mp.start();

    } 
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
			// The player is stopped only while it is playing and is then released, so it cannot be
			// used after this.
			if (mp.isPlaying()) {

				mp.stop();
			}
			mp.release();
		
		
		finish();
	}
	@Override
	protected void onStop() {
		super.onStop();
		 // Leaving the screen stops the music.
		 mp.stop();
	}
}
