/*
 * Choices for the speed menu; PlaybackSpeedListCreator pairs each with a label.
 */
package com.briteTec.sheets

import com.fennodor.superClasses.BaseEnumInterface

enum class PlaybackSpeedActionItem : BaseEnumInterface {
    Half,
    Zero,
    OneTwo,
    OneFour,
    OneSix,
    OneEight,
    Two
}
