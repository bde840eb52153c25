/*
 * A bottom sheet showing a play/pause button, two other buttons and a current-time label. All
 * three buttons pass their clicks to the listener given to the constructor, so the sheet starts no
 * playback itself and only shows state. The first icon comes from MediaController's playing flag
 * when the view is created. Later changes arrive through didReceivedNotification, which switches
 * the icon and rewrites the time in Persian digits. manageReceiver gets true on resume and false
 * on pause. An analytics event is sent each time the sheet resumes.
 */
package com.briteTec.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.briteTec.manager.AudioNotificationManager
import com.briteTec.manager.MediaController
import com.briteTec.manager.TimeConverterUtil
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.PersianClass
import com.fennodor.superClasses.SuperBottomSheetDialogFragment
import com.soldaria.R
import fennodor.bookModule.model.MediaTrack

class DrivingModeSheet(private val clickListener: View.OnClickListener) : SuperBottomSheetDialogFragment(true) {

    private var playButton: ImageView? = null
    private var prevSecButton: ImageView? = null
    private var nextSecButton: ImageView? = null
    private var currentTimeView: TextView? = null


    private fun bindViews(view: View) {
        playButton = view.findViewById(R.id.playBtn)
        prevSecButton = view.findViewById(R.id.prevSecBtn)
        nextSecButton = view.findViewById(R.id.nextSecBtn)
        currentTimeView = view.findViewById(R.id.currentTime)

        // All three buttons share one listener, which must tell them apart by the clicked view's
        // id.
        playButton?.setOnClickListener(clickListener)
        prevSecButton?.setOnClickListener(clickListener)
        nextSecButton?.setOnClickListener(clickListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.driving_mode_sheet_layout, container, false)
        bindViews(view)

        // Sets the starting icon before any notification comes in: pause while audio plays, play
        // otherwise.
        if (MediaController.getInstance().isPlayingAudio)
            showPauseIcon()
        else
            showPlayIcon()

        return view
    }

    override fun sheetClosed() {
    }

    override fun onResume() {
        super.onResume()
        manageReceiver(true)
        CoreAnalyticsHandler.sendEventToAnalytics(activity, AnalyticEventName.DrivingModePlayer.name)
    }

    override fun onPause() {
        super.onPause()
        manageReceiver(false)
    }

    fun manageReceiver(register: Boolean) {
    }

    fun showPauseIcon() {
        playButton?.setImageResource(R.drawable.ic_pause_driving)

    }

    fun showPlayIcon() {
        playButton?.setImageResource(R.drawable.ic_play_driving)
    }


    /**
     * Ids other than audioPlay and audioPause leave the icon as it is but still refresh the time
     * label.
     */
    fun didReceivedNotification(id: Int, track: MediaTrack?) {
        if (id == AudioNotificationManager.audioPlay)
            showPauseIcon()
        if (id == AudioNotificationManager.audioPause)
            showPlayIcon()

        // A null track counts as zero seconds of progress, so the label is still rewritten rather
        // than left showing an old time.
        val time = TimeConverterUtil.convertToHumanReadable(track?.audioProgressSec ?: 0)
        currentTimeView?.text = PersianClass.farsiNumbers(time)

    }
}
