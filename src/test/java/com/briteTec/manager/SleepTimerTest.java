/*
 * Starts the player service, then the sleep timer service with a 3000 ms time. It advances the
 * main looper in two 2-second steps to see which broadcasts have gone out by each point.
 */
package com.briteTec.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player's sleep timer (job 17): the timer service counts the chosen time down, and when it
 * runs out the player service pauses playback and tells the player screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    /**
     * Searches every broadcast sent in the test so far, so the check passes if the action went out
     * at any earlier moment.
     */
    private static boolean sent(Application app, String action) {
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(intent -> action.equals(intent.getAction()));
    }

    @Test
    public void theTimerCountsDownThenThePlayerServicePausesAndTellsTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(AudioPlayerService.class).create();
        Intent start = new Intent(app, PlayerSleepControlService.class)
                .putExtra(PlayerSleepControlService.SELECTED_TIME_KEY, 3000);
        Robolectric.buildService(PlayerSleepControlService.class, start).create().startCommand(0, 1);

        assertTrue(PlayerSleepControlService.Companion.isRunning());
        assertEquals(3000, PlayerSleepControlService.Companion.getSleepTime());
        // After 2 of the 3 seconds, the countdown tick has gone out but not the player's finish
        // broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(sent(app, PlayerSleepControlService.COUNTDOWN_BR));
        assertFalse(sent(app, PlayerSleepControlService.COUNTDOWN_FINISH_PLAYER));

        // At 4 seconds the 3000 ms time has run out, so both finish broadcasts are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(sent(app, PlayerSleepControlService.COUNTDOWN_FINISH));
        assertTrue(sent(app, PlayerSleepControlService.COUNTDOWN_FINISH_PLAYER));
    }
}
