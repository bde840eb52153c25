/*
 * Callbacks the settings sheet uses to report a changed setting and its closing.
 */
package com.zalratec.setting

interface SettingInterface{
    fun onChangedSetting()
    fun onCloseSheet()
}
