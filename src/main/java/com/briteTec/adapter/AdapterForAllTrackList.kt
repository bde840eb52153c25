/*
 * Binds a list of MediaTrack rows for a book to a RecyclerView and turns row taps into playback,
 * video playback or download actions. Each bind reads the shared MediaController singleton,
 * AudioPreference and the download queue table to choose icons, colours and the visibility of the
 * download ring. Download progress for one track is pushed in through updateProgress, which stores
 * a percent and a uniqId that later binds compare against. Delete requests are not handled here
 * but passed to callbackInterface.
 */
package com.briteTec.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnonex.MainActivity
import com.briteTec.manager.AudioPreference
import com.briteTec.manager.DownloadAudioService
import com.briteTec.manager.MediaController
import com.briteTec.phonemidea.AudioPlayerUtility
import com.briteTec.uicomponent.CircularSeekBar
import com.melsaVik.componentFlexViews.DividerComponent
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.soldaria.R
import com.dorririx.ExpandableTextViewNew
import com.ixritix.SoundPlayRepository
import com.ixritix.VideoPlayRepository
import fennodor.bookModule.databases.DownloadQueueTableHelper
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack

/**
 * The context is cast to Activity when binding and to MainActivity on taps, so it must be a
 * MainActivity for rows to bind and respond.
 */
class AdapterForAllTrackList(private val context: Context, list: ArrayList<MediaTrack>, private val book: HoldBook?) : RecyclerView.Adapter<AdapterForAllTrackList.ViewHolder>() {

    /**
     * Only consulted when a saved track's download icon is tapped; if null, that tap does nothing.
     */
    var callbackInterface: CallbackInterface? = null

    private var audioList: ArrayList<MediaTrack> = ArrayList()

    /**
     * Percent shown on the ring of the row whose uniqId equals playingUniqueId; every other row
     * shows 0.
     */
    private var progressPercent = 0
    private var playingUniqueId = "0"

    init {
        audioList = list
    }

    /**
     * Looks up every child view once per inflated row and applies the main font, so rebinding only
     * changes content and listeners.
     */
    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var trackName: TextView
        var imageSongThm: ImageView? = null
        var durationView: TextView
        var frame: ConstraintLayout
        var sizeView: TextView
        var description: TextView
        var downloadImage: ImageView
        var playView: TextView
        var audioSeek: CircularSeekBar = convertView.findViewById(R.id.seekAudio)
        var divider: DividerComponent = convertView.findViewById(R.id.divider)
        var foregroundFrame: RelativeLayout = convertView.findViewById(R.id.foregroundFrame)

        init {

            description = convertView.findViewById<ExpandableTextViewNew>(R.id.description)
            trackName = convertView.findViewById(R.id.trackName)
            durationView = convertView.findViewById(R.id.durationView)
            frame = convertView.findViewById(R.id.frame)
            sizeView = convertView.findViewById(R.id.sizeView)
            downloadImage = convertView.findViewById(R.id.download_audio)
            playView = convertView.findViewById(R.id.play_audio)

            description.typeface = FontHelper.mainFont(context)
            trackName.typeface = FontHelper.mainFont(context)
            durationView.typeface = FontHelper.mainFont(context)
            sizeView.typeface = FontHelper.mainFont(context)
            playView.typeface = FontHelper.mainFont(context)
        }

    }

    /**
     * Lets the host decide how a downloaded track is removed, since the adapter only forwards the
     * request.
     */
    interface CallbackInterface {
        fun onDeleteTrackClicked(mediaTrack: MediaTrack)
    }

    /**
     * Replaces all compound drawables with a single end drawable; the view must be a TextView or
     * the cast throws.
     */
    fun setEndDrawable(view: View?, drawableRes: Int) {
        (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
    }


    private fun playVideo(videoFile: MediaTrack, isDownloaded: Boolean) {
        VideoPlayRepository(context).play(videoFile)
    }


    /**
     * Downloaded state lives in AudioPreference keyed by book and track ids, not in the MediaTrack
     * itself.
     */
    private fun isTrackSaved(bookId: String, trackId: String): Boolean {
        return AudioPreference.trackIsExist(bookId, trackId)
    }


    override fun getItemCount(): Int {
        return audioList.size
    }

    /**
     * Uses the track's own index as its id.
     */
    override fun getItemId(position: Int): Long {
        return audioList[position].index.toLong()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Swaps the list without notifying, so refresh must follow for the rows to redraw.
     */
    fun setDataList(audioList: ArrayList<MediaTrack>) {
        this.audioList = audioList
    }

    /**
     * Writes at mediaTrack.index, so a track's index must equal its position in audioList or the
     * wrong row is replaced, or an out-of-range index throws.
     */
    fun singleUpdate(mediaTrack: MediaTrack) {
        audioList[mediaTrack.index] = mediaTrack
        notifyItemChanged(mediaTrack.index)
    }

    /**
     * For example updateProgress(40, "abc", 3) redraws row 3, and its ring reads 40 only if that
     * row's uniqId is "abc".
     */
    fun updateProgress(percent:Int,uniqueId:String,position: Int) {
        progressPercent = percent
        playingUniqueId = uniqueId
        notifyItemChanged(position)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mDetail = audioList[position]

        // The row of the track MediaController currently holds, paused or not, is highlighted and
        // loses its divider; every other row gets the normal colours back, since views are reused.
        if (mDetail.uniqId == MediaController.instance.playingSongDetail?.uniqId) {
            holder.playView.setTextColor(ContextCompat.getColor(context, R.color.blue_v6))
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, AttributeHelper.get(context as Activity, R.attr.backgroundComponentColor)))
            holder.divider.visibility = View.INVISIBLE
        } else {
            holder.playView.setTextColor(ContextCompat.getColor(context, AttributeHelper.get(context as Activity, android.R.attr.textColorTertiary)))
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, AttributeHelper.get(context as Activity, R.attr.AppMainBackground)))
            holder.divider.visibility = View.VISIBLE
        }

        holder.playView.visibility = View.VISIBLE
        holder.playView.isEnabled = true

         // Pause icon while this track plays, play-circle icon when it is the held track but
         // paused, plain play icon otherwise.
         when {
            MediaController.instance.isCurrentPlaying(mDetail) -> setEndDrawable(holder.playView, R.drawable.ic_pause_circle_toc)
             MediaController.instance.playingSongDetail?.uniqId == mDetail.uniqId && MediaController.instance.isAudioPaused() -> setEndDrawable(holder.playView, R.drawable.ic_play_circle_toc)
            else -> setEndDrawable(holder.playView, R.drawable.ic_play_toc)
        }

        holder.audioSeek.visibility= View.GONE

        holder.downloadImage.visibility = View.VISIBLE
        holder.sizeView.visibility = View.VISIBLE
        // A track only counts as downloaded if AudioPreference has it and it has a non-empty
        // uniqName.
        val isDownloaded = isTrackSaved(mDetail.bookId, mDetail.trackId) && mDetail.uniqName != ""
        if (isDownloaded) {
            holder.downloadImage.setImageResource(R.drawable.ic_downloaded_player)
        } else {
            // With no fileUrl there is nothing to download, so the icon and size are hidden and
            // the duration is re-centred vertically; durationView must sit in a RelativeLayout for
            // the cast below.
            if (mDetail.fileUrl.isEmpty()) {
                holder.downloadImage.visibility = View.INVISIBLE
                holder.sizeView.visibility = View.INVISIBLE
                val p = holder.durationView.layoutParams as RelativeLayout.LayoutParams
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    p.removeRule(RelativeLayout.CENTER_IN_PARENT)
                }
                // -1 is RelativeLayout.TRUE for addRule.
                p.addRule(RelativeLayout.CENTER_VERTICAL, -1)
                holder.durationView.layoutParams = p
            } else {
                // A queued track shows the cancel icon with its progress ring; an unqueued one
                // shows the download icon with the ring hidden but still taking space.
                val isTrackInList = DownloadQueueTableHelper.getInstance(context).isInList(mDetail.uniqId)
                if (isTrackInList) {
                    holder.downloadImage.setImageResource(R.drawable.circle_progress_cross)
                    holder.audioSeek.visibility= View.VISIBLE
                } else {
                    holder.downloadImage.setImageResource(R.drawable.ic_download_player)
                    holder.audioSeek.visibility= View.INVISIBLE
                }
            }
        }

        if (mDetail.uniqId == playingUniqueId){
            holder.audioSeek.progress = progressPercent
        }else  holder.audioSeek.progress = 0


        // A non-numeric duration throws NumberFormatException and leaves the duration text empty
        // instead of failing the bind.
        val durationStr: String = try {
            AudioPlayerUtility.getAudioDuration(mDetail.duration.toLong())
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
            ""
        }

        val size = PersianClass.farsiNumbers(MediaTrack.humanReadableByteCount(mDetail.fileSize, true))
        holder.durationView.text = PersianClass.farsiNumbers(durationStr)
        holder.sizeView.text = size
        holder.trackName.text = PersianClass.farsiNumbers(mDetail.trackName)

        // audioProgress is a fraction, so 0.375 becomes 37 and the label shows the percent sign
        // and 37 passed through farsiNumbers; 0 or less leaves the label empty.
        val progress = (mDetail.audioProgress*100).toInt()
        if(progress > 0)
            holder.playView.text = PersianClass.farsiNumbers("٪" + progress)
        else
            holder.playView.text= ""



        // Before any playback change the currently playing track is saved as the last song;
        // nothing else happens when book is null.
        holder.playView.setOnClickListener { view: View?  ->

            if (AudioPreference.playingMediaTrack != null)
                AudioPreference.saveLastSong(context,AudioPreference.playingMediaTrack)


            if (book != null) {
                if (book.isVideo)
                    playVideo(mDetail, isTrackSaved(mDetail.bookId , mDetail.trackId))
                else {
                    // Toggles this track: pauses it if playing, otherwise starts it and opens the
                    // player fragment.
                    if (MediaController.instance.isCurrentPlaying(mDetail)) {
                        MediaController.instance.pauseAudio(mDetail)
                    } else {
                        MediaController.instance.playAudio(mDetail)
                        (context as MainActivity).setAudioPlayerFragment(true)
                    }
                }
            }
        }

        // Tapping the row itself plays video for video books; for audio it needs a saved file,
        // network, or the track already playing.
        holder.itemView.setOnClickListener { view: View? ->

            if (AudioPreference.playingMediaTrack != null)
                AudioPreference.saveLastSong(context,AudioPreference.playingMediaTrack)

            val saved = isTrackSaved(mDetail.bookId, mDetail.trackId)
            if (book != null && book.isVideo)
                playVideo(mDetail, saved)
            else if (saved || StaticMethods.isNetworkAvailable(context, true) || MediaController.instance.isCurrentPlaying(mDetail)) {

                // If this track is already playing, only the player fragment is opened; otherwise
                // playback starts unless this is the held, paused track, and then the fragment is
                // opened.
                if (MediaController.instance.isCurrentPlaying(mDetail) && !MediaController.instance.isAudioPaused()) (context as MainActivity).setAudioPlayerFragment(true)
                else {
                    if (mDetail.uniqId != MediaController.instance.playingSongDetail?.uniqId) {
                        MediaController.instance.playAudio(mDetail)
                    }
                    (context as MainActivity).setAudioPlayerFragment(true)
                }
            }
        }

        // Same icon, three actions: delete when saved, cancel when queued, otherwise start a
        // download.
        holder.downloadImage.setOnClickListener { v: View? ->
            if (isTrackSaved(mDetail.bookId, mDetail.trackId))
                callbackInterface?.onDeleteTrackClicked(mDetail)
            else {
                val isTrackInList = DownloadQueueTableHelper.getInstance(context).isInList(mDetail.uniqId)
                // Cancelling updates the icon at once, broadcasts the cancel with the track's
                // uniqId to the download service and removes the queue entry.
                if (isTrackInList) {
                    holder.downloadImage.setImageResource(R.drawable.ic_download_player)
                    holder.audioSeek.visibility= View.INVISIBLE
                    context.sendBroadcast(Intent(DownloadAudioService.DOWNLOAD_AUDIO_FILE_CANCEL).putExtra("UNIQUE_ID", mDetail.uniqId))
                    DownloadQueueTableHelper.getInstance(context).deleteFromQueue(mDetail.uniqId)
                } else {
                    // The icon and ring switch to the downloading look before the repository call;
                    // an exception from that call is only printed.
                    try {
                        holder.downloadImage.setImageResource(R.drawable.circle_progress_cross)
                        holder.audioSeek.visibility= View.VISIBLE
                        if (book != null && book.isVideo)
                            VideoPlayRepository(context).downloadVideoDetail(mDetail)
                        else
                            SoundPlayRepository(context).downloadAudioDetail(mDetail)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }


    }


    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.inflate_allsongsitem, parent, false)

        return ViewHolder(itemView)
    }

    // Does nothing; no loading indicator is shown per track.
    fun showLoadingForTrack(showLoading: Boolean, track: String) {
    }


}
