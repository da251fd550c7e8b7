/*
 * An activity that takes reading positions and settings from its launching intent and returns them
 * to MainActivity when the user leaves. Back stops the BackMusic service, saves the values to
 * SharedPreferences and passes them to MainActivity in extras, while the Up button only stops the
 * music and returns. It can also type text into textView1 one character at a time: animateText
 * resets the shared index and starts a Handler chain, and the Runnable reposts itself until the
 * whole text is shown.
 */
package com.mirafen.ramayana;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Lanka2 extends ActionBarActivity {

	private long mDelay  = 500; //Delay in milliseconds before adding a new character to the text.
	private CharSequence mText;
	private int mIndex;
	private Handler mHandler = new Handler();
	/**
	 * Each run shows the first mIndex characters, then advances. For "abc", the runs show "", "a",
	 * "ab" and "abc", and the chain stops once mIndex reaches 4. That takes four runs, about 2000
	 * ms at the default delay.
	 */
	private Runnable characterAdder = new Runnable() {

		@Override
		public void run() {
			final TextView textView = (TextView) findViewById(R.id.textView1);
			textView.setText(mText.subSequence(0, mIndex++));
			textView.setTextSize(36);
			if (mIndex <= mText.length()) {
				// mDelay is read on every repost, so setCharacterDelay affects the next character
				// of a running animation.
				mHandler.postDelayed(characterAdder, mDelay);
			}
		}
	};

    Integer PageNo1;
    Integer PageNo2;
    Integer PageNo3;
    Integer PageNo4;
    Integer PageNo5;
    Integer PageNo6;
    Integer PageNo7;
    Integer Chapter;
    Integer AmritPaan;
    Integer MusicOn;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The positions and settings handed over by the caller, which Back saves and hands on.
		Intent extras = getIntent();
		// A missing extra becomes 0, so every field is non-null before Back unboxes it.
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
		getMenuInflater().inflate(R.menu.lanka2, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		switch (item.getItemId()) {
		    // Up returns to the existing MainActivity without extras or saving anything.
		    case android.R.id.home:
			Intent svc = new Intent(this, BackMusic.class);
			stopService(svc);
			Intent intent=new Intent(Lanka2.this,MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
							
		// Despite its id, this item shares a plain-text download message through a chooser.
		case R.id.action_settings:
			String shareBody = "श्रीरामचरितमानस (प्रभु-स्तुति के सौजन्य से)।\n\n"+"डाउनलोड करें "+ "http://market.android.com/search?q=pname:com.mirafen.ramayana";
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			sharingIntent.setType("text/plain");
			startActivity(Intent.createChooser(sharingIntent, getResources().getText(R.string.app_name)));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
// Backbutton pressed
	public void onBackPressed() {	

		Intent svc = new Intent(this, BackMusic.class);
		stopService(svc);	

		SharedPreferences pref = getSharedPreferences("myPrefsKey", MODE_PRIVATE); //Store preferences
		SharedPreferences.Editor MyEditor = pref.edit();
		// Keys are matched exactly, and this one is lowercase unlike the rest, so readers must use
		// the same spelling.
		MyEditor.putInt("key1",PageNo1);
		MyEditor.putInt("Key2",PageNo2);
		MyEditor.putInt("Key3",PageNo3);
		MyEditor.putInt("Key4",PageNo4);
		MyEditor.putInt("Key5",PageNo5);
		// Stores one less than the sixth position, while the intent below passes it unchanged.
		MyEditor.putInt("Key6",PageNo6-1);
		MyEditor.putInt("Key7",PageNo7);
		MyEditor.putInt("Key8",AmritPaan);
		MyEditor.putInt("Key10",MusicOn);
		MyEditor.putInt("Key12",Chapter);
		// commit writes synchronously before MainActivity starts, so it can read the saved values.
		MyEditor.commit();

		Intent intent=new Intent(Lanka2.this,MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("var1", PageNo1); 	
		intent.putExtra("var2", PageNo2); 	
		intent.putExtra("var3", PageNo3); 	
		intent.putExtra("var4", PageNo4); 	
		intent.putExtra("var5", PageNo5); 	
		intent.putExtra("var6", PageNo6); 	
		intent.putExtra("var7", PageNo7); 
		intent.putExtra("var8", AmritPaan); 
		intent.putExtra("var10", MusicOn); 
		intent.putExtra("var12", Chapter); 
		startActivity(intent);
		finish();						
	}
	public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;

        ((TextView)findViewById(R.id.textView1)).setText("");
        // Cancels any chain already queued, so a restart does not run two chains that share
        // mIndex.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

	public void setCharacterDelay(long millis) {
        mDelay = millis;
    }
}
