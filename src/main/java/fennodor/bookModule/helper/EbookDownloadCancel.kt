/*
 * Constructing an instance immediately broadcasts an Intent whose action is STOP_DOWNLOADING_KEY,
 * and it keeps no state.
 */
package fennodor.bookModule.helper

import android.content.Context
import android.content.Intent

class EbookDownloadCancel(context: Context) {
    companion object {
        const val STOP_DOWNLOADING_KEY = "STOP_DOWNLOADING_KEY"
    }


    init {
        context.sendBroadcast(
            Intent(STOP_DOWNLOADING_KEY)
        )
    }
}
