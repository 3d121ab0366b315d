/*
 * Shows one numbered entry at a time, from 1 to 40, and plays its audio. Each entry has location
 * text, Arabic text in a bundled font, a transcription, a translation, a sequence image and a
 * second image chosen from a string resource. The static counter holds the current entry; the
 * previous and next buttons wrap it and call updateComponents, which refreshes the views, picks
 * the reciter list and rebuilds the shared myMediaPlayer. Play, stop, repeat and the completion
 * listener all act on that one player, coordinating through the isButtonStopPressed flag. Settings
 * open PrefsActivity for a result; onActivityResult copies preferences, applies the locale and
 * relaunches this activity with its original intent.
 */
package com.velberio.mishary.android.duarabbana;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

public class DuaDetailActivity extends Activity {

	/**
	 * Upper bound of the entry range; updateComponents has switch cases for exactly 1 through 40,
	 * and next/previous wrap at this value.
	 */
	int MAX_DUA_NUM = 40;
	/**
	 * Lower bound of the entry range; previous wraps from here to MAX_DUA_NUM and next wraps back
	 * to here.
	 */
	int MIN_DUA_NUM = 1;
	ImageView nextDua;
	ImageView previousDua;
	ImageView backButton;
	ImageView setting;
	ImageView infoButton;
	ImageView btnPlay;
	ImageView btnStop;
	ImageView btnRepeat;
	ImageView imgDuaSequence;
	ImageView imgAyathRevelead;
	TextView txtAyathLoc;
	TextView txtArabicAyath;
	MediaPlayer myMediaPlayer;
	Typeface othmanyFont;
	/**
	 * Filled by RecitersUtil.getReciter and indexed directly by the entry number, so get(counter)
	 * needs the list to hold an element at every index from 1 to 40.
	 */
	ArrayList<ReciterVO> reciterList;
	TextView txtTranscriptionDetails;
	TextView txtTranscriptionHeader;
	TextView txtTranslationDetails;
	TextView txtTranslationHeader;
	LinearLayout llTranslation;
	LinearLayout llTranscription;
	/**
	 * Starts as "fasy" and is overwritten from preferences in onCreate; updateComponents uses it
	 * only for entries 1 to 10.
	 */
	String reciterID = "fasy";
	String language = "en";
	boolean showTranslation;
	boolean showTranscription;
	/**
	 * The entry whose raw audio resource the player is built from; updateComponents and the play
	 * listener both reassign it from reciterList.get(counter).
	 */
	ReciterVO reciterVO = null;

	/**
	 * Static, so its value outlives one activity instance; it stays -1 until onCreate reads the
	 * selecteddua extra, and every later update goes through the change-entry listener.
	 */
	static int counter = -1;

	/**
	 * Cleared at the start of updateComponents and set by loadOrCheckMediaFile, true when the file
	 * exists locally or a download returned code 0.
	 */
	boolean isAudioFileAvailable = false;
	/**
	 * Set by the stop button, only while audio is playing, and by the completion listener; the
	 * play listener checks it to build a fresh player, because a MediaPlayer that has been stopped
	 * cannot just be started again.
	 */
	boolean isButtonStopPressed = false;
	/**
	 * Full local path built by loadOrCheckMediaFile; updateComponents resets it to an empty string
	 * for each new entry.
	 */
	String playingFileName = "";

	DownloadManager downloadManager = new DownloadManager();

	/**
	 * Request code passed to startActivityForResult for the settings screen and matched in
	 * onActivityResult.
	 */
	private static final int REQUEST_CHANGE_LANGUAGE = 1;

	/**
	 * Shared by the previous and next buttons and told apart by view id; it stops any playback
	 * first, then moves counter with wrap-around and refreshes everything through
	 * updateComponents.
	 */
	OnClickListener onChangeDuaButtonListener = new OnClickListener() {
		public void onClick(View v) {

			if (myMediaPlayer.isPlaying()) {
				myMediaPlayer.stop();
				// updateComponents later calls stopOnNextPreviousClick, which sets this icon to
				// play again for every entry from 1 to 40.
				btnPlay.setImageResource(R.drawable.pause);
			}

			switch (v.getId()) {
			case R.id.previousDua:
				// Wraps backwards, e.g. counter 1 gives 1 - 1 = 0, which is below MIN_DUA_NUM, so
				// counter becomes 40; counter 5 simply becomes 4.
				if (counter - 1 >= MIN_DUA_NUM) {
					counter--;
				} else {
					counter = MAX_DUA_NUM;
				}
				updateComponents(counter);
				break;

			case R.id.nextDua:
				// Wraps forwards, e.g. counter 40 gives 41, which is above MAX_DUA_NUM, so counter
				// becomes 1; counter 7 becomes 8.
				if (counter + 1 > MAX_DUA_NUM) {
					counter = MIN_DUA_NUM;
				} else {
					counter++;
				}
				updateComponents(counter);
				break;
			}
		}
	};

	/**
	 * Works in two modes: after a stop or a completed track it replaces the player with a new one
	 * and starts it; otherwise it toggles between pause and resume on the existing player.
	 */
	OnClickListener playOnClick = new OnClickListener() {
		public void onClick(View view) {

			if(isButtonStopPressed){
				// Takes the audio for the current entry straight from the list by entry number,
				// the same lookup updateComponents uses.
				reciterVO = reciterList.get(counter);

				// reset puts the old player back in its idle state before killMediaPlayer releases
				// it; a new instance is then assigned, so the released one is never touched again.
				myMediaPlayer.reset();
				try {
					killMediaPlayer();
					// MediaPlayer.create returns a player already prepared from the raw resource,
					// so start can follow without a prepare call.
					myMediaPlayer = MediaPlayer.create(getApplicationContext(), reciterVO.getRawID());
					// Each new player needs its own completion listener; without it, the flag
					// would not be set again when playback ends.
					myMediaPlayer.setOnCompletionListener(new musicCompletionListener());
					myMediaPlayer.start();
					btnPlay.setImageResource(R.drawable.pause);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
				// Cleared after the try block whether or not creation succeeded, so the next click
				// takes the pause/resume branch.
				isButtonStopPressed = false;
			
			}else{
			if (myMediaPlayer.isPlaying()) {
				if (myMediaPlayer != null) {
					myMediaPlayer.pause();
					btnPlay.setImageResource(R.drawable.play);
				}
			} else {
				if (myMediaPlayer != null) {
					myMediaPlayer.start();
					btnPlay.setImageResource(R.drawable.pause);
				}
			}
			}
		}
	};

	/**
	 * Looping is a property of the player instance; a player newly made by updateComponents or by
	 * play-after-stop starts with looping off, and stopOnNextPreviousClick resets the icon to
	 * inactive to match.
	 */
	OnClickListener repeatOnClick = new OnClickListener() {
		public void onClick(View view) {
			if (myMediaPlayer.isLooping()) {
				myMediaPlayer.setLooping(false);
				btnRepeat.setImageResource(R.drawable.repeat_inactive);
			} else {
				myMediaPlayer.setLooping(true);
				btnRepeat.setImageResource(R.drawable.repeat_active);
			}
		}
	};

	/**
	 * The icon always goes to play, but the flag is set only when audio was playing; stopping a
	 * paused track leaves the flag false, so the next play click resumes from the paused position.
	 */
	OnClickListener stopOnClick = new OnClickListener() {
		public void onClick(View view) {
			btnPlay.setImageResource(R.drawable.play);
			if (myMediaPlayer.isPlaying()) {
				myMediaPlayer.stop();
				isButtonStopPressed = true;
			}
		}
	};

	OnClickListener backButtonOnClick = new OnClickListener() {
		public void onClick(View view) {
			// Closes this screen; onDestroy then releases the player.
			finish();
		}
	};

	/**
	 * Builds a fresh dialog on each click, with its message read from resources so it follows the
	 * current locale.
	 */
	OnClickListener infoButtonOnClick = new OnClickListener() {
		public void onClick(View view) {
			AlertDialog ad = new AlertDialog.Builder(DuaDetailActivity.this)
					.create();
			ad.setCancelable(false); // This blocks the 'BACK'

			ad.setTitle("Dua Request");
			ad.setMessage(getResources().getString(R.string.infomessage));

			// The only way to close the non-cancelable dialog; it just dismisses it.
			ad.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();

				}
			});
			ad.show();
		}
	};

	/**
	 * Switches on the view id even though it is attached only to the settings view; the result
	 * comes back to onActivityResult under REQUEST_CHANGE_LANGUAGE.
	 */
	OnClickListener onSettingChangeListener = new OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.detailsetting:
				startActivityForResult(new Intent(DuaDetailActivity.this,
						PrefsActivity.class), REQUEST_CHANGE_LANGUAGE);
				break;
			}
		}
	};

	// Entry Point For the Activity
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// Entry number chosen by the caller, defaulting to 1 when the extra is absent;
		// updateComponents has cases only for 1 through 40.
		counter = intent.getIntExtra("selecteddua", 1);
		// Preferences are read and the locale applied before setContentView, so strings in the
		// inflated layout resolve in the chosen language.
		UserConfigurationSetting userConfig = getPreferences();

		language = userConfig.getSelectedLanguage();
		showTranslation = userConfig.isTranslationChecked();
		showTranscription = userConfig.isTranscriptionChecked();
		reciterID = userConfig.getSelectedReciter();

		// apply language selection first
		applySelectedLang(language);

		// Window features must be requested before content is added, so this precedes
		// setContentView.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		llTranslation = (LinearLayout) findViewById(R.id.translation_layout);
		llTranscription = (LinearLayout) findViewById(R.id.transcription_layout);

		// Visibility comes from the stored preferences; GONE also frees the space the section
		// would take.
		showHideLayouts(llTranslation, showTranslation);
		showHideLayouts(llTranscription, showTranscription);

		imgDuaSequence = (ImageView) findViewById(R.id.imgDuaSequence);

		previousDua = (ImageView) findViewById(R.id.previousDua);
		previousDua.setOnClickListener(onChangeDuaButtonListener);

		nextDua = (ImageView) findViewById(R.id.nextDua);
		nextDua.setOnClickListener(onChangeDuaButtonListener);

		RecitersUtil util = new RecitersUtil();
		// Loads the list for the preferred reciter; updateComponents loads it again for each
		// entry.
		reciterList = util.getReciter(reciterID);

		btnPlay = (ImageView) findViewById(R.id.btnPlay);
		btnPlay.setOnClickListener(playOnClick);

		btnRepeat = (ImageView) findViewById(R.id.btnRepeat);
		btnRepeat.setOnClickListener(repeatOnClick);

		btnStop = (ImageView) findViewById(R.id.btnStop);
		btnStop.setOnClickListener(stopOnClick);

		// Gives myMediaPlayer a non-null value before updateComponents runs, because that method
		// calls isPlaying and reset on it before building the player for the real entry.
		myMediaPlayer = MediaPlayer.create(this, R.raw.a001001);
		// Listener attached to this first player so that a completed track sets the stop flag.
		myMediaPlayer.setOnCompletionListener(new musicCompletionListener());

		txtTranslationHeader = (TextView) findViewById(R.id.translation_header);
		txtTranslationDetails = (TextView) findViewById(R.id.translation_detail);

		txtTranscriptionHeader = (TextView) findViewById(R.id.transcription_header);
		txtTranscriptionDetails = (TextView) findViewById(R.id.transcription_detail);

		txtAyathLoc = (TextView) findViewById(R.id.txtAyathLocation);

		// othmanyFont
		othmanyFont = Typeface.createFromAsset(getAssets(), "me_quran.ttf");
		txtArabicAyath = (TextView) findViewById(R.id.arabicAyaat);
		// The Arabic text view alone uses the font loaded from assets.
		txtArabicAyath.setTypeface(othmanyFont);

		imgAyathRevelead = (ImageView) findViewById(R.id.imgRevelead);

		// Must run after every view it writes to (headers, details, location, Arabic text, both
		// images, btnPlay and btnRepeat) has been found, or those fields are still null.
		updateComponents(counter);

		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(backButtonOnClick);

		setting = (ImageView) findViewById(R.id.detailsetting);
		setting.setOnClickListener(onSettingChangeListener);

		infoButton = (ImageView) findViewById(R.id.info_button);
		infoButton.setOnClickListener(infoButtonOnClick);
	}

	/**
	 * Shows or hides a section; false uses GONE rather than INVISIBLE so the layout closes the
	 * gap.
	 */
	public void showHideLayouts(LinearLayout layout, boolean flag) {
		if (flag) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true without adding any items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Copies the current configuration, sets only its locale and pushes it to the resources, so
	 * later getString calls in this activity use that language, e.g. "en" becomes new
	 * Locale("en").
	 */
	public void applySelectedLang(String language) {
		// apply locale
		Configuration config = new Configuration(getResources()
				.getConfiguration());
		config.locale = new Locale(language);
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());
	}

	/**
	 * Main refresh for one entry: clears download state, rereads the headers, picks the reciter
	 * list, fills the views for the entry in a switch, then replaces the player with one for the
	 * entry's audio.
	 */
	@SuppressWarnings("deprecation")
	public void updateComponents(int requestedPointer) {

		// Download state belongs to one entry, so it is cleared before a new one is shown.
		isAudioFileAvailable = false;
		playingFileName = "";

		// Headers are read again on each call so they follow a locale set by applySelectedLang.
		String param = getResources().getString(R.string.transcription);
		txtTranscriptionHeader.setText(param);
		param = getResources().getString(R.string.translation);
		txtTranslationHeader.setText(param);

		// Entries 1 to 10 use the reciter from preferences; from 11 up the list is always the
		// "fasy" one, e.g. entry 12 ignores a different preferred reciter.
		if (requestedPointer <= 10) {
			RecitersUtil util = new RecitersUtil();
			reciterList = util.getReciter(reciterID);
		} else {
			RecitersUtil util = new RecitersUtil();
			reciterList = util.getReciter("fasy");
		}

		// Each case fills the same views from resources numbered for its entry; a value outside 1
		// to 40 matches no case, leaving the views as they were, while the player rebuild below
		// still runs.
		switch (requestedPointer) {
		case 1:
			txtAyathLoc.setText(R.string.dua01quran_ayath);
			txtArabicAyath.setText(R.string.ayaat01);

			imgDuaSequence.setImageResource(R.drawable.p1);

			param = getResources().getString(R.string.dua01transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua01);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua01revelead);
			// Case-insensitive, so "Madina" or "MADINA" also choose the first image; any other
			// value, including an empty string, chooses the other.
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}
			// Cases 1 to 10 set reciterVO by the same index here, but the assignment after the
			// switch replaces it in every case.
			reciterVO = reciterList.get(1);

			// Resets the play and repeat icons and stops audio that is playing; the player itself
			// is replaced after the switch.
			stopOnNextPreviousClick();

			break;
		case 2:
			txtAyathLoc.setText(R.string.dua02quran_ayath);
			txtArabicAyath.setText(R.string.ayaat02);

			imgDuaSequence.setImageResource(R.drawable.p2);

			param = getResources().getString(R.string.dua02transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua02);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua02revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			reciterVO = reciterList.get(2);
			stopOnNextPreviousClick();
			break;
		case 3:
			txtAyathLoc.setText(R.string.dua03quran_ayath);
			txtArabicAyath.setText(R.string.ayaat03);

			imgDuaSequence.setImageResource(R.drawable.p3);

			param = getResources().getString(R.string.dua03transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua03);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua03revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			reciterVO = reciterList.get(3);
			stopOnNextPreviousClick();
			break;
		case 4:
			txtAyathLoc.setText(R.string.dua04quran_ayath);
			txtArabicAyath.setText(R.string.ayaat04);

			imgDuaSequence.setImageResource(R.drawable.p4);

			param = getResources().getString(R.string.dua04transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua04);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua04revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			reciterVO = reciterList.get(4);
			stopOnNextPreviousClick();
			break;
		case 5:
			txtAyathLoc.setText(R.string.dua05quran_ayath);
			txtArabicAyath.setText(R.string.ayaat05);

			imgDuaSequence.setImageResource(R.drawable.p5);

			param = getResources().getString(R.string.dua05transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua05);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua05revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			reciterVO = reciterList.get(5);
			stopOnNextPreviousClick();
			break;
		case 6:
			txtAyathLoc.setText(R.string.dua06quran_ayath);
			txtArabicAyath.setText(R.string.ayaat06);

			imgDuaSequence.setImageResource(R.drawable.p6);

			param = getResources().getString(R.string.dua06transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua06);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua06revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			reciterVO = reciterList.get(6);
			stopOnNextPreviousClick();
			break;
		case 7:
			txtAyathLoc.setText(R.string.dua07quran_ayath);
			txtArabicAyath.setText(R.string.ayaat07);

			imgDuaSequence.setImageResource(R.drawable.p7);

			param = getResources().getString(R.string.dua07transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua07);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua07revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			reciterVO = reciterList.get(7);
			stopOnNextPreviousClick();
			break;
		case 8:
			txtAyathLoc.setText(R.string.dua08quran_ayath);
			txtArabicAyath.setText(R.string.ayaat08);

			imgDuaSequence.setImageResource(R.drawable.p8);

			param = getResources().getString(R.string.dua08transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua08);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua08revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			reciterVO = reciterList.get(8);
			stopOnNextPreviousClick();
			break;
		case 9:
			txtAyathLoc.setText(R.string.dua09quran_ayath);
			txtArabicAyath.setText(R.string.ayaat09);

			imgDuaSequence.setImageResource(R.drawable.p9);

			param = getResources().getString(R.string.dua09transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua09);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua09revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			reciterVO = reciterList.get(9);
			stopOnNextPreviousClick();
			break;
		case 10:
			txtAyathLoc.setText(R.string.dua10quran_ayath);
			txtArabicAyath.setText(R.string.ayaat10);

			imgDuaSequence.setImageResource(R.drawable.p10);

			param = getResources().getString(R.string.dua10transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua10);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua10revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}
			reciterVO = reciterList.get(10);
			stopOnNextPreviousClick();
			break;
		// From this case on, reciterVO is not set inside the case; it comes only from the lookup
		// after the switch.
		case 11:
			txtAyathLoc.setText(R.string.dua11quran_ayath);
			txtArabicAyath.setText(R.string.ayaat11);

			imgDuaSequence.setImageResource(R.drawable.p11);

			param = getResources().getString(R.string.dua11transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua11);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua11revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 12:
			txtAyathLoc.setText(R.string.dua12quran_ayath);
			txtArabicAyath.setText(R.string.ayaat12);

			imgDuaSequence.setImageResource(R.drawable.p12);

			param = getResources().getString(R.string.dua12transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua12);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua12revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 13:
			txtAyathLoc.setText(R.string.dua13quran_ayath);
			txtArabicAyath.setText(R.string.ayaat13);

			imgDuaSequence.setImageResource(R.drawable.p13);

			param = getResources().getString(R.string.dua13transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua13);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua13revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 14:
			txtAyathLoc.setText(R.string.dua14quran_ayath);
			txtArabicAyath.setText(R.string.ayaat14);

			imgDuaSequence.setImageResource(R.drawable.p14);

			param = getResources().getString(R.string.dua14transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua14);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua14revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 15:
			txtAyathLoc.setText(R.string.dua15quran_ayath);
			txtArabicAyath.setText(R.string.ayaat15);

			imgDuaSequence.setImageResource(R.drawable.p15);

			param = getResources().getString(R.string.dua15transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua15);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua15revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 16:
			txtAyathLoc.setText(R.string.dua16quran_ayath);
			txtArabicAyath.setText(R.string.ayaat16);

			imgDuaSequence.setImageResource(R.drawable.p16);

			param = getResources().getString(R.string.dua16transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua16);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua16revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 17:
			txtAyathLoc.setText(R.string.dua17quran_ayath);
			txtArabicAyath.setText(R.string.ayaat17);

			imgDuaSequence.setImageResource(R.drawable.p17);

			param = getResources().getString(R.string.dua17transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua17);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua17revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 18:
			txtAyathLoc.setText(R.string.dua18quran_ayath);
			txtArabicAyath.setText(R.string.ayaat18);

			imgDuaSequence.setImageResource(R.drawable.p18);

			param = getResources().getString(R.string.dua18transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua18);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua18revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 19:
			txtAyathLoc.setText(R.string.dua19quran_ayath);
			txtArabicAyath.setText(R.string.ayaat19);

			imgDuaSequence.setImageResource(R.drawable.p19);

			param = getResources().getString(R.string.dua19transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua19);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua19revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 20:
			txtAyathLoc.setText(R.string.dua20quran_ayath);
			txtArabicAyath.setText(R.string.ayaat20);

			imgDuaSequence.setImageResource(R.drawable.p20);

			param = getResources().getString(R.string.dua20transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua20);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua20revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 21:
			txtAyathLoc.setText(R.string.dua21quran_ayath);
			txtArabicAyath.setText(R.string.ayaat21);

			imgDuaSequence.setImageResource(R.drawable.p21);

			param = getResources().getString(R.string.dua21transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua21);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua21revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 22:
			txtAyathLoc.setText(R.string.dua22quran_ayath);
			txtArabicAyath.setText(R.string.ayaat22);

			imgDuaSequence.setImageResource(R.drawable.p22);

			param = getResources().getString(R.string.dua22transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua22);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua22revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 23:
			txtAyathLoc.setText(R.string.dua23quran_ayath);
			txtArabicAyath.setText(R.string.ayaat23);

			imgDuaSequence.setImageResource(R.drawable.p23);

			param = getResources().getString(R.string.dua23transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua23);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua23revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 24:
			txtAyathLoc.setText(R.string.dua24quran_ayath);
			txtArabicAyath.setText(R.string.ayaat24);

			imgDuaSequence.setImageResource(R.drawable.p24);

			param = getResources().getString(R.string.dua24transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua24);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua24revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 25:
			txtAyathLoc.setText(R.string.dua25quran_ayath);
			txtArabicAyath.setText(R.string.ayaat25);

			imgDuaSequence.setImageResource(R.drawable.p25);

			param = getResources().getString(R.string.dua25transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua25);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua25revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 26:
			txtAyathLoc.setText(R.string.dua26quran_ayath);
			txtArabicAyath.setText(R.string.ayaat26);

			imgDuaSequence.setImageResource(R.drawable.p26);

			param = getResources().getString(R.string.dua26transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua26);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua26revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 27:
			txtAyathLoc.setText(R.string.dua27quran_ayath);
			txtArabicAyath.setText(R.string.ayaat27);

			imgDuaSequence.setImageResource(R.drawable.p27);

			param = getResources().getString(R.string.dua27transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua27);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua27revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 28:
			txtAyathLoc.setText(R.string.dua28quran_ayath);
			txtArabicAyath.setText(R.string.ayaat28);

			imgDuaSequence.setImageResource(R.drawable.p28);

			param = getResources().getString(R.string.dua28transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua28);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua28revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 29:
			txtAyathLoc.setText(R.string.dua29quran_ayath);
			txtArabicAyath.setText(R.string.ayaat29);

			imgDuaSequence.setImageResource(R.drawable.p29);

			param = getResources().getString(R.string.dua29transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua29);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua29revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 30:
			txtAyathLoc.setText(R.string.dua30quran_ayath);
			txtArabicAyath.setText(R.string.ayaat30);

			imgDuaSequence.setImageResource(R.drawable.p30);

			param = getResources().getString(R.string.dua30transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua30);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua30revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 31:
			txtAyathLoc.setText(R.string.dua31quran_ayath);
			txtArabicAyath.setText(R.string.ayaat31);

			imgDuaSequence.setImageResource(R.drawable.p31);

			param = getResources().getString(R.string.dua31transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua31);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua31revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 32:
			txtAyathLoc.setText(R.string.dua32quran_ayath);
			txtArabicAyath.setText(R.string.ayaat32);

			imgDuaSequence.setImageResource(R.drawable.p32);

			param = getResources().getString(R.string.dua32transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua32);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua32revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 33:
			txtAyathLoc.setText(R.string.dua33quran_ayath);
			txtArabicAyath.setText(R.string.ayaat33);

			imgDuaSequence.setImageResource(R.drawable.p33);

			param = getResources().getString(R.string.dua33transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua33);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua33revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 34:
			txtAyathLoc.setText(R.string.dua34quran_ayath);
			txtArabicAyath.setText(R.string.ayaat34);

			imgDuaSequence.setImageResource(R.drawable.p34);

			param = getResources().getString(R.string.dua34transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua34);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua34revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 35:
			txtAyathLoc.setText(R.string.dua35quran_ayath);
			txtArabicAyath.setText(R.string.ayaat35);

			imgDuaSequence.setImageResource(R.drawable.p35);

			param = getResources().getString(R.string.dua35transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua35);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua35revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 36:
			txtAyathLoc.setText(R.string.dua36quran_ayath);
			txtArabicAyath.setText(R.string.ayaat36);

			imgDuaSequence.setImageResource(R.drawable.p36);

			param = getResources().getString(R.string.dua36transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua36);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua36revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 37:
			txtAyathLoc.setText(R.string.dua37quran_ayath);
			txtArabicAyath.setText(R.string.ayaat37);

			imgDuaSequence.setImageResource(R.drawable.p37);

			param = getResources().getString(R.string.dua37transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua37);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua37revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 38:
			txtAyathLoc.setText(R.string.dua38quran_ayath);
			txtArabicAyath.setText(R.string.ayaat38);

			imgDuaSequence.setImageResource(R.drawable.p38);

			param = getResources().getString(R.string.dua38transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua38);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua38revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		case 39:
			txtAyathLoc.setText(R.string.dua39quran_ayath);
			txtArabicAyath.setText(R.string.ayaat39);

			imgDuaSequence.setImageResource(R.drawable.p39);

			param = getResources().getString(R.string.dua39transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua39);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua39revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		// Last case, equal to MAX_DUA_NUM, so the next button wraps back to case 1 from here.
		case 40:
			txtAyathLoc.setText(R.string.dua40quran_ayath);
			txtArabicAyath.setText(R.string.ayaat40);

			imgDuaSequence.setImageResource(R.drawable.p40);

			param = getResources().getString(R.string.dua40transcription);
			txtTranscriptionDetails.setText(param);

			param = getResources().getString(R.string.dua40);
			txtTranslationDetails.setText(param);

			param = getResources().getString(R.string.dua40revelead);
			if (param.equalsIgnoreCase("madina")) {
				imgAyathRevelead.setImageResource(R.drawable.madina_qizra1);
			} else {
				imgAyathRevelead.setImageResource(R.drawable.kabaa1);
			}

			stopOnNextPreviousClick();
			break;
		}

		// Rebuilds the player for the shown entry, but does not start it; playback begins on the
		// play click. All three catches only print the trace.
		try {
			// Looks up the field counter, not the parameter; every call in this class passes
			// counter, so the two agree.
			reciterVO = reciterList.get(counter);
			myMediaPlayer.reset();
			// killMediaPlayer releases the old instance but leaves the field pointing at it, so
			// the field is cleared and reassigned right after.
			killMediaPlayer();
			myMediaPlayer = null;
			// isButtonStopPressed is not touched here: when it is true, the next play click builds
			// yet another player for the same entry; when false, it calls start on this one.
			myMediaPlayer = MediaPlayer.create(this, reciterVO.getRawID());
			myMediaPlayer.setOnCompletionListener(new musicCompletionListener());
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes sure the entry's file is on local storage: if it is absent and a connection exists, it
	 * downloads it and treats response code 0 as success; in both found and downloaded cases it
	 * builds the path as directory path, slash, store directory, slash, file name.
	 */
	public void loadOrCheckMediaFile(ReciterVO reciterVO) {

		if (!downloadManager.isFileExists(reciterVO.getFileName())) {

			if (downloadManager.checkInternetConnection(this)) {
				// download from inter net
				int responseCode = downloadManager.downloadFromURL(reciterVO.getUrl(), reciterVO.getFileName());
				// true only for response code 0; any other code leaves the flag false, but the
				// path below is still set.
				isAudioFileAvailable = responseCode == 0 ? true : false;

				playingFileName = downloadManager.getDirectoryPath() + "/"
						+ downloadManager.getStoreDirectory() + "/"
						+ reciterVO.getFileName();

			} else {
				// With no connection, only a toast is shown; the flag and path keep their earlier
				// values, which updateComponents has cleared.
				Toast.makeText(getApplicationContext(),"No Internet Connection Available to download Dua ",
						Toast.LENGTH_LONG).show();
			}
		} else {
			isAudioFileAvailable = true;
			playingFileName = downloadManager.getDirectoryPath() + "/"
					+ downloadManager.getStoreDirectory() + "/"
					+ reciterVO.getFileName();
		}
	}

	public void loadMediaFile(ReciterVO reciterVO) {
		isAudioFileAvailable = true;
	}

	/**
	 * Used by every switch case when the entry changes; stop is called only while playing, so a
	 * paused or idle player is left alone.
	 */
	public void stopOnNextPreviousClick() {
		btnPlay.setImageResource(R.drawable.play);
		btnRepeat.setImageResource(R.drawable.repeat_inactive);
		if (myMediaPlayer.isPlaying()) {
			myMediaPlayer.stop();
		}
	}

	/**
	 * Releases the player's native resources when the activity goes away; the player cannot be
	 * used after this.
	 */
	public void onDestroy() {
		super.onDestroy();
		myMediaPlayer.release();
	}

	/**
	 * Handles the settings request whatever resultCode is: reads the language (default "en"),
	 * copies preferences, applies the locale and relaunches this activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CHANGE_LANGUAGE) {
			Configuration config = new Configuration(getResources()
					.getConfiguration());
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			String language = prefs.getString("languagepref", "en");
			// Copies the settings values into the keys getPreferences reads, so the re-read below
			// and the relaunched instance see them.
			savePreferences(prefs);
			config.locale = new Locale(language);
			getResources().updateConfiguration(config,
					getResources().getDisplayMetrics());

			// The launching intent still carries the original selecteddua extra, so the relaunched
			// activity opens that entry, not the one last shown.
			Intent intent = getIntent();
			// With this flag, the reply target of this activity passes to the new activity started
			// with the intent.
			intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			// finish only schedules the close, so the lines after it still run on this instance
			// before startActivity.
			finish();
			UserConfigurationSetting userConfig = getPreferences();
			language = userConfig.getSelectedLanguage();
			showTranslation = userConfig.isTranslationChecked();
			showTranscription = userConfig.isTranscriptionChecked();
			reciterID = userConfig.getSelectedReciter();

			// apply language selection first
			applySelectedLang(language);
			showHideLayouts(llTranslation, showTranslation);
			showHideLayouts(llTranscription, showTranscription);

			startActivity(intent);
		}
	}

	/**
	 * Copies pref_translation and pref_transcription (default true) into checkBox_translation and
	 * checkBox_transcription, and rewrites reciterpref and languagepref with their defaults filled
	 * in when absent.
	 */
	public void savePreferences(SharedPreferences prefs) {

		boolean checkBox_translation = prefs
				.getBoolean("pref_translation", true);
		boolean checkBox_transcription = prefs.getBoolean(
				"pref_transcription", true);
		String reciterpref = prefs.getString("reciterpref", "fasy");
		String languagepref = prefs.getString("languagepref", "en");

		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("reciterpref", reciterpref);
		edit.putBoolean("checkBox_translation", checkBox_translation);
		edit.putBoolean("checkBox_transcription", checkBox_transcription);
		edit.putString("languagepref", languagepref);
		// commit writes synchronously, so getPreferences sees the new values right after this
		// returns.
		edit.commit();
	}

	/**
	 * Builds a settings object from the default shared preferences, with defaults "en", "fasy",
	 * true and true; it reads the checkBox_ keys, which are updated only through savePreferences.
	 */
	public UserConfigurationSetting getPreferences() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		UserConfigurationSetting ucs = new UserConfigurationSetting();
		ucs.setSelectedLanguage(prefs.getString("languagepref", "en"));
		ucs.setSelectedReciter(prefs.getString("reciterpref", "fasy"));
		ucs.setTranscriptionChecked(prefs.getBoolean("checkBox_transcription",
				true));
		ucs.setTranslationChecked(prefs
				.getBoolean("checkBox_translation", true));
		return ucs;
	}

	/**
	 * Not called while looping is on, since a looping player restarts instead of completing;
	 * otherwise it marks the player stopped so the next play click builds a new one.
	 */
	class musicCompletionListener implements OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mp) {
			isButtonStopPressed = true;
			// Acts on the field rather than the mp argument; they are the same object because each
			// player gets its own listener when it is created.
			myMediaPlayer.stop();
			btnPlay.setImageResource(R.drawable.play);
		}
	}

	/**
	 * Releases the current player if there is one and only prints any exception; it does not clear
	 * the field, so callers assign a new player straight after.
	 */
	private void killMediaPlayer() {
		if (myMediaPlayer != null) {
			try {
				myMediaPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
