/*
 * Re-runs the FCM token lookup and backend registration whenever this receiver gets a broadcast.
 */
package fennodor.main.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshFCMReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        FCMHelper.syncFCMToken();
    }
}
