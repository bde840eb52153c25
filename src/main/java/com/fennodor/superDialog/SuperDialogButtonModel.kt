/*
 * Describes one dialog button: its text, a colour resource and an optional tap action.
 */
package com.fennodor.superDialog

import com.altezo.webservicehelpers.R

data class SuperDialogButtonModel(
        val title: String? = "",
        val titleRes: Int? = null,
        val color: Int = R.color.blue_v6,
        val onClicked: (() -> Unit)? = null
)
