/*
 * Runs a three-slide welcome pager with a dot indicator and a skip button, then opens
 * MainActivity. onCreate reads the first-use flag, starts a user-state request if the user is
 * logged in, builds the slides, and attaches MyViewPagerAdapter and the page listener. Each page
 * change redraws the dots and hides skip on the last slide. Skip and the last slide's button both
 * open MainActivity with isCustomer and hasVMobile, which hold what fetchUserState has stored by
 * then, or else their defaults of false and true.
 */
package com.welnonex

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.UserInfoManager
import com.fennodor.superClasses.ActivityTheme
import com.fennodor.views.MainButton
import com.soldaria.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorririx.ConfigClass
import com.model.UserState
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import org.json.JSONObject

class WelcomeActivity : ActivityTheme() {
    private var viewPager: ViewPager? = null
    private var dotsLayout: LinearLayout? = null
    /**
     * Holds the slide layout ids. It must be assigned before updateDots runs or the adapter reads
     * it, since both index into it.
     */
    private lateinit var layouts: IntArray
    private var btnSkip: TextView? = null
    private var btnNext: MainButton? = null
    private var isCustomer = false

    var viewPagerPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Position 2 is the last of the three slides, which has its own next button, so skip
            // is hidden there.
            override fun onPageSelected(position: Int) {
                updateDots(position)
                if (position == 2)
                    btnSkip?.visibility = View.INVISIBLE
                else
                    btnSkip?.visibility = View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

    /**
     * Rebuilds every dot on each call instead of updating them. Every dot gets the inactive color
     * for the current page, then the dot at currentPage gets the active color, so both color
     * arrays need an entry for each page index. For currentPage 1, three dots get
     * colorsInactive[1] and the second then gets colorsActive[1].
     */
    fun updateDots(currentPage: Int) {
        val total_slides = layouts.size
        val dots = arrayOfNulls<TextView>(total_slides)
        val colorsActive =
            resources.getIntArray(R.array.array_dot_active_new)
        val colorsInactive =
            resources.getIntArray(R.array.array_dot_inactive_new)

        dotsLayout!!.removeAllViews()
        for (i in 0 until total_slides) {
            dots[i] = TextView(this)
            dots[i]?.text = Html.fromHtml("&#8226;")
            dots[i]?.textSize = 35f
            dots[i]?.setTextColor(colorsInactive[currentPage])
            dotsLayout!!.addView(dots[i])
        }

        if (dots.isNotEmpty())
            dots[currentPage]?.setTextColor(colorsActive[currentPage])
    }

    fun makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        val window = window
        // This flag lets the window draw its own statusBarColor. Below Lollipop neither call
        // exists, so the method returns early.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = Color.TRANSPARENT
    }
    private var hasVMobile = true

    /**
     * The request is not awaited. The flags change only when a response arrives and only if
     * output.result is true. An error response leaves the defaults in place.
     */
    fun fetchUserState() {
        val apiEntity = APIEntity()
        val ap = APIClient(application, "user/state", false)
        ap.setListenerNew(object : APIInterfaceListener {
            override fun onSuccessJSONObject(respond: JSONObject) {
                val result = respond.getJSONObject("output")
                val gson = Gson()
                val d: UserState =
                    gson.fromJson<Any>(
                        result.toString(),
                        object : TypeToken<UserState>() {}.type
                    ) as UserState
                if (result.getBoolean("result")) {
                    isCustomer = d.isCustomer
                    hasVMobile = d.confirmedMobile
                }
            }
            override fun onError(respond: JSONObject) {}
        })
        ap.postData(apiEntity, false, false)
    }

    /**
     * Opens MainActivity without the user flags, for a user past first use. finish removes this
     * screen and the zero transition suppresses the animation.
     */
    fun goToMainActivity() {
        val i = Intent(this@WelcomeActivity, MainActivity::class.java)
        i.putExtra("fromIntro", "fromIntro")
        startActivity(i)
        finish()
        overridePendingTransition(0, 0)
    }

    fun goToMainActivityWithUserInfo() {
        val i = Intent(this@WelcomeActivity, MainActivity::class.java)
        i.putExtra("fromIntro", "fromIntro")
        i.putExtra("hasVMobile", hasVMobile)
        i.putExtra("isCustomer", isCustomer)
        startActivity(i)
        finish()
        overridePendingTransition(0, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ConfigClass.isFirstUse = ConfigClass.isFirstTime(this)
        // The state request is sent before the first-use check, so it goes out even when this
        // screen forwards straight to MainActivity.
        if (UserInfoManager.userIsLogin(applicationContext)) {
            fetchUserState()
        }

        if (!ConfigClass.isFirstUse) {
            goToMainActivity()
            finish()
            overridePendingTransition(0, 0)
        }

        setContentView(R.layout.activity_welcome)
        viewPager = findViewById(R.id.view_pager)
        dotsLayout = findViewById(R.id.layoutDots)
        btnSkip = findViewById(R.id.btn_skip)
        btnSkip?.setTypeface(FontHelper.mainFont(applicationContext))

        // layouts of all welcome sliders
        layouts = intArrayOf(
            R.layout.welcome_slide1,
            R.layout.welcome_slide2,
            R.layout.welcome_slide3
        )

        // layouts is assigned just above, so the indicator can be sized for the first slide.
        updateDots(0)
        makeStatusBarTransparent()

        val myViewPagerAdapter = MyViewPagerAdapter()
        viewPager?.adapter = myViewPagerAdapter
        viewPager?.addOnPageChangeListener(viewPagerPageChangeListener)

        btnSkip?.setOnClickListener { goToMainActivityWithUserInfo() }
    }

    /**
     * Each page's key object is its inflated view, which is why isViewFromObject compares by
     * identity and destroyItem casts obj back to View.
     */
    inner class MyViewPagerAdapter : PagerAdapter() {
        var inflater: LayoutInflater? = null

        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            inflater =
                getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
            val view: View =
                inflater!!.inflate(layouts[position], container, false)
            // PagerAdapter requires instantiateItem to add the page to the container itself.
            container.addView(view)

            // Each slide layout uses its own ids for text and title, so fonts are set per
            // position. A fourth layout would get no fonts until a branch is added here.
            if (position == 0) {
                val text: TextView = view.findViewById(R.id.text)
                text.setTypeface(FontHelper.mainFont(applicationContext))
                val title: TextView = view.findViewById(R.id.textTitle)
                title.setTypeface(FontHelper.getMainBoldFont(applicationContext))
            }

            if (position == 1) {
                val text: TextView = view.findViewById(R.id.text2)
                text.setTypeface(FontHelper.mainFont(applicationContext))
                val title: TextView = view.findViewById(R.id.textTitle2)
                title.setTypeface(FontHelper.getMainBoldFont(applicationContext))
            }

            if (position == 2) {
                val text: TextView = view.findViewById(R.id.text3)
                val title: TextView = view.findViewById(R.id.textTitle3)
                text.setTypeface(FontHelper.mainFont(applicationContext))
                title.setTypeface(FontHelper.getMainBoldFont(applicationContext))

                // btnNext is set only after the third slide is instantiated. Like skip, it opens
                // MainActivity with the user flags.
                btnNext = view.findViewById(R.id.btn_next)
                btnNext?.setTypeface(FontHelper.mainFont(applicationContext))

                btnNext?.setSafeClickListener {
                    goToMainActivityWithUserInfo()
                }
            }

            return view
        }

        /**
         * The page count comes from layouts, so the dots and the pager stay the same length.
         */
        override fun getCount(): Int {
            return layouts.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }


        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            obj: Any
        ) {
            val view = obj as View
            container.removeView(view)
        }
    }
}
