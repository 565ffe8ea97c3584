/*
 * Shows a feedback screen for a fixed time and then closes itself. Subclasses reuse the timing and
 * only change which layout is shown.
 */
package com.normetor.ugani;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows PRESKOČI full screen and closes itself after 1.5 s, half a second after Game loads the
 * next word. Game stays paused until then, so a tilt still held only latches its busy flag.
 */
public class Pass extends Activity {
	/**
	 * Read in onCreate, after all constructors have run, so a subclass can replace it in its
	 * constructor.
	 */
	int postavitev = R.layout.activity_pass;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(postavitev);
		// Posted to the main thread's looper, so finish runs there 1500 ms after creation.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, 1500);
	}
}
