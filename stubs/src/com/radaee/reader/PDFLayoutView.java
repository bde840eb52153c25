/*
 * Stand-in for the Radaee PDF SDK's page view (com.radaee.reader), which is not served to this
 * build. Only the members the app calls are here, plus PDFOpen to hand it a document and a
 * listener, and a night mode. It renders no page content: it draws the current page as a blank
 * sheet with its number.
 */
package com.radaee.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.radaee.pdf.Document;
import com.radaee.pdf.Page;

/**
 * Shows one page of an open Document at a time, as a sheet of the page's proportions (A4) centred
 * in the view with "page / count" on it. A tap on the right half goes to the next page, on the
 * left half to the previous one. Page indexes are zero-based.
 */
public class PDFLayoutView extends View {

    private static final float MIN_SCALE = 1f;

    private final Paint sheet = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF page = new RectF();
    private Document document;
    private PDFLayoutListener listener;
    private int current;
    /**
     * Nothing in this view moves scale away from MIN_SCALE, so PDFGetScale always returns 1. The
     * SDK's view zooms with pinch gestures.
     */
    private float scale = MIN_SCALE;
    private String findKey;
    private boolean findMatchCase;
    private boolean findWholeWord;

    public PDFLayoutView(Context context) {
        this(context, null);
    }

    public PDFLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        sheet.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(density);
        border.setColor(Color.GRAY);
        label.setColor(Color.DKGRAY);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Hears the page shown change. */
    public interface PDFLayoutListener {
        void OnPDFPageChanged(int pageno);
    }

    /** Shows the document from its first page; the listener hears each page change. */
    public void PDFOpen(Document document, PDFLayoutListener listener) {
        this.document = document;
        this.listener = listener;
        current = 0;
        scale = MIN_SCALE;
        invalidate();
    }

    public float PDFGetScale() {
        return scale;
    }

    public float PDFGetMinScale() {
        return MIN_SCALE;
    }

    /** Back to the whole page in view. */
    public void resetScale() {
        scale = MIN_SCALE;
        invalidate();
    }

    public int PDFGetCurrPage() {
        return current;
    }

    /** Shows the page at a zero-based index; an index outside the document is ignored. */
    public void PDFGotoPage(int index) {
        if (document != null && index >= 0 && index < document.GetPageCount()) {
            current = index;
            invalidate();
            if (listener != null) listener.OnPDFPageChanged(index);
        }
    }

    /** Light text on dark sheets, or the plain colours. */
    public void setNightMode(boolean night) {
        sheet.setColor(night ? Color.BLACK : Color.WHITE);
        label.setColor(night ? Color.LTGRAY : Color.DKGRAY);
        setBackgroundColor(night ? Color.DKGRAY : Color.LTGRAY);
        invalidate();
    }

    /** Sets the text PDFFind looks for. */
    public void PDFFindStart(String key, boolean matchCase, boolean wholeWord) {
        findKey = key;
        findMatchCase = matchCase;
        findWholeWord = wholeWord;
    }

    /**
     * Goes to the nearest page holding the text set by PDFFindStart: this page or a later one for
     * dir >= 0, this page or an earlier one for dir < 0. Returns that page's index, or -1.
     */
    public int PDFFind(int dir) {
        if (document == null || findKey == null) return -1;
        int step = dir < 0 ? -1 : 1;
        for (int i = current; i >= 0 && i < document.GetPageCount(); i += step) {
            Page p = document.GetPage(i);
            p.ObjsStart();
            Page.Finder finder = p.FindOpen(findKey, findMatchCase, findWholeWord);
            boolean found = finder != null && finder.GetCount() > 0;
            if (finder != null) finder.Close();
            p.Close();
            if (found) {
                PDFGotoPage(i);
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lifted anywhere in the view is acted on, as a page step; there is no
        // scrolling, flinging or pinching, all of which the SDK's view supports.
        if (event.getAction() == MotionEvent.ACTION_UP && document != null) {
            PDFGotoPage(event.getX() > getWidth() / 2f ? current + 1 : current - 1);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (document == null || document.GetPageCount() == 0) return;
        float margin = 8 * getResources().getDisplayMetrics().density;
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        // A4's proportions, 210 x 297.
        float pageWidth = Math.min(width, height * 210f / 297f) * scale;
        float pageHeight = pageWidth * 297f / 210f;
        float left = (getWidth() - pageWidth) / 2f;
        float top = (getHeight() - pageHeight) / 2f;
        page.set(left, top, left + pageWidth, top + pageHeight);
        canvas.drawRect(page, sheet);
        canvas.drawRect(page, border);
        canvas.drawText((current + 1) + " / " + document.GetPageCount(), page.centerX(), page.centerY(), label);
    }
}
