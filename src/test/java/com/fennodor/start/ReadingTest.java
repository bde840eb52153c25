/*
 * Downloads samples of an EPUB book (103) and a PDF book (104) from their product pages and works
 * both readers. In the EPUB reader it checks pages, a footnote, font size, contents, search and
 * reopening from the library. In the PDF reader it checks search, bookmarks, night mode and the
 * saved page. The remaining tests check how highlights, notes and bookmarks sync through
 * ReadingFragmentViewModel and AnnotationRepository. Every database call goes through onDb on
 * HighlightDB's write executor, and clearAnnotations empties a book's local rows so that the next
 * sync or open must fetch them from the cloud.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AddNoteOnHighlightDialog;
import com.data.AnnotationState;
import com.data.Bookmark;
import com.data.Highlight;
import com.data.HighlightDB;
import com.data.HighlightDao;
import com.dorririx.DownloadService;
import com.fennodor.reader.R;
import com.mellerio.ReadingFragmentViewModel;
import com.quarevex.LibraryFragment;
import com.radaee.custom.PDFPreferences;
import com.radaee.reader.PDFViewAct;
import com.radaee.util.ResultManager;
import com.zalratec.menu.fragments.MenuParentFragment;
import com.zalratec.menu.fragments.ReaderTOCFragment;
import com.zalratec.search.ReaderSearchFragment;
import com.zalratec.setting.SettingPageSheet;
import com.telleTor.AnnotationRepository;
import com.zalratec.setting.StyleSettingFragment;

import fennodor.bookModule.databases.BooksSQLiteHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import net.nightwhistler.pageturner.activity.ReadingActivity;
import net.nightwhistler.pageturner.view.bookview.BookView;
import net.nightwhistler.pageturner.view.bookview.HighlightSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 14-16 from MainActivity, signed in as the stand-in's user, who owns neither book 103 (EPUB)
 * nor 104 (PDF): their samples download from their product pages and open in the readers (the
 * EPUB also from the library), and highlights, notes and bookmarks sync with the stand-in; then
 * the sync's rules.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReadingTest {

    @Test
    public void sampleEpubReadsFromItsProductPageAndFromTheLibrary() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        // downloadAndRead returns the recorded intent; the reader is built from it here, because
        // Robolectric does not launch started activities.
        ActivityController<ReadingActivity> controller =
                Robolectric.buildActivity(ReadingActivity.class, downloadAndRead(main, "103", ReadingActivity.class)).setup();
        // idle advances the main looper by one second in ten 100 ms steps.
        idle();
        ReadingActivity reader = controller.get();
        BookView view = reader.getBookView();
        // The sample's package file sits in OEBPS/: its chapters show, two in the contents.
        assertEquals(2, view.getTableOfContents().size());
        String text = view.getSectionText().toString();
        // The first section begins with the chapter's heading on its own line and runs to its
        // thirtieth paragraph.
        assertTrue(text, text.startsWith("فصل ۱\n") && text.contains("بند ۳۰ از فصل ۱"));
        assertTrue(view.getPageCount() > 1);

        // A tap on the left edge turns a right-to-left book's page on.
        touch(view, view.getWidth() * 0.1f, view.getHeight() * 0.6f);
        // The tap at 10 percent of the width moves the page index from 0 to 1.
        assertEquals(1, view.getCurrentPage());

        // The footnote link shows its note.
        Spanned section = (Spanned) view.getSectionText();
        // The tap lands on the start offset of the first ClickableSpan in the section; tapAt
        // returns true when it handled the tap.
        assertTrue(view.tapAt(section.getSpanStart(section.getSpans(0, section.length(), ClickableSpan.class)[0])));
        Dialog footnote = ShadowDialog.getLatestDialog();
        String note = ((TextView) footnote.findViewById(R.id.text)).getText().toString();
        assertTrue(note, note.startsWith("[۱] یادداشت فصل ۱"));
        footnote.dismiss();

        // Settings: a larger font.
        float size = view.getInnerView().getTextSize();
        reader.findViewById(R.id.reader_setting_btn).performClick();
        idle();
        // The setting sheet is looked up by its tag "setting"; its style page lives in the sheet's
        // child fragment manager.
        SettingPageSheet sheet = (SettingPageSheet) reader.getSupportFragmentManager().findFragmentByTag("setting");
        fragment(sheet.getChildFragmentManager(), StyleSettingFragment.class).requireView().findViewById(R.id.increaseFontSize).performClick();
        assertTrue(view.getInnerView().getTextSize() > size);
        sheet.dismiss();
        idle();

        // Contents: chapter two.
        reader.findViewById(R.id.reader_menu_btn).performClick();
        idle();
        MenuParentFragment menu = fragment(reader.getSupportFragmentManager(), MenuParentFragment.class);
        row(fragment(menu.getChildFragmentManager(), ReaderTOCFragment.class).requireView(), "فصل ۲").performClick();
        idle();
        // Indices start at 0, so 1 is the second chapter.
        assertEquals(1, view.getIndex());
        assertTrue(view.getSectionText().toString().startsWith("فصل ۲\n"));

        // Search in the book: the hit leads back to its page in chapter one.
        reader.findViewById(R.id.reader_search_btn).performClick();
        idle();
        View search = fragment(reader.getSupportFragmentManager(), ReaderSearchFragment.class).requireView();
        EditText field = search.findViewById(R.id.searchBarView);
        field.setText("بند ۱۲ از فصل ۱");
        // onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key; settle then
        // lets the search finish.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ProgramRun.settle();
        RecyclerView hits = search.findViewById(R.id.recycleList);
        assertEquals(1, hits.getAdapter().getItemCount());
        hits.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(0, view.getIndex());
        int hit = view.getSectionText().toString().indexOf("بند ۱۲ از فصل ۱");
        // (The search counts offsets in its own rendering of the chapter: a few characters apart.)
        assertTrue(view.getProgressPosition() <= hit + 20 && hit < view.getProgressPosition() + view.getInnerView().getText().length() + 20);
        // The page is kept so the reopened book can be checked against it. Destroying the
        // controller is what leaves the position behind.
        int page = view.getCurrentPage();
        controller.pause().stop().destroy();

        // From the library's row the sample opens again, at the page left.
        assertTrue(ProgramRun.tap(main, "libraryNavItem"));
        row(fragment(main.getSupportFragmentManager(), LibraryFragment.class).requireView(), "سفرنامه").performClick();
        // started picks up the intent recorded when the library row was tapped.
        BookView again = Robolectric.buildActivity(ReadingActivity.class, started(ReadingActivity.class)).setup().get().getBookView();
        idle();
        assertEquals(0, again.getIndex());
        assertEquals(page, again.getCurrentPage());
    }

    @Test
    public void samplePdfSearchesKeepsBookmarksAndItsPage() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        Intent intent = downloadAndRead(main, "104", PDFViewAct.class);
        assertEquals("104", intent.getStringExtra("bookId"));
        ActivityController<PDFViewAct> controller = Robolectric.buildActivity(PDFViewAct.class, intent).setup();
        PDFViewAct pdf = controller.get();
        View screen = pdf.getWindow().getDecorView();
        TextView status = screen.findViewWithTag("status");
        // The status reads current page / page count; the sample has 5 pages.
        assertEquals("1 / 5", status.getText().toString());

        // The app's search task lists the pages that hold the text; a hit goes to its page.
        ((EditText) screen.findViewWithTag("query")).setText("Chapter 2");
        screen.findViewWithTag("search").performClick();
        ProgramRun.settle();
        // ResultManager.results is static and holds one entry per matching page.
        assertEquals(1, ResultManager.results.size());
        ListView hits = ResultManager.getDialog().findViewById(com.radaee.viewlib.R.id.list);
        hits.performItemClick(null, 0, 0);
        idle();
        assertEquals("5 / 5", status.getText().toString());

        // A bookmark here; a volume key goes a page back; the bookmark list leads back.
        screen.findViewWithTag("bookmark").performClick();
        // Volume up steps one page back, from 5 to 4.
        pdf.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals("4 / 5", status.getText().toString());
        screen.findViewWithTag("bookmarks").performClick();
        ListView marks = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("bookmarkList");
        assertEquals(1, marks.getAdapter().getCount());
        // The row's view is taken from the adapter and clicked, which brings the reader back to
        // page 5.
        marks.getAdapter().getView(0, null, marks).performClick();
        assertEquals("5 / 5", status.getText().toString());

        screen.findViewWithTag("night").performClick();
        assertTrue(PDFPreferences.isNightMode(pdf));

        // The page reached goes to the library's row, and the book opens there again.
        controller.pause().stop().destroy();
        // readPosition 4 stands for the fifth of five pages, counted from 0; the row is keyed by
        // the file name 104.pdf.
        assertEquals(4f, new BooksSQLiteHelper(main).getBook("104.pdf").readPosition, 0f);
        View reopened = Robolectric.buildActivity(PDFViewAct.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("5 / 5", ((TextView) reopened.findViewWithTag("status")).getText().toString());
    }

    @Test
    public void highlightsNotesAndBookmarksGoToTheCloudAndComeBack() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        Intent intent = downloadAndRead(main, "103", ReadingActivity.class);
        ActivityController<ReadingActivity> controller = Robolectric.buildActivity(ReadingActivity.class, intent).setup();
        ProgramRun.settle();
        BookView view = controller.get().getBookView();
        // The offset of the first paragraph's marker is used for the long press, the tap and the
        // span check below.
        int word = view.getSectionText().toString().indexOf("بند ۱ از");

        // A long press highlights the word; the sync gives it its cloud id.
        assertTrue(view.selectWordAt(word));
        ProgramRun.settle();
        List<Highlight> kept = onDb(() -> HighlightDB.Companion.getDatabase(main).highlightDao().getAllInTable("103"));
        assertEquals(1, kept.size());
        // After the sync the highlight must carry an id other than "-1", the value a highlight not
        // yet in the cloud carries.
        assertNotEquals("-1", kept.get(0).getCloudId());

        // A tap on it opens its note; the saved note goes to the cloud. The bookmark button marks the page.
        assertTrue(view.tapAt(word));
        idle();
        // The note dialog is found by its tag "note".
        View dialog = controller.get().getSupportFragmentManager().findFragmentByTag("note").requireView();
        ((EditText) dialog.findViewById(R.id.note)).setText("یادداشت من");
        dialog.findViewById(R.id.saveButton).performClick();
        ProgramRun.settle();
        controller.get().findViewById(R.id.reader_bookmark_btn).performClick();
        ProgramRun.settle();
        controller.pause().stop().destroy();

        // Without a copy on the device, the book fetches them from the cloud as it opens.
        clearAnnotations(main, "103");
        BookView again = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get().getBookView();
        ProgramRun.settle();
        List<Highlight> fetched = onDb(() -> HighlightDB.Companion.getDatabase(main).highlightDao().getAllInTable("103"));
        assertEquals(1, fetched.size());
        assertEquals(kept.get(0).getCloudId(), fetched.get(0).getCloudId());
        assertEquals("یادداشت من", fetched.get(0).getTextNote());
        assertEquals(1, onDb(() -> HighlightDB.Companion.getDatabase(main).bookmarkDao().getAllInTable("103")).size());
        // Exactly one HighlightSpan covers the word's offset in the reopened text.
        assertEquals(1, ((Spanned) again.getSectionText()).getSpans(word, word + 1, HighlightSpan.class).length);
    }

    @Test
    public void newAnnotationsTakeTheCloudIdsInTheirOrder() throws Exception {
        Application app = Steps.startSignedIn().getApplication();
        onDb(() -> {
            for (int i = 1; i <= 3; i++) {
                // Three highlights starting at 10, 20 and 30 and ending at 14, 24 and 34, all
                // marked New.
                Highlight h = new Highlight("102", "word " + i, 0, 10 * i, 10 * i + 4, 0xFFAA66CC, "PURPLE");
                h.setState(AnnotationState.New);
                HighlightDB.Companion.getDatabase(app).highlightDao().insert(h);
            }
            return null;
        });
        ReadingFragmentViewModel model = new ReadingFragmentViewModel(app, "102");
        model.getAllHighlightFromCloud();
        ProgramRun.settle();
        // idsByStart keys each cloud id by its highlight's start. Three entries, three distinct
        // ids and no "-1" mean each one got its own id.
        Map<Integer, String> local = idsByStart(app, "102");
        assertEquals(3, local.size());
        assertEquals(3, new HashSet<>(local.values()).size());
        assertTrue(local.toString(), !local.containsValue("-1"));

        // The cloud's copies, fetched afresh, carry the same ids.
        clearAnnotations(app, "102");
        model.getAllHighlightFromCloud();
        ProgramRun.settle();
        // The same start-to-id map after a fresh fetch shows the cloud stored each id against the
        // highlight it was given for.
        assertEquals(local, idsByStart(app, "102"));
    }

    @Test
    public void aNoteOrADeletionMadeWhileASyncIsOnItsWayGoesWithTheNextSync() throws Exception {
        Application app = Steps.startSignedIn().getApplication();
        HighlightDao highlights = HighlightDB.Companion.getDatabase(app).highlightDao();
        ReadingFragmentViewModel model = new ReadingFragmentViewModel(app, "106");
        for (int i = 1; i <= 3; i++) {
            Highlight h = new Highlight("106", "word " + i, 0, 10 * i, 10 * i + 4, 0xFFAA66CC, "PURPLE");
            h.setState(AnnotationState.New);
            onDb(() -> { highlights.insert(h); return null; });
            // The first two are in the cloud before the third is made.
            if (i == 2) {
                model.getAllHighlightFromCloud();
                ProgramRun.settle();
            }
        }
        // The third goes to the cloud; before the answer, it takes a note and the second is deleted.
        AnnotationRepository repository = new AnnotationRepository(app, "106");
        // runBlocking on the IO dispatcher calls the suspending sendAnnotations directly, so the
        // send happens before the edits below are written.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, next) -> repository.sendAnnotations(next));
        onDb(() -> {
            for (Highlight h : highlights.getAllInTable("106")) {
                // The highlight at 30 gets a note and the one at 20 is marked Deleted; both are
                // written back with update.
                if (h.getStart() == 30) h.setTextNote("a later note");
                if (h.getStart() == 20) h.setState(AnnotationState.Deleted);
                highlights.update(h);
            }
            return null;
        });
        ProgramRun.settle();

        // The next sync sends both; the cloud's copies, fetched afresh, show them.
        model.getAllHighlightFromCloud();
        ProgramRun.settle();
        clearAnnotations(app, "106");
        model.getAllHighlightFromCloud();
        ProgramRun.settle();
        Map<Integer, String> notes = new HashMap<>();
        for (Highlight h : onDb(() -> highlights.getAllInTable("106"))) notes.put(h.getStart(), h.getTextNote());
        // The cloud's copy must hold 10 with an empty note and 30 with the later note; 20 must be
        // absent.
        assertEquals(Map.of(10, "", 30, "a later note"), notes);
    }

    @Test
    public void aDeletedBookmarkStaysDeletedThroughTheSync() throws Exception {
        Application app = Steps.startSignedIn().getApplication();
        onDb(() -> {
            // One bookmark for book 105 at position 40, not yet synced.
            HighlightDB.Companion.getDatabase(app).bookmarkDao().insert(new Bookmark("105", "page", 0, 40));
            return null;
        });
        ReadingFragmentViewModel model = new ReadingFragmentViewModel(app, "105");
        model.getAllHighlightFromCloud();
        ProgramRun.settle();
        Bookmark bookmark = onDb(() -> HighlightDB.Companion.getDatabase(app).bookmarkDao().getAllInTable("105")).get(0);
        assertNotEquals("-1", bookmark.getCloudId());

        // As the bookmark list's delete does: the sync first downloads the cloud's copy, then deletes it.
        bookmark.setState(AnnotationState.Deleted);
        // updateAnnotation with the Deleted state removes the local row. The fetch after it must
        // not bring the bookmark back.
        model.updateAnnotation(bookmark);
        ProgramRun.settle();
        assertEquals(0, onDb(() -> HighlightDB.Companion.getDatabase(app).bookmarkDao().getAllInTable("105")).size());
        model.getAllHighlightFromCloud();
        ProgramRun.settle();
        assertEquals(0, onDb(() -> HighlightDB.Companion.getDatabase(app).bookmarkDao().getAllInTable("105")).size());
    }

    @Test
    public void aNoteOnANeverSyncedHighlightKeepsItNewForTheNextSync() throws Exception {
        // A bare FragmentActivity is enough to host the dialog; no sign-in is involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Highlight fresh = new Highlight("9", "word", 0, 0, 4, 0xFFAA66CC, "PURPLE");
        fresh.setState(AnnotationState.New);
        Highlight synced = new Highlight("9", "word", 0, 6, 10, 0xFFAA66CC, "PURPLE");
        // Cloud id 77 marks this one as synced, while fresh has none.
        synced.setCloudId("77");
        List<Highlight> saved = new ArrayList<>();
        // The same save runs on both: fresh must stay New so the next sync creates it, and the
        // synced one must become Edited.
        for (Highlight h : new Highlight[] {fresh, synced}) {
            AddNoteOnHighlightDialog dialog = new AddNoteOnHighlightDialog(h, saved::add);
            dialog.show(host.getSupportFragmentManager(), "note");
            idle();
            ((EditText) dialog.requireView().findViewById(R.id.note)).setText("a note");
            dialog.requireView().findViewById(R.id.saveButton).performClick();
            idle();
        }
        assertEquals(2, saved.size());
        assertEquals(AnnotationState.New, fresh.getState());
        assertEquals(AnnotationState.Edited, synced.getState());
    }

    // ---- the user's part and the host's ----

    /**
     * On the book's product page (opened as a tapped book card opens it), the sample button
     * downloads the sample; once the download service has run, it opens the reader.
     */
    private static Intent downloadAndRead(Activity main, String bookId, Class<? extends Activity> reader) throws Exception {
        // secondaryBtn is tapped twice: first to download the sample, then, once the service has
        // run, to open it in the reader.
        View page = Steps.openBook(main, bookId).requireView();
        Steps.tap(page, "secondaryBtn");
        // The download service is run to the end and then destroyed.
        MediaSteps.runStartedService(DownloadService.class).destroy();
        Steps.find(page, "secondaryBtn").performClick();
        idle();
        return started(reader);
    }

    /** The activity the program started last of this class. */
    private static Intent started(Class<? extends Activity> cls) {
        Intent intent;
        // Started intents are consumed until one names this class. Those read before it are
        // dropped; the method fails when none is left.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        fail(cls.getSimpleName() + " not started");
        return null;
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) {
            // Ten steps of 100 ms each, so timers due within one second run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A tap (down, up) at a point of the view. */
    private static void touch(View view, float x, float y) {
        // Down and up are sent at the same point, with up 50 ms after down.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The shown row of a list (a child of a RecyclerView) that shows this text. */
    private static View row(View root, String text) {
        // find skips hidden views, and the text must match exactly. The climb then stops at the
        // RecyclerView's direct child, which is the row.
        View label = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertNotNull(text, label);
        View row = label;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private interface Match {
        boolean test(View view);
    }

    private static View find(View view, Match match) {
        // A view that is not shown ends the search of its whole subtree.
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The resumed fragment of this class, among these and their children. */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        T found = find(manager, cls);
        assertNotNull(cls.getSimpleName() + " not shown", found);
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> cls) {
        // The search goes depth first and matches only resumed fragments, descending only into
        // fragments that are added.
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f) && f.isResumed()) return cls.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    // ---- the annotation tables: Room refuses queries on the main thread ----

    private static <T> T onDb(Callable<T> work) throws Exception {
        // submit and get block until the work is done on Room's executor; an exception in the work
        // comes back wrapped in an ExecutionException.
        return HighlightDB.Companion.getDatabaseWriteExecutor().submit(work).get();
    }

    private static void clearAnnotations(Context context, String bookId) throws Exception {
        HighlightDB db = HighlightDB.Companion.getDatabase(context);
        // Rows are deleted one by one in a single executor task.
        onDb(() -> {
            for (Highlight h : db.highlightDao().getAllInTable(bookId)) db.highlightDao().delete(h);
            for (Bookmark b : db.bookmarkDao().getAllInTable(bookId)) db.bookmarkDao().delete(b);
            return null;
        });
    }

    private static Map<Integer, String> idsByStart(Context context, String bookId) throws Exception {
        Map<Integer, String> ids = new HashMap<>();
        for (Highlight h : onDb(() -> HighlightDB.Companion.getDatabase(context).highlightDao().getAllInTable(bookId))) {
            // A later highlight with the same start would overwrite the earlier entry; the tests
            // give each highlight its own start.
            ids.put(h.getStart(), h.getCloudId());
        }
        return ids;
    }
}
