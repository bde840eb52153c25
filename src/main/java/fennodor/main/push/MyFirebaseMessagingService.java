/*
 * Receives FCM data messages and token changes. A message's "data" entry is parsed as JSON and
 * handed to MyPushBroadcastReceiver, which decides what to show; a new token is uploaded at once
 * with the current instance id.
 */
package fennodor.main.push;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with an empty data map carry nothing to parse and are ignored.
        if (remoteMessage.getData().size() <= 0) {
            return;
        }

        try {
            JSONObject json = new JSONObject(remoteMessage.getData().get("data"));
            handlePushPayload(json);
        } catch (Exception e) {
            // A malformed data entry ends here and is dropped, so the service keeps running.
            String message = "Exception: " + e.getMessage();
        }
    }

    public final void handlePushPayload(JSONObject json) {
        try {
            MyPushBroadcastReceiver pushReceiver = new MyPushBroadcastReceiver(this, json);
            pushReceiver.showNotification();
        } catch (Exception e) {
            String message = "Exception: " + e.getMessage();
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token arrives as an argument, while the instance id is read synchronously.
        FCMHelper.uploadToken(token, FirebaseInstanceId.getInstance().getId());
    }
}
