/*
 * Converts between sleep-timer integer values and PlaybackSleepActionItem entries. getSleepValue
 * gives the stored integer for an item, and getSleepTitle turns an integer back into the item's
 * name, so the two round-trip for the six items listed. Any integer without a match reads back as
 * Off.
 */
package com.briteTec.utils

import com.briteTec.sheets.PlaybackSleepActionItem

object SleepUtils {

     /**
      * -1 is the only negative value. It selects AtTheEnd rather than a duration.
      */
     const val AtTheEndValue = -1
     const val OffValue = 0
    const val FifteenValue = 900000
    const val ThirteenValue = 1800000
     const val FortyFiveValue = 2700000
    const val SixtyValue = 3600000

    /**
     * Matches on the exact constant. Any other integer, such as 1000, falls to Off's name.
     */
    fun getSleepTitle(value: Int): String {
        val titleValue = when (value) {
            OffValue -> PlaybackSleepActionItem.Off.name
            FifteenValue -> PlaybackSleepActionItem.Fifteen.name
            ThirteenValue -> PlaybackSleepActionItem.Thirteen.name
            FortyFiveValue -> PlaybackSleepActionItem.FortyFive.name
            SixtyValue -> PlaybackSleepActionItem.Sixty.name
            AtTheEndValue -> PlaybackSleepActionItem.AtTheEnd.name
            else -> PlaybackSleepActionItem.Off.name
        }
        return titleValue
    }
    /**
     * Starts from 0, which is OffValue, and overwrites it with the matching constant.
     */
    fun getSleepValue(selectedItem: PlaybackSleepActionItem) :Int{
        var sleepValue =0

        when(selectedItem){
            PlaybackSleepActionItem.Off->sleepValue=OffValue
            PlaybackSleepActionItem.Fifteen->sleepValue=FifteenValue
            PlaybackSleepActionItem.Thirteen->sleepValue=ThirteenValue
            PlaybackSleepActionItem.FortyFive->sleepValue=FortyFiveValue
            PlaybackSleepActionItem.Sixty->sleepValue=SixtyValue
            PlaybackSleepActionItem.AtTheEnd->sleepValue=AtTheEndValue
        }
        return sleepValue
    }

}
