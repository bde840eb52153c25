/*
 * Pairs a fragment with an integer title for a child menu entry.
 */
package com.zalratec.menu.models

import androidx.fragment.app.Fragment

data class ChildMenu(val fragment: Fragment, val title: Int)
