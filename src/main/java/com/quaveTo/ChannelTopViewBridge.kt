/*
 * Callbacks that request follow or notify changes for a channel.
 */
package com.quaveTo

import fennodor.bookModule.model.ChannelModel

interface ChannelTopViewBridge {
    fun changeFollowState(channel: ChannelModel)
    fun changeNotifyState(channel: ChannelModel)
}
