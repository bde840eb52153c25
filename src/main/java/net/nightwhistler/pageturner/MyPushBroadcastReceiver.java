/*
 * Handles push messages in two steps. onPushReceive reads the payload from the com.parse.Data
 * extra. When the payload has a non-empty alert, it posts a notification whose tap sends the
 * push-open action back to this app with the original extras. onPushOpen then reads view and
 * target from the same payload and starts the matching screen. Values are kept in instance fields,
 * so a key missing from a payload leaves whatever the field already held, starting from an empty
 * string.
 */
package net.nightwhistler.pageturner;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.syviLix.MoreBooks;
import com.fennodor.reader.R;
import com.soldaria.MainActivity;
import com.soldaria.UpdateActivity;
import com.soldaria.WebViewActivity;
import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushBroadcastReceiver extends ParsePushBroadcastReceiver {
	Context context;
	NotificationManager myNotificationManager;
	/**
	 * Filled only by onPushReceive; onPushOpen uses it as the screen title for author and
	 * publisher lists.
	 */
	String alert = "";
	String title = "";
	String message = "";
	String book_item = "";
	String book_img = "";
	String version = "";
	String audience = "";
	String target = "";
	/**
	 * Chooses the screen in onPushOpen; an empty or unrecognised value falls to the default case.
	 */
	String view = "";
	String banner = "";

	@Override
	public void onPushOpen(Context context, Intent intent) {
		// Runs before the payload is parsed, so the open is recorded even when parsing fails.
		ParseAnalytics.trackAppOpenedInBackground(intent);
		try {
			JSONObject json = new JSONObject(
					intent.getStringExtra("com.parse.Data"));
			MainActivity.sendScreenToGoogleAnalytics(context,
					"FromPush");

			if (json.has("view"))
				view = json.getString("view");

			if (json.has("target"))
				target = json.getString("target");

			if (json.has("message"))
				message = json.getString("message");

			if (json.has("version"))
				version = json.getString("version");

			// Open the screen the push points to
			switch (view) {

			// Every case sets FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an
			// activity and cannot start one without it.
			case "book":
				Intent i = new Intent(context, MainActivity.class);
				// The original extras are copied first, so the target put after them wins over any
				// book_id already in the push.
				i.putExtras(intent.getExtras());
				i.putExtra("book_id", target);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
				break;
			case "author":
				Intent i2 = new Intent(context, MoreBooks.class);
				// MoreBooks receives the request method, the parameter name and the id taken from
				// target; the publisher case follows the same pattern.
				i2.putExtra("method", "author.books");
				i2.putExtra("which", "author_id");
				i2.putExtra("id", target);
				i2.putExtra("title", this.alert);
				i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i2);
				break;

			case "publisher":
				Intent i3 = new Intent(context, MoreBooks.class);
				i3.putExtra("method", "publisher.books");
				i3.putExtra("which", "publisher_id");
				i3.putExtra("id", target);
				i3.putExtra("title", alert);
				i3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i3);
				break;

			case "vitrin":
				Intent i4;
				i4 = new Intent(context, MainActivity.class);
				// showVitrin is put before the original extras, so a payload extra with the same
				// name would replace it; the library case has the same order.
				i4.putExtra("showVitrin", target);
				i4.putExtra("fromIntro", "fromIntro");
				i4.putExtras(intent.getExtras());
				i4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i4);
				break;
			case "library":
				Intent i5;
				i5 = new Intent(context, MainActivity.class);
				i5.putExtra("showLibrary", target);
				i5.putExtras(intent.getExtras());
				i5.putExtra("fromIntro", "fromIntro");

				i5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i5);
				break;
			case "category":
				Intent i6;
				i6 = new Intent(context, MainActivity.class);
				i6.putExtra("showStore", target);
				i6.putExtras(intent.getExtras());
				i6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i6);
				break;
			case "url":
				// The url target is handed to whichever app handles ACTION_VIEW for it, outside
				// this app.
				Intent i7 = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
				i7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i7);
				break;

			case "inAppUrl":
				Intent i8;
				i8 = new Intent(context, WebViewActivity.class);
				i8.putExtra("link", target);
				i8.putExtra("title", "فیدیبو");
				i8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i8);
				break;

			case "proCredit":
				Intent i9;
				i9 = new Intent(context, MainActivity.class);
				i9.putExtras(intent.getExtras());
				i9.putExtra("proCredit", target);
				i9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i9);
				break;

			case "update":
				// The update details come from message and the version from version, both read
				// from this push's payload above.
				Intent updateIntent = new Intent(context, UpdateActivity.class);
				updateIntent.putExtra("linkOfLastVersion", target);
				updateIntent.putExtra("updateDetails", message);
				updateIntent.putExtra("lastVersion", version);
				// The push's own extras are added last and override any of the three keys above
				// that they share.
				updateIntent.putExtras(intent.getExtras());
				updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(updateIntent);
				break;

			default:
				// Also reached when view is still empty because the payload had no view key.
				Intent i10 = new Intent(context, MainActivity.class);
				i10.putExtras(intent.getExtras());
				i10.putExtra("fromIntro", "fromIntro");
				i10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i10);
				break;

			}

		} catch (Exception e) {
			// Any parse or launch failure ends here and is dropped without logging.
			e.getMessage();
		}

	}

	@Override
	public void onPushReceive(Context context, Intent intent) {
		this.context = context;
		
		try {
			JSONObject json = new JSONObject(
					intent.getStringExtra("com.parse.Data"));

			if (json.has("audience"))
				audience = json.getString("audience");

			if (json.has("alert"))
				this.alert = json.getString("alert");

			if (json.has("title"))
				title = json.getString("title");

			if (json.has("banner")) {
				banner = json.getString("banner");
			}

			// Only the key's presence matters; its value is never read.
			if (json.has("forceSync"))
				MainActivity.setShouldSync(context, true);

		} catch (JSONException e) {
			e.getMessage();

		}
		// With a missing or empty alert no notification is shown, though the payload's other
		// fields are still stored.
		if (alert != null && !alert.equals("")) {

			// Tapping fires this broadcast, limited to this app's package and carrying the push
			// extras, which brings the message back to onPushOpen.
			Intent cIntent = new Intent(ParsePushBroadcastReceiver.ACTION_PUSH_OPEN);
			cIntent.putExtras(intent.getExtras());
			cIntent.setPackage(context.getPackageName());

			PendingIntent pContentIntent = PendingIntent.getBroadcast(context,
					0, cIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			RemoteViews contentView = new RemoteViews(context.getPackageName(),
					R.layout.custom_notification);

			Bitmap bitmap2 = BitmapFactory.decodeResource(
					context.getResources(), com.zreader.main.R.drawable.ic_launcher);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context);
			// alert becomes the notification title and title the body text; auto-cancel removes
			// the notification once tapped.
			builder.setSmallIcon(com.zreader.main.R.drawable.ic_launcher)
					.setLargeIcon(bitmap2).setContentTitle(alert)
					.setContentText(title).setContentIntent(pContentIntent)
					.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
					.setAutoCancel(true);

			myNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			// The fixed id 1 means each new push replaces the previous notification rather than
			// stacking.
			myNotificationManager.notify(1, builder.build());
		}

	}

}
