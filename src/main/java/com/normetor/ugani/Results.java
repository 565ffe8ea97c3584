/*
 * Builds the results screen entirely from the launching intent: the score line, and a list that
 * pairs each word with the colour code at the same index.
 */
package com.normetor.ugani;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The end of a round: the score and the words in the order shown, coloured by how each ended.
 */
public class Results extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_results);
		Intent intent = getIntent();
		TextView rezultat = (TextView) findViewById(R.id.rezultat);
		// A missing count shows as 0.
		rezultat.setText("Pravilno: " + intent.getIntExtra("prav2", 0) + " od "
				+ intent.getIntExtra("naro2", 0));
		ListView seznam = (ListView) findViewById(R.id.seznam);
		// The "key" and "barva" arrays are parallel. Both must be present, because Arrays.asList
		// cannot wrap a missing array.
		seznam.setAdapter(new MyAdapter(this, android.R.layout.simple_list_item_1,
				Arrays.asList(intent.getStringArrayExtra("key")), intent.getIntArrayExtra("barva")));
	}
}
