/*
 * Downloads an app update package in the background, checks it against an expected CRC, moves it
 * into the update folder and offers it for install through a notification. onStartCommand reads
 * the version, link, silent flag and CRC from the start intent, then runs a DownloadTask on the
 * thread pool. The task resumes a partial temp file with an HTTP Range request and shows progress
 * unless silent; onPostExecute records the version in ConfigClass, broadcasts completion and stops
 * the service. The static helpers find update files by matching file names against that recorded
 * version, so the version string ties the download and install paths together.
 */
package com.dorririx;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.welnonex.MainActivity;
import com.briteTec.manager.DownloadAudioService;
import com.fennodor.helpers.KeyMapper;
import com.fennodor.helpers.StaticMethods;
import com.soldaria.R;

import fennodor.bookModule.helper.IOUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DownloadAutoAppService extends Service {
    public static final String ID = "ID";
    public static final String FILEPATH = "filepath";
    public static final String RESULT = "result";
    public static final String NOTIFICATION_PROGRESS = "progress.com.audio.downloadmanager";
    public static final String NOTIFICATION_ERROR = "com.audio.downloadmanager.error";
    public static final String NAME = "NAME";
    /**
     * Static flag shared by every instance: onCreate sets it and onDestroy clears it, and onCreate
     * returns early while it is already true.
     */
    public static boolean isRunning = false;
    public static int errorNotificationId = 1010;
    public static String FINISHED_UPDATE_DOWNLOAD_KEY = "FINISHED_UPDATE_DOWNLOAD_KEY";
    /**
     * Read buffer of 327,680 bytes (320 × 1024) used for each pass of the download loop.
     */
    public static int bufsize = 1024 * 320;

    public DownloadTask downloadTask;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder mBuilder;

    /**
     * State shared between onStartCommand and the DownloadTask; emptyString is used as both extra
     * key and value in error broadcasts, and progressNotificationId is parsed to an int when the
     * progress notification is cancelled.
     */
    public String emptyString = "", appName = "", progressNotificationId = "0", updateVersion = "",
            downloadLink = "", updateFileName, updateFilePath = "";
    /**
     * Parsed from the "fileCRC" string extra and compared with the CRC of the finished temp file
     * before it is accepted.
     */
    public Long expectedCrc = 0L;
    /**
     * Replaced in onStartCommand: it becomes true only when the intent carries isSilentModeUpdate
     * set to true, and false when that extra is absent.
     */
    public boolean silentMode = true;
    public Context mContext;

    public static Intent createInstallIntent(Context mainContext) {
        String fileName = getPathOfLastUpdate(mainContext);
        Uri uri = Uri.parse("file://" + fileName);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mainContext, KeyMapper.FENNODOR_APP_ID_KEY + ".provider", new File(fileName));
            mainContext.grantUriPermission(mainContext.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * Deletes every file in the update folder on the thread-pool executor (the filter accepts all
     * names), then resets the recorded version to "N/A" so the name filters in the other helpers
     * stop matching.
     */
    public static void deleteAllOldUpdate(Context context) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                File root = new File(StaticMethods.getMainStorageUpdateFolder());
                File[] list = root.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return true;
                    }
                });
                // listFiles returns null when the folder is missing or cannot be read; the
                // recorded version is then left as it is.
                if (list == null)
                    return null;
                for (File f : list) {
                    if (f.exists()) f.delete();
                }
                ConfigClass.INSTANCE.setLastVersionUpdated(context, "N/A");
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the first file whose lower-cased name contains the recorded version; listFiles gives
     * no ordering guarantee, so with several matches any one may be chosen. An unreadable folder
     * yields "".
     */
    public static String getPathOfLastUpdate(Context context) {
        File root = new File(StaticMethods.getMainStorageUpdateFolder());
        File[] list = root.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.toLowerCase().contains(ConfigClass.INSTANCE.getLastVersionUpdated(context));
            }
        });
        if (list == null) return "";
        return list[0].getPath();
    }

    /**
     * Returns false when a file for the recorded version exists and that version equals
     * releaseVersion, or when releaseVersion equals the installed version. Example: recorded "3.2"
     * with its file present and release "3.2" gives false; release "3.3" with installed "3.2"
     * gives true. An unreadable folder gives true.
     */
    public static boolean isNewVersionForDownload(Context context, String releaseVersion) {
        File root = new File(StaticMethods.getMainStorageUpdateFolder());
        File[] list = root.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.toLowerCase().contains(ConfigClass.INSTANCE.getLastVersionUpdated(context));
            }
        });
        try {
            if (list == null) return true;
            if ((list.length > 0 && ConfigClass.INSTANCE.getLastVersionUpdated(context).equals(releaseVersion))
                    || releaseVersion.equals(ConfigClass.INSTANCE.getAppVersion(context)))
                return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup of the installed version is treated as nothing to download.
            return false;
        }
        return true;
    }

    /**
     * True when some file name contains the recorded version but not the installed version, i.e. a
     * downloaded package differs from the running build. Example: recorded "3.3", installed "3.2",
     * file "app3.3" gives true; once "3.3" is installed the same file no longer counts.
     */
    public static boolean isNewVersionForInstall(Context context) {
        File root = new File(StaticMethods.getMainStorageUpdateFolder());
        File[] list = root.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                try {
                    return name.toLowerCase().contains(ConfigClass.INSTANCE.getLastVersionUpdated(context)) && !name.toLowerCase().contains(ConfigClass.INSTANCE.getAppVersion(context));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return false;
                }

            }
        });
        return list != null && list.length > 0;
    }

    public static void pushNewVersionForInstall(Context context) {
        Intent mIntent = createInstallIntent(context);
        // Request code 1113 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent
        // and replace its extras rather than stack new ones.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 1113,
                mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = null;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

        mBuilder = new NotificationCompat.Builder(context, KeyMapper.FENNODOR_APP_ID_KEY);
        mBuilder.setSmallIcon(R.drawable.ic_launcher_trans)
                .setLargeIcon(bitmap)
                .setContentTitle("یک بروزرسانی جدید !")
                .setContentText("برای نصب بروزرسانی کلیک کنید")
                .setContentIntent(pendingNotificationIntent)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setAutoCancel(true);
        Notification notification = mBuilder.build();
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        if (mNotifyMgr == null)
            return;
        // From API 26 a notification is shown only on an existing channel, so the channel is
        // created with the same id the builder used; creating an existing channel again does not
        // change it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(KeyMapper.FENNODOR_APP_ID_KEY, "push install", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }

        // Id 1113 means a newer install notification replaces the previous one.
        mNotifyMgr.notify(1113, notification);
    }

    /**
     * Sends the NOTIFICATION_ERROR broadcast with the app name and whether the user cancelled,
     * then shows the error notification, which is skipped in silent mode.
     */
    public final void broadcastError(boolean isCanceled) {
        Intent intent = new Intent(NOTIFICATION_ERROR);
        intent.putExtra(NAME, appName);
        intent.putExtra(emptyString, emptyString);
        intent.putExtra("isCanceled", isCanceled);
        intent.setFlags(0);
        sendBroadcast(intent);
        showErrorNotification();
    }

    public final void recordFailure(String error) {
        String message = error + " : " + emptyString;
    }

    /**
     * Uses mContext and notificationManager from onCreate. The message and notification id both
     * depend on connectivity: offline errors post under errorNotificationId (1010), others under
     * 4044, so each kind replaces only its own earlier notice.
     */
    public final void showErrorNotification() {
        if (silentMode) return;
        String errorMessage;
        if (!StaticMethods.isNetworkAvailable(getApplicationContext(), false)) {
            errorMessage = mContext.getString(R.string.showErrorOnAudioLoadingNoInternet);
        } else {
            errorMessage = mContext.getString(R.string.showErrorOnAudioLoading);
        }
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(mContext, 4044,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
        NotificationCompat.Builder mBuilder;
        mBuilder = new NotificationCompat.Builder(mContext, KeyMapper.FENNODOR_APP_ID_KEY);
        mBuilder.setLargeIcon(bitmap)
                .setContentText(errorMessage)
                .setContentIntent(pendingNotificationIntent)
                .setAutoCancel(true);
        mBuilder.setSmallIcon(R.drawable.fail);
        Notification notification = mBuilder.build();
        notification.contentIntent = pendingNotificationIntent;
        if (!StaticMethods.isNetworkAvailable(getApplicationContext(), false)) {
            notificationManager.notify(errorNotificationId, notification);
        } else {
            notificationManager.notify(4044, notification);
        }
    }

    @Override
    public void onCreate() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        mContext = getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a Notification Channel
            NotificationChannel channel = new NotificationChannel(KeyMapper.FENNODOR_APP_ID_KEY,
                    "appDownloader",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(mContext, KeyMapper.FENNODOR_APP_ID_KEY);
        // permitAll lets the main thread do disk and network work without StrictMode penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A missing or unparseable extra, such as a null "fileCRC" making Long.parseLong throw, stops
     * the service with START_NOT_STICKY. Otherwise START_STICKY is returned; a null intent from a
     * system restart starts no download.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent != null) {
            try {
                updateVersion = intent.getStringExtra("versionOfUpdating");
                silentMode = intent.hasExtra("isSilentModeUpdate") && intent.getBooleanExtra("isSilentModeUpdate", true);
                downloadLink = intent.getStringExtra("linkOfLastVersion");
                expectedCrc = Long.parseLong(intent.getStringExtra("fileCRC"));
                downloadTask = new DownloadTask();
                downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                this.stopSelf();
                return START_NOT_STICKY;
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            if (!downloadTask.isCancelled()) {
                downloadTask.cancel(true);
            }
        }
        isRunning = false;
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Static accessors on a service instance; the task uses getNotificationManager to cancel the
     * progress notification.
     */
    public static NotificationManager getNotificationManager(DownloadAutoAppService service) {
        return service.notificationManager;
    }

    public static void recordFailureFor(DownloadAutoAppService service, String error) {
        service.recordFailure(error);
    }

    public static void broadcastErrorFor(DownloadAutoAppService service, boolean isCanceled) {
        service.broadcastError(isCanceled);
    }

    /**
     * Inner task that reads and writes the enclosing service's fields (link, version, CRC,
     * silentMode, mBuilder), so one task per service instance is assumed.
     */
    public class DownloadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Result flag written through doInBackground and its cleanup, then read on the main thread
         * by onPostExecute.
         */
        public boolean downloadedSuc = false;


        @Override
        public Void doInBackground(Void... Void) {
            BufferedInputStream in = null;
            RandomAccessFile oSteam = null;
            String sourcePath = "";
            updateFileName = "";
            try {
                MainActivity.Companion.checkMainFolderExists();
                // Temp and final paths share one fixed name prefix plus updateVersion, which is
                // what lets the static helpers find the file by version.
                sourcePath = StaticMethods.getMainStorageFolderTemp() + "/bookly" + updateVersion;
                updateFilePath = StaticMethods.getMainStorageUpdateFolder() + "/bookly" + updateVersion;
                String outputPath = new File(sourcePath).getName();

                URL url = new URL(downloadLink);
                long existingFileSize = 0;
                URLConnection urlConnection = url.openConnection();

                File tempF = new File(sourcePath);
                // Resume a partial download from where it stopped
                if (tempF.exists()) {
                    urlConnection.setAllowUserInteraction(true);
                    existingFileSize = tempF.length();
                    // "bytes=N-" asks for everything from byte N onward; for example a
                    // 4,000,000-byte temp file sends "bytes=4000000-".
                    urlConnection.setRequestProperty("Range", "bytes=" + tempF.length() + "-");
                }

                urlConnection.connect();

                HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
                // Status 206 means the server honoured the range; 200 means it sent the whole file
                // again.
                final boolean serverSupportsContinuation = httpConnection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;

                // Without a partial response the stale temp file is removed and the offset reset,
                // so writing starts from byte 0 instead of appending a full body onto old data.
                if (!serverSupportsContinuation && tempF.exists()) {
                    tempF.delete();
                    existingFileSize = 0;
                }

                // On a 206 the content length counts only the remaining bytes (it is -1 when
                // unknown), so the existing size is added back. Example: 4,000,000 existing plus
                // 6,000,000 remaining gives 10,000,000 total.
                int lenghtOfFile = urlConnection.getContentLength();
                Long maximum = lenghtOfFile + existingFileSize;
                // A total of zero or less means the size is unknown and is reported as an error.
                if (maximum <= 0) {
                    updateFileName = emptyString;
                    stopForeground(true);
                    broadcastError(false);
                    recordFailure("contentLength <= 0");
                }

                // download the file
                in = new BufferedInputStream(urlConnection.getInputStream());
                oSteam = new RandomAccessFile(sourcePath, "rw");
                // Writing begins right after the bytes already on disk, or at 0 after the temp
                // file was deleted.
                oSteam.seek(existingFileSize);
                int count;
                long total = existingFileSize;
                int ratio = 0;
                byte data[] = new byte[bufsize];
                int oldPercent = -1;
                Bitmap logoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                // The loop stops at end of stream or once the computed percentage reaches 100.
                while ((count = in.read(data)) != -1 && ratio != 100) {
                    total += count;
                    oSteam.write(data, 0, count);
                    // total is a long, so total * 100 cannot overflow on large files. Example:
                    // 5,000,000 of 10,000,000 bytes gives 50.
                    ratio = (int) (total * 100 / maximum);
                    // The notification is rebuilt only when the whole percentage changes, so at
                    // most about 101 updates are posted.
                    if (ratio != oldPercent) {
                        oldPercent = ratio;
                        if (!silentMode) {
                            mBuilder = new NotificationCompat.Builder(DownloadAutoAppService.this, KeyMapper.FENNODOR_APP_ID_KEY);
                            mBuilder.
                                    setContentText("در حال دریافت بروزرسانی بوکلی")
                                    .setProgress(100, ratio, false)
                                    .setSmallIcon(R.drawable.download_audio_icon);
                            if (logoIcon != null) {
                                mBuilder.setLargeIcon(logoIcon);
                            }
                            Notification notification = mBuilder.build();
                            notification.flags |= Notification.FLAG_ONGOING_EVENT;
                            try {
                                // Each call keeps the service in the foreground under id 100 and
                                // replaces the shown progress.
                                startForeground(100, notification);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Reached only when the loop ended without an exception.
                downloadedSuc = true;

            } catch (Exception e) {
                e.printStackTrace();
                broadcastError(false);
                recordFailure("firstCatch : " + e.toString());
                downloadedSuc = false;
            } finally {
                // A failure while closing either stream also marks the download as failed.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ec) {
                        ec.printStackTrace();
                        downloadedSuc = false;
                        broadcastError(false);
                    }
                }
                if (oSteam != null) {
                    try {
                        oSteam.close();
                    } catch (Exception ec) {
                        ec.printStackTrace();
                        downloadedSuc = false;
                        broadcastError(false);
                    }
                }
            }


            if (downloadedSuc) {
                File source = new File(sourcePath);

                File dest = new File(updateFilePath);
                try {

                    // Acceptance depends only on the CRC from DownloadAudioService.getCRC matching
                    // expectedCrc; on a match the file is copied to the update folder and the temp
                    // copy removed.
                    if (Long.valueOf(DownloadAudioService.getCRC(source.getAbsolutePath())).equals(expectedCrc)) {

                        IOUtils.copyFile(source, dest);
                        source.delete();

                        downloadedSuc = true;
                    } else {
                        // A mismatched temp file is deleted so the next attempt downloads from
                        // scratch instead of resuming corrupt data.
                        source.delete();
                        downloadedSuc = false;
                        broadcastError(false);
                        recordFailure("crcNotMatch");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    broadcastError(false);
                    recordFailure("catch2 : " + e.toString());

                    downloadedSuc = false;
                }
            }
            return null;
        }


        @Override
        public void onPostExecute(Void result) {

            super.onPostExecute(result);

            stopForeground(true);


            if (downloadedSuc) {
                // The recorded version is what the file-name filters in the static helpers match
                // against, so it is set only after the CRC check passed.
                ConfigClass.INSTANCE.setLastVersionUpdated(getApplicationContext(), updateVersion);
                Intent intent = new Intent(FINISHED_UPDATE_DOWNLOAD_KEY);
                sendBroadcast(intent);
            }


            if (!silentMode) {
                // Cancels the notification whose id is parsed from progressNotificationId, which
                // stays "0" throughout.
                getNotificationManager(DownloadAutoAppService.this).cancel(Integer.parseInt(progressNotificationId));

                if (downloadedSuc) {
                    pushNewVersionForInstall(getApplicationContext());
                }
            }
            // Ends the service; onDestroy then clears isRunning so a later start can initialise
            // again.
            stopSelf();
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

    }
}
