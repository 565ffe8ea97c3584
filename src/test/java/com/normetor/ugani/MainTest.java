/*
 * Checks the launcher flow under Robolectric: Main starts from the package's launch intent, fills
 * the shared database once and forwards the chosen category. That category then travels through
 * Instructions into the countdown. The shared helpers are reused by GameTest: naprej to read
 * started screens in order, and izberiDrzave to reach the countries category the same way a user
 * would.
 */
package com.normetor.ugani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	static Intent naprej() {
		// Removes and returns the next started intent, or null when none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts Main as the launcher does and chooses the third category, countries. */
	static Intent izberiDrzave() {
		// Resolving the launch intent from the package manager also checks that the manifest
		// declares Main as the launcher.
		Intent zagon = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.normetor.ugani");
		ListView seznam = Robolectric.buildActivity(Main.class, zagon).setup().get().findViewById(R.id.kategorije);
		assertEquals(28, seznam.getAdapter().getCount());
		// Clicks position 2 with id 2, which Main forwards as kategorija1.
		seznam.performItemClick(null, 2, 2);
		return naprej();
	}

	@Test
	public void zacetekNapolniBazoEnkrat() {
		Intent navodila = izberiDrzave();
		assertEquals(Instructions.class.getName(), navodila.getComponent().getClassName());
		assertEquals(2, navodila.getIntExtra("kategorija1", -1));

		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("baza.db", 0, null);
		// Counting rows against SUM(used) proves that every stored word starts with used = 1.
		Cursor c = db.rawQuery("SELECT COUNT(DISTINCT kategorija), COUNT(*), SUM(used) FROM vprasanja", null);
		c.moveToFirst();
		assertEquals(28, c.getInt(0));
		long besede = c.getLong(1);
		assertEquals(besede, c.getLong(2));
		// A second launch finds a non-empty table, so the row count stays the same.
		Robolectric.buildActivity(Main.class).setup();
		assertEquals(besede, DatabaseUtils.queryNumEntries(db, "vprasanja"));
	}

	@Test
	public void navodilaOdprejoOdstevanje() {
		Instructions navodila = Robolectric.buildActivity(Instructions.class, izberiDrzave()).setup().get();
		TextView pravila = navodila.findViewById(R.id.textView6);
		assertTrue(pravila.getText().toString().startsWith("7 kontinentov"));
		TextView naslov = navodila.findViewById(R.id.textView2);
		assertEquals("AdventureRR.otf", shadowOf(naslov.getTypeface()).getFontDescription().getFamilyName());

		// The start button forwards the same index under kategorija2.
		navodila.findViewById(R.id.imageButton3).performClick();
		Intent odstevanje = naprej();
		assertEquals(PreTimer.class.getName(), odstevanje.getComponent().getClassName());
		assertEquals(2, odstevanje.getIntExtra("kategorija2", -1));
	}
}
