package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.LibraryBooksAdapter;
import com.dorririx.DownloadService;
import com.fennodor.backend.BackendServer;
import com.fennodor.helpers.PreferencesHelper;
import com.fennodor.helpers.UserInfoManager;
import com.google.android.material.tabs.TabLayout;
import com.welnonex.MainActivity;

import fennodor.bookModule.ReadingDataHandler;
import fennodor.bookModule.dashboardBookList.DashboardBookListDBHelper;
import fennodor.bookModule.dashboardBookList.DashboardBookListItemDBHelper;
import fennodor.bookModule.dashboardBookList.DashboardBookListModel;
import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.model.HoldBook;
import fennodor.bookModule.model.StudyState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 13, 20, 21 and 22 from the Library tab, signed in as the stand-in's reader 5010 (books 101
 * and 103 as EPUBs, 104 as a PDF, 201 as audio), whom no other test uses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LibraryJobsTest {

    private static final String LIST_TITLE = "کتاب‌های سفر";

    /** Job 20: the sync fills the list; the toolbar menu sorts and filters it; a row's menu removes a book for good. */
    @Test
    public void librarySyncsSortsFiltersAndRemoves() throws Exception {
        FragmentActivity main = openLibrary();
        assertEquals(Set.of("101", "103", "104", "201"), new HashSet<>(ids(main)));

        assertTrue(ProgramRun.tap(main, "sortLibraryToolbar"));
        tapInDialog(string(main, "sortAuthor"));
        assertEquals(List.of("104", "101", "201", "103"), ids(main));

        assertTrue(ProgramRun.tap(main, "sortLibraryToolbar"));
        tapInDialog(string(main, "allTextBooks"));
        assertEquals(List.of("104", "101", "103"), ids(main));

        Steps.tap(row(main, "103"), "menu");
        tapInDialog(string(main, "removeCompleteProduct"));
        tapInDialog(string(main, "delete"));
        assertEquals(List.of("104", "101"), ids(main));

        // a whole sync, as a new device would run it, from the sync icon: the stand-in kept the removal
        PreferencesHelper.setIntPreferences(main, "SYNC_ID_KEY", 0);
        assertTrue(ProgramRun.tap(main, "syncLibraryActionToolbar"));
        assertEquals(List.of("104", "101"), ids(main));
    }

    /** Job 13: a tapped book not on the device downloads, and its row hears the service finish. */
    @Test
    public void aTappedBookDownloadsAndItsRowShowsIt() throws Exception {
        FragmentActivity main = openLibrary();
        Application app = RuntimeEnvironment.getApplication();
        row(main, "101").performClick();
        ProgramRun.settle();
        ServiceController<DownloadService> service = MediaSteps.runStartedService(DownloadService.class);
        try {
            HoldBook book = new BooksSQLiteHelper(app).getBookWithID("101");
            assertTrue(new File(book.getBookFilePath()).length() > 0);
            ImageView icon = row(main, "101").findViewById(main.getResources().getIdentifier("downloadImg", "id", main.getPackageName()));
            assertEquals(main.getResources().getIdentifier("ic_downloaded_player", "drawable", main.getPackageName()),
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        } finally {
            service.destroy();
        }
    }

    /** Job 21: My shelf makes a list, a row's menu puts a book in it, and the lists come back to the device. */
    @Test
    public void aNewListTakesABookFromTheRowMenu() throws Exception {
        FragmentActivity main = openLibrary();
        View screen = main.getWindow().getDecorView();
        TabLayout tabs = (TabLayout) Steps.find(screen, "tabLayout");
        tabs.getTabAt(0).view.performClick();
        ProgramRun.settle();
        Steps.tap(screen, "createCustomList");
        View form = Steps.dialog(main.getSupportFragmentManager(), "CreateNew");
        ((EditText) Steps.find(form, "inputTitle")).setText(LIST_TITLE);
        Steps.tap(form, "submit");
        String listId = listId(main);
        View lists = Steps.find(screen, "dashboardBookListView");
        layOut(lists);
        assertNotNull(Steps.text(lists, LIST_TITLE));

        tabs.getTabAt(1).view.performClick();
        ProgramRun.settle();
        Steps.tap(row(main, "101"), "menu");
        tapInDialog(string(main, "addToCustomListLabel"));
        tapInDialog(LIST_TITLE);
        List<String> inList = new ArrayList<>();
        for (HoldBook book : new DashboardBookListItemDBHelper(main).getCustomListBooks(listId, 0, 30)) inList.add(book.bookId);
        assertEquals(List.of("101"), inList);

        // the list's rename, open as the phone turns, closes
        ((MainActivity) main).editUserCustomList(listId);
        ProgramRun.settle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("EditExisted"));
        FragmentActivity turned = Steps.turn(main);
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("EditExisted"));
    }

    /** Job 22: a reading session goes out at the start; read status and progress go to the stand-in and the sync keeps them. */
    @Test
    public void readStatusAndProgressSurviveTheSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new ReadingDataHandler(app).setStudyState("101", false, 0f, 12f, 1_700_000_000L, 1_700_000_600L);
        FragmentActivity main = openLibrary();
        assertTrue(StudyState.getBookStudyStates(app).isEmpty());

        BooksSQLiteHelper books = new BooksSQLiteHelper(app);
        books.updateLastPercentage("101.epub", 40);
        Steps.tap(row(main, "101"), "menu");
        tapInDialog(string(main, "addToHasRead"));
        assertTrue(ProgramRun.tap(main, "syncLibraryActionToolbar"));
        HoldBook book = books.getBookWithID("101");
        assertTrue(book.hasRead);
        assertEquals(40, book.readPercentage);
    }

    /** Starts signed in as LoginActivity.doLogin leaves it (user id, device token) and opens the Library's All tab. */
    private static FragmentActivity openLibrary() throws Exception {
        BackendServer.start();
        UserInfoManager user = new UserInfoManager(RuntimeEnvironment.getApplication());
        user.setUserId(5010);
        user.saveToken("shelf-device-token");
        FragmentActivity main = (FragmentActivity) ProgramRun.run(new StringBuilder());
        assertTrue(ProgramRun.tap(main, "libraryNavItem"));
        return main;
    }

    private static String string(FragmentActivity main, String name) {
        return main.getString(main.getResources().getIdentifier(name, "string", main.getPackageName()));
    }

    /** The shown list of library rows. */
    private static RecyclerView shelf(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() instanceof LibraryBooksAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shelf(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The book ids of the library rows, in the order shown. */
    private static List<String> ids(FragmentActivity main) {
        RecyclerView list = shelf(main.getWindow().getDecorView());
        assertNotNull("library list", list);
        List<String> ids = new ArrayList<>();
        for (HoldBook book : ((LibraryBooksAdapter) list.getAdapter()).getDataList()) ids.add(book.bookId);
        return ids;
    }

    /** The row of a book, scrolled to. */
    private static View row(FragmentActivity main, String bookId) {
        RecyclerView list = shelf(main.getWindow().getDecorView());
        int position = ids(main).indexOf(bookId);
        assertTrue(bookId, position >= 0);
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : 720;
        int height = view.getHeight() > 0 ? view.getHeight() : 1280;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }

    /** Taps this text in the dialog on top, scrolling its list to the row that shows it. */
    private static void tapInDialog(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text, dialog != null && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        RecyclerView list = firstList(root);
        for (int p = 0; Steps.text(root, text) == null && list != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            layOut(list);
        }
        Steps.tapText(root, text);
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The id of the list with this test's title, as the device keeps it. */
    private static String listId(FragmentActivity main) {
        for (DashboardBookListModel list : new DashboardBookListDBHelper(main).getAll()) {
            if (LIST_TITLE.equals(list.getListData().getTitle())) return list.getListData().getId();
        }
        throw new AssertionError("no list " + LIST_TITLE);
    }
}
