/*
 * Handles taps on push notifications: rebuilds the payload from the "data" extra, queues and
 * reports the open through handleFCMOpenQueue, then starts the activity chosen by
 * buildLaunchIntent.
 */
package fennodor.main.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class OnClickPushListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            JSONObject pushBundle;

            if (intent.hasExtra("data")) {
                pushBundle = new JSONObject(intent.getStringExtra("data"));
            } else {
                // Without a data extra, parsing the empty string throws JSONException, so the
                // catch ends the tap with no activity started.
                pushBundle = new JSONObject("");
            }

            MyPushBroadcastReceiver receiver = new MyPushBroadcastReceiver(context, pushBundle);
            receiver.handleFCMOpenQueue();

            Intent activityIntent = receiver.buildLaunchIntent();

            context.startActivity(activityIntent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
