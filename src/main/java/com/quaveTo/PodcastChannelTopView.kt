/*
 * Builds the header of a podcast channel page, with a title, an author subtitle and a follow
 * button, and fills it from the ChannelModel passed to setData. The button's look comes from the
 * model's isFollowed and isNotify flags. A tap checks the network and login first. It then asks
 * topViewBridge to follow, or, if the channel is already followed, opens a bottom sheet with a
 * notification toggle and an unfollow item. The view never flips the flags itself: setFollowState
 * and setNotifyState write the new value into the stored channel and restyle the button. The
 * context must be non-null and an Activity, and a MainActivity when the sheet opens.
 */
package com.quaveTo

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvoNex.itemsCore.ItemOverFlowModel
import com.belvoNex.menuView.core.SuperBottomSheetListView
import com.welnonex.MainActivity
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.superClasses.BaseEnumInterface
import com.quarevex.ProductOverviewFragment
import com.soldaria.R
import com.model.CallToActionHandler
import fennodor.bookModule.model.ChannelModel

class PodcastChannelTopView(context: Context?) : ChannelPageTopViewParent(context!!) {


    /**
     * Tags attached to the bottom-sheet items; the sheet callback switches on them to choose which
     * toggle runs.
     */
    enum class FollowEnum: BaseEnumInterface {
        Follow,
        Notify
    }

    /**
     * Keeps the constructor's Context; the casts to Activity and MainActivity below assume it is
     * one.
     */
    internal var context:Context?=null
    private var channel: ChannelModel? = null
    internal var fragmentIsVisible = true
    lateinit var title: TextView
    lateinit var subTitle: TextView
    lateinit var followBtn: TextView
    lateinit var followBtnFrame: RelativeLayout
    init {
        this.context = context
        fragmentIsVisible = true
        initViews()
    }

    private fun setFollowBtnDrawable(drawableId: Int) {
        followBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context!!, drawableId), null)
    }

    private fun setMainButtonText(s: String) {
        followBtn.text = s
    }

    fun bindChannel() {

        // Nothing is drawn until setData supplies a channel.
        if (channel == null) {
            return
        }


        title.text = channel!!.name
        subTitle.text = channel!!.author?.name
        updateFollowButton()



        // These listeners are set again on each bind and replace the earlier ones.
        subTitle.setOnClickListener {
            CallToActionHandler(channel!!.author?.action).doClick(context!!)
        }
        followBtnFrame.setOnClickListener {
            onFollowButtonClick()
        }


    }

    /**
     * Followed channels get a bordered background, primary text colour and a bell icon that
     * reflects isNotify. Any other case, a null channel included, gets the filled "subscribe"
     * style with the follow icon.
     */
    fun updateFollowButton() {
        if (channel?.isFollowed == true) {
            this.setMainButtonText(resources.getString(R.string.channelSubsribed))
            followBtn.setTextColor(ContextCompat.getColor(context!!, AttributeHelper[context as Activity, android.R.attr.textColorPrimary]))
            followBtnFrame.setBackgroundResource(AttributeHelper[context as Activity, R.attr.mainBorderButtonBackground])
            if (channel?.isNotify == true)
                this.setFollowBtnDrawable(R.drawable.channel_notif_icon)
            else
                this.setFollowBtnDrawable(R.drawable.channel_disable_notif_icon)
        } else {
            this.setMainButtonText(resources.getString(R.string.channelSubsribe))
            followBtnFrame.setBackgroundResource(AttributeHelper[context as Activity, R.attr.mainFillButtonBackground])
            followBtn.setTextColor(ContextCompat.getColor(context!!, AttributeHelper[context as Activity, R.attr.fillStyleTextColor]))
            this.setFollowBtnDrawable(R.drawable.follow_channel_icon)
        }
    }

    fun onFollowToggle() {
        // A guest is sent to login, and no follow request is made.
        if (!UserInfoManager.userIsLogin(context)){
            ProductOverviewFragment.showLogin(context)
        }
        else{
            // With no topViewBridge set, the tap does nothing; the button changes only when
            // setFollowState is called back.
            topViewBridge?.changeFollowState(channel!!)
        }
    }

    fun onNotifyToggle() {
        if (!UserInfoManager.userIsLogin(context)){
            ProductOverviewFragment.showLogin(context)
        }
        else{
            topViewBridge?.changeNotifyState(channel!!)
        }
    }

    fun showNotificationOptionMenu() {
        // The first item's label follows the current flag: with isNotify true it reads as "turn
        // off".
        val enableNotif = channel?.isNotify == true
        val items = arrayListOf<ItemOverFlowModel>(
                ItemOverFlowModel(if (enableNotif)
                    R.string.turnOffNotification else R.string.turnOnNotification, FollowEnum.Notify),
                ItemOverFlowModel(
                        R.string.unFollow, FollowEnum.Follow)
        )

        // The second callback argument is ignored; only the item's FollowEnum tag decides the
        // action.
        val sheet = SuperBottomSheetListView(items,null, { itemModel, _ ->
            when (itemModel.action) {
                FollowEnum.Notify -> {
                    onNotifyToggle()
                }
                FollowEnum.Follow -> {
                    onFollowToggle()
                }

            }
        })
        sheet.show((context as MainActivity).supportFragmentManager, "javaClass")

    }


    fun onFollowButtonClick() {
        // When the network is unavailable, the click has no further effect here.
        if (StaticMethods.isNetworkAvailable(context, true)) {
            if (!UserInfoManager.userIsLogin(context)){
                ProductOverviewFragment.showLogin(
                    context)
            }
            else {
            // Unfollowing goes through the option menu, while following happens straight away.
            if (channel?.isFollowed == true) {
               showNotificationOptionMenu()

            } else {
               onFollowToggle()
            }
            }

        }
    }

    fun initViews() {

        // The layout is inflated without a parent and then added with addView, so the root's XML
        // layout parameters are not applied.
        val v = LayoutInflater.from(context).inflate(R.layout.podcast_channel_page_top_layout, null)
        title = v.findViewById(R.id.title)
        subTitle = v.findViewById(R.id.subTitle)
        followBtn = v.findViewById(R.id.followBtn)
        followBtnFrame = v.findViewById(R.id.followBtnFrame)
        title.typeface = FontHelper.getMainBoldFont(context)
        subTitle.typeface = FontHelper.mainFont(context)
        followBtn.typeface = FontHelper.mainFont(context)
        addView(v)


    }

    override fun setData(channel: ChannelModel) {
        this.channel = channel
        bindChannel()
    }
    /**
     * Left empty: this header keeps no earlier button state.
     */
    override fun setBtnPrvState() {
    }

    /**
     * The model is updated before redrawing; if no channel is bound, the button just shows the
     * unfollowed style.
     */
    override fun setFollowState(isFollow: Boolean) {
        channel?.isFollowed = isFollow
        updateFollowButton()
    }

    override fun setFragmentState(fragmentIsVisible: Boolean) {
        this.fragmentIsVisible = fragmentIsVisible
    }

    override fun setNotifyState(isNotify: Boolean) {
        channel?.isNotify = isNotify
        updateFollowButton()
    }

}
