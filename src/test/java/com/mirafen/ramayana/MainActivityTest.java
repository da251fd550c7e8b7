/*
 * Checks the home screen against positions seeded in the preference file, which Robolectric gives
 * each test fresh. It covers which reader each button opens and with which extras, the reset and
 * music dialogs from the action bar, and Back. Each click reads the next started activity, so a
 * fresh home screen is built before each further click.
 */
package com.mirafen.ramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ProgressBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
	}

	/**
	 * Returns null when the click started nothing.
	 */
	private Intent click(MainActivity home, int button) {
		home.findViewById(button).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void buttonsOpenTheReadersWithTheSavedPositions() {
		// key1 and Key3 seed two kands, Key10 0 switches music off, and Key12 3 chooses the resume
		// target.
		prefs().edit().putInt("key1", 6174).putInt("Key3", 40).putInt("Key10", 0).putInt("Key12", 3).commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With these saved values the progress bar reads 50.
		assertEquals(50, ((ProgressBar) home.findViewById(R.id.progressBar1)).getProgress());

		Intent bal = click(home, R.id.button1);
		assertEquals(BalKand3.class.getName(), bal.getComponent().getClassName());
		assertEquals(6174, bal.getIntExtra("var1", -1));
		assertEquals(40, bal.getIntExtra("var3", -1));
		// button1 sends chapter 1 in var12, even though Key12 holds 3.
		assertEquals(1, bal.getIntExtra("var12", -1));

		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent resume = click(home, R.id.button9);
		// button9 follows Key12: 3 opens Aranya with its own saved position and the saved music
		// flag.
		assertEquals(Aranya.class.getName(), resume.getComponent().getClassName());
		assertEquals(40, resume.getIntExtra("var3", -1));
		assertEquals(0, resume.getIntExtra("var10", -1));

		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(Parayana.class.getName(), click(home, R.id.button8).getComponent().getClassName());
	}

	@Test
	public void eachRangeOfAPositionOpensOneReader() {
		// Positions 1200, 1201 and 2401 must each open Ayodhya and start nothing else.
		for (int position : new int[] {1200, 1201, 2401}) {
			prefs().edit().putInt("Key2", position).commit();
			MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
			assertEquals(Ayodhya.class.getName(), click(home, R.id.button2).getComponent().getClassName());
			assertNull(shadowOf(home).getNextStartedActivity());
		}
		// 1001 in Key6 and in Key7 opens Lanka and Uttar from button6 and button7.
		prefs().edit().putInt("Key6", 1001).putInt("Key7", 1001).commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(Lanka.class.getName(), click(home, R.id.button6).getComponent().getClassName());
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(Uttar.class.getName(), click(home, R.id.button7).getComponent().getClassName());
	}

	@Test
	public void startFromBeginningResetsTheChosenKandAndOpensIt() {
		prefs().edit().putInt("Key5", 300).putInt("Key6", 500).commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActionBarTap.item(home, R.id.action_settings);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Dialog items count from 0, so item 5 is the sixth kand, Lanka: its Key6 goes to 0 while
		// Key5 keeps 300.
		shadowOf(dialog).clickOnItem(5);

		assertEquals(0, prefs().getInt("Key6", -1));
		assertEquals(300, prefs().getInt("Key5", -1));
		Intent lanka = shadowOf(home).getNextStartedActivity();
		assertEquals(Lanka.class.getName(), lanka.getComponent().getClassName());
		assertEquals(0, lanka.getIntExtra("var6", -1));
	}

	@Test
	public void chantNoTurnsTheMusicOffForTheNextReader() {
		prefs().edit().putInt("Key10", 1).putInt("Key12", 5).commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActionBarTap.item(home, R.id.action_replay);
		// Item 1 of the chant dialog turns music off, overriding Key10 1 for the next reader
		// opened.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(0, click(home, R.id.button5).getIntExtra("var10", -1));
	}

	@Test
	public void backStopsTheMusicAndCloses() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.onBackPressed();
		// Back must stop BackMusic and finish.
		assertEquals(BackMusic.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
