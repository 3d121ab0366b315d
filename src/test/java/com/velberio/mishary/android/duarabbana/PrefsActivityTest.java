/*
 * Follows a settings change from start to finish. The detail screen's settings view starts
 * PrefsActivity for a result, the test changes two preferences directly on the built
 * PrefsActivity, then feeds RESULT_OK back to the detail. The detail is expected to finish and
 * restart on the same dua, and both the restarted detail and a newly started list must pick up the
 * stored values.
 */
package com.velberio.mishary.android.duarabbana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Settings from the detail screen: French chosen and the transcription unticked, then the
 * restarted detail and the list in French.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefsActivityTest {

	@Before
	public void hostKnowsTheMedia() {
		// The detail screen prepares a MediaPlayer when it opens, so the shadow player needs a
		// length for every source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@SuppressWarnings("deprecation")
	@Test
	public void frenchWithoutTranscriptionRestartsTheDetailOnTheSameDua() {
		DuaDetailActivity detail = DuaDetailActivityTest.openFromList(2);
		detail.findViewById(R.id.detailsetting).performClick();
		// The settings screen is started for a result, so the detail waits for a callback, which
		// the test supplies by hand below.
		ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(PrefsActivity.class.getName(), request.intent.getComponent().getClassName());

		PrefsActivity prefs = Robolectric.buildActivity(PrefsActivity.class, request.intent).setup().get();
		ListPreference language = (ListPreference) prefs.findPreference("languagepref");
		// The default language is en and entry 1 is French; setValue stores its entry value just
		// as choosing it in the dialog would.
		assertEquals("en", language.getValue());
		assertEquals("French", language.getEntries()[1].toString());
		language.setValue(language.getEntryValues()[1].toString());
		((CheckBoxPreference) prefs.findPreference("pref_transcription")).setChecked(false);

		// The intent passed back must be the one the detail sent, since Robolectric matches it to
		// find the request code.
		shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertTrue(detail.isFinishing());
		Intent restart = shadowOf(detail).getNextStartedActivity();
		// Row 2 opened dua 3, and the restart carries 3 again, so the user stays on the same dua.
		assertEquals(3, restart.getIntExtra("selecteddua", 0));

		DuaDetailActivity french = Robolectric.buildActivity(DuaDetailActivity.class, restart).setup().get();
		assertEquals("Al-Baqarah 2:129", DuaDetailActivityTest.text(french, R.id.txtAyathLocation));
		assertEquals("Traduction", DuaDetailActivityTest.text(french, R.id.translation_header));
		assertTrue(DuaDetailActivityTest.text(french, R.id.translation_detail).startsWith("Notre Seigneur! Envoie"));
		assertEquals(View.VISIBLE, french.findViewById(R.id.translation_layout).getVisibility());
		// Unticking pref_transcription sets the transcription layout to GONE, which removes its
		// space, while the translation stays visible.
		assertEquals(View.GONE, french.findViewById(R.id.transcription_layout).getVisibility());

		// A list started after the change also reads the stored language, so its bismillah line is
		// in French.
		DuaListActivity list = SplashActivityTest.startApp();
		assertEquals("Au nom d'Allah, le Tout Miséricordieux, le Très Miséricordieux",
				((TextView) list.findViewById(R.id.bismillah_translation)).getText().toString());
	}
}
