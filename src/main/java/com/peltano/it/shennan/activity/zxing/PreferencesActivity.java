/*
 * The platform's preference screen stores each setting from the xml resource in the default shared
 * preferences under its key.
 */
package com.peltano.it.shennan.activity.zxing;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import res.AppResource;

/**
 * The scanner's settings (xml preferences).
 */
public final class PreferencesActivity extends PreferenceActivity {

	/**
	 * These must equal the keys in the xml resource, or reads under them miss the saved values.
	 */
	public static final String KEY_PLAY_BEEP = "preferences_play_beep";
	public static final String KEY_VIBRATE = "preferences_vibrate";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(AppResource.XmlRes.preferences);
	}

}
