package com.zaldenor.home.scanCode.zxing

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Vibrator

/**
 * Beeps and vibrates once a code was read; the beep stays off while the ringer is not normal.
 */
class BeepManager(private val activity: Activity) {
    private var playBeep = true
    private var toneGenerator: ToneGenerator? = null

    fun updatePrefs() {
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        playBeep = audio == null || audio.ringerMode == AudioManager.RINGER_MODE_NORMAL
    }

    fun playBeepSoundAndVibrate() {
        if (playBeep) {
            try {
                val tone = toneGenerator ?: ToneGenerator(AudioManager.STREAM_MUSIC, 80).also { toneGenerator = it }
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
            } catch (e: RuntimeException) {
                // no audio output to beep on
            }
        }
        (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(200L)
    }
}
