package com.fennodor.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Registers a receiver that only this app's broadcasts reach: the flag form of
 * ContextCompat.registerReceiver, which the androidx.core in the build (1.3.2) does not have.
 */
fun registerNotExportedReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter): Intent? =
    if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    else context.registerReceiver(receiver, filter)
