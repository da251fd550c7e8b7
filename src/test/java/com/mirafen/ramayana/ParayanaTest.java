/*
 * Steps through the Parayana procedure screen with button1, and checks that Back passes extras on
 * to the home screen.
 */
package com.mirafen.ramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParayanaTest {

	@Test
	public void nineteenPagesThenHome() {
		// Opened with no extras at all.
		Parayana procedure = Robolectric.buildActivity(Parayana.class).setup().get();
		TextView text = (TextView) procedure.findViewById(R.id.textView1);
		// Nineteen clicks reach the text ending in इति ध्यानम् while the screen stays open and
		// starts nothing.
		for (int page = 1; page <= 19; page++) {
			procedure.findViewById(R.id.button1).performClick();
		}
		assertEquals("इति ध्यानम्\n", text.getText().toString());
		assertNull(shadowOf(procedure).getNextStartedActivity());
		assertFalse(procedure.isFinishing());

		// The twentieth click is the one that goes home and finishes.
		procedure.findViewById(R.id.button1).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(procedure).getNextStartedActivity().getComponent().getClassName());
		assertTrue(procedure.isFinishing());
	}

	@Test
	public void backGoesHomeWithTheExtras() {
		// var5 12 is checked to pass through Back unchanged.
		Intent open = new Intent().putExtra("var5", 12);
		Parayana procedure = Robolectric.buildActivity(Parayana.class, open).setup().get();
		procedure.onBackPressed();
		Intent home = shadowOf(procedure).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(12, home.getIntExtra("var5", -1));
	}
}
