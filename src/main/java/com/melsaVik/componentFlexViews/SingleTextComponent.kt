/*
 * Shows a full text block. Title and subtitle come from componentHeader, and the body comes from
 * the "text" entry of the raw data object. All four text views use the regular font. The inflated
 * layout is the only child added, with no HeaderOfComponent.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import com.dorririx.ExpandableTextViewNew
import org.json.JSONException

class SingleTextComponent(context: Context, var data: ComponentModel): ComponentBaseView(context) {

    /**
     * Declared so that Java callers see the JSONException that getString below can raise.
     */
    @Throws(JSONException::class)
    override fun initView() {
        val textLayout = LayoutInflater.from(context).inflate(R.layout.component_single_text_full, null, false)

        val title = textLayout.findViewById<TextView>(R.id.title)
        val subTitle = textLayout.findViewById<TextView>(R.id.subTitle)
        val txtView = textLayout.findViewById<ExpandableTextViewNew>(R.id.content)
        val txtAuthor = textLayout.findViewById<TextView>(R.id.author)

        title.typeface = FontHelper.mainFont(context)
        subTitle.typeface = FontHelper.mainFont(context)
        txtView.typeface = FontHelper.mainFont(context)
        txtAuthor.typeface = FontHelper.mainFont(context)

        title.text = data.componentHeader.title
        subTitle.text = data.componentHeader.subTitle
        // The !! throws NullPointerException when data is null, and getString throws JSONException
        // when the "text" key is absent.
        txtView.text = data.data!!.getString("text")


        addView(textLayout)
    }

}
