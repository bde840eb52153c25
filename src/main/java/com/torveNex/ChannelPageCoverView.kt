/*
 * Shows a channel's cover image inside this frame. A single call to initData inflates the cover
 * layout and sizes the image from dimension resources chosen by whether the channel is a series.
 * It then adds the inflated view as a child and asks FrescoLoader to fetch channel.cover into it.
 */
package com.torveNex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FrescoLoader
import com.soldaria.R
import fennodor.bookModule.model.ChannelModel

class ChannelPageCoverView : FrameLayout {

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    lateinit var thumbnail: SimpleDraweeView

    fun initData(channel: ChannelModel) {
        val inflater = LayoutInflater.from(context)
        // Inflating with a null parent drops the root's XML layout params, so the root gets
        // explicit params further down before it is added.
        val v = inflater.inflate(R.layout.channel_page_cover_layout, null, false)

        thumbnail = (v.findViewById(R.id.bookCoverFull) as SimpleDraweeView)
        thumbnail.isDrawingCacheEnabled = true
        thumbnail.buildDrawingCache()
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.setMargins((resources.getDimension(R.dimen.cardItemFramePadding)).toInt(),
                (resources.getDimension(R.dimen.cardItemFramePadding)).toInt(),
                (resources.getDimension(R.dimen.cardItemFramePadding)).toInt(),
                (resources.getDimension(R.dimen.padding_size7)).toInt()
        )
        // Margins come from cardItemFramePadding on the left, top and right, and from
        // padding_size7 at the bottom.
        v.layoutParams = lp
        val widthAssetId: Int
        val heightAssetId: Int

        // Series channels use separate width and height dimens. Any other channel reuses the
        // height dimen for both, so the cover is square.
        if (channel.isSeries) {
            widthAssetId = R.dimen.serial_channel_cover_product_page_width
            heightAssetId = R.dimen.podcast_channel_cover_product_page

        } else {
            heightAssetId = R.dimen.height_book_cover_product_page
            widthAssetId = heightAssetId
        }
        val layoutParams = thumbnail.layoutParams
        layoutParams?.width = context.resources.getDimension(widthAssetId).toInt()
        layoutParams?.height = context.resources.getDimension(heightAssetId).toInt()

        this.addView(v)
        // Dimension resource ids are passed here, not pixel values.
        FrescoLoader.load(channel.cover, thumbnail, widthAssetId, heightAssetId)


    }



}
