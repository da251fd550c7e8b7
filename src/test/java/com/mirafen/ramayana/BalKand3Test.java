/*
 * Exercises the BalKand3 reader from chosen positions: Next and Previous, the bounds, the chant
 * shown before a doha when music is on, pause, Back, share and Up, plus two tests on the BalKand
 * reader. Each screen is opened with the position as var1 and the music flag as var10, and
 * BalKand3 also gets chapter 1 as var12. Looper time is advanced by hand so that delayed text
 * appears.
 */
package com.mirafen.ramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BalKand3Test {

	private BalKand3 open(int position, int music) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalKand3.class);
		intent.putExtra("var1", position).putExtra("var10", music).putExtra("var12", 1);
		return Robolectric.buildActivity(BalKand3.class, intent).setup().get();
	}

	/**
	 * Clicks a button, runs the main looper forward by wait milliseconds so that posted updates
	 * land, and returns what textView1 shows; below, Next is given 20 ms while Previous is read at
	 * 0.
	 */
	private String press(BalKand3 reader, int button, long wait) {
		reader.findViewById(button).performClick();
		ShadowLooper.idleMainLooper(wait, TimeUnit.MILLISECONDS);
		return ((TextView) reader.findViewById(R.id.textView1)).getText().toString();
	}

	@Test
	public void nextAndPreviousShowTheLabelledEntryInItsColour() {
		BalKand3 reader = open(0, 0);
		TextView text = (TextView) reader.findViewById(R.id.textView1);
		// From position 0, the first Next shows the first shloka in red and the second Next shows
		// its meaning in black.
		assertEquals("श्लोकः\nS1", press(reader, R.id.button2, 20));
		assertEquals(Color.RED, text.getCurrentTextColor());
		assertEquals("भावार्थः\nA1", press(reader, R.id.button2, 20));
		assertEquals(Color.BLACK, text.getCurrentTextColor());
		assertEquals("श्लोकः\nS1", press(reader, R.id.button3, 0));

		// Position 24 is followed by the first chaupai, shown in blue.
		reader = open(24, 0);
		assertEquals("चौपाईः\nC00001", press(reader, R.id.button2, 20));
		assertEquals(Color.BLUE, ((TextView) reader.findViewById(R.id.textView1)).getCurrentTextColor());
	}

	@Test
	public void pagingStaysWithinTheEntries() {
		// Both ends hold: Previous from 0 and Next from -1 each give the first entry, and Next
		// from 3906 gives ' M12', which has no label line.
		assertEquals("श्लोकः\nS1", press(open(0, 0), R.id.button3, 0));
		assertEquals("श्लोकः\nS1", press(open(-1, 0), R.id.button2, 20));
		assertEquals(" M12", press(open(3906, 0), R.id.button2, 20));
	}

	@Test
	public void dohaPageWithMusicOnPlaysTheChantThenShowsTheEntry() {
		BalKand3 reader = open(32, 1);
		// Five seconds in, the chant line is still appearing, so only a non-empty prefix of it is
		// checked, with Next hidden meanwhile.
		String chant = press(reader, R.id.button2, 5000);
		assertEquals(View.GONE, reader.findViewById(R.id.button2).getVisibility());
		assertTrue(chant.length() > 0 && "श्री राम जय राम जय जय राम ,".startsWith(chant));
		// Exactly one service stop has been recorded so far, and the service started is BackMusic.
		assertNotNull(shadowOf(reader).getNextStoppedService());
		assertNull(shadowOf(reader).getNextStoppedService());
		assertEquals(BackMusic.class.getName(), shadowOf(reader).getNextStartedService().getComponent().getClassName());

		// 19 more seconds, 24 in all from the click, bring up the doha itself, show Next again and
		// record a second stop.
		ShadowLooper.idleMainLooper(19000, TimeUnit.MILLISECONDS);
		assertEquals("दोहाः\nD001", ((TextView) reader.findViewById(R.id.textView1)).getText().toString());
		assertEquals(View.VISIBLE, reader.findViewById(R.id.button2).getVisibility());
		assertNotNull(shadowOf(reader).getNextStoppedService());
	}

	@Test
	public void pauseOpensConcludeOnThePageBefore() {
		BalKand3 reader = open(9, 0);
		press(reader, R.id.button2, 20);
		reader.findViewById(R.id.button1).performClick();
		Intent pause = shadowOf(reader).getNextStartedActivity();
		assertEquals(Conclude.class.getName(), pause.getComponent().getClassName());
		// Opened at 9 and moved on once, the reader still sends 9, and it finishes itself.
		assertEquals(9, pause.getIntExtra("var1", -1));
		assertTrue(reader.isFinishing());
	}

	@Test
	public void backStoresThePositionAndReturnsHome() {
		BalKand3 reader = open(9, 0);
		press(reader, R.id.button2, 20);
		reader.onBackPressed();
		assertEquals(9, RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getInt("key1", -1));
		assertEquals(MainActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareAndUp() {
		BalKand3 reader = open(9, 0);
		ActionBarTap.item(reader, R.id.action_settings);
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, whose text ends with this package's name after
		// pname:.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("pname:com.mirafen.ramayana"));

		ActionBarTap.up(reader);
		// Up must stop a service before it goes home.
		assertNotNull(shadowOf(reader).getNextStoppedService());
		assertEquals(MainActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
		assertTrue(reader.isFinishing());
	}

	private ActivityController<BalKand> openBalKand(int position, int music) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalKand.class);
		intent.putExtra("var1", position).putExtra("var10", music);
		return Robolectric.buildActivity(BalKand.class, intent).setup();
	}

	@Test
	public void balKandNextAndPreviousShowTheEntry() {
		BalKand reader = openBalKand(32, 0).get();
		TextView text = (TextView) reader.findViewById(R.id.textView1);
		reader.findViewById(R.id.button2).performClick();
		ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		assertEquals("दोहाः\nD001", text.getText().toString());
		reader.findViewById(R.id.button3).performClick();
		ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		// Previous from the doha lands on the meaning B00004.
		assertEquals("भावार्थः\nB00004", text.getText().toString());
	}

	@Test
	public void balKandStartsNoMusicOnceItHasGone() {
		ActivityController<BalKand> controller = openBalKand(32, 1);
		controller.get().findViewById(R.id.button2).performClick();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// Empties the queue of services already started, so the check below sees only starts made
		// after the activity is destroyed.
		while (shadowOf(controller.get()).getNextStartedService() != null) {
		}
		// 25 seconds covers the delayed chant steps, and none of them may start BackMusic once the
		// screen has gone.
		ShadowLooper.idleMainLooper(25000, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(controller.get()).getNextStartedService());
	}
}
