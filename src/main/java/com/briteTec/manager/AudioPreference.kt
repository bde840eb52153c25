/*
 * Central helper for audiobook playback, with one shared state field and otherwise stateless
 * methods. It keeps the currently playing track in memory and maps book and track ids to files on
 * disk. It stores a playback speed for one book at a time in shared preferences, and writes
 * progress, recent-play and percent-read data to local tables. When the network allows, it pushes
 * reading status to the server. getAudioFilePath is the single source of file locations, so
 * trackIsExist and deleteTrack agree on where a track lives, and makeAudioBookFolder creates the
 * folder those paths point into.
 */
package com.briteTec.manager

import android.content.Context
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import fennodor.bookModule.ReadingDataHandler
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.databases.CoreBookTableHelper
import fennodor.bookModule.databases.RecentPlayTableHelper
import fennodor.bookModule.model.MediaTrack
import java.io.File

object AudioPreference {

    /**
     * Backing field shared by the explicit getter/setter pair and by the playingMediaTrack
     * property, so a write through either is seen by both.
     */
    private var playingTrack: MediaTrack? = null
    fun getPlayingMediaTrack(): MediaTrack? {return playingTrack}
    fun setPlayingMediaTrack(playingMediaTrack: MediaTrack?) {playingTrack = playingMediaTrack}
    var playingMediaTrack: MediaTrack? @JvmName("playingMediaTrackNow") get() = playingTrack
        @JvmName("playingMediaTrackNow") set(value) { playingTrack = value }


    //region FilePath
    @JvmStatic
    fun getAudioFilePath(bookID : String?, partId: String?): String {
        // The track file sits directly inside the book's folder, named by the part id; a null
        // partId becomes the text "null" through Kotlin string concatenation.
        return StaticMethods.getAudioBookPath(bookID) + "/" + partId
    }

    @JvmStatic
    fun makeAudioBookFolder(bookId: String?) {
        var dir: File = File(StaticMethods.getAudioBookPath(bookId))
        dir = File(StaticMethods.getAudioBookPath(bookId))
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }
    //endregion

    fun bookHasReadStatus(context: Context?,bookId: String?, isHasRead:Boolean) {
        // Only a true flag does anything: the status is set locally first, then sent on through
        // setReadingStatusToServer.
        if (isHasRead) {
            ReadingDataHandler(context).setBookStatus(bookId, false, true, false)
            setReadingStatusToServer(context, bookId)
        }
    }

    //region LastPosition
    fun saveLastSongPosition(context: Context?, mDetail: MediaTrack?) {
        if (mDetail == null) {
            return
        }
        val booksSQLiteHelper = BooksSQLiteHelper(context)
        // The book row is read before updateDeliveryStatus so that its reading and hasRead flags
        // can be sent to the server below.
        val holdBook = booksSQLiteHelper.getBookWithID(mDetail.bookId)
        booksSQLiteHelper.updateDeliveryStatus(mDetail.bookId, false)
        val isGetSyncFromServer = booksSQLiteHelper.checkIsGetSyncFromServer(mDetail.bookId)
        // The position is stored only when checkIsGetSyncFromServer reports true for this book;
        // otherwise only the delivery status changes.
        if (isGetSyncFromServer) {
            booksSQLiteHelper.updateAudioLastPosition(mDetail.bookId, mDetail.trackId, mDetail.audioProgressSec)
            // Unlike setReadingStatusToServer, the push here needs both a network and a logged-in
            // user.
            if (StaticMethods.isNetworkAvailable(context, false) && UserInfoManager.userIsLogin(context)) {
                val biObj = ReadingDataHandler(context)
                biObj.setBookStatusToServer(mDetail.bookId, holdBook!!.reading, holdBook.hasRead)
            }
        }

    }

    //endregion
    //region Speed
    fun setSpeed(context: Context, bookId: String?,selectedSpeed: String?) {
        try {
            // The "speed" file keeps a single bookId/speed pair, so saving a speed for another
            // book replaces the previous one.
            val sharedPreferences = context.getSharedPreferences("speed", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("bookId", bookId)
            editor.putString("selectedSpeed", selectedSpeed)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSpeed(context: Context, bookId: String) : String? {
        return try {
            val sharedPreferences = context.getSharedPreferences("speed", Context.MODE_PRIVATE)
            val pref_book_id = sharedPreferences.getString("bookId", "")
            // The stored speed is returned only for the book that saved it. For example, after
            // setSpeed(ctx, "A", "1.5"), getSpeed for "A" gives "1.5" and getSpeed for "B" gives
            // "0"; any exception also yields "0".
            if (pref_book_id == bookId) {

                sharedPreferences.getString("selectedSpeed", "0")
            } else
                "0"

        } catch (e: Exception) {
            "0"
        }

    }
    //endregion

    //region Update AudioBook local
    /**
     * Stores the track locally as the last played one
     *
     * @param context   context
     * @param mDetail track
     */
    fun saveLastSong(context: Context?, mDetail: MediaTrack?) {
        // Sample tracks are never recorded. A real track is inserted into the recent-play table at
        // its own index and mirrored in the core book table, and errors are only logged.
        if (mDetail != null && !mDetail.isSample) {
            try {
                RecentPlayTableHelper.getInstance(context).insertAudio(mDetail, mDetail.index)
                CoreBookTableHelper.getInstance(context).updateAudioRecentPlay(mDetail)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    fun setReadingStatusToServer(context: Context?, bookId: String?) {
        // A null id returns before any database write.
        if (bookId == null) {
            return
        }
        val booksSQLiteHelper = BooksSQLiteHelper(context)
        booksSQLiteHelper.updateDeliveryStatus(bookId, false)
        // Only network availability is checked here, not login.
        if (StaticMethods.isNetworkAvailable(context, false)) {
            val biObj = ReadingDataHandler(context)
            biObj.setBookStatusToServer(bookId, false, true)
        }
    }

    /**
     * This method will be check audio book track is exists or not
     *
     * @param bookId  Audio book id
     * @param trackId Tracking id
     * @return if Track is exists in memory then true else false
     */
    fun trackIsExist(bookId: String?, trackId: String?): Boolean {
        val track = File(getAudioFilePath(bookId, trackId))
        return track.exists()
    }
    //endregion

    //region Total Audiobook Tracks
    /**
     * This method will calculate audio books all track total size and..
     * return size as parameter
     *
     * @param context    context
     * @param bookId Audio book id
     * @return ArrayList return 0 index as file size and 1 index as duration
     */
    fun calculateTotalFileSizeAndDuration(context: Context?, bookId: String?): ArrayList<Double> {
        // double = 0 -> total file size  - 1 -> total duration time
        val resultTotalCalculate = ArrayList<Double>()
        var totalFileSize = 0.0
        var totalDuration = 0.0
        val dataSource = CoreBookTableHelper.getInstance(context)
        val modelAudioBookTracts = dataSource.getAudioList(bookId)
        for (item in modelAudioBookTracts) {
            totalFileSize += item.fileSize
            totalDuration += if (item.duration.isEmpty()) 0.0 else item.duration.toDouble()
        }
        resultTotalCalculate.add(0, totalFileSize)
        resultTotalCalculate.add(1, totalDuration)
        return resultTotalCalculate
    }
    //endregion

    /**
     * This method will calculate percent of audio book when user listening own audio book
     * and if finished track last percent of file 100%
     *
     * @param context    context
     * @param myMediaTrack current track
     */
    fun calculatePercentRead(context: Context?, myMediaTrack: MediaTrack) {

        var read = 0.0
        var allTotalDuration = 0.0
        val dataSource = CoreBookTableHelper.getInstance(context)
        val trackList = dataSource.getAudioList(myMediaTrack.bookId)
        for (item in trackList) {
            val itemDuration = if (item.duration.isEmpty()) 0.0 else item.duration.toDouble()
            allTotalDuration += itemDuration
            // Tracks before the current one count in full, the current track counts up to
            // audioProgressSec, and later tracks add nothing. For example, with durations 100, 100
            // and 200, current index 1 and progress 50, the result is 150/400 = 37.5, stored as
            // 37.
            if (item.index < myMediaTrack.index) {
                read += itemDuration
            } else if (item.index == myMediaTrack.index) {
                val curSongPosition = myMediaTrack.audioProgressSec
                read += curSongPosition
            }
        }
        var result = 0.0
        // With a total of 0 and a read of 0, 0/0 gives NaN, which passes the later checks and
        // becomes 0 through toInt. A total of 0 with a positive read gives Infinity, which becomes
        // 100.
        if (!java.lang.Double.isNaN(read)) {
            result = read / allTotalDuration * 100
        }
        // Values of 99.9 and above become 100, so toInt truncation does not store a finished book
        // as 99.
        if (result >= 99.9) {
            result = 100.0
        }
        val finalResult = Math.min(result, 100.0)
        val booksSQLiteHelper = BooksSQLiteHelper(context)
        booksSQLiteHelper.updateAudioBookPercent(myMediaTrack.bookId, finalResult.toInt())
    }
    fun deleteTrack(mediaTrack: MediaTrack?) {
        if (mediaTrack == null) {
            return
        }
        // The path comes from getAudioFilePath, as in trackIsExist, and the result of delete is
        // not used.
        val trackFile = File(getAudioFilePath(mediaTrack.bookId, mediaTrack.trackId))
        if (trackFile.exists()) {
            trackFile.delete()
        }
    }

}
