/*
 * Puts the app in box mode with a stored timeout, registers receivers for three broadcasts, and
 * advances the main looper's clock to step through QRBroadcastService's countdown. The service is
 * started with a time in milliseconds and broadcasts ticks and finish modes. The popup activity,
 * built with popupMode ending_message or done_message, shows the remaining time or ends box mode.
 * Order matters: opening the done popup clears box mode and its timeout, and only its OK button
 * sends the deactivate notification.
 */
package fennodor.com.fidiboxmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.fennodor.FidiboxCheckerMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Job 26: box mode lasts as long as QRBroadcastService counts; it warns once with five minutes
 * left, and when the time is over the timer popup ends box mode.
 */
@RunWith(RobolectricTestRunner.class)
public class FidiboxTimerTest {

    @Test
    public void countdownWarnsThenEndsBoxModeThroughTheTimerPopup() {
        Application app = RuntimeEnvironment.getApplication();
        FidiboxCheckerMode.setIsBoxMode(app, true);
        FidiboxConfig.setBoxModeTimeOut(app, 301);

        // Each list records what one receiver saw in arrival order, so both the content and the
        // number of broadcasts can be checked.
        List<String> finishModes = new ArrayList<>();
        List<Long> ticks = new ArrayList<>();
        List<String> deactivations = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finishModes.add(intent.getStringExtra("popupMode"));
            }
        }, new IntentFilter("plus.countdown_finish"));
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ticks.add(intent.getLongExtra("countdown", -1));
            }
        }, new IntentFilter("plus.countdown_timer"));
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                deactivations.add(intent.getAction());
            }
        }, new IntentFilter(FidiboxKeyMapper.PLUS_DEACTIVATE_NOTIFY));

        // a little over five minutes, in milliseconds, as MainActivity starts the service
        Intent start = new Intent(app, QRBroadcastService.class).putExtra("plusTime", 300_500);
        ServiceController<QRBroadcastService> service = Robolectric.buildService(QRBroadcastService.class, start);
        // Idling after startCommand runs the first tick at once, and that tick carries the full
        // 300,500 ms.
        service.create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(300_500), ticks.get(0));
        assertTrue(finishModes.isEmpty());

        // the tick inside the last five minutes' first second warns, once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later 299,500 ms remain, which is below 300,000 ms, so exactly one
        // ending_message has been sent.
        assertEquals(List.of("ending_message"), finishModes);

        // the ending popup shows the time the service counts
        ActivityController<FidiboxPopupForTimerActivity> ending = Robolectric.buildActivity(
                FidiboxPopupForTimerActivity.class,
                new Intent(app, FidiboxPopupForTimerActivity.class).putExtra("popupMode", "ending_message")).setup();
        // After 61 seconds in all, 239,500 ms remain, and the popup shows this as 00:03:59 in
        // Persian digits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("۰۰:۰۳:۵۹", ((TextView) ending.get().findViewById(R.id.popup_time)).getText().toString());
        ending.pause().stop().destroy();

        // Another 240 seconds take the count past zero with 239,500 ms left, so done_message
        // follows, yet box mode still stands until the popup opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(240));
        assertEquals(List.of("ending_message", "done_message"), finishModes);
        assertTrue(FidiboxCheckerMode.getIsBoxMode(app));

        // the done popup ends box mode as it opens, and OK tells the screens and answers RESULT_OK
        ActivityController<FidiboxPopupForTimerActivity> done = Robolectric.buildActivity(
                FidiboxPopupForTimerActivity.class,
                new Intent(app, FidiboxPopupForTimerActivity.class).putExtra("popupMode", "done_message")).setup();
        // Opening the done popup clears box mode and resets the stored timeout to 0 without
        // sending the notification yet.
        assertFalse(FidiboxCheckerMode.getIsBoxMode(app));
        assertEquals(0, FidiboxConfig.getBoxModeTimeOut(app));
        assertTrue(deactivations.isEmpty());
        // Only the OK click sends PLUS_DEACTIVATE_NOTIFY, once, and finishes the popup with
        // RESULT_OK.
        done.get().findViewById(R.id.popup_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(done.get()).getResultCode());
        assertEquals(List.of(FidiboxKeyMapper.PLUS_DEACTIVATE_NOTIFY), deactivations);
        service.destroy();
    }
}
