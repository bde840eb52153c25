package com.fennodor.superToast

import android.content.Context
import androidx.annotation.MainThread

/**
 * This applies the lambda to a new ToastBuilder and returns the built toast, which is not yet
 * shown.
 */
@MainThread
inline fun createSuperToast(
    context: Context?,
    builder: ToastBuilder.() -> Unit
): SuperToast =
    ToastBuilder(context)
        .also { builder(it) }
        .build()
