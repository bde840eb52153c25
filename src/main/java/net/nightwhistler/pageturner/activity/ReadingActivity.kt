/*
 * Shows one EPUB book in a BookView and handles its callbacks: taps and swipes turn pages, with
 * the direction reversed for right-to-left books, and a screen tap toggles the tool bar.
 * Highlights, bookmarks and notes go through the view model, whose highlight list is fed back to
 * the view. The reading place is loaded in onCreate from the library row keyed by the book's file
 * name and saved to it on every pause, with the session's times and percentages.
 */
package net.nightwhistler.pageturner.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.AddNoteOnHighlightDialog
import com.data.AnnotationState
import com.data.Bookmark
import com.data.Highlight
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.reader.R
import com.fennodor.superClasses.ActivityTheme
import com.mellerio.ReadingFragmentVMFactory
import com.mellerio.ReadingFragmentViewModel
import com.telleTor.HighlightColorKey
import com.telleTor.HighlightColorRepository
import com.zalratec.footnote.FootnoteDialog
import com.zalratec.menu.fragments.MenuParentFragment
import com.zalratec.search.ReaderSearchFragment
import com.zalratec.setting.SettingInterface
import com.zalratec.setting.SettingPageSheet
import fennodor.bookModule.ReadingDataHandler
import fennodor.bookModule.databases.BooksSQLiteHelper
import net.nightwhistler.pageturner.Configuration
import net.nightwhistler.pageturner.dto.SearchResult
import net.nightwhistler.pageturner.view.bookview.BookView
import net.nightwhistler.pageturner.view.bookview.BookViewListener
import nl.siegmann.epublib.domain.Book

/**
 * The EPUB reader. Opened by explicit intent: the book file as the data URI, with the extras
 * bookId, RTL, publisherTitle and isSample. Edge taps and swipes turn pages; the tool bar opens
 * the menu (bookmarks, highlights, contents), search and settings and adds a bookmark. A long
 * press highlights a word; a tap on a highlight opens its note. The place reached is kept in the
 * book's row of the library database.
 */
class ReadingActivity : ActivityTheme(), BookViewListener, SettingInterface, AddNoteOnHighlightDialog.NoteDialogCallback {

    lateinit var bookView: BookView
        private set

    /**
     * The bookId extra, or "" when it is missing; used for annotations and the server status.
     */
    var bookId: String = ""
        private set

    private var rtl = true
    private var fileName = ""
    /**
     * Session start time and percentage, taken in onResume and sent with the study state on pause.
     */
    private var readingSince = 0L
    private var percentAtStart = 0f
    /**
     * Null until cacheSearchResult is called; handed to every new search screen.
     */
    private var searchResults: List<SearchResult>? = null
    private lateinit var viewModel: ReadingFragmentViewModel
    private lateinit var pageInfo: TextView
    private lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reading)

        // The RTL extra defaults to true, so a book opened without it is laid out right to left.
        bookId = intent.getStringExtra("bookId") ?: ""
        rtl = intent.getBooleanExtra("RTL", true)
        // The file path is the intent's data path, else the raw data string; its last segment, or
        // the whole string when there is no slash, is the key for the library row.
        val path = intent.data?.path ?: intent.dataString ?: ""
        fileName = path.substring(path.lastIndexOf("/") + 1)

        bookView = findViewById(R.id.bookView)
        pageInfo = findViewById(R.id.reader_page_info)
        titleView = findViewById(R.id.reader_title)
        bookView.addListener(this)
        bookView.setRTL(rtl)
        bookView.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

        findViewById<View>(R.id.reader_menu_btn).setOnClickListener { openMenu() }
        findViewById<View>(R.id.reader_search_btn).setOnClickListener { openSearch("") }
        findViewById<View>(R.id.reader_setting_btn).setOnClickListener { openSettings() }
        findViewById<View>(R.id.reader_bookmark_btn).setOnClickListener { addBookmark() }

        viewModel = ViewModelProvider(this, ReadingFragmentVMFactory(application, bookId))
            .get(ReadingFragmentViewModel::class.java)
        // Each new highlight list replaces the view's highlights; the observer runs only while the
        // activity is at least started.
        viewModel.highlightList.observe(this, Observer { bookView.setHighlights(it) })
        // The cloud's highlights and bookmarks of the book join the local ones as it opens.
        viewModel.getAllHighlightFromCloud()

        // The saved section index and position come from the row saveReadingPosition writes,
        // looked up by the same file name.
        val holdBook = BooksSQLiteHelper(this).getBook(fileName)
        bookView.setPosition(holdBook.lastIndex, holdBook.readPosition.toInt())
        bookView.setFileName(path)
        bookView.restore()
    }

    override fun onResume() {
        super.onResume()
        // A reading session runs from here to onPause, from the place saved last.
        readingSince = StaticMethods.getCurrentTime()
        // The start percentage is re-read from the row on each resume, so it reflects the last
        // pause's save rather than the opening.
        percentAtStart = BooksSQLiteHelper(this).getBook(fileName).readPercentage.toFloat()
    }

    override fun onPause() {
        super.onPause()
        saveReadingPosition()
    }

    fun saveReadingPosition() {
        // Nothing is written while no book is loaded, so an early pause leaves the saved row
        // untouched.
        if (bookView.book == null) return
        val helper = BooksSQLiteHelper(this)
        helper.updateLastIndex(fileName, bookView.index)
        helper.updateLastPosition(fileName, bookView.progressPosition.toFloat())
        helper.updateLastPercentage(fileName, bookView.percentageRead.toInt())
        // The session joins the study states MainActivity sends on; the status and the place just
        // saved go to the server, so the next library sync keeps them.
        val readingData = ReadingDataHandler(this)
        // The isSample extra defaults to false; the session spans from readingSince to now and
        // from percentAtStart to the current percentage.
        readingData.setStudyState(bookId, intent.getBooleanExtra("isSample", false), percentAtStart,
            bookView.percentageRead.toFloat(), readingSince, StaticMethods.getCurrentTime())
        readingData.setBookStatus(bookId, true, false, false)
        readingData.setBookStatusToServer(bookId, true, false)
    }

    /** Keeps the last search's results, so the search screen shows them when opened again. */
    fun cacheSearchResult(result: List<SearchResult>) {
        searchResults = result
    }

    fun openMenu() {
        showFragment(MenuParentFragment.newInstance(bookView))
    }

    fun openSearch(phrase: String) {
        // The tool bar passes "", and the last cached results, possibly null, go along with the
        // phrase.
        showFragment(ReaderSearchFragment.newInstance(bookView, searchResults, phrase))
    }

    fun openSettings() {
        SettingPageSheet(rtl, bookView.configuration, this).show(supportFragmentManager, "setting")
    }

    fun addBookmark() {
        // The title is the contents entry whose href equals the current spine section's, or ""
        // when none matches or the spine is null.
        val title = bookView.tableOfContents.firstOrNull { it.href == bookView.spine?.currentHref }?.title ?: ""
        val bookmark = Bookmark(bookId, title, bookView.index, bookView.progressPosition)
        bookmark.date = Configuration.currentDateTime()
        viewModel.insertAnnotation(bookmark)
        showSuccessToast(R.string.bookmark_added)
    }

    private fun showFragment(fragment: Fragment) {
        // add rather than replace leaves anything already in the container in place, and
        // addToBackStack lets Back pop the fragment off again.
        supportFragmentManager.beginTransaction()
            .add(R.id.reader_fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun showPageInfo(page: Int, pageCount: Int, percentage: Int) {
        // The page, page count and percentage fill the format's placeholders in that order.
        pageInfo.text = String.format(getString(R.string.reader_page_info),
            PersianClass.farsiNumbers(page), PersianClass.farsiNumbers(pageCount), PersianClass.farsiNumbers(percentage))
    }

    private fun nextPage(): Boolean {
        bookView.pageDown()
        return true
    }

    private fun previousPage(): Boolean {
        bookView.pageUp()
        return true
    }

    // ---- BookViewListener ----

    override fun onCalculatePageNumbersComplete() {}

    override fun onStartCalculatePageNumbers() {}

    override fun progressUpdate(progress: Int, max: Int, percentage: Int) {
        showPageInfo(progress, max, percentage)
    }

    override fun onTapTopEdge(): Boolean = false

    override fun onTapBottomEdge(): Boolean = false

    // In a right-to-left book the next page lies to the left.
    override fun onTapRightEdge(): Boolean = if (rtl) previousPage() else nextPage()

    override fun onTapLeftEdge(): Boolean = if (rtl) nextPage() else previousPage()

    override fun onLongClick() {}

    /**
     * Swipes run opposite to taps: in a right-to-left book a swipe to the right calls nextPage, as
     * does a tap on the left edge.
     */
    override fun onSwipeRight(): Boolean = if (rtl) nextPage() else previousPage()

    override fun onSwipeUp(): Boolean = false

    override fun onSwipeDown(): Boolean = false

    override fun onSwipeLeft(): Boolean = if (rtl) previousPage() else nextPage()

    override fun onScreenTap(event: MotionEvent?): Boolean {
        val bar = findViewById<View>(R.id.reader_toolbar)
        // GONE rather than INVISIBLE, so the hidden bar gives its space back to the layout.
        bar.visibility = if (bar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        return true
    }

    override fun onRightEdgeSlide(x: Int): Boolean = false

    override fun onLeftEdgeSlide(x: Int): Boolean = false

    override fun errorOnBookOpening(error: String?) {
        // The error text is not shown; every failure gives the same message.
        showFailToast(R.string.error_opening_book)
    }

    override fun bookOpened(book: Book?) {
        titleView.text = book?.title ?: ""
    }

    override fun NavigatedSomewhere() {}

    override fun renderingText() {}

    override fun readingFile() {}

    override fun onWordLongPressed(start: Int, i: Int, selectedWord: CharSequence?) {
        // The word's section index and its start and i offsets place the highlight; it is stamped
        // New with the current time before it is stored.
        val highlight = Highlight(bookId, selectedWord?.toString(), bookView.index, start, i,
            ContextCompat.getColor(this, HighlightColorRepository.getDefaultColor()),
            HighlightColorRepository.fromColor(HighlightColorKey.PURPLE))
        highlight.state = AnnotationState.New
        highlight.date = Configuration.currentDateTime()
        viewModel.insertAnnotation(highlight)
    }

    override fun parseEntryStart(mediaType: Int) {}

    override fun parseEntryComplete(entry: String?) {}

    override fun onImageClicked(imageBitmap: Bitmap?) {}

    override fun onFootNoteClicked(text: String?) {
        // A null footnote text is shown as an empty string, padded by the padding_size15
        // dimension.
        FootnoteDialog(this).show(text ?: "", resources.getDimensionPixelSize(R.dimen.padding_size15))
    }

    override fun onBuySampleBookedClicked() {}

    override fun onHighLightClick(highlight: Highlight?) {
        // A null highlight is ignored; otherwise the note dialog is given this activity, which
        // implements its NoteDialogCallback.
        highlight ?: return
        AddNoteOnHighlightDialog(highlight, this).show(supportFragmentManager, "note")
    }

    // ---- AddNoteOnHighlightDialog.NoteDialogCallback ----

    override fun finalHighlight(highlight: Highlight) {
        viewModel.updateAnnotation(highlight)
    }

    // ---- SettingInterface ----

    override fun onChangedSetting() {
        bookView.applyConfiguration()
    }

    override fun onCloseSheet() {}
}
