/*
 * Home-screen widget that shows the cover of the book last opened and reopens that book when
 * tapped. Any broadcast carrying widget ids is sent straight to onUpdate, which refreshes every
 * instance of this provider. For each one it reads the last book's file name through HoldBook,
 * loads the cover from the main storage folder, looks the book up through BooksSQLiteHelper and
 * builds a reader intent chosen by format. The image and the click action are set only when a file
 * name was recorded.
 */
package com.adapter;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.RemoteViews;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.HoldBook;

public class OnStudyWidgetProvider extends AppWidgetProvider {

	int[] allWidgetIds;
	RemoteViews remoteViews;
	Context context;
	ComponentName thisWidget;

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Intents with EXTRA_APPWIDGET_IDS skip the base class dispatch and refresh at once; all
		// other intents go to AppWidgetProvider.
		if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
			int[] appWidgetIds = intent.getExtras().getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
			onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
		} else {
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		this.context = context;
		thisWidget = new ComponentName(context, OnStudyWidgetProvider.class);
		// The appWidgetIds argument is ignored. Every instance of this provider is looked up again
		// here and refreshed.
		allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		for (int widgetId : allWidgetIds) {
			remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_on_study_layout);
			String fileName = HoldBook.getLastBookOnStudy(context);
			// The cover path is the storage folder, then the file name, then ".jpg", so a file
			// name of "b1" gives "<folder>/b1.jpg".
			String photoPath = MainActivity.getMainStorageFolder() + "/" + fileName + ".jpg";
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
			if(!fileName.equals("")){
			remoteViews.setImageViewBitmap(R.id.wBookImage, bitmap);
			}
			HoldBook book = getBook(context, fileName);
			String path = MainActivity.getMainStorageFolder() + "/" + book.filename;
			Intent news = null;
			if (book.isEPUB()) {
				news = new Intent(Intent.ACTION_VIEW);
				news.setComponent(new ComponentName("com.fennodor.reader", "net.nightwhistler.pageturner.activity.ReadingActivity"));
				news.putExtra("RTL", book.RTL);
				news.setData(Uri.parse(path));
				// Updates the book's modify time while the widget is being refreshed, not when it
				// is tapped.
				book.setTimeModify(context, book.filename);
			} else {
				news = new Intent(context, MuPDFActivity.class);
				news.setAction(Intent.ACTION_VIEW);
				news.setData(Uri.parse(path));
				news.putExtra("pass", book.fdpp);
				news.putExtra("rtl", book.RTL);
			}
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, news, 0);
			if(!fileName.equals("")){
			remoteViews.setOnClickPendingIntent(R.id.wBookImage,pendingIntent);
			}
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
		}
	}

	/**
	 * Opens a new helper on each call. When no row matches the name, the returned HoldBook is left
	 * unfilled.
	 */
	private HoldBook getBook(Context c, String fileName) {
		BooksSQLiteHelper s = new BooksSQLiteHelper(c);
		return s.getBook(fileName);
	}
}
