/*
 * Tests DuaDetailActivity after opening it through SplashActivityTest's startApp and tapRow, so
 * its intent extras are exactly the ones the app sends. Views are read back by id: text returns a
 * TextView's string and image returns the drawable resource Robolectric recorded. The tests cover
 * the first dua's texts and images, wrap-around at both ends of the forty duas, the Makkah image,
 * MediaPlayer states under play, stop and repeat, and the info dialog and back button.
 * openFromList and text are also used by DownloadManagerTest and PrefsActivityTest.
 */
package com.velberio.mishary.android.duarabbana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The detail screen, opened as the list opens it: texts and images, previous and next, playback,
 * the info dialog and back.
 */
@RunWith(RobolectricTestRunner.class)
public class DuaDetailActivityTest {

	/**
	 * The 1000 ms length set here is what the 1100 ms idle in the playback test outlasts to
	 * trigger completion.
	 */
	@Before
	public void hostKnowsTheMedia() {
		// The host's part: Robolectric's MediaPlayer plays any bundled file for one second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * position is the zero-based row; the list sends position + 1, so row 0 opens dua 1.
	 */
	static DuaDetailActivity openFromList(int position) {
		DuaListActivity list = SplashActivityTest.startApp();
		return Robolectric.buildActivity(DuaDetailActivity.class, SplashActivityTest.tapRow(list, position))
				.setup().get();
	}

	static String text(DuaDetailActivity detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	static int image(DuaDetailActivity detail, int id) {
		// getCreatedFromResId returns the resource the drawable was loaded from, so tests compare
		// R.drawable ids instead of bitmaps.
		return shadowOf(((ImageView) detail.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheDuaAndMovesWithWrapAround() {
		DuaDetailActivity detail = openFromList(0);
		assertEquals("Al-Baqarah 2:127", text(detail, R.id.txtAyathLocation));
		assertEquals(detail.getString(R.string.ayaat01), text(detail, R.id.arabicAyaat));
		assertEquals("Rabbana taqabbal minna innaka anta alssameeAAu alAAaleemu", text(detail, R.id.transcription_detail));
		assertEquals("Our Lord, accept [this] from us. Indeed You are the Hearing, the Knowing",
				text(detail, R.id.translation_detail));
		assertEquals("Transcription", text(detail, R.id.transcription_header));
		assertEquals("Translation", text(detail, R.id.translation_header));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.translation_layout).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.transcription_layout).getVisibility());
		assertEquals(R.drawable.p1, image(detail, R.id.imgDuaSequence));
		assertEquals(R.drawable.madina_qizra1, image(detail, R.id.imgRevelead));

		// Previous from the first dua wraps to the fortieth (At-Tahrim 66:8, image p40); next from
		// there wraps back to the first, and next again moves on to the second.
		detail.findViewById(R.id.previousDua).performClick();
		assertEquals("At-Tahrim 66:8", text(detail, R.id.txtAyathLocation));
		assertEquals(R.drawable.p40, image(detail, R.id.imgDuaSequence));
		detail.findViewById(R.id.nextDua).performClick();
		assertEquals("Al-Baqarah 2:127", text(detail, R.id.txtAyathLocation));
		detail.findViewById(R.id.nextDua).performClick();
		assertEquals("Al-Baqarah 2:128", text(detail, R.id.txtAyathLocation));
		// The second dua's translation is compared with R.string.dua02, while the first dua's is
		// checked as literal text.
		assertEquals(detail.getString(R.string.dua02), text(detail, R.id.translation_detail));
	}

	@Test
	public void meccanDuaShowsTheMakkahImage() {
		// Row 20 opens dua 21; its revelation image is kabaa1 rather than the madina_qizra1 shown
		// for dua 1.
		DuaDetailActivity detail = openFromList(20);
		assertEquals("Al-A'raf 7:23", text(detail, R.id.txtAyathLocation));
		assertEquals(R.drawable.kabaa1, image(detail, R.id.imgRevelead));
	}

	@Test
	public void playPauseStopRepeatAndCompletion() {
		// Row 4 opens dua 5, whose bundled raw resource is fasy_dr05.
		DuaDetailActivity detail = openFromList(4);
		View play = detail.findViewById(R.id.btnPlay);
		MediaPlayer first = detail.myMediaPlayer;
		assertEquals(R.raw.fasy_dr05, detail.reciterVO.getRawID());

		// Play toggles: the first tap starts playback and shows the pause image, the second
		// pauses, and the third resumes the same player without creating a new one.
		play.performClick();
		assertTrue(first.isPlaying());
		assertEquals(R.drawable.pause, image(detail, R.id.btnPlay));
		play.performClick();
		assertFalse(first.isPlaying());
		assertEquals(R.drawable.play, image(detail, R.id.btnPlay));
		play.performClick();
		assertSame(first, detail.myMediaPlayer);
		assertTrue(first.isPlaying());

		// Stop differs from pause: the next play builds a new MediaPlayer instead of resuming the
		// old one.
		detail.findViewById(R.id.btnStop).performClick();
		assertFalse(first.isPlaying());
		assertEquals(R.drawable.play, image(detail, R.id.btnPlay));
		play.performClick();
		MediaPlayer second = detail.myMediaPlayer;
		assertNotSame(first, second);
		assertTrue(second.isPlaying());

		// Idling 1100 ms passes the 1000 ms track length, so completion fires and the icon returns
		// to play; the next tap again needs a fresh player.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertFalse(second.isPlaying());
		assertEquals(R.drawable.play, image(detail, R.id.btnPlay));
		play.performClick();
		assertNotSame(second, detail.myMediaPlayer);
		assertTrue(detail.myMediaPlayer.isPlaying());

		View repeat = detail.findViewById(R.id.btnRepeat);
		// Repeat toggles looping on the current player and switches between the repeat_active and
		// repeat_inactive images.
		repeat.performClick();
		assertTrue(detail.myMediaPlayer.isLooping());
		assertEquals(R.drawable.repeat_active, image(detail, R.id.btnRepeat));
		repeat.performClick();
		assertFalse(detail.myMediaPlayer.isLooping());
		assertEquals(R.drawable.repeat_inactive, image(detail, R.id.btnRepeat));

		// Repeat is left on before moving to the next dua. The move is expected to stop playback,
		// clear looping and reset both icons.
		repeat.performClick();
		detail.findViewById(R.id.nextDua).performClick();
		assertFalse(detail.myMediaPlayer.isPlaying());
		assertFalse(detail.myMediaPlayer.isLooping());
		assertEquals(R.drawable.play, image(detail, R.id.btnPlay));
		assertEquals(R.drawable.repeat_inactive, image(detail, R.id.btnRepeat));
	}

	@Test
	public void infoButtonShowsTheDuaRequestAndBackCloses() {
		DuaDetailActivity detail = openFromList(0);
		detail.findViewById(R.id.info_button).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Dua Request", shadowOf(dialog).getTitle().toString());
		assertEquals(detail.getString(R.string.infomessage), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dismissal is posted to the main looper, so idle() runs it before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		detail.findViewById(R.id.back_button).performClick();
		assertTrue(detail.isFinishing());
	}
}
