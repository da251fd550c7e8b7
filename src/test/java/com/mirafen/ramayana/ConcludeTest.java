/*
 * Follows one pause round trip. A BalKand3 reader opened at 9 in chapter 1, with another kand's
 * position 7, pauses. Conclude then returns home, and the resume button reopens the reader where
 * it stopped.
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConcludeTest {

	@Test
	public void homeResumesOnThePausedPage() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), BalKand3.class);
		open.putExtra("var1", 9).putExtra("var4", 7).putExtra("var12", 1);
		BalKand3 reader = Robolectric.buildActivity(BalKand3.class, open).setup().get();
		reader.findViewById(R.id.button2).performClick();
		reader.findViewById(R.id.button1).performClick();

		// Conclude is built from the exact intent the reader started, so it gets the same extras.
		Conclude pause = Robolectric.buildActivity(Conclude.class, shadowOf(reader).getNextStartedActivity()).setup().get();
		assertEquals("॥विराम॥", ((TextView) pause.findViewById(R.id.textView1)).getText().toString());
		pause.onBackPressed();
		Intent back = shadowOf(pause).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		// The reader never changed var4, and it still survives the trip through both screens.
		assertEquals(7, back.getIntExtra("var4", -1));
		assertTrue(pause.isFinishing());

		MainActivity home = Robolectric.buildActivity(MainActivity.class, back).setup().get();
		home.findViewById(R.id.button9).performClick();
		// The home screen was built from Conclude's intent, and button9 resumes the saved chapter.
		BalKand3 resumed = Robolectric.buildActivity(BalKand3.class, shadowOf(home).getNextStartedActivity()).setup().get();
		resumed.findViewById(R.id.button2).performClick();
		ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		// Next from the stored 9 shows A5, the same step the reader took before the pause.
		assertEquals("भावार्थः\nA5", ((TextView) resumed.findViewById(R.id.textView1)).getText().toString());
	}
}
