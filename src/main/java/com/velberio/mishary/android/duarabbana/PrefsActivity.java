package com.velberio.mishary.android.duarabbana;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: language and whether the translation and the transcription show, stored in the
 * default shared preferences under the keys of R.xml.prefs.
 */
public class PrefsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
	}
}
