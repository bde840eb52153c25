/*
 * Choices for the sleep menu; PlaybackSleepListCreator pairs each with a label.
 */
package com.briteTec.sheets

import com.fennodor.superClasses.BaseEnumInterface

enum class PlaybackSleepActionItem : BaseEnumInterface {
    Off,
    Fifteen,
    Thirteen,
    FortyFive,
    Sixty,
    AtTheEnd
}
