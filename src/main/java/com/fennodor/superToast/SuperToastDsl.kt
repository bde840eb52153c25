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

/**
 * Top-level form of ToastBuilder.setMessage for callers that import it from this package; it sets
 * the message on this builder and returns the builder.
 */
fun ToastBuilder.setMessage(messageRes: Int): ToastBuilder = setMessage(this, messageRes)
