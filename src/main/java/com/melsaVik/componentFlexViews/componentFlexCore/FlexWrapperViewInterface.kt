/*
 * Callbacks through which the wrapper reports page title, scroll position and view-hit changes.
 */
package com.melsaVik.componentFlexViews.componentFlexCore

open interface FlexWrapperViewInterface {

    fun setPageTitle(title: String)
    fun isViewHit(hit: Boolean)
    fun onChangeYScroll(scrollY: Int)
}
