/*
 * Runs the music service through create, start and destroy under Robolectric, and checks that the
 * player loops while started and is released afterwards.
 */
package com.mirafen.ramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BackMusicTest {

	@Test
	public void playsWhileStartedAndIsReleasedWhenStopped() {
		// Robolectric plays no sound: it is told how long the tone lasts.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.mirafen.ramayana/" + R.raw.chant),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		// startCommand(0, 1) passes flags 0 and start id 1, which reaches onStartCommand and so
		// player.start.
		ServiceController<BackMusic> controller = Robolectric.buildService(BackMusic.class).create().startCommand(0, 1);
		BackMusic music = controller.get();
		assertTrue(music.player.isPlaying());
		assertTrue(music.player.isLooping());

		controller.destroy();
		// END is the state a MediaPlayer enters after release, so calling stop alone would not
		// pass this check.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music.player).getState());
	}
}
