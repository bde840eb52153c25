/*
 * Starts a StartupManager fetch of startup content when a broadcast arrives, passing along the
 * sender's source tag.
 */
package fennodor.main.startup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class StartupRequestReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Drops the broadcast while a startup call is already in progress.
        if (StartupManager.isStartupCalling) return
        // A null intent or an absent extra yields an empty source.
        val sourceCallingStartup = if (intent != null && intent.hasExtra("source_calling_startup"))
            intent.getStringExtra("source_calling_startup")!!
        else
            ""
        StartupManager.getInstance(context).getStartUpContent(
            null, sourceCallingStartup
        )
    }
}
