package com.mirafen.ramayana;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Ayodhya extends ActionBarActivity {

	Integer PageNo1,PageNo2,PageNo3,PageNo4,PageNo5,PageNo6,PageNo7,AmritPaan,MusicOn,Chapter;
	/**
	 * Delay in milliseconds; 500 waits half a second before the first step.
	 */
	private long mDelay = 500;
	// Character counter.
	private int mIndex;
	// Reference to the text that needs to be animated.
	private CharSequence mText;
	// Handler object to add and remove the runnable that animates the text.
	private Handler mHandler = new Handler();

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ayodhya, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		// Back button
		case android.R.id.home:
			Intent backintent = new Intent(Ayodhya.this, BackMusic.class );
			stopService(backintent);
			Intent bkintent = new Intent(this, MainActivity.class);
			bkintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(bkintent);
			finish();
			break;
			// Settings item
		case R.id.action_settings:
			String sendSMSText = "\u0936\u094d\u0930\u0940\u0930\u093e\u092e\u091a\u0930\u093f\u0924\u092e\u093e\u0928\u0938 (\u092a\u094d\u0930\u092d\u0941-\u0938\u094d\u0924\u0941\u0924\u093f \u0915\u0947 \u0938\u094c\u091c\u0928\u094d\u092f \u0938\u0947)\u0964\n\n\u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 http://market.android.com/search?q=pname:com.mirafen.ramayana";
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, sendSMSText);
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	@Override
	public void onBackPressed() {
		// Code to manage the Background music.
		Intent backintent = new Intent(Ayodhya.this, BackMusic.class );
		// Music is stopped on both exit paths, the menu home item and back.
		stopService(backintent);

		SharedPreferences settings = getSharedPreferences("myPrefsKey",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// These Integer fields are unboxed here, so any field still null throws
		// NullPointerException; all of them must be set before back is pressed.
		editor.putInt("key1", PageNo1);
		// Key2 is saved one lower than the var2 extra sent below; keep the two in step when
		// changing either.
		editor.putInt("Key2", PageNo2 - 1);
		editor.putInt("Key3", PageNo3);
		editor.putInt("Key4", PageNo4);
		editor.putInt("Key5", PageNo5);
		editor.putInt("Key6", PageNo6);
		editor.putInt("Key7", PageNo7);
		editor.putInt("Key8", AmritPaan);
		editor.putInt("Key10", MusicOn); // MusicOn
		editor.putInt("Key12", Chapter);
		// commit writes synchronously, so the values are stored before MainActivity starts and can
		// read them.
		editor.commit();

		Intent homeintent = new Intent(Ayodhya.this, MainActivity.class);
		// CLEAR_TOP finishes any activities above an existing MainActivity instead of stacking
		// another copy on top.
		homeintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		homeintent.putExtra("var1", PageNo1);
		homeintent.putExtra("var2", PageNo2);
		homeintent.putExtra("var3", PageNo3);
		homeintent.putExtra("var4", PageNo4);
		homeintent.putExtra("var5", PageNo5);
		homeintent.putExtra("var6", PageNo6);
		homeintent.putExtra("var7", PageNo7);
		homeintent.putExtra("var8", AmritPaan);
		homeintent.putExtra("var10", MusicOn);
		homeintent.putExtra("var12", Chapter);

		startActivity(homeintent);

		finish();
	}

	public void animateText(CharSequence text) {
		mText = text;
		mIndex = 0;
		// Clears text in the text view before display.
		((TextView) findViewById(R.id.textView1)).setText("");
		// Cancels any pending animation step.
		mHandler.removeCallbacks(characterAdder);
		// Schedules the first animation step after mDelay.
		mHandler.postDelayed(characterAdder, mDelay);
	}

	public void setCharacterDelay(long m) {
		// A step already posted keeps the delay it was posted with.
		mDelay = m;
	}
}
