/*
 * Shows a page of story text one character at a time and carries the reader's saved positions and
 * settings between screens. onCreate takes ten integers from the launching intent. Back stops the
 * BackMusic service, writes those integers to shared preferences, and reopens MainActivity with
 * the same values as extras. The menu's settings item shares a fixed text, and its home item stops
 * the music and returns to MainActivity without saving anything. animateText starts a Handler loop
 * that reveals the text, and setCharacterDelay sets the pause between characters.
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

public class Ayodhya2 extends ActionBarActivity  {

    Integer MusicOn;
    Integer	Chapter;
    Integer PageNo1;
    Integer PageNo2;
    Integer PageNo3;
    Integer PageNo4;
    Integer PageNo5;
    Integer PageNo6;
    Integer PageNo7;
    Integer AmritPaan;
    private CharSequence	mText;
    private int 			mIndex;
    private long 			mDelay = 500;
    private Handler 		mHandler = new Handler(); //for displaying the text of story one by one
    /**
     * Each run shows the first mIndex characters and then advances mIndex, reposting itself while
     * mIndex <= length. For "abc" the runs show "", "a", "ab" and "abc", then stop.
     */
    private Runnable characterAdder = new Runnable() {

        @Override
        public void run() {
            final TextView textView = (TextView) findViewById(R.id.textView1);
            textView.setText(mText.subSequence(0, mIndex++));
            // setTextSize with a bare float uses scaled pixels, and it is set again on every tick.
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
        // Any extra the caller did not send reads as 0.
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
        getMenuInflater().inflate(R.menu.ayodhya2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int Id = item.getItemId();
        if (Id == R.id.action_settings) {
			String shareBody = "\u0936\u094d\u0930\u0940\u0930\u093e\u092e\u091a\u0930\u093f\u0924\u092e\u093e\u0928\u0938 (\u092a\u094d\u0930\u092d\u0941-\u0938\u094d\u0924\u0941\u0924\u093f \u0915\u0947 \u0938\u094c\u091c\u0928\u094d\u092f \u0938\u0947)\u0964\n\n\u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 http://market.android.com/search?q=pname:com.mirafen.ramayana";
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			sendIntent.setType("text/plain");
			// The chooser's title is the app name, so the user picks which app receives the text.
			startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
			return true;
        }
		else if (Id == android.R.id.home) {
			// This path stops the music like Back does, but it saves no preferences and passes no
			// extras.
			Intent intent = new Intent(this, BackMusic.class);
			stopService(intent);
			Intent i = new Intent(Ayodhya2.this, MainActivity.class);
			// CLEAR_TOP finishes any activities above an existing MainActivity in the task and
			// does not stack a new one on top.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
    }

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, BackMusic.class);
		stopService(intent);
		SharedPreferences pref = getSharedPreferences("myPrefsKey",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("key1", PageNo1);
		// Only this position is stored one lower than it was received, while the extra below
		// passes it unchanged: 5 is saved as 4 but sent as 5. Key case differs ("key1" against
		// "Key2"), so readers must match it exactly.
		editor.putInt("Key2", PageNo2 - 1);
		editor.putInt("Key3", PageNo3);
		editor.putInt("Key4", PageNo4);
		editor.putInt("Key5", PageNo5);
		editor.putInt("Key6", PageNo6);
		editor.putInt("Key7", PageNo7);
		editor.putInt("Key8", AmritPaan);
		editor.putInt("Key10", MusicOn);
		editor.putInt("Key12", Chapter);
		// commit writes synchronously, so the values are stored before MainActivity starts.
		editor.commit();
		Intent i = new Intent(Ayodhya2.this, MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("var1", PageNo1);
		i.putExtra("var2", PageNo2);
		i.putExtra("var3", PageNo3);
		i.putExtra("var4", PageNo4);
		i.putExtra("var5", PageNo5);
		i.putExtra("var6", PageNo6);
		i.putExtra("var7", PageNo7);
		i.putExtra("var8", AmritPaan);
		i.putExtra("var10", MusicOn);
		i.putExtra("var12", Chapter);
		startActivity(i);
		finish();
	}

    public void animateText (CharSequence text) {
        mText = text;
        mIndex = 0;
        TextView tv = (TextView) findViewById(R.id.textView1);
		tv.setText("");
        // Pending ticks are removed first so an earlier animation cannot interleave with this one.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);            
    }
    // set the amount of delay before the next character appears
    public void setCharacterDelay (long millis) {
        // The new delay applies from the next scheduled tick, even during a running animation.
        mDelay = millis;            
    }
}
