/*
 * Receives a Palette, possibly null, when asynchronous generation finishes.
 */
package com.dorririx

import androidx.palette.graphics.Palette

interface PaletteAsyncCallback {
    fun loaded(palette: Palette?)
}
