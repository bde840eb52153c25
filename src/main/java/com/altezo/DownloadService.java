/*
 * Downloads one book file for each queued intent on the IntentService worker thread. When a
 * partial copy of the temp file exists, it resumes with an HTTP Range request. Progress goes to
 * the notification bar and out as a broadcast on every percent change. A local cancel broadcast or
 * the shared book_to_cancel name stops the loop between chunks. After a full read, the file's
 * CRC32 is checked against the expected value from the intent before the file is copied to its
 * final path, and the outcome is shown as a notification and broadcast with a result code.
 */
package com.altezo;

import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.adapter.SuperToastView;
import com.syviLix.SyviLix;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.HoldBook;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.zip.CRC32;

public class DownloadService extends IntentService {
    /**
     * Keys of the extras read from each work intent: CRC and SAMPLE_CRC are longs, the rest
     * strings, and ID must parse as an int because it becomes the notification id and
     * PendingIntent request code.
     */
    public static final String URL = "URL";
    public static final String TEMP_PATH = "TEMP_PATH";
    public static final String FINAL_PATH = "FINAL_PATH";
    public static final String NAME = "NAME";
    public static final String CRC = "CRC";
    public static final String SAMPLE_CRC = "SAMPLE_CRC";
    public static final String ID = "ID";
    /**
     * Action of the result broadcast sent by publishResults; NOTIFICATION_PROGRESS is the action
     * of the per-percent progress broadcasts.
     */
    public static final String NOTIFICATION = "com.altezo.downloadmanager";
    public static final String NOTIFICATION_PROGRESS = "progress." + NOTIFICATION;
    public static final String NOTIFICATION_CANCEL_DOWNLOAD = "cancel_download";
    public static final String FILEPATH = "filepath";
    public static final String RESULT = "result";
    /**
     * Static, so it is shared by every instance; entries are bare file names, removed by
     * removeFromWaitingList when a download ends its read or is cancelled.
     */
    public static ArrayList<String> waiting_list = new ArrayList<String>();
    public NotificationCompat.Builder mBuilder;
    /**
     * Compared with the current file name after every chunk; on a match it is reset to an empty
     * string so it cannot cancel a later download.
     */
    public static String book_to_cancel;
    /**
     * Written on the main thread by cancelReceiver and read by the worker loop, hence volatile;
     * the loop clears it after acting on it.
     */
    volatile boolean cancel = false;
    String fileName;
    String bookName = "";
    boolean itIsSample = false;
    String book_id = "";
    public Context mContext;
    Intent mainIntent;
    private Handler mHandler;
    private NotificationManager mNotifyManager;
    /**
     * Reset to RESULT_CANCELED at the start of each intent because one service instance can handle
     * several queued intents in turn.
     */
    private int result = Activity.RESULT_CANCELED;

    public DownloadService(String name) {
        super(name);
    }

    public DownloadService() {
        super("");
    }

    static final int bufsize = 32768;

    /**
     * Feeds the whole file through a 32 KiB buffer into a CRC32 and returns its unsigned 32-bit
     * value, or -1 if anything throws; a real CRC lies between 0 and 4294967295, so -1 never
     * collides with one.
     */
    public static long getCRC(String filepath) throws IOException {
        long CRC;

        try {
            InputStream in = new BufferedInputStream(new FileInputStream(filepath));
            CRC32 crc = new CRC32();
            int count;
            byte[] data = new byte[bufsize];
            while (true) {
                count = in.read(data);
                // end of stream returns -1, which must not be passed to update
                if (count > 0) {
                    crc.update(data, 0, count);
                }
                // A read shorter than the buffer is taken as the end of the file.
                if (count != bufsize) {
                    break;
                }
            }
            CRC = crc.getValue();
        } catch (Exception e) {
            e.printStackTrace();
            CRC = -1;
        }
        return CRC;

    }


    /**
     * Sets the cancel flag when a local "CANCEL_DOWNLOAD_BOOK" broadcast arrives; the download
     * loop sees it only after its next chunk.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancel = true;
        }
    };

    /**
     * Linear scan with equals, so only exact file names match; an empty list gives false.
     */
    public static boolean waitingListContains(String filename) {
        for (int i = 0; i < waiting_list.size(); i++) {
            if (waiting_list.get(i).equals(filename)) {
                return true;

            }
        }

        return false;

    }

    @Override
    public void onCreate() {
        // Created in onCreate, which runs on the main thread, so DisplayToast runnables posted
        // from the worker thread run on the main thread.
        mHandler = new Handler();


        // Registered for the service's whole lifetime and unregistered in onDestroy; the two calls
        // must stay paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(cancelReceiver,
                new IntentFilter("CANCEL_DOWNLOAD_BOOK"));

        super.onCreate();
    }

    /**
     * Sends the book's filename as a local "bookdownloaded" broadcast through
     * LocalBroadcastManager, unlike the Context broadcasts used by publishResults.
     */
    protected void sendBroadcast(HoldBook bookItem) {
        Intent intent = new Intent("bookdownloaded");
        intent.putExtra("filename", bookItem.filename);
        intent.setFlags(0);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        if (mNotifyManager != null)
            mNotifyManager.cancelAll();
    }

    @Override
    public void onDestroy() {


        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelReceiver);

    }

    @Override
    protected void onHandleIntent(Intent workIntent) {

        mContext = this.getApplicationContext();
        result = Activity.RESULT_CANCELED;
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);

        // Expected CRCs default to 0 when absent, which later means no check is made.
        String urlPath = workIntent.getStringExtra(URL);
        String outputFilename = workIntent.getStringExtra(TEMP_PATH);
        String finalFilename = workIntent.getStringExtra(FINAL_PATH);
        bookName = workIntent.getStringExtra(NAME);
        fileName = workIntent.getStringExtra("fileName");
        long book_crc = workIntent.getLongExtra(CRC, 0);
        long book_sample_crc = workIntent.getLongExtra(SAMPLE_CRC, 0);
        book_id = workIntent.getStringExtra(ID);
        // The temp file's bare name is the key for the waiting list and the cancel match, and it
        // is the "reload_book" extra in every notification intent.
        final String just_file_name = (new File(outputFilename)).getName();


        //progress dialog in notification bar
        //set the appropriate notification
        if (outputFilename.contains("sample")) {

            mBuilder.setContentTitle(getResources().getString(R.string.downloading_sample_book)).setContentText(getResources().getString(R.string.download_in_progress) + " " + bookName).setSmallIcon(android.R.drawable.stat_sys_download);

            itIsSample = true;
        } else
            mBuilder.setContentTitle(getResources().getString(R.string.downloading_book)).setContentText(getResources().getString(R.string.download_in_progress) + " " + bookName).setSmallIcon(android.R.drawable.stat_sys_download);


        BufferedInputStream input = null;
        RandomAccessFile output = null;
        boolean downloadCompletedSuccessfully = false;
        long currentPosition = 0;
        try {
            URL url = new URL(urlPath);
            URLConnection urlConnection = url.openConnection();

            File f = new File(outputFilename);
            // An existing temp file means a partial download, so only the bytes from its length
            // onward are requested; a 1000-byte file sends "bytes=1000-".
            if (f.exists()) {
                urlConnection.setAllowUserInteraction(true);
                urlConnection.setRequestProperty("Range", "bytes=" + f.length() + "-");
            }

            urlConnection.connect();


            // With a Content-Range reply, the first six characters are skipped and the number
            // before the first dash becomes the resume offset: "bytes 1000-4999/5000" gives 1000.
            String contentRange = urlConnection.getHeaderField("content-range");
            if (contentRange != null)
                currentPosition = Long.valueOf(contentRange.substring("bytes=".length()).split("-")[0]);

            // With no Content-Range, the server is sending the whole file, so the partial copy is
            // deleted and writing starts at offset 0.
            if (contentRange == null && f.exists()) {
                f.delete();
            }

            // Total size is the bytes still to come plus the offset: 4000 remaining after 1000
            // gives 5000. An unknown length of -1 with no offset gives -1, and the throw ends the
            // job as a failure.
            long fileLength = urlConnection.getContentLength() + currentPosition;

            if (fileLength <= 0)
                throw new Exception();

            input = new BufferedInputStream(urlConnection.getInputStream());
            // Opened in "rw" mode and then seeked, so new bytes land after the partial data
            // without truncating it.
            output = new RandomAccessFile(outputFilename, "rw");
            output.seek(currentPosition);

            byte data[] = new byte[32768];
            int count;
            int percent = 0;
            int lastPercent = -1;


            //send intent to cancel download
            Intent notificationIntent = new Intent(this, CancelDownloadReceiver.class);
            notificationIntent.putExtra("reload_book", just_file_name);
            notificationIntent.putExtra("cancel", true);
            notificationIntent.setFlags(0);
            // The book id as request code gives each book its own cancel PendingIntent;
            // FLAG_CANCEL_CURRENT replaces an earlier one for the same book.
            PendingIntent intent = PendingIntent.getBroadcast(this, Integer.parseInt(book_id), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            //send intent to open notification
            Intent notificationIntent2 = new Intent(this, SyviLix.class);
            notificationIntent2.putExtra("book_id", book_id);
            notificationIntent2.putExtra("reload_book", just_file_name);
            notificationIntent2.setFlags(0);
            PendingIntent contentIntent = PendingIntent.getActivity(this, Integer.parseInt(book_id), notificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder.addAction(R.drawable.cancel, getResources().getString(R.string.cancel_download), intent);


            while (true) {
                count = input.read(data);
                // Ends on end of stream, or on the first read after progress reached 100 percent;
                // both count as a complete read.
                if (count == -1 || percent == 100) {
                    removeFromWaitingList(just_file_name);
                    downloadCompletedSuccessfully = true;
                    break;
                }

                currentPosition += count;


                output.write(data, 0, count);
                // The multiplication is done in long before dividing, so large files do not
                // overflow: 2500 of 5000 bytes gives 50.
                percent = (int) (currentPosition * 100 / fileLength);

                // The notification and the progress broadcast are refreshed only when the whole
                // percent changes, not on every chunk.
                if (percent != lastPercent) {

                    Notification mNotification = mBuilder.setProgress(100, percent, false).build();
                    mNotification.contentIntent = contentIntent;
                    mNotifyManager.notify(Integer.parseInt(book_id), mNotification);

                    publishPercent(just_file_name, percent);
                }


                //user requested to cancel this download
                if (((book_to_cancel != null) && (book_to_cancel.equals(just_file_name))) || cancel) {
                    book_to_cancel = "";
                    cancel = false;

                    removeFromWaitingList(just_file_name);

                    mNotifyManager.cancel(Integer.parseInt(book_id));

                    output.close();

                    publishResults(outputFilename, Activity.RESULT_CANCELED);
                    // Returning here skips the CRC check and the result notification; the finally
                    // block still closes both streams.
                    return;
                }

                lastPercent = percent;
            }


        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            if (input != null) {
                try {
                    input.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }

        if (downloadCompletedSuccessfully) {

            final File source_file = new File(outputFilename);
            if (source_file.exists()) {
                Log.d("reader_app", "checking crc: " + source_file.getName());
            }
            File dest_file = new File(finalFilename);


            try {

                // Which expected CRC applies is decided by the lowercased final path, while the
                // titles were chosen from the temp path.
                boolean is_sample = finalFilename.toLowerCase().contains("sample");

                long crc = DownloadService.getCRC(source_file.getAbsolutePath());

                Log.d("reader_app", "file crc: " + String.valueOf(crc));

                // The check runs only if at least one expected CRC is nonzero; a mismatch deletes
                // the temp file, so the next attempt starts from byte 0.
                if (book_crc != 0 || book_sample_crc != 0) {
                    if ((!is_sample && crc != book_crc) || (is_sample && crc != book_sample_crc)) {
                        Log.d("reader_app", "CRC failed : " + source_file.getName());
                        source_file.delete();
                        downloadCompletedSuccessfully = false;
                    }

                }

                // Only a verified file is copied to the final path; an IOException during the copy
                // marks the download as failed.
                if (downloadCompletedSuccessfully) {
                    IOUtils.copyFile(source_file, dest_file);
                    source_file.delete();
                    HoldBook.setTimeModifyForBook(mContext, fileName);
                }


            } catch (IOException e) {
                downloadCompletedSuccessfully = false;
                e.printStackTrace();
            }
        }


        if (downloadCompletedSuccessfully) {

            // The progress notification is removed before the finished one is posted under the
            // same id.
            mNotifyManager.cancel(Integer.parseInt(book_id));


            result = Activity.RESULT_OK;
            String payam;
            if (outputFilename.contains("sample"))
                payam = String.format(getResources().getString(R.string.download_sample_book_finished), bookName);
            else
                payam = String.format(getResources().getString(R.string.download_book_finished), bookName);

            // A fresh builder leaves out the cancel action and the progress bar that the download
            // notification carried.
            mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setContentText(payam).setProgress(0, 0, false).setSmallIcon(R.drawable.checkmark_done);

            //send intent to open notification
            Intent notificationIntent2 = new Intent(this, SyviLix.class);
            notificationIntent2.putExtra("book_id", book_id);
            notificationIntent2.putExtra("reload_book", just_file_name);
            notificationIntent2.setFlags(0);
            PendingIntent contentIntent = PendingIntent.getActivity(this, Integer.parseInt(book_id), notificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);


            Notification n = mBuilder.build();
            n.setLatestEventInfo(this, getResources().getString(R.string.download), payam, contentIntent);
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotifyManager.notify(Integer.parseInt(book_id), n);

            mHandler.post(new DisplayToast(payam, true));
        } else {
            // On failure the user gets a toast and a notification whose tap opens SyviLix with the
            // book id and file name, as on success.
            mNotifyManager.cancel(Integer.parseInt(book_id));


            mHandler.post(new DisplayToast(getResources().getString(R.string.error_in_download), false));

            mBuilder.setContentText(getResources().getString(R.string.error_in_download)).setProgress(0, 0, false).setSmallIcon(R.drawable.warning);

            //send intent to open notification
            Intent notificationIntent2 = new Intent(this, SyviLix.class);
            notificationIntent2.putExtra("book_id", book_id);
            notificationIntent2.putExtra("reload_book", just_file_name);
            notificationIntent2.setFlags(0);
            PendingIntent contentIntent = PendingIntent.getActivity(this, Integer.parseInt(book_id), notificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);


            Notification n = mBuilder.build();
            n.flags = Notification.FLAG_AUTO_CANCEL;
            n.setLatestEventInfo(this, bookName, getResources().getString(R.string.unsuccessful_download_click_to_retry), contentIntent);
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotifyManager.notify(Integer.parseInt(book_id), n);
        }

        // Both outcomes broadcast the temp path with RESULT_OK or RESULT_CANCELED; a cancelled
        // download returned earlier with its own broadcast.
        publishResults(outputFilename, result);
    }

    /**
     * Removes only the first matching entry; does nothing when the name is absent.
     */
    private void removeFromWaitingList(String just_file_name) {
        for (int i = 0; i < waiting_list.size(); i++) {
            if (waiting_list.get(i).equals(just_file_name)) {
                waiting_list.remove(i);
                break;
            }
        }
    }

    //broadcast the download result
    private void publishResults(String outputPath, int result) {
        Intent intent = new Intent(NOTIFICATION);
        intent.putExtra(FILEPATH, outputPath);
        intent.putExtra(RESULT, result);
        intent.putExtra(this.NAME, bookName);
        intent.setFlags(0);
        sendBroadcast(intent);

    }


    //broadcast the download progress percentage
    private void publishPercent(String outputPath, int result) {
        // Here RESULT carries a percent from 0 to 100 rather than an Activity result code.
        Intent intent = new Intent(NOTIFICATION_PROGRESS);
        intent.putExtra(FILEPATH, outputPath);
        intent.putExtra(RESULT, result);
        intent.setFlags(0);
        sendBroadcast(intent);
    }


    //report the result on the main thread
    private class DisplayToast implements Runnable {
        String mText;
        boolean success;

        public DisplayToast(String text, boolean ss) {
            mText = text;
            success = ss;
        }

        /**
         * On success only full books broadcast RELOAD_LIBRARY and set
         * MainActivity.we_need_a_refresh, while samples do nothing; only failures show a toast.
         */
        public void run() {
            if (success) {
                if (!itIsSample) {
                    sendBroadcast(new Intent("RELOAD_LIBRARY"));
                    MainActivity.we_need_a_refresh = true;
                }
            } else {
                SuperToastView.show(mContext, mText, R.color.sync_fail_message, Toast.LENGTH_SHORT, R.drawable.fail).show();
            }
        }
    }


}
