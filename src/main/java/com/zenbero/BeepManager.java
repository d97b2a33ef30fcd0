/*
 * Reads the beep and vibrate settings in prepare and acts on them in playBeep. Both methods are
 * synchronized, so the flags and the tone generator are seen together. playBeep before any prepare
 * does nothing, since both flags start false.
 */
package com.zenbero;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.peltano.it.shennan.activity.zxing.PreferencesActivity;

/**
 * Beeps and/or vibrates on a scan, as the settings say; no beep while the phone is silenced.
 */
public final class BeepManager {

    private static final int BEEP_DURATION_MS = 200;
    private static final long VIBRATE_DURATION_MS = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void prepare() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The beep setting defaults to on, but a silent or vibrate ringer mode turns the beep off
        // even then.
        playBeep = prefs.getBoolean(PreferencesActivity.KEY_PLAY_BEEP, true)
                && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        // Vibration defaults to off and does not depend on the ringer mode.
        vibrate = prefs.getBoolean(PreferencesActivity.KEY_VIBRATE, false);
        // The generator is made once and reused by later prepare calls. If the beep is turned off
        // later, the generator stays, and playBeep checks the flag first.
        if (playBeep && toneGenerator == null) {
            // The tone plays on the music stream at full volume, so it follows the media volume
            // rather than the ringer.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
    }

    public synchronized void playBeep() {
        if (playBeep && toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION_MS);
        }
    }

}
