/*
 * Walks from the launcher through the welcome, main and login screens by dispatching down and up
 * MotionEvents at view centres through each window's root, so a control that is zero-sized or
 * outside the window fails the walk. After each screen change, assertUsable walks the root's view
 * tree and collects every shown text or clickable view that has zero size or lies outside the
 * window. The on-screen test is skipped inside scrolling containers. row picks a list row that
 * lies wholly on screen to tap. Layout is measured against the 360 by 740 dp xhdpi configuration,
 * so the window is 720 by 1480 px.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennodor.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start on a phone of 360 by 740 dp, followed by touch from the first screen: each control
 * is tapped where it shows, and every screen on the way has no tappable view or text that is
 * 0 px or off the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class TouchWalkTest {

    @Test
    public void eachScreenNearTheStartIsUsableByTouch() throws Exception {
        BackendServer.start();
        ProgramRun.startProcess();
        // Builds the launcher activity from its class name; each later next call asserts which
        // activity was started and checks what it shows.
        Activity splash = Robolectric.buildActivity(Class.forName(ProgramRun.LAUNCHER).asSubclass(Activity.class)).setup().get();
        ProgramRun.settle();
        Activity welcome = next(splash, "com.welnonex.WelcomeActivity");
        touch(welcome, "btn_skip");
        Activity main = next(welcome, ProgramRun.MAIN);
        Activity login = next(main, "com.welnonex.LoginActivity"); // a guest is offered to sign in
        touch(login, "later");
        // Tapping "later" must finish the login screen, leaving main underneath.
        assertTrue(login.isFinishing());
        // The news dialog is recognised as a shown dialog that contains a view with id "button";
        // if several match, the last one wins.
        int close = main.getResources().getIdentifier("button", "id", main.getPackageName());
        Dialog news = null; // what is new in this version, over Home
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(close) != null) news = shown;
        }
        assertNotNull("the news dialog", news);
        assertUsable("the news dialog", news.getWindow().getDecorView());
        // touch uses the view's own root, here the dialog's decor view, so the event is dispatched
        // in the dialog's window.
        touch(news.findViewById(close));
        assertFalse(news.isShowing());

        // Each tab is visited and Home is visited last, so the row search below runs on Home.
        touchPage(main, "searchNavItem", "SearchPageParentFragment");
        touchPage(main, "specialNavItem", "SpecialPageFragment");
        touchPage(main, "plusNavItem", "SubscriptionFragment");
        touchPage(main, "libraryNavItem", "MyFennodorFragment");
        touchPage(main, "homeNavItem", "HomeFragment");
        // Picks the first "container" view that is a direct RecyclerView child wholly on screen.
        View book = row(main.getWindow().getDecorView(), main.getResources().getIdentifier("container", "id", main.getPackageName()));
        assertNotNull("a book on Home", book);
        touch(book);
        assertEquals("ProductOverviewFragment", Steps.page(main).getClass().getSimpleName());
        assertUsable("ProductOverviewFragment", main.getWindow().getDecorView());
        touchPage(main, "backToolbar", "HomeFragment");
        touchPage(main, "basketNavBtn", "BasketFragment");
        touchPage(main, "homeNavItem", "HomeFragment");
        touchPage(main, "profileActionToolbar", "ProfileFragment");
        // From the profile page, loginBtn must start LoginActivity, which next then checks.
        touch(main, "loginBtn");
        next(main, "com.welnonex.LoginActivity");
    }

    /** Launches the activity the program started, as Android would, and checks what it shows. */
    private static Activity next(Activity from, String activity) throws Exception {
        Activity shown = Steps.launchNext(from, activity);
        assertUsable(activity, shown.getWindow().getDecorView());
        return shown;
    }

    /**
     * Taps by id, then checks that the page on top has this simple class name and that its screen
     * is usable.
     */
    private static void touchPage(Activity main, String idName, String page) throws Exception {
        touch(main, idName);
        assertEquals(page, Steps.page(main).getClass().getSimpleName());
        assertUsable(page, main.getWindow().getDecorView());
    }

    /** The first row with this id that a list shows whole on the screen. */
    private static View row(View view, int id) {
        // The search is depth first and descends only into shown children.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getId() == id && view.getParent() instanceof RecyclerView && onScreen(view, at, view.getRootView())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = ((ViewGroup) view).getChildAt(i).isShown() ? row(((ViewGroup) view).getChildAt(i), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the middle of the shown view with this id, as a finger would, through the window. */
    private static void touch(Activity activity, String idName) throws Exception {
        // An unknown id name or a hidden view fails with idName as the message.
        View view = activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        assertTrue(idName, view != null && view.isShown());
        touch(view);
    }

    private static void touch(View view) throws Exception {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Fails with a message such as "TextView/later \"Later\" is 0x0 at 12,40".
        assertTrue(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1],
                onScreen(view, at, root));
        // Window coordinates of the centre: a 200x48 view at (80,600) gives x=180 and y=624.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // DOWN and UP share one downTime, and UP comes 80 ms later, well short of the long-press
        // timeout, so the view sees a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, x, y, 0));
        ProgramRun.settle();
    }

    /** Fails, naming each, on a shown control or text that is 0 px or off the screen. */
    static void assertUsable(String screen, View root) {
        // All faults are collected before asserting, so one failure lists every offending view.
        List<String> faults = new ArrayList<>();
        check(root, root, false, faults);
        assertTrue(screen + ": " + faults, faults.isEmpty());
    }

    private static void check(View view, View root, boolean scrolled, List<String> faults) {
        // A hidden view prunes its subtree.
        if (!view.isShown()) {
            return;
        }
        // A non-empty TextView is checked, and so is a clickable view unless none of its children
        // is visible.
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (text || (view.hasOnClickListeners() && !emptyGroup(view))) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Zero size is always a fault; being off screen counts only outside scrolling
            // containers. For example, a button at y=1600 inside a ScrollView passes, but the same
            // button outside one fails.
            if (view.getWidth() == 0 || view.getHeight() == 0 || (!scrolled && !onScreen(view, at, root))) {
                faults.add(name(view) + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1]);
            }
        }
        if (view instanceof ViewGroup) {
            // Once true, scrolled stays true for every descendant.
            boolean scrolls = scrolled || view instanceof RecyclerView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof ViewPager || view instanceof AbsListView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), root, scrolls, faults);
            }
        }
    }

    /** A group whose content the program hid: it shows nothing to touch. */
    private static boolean emptyGroup(View view) {
        // A group with no children counts as empty, and INVISIBLE and GONE children both count as
        // hidden.
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private static boolean onScreen(View view, int[] at, View root) {
        // The whole rectangle must fit in the root, with edges inclusive: a 100x50 view at
        // (680,10) in a 720 px wide root ends at 780 and fails.
        return view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    private static String name(View view) {
        // Only positive ids are looked up by entry name; the result reads like "Button/loginBtn
        // \"Sign in\"".
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + "/" + id + text;
    }
}
