/*
 * Hosts the audio-book area and switches its inner screen between the playlist and the player.
 * setPlayListState and setPlayerState both funnel into setFragment. It records the chosen screen
 * in MediaContentRepository and sets whether the panel can be dragged. It then queues a
 * SetFragmentTask and an Expand or Collapse task on the calling thread's Handler. The context
 * passed in must be a MainActivity, since setFragment casts it.
 */
package com.briteTec.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.welnonex.MainActivity
import com.soldaria.R
import com.ixritix.MediaContentRepository

import fennodor.bookModule.model.HoldBook

class FragmentMainAudioBook : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without a parent, so the layout's root layout parameters are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_main_audio_book, null)

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * The playlist is always shown with the panel expanded.
     */
    fun setPlayListState(book: HoldBook) {
        setFragment(activity, fragment = FragmentMediaPlayList.newInstance(book), expandedMode = true)
    }

    fun setPlayerState(expandedMode: Boolean) {
        setFragment(activity, fragment = SoundPlayerFragment.newInstance(), expandedMode = expandedMode)
    }


    companion object {
        fun newInstance(): FragmentMainAudioBook {
            return FragmentMainAudioBook()
        }


        /**
         * A fragment that is neither of the two handled screens skips the state and touch updates,
         * but it is still placed and the panel is still moved.
         */
        fun setFragment(mContext: Context?, fragment: Fragment, expandedMode: Boolean) {


            fragment.apply {

                // Only the player screen lets the sliding panel be dragged
                when (fragment) {
                    is SoundPlayerFragment -> {
                        MediaContentRepository.setFragmentState(MediaContentRepository.FragmentState.AudioPlayer)
                        (mContext as MainActivity).slidingUpPanelLayout.isTouchEnabled = true
                    }

                    is FragmentMediaPlayList -> {
                        (mContext as MainActivity).slidingUpPanelLayout.isTouchEnabled = false
                        MediaContentRepository.setFragmentState(MediaContentRepository.FragmentState.MediaPlayList)
                    }
                }

                // Posted before the panel task, so on the same looper the fragment swap runs first
                // and the panel moves afterwards.
                Handler().post(SetFragmentTask(mContext, this))

                if (expandedMode)
                    Handler().postDelayed(ExpandPanelTask(mContext), 0)
                else
                    Handler().postDelayed(CollapsePanelTask(mContext), 0)

            }

        }

    }

}
