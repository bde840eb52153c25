/*
 * Drives the shared MediaController against tracks that downloaded both records in the book table
 * and writes as WAV files at AudioPreference's path. It reads the player's position or speed at
 * the moment AudioNotificationManager events fire. MediaSteps.freshPlayer runs before and after
 * each test so no playback, playlist or flag carries over. idleUntil pumps the main looper while
 * the player works, and each wait is followed by an assertion.
 */
package com.briteTec.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.briteTec.phonemidea.AudioPlayListRepo;
import com.briteTec.sheets.PlaybackSpeedActionItem;
import com.fennodor.start.MediaSteps;

import fennodor.bookModule.databases.CoreBookTableHelper;
import fennodor.bookModule.helper.CoreMediaContentHelper;
import fennodor.bookModule.model.MediaTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the audio player (job 17) rests on, with downloaded tracks (16-bit PCM WAV files where
 * the download service leaves them): a track resumes at its kept place, a speed chosen for a book
 * is used for that book only, and the sleep timer's "at the end" stops after the track.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MediaController player = MediaController.Companion.getInstance();

    @Before
    public void freshPlayer() throws Exception {
        MediaSteps.freshPlayer();
    }

    @After
    public void releasePlayer() throws Exception {
        MediaSteps.freshPlayer();
    }

    @Test
    public void aTrackResumesAtTheKeptPlace() throws Exception {
        MediaTrack track = downloaded("201", "2", 1, 8);
        track.setAudioProgress(0.5f);
        track.setAudioProgressSec(4);
        AudioPreference.INSTANCE.saveLastSong(app, track);
        // A one-element array lets the lambda store the position; -1 means the ready event has not
        // come yet.
        long[] readyAt = {-1};
        AudioNotificationManager.getInstance().addObserver(
                (id, t) -> readyAt[0] = player.getAudioPlayer().getCurrentPosition(), AudioNotificationManager.playBackIsReady);

        // The track is read back through getRecentTrack rather than passing the object built
        // above, so the kept place must survive being saved and loaded.
        player.playAudio(new CoreMediaContentHelper(app, null).getRecentTrack("201"));
        idleUntil(() -> readyAt[0] >= 0);
        // Worked value: 4 kept seconds, which is also 0.5 of the 8-second file, give a position of
        // 4000 ms at the ready event.
        assertEquals(4000, readyAt[0]);
    }

    @Test
    public void aSpeedChosenForABookPlaysItsTracksOnly() throws Exception {
        Robolectric.buildService(AudioPlayerService.class).create();
        MediaTrack chosen = downloaded("201", "1", 0, 6);
        MediaTrack other = downloaded("202", "1", 0, 6);
        // The speed is saved under book 201 only; nothing is saved for 202.
        AudioPreference.INSTANCE.setSpeed(app, "201", PlaybackSpeedActionItem.Two.name());
        Map<String, Float> speeds = new HashMap<>();
        AudioNotificationManager.getInstance().addObserver(
                (id, t) -> speeds.put(t.getBookId(), player.getAudioPlayer().getPlaybackParameters().speed), AudioNotificationManager.audioPlay);

        // Book 202 plays first and must report 1f, then 201 reports 2f. Each speed is read at its
        // own audioPlay event and keyed by that event's book id.
        player.playAudio(other);
        idleUntil(() -> speeds.containsKey("202"));
        player.playAudio(chosen);
        idleUntil(() -> speeds.containsKey("201"));
        assertEquals(1f, speeds.get("202"), 0f);
        assertEquals(2f, speeds.get("201"), 0f);
    }

    @Test
    public void atTheEndStopsAfterTheTrackWithTheNextOneCurrent() throws Exception {
        MediaTrack first = downloaded("201", "1", 0, 6);
        downloaded("201", "2", 1, 8);
        // Loads book 201's two tracks from the table into the playlist, so a next track exists.
        AudioPlayListRepo.INSTANCE.getListFromDB(app, "201");
        // Set before playAudio. After the 6-second first track, the player must be released, track
        // 2 must be current and the flag must be cleared.
        MediaController.Companion.setIS_END_OF_FILE(true);

        player.playAudio(first);
        // Checked at once, so the later null shows a release rather than a player that never
        // started.
        assertTrue(player.getAudioPlayer() != null);
        idleUntil(() -> player.getAudioPlayer() == null);
        assertNull(player.getAudioPlayer());
        assertEquals("2", player.getPlayingSongDetail().getTrackId());
        assertFalse(MediaController.Companion.getIS_END_OF_FILE());
    }

    /** A track of the book, in its track list and downloaded: a WAV of this many seconds. */
    private MediaTrack downloaded(String bookId, String trackId, int index, int seconds) throws Exception {
        MediaTrack track = new MediaTrack();
        track.setBookId(bookId);
        track.setTrackId(trackId);
        track.setUniqId(bookId + trackId);
        track.setTrackName("track " + trackId);
        track.setDuration(String.valueOf(seconds));
        track.setIndex(index);
        CoreBookTableHelper.getInstance(app).insertAudio(track, index);
        File file = new File(AudioPreference.getAudioFilePath(bookId, trackId));
        file.getParentFile().mkdirs();
        // Worked size for 8 seconds: 64000 samples at 8000 Hz, 128000 data bytes in 16-bit mono,
        // and a 128044-byte file with the 44-byte header.
        int rate = 8000, samples = rate * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian WAV header: a RIFF size of file size minus 8 and a 16-byte fmt chunk. The
        // fmt chunk gives PCM format 1, one channel, the rate, a byte rate of 2 × rate, block
        // align 2 and 16 bits, followed by the data chunk's byte count.
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        // Fills the data with a 440 Hz sine at amplitude 8000, inside the 16-bit range, so the
        // file is not silence.
        for (int i = 0; i < samples; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return track;
    }

    /** Lets the player's thread and the main looper run until the condition holds (or a minute passes). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 600 rounds of 100 ms looper time, 60 seconds in all; the 10 ms real sleep
        // gives other threads time to run. The loop never fails on its own, so callers follow it
        // with an assertion.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
