/*
 * Maps between stored font family names and the list indexes used by FontListAdapter. getFont
 * reads the configured family for the direction and returns its index, falling back to 0 for
 * unknown names. saveFontFace writes the name found at a given index.
 */
package com.zalratec.setting

import net.nightwhistler.pageturner.Configuration

object FontResolver
{
    ///:::::::::::::::::::::::::: Methods :::::::::::::::::::::::::://
    fun getFont(config: Configuration,rtl:Boolean): Int
    {
        val fontFamily = config.getDefaultFontFamily(rtl)
        val familyName = fontFamily.getName()
        if (rtl)
        {
            when (familyName) {
                "irserif" -> return 0
                "iran" -> return 1
                "nazanin" -> return 2
                "adobeArabic" -> return 3
                "zar" -> return 4
                "mitra" -> return 5
                else -> return 0
            }
        }
        else
        {
            if (fontFamily.getName() == "times")
            {
                return 0
            }
            else if (fontFamily.getName() == "serif")
            {
                return 1
            }
            else if (fontFamily.getName() == "verdana")
            {
                return 2
            }
        }
        return 0
    }

    fun saveFontFace(config: Configuration,rtl:Boolean,index:Int)
    {
        val rightFont = arrayOf("irserif"
                ,"iran"
                ,"nazanin"
                ,"adobeArabic"
                ,"zar"
                ,"mitra")

        val leftFonts = arrayOf("times","serif","verdana")

        // index must be 0..5 when rtl and 0..2 otherwise, or the array access throws
        // ArrayIndexOutOfBoundsException; for example, rtl=false with index 1 stores "serif".
        config.putFontFace(rtl,if (rtl) rightFont[index] else leftFonts[index])
    }
}
