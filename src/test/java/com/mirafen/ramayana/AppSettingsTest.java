/*
 * Drives the settings screen through its own widgets: one test resets chosen kands and reads the
 * preference file, and the other picks a chant option and checks the music flag handed to the home
 * screen.
 */
package com.mirafen.ramayana;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

	private AppSettings open() {
		// Positions 5, 7 and 9 for three kands, with music on, so a reset value can be told apart
		// from an untouched one.
		Intent intent = new Intent().putExtra("var1", 5).putExtra("var3", 7).putExtra("var6", 9).putExtra("var10", 1);
		return Robolectric.buildActivity(AppSettings.class, intent).setup().get();
	}

	@Test
	public void resetClearsOnlyTheCheckedKands() {
		AppSettings settings = open();
		((CheckBox) settings.findViewById(R.id.checkBox3)).setChecked(true);
		((CheckBox) settings.findViewById(R.id.checkBox6)).setChecked(true);
		// button2 is the reset: key1 must keep 5, while the checked third and sixth kands drop to
		// 0.
		settings.findViewById(R.id.button2).performClick();

		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		assertEquals(5, prefs.getInt("key1", -1));
		assertEquals(0, prefs.getInt("Key3", -1));
		assertEquals(0, prefs.getInt("Key6", -1));
	}

	@Test
	public void chantChoiceGoesHome() {
		AppSettings settings = open();
		((RadioButton) settings.findViewById(R.id.radio1)).setChecked(true);
		// button1 applies the radio choice and button3 leaves for home; with radio1 alone checked,
		// var10 comes out 0.
		settings.findViewById(R.id.button1).performClick();
		settings.findViewById(R.id.button3).performClick();
		Intent home = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(0, home.getIntExtra("var10", -1));

		settings = open();
		((RadioButton) settings.findViewById(R.id.radio1)).setChecked(true);
		((RadioButton) settings.findViewById(R.id.radio0)).setChecked(true);
		// After radio1 and then radio0 are checked, the same two clicks must yield 1.
		settings.findViewById(R.id.button1).performClick();
		settings.findViewById(R.id.button3).performClick();
		assertEquals(1, shadowOf(settings).getNextStartedActivity().getIntExtra("var10", -1));
	}
}
