/*
 * A horizontal row of tappable color swatches, one ImageView per HighlightColorModel, each tinted
 * with its color. Tapping a swatch reports its key to the callback, shows every swatch as
 * inactive, then marks the tapped one active. setupPalette swaps in a new color list and rebuilds
 * the row.
 */
package com.telleTor

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.fennodor.reader.R

class HighlightColorsPalette: LinearLayout {

    interface Callback {
        fun onColorSelected(id: HighlightColorKey)
    }


    var callback: Callback? = null

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        populate()
    }

    /**
     * Property initializers run before each secondary constructor body, so populate() in the
     * constructors already sees this default list.
     */
    private var colorList: ArrayList<HighlightColorModel> = HighlightColorRepository.getColorsList()


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        populate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        populate()
    }

    private fun addColorItem(model: HighlightColorModel){
        val imageView = ImageView(context)
        val size = context.resources.getDimensionPixelSize(R.dimen.colorPaletteItemSize)
        val layoutParams = LinearLayout.LayoutParams(size, size)
        // setMargins takes raw pixels, so these margins do not scale with screen density.
        layoutParams.setMargins(16, 16, 16, 16)
        imageView.layoutParams = layoutParams
        // The callback fires first. The reset follows and then the highlight, so exactly one
        // swatch ends up active.
        imageView.setOnClickListener {
            callback?.onColorSelected(model.id)
            deactiveAllChild()
            setItemActive(imageView,true)
        }
        // Each swatch starts inactive. The color comes from the filter on the image, so changing
        // the image keeps the tint.
        setItemActive(imageView,false)
        imageView.setColorFilter(ContextCompat.getColor(context,model.color))
        addView(imageView)
    }

    private fun setItemActive(itemView: ImageView,
                                      isActive: Boolean) {
        if (isActive) {
            itemView.setImageResource(R.drawable.ic_cross_circle)
        } else {
            itemView.setImageResource(R.drawable.black_bullet)
        }
    }

    private fun populate() {
        colorList.forEach{
            addColorItem(it)
        }
    }

    /**
     * Casts each child to ImageView, which holds as long as addColorItem stays the only code
     * adding children.
     */
    fun deactiveAllChild(){
        this.children.forEach {
            setItemActive(it as ImageView,false)
        }
    }

    /**
     * Rebuilding discards the current selection, and every new swatch starts inactive.
     */
    fun setupPalette(colorList: ArrayList<HighlightColorModel>){
        this.colorList = colorList
        removeAllViews()
        populate()
    }


}
