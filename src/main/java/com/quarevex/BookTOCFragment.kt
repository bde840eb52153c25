/*
 * Shows a book's header (title, author, cover, format badge, page count or duration, rating) above
 * its table of contents. onCreateViewBase fills the header and then asks BookTOCViewModel for the
 * contents. The observer registered in configViewModel takes the JSON reply and either lists
 * output.toc through a TocListAdapter or shows the not-found container. The book is set only by
 * newInstance, and several methods dereference it with !!, so a fragment created any other way
 * fails once its views are built. The observer uses lateinit views that initViews assigns, so a
 * reply must not arrive before initViews has run.
 */
package com.quarevex

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.adapter.TocListAdapter
import com.briteTec.phonemidea.AudioPlayerUtility
import com.torveNex.CoverView
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.interfaces.VMResource
import com.fennodor.interfaces.VMStatus
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.model.TocModel
import com.melleRio.BookTOCViewModel

import fennodor.bookModule.helper.ContentCoverHelper
import fennodor.bookModule.model.HoldBook

import org.json.JSONObject

class BookTOCFragment : BaseFragment() {


    /**
     * Stays null unless newInstance set it; loadTableOfContents then does nothing, but initViews
     * throws on its !! dereferences.
     */
    private var book: HoldBook? = null
    private var viewModel: BookTOCViewModel? = null
    private lateinit var listView: ListView
    lateinit var notFindInfo: TextView
    lateinit var notFindInfoContainer: LinearLayout
    lateinit var layoutHeader: CardView

    companion object {
        fun newInstance(book: HoldBook): BookTOCFragment {
            val fragment = BookTOCFragment()
            fragment.book = book
            return fragment
        }
    }

    override fun getScreenNameForAnalytics(): String = AnalyticEventName.BookTocOpen.name


    override fun getFragmentLayout(): Int = R.layout.table_of_content_layout


    override fun configViewModel() {
        viewModel = ViewModelProvider(this).get(BookTOCViewModel::class.java)
        // The observer is bound to the view lifecycle. Any status other than SUCCESS shows the
        // not-found message and hides the header, while a SUCCESS carrying null data changes
        // nothing on screen.
        viewModel?.callback?.observe(viewLifecycleOwner, object : Observer<VMResource<JSONObject?>> {
            override fun onChanged(resource: VMResource<JSONObject?>) {
                if (resource.status == VMStatus.SUCCESS) {
                    resource.data?.let{
                        showTableOfContents(it)
                    }
                }
                else {
                    notFindInfoContainer.visibility = View.VISIBLE
                    layoutHeader.visibility = View.GONE
                }
            }
        })
    }

    /**
     * When the book is null no request is made, so the observer never fires and the list stays as
     * the layout defines it.
     */
    private fun loadTableOfContents() {
        book?.let {
            viewModel?.getTableOfContents(it)
        }
    }

    private fun showTableOfContents(response: JSONObject) {
        val data = ArrayList<TocModel>()
        // Missing "output" or "toc" keys make getJSONObject/getJSONArray throw JSONException,
        // which nothing here catches.
        val toc = response.getJSONObject("output").getJSONArray("toc")
        for (i in 0 until toc.length()) {
            val item = toc.getJSONObject(i)
            val label = item.getString("label")

            // Only audio and video items show a duration next to the label
            var duration = ""
            // The "duration" string must parse as a Long, or toLong throws NumberFormatException.
            // It is formatted by getAudioDuration, converted by farsiNumbers and wrapped as " (…)
            // " after the label.
            if (book!!.isAudioFormat || book!!.isVideo) {
                duration = "" +
                    " (${PersianClass.farsiNumbers(AudioPlayerUtility.getAudioDuration(item.getString("duration").toLong()))}) "
            }

            val t = TocModel(label, duration)
            data.add(t)
        }

        // An empty toc array is handled like a failed request, except that the list view is hidden
        // as well.
        if (data.size == 0) {
            notFindInfoContainer.visibility = View.VISIBLE
            layoutHeader.visibility = View.GONE
            listView.visibility = View.GONE
        } else {
            listView.visibility = View.VISIBLE
            layoutHeader.visibility = View.VISIBLE
            notFindInfoContainer.visibility = View.GONE
            // The book's RTL flag is passed on so the adapter can lay out rows in the book's
            // direction.
            val adapter = TocListAdapter(context, data, book!!.RTL)
            listView.adapter = adapter
        }
    }

    private fun initViews(view: View) {
        val rateBar: RatingBar = view.findViewById(R.id.rateBar)
        listView = view.findViewById(R.id.listOfToc)
        layoutHeader = view.findViewById(R.id.layoutHeader)

        val bookTitle = view.findViewById<TextView>(R.id.bookName)
        val bookAuthor = view.findViewById<TextView>(R.id.bookAuthor)
        bookTitle.text = book!!.bookName
        bookAuthor.text = book!!.author
        bookTitle.typeface = FontHelper.getMainBoldFont(context)
        bookAuthor.typeface= FontHelper.mainFont(context)

        val coverView: CoverView = view.findViewById(R.id.coverView)
        coverView.initLibrary(
            CoverView.CoverViewModel(
                book!!.cover,
                book!!.contentType,
                book!!.format,
                book!!.isSubMode,
            ),
        )

        notFindInfo = view.findViewById(R.id.notFindInfo)
        notFindInfoContainer = view.findViewById(R.id.notFindInfoContainer)
        notFindInfo.typeface= FontHelper.mainFont(context)

        val formatIcon = view.findViewById<ImageView>(R.id.formatIcon)
        // findViewById returns null when the layout has no formatIcon, and the badge is then
        // skipped. A null badge from the helper throws at the !!.
        formatIcon?.let {
            val badgeDrawable = ContentCoverHelper.getFormatBadgeTypeForLibrary(book!!.format,book!!.contentType)
            it.setImageResource(badgeDrawable!!)
        }

        val extraInfo = view.findViewById<TextView>(R.id.extraInfo)
        extraInfo.typeface = FontHelper.mainFont(context)
        // Reading formats show "<count> <page string>", or a blank line when pageCount is empty.
        // Every other format shows getDuration() instead.
        if (book!!.isReadingFormat) {
            if (book!!.pageCount.length > 0) {
                val pageCount = PersianClass.farsiNumbers(book!!.pageCount)
                extraInfo.setText(pageCount + " " + context!!.resources.getString(R.string.page))
            } else extraInfo.text = ""
        } else {
            extraInfo.text = book?.getDuration()
        }

        book?.let {
            rateBar.rating = it.rate.toFloat()
        }
    }

    /**
     * initViews must come first, because the reply handler touches the views it assigns.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        initViews(view)
        loadTableOfContents()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
