/*
 * Checks the launch screen: its title, the start of BackMusic, the introduction that replaces the
 * title after three seconds, and the two ways out.
 */
package com.mirafen.ramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {

	@Test
	public void showsTitleThenIntroductionAndOpensHomeWithMusicOn() {
		FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
		TextView text = (TextView) page.findViewById(R.id.textView1);
		assertEquals("॥श्रीरामचरितमानस॥", text.getText().toString());
		// Music is started as soon as the screen is set up, before any button is pressed.
		Intent music = shadowOf(page).getNextStartedService();
		assertEquals(BackMusic.class.getName(), music.getComponent().getClassName());

		// 3000 ms of looper time is enough for the delayed switch to the introduction text.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertTrue(text.getText().toString().startsWith("निवेदन"));

		page.findViewById(R.id.button1).performClick();
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Home is told that music is on, with var10 1.
		assertEquals(1, home.getIntExtra("var10", 0));
		assertTrue(page.isFinishing());
	}

	@Test
	public void backStopsTheMusicAndCloses() {
		FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
		page.onBackPressed();
		// Back must record a stop of BackMusic and then finish.
		Intent music = shadowOf(page).getNextStoppedService();
		assertEquals(BackMusic.class.getName(), music.getComponent().getClassName());
		assertTrue(page.isFinishing());
	}
}
