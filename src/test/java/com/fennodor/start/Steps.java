package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodor.backend.BackendServer;
import com.fennodor.helpers.UserInfoManager;
import com.model.CallToActionHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user does on the program's screens in the job tests: start signed in, see the page on
 * top, open a book's page, tap a view by its id or by the text it shows (swiping along a list to it).
 */
final class Steps {

    private Steps() {
    }

    /**
     * Starts the program as the stand-in's user (users.json), signed in as LoginActivity.doLogin
     * leaves it: their id and device token stored; returns MainActivity.
     */
    static FragmentActivity startSignedIn() throws Exception {
        BackendServer.start();
        UserInfoManager user = new UserInfoManager(RuntimeEnvironment.getApplication());
        user.setUserId(5001);
        user.saveToken("demo-device-token");
        return (FragmentActivity) ProgramRun.run(new StringBuilder());
    }

    /** Launches the activity the program started, as Android would, checking it is this one. */
    static Activity launchNext(Activity from, String activity) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(activity, next);
        assertEquals(activity, next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(
                Class.forName(activity).asSubclass(Activity.class), next).setup().get();
        ProgramRun.settle();
        return shown;
    }

    /** The controller that drives this activity's lifecycle, as Android does. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> controller(Activity activity) {
        return (ActivityController<Activity>) ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    /** Android's part when the phone is turned: the activity is made anew from its saved state. */
    static FragmentActivity turn(Activity activity) throws InterruptedException {
        FragmentActivity turned = (FragmentActivity) controller(activity).recreate().get();
        ProgramRun.settle();
        return turned;
    }

    /** The page the user sees: the top fragment of the current tab's stack. */
    static Fragment page(Activity main) {
        Fragment top = null;
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab.isResumed()) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (!f.isHidden()) top = f;
                }
            }
        }
        assertNotNull("a page", top);
        return top;
    }

    /** Opens a book's page as a tapped book row does, through its call-to-action; returns the page. */
    static Fragment openBook(Activity main, String bookId) throws Exception {
        JSONObject input = new JSONObject().put("key", "bookId").put("value", bookId);
        new CallToActionHandler(new JSONObject().put("type", "book").put("input", new JSONArray().put(input))).doClick(main);
        ProgramRun.settle();
        return page(main);
    }

    /** The view of a dialog the program showed with this tag. */
    static View dialog(FragmentManager manager, String tag) {
        Fragment dialog = manager.findFragmentByTag(tag);
        assertTrue(tag, dialog != null && dialog.getView() != null);
        return dialog.getView();
    }

    /** The shown view with this id under root. */
    static View find(View root, String idName) {
        View view = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        assertTrue(idName, view != null && view.isShown());
        return view;
    }

    /** Taps the shown view with this id under root and lets the answers arrive. */
    static void tap(View root, String idName) throws InterruptedException {
        find(root, idName).performClick();
        ProgramRun.settle();
    }

    /** The shown text view with exactly this text under root, or null. */
    static TextView text(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps where this text shows: the nearest view around it that takes taps. */
    static void tapText(View root, String text) throws InterruptedException {
        View view = shownText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        ProgramRun.settle();
    }

    /** The text view showing this text under root, swiping along the lists to it as needed. */
    static TextView shownText(View root, String text) {
        TextView view = text(root, text);
        List<RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                view = text(list, text);
            }
        }
        assertNotNull(text, view);
        return view;
    }

    private static void lists(View root, List<RecyclerView> out) {
        if (root instanceof RecyclerView && root.isShown()) out.add((RecyclerView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) lists(((ViewGroup) root).getChildAt(i), out);
        }
    }

    /** The texts shown under root, a line each. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        ProgramRun.collect(root, out);
        return out.toString();
    }
}
