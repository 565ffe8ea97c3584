/*
 * Opens the launcher screen, which first makes sure the shared SQLite file baza.db holds the word
 * table and then lists the category names from a string resource. A tap passes the row's position
 * on as the category index. That index only finds the right words because pripravi numbers
 * categories by line order in the asset, starting at 0.
 */
package com.normetor.ugani;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The launcher. Prepares the word database and lists the categories; choosing one opens
 * Instructions with its index.
 */
public class Main extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		pripravi();
		ListView seznam = (ListView) findViewById(R.id.kategorije);
		seznam.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.kategorije)));
		seznam.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Main.this, Instructions.class);
				// The list position doubles as the database category number, so row 2 matches the
				// words stored from the asset's third line.
				intent.putExtra("kategorija1", position);
				startActivity(intent);

			}
		});
	}

	/**
	 * Creates the table vprasanja that Game reads and, while it is empty, fills it from the asset
	 * besede.txt: line n holds the words of category n, separated by ";", each stored with used = 1.
	 */
	void pripravi() {
		SQLiteDatabase db = openOrCreateDatabase("baza.db", MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS vprasanja (id INTEGER PRIMARY KEY, text TEXT, kategorija INTEGER, used INTEGER)");
		// The fill runs only on an empty table, so later launches add no duplicate rows and leave
		// earlier used flags alone.
		if (DatabaseUtils.queryNumEntries(db, "vprasanja") == 0) {
			try {
				BufferedReader besede = new BufferedReader(new InputStreamReader(getAssets().open("besede.txt"), "UTF-8"));
				String vrstica;
				// The counter advances once per line, including empty ones, so the first line
				// becomes category 0 and the third becomes category 2.
				for (int kategorija = 0; (vrstica = besede.readLine()) != null; kategorija++) {
					// A trailing ";" adds no empty word, because String.split drops trailing empty
					// strings.
					for (String beseda : vrstica.split(";")) {
						db.execSQL("INSERT INTO vprasanja (text, kategorija, used) VALUES (?, ?, 1)",
								new Object[] { beseda, kategorija });
					}
				}
				besede.close();
			} catch (IOException e) {
				// A missing or unreadable asset is rethrown unchecked, so onCreate fails instead
				// of showing categories with no words behind them.
				throw new RuntimeException(e);
			}
		}
		db.close();
	}
}
