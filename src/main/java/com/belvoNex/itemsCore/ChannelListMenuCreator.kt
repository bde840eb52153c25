/*
 * Builds the overflow menu for a channel as a list holding exactly one entry, chosen at
 * construction from the channel's followed state.
 */
package com.belvoNex.itemsCore

import com.adapter.ChannelListAdapter
import com.soldaria.R

import fennodor.bookModule.model.ChannelModel

class ChannelListMenuCreator(channelModel: ChannelModel) : java.util.ArrayList<ItemOverFlowModel>() {

    init {
        // A followed channel gets UnFollow, any other gets Following with the subscribe title.
        if (channelModel.isFollowed){
            add(ItemOverFlowModel(R.string.unFollow,ChannelListAdapter.ChannelFollowMode.UnFollow))
        }else{
            add(ItemOverFlowModel(R.string.channelSubsribe,ChannelListAdapter.ChannelFollowMode.Following))
        }
    }
}
