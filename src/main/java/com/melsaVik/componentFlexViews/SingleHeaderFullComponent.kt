/*
 * Shows a full-width header block whose title, subtitle and count are fixed values set in code. No
 * part of the ComponentModel passed in is read. The subtitle goes into an ExpandableTextViewNew
 * with the regular font, while the title uses the bold font. The inflated layout is the only child
 * added, and unlike the other components there is no HeaderOfComponent. Changing what this header
 * shows therefore means editing the literals in initView.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.dorririx.ExpandableTextViewNew

class SingleHeaderFullComponent(context: Context, var data: ComponentModel): ComponentBaseView(context) {

    override fun initView() {
        // Inflated without a parent, so the XML root's layout params are dropped until addView
        // attaches it.
        val headerLayout = LayoutInflater.from(context).inflate(R.layout.component_header_full, null, false)

        val title = headerLayout.findViewById<TextView>(R.id.title)
        val count = headerLayout.findViewById<TextView>(R.id.bookCount)
        val txt = headerLayout.findViewById<ExpandableTextViewNew>(R.id.subTitle)
        title.typeface = FontHelper.getMainBoldFont(context)
        txt.typeface = FontHelper.mainFont(context)
        // The title is a Unicode-escaped literal, so changing it means editing these escapes
        // directly.
        title.text = "\u06a9\u062a\u0627\u0628\u200c\u0647\u0627\u06cc\u06cc \u0628\u0631\u0627\u06cc \u0645\u0637\u0627\u0644\u0639\u0647 \u0648 \u0622\u0631\u0627\u0645\u0634 \u0642\u0628\u0644 \u0627\u0632 \u062e\u0648\u0627\u0628"
        // This literal contains embedded line breaks and ends with two of them, and all of these
        // become part of the expandable text.
        txt.text = "\u0646\u0627\u0645\u0632\u062f \u062c\u0627\u06cc\u0632\u0647 \u06a9\u062a\u0627\u0628 \u0633\u0640\u0640\u0627\u0644 - \u0631\u06a9\u0648\u0631\u062f\u0627\u0631 \u067e\u0640\u0640\u0640\u0631\u0641\u0631\u0648\u0634\u200c\u062a\u0640\u0640\u0631\u06cc\u0646 \u0631\u0645\u0627\u0646 \u0633\u0627\u0644\n\u06a9\u062a\u0640\u0640\u0640\u0627\u0628\u06cc \u06a9\u0640\u0640\u0640\u0647 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0622\u0646 \u0631\u0627 \u0632\u0645\u06cc\u0646 \u0628\u06af\u0630\u0627\u0631\u06cc\u062f! \u0627\u062b\u0640\u0631 \u062f\u06cc\u06af\u0640\u0640\u0631\u06cc \u0627\u0632 \u0646\u0648\u06cc\u0633\u0646\u062f\u0647 \u0648\u0631\u0627\u0646\u0647 \u062f\u0627\u0633\u062a\u0627\u0646 \u062e\u0648\u062f \u0631\u0627 \u06a9\u0647 \u0628\u0647 \u0635\u0648\u0631\u062a \u0645\u0648\u0627\u0632\u06cc\n\n"
        // The count comes from the literal "5", passed through PersianClass.farsiNumbers before
        // display.
        count.text = PersianClass.farsiNumbers("5")

        addView(headerLayout)
    }

}
