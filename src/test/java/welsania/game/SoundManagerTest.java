package welsania.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import welsania.gen.R;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

	@Test
	public void configMusicAndSoundsFollowTheSoundSwitch() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// Loaded the way MainMenuActivity.onCreate does it
		Resources res = activity.getResources();
		// The lookup is by name in the welsania.gen package and gives 0 if the resource is
		// missing.
		int id = res.getIdentifier("soundconfig", "xml", "welsania.gen");
		SoundLoader loader = SoundLoader.getInstance();
		loader.init(activity.getBaseContext());
		loader.loadConfig(res.getXml(id), res);
		loader.loadSounds();
		assertTrue(loader.isReady());
		// soundconfig.xml must give sound ids 1 to 4 and the single music id 1.
		assertEquals(Set.of(1, 2, 3, 4), loader.getSoundMap().keySet());
		assertEquals(Map.of(1, R.raw.musicloop), loader.getMusicMap());

		// The manager singleton outlives tests: let it take up the sounds just loaded
		Field manager = SoundManager.class.getDeclaredField("manager");
		manager.setAccessible(true);
		manager.set(null, null);
		// The shadow player plays only sources it has media info for: 60000 ms long, prepared with
		// no delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity,
				Uri.parse("android.resource://welsania.gen/" + R.raw.musicloop)),
				new MediaInfo(60000, 0));
		MediaPlayer[] music = new MediaPlayer[1];
		// SoundManager does not expose its player, so it is caught here as it is created.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> music[0] = player);
		SoundManager sounds = SoundManager.getInstance();
		ShadowSoundPool pool = shadowOf(loader.getSoundPool());
		// Clearing the pool means wasResourcePlayed below sees only plays made by this test.
		pool.clearPlayed();

		sounds.playMusic(1);
		assertTrue(music[0].isPlaying());
		sounds.pauseMusic();
		assertEquals(State.PAUSED, shadowOf(music[0]).getState());
		sounds.resumeMusic();
		assertTrue(music[0].isPlaying());

		// Switched off: music pauses and stays paused, sounds are not played
		sounds.setSoundsOff();
		// While switched off, resumeMusic must not restart the music.
		sounds.resumeMusic();
		// Sound id 2 is the part_select sound, as checked just below.
		sounds.playSound(2, 1, 1);
		assertFalse(music[0].isPlaying());
		assertFalse(pool.wasResourcePlayed(R.raw.part_select));

		sounds.setSoundsOn();
		// Switching on resumes the paused music by itself, with no resumeMusic call.
		assertTrue(music[0].isPlaying());
		sounds.playSound(2, 1, 1);
		assertTrue(pool.wasResourcePlayed(R.raw.part_select));

		sounds.stopMusic();
		assertEquals(State.STOPPED, shadowOf(music[0]).getState());
	}
}
