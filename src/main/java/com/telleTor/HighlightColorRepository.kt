/*
 * Maps color keys, and their names stored as strings, to color resource ids, with purple as the
 * fallback. Also builds the ordered list of colors that the palette shows.
 */
package com.telleTor

import com.fennodor.reader.R

object HighlightColorRepository {
    private val blueColor: Int
        get() = R.color.highlightColor_blue
    private val greenColor: Int
        get() = R.color.highlightColor_green
    private val pinkColor: Int
        get() = R.color.highlightColor_pink
    private val purpleColor: Int
        get() = R.color.highlightColor_purple

    /**
     * The match ignores case, so "green" gives the green color. A null id, or a name such as NONE
     * that matches no branch, gives purple.
     */
    fun getColorById(id: String?): Int {
        return when(id?.uppercase()){
            HighlightColorKey.BLUE.name -> blueColor
            HighlightColorKey.GREEN.name -> greenColor
            HighlightColorKey.PINK.name -> pinkColor
            HighlightColorKey.PURPLE.name -> purpleColor
            else -> getDefaultColor()
        }
    }

    fun getDefaultColor(): Int
            = purpleColor

    /**
     * Turns a key into the string that getColorById accepts; a null key gives an empty string.
     */
    fun fromColor(colorType: HighlightColorKey?): String
        = colorType?.name ?: ""

    /**
     * This order sets the left-to-right order of the palette swatches. A new list is built on each
     * call, so callers may change it freely.
     */
    fun getColorsList(): ArrayList<HighlightColorModel>
    = arrayListOf(
                    HighlightColorModel(HighlightColorKey.PURPLE, purpleColor),
                    HighlightColorModel(HighlightColorKey.GREEN,greenColor),
                    HighlightColorModel(HighlightColorKey.BLUE,blueColor),
                    HighlightColorModel(HighlightColorKey.PINK,pinkColor))

}
