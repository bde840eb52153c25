/*
 * Stand-in for the Radaee PDF SDK's reader screen (com.radaee.reader), which is not served to this
 * build. It opens the book the app hands it (extras "PDFPath", "PDFPswd", "bookTitle") and shows
 * its title and page count over a PDFLayoutView, or why the file could not be opened.
 */
package com.radaee.reader;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.radaee.pdf.Document;

public class PDFViewAct extends Activity {

    private final Document document = new Document();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("PDFPath");
        String password = getIntent().getStringExtra("PDFPswd");
        String title = getIntent().getStringExtra("bookTitle");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setText(title != null ? title : "");
        TextView status = new TextView(this);
        status.setGravity(Gravity.CENTER);
        PDFLayoutView pages = new PDFLayoutView(this);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        int result = document.Open(path, password);
        switch (result) {
            case Document.OPEN_OK:
                status.setText(document.GetPageCount() + " pages");
                pages.PDFOpen(document);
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

    @Override
    protected void onDestroy() {
        document.Close();
        super.onDestroy();
    }
}
