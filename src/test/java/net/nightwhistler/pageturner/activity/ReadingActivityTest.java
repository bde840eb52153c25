/*
 * Builds a small two-chapter EPUB in the cache directory, records it as book 1 in the books table,
 * and opens it in ReadingActivity with the extras the store's reader intent carries. It checks
 * BookView's table of contents and section text, pages down, and relies on getProgressPosition
 * being a character offset into the section text. Destroying the activity must store a study
 * session and mark the book as reading, and reopening must return to the same page. Finally a
 * highlight is attached, and paging runs on into the second chapter.
 */
package net.nightwhistler.pageturner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.data.Highlight;
import com.fennodor.reader.R;

import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.model.HoldBook;
import fennodor.bookModule.model.StudyState;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.nightwhistler.pageturner.view.bookview.BookView;
import net.nightwhistler.pageturner.view.bookview.HighlightSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 14: a plain sample EPUB opens in the reader, is cut into pages, keeps its place and shows highlights. */
@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {

    /**
     * Each entry is written as UTF-8 text and closed before the next one is opened.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes("UTF-8"));
        zip.closeEntry();
    }

    /**
     * Sixty numbered paragraphs make chapter one long enough for several pages at the test screen
     * size; chapter two holds only a heading and one paragraph.
     */
    private static File sampleBook(File dir) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            body.append("<p>Paragraph ").append(i).append(" of the sample, a line of plain words to fill the page.</p>\n");
        }
        File file = new File(dir, "sample-1.epub");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
        // EPUB expects the mimetype entry to come first in the archive.
        put(zip, "mimetype", "application/epub+zip");
        // container.xml points to content.opf, whose spine orders ch1 before ch2 and whose ncx
        // supplies the two chapter titles the table of contents returns.
        put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile full-path=\"content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
        put(zip, "content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">\n"
                + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>Sample Book</dc:title><dc:identifier id=\"id\">sample-1</dc:identifier><dc:language>en</dc:language></metadata>\n"
                + "<manifest><item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/><item id=\"css\" href=\"style.css\" media-type=\"text/css\"/>"
                + "<item id=\"c1\" href=\"ch1.xhtml\" media-type=\"application/xhtml+xml\"/><item id=\"c2\" href=\"ch2.xhtml\" media-type=\"application/xhtml+xml\"/></manifest>\n"
                + "<spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine>\n</package>");
        put(zip, "toc.ncx", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><head/><docTitle><text>Sample Book</text></docTitle><navMap>"
                + "<navPoint id=\"n1\" playOrder=\"1\"><navLabel><text>Chapter One</text></navLabel><content src=\"ch1.xhtml\"/></navPoint>"
                + "<navPoint id=\"n2\" playOrder=\"2\"><navLabel><text>Chapter Two</text></navLabel><content src=\"ch2.xhtml\"/></navPoint></navMap></ncx>");
        put(zip, "style.css", "h1 { text-align: center; }\n.note { font-style: italic; }\n");
        put(zip, "ch1.xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>One</title><link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"/></head>\n<body>\n<h1 id=\"one\">Chapter One</h1>\n"
                + body + "</body></html>");
        put(zip, "ch2.xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>Two</title></head>\n<body>\n<h1>Chapter Two</h1>\n<p class=\"note\">The end of the sample.</p>\n</body></html>");
        // Closing the zip writes its central directory; without it the file cannot be read as an
        // archive.
        zip.close();
        return file;
    }

    private static ActivityController<ReadingActivity> open(Application app, File book) {
        // The intent ContentUsingRepository.getEpubReaderIntent builds for a book.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName(app.getPackageName(), "net.nightwhistler.pageturner.activity.ReadingActivity"));
        intent.putExtra("RTL", false);
        intent.putExtra("bookId", "1");
        intent.putExtra("publisherTitle", "Sample Publisher");
        intent.putExtra("isSample", true);
        intent.setData(Uri.parse(book.getAbsolutePath()));
        ActivityController<ReadingActivity> controller = Robolectric.buildActivity(ReadingActivity.class, intent).setup();
        // Idling lets loading work posted to the main thread finish before the caller reads the
        // book view.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void sampleBookOpensPagesKeepsItsPlaceAndShowsHighlights() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File book = sampleBook(app.getCacheDir());
        HoldBook holdBook = new HoldBook();
        holdBook.bookId = "1";
        holdBook.path = book.getAbsolutePath();
        // Book 1 is added first so the reading status checked after the activity closes has a row
        // to update.
        new BooksSQLiteHelper(app).addBook(holdBook, 1);

        ActivityController<ReadingActivity> controller = open(app, book);
        BookView bookView = controller.get().getBookView();
        assertNotNull(bookView.getBook());
        assertEquals(2, bookView.getTableOfContents().size());
        assertEquals("Chapter One", bookView.getTableOfContents().get(0).getTitle());
        String text = bookView.getSectionText().toString();
        // The section text starts with the h1 title and puts each block on its own line.
        assertTrue(text, text.startsWith("Chapter One\nParagraph 1 of the sample"));
        assertTrue(text.contains("Paragraph 60 of the sample"));
        // More than one page shows that the 60 paragraphs were split, and the shown page starts at
        // the heading.
        assertTrue("pages: " + bookView.getPageCount(), bookView.getPageCount() > 1);
        assertTrue(bookView.getInnerView().getText().toString().startsWith("Chapter One"));

        bookView.pageDown();
        bookView.pageDown();
        // Pages count from 0, so two page-downs reach page 2.
        assertEquals(2, bookView.getCurrentPage());
        int position = bookView.getProgressPosition();
        assertTrue(position > 0);
        String page = bookView.getInnerView().getText().toString();
        // The progress position is the offset of the shown page's first character within the
        // section text, so the page text equals the substring starting there.
        assertEquals(text.substring(position, position + page.length()), page);

        // Reopened, the reader comes back to the same page; the session left is kept as read.
        controller.pause().stop().destroy();
        // The session written when the activity is destroyed carries the id 1|0 rather than the
        // bare book id.
        assertEquals("1|0", StudyState.getBookStudyStates(app).get(0).getBookId());
        assertTrue(new BooksSQLiteHelper(app).isReadingBook("1"));
        BookView reopened = open(app, book).get().getBookView();
        assertEquals(2, reopened.getCurrentPage());
        // Reopening restores both the page number and the exact character position.
        assertEquals(position, reopened.getProgressPosition());

        // A highlight of the shown section is drawn on its text.
        Highlight highlight = new Highlight("1", "Paragraph", 0, position, position + 9, 0xFFAA66CC, "PURPLE");
        reopened.setHighlights(Collections.singletonList(highlight));
        HighlightSpan[] spans = ((android.text.Spanned) reopened.getInnerView().getText()).getSpans(0, 9, HighlightSpan.class);
        assertEquals(1, spans.length);
        assertEquals(highlight, spans[0].getHighLight());

        // The last page of chapter one leads to chapter two.
        while (reopened.getIndex() == 0) {
            reopened.pageDown();
        }
        assertEquals("Chapter Two\nThe end of the sample.", reopened.getSectionText().toString());
        // The page-info string is only required to be non-empty in the reader's resources.
        assertTrue(reopened.getContext().getString(R.string.reader_page_info).length() > 0);
    }
}
