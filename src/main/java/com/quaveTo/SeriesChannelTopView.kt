/*
 * Builds the header of a series channel page, with title, author, genre, producing country and an
 * IMDb rank block, all filled from the ChannelModel given to setData. There is no follow button,
 * so the follow and notify state callbacks from the parent type are accepted and ignored. Views
 * are inflated and fonted once in the constructor, and each bind only sets their text and the
 * author click.
 */
package com.quaveTo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.model.CallToActionHandler
import fennodor.bookModule.model.ChannelModel

class SeriesChannelTopView: ChannelPageTopViewParent {
    internal var context:Context? = null
    internal var fragmentIsVisible = true
    /**
     * The context must be non-null, because it is force-unwrapped for the parent and for author
     * clicks.
     */
    constructor(context: Context?): super(context!!) {
        this.context = context
        fragmentIsVisible = true
        initViews()
    }

    fun bindChannel(channel: ChannelModel){
        title.text = channel.name
        subTitle.text = channel.author?.name
        producedCountry.text = channel.producedCountry
        // The rank text is passed through PersianClass.farsiNumbers before display.
        imdbValue.text = PersianClass.farsiNumbers(channel.imdbRank)
        genre.text = channel.genre
        // Only an empty rank hides the frame; a null rank leaves it visible. INVISIBLE still keeps
        // its space in the layout.
        if (channel.imdbRank?.isEmpty() == true){
            imdbFrame.visibility = View.INVISIBLE
        }
        // Opens the author's call-to-action using the context kept from construction.
        subTitle.setOnClickListener {
            CallToActionHandler(channel.author?.action).doClick(context!!)
        }
    }


    /**
     * Sets every lateinit view field; it runs from the constructor, so binding can never reach
     * them uninitialised.
     */
    fun initViews(){
        val v = LayoutInflater.from(context).inflate(R.layout.series_channel_page_top_layout, null)
        title = v.findViewById(R.id.title)
        subTitle = v.findViewById(R.id.subTitle)
        genre = v.findViewById(R.id.genre)
        imdbValue = v.findViewById(R.id.imdbValue)
        producedCountry = v.findViewById(R.id.producedCountry)
        imdbFrame = v.findViewById(R.id.imdbFrame)

        title.typeface = FontHelper.getMainBoldFont(context)
        subTitle.typeface = FontHelper.mainFont(context)
        genre.typeface = FontHelper.mainFont(context)
        imdbValue.typeface = FontHelper.mainFont(context)
        producedCountry.typeface = FontHelper.mainFont(context)
        addView(v)
    }


    lateinit var title: TextView
    lateinit var subTitle: TextView
    lateinit var imdbValue: TextView
    lateinit var producedCountry: TextView
    lateinit var genre: TextView
    lateinit var imdbFrame: RelativeLayout


    override fun setData(channel: ChannelModel) {
        bindChannel(channel)

    }

    override fun setBtnPrvState() {
    }
    /**
     * There is no follow button, so follow and notify updates are ignored.
     */
    override fun setFollowState(isFollow: Boolean) {}

    override fun setFragmentState(fragmentIsVisible: Boolean) {
        this.fragmentIsVisible = fragmentIsVisible
    }

    override fun setNotifyState(isNotify: Boolean) {}

}
