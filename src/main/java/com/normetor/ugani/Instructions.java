/*
 * Shows the instruction screen for one category before a round. It reads the category number from
 * the kategorija1 extra, sets a custom asset font on one text view and fills a second view with
 * the instruction text for that number. The forward button passes the same number on to PreTimer
 * as kategorija2. Numbers 0 to 27 each have their own text; any other number leaves the
 * instruction view with its layout text.
 */
package com.normetor.ugani;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Holds no state beyond the instruction view reference; the category number lives only in
 * onCreate's local variable and the click listener that captures it.
 */
public class Instructions extends Activity {
	/**
	 * The field is static, so it keeps the latest instruction view, and every branch below looks
	 * that view up again before it sets the text.
	 */
	static TextView navodila;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instructions);
		ImageButton naprej = (ImageButton) findViewById(R.id.imageButton3);
		// The number defaults to 0 when the extra is missing, so a launch without it shows the
		// first category's instructions and forwards 0.
		final int kategorija2 = getIntent().getIntExtra("kategorija1", 0);
		// The listener captures the final local, so the number forwarded is the one read when the
		// screen was created.
		naprej.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The extra name changes from kategorija1 to kategorija2 at this step, so the next
				// screen must read it under the new key.
				Intent intent = new Intent( Instructions.this, PreTimer.class);
				intent.putExtra("kategorija2", kategorija2);
				startActivity(intent);

			}
		});
		// The font is loaded from the app's assets by file name, so this file must be present in
		// assets or the typeface cannot be created.
		String fontPath = "AdventureRR.otf";
		TextView ourText2 = (TextView) findViewById(R.id.textView2);
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		ourText2.setTypeface(tf);
		
		// Each category number gets its own branch, and the branches differ only in text. Every
		// text joins a task sentence, a blank line with a heading for a harder variant, one harder
		// rule and a closing line. That closing line is the same in all 28 branches: tilt up to
		// pass and down for correct. It matches Game, where a z reading above 8 opens Pass and one
		// below -8 opens Correct.
		if(kategorija2 == 0){
			// Category 0 is also the default case for a missing extra, so its text is what shows
			// when no number was passed in.
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Čas za pantomimo! Poskušaj odigrati aktivnost na kartah. Brez govorjenja!" +
					"\n\nZa večji izziv:" +
					"\nPoskušaj brez zvočnih efektov." +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 1){
			// Every branch does the same view lookup before setting its text, so a change to the
			// target view id has to be made in all of them.
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Od Ferrarija do Zastave, naj soigralec ugotovi za katero avtomobilsko znamko gre, brez da jo omenite!" +
					"\n\nZa večji izziv:" +
					"\nPoskušaj dati namige brez omenjanja avtomobilskih modelov!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 2){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("7 kontinentov in več kot 200 držav! Naj tekmovalec ugotovi katera je na karti!" +
					"\n\nZa večji izziv:" +
					"\nNe povej na katerem kontinentu je država!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 3){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Le kdo ne mara filmov? Opiši film na karti!" +
					"\n\nZa večji izziv:" +
					"\nNe povej glavnih igralcev!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 4){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("La la la! Zapoj ali zamrmraj sladbo!" +
					"\n\nZa večji izziv:" +
					"\nNe povej izvajalca!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 5){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Vsaka država ima svoje glavno mesto, le katero je na karti? Naštej znamenitosti!" +
					"\n\nZa večji izziv:" +
					"\nNe povej državo v kateri se nahaja mesto!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 6){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Si lačen? Če ne, pa boš postal po tej igri! Povej soigralcu iz katerih stvari je hrana na karti!" +
					"\n\nZa večji izziv:" +
					"\nOpiši samo izgled in okus!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 7){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Brez igralcev ne bi bilo filmov! Naštej filme v katerih je igralec na karti igral!" +
					"\n\nZa večji izziv:" +
					"\nGa opiši!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 8){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Mala malica za igralce računalniški igric! Opiši igro!" +
					"\n\nZa večji izziv:" +
					"\nNaštej glavne akterje igre!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 9){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Čas za imitiranje! Glasovno imitiraj osebo na karti!" +
					"\n\nZa večji izziv:" +
					"\nDvomim, da je kaj težje od imitacije!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 10){
			// The closing tilt line is repeated word for word in every branch, so changing the
			// tilt directions in Game means editing all 28 texts.
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Skoraj vsakdo igra na kakšen inštrument. Opiši ga!" +
					"\n\nZa večji izziv:" +
					"\nOponašaj zvok!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 11){
			navodila = (TextView)findViewById(R.id.textView6);
			// Categories 11 and 12 share the same task wording and harder rule, and differ only in
			// their opening word.
			navodila.setText("Košarka! Opiši pojem oz. osebo na karti!" +
					"\n\nZa večji izziv:" +
					"\nDaj samo en namig!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 12){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Nogomet! Opiši pojem oz. osebo na karti!" +
					"\n\nZa večji izziv:" +
					"\nDaj samo en namig!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 13){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Posluh nima vsak, a vsak pevec ga ima! Naštej skladbe pevca!" +
					"\n\nZa večji izziv:" +
					"\nZapoj oz. zamrmraj njegovo pesem!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 14){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Mizar? Učitelj? Trgovec? Opiši njihove naloge!" +
					"\n\nZa večji izziv:" +
					"\nPokaži njihove naloge (pantomima)!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 15){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Vodje naših držav opravljajo pomembne naloge! Opiši jih!" +
					"\n\nZa večji izziv:" +
					"\nPoskušaj, da ne omeniš iz katere države so!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 16){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Vsakodnevno jih uporabljamo! Povej njihov namen!" +
					"\n\nZa večji izziv:" +
					"\nPoskušaj, da jih ne pokažeš v sobi!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 17){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Otroci se vsako jutro zbudijo z njimi! Opiši risanko!" +
					"\n\nZa večji izziv:" +
					"\nNaštej glavne akterje!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 18){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Nogomet? Košarka? Hokej? Opiši šport!" +
					"\n\nZa večji izziv:" +
					"\nNaštej znane športnike iz te panoge!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 19){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("V vsakem je malo športnika! Opiši ga!" +
					"\n\nZa večji izziv:" +
					"\nPoskušaj, da ne omeniš športa v katerem je dejaven!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 20){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("TV serije! Opiši serijo na karti!" +
					"\n\nZa večji izziv:" +
					"\nNaštej glavne igralce!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 21){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Ne poštne! Blagovne znamke! Naštej njihove izdelke!" +
					"\n\nZa večji izziv:" +
					"\nOpiši njihove izdelke!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 22){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Hov Hov! Opiši žival!" +
					"\n\nZa večji izziv:" +
					"\nOponašaj njeno oglašanje!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 23){
			navodila = (TextView)findViewById(R.id.textView6);
			// Categories 23 and 24 use the same task and harder rule as categories 7 and 13, with
			// new opening sentences.
			navodila.setText("Sedaj so na vrsti slovenski igralci! Naštej filme v katerih je igralec na karti igral!" +
					"\n\nZa večji izziv:" +
					"\nGa opiši!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 24){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Naši domači pevci! Naštej skladbe pevca!" +
					"\n\nZa večji izziv:" +
					"\nZapoj oz. zamrmraj njegovo pesem!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} else if(kategorija2 == 25){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Vodijo našo Slovenijo! Opiši jih!" +
					"\n\nZa večji izziv:" +
					"\nPoskušaj, da ne omeniš iz katere stranke so!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			}  else if(kategorija2 == 26){
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Naš slovenski ponos! Opiši ga!" +
					"\n\nZa večji izziv:" +
					"\nPoskušaj, da ne omeniš športa v katerem je dejaven!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			}  else if(kategorija2 == 27){
			// Category 27 is the last branch; a number above 27 matches no branch and sets no
			// instruction text.
			navodila = (TextView)findViewById(R.id.textView6);
			navodila.setText("Glavne osebe zemljske zgodovine! Opiši ga!" +
					"\n\nZa večji izziv:" +
					"\nCitiraj ga!" +
					"\n\nNagni telefon GOR za preskoči, DOL za pravilno.");
			} 
	}
	/**
	 * Inflates the menu resource for this screen and returns true so the menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_instructions, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed here with no action, and any other item goes to the
		// default Activity handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
