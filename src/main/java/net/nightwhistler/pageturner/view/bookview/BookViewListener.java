/*
 * Callbacks a book view sends to its host. They cover progress of page-number calculation, file
 * reading and text rendering, and opening success or error. They also cover taps, swipes, edge
 * slides and long clicks, plus clicks on words, images, footnotes, highlights and a
 * sample-purchase prompt. The interface holds no state, and each event arrives as a single method
 * call.
 */
package net.nightwhistler.pageturner.view.bookview;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.data.Highlight;

import nl.siegmann.epublib.domain.Book;

public interface BookViewListener {

    public void onCalculatePageNumbersComplete();
    public void onStartCalculatePageNumbers();
    public void progressUpdate(int progress, int max, int percentage);

	public boolean onTapTopEdge();
    public boolean onTapBottomEdge();
	public boolean onTapRightEdge();
	public boolean onTapLeftEdge();
    public void onLongClick();

	public boolean onSwipeRight();
	public boolean onSwipeUp();
    public boolean onSwipeDown();
	public boolean onSwipeLeft();

    public boolean onScreenTap(MotionEvent event);

    public boolean onRightEdgeSlide(int x);
    public boolean onLeftEdgeSlide(int x);

    public void errorOnBookOpening(String error);

	public void bookOpened( Book book );

    void NavigatedSomewhere();

    public void renderingText();
    public void readingFile();

    void onWordLongPressed(int start, int i, CharSequence selectedWord);

    void parseEntryStart(int mediaType);

    void parseEntryComplete(String entry);

    void onImageClicked(Bitmap imageBitmap);

    void onFootNoteClicked(String text);

    void onBuySampleBookedClicked();

    void onHighLightClick(Highlight highlight);

}
