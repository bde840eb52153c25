/*
 * Builds the cover area of a product page from a HoldBook. initData stores the product, asks
 * ContentCoverHelper for the cover's dimension resource ids and passes them to bindCover.
 * bindCover inflates an article, video or book layout through createCoverView, which also points
 * the shared view fields at the new layout. It then sets the subscription and format badges and
 * loads the image with PicassoHelper. Each bind adds a new child, so clearView empties the frame
 * before binding again.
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

import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.PicassoHelper
import com.fennodor.helpers.StaticMethods
import com.soldaria.R
import com.dorririx.ConfigClass
import com.model.CallToActionHandler

import fennodor.bookModule.helper.ContentCoverHelper
import fennodor.bookModule.model.HoldBook

class ProductPageCoverView : FrameLayout {
    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    /**
     * Set only by initData; every builder and helper reads it, so calling bindCover or a create
     * method first throws because the lateinit is still unset.
     */
    private lateinit var product: HoldBook
    /**
     * These three views are reassigned by whichever create method ran last, so they refer to the
     * newest inflated cover.
     */
    lateinit var coverContainer: RelativeLayout
    lateinit var thumbnail: ImageView
    lateinit var formatView: ImageView
    /**
     * Nullable because the article layout never looks it up; after an article cover it keeps its
     * previous value, or null if no other cover was built.
     */
    private var subBadge: ImageView? = null

    // Dimension resource ids for the cover size
    private var coverWidth = 0
    /**
     * Only createBookCover resolves these through getDimension; the video and article covers take
     * their size from the screen width or from fixed resources.
     */
    private var coverHeight = 0

    fun initData(product: HoldBook) {
        this.product = product
        val format = product.format!!
        val contentType = product.contentType!!
        // The helper result is forced non-null and read as width id at index 0 and height id at
        // index 1; a null result makes the !! throw.
        val dimens = ContentCoverHelper.getProductPageCoverSizeByType(format, contentType)!!
        bindCover(dimens[0], dimens[1])
    }


    private fun getProductImage(): String {
        val format = product.format
        // Video and audio prefer the square image: a video whose imageSquare is empty falls back
        // to cover, while one with a square image uses it; every other format uses cover.
        return when (format) {
            "video", "audio" -> {
                if (product.imageSquare.isEmpty()) product.cover else product.imageSquare
            }
            else -> {
                product.cover
            }
        }
    }

    private fun getFormatBadgeType(): Int? {
        val format = product.format!!
        val contentType = product.contentType!!
        return ContentCoverHelper.getFormatBadgeType(format, contentType)
    }

    fun bindCover(w: Int, h: Int) {
        coverWidth = w
        coverHeight = h
        // The cover must be inflated before the badge and image steps below, because that
        // inflation is what assigns formatView, subBadge and thumbnail.
        addView(createCoverView())
        if (product.isSubMode) {
            subBadge?.visibility = View.VISIBLE
        } else {
            subBadge?.visibility = View.INVISIBLE
        }
        val badgeResId = getFormatBadgeType()
        // A null id means no badge; formatView then keeps whatever visibility its layout gives it.
        if (badgeResId != null) {
            formatView.visibility = View.VISIBLE
            formatView.setImageResource(badgeResId)
        }

        val imageUrl = getProductImage()
        // w and h are the dimension resource ids from initData, passed on unchanged to size the
        // image load.
        PicassoHelper.loadImageWithDimenSize(imageUrl, thumbnail, w, h)

    }

    fun createCoverView(): View {
        // Content type is checked before format, so an article gets the article layout even if its
        // format is video; any non-article format other than video, audio included, gets the book
        // layout.
        val isArticle = ContentCoverHelper.isArticle(product.contentType!!)
        if (isArticle) {
            return createArticleCover()
        } else {
            val format = product.format
            return if (format == "video") {
                createVideoCover()
            } else {
                createBookCover()
            }
        }
    }

    fun createVideoCover(): View {
        val inflater = LayoutInflater.from(context)


        // Inflating with a null root leaves v without layout params, which is why they are built
        // and set on v below.
        val v = inflater.inflate(R.layout.product_page_video_cover_view, null, false)

        coverContainer = v.findViewById(R.id.coverContainer)
        thumbnail = v.findViewById(R.id.bookCoverFull)
        formatView = v.findViewById(R.id.formatView)
        subBadge = v.findViewById(R.id.subBadge)
        val qualityView = v.findViewById<ImageView>(R.id.qualityView)
        val createDate = v.findViewById<TextView>(R.id.createData)
        val imdbRate = v.findViewById<TextView>(R.id.imdbValue)
        val ageLimitation = v.findViewById<TextView>(R.id.ageLimitation)
        val title = v.findViewById<TextView>(R.id.title)
        val authorName = v.findViewById<TextView>(R.id.subTitle)
        val subtitle = v.findViewById<TextView>(R.id.mainSubTitle)

        createDate.typeface = FontHelper.mainFont(context)
        imdbRate.typeface = FontHelper.mainFont(context)
        ageLimitation.typeface = FontHelper.mainFont(context)
        subtitle.typeface = FontHelper.mainFont(context)
        authorName.typeface = FontHelper.getMainBoldFont(context)
        title.typeface = FontHelper.getMainBoldFont(context)


        title.text = product.bookName

        if (product.author == "") {
            authorName.visibility = View.GONE
        } else {
            authorName.visibility = View.VISIBLE
            authorName.text = product.author
        }

        if (product.subtitle == "") {
            subtitle.visibility = View.GONE
        } else {
            subtitle.visibility = View.VISIBLE
            subtitle.text = product.subtitle
        }

        createDate.text = PersianClass.farsiNumbers(product.producedYear)
        imdbRate.text = PersianClass.farsiNumbers(product.imdbRank)
        ageLimitation.text = PersianClass.farsiNumbers(product.ageLimit)


        authorName.setOnClickListener {
            val handler = CallToActionHandler(product.authorAction)
            handler.doClick(context)
        }

        // INVISIBLE rather than GONE keeps each frame's space, so the remaining info frames stay
        // where the layout puts them.
        if (product.imdbRank.isEmpty()) {
            v.findViewById<View>(R.id.imdbFrame).visibility = View.INVISIBLE
        }
        if (product.videoQuality.isEmpty()) {
            v.findViewById<View>(R.id.qualityFrame).visibility = View.INVISIBLE
        }
        if (product.ageLimit.isEmpty()) {
            v.findViewById<View>(R.id.ageFrame).visibility = View.INVISIBLE
        }
        if (product.producedYear.isEmpty()) {
            v.findViewById<View>(R.id.createDataFrame).visibility = View.INVISIBLE
        }

        val qualityIconId = ContentCoverHelper.getQualityBadgeType(product.videoQuality)
        // The quality icon is set even when videoQuality is empty; its frame was already hidden in
        // that case.
        qualityView.setImageResource(qualityIconId)


        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(
                0, 0,
                0, resources.getDimension(R.dimen.padding_size7).toInt()
        )

        v.layoutParams = layoutParams

        if (coverContainer.layoutParams != null) {
            coverContainer.layoutParams.width = LayoutParams.MATCH_PARENT
        }
        if (coverContainer.layoutParams != null) {
            // Height follows the screen width: for example a 1080 px screen with a ratio of 2.0
            // gives 540 px, truncated by toInt.
            coverContainer.layoutParams.height = (StaticMethods.getScreenWidth(context).toDouble() / ConfigClass.VIDEO_COVER_HEIGHT_RATIO).toInt()
        }
        return v

    }

    /**
     * Used for every non-article, non-video format; its box is sized from the coverWidth and
     * coverHeight resource ids stored by bindCover.
     */
    fun createBookCover(): View {
        val inflater = LayoutInflater.from(context)


        val v = inflater.inflate(R.layout.product_page_cover_view, null, false)

        coverContainer = v.findViewById(R.id.coverContainer)
        thumbnail = v.findViewById(R.id.bookCoverFull)
        formatView = v.findViewById(R.id.formatView)
        subBadge = v.findViewById(R.id.subBadge)


        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(
                resources.getDimension(R.dimen.cardItemFramePadding).toInt(), 0,
                resources.getDimension(R.dimen.cardItemFramePadding).toInt(), resources.getDimension(R.dimen.padding_size7).toInt()
        )

        v.layoutParams = layoutParams

        if (coverContainer.layoutParams != null) {
            coverContainer.layoutParams.width = context.resources.getDimension(coverWidth).toInt()
        }
        if (coverContainer.layoutParams != null) {
            coverContainer.layoutParams.height = context.resources.getDimension(coverHeight).toInt()
        }
        return v

    }

    fun createArticleCover(): View {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.product_page_article_cover_layout, null, false)

        coverContainer = v.findViewById(R.id.coverContainer)
        // The article layout's image view becomes thumbnail, and subBadge is not looked up here,
        // which is why bindCover reaches it through a safe call.
        thumbnail = v.findViewById(R.id.image)
        formatView = v.findViewById(R.id.formatView)


        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(
                0, 0,
                0, resources.getDimension(R.dimen.padding_size3).toInt()
        )

        v.layoutParams = layoutParams

        // Both the image and its container use fixed product-page dimensions, ignoring the ids
        // passed to bindCover.
        if (thumbnail.layoutParams != null) {
            thumbnail.layoutParams.width = context.resources.getDimension(R.dimen.width_img_article_product_page).toInt()
        }
        if (thumbnail.layoutParams != null) {
            thumbnail.layoutParams.height = context.resources.getDimension(R.dimen.height_img_article_product_page).toInt()
        }

        if (coverContainer.layoutParams != null) {
            coverContainer.layoutParams.width = context.resources.getDimension(R.dimen.width_book_cover_product_page).toInt()
        }
        if (coverContainer.layoutParams != null) {
            coverContainer.layoutParams.height = context.resources.getDimension(R.dimen.height_book_cover_product_page).toInt()
        }

        return v

    }


    /**
     * Removes every cover added by bindCover; the view fields still point at the detached views
     * until the next bind.
     */
    fun clearView() {
        removeAllViews()
    }

}
