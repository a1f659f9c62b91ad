/*
 * Shows the splash layout while a background thread counts time in 100 ms steps. It then starts
 * the activity for the next splash action and finishes this screen.
 */
package com.m2f.fishlife;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Splash extends Activity  {
	Thread splashTimer;
	 long     m_dwSplashTime = 4000;
	 /**
	  * The main thread writes this flag and the timer thread reads it; volatile lets the thread
	  * see each change on its next tick.
	  */
	 volatile boolean  m_bPaused = false;
	 boolean  m_bSplashActive = true;
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.splash);
		splashTimer = new Thread() {
			public void run() {
				try {
					long ms = 0;
					while (m_bSplashActive && ms < m_dwSplashTime) {
						sleep(100);
						// Ticks taken while paused still sleep but add nothing, so 4000 ms needs
						// 40 ticks while the screen is showing.
						if(!m_bPaused)
							ms += 100;
					}
					startActivity( new Intent("com.m2f.CLEARSPLASHnew1"));
				} catch (Exception e) {
					return;
				} finally {
					// This runs even after the return in the catch block, so the screen closes
					// whether or not the next one was started.
					finish();
				}
			}
		};
		splashTimer.start();
	}

	// The wait holds while the screen is left, and an interrupt at destroy starts no next screen.
	@Override
	protected void onPause() {
		super.onPause();
		m_bPaused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_bPaused = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		splashTimer.interrupt();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{

		super.onConfigurationChanged(newConfig);
	}
}
