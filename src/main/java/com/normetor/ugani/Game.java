/*
 * Runs one timed round of a tilt-to-answer card game. The accelerometer gives the answers: each
 * strong tilt records the card on screen, shows a pass or correct screen, plays a sound and loads
 * a new card after a delay. Cards are drawn at random from the local SQLite table vprasanja for
 * one category number, and each drawn card is flagged so it does not repeat. After 60 seconds the
 * timer records the last card and opens Results with the recorded cards, their codes and the
 * counts. The busy and nagni flags decide whether a tilt counts.
 */
package com.normetor.ugani;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Arrays;

public class Game extends Activity implements SensorEventListener {
	private SensorManager sManager;
	Sensor accelerometer;
	public TextView text;
	static TextView beseda;
	/**
	 * busy makes one tilt count once: it is set on any strong tilt and cleared only near upright.
	 * Tilts score only while nagni is 0, and nagni is 1 while paused, after a button press or once
	 * the timer ends.
	 */
	int busy=0, nagni=0;
	private CountDownTimer countDownTimer;
	private boolean timerHasStarted = false;
	/**
	 * The round lasts 60000 ms, and onTick runs about once per 1000 ms interval.
	 */
	private final long startTime = 60 * 1000;
	private final long interval = 1 * 1000;
	int kategorija4;
	/**
	 * rez and barva are parallel arrays: index g holds the card text and its code, 1 for pass, 2
	 * for correct, 3 for a card left on screen when time ran out.
	 */
	String[] rez=new String[100]; 
	int[] barva=new int[100];
	int g = 0;
	MediaPlayer mp;
	/**
	 * prav counts correct answers only, while naro counts every recorded card, including the final
	 * code-3 card.
	 */
	int prav = 0, naro = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		sManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The listener stays registered from here until onDestroy, so events still arrive while
		// paused, and the nagni flag keeps them from scoring.
		sManager.registerListener(this, accelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
		ImageButton domov = (ImageButton) findViewById(R.id.ImageButton02);
		domov.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Setting nagni before leaving stops any tilt while the activity closes from
				// recording a card.
				nagni = 1;
				countDownTimer.cancel();
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

			}
		});
		ImageButton meni = (ImageButton) findViewById(R.id.gumbmeni2);
		meni.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				nagni = 1;
				countDownTimer.cancel();
				Intent intent = new Intent(Game.this, Main.class);
				startActivity(intent);

			}
		});

		text = (TextView) findViewById(R.id.timer2);
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// This appends 60 to the timer view's layout text, so the view shows the full time before
		// the first tick replaces it.
		text.setText(text.getText() + String.valueOf(60));
		// The category number defaults to 0 when the extra is absent and goes into both of set()'s
		// SQL queries.
		kategorija4 = getIntent().getIntExtra("kategorija3", 0);
		String fontPath = "AdventureRR.otf";
		TextView ourText3 = (TextView) findViewById(R.id.textView3);
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		ourText3.setTypeface(tf);

		set();
		// The first card is already on screen before the countdown starts.
		countDownTimer.start();
		timerHasStarted = true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_game, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void set() {
		// set() picks one random row of the category whose used flag is 1, shows its text and then
		// sets that row's used to 0.
		SQLiteDatabase db = openOrCreateDatabase("baza.db", MODE_PRIVATE, null);
		String vprasanje;
		Cursor cd = db.rawQuery("SELECT * FROM vprasanja WHERE kategorija="
				+ kategorija4 + " AND used = 1 ORDER BY RANDOM() LIMIT 1",
				null);
		cd.moveToFirst();
		if (cd.getCount() != 0) {
			vprasanje = cd.getString(cd.getColumnIndex("text"));
			String id2 = cd.getString(cd.getColumnIndex("id"));
			cd.close();

			int idd2 = Integer.parseInt(id2);
			// Clearing used on the drawn row keeps it from coming up again until every row in the
			// category has been drawn.
			db.execSQL("UPDATE vprasanja SET used=0 WHERE id =" + idd2 + ";");
			beseda = (TextView) findViewById(R.id.textView3);
			beseda.setText("");
			beseda.setText(vprasanje);
			db.close();
			busy = 0;

		} else {
			// All questions of the category were used; mark them unused again
			cd.close();
			// Example: a category with 3 rows is empty after three draws, so its count is 0; all 3
			// rows get used=1 again, and one is drawn at once.
			db.execSQL("UPDATE vprasanja SET used=1 WHERE kategorija="
					+ kategorija4 + ";");
			Cursor cd1 = db.rawQuery("SELECT * FROM vprasanja WHERE kategorija="
					+ kategorija4 + " AND used = 1 ORDER BY RANDOM() LIMIT 1",
					null);
			cd1.moveToFirst();
			vprasanje = cd1.getString(cd1.getColumnIndex("text"));
			String id2 = cd1.getString(cd1.getColumnIndex("id"));
			cd1.close();

			int idd2 = Integer.parseInt(id2);
			db.execSQL("UPDATE vprasanja SET used=0 WHERE id =" + idd2 + ";");
			beseda = (TextView) findViewById(R.id.textView3);
			beseda.setText("");
			beseda.setText(vprasanje);
			db.close();
			busy = 0;

		}

	}

	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			text.setText("KONEC!");
			nagni = 1;
			mp = MediaPlayer.create(Game.this, R.raw.end);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mp.start();
			// The card still showing at the end counts as unanswered, with code 3, and is added to
			// naro.
			rez[g] = beseda.getText().toString();
			barva[g] = 3;
			g++;
			naro++;

			Handler handler = new Handler();
			// The 1500 ms delay lets the end sound play, and the arrays are cut to the g recorded
			// entries before they go to Results.
			handler.postDelayed(new Runnable() {
				public void run() {
					Intent intent2 = new Intent( Game.this,  Results.class);
					String[] rez2;
					rez2 = Arrays.copyOf( rez, g);
					int[] barva2 = Arrays.copyOf( barva, g);
					intent2.putExtra("key", rez2);
					intent2.putExtra("barva", barva2);
					intent2.putExtra("naro2", naro);
					intent2.putExtra("prav2", prav);
					startActivity(intent2);

				}
			}, 1500);

		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Example: 45300 ms left shows 0:45, while 9200 ms left gets a padding zero and shows
			// 0:09.
			if (millisUntilFinished > 10000) {
				text.setText("0:" + millisUntilFinished / 1000);

			} else if (millisUntilFinished < 10000) {
				text.setText("0:0" + millisUntilFinished / 1000);

			}

		}
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		
		// Phone tilted up: pass
		if (event.values[2] > 8) {
			// A strong tilt counts only if the phone has been near upright since the last one and
			// scoring is enabled.
			if (busy == 0) {
				if (nagni == 0) {
					Intent i = new Intent( this,  Pass.class);
					// Opening the Pass screen pauses this activity, so nagni is 1 until it resumes
					// and tilts in the meantime do not count.
					startActivityForResult(i, 1);
					mp = MediaPlayer.create(this, R.raw.pass);
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
					mp.start();

					rez[g] = beseda.getText().toString();
					barva[g] = 1;
					g++;
					naro++;

					Handler handler = new Handler();
					// The next card is loaded 1000 ms later, so the recorded text is the card the
					// player just tilted away.
					handler.postDelayed(new Runnable() {
						public void run() {
							set();
						}
					}, 1000);
				}
			}

			// busy is set even when nagni blocked the tilt, so holding the tilt does not score
			// later.
			busy = 1;
		}

		// Phone tilted down: correct
		else if (event.values[2] < -8) {
			if (busy == 0) {
				if (nagni == 0) {
					Intent i = new Intent( this, Correct.class);
					startActivityForResult(i, 1);
					mp = MediaPlayer.create(this, R.raw.correct);
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
					mp.start();

					rez[g] = beseda.getText().toString();
					barva[g] = 2;
					g++;
					// Only this branch adds to prav; both tilt branches add to naro.
					prav++;
					naro++;

					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							set();
						}
					}, 1000);
				}
			}

			busy = 1;
		}

		// Back near upright: ready for the next tilt
		else if (event.values[2] < 2 && event.values[2] > -2) {
			// The dead band between -8 and 2 and between 2 and 8 leaves busy unchanged, so a
			// half-way return does not re-arm.
			busy = 0;
		}
	}

	

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The sensor listener is removed only here.
		sManager.unregisterListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing blocks scoring; the activity pauses whenever Pass, Correct or another screen
		// covers it.
		nagni = 1;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resuming turns tilt scoring back on.
		nagni = 0;
	}

}
