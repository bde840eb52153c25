/*
 * Holds the reader's text size, line size, font index and colour profile, each with a default.
 */
package com.zalratec.setting

import net.nightwhistler.pageturner.Configuration

data class SettingDataModel(var textSize: Int = 22, var lineSize: Int = 22, var font: Int = 0, var color: Configuration.ColourProfile =Configuration.ColourProfile.SEPIA) {

}
