/*
 * Opens an EPUB through Booker on restore(), flattens its table of contents and loads the section
 * at the stored index. loadSection renders one spine resource to mutable styled text, adds
 * highlight spans and resolves a pending anchor. paginate then measures that text with a
 * StaticLayout into page start offsets, and showPage puts one page's slice into the inner
 * TextView. storedIndex and storedPosition carry the target position while the book is unopened or
 * the view unmeasured, and each shown page updates storedPosition. Touch gestures are turned into
 * offsets in the section for links, highlights and word selection; everything else goes to the
 * listeners.
 */
package net.nightwhistler.pageturner.view.bookview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.data.Highlight;
import com.fennodor.reader.HTagHandler;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.pageturner.Configuration;
import net.nightwhistler.pageturner.dto.SearchResult;
import net.nightwhistler.pageturner.dto.TocEntry;
import net.nightwhistler.pageturner.epub.PageTurnerSpine;
import net.nightwhistler.pageturner.view.FastBitmapDrawable;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.TOCReference;

import org.htmlcleaner.TagNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows an EPUB one page at a time: Booker turns the current spine section into styled text,
 * which is cut into pages that fit the view. Taps on the edges, swipes, links, long presses
 * and highlights are reported to the BookViewListeners.
 */
public class BookView extends FrameLayout implements LinkTagHandler.LinkCallBack {

    private final TextView childView;
    private final Booker booker = new Booker();
    private final Configuration configuration;
    private final List<BookViewListener> listeners = new ArrayList<BookViewListener>();
    /**
     * Start offset of each page in text, ascending and beginning with 0 after paginate. The last
     * page runs to the end of the text.
     */
    private final List<Integer> pageOffsets = new ArrayList<Integer>();
    private final GestureDetector gestureDetector;

    private String fileName;
    private Book book;
    private PageTurnerSpine spine;
    private List<TocEntry> tableOfContents = new ArrayList<TocEntry>();
    private List<Highlight> highlights = new ArrayList<Highlight>();
    private boolean rtl;

    /**
     * The shown section's text, kept as a SpannableStringBuilder so highlight spans can be added
     * and removed. It is null until a section loads.
     */
    private Spannable text;
    private int currentPage;
    /**
     * Used as the section index only until the spine exists.
     */
    private int storedIndex;
    /**
     * The offset paginate opens at. After each showPage it is the start of the page shown.
     */
    private int storedPosition;
    /**
     * An anchor waiting for its section to be rendered. loadSection turns it into storedPosition.
     */
    private String storedAnchor;

    public BookView(Context context) {
        this(context, null);
    }

    public BookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configuration = new Configuration(context);
        childView = new TextView(context);
        childView.setGravity(Gravity.TOP);
        // 16 dp converted to pixels for this screen's density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        childView.setPadding(padding, padding, padding, padding);
        addView(childView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        HtmlSpanner spanner = new HtmlSpanner();
        for (int i = 1; i <= 6; i++) {
            // Headings h1 to h6 each get their own HTagHandler instance.
            spanner.registerHandler("h" + i, new HTagHandler(1f, 1f));
        }
        booker.setHtmlSpanner(spanner);
        booker.setFontResolver(new EpubFontResolver(booker, context));
        booker.registerTagNodeHandler("img", new ImageTagHandler());
        // "image" covers the SVG image element as well as the HTML img tag.
        booker.registerTagNodeHandler("image", new ImageTagHandler());
        booker.setLinkCallBack(this);

        gestureDetector = new GestureDetector(context, new GestureListener());
        // Runs last so that the child view exists. paginate returns at once here because text is
        // still null.
        applyConfiguration();
    }

    public void addListener(BookViewListener listener) {
        listeners.add(listener);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setRTL(boolean rtl) {
        this.rtl = rtl;
        applyConfiguration();
    }

    public Booker getBooker() {
        return booker;
    }

    public Book getBook() {
        return book;
    }

    public PageTurnerSpine getSpine() {
        return spine;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public List<TocEntry> getTableOfContents() {
        return tableOfContents;
    }

    public TextView getInnerView() {
        return childView;
    }

    /** Spine index of the section shown. */
    public int getIndex() {
        // Before restore() builds the spine, this reports the index given to setPosition.
        return spine == null ? storedIndex : spine.getPosition();
    }

    /** Offset, in the section's text, of the first character on the page shown. */
    public int getProgressPosition() {
        if (text == null || pageOffsets.isEmpty()) {
            // Before any pages exist, the stored position is reported.
            return storedPosition;
        }
        return pageOffsets.get(currentPage);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageOffsets.size();
    }

    /** Where the next restore opens the book. */
    public void setPosition(int index, int position) {
        this.storedIndex = index;
        this.storedPosition = position;
    }

    /**
     * Opens the book file and shows the stored position. Errors go to errorOnBookOpening.
     */
    public void restore() {
        for (BookViewListener l : listeners) {
            l.readingFile();
        }
        try {
            book = booker.initBook(fileName, getContext());
        } catch (IOException | RuntimeException e) {
            for (BookViewListener l : listeners) {
                l.errorOnBookOpening(e.getMessage());
            }
            return;
        }
        spine = new PageTurnerSpine(book);
        tableOfContents = new ArrayList<TocEntry>();
        if (book.getTableOfContents() != null) {
            addTocEntries(book.getTableOfContents().getTocReferences(), false);
        }
        String title = book.getTitle();
        configuration.setLastReadTitle(title == null ? "" : title);
        for (BookViewListener l : listeners) {
            l.bookOpened(book);
        }
        // An out-of-range stored index falls back to the first section. For example, index 12 in a
        // 10-section spine opens section 0.
        loadSection(storedIndex < 0 || storedIndex >= spine.size() ? 0 : storedIndex);
    }

    /**
     * Flattens the tree depth-first with each entry before its children. Every entry below the top
     * level is marked childLevel. References without a resource are dropped, but their children
     * are still visited.
     */
    private void addTocEntries(List<TOCReference> refs, boolean childLevel) {
        if (refs == null) {
            return;
        }
        for (TOCReference ref : refs) {
            if (ref.getResource() != null) {
                String anchor = ref.getFragmentId() == null ? "" : ref.getFragmentId();
                tableOfContents.add(new TocEntry(ref.getTitle() == null ? "" : ref.getTitle(),
                        ref.getResource().getHref(), anchor, childLevel));
            }
            addTocEntries(ref.getChildren(), true);
        }
    }

    private void loadSection(int index) {
        // If the index is rejected, the previous text and pages stay as they were.
        if (spine == null || !spine.navigateByIndex(index)) {
            return;
        }
        Resource resource = spine.getCurrentResource();
        for (BookViewListener l : listeners) {
            l.renderingText();
        }
        try {
            Spannable result = booker.getText(resource, null);
            text = new SpannableStringBuilder(result);
        } catch (IOException e) {
            // A read failure shows the error message as the section text.
            text = new SpannableStringBuilder(e.getMessage() == null ? "" : e.getMessage());
        }
        // Runs after navigateByIndex, because applyHighlights filters highlights by the spine
        // position.
        applyHighlights();
        for (BookViewListener l : listeners) {
            l.parseEntryComplete(resource.getHref());
        }
        if (storedAnchor != null) {
            // The anchor is looked up after getText has rendered the section. An anchor not found
            // opens the section at its start.
            Integer pos = booker.getAnchorPosition(resource.getHref(), storedAnchor);
            storedPosition = pos == null ? 0 : pos;
            storedAnchor = null;
        }
        paginate();
    }

    /** Lays the section out in pages of the view's size and shows the page holding storedPosition. */
    private void paginate() {
        if (text == null) {
            return;
        }
        // The text area is the view's size less the inner TextView's padding.
        int width = getWidth() - childView.getPaddingLeft() - childView.getPaddingRight();
        int height = getHeight() - childView.getPaddingTop() - childView.getPaddingBottom();
        if (width <= 0 || height <= 0) {
            // Laid out later, in onSizeChanged.
            return;
        }
        for (BookViewListener l : listeners) {
            l.onStartCalculatePageNumbers();
        }
        pageOffsets.clear();
        pageOffsets.add(0);
        StaticLayout layout = new StaticLayout(text, childView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                childView.getLineSpacingMultiplier(), childView.getLineSpacingExtra(), false);
        int pageTop = 0;
        for (int line = 0; line < layout.getLineCount(); line++) {
            int start = layout.getLineStart(line);
            if (layout.getLineBottom(line) - pageTop > height && start > pageOffsets.get(pageOffsets.size() - 1)) {
                pageOffsets.add(start);
                pageTop = layout.getLineTop(line);
            }
        }
        // The page shown is the last one starting at or before storedPosition. With offsets [0,
        // 900, 1800], position 1000 picks page 1, and Integer.MAX_VALUE picks the last page.
        currentPage = 0;
        for (int i = 0; i < pageOffsets.size(); i++) {
            if (pageOffsets.get(i) <= storedPosition) {
                currentPage = i;
            }
        }
        showPage();
        for (BookViewListener l : listeners) {
            l.onCalculatePageNumbersComplete();
        }
    }

    private void showPage() {
        int start = pageOffsets.get(currentPage);
        int end = currentPage + 1 < pageOffsets.size() ? pageOffsets.get(currentPage + 1) : text.length();
        childView.setText(text.subSequence(start, end));
        // Snapping to the page start keeps the reader near the same text when a resize or setting
        // change paginates again.
        storedPosition = start;
        for (BookViewListener l : listeners) {
            // Page numbers are 1-based for listeners.
            l.progressUpdate(currentPage + 1, pageOffsets.size(), (int) getPercentageFor(getIndex(), start));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first real size runs the pagination that paginate skipped before layout.
        if (w > 0 && h > 0) {
            paginate();
        }
    }

    public void pageDown() {
        if (text == null || pageOffsets.isEmpty()) {
            return;
        }
        if (currentPage + 1 < pageOffsets.size()) {
            currentPage++;
            showPage();
        } else if (spine.getPosition() + 1 < spine.size()) {
            storedPosition = 0;
            loadSection(spine.getPosition() + 1);
        }
    }

    public void pageUp() {
        if (text == null || pageOffsets.isEmpty()) {
            return;
        }
        if (currentPage > 0) {
            currentPage--;
            showPage();
        } else if (spine.getPosition() > 0) {
            // The last page of the previous section.
            storedPosition = Integer.MAX_VALUE;
            // Integer.MAX_VALUE makes paginate pick the last page of that section.
            loadSection(spine.getPosition() - 1);
        }
    }

    public void navigateTo(int index, int position) {
        // Set first so that both paginate and loadSection open at it. Without a spine, both values
        // wait for restore().
        storedPosition = position;
        if (spine == null) {
            storedIndex = index;
            return;
        }
        // Within the shown section only the pages are recomputed; the text is not rendered again.
        if (index == spine.getPosition() && text != null) {
            paginate();
        } else {
            loadSection(index);
        }
        for (BookViewListener l : listeners) {
            l.NavigatedSomewhere();
        }
    }

    /**
     * Goes to a section by its href, optionally with "#anchor". Returns quietly for hrefs that are
     * not in the book.
     */
    public void navigateTo(String href, boolean fromToc) {
        if (spine == null || href == null) {
            return;
        }
        String path = href;
        String anchor = null;
        // The split is at the first '#': "ch2.xhtml#n3" gives path "ch2.xhtml" and anchor "n3",
        // and "#n3" keeps the current section.
        int hash = href.indexOf('#');
        if (hash >= 0) {
            path = href.substring(0, hash);
            anchor = href.substring(hash + 1);
        }
        int index = path.length() == 0 ? spine.getPosition() : indexOfHref(path);
        if (index < 0) {
            return;
        }
        if (anchor != null && anchor.length() > 0) {
            // An anchor unknown for another section is kept in storedAnchor and resolved once
            // loadSection has rendered that section. An anchor unknown for the current section
            // opens it at 0.
            Integer pos = booker.getAnchorPosition(spine.getResourceForIndex(index).getHref(), anchor);
            if (pos == null && index != spine.getPosition()) {
                storedAnchor = anchor;
                navigateTo(index, 0);
                return;
            }
            navigateTo(index, pos == null ? 0 : pos);
        } else {
            navigateTo(index, 0);
        }
    }

    public void navigateBySearchResult(SearchResult searchResult) {
        navigateTo(searchResult.getIndex(), searchResult.getStart());
    }

    private int indexOfHref(String path) {
        // "../" is removed so that relative links match. "../text/ch2.xhtml" matches
        // "OEBPS/text/ch2.xhtml" by suffix. The first matching section wins.
        String name = path.replace("../", "");
        for (int i = 0; i < spine.size(); i++) {
            String href = spine.getResourceForIndex(i).getHref();
            if (href.equals(path) || href.endsWith("/" + name) || href.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** How far into the book (0..100) an offset in a section is, counting sections as equal parts. */
    public double getPercentageFor(int index, int offset) {
        if (spine == null || spine.size() == 0) {
            return 0;
        }
        double fraction = 0;
        if (index == spine.getPosition() && text != null && text.length() > 0) {
            // Only the shown section has a known length; any other section counts from its start.
            // Example: 10 sections, index 3, offset 500 of 2000 gives (3 + 0.25) * 100 / 10 =
            // 32.5.
            fraction = Math.min(1.0, (double) offset / text.length());
        }
        return (index + fraction) * 100.0 / spine.size();
    }

    public double getPercentageRead() {
        return getPercentageFor(getIndex(), getProgressPosition());
    }

    /** The highlights of the book; those in the shown section are drawn on it. */
    public void setHighlights(List<Highlight> highlights) {
        // The list is copied, and null becomes an empty list.
        this.highlights = highlights == null ? new ArrayList<Highlight>() : new ArrayList<Highlight>(highlights);
        if (text != null) {
            applyHighlights();
            if (!pageOffsets.isEmpty()) {
                // showPage sets the page text again so the new spans are shown.
                showPage();
            }
        }
    }

    private void applyHighlights() {
        // Old highlight spans are removed first, so repeated calls do not stack them.
        for (HighlightSpan span : text.getSpans(0, text.length(), HighlightSpan.class)) {
            text.removeSpan(span);
        }
        int index = spine.getPosition();
        for (Highlight h : highlights) {
            // Highlights of other sections, or with a missing field, are skipped.
            if (h.getIndex() == null || h.getIndex() != index || h.getStart() == null || h.getEnd() == null || h.getColor() == null) {
                continue;
            }
            // The range is clamped to the text. For example, 50..500 on 300 characters becomes
            // 50..300, and an empty range is skipped.
            int start = Math.max(0, Math.min(h.getStart(), text.length()));
            int end = Math.max(start, Math.min(h.getEnd(), text.length()));
            if (end > start) {
                text.setSpan(new HighlightSpan(h), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** The text of the shown section. */
    public CharSequence getSectionText() {
        return text;
    }

    /** Applies text size, line spacing, colours and font of the configuration and lays out again. */
    public void applyConfiguration() {
        childView.setTextSize(TypedValue.COMPLEX_UNIT_SP, configuration.getTextSize());
        // The spacing setting is divided by 18 and used as a multiplier of at least 1. For
        // example, 27 gives 1.5 and 12 gives 1.0.
        childView.setLineSpacing(0, Math.max(1f, configuration.getLineSpacing() / 18f));
        switch (configuration.getColourProfile()) {
            case NIGHT:
                setBackgroundColor(Color.BLACK);
                childView.setTextColor(Color.LTGRAY);
                break;
            case SEPIA:
                setBackgroundColor(Color.rgb(0xF4, 0xEC, 0xD8));
                childView.setTextColor(Color.rgb(0x5B, 0x46, 0x36));
                break;
            case GRAY:
                setBackgroundColor(Color.DKGRAY);
                childView.setTextColor(Color.WHITE);
                break;
            default:
                setBackgroundColor(Color.WHITE);
                childView.setTextColor(Color.BLACK);
        }
        try {
            // If the font cannot be loaded, the current typeface stays.
            childView.setTypeface(configuration.getDefaultFontFamily(rtl).getDefaultTypeface());
        } catch (RuntimeException e) {
            // The system font stays.
        }
        // Size and spacing change the page breaks, so pages are recomputed.
        paginate();
    }

    @Override
    public void linkClicked(String href) {
        // Web and mail links are ignored here.
        if (href.startsWith("http://") || href.startsWith("https://") || href.startsWith("mailto:")) {
            return;
        }
        int hash = href.indexOf('#');
        String path = hash >= 0 ? href.substring(0, hash) : href;
        // A link to an anchor in the shown section counts as a footnote. The text from the anchor
        // to the next line break goes to onFootNoteClicked instead of moving the page.
        if (hash >= 0 && spine != null && (path.length() == 0 || indexOfHref(path) == spine.getPosition())) {
            // A link within the section is a footnote: show its text in place.
            Integer pos = booker.getAnchorPosition(spine.getCurrentHref(), href.substring(hash + 1));
            if (pos != null && text != null && pos < text.length()) {
                int end = text.toString().indexOf('\n', pos);
                String note = text.subSequence(pos, end < 0 ? text.length() : end).toString().trim();
                for (BookViewListener l : listeners) {
                    l.onFootNoteClicked(note);
                }
                return;
            }
        }
        // Any other link, or an in-section anchor that is not found, navigates.
        navigateTo(href, false);
    }

    /** Offset in the section's text of the point (x, y) of this view, or -1. */
    private int offsetAt(float x, float y) {
        Layout layout = childView.getLayout();
        if (layout == null || pageOffsets.isEmpty()) {
            return -1;
        }
        // Touch coordinates are shifted by the TextView's total padding. The offset found lies
        // within the page slice, so the page start is added to give a section offset.
        int line = layout.getLineForVertical((int) y - childView.getTotalPaddingTop());
        int offset = layout.getOffsetForHorizontal(line, x - childView.getTotalPaddingLeft());
        return pageOffsets.get(currentPage) + offset;
    }

    /** Reports the word at offset as long-pressed; returns false if there is none. */
    public boolean selectWordAt(int offset) {
        // A word is the longest run of letters and digits around offset. Punctuation or whitespace
        // at offset gives false.
        if (text == null || offset < 0 || offset >= text.length() || !Character.isLetterOrDigit(text.charAt(offset))) {
            return false;
        }
        int start = offset;
        int end = offset;
        while (start > 0 && Character.isLetterOrDigit(text.charAt(start - 1))) start--;
        while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) end++;
        for (BookViewListener l : listeners) {
            l.onWordLongPressed(start, end, text.subSequence(start, end));
        }
        return true;
    }

    /** Handles a tap at offset on a link or highlight; returns false if there is none. */
    public boolean tapAt(int offset) {
        if (text == null || offset < 0 || offset >= text.length()) {
            return false;
        }
        // Links take precedence over highlights, and only the first span found is used.
        ClickableSpan[] links = text.getSpans(offset, offset + 1, ClickableSpan.class);
        if (links.length > 0) {
            // For spans from LinkTagHandler this calls linkClicked.
            links[0].onClick(this);
            return true;
        }
        HighlightSpan[] spans = text.getSpans(offset, offset + 1, HighlightSpan.class);
        if (spans.length > 0) {
            for (BookViewListener l : listeners) {
                l.onHighLightClick(spans[0].getHighLight());
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down lets the detector go on to report taps, long presses and
            // flings.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // An offset of -1, meaning no layout yet, makes tapAt return false.
            if (tapAt(offsetAt(e.getX(), e.getY()))) {
                return true;
            }
            int width = getWidth();
            boolean handled = false;
            for (BookViewListener l : listeners) {
                // The view is split into thirds: with width 900, x below 300 is the left edge and
                // x above 600 is the right edge. Every listener is asked, and the tap counts as
                // handled if any returns true.
                if (e.getX() < width / 3f) {
                    handled |= l.onTapLeftEdge();
                } else if (e.getX() > width * 2 / 3f) {
                    handled |= l.onTapRightEdge();
                } else {
                    handled |= l.onScreenTap(e);
                }
            }
            return handled;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press that hits no word reports a plain long click.
            if (!selectWordAt(offsetAt(e.getX(), e.getY()))) {
                for (BookViewListener l : listeners) {
                    l.onLongClick();
                }
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Without the first event no direction can be measured.
            if (e1 == null) {
                return false;
            }
            float dx = e2.getX() - e1.getX();
            float dy = e2.getY() - e1.getY();
            boolean handled = false;
            for (BookViewListener l : listeners) {
                // The larger movement decides the axis: dx 200 with dy -50 is a swipe right.
                if (Math.abs(dx) > Math.abs(dy)) {
                    handled |= dx > 0 ? l.onSwipeRight() : l.onSwipeLeft();
                } else {
                    handled |= dy > 0 ? l.onSwipeDown() : l.onSwipeUp();
                }
            }
            return handled;
        }
    }

    /**
     * An img-tag: the book's picture, scaled to fit the page, in place of the tag.
     */
    private class ImageTagHandler extends TagNodeHandler {

        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
            String src = node.getAttributeByName("src");
            if (src == null) {
                // xlink:href is the source attribute of the SVG image element.
                src = node.getAttributeByName("xlink:href");
            }
            if (src == null || book == null) {
                return;
            }
            // Images are matched by file name only. The first resource whose href ends with it is
            // decoded and cached under that name.
            String name = src.substring(src.lastIndexOf('/') + 1);
            FastBitmapDrawable drawable = booker.getCachedImage(name);
            if (drawable == null) {
                for (Resource resource : book.getResources().getAll()) {
                    if (!resource.getHref().endsWith(name)) {
                        continue;
                    }
                    try {
                        byte[] data = resource.getData();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bitmap != null) {
                            drawable = new FastBitmapDrawable(bitmap);
                            booker.imageCache.put(name, drawable);
                        }
                    } catch (IOException | RuntimeException e) {
                        // A resource that cannot be decoded leaves the tag without an image.
                        e.printStackTrace();
                    }
                    break;
                }
            }
            if (drawable == null) {
                return;
            }
            int maxWidth = Math.max(1, getWidth() - childView.getPaddingLeft() - childView.getPaddingRight());
            int maxHeight = Math.max(1, getHeight() - childView.getPaddingTop() - childView.getPaddingBottom());
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            // Images are scaled down to fit the text area, never up. Example: 2000x1000 into
            // 1000x1500 gives scale 0.5, so 1000x500. Before the view has a width, images keep
            // their own size.
            float scale = getWidth() > 0 ? Math.min(1f, Math.min((float) maxWidth / w, (float) maxHeight / h)) : 1f;
            drawable.setBounds(0, 0, (int) (w * scale), (int) (h * scale));
            // One object replacement character is the placeholder the ImageSpan draws over, so an
            // image takes exactly one offset.
            builder.append("\uFFFC");
            spanStack.pushSpan(new ImageSpan(drawable), builder.length() - 1, builder.length());
        }
    }
}
