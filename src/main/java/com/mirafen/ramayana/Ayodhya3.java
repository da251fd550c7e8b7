/*
 * Shows one reading screen, whose text can be revealed one character at a time, and returns to
 * MainActivity carrying the reading state it was started with. onCreate copies ten integer extras
 * into the Integer fields. Back stops the BackMusic service, saves those fields to the
 * "myPrefsKey" preferences, and passes them on as extras. The action-bar home button also stops
 * the music and returns, but saves nothing. animateText starts a chain of delayed posts of
 * characterAdder on the shared handler.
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

public class Ayodhya3 extends ActionBarActivity {
    /**
     * Milliseconds between characters. characterAdder reads it on every repost, so
     * setCharacterDelay also changes the speed of an animation already under way.
     */
    private long mDelay = 500;
    private int mIndex;
    private CharSequence mText;
    /**
     * Created while the activity's fields are initialised on the main thread, so posted runnables
     * run there and may update views.
     */
    private Handler mHandler = new Handler();
    private Runnable characterAdder = new Runnable() {

        @Override
        public void run() {
            final TextView textView = (TextView) findViewById(R.id.textView1);
            // Shows the first mIndex characters, then advances. For "abc" the runs show "", "a",
            // "ab" and "abc", leaving mIndex at 4.
            textView.setText(mText.subSequence(0, mIndex++));
            textView.setTextSize(36);
            // Reposts until the full text has been shown. After "abc", mIndex is 4, 4 <= 3 fails,
            // and the chain ends.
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
        // Each missing extra defaults to 0, so the fields are never null when Back unboxes them.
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
        getMenuInflater().inflate(R.menu.ayodhya3, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Share a download link for the app
            String shareBody = "श्रीरामचरितमानस (प्रभु-स्तुति के सौजन्य से)।\n\n"+
                    "डाउनलोड करें "+
                    "http://market.android.com/search?q=pname:com.mirafen.ramayana";
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
            return true;
        }
        // Up navigation stops the music and clears the stack back to MainActivity without writing
        // preferences or passing extras.
        if (id == android.R.id.home) {
            Intent svc = new Intent(this, BackMusic.class);
            stopService(svc);
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    Integer PageNo1;
    Integer PageNo2;
    Integer PageNo3;
    Integer PageNo4;
    Integer PageNo5;
    Integer PageNo6;
    Integer PageNo7;
    Integer AmritPaan;
    Integer MusicOn;
    Integer Chapter;

    @Override
    public void onBackPressed() {
        Intent serv = new Intent(this, BackMusic.class);
        stopService(serv);

        // Save the current state, then return to the main screen
        SharedPreferences myPrefs = this.getSharedPreferences("myPrefsKey",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key1", PageNo1);
        // Saves one less than PageNo2, while the var2 extra below passes PageNo2 unchanged. For
        // example, 5 is stored as 4 but sent as 5. The key names keep their capitalisation as
        // written.
        editor.putInt("Key2", PageNo2-1);
        editor.putInt("Key3", PageNo3);
        editor.putInt("Key4", PageNo4);
        editor.putInt("Key5", PageNo5);
        editor.putInt("Key6", PageNo6);
        editor.putInt("Key7", PageNo7);
        editor.putInt("Key8", AmritPaan);
        editor.putInt("Key10", MusicOn);
        editor.putInt("Key12", Chapter);
        // commit writes synchronously, so the values are on disk before MainActivity is started.
        editor.commit();

        Intent i = new Intent(this, MainActivity.class);
        // Reuses an existing MainActivity in the task and removes the activities above it, instead
        // of stacking a new one.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Pass the state on to the main screen
        i.putExtra("var1", PageNo1 );
        i.putExtra("var2", PageNo2 );
        i.putExtra("var3", PageNo3 );
        i.putExtra("var4", PageNo4 );
        i.putExtra("var5", PageNo5 );
        i.putExtra("var6", PageNo6 );
        i.putExtra("var7", PageNo7);
        i.putExtra("var8", AmritPaan );
        i.putExtra("var10",MusicOn );
        i.putExtra("var12",Chapter );

        startActivity(i);
        finish();

    }

    /**
     * Animate a string of text.
     * @param text CharSequence of text to be animated
     */
    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;

        ((TextView)findViewById(R.id.textView1)).setText("");
        // Drops any pending step so that a restart does not leave two chains advancing the same
        // index.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    /**
     * Set the delay between characters
     * @param millis Number of milliseconds to pause between characters.
     */
    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }

}
