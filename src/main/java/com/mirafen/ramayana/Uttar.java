package com.mirafen.ramayana;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Uttar extends ActionBarActivity {

    Integer PageNo1, PageNo2, PageNo3, PageNo4, PageNo5, PageNo6, PageNo7, AmritPaan, MusicOn, Chapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.uttar, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.action_settings:
                String shareText = "\u0936\u094d\u0930\u0940\u0930\u093e\u092e\u091a\u0930\u093f\u0924\u092e\u093e\u0928\u0938 (\u092a\u094d\u0930\u092d\u0941-\u0938\u094d\u0924\u0941\u0924\u093f \u0915\u0947 \u0938\u094c\u091c\u0928\u094d\u092f \u0938\u0947)\u0964\n\n\u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 http://market.android.com/search?q=pname:com.mirafen.ramayana";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));

                break;
            case android.R.id.home:
                Intent myIntent9 = new Intent(Uttar.this, BackMusic.class);
                stopService(myIntent9);
                Intent intent1 = new Intent(Uttar.this, MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
                break;
            default:
                // Items not handled here get the default handling.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        // The music service is stopped before this screen is left.
        Intent myIntent9 = new Intent(this, BackMusic.class);
        stopService(myIntent9);
        SharedPreferences pref = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Every field written here must be non-null: putInt unboxes it, and a null throws
        // NullPointerException.
        editor.putInt("key1", PageNo1 );
        editor.putInt("Key2", PageNo2);
        editor.putInt("Key3", PageNo3);
        editor.putInt("Key4", PageNo4 );
        editor.putInt("Key5",PageNo5 );
        editor.putInt("Key6",PageNo6 );
        // Stored one lower than PageNo7, while var7 below carries it unchanged; with PageNo7 at
        // 12, Key7 gets 11 and var7 gets 12.
        editor.putInt("Key7", PageNo7 - 1);
        editor.putInt("Key8", AmritPaan );
        editor.putInt("Key10",MusicOn );
        editor.putInt("Key12",Chapter );


        // commit writes synchronously, so the values are saved before MainActivity starts.
        editor.commit();
        Intent intent1 = new Intent(this, MainActivity.class);
        // Reuses a running MainActivity and finishes the activities above it instead of stacking
        // another copy.
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("var1", PageNo1 );
        intent1.putExtra("var2", PageNo2 );
        intent1.putExtra("var3", PageNo3);
        intent1.putExtra("var4", PageNo4);
        intent1.putExtra("var5", PageNo5);
        intent1.putExtra("var6", PageNo6);
        intent1.putExtra("var7", PageNo7 );
        intent1.putExtra("var8", AmritPaan);
        intent1.putExtra("var10",MusicOn);
        intent1.putExtra("var12", Chapter);
        startActivity(intent1);
        finish();

    }

    private CharSequence mText;
    private int mIndex;
    private long mDelay = 500;

    private Handler mHandler = new Handler();

    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;

        ((TextView)findViewById(R.id.textView1)).setText("");
        // Clears any pending characterAdder so a repeated call restarts the text instead of
        // running two adders at once.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    /**
     * Milliseconds; applies only to posts made after this call.
     */
    public void setCharacterDelay(long m) {
        mDelay = m;
    }

}
