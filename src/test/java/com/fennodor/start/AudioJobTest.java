/*
 * Plays as a signed-in listener through MediaSteps, which records every play the player announces.
 * Each step checks the last recorded play's book, URI and what the screen and notification showed.
 * One product page view is reused for the episode's taps. The download runs through the
 * DownloadAudioService that the menu starts, so later plays can be checked against the downloaded
 * file's path.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briteTec.manager.AudioPreference;
import com.briteTec.manager.DownloadAudioService;

import fennodor.bookModule.databases.RecentPlayTableHelper;
import fennodor.bookModule.model.MediaTrack;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 17 from the product page and the library, signed in as the listener: a book's sample plays
 * from its path; a podcast episode streams through the player service, shown on the player screen
 * and in the service's notification, and its place is kept; its file downloads from the page's
 * menu, and it then plays from that file, from the page and from the library. (Under Robolectric a
 * track plays through at once, so what each start showed is taken as the player announces it.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioJobTest {

    /**
     * Only this prefix of the streamed episode's URL is compared, not the grant value after it.
     */
    private static final String EPISODE = "https://cdn.bookstore.example/files/203-1.wav?grant=";

    @After
    public void releasePlayer() throws Exception {
        // Releases the player so the next test starts without one.
        MediaSteps.freshPlayer();
    }

    @Test
    public void aSampleAndAnEpisodePlayTheEpisodeDownloadsAndPlaysFromItsFile() throws Exception {
        FragmentActivity main = MediaSteps.startAsListener();
        List<MediaSteps.Play> plays = MediaSteps.recordPlays(main);

        // a book the listener has not bought: its sample, from the book's path
        Steps.tap(Steps.openBook(main, "206").getView(), "secondaryBtn");
        assertTrue(MediaSteps.last(plays).sample);
        assertEquals("https://cdn.bookstore.example/files/206-sample.wav", MediaSteps.last(plays).uri);

        // a free podcast episode: streamed, on the player screen and in the notification, its place kept
        View page = Steps.openBook(main, "203").getView();
        Steps.tap(page, "secondaryBtn");
        MediaSteps.Play episode = MediaSteps.last(plays);
        assertEquals("203", episode.bookId);
        assertTrue(episode.uri, episode.uri.startsWith(EPISODE));
        assertEquals("قسمت یکم: آب", episode.shownTrack);
        assertEquals("پادکست علم در خانه", episode.notification);
        // The kept place is read back from the recent-play table by book id, so the episode's
        // track id must have been stored.
        MediaTrack kept = RecentPlayTableHelper.getInstance(main).getLastTrack("203");
        assertEquals("1", kept.getTrackId());

        // its download, from the page's menu, run by the download service the program starts
        Steps.tap(page, "moreAction");
        View menu = Steps.dialog(main.getSupportFragmentManager(), "Action Sheet");
        // Lays the sheet's views out first so the tap by text below can reach the download entry.
        MediaSteps.layOut(MediaSteps.find(menu, null));
        Steps.tapText(menu, MediaSteps.string(main, "download"));
        // Runs the service the tap started. The file must then hold all 96044 bytes of the served
        // episode, so a cut-off download fails.
        MediaSteps.runStartedService(DownloadAudioService.class);
        File file = new File(AudioPreference.getAudioFilePath("203", "1"));
        assertEquals(96044, file.length());

        // played again, from the page and from the library: from the downloaded file
        Steps.tap(page, "secondaryBtn");
        assertEquals("203", MediaSteps.last(plays).bookId);
        assertEquals(file.getPath(), MediaSteps.last(plays).uri);
        // Counting plays first ensures the library tap adds a new play rather than the page's last
        // one being checked again.
        int before = plays.size();
        assertTrue(ProgramRun.tap(main, "libraryNavItem"));
        // The library is synced before its row for 203 is looked up.
        assertTrue(ProgramRun.tap(main, "syncLibraryActionToolbar"));
        MediaSteps.libraryRow(main, "203").performClick();
        ProgramRun.settle();
        assertTrue(plays.size() > before);
        assertEquals("203", MediaSteps.last(plays).bookId);
        assertEquals(file.getPath(), MediaSteps.last(plays).uri);
    }
}
