/*
 * Keeps per-event lists of delegates in SparseArrays keyed by the int ids, behind a lazily created
 * singleton. Add and remove calls from other threads are also handed to the main looper, so the
 * maps are only touched there. A broadcasting counter marks a delivery in progress. While the
 * counter is non-zero, adds and removes go into two pending maps, which applyPendingChanges
 * replays into observers when the outermost delivery ends.
 */
package com.briteTec.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;

import fennodor.bookModule.model.MediaTrack;

/**
 * In-process event hub of the audio player. The controller posts player events (play, pause,
 * progress, buffering, track end ...) under the ids below, with the track they concern, and the
 * service, the player screens and the main activity observe the ids they care about.
 * <p>
 * Delegates are always called on the main thread: a post from another thread is handed to the
 * main looper. Observers added or removed while an event is being delivered take effect once the
 * delivery is over, so a delegate may unregister itself from inside its callback.
 */
public class AudioNotificationManager {

    /**
     * Event ids are only keys into the observer map, so each must stay distinct.
     */
    public static final int audioProgressDidChanged = 1;
    public static final int audioPlay = 2;
    public static final int audioPause = 3;
    public static final int audioClose = 4;
    public static final int audioTrackFinished = 5;
    public static final int audioLoading = 6;
    public static final int audioChangeTrack = 7;
    public static final int audioBuffered = 8;
    public static final int audioBuffering = 9;
    public static final int onAudioLoadError = 10;
    public static final int playBackIsReady = 11;
    public static final int audioNotificationClose = 12;
    public static final int audioBookFinished = 13;
    public static final int audioTrackNonExist = 14;

    /**
     * Receives the events of the ids it was added for. The track is the one the event is about,
     * usually the playing track; it may be null when no track is selected.
     */
    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, MediaTrack track);
    }

    /**
     * volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile AudioNotificationManager instance;

    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();
    /**
     * Changes queued during a delivery. For one id, a delegate sits in at most one of the two
     * maps, because queuing it into one drops it from the other.
     */
    private final SparseArray<ArrayList<NotificationCenterDelegate>> addAfterBroadcast = new SparseArray<>();
    private final SparseArray<ArrayList<NotificationCenterDelegate>> removeAfterBroadcast = new SparseArray<>();
    /**
     * Depth of nested deliveries: a delegate that posts another event on the main thread starts an
     * inner delivery.
     */
    private int broadcasting = 0;
    private Handler mainHandler;

    public static AudioNotificationManager getInstance() {
        AudioNotificationManager local = instance;
        if (local == null) {
            synchronized (AudioNotificationManager.class) {
                local = instance;
                if (local == null) {
                    instance = local = new AudioNotificationManager();
                }
            }
        }
        return local;
    }

    /**
     * Delivers the event to every delegate registered for id. Called off the main thread, the
     * delivery is posted to the main looper and happens later.
     */
    public void postNotificationName(final int id, final MediaTrack track) {
        // The reposted runnable re-enters this method on the main thread, so delivery happens
        // after the caller has returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    postNotificationName(id, track);
                }
            });
            return;
        }
        broadcasting++;
        try {
            ArrayList<NotificationCenterDelegate> list = observers.get(id);
            if (list != null && !list.isEmpty()) {
                // Changes are queued while the count is non-zero, so the list keeps its size
                // during the loop and the indices stay valid.
                for (int i = 0; i < list.size(); i++) {
                    NotificationCenterDelegate delegate = list.get(i);
                    // A delegate removed by an earlier one during this delivery is skipped.
                    ArrayList<NotificationCenterDelegate> removed = removeAfterBroadcast.get(id);
                    if (removed != null && removed.contains(delegate)) {
                        continue;
                    }
                    delegate.didReceivedNotification(id, track);
                }
            }
        } finally {
            // The finally block keeps the count right if a delegate throws. The exception still
            // leaves this method, so the queued changes then wait for the next delivery.
            broadcasting--;
        }
        // Only the outermost delivery replays the queues; an inner one returns with them
        // untouched.
        if (broadcasting == 0) {
            applyPendingChanges();
        }
    }

    /**
     * Registers delegate for id. Adding the same delegate twice for one id has no further effect.
     */
    public void addObserver(NotificationCenterDelegate delegate, int id) {
        if (delegate == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final NotificationCenterDelegate d = delegate;
            final int eventId = id;
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    addObserver(d, eventId);
                }
            });
            return;
        }
        // During a delivery, a removal queued for the same delegate and id is cancelled, then the
        // add is queued. Example: a delegate removes and re-adds itself for id 2 inside its
        // callback. The removal is dropped, and the replayed add finds it already registered, so
        // it stays.
        if (broadcasting != 0) {
            ArrayList<NotificationCenterDelegate> removed = removeAfterBroadcast.get(id);
            if (removed != null) {
                removed.remove(delegate);
            }
            listFor(addAfterBroadcast, id).add(delegate);
            return;
        }
        ArrayList<NotificationCenterDelegate> list = listFor(observers, id);
        if (!list.contains(delegate)) {
            list.add(delegate);
        }
    }

    public void removeObserver(NotificationCenterDelegate delegate, int id) {
        if (delegate == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final NotificationCenterDelegate d = delegate;
            final int eventId = id;
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    removeObserver(d, eventId);
                }
            });
            return;
        }
        // Mirror of the add case: a pending add is cancelled and the removal is queued, which also
        // makes the running loop skip this delegate.
        if (broadcasting != 0) {
            ArrayList<NotificationCenterDelegate> added = addAfterBroadcast.get(id);
            if (added != null) {
                added.remove(delegate);
            }
            listFor(removeAfterBroadcast, id).add(delegate);
            return;
        }
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(delegate);
            // An emptied list is dropped from the map, so a later post finds null and a later add
            // creates a fresh list.
            if (list.isEmpty()) {
                observers.remove(id);
            }
        }
    }

    private void applyPendingChanges() {
        // Removals are replayed before adds. Each queue is copied and cleared first; with
        // broadcasting back at 0, the replayed calls change observers directly.
        if (removeAfterBroadcast.size() != 0) {
            SparseArray<ArrayList<NotificationCenterDelegate>> pending = removeAfterBroadcast.clone();
            removeAfterBroadcast.clear();
            for (int i = 0; i < pending.size(); i++) {
                for (NotificationCenterDelegate delegate : pending.valueAt(i)) {
                    removeObserver(delegate, pending.keyAt(i));
                }
            }
        }
        if (addAfterBroadcast.size() != 0) {
            SparseArray<ArrayList<NotificationCenterDelegate>> pending = addAfterBroadcast.clone();
            addAfterBroadcast.clear();
            for (int i = 0; i < pending.size(); i++) {
                for (NotificationCenterDelegate delegate : pending.valueAt(i)) {
                    addObserver(delegate, pending.keyAt(i));
                }
            }
        }
    }

    /**
     * Returns the list stored for id in map, putting an empty one there first if none exists.
     */
    private static ArrayList<NotificationCenterDelegate> listFor(
            SparseArray<ArrayList<NotificationCenterDelegate>> map, int id) {
        ArrayList<NotificationCenterDelegate> list = map.get(id);
        if (list == null) {
            list = new ArrayList<>();
            map.put(id, list);
        }
        return list;
    }

    /**
     * synchronized because posts can come from several background threads at once; the handler is
     * built once, on first use.
     */
    private synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
