package com.fennodor.superDialog

import android.content.Context
import androidx.annotation.MainThread

/**
 * This applies the lambda to a new builder and then builds. Building constructs the dialog, and
 * its init looks up and configures views.
 */
@MainThread
inline fun createSuperDialog(
    context: Context?,
    builder: DialogBuilder.() -> Unit
): TripleDialog =
    DialogBuilder(context)
        .also { builder(it) }
        .build()

/**
 * Top-level forms of the DialogBuilder setters for callers that import them from this package. Each
 * sets the value on this builder and returns the builder, so calls can be chained.
 */
fun DialogBuilder.setButton(button: SuperDialogButtonModel): DialogBuilder = setButton(this, button)
fun DialogBuilder.setCancelListener(onCancelClicked: () -> Unit): DialogBuilder = setCancelListener(this, onCancelClicked)
fun DialogBuilder.setMessage(message: String?): DialogBuilder = setMessage(this, message)
fun DialogBuilder.setWithoutCancelBtn(withoutCancelButton: Boolean): DialogBuilder = setWithoutCancelBtn(this, withoutCancelButton)
