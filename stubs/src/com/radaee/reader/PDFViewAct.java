/*
 * Stand-in for the Radaee PDF SDK's reader screen (com.radaee.reader), which is not served to this
 * build. It opens the book the app hands it (extras "PDFPath", "PDFPswd", "bookTitle", "fileName")
 * over a PDFLayoutView at the page last read, and hands on where the SDK's screen would: search to
 * the app's SearchPDFTask and ResultManager, the bookmark list to AdapterForBookmark, night mode
 * and volume-key paging to PDFPreferences, and the page reached to ReadingDataHandler.
 */
package com.radaee.reader;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.radaee.custom.AdapterForBookmark;
import com.radaee.custom.PDFPreferences;
import com.radaee.pdf.Document;
import com.radaee.util.BookmarkHandler;
import com.radaee.util.ResultManager;
import com.radaee.util.SearchPDFTask;

import fennodor.bookModule.ReadingDataHandler;

public class PDFViewAct extends Activity implements PDFLayoutView.PDFLayoutListener {

    private final Document document = new Document();
    private PDFLayoutView pages;
    private TextView status;
    private EditText searchField;
    private String path;
    private String fileName;
    private String title;
    private ReadingDataHandler readingData;
    private long readingSince;
    private int percentAtStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra("PDFPath");
        String password = getIntent().getStringExtra("PDFPswd");
        title = getIntent().getStringExtra("bookTitle");
        // The library's rows are keyed by the book's file name.
        fileName = getIntent().getStringExtra("fileName");
        readingData = new ReadingDataHandler(this);
        BookmarkHandler.setDbPath(getDatabasePath("pdf_bookmarks.db").getPath());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setText(title != null ? title : "");
        status = new TextView(this);
        status.setTag("status");
        status.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(this);
        searchField = new EditText(this);
        searchField.setTag("query");
        searchField.setSingleLine();
        bar.addView(searchField, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        button(bar, "search", "Search", v -> search());
        button(bar, "previous", "<", v -> ResultManager.gotoResult(this, -1));
        button(bar, "next", ">", v -> ResultManager.gotoResult(this, 1));
        button(bar, "bookmark", "+", v -> addBookmark());
        button(bar, "bookmarks", "Bookmarks", v -> showBookmarks());
        button(bar, "night", "Night", v -> {
            PDFPreferences.updateValue(this, PDFPreferences.KEY_NIGHT_MODE, !PDFPreferences.isNightMode(this));
            pages.setNightMode(PDFPreferences.isNightMode(this));
        });
        pages = new PDFLayoutView(this);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        int result = document.Open(path, password);
        switch (result) {
            case Document.OPEN_OK:
                pages.PDFOpen(document, this);
                pages.setNightMode(PDFPreferences.isNightMode(this));
                OnPDFPageChanged(0);
                pages.PDFGotoPage((int) readingData.getPDFLastPage(fileName));
                break;
            case Document.OPEN_NEED_PASSWORD:
                status.setText("This book needs its password to open.");
                break;
            case Document.OPEN_NOT_PDF:
                status.setText("This file is not a PDF book.");
                break;
            default:
                status.setText("The book's file could not be read.");
                break;
        }
    }

    /** A button of the tool bar, tagged with its name like the screen's other parts. */
    private void button(LinearLayout bar, String tag, String text, View.OnClickListener click) {
        Button button = new Button(this);
        button.setTag(tag);
        button.setText(text);
        button.setOnClickListener(click);
        bar.addView(button);
    }

    @Override
    public void OnPDFPageChanged(int pageno) {
        status.setText((pageno + 1) + " / " + document.GetPageCount());
    }

    /** Searches the book for the field's text: the app's task lists the pages that hold it. */
    private void search() {
        String query = searchField.getText().toString().trim();
        if (!document.IsOpened() || query.isEmpty()) return;
        ResultManager.setQuery(query);
        new SearchPDFTask(this, document, query, path, pages, pages.PDFGetCurrPage()).run();
    }

    private void addBookmark() {
        if (!document.IsOpened()) return;
        int page = pages.PDFGetCurrPage();
        if (BookmarkHandler.addToBookmarks(path, page, title != null ? title : "")) {
            Toast.makeText(this, com.radaee.viewlib.R.string.bookmark_added, Toast.LENGTH_SHORT).show();
        }
    }

    /** The book's bookmarks by page; a tap goes to its page. */
    private void showBookmarks() {
        Dialog dialog = new Dialog(this);
        ListView list = new ListView(this);
        list.setTag("bookmarkList");
        AdapterForBookmark adapter = new AdapterForBookmark(this, document, BookmarkHandler.getBookmarks(path), index -> {
            pages.PDFGotoPage(index);
            dialog.dismiss();
        });
        adapter.sortByPage();
        list.setAdapter(adapter);
        dialog.setContentView(list);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean volume = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP;
        if (volume && document.IsOpened() && PDFPreferences.isVolumeKeyNavEnabled(this)) {
            pages.PDFGotoPage(pages.PDFGetCurrPage() + (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ? 1 : -1));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** A reading session runs from here to onPause. */
    @Override
    protected void onResume() {
        super.onResume();
        readingSince = System.currentTimeMillis() / 1000;
        percentAtStart = document.IsOpened() ? (pages.PDFGetCurrPage() + 1) * 100 / document.GetPageCount() : 0;
    }

    /**
     * Keeps the page reached (zero-based) and how far into the book it is; the session goes to the
     * study states and the status to the server, as ReadingDataHandler offers.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (document.IsOpened()) {
            int page = pages.PDFGetCurrPage();
            int percent = (page + 1) * 100 / document.GetPageCount();
            readingData.savePDFReadingState(fileName, page, percent);
            String bookId = getIntent().getStringExtra("bookId");
            if (bookId != null) {
                readingData.setStudyState(bookId, getIntent().getBooleanExtra("isSample", false), percentAtStart, percent,
                        readingSince, System.currentTimeMillis() / 1000);
                readingData.setBookStatus(bookId, true, false, false);
                readingData.setBookStatusToServer(bookId, true, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        document.Close();
        super.onDestroy();
    }
}
