/*
 * Runs the same journey through each later kand's reader with one shared helper. It also checks
 * that the older Ayodhya, Lanka and Uttar readers save key1 at Back and pass their extras on.
 */
package com.mirafen.ramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each kand's reader, opened from its home button on the saved position, which is the last page
 * less one: Next shows the last entry, a second Next stays there, Back stores the page less one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadersTest {

	private void readsFromHome(int button, Class<? extends Activity> kind, String key, int entries, String last) {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		// The kand's key is seeded with entries - 1, music off and Key12 2, so for Ayodhya's 3266
		// the reader opens at 3265.
		prefs.edit().putInt(key, entries - 1).putInt("Key10", 0).putInt("Key12", 2).commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(button).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(kind.getName(), open.getComponent().getClassName());

		// Built from the intent the home screen started, so the extras are exactly what
		// MainActivity sent.
		Activity reader = Robolectric.buildActivity(kind, open).setup().get();
		TextView text = (TextView) reader.findViewById(R.id.textView1);
		// Before any Next, the reader shows text beginning ॥श्री गणेशाय नमः॥, whatever the saved
		// position.
		assertTrue(text.getText().toString().startsWith("॥श्री गणेशाय नमः॥"));
		// Two presses: the first reaches the last entry, and the second must not move past it.
		for (int press = 0; press < 2; press++) {
			reader.findViewById(R.id.button2).performClick();
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			assertEquals("भावार्थः\n" + last, text.getText().toString());
		}

		ActionBarTap.item(reader, R.id.action_settings);
		// The share chooser's inner intent carries text ending in this package's name.
		Intent send = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("pname:com.mirafen.ramayana"));

		reader.onBackPressed();
		// After both presses, Back stores entries - 1 again, the value the reader was opened with.
		assertEquals(entries - 1, prefs.getInt(key, -1));
		assertEquals(MainActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

		// A new reader is built from the same intent, because the first one has already left.
		reader = Robolectric.buildActivity(kind, open).setup().get();
		ActionBarTap.up(reader);
		assertNotNull(shadowOf(reader).getNextStoppedService());
		assertEquals(MainActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ayodhya() {
		// 3266 entries, saved at 3265, ending with B326.
		readsFromHome(R.id.button2, Ayodhya.class, "Key2", 3266, "B326");
	}

	@Test
	public void aranya() {
		readsFromHome(R.id.button3, Aranya.class, "Key3", 464, "B046");
	}

	@Test
	public void kishKinda() {
		readsFromHome(R.id.button4, KishKinda.class, "Key4", 304, "B030");
	}

	@Test
	public void sunder() {
		readsFromHome(R.id.button5, Sunder.class, "Key5", 606, "B060");
	}

	@Test
	public void lanka() {
		readsFromHome(R.id.button6, Lanka.class, "Key6", 1216, "B121");
	}

	@Test
	public void uttar() {
		readsFromHome(R.id.button7, Uttar.class, "Key7", 1306, "B130");
	}

	@Test
	public void olderReadersBackSavesAndHandsOnTheirExtras() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		// Each older reader gets position 100 and var5 50; Back must write 100 to key1, not to a
		// kand's own key, and forward var5.
		for (Class<? extends Activity> kind : Arrays.asList(Ayodhya2.class, Ayodhya3.class, Lanka2.class, Uttar2.class)) {
			Intent open = new Intent(RuntimeEnvironment.getApplication(), kind).putExtra("var1", 100).putExtra("var5", 50);
			Activity reader = Robolectric.buildActivity(kind, open).setup().get();
			reader.onBackPressed();
			assertEquals(100, prefs.getInt("key1", -1));
			assertEquals(50, shadowOf(reader).getNextStartedActivity().getIntExtra("var5", -1));
		}
	}
}
