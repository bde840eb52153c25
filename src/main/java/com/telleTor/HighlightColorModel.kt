/*
 * Pairs a color key with its color resource id.
 */
package com.telleTor

data class HighlightColorModel(
        val id: HighlightColorKey,
        val color: Int)
