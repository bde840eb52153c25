/*
 * Adapts Palette's async listener to PaletteAsyncCallback, forwarding the palette and dropping it
 * when no callback was given.
 */
package com.dorririx

import androidx.palette.graphics.Palette

class PaletteCallbackAdapter(private val callback: PaletteAsyncCallback?): Palette.PaletteAsyncListener{
    override fun onGenerated(palette: Palette?) {
        if (callback!=null)
        {
            callback.loaded(palette)
        }
    }
}
