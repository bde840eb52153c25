/*
 * Shows a product's title, subtitle, author-style line and narrator or composer line in a layout
 * inflated into this segment, hiding rows that have nothing to show. initView inflates the layout
 * and binds the four TextViews declared in the base class. It then adds the layout, applies fonts
 * and finally calls setData. That order is required because setTypeFace and setData read those
 * lateinit fields. Taps on both subtitle lines are passed to the optional onClickSubtitle
 * listener.
 */
package fennodor.bookModule.productPages.topSegments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import fennodor.bookModule.R
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.security.isBlank

class ProductPageInfoSegment(context: Context) : ProductTopInfoSegmentBase(context) {

    private fun setData(product: HoldBook) {

        productTitle.text = product.bookName;
        subtitle.text = product.subtitle
        // Only an exactly empty subtitle hides the row; any other value keeps it visible.
        if (product.subtitle == "") {
            subtitle.visibility = View.GONE
        } else {
            subtitle.visibility = View.VISIBLE
            subtitle.text = product.subtitle
        }
        // Video products hide the whole segment, but the text fields below are still filled.
        if(product.isVideo()){
            this.visibility=View.GONE
        }
        // Only the two music content types show the composer through composerFormat; all other
        // types show the narrator.
        if (product.contentType == "single_music" || product.contentType == "multiple_music") {
            productSecondSubtitle.text = String.format(
                context.resources.getString(R.string.composerFormat),
                product.composer
            );
        } else {
            productSecondSubtitle.text = String.format(
                context.resources.getString(R.string.narratorFormat),
                product.narrator
            );
        }
        productSecondSubtitle.setOnClickListener {
            onClickSubtitle?.onClickSecondSubtitle()

        }

        // The row hides only when both values are empty, so a music product with a narrator but no
        // composer still shows the composer format with an empty value.
        if (product.narrator.isEmpty() && product.composer.isEmpty()) productSecondSubtitle.visibility =
            View.GONE
        else productSecondSubtitle.visibility = View.VISIBLE
        if (product.author != null) {
            // The literal text "null" is treated like a missing author, and magazines never show
            // this row.
            if (product.author.isEmpty() || product.author == "null" || product.contentType=="magazine") productSubtitle.visibility =
                View.GONE
            else {
                productSubtitle.text = product.author;
            }
        } else productSubtitle.visibility = View.GONE

        // Magazines colour this row and get no click listener, so tapping it does nothing.
        if (product.contentType == "magazine") {
            productSubtitle.text = product.publishDate
            productSubtitle.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown))
        } else productSubtitle.setOnClickListener {
            onClickSubtitle?.onClickSubtitle()

        }

        // podcasts show the channel name (when present) instead of the author
        productSubtitle.text = if(product.isPodcast()) if (!isBlank(product.channelName)) product.channelName else product.author
        else product.author
    }

    /**
     * The views must be bound before setTypeFace and setData, since both would throw on an
     * unassigned lateinit field.
     */
    override fun initView(product: HoldBook) {
        var view = LayoutInflater.from(context).inflate(R.layout.info_segment_product_layout, null)
        productTitle = view.findViewById(R.id.productTitle)
        productSubtitle = view.findViewById(R.id.productSubtitle)
        subtitle = view.findViewById(R.id.subtitle)
        productSecondSubtitle=view.findViewById(R.id.productSecondSubtitle)
        addView(view);
        setTypeFace()
        setData(product)

    }
}
