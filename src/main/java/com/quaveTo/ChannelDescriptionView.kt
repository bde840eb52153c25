/*
 * A FrameLayout built only in code from a ChannelModel. The constructor stores the model and then
 * inflates a layout showing the channel's description in a trimmed, expandable text view. Tapping
 * the text opens ContentDescriptionFragment with the full description and the channel name.
 */
package com.quaveTo

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.selbenor.ContentDescriptionFragment
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import com.dorririx.ExpandableTextViewNew
import com.dorririx.FragmentCentralManger

import fennodor.bookModule.model.ChannelModel

class ChannelDescriptionView : FrameLayout {

    private val channelModel: ChannelModel


    constructor(context: Context, data: ChannelModel) : super(context) {
        channelModel = data
        // channelModel must be assigned before setupView, which reads it.
        setupView()
    }


    private fun setupView() {
        val inflater = LayoutInflater.from(context)

        // The layout is inflated with no parent and not attached. It joins this view through
        // addView below.
        val view = inflater.inflate(
                R.layout.bov_description_and_toc_component,
                null, false
        )

        val etvn = view.findViewById<ExpandableTextViewNew>(R.id.description)
        // The trim length of 250 is passed to the expandable view.
        etvn.setTrimLength(250)
        etvn.typeface = FontHelper.mainFont(context)
        etvn.text = channelModel.description
        etvn.setOnClickListener {
            // Each tap creates a new FragmentCentralManger and replaces the current fragment.
            FragmentCentralManger(context).replaceFragment(ContentDescriptionFragment.newInstance(channelModel.description, channelModel.name))
        }
        // Only top padding is added above the inflated content.
        setPadding(0, resources.getDimensionPixelSize(R.dimen.padding_size20), 0, 0)
        addView(view)
    }
}
