/*
 * Reads the current playback speed from the audio player held by the MediaController singleton. It
 * maps that speed to a PlaybackSpeedActionItem name or display label, and maps a name back to a
 * Float speed. Speed is only read on API 23 or higher. On older devices, with no player, with an
 * unmatched speed, or after an exception, both readers fall back to the Zero item, which stands
 * for 1x. isSpeedDefault builds on getSpeedPlayerLabel, and getSpeed reverses getSpeedPlayer.
 */
package com.briteTec.utils

import android.os.Build

import com.briteTec.manager.MediaController
import com.briteTec.sheets.PlaybackSpeedActionItem
import com.briteTec.sheets.PlaybackSpeedListCreator

object SpeedUtils {

    fun getSpeedPlayer(): String {
        if (isAllowToUseSpeed()) {
            if (MediaController.getInstance().audioPlayer != null) {
                try {
                    // If playbackParameters is null, actualSpeed is null. Null equals none of the
                    // constants, so the Zero name is returned.
                    val actualSpeed = MediaController.getInstance().audioPlayer?.playbackParameters?.speed
                    // Float comparison is exact, so a speed such as 1.25f matches nothing and
                    // reports the Zero name.
                    return if (actualSpeed == 0.5f) PlaybackSpeedActionItem.Half.name
                    else if (actualSpeed == 1f) PlaybackSpeedActionItem.Zero.name
                    else if (actualSpeed == 1.2f) PlaybackSpeedActionItem.OneTwo.name
                    else if (actualSpeed == 1.4f) PlaybackSpeedActionItem.OneFour.name
                    else if (actualSpeed == 1.6f) PlaybackSpeedActionItem.OneSix.name
                    else if (actualSpeed == 1.8f) PlaybackSpeedActionItem.OneEight.name
                    else if (actualSpeed == 2f) PlaybackSpeedActionItem.Two.name
                    else PlaybackSpeedActionItem.Zero.name
                } catch (e: Exception) {
                    // After logging, control falls through to the Zero default below.
                    e.printStackTrace()
                }
            }
        }
        return PlaybackSpeedActionItem.Zero.name
    }

    fun getSpeedPlayerLabel(): Int {
        if (isAllowToUseSpeed()) {
            if (MediaController.getInstance().audioPlayer != null) {
                // A new PlaybackSpeedListCreator is created on each call to look up the label for
                // the matched item.
                val playbackSpeed=PlaybackSpeedListCreator()
                try {
                    val actualSpeed = MediaController.getInstance().audioPlayer?.playbackParameters?.speed
                    return if (actualSpeed == 0.5f) playbackSpeed.getLabelByAction(PlaybackSpeedActionItem.Half)
                    else if (actualSpeed == 1f) playbackSpeed.getLabelByAction(PlaybackSpeedActionItem.Zero)
                    else if (actualSpeed == 1.2f) playbackSpeed.getLabelByAction(PlaybackSpeedActionItem.OneTwo)
                    else if (actualSpeed == 1.4f) playbackSpeed.getLabelByAction(PlaybackSpeedActionItem.OneFour)
                    else if (actualSpeed == 1.6f) playbackSpeed.getLabelByAction(PlaybackSpeedActionItem.OneSix)
                    else if (actualSpeed == 1.8f) playbackSpeed.getLabelByAction(PlaybackSpeedActionItem.OneEight)
                    else if (actualSpeed == 2f) playbackSpeed.getLabelByAction(PlaybackSpeedActionItem.Two)
                    else PlaybackSpeedListCreator.zero
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return PlaybackSpeedListCreator.zero
    }
    fun isAllowToUseSpeed(): Boolean {
        // M is API level 23. Below it, every reader here reports the default speed.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
    /**
     * This is also true when speed is not supported or no player exists, because those paths
     * return the zero label too.
     */
    fun isSpeedDefault():Boolean{
        return getSpeedPlayerLabel()==PlaybackSpeedListCreator.zero
    }

    /**
     * Reverses getSpeedPlayer: "Half" gives 0.5f. Unknown or mismatched strings give 1f.
     */
    fun getSpeed(speedSelected: String): Float {
        var speed:Float=1f
        speed = if (speedSelected == PlaybackSpeedActionItem.Half.name) {
            0.5f
        } else if (speedSelected == PlaybackSpeedActionItem.Zero.name) {
            1f
        } else if (speedSelected == PlaybackSpeedActionItem.OneTwo.name) {
            1.2f
        } else if (speedSelected == PlaybackSpeedActionItem.OneFour.name) {
            1.4f
        } else if (speedSelected == PlaybackSpeedActionItem.OneSix.name) {
            1.6f
        } else if (speedSelected == PlaybackSpeedActionItem.OneEight.name) {
            1.8f
        } else if (speedSelected == PlaybackSpeedActionItem.Two.name) {
            2f
        } else 1f
        return speed
    }

}
