package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennodor.backend.BackendServer;
import com.fennodor.helpers.UserInfoManager;
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView;
import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView;

import fennodor.bookModule.databases.BooksSQLiteHelper;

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
 * Jobs 3-6 and 27 from MainActivity with the stand-in: home rows and their taps, the special
 * page with the user's own categories, search, the category tree and a list's sort, links.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseJobsTest {

    private static final String TEXT_BOOKS = "کتاب‌های الکترونیکی";

    /** Job 3: a home row's book opens its page, the row's "more" its list, a circle its category. */
    @Test
    public void homeRowsOpenTheirScreens() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        View home = Steps.page(main).getView();
        RecyclerView row = first(home, RecyclerView.class);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProgramRun.settle();
        assertPage(main, "ProductOverviewFragment", "");
        back(main);
        Steps.tapText(home, TEXT_BOOKS);
        assertPage(main, "ContentListFragment", TEXT_BOOKS);
        back(main);
        Steps.tapText(home, "ادبیات");
        assertPage(main, "FlexBlankFragment", "شعر");
    }

    /** Job 4 (and 6's user categories): a category picked on the special page shows there until removed. */
    @Test
    public void specialPageShowsTheUsersOwnCategories() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        ProgramRun.tap(main, "specialNavItem");
        assertNull(Steps.text(Steps.page(main).getView(), "تاریخ"));
        Steps.tap(Steps.page(main).getView(), "selectCat");
        Steps.tapText(Steps.page(main).getView(), TEXT_BOOKS);
        View history = Steps.text(Steps.page(main).getView(), "تاریخ");
        while (((View) history.getParent()).findViewById(id(main, "checkBox")) == null) history = (View) history.getParent();
        ((View) history.getParent()).findViewById(id(main, "checkBox")).performClick();
        Steps.tap(Steps.page(main).getView(), "submit");
        assertPage(main, "SpecialPageFragment", "تاریخ");

        Steps.tapText(Steps.page(main).getView(), "تاریخ");
        assertPage(main, "ContentListFragment", "سفرنامه");
        Steps.tap(Steps.page(main).getView(), "deleteListFilterToolbar");
        Dialog confirm = ShadowDialog.getLatestDialog();
        Steps.tapText(confirm.getWindow().getDecorView(), main.getString(com.soldaria.R.string.deleteCat));
        ProgramRun.settle();
        assertEquals("SpecialPageFragment", Steps.page(main).getClass().getSimpleName());
        assertNull(Steps.text(Steps.page(main).getView(), "تاریخ"));
    }

    /** Job 5: typing brings suggestions; the chosen one shows the books that match it. */
    @Test
    public void searchShowsTheMatchingBooks() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        ProgramRun.tap(main, "searchNavItem");
        Steps.tap(Steps.page(main).getView(), "searchBarView");
        ((EditText) Steps.find(Steps.page(main).getView(), "search_phrase")).setText("سع");
        ProgramRun.settle();
        Steps.tapText(Steps.page(main).getView(), "سعدی");
        assertPage(main, "SearchFragment", TEXT_BOOKS);
        RecyclerView books = first(Steps.find(Steps.page(main).getView(), "mainSearchContainer"), RecyclerView.class);
        books.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProgramRun.settle();
        assertPage(main, "ProductOverviewFragment", "گلستان");
    }

    /** Search's rule: the term searched joins the history, and a checked format filter limits the results to it. */
    @Test
    public void aSearchFilterKeepsOnlyItsFormat() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        ProgramRun.tap(main, "searchNavItem");
        Steps.tap(Steps.page(main).getView(), "searchBarView");
        search(main, "نامه");
        assertPage(main, "SearchFragment", TEXT_BOOKS);
        back(main);
        back(main);
        Steps.tap(Steps.page(main).getView(), "searchBarView");
        assertNotNull("history", Steps.text(Steps.find(Steps.page(main).getView(), "historyContainer"), "نامه"));
        Steps.tapText(Steps.page(main).getView(), "صوتی");
        search(main, "نامه");
        View results = Steps.find(Steps.page(main).getView(), "mainSearchContainer");
        assertNotNull(Steps.text(results, "کتاب‌های صوتی و پادکست"));
        assertNull(Steps.text(results, TEXT_BOOKS));
    }

    /** Job 6: the category tree opens a category, its row's list, and the sort reorders the list. */
    @Test
    public void aCategoryOpensItsListAndSortingReordersIt() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        ProgramRun.tap(main, "searchNavItem");
        Steps.tapText(Steps.page(main).getView(), TEXT_BOOKS);
        Steps.tapText(Steps.page(main).getView(), "ادبیات");
        Steps.tapText(Steps.page(main).getView(), "شعر");
        assertPage(main, "FlexBlankFragment", "شعر");
        Steps.tapText(Steps.page(main).getView(), TEXT_BOOKS);
        String newest = Steps.texts(Steps.page(main).getView());
        assertTrue(newest, newest.indexOf("گلستان") < newest.indexOf("بوستان"));
        Steps.tap(Steps.page(main).getView(), "bookListFilterToolbar");
        Steps.tapText(Steps.dialog(Steps.page(main).getChildFragmentManager(), "javaClass"), "ارزان‌ترین");
        String cheapest = Steps.texts(Steps.page(main).getView());
        assertTrue(cheapest, cheapest.indexOf("بوستان") < cheapest.indexOf("گلستان"));

        // the phone is turned with the sort sheet open: the sheet, which has lost its listener, closes, and the category's page under the list loads the same category again
        Steps.tap(Steps.page(main).getView(), "bookListFilterToolbar");
        FragmentActivity turned = Steps.turn(main);
        Fragment list = Steps.page(turned);
        assertNull(list.getChildFragmentManager().findFragmentByTag("javaClass"));
        Fragment category = null;
        for (Fragment f : list.getParentFragmentManager().getFragments()) if (f.getClass().getSimpleName().equals("FlexBlankFragment")) category = f;
        assertTrue(UserSteps.allTexts(category.getView()), UserSteps.allTexts(category.getView()).contains("شعر"));
    }

    /** Job 3's rule: every kind of row the home sends is drawn, and each kind of tap reaches its screen. */
    @Test
    public void everyHomeRowShowsAndItsTapsReachTheirScreens() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        View home = Steps.page(main).getView();
        FlexComponentWrapperView flex = first(home, FlexComponentWrapperView.class);
        for (int i = 0; i < 14; i++) {
            flex.scrollTo(0, flex.getChildAt(0).getHeight());
            ProgramRun.settle();
        }
        List<String> kinds = new ArrayList<>();
        for (View r : all(flex, ComponentBaseView.class)) if (!kinds.contains(r.getClass().getSimpleName())) kinds.add(r.getClass().getSimpleName());
        // the 50 types less the product page's five and the two no view draws: 43, in 41 views
        // (podcast and music rows share one, as do the two two-line rows)
        assertEquals(kinds.toString(), 41, kinds.size());

        // a logo, a card, a news card and a tag open the page of what they show
        tapFirstAndBack(main, row(flex, "HorizontalLogoListComponent"), "GeneralProfileFragment");
        tapFirstAndBack(main, row(flex, "HorizontalCardFullListComponent"), "ReadingListFragment");
        tapFirstAndBack(main, row(flex, "VerticalCardFullComponent"), "NewsDetailFragment");
        tapFirstAndBack(main, row(flex, "TagComponent"), "FlexBlankFragment");
        tapAndBack(main, row(flex, "SingleButtonSimpleComponent"), "همهٔ کتاب‌ها", "ContentListFragment", "گلستان");
        tapAndBack(main, row(flex, "VerticalCardSimpleMore"), "نویسندگان", "ContentListFragment", "فردوسی");
        Steps.tap(home, "selectCat");
        assertPage(main, "CategoryTreeParentFragment", TEXT_BOOKS);
        back(main);
        View requestImage = row(flex, "ServerBookRequestComponent").findViewById(id(main, "image"));
        assertTrue(requestImage instanceof SimpleDraweeView && ((SimpleDraweeView) requestImage).hasController());
        Steps.tapText(home, "کتابی را که می‌خواهید نیافتید؟");
        assertPage(main, "BookRequestFragment", "");
        ((EditText) Steps.find(Steps.page(main).getView(), "bookTitle")).setText("کلیله و دمنه");
        Steps.tap(Steps.page(main).getView(), "sendRequestForBook");
        assertEquals("HomeFragment", Steps.page(main).getClass().getSimpleName());
        row(flex, "BannerSimpleComponent").findViewById(id(main, "banner")).performClick();
        ProgramRun.settle();
        assertEquals("SubscriptionFragment", Steps.page(main).getClass().getSimpleName());
    }

    /** Job 27: a link to a book, given to the app at its start, opens the book's page. */
    @Test
    public void aLinkOpensItsScreen() throws Exception {
        BackendServer.start();
        ProgramRun.createProviders();
        ProgramRun.bindPlayerService();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bookstore.example/book/101-golestan"));
        String activity = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, 0).get(0).activityInfo.name;
        Activity main = Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity.class), link).setup().get();
        ProgramRun.settle();
        assertPage(main, "ProductOverviewFragment", "گلستان");
    }

    /** Job 27's rule: each link path reaches its screen, and an action link runs its call-to-action. */
    @Test
    public void linkPathsAndActionLinksReachTheirScreens() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        link(main, "book/view/102");
        assertPage(main, "ProductOverviewFragment", "بوستان");
        link(main, "basket");
        assertEquals("BasketFragment", Steps.page(main).getClass().getSimpleName());
        link(main, "library");
        assertEquals("MyFennodorFragment", Steps.page(main).getClass().getSimpleName());
        link(main, action("news_page", "\"method\":\"general/news/get\",\"input\":[{\"key\":\"newsId\",\"value\":\"3\"}]"));
        assertPage(main, "NewsDetailFragment", "سفرنامه در چاپ تازه");
        // the phone is turned on the news page: it asks for the same news again
        main = Steps.turn(main);
        assertPage(main, "NewsDetailFragment", "سفرنامه در چاپ تازه");
        link(main, action("category_home", "\"input\":[]"));
        assertEquals("SearchPageParentFragment", Steps.page(main).getClass().getSimpleName());
        link(main, action("popup", "\"extra_data\":{\"popup\":{\"message\":\"a new book\",\"positive_button\":\"see it\","
                + "\"negative_button\":\"later\",\"action\":{\"type\":\"book\",\"input\":[{\"key\":\"bookId\",\"value\":\"103\"}]}}}"));
        Steps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "see it");
        assertPage(main, "ProductOverviewFragment", "سفرنامه");
        assertTrue(new BooksSQLiteHelper(main).isInListBookId("201"));
        link(main, action("force_delete", "\"extra_data\":{\"book_ids\":[201]}"));
        assertTrue(!new BooksSQLiteHelper(main).isInListBookId("201"));
        // an action link that is not Base64 is ignored: the app stays on its page
        Object page = Steps.page(main);
        link(main, "action/not*base64");
        assertSame(page, Steps.page(main));
        // the signed-in user's token goes along to the store's own pages only, in the browser and in the app's web page
        String token = "?token=" + UserInfoManager.Companion.getToken(main);
        for (String type : new String[]{"browse", "web_view"}) {
            link(main, action(type, "\"input\":[{\"key\":\"url\",\"value\":\"https://news.example.org/story\"}]"));
            assertEquals(type, "https://news.example.org/story", openedAddress(main));
            link(main, action(type, "\"input\":[{\"key\":\"url\",\"value\":\"https://www.bookstore.example/gift\"}]"));
            assertEquals(type, "https://www.bookstore.example/gift" + token, openedAddress(main));
        }
    }

    /** The address the program last opened in the browser or in its web page. */
    private static String openedAddress(Activity main) {
        String address = null;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            address = i.getData() != null ? i.getDataString() : i.getStringExtra("link");
        }
        return address;
    }

    // steps

    private static void search(Activity main, String term) throws Exception {
        EditText phrase = (EditText) Steps.find(Steps.page(main).getView(), "search_phrase");
        phrase.setText(term);
        phrase.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ProgramRun.settle();
    }

    /** The site's link to this path, delivered to the running app as Android delivers it to its singleTask activity. */
    private static void link(Activity main, String path) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bookstore.example/" + path));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link);
        ProgramRun.settle();
    }

    private static String action(String type, String rest) {
        String json = "{\"type\":\"" + type + "\"," + rest + "}";
        return "action/" + Base64.encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The first row of the home drawn by this view. */
    private static View row(View flex, String view) {
        for (View r : all(flex, ComponentBaseView.class)) if (r.getClass().getSimpleName().equals(view)) return r;
        throw new AssertionError("no " + view);
    }

    /** Taps the first item of a row and checks the screen it opens shows the item's title. */
    private static void tapFirstAndBack(Activity main, View row, String screen) throws Exception {
        View item = first(row, RecyclerView.class).findViewHolderForAdapterPosition(0).itemView;
        String title = String.valueOf(((TextView) item.findViewById(id(main, "title"))).getText());
        item.performClick();
        ProgramRun.settle();
        assertPage(main, screen, title);
        back(main);
    }

    private static void tapAndBack(Activity main, View row, String text, String screen, String shows) throws Exception {
        Steps.tapText(row, text);
        assertPage(main, screen, shows);
        back(main);
    }

    private static void back(Activity main) throws InterruptedException {
        main.onBackPressed();
        ProgramRun.settle();
    }

    private static void assertPage(Activity main, String screen, String shows) {
        Fragment page = Steps.page(main);
        assertEquals(screen, page.getClass().getSimpleName());
        String texts = Steps.texts(page.getView());
        // a list shows the text in its rows, swiped to as the user would
        assertTrue(screen + " shows " + shows + ":\n" + texts, texts.contains(shows) || Steps.shownText(page.getView(), shows) != null);
    }

    private static int id(Activity main, String name) {
        return main.getResources().getIdentifier(name, "id", main.getPackageName());
    }

    private static <T extends View> T first(View root, Class<T> type) {
        List<T> found = all(root, type);
        assertTrue(type.getSimpleName(), !found.isEmpty());
        return found.get(0);
    }

    /** The shown views of this type under root, in drawing order, not looking inside one found. */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (!root.isShown()) return found;
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}
