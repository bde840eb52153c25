/*
 * A speed menu list that fills itself with one ItemOverFlowModel per PlaybackSpeedActionItem, in
 * enum order. getLabelByAction maps an action back to its label. The lookup scans the list's
 * current entries, so an action with no entry gets the speed1 label.
 */
package com.briteTec.sheets

import com.belvoNex.itemsCore.ItemOverFlowModel
import com.soldaria.R

class PlaybackSpeedListCreator : ArrayList<ItemOverFlowModel>() {

    init {
        add(ItemOverFlowModel(R.string.speed0_5, PlaybackSpeedActionItem.Half))
        // The Zero action takes the speed1 label through the companion constant, which is also the
        // lookup's default.
        add(ItemOverFlowModel(Zero, PlaybackSpeedActionItem.Zero))
        add(ItemOverFlowModel(R.string.speed1_2, PlaybackSpeedActionItem.OneTwo))
        add(ItemOverFlowModel(R.string.speed1_4, PlaybackSpeedActionItem.OneFour))
        add(ItemOverFlowModel(R.string.speed1_6, PlaybackSpeedActionItem.OneSix))
        add(ItemOverFlowModel(R.string.speed1_8, PlaybackSpeedActionItem.OneEight))
        add(ItemOverFlowModel(R.string.speed2, PlaybackSpeedActionItem.Two))

    }

    companion object {
        val Zero = R.string.speed1
        val zero: Int @JvmName("zeroLabel") get() = Zero

    }

    fun getLabelByAction(action: PlaybackSpeedActionItem): Int {
        for (model in this) {
            // Identity comparison works because each enum constant is a single instance; the first
            // match wins.
            if (model.action === action) {
                return model.titleMenu
            }
        }
        return Zero
    }
}
