/*
 * Static helpers drive the program as a user would, through Robolectric. Each start method brings
 * up BackendServer and then hands control to ProgramRun.run. Every action that can set off work
 * (tap, launch, returnResult, tapText) ends with ProgramRun.settle, so a caller can assert on the
 * answers right away. Lookups by id or by text go through Steps, so these helpers share its idea
 * of a shown view. An activity started for a result is never launched by itself: a test calls
 * launch to build it and later returnResult to route its result back to the starter, in that
 * order.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennodor.backend.BackendServer;
import com.fennodor.helpers.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * What a user does in the account tests: start as a guest or signed in, open the activity the
 * program started (and hand its result back), tap views by id or by the text they show.
 */
public final class UserSteps {

    /**
     * Private constructor, since the class only holds static steps.
     */
    private UserSteps() {
    }

    /** Starts the program as a guest; returns MainActivity once its start has settled. */
    public static FragmentActivity start() throws Exception {
        // The backend is started first and the program is run after it; startSignedIn keeps the
        // same order.
        BackendServer.start();
        return (FragmentActivity) ProgramRun.run(new StringBuilder());
    }

    /**
     * Starts the program as the stand-in's user (users.json), signed in as LoginActivity.doLogin
     * leaves it: their id and device token stored. With settle false it returns MainActivity before
     * its timers run.
     */
    public static FragmentActivity startSignedIn(int userId, String token, boolean settle) throws Exception {
        BackendServer.start();
        // The id and token are written through UserInfoManager on the application context before
        // the run, so the program already finds them when it starts.
        UserInfoManager user = new UserInfoManager(RuntimeEnvironment.getApplication());
        user.setUserId(userId);
        user.saveToken(token);
        // The settle flag is passed on to ProgramRun.run; with false the caller drives the timers
        // itself, as the badge test does by idling the main looper.
        return (FragmentActivity) ProgramRun.run(new StringBuilder(), settle);
    }

    /** Launches the activity the program last started for a result, as Android would. */
    public static <T extends Activity> T launch(Activity from, Class<T> type) throws Exception {
        // Each call takes the next started-for-result entry off the shadow's queue, so a second
        // launch sees the following start or fails on null.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(type.getSimpleName(), started);
        // The intent's target class is compared with type before anything is built, so a wrong
        // screen fails here rather than building type from a foreign intent.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // setup() runs create, start and resume with the started intent, so the activity reads the
        // same extras it was sent.
        T activity = Robolectric.buildActivity(type, started.intent).setup().get();
        ProgramRun.settle();
        return activity;
    }

    /** Hands the result a finished activity set back to the one that started it. */
    public static void returnResult(Activity to, Activity finished) throws Exception {
        // The result is handed back only after finished has called finish(); otherwise this assert
        // fails.
        assertTrue(finished.isFinishing());
        // Passes finished's result code and result intent from its shadow to the starter, with
        // finished's own intent as the request intent.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ProgramRun.settle();
    }

    /** The page the user sees: the top fragment of the current tab's stack. */
    public static Fragment page(Activity main) {
        return Steps.page(main);
    }

    /** Taps the profile icon in the toolbar of the page shown; returns the profile page's view. */
    public static View openProfile(Activity main) throws Exception {
        tap(page(main).requireView(), "profileActionToolbar");
        // The current page is read again after the tap because the tap puts the profile page on
        // top of the tab's stack.
        Fragment profile = page(main);
        assertEquals("ProfileFragment", profile.getClass().getSimpleName());
        return profile.requireView();
    }

    /** The shown view with this id under root. */
    public static View find(View root, String idName) {
        return Steps.find(root, idName);
    }

    /** Taps the shown view with this id under root and lets the answers arrive. */
    public static void tap(View root, String idName) throws InterruptedException {
        find(root, idName).performClick();
        ProgramRun.settle();
    }

    /** Types into the shown field with this id under root. */
    public static void type(View root, String idName, String text) {
        ((TextView) find(root, idName)).setText(text);
    }

    /**
     * Returns the TextView's text as a String; a null text comes back as "null" through
     * String.valueOf.
     */
    public static String textOf(View root, String idName) {
        return String.valueOf(((TextView) find(root, idName)).getText());
    }

    /** The shown text view with exactly this text under root, or null. */
    public static TextView text(View root, String text) {
        return Steps.text(root, text);
    }

    /** Taps where this text shows: the nearest view around it that takes taps. */
    public static void tapText(View root, String text) throws InterruptedException {
        View view = text(root, text);
        assertNotNull(text, view);
        // Climbs from the text view through its parents until one has a click listener, so a title
        // inside a clickable row taps the row; reaching a parent that is not a View fails the
        // assert.
        while (!view.hasOnClickListeners()) {
            assertTrue("nothing takes a tap on " + text, view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        view.performClick();
        ProgramRun.settle();
    }

    /** The texts shown under root, a line each. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // ProgramRun.collect appends the shown texts into out, which is returned as one string.
        ProgramRun.collect(root, out);
        return out.toString();
    }

    /** The texts of the last toast shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // No toast gives ""; a toast with a view gives every text in that view, one per line;
        // otherwise it returns the plain text Robolectric recorded for the toast.
        return toast == null ? "" : toast.getView() != null ? allTexts(toast.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** Every text under view, shown or not (a toast's or a dialog's). */
    public static String allTexts(View view) {
        StringBuilder out = new StringBuilder();
        // Depth-first: a view's own text comes before its children's, and visibility is not
        // checked, unlike texts().
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(allTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
