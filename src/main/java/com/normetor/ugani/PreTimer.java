/*
 * Shows a three-second countdown and then hands the category on to Game. The number received under
 * one extra key is resent under the next key, so each screen keeps its own name for the same
 * value.
 */
package com.normetor.ugani;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts 3, 2, 1 down on screen, then opens Game with the category it was given.
 */
public class PreTimer extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_timer);
		final TextView stevec = (TextView) findViewById(R.id.stevec);
		// Instructions sends the category as "kategorija2"; Game reads "kategorija3".
		final int kategorija3 = getIntent().getIntExtra("kategorija2", 0);
		// Runs 3000 ms with a tick every 1000 ms. After 2000 ms, 1000 ms remain and the screen
		// shows (1000 + 999) / 1000 = 1.
		new CountDownTimer(3000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// Rounded up: 3000 ms shows 3, 999 ms shows 1.
				stevec.setText(String.valueOf((millisUntilFinished + 999) / 1000));
			}

			@Override
			public void onFinish() {
				Intent intent = new Intent(PreTimer.this, Game.class);
				intent.putExtra("kategorija3", kategorija3);
				startActivity(intent);
				// Closing here removes the countdown from the back stack, so leaving Game does not
				// land on a finished countdown.
				finish();
			}
		}.start();
	}
}
