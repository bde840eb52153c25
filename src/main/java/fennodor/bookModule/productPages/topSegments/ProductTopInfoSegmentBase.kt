/*
 * Base LinearLayout for a product page's top info block. It declares the four title and subtitle
 * TextViews, which each subclass must assign in initView. setTypeFace applies the bold main font
 * to the title and the main font to the rest, so it may only run after all four are bound.
 * Subtitle taps are reported through the optional OnClickSubtitle callback.
 */
package fennodor.bookModule.productPages.topSegments

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.fennodor.helpers.FontHelper

import fennodor.bookModule.model.HoldBook

abstract class ProductTopInfoSegmentBase : LinearLayout {

      lateinit var productTitle:TextView
      lateinit var productSubtitle: TextView
      lateinit var subtitle: TextView
      lateinit var productSecondSubtitle: TextView
      /**
       * Stays null unless a caller assigns it; while null, subtitle taps have no effect.
       */
      var onClickSubtitle: OnClickSubtitle?=null

      constructor(context: Context?) : super(context)



      constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
      constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


       abstract fun initView(product: HoldBook)
       fun setTypeFace(){
              productTitle.setTypeface(FontHelper.getMainBoldFont(context))
              productSubtitle.setTypeface(FontHelper.mainFont(context))
              subtitle.setTypeface(FontHelper.mainFont(context))
              productSecondSubtitle.setTypeface(FontHelper.mainFont(context))
       }
       /**
        * The first method receives taps on the author-style subtitle and the second receives taps
        * on the narrator or composer line.
        */
       interface OnClickSubtitle {
              fun onClickSubtitle()
              fun onClickSecondSubtitle()
       }

}
