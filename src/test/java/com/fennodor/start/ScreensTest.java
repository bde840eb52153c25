/*
 * Reaches MainActivity through ProgramRun.run against the local backend, then checks screens one
 * by one in a single long test. The bottom tabs and toolbar icons come first, then call-to-action
 * handlers built from JSON for each route type, then the activities the app starts. The shown
 * screen is found as the last non-hidden child of the resumed tab fragment, and assertShown checks
 * its class and that it is shown. Every shown screen is drawn to a numbered picture through
 * ProgramRun.show.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennodor.backend.BackendServer;
import com.google.android.material.tabs.TabLayout;
import com.model.CallToActionHandler;
import com.soldaria.R;
import com.welnonex.MainActivity;

import fennodor.payment.fennodorHelper.PaymentHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * From MainActivity as the start reaches it: each bottom tab and toolbar icon, then each
 * call-to-action route that leads to a screen, shows its screen; the activities the program
 * starts (login, wallet, web view, QR) open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {

    /** Numbers the pictures of the screens shown, after the start's own. */
    private static int pictures = 10;

    @Test
    public void everyTabRouteAndActivityOpensItsScreen() throws Exception {
        // The backend must answer before the start runs, because the start's screens load from it.
        BackendServer.start();
        FragmentActivity main = (FragmentActivity) ProgramRun.run(new StringBuilder());
        // The home's tabs are checked in their shown order, read from each tab's custom view.
        assertEquals(List.of("ویدیو", "صوتی", "کتاب", "همه"), tabLabels(main, "homeTab"));

        tapNav(main, "searchNavItem", "SearchPageParentFragment");
        tapNav(main, "specialNavItem", "SpecialPageFragment");
        tapNav(main, "plusNavItem", "SubscriptionFragment");
        tapNav(main, "libraryNavItem", "MyFennodorFragment");
        assertEquals(List.of(main.getString(R.string.myShelfTabTitle), main.getString(R.string.allTabInLibraryTitle)),
                tabLabels(main, "tabLayout"));
        ((TabLayout) Steps.find(topPage(main).requireView(), "tabLayout")).getTabAt(0).view.performClick();
        ProgramRun.settle();
        Steps.find(topPage(main).requireView(), "loginLayout"); // a guest's shelf offers to sign in
        tapNav(main, "homeNavItem", "HomeFragment");

        // the toolbar icons: basket, profile (Home's toolbar), back
        tapOnScreen(main, "basketNavBtn");
        assertShown(main, "BasketFragment");
        // Going back to the home through a route brings back its toolbar, whose profile icon is
        // tapped next.
        route(main, "vitrin", "HomeFragment");
        tapOnScreen(main, "profileActionToolbar");
        assertShown(main, "ProfileFragment");

        route(main, "book", "ProductOverviewFragment", "bookId", "101");
        tapOnScreen(main, "backToolbar");
        route(main, "comment", "ReplyToCommentListFragment", "book_id", "101", "comment_id", "1");
        route(main, "flex_blank_page", "FlexBlankFragment");
        // Every list type opens the same list fragment class; only the data it loads differs.
        for (String list : new String[]{"content_list", "search_list", "proposed_list_list", "book_user_favorite_list",
                "channel_list", "publisher_list", "author_list", "news_list", "producer_list"}) {
            route(main, list, "ContentListFragment");
        }
        route(main, "comments_list", "CommentListFragment", "book_id", "101");
        route(main, "author_page", "GeneralProfileFragment", "id", "11");
        route(main, "publisher_page", "GeneralProfileFragment", "id", "21");
        route(main, "proposed_list_page", "ReadingListFragment", "id", "1");
        route(main, "news_page", "NewsDetailFragment", "id", "1");
        route(main, "book_request", "BookRequestFragment");
        route(main, "category_select_page", "CategoryTreeParentFragment");
        route(main, "channel_page", "ChannelOverviewFragment", "channelId", "1");
        route(main, "fidiplus_select_plan", "SubPurchaseFragment");
        route(main, "special_page", "SpecialPageFragment");
        route(main, "library", "MyFennodorFragment");
        route(main, "plus_page", "SubscriptionFragment");
        route(main, "category_home", "SearchPageParentFragment");
        route(main, "profile", "ProfileFragment");
        route(main, "basket", "BasketFragment");

        startedActivity(main, "qr_view", "fennodor.com.fidiboxmodule.QrIntro");
        // The url value is given percent-encoded, as a link would carry it.
        startedActivity(main, "web_view", "com.welnonex.WebViewActivity", "url", "https%3A%2F%2Ftools.bookstore.example%2Fhelp");
        route(main, "profile", "ProfileFragment");
        // The login button on the profile page starts LoginActivity, which launchNext then builds.
        tapOnScreen(main, "loginBtn");
        launchNext(main, "com.welnonex.LoginActivity");
        ((MainActivity) main).showIncreaseCash(PaymentHelper.PaymentCallSrc.PROFILE);
        launchNext(main, "com.welnonex.IncreaseCashActivity");
    }

    /** Taps a bottom navigation item and checks the page it shows. */
    private static void tapNav(Activity main, String item, String page) throws Exception {
        // tap returns false when the item is not shown, and the item's id name becomes the failure
        // message.
        assertTrue(item, ProgramRun.tap(main, item));
        assertShown(main, page);
    }

    /** Runs a call-to-action of this type with these input pairs, as a tapped row would. */
    private static void route(Activity main, String type, String screen, String... input) throws Exception {
        // doClick receives main as its context; the settle lets the resulting page change finish
        // before it is checked.
        action(type, input).doClick(main);
        ProgramRun.settle();
        assertShown(main, screen);
    }

    /**
     * Inputs come as alternating key and value; for example ("id","11") gives
     * {"type":"author_page","method":"","input":[{"key":"id","value":"11"}]}.
     */
    private static CallToActionHandler action(String type, String... input) throws Exception {
        JSONArray inputs = new JSONArray();
        for (int i = 0; i < input.length; i += 2) {
            inputs.put(new JSONObject().put("key", input[i]).put("value", input[i + 1]));
        }
        return new CallToActionHandler(new JSONObject().put("type", type).put("method", "").put("input", inputs));
    }

    private static void startedActivity(Activity main, String type, String activity, String... input) throws Exception {
        action(type, input).doClick(main);
        launchNext(main, activity);
    }

    /** Launches the activity the program started, as Android would, and checks it shows. */
    private static void launchNext(Activity main, String activity) throws Exception {
        // The picture number is raised before use, so each screen gets its own file.
        Activity shown = Steps.launchNext(main, activity);
        ProgramRun.show(++pictures, shown);
        assertTrue(activity, shown.getWindow().getDecorView().isShown());
    }

    /** Taps the view with this id on the page the user sees, as a user would. */
    private static void tapOnScreen(Activity main, String idName) throws Exception {
        View view = topPage(main).getView().findViewById(
                main.getResources().getIdentifier(idName, "id", main.getPackageName()));
        // The view must be shown and laid out with a non-zero size, as a user could not tap a view
        // with zero size.
        assertTrue(idName, view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        ProgramRun.settle();
    }

    /** The labels the shown page's tab strip shows. */
    private static List<String> tabLabels(Activity main, String idName) {
        TabLayout tabs = (TabLayout) Steps.find(topPage(main).requireView(), idName);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab is assumed to have a custom TextView; otherwise the cast or getText fails.
            labels.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        return labels;
    }

    /** The page the user sees: the top fragment of the current tab's stack. */
    private static Fragment topPage(Activity main) {
        // Among resumed top-level fragments, the last non-hidden child wins, which stands for the
        // top of that tab's stack; null when none is resumed.
        Fragment top = null;
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab.isResumed()) {
                List<Fragment> stack = tab.getChildFragmentManager().getFragments();
                for (Fragment f : stack) {
                    if (!f.isHidden()) {
                        top = f;
                    }
                }
            }
        }
        return top;
    }

    private static void assertShown(Activity main, String screen) throws Exception {
        Fragment top = topPage(main);
        assertNotNull(screen, top);
        assertEquals(screen, top.getClass().getSimpleName());
        View view = top.getView();
        assertTrue(screen, view != null && view.isShown());
        // The picture is of the whole activity window, not just the page, so it shows the toolbar
        // and bottom tabs too.
        ProgramRun.show(++pictures, main);
    }
}
