/*
 * A ready-made menu list: building it adds one ItemOverFlowModel per PlaybackSleepActionItem, in
 * enum order, pairing each action with its label string resource.
 */
package com.briteTec.sheets

import com.belvoNex.itemsCore.ItemOverFlowModel
import com.soldaria.R

class PlaybackSleepListCreator : ArrayList<ItemOverFlowModel>() {

    init {
        add(ItemOverFlowModel(R.string.sleepOff, PlaybackSleepActionItem.Off))
        add(ItemOverFlowModel(R.string.sleep15, PlaybackSleepActionItem.Fifteen))
        // Thirteen is the action paired here with the sleep30 label.
        add(ItemOverFlowModel(R.string.sleep30, PlaybackSleepActionItem.Thirteen))
        add(ItemOverFlowModel(R.string.sleep45, PlaybackSleepActionItem.FortyFive))
        add(ItemOverFlowModel(R.string.sleep60, PlaybackSleepActionItem.Sixty))
        add(ItemOverFlowModel(R.string.sleepAtEnd, PlaybackSleepActionItem.AtTheEnd))
    }
}
