/*
 * Drives job 19 from end to end. It signs in through MediaSteps, opens book 302's page and taps
 * its secondary button. It then checks that the video player is started with that book's first
 * track, and that playing leaves a recent-play row and a read flag in the local databases. Next it
 * opens the same video from its library row and checks that the player is handed the same track
 * again. launchVideo takes the next started activity off the queue, so the starts made while
 * signing in are drained first.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welnonex.VideoPlayerActivity;

import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.databases.RecentPlayTableHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 19, signed in as the listener, who bought video 302: its page's "show" button opens the
 * video player, which streams it, keeps its place and marks it read at the end; from the library
 * the video opens at its kept track.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoJobTest {

    @After
    public void releasePlayer() throws Exception {
        // Runs after each test, so the next test gets a fresh player.
        MediaSteps.freshPlayer();
    }

    @Test
    public void aBoughtVideoPlaysFromItsPageIsKeptAndMarkedReadThenOpensFromTheLibrary() throws Exception {
        FragmentActivity main = MediaSteps.startAsListener();
        // Empties the started-activity queue of what the start launched, so launchVideo's first
        // read sees only the player.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // activities the start ran
        }

        Steps.tap(Steps.openBook(main, "302").getView(), "secondaryBtn");
        ActivityController<VideoPlayerActivity> video = launchVideo(main);
        ProgramRun.settle();
        // Once settled, the recent-play table holds track "1" as the last one for 302, and the
        // book row is marked read.
        assertEquals("1", RecentPlayTableHelper.getInstance(main).getLastTrack("302").getTrackId());
        assertTrue(new BooksSQLiteHelper(main).getBookWithID("302").hasRead);
        // The controller is taken down in lifecycle order before the library step, so the second
        // launch builds a separate player.
        video.pause().stop().destroy();

        assertTrue(ProgramRun.tap(main, "libraryNavItem"));
        MediaSteps.libraryRow(main, "302").performClick();
        ProgramRun.settle();
        launchVideo(main).pause().stop().destroy();
    }

    /** Launches the video player the program started, checks the track it was handed, lets it start. */
    private static ActivityController<VideoPlayerActivity> launchVideo(FragmentActivity main) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call checks a different
        // start.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("video player", started);
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The track comes as a JSON string extra under VIDEO_TRACK_KEY; both ways of opening must
        // hand bookId 302 and trackId 1.
        JSONObject track = new JSONObject(started.getStringExtra(VideoPlayerActivity.VIDEO_TRACK_KEY));
        assertEquals("302", track.getString("bookId"));
        assertEquals("1", track.getString("trackId"));
        ActivityController<VideoPlayerActivity> video = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup();
        ProgramRun.settle();
        return video;
    }
}
