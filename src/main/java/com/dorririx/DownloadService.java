/*
 * Downloads one book per queued intent on the IntentService worker thread, resuming a partial temp
 * file with an HTTP Range request, then checks its CRC32 and, for non-PDF books, that it holds a
 * non-empty .opf entry before moving it into the storage folder. Progress reaches the user in two
 * ways: a status-bar notification updated whenever the percentage changes, and a broadcast that a
 * main-thread poll runnable sends once a second from the shared progress field. A
 * "STOP_DOWNLOADING_KEY" broadcast sets isCancelled, which the copy loop checks after each chunk.
 * The static book_id, waiting_list and isRunning are shared with other classes, and book_id is
 * reset to "0" when the service is destroyed or its task is removed.
 */
package com.dorririx;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.App;
import com.welnonex.MainActivity;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.fennodor.AnalyticEventName;
import com.fennodor.CoreAnalyticsHandler;
import com.fennodor.FidiboxCheckerMode;
import com.fennodor.helpers.KeyMapper;
import com.fennodor.helpers.PersianClass;
import com.fennodor.helpers.StaticMethods;
import com.quarevex.ProductOverviewFragment;
import com.soldaria.R;

import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.helper.BookResolver;
import fennodor.bookModule.helper.ContentHelper;
import fennodor.bookModule.helper.IOUtils;
import fennodor.bookModule.helper.ProductHelper;
import fennodor.bookModule.model.HoldBook;
import fennodor.com.apicoremodule.api.LogCenter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class DownloadService extends IntentService {

    public String bookName = "";
    public Context mContext;
    public boolean isSubModeDownloading = false;
    public boolean isSample = false;

    public String fileName;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder mBuilder;
    public boolean isPlusMode;

    public int progress = 0;

    /**
     * The sum wraps in int arithmetic: a draw of 0 gives Integer.MAX_VALUE, and a draw of 1 gives
     * Integer.MIN_VALUE, so nearly every id is negative.
     */
    public final int newNotificationId() {

        int min = Integer.MAX_VALUE;
        Random random = new Random();
        return random.nextInt(min) + min;
    }

    public final int getNotificationId() {

        return notificationId;
    }

    /**
     * Drawn once per service instance, so every intent handled by the same instance reuses this
     * notification id and this PendingIntent request code.
     */
    public int notificationId = newNotificationId();

    /**
     * Static and shared across instances; this class only removes or looks up entries, matching on
     * the book file name.
     */
    public static ArrayList<String> waiting_list = new ArrayList<>();
    public String bookFileName = "";

    public static String BOOK_DOWNLOADED_KEY="bookIsDownloaded";
    public static String onClickIntentKey="onClickIntentKey";


    public static int DOWNLOAD_FAILED = -2;
    public static int DOWNLOAD_MESSAGE = -3;

    public static final String NOTIFICATION = "com.altezo.downloadmanager";
    public static final String NOTIFICATION_PROGRESS = "progress.com.altezo.downloadmanager";
    public static final String URL = "URL";
    public static final String FILEPATH = "filepath";
    public static final String RESULT = "result";
    public static final String NAME = "NAME";
    public static final String ID = "ID";
    public static final String ICON = "icon";
    public static final String MSG = "TEST";
    public static final String IS_PLUS_MODE = "is_plus_mode";
    public static final String IS_SUB_MODE = "is_sub_mode";
    public static final String IS_SUB_MODE_DOWNLOADING = "IS_SUB_MODE_DOWNLOADING";
    public static final String BOOK_P = "BOOK_P";
    public static final String BOOK_CRC = "BOOK_CRC";

    /**
     * Static so that notification intents and progress broadcasts can read the book being handled;
     * it goes back to "0" in onDestroy and onTaskRemoved.
     */
    public static String book_id = "0";

    public static boolean isRunning = false;


    public boolean isCancelled = false;

    /**
     * These static helpers just forward to the instance so that inner classes and the receiver can
     * reach its state through an explicit reference.
     */
    public static boolean wasCancelled(DownloadService me) {

        return me.isCancelled;
    }

    public static boolean setCancelled(DownloadService me, boolean cancelled) {

        me.isCancelled = cancelled;
        return cancelled;
    }

    public static void stopPollingFor(DownloadService me) {

        me.stopPolling();
    }

    public static void sendProgressFor(DownloadService me, String bookFileName, int progress) {

        me.sendProgressBroadcast(bookFileName, progress);
    }

    public static void sendResultFor(DownloadService me, String fileName, int resultCode) {

        me.sendResultBroadcast(fileName, resultCode);
    }


    /**
     * Both fields are null until onCreate runs, hence the guard.
     */
    public final void stopPolling() {

        if (pollHandler != null && pollRunnable != null)
            pollHandler.removeCallbacks(pollRunnable);
    }

    public Handler pollHandler;
    public Runnable pollRunnable;

    @Override
    public void onCreate() {
        // Created on the thread that runs onCreate, so later posts from the worker thread run
        // CompletionRunnable on that looper.
        mainHandler = new Handler();

        // Stop receiver
        registerReceiver(stopReceiver, new IntentFilter("STOP_DOWNLOADING_KEY"));
        // Set before super.onCreate and the first poll, so the poll runnable sees it as true from
        // its first run.
        isRunning = true;

        super.onCreate();

        pollHandler = new Handler();
        // Posted right away and reposted every 1000 ms, it broadcasts the progress the worker
        // thread last wrote; a cancellation ends the chain by returning without reposting.
        pollHandler.post(pollRunnable = new Runnable() {
            @Override
            public void run() {

                if (wasCancelled(DownloadService.this))
                    return;
                if (!isRunning)
                    pollHandler.removeCallbacks(this);
                sendProgressFor(DownloadService.this, bookFileName, progress);
                pollHandler.postDelayed(pollRunnable, 1000);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Polling is stopped and the receiver unregistered here because onCreate set up both for
        // the whole life of the instance.
        isRunning = false;
        stopPolling();
        unregisterReceiver(stopReceiver);
        book_id = "0";
         super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        if (notificationManager != null) {
            // Clears every notification this app has posted, not only this download's.
            notificationManager.cancelAll();
        }
        book_id = "0";
    }

    /**
     * Sent through LocalBroadcastManager, so unlike sendProgressBroadcast and sendResultBroadcast
     * it reaches only receivers registered in this process.
     */
    public void sendBroadcast(HoldBook bookInfo) {

        Intent intent = new Intent("bookdownloaded");
        intent.putExtra("fileName", bookInfo.getFileName());

        intent.setFlags(0);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Run on mainHandler once a download ends: success sends a BOOK_DOWNLOADED_KEY broadcast,
     * failure sends a result broadcast with an empty path and DOWNLOAD_FAILED.
     */
    public class CompletionRunnable implements Runnable {

        public boolean success;

        public CompletionRunnable(String message, boolean success) {
            this.success = success;
        }

        @Override
        public void run() {

            if (success) {
                sendBroadcast(new Intent(DownloadService.BOOK_DOWNLOADED_KEY));
            }
            else
                sendResultFor(DownloadService.this, "",
                        DownloadService.DOWNLOAD_FAILED);
        }
    }

    public Handler mainHandler;

    @Override
    public void onHandleIntent(Intent intent) {

        mContext = getApplicationContext();
        // Reset for each intent, because the instance and its fields carry over between queued
        // intents.
        progress = 0;
        resultCode = 0;

        bookName = intent.getStringExtra(NAME);
        book_id = intent.getStringExtra(ID);
        isPlusMode = intent.getBooleanExtra(IS_PLUS_MODE, false);
        intent.getBooleanExtra(IS_SUB_MODE, false);
        isSubModeDownloading = intent.getBooleanExtra(IS_SUB_MODE_DOWNLOADING, false);


        MainActivity.Companion.checkMainFolderExists();

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channel for Android 8 and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(KeyMapper.FENNODOR_APP_ID_KEY, "epubDownloader", importance);
            mChannel.setShowBadge(false);
            mChannel.setSound(null,null);
            notificationManager.createNotificationChannel(mChannel);
        }
        mBuilder = new NotificationCompat.Builder(this, KeyMapper.FENNODOR_APP_ID_KEY);

        fileName = intent.getStringExtra("fileName");
        String url = intent.getStringExtra("URL");
        String book_p = intent.getStringExtra(BOOK_P);
        String book_crc = intent.getStringExtra(BOOK_CRC);

        // Bytes are first written to the temp folder and are only copied to storeAt, in the sub or
        // main folder, after they pass the checks below.
        String downloadPath = StaticMethods.getMainStorageFolderTemp() + "/" + fileName;
        String storeAt = (isSubModeDownloading ? StaticMethods.getSubStorageFolder() : StaticMethods.mainStorageFolder) + "/" + fileName;

        bookFileName = new File(downloadPath).getName();

        BooksSQLiteHelper mDBHelper = new BooksSQLiteHelper(mContext);

        HoldBook bookInfo = mDBHelper.getBookWithID(book_id);



        if(!isPlusMode && bookInfo.isSample(mContext)){

            mBuilder.setContentTitle(getResources().getString(R.string.downloading_sample_book))
                    .setContentText(getResources().getString(R.string.download_in_progress) + " " + bookName)
                    .setSmallIcon(android.R.drawable.stat_sys_download);
            this.isSample=true;
        }else{

            mBuilder.setContentTitle(getResources().getString(R.string.downloading_book))
                    .setContentText(getResources().getString(R.string.download_in_progress) + " " + bookName)
                    .setSmallIcon(android.R.drawable.stat_sys_download);
        }
        notificationManager.notify(getNotificationId(), mBuilder.build()); //کتاب x در حال دانلود شدن است
        Long crc = 0L;
        int result = 0;
        InputStream input = null;
        RandomAccessFile output = null;


        Intent notificationIntent = new Intent(this, MainActivity.class);
        Intent cancel_intent = new Intent(this, CancelDownloadReceiver.class);
        // Both PendingIntents use the notification id as request code; the cancel one targets
        // CancelDownloadReceiver.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(this, getNotificationId(), cancel_intent, 0);
        notificationIntent.putExtra("book_id", DownloadService.book_id);
        notificationIntent.putExtra("reload_book", bookFileName);
        notificationIntent.setFlags(0);
        PendingIntent intent1 = PendingIntent.getActivity(this, getNotificationId(), notificationIntent, 0);
        try {

            URL link_temp = new URL(url);
            URLConnection connection = link_temp.openConnection();

            File temp_file = new File(downloadPath);
            long total_temp = 0L;
            // An existing temp file is treated as a partial download: the Range header asks for
            // the bytes after its length, and that length becomes the write offset.
            if (temp_file.exists()) {
                // resume a partially downloaded file
                connection.setAllowUserInteraction(true);
                connection.setRequestProperty("Range", "bytes=" + temp_file.length() + "-");
                total_temp = temp_file.length();
            } else {
                // With no partial file the stored crc is reset to "0", so the mismatch check below
                // cannot refuse a fresh download.
                mDBHelper.updateCrc(book_id, "0");
            }

            connection.connect();

            // Only a 206 reply means the server honoured the Range header; any other code means
            // the body starts at byte 0.
            final boolean serverSupportsContinuation = ((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_PARTIAL;

            // A missing value counts as 0, which turns off both CRC checks. Any other non-numeric
            // value still throws and ends in the catch block.
            if (book_crc == null || book_crc.equals(""))
                book_crc = "0";

            crc = Long.valueOf(book_crc);

            HoldBook temp_book_info = mDBHelper.getBookWithID( book_id);

            Long crc_db = temp_book_info.crc;

            // If the stored crc is non-zero and differs from the new one, the bytes already on
            // disk belong to a different file, so appending to them is refused and they are
            // dropped: the next request starts afresh. A stored or incoming crc of 0 skips this
            // check.
            if (crc != 0L && !crc_db.equals(crc) && !crc_db.equals(0L)) {

                temp_file.delete();
                notifyDownloadFailed(bookFileName, true);

                return;

            } else {

                // The password and crc are stored only after the crc check passes, so a refused
                // download leaves the old values in place.
                mDBHelper.updatePass(book_id, BookResolver.resolveP(mContext, book_p, false));
                mDBHelper.updateCrc(book_id, String.valueOf(crc));

            }

            // When the server ignores the range, the stale partial file is deleted and writing
            // restarts at offset 0 so the full body does not land after old bytes.
            if (!serverSupportsContinuation && temp_file.exists()) {
                temp_file.delete();
                total_temp = 0L;
            }


            // getContentLength returns -1 when the length is unknown, so a fresh download with no
            // length gives -1 and takes the early exit below with result 0 and no failure
            // notification.
            long total_temp_ = total_temp + connection.getContentLength();

            if (total_temp_ <= 0) {

                removeFromWaitingList(bookFileName);
                notificationManager.cancel(getNotificationId());
                sendResultBroadcast(downloadPath, 0);
                return;
            }
            input = new BufferedInputStream(connection.getInputStream());
            output = new RandomAccessFile(downloadPath, "rw");

            // Seeking to the bytes already on disk makes the writes append; with total_temp 0 it
            // writes from the start.
            output.seek(total_temp);

            int count;
            long total = total_temp;
            byte data[] = new byte[32768];
            int lastProgress = -1;
            // text to display in the notification menu
            mBuilder.setContentTitle(bookName)
                    .setContentIntent(intent1)
                    .addAction(R.drawable.cancel_gray, getString(R.string.cancel_download), cancelPendingIntent);

            while ((count = input.read(data)) != -1) {

                if (progress == 100)
                    break;
                total += count;
                output.write(data, 0, count);

                // Percent of the whole file, counting bytes from earlier attempts; for example 400
                // bytes on disk plus a content length of 600 gives 1000, and after a 100-byte
                // chunk total is 500, so progress is 50.
                progress = (int) (total * 100 / total_temp_);

                // The notification is rebuilt only when the whole-number percent changes, so it is
                // posted at most about a hundred times per download.
                if (progress != lastProgress) {

                    mBuilder.setProgress(100, progress, false);
                    mBuilder.setContentText(PersianClass.farsiNumbers(String.valueOf(progress) + "%"));

                    notificationManager.notify(getNotificationId(), mBuilder.build());
                }
                lastProgress = progress;

                // In plus mode a cancel drops the book record and the partial file; otherwise the
                // partial file stays so a later request can resume it with a Range header.
                if (isCancelled) {

                    removeFromWaitingList(bookFileName);
                    notificationManager.cancel(getNotificationId());

                    if (isPlusMode) {
                        //Delete book from db
                        mDBHelper.deleteBook(book_id);
                        //delete temp file from storage
                        File file = new File(downloadPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    output.close();
                    // The flag is cleared so the next queued intent does not stop at once, and a
                    // result of 0 is broadcast without a failure notification.
                    setCancelled(this, false);
                    sendResultBroadcast(downloadPath, 0);
                    return;
                }
            }

            stopPolling();

            removeFromWaitingList(bookFileName);
            // Reached only when the stream ends without cancel or exception; the catch leaves
            // result at 0, which leads to the failure notification below.
            result = 1;


        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the try block, including a non-numeric crc string or a non-HTTP
            // connection, ends up here and is logged with the "downloading_while" tag.
            LogCenter.sendFailedDataToServer(
                    mContext,
                    new JSONObject(), new JSONObject(),
                    "downloading_while", e.getMessage());
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
            }
        }

        if (result != 0) { //Success

            // In box mode a book that is neither bought nor free is discarded after a full
            // download unless the plus check allows it, and the method returns without any result
            // broadcast.
            if (FidiboxCheckerMode.getIsBoxMode(mContext) && !bookInfo.bought && !bookInfo.free && !ProductHelper.checkForPlusBookDownloadInService(mContext)) {

                removeFromWaitingList(bookFileName);
                notificationManager.cancel(getNotificationId());

                mDBHelper.deleteBook(book_id);
                //delete temp file from storage
                File file = new File(downloadPath);
                if (file.exists()) {
                    file.delete();
                }

                return;
            }

            File dest, sourceLocation;

            sourceLocation = new File(downloadPath);
            if (sourceLocation.exists()) {
                String checking_crc = "checking crc: " + sourceLocation.getName();
            }

            dest = new File(storeAt);

            try {
                //perform crc
                long checksum_ = getCRC(sourceLocation.getAbsolutePath());

                String file_crc_temp = "file crc: " + String.valueOf(checksum_);

                // An expected crc of 0 skips the check; getCRC returns -1 on a read error, which
                // can never equal a stored CRC32, so a read error with a non-zero crc counts as a
                // mismatch.
                if (!(crc == 0L) && !(checksum_ == crc)) {
                    result = 0;

                    String crc_failed = "CRC failed : " + sourceLocation.getName();
                     LogCenter.sendFailedDataToServer(mContext,
                             new JSONObject(),
                             new JSONObject(),
                             "crc_check_end",
                             "crc_not_match");

                    sourceLocation.delete();

                } else {

                    // Move the downloaded file to the storage folder
                    IOUtils.copyFile(sourceLocation, dest);
                    sourceLocation.delete();

                    if (isSample) {
                        Adjust.trackEvent(new AdjustEvent("SAMPLE_DOWNLOAD_EVENT_TOKEN"));
                        CoreAnalyticsHandler.sendEventToAnalytics(mContext, AnalyticEventName.DownloadSampleBook.name());
                    } else {
                        Adjust.trackEvent(new AdjustEvent("FULL_DOWNLOAD_EVENT_TOKEN"));
                        CoreAnalyticsHandler.sendEventToAnalytics(mContext, AnalyticEventName.DownloadFullBook.name());
                    }

                    ContentHelper.setTimeModifyForBook(mContext,book_id);
                }

                // Runs after either branch: for a non-PDF book, a destination that is missing, not
                // a readable zip, or lacks a non-empty .opf entry is deleted and the download
                // counts as failed.
                if (!bookInfo.isPDF() && !hasOpfContent(dest)) {
                    dest.delete();
                    result = 0;
                }


            } catch (IOException e) {
                LogCenter.sendFailedDataToServer(
                        mContext, new JSONObject(),
                        new JSONObject(),
                        "error_in_move_downloaded_file",
                        e.getMessage()
                );
                e.printStackTrace();
                result = 0;
            }


        }

        if (result == 0)
            this.notifyDownloadFailed(bookFileName, true);
        else {
            // resultCode stays 0 on every failure path and becomes -1 only here; it is the value
            // sent in the final result broadcast.
            resultCode = -1;

            notificationManager.cancel(getNotificationId());

            String finish_download = !(isPlusMode) && bookInfo.isSample(mContext) ? getResources().getString(R.string.download_sample_book_finished) :
                    getResources().getString(R.string.download_book_finished); //کتاب x با موفقیت دانلود شد

            finish_download = String.format(finish_download, bookName);

            mBuilder.setContentText(getString(R.string.download_book_success_finished)) //کتاب با موفقیت دانلود شد
                    .setProgress(0, 0, false)
                    .setContentIntent(intent1)
                    .setSmallIcon(R.drawable.checkmark_done);

            // Clears the cancel action added before the copy loop, so the finished notification
            // shows no buttons.
            mBuilder.mActions.clear();

            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL; //Remove notification
            notificationManager.notify(getNotificationId(), notification);

            mainHandler.post(new CompletionRunnable(finish_download, true));

        }

        // Reached after success or after the failure notification; the path sent is the temp
        // download path, not the final storage path.
        sendResultBroadcast(downloadPath, resultCode);
    }

    public int resultCode = 0;

    /**
     * Sent with Context.sendBroadcast under NOTIFICATION_PROGRESS, carrying the file name, the
     * percent and the static book_id.
     */
    public final void sendProgressBroadcast(String bookFileName, int result_1) {

        //notify ui
        Intent intent = new Intent(NOTIFICATION_PROGRESS);
        intent.putExtra(FILEPATH, bookFileName);
        intent.putExtra(RESULT, result_1);
        intent.putExtra(ID, book_id);
        intent.setFlags(0);
        sendBroadcast(intent);

    }

    public final void sendResultBroadcast(String bookFileName, int result_1) {

        //notify ui
        Intent intent = new Intent(NOTIFICATION);
        intent.putExtra(FILEPATH, bookFileName);
        intent.putExtra(RESULT, result_1);
        intent.putExtra(NAME, bookName);
        intent.putExtra(IS_SUB_MODE_DOWNLOADING, isSubModeDownloading);
        intent.setFlags(0);
        sendBroadcast(intent);
    }

    /**
     * Removes only the first matching entry and stops, so a name listed twice still has one copy
     * left.
     */
    public final void removeFromWaitingList(String bookFileName) {

        for (int position = 0; position < waiting_list.size(); position++) {

            if (waiting_list.get(position).equals(bookFileName)) {
                waiting_list.remove(position);
                break;
            }
        }
    }

    /**
     * Reads the file in 32 KB blocks into a CRC32; any exception is logged and the method returns
     * -1 instead of a checksum.
     */
    public static long getCRC(String filePath) throws IOException {

        int bufferSize = 32768;//(2^15);
        long crcValue = -1;

        try {
            BufferedInputStream data = new BufferedInputStream(new FileInputStream(filePath));
            CRC32 crc32 = new CRC32();
            int bytesRead = 0;
            byte[] buffer = new byte[bufferSize];
            do {
                bytesRead = data.read(buffer);
                if (bytesRead > 0)
                    crc32.update(buffer, 0, bytesRead);
            } while (bytesRead == bufferSize);
            crcValue = crc32.getValue();
        } catch (Exception e) {
            LogCenter.sendFailedDataToServer(
                    App.applicationContext,
                    new JSONObject(), new JSONObject(),
                    "file_check_crc_catch", e.getMessage()
            );
            e.printStackTrace();
        }
        return crcValue;
    }

    /**
     * Cancelling and then posting with the same id replaces the progress notification with a
     * failure one whose actions are cleared and that closes when tapped.
     */
    public final void notifyDownloadFailed(String bookFileName, boolean showMessage) {

        notificationManager.cancel(getNotificationId());

        removeFromWaitingList(bookFileName);

        if (showMessage) {

            mainHandler.post(new CompletionRunnable(getResources().getString(R.string.error_in_download), false));
        }

        mBuilder.setContentText(getResources().getString(R.string.error_in_download))
                .setProgress(0, 0, false)
                .setSmallIcon(R.drawable.fail);

        Intent notificationIntent = new Intent(this, ProductOverviewFragment.class);
        notificationIntent.putExtra("book_id", DownloadService.book_id);
        notificationIntent.putExtra("reload_book", bookFileName);
        notificationIntent.setFlags(0);
        PendingIntent intent1 = PendingIntent.getActivity(this, getNotificationId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.mActions.clear();
        Notification notification = mBuilder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL; //Remove notification
        notification.contentIntent = intent1;

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(getNotificationId(), notification);
    }

    /**
     * An entry counts if its name contains ".opf" anywhere and its text, read line by line with a
     * newline after each line, is longer than one character; an empty entry gives length 0 and one
     * empty line gives length 1, so the scan moves on. Any IOException, such as a missing file or
     * a file that is not a zip, gives false.
     */
    public final boolean hasOpfContent(File EpubFile) {
        ZipFile zipFile = null;
        boolean result = false;
        try {
            zipFile = new ZipFile(EpubFile);

            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {

                ZipEntry entry = entries.nextElement();

                String entryName = entry.getName();

                if (entryName.contains(".opf")) {

                    InputStream stream = zipFile.getInputStream(entry);

                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

                    StringBuilder out = new StringBuilder();

                    String line;

                    while ((line = reader.readLine()) != null) {
                        out.append(line);
                        out.append('\n');
                    }

                    if (out.toString().length() > 1) {
                        result = true;
                        break;
                    }
                }
            }


        } catch (IOException e) {
            e.printStackTrace();
            result = false;
            LogCenter.sendFailedDataToServer(mContext,
                    new JSONObject(),
                    new JSONObject(),
                    "check_opf_in_downloading",
                    e.getMessage()
            );
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static boolean waitingListContains(String path) {
        boolean result = false;
        for (int position = 0; position < waiting_list.size(); position++) {
            if (waiting_list.get(position).equals(path))
                return true;
        }
        return result;
    }

    /**
     * Runs on the main thread while onHandleIntent runs on the worker thread; it sets the flag the
     * copy loop checks after each chunk and stops the progress poll.
     */
    public BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            setCancelled(DownloadService.this, true);
            stopPollingFor(DownloadService.this);
        }
    };

    public DownloadService(String name) {
        super(name);
    }

    /**
     * The platform creates services through this no-argument constructor; the empty string is
     * passed as the worker thread name.
     */
    public  DownloadService() {
        super("");
    }


}
