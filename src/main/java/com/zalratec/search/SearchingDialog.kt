/*
 * Dialog that shows search progress. showDialog looks up the progress bar and title views and
 * shows the dialog, and it must run before updateDialog because those lateinit fields are assigned
 * there. updateDialog passes the hit count through PersianClass.farsiNumbers into the search_hits
 * string and sets the bar to the given percent.
 */
package com.zalratec.search

import android.content.Context
import android.widget.TextView
import com.daimajia.numberprogressbar.NumberProgressBar
import com.fennodor.helpers.PersianClass
import com.fennodor.reader.R
import com.fennodor.superClasses.BaseDialog

class SearchingDialog(context: Context): BaseDialog(context, true)
{
    ///:::::::::::::::::::::::::: Variables :::::::::::::::::::::::::://
    lateinit var progressRow: NumberProgressBar

    lateinit var titleBar: TextView

    ///:::::::::::::::::::::::::: Life Cycles :::::::::::::::::::::::::://
    override val contentLayout: Int
        get() = R.layout.searching_dialog

    ///:::::::::::::::::::::::::: Methods :::::::::::::::::::::::::://
    fun showDialog()
    {
        progressRow = findViewById(R.id.progressRow)

        titleBar = findViewById(R.id.titleBar)

        show()
    }

    fun updateDialog(percent: Int, resultCount: Int)
    {
        titleBar.text = String.format(context.getString(R.string.search_hits),
                PersianClass.farsiNumbers(resultCount))

        progressRow.progress = percent
    }
}
