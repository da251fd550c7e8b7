/*
 * Takes the position extras a reader sends, writes them to the private preference file at once,
 * shows the pause mark, and on Back hands the same values on to the home screen. The extras run
 * var1 to var8, var10 and var12, and each is paired with the key of the same number; a missing
 * extra becomes 0 and is stored as 0.
 */
package com.mirafen.ramayana;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * Pause screen that a reader's विराम button opens. The reader has already taken one off its page,
 * so the positions are stored as they arrive, under the keys MainActivity reads.
 */
public class Conclude extends ActionBarActivity {
	/**
	 * Kept as fields because onBackPressed sends these same values on; each holds 0 when its extra
	 * was absent.
	 */
	Integer PageNo1, PageNo2, PageNo3, PageNo4, PageNo5, PageNo6, PageNo7, AmritPaan, MusicOn, Chapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conclude);
		Intent intent = getIntent();
		PageNo1 = intent.getIntExtra("var1", 0);
		PageNo2 = intent.getIntExtra("var2", 0);
		PageNo3 = intent.getIntExtra("var3", 0);
		PageNo4 = intent.getIntExtra("var4", 0);
		PageNo5 = intent.getIntExtra("var5", 0);
		PageNo6 = intent.getIntExtra("var6", 0);
		PageNo7 = intent.getIntExtra("var7", 0);
		AmritPaan = intent.getIntExtra("var8", 0);
		MusicOn = intent.getIntExtra("var10", 0);
		Chapter = intent.getIntExtra("var12", 0);

		SharedPreferences prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Key names are case-sensitive: the first is key1 in lower case and the rest begin with a
		// capital K, so any other spelling reads a different entry.
		editor.putInt("key1", PageNo1);
		editor.putInt("Key2", PageNo2);
		editor.putInt("Key3", PageNo3);
		editor.putInt("Key4", PageNo4);
		editor.putInt("Key5", PageNo5);
		editor.putInt("Key6", PageNo6);
		editor.putInt("Key7", PageNo7);
		editor.putInt("Key8", AmritPaan);
		editor.putInt("Key10", MusicOn);
		editor.putInt("Key12", Chapter);
		// commit writes the values before it returns, unlike apply.
		editor.commit();

		TextView textView = (TextView) findViewById(R.id.textView1);
		textView.setText("॥विराम॥");
		textView.setTextSize(50);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP brings a home screen already in the task to the front and drops the screens
		// above it; finish then removes this pause screen as well.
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
}
