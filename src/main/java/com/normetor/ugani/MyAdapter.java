package com.normetor.ugani;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Colours each row by the code at the same index in barva3, so barva3 must be at least as long as
 * the list.
 */
public class MyAdapter extends ArrayAdapter<String>{
	int[] barva3;
	ColorStateList privzeta;
	public MyAdapter(Context context, int resource,
			List<String> objects, int[] barva2) {
		super(context, resource, objects);
		barva3 = barva2;
		
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		   View view = super.getView(position, convertView, parent);
		   // The row resource must contain android.R.id.text1. Codes other than 1–3 get the colour
		   // of a new row, also in a reused one.
		   TextView textView=(TextView) view.findViewById(android.R.id.text1);
		   if (convertView == null) privzeta = textView.getTextColors();
		   	
		   // 1 = passed, 2 = correct, 3 = unanswered when time ran out
		   if(barva3[position]==1){
		      textView.setTextColor(Color.parseColor("#FFC400"));
		   } else if(barva3[position]==2){
			      textView.setTextColor(Color.parseColor("#00E676"));
		   } else if(barva3[position]==3){
			      textView.setTextColor(Color.parseColor("#80deea"));
		   } else {
			      textView.setTextColor(privzeta);
		   }

		   return view;
		}
	}
