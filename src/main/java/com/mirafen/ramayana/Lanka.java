package com.mirafen.ramayana;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Lanka extends ActionBarActivity {

	Integer Chapter, PageNo1, PageNo2, PageNo3, PageNo4, PageNo5, PageNo6,
			PageNo7, AmritPaan, MusicOn;
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.lanka, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean val = true;
		switch (item.getItemId()) {
		case R.id.action_settings:
			 String shareBody ="श्रीरामचरितमानस (प्रभु-स्तुति के सौजन्य से)।\n"+"\n"+"डाउनलोड करें http://market.android.com/search?q=pname:com.mirafen.ramayana";
			Intent sendIntent = new Intent();
               sendIntent.setAction(Intent.ACTION_SEND);
               sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	     	     sendIntent.setType("text/plain");
	     	     startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
			break;
		case android.R.id.home:			
			Intent svc = new Intent(this, BackMusic.class);
			stopService(svc);
			
			Intent intent = new Intent(this, MainActivity.class);
			// CLEAR_TOP brings back an existing MainActivity and closes activities above it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		default:
			val = super.onOptionsItemSelected(item);
		}
		return val;

	}
	public void onBackPressed() {
		Intent svc = new Intent(this, BackMusic.class);
		stopService(svc);
		SharedPreferences settings = getSharedPreferences("myPrefsKey",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// These Integer fields are unboxed here, so each must be non-null by now or putInt throws.
		editor.putInt("key1", PageNo1);
		editor.putInt("Key2", PageNo2);
		editor.putInt("Key3", PageNo3);
		editor.putInt("Key4", PageNo4);
		editor.putInt("Key5", PageNo5);
		// Key6 is stored one below the page passed in var6, so a page of 5 saves 4 while the extra
		// carries 5.
		editor.putInt("Key6", PageNo6 - 1);
		editor.putInt("Key7", PageNo7);
		editor.putInt("Key8", AmritPaan);
		editor.putInt("Key10", MusicOn);		
		editor.putInt("Key12", Chapter);		
		// commit writes synchronously, so the values are on disk before MainActivity starts.
		editor.commit();

		Intent intent = new Intent(this, MainActivity.class);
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

	private Handler mHandler = new Handler();
	private long mDelay;
	private CharSequence mText;
	private int mIndex;

	public void animateText(CharSequence text) {
		mText = text;
		mIndex = 0;
		((TextView) findViewById(R.id.textView1)).setText("");
		// Drops any pending characterAdder run so a restarted animation never interleaves with the
		// old one.
		mHandler.removeCallbacks(characterAdder);
		mHandler.postDelayed(characterAdder, mDelay);
	}

	/**
	 * Delay in milliseconds, used by animateText's first post, so set it before calling.
	 */
	public void setCharacterDelay(long l) {
		mDelay = l;
	}

}
