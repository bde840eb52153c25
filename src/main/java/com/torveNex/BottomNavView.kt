/*
 * A bottom navigation bar that inflates its own five-tab layout, tints the selected tab, and
 * reports taps to a listener. A tap on a tab's container goes through onNavKeyClicked, which only
 * notifies onItemClickListener and changes nothing itself. Tinting and currentMode change only
 * when the host calls setItemClicked. The host is therefore expected to answer each tap by calling
 * setItemClicked, so that later taps compare against the right mode. The view's context must be an
 * Activity, because both colour getters cast it to one.
 */
package com.torveNex

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.enums.MainBottomNavKey
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.soldaria.R

class BottomNavView: LinearLayout
{
    private lateinit var audioHomeNavBtn: ImageView
    private lateinit var videoHomeNavBtn: ImageView
    private lateinit var vitrinNavBtn: ImageView
    private lateinit var myFennodorNavBtn: ImageView
    private lateinit var homeNavBtn: ImageView
    private lateinit var notifyRedPoint: ImageView

    private lateinit var myFennodorNavText: TextView
    private lateinit var vitrinNavText: TextView
    private lateinit var audioNavText: TextView
    private lateinit var videoNavText: TextView
    private lateinit var homeNavText: TextView

    // Resolved at most once, on the first setRipple call, and then reused by every container.
    private var rippleTypedValue: TypedValue? = null
    // Starts as None. A tap on the vitrin container before any setItemClicked call therefore
    // reports isReSelected as true.
    private var currentMode: MainBottomNavKey = MainBottomNavKey.None
    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener
    {
        fun itemBottomNavClicked(mode: MainBottomNavKey,isReSelected: Boolean)
    }

    // Recomputed on every read, through the theme attribute. Each setXActive call reads it or
    // deActiveColor ten times, so theme changes are picked up without caching.
    private val activeColor: Int
        get()
        {
            val active = context as Activity
            return ContextCompat.getColor(context, AttributeHelper.get(active, R.attr.iconsActiveColor))
        }

    private val deActiveColor: Int
        get()
        {
            val deActive = context as Activity
            return ContextCompat.getColor(context, AttributeHelper.get(deActive, R.attr.iconsDeActiveColor))
        }

    // Each constructor inflates with attachToRoot false and then adds the result. The layout's
    // root becomes this view's single child. Its fields are bound before it is attached.
    constructor(context: Context?): super(context)
    {
        val v = LayoutInflater.from(getContext()).inflate(R.layout.layout_of_bottom_bar, this, false)
        bindViews(v)
        addView(v)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)
    {
        val v = LayoutInflater.from(getContext()).inflate(R.layout.layout_of_bottom_bar, this, false)
        bindViews(v)
        addView(v)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    {
        val v = LayoutInflater.from(getContext()).inflate(R.layout.layout_of_bottom_bar, this, false)
        bindViews(v)
        addView(v)
    }

    // Gives the view the theme's borderless selectable background. Before Lollipop the view is
    // left unchanged.
    private fun setRipple(view: View)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (rippleTypedValue == null)
            {
                rippleTypedValue = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless, rippleTypedValue, true
                )
            }
            rippleTypedValue?.let { view.setBackgroundResource(it.resourceId) }
        }
    }

    // isReSelected compares the tapped key with the last key passed to setItemClicked. For
    // example, after setItemClicked(Home), a home tap reports (Home, true) and a video tap reports
    // (Search, false).
    fun onNavKeyClicked(clickedKey: MainBottomNavKey) {

        val isReSelected = clickedKey == currentMode
        onItemClickListener?.itemBottomNavClicked(clickedKey, isReSelected)
    }

    // Each of the five setXActive methods tints exactly one icon and its label with activeColor.
    // It sets all the others to deActiveColor, so the previous selection is always cleared
    // whatever it was.
    fun setAudioActive() {

        vitrinNavBtn.setColorFilter(deActiveColor)
        audioHomeNavBtn.setColorFilter(activeColor)
        homeNavBtn.setColorFilter(deActiveColor)
        videoHomeNavBtn.setColorFilter(deActiveColor)
        myFennodorNavBtn.setColorFilter(deActiveColor)

        myFennodorNavText.setTextColor(deActiveColor)
        vitrinNavText.setTextColor(deActiveColor)
        videoNavText.setTextColor(deActiveColor)
        homeNavText.setTextColor(deActiveColor)
        audioNavText.setTextColor(activeColor)
    }

    fun setHomeActive() {

        vitrinNavBtn.setColorFilter(deActiveColor)
        myFennodorNavBtn.setColorFilter(deActiveColor)
        homeNavBtn.setColorFilter(activeColor)
        videoHomeNavBtn.setColorFilter(deActiveColor)
        audioHomeNavBtn.setColorFilter(deActiveColor)

        myFennodorNavText.setTextColor(deActiveColor)
        vitrinNavText.setTextColor(deActiveColor)
        videoNavText.setTextColor(deActiveColor)
        homeNavText.setTextColor(activeColor)
        audioNavText.setTextColor(deActiveColor)
    }

    fun setLibraryActive() {

        vitrinNavBtn.setColorFilter(deActiveColor)
        myFennodorNavBtn.setColorFilter(activeColor)
        homeNavBtn.setColorFilter(deActiveColor)
        audioHomeNavBtn.setColorFilter(deActiveColor)
        videoHomeNavBtn.setColorFilter(deActiveColor)

        myFennodorNavText.setTextColor(activeColor)
        vitrinNavText.setTextColor(deActiveColor)
        videoNavText.setTextColor(deActiveColor)
        homeNavText.setTextColor(deActiveColor)
        audioNavText.setTextColor(deActiveColor)
    }

    fun setVideoActive() {

        vitrinNavBtn.setColorFilter(deActiveColor)
        myFennodorNavBtn.setColorFilter(deActiveColor)
        homeNavBtn.setColorFilter(deActiveColor)
        videoHomeNavBtn.setColorFilter(activeColor)
        audioHomeNavBtn.setColorFilter(deActiveColor)

        myFennodorNavText.setTextColor(deActiveColor)
        vitrinNavText.setTextColor(deActiveColor)
        videoNavText.setTextColor(activeColor)
        homeNavText.setTextColor(deActiveColor)
        audioNavText.setTextColor(deActiveColor)
    }

    // Lights the vitrin tab, which setItemClicked selects for the None key.
    fun setSearchActive() {

        vitrinNavBtn.setColorFilter(activeColor)
        myFennodorNavBtn.setColorFilter(deActiveColor)
        homeNavBtn.setColorFilter(deActiveColor)
        audioHomeNavBtn.setColorFilter(deActiveColor)
        videoHomeNavBtn.setColorFilter(deActiveColor)

        myFennodorNavText.setTextColor(deActiveColor)
        vitrinNavText.setTextColor(activeColor)
        videoNavText.setTextColor(deActiveColor)
        homeNavText.setTextColor(deActiveColor)
        audioNavText.setTextColor(deActiveColor)
    }

    // Binds every field; the setXActive methods fail on an unset lateinit if this has not run
    // first. It also applies the main font to the labels and wires each container's click to a
    // MainBottomNavKey. The mapping is home to Home, video to Search, audio to Special, vitrin to
    // None, and myFennodor to Library.
    fun bindViews(v: View) {

        myFennodorNavBtn = v.findViewById(R.id.myFennodorNavBtn)
        vitrinNavBtn = v.findViewById(R.id.vitrinNavBtn)
        videoHomeNavBtn = v.findViewById(R.id.videoNavBtn)
        audioHomeNavBtn = v.findViewById(R.id.audioNavBtn)
        homeNavBtn = v.findViewById(R.id.homeNavBtn)
        notifyRedPoint = v.findViewById(R.id.notifyRedPoint)

        myFennodorNavText = v.findViewById(R.id.myFennodorNavText)
        vitrinNavText = v.findViewById(R.id.vitrinNavText)
        audioNavText = v.findViewById(R.id.audioNavText)
        videoNavText = v.findViewById(R.id.videoNavText)
        homeNavText = v.findViewById(R.id.homeNavText)

        myFennodorNavText.typeface = FontHelper.mainFont(context)
        vitrinNavText.typeface = FontHelper.mainFont(context)
        audioNavText.typeface = FontHelper.mainFont(context)
        videoNavText.typeface = FontHelper.mainFont(context)
        homeNavText.typeface = FontHelper.mainFont(context)


        // The explicit cast requires each container in the layout to be a LinearLayout; any other
        // type throws here.
        val homeContainer = v.findViewById<View>(R.id.homeContainer) as LinearLayout
        homeContainer.setOnClickListener {
            onNavKeyClicked(MainBottomNavKey.Home)
        }
        setRipple(homeContainer)

        val videoContainer = v.findViewById<View>(R.id.videoContainer) as LinearLayout
        // Each container reports the key that setItemClicked lights it for.
        videoContainer.setOnClickListener {
            onNavKeyClicked(MainBottomNavKey.Search)
        }
        setRipple(videoContainer)

        val audioContainer = v.findViewById<View>(R.id.audioContainer) as LinearLayout
        setRipple(audioContainer)
        audioContainer.setOnClickListener {
            onNavKeyClicked(MainBottomNavKey.Special)
        }

        val vitrinContainer = v.findViewById<View>(R.id.vitrinContainer) as LinearLayout
        vitrinContainer.setOnClickListener {
            onNavKeyClicked(MainBottomNavKey.None)
        }
        setRipple(vitrinContainer)

        val myFennodorContainer = v.findViewById<View>(R.id.myFennodorContainer) as LinearLayout
        myFennodorContainer.setOnClickListener {
            onNavKeyClicked(MainBottomNavKey.Library)
        }
        setRipple(myFennodorContainer)
    }

    // Exposes the myFennodor icon as the anchor view for a tooltip shown by the host.
    fun getViewForTooltip(): ImageView {
        return myFennodorNavBtn
    }

    // Stores the mode before tinting, so onNavKeyClicked can detect re-selection on the next tap.
    // For example, Search lights the video tab, matching the key the video container reports.
    fun setItemClicked(pageMode: MainBottomNavKey)
    {
        currentMode = pageMode
        when (pageMode)
        {
            MainBottomNavKey.None -> { setSearchActive() }
            MainBottomNavKey.Library -> { setLibraryActive() }
            MainBottomNavKey.Special -> { setAudioActive() }
            MainBottomNavKey.Search -> { setVideoActive() }
            MainBottomNavKey.Home -> { setHomeActive() }
            else -> { }
        }
    }

    // Hiding uses INVISIBLE rather than GONE, so the dot keeps its space and the surrounding
    // layout does not shift when it toggles.
    fun setVisibilityNotifyRedPoint(visibility: Boolean) {
        if (visibility) {
            notifyRedPoint.visibility = VISIBLE
        } else {
            notifyRedPoint.visibility = INVISIBLE
        }
    }
}
