/*
 * An activity that takes reading positions and settings from its launching intent and holds them
 * unchanged while open. On Back it stops the BackMusic service, saves the values to shared
 * preferences and returns them to MainActivity as extras. The Up button and the settings item
 * cover leaving without saving and sharing a text. animateText and the characterAdder runnable
 * reveal text in textView1 step by step through one Handler.
 */
package com.mirafen.ramayana;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Uttar2 extends ActionBarActivity {
	Integer PageNo1, PageNo2,  PageNo3,  PageNo4,  PageNo5,  PageNo6,  PageNo7, AmritPaan, MusicOn, Chapter;
	private long mDelay = 500; //Text View Delay in Milliseconds
	private int mIndex; //Character index of textView we are currently on for animation purposes
	private CharSequence mText; //Text we are currently animating
	private Handler mHandler = new Handler();
	/**
	 * Shows the first mIndex characters, then advances. It reposts while mIndex <= length, so the
	 * full text is the last frame. For "ab" the frames are "", "a" and "ab", and it stops once
	 * mIndex reaches 3. mText must be set by animateText before this runs.
	 */
	private Runnable characterAdder = new Runnable() {

		@Override
		public void run() {
			final TextView textView = (TextView) findViewById(R.id.textView1);
			textView.setText(mText.subSequence(0, mIndex++));
			textView.setTextSize(36);
			if (mIndex <= mText.length()) {
				mHandler.postDelayed(characterAdder, mDelay);
			}
		}
	};



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The positions and settings handed over by the caller, which Back saves and hands on.
		Intent extras = getIntent();
		// Any missing extra defaults to 0, so a bare launch still has every field set.
		PageNo1 = extras.getIntExtra("var1", 0);
		PageNo2 = extras.getIntExtra("var2", 0);
		PageNo3 = extras.getIntExtra("var3", 0);
		PageNo4 = extras.getIntExtra("var4", 0);
		PageNo5 = extras.getIntExtra("var5", 0);
		PageNo6 = extras.getIntExtra("var6", 0);
		PageNo7 = extras.getIntExtra("var7", 0);
		AmritPaan = extras.getIntExtra("var8", 0);
		MusicOn = extras.getIntExtra("var10", 0);
		Chapter = extras.getIntExtra("var12", 0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.uttar2, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Up stops the music and returns to MainActivity without saving or passing the positions.
		// CLEAR_TOP reuses an existing MainActivity instance if one is on the stack.
		case android.R.id.home:
			Intent intent = new Intent(this,BackMusic.class);
			stopService(intent);
			Intent intent1 = new Intent(Uttar2.this, MainActivity.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(intent1);
			finish();
			return true;
		// The settings item opens a share chooser titled with the app name.
		case R.id.action_settings:
			String text = "श्रीरामचरितमानस (प्रभु-स्तुति के सौजन्य से)।"+"\n\n"+"डाउनलोड करें "+"http://market.android.com/search?q=pname:com.mirafen.ramayana";
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, text);
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this,BackMusic.class);
		stopService(intent);
		SharedPreferences txtprefs = getSharedPreferences(
				"myPrefsKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor txteditor = txtprefs.edit();
		txteditor.putInt("key1", PageNo1);
		txteditor.putInt("Key2", PageNo2);
		txteditor.putInt("Key3", PageNo3);
		txteditor.putInt("Key4", PageNo4);
		txteditor.putInt("Key5", PageNo5);
		txteditor.putInt("Key6", PageNo6);
		// Stores one less than the page passed on in var7. For PageNo7 = 5 it saves 4 and sends 5.
		txteditor.putInt("Key7", PageNo7-1);
		txteditor.putInt("Key8", AmritPaan);
		txteditor.putInt("Key10", MusicOn);
		txteditor.putInt("Key12", Chapter);

		// commit writes synchronously, so the values are stored before MainActivity is started
		// below.
		txteditor.commit();
		Intent intent1 = new Intent(Uttar2.this, MainActivity.class);
		intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent1.putExtra("var1", PageNo1);
		intent1.putExtra("var2", PageNo2);
		intent1.putExtra("var3", PageNo3);
		intent1.putExtra("var4", PageNo4);
		intent1.putExtra("var5", PageNo5);
		intent1.putExtra("var6", PageNo6);
		intent1.putExtra("var7", PageNo7);
		intent1.putExtra("var8", AmritPaan);
		intent1.putExtra("var10", MusicOn);
		intent1.putExtra("var12", Chapter);
		startActivity(intent1);
		finish();
	}

	/**
	 * Animates a character at a time
	 * @param text
	 *            The text to show in the text view
	 */
	public void animateText(CharSequence text) {
		mText = text;
		mIndex = 0;
		((TextView) findViewById(R.id.textView1)).setText("");
		// Cancels any pending step, so a new call restarts rather than interleaving with an older
		// animation.
		mHandler.removeCallbacks(characterAdder);
		mHandler.postDelayed(characterAdder, mDelay);
	}

	/**
	 * Sets the time lapse for character animation
	 * 
	 * @param millis
	 *            The delay in milliseconds
	 */
	public void setCharacterDelay(long millis) {
		// Also applies to the next step of an animation already running, since each step reads
		// mDelay when it reposts.
		mDelay = millis;
	}


}
