/*
 * A RecyclerView that spaces its items with a SpacesItemDecoration, sized from its cardMargin XML
 * attribute.
 */
package com.torveNex

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.altezo.webservicehelpers.R
import com.fennodor.superClasses.SpacesItemDecoration

class MyHRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        addItemSpacing(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle){
        addItemSpacing(context, attrs)
    }

    /**
     * Each constructor calls this once, so every instance gets a single spacing decoration at
     * construction.
     */
    fun addItemSpacing(context: Context, attrs: AttributeSet?){
        addItemDecoration(SpacesItemDecoration(readCardMargin(context,attrs)))
    }

    fun readCardMargin(context: Context, attrs: AttributeSet?) : Int{
        val margin : Int
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyHRecyclerView)
        // If cardMargin is missing from the layout, the componentSidePadding dimension is used;
        // either value is in pixels.
        margin = typedArray.getDimensionPixelSize(R.styleable.MyHRecyclerView_cardMargin, resources.getDimensionPixelSize(R.dimen.componentSidePadding))
        // Recycling releases the TypedArray once its value has been read and before the margin is
        // returned.
        typedArray.recycle()
        return margin
    }

}
