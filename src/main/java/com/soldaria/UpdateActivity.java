/*
 * Shows a pending app update passed in through intent extras, downloads its APK with
 * FileDownloader into the external Download folder and hands the file to the package installer.
 * onCreate fills the views and starts the download at once. queueTarget reports progress, errors
 * and completion back to the views. The cancelProgress button toggles between pausing all
 * downloads and starting the same download again. Without a "linkOfLastVersion" extra, only the
 * no-update layout appears and nothing is downloaded.
 */
package com.soldaria;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.model.PersianClass;

public class UpdateActivity extends Activity {
    ProgressBar progressBar;
    TextView updateVersion, updateDetails, cancelProgress, percent, updated;
    PackageInfo info;
    String currentVersion;
    String lastVersion = "";
    String linkOfLastVersion = "";
    String TMP_UPDATE_FILE;
    /**
     * Starts true because onCreate begins downloading straight away when update extras exist. The
     * error callback also clears it, so the next tap restarts.
     */
    boolean isDownloading = true;
    LinearLayout updateAvailable;
    RelativeLayout updateUnAvailable;
    ProgressBar progressLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_layout);

        updateAvailable = (LinearLayout) findViewById(R.id.updateAvailable);
        updateUnAvailable = (RelativeLayout) findViewById(R.id.updateUnAvailable);
        updateDetails = (TextView) findViewById(R.id.updateDetails);
        cancelProgress = (TextView) findViewById(R.id.cancelProgress);
        updateVersion = (TextView) findViewById(R.id.updateVersion);
        updated = (TextView) findViewById(R.id.updated);
        percent = (TextView) findViewById(R.id.percent);
        percent.setTypeface(MainActivity.font_app3(UpdateActivity.this));
        updated.setTypeface(MainActivity.font_app3(UpdateActivity.this));
        cancelProgress.setTypeface(MainActivity.font_app3(UpdateActivity.this));
        updateDetails.setTypeface(MainActivity.font_app3(UpdateActivity.this));
        updateVersion.setTypeface(MainActivity.font_app3(UpdateActivity.this));
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressLoading = (ProgressBar) findViewById(R.id.progressLoading);
        progressLoading.getIndeterminateDrawable().setColorFilter(0xFF02B5D1, PorterDuff.Mode.MULTIPLY);

        cancelProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing uses pauseAll, which affects every FileDownloader task. Resuming calls
                // downloader again with the same url and path.
                if (isDownloading) {
                    cancelProgress.setText("ادامه");
                    FileDownloader.getImpl().pauseAll();
                    isDownloading = false;
                } else {
                    cancelProgress.setText("متوقف");
                    isDownloading = true;
                    downloader(linkOfLastVersion, TMP_UPDATE_FILE);
                }

            }
        });

        PackageManager manager = this.getPackageManager();

        // currentVersion stays null if the package lookup fails.
        try {
            info = manager.getPackageInfo(
                    this.getPackageName(), 0);
            currentVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (getIntent() != null && getIntent().hasExtra("linkOfLastVersion")) {
            lastVersion = getIntent().getStringExtra("lastVersion");
            updateVersion.setText(String.format(" نسخه %s", PersianClass.FarsiNumbers(lastVersion)));
            linkOfLastVersion = getIntent().getStringExtra("linkOfLastVersion");
            updateDetails.setText(getIntent().getStringExtra("updateDetails"));
            updateAvailable.setVisibility(View.VISIBLE);
            // The version goes into the file name, so each version gets its own file. For example,
            // lastVersion "2.1" gives <external storage>/Download/fennodor2.1.apk.
            TMP_UPDATE_FILE = Environment.getExternalStorageDirectory().getPath() + "/Download/" + "fennodor" + lastVersion + ".apk";
            downloader(linkOfLastVersion, TMP_UPDATE_FILE);
        } else {
            updateUnAvailable.setVisibility(View.VISIBLE);
        }

    }

    public void downloader(String url, String file_dest) {
        // Each call creates and starts a new task with queueTarget as listener, so all the
        // callbacks below update this activity's views.
        FileDownloader.getImpl().create(url).setPath(file_dest).setListener(queueTarget).start();
    }

    final FileDownloadListener queueTarget = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            percent.setVisibility(View.VISIBLE);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Uses long arithmetic because bytes times 100 overflows int past about 21 MB. For
            // example, 50,000,000 of 100,000,000 bytes gives 5,000,000,000 before dividing, then
            // 50.
            progressBar.setProgress((int) (soFarBytes * 100L / totalBytes));
            percent.setText(PersianClass.FarsiNumbers("%" + soFarBytes * 100L / totalBytes));
            // The spinner is hidden on the first progress event in which the determinate bar and
            // its parents are actually shown.
            if (progressBar.isShown()) {
                progressLoading.setVisibility(View.GONE);
            }
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            installNewVersion();
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Leaves the button in its resume state with isDownloading false, so a tap calls
            // downloader again.
            progressLoading.setVisibility(View.GONE);
            isDownloading = false;
            cancelProgress.setText("ادامه");
            Toast.makeText(UpdateActivity.this, "خطا در دانلود", Toast.LENGTH_LONG).show();
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };

    private void installNewVersion() {
        // The download widgets are hidden first because the download is over.
        progressBar.setVisibility(View.GONE);
        cancelProgress.setVisibility(View.GONE);
        percent.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + TMP_UPDATE_FILE), "application/vnd.android.package-archive");
        startActivity(intent);
    }

}
