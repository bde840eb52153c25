/*
 * Builds the night mode overflow menu, with Night and Light always present.
 */
package com.belvoNex.itemsCore

import android.os.Build

import com.fennodor.theme.NightThemeMode
import com.soldaria.R

class NightModeMenuCreator : java.util.ArrayList<ItemOverFlowModel>() {

    init {
        // The system Default option is added first, and only on API level 29 or higher, so the
        // list has three entries there and two below.
        if (Build.VERSION.SDK_INT >= 29) {
            add(ItemOverFlowModel(R.string.nightDefault, NightThemeMode.Default))
        }
        add(ItemOverFlowModel(R.string.nightMode, NightThemeMode.Night))
        add(ItemOverFlowModel(R.string.lightMode, NightThemeMode.Light))
    }
}
