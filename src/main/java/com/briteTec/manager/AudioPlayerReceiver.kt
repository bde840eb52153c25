/*
 * Translates media-button presses and player broadcast actions into MediaController calls.
 * Hardware or headset keys arrive as ACTION_MEDIA_BUTTON with a KeyEvent extra and are mapped by
 * key code. Every other intent is matched against the AudioPlayerService notification actions and
 * the audio-becoming-noisy broadcast. Intents with no matching action or key are ignored.
 */
package com.briteTec.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent

class AudioPlayerReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_MEDIA_BUTTON == intent.action) {

            if (intent.extras != null) {

                // A missing or null key event ends handling without any action.
                val event = intent.extras!![Intent.EXTRA_KEY_EVENT] as KeyEvent? ?: return

                val action = event.action

                // Only the press is handled, so the key-up of the same press does not trigger a
                // second command.
                if (action != KeyEvent.ACTION_DOWN) {
                    return
                }

                val keycode = event.keyCode

                when (keycode) {

                    KeyEvent.KEYCODE_MEDIA_STOP -> MediaController.instance.pauseAudio()
                    // Headset hook and play/pause toggle: paused audio resumes, otherwise it
                    // pauses.
                    KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ->

                        if (MediaController.instance.isAudioPaused())
                            MediaController.instance.resumeAudio()
                        else
                            MediaController.instance.pauseAudio()


                    KeyEvent.KEYCODE_MEDIA_PLAY -> MediaController.instance.resumeAudio()

                    KeyEvent.KEYCODE_MEDIA_PAUSE -> MediaController.instance.pauseAudio()

                    KeyEvent.KEYCODE_MEDIA_NEXT -> MediaController.instance.playNextSong()
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> MediaController.instance.playPreviousSong()
                }
            }
        } else {
            if (intent.action == AudioPlayerService.NOTIFY_PLAY) {
                MediaController.instance.resumeAudio()
            } else if (intent.action == AudioPlayerService.NOTIFY_PAUSE || intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                MediaController.instance.pauseAudio()
            } else if (intent.action == AudioPlayerService.NOTIFY_NEXT) {
                MediaController.instance.playNextSong()
            } else if (intent.action == AudioPlayerService.NOTIFY_PREVIOUS) {
                MediaController.instance.playPreviousSong()
            } else if (intent.action == AudioPlayerService.NOTIFY_SEC_NEXT) {
                MediaController.instance.secNextSong()
            } else if (intent.action == AudioPlayerService.NOTIFY_SEC_PREVIOUS) {
                MediaController.instance.secPrevSong()
            }
        }
    }


}
