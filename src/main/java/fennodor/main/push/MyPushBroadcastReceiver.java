/*
 * Despite its name this is a plain class, not a BroadcastReceiver: the constructor parses one push
 * payload into fields, which then serve two paths. When a push arrives, showNotification does one
 * of three things: starts a background app download for silent_update pushes, posts a system
 * notification whose tap fires an On_Click_PushListener broadcast carrying the whole payload, or
 * broadcasts a notification-list update. On a tap, OnClickPushListener rebuilds an instance from
 * that payload. It calls handleFCMOpenQueue to queue and report the open, then asks
 * buildLaunchIntent which screen to start.
 */
package fennodor.main.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.welnonex.MainActivity;
import com.welnonex.WebViewActivity;
import com.fennodor.AnalyticEventName;
import com.fennodor.CoreAnalyticsHandler;
import com.fennodor.helpers.FrescoLoader;
import com.fennodor.helpers.KeyMapper;
import com.fennodor.helpers.StaticMethods;
import com.dorririx.DownloadAutoAppService;

import fennodor.main.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushBroadcastReceiver {
    public Context context;
    /**
     * Fields start empty so absent keys leave "" and the equals checks in showNotification never
     * meet null.
     */
    public String alertText = "";
    public String titleText = "";
    public String target = "";
    public String view = "";
    public String bannerUrl = "";
    public String pushHash = "";
    public JSONObject payload = new JSONObject();
    public JSONObject extraData = new JSONObject();
    public JSONObject action = new JSONObject();
    public NotificationManager notificationManager;

    public MyPushBroadcastReceiver(Context ctx, JSONObject pushPayload) {
        this.context = ctx;
        this.payload = pushPayload;

        this.parsePayload(pushPayload);
    }

    /**
     * Keys are read only when present, but they share one catch, so a type error stops parsing at
     * that key. For example, a string in extra_data throws there and leaves action at its default
     * and forceSync unread.
     */
    public final void parsePayload(JSONObject pushPayload) {
        try {
            if (pushPayload.has("audience")) {
                pushPayload.getString("audience");
            }

            if (pushPayload.has("alert")) {
                alertText = pushPayload.getString("alert");
            }

            if (pushPayload.has("title")) {
                titleText = pushPayload.getString("title");
            }

            if (pushPayload.has("target")) {
                target = pushPayload.getString("target");
            }

            if (pushPayload.has("view")) {
                view = pushPayload.getString("view");
            }

            if (pushPayload.has("banner")) {
                bannerUrl = pushPayload.getString("banner");
            }

            if (pushPayload.has("push_hash")) {
                pushHash = pushPayload.getString("push_hash");
            }

            if (pushPayload.has("extra_data")) {
                extraData = pushPayload.getJSONObject("extra_data");
            }

            if (extraData != null) {
                // action is taken only when present and not null; otherwise it stays an empty
                // object, which sends buildLaunchIntent to the view switch.
                if (extraData.has("action") && !extraData.isNull("action"))
                    action = extraData.getJSONObject("action");
            }

            if (pushPayload.has("message")) {
                pushPayload.getString("message");
            }

            if (pushPayload.has("version")) {
                pushPayload.getString("version");
            }

            // The key's presence alone triggers the broadcast, whatever its value. Because this
            // runs at parse time, it fires again when OnClickPushListener rebuilds an instance
            // from a tapped notification.
            if (pushPayload.has("forceSync")) {
                Intent syncIntent = new Intent("FORCE_SYNC_FROM_PUSH");
                context.sendBroadcast(syncIntent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three branches keyed on alertText and view: an empty alert with view silent_update, a
     * non-empty alert with any view but notification, and view notification. An empty alert with
     * any other view shows nothing.
     */
    public void showNotification() {
        // Auto update on background
        if ((alertText != null) && (alertText.equals("")) && view.equals("silent_update")) {
            // "0" is used when extraData lacks version or crc.
            String version = "0";
            String crc = "0";
            try {
                if (extraData.has("version")) {
                    version = extraData.getString("version");
                }
                if (extraData.has("crc")) {
                    crc = extraData.getString("crc");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Intent downloadAutoApp = new Intent(context, DownloadAutoAppService.class);
            downloadAutoApp.putExtra("linkOfLastVersion", target);
            downloadAutoApp.putExtra("versionOfUpdating", version);
            downloadAutoApp.putExtra("isSilentModeUpdate", true);
            downloadAutoApp.putExtra("fileCRC", crc);

            // The service starts only when isNewVersionForDownload accepts the version; target
            // carries the download link.
            if (DownloadAutoAppService.isNewVersionForDownload(context, version)) {
                context.startService(downloadAutoApp);
            }

            // Returning here keeps silent updates out of both notification branches.
            return;
        }

        // Notification flow
        if ((alertText != null) && (!alertText.equals("")) && !(this.view.equals("notification"))) {
            // build pending intent back to context to capture push payload
            Intent intent = new Intent("On_Click_PushListener");
            // Limits the broadcast to this app's package, so only its own receiver handles the
            // tap.
            intent.setPackage(context.getPackageName());
            // The whole payload travels as a string so OnClickPushListener can rebuild the same
            // fields.
            intent.putExtra("data", payload.toString());

            // The same number is the PendingIntent request code and the notification id, so with
            // FLAG_UPDATE_CURRENT each notification keeps its own payload; ids run from 1 to 999.
            int notifyId = this.randomNotificationId();
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            int drawable = R.drawable.ic_launcher;
            // On Lollipop and later the transparent launcher drawable is used for both the small
            // and the large icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                drawable = R.drawable.ic_launcher_trans;

            Notification notification;
            RemoteViews customNotificationView = new RemoteViews(context.getPackageName(), R.layout.custom_push_notification_layout);
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), drawable);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, KeyMapper.FENNODOR_APP_ID_KEY);
            // The alert text becomes the content title and the title text becomes the content
            // text.
            notificationBuilder.setLargeIcon(largeIcon)
                    .setSmallIcon(drawable)
                    .setContentTitle(alertText)
                    .setContentText(titleText)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setAutoCancel(true);

            notification = notificationBuilder.build();
            notification.contentIntent = pendingIntent;

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Android 8 and later need a channel, and its id matches the channel id given to the
            // builder above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(KeyMapper.FENNODOR_APP_ID_KEY, "PBookshelf", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setShowBadge(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }

            // Posted at once; a banner image, if any, arrives later and is re-posted under the
            // same id.
            notificationManager.notify(notifyId, notification);

            if (!bannerUrl.equals("") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                FrescoLoader.INSTANCE.getBitmap(bannerUrl, bitmap ->
                        showBigBanner(customNotificationView, notification, notificationBuilder, notifyId, bitmap));
            }
        }

        // Set some broadcast for view notification
        if (this.view.equals("notification")) {
            Intent notificationUpdateIntent = new Intent(KeyMapper.NOTIFICATION_UPDATE_KEY);
            context.sendBroadcast(notificationUpdateIntent);
        }
    }

    /**
     * Puts the bitmap into the custom layout and notifies again under notifyId, so the visible
     * notification gains the expanded banner through its bigContentView.
     */
    private void showBigBanner(RemoteViews customNotificationView, Notification notification, NotificationCompat.Builder notificationBuilder, int notifyId, Bitmap bitmap) {
        customNotificationView.setImageViewBitmap(R.id.banner, bitmap);

        notification.bigContentView = customNotificationView;
        notificationBuilder.setCustomBigContentView(customNotificationView).build();
        notificationManager.notify(notifyId, notification);
    }

    public final int randomNotificationId() {
        Random random = new Random();
        // nextInt(999) gives 0 to 998, so the result is 1 to 999.
        return random.nextInt(999) + 1;
    }

    /**
     * Queues the hash first so the open is kept even when it can't be reported now; the flush runs
     * only when the device is online and a push id exists, and otherwise waits for the flush after
     * the next registration.
     */
    public void handleFCMOpenQueue() {
        FCMOpenQueueHelper fcmOpenQueueHelper = new FCMOpenQueueHelper(context);
        fcmOpenQueueHelper.addData(this.pushHash);

        if (StaticMethods.isNetworkAvailable(context, false) && FCMHelper.hasDeviceId()) {
            FCMHelper.flushStoredOpenQueue();
        }
    }

    public Intent buildLaunchIntent() {
        Intent activityIntent = new Intent(context, MainActivity.class);

        try {
            CoreAnalyticsHandler.sendEventToAnalytics(context, AnalyticEventName.OpenAppFromPush.name());

            // An action with a type takes precedence: it is passed whole as a JSON string and view
            // is ignored.
            if (action.has("type")) {
                activityIntent.putExtra("action", action.toString());
            } else {
                switch (this.view) {
                    case "book":
                        activityIntent.putExtra("book_id", target);
                        // comment_id is the string form of the integer commentId, or "0" when it
                        // is absent.
                        activityIntent.putExtra("comment_id", String.valueOf((extraData.has("commentId") ? extraData.getInt("commentId") : 0)));
                        break;
                    case "profile":
                        activityIntent.putExtra("profile", target);
                        activityIntent.putExtra("fromIntro", "fromIntro");
                        break;
                    case "url":
                        // url and inAppUrl replace the MainActivity intent; url opens whichever
                        // app handles the link.
                        activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                        break;
                    case "vitrin":
                        activityIntent.putExtra("showVitrin", target);
                        activityIntent.putExtra("fromIntro", "fromIntro");
                        break;
                    case "inAppUrl":
                        activityIntent = new Intent(context, WebViewActivity.class);
                        activityIntent.putExtra("link", target);
                        activityIntent.putExtra("title", "Bookshelf");
                        break;
                    case "proCredit":
                        activityIntent.putExtra("proCredit", target);
                        break;
                    case "library":
                        activityIntent.putExtra("showDashboardLibrary", target);
                        activityIntent.putExtra("fromIntro", "fromIntro");
                        break;
                    // An unknown or empty view opens the main activity with only fromIntro.
                    default:
                        activityIntent.putExtra("fromIntro", "fromIntro");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            // A JSON error, such as a non-integer commentId, falls back to fromIntro on whatever
            // intent was built so far.
            activityIntent.putExtra("fromIntro", "fromIntro");
        }

        // NEW_TASK is needed because the caller starts the activity from a broadcast receiver's
        // context, not from an activity.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return activityIntent;
    }
}
