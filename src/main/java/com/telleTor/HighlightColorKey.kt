/*
 * Keys for the highlight colors; NONE maps to no specific color.
 */
package com.telleTor

enum class HighlightColorKey {
    PINK,GREEN,BLUE,PURPLE,NONE
}
