/*
 * Shows a time-limited QR code that switches the app into box mode, and lets the user leave that
 * mode again. When box mode is off, onCreate asks FidiboxAPIHelper for a code.
 * qrCallback.onSuccessGet renders the code through makeQR and starts the poll loop, which
 * PollListener and PollRunnable keep going through pollAgain. onSuccessActive stores the returned
 * token, turns box mode on when the result is true and closes the screen. The public cancelled
 * flag is shared with PollListener, and while the screen is resumed countdownReceiver shows the
 * time that QRBroadcastService broadcasts under the same action.
 */
package fennodor.com.fidiboxmodule;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennodor.CoreConfig;
import com.fennodor.FidiboxCheckerMode;
import com.fennodor.helpers.FontHelper;
import com.fennodor.helpers.PersianClass;
import com.fennodor.helpers.StaticMethods;
import com.fennodor.models.FidiboxSetting;
import com.fennodor.superClasses.ActivityTheme;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import fennodor.com.apicoremodule.api.APIClient;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class QRActivity extends ActivityTheme{

    public TextView timeText, remainTimeText, qrCodeText, useInfo, planDesc;
    public ImageView qrImage;
    public Bitmap qrBitmap;
    public Button cancelButton, tryAgainButton, finishPlusButton;
    public FidiboxAPIHelper apiHelper;
    public ProgressBar loadingBar;
    /**
     * Set by the cancel button and by onDestroy, and read by PollListener before it schedules
     * another round or activates. It is never reset to false, so a cancelled or destroyed instance
     * stops polling for good.
     */
    public boolean cancelled = false;
    /**
     * Requested side length in pixels of the encoded QR matrix, used for both width and height.
     */
    public static final int QRcodeWidth = 500 ;


    /**
     * Active only between onResume and onPause, where it is registered and unregistered for the
     * plus.countdown_timer action.
     */
    public BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras are ignored. A missing countdown extra reads as 0 and
            // shows 00:00:00.
            if(intent.getExtras() != null){
                long countdown = intent.getLongExtra("countdown", 0);
                // Splits milliseconds into hours, minutes within the hour and seconds within the
                // minute. For example, 3,725,000 ms gives 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5
                // s, formatted as 01:02:05 before PersianClass.farsiNumbers converts it.
                timeText.setText(PersianClass.farsiNumbers(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(countdown),
                        TimeUnit.MILLISECONDS.toMinutes(countdown) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(countdown)),
                        TimeUnit.MILLISECONDS.toSeconds(countdown) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(countdown))
                )));
            }
        }
    };

    /**
     * Encodes text as a QR_CODE BitMatrix and paints each cell into an ARGB_4444 bitmap, black for
     * set cells and white otherwise. It returns null when the writer rejects the input with
     * IllegalArgumentException, and passes WriterException on to the caller.
     */
    public Bitmap encodeQR(String text) throws WriterException {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(text,
                    BarcodeFormat.QR_CODE, QRcodeWidth, QRcodeWidth, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Row-major layout: pixel (x, y) is stored at index y * w + x.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? getResources().getColor(R.color.black):getResources().getColor(R.color.white);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, 500, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Starts one poll round. Each round creates a fresh APIClient with a new PollListener bound to
     * this activity and qrCode, so every response is handled by its own listener.
     */
    public final void startPolling(String qrCode) {
        APIClient apiClient = new APIClient(this);
        apiClient.setSuperInterfaceListener(new PollListener(this, qrCode));
        apiClient.pollingForQR(qrCode);
    }

    /**
     * Encodes the code off the main thread, then on the main thread shows the image and text and
     * starts a validTime-second countdown in timeText. When the countdown runs out, the code is
     * replaced by a disabled image and the try-again button appears.
     */
    public void makeQR(final String qrCode , final int validTime) {

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // If encoding throws WriterException, qrBitmap keeps its previous value. If
                    // encodeQR rejects the text, qrBitmap becomes null.
                    qrBitmap = encodeQR(qrCode);
                } catch (WriterException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                qrImage.setImageBitmap(qrBitmap);
                loadingBar.setVisibility(View.GONE);
                qrCodeText.setVisibility(View.VISIBLE);
                qrCodeText.setText(qrCode);
                useInfo.setVisibility(View.VISIBLE);

                timeText.setVisibility(View.VISIBLE);
                // validTime is in seconds. For 120 the timer runs 120,000 ms with one tick per
                // second.
                new CountDownTimer(validTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Only minutes within the hour and seconds are shown. For example, 125,000
                        // ms left gives 2 min and 125 - 120 = 5 s, displayed as 02:05. Whole hours
                        // are dropped from the text.
                        timeText.setText(PersianClass.farsiNumbers(String.format("%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                        )));
                    }

                    @Override
                    public void onFinish() {
                        // Only the visible code expires here. Polling continues until the server
                        // or the cancelled flag stops it.
                        tryAgainButton.setVisibility(View.VISIBLE);
                        qrImage.setImageResource(R.drawable.qrdisable);
                        qrCodeText.setText("");
                        useInfo.setVisibility(View.GONE);
                    }
                }.start();

                super.onPostExecute(aVoid);
            }
        };

        // SERIAL_EXECUTOR runs queued tasks one at a time across the process, so a try-again
        // encode never runs alongside an earlier one.
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }


    /**
     * Receives the FidiboxAPIHelper replies. Each handler reads its data from the reply's output
     * object. On a JSONException a handler only prints the stack trace and takes no further step.
     */
    FidiboxAPIHelper.QRCallback qrCallback = new FidiboxAPIHelper.QRCallback() {
        @Override
        public void onSuccessGet(JSONObject jsonObject) {
            try {
                // Expects output.qr_id and output.valid_seconds. If either is missing, neither the
                // QR image nor polling starts.
                final String qrCode = jsonObject.getJSONObject("output").getString("qr_id");
                final int validTime = jsonObject.getJSONObject("output").getInt("valid_seconds");

                makeQR(qrCode , validTime );
                // The first poll round starts right away, in parallel with the background
                // encoding.
                pollAgain(QRActivity.this, qrCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccessActive(JSONObject jsonObject) {
            // Made visible before the reply is parsed, so the finish button appears even when
            // parsing fails.
            finishPlusButton.setVisibility(View.VISIBLE);

            try {
                JSONObject output = jsonObject.getJSONObject("output");
                boolean activate = output.getBoolean("result");
                // The token is saved before result is checked, so it is stored on a false result
                // too.
                FidiboxCheckerMode.setFidiBoxToken(getApplicationContext(), output.getString("fidibox_token"));
                // On success, box mode is switched on and announced by broadcast. On failure, a
                // toast is shown. The screen closes in both cases.
                if(activate){
                    cancelButton.setVisibility(View.GONE);
                    activate(getApplicationContext());
                    finish();
                }else{
                    showFailToast("خطا در  فعال شدن");
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccessDeactive(JSONObject jsonObject) {
            try {
                JSONObject output = jsonObject.getJSONObject("output");
                boolean deactivate = output.getBoolean("result");
                if (deactivate){
                    QRActivity.Deactivate(getApplicationContext());
                    FidiboxCheckerMode.setFidiBoxToken(getApplicationContext(), "");
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("activate",false);
                    setResult(Activity.RESULT_OK,returnIntent);
                    finish();
                }
                else if(getActivityIsRunning()) {
                    showFailToast("خطا در غیر فعال شدن");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Request errors are ignored here, and the loader and buttons keep their current state.
        @Override
        public void onError(String err) {

        }
    };

    /**
     * Records box mode as on and broadcasts PLUS_ACTIVATE_NOTIFY with ShowMsg=true. It is static,
     * so it needs only a Context.
     */
    public static void activate(Context context) {
        FidiboxCheckerMode.setIsBoxMode(context, true);
        Intent activateIntent = new Intent(FidiboxKeyMapper.PLUS_ACTIVATE_NOTIFY);
        activateIntent.putExtra("ShowMsg", true);
        context.sendBroadcast(activateIntent);

    }

    /**
     * Counterpart of activate. It records box mode as off, sets the box-mode timeout to 0 and
     * broadcasts PLUS_DEACTIVATE_NOTIFY.
     */
    public static void Deactivate(Context context) {
        FidiboxCheckerMode.setIsBoxMode(context, false);
        FidiboxConfig.setBoxModeTimeOut(context, 0);

        context.sendBroadcast(new Intent(FidiboxKeyMapper.PLUS_DEACTIVATE_NOTIFY));

    }

    /* Activity overrides*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode);

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        new FidiboxConfig(this);
        // Screen texts come from the main config. An empty string there means the built-in string
        // resource is used instead, as below.
        FidiboxSetting fidiboxSetting = CoreConfig.INSTANCE.getMainConfigModel(this).getFidiboxSetting();
        String useQrInfo = fidiboxSetting.getInsideText();
        String planQrDesc = fidiboxSetting.getIntroLinkText();

        qrImage = (ImageView) findViewById(R.id.qr_img);
        cancelButton = (Button) findViewById(R.id.cancel);
        tryAgainButton = (Button) findViewById(R.id.try_again);
        tryAgainButton.setTypeface(FontHelper.mainFont(this));
        finishPlusButton = (Button) findViewById(R.id.finish_plus_mode);
        planDesc = (TextView) findViewById(R.id.plus_desc);
        planDesc.setTypeface(FontHelper.mainFont(this));
        planDesc.setText(planQrDesc.equals("") ? getResources().getString(R.string.qr_show_once) : planQrDesc);
        planDesc.setPaintFlags(planDesc.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        planDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticMethods.showWebView(QRActivity.this, "http://books.example/staticpages/aboutplus?view=inapp", "کتابینو پلاس");
            }
        });
        timeText = (TextView) findViewById(R.id.time);
        timeText.setTypeface(FontHelper.mainFont(this));
        remainTimeText = (TextView) findViewById(R.id.remain_time_text);
        remainTimeText.setTypeface(FontHelper.mainFont(this));
        useInfo = (TextView) findViewById(R.id.use_info);
        useInfo.setTypeface(FontHelper.mainFont(this));
        useInfo.setText(useQrInfo.equals("") ? getResources().getString(R.string.qr_use_info) : useQrInfo);
        qrCodeText = (TextView) findViewById(R.id.qr_code);
        qrCodeText.setTypeface(FontHelper.mainFont(this));
        loadingBar = (ProgressBar) findViewById(R.id.progressLoadingC);

        // The callback is attached before any request is sent by the branches below.
        apiHelper = new FidiboxAPIHelper(this);
        apiHelper.qrCallback = qrCallback;

        // When not in box mode, the screen shows the loader and requests a new code. When already
        // in box mode, it skips the QR flow and offers only the finish button over an
        // illustration.
        if (!FidiboxCheckerMode.getIsBoxMode(getApplicationContext())) {
            loadingBar.setVisibility(View.VISIBLE);
            remainTimeText.setVisibility(View.GONE);
            apiHelper.getQR();
        } else {
            finishPlusButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            remainTimeText.setVisibility(View.VISIBLE);
            qrImage.setImageResource(R.drawable.illustration_fidibox);
        }

        finishPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deactivation is requested only when StaticMethods reports a network connection.
                if (StaticMethods.isNetworkAvailable(getApplicationContext(), getActivityIsRunning()))
                    apiHelper.plusDeactivate();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a brand-new code. The reply goes through onSuccessGet again, which
                // starts another countdown and poll round.
                loadingBar.setVisibility(View.VISIBLE);
                tryAgainButton.setVisibility(View.GONE);
                apiHelper.getQR();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag before finish makes any pending poll response stop instead of
                // polling again or activating.
                cancelled = true;
                finish();
            }
        });
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Same flag as cancel. Once it is set, the next poll response neither polls again nor
        // calls qrActivate.
        cancelled = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits timeText updates to the time the
        // screen is in the foreground. The two calls must stay paired.
        registerReceiver(countdownReceiver, new IntentFilter("plus.countdown_timer"));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(countdownReceiver);
    }

    /**
     * Entry point that PollRunnable uses to start the next poll round.
     */
    public static void pollAgain(QRActivity activity, String qrCode) {
        activity.startPolling(qrCode);
    }
}
