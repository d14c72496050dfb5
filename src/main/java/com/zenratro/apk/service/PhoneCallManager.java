/*
 * Holds the current telecom call in a static field and offers answer, hang-up and speaker actions
 * on it, plus a static hook that passes a call-became-active signal to one registered listener.
 * The in-call service writes the call field as calls are added and removed, so every instance acts
 * on the same call. Each instance owns only its own context and AudioManager.
 */
package com.zenratro.apk.service;

import android.content.Context;
import android.media.AudioManager;
import android.telecom.Call;
import android.telecom.VideoProfile;

public class PhoneCallManager {
    private Context context;
    private AudioManager audioManager;

    /**
     * Static, so the last listener set through any instance receives listen(); destroy() clears
     * it.
     */
    private static Call_STATE call_state;

    public void setCall_STATE(Call_STATE listener) {
        call_state = listener;
    }

    public static Call call;

    public PhoneCallManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void answer() {
        if (call != null) {
            // Answers audio-only, then forces the loudspeaker on; with no stored call nothing
            // happens.
            call.answer(VideoProfile.STATE_AUDIO_ONLY);
            openSpeaker();
        }
    }

    public void disconnect() {
        if (call != null) {
            call.disconnect();
        }
    }

    public void openSpeaker() {
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    public static void listen() {
        if (call_state != null)
            call_state.STATE_ACTIVE();
    }

    public void destroy() {
        // Also clears the static call and listener, so destroying any instance affects every other
        // instance.
        call = null;
        call_state = null;
        context = null;
        audioManager = null;
    }

    public interface Call_STATE {
        void STATE_ACTIVE();
    }
}
