/*
 * Receives the cancel action from the download notification and passes it on by constructing
 * EbookDownloadCancel with the context. It does not read the incoming intent's action or extras.
 */
package com.dorririx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import fennodor.bookModule.helper.EbookDownloadCancel

/**
 * Target of the "cancel" action on the book download notification. It forwards the tap as the
 * stop-downloading broadcast that a running DownloadService listens for; the service then stops
 * its transfer and clears its notification itself.
 */
class CancelDownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        EbookDownloadCancel(context)
    }
}
