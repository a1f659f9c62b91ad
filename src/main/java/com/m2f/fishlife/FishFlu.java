/*
 * Runs a fullscreen fish game whose whole screen is one custom view that both draws and updates
 * the game. A background thread in that view slides the other fish sideways. onDraw runs as a
 * frame loop by calling invalidate on itself; each frame it moves the player's fish in the
 * direction chosen in onKeyDown, tests overlaps, scores, drops gems, counts down the timer and
 * changes level. The activity and view share the music player, the alive flag, the accumulated
 * final score and the game-over flag. onDestroy stops the thread loops and releases the music, and
 * it may write the total to a private file and open another activity. Sound effects go through a
 * small SoundPool wrapper.
 */
package com.m2f.fishlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Random;

/**
 * Holds the state that must outlive the game view's work, because onDestroy reads it after play
 * ends.
 */
public class FishFlu extends Activity {
	/**
	 * Looping background music, created in the FishGame constructor; onDestroy stops and releases
	 * it, which relies on onCreate having built the view.
	 */
	MediaPlayer menu;
	/**
	 * Sum of per-level scores, added each time a level is completed; onDestroy persists it only
	 * when it is above 50.
	 */
	int finalscore=0;
	/**
	 * Set by the view when the last life is lost or when the final level screen is shown; it gates
	 * the high-score write in onDestroy.
	 */
	boolean gameoverflag=false;
	/**
	 * Volatile because the movement thread reads it while the UI thread clears it in onDestroy.
	 */
	volatile boolean alive=true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Constructing the view starts the music and the movement thread at once, before the view
		// has been measured.
		setContentView(new FishGame(this));

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clearing alive ends both loops in FishGame.run, so the movement thread exits once it
		// finishes its current pass.
		alive=false;
		// The music must be stopped before release; after release the player cannot be used again.
		menu.stop();
		menu.release();
		// A write needs both conditions: for example, a total of 45 after losing all lives writes
		// nothing and starts nothing.
		if (finalscore>50 && gameoverflag)
			{
			try {
	            
	            // MODE_PRIVATE replaces any earlier content, so the file holds only the latest
	            // qualifying total.
	            FileOutputStream fos = openFileOutput("highscore.txt",Context.MODE_PRIVATE);
	            
	            // The total is one line of decimal text, which Highscoredisplay reads back.
	            try {
	            fos.write((finalscore + "\n").getBytes());
	            } finally {
	            // Closing in finally releases the file even when the write throws.
	            fos.close();
	            }
	            
			}catch (Exception e) {
	            // Any failure to open or write is printed and dropped, and the activity below is
	            // still started.
	            e.printStackTrace(); }
			// Launched by action string, so it depends on some component declaring that action.
			startActivity(new Intent("com.m2f.Highscorestorednew1"));
			
			}
		finish();
	}

	/**
	 * A view that is also its own thread's Runnable: run() changes the fish coordinates while
	 * onDraw reads and resets the same arrays, with no locking between them.
	 */
	private class FishGame extends View implements Runnable {
		/** Scoring Data Start **/

		Bitmap goldImage, diamond,levelImage;
		/**
		 * Spot of the last fish eaten; the bubble drawn there rises 2 px per frame.
		 */
		int bubblex,bubbley;
		Random random = new Random();
		/**
		 * Built in a field initializer, which Java runs after super(context), so getContext() is
		 * already valid when the Sound constructor loads samples.
		 */
		Sound sound = new Sound();
		/**
		 * playing is false during the level screen and while paused, and it gates gems, bubbles,
		 * life icons and key-started motion. flag makes the player drift down each frame until the
		 * first key press.
		 */
		boolean playing = true, flag = true;
		/**
		 * Direction codes are 0 none, 1 up, 2 down, 3 left, 4 right and 5 stop. Fish 0–6 swim
		 * rightward from the left edge; fish 7–13 swim leftward from the right.
		 */
		int movementDirection = 0,fishCount=14;
	
		/**
		 * Volatile because the thread's inner loop polls it; the centre key clears it to freeze
		 * the fish.
		 */
		volatile boolean unpaused = true;
		Bitmap[] image = new Bitmap[fishCount];
		/**
		 * check = 1 stops both onDraw and onKeyDown from calling invalidate, which halts the frame
		 * loop. count is the player's step in pixels per frame.
		 */
		int life = 3, check = 0, count = 2;
		/**
		 * Once a life or time gem is taken at levels 1–3, this becomes false and every later gem
		 * there is forced to kind 0; completing a level resets it to true.
		 */
		boolean onetime = true;
		/**
		 * Gem kind 0, 1 or 2, choosing both the gem's bitmap and its effect.
		 */
		int gemRandom1 = 0;
		boolean pausestate = true;
		/**
		 * pausestate is true when the centre key will pause next. muteflag1 makes the mute icon
		 * decode only once.
		 */
		boolean pausestateflag = false,muteflag=false,muteflag1=true;
		/**
		 * Fixed pixel spot of the sound icon, used for both drawing and the touch hit test.
		 */
		int soundimagex=435,soundimagey=2;
		boolean bubbleflag1=false;
		/**
		 * While false, the player, fish, HUD text and sound icon are not drawn; it is false on the
		 * level screen and after game over.
		 */
		boolean goldflag=true;
		/** Scoring Data Ends **/

		/** Coordinates Data Starts **/

		int[] imagex={-120,-280,-183,-106,-220,-160,-250,
				590,590,490,605,590,480,500};
		int[] imagey={10,140,100,250,350,50,290,
				30,240,180,300,350,200,150};
		
		/** Coordinates Data Ends **/
		
		/** Images Data Starts **/
		Drawable backgnd;
		Bitmap lifeImage,bubbleImage,soundimage;
		
		/** Images Data Ends **/

		/** Boolean Data Starts **/
		volatile boolean moving = false;
		/**
		 * levelfirsttime makes the next frame decode the current level's fish bitmaps and cache
		 * their sizes.
		 */
		boolean life1 = true, life2 = true, life3 = true,levelfirsttime=true;
		/** Boolean Data Ends **/

		/** Variable Start **/
		int x = 200, y = 0, width = 0, height = 0,  threadtime = 0, scoretime = 20, scoresecond = 100,scoretimegems=16;
		/**
		 * Count of completed levels; a level change below happens only when it equals the current
		 * level.
		 */
		int nextlevel = 0;
		/**
		 * Cached bitmap sizes per fish, used by every collision test so images are not queried
		 * each time.
		 */
		int[] width1=new int[fishCount], height1=new int[fishCount];
		/** Variable Ends **/
		
		/** Draw Data **/
		int[] draw=new int[fishCount];
		/** Data Ends **/
		
		/** Drawing Starts **/
		Paint paint = new Paint();
		/** Drawing Ends **/
		
		/** Gem Variables starts **/
		int gemx = 240, gemy = -16,drawgem=1,level=1,levelsleep=16,score=0;
		/** Gem Variables Ends **/
		
		/** threading variables **/
		boolean threadstopflag=false;

		/** Threading Variable ends **/
		
		Thread thread = new Thread(this);
		// Number of fish moving in from the left (0..) and from the right (7..)
		int fishactivecount1 = 4, fishactivecount2 = 11;
		
		
		
		public FishGame(Context context) {
			super(context);

			// Loading background music
			menu = MediaPlayer.create(getContext(), R.raw.menu);
			// Looping keeps the track repeating until onDestroy stops it.
			menu.setLooping(true);
			if(muteflag==false){
			menu.start();}
			// Setting the background
			
			backgnd=context.getResources().getDrawable(R.drawable.background);
			setBackgroundDrawable(backgnd);
			

			// Creating paint
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// Text size and colour apply to all HUD text drawn with this paint.
			paint.setTextSize(20);
			paint.setColor(Color.WHITE);

			// Loading images
			

			lifeImage = BitmapFactory.decodeResource(getResources(),
					R.drawable.deadfish1);
			bubbleImage=BitmapFactory.decodeResource(getResources(),R.drawable.bubble2);
			soundimage=BitmapFactory.decodeResource(getResources(),R.drawable.soundicons);
			//Started the thread in the game class
			thread.start();
			setFocusable(true); // Focus to get the keys
		}

		/**
		 * Each pass moves every active left fish 1 px right and every active right fish 1 px left,
		 * then sleeps; at levelsleep 16 that is about 60 px per second. Until a key sets moving,
		 * the outer loop spins without sleeping.
		 */
		public void run() {
			while (alive) {
				while (alive && moving && unpaused) {
					for (int i = 0; i < fishactivecount1; i++) {
						// A left fish that reaches the view's width reappears just off the left
						// edge; for example, i = 2 gives x = -62 and a new row in 0..301.
						if (imagex[i] >= getWidth()) {
							imagey[i] = random.nextInt(i + 300);
							imagex[i] = -60 - i;
						}
						imagex[i]++;
					}
					for (int i = 7; i < fishactivecount2; i++) {
						// Right fish step by exactly 1, so x always passes through 0. That is when
						// one reappears at width + 80 + i with a new row.
						if (imagex[i] == 0) {
							imagey[i] = random.nextInt(i + 300);
							imagex[i] = getWidth() + 80+ i;
						}
						imagex[i]--;
					}

					// Sleep thread
					try {
						Thread.sleep(levelsleep);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}
		}

		/**
		 * One frame in this order: move the player, pick its bitmap, load the level's fish, check
		 * the level goal, draw and collide the fish, switch level, show the level screen, tick the
		 * timer, draw the HUD, run the gems, bubbles and life icons, then request the next frame.
		 */
		@Override
		protected void onDraw(Canvas canvas) {

			super.onDraw(canvas); // Draw the background screen

			
			// Moving the GoldFish
			switch (movementDirection) {
			case 1:
				if (y <= 0) {
					y = 0;
				} else {
					y = y - count;
				}
				break;
			case 2:
				if (y >= getHeight()-20) {
					y = getHeight()-20;
				} else {
					y = y + count;
				}
				break;
			case 3:
				if (x <= 0) {
					x = getWidth();
				} else {
					x = x - count;
				}
				break;
			case 4:
				if (x >= getWidth()) {
					x = 0;
				} else {
					x = x + count;
				}
				break;
			case 5:
				break;
			}
			//Getting the gold fish based on the score and sides of movement
			
			switch(score){
			case 0:
			case 5:
			case 10:
				   if(movementDirection==3 || movementDirection==0){
						   goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_33);
					   }
					   else if(movementDirection==4 || movementDirection==0){
						   goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_33);
					   }
					   break;
			case 15:
			case 20: if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_36);
			}
			else if(movementDirection==4 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_36);
			}
				   break;
			case 25:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_40);
			}
			else if(movementDirection==4 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_40);
			}
				   break;
			case 30:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_43);
			}
			else if(movementDirection==4 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_43);
			}
				   break;
			case 35:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_46);
			}
			else if(movementDirection==4 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_46);
			}
				   break;
			case 40:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_50);
			}
			else if(movementDirection==4 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_50);
			}
				   break;
			case 45:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_53);
			}
			else if(movementDirection==4 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_53);
			}
				   break;
			case 50:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_56);
			}
			else if(movementDirection==4 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_56);
			}
				   break;
			case 55:
			case 60:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_60);}
			else if(movementDirection==4 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_60);
			}
				   break;
			case 65:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_63);}
			else if(movementDirection==4 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_63);
			}
				   break;
			case 70:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_66);
				   }
				   else if(movementDirection==4 || movementDirection==0){
					   goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_66);
				   }
					   break;
			case 75:
			case 80:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_70);
				}
				else if(movementDirection==4 || movementDirection==0){
					goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_70);
				}
					   break;
			case 85:
			case 90:if(movementDirection==3 || movementDirection==0){
				goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_80);
				}
				else if(movementDirection==4 || movementDirection==0){
					goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_80);
				}
					   break;
			default:if(movementDirection==3 || movementDirection==0){
						   goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.left4_90);
					   }
					   else if(movementDirection==4 || movementDirection==0){
						   goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_90);
					   }
						   break;
				
			}
					
				
			/** Rendering stuff Starts **/
			
			// Drawing Gold Fish
			if(goldflag){
			// goldImage is set on the first frame, because movementDirection starts at 0 and the
			// switch above always decodes a bitmap for it.
			canvas.drawBitmap(goldImage, x, y, paint);
			}
			// Until the first key press, the player sinks 5 px per frame toward mid-screen, and
			// every fish row is reshuffled each frame.
			if(flag==true  && y<=(getHeight()/2+20)){
				y=y+5;
				randomise();
			}
			for(int d=0; d<fishCount; d++){
				draw[d]=0;
			}
			// Level 6 has no case, so the level-5 bitmaps and fish counts stay in use.
			if(levelfirsttime){
				levelfirsttime=false;
				
				switch(level){
				case 1:image[13]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_25);
				image[12]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_30);
				image[11]=BitmapFactory.decodeResource(getResources(), R.drawable.left3_30);
				image[10]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_30);
				image[9]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_25);
				image[8]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_60);
				image[7]=BitmapFactory.decodeResource(getResources(), R.drawable.left5_80);
				
				image[6]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_25);
				image[5]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_30);
				image[4]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_30);
				image[3]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_50);
				image[2]=BitmapFactory.decodeResource(getResources(), R.drawable.right3_70);
				image[1]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_60);
				image[0]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_25);
				
				break;
				case 2:image[13]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_70);
				image[12]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_50);
				image[11]=BitmapFactory.decodeResource(getResources(), R.drawable.left3_30);
				image[10]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_50);
				image[9]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_25);
				image[8]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_60);
				image[7]=BitmapFactory.decodeResource(getResources(), R.drawable.left5_80);
				
				image[6]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_70);
				image[5]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_30);
				image[4]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_40);
				image[3]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_50);
				image[2]=BitmapFactory.decodeResource(getResources(), R.drawable.right3_70);
				image[1]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_60);
				image[0]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_25);
				fishactivecount1=5;fishactivecount2=12;
				break;
				case 3:image[13]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_70);
				image[12]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_80);
				image[11]=BitmapFactory.decodeResource(getResources(), R.drawable.left3_30);
				image[10]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_50);
				image[9]=BitmapFactory.decodeResource(getResources(), R.drawable.left4_50);
				image[8]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_60);
				image[7]=BitmapFactory.decodeResource(getResources(), R.drawable.left5_80);
				
				image[6]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_80);
				image[5]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_30);
				image[4]=BitmapFactory.decodeResource(getResources(), R.drawable.right3_50);
				image[3]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_50);
				image[2]=BitmapFactory.decodeResource(getResources(), R.drawable.right3_70);
				image[1]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_60);
				image[0]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_25);
				fishactivecount1=5;fishactivecount2=12;
				break;
				case 4:image[13]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_70);
				image[12]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_50);
				image[11]=BitmapFactory.decodeResource(getResources(), R.drawable.left3_30);
				image[10]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_50);
				image[9]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_25);
				image[8]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_60);
				image[7]=BitmapFactory.decodeResource(getResources(), R.drawable.left5_80);
				
				image[6]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_70);
				image[5]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_30);
				image[4]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_40);
				image[3]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_50);
				image[2]=BitmapFactory.decodeResource(getResources(), R.drawable.right3_70);
				image[1]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_60);
				image[0]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_25);
				fishactivecount1=6;fishactivecount2=13;
				break;
				case 5:image[13]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_70);
				image[12]=BitmapFactory.decodeResource(getResources(), R.drawable.left1_30);
				image[11]=BitmapFactory.decodeResource(getResources(), R.drawable.left3_30);
				image[10]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_50);
				image[9]=BitmapFactory.decodeResource(getResources(), R.drawable.left4_70);
				image[8]=BitmapFactory.decodeResource(getResources(), R.drawable.left2_60);
				image[7]=BitmapFactory.decodeResource(getResources(), R.drawable.left5_80);
				
				image[6]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_50);
				image[5]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_30);
				image[4]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_30);
				image[3]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_50);
				image[2]=BitmapFactory.decodeResource(getResources(), R.drawable.right3_70);
				image[1]=BitmapFactory.decodeResource(getResources(), R.drawable.right2_60);
				image[0]=BitmapFactory.decodeResource(getResources(), R.drawable.right1_25);
				fishactivecount1=7;fishactivecount2=14;
				break;
				}
				// Sizes are cached only after all 14 slots are filled; every level case above
				// fills each slot.
				for(int d=0;d<fishCount;d++){
					width1[d]=image[d].getWidth();
					height1[d]=image[d].getHeight();
				}
				
			
			}
			// Getting the Goldfish Size
			width = goldImage.getWidth();
			height = goldImage.getHeight();
			// Eating the fish at index 7 while it is smaller completes the level
			if(((imagex[7] >= x-2 && imagex[7] <= x + width-2) || (imagex[7] + width1[7] >= x+2 && imagex[7] + width1[7] <= x + width+2) )&&
							((imagey[7] >= y+5 && imagey[7] <= y + height+5) ||
									(imagey[7] + height1[7] >= y+3 && imagey[7] + height1[7] <= y + height+3) )
						    || ((x >= imagex[7]+count - 1 &&   x <= imagex[7]+count - 1 - 4 + width1[7]) && ((y >= imagey[7] &&  y <= imagey[7] + height1[7]-4) || (y + height >= imagey[7] && y + height <=
							imagey[7] + height1[7]-4))) 
					|| (x + width >= imagex[7] +count - 1 - 3&&
							x + width <= imagex[7] + count - 1 +width1[7]- 3) && ((y >= imagey[7] && y <= imagey[7] + height1[7]-5) || (y + height >= imagey[7] && y + height <=
									imagey[7] + height1[7]-5))	                                  
					)
					{
				
				// Either smaller dimension is enough, and time must remain. The player resets and
				// is hidden, and the level score is banked; level 1 with score 30 makes finalscore
				// 30. The nextlevel increment triggers the level change further down in this same
				// frame.
				if((width1[7] < width || height1[7] < height) && scoretime>0){
				x=200;
					y=0;
					goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_33);
					finalscore+=score;
					score=0;
					life=3;
					life1 = true;
					life2=true;life3=true;
					playing=false;
					movementDirection=0;
					levelfirsttime=true;
					goldflag=false;
					nextlevel+=1;
					onetime=true;
					Toast.makeText(getContext(), "Till Level "+level+"\nScore: "+finalscore+"\nPlease Wait for Next Level...\n" ,Toast.LENGTH_LONG).show();
				}
				
			}
			// Fish draw only while goldflag is set, and a fish marked 1 earlier in this frame is
			// skipped.
			for (int i = 0; i < fishCount; i++) {
				if(goldflag){
				if(draw[i]==0){
				canvas.drawBitmap(image[i],imagex[i],imagey[i],paint);}
				}
			
				//Collision detection on every image with the goldfish
				if( ((x >= imagex[i]+count - 1 &&   x <= imagex[i]+count - 1 - 4 + width1[i]) && ((y >= imagey[i] &&  y <= imagey[i] + height1[i]) || (y + height >= imagey[i] && y + height <=
							imagey[i] + height1[i]))) 
					|| (x + width >= imagex[i] +count - 1 - 3&&
							x + width <= imagex[i] + count - 1 +width1[i]- 3) && ((y >= imagey[i] && y <= imagey[i] + height1[i]) || (y + height >= imagey[i] && y + height <=
									imagey[i] + height1[i]))	                                 
					)
				{
					// A touched fish wider or taller than the player costs a life through callout
					// and hides every fish for this frame. Otherwise the player eats it: +5, a
					// bubble at its spot, and it respawns off its own edge, e.g. i = 3 at x -63
					// with y in 0..332.
					if (width1[i] > width || height1[i] > height ) {
						callout(canvas);
						for(int d=0;d<fishCount;d++){
							draw[d]=1;
						}
					} 
					else {
						
						if(muteflag==false){
						sound.playEffect(Sound.SOUND_EAT);}
						score=score+5;
						bubbleflag1=true;
						bubblex=imagex[i];
						bubbley=imagey[i];
						if(i>=0 && i < 7){
							imagex[i]=-60-i;
							imagey[i] = random.nextInt(i + 330);
							draw[i]=1;
						}
						else{
							imagex[i]=getWidth() + 90+i;
							imagey[i] = random.nextInt(i + 290);
							draw[i]=1;
						}
						
					}
				}
				// A fish lying within the goldfish's bounds gets eaten

				
				 if(((imagex[i] + width1[i] >= x - count+1 && imagex[i] + width1[i] <= x-count+1 + width ) && (imagey[i] >=
								y && imagey[i] + height1[i] <= y + height) ) || (imagex[i] <= x-count+1 + width && imagex[i] >= x
							-count+ 1 && imagey[i] >=
			y && imagey[i] + height1[i] <= y + height)) {
					// This containment test has no size check, so a fish entirely inside the
					// player's box is eaten whatever its size.
					if(muteflag==false){
						sound.playEffect(Sound.SOUND_EAT);}
						score=score+5;
						bubbleflag1=true;
						bubblex=imagex[i];
						bubbley=imagey[i];
					
					 // Respawns farther out than the eat above, e.g. i = 2 at x -107, or a right
					 // fish at width + 150 + i.
					 if(i>=0 && i< 7){
						imagex[i]=-105-i;
						imagey[i] = random.nextInt(i + 300);
						draw[i]=1;
					}
					else{
						imagex[i]=getWidth() +150+ i;
						imagey[i] = random.nextInt(i + 290);
						draw[i]=1;
					}
				}
				
			}
		
				// Each block runs once per completed level, raising level by 1, stopping the fish,
				// shortening the timer and restoring fixed positions. scoretimegems goes 16 → 13 →
				// 10 → 8 → 5, and stays 5 at level 6.
				if(nextlevel == 1 && level==1){
					moving = false;
					movementDirection=0;
					threadstopflag=true;
					level=2;
					scoretime=18;
					scoretimegems=scoretimegems-3;
					scoresecond=100;
					x=200;
					y=0;
									
					int[] imagex1={-60,-280,-63,-106,-120,-160,-150,
							590,590,490,605,590,480,500};
							int[] imagey1={10,120,60,250,350,50,270,
							30,240,280,300,300,200,150};
					for(int d=0;d<fishCount;d++){
						imagex[d]=imagex1[d];
						imagey[d]=imagey1[d];
					}
					score=0;
				}
				else if(nextlevel == 2 && level==2 ){
					moving = false;
					movementDirection=0;
					threadstopflag=true;
					level=3;
					scoretime=16;
					scoretimegems=scoretimegems-3;
					scoresecond=100;
					x=200;
					y=0;
									
					int[] imagex1={-120,-280,-183,-106,-120,-160,-250,
							590,590,490,605,590,480,500};
							int[] imagey1={10,40,100,200,150,30,90,
							30,120,60,80,30,200,100};
					for(int d=0;d<fishCount;d++){
						imagex[d]=imagex1[d];
						imagey[d]=imagey1[d];
					}
					score=0;
				}
				else if(nextlevel == 3 && level==3 ){
					moving = false;
					movementDirection=0;
					threadstopflag=true;
					level=4;
					scoretime=15;
					scoresecond=100;
					scoretimegems=scoretimegems-2;
					x=200;
					y=0;
										
					int[] imagex1={-120,-280,-183,-106,-120,-160,-250,
							590,590,490,605,590,480,500};
							int[] imagey1={50,140,100,250,350,50,290,
							30,240,180,300,350,280,150};
					for(int d=0;d<fishCount;d++){
						imagex[d]=imagex1[d];
						imagey[d]=imagey1[d];
					}
					score=0;
				}
				else if(nextlevel == 4 && level==4 ){
					moving = false;
					movementDirection=0;
					threadstopflag=true;
					level=5;
					scoretime=14;
					scoresecond=100;
					scoretimegems=scoretimegems-3;
					x=200;
					y=0;
					
					int[] imagex1={-120,-280,-183,-106,-120,-160,-250,
							590,590,490,605,590,480,500};
							int[] imagey1={130,40,100,200,260,50,290,
							30,190,180,250,350,200,150};
					for(int d=0;d<fishCount;d++){
						imagex[d]=imagex1[d];
						imagey[d]=imagey1[d];
					}
					score=0;
				}
				else if(nextlevel == 5 && level==5 ){
					moving = false;
					movementDirection=0;
					threadstopflag=true;
					level=6;
					scoretime=12;
					scoresecond=100;
					x=200;
					y=0;
										
					int[] imagex1={-120,-280,-183,-106,-120,-160,-250,
							590,590,490,605,590,480,500};
							int[] imagey1={10,140,100,250,350,50,290,
							30,240,180,300,350,200,150};
					for(int d=0;d<fishCount;d++){
						imagex[d]=imagex1[d];
						imagey[d]=imagey1[d];
					}
					score=0;
				}
			
			/** Level transition screen Starts **/
			if(threadstopflag){
				drawgem=0;
				gemRandom1 = 0;
				gemx = 60;
				gemy = -10;
				bubbleflag1=false;
				//Getting the next level image
				score=0;
				switch(nextlevel){
				case 1: levelImage=BitmapFactory.decodeResource(getResources(),R.drawable.level2image);
				levelsleep=19;
						break;
				case 2: levelImage=BitmapFactory.decodeResource(getResources(),R.drawable.level3image);
				levelsleep=17;
						break;
				case 3: levelImage=BitmapFactory.decodeResource(getResources(),R.drawable.level4image);
				levelsleep=12;
						break;
				case 4: levelImage=BitmapFactory.decodeResource(getResources(),R.drawable.level5image);
				levelsleep=10;
						break;
				// After the fifth completion, check = 1 stops frame requests and key-driven
				// redraws, so the end image stays on screen.
				case 5: FishFlu.this.gameoverflag=true;
						levelImage=BitmapFactory.decodeResource(getResources(),R.drawable.youwon);
						check = 1;
						moving=false;
			 
				break;
				}

				canvas.drawBitmap(levelImage,0,0,paint);
				// Show the level screen for a number of frames before resuming
				threadtime++;
				// threadtime starts at 1 on the first screen frame, so play resumes on the 16th
				// frame with flags, step size and gem drawing restored.
				if (threadtime > 15) {
					playing = true;
					threadtime = 0;
					flag = true;
					threadstopflag=false;
					goldflag=true;
					count = 2;
					gemy = -10;
				drawgem=1;bubbleflag1=true;
					movementDirection=0;
				}

			}
			/** Time Based scoring Starts **/
			scoresecond--;
			if (scoresecond == 0) {
				scoretime--;

				scoresecond=95;
			}
			if (scoretime == 0) {
				callout(canvas);} 
			/** Time Based scoring Ends **/
			

			// Drawing score
			if (life > 0 && goldflag ) {
				canvas.drawText("LIFE ", 5, 20, paint);
				canvas.drawText("SCORE:" + score, getWidth()/2-120,20,paint);
				canvas.drawText("TIMELEFT:" + scoretime, getWidth()/2+40,20,paint);
			}
			if(pausestateflag && goldflag){
				canvas.drawText("PAUSED", getWidth()/2-50,getHeight()/2+5,paint);
			}
			/** Rendering Stuff Ends **/
			if(muteflag==false && goldflag){
				canvas.drawBitmap(soundimage,soundimagex,soundimagey,paint);
			}
			else if(goldflag){
				// The mute icon replaces soundimage on the first muted frame only; later frames
				// reuse it.
				if(muteflag1){
					soundimage=BitmapFactory.decodeResource(getResources(),R.drawable.muteicon);
					muteflag1=false;
				}
				canvas.drawBitmap(soundimage,soundimagex,soundimagey,paint);
			}
			/* Random Gems Creating time based and collision too Starts */
			if (scoretime < scoretimegems && playing) {

				if (onetime==false && level<4) {
					gemRandom1 = 0;
				}
				switch (gemRandom1) {
				case 0:
					diamond = BitmapFactory.decodeResource(getResources(),
							R.drawable.diamond1);
					break;
				case 1:
					diamond = BitmapFactory.decodeResource(getResources(),
							R.drawable.diamond2);
					break;
				case 2:
					diamond = BitmapFactory.decodeResource(getResources(),
							R.drawable.diamond3);
					break;
				
				}

				// A gem counts only once it is below y = 20. Kind 0 cuts remaining time to
				// scoretime - scoretime/2 (9 becomes 5), kind 1 restores one life up to 3, and
				// kind 2 adds 3. A new kind and an x in 0..449 follow.
				if (((gemx >= x && gemx <= x + width) || (gemx
						+ diamond.getWidth() >= x && gemx + diamond.getWidth() <= x + width) )
						&& ((gemy >= y && gemy <= y + height) || (gemy
								+ diamond.getHeight() >= y && gemy
								+ diamond.getHeight() <= y + height) ) && gemy > 20) {
					drawgem=0;

					if(muteflag==false){
					sound.playSound(Sound.SOUND_GEM);}
					switch (gemRandom1) {
					case 0:
						gemy = -50;
						scoretime = scoretime - scoretime / 2;
						break;
					case 1:
						onetime = false;
						gemy = -10;
						if (life == 1) {
							life = 2;
							life2 = true;

						} else if (life == 2) {
							life = 3;
							life3 = true;
						}
						break;
					case 2:
						onetime = false;
						gemy = -20;
						scoretime = scoretime + 3;
						
						break;
					
					}
					gemRandom1 = random.nextInt(3);
					gemx = random.nextInt(450);
				}
				// Only the draw depends on drawgem; the fall and respawn below run on every gem
				// frame. Kinds 1 and 2 fall 3 px per frame, and kind 0 falls 2.
				if(drawgem==1)
					canvas.drawBitmap(diamond, gemx, gemy, paint);
					if(gemRandom1==1 ||gemRandom1==2 ){
						gemy++;}
					gemy = gemy + 2;
					if (gemy > getHeight()) {
						gemx = random.nextInt(400);
						gemRandom1 = random.nextInt(3);
						gemy = -28;
					}
					// Resetting here means a caught gem stays hidden for just that one frame.
					drawgem=1;

				}

			
			/** Gem Creating Ends **/
			//Bubbles
			if(bubbleflag1 && playing){
				// Two copies 3 px apart rise together; nothing turns them off until the next level
				// screen.
				canvas.drawBitmap(bubbleImage,bubblex,bubbley,paint);
				canvas.drawBitmap(bubbleImage,bubblex+3,bubbley-3,paint);
				bubbley=bubbley-2;
			}
			/** Creating lifelines starts **/
			if (playing){
				// Life icons sit at x 50, 70 and 90, one per remaining life flag.
				if (life1) {
					canvas.drawBitmap(lifeImage, 50, 8, paint);

				}
				if (life2) {
					canvas.drawBitmap(lifeImage, 70, 8, paint);
				}
				if (life3) {
					canvas.drawBitmap(lifeImage, 90, 8, paint);
				}
			}
			/** Creating lifelines Ends **/

			if (check == 0 && life > 0)
				//Invalidate redraws the screen
				invalidate();
		}

		/**
		 * Gives new rows to all 14 fish, 0..249 for the left group and 0..319 for the right;
		 * called each frame of the initial drift.
		 */
		public void randomise() {
			for (int i = 0; i < 7; i++) {
				imagey[i] = random.nextInt(250);
			}
			for (int i = 7; i < fishCount; i++) {
				imagey[i] = random.nextInt(320);
			}

		}

		/**
		 * Costs one life. It clears the score, stops fish motion, returns the player to (200,0),
		 * resets the timer by level and restores a fixed fish layout. At zero lives it shows the
		 * game-over image, sets gameoverflag and stops frames with check = 1; otherwise it hides
		 * the icon for the lost life.
		 */
		public void callout(Canvas canvas) {
			if(muteflag==false){
			sound.playEffect(Sound.SOUND_BITE);}
			/** Losing a life Starts **/
			score=0;
			moving = false;
			x = 200;
			y = 0;
			
			goldImage=BitmapFactory.decodeResource(getResources(),R.drawable.right4_33);
			if(scoretime>=0){
			switch(level){
			case 1:scoretime=19;
			break;
			case 2:scoretime=18;
			break;
			case 3:scoretime=15;
			break;
			case 4:scoretime=14;
			break;
			case 5:scoretime=12;
			break;
			}}
			int[] imagex1={-60,-280,-63,-106,-120,-160,-150,
					590,590,490,605,590,480,500};
					int[] imagey1={10,40,100,200,150,30,90,
					30,120,60,80,30,200,100};
			for(int d=0;d<fishCount;d++){
				imagex[d]=imagex1[d];
				imagey[d]=imagey1[d];
			}
			
			x=200;
			y = 0;
			flag = true;
			movementDirection=0;
			// From 3 lives this leaves 2 and hides the third icon; from 1 it leaves 0 and ends the
			// game.
			life--;

			if (life == 0) {
				life1 = false;
				life2 = false;
				life3 = false;
				goldflag=false;
				bubbleflag1=false;
				drawgem=0;
				backgnd=getContext().getResources().getDrawable(R.drawable.gameover);
				setBackgroundDrawable(backgnd);
				for(int d=0;d<fishCount;d++){
					draw[d]=1;
				}
				canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),
						R.drawable.gameover), 0, 0, paint); // Buffer image
				FishFlu.this.gameoverflag=true;
				check = 1;
			} else if (life == 2) {
				life3 = false;
			} else if (life == 1) {
				life2 = false;
			} else if (life == 0) {
				life1 = false;

			}
			/** Losing a life Ends **/

		}

		
		@Override
		public boolean onTouchEvent(MotionEvent event){
			// Every touch is consumed, but only a touch inside the sound icon's bitmap bounds does
			// anything.
			int eventX=(int)event.getX();
			int eventY=(int)event.getY();
			
			if(eventX >=soundimagex && eventX <= soundimagex+soundimage.getWidth()
					&& eventY >=soundimagey && eventY <= soundimagey+soundimage.getHeight()){
				// muteflag is never cleared in this class, so muting lasts for the rest of the
				// activity.
				muteflag=true;
				menu.stop();
				}
			return true;
		}
		/**
		 * Any key, even one rejected by default, starts fish motion and ends the drift while
		 * playing. Repeating a direction speeds the player up: count 2 becomes 3, then 4. A new
		 * direction resets it to 2 before adding 1, giving 3.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent ev) {
			if (playing) {
				moving = true;
				flag = false;

			}

			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				if (movementDirection == 2 || movementDirection == 3
						|| movementDirection == 4) {
					count = 2;
				}

				count++;
				movementDirection = 1;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (movementDirection == 1 || movementDirection == 3
						|| movementDirection == 4) {
					count = 2;
				}
				count++;
				movementDirection = 2;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				if (movementDirection == 1 || movementDirection == 2
						|| movementDirection == 4) {
					count = 2;
				}
				count++;
				movementDirection = 3;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (movementDirection == 1 || movementDirection == 3
						|| movementDirection == 2) {
					count = 2;
				}
				count++;
				movementDirection = 4;
				break;
			// The centre key stops the player and toggles pause. Pausing exits the thread's inner
			// loop via unpaused and halts frames via check; the next press reverses both.
			case KeyEvent.KEYCODE_DPAD_CENTER:
				count = 2;
				movementDirection = 5;
				if(pausestate){
					unpaused=false;check=1;
					pausestateflag=true;
					playing=false;
				      pausestate=false;
					}
					else
				{ pausestateflag=false;
					pausestate=true;check=0;
					playing=true;
					unpaused=true;
				}
				break;
			default:
				// Unhandled keys return false so the system still gets them, such as the back key.
				return false;
			}

			// Restarts the frame loop after an unpause, because check is 0 again by this point.
			if (check == 0 && life > 0)
				invalidate();
			return true;
		}
		
		/**
		 * Small SoundPool wrapper. SOUND_EAT and SOUND_GEM play the eat sample and SOUND_BITE the
		 * bite sample.
		 */
		private class Sound {
			private SoundPool soundPool;
			private HashMap<Integer, Integer> soundPoolMap;
			public static final int SOUND_EAT = 1, SOUND_GEM = 2, SOUND_BITE = 3;

			Sound(){
				// At most 4 samples play at once, on the music stream, so the device's media
				// volume applies.
				soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				soundPoolMap = new HashMap<Integer, Integer>();
	 
				// SOUND_EAT and SOUND_GEM load the same raw sample with different priorities; the
				// map turns each key into its SoundPool sample ID.
				soundPoolMap.put(SOUND_EAT, soundPool.load(getContext(), R.raw.eat, 1));
				soundPoolMap.put(SOUND_GEM, soundPool.load(getContext(), R.raw.eat, 2));
				soundPoolMap.put(SOUND_BITE, soundPool.load(getContext(), R.raw.bite, 3));
			}

			/**
			 * Volume is the music stream's current level over its maximum, e.g. 6 of 15 gives 0.4
			 * on both channels. The sample plays once at normal rate, and this class only passes
			 * the three registered keys.
			 */
			public void playSound(int sound) {
				AudioManager mgr = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
				float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
				float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				
				float volume = streamVolumeCurrent / streamVolumeMax;
				soundPool.play(soundPoolMap.get(sound), volume, volume, 1, 0, 1f);
				
			}

			/**
			 * Maps a sound key to playSound; SOUND_EAT is used for eating, SOUND_BITE for losing a
			 * life, and gems call playSound(SOUND_GEM) directly.
			 */
			public void playEffect(int sound) {
				switch (sound) {
	           			case SOUND_EAT:
				playSound(SOUND_EAT);
				           break;
				case SOUND_GEM:
				playSound(SOUND_GEM);      
				           break;	 
				case SOUND_BITE:
				playSound(SOUND_BITE);      
				           break;	
				}			 
			}	 
	}
	}
}
