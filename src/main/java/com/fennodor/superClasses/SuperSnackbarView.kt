/*
 * Shows an indefinite snackbar on the given view, whose visible content is the inflated snackbar
 * layout rather than Snackbar's own text. The message goes into errorText. Tapping the container
 * dismisses the snackbar without notice, while tapping retry dismisses it and then calls the
 * caller's onDismiss. Each call builds a fresh snackbar, so nothing is kept between calls.
 */
package com.fennodor.superClasses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.altezo.webservicehelpers.R
import com.fennodor.helpers.FontHelper
import com.fennodor.interfaces.SuperSnackbarInterface
import com.google.android.material.snackbar.Snackbar

class SuperSnackbarView(var context: Context, var view:View) {

    fun showSnackbar(msg: String, snackbarCallback: SuperSnackbarInterface) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        val layout: FrameLayout = snackbar.view as Snackbar.SnackbarLayout

        // The snackbar's own background takes the transparent colour resource, so the row inflated
        // below sets the look.
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = inflater.inflate(R.layout.snackbar_layout, null)
        val retry=rowView.findViewById<Button>(R.id.retry)
        val layOutContainer=rowView.findViewById<RelativeLayout>(R.id.snackBarContainer)
        val errorText=rowView.findViewById<TextView>(R.id.errorText)


        retry.typeface= FontHelper.mainFont(context)
        errorText.typeface= FontHelper.mainFont(context)
        errorText.text=msg

        layOutContainer.setOnClickListener(DismissClickListener(snackbar))
        retry.setOnClickListener(DismissWithCallbackListener(snackbar, snackbarCallback))

        layout.setPadding(0, 0, 0, 0)
        // Index 0 puts the custom row before the snackbar's built-in content. With
        // LENGTH_INDEFINITE it stays until it is dismissed.
        layout.addView(rowView, 0)

        snackbar.show()
    }

    class DismissClickListener(val snackbar: Snackbar):View.OnClickListener{
        override fun onClick(v: View?) {
            snackbar.dismiss()
        }
    }

    class DismissWithCallbackListener(val snackbar: Snackbar, private val snackbarCallback: SuperSnackbarInterface):View.OnClickListener{
        override fun onClick(v: View?) {
            // Dismiss runs before the callback, so onDismiss sees the snackbar already closing.
            snackbar.dismiss()
            snackbarCallback.onDismiss()
        }
    }

}
