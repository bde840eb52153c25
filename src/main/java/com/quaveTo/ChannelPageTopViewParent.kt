/*
 * Base for a channel page's top section: subclasses show a ChannelModel and follow, notify and
 * visibility states, and may use topViewBridge, which is nullable.
 */
package com.quaveTo

import android.content.Context
import android.widget.FrameLayout

import fennodor.bookModule.model.ChannelModel

abstract class ChannelPageTopViewParent(context: Context) : FrameLayout(context) {
    var topViewBridge: ChannelTopViewBridge?=null

    abstract fun setData(channel: ChannelModel)
    abstract fun setFollowState(isFollow: Boolean)
    abstract fun setNotifyState(isNotify: Boolean)
    abstract fun setBtnPrvState()
    abstract fun setFragmentState(fragmentIsVisible: Boolean)
}
