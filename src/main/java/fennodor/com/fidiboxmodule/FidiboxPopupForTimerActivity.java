/*
 * Shows one of two popups, chosen once from the intent in onCreate; later behaviour follows that
 * choice through isDone. In ending mode it listens for "plus.countdown_timer" broadcasts only
 * while resumed and shows each remaining time. In done mode it clears the stored plus state at
 * once and sends the deactivate broadcast once on closing. popupMode must not change after
 * onCreate, because onResume and onPause rely on it to pair register and unregister.
 */
package fennodor.com.fidiboxmodule;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fennodor.FidiboxCheckerMode;
import com.fennodor.helpers.FontHelper;
import com.fennodor.helpers.PersianClass;
import com.fennodor.helpers.ReceiverCompatKt;

import java.util.concurrent.TimeUnit;

/**
 * The popup MainActivity opens (request code 99) when QRBroadcastService sends
 * "plus.countdown_finish". Its extra "popupMode" is "ending_message" (five minutes of box mode
 * left: the remaining time is shown as the service counts it down) or "done_message" (the box
 * time is over). Box mode ends for good when the time is over: the stored mode and timeout are
 * cleared as soon as the popup opens, and closing it sends PLUS_DEACTIVATE_NOTIFY, so the screens
 * that follow box mode leave it. OK closes it with RESULT_OK.
 */
public class FidiboxPopupForTimerActivity extends AppCompatActivity {

    public static final String POPUP_MODE_KEY = "popupMode";
    public static final String ENDING_MESSAGE = "ending_message";
    public static final String DONE_MESSAGE = "done_message";

    public TextView titleText, messageText, timeText;
    /**
     * Empty until onCreate reads the intent; a missing extra stays empty and is treated as ending
     * mode.
     */
    public String popupMode = "";

    /**
     * Shows the service's remaining box time while the ending popup is resumed.
     */
    public BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no extras is ignored; one with extras but no "countdown" shows
            // 00:00:00.
            if (intent.getExtras() != null) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(formatTime(intent.getLongExtra("countdown", 0)));
            }
        }
    };

    /** hh:mm:ss in Persian digits, as QRActivity shows the remaining box time. */
    public static String formatTime(long millis) {
        // Each field subtracts the larger units: 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes
        // and 3725 - 3720 = 5 seconds, so "01:02:05" before the digits are converted. Hours are
        // not wrapped, so 25 hours shows as 25.
        return PersianClass.farsiNumbers(String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
    }

    public boolean isDone() {
        return DONE_MESSAGE.equals(popupMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fidibox_popup_for_timer);
        // A tap outside does not close the popup; it ends only through finish.
        setFinishOnTouchOutside(false);

        String mode = getIntent().getStringExtra(POPUP_MODE_KEY);
        popupMode = mode == null ? "" : mode;

        titleText = (TextView) findViewById(R.id.popup_title);
        titleText.setTypeface(FontHelper.mainFont(this));
        messageText = (TextView) findViewById(R.id.popup_message);
        messageText.setTypeface(FontHelper.mainFont(this));
        timeText = (TextView) findViewById(R.id.popup_time);
        timeText.setTypeface(FontHelper.mainFont(this));
        // Hidden until the first countdown broadcast arrives; in done mode it stays hidden.
        timeText.setVisibility(View.GONE);

        if (isDone()) {
            // The time is over: box mode is off from now on, whatever the user does next.
            FidiboxCheckerMode.setIsBoxMode(getApplicationContext(), false);
            // The application context is used for these writes, as it is for the broadcast in
            // finish.
            FidiboxConfig.setBoxModeTimeOut(getApplicationContext(), 0);
            titleText.setText(R.string.plus_finished);
            messageText.setText(R.string.plus_finished_message);
        } else {
            titleText.setText(R.string.fidibox_ending_title);
            messageText.setText(R.string.fidibox_ending_message);
        }

        Button okButton = (Button) findViewById(R.id.popup_ok);
        okButton.setTypeface(FontHelper.mainFont(this));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only OK returns RESULT_OK with the mode; any other way of closing leaves the
                // default result.
                setResult(Activity.RESULT_OK, new Intent().putExtra(POPUP_MODE_KEY, popupMode));
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // In done mode every route through finish sends the broadcast, not only OK. isFinishing
        // becomes true after the first super.finish, so repeated calls send it only once.
        if (isDone() && !isFinishing())
            getApplicationContext().sendBroadcast(new Intent(FidiboxKeyMapper.PLUS_DEACTIVATE_NOTIFY));
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the ending popup listens; the done popup never registers, so onPause must not
        // unregister for it either.
        if (!isDone())
            ReceiverCompatKt.registerNotExportedReceiver(this, countdownReceiver, new IntentFilter("plus.countdown_timer"));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isDone())
            unregisterReceiver(countdownReceiver);
    }
}
