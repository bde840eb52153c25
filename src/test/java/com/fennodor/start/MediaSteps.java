/*
 * Shared steps for the media tests. freshPlayer resets the player's static singletons and table
 * helpers, and startAsListener calls it before starting the backend, storing the listener's id and
 * token and running the program. recordPlays registers an observer for the notification manager's
 * audioPlay event, so each track start becomes a Play snapshot. A Play holds the track, the
 * player's current media URI, the player screen's track_name text and the title of the
 * notification posted under id 5. The view helpers find lists by adapter type, force a layout so
 * rows exist, and tap text in the latest dialog. runStartedService turns a service intent the
 * program queued into a running service.
 */
package com.fennodor.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.LibraryBooksAdapter;
import com.briteTec.manager.AudioNotificationManager;
import com.briteTec.manager.AudioPreference;
import com.briteTec.manager.DownloadAudioService;
import com.briteTec.manager.MediaController;
import com.briteTec.phonemidea.AudioPlayListRepo;
import com.fennodor.backend.BackendServer;
import com.fennodor.helpers.UserInfoManager;
import com.ixritix.MediaContentRepository;

import fennodor.bookModule.databases.CoreBookTableHelper;
import fennodor.bookModule.databases.DownloadQueueTableHelper;
import fennodor.bookModule.databases.RecentPlayTableHelper;
import fennodor.bookModule.model.HoldBook;
import fennodor.bookModule.model.MediaTrack;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the media job tests (17–19) share: a fresh player as a new process has it, the start
 * signed in as the stand-in's listener 5201 (who bought audio book 201 and video 302 and follows
 * channel 401; no other test signs in as them), and the player screen, library rows and dialogs.
 */
public final class MediaSteps {

    /**
     * User id that startAsListener writes into UserInfoManager together with LISTENER_TOKEN before
     * the program runs.
     */
    static final int LISTENER = 5201;
    static final String LISTENER_TOKEN = "listener-device-token";

    private MediaSteps() {
    }

    /**
     * The player's singletons as a new process starts them: no player, no track, no observers from
     * earlier tests' services, the track tables opened on this test's files.
     */
    public static void freshPlayer() throws Exception {
        // Each line puts back one piece of static state that an earlier test in the same JVM may
        // have changed. The three table helper instances are nulled so they are opened again
        // against this test's database files.
        MediaController.Companion.getInstance().cleanupPlayer(false, false);
        AudioPreference.INSTANCE.setPlayingMediaTrack(null);
        MediaController.Companion.setIS_END_OF_FILE(false);
        MediaContentRepository.Companion.changeFragmentState(MediaContentRepository.FragmentState.None);
        AudioPlayListRepo.INSTANCE.setPlaylist(new ArrayList<>());
        DownloadAudioService.isRunning = false;
        CoreBookTableHelper.instance = null;
        RecentPlayTableHelper.instance = null;
        DownloadQueueTableHelper.instance = null;
        // The notification manager's singleton sits in a private static field named instance, so
        // it is cleared through reflection. Dropping it drops the observers registered by earlier
        // tests' services, which recordPlays would otherwise run alongside.
        Field observers = AudioNotificationManager.class.getDeclaredField("instance");
        observers.setAccessible(true);
        observers.set(null, null);
    }

    /** Starts the program signed in as the listener, as LoginActivity.doLogin leaves it; returns MainActivity. */
    static FragmentActivity startAsListener() throws Exception {
        // The player is reset and the backend started before the id and token are stored, and all
        // of that happens before ProgramRun.run, so MainActivity starts already signed in. The
        // cast assumes the run ends on a FragmentActivity.
        freshPlayer();
        BackendServer.start();
        UserInfoManager user = new UserInfoManager(RuntimeEnvironment.getApplication());
        user.setUserId(LISTENER);
        user.saveToken(LISTENER_TOKEN);
        return (FragmentActivity) ProgramRun.run(new StringBuilder());
    }

    /**
     * One start of a track, as the player announced it (audioPlay): its book and track, whether a
     * sample, the address it plays, and what the player screen and the player's notification showed.
     */
    static final class Play {
        final String bookId;
        final String trackId;
        final boolean sample;
        final String uri;
        final String shownTrack;
        final String notification;

        /**
         * Runs inside the audioPlay observer, so it reads the player, screen and notification at
         * the moment the track starts. A missing screen, a screen without a view, or a track_name
         * that is not a TextView gives shownTrack "". A missing notification gives "", while a
         * notification without a title gives the text "null" through String.valueOf.
         */
        Play(FragmentActivity main, MediaTrack track) {
            bookId = track.getBookId();
            trackId = track.getTrackId();
            sample = track.isSample();
            // Requires the player to already hold a current media item; otherwise this chain
            // throws.
            uri = MediaController.Companion.getInstance().getAudioPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
            Fragment screen = main.getSupportFragmentManager().findFragmentById(
                    main.getResources().getIdentifier("mainFragmentAudioBook", "id", main.getPackageName()));
            View name = screen == null || screen.getView() == null ? null : screen.getView().findViewById(
                    main.getResources().getIdentifier("track_name", "id", main.getPackageName()));
            shownTrack = name instanceof TextView ? ((TextView) name).getText().toString() : "";
            NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
            // Read through Robolectric's shadow of the notification manager; it returns null when
            // nothing was posted under id 5.
            Notification n = shadowOf(manager).getNotification(5);
            notification = n == null ? "" : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
        }
    }

    /** Records each start of a track from now on; the player service, observing first, has posted its notification by then. */
    static List<Play> recordPlays(FragmentActivity main) {
        List<Play> plays = new ArrayList<>();
        // The list is shared by reference with the lambda, so it fills as tracks start after this
        // call. Observers that registered earlier, such as the player service, run first, which is
        // why the notification already exists when Play reads it.
        AudioNotificationManager.getInstance().addObserver((id, track) -> plays.add(new Play(main, track)), AudioNotificationManager.audioPlay);
        return plays;
    }

    /** The last start of a track. */
    static Play last(List<Play> plays) {
        // With no plays, an empty list fails here with a readable message instead of an index
        // error.
        assertTrue("a track started", !plays.isEmpty());
        return plays.get(plays.size() - 1);
    }

    /** The screen in the player panel (SoundPlayerFragment or the playlist). */
    static Fragment playerScreen(FragmentActivity main) {
        Fragment screen = main.getSupportFragmentManager().findFragmentById(
                main.getResources().getIdentifier("mainFragmentAudioBook", "id", main.getPackageName()));
        assertNotNull("player screen", screen);
        return screen;
    }

    /**
     * Resolves a string resource by name at run time. An unknown name gives id 0, and getString
     * then throws Resources.NotFoundException.
     */
    static String string(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /** Creates and starts the service of this class that the program started, as Android would. */
    static <T extends android.app.Service> ServiceController<T> runStartedService(Class<T> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // Drains Robolectric's queue of started-service intents until one names this class.
        // Intents for other services, or with no component, are discarded and not available to a
        // later call. If none matches, started ends null and the assertion fails.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && (started.getComponent() == null
                || !type.getName().equals(started.getComponent().getClassName())));
        assertNotNull(type.getSimpleName() + " started", started);
        // Flags 0 and start id 1 are handed to onStartCommand, as for a first start. The settle
        // afterwards lets work the service posted finish before returning.
        ServiceController<T> service = Robolectric.buildService(type, started).create().startCommand(0, 1);
        ProgramRun.settle();
        return service;
    }

    /** The library's shown row of this book (on the Library tab's All list), laid out. */
    static View libraryRow(FragmentActivity main, String bookId) {
        // Searches the whole window for a shown RecyclerView whose adapter is a
        // LibraryBooksAdapter.
        RecyclerView list = find(main.getWindow().getDecorView(), LibraryBooksAdapter.class);
        assertNotNull("library list", list);
        int position = -1;
        ArrayList<HoldBook> books = ((LibraryBooksAdapter) list.getAdapter()).getDataList();
        // The loop does not stop at a match, so with duplicate ids the last one wins. For example,
        // ids [201, 302, 201] searched for 201 give position 2.
        for (int i = 0; i < books.size(); i++) {
            if (books.get(i).bookId.equals(bookId)) position = i;
        }
        assertTrue("library row " + bookId, position >= 0);
        // Scrolling and then laying out binds a holder for the position. Without the layout,
        // findViewHolderForAdapterPosition can return null for rows not yet laid out.
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first shown list under view whose adapter is of this type (any list for null). */
    static RecyclerView find(View view, Class<?> adapter) {
        // Pre-order, depth-first search: a matching list is returned before its nested lists are
        // checked. isShown is false under any hidden ancestor, so hidden subtrees never match.
        if (view instanceof RecyclerView && view.isShown()
                && (adapter == null || adapter.isInstance(((RecyclerView) view).getAdapter()))) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }

    static void layOut(View view) {
        // Keeps the view's current size, falling back to 720 by 1280 pixels for a side that is
        // still 0. For example, a list of width 0 and height 900 is measured exactly as 720×900
        // and laid out from its current left and top.
        int width = view.getWidth() > 0 ? view.getWidth() : 720;
        int height = view.getHeight() > 0 ? view.getHeight() : 1280;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }

    /** Taps this text in the dialog or sheet on top. */
    static void tapInDialog(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text is used as the failure message when no dialog is showing.
        assertTrue(text, dialog != null && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        // Only the first shown list in the dialog is laid out, so its rows exist before tapText
        // searches for the text.
        RecyclerView list = find(root, null);
        if (list != null) layOut(list);
        Steps.tapText(root, text);
    }
}
