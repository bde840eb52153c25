/*
 * Keeps a home-screen widget showing the user's most recently read book. onUpdate builds a fresh
 * RemoteViews for each widget instance, calls readShelve, and pushes the layout. readShelve asks
 * the server for one recent book, and its listener fills the title, author, publisher, translator
 * and cover into the remoteViews field. The listener then sets a tap that opens MainActivity with
 * the book's id. The listener reads the context, remoteViews, intent, allWidgetIds and thisWidget
 * fields rather than locals, so onUpdate must assign them before any response is handled.
 */
package net.nightwhistler.pageturner;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import com.adapter.AdapterLayoutCard;
import com.android.volley.VolleyError;
import com.fennodor.reader.R;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.model.HoldBook;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LastBookWidgetProvider extends AppWidgetProvider {

	JSONArray results = null;
	Context context;
	int[] allWidgetIds;
	ComponentName thisWidget;
	RemoteViews remoteViews;
	ProgressBar progressLoadingC;
	private static final String ACTION_CLICK = "ACTION_CLICK";
	/**
	 * Id of the book last loaded into the widget; the tap intent carries it as the book_id extra.
	 */
	String book_id = "";
	Intent intent;

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);

	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		this.context = context;
		thisWidget = new ComponentName(context, LastBookWidgetProvider.class);

		// Takes every instance of this provider from the manager, not only the appWidgetIds passed
		// in, so the cover load and the listener's update reach all placed widgets.
		allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		for (int widgetId : allWidgetIds) {
			remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_layout);

			readShelve();

			// The response listener adds the book_id extra to this intent when it builds the tap
			// action.
			intent = new Intent(context, MainActivity.class);

			// Pushes the layout as it stands now; the listener fills in the book details and sends
			// its own update through thisWidget.
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
		}
	}

	// Loads the most recently read book and fills the widget with it
	private void readShelve() {
		try {
			GeneralJSONReader gjr;
			String url = "";
			FIDIBOAPIRequest req;
			req = LoginActivity.getBasicFIDIBOAPIRequest(context, "books.recent", true);

			int numberOfResults = 1;
			int page = 1;

			// Size 1 and page 1 ask for just the newest book, which is why the listener only reads
			// index 0 of the books array.
			req.addParam("size", numberOfResults).addParam("page", page);

			req.addParam("session",
					LoginActivity.getSessionOrCachedSession(context));
			url = LoginActivity.getURLFromRequest(req);
			String fnameKey = "nokey";
			gjr = new GeneralJSONReader(context, url, fnameKey, "nocache", true);
			gjr.isEncrypted = true;
			gjr.superInterfaceListener = new SuperInterfaceListener() {

				@Override
				public void onSuccessString(String responseObject) {
				}

				@Override
				public void onSuccessJSONObject(JSONObject object) {
					try {
						int collection = 0;
						// Without network the widget keeps its current contents, but the
						// HIDE_LOADING broadcast below is still sent.
						if (MainActivity.isNetworkAvailable(context, false)) {
							try {
								JSONObject jObject = object.getJSONObject("output")
										.getJSONArray("books")
										.getJSONObject(collection);
								HoldBook h = new HoldBook(context, jObject);
								book_id = h.BookId;

								remoteViews.setTextViewText(R.id.wBookTitle,
										h.Name);
								remoteViews.setTextViewText(R.id.wBookAuther,
										h.Author);
								// Publisher text is set only when the key exists; otherwise
								// whatever the layout already shows stays.
								if (jObject.has("publisher_title")) {
									remoteViews.setTextViewText(
											R.id.wBookPublisher, h.Publisher);
								}
								// The translator row is hidden when the key is absent, the field
								// is null, or the server sent the literal text "null".
								if (jObject.has("translator")
										&& h.translator != null
										&& !h.translator.equals("null"))
									remoteViews.setTextViewText(
											R.id.wBookTranslator, h.translator);
								else
									remoteViews.setViewVisibility(
											R.id.wBookTranslator, View.GONE);


								// The cover URL is the site prefix plus the relative book_image
								// path; Picasso writes the bitmap into wBookImage for every id in
								// allWidgetIds.
								Picasso.with(context)
										.load(AdapterLayoutCard.WEBSITE
												+ jObject
														.getString("book_image"))
										.noFade()
										.into(remoteViews, R.id.wBookImage,
												allWidgetIds);

								remoteViews.setViewVisibility(R.id.layout,
										View.VISIBLE);
								remoteViews.setViewVisibility(
										R.id.progressLoadingC, View.GONE);
								intent.putExtra("book_id", book_id);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending
								// intent and replaces its extras, so a tap always opens the book
								// loaded last.
								PendingIntent pendingIntent = PendingIntent.getActivity(
										context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

								remoteViews.setOnClickPendingIntent(
										R.id.layout, pendingIntent);

								// Updating by component name applies the filled layout to all
								// instances of this widget at once.
								AppWidgetManager.getInstance(context)
										.updateAppWidget(thisWidget,
												remoteViews);

							} catch (JSONException e1) {
								// A malformed response or an empty books array lands here and
								// leaves the widget as it was; the HIDE_LOADING broadcast below
								// still goes out.
								e1.printStackTrace();
								Log.d("widget", e1.getMessage());
							}
						}
						// Also reached after an inner JSON failure; only other exceptions, caught
						// just below, skip this broadcast.
						context.sendBroadcast(new Intent("HIDE_LOADING"));

					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onSuccessObject(Object jsonResultKey) {
				}

				@Override
				public void onSuccessArray(JSONArray results) {
				}

				@Override
				public void onError(VolleyError error) {
				}
			};

			// Only onSuccessJSONObject does any work, so string, array, object and error results
			// leave the widget unchanged.
			gjr.readDataFromWeb(false, true);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
