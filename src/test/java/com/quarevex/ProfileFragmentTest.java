/*
 * Robolectric tests drive the profile screen through UserSteps on a freshly started main activity,
 * either signed in or as a guest, and then check stored user data, visible views, broadcasts and
 * started activities. Each test taps, types or confirms a dialog and calls ProgramRun.settle where
 * background work must finish before anything is read. Two recursive helpers walk a view tree
 * depth-first, one collecting NumberPicker wheels and one returning the first WebView. unreadMark
 * climbs from a notification's title up to its row container to read that row's unread count.
 */
package com.quarevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fennodor.helpers.KeyMapper;
import com.fennodor.helpers.UserInfoManager;
import com.fennodor.start.ProgramRun;
import com.fennodor.start.UserSteps;
import com.fennodor.theme.AppThemeHandler;
import com.soldaria.R;
import com.welnonex.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The profile page: signing out (job 2), editing the profile, its help page and theme switch
 * (job 23), and the notifications with their unread badge (job 24).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileFragmentTest {

    @Test
    public void signingOutClearsTheUserAndTellsTheOtherTabs() throws Exception {
        // Signs in user 5102 before the profile opens, so the page shows the signed-in layout with
        // a name and a sign-out button.
        FragmentActivity main = UserSteps.startSignedIn(5102, "leaving-device-token", true);
        View profile = UserSteps.openProfile(main);
        assertEquals("کاربر رفتنی", UserSteps.textOf(profile, "myName"));
        // A stored password is planted first, so the later empty-password check proves that
        // sign-out clears it as well as the user id.
        new UserInfoManager(main).setPassword("kept-by-an-older-version");

        UserSteps.tap(profile, "signOutBtn");
        // The sign-out tap only opens a confirmation dialog, and nothing is cleared until its
        // exit-labelled text is tapped.
        UserSteps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.exit));

        assertFalse(UserInfoManager.Companion.userIsLogin(main));
        // After sign-out the stored user id falls back to -1, and the password and user info fall
        // back to empty strings.
        assertEquals(-1, new UserInfoManager(main).getUserId());
        assertEquals("", new UserInfoManager(main).getPassword());
        assertEquals("", UserInfoManager.Companion.getUserInfo(main));
        // The page swaps to its guest layout, so the login button is shown and the sign-out button
        // is hidden.
        assertTrue(UserSteps.find(profile, "loginBtn").isShown());
        assertFalse(profile.findViewById(R.id.signOutBtn).isShown());
        boolean told = false;
        // Every broadcast the application sent is scanned, so the logout broadcast passes wherever
        // it falls in the order.
        for (Intent sent : shadowOf(main.getApplication()).getBroadcastIntents()) {
            told |= KeyMapper.USER_LOGOUT_RECEIVER_KEY.equals(sent.getAction());
        }
        assertTrue(told);
        // a sign-out of its own is no forced logout
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Every dialog shown during the test is searched, including the sign-out confirmation.
            assertFalse(UserSteps.allTexts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.passWasChange)));
        }
    }

    @Test
    public void anEditedProfileIsSavedAndShown() throws Exception {
        FragmentActivity main = UserSteps.startSignedIn(5103, "editor-device-token", true);
        UserSteps.tap(UserSteps.openProfile(main), "editInfo");
        View edit = UserSteps.page(main).requireView();
        UserSteps.type(edit, "nameValue", "مریم احمدی");
        UserSteps.tap(edit, "maleBtn");
        UserSteps.tap(edit, "birthdayValue");
        // Tapping the birthday field opens an AlertDialog, and its wheels are collected from the
        // decor view in depth-first layout order, which this test takes as year, month and day.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        // Year 1371, month 6 and day 4 show as ۱۳۷۱/۰۶/۰۴, with month and day padded to two
        // digits, and the saved JSON later holds the same date in Latin digits.
        wheels.get(0).setValue(1371);
        wheels.get(1).setValue(6);
        wheels.get(2).setValue(4);
        // The positive button applies the picked date, and settle lets the field update before its
        // text is read.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRun.settle();
        assertEquals("۱۳۷۱/۰۶/۰۴", UserSteps.textOf(edit, "birthdayValue"));
        UserSteps.tap(edit, "saveBtn");

        // After saving, the profile page is current again and is looked up afresh because the edit
        // view is gone.
        View profile = UserSteps.page(main).requireView();
        assertEquals("مریم احمدی", UserSteps.textOf(profile, "myName"));
        // the profile the stand-in answered with, as the app keeps it
        JSONObject saved = new JSONObject(UserInfoManager.Companion.getUserInfo(main));
        assertEquals("1371/06/04", saved.getString("birthday"));
        // The gender comes from tapping maleBtn and is stored as the value "male".
        assertEquals("male", saved.getString("gender"));
        assertEquals("مریم احمدی", saved.getString("full_name"));
    }

    @Test
    public void helpOpensItsPageAndTheNightThemeRestartsTheApp() throws Exception {
        // No sign-in is done, so the help page and the theme switch are reached from the guest
        // profile.
        FragmentActivity main = UserSteps.start();
        View profile = UserSteps.openProfile(main);
        UserSteps.tap(profile, "action_help");
        // Help starts WebViewActivity instead of showing a fragment, so its intent is taken from
        // the shadow and built into a real activity to check its title and the URL its WebView
        // loaded.
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        ProgramRun.settle();
        assertEquals("راهنما", UserSteps.textOf(page.getWindow().getDecorView(), "titleOfFragment"));
        assertEquals("https://books.example/app/help_android?view=inapp", shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());

        UserSteps.tap(profile, "themeFrame");
        // The night-mode text is searched only inside the fragment tagged ProfileFragment in the
        // current page's child fragment manager.
        UserSteps.tapText(UserSteps.page(main).getChildFragmentManager().findFragmentByTag("ProfileFragment").requireView(),
                main.getString(R.string.nightMode));
        // Choosing night mode finishes the main activity and starts a new instance of the same
        // class, with the dark setting already stored.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getClass().getName(), restart.getComponent().getClassName());
        assertTrue(AppThemeHandler.INSTANCE.darkIsEnable(main));
    }

    @Test
    public void unreadNotificationsShowABadgeAndReadingOneClearsIt() throws Exception {
        FragmentActivity main = UserSteps.startSignedIn(5001, "demo-device-token", false);
        TextView badge = null;
        // The badge appears asynchronously. Each of up to 40 rounds advances the main looper by
        // 500 ms, then sleeps 100 ms of real time so background threads can run, and the loop
        // stops as soon as notifContent is shown.
        for (int i = 0; i < 40 && badge == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            View shown = main.findViewById(R.id.notifContent);
            if (shown != null && shown.isShown()) badge = (TextView) shown;
        }
        assertNotNull("the unread badge", badge);
        // Two unread notifications give the badge text ۲.
        assertEquals("۲", badge.getText().toString());
        ProgramRun.settle();

        View notes = UserSteps.find(UserSteps.openProfile(main), "notificationFrame");
        // Tapping the unread discount notification opens SpecialPageFragment and marks it read.
        assertEquals("1", unreadMark(notes, "تخفیف"));
        UserSteps.tapText(notes, "تخفیف");
        assertEquals("SpecialPageFragment", UserSteps.page(main).getClass().getSimpleName());

        // The profile is opened again so that the notification list is rebuilt with the new read
        // state: the discount row's mark is empty while the other unread row keeps "1".
        notes = UserSteps.find(UserSteps.openProfile(main), "notificationFrame");
        assertEquals("", unreadMark(notes, "تخفیف"));
        assertEquals("1", unreadMark(notes, "کتاب تازه"));
    }

    /** The unread mark of the notification with this title. */
    private static String unreadMark(View notes, String title) {
        // If no view shows the title, the assertion message lists every text in the frame.
        View row = UserSteps.text(notes, title);
        assertNotNull(UserSteps.texts(notes), row);
        while (row.getId() != R.id.contentArea) row = (View) row.getParent();
        // The climb stops at the row whose id is contentArea, and String.valueOf turns the count's
        // CharSequence into a String, giving "" when the count is empty.
        return String.valueOf(((TextView) row.findViewById(R.id.notificationCount)).getText());
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        // Pickers are appended in child order, so the list order follows the order of the layout.
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    private static WebView webView(View view) {
        // Searches depth-first and returns the first WebView found, or null when the tree has
        // none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
