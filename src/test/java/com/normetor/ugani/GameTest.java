/*
 * Drives Game and the screens around it under Robolectric with simulated accelerometer readings
 * and a hand-advanced main-thread clock. Every test starts from Main's real database fill, so
 * words are checked against category 2 in the same table Game reads. Started activities are not
 * launched; each naprej call removes and inspects the next queued intent. Sounds are registered up
 * front, so the shadow media player accepts Game's data sources and reports which one is playing.
 */
package com.normetor.ugani;

import static com.normetor.ugani.MainTest.naprej;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	SensorManager senzorji;
	/**
	 * Added to the shadow sensor manager in pripravi, so Game finds an accelerometer to register
	 * with.
	 */
	Sensor pospeskomer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	SQLiteDatabase db;

	@Before
	public void pripravi() {
		// The host's sounds and accelerometer, then the word database as Main prepares it.
		for (int zvok : new int[] { R.raw.pass, R.raw.correct, R.raw.end }) {
			// Without registered media info, the shadow player would not accept these resource
			// data sources.
			ShadowMediaPlayer.addMediaInfo(zvok(zvok), new MediaInfo());
		}
		senzorji = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(senzorji).addSensor(pospeskomer);
		// Running Main once creates and fills baza.db before each test opens it.
		Robolectric.buildActivity(Main.class).setup();
		db = RuntimeEnvironment.getApplication().openOrCreateDatabase("baza.db", 0, null);
	}

	static DataSource zvok(int zvok) {
		return DataSource.toDataSource("android.resource://com.normetor.ugani/" + zvok);
	}

	/**
	 * Only the z component varies; the other axes stay 0.
	 */
	void nagni(float z) {
		shadowOf(senzorji).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(pospeskomer, new float[] { 0, 0, z }).build());
	}

	/**
	 * Advances the main looper's clock, firing the handler posts and timer ticks that fall due
	 * within the given time.
	 */
	static void pocakaj(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static ActivityController<Game> igra() {
		return Robolectric.buildActivity(Game.class, new Intent().putExtra("kategorija3", 2)).setup();
	}

	static String beseda(Game igra) {
		return ((TextView) igra.findViewById(R.id.textView3)).getText().toString();
	}

	void jeDrzava(String beseda) {
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "vprasanja", "kategorija = 2 AND text = ?",
				new String[] { beseda }));
	}

	void odpre(Class<?> zaslon, Game igra, int zvok) {
		// Consumes the next started intent, so each call moves on to the following screen.
		assertEquals(zaslon.getName(), naprej().getComponent().getClassName());
		assertTrue(igra.mp.isPlaying());
		assertEquals(zvok(zvok), shadowOf(igra.mp).getDataSource());
	}

	@Test
	public void odstevanjeOdpreIgro() {
		PreTimer odstevanje = Robolectric.buildActivity(PreTimer.class,
				new Intent().putExtra("kategorija2", 2)).setup().get();
		assertEquals("3", ((TextView) odstevanje.findViewById(R.id.stevec)).getText().toString());
		// At 2000 ms, 1000 ms remain, which rounds up to 1, and Game is not started yet.
		pocakaj(2000);
		assertEquals("1", ((TextView) odstevanje.findViewById(R.id.stevec)).getText().toString());
		assertNull(naprej());
		pocakaj(1000);
		Intent igra = naprej();
		assertEquals(Game.class.getName(), igra.getComponent().getClassName());
		assertEquals(2, igra.getIntExtra("kategorija3", -1));
	}

	@Test
	public void nagibiTockujejoInSeZnovaOborozijoPokonci() {
		Game igra = igra().get();
		String prva = beseda(igra);
		jeDrzava(prva);

		// Reading 9 counts as a pass and -9 as correct. The readings that follow arrive while the
		// round is paused, so none starts another screen.
		nagni(9);
		odpre(Pass.class, igra, R.raw.pass);
		nagni(9);
		nagni(5);
		nagni(-9);
		assertNull(naprej());
		// After 1000 ms a new word is loaded.
		pocakaj(1000);
		String druga = beseda(igra);
		jeDrzava(druga);
		assertNotEquals(prva, druga);

		// A reading of 1 re-arms the game, so the following -9 counts as correct.
		nagni(1);
		nagni(-9);
		odpre(Correct.class, igra, R.raw.correct);
		assertEquals(prva, igra.rez[0]);
		assertEquals(druga, igra.rez[1]);
		// These asserts expect colour code 1 for the passed word and 2 for the correct one.
		assertEquals(1, igra.barva[0]);
		assertEquals(2, igra.barva[1]);
	}

	@Test
	public void medPremoromNagibNeSteje() {
		ActivityController<Game> igra = igra();
		igra.pause();
		// Ignored while paused. After resume, a -9 with no upright reading before it is also
		// ignored, until a reading of 0 re-arms the game.
		nagni(-9);
		igra.resume();
		nagni(-9);
		assertNull(naprej());
		assertEquals(0, igra.get().g);
		nagni(0);
		nagni(-9);
		odpre(Correct.class, igra.get(), R.raw.correct);
	}

	@Test
	public void ponovnoUstvarjenaIgraSprostiSenzor() {
		ActivityController<Game> igra = igra();
		Game stara = igra.get();
		// Recreating must unregister the old instance, or it would keep receiving readings.
		igra.recreate();
		assertFalse(shadowOf(senzorji).hasListener(stara));
		assertTrue(shadowOf(senzorji).hasListener(igra.get()));
	}

	@Test
	public void pravilnoSeSamoZapre() {
		Correct pravilno = Robolectric.buildActivity(Correct.class).setup().get();
		assertEquals("PRAVILNO", ((TextView) shadowOf(pravilno).getContentView()).getText().toString());
		// Still open at 1400 ms and finishing at 1500 ms, matching Pass's delay.
		pocakaj(1400);
		assertFalse(pravilno.isFinishing());
		pocakaj(100);
		assertTrue(pravilno.isFinishing());
	}

	@Test
	public void porabljenaKategorijaSePonovi() {
		Game igra = igra().get();
		Set<String> videne = new HashSet<String>();
		videne.add(beseda(igra));
		// Category 2 yields five distinct words: the first one plus four more from set.
		for (int i = 1; i < 5; i++) {
			igra.set();
			assertTrue(videne.add(beseda(igra)));
		}
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "vprasanja", "kategorija = 2 AND used = 1"));
		// With every word used, a sixth set repeats a seen word. Afterwards exactly 4 rows are
		// marked 1, so all five were reset and the one drawn was marked again.
		igra.set();
		assertTrue(videne.contains(beseda(igra)));
		assertEquals(4, DatabaseUtils.queryNumEntries(db, "vprasanja", "kategorija = 2 AND used = 1"));
	}

	@Test
	public void gumbaZapustitaIgroBrezRezultatov() {
		Game domov = igra().get();
		domov.findViewById(R.id.ImageButton02).performClick();
		assertTrue(naprej().hasCategory(Intent.CATEGORY_HOME));

		Game meni = igra().get();
		// Back is swallowed: the activity does not finish.
		meni.onBackPressed();
		assertFalse(meni.isFinishing());
		meni.findViewById(R.id.gumbmeni2).performClick();
		assertEquals(Main.class.getName(), naprej().getComponent().getClassName());
		// After leaving through the menu, neither a tilt nor 62 s of clock time starts anything,
		// so the sensor and the round timer have stopped.
		nagni(9);
		pocakaj(62000);
		assertNull(naprej());
	}

	@Test
	public void konecKrogaPokazeRezultate() {
		Game igra = igra().get();
		TextView cas = igra.findViewById(R.id.timer2);
		// Correct, then pass, then correct, with a reading of 0 between tilts to re-arm; a fourth
		// word is left showing unanswered.
		nagni(-9);
		pocakaj(1000);
		nagni(0);
		nagni(9);
		pocakaj(1000);
		nagni(0);
		nagni(-9);
		pocakaj(1000);
		String zadnja = beseda(igra);
		// 3000 + 47000 = 50000 ms elapsed, and the clock reads 0:09. Ten seconds later it shows
		// KONEC! and the end sound is set.
		pocakaj(47000);
		assertEquals("0:09", cas.getText().toString());
		pocakaj(10000);
		assertEquals("KONEC!", cas.getText().toString());
		assertEquals(zvok(R.raw.end), shadowOf(igra.mp).getDataSource());
		// Removes the three feedback screens, Correct, Pass and Correct; nothing else has started
		// yet.
		for (int i = 0; i < 3; i++) {
			naprej();
		}
		assertNull(naprej());
		// Results is started only after another 1500 ms.
		pocakaj(1500);

		Results rezultati = Robolectric.buildActivity(Results.class, naprej()).setup().get();
		assertEquals("Pravilno: 2 od 4", ((TextView) rezultati.findViewById(R.id.rezultat)).getText().toString());
		ListView seznam = rezultati.findViewById(R.id.seznam);
		String[] barve = { "#00E676", "#FFC400", "#00E676", "#80deea" };
		assertEquals(4, seznam.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			TextView vrstica = (TextView) seznam.getAdapter().getView(i, null, seznam);
			// The first three rows are the answered words; the fourth is the word left showing,
			// with its own colour.
			assertEquals(i < 3 ? igra.rez[i] : zadnja, vrstica.getText().toString());
			assertEquals(Color.parseColor(barve[i]), vrstica.getCurrentTextColor());
		}
	}

	@Test
	public void vrnjenaVrsticaBrezOznakeNeObdrziBarve() {
		MyAdapter seznam = new MyAdapter(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1,
				Arrays.asList("Italija", "Francija"), new int[] { 2, 0 });
		int privzeta = ((TextView) seznam.getView(1, null, null)).getCurrentTextColor();
		TextView vrstica = (TextView) seznam.getView(0, null, null);
		// A row recycled from a coloured entry must go back to the default colour when its code is
		// 0.
		assertEquals(privzeta, ((TextView) seznam.getView(1, vrstica, null)).getCurrentTextColor());
	}
}
