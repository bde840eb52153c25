/*
 * Generates a Palette from a bitmap, asynchronously through PaletteCallbackAdapter or
 * synchronously on the calling thread, and judges whether a color is dark.
 */
package com.dorririx

import android.graphics.Bitmap
import android.graphics.Color
import androidx.palette.graphics.Palette

object PaletteHelper {

   fun createPaletteAsync(bitmap: Bitmap, paletteAsyncListener: PaletteAsyncCallback?) {
        Palette.from(bitmap).generate(PaletteCallbackAdapter(paletteAsyncListener))
   }
   fun createPaletteSync(bitmap: Bitmap): Palette {
        val p = Palette.from(bitmap).generate()
        return p
   }


      fun isColorDark(color: Int):Boolean {
        // Weighted brightness from 0 to 255. For example, pure red gives 255*30/100 = 76, which
        // counts as dark, while white gives 255, which counts as light.
        val brightness = (Color.red(color) * 30 + Color.green(color) * 59 + Color.blue(color) * 11) / 100
        return brightness <= 130
    }


}
