/*
 * Shows basket entries in a RecyclerView, one inflated row per BasketItem in books, with title,
 * author, cover, format badge, publisher, a translator or narrator line, price and a gift marker.
 * The host supplies the list through the constructor or setData and can toggle currencyIsRial.
 * Both paths call notifyDataSetChanged, so every visible row is rebound. Tapping a row runs the
 * item's call-to-action. The cancel button only reports the item to basketCallback; the adapter
 * does not remove the entry from books itself.
 */
package com.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.componentFlexViews.DividerComponent
import com.torveNex.CoverView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.model.BasketItem
import com.model.CallToActionHandler
import fennodor.bookModule.helper.ContentCoverHelper

class AdapterForBasketItems(
    private val context: Context,
    var books: List<BasketItem>,
    currencyIsRial: Boolean
) : RecyclerView.Adapter<AdapterForBasketItems.ViewHolder>() {

    /**
     * Receives cancel taps; while it is null, tapping cancel does nothing.
     */
    var basketCallback: BasketCallback? = null
    /**
     * Changing this rebinds every row, so all prices switch between the rial format and the dollar
     * string at once.
     */
    var currencyIsRial: Boolean = currencyIsRial
        set(currencyIsRial) {
            field = currencyIsRial
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return books.size
    }

    /**
     * Replaces the whole list and rebinds all rows with no diffing, so every basket change goes
     * through a full refresh.
     */
    fun setData(books: List<BasketItem>) {
        this.books = books
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = books[position]

        holder.title?.text = item.bookTitle
        holder.subTitle?.text = item.author
        holder.coverView.initBasket(CoverView.CoverViewModel(item.cover, item.contentType, item.format, false, null))
        // Both ContentCoverHelper lookups are force-unwrapped, so a format and contentType pair
        // that the helper maps to null throws here during binding.
        holder.format?.setImageResource(ContentCoverHelper.getFormatBadgeTypeForLibrary(item.format, item.contentType)!!)
        holder.format?.setColorFilter(ContextCompat.getColor(context, R.color.warm_grey))
        holder.formatText?.text = context.getString(ContentCoverHelper.getFormatName(item.format, item.contentType)!!)
        holder.publisher.text = item.publisherTitle
        // The second subtitle depends on format: reading formats use the translator and sound
        // formats use the narrator. Any other format keeps the empty string, and the view is
        // hidden.
        var secondSub: String? = ""
        if (item.isReadingFormat) {
            secondSub = item.translator
        } else if (item.isSoundFormat) {
            secondSub = item.narrator
        }
        if (secondSub.isNullOrEmpty()) {
            holder.secondSubtitle.visibility = View.GONE
        } else {
            // Example: a translator "X" is shown as " | X".
            holder.secondSubtitle.text = String.format(" | $secondSub")
            holder.secondSubtitle.visibility = View.VISIBLE
        }
        // Rial prices go through the PersianClass formatter; otherwise price2 gets a dollar
        // suffix, so "4.99" becomes "4.99 $".
        val price = if (currencyIsRial) PersianClass.getPriceFormatWithoutToman(item.price) else item.price2 + " $"
        holder.bookPrice.text = price
        // The pre-discount price is shown only when it is present, and it is drawn struck through.
        if (item.beforeDiscountPrice.isNullOrEmpty()) {
            holder.mainPrice.visibility = View.GONE
        } else {
            holder.mainPrice.visibility = View.VISIBLE
            val mainPrice = PersianClass.getPriceFormatWithoutToman(item.beforeDiscountPrice)
            holder.mainPrice.text = mainPrice
            holder.mainPrice.paintFlags = holder.bookPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Reports the id, or "0" when the item has no id, together with the position captured at
        // bind time. Because books stays unchanged, the updated list has to come back through
        // setData.
        holder.bookCancel.setOnClickListener {
            basketCallback?.removeFromBasketCallback(item.id ?: "0", position)
        }
        // Both a real null and the literal text "null" count as no gift recipient, and the gift
        // icon stays hidden for either.
        if (item.giftEmail != null && item.giftEmail != "null") {
            holder.giftIcon.visibility = View.VISIBLE
        } else {
            holder.giftIcon.visibility = View.GONE
        }

        // A tap anywhere else on the row runs the item's own action.
        holder.itemView.setOnClickListener {
            CallToActionHandler(item.action).doClick(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_of_list_book_basket, parent, false)
        return ViewHolder(v)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up and styles the child views once per inflated row, so binding only sets content. The
     * casts for format and formatText are non-null, so a layout without those ids throws when the
     * holder is created. The casts for title, subTitle, container and faveBtn allow null, so those
     * views may be absent.
     */
    inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        internal var title: TextView? = null
        internal var subTitle: TextView? = null
        internal var container: LinearLayout? = null
        internal var faveBtn: ToggleButton? = null
        internal var coverView: CoverView
        internal var serverBadge: TextView? = null
        internal var divider: DividerComponent
        internal var format: ImageView? = null
        internal var formatText: TextView? = null
        internal var secondSubtitle: TextView
        internal var publisher: TextView
        internal var bookPrice: TextView
        internal var mainPrice: TextView
        internal var bookCancel: ImageView
        internal var giftIcon: ImageView

        init {

            secondSubtitle = row.findViewById(R.id.secondSubtitle)
            publisher = row.findViewById(R.id.publisher)
            bookPrice = row.findViewById(R.id.price)
            format = row.findViewById<View>(R.id.formatIcon) as ImageView

            formatText = row.findViewById<View>(R.id.formatText) as TextView
            formatText?.typeface = FontHelper.mainFont(context)

            mainPrice = row.findViewById(R.id.mainPrice)
            secondSubtitle.typeface = FontHelper.mainFont(context)
            publisher.typeface = FontHelper.mainFont(context)
            bookCancel = row.findViewById(R.id.bookCancelBas)

            giftIcon = row.findViewById(R.id.giftIcon)

            title = itemView.findViewById<View>(R.id.title) as TextView?
            title?.typeface = FontHelper.mainFont(context)
            subTitle = itemView.findViewById<View>(R.id.subTitle) as TextView?
            subTitle?.typeface = FontHelper.mainFont(context)
            container = itemView.findViewById<View>(R.id.container) as LinearLayout?
            faveBtn = itemView.findViewById<View>(R.id.faveBtn) as ToggleButton?
            coverView = itemView.findViewById(R.id.coverView)
            serverBadge = itemView.findViewById(R.id.serverBadge)
            serverBadge?.typeface = FontHelper.mainFont(context)
            divider = row.findViewById(R.id.divider)
        }
    }

    /**
     * Implemented by the owner of the basket to handle requests to remove an entry.
     */
    interface BasketCallback {
        fun removeFromBasketCallback(bookId: String, position: Int)
    }

}
