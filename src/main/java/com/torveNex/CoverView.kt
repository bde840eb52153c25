/*
 * CoverView draws one content cover, either as an article card or as a book card with badge
 * overlays. Each init* entry point asks ContentCoverHelper for a width/height pair of dimension
 * ids and may first overwrite the article* size fields. It then calls initData, which rebuilds the
 * child views through bindCover. Afterwards initData toggles the subscription badge, the disabling
 * overlay and the server badge, and finally loads the image with Picasso. The disableMode flag and
 * the article* fields must be set before initData runs, because they are only read during that
 * call.
 */
package com.torveNex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.PicassoHelper
import com.soldaria.R
import com.google.gson.annotations.SerializedName
import fennodor.bookModule.helper.ContentCoverHelper
import fennodor.bookModule.model.BadgeBookModel
import fennodor.bookModule.model.HoldBook

class CoverView : FrameLayout {


    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {


        // Secondary constructor bodies run after property initializers, so the value read here is
        // not reset by the useCompatPadding = true initializer.
        useCompatPadding = readUseCompatPadding(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        useCompatPadding = readUseCompatPadding(context, attrs)

    }

    /**
     * Reads coverUseCompatPadding from the XML attributes and falls back to true when it is
     * absent. The TypedArray is recycled before returning.
     */
    private fun readUseCompatPadding(context: Context, attrs: AttributeSet?): Boolean {
        val ta = context.obtainStyledAttributes(attrs, com.altezo.webservicehelpers.R.styleable.CoverView)
        val useCompatPadding = ta.getBoolean(com.altezo.webservicehelpers.R.styleable.CoverView_coverUseCompatPadding, true)
        ta.recycle()
        return useCompatPadding
    }

    lateinit var thumbnail: ImageView

    /**
     * These views are assigned only in the book branch of bindCover, so they stay null until a
     * book cover has been bound. They are optional because the lookups are cast to nullable types.
     */
    private var badgeView: TextView? = null
    private var subBadgeView: ImageView? = null
    private var disablingView: View? = null
    private var frameView: View? = null

    /**
     * These fields hold dimension resource ids, not pixels. They are resolved with getDimension
     * only in the article branch of bindCover. Each init* method except initRecentList replaces
     * them, so initRecentList uses the defaults or whatever an earlier call left.
     */
    var articleWidth: Int = R.dimen.width_article_component
    var articleHeight: Int = R.dimen.height_article_component

    var articleImgWidth: Int = R.dimen.width_img_article_component
    var articleImgHeight: Int = R.dimen.height_img_article_component

    var articleImgMarginBottom: Int = R.dimen.articleContentPaddingB
    /**
     * When true, initData shows the disabling overlay, if the book layout has one.
     */
    var disableMode: Boolean = false
    private var useCompatPadding = true

    /**
     * JSON shape of a cover. The SerializedName annotations map the snake_case keys, such as
     * is_in_subscription, onto these properties.
     */
    class CoverViewModel(
            image: String?,
            contentType: String?,
            format: String?,
            isSub: Boolean?,
            serverBadge: BadgeBookModel? = null
    ) {
        @SerializedName("image")
        var image: String? = image

        @SerializedName("content_type")
        var contentType: String? = contentType

        @SerializedName("format")
        var format: String? = format

        @SerializedName("is_in_subscription")
        var isSub: Boolean? = isSub

        @SerializedName("badge")
        var badge: BadgeBookModel? = serverBadge

        /**
         * The no-arg constructor lets Gson start from empty strings, isSub false and an empty
         * badge, so keys missing from the JSON keep these defaults instead of null.
         */
        constructor() : this("", "", "", false, BadgeBookModel())
    }


    /**
     * Replaces the children with either the article layout or the book layout. The choice depends
     * on ContentCoverHelper.isArticle. contentType must be non-null or the !! throws.
     */
    private fun bindCover(item: CoverViewModel, coverWidthDimen: Int, coverHeightDimen: Int) {
        if (ContentCoverHelper.isArticle(item.contentType!!)) {
            val inflater = LayoutInflater.from(context)
            val v = inflater.inflate(R.layout.article_cover_layout, this, false)
            thumbnail = (v.findViewById(R.id.image) as ImageView)
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            lp.setMargins((resources.getDimension(R.dimen.cardItemFramePadding)).toInt(),
                    (resources.getDimension(R.dimen.cardItemFramePadding)).toInt(),
                    (resources.getDimension(R.dimen.cardItemFramePadding)).toInt(),
                    (resources.getDimension(R.dimen.padding_size3)).toInt()
            )
            v.layoutParams = lp
            // Clearing the children first means repeated binds replace the cover rather than
            // stacking another one.
            this.removeAllViews()
            this.addView(v)
            var layoutParams = thumbnail.layoutParams
            layoutParams?.width = context.resources.getDimension(articleImgWidth).toInt()
            layoutParams = thumbnail.layoutParams
            layoutParams?.height = context.resources.getDimension(articleImgHeight).toInt()
            // The bottom gap under the article image is applied as padding on the image itself,
            // using articleImgMarginBottom.
            thumbnail.setPadding(0, 0, 0, resources.getDimension(articleImgMarginBottom).toInt())

            // The article background container is sized independently of the image, from
            // articleWidth and articleHeight.
            val thumbnailBg: RelativeLayout = (v.findViewById(R.id.coverBg) as RelativeLayout)
            var layoutParams2 = thumbnailBg.layoutParams
            layoutParams2?.width = context.resources.getDimension(articleWidth).toInt()
            layoutParams2 = thumbnailBg.layoutParams
            layoutParams2?.height = context.resources.getDimension(articleHeight).toInt()
        } else {
            val inflater = LayoutInflater.from(context)
            val v = inflater.inflate(R.layout.book_cover_full, this, false)
            thumbnail = (v.findViewById(R.id.bookCoverFull) as ImageView)
            badgeView = (v.findViewById(R.id.serverBadge) as TextView?)
            subBadgeView = (v.findViewById(R.id.subBadge) as ImageView?)
            disablingView = (v.findViewById(R.id.disablingView))
            frameView = (v.findViewById(R.id.frame))
            (v.findViewById(R.id.cardView) as CardView).useCompatPadding = useCompatPadding
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            lp.setMargins((resources.getDimension(R.dimen.cardItemFramePadding)).toInt(),
                    (resources.getDimension(R.dimen.cardItemFramePadding)).toInt(),
                    (resources.getDimension(R.dimen.cardItemFramePadding)).toInt(),
                    (resources.getDimension(R.dimen.padding_size7)).toInt()
            )


            this.removeAllViews()
            this.addView(v)

            // The frame takes the cover size, and the subscription badge is kept square at a
            // quarter of the frame width. For example, a frame 120 px wide gives a 30 × 30 px
            // badge.
            frameView?.let {
                var layoutParams = it.layoutParams
                layoutParams.width = context.resources.getDimension(coverWidthDimen).toInt()
                layoutParams = it.layoutParams
                layoutParams.height = context.resources.getDimension(coverHeightDimen).toInt()
                layoutParams = subBadgeView?.layoutParams
                layoutParams?.height = it.layoutParams.width / 4
                layoutParams = subBadgeView?.layoutParams
                layoutParams?.width = it.layoutParams.width / 4

            }

        }
    }


    /**
     * Maps a HoldBook into a CoverViewModel with isSub false and no badge, so both badges end up
     * hidden. The helper's array holds the width dimen id at index 0 and the height dimen id at
     * index 1. format and contentType must be non-null.
     */
    fun initCustomListLibrary(item: HoldBook) {
        val cValues: IntArray? = ContentCoverHelper.getCoverSizeForCustomLibrary(format = item.format!!, contentType = item.contentType!!)
        articleWidth = R.dimen.width_book_cover_custom_library_list
        articleHeight = R.dimen.height_book_cover_custom_library_list
        articleImgWidth = R.dimen.width_article_img_cover_custom_library_list
        articleImgHeight = R.dimen.height_article_img_cover_custom_library_list
        articleImgMarginBottom = R.dimen.articleContentPaddingPPActionMenu
        initData(CoverViewModel(item.cover, item.contentType, item.format, false, null), cValues!![0], cValues[1])
    }

    /**
     * Sets the same article dims as initLibrary but takes its sizes from getCoverSizeForBasket.
     */
    fun initBasket(item: CoverViewModel) {
        val cValues: IntArray? = ContentCoverHelper.getCoverSizeForBasket(format = item.format!!, contentType = item.contentType!!)
        articleWidth = R.dimen.new_card_size_width_lib2
        articleHeight = R.dimen.new_card_size_height_lib2
        articleImgWidth = R.dimen.new_card_size_article_width_lib
        articleImgHeight = R.dimen.new_card_size_article_height_lib
        articleImgMarginBottom = R.dimen.new_article_padding_lib
        initData(item, cValues!![0], cValues[1])
    }


    fun initLibrary(item: CoverViewModel) {
        val cValues: IntArray? = ContentCoverHelper.getCoverSizeForLibrary(format = item.format!!, contentType = item.contentType!!)
        articleWidth = R.dimen.new_card_size_width_lib2
        articleHeight = R.dimen.new_card_size_height_lib2
        articleImgWidth = R.dimen.new_card_size_article_width_lib
        articleImgHeight = R.dimen.new_card_size_article_height_lib
        articleImgMarginBottom = R.dimen.new_article_padding_lib
        initData(item, cValues!![0], cValues[1])
    }

    /**
     * Leaves the article* fields untouched and only uses the helper's general size for the format
     * and content type.
     */
    fun initRecentList(item: CoverViewModel) {

        val cValues: IntArray? = ContentCoverHelper.getCoverSizeByType(format = item.format!!, contentType = item.contentType!!)
        initData(item, cValues!![0], cValues[1])
    }

    /**
     * Uses sizes specific to the action menu. The article image gets the same bottom padding as in
     * initCustomListLibrary.
     */
    fun initPPActionMenu(item: CoverViewModel) {

        val cValues: IntArray? = ContentCoverHelper.getCoverSizeForPPActionMenu(format = item.format!!, contentType = item.contentType!!)

        articleWidth = R.dimen.width_full_book_pp_action_menu
        articleHeight = R.dimen.height_full_book_pp_action_menu
        articleImgWidth = R.dimen.width_img_article_pp_action_menu
        articleImgHeight = R.dimen.height_img_article_pp_action_menu
        articleImgMarginBottom = R.dimen.articleContentPaddingPPActionMenu
        initData(item, cValues!![0], cValues[1])
    }

    /**
     * isSub must be non-null, because the !! throws otherwise. The visibility calls do nothing for
     * views the current layout lacks, since those references are null.
     */
    fun initData(item: CoverViewModel, coverWidthDimen: Int, coverHeightDimen: Int) {
        bindCover(item, coverWidthDimen, coverHeightDimen)
        if (item.isSub!!) {
            subBadgeView?.visibility = View.VISIBLE
        } else {
            subBadgeView?.visibility = View.GONE
        }
        if (disableMode) {
            disablingView?.visibility = View.VISIBLE
        } else {
            disablingView?.visibility = View.GONE
        }
        // The badge shows only when its text is non-empty, and the text goes through
        // PersianClass.farsiNumbers before display.
        if (item.badge != null && item.badge?.text?.isNotEmpty() == true) {
            badgeView?.visibility = View.VISIBLE
            badgeView?.text = PersianClass.farsiNumbers(item.badge?.text)
        } else {
            badgeView?.visibility = View.GONE
        }


        // The image is requested at the helper-provided dimens even for articles, not at
        // articleImgWidth/Height.
        PicassoHelper.loadImageWithDimenSize(item.image, thumbnail, coverWidthDimen, coverHeightDimen)

    }

}
