/*
 * Downloads queued audio tracks one at a time in a started Android service, writing each to a temp
 * file, checking its CRC32 and copying it into the book's folder. The queue lives in the
 * DownloadQueueTableHelper table; after each track the background task reloads it and takes the
 * last entry. The loop writes the current unique id, progress and completedUniqId. A
 * once-per-second main-thread poll reads them to broadcast progress, and a cancel receiver uses
 * them to stop the current track, drop a queued one or drop a whole book. onCreate builds the
 * channel, receiver and task, and onDestroy unregisters and cancels.
 */
package com.briteTec.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.App;
import com.welnonex.MainActivity;
import com.fennodor.helpers.KeyMapper;
import com.fennodor.helpers.PersianClass;
import com.fennodor.helpers.StaticMethods;
import com.quarevex.ProductOverviewFragment;
import com.soldaria.R;

import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.databases.CoreBookTableHelper;
import fennodor.bookModule.databases.DownloadQueueTableHelper;
import fennodor.bookModule.helper.ContentHelper;
import fennodor.bookModule.helper.IOUtils;
import fennodor.bookModule.model.HoldBook;
import fennodor.bookModule.model.MediaTrack;
import fennodor.com.apicoremodule.api.LogCenter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DownloadAudioService extends Service {

    public static final String NOTIFICATION = "com.audio.downloadmanager";

    public static final String NOTIFICATION_ERROR = "com.audio.downloadmanager.error";

    public static final String RESULT = "result";

    /**
     * Resolves to "progress.com.audio.downloadmanager"; sendProgressBroadcast uses this action for
     * every progress update.
     */
    public static final String NOTIFICATION_PROGRESS = "progress." + NOTIFICATION;

    public static final String NOTIFICATION_CANCEL_DOWNLOAD = "cancel_download";

    public static final String FILEPATH = "filepath";

    public static final String MSG = "TEST";

    public static final String URL = "URL";

    public static final String NAME = "NAME";

    public static final String POSITION = "0";

    public static final String ID = "ID";

    public static final String UNIQUE_ID = "UNIQUE_ID";

    public static final String FINAL_PATH = "FINAL_PATH";

    public static final String TEMP_PATH = "TEMP_PATH";

    public static final String CRC = "CRC";

    public static final String SAMPLE_CRC = "SAMPLE_CRC";

    public static String ALL_CANCEL = "allDownloadCancel";

    public static final String IMG_ICON = "icon";

    public static String BOOK_DOWNLOADED_KEY = "audioBookIsDownloaded";

    public static String onClickIntentKey = "onClickIntentKey";


    public static int DOWNLOAD_FAILED = -2;

    public static int DOWNLOAD_MESSAGE = -3;

    /**
     * Action of the cancel broadcast: the receiver is registered only for it, and each progress
     * notification's cancel button sends it with the track's UNIQUE_ID.
     */
    public static String DOWNLOAD_AUDIO_FILE_CANCEL = "CANCEL_AUDIO_DOWNLOAD_BOOK";

    /**
     * Only ever set, to -1, when the whole queue has finished in onPostExecute.
     */
    int state;
    String coverImageUrl;

    public static ArrayList<String> waiting_list = new ArrayList<String>();
    /**
     * 320 * 1024 = 327,680 bytes, the chunk size for both the download read loop and getCRC.
     */
    public static int bufsize = 320 * 1024;
    public static String FINISHED_ALL_DOWNLOAD_KEY = "finishedAllDownloadKey";
    public static String ALL_DOWNLOAD_IS_CANCELED = "ALL_DOWNLOAD_IS_CANCELED";

    /**
     * Static, so it outlives a single service instance. onCreate sets it, and onDestroy or
     * allDownloadCancel clears it. While false, the poll runnable stops rescheduling and the read
     * loop breaks after its next chunk.
     */
    public static boolean isRunning = false;
    public static boolean isCancled = false;
    /**
     * Fixed id for the no-network error notification, so repeated offline failures replace one
     * notification instead of stacking.
     */
    public static int errorNotificationId = 1010;
    /**
     * Unique id of the track being downloaded; set in doInBackground, compared by the cancel
     * receiver and put into every progress and error broadcast.
     */
    String currentUniqId = "0";
    String bookName = "";
    String bookId = "0";
    /**
     * Set to currentUniqId when the current track is cancelled or fails, and reset to empty at the
     * start of each track. The read loop and success check compare against it. onPostExecute shows
     * the finished notification only while it is empty.
     */
    String completedUniqId = "";
    /**
     * First id for error notifications sent while online; incremented after each use (99, 100,
     * ...), so each such error gets its own notification.
     */
    int notificationId = 99;
    /**
     * Percent 0..100 of the current track; written by the background loop and read by the
     * main-thread poll runnable.
     */
    int progress = 0;
    Context mContext;
    Handler progressHandler;
    Handler pollHandler;
    Runnable pollRunnable;
    NotificationManager notificationManager;
    NotificationCompat.Builder mBuilder;
    DownloadTask downloadTask = null;


    /**
     * Three cases in order: a cancel for the track now downloading stops it, an ALL_CANCEL with a
     * book ID drops all of that book's tracks, and any other unique id is just removed from the
     * queue, so refreshQueue skips it later.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra(UNIQUE_ID) && intent.getStringExtra(UNIQUE_ID).equals(currentUniqId)) {
                // Marking the track completed before stopping makes stopCurrentDownloadSession
                // delete it from the queue. It also makes the read loop break and the success
                // check fail, so the temp file is neither moved nor deleted.
                completedUniqId = currentUniqId;
                stopCurrentDownloadSession();
            } else if (intent.hasExtra(ALL_CANCEL) && intent.hasExtra(ALL_CANCEL) && (intent.hasExtra(ID))) {
                allDownloadCancel(intent.getStringExtra(ID));
            } else if (intent.hasExtra(UNIQUE_ID)) {
                String uniqueId = intent.getStringExtra(UNIQUE_ID);
                removeFromQueue(uniqueId);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void sendErrorBroadcast(boolean cancelled) {
        Intent errorBroadcastIntent = new Intent(NOTIFICATION_ERROR);
        errorBroadcastIntent.putExtra(NAME, bookName);
        // The extra's key is the unique id itself, so a receiver must look it up under the current
        // track id rather than a fixed name.
        errorBroadcastIntent.putExtra(currentUniqId, currentUniqId);
        errorBroadcastIntent.putExtra("isCanceled", cancelled);
        errorBroadcastIntent.setFlags(0);
        sendBroadcast(errorBroadcastIntent);

        showErrorNotification();
    }

    private void showErrorNotification() {

        // The network check picks the message here and again when choosing the notification id, so
        // offline errors show the no-internet text under the fixed errorNotificationId.
        String notificationText = !StaticMethods.isNetworkAvailable(getApplicationContext(), false) ?
                mContext.getString(R.string.showErrorOnAudioLoadingNoInternet) :
                mContext.getString(R.string.showErrorOnAudioLoading);


        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, KeyMapper.FENNODOR_APP_ID_KEY);

        builder.setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(logoBitmap)
                .setContentTitle(bookName)
                .setContentText(notificationText)
                .setAutoCancel(true);
        // Both branches set the fail icon, so the ic_launcher small icon set just above is always
        // replaced.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setSmallIcon(R.drawable.fail);
        } else {
            builder.setSmallIcon(R.drawable.fail);
        }
        //To prevent connection error or no internet error make duplicate annoying notification !
        Notification notification = builder.build();
        // Tapping the notification fires a broadcast with an empty intent.
        notification.contentIntent = pendingIntent;


        if (!StaticMethods.isNetworkAvailable(getApplicationContext(), false)) {

            notificationManager.notify(errorNotificationId, notification);
        } else
            notificationManager.notify(notificationId++, notification);

    }


    /**
     * broadcastProgress passes the current unique id here, so the FILEPATH extra carries that id
     * rather than a file path; result is the 0..100 percent.
     */
    private void sendProgressBroadcast(String filePath, int result) {

        Intent broadcastIntent = new Intent(NOTIFICATION_PROGRESS);
        broadcastIntent.putExtra(FILEPATH, filePath);
        broadcastIntent.putExtra(RESULT, result);
        broadcastIntent.putExtra(UNIQUE_ID, currentUniqId);
        broadcastIntent.putExtra(ID, bookId);
        broadcastIntent.setFlags(0);
        sendBroadcast(broadcastIntent);

    }


    /**
     * Drops the foreground progress notification. The queue entry is removed only when
     * completedUniqId equals the current id, which the cancel receiver and the read loop's stop
     * path arrange.
     */
    private void stopCurrentDownloadSession() {
        stopForeground(true);
        logDebug(":::!!! !isRunning || downloadIsCancel");

        if (completedUniqId.equals(currentUniqId)) {
            removeFromQueue(currentUniqId);
        }

    }

    private void removeFromQueue(String uniqueId) {
        DownloadQueueTableHelper.getInstance(mContext).deleteFromQueue(uniqueId);
    }


    private void broadcastProgress() {
        sendProgressBroadcast(currentUniqId, this.progress);
    }

    /**
     * Runs on the receiver's thread. When the book's tracks were the last in the queue, it clears
     * isRunning, interrupts the task and stops the service. Otherwise onPreExecute is called
     * again, which swaps trackQueue for a fresh queue, so the background loop picks up the reduced
     * list on its next check. It also starts another poll handler. downloadTask must already
     * exist; onCreate creates it.
     */
    public void allDownloadCancel(String bookId) {


        DownloadQueueTableHelper.getInstance(this.mContext).deleteWithBookId(bookId);

        if (DownloadQueueTableHelper.getInstance(this.mContext).getQueuedList().size() == 0) {
            isRunning = false;
            downloadTask.cancel(true);
            this.stopSelf();
            LocalBroadcastManager.getInstance(this.mContext).sendBroadcast(new Intent(BOOK_DOWNLOADED_KEY));
        } else {
            isRunning = true;
            downloadTask.onPreExecute();
        }
    }

    /**
     * Download Audio book parts
     */
    class DownloadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Snapshot of the queue table; doInBackground always works on the last element and
         * replaces the list through refreshQueue after every track.
         */
        List<MediaTrack> trackQueue;

        public DownloadTask() {
            trackQueue = new ArrayList<MediaTrack>();
        }

        /**
         * Called by AsyncTask on the main thread before doInBackground, and again by
         * allDownloadCancel. The no-argument Handler binds to the calling thread's looper, so
         * polling runs on the main thread.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            refreshQueue();

            //Initialize new polling handler for every task
            pollHandler = new Handler();
            pollRunnable = new Runnable() {

                @Override
                public void run() {
                    // Reschedules itself every 1000 ms only while isRunning, so clearing the flag
                    // ends the polling after at most one more tick.
                    if (isRunning) {
                        broadcastProgress();
                        pollHandler.postDelayed(pollRunnable, 1000);
                    }

                }
            };
            pollHandler.postDelayed(pollRunnable, 1000);

        }


        @Override
        protected Void doInBackground(Void... voids) {


            while (!trackQueue.isEmpty()) {
                String path = "";
                // Per-track state is reset here so a cancel or failure on the previous track does
                // not carry over into this one.
                completedUniqId = "";
                progress = 0;
                String saveFilePath = "";
                Long connectionCrc = 0L;
                boolean success = false;
                InputStream input = null;
                RandomAccessFile output = null;
                try {
                    // Set before the database lookup so the catch block can still remove and
                    // report the right track if the lookup throws.
                    currentUniqId = trackQueue.get(trackQueue.size() - 1).getUniqId();
                    //Prepare download link,Input,Out Stream
                    MediaTrack mediaTrack = CoreBookTableHelper.getInstance(App.applicationContext).getUniqueTrackFile(trackQueue.get(trackQueue.size() - 1).getUniqId());

                    MainActivity.Companion.checkMainFolderExists();
                    AudioPreference.makeAudioBookFolder(mediaTrack.getBookId());
                    // The temp file is named by the unique id, so an unfinished download of the
                    // same track is found again and resumed.
                    path = StaticMethods.getMainStorageFolderTemp() + '/' + mediaTrack.getUniqId();//Path for TEMP downloaded files
                    saveFilePath = AudioPreference.getAudioFilePath(mediaTrack.getBookId(), mediaTrack.getTrackId());

                    bookName = mediaTrack.getBookName();
                    bookId = mediaTrack.getBookId();
                    currentUniqId = mediaTrack.getUniqId();
                    coverImageUrl = mediaTrack.getCoverImageUrl(mContext, mediaTrack.getBookId());
                    String fileName = new File(path).getName();

                    //track Url
                    String url = mediaTrack.getDownloadUrl();
                    URL new_url = new URL(url);
                    URLConnection connection = new_url.openConnection();

                    long fileLength = 0;
                    File file = new File(path);

                    // Resumes a partial file: with 1,000,000 bytes already on disk the request
                    // carries "Range: bytes=1000000-" and fileLength starts at 1,000,000. With no
                    // temp file the stored CRC is reset to "0" instead.
                    if (file.exists()) {
                        connection.setAllowUserInteraction(true);
                        connection.setRequestProperty("Range", "bytes=" + (file.length()) + "-");
                        fileLength += file.length();
                    } else
                        CoreBookTableHelper.getInstance(mContext).updateCrc(currentUniqId, "0");


                    connection.connect();
                    // HTTP 206 means the server honoured the Range header. The cast requires an
                    // HTTP connection; any other connection type throws into the catch below.
                    final boolean serverSupportsContinuation = ((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_PARTIAL;


                    connectionCrc = mediaTrack.getCrc();
                    if (connectionCrc == null || connectionCrc.equals("")) {
                        connectionCrc = Long.valueOf("404");
                    }

                    //CHeck to see this track in CoreBookTable CRC has changed or not
                    Long databaseCrc = CoreBookTableHelper.getInstance(mContext).getUniqueTrackFile(currentUniqId).getCrc();

                    //A missing track CRC is set to 404 above; cancel this download in that case
                    //or when the stored CRC differs from the track CRC.
                    if (connectionCrc.equals(Long.valueOf("404")) || (connectionCrc != 0L && !databaseCrc.equals(connectionCrc) && databaseCrc != 0L)) {
                        showDownloadError(fileName, true);

                        if (file.exists()) {
                            file.delete();
                        }
                        // The assignment marks the track as completed and removes it from the
                        // queue in one step.
                        removeFromQueue(completedUniqId = currentUniqId);
                        sendErrorBroadcast(false);
                        logDebug("connectionCRC : " + connectionCrc);
                        //Refresh Task list and go for next item
                        refreshQueue();

                        continue;
                    }

                    // Stores the CRC that was checked, so a later resume of this temp file
                    // compares against the same value.
                    CoreBookTableHelper.getInstance(mContext).updateCrc(currentUniqId, String.valueOf(connectionCrc));
                    //in case paused download will not overwrite content if requested the second time of range

                    if (!serverSupportsContinuation && file.exists()) {
                        file.delete();
                        fileLength = 0;
                    }
                    // Total expected size is what the server still sends plus what is on disk. For
                    // example, 4,000,000 remaining plus 1,000,000 present gives 5,000,000. An
                    // unknown length (-1) with no partial file gives -1 and takes the error
                    // branch.
                    long contentLength = connection.getContentLength() + fileLength;
                    if (contentLength <= 0) {
                        completedUniqId = currentUniqId;
                        //Remove from download queue & stop Foreground notification
                        stopForeground(true);
                        deleteTempFile(path);
                        sendErrorBroadcast(false);
                        removeFromQueue(currentUniqId);
                        //REFRESH queue list and go again when next item if required.
                        refreshQueue();
                        logDebug("contentLength <= 0");

                        continue;
                    }
                    //Download Audio And notification and progress

                    input = new BufferedInputStream(connection.getInputStream());
                    // Opening with "rw" keeps existing bytes, and seeking to fileLength appends
                    // new data after them; after a restart fileLength is 0, so writing begins at
                    // the start.
                    output = new RandomAccessFile(path, "rw");
                    //in case paused download will not overwrite content if requested the second time of range
                    output.seek(fileLength);


                    byte data[] = new byte[bufsize];

                    long total = fileLength;
                    int count = 0;
                    int lastProgress = -1;

                    Intent NotifyIntent = new Intent(DownloadAudioService.this, MainActivity.class);
                    NotifyIntent.putExtra(KeyMapper.SHOW_PLAYER_LIST_KEY, bookId);
                    PendingIntent intent = PendingIntent.getActivity(
                            DownloadAudioService.this, 0,
                            NotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification downloadNotification = new Notification();

                    downloadNotification.flags |= Notification.FLAG_ONGOING_EVENT;


                    //cancel download pending  intent
                    Intent downloadCancel = new Intent(DOWNLOAD_AUDIO_FILE_CANCEL)
                            .putExtra(UNIQUE_ID, currentUniqId);

                    // Uses the per-instance base id as request code, and FLAG_UPDATE_CURRENT swaps
                    // in the newest track id, so the cancel button always targets the track now
                    // downloading.
                    PendingIntent cancelDownloadPI = PendingIntent.getBroadcast(DownloadAudioService.this, getBaseNotificationId(), downloadCancel, PendingIntent.FLAG_UPDATE_CURRENT);

                    mBuilder =
                            new NotificationCompat.Builder(mContext, KeyMapper.FENNODOR_APP_ID_KEY);

                    mBuilder.setContentTitle(bookName)
                            .setSmallIcon(android.R.drawable.stat_sys_download)
                            .addAction(R.drawable.cancel_gray,
                                    getString(R.string.cancel_download),
                                    cancelDownloadPI);
                    // Podcast and single-video books get no tap action on the progress
                    // notification.
                    if (!isPodcastOrVideo(bookId)) {
                        mBuilder.setContentIntent(intent);
                    }

                    //Update progress on a loop for progress complete or stop download.
                    while ((count = input.read(data)) != -1) {
                        //CHeck cancel status
                        if ((progress == 100) || !DownloadQueueTableHelper.getInstance(mContext).isInList(currentUniqId)) {
                            break;
                        }
                        total += count;
                        // writing data to file
                        output.write(data, 0, count);

                        // Integer percent of the total, e.g. 2,500,000 of 5,000,000 bytes gives
                        // 50; the long multiplication keeps total * 100 from overflowing int.
                        progress = (int) ((total * 100) / contentLength);
                        // The notification is rebuilt only when the whole percent changes, so a
                        // track triggers at most about 101 startForeground calls whatever its
                        // size.
                        if (progress != lastProgress) {

                            lastProgress = progress;

                            mBuilder.setProgress(100, progress, false).setContentText(PersianClass.farsiNumbers(progress + "%"));
                            downloadNotification = mBuilder.build();
                            downloadNotification.flags |= Notification.FLAG_ONGOING_EVENT;
                            try {
                                // Calling startForeground again with the same id updates the
                                // existing foreground notification instead of adding one.
                                startForeground(getBaseNotificationId(), downloadNotification);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }

                        // Reacts to a service shutdown or a cancel of this track: the file is
                        // closed early and the foreground notification dropped, leaving the
                        // partial temp file for a later resume.
                        if (!isRunning || completedUniqId.equals(currentUniqId)) {
                            output.close();
                            stopCurrentDownloadSession();
                            break;
                        }
                    }


                    // Success requires that the track was not marked completed and is still
                    // queued, so a loop that broke because the track was removed does not move a
                    // partial file.
                    success = completedUniqId.equals(currentUniqId) ? false : DownloadQueueTableHelper.getInstance(mContext).isInList(currentUniqId);

                } catch (Exception e) {

                    // Any failure in preparing or downloading the track reports it, drops it from
                    // the queue and deletes the temp file, so the next attempt starts fresh.
                    LogCenter.sendFailedDataToServer(mContext, new JSONObject(), new JSONObject(), "downloading_while", e.getMessage());
                    e.printStackTrace();
                    success = false;
                    removeFromQueue(completedUniqId = currentUniqId);
                    sendErrorBroadcast(false);
                    deleteTempFile(path);
                    logDebug("firstCatch : " + e.toString());
                } finally {

                    // Each stream is closed separately, so a failure closing the input still lets
                    // the output close; a close failure also discards the track.
                    try {
                        if (input != null) {
                            input.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        removeFromQueue(currentUniqId);
                        deleteTempFile(path);
                        sendErrorBroadcast(false);
                        success = false;
                    }
                    try {
                        if (output != null) {
                            output.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        removeFromQueue(currentUniqId);
                        deleteTempFile(path);
                        sendErrorBroadcast(false);
                        success = false;
                    }
                }
                //FINALLY MOVE FILE TO BOOK FOLDER && NOTIFY WHEN FINISHED


                //Download audio crc check
                if (success) {

                    File source = new File(path);
                    File dest = new File(saveFilePath);
                    try {
                        // A read failure makes getCRC return -1. A CRC32 value is never negative,
                        // so -1 fails the comparison unless the expected CRC is 0.
                        long crc = getCRC(source.getAbsolutePath());

                        // A cancelled AsyncTask never runs onPostExecute, so returning here skips
                        // the copy and the final notification.
                        if(downloadTask.isCancelled()) {
                            //Deliberately cancelled, stop here
                            return null;
                        }


                        // A stored CRC of 0 means no check is made. Otherwise the checksum must
                        // match before the temp file is copied to the book folder and deleted.
                        if (connectionCrc == 0 || (crc == connectionCrc)) {
                            IOUtils.copyFile(source, dest);
                            source.delete();
                            //Update modify time for book
                            ContentHelper.setTimeModifyForBook(mContext, bookId);
                            //Remove ID from download queue
                            removeFromQueue(currentUniqId);
                        } else if (DownloadQueueTableHelper.getInstance(mContext).isInList(currentUniqId)) {
                            LogCenter.sendFailedDataToServer(mContext, new JSONObject(), new JSONObject(), "crc_check_end", "crc_not_match");
                            success = false;
                            source.delete();
                            removeFromQueue(currentUniqId);
                            sendErrorBroadcast(false);
                            logDebug("crcNotMatch");
                        }

                    } catch (Exception e) {
                        LogCenter.sendFailedDataToServer(mContext, new JSONObject(), new JSONObject(), "error_in_move_downloaded_file", e.getMessage());
                        success = false;
                        e.printStackTrace();
                        removeFromQueue(currentUniqId);
                        deleteTempFile(path);
                        sendErrorBroadcast(false);
                        logDebug("catch2 : " + e.toString());


                    }
                }
                //If file successfully downloaded move to success function
                if (success) {
                    // Posted to the handler made in onCreate, so the success broadcast goes out on
                    // the main thread rather than the worker.
                    progressHandler.post(new DownloadResultRunnable("", true));

                }

                //REFRESH queue list and go again when next item if required.
                refreshQueue();

            }


            return null;
        }


        /**
         * The old list is cleared and then replaced by a fresh read of the queue table, so tracks
         * added or removed by the receiver take effect before the next iteration.
         */
        private void refreshQueue() {
            if (trackQueue != null) {
                trackQueue.clear();
                trackQueue = DownloadQueueTableHelper.getInstance(mContext).getQueuedList();
            }

        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            //Make last change on Download complete
            //Stop watching foreground notification progress
            //Send result broadcast


            if (DownloadQueueTableHelper.getInstance(mContext).getQueuedList().isEmpty()) {
                stopForeground(true);
                // Stops the one-second progress poll that onPreExecute scheduled.
                pollHandler.removeCallbacks(pollRunnable);
                state = -1;

                String DownloadMessage = getResources().getString(R.string.download_all_finished);
                mBuilder =
                        new NotificationCompat.Builder(mContext, KeyMapper.FENNODOR_APP_ID_KEY);

                mBuilder.setContentText(DownloadMessage).setProgress(0, 0, false).setSmallIcon(R.drawable.checkmark_done);

                Intent NotifyIntent = new Intent(DownloadAudioService.this, MainActivity.class);
                NotifyIntent.putExtra("showDashboardLibrary", bookId);
                NotifyIntent.setFlags(0);
                PendingIntent activity = PendingIntent.getActivity(DownloadAudioService.this, getBaseNotificationId(), NotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                Notification finalNotification = mBuilder.build();
                finalNotification.contentIntent = activity;
                finalNotification.flags |= Notification.FLAG_AUTO_CANCEL;

                //Keep last progress Notification on Cancel
                if (completedUniqId.isEmpty()) {
                    notificationManager.notify(getBaseNotificationId(), finalNotification);
                }


                // Broadcasts the book-downloaded event, then stops the service and announces that
                // every download has finished.
                progressHandler.post(new DownloadResultRunnable(DownloadMessage, true));
                stopSelf();
                sendBroadcast(new Intent(FINISHED_ALL_DOWNLOAD_KEY));
            }


        }

        /**
         * The result string passed to the constructor is not kept; only the flag decides whether
         * the book-downloaded or the error broadcast is sent.
         */
        protected class DownloadResultRunnable implements Runnable {
            boolean success = false;

            public DownloadResultRunnable(String result, boolean success) {
                this.success = success;
            }

            @Override
            public void run() {
                if (success) {
                    sendBroadcast(new Intent(BOOK_DOWNLOADED_KEY));
                }else{
                    sendErrorBroadcast(false);
                }
            }


        }
    }

    /**
     * Always posts under id 404, so repeated CRC errors replace a single notification, which the
     * user can clear by tapping.
     */
    private void showDownloadError(String fileName, boolean isAudio) {

        Notification notification = new NotificationCompat.Builder(getApplicationContext(), KeyMapper.FENNODOR_APP_ID_KEY)
                .setContentText(getResources().getString(R.string.error_in_download))
                .setSmallIcon(android.R.drawable.stat_sys_download).build();
        Intent intent = new Intent(this, ProductOverviewFragment.class);
        intent.putExtra("track_id", bookId);
        intent.putExtra("reload_book", fileName);
        intent.setFlags(0);
        PendingIntent pi = PendingIntent.getActivity(this, getBaseNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        int NOTIFICATION_ID = 404;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(NOTIFICATION_ID, notification);
        // When this is the last queued track, asks the system to stop the service. The running
        // task keeps going until onDestroy cancels it.
        if (DownloadQueueTableHelper.getInstance(mContext).getQueuedList().size() <= 1) {
            stopSelf();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. All work starts
        // in onCreate, so later start commands add nothing.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        // Because the flag is static, creation while it is still set returns at once and skips all
        // setup below.
        if (isRunning) {
            return;
        }
        isRunning = true;
        mContext = getApplicationContext();
        progressHandler = new Handler();

        // The receiver is registered before the task starts, so a cancel tap can never arrive
        // without a listener.
        registerReceiver(cancelReceiver, new IntentFilter(DOWNLOAD_AUDIO_FILE_CANCEL));

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, notifications need a channel; this one uses default importance with
        // no sound and no badge.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(KeyMapper.FENNODOR_APP_ID_KEY, "audioDownloader", importance);
            channel.setShowBadge(false); // set false to disable badges, Oreo exclusive
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        // Lifts StrictMode thread-policy checks for the thread running onCreate, the main thread,
        // where the receiver and onPostExecute make database calls.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        downloadTask = new DownloadTask();
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Mirrors the registration in onCreate; the receiver must be unregistered before the
        // service goes away.
        unregisterReceiver(cancelReceiver);

        //Force stop asyncTask if running
        if (downloadTask != null && !downloadTask.isCancelled()) {
            // cancel(true) interrupts the worker, and because the task is cancelled, onPostExecute
            // will not run afterward.
            downloadTask.cancel(true);
        }

        // Clearing the static flag ends the poll runnable and read loop and lets a later onCreate
        // set up again.
        isRunning = false;
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        // Clears every notification this app has posted when the user removes the app's task.
        // notificationManager is null if onCreate returned early.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }


    private int generateNotificationId() {
        return (int) (new Random().nextInt(Integer.MAX_VALUE) + Integer.MAX_VALUE);
    }

    private int getBaseNotificationId() {
        return baseNotificationId;
    }

    /**
     * Chosen once per service instance and shared by the foreground notification, the cancel
     * pending intent and the final notification.
     */
    int baseNotificationId = generateNotificationId();

    /**
     * Reads the file in bufsize chunks into a CRC32 and returns its value. Any exception is
     * reported and turned into -1 instead of being thrown.
     */
    public static long getCRC(String filePath) throws IOException {
        try {
            InputStream in = new BufferedInputStream(new FileInputStream(filePath));
            CRC32 crc = new CRC32();
            byte[] buffer = new byte[bufsize];
            int n = 0;
            do {
                n = in.read(buffer);
                if (n > 0) {
                    crc.update(buffer, 0, n);
                }
            } while (n == bufsize);
            in.close();
            return crc.getValue();
        } catch (Exception e) {
            LogCenter.sendFailedDataToServer(App.applicationContext, new JSONObject(), new JSONObject(), "file_check_crc_catch", e.getMessage());
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * The result of delete is ignored, so a missing temp file is not an error.
     */
    private void deleteTempFile(String path) {
        File file = new File(path);
        file.delete();
    }

    private boolean isPodcastOrVideo(String bookId) {
        // Looks up the book by id in the books database to decide whether the progress
        // notification gets a tap action.
        HoldBook book = new BooksSQLiteHelper(getApplicationContext()).getBookWithID(bookId);
         return (book.isPodcast() || book.isVideoSingle());
    }

    // Builds the debug message; it is not written anywhere.
    private void logDebug(String string) {
        String message = string + " : " + currentUniqId;
    }

}
