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
