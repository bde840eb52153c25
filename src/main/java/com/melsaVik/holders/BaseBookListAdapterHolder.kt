/*
 * Binds a GenericDataModel to a RecyclerView row with a cover, title, subtitle, price, badge and
 * favorite toggle; every view but the cover may be missing from the layout. The cover size fields
 * start as dimension resource ids, and the two-size initData overload and initProductList replace
 * them before calling initData(item), which uses them. The favorite toggle keeps the button, its
 * drawable and item.isFav in step through updateFavorite. When the user is logged in, a click
 * sends the change to the server and the reply sets the final state; otherwise the login screen is
 * shown.
 */
package com.melsaVik.holders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.models.GenericDataModel
import com.torveNex.CoverView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.UserInfoManager
import com.quarevex.ProductOverviewFragment
import com.soldaria.R
import fennodor.bookModule.helper.ContentCoverHelper
import fennodor.bookModule.helper.FavoritesHelper
import fennodor.com.apicoremodule.api.APIInterfaceListener
import org.json.JSONObject

open class BaseBookListAdapterHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    var title: TextView? = itemView.findViewById(R.id.title)
    var subTitle: TextView? = itemView.findViewById(R.id.subTitle)
    var container: LinearLayout? = itemView.findViewById(R.id.container)
    var faveBtn: ToggleButton? = itemView.findViewById(R.id.faveBtn)
    var coverView: CoverView = itemView.findViewById(R.id.coverView)
    var price: TextView? = itemView.findViewById(R.id.price)
    var serverBadge: TextView? = itemView.findViewById(R.id.serverBadge)
    private var coverWidth = R.dimen.width_full_book_component
    private var coverHeight = R.dimen.height_full_book_component

    init {
        title?.setTypeface(FontHelper.mainFont(context))
        subTitle?.setTypeface(FontHelper.mainFont(context))
        price?.setTypeface(FontHelper.mainFont(context))
        serverBadge?.setTypeface(FontHelper.mainFont(context))
        // Empty on and off texts leave only the bookmark drawable visible.
        faveBtn?.textOn = ""
        faveBtn?.textOff = ""
    }

    fun updateFavorite(fav: Boolean, item: GenericDataModel) {
        faveBtn?.isChecked = fav
        item.isFav = fav
        if (fav)
            faveBtn?.setBackgroundResource(R.drawable.ic_bookmark_product_page_fill)
        else
            faveBtn?.setBackgroundResource(R.drawable.ic_bookmark_product_page)

    }

    fun initData(item: GenericDataModel, coverWidth: Int, coverHeight: Int) {
        // The sizes stay on the holder, so later initData(item) calls on this holder reuse them.
        this.coverWidth = coverWidth
        this.coverHeight = coverHeight
        initData(item)
    }

    fun initProductList(item: GenericDataModel) {
        // format, contentType and the helper's result must be non-null; index 0 is the width and
        // index 1 the height.
        val coverWnH: IntArray = ContentCoverHelper.getCoverSizeForStoreList(item.format!!, item.contentType!!)!!
        coverWidth = coverWnH[0]
        coverHeight = coverWnH[1]
        coverView.articleWidth = R.dimen.new_card_size_width_lib2
        coverView.articleHeight = R.dimen.new_card_size_height_lib2
        coverView.articleImgWidth = R.dimen.new_card_size_article_width_lib
        coverView.articleImgHeight = R.dimen.new_card_size_article_height_lib
        coverView.articleImgMarginBottom = R.dimen.new_article_padding_lib
        initData(item)
    }

    /**
     * Binds only the cover through the recent-list layout; the text and favorite views keep their
     * old values.
     */
    fun initSimpleData(item: GenericDataModel) {
        coverView.initRecentList(CoverView.CoverViewModel(item.image, item.contentType, item.format, item.isSub))
    }

    fun initData(item: GenericDataModel) {
        coverView.initData(CoverView.CoverViewModel(item.image, item.contentType, item.format, item.isSub), coverWidth, coverHeight)
        title?.text = item.title
        title?.setTypeface(FontHelper.mainFont(context))
        subTitle?.text = item.subTitle
        // bookId and isFav must be non-null here or the assertions throw; an empty bookId hides
        // the toggle.
        if (item.bookId?.isEmpty()!!)
            faveBtn?.visibility = View.GONE
        else
            faveBtn?.visibility = View.VISIBLE
        updateFavorite(item.isFav!!, item)

        // The listener is replaced on each bind, so it always acts on the item bound last.
        faveBtn?.setOnClickListener {

            // A ToggleButton flips itself before this listener runs, so this puts back the
            // previous state, and the request below asks for the flipped state; the visible change
            // then comes only from the server reply.
            updateFavorite(!faveBtn?.isChecked!!, item)
            if (UserInfoManager.userIsLogin(context))
                FavoritesHelper.sendToServer(context, item.bookId, !faveBtn?.isChecked!!, object : APIInterfaceListener {
                    override fun onSuccessJSONObject(response: JSONObject?) {
                        // A reply with output.result false leaves the state as it is; status
                        // "remove" clears the favorite and any other status sets it.
                        val result = response!!.getJSONObject("output").getBoolean("result")
                        if (result) {
                            val status = response.getJSONObject("output").getString("status")
                            if (status == "remove")
                                updateFavorite(false, item)
                            else
                                updateFavorite(true, item)
                        }
                    }

                    // On error the previous state restored above stays shown.
                    override fun onError(response: JSONObject?) {

                    }
                })
            else
                ProductOverviewFragment.showLogin(context)
        }
    }


}
