/*
 * Hosts the app's main screen, which switches between library, store front and category pages
 * inside one tabbed ViewPager, with a settings drawer on the right and a category tree on the
 * left. onCreate sets up tab titles and first-run state, builds the UI with initMainUi, and then
 * picks a page: initActivityWithSession when the device is online, libOrStore when it is not.
 * Every page switch goes through reloadLayout, which records the mode and sets the shared title
 * text that isLibrary, isStore and onBackPressed later compare against. Broadcast receivers let
 * other screens show or hide the loading bars and the top menu. Static helpers share cached fonts,
 * analytics trackers, the image cache, the storage folder path and the sync preference.
 */
package com.soldaria;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.adapter.AdapterForOverFlowMenu;
import com.adapter.AdapterListNavigation;
import com.adapter.LibraryTabsPagerAdapter;
import com.adapter.NavDrawerItem;
import com.adapter.NavDrawerListAdapter;
import com.adapter.StoreTabsPagerAdapter;
import com.adapter.SubStoreTabsPagerAdapter;
import com.adapter.SuperToastView;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.volley.VolleyError;
import com.syviLix.SyviLix;
import com.syviLix.MoreBooks;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.quarevex.Home;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.model.HoldBook;
import com.model.PersianClass;
import com.model.Tab;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;

import io.karim.MaterialTabs;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import opens.components.cache.FileCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needs no layout extras to start; optional extras such as book_id, proCredit, showVitrin,
 * showStore, showLibrary, start, syvilix and fromIntro decide which page or screen appears first.
 */
public class MainActivity extends FragmentActivity {
	/**
	 * Assigned in rightBarInit, so every handler that opens or closes drawers depends on
	 * initMainUi having run first.
	 */
	private DrawerLayout mDrawerLayout_main;

	/**
	 * Re-bound in reloadLayout on every page switch, because initMainUi replaces the pre-loader
	 * layout after onCreate begins.
	 */
	public ViewPager viewPager;
	public ProgressBar refreshWaiting;

	MaterialTabs tabs;
	private ListView mLeftDrawerList;
	private RelativeLayout mLeftDrawer;
	private RelativeLayout mRightDrawer;
	private ListView mRightDrawerList;

	public TextView basket;
	public TextView books_count;
	private ListView list_categories;
	private TextView create_account;
	private ExpandableListView listView_level3;
	private RelativeLayout drawer_frame;
	public TextView lbl_page_name;
	/**
	 * Category id of the sub-category page. showStore(String) sets it before reloadLayout reads it
	 * for the page title.
	 */
	public String cat;
	public ProgressBar progressLoading;
	public ProgressBar progressLoadingC;
	private TextView username;
	private ActionBar actionBar;
	RelativeLayout top_bluemenu_bar;

	public RelativeLayout sortArea;
	public TextView langFilter;
	public TextView titleOfSection;

	ImageView refresh;
	RelativeLayout refreshArea;
	SearchView searchView;
	ArrayList<String> tabsTitleSubCat;
	/**
	 * Four library tab titles. librarySetPagerAdapter opens on the last one, index 3.
	 */
	ArrayList<String> tabsTitleLib = new ArrayList(Arrays.asList("تازه\u200cهای فیدیبو", "حتما بخوانم", "دانلود شده", "همه"));
	/**
	 * Filled in onCreate from LoginActivity.TAB_ARRAY, either restored from preferences or built
	 * from three default tabs.
	 */
	ArrayList<String> tabsTitleStore;

	/**
	 * Request codes for startActivityForResult. onActivityResult checks
	 * REQ_CODE_MANAGE_DEVICE_LIBRARY and REQ_CODE_LOGIN.
	 */
	public static final int REQ_CODE_MANAGE_DEVICE_LIBRARY = 112;
	public static final int REQ_CODE_LOGIN = 111;
	public static final int REQ_CODE_BOOK_STUDY = 110;
	public static final int REQ_CODE_BOOK_OVERVIEW = 113;

	/**
	 * A single static thread shared by every instance. checkIfWeShouldCloseApp uses it only to
	 * clear the exit-wait flag after a delay.
	 */
	private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
	private static final long ERROR_TIME_INTERVAL = 5 * 1000L;

	/**
	 * True for four seconds after the first back press on the store page. A second press within
	 * that time finishes the activity.
	 */
	private boolean inWaitForExitMode;
	private ImageButton toolbar_button_hamburger;

	Uri uri;

	/**
	 * Called by syncUserLocalHighLightsToTheCloud with the downloaded non-sample epub files it
	 * finds.
	 */
	public interface SyncCallBack {
		public void doSync(File[] all_downloaded_books, boolean show_report);
	}

	/**
	 * Result code that LoginActivity returns on a login. With REQ_CODE_LOGIN, it triggers a
	 * library reload broadcast.
	 */
	public static int RES_LOGINDE = 101010;
	/**
	 * Static, so it is shared by everything in the process. onActivityResult sets it after a
	 * successful login.
	 */
	public static boolean we_need_a_refresh = false;
	/**
	 * Static and assigned outside this class. When it is null, syncing is skipped without any
	 * message.
	 */
	public static SyncCallBack theSyncCallBack;
	/**
	 * Shows the circular loading bar only while a network is up. manageReceiver never registers
	 * this receiver.
	 */
	BroadcastReceiver showLoadingCir = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (isNetworkAvailable(getApplicationContext(), false)) {
				showLoading("cir");
			}
		}
	};
	/**
	 * Registered for the "SHOW_LOADING_HOR" action. It shows the horizontal bar only when a
	 * network is available, so offline requests show no loading bar.
	 */
	BroadcastReceiver showLoading = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (isNetworkAvailable(getApplicationContext(), false)) {
				showLoading("hor");
			}
		}
	};
	/**
	 * Registered for "HIDE_LOADING". It hides both bars whatever the network state.
	 */
	BroadcastReceiver hideLoading = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			hideLoading();
		}
	};
	/**
	 * Registered through LocalBroadcastManager, so only senders in this process using the same
	 * manager reach it.
	 */
	BroadcastReceiver showTopMenu = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			top_bluemenu_bar.setVisibility(View.VISIBLE);
		}
	};

	BroadcastReceiver hideTopMenu = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			top_bluemenu_bar.setVisibility(View.GONE);
		}
	};

	/**
	 * Root folder for downloaded books. The getters and checkMainFolderExists read whatever value
	 * it holds when they are called.
	 */
	public static String cachedMainStorageFolder = "";
	/**
	 * Cleared when the manage-library screen returns, before the library is shown again.
	 */
	public static boolean collectionEditor = false;
	/**
	 * Preference key read by isFirstTime. Changing its value makes every install show the
	 * first-run dialog once more.
	 */
	public static String FIRST_USE_KEY = "FIRST_USE_KEY527";

	/**
	 * Written by reloadLayout on each page switch.
	 */
	private PageMode currentLayout = PageMode.home;
	/**
	 * Registered in manageReceiver but unregistered only in onDestroy, so it stays active while
	 * the activity is paused.
	 */
	BroadcastReceiver showVitrin = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showStore();
		}
	};

	/**
	 * Page kinds for reloadLayout. Each one picks its own title, colors and pager adapter.
	 */
	public enum PageMode {
		library, home, store,subCat;
	}

	/**
	 * Creates the main folder and its "/tmp" child, including any missing parent folders. Folders
	 * that already exist are left as they are.
	 */
	public static void checkMainFolderExists() {
		File fex = new File(getMainStorageFolder());
		if (!fex.exists())
			fex.mkdirs();
		File fext = new File(getMainStorageFolderTemp());
		if (!fext.exists())
			fext.mkdirs();
	}

	/**
	 * Base address used to build the API address below.
	 */
	public static final String WEBSITE = "http://api.bookstore.example";
	public static final String CURRENCY_ADJUST = "IRR";
	public static final String INCREASE_CASH_ADJUST = "";

	public static final String WEBSITE_API = "http://api.bookstore.example" + "/api";
	/**
	 * Adjust event tokens. OPEN_ADJUST is tracked on every onCreate.
	 */
	public static final String OPEN_ADJUST = "ixs83l";
	public static final String LOGIN_ADJUST = "cbes6h";
	public static final String NEW_USER_ADJUST = "2ibqj6";
	public static final String PAY_ADJUST = "xy9sbv";

	/**
	 * Last credit string from the basket response. It is shown in the drawer and passed to
	 * LoginActivity as the "cash" extra.
	 */
	private String userCredit = "";

	public enum TrackerName {APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER}

	/**
	 * One Tracker per TrackerName, created on first request and reused afterwards.
	 */
	static HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Synchronized so two threads cannot both create a tracker for the same name. All three names
	 * build their tracker from the same app_tracker configuration.
	 */
	synchronized public static Tracker getTracker(Context ctx, TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(ctx);
			// On first creation, an ExceptionReporter wraps the current default uncaught-exception
			// handler, so crashes are reported and then passed on to the earlier handler.
			Tracker t = analytics.newTracker(R.xml.app_tracker);
			mTrackers.put(trackerId, t);
			// initial crash reporting
			Thread.UncaughtExceptionHandler myHandler = new ExceptionReporter(
					t, // Currently used Tracker.
					Thread.getDefaultUncaughtExceptionHandler(), // Current default uncaught exception handler.
					ctx); // Context of the application.

			// Make myHandler the new default uncaught exception handler.
			Thread.setDefaultUncaughtExceptionHandler(myHandler);
		}
		return mTrackers.get(trackerId);
	}

	public static void sendScreenToGoogleAnalytics(Context ctx, String path) {
		// Uses the APP_TRACKER, creating it on first use. Each call also starts a new analytics
		// session through setNewSession.
		Tracker t = getTracker(ctx, TrackerName.APP_TRACKER);
		// Set screen name.
		t.setScreenName(path);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder()
				.setNewSession()
				.build());
	}


	/**
	 * Loads the font asset once and keeps it in a static field. Later calls return the cached
	 * Typeface and ignore ctx.
	 */
	public static Typeface font_irserif(Context ctx) {
		if (_font_irserif == null) {
			_font_irserif = Typeface.createFromAsset(ctx.getAssets(), "irsansbold.ttf");
		}
		return _font_irserif;
	}

	/**
	 * Lazily filled font caches. Several of them hold separate Typeface objects loaded from the
	 * same asset file.
	 */
	public static Typeface _font_irserif;
	public static Typeface _font_nazanin;
	public static Typeface _font_iran;
	public static Typeface _font_droid_naskh;
	public static Typeface _font_yekan;
	public static Typeface _font_sans;
	public static Typeface _font_serif;
	public static Typeface _arialRounded;
	public static Typeface _verdana;

	/**
	 * Loads the same asset as font_irserif but caches it in _font_yekan. It is the font used for
	 * tabs, section titles and dialogs.
	 */
	public static Typeface font_app3(Context ctx) {
		if (_font_yekan == null) {
			_font_yekan = Typeface.createFromAsset(ctx.getAssets(), "irsansbold.ttf");
		}
		return _font_yekan;
	}

	public static Typeface font_nazanin(Context ctx) {
		if (_font_nazanin == null) {
			_font_nazanin = Typeface.createFromAsset(ctx.getAssets(), "Nazanintar.ttf");
		}
		return _font_nazanin;
	}

	public static Typeface font_iran(Context ctx) {
		if (_font_iran == null) {
			_font_iran = Typeface.createFromAsset(ctx.getAssets(), "Badr.ttf");
		}
		return _font_iran;
	}

	public static Typeface arialRounded(Context ctx) {
		if (_arialRounded == null) {
			_arialRounded = Typeface.createFromAsset(ctx.getAssets(), "ARLRDBD.TTF");
		}
		return _arialRounded;
	}

	public static Typeface verdana(Context ctx) {
		if (_verdana == null) {
			_verdana = Typeface.createFromAsset(ctx.getAssets(), "verdana.ttf");
		}
		return _verdana;
	}

	/**
	 * Also loads irsansbold.ttf, cached in its own field. It is used for drawer labels and the
	 * page name.
	 */
	public static Typeface font_app2(Context ctx) {
		if (_font_droid_naskh == null) {
			_font_droid_naskh = Typeface.createFromAsset(ctx.getAssets(), "irsansbold.ttf");
		}
		return _font_droid_naskh;
	}

	/**
	 * Returns the platform's built-in family. ctx is unused here and in font_serif.
	 */
	public static Typeface font_sans(Context ctx) {
		return Typeface.SANS_SERIF;
	}

	public static Typeface font_serif(Context ctx) {
		return Typeface.SERIF;
	}

	/**
	 * Delegates to font_app3, so menus share its cached Typeface.
	 */
	public static Typeface font_menus(Context context) {

		return font_app3(context);
	}

	/**
	 * Decoded once per onCreate from a drawable and kept static for use outside this class.
	 */
	public static Bitmap sample_ribbon_bitmap;
	/**
	 * Shared across the process. getImageCache creates it on first call.
	 */
	public static FileCache img_cache = null;

	/**
	 * Time of the last network-error event. isNetworkAvailable updates it at most once every five
	 * seconds.
	 */
	private static long last_network_error_time = 0;

	/**
	 * Returns whether the active network is connected. show_error only affects the timestamp logic
	 * below and never changes the returned value.
	 */
	public static boolean isNetworkAvailable(Context ctx, boolean show_error) {
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A missing active network, for example in airplane mode, counts as offline.
		boolean status = (activeNetworkInfo != null && activeNetworkInfo.isConnected());

		if (!status) {
			if (show_error) {
				// Rate-limits to one update per five-second window. With the last error at 10000
				// ms, a call at 14000 ms changes nothing, and one at 15001 ms stores the new time.
				if (System.currentTimeMillis() > last_network_error_time + (5 * 1000L)) {
					last_network_error_time = System.currentTimeMillis();
				}
			}
		}
		return status;
	}

	/**
	 * Returns the cached path as it is, with no check that the folder exists.
	 */
	public static String getMainStorageFolder() {
		return cachedMainStorageFolder;
	}

	public static String getMainStorageFolderTemp() {
		return cachedMainStorageFolder + "/tmp";
	}

	/**
	 * Opens the URL with ACTION_VIEW. If no app can handle it, startActivity throws
	 * ActivityNotFoundException.
	 */
	public static void showWebSite(Context ctx, String url) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		ctx.startActivity(browserIntent);
	}

	/**
	 * Creates the "images" cache on the first call and returns the same instance afterwards.
	 */
	public static FileCache getImageCache(Context ctx) {
		if (img_cache == null) {
			img_cache = new FileCache(ctx, "images");
			return img_cache;
		} else {
			return img_cache;
		}
	}

	/**
	 * Asks for confirmation, then deletes the book file from storage.
	 */
	public static void DeleteBookFromStorage(Context context, final HoldBook item, final View.OnClickListener yes_click) {

		// Deletion happens only in the positive-button handler. Cancelling or pressing "no" leaves
		// the file in place.
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(R.string.delete_book);
		alertDialog.setMessage(context.getResources().getString(R.string.are_you_sure_to_delete));
		alertDialog.setButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Log.v("fennodor", "deleting : " + item.book_file_path());
				try {
					File fex = new File(item.book_file_path());
					// The boolean result of delete is ignored, so a file that could not be removed
					// still runs the steps below.
					fex.delete();
					// Clears the shared sample-book cache so the next listing is rebuilt without
					// the deleted file.
					Home.cached_sample_books.clear();
					if (yes_click != null) {
						// The callback always gets a null View, so yes_click must not use its
						// argument.
						yes_click.onClick(null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// setButton2 is the second button of the deprecated AlertDialog API. Its handler does
		// nothing and only lets the dialog close.
		alertDialog.setButton2(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		});

		alertDialog.show();
	}

	/**
	 * Defaults to true when the key has never been written. It lives in the "fennodor" preferences
	 * file, not in this activity's own preferences.
	 */
	public static boolean getShouldSync(Context context) {

		SharedPreferences pref = context.getSharedPreferences("fennodor", Context.MODE_PRIVATE);
		return pref.getBoolean("appShouldSync", true);
	}

	/**
	 * Writes to the same preferences file and key that getShouldSync reads.
	 */
	public static void setShouldSync(Context context, boolean appShouldSync) {
		SharedPreferences pref = context.getSharedPreferences("fennodor", Context.MODE_PRIVATE);
		SharedPreferences.Editor edt = pref.edit();
		edt.putBoolean("appShouldSync", appShouldSync);
		// apply writes asynchronously, and a later getShouldSync in this process already sees the
		// new value.
		edt.apply();
	}

	/**
	 * Pass true from onCreate and onResume and false from onPause. The false branch leaves
	 * showVitrin registered, because onDestroy removes it.
	 */
	public void manageReceiver(boolean register) {
		if (register) {
			registerReceiver(showLoading, new IntentFilter("SHOW_LOADING_HOR"));
			registerReceiver(hideLoading, new IntentFilter("HIDE_LOADING"));
			registerReceiver(showVitrin, new IntentFilter("SHOW_VITRIN"));
			// The top-menu receivers go through LocalBroadcastManager, while the loading receivers
			// above use system broadcasts, so senders must use the matching mechanism.
			LocalBroadcastManager.getInstance(this).registerReceiver(showTopMenu, new IntentFilter("SHOW_TOP_MENU"));
			LocalBroadcastManager.getInstance(this).registerReceiver(hideTopMenu, new IntentFilter("HIDE_TOP_MENU"));
		} else {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, so register and unregister calls must stay paired.
			unregisterReceiver(showLoading);
			unregisterReceiver(hideLoading);
			LocalBroadcastManager.getInstance(this).unregisterReceiver(showTopMenu);
			LocalBroadcastManager.getInstance(this).unregisterReceiver(hideTopMenu);
		}
	}

	/**
	 * Clears the pager and attaches a fresh library adapter. Library, sub-category and store pages
	 * follow the same steps and differ only in their adapter class.
	 */
	private void librarySetPagerAdapter(final ArrayList<String> tabsTitle) {
		// Drops old page views before the new adapter arrives, so pages from the previous mode are
		// not shown during the switch.
		viewPager.removeAllViews();
		final LibraryTabsPagerAdapter libraryTabsPagerAdapter = new LibraryTabsPagerAdapter(this, getSupportFragmentManager(), tabsTitle);
		final Handler handler = new Handler();
		// Delays attaching by 20 ms, so the adapter is set after the removal above has been
		// handled on the main thread.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				viewPager.setAdapter(libraryTabsPagerAdapter);
				// Opens on the last tab. For the four library titles that is index 3.
				viewPager.setCurrentItem(tabsTitle.size() - 1);
				tabs.setViewPager(viewPager);
			}
		}, 20);
	}

	/**
	 * Same steps as librarySetPagerAdapter, using the sub-category adapter and the sort-list
	 * titles.
	 */
	private void subStoreSetPagerAdapter(final ArrayList<String> tabsTitle) {
		viewPager.removeAllViews();
		final SubStoreTabsPagerAdapter subStoreTabsPagerAdapter = new SubStoreTabsPagerAdapter(this, getSupportFragmentManager(), tabsTitle);
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				viewPager.setAdapter(subStoreTabsPagerAdapter);
				viewPager.setCurrentItem(tabsTitle.size() - 1);
				tabs.setViewPager(viewPager);
			}
		}, 20);
	}

	/**
	 * Same steps as librarySetPagerAdapter, using the store adapter and the store tab titles.
	 */
	private void storeSetPagerAdapter(final ArrayList<String> tabsTitle) {
		viewPager.removeAllViews();
		final StoreTabsPagerAdapter storeTabsPagerAdapter = new StoreTabsPagerAdapter(this, getSupportFragmentManager(), tabsTitle);
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				viewPager.setAdapter(storeTabsPagerAdapter);
				viewPager.setCurrentItem(tabsTitle.size() - 1);
				tabs.setViewPager(viewPager);
			}
		}, 20);
	}

	/**
	 * Shows a server-provided popup whose JSON holds message, button labels, an action and a
	 * target. The action decides what the positive button opens.
	 */
	public void showStartUp(final Context context) {
		// Shows nothing when offline or when LoginActivity.popup has not been set.
		if (isNetworkAvailable(context, false) && LoginActivity.popup != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout1 = inflater.inflate(R.layout.main_alert_dialog, null);
			builder.setView(layout1);
			builder.setCancelable(true);
			// Cancelable by touching outside the dialog or pressing back, which only dismisses it.
			final Dialog d = builder.create();
			d.setCanceledOnTouchOutside(true);

			TextView mainText = (TextView) layout1
					.findViewById(R.id.mainText);
			mainText.setTypeface(font_app3(context));
			Button yesBtn = (Button) layout1.findViewById(R.id.yesBtn);
			Button noBtn = (Button) layout1.findViewById(R.id.noBtn);
			noBtn.setTypeface(font_app3(context));
			yesBtn.setTypeface(font_app3(context));

			final JSONObject popup = LoginActivity.popup;
			// A missing key throws partway through, so the fields after it keep their layout text.
			// For example, without "positive_button" the negative label is also left unset.
			try {
				mainText.setText(popup.getString("message"));
				yesBtn.setText(popup.getString("positive_button"));
				noBtn.setText(popup.getString("negative_button"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			noBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					d.dismiss();
				}
			});
			// Any JSONException, such as a missing "target", stops the switch before d.dismiss, so
			// the dialog stays open.
			yesBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						// Switching on a String compares with equals. An unknown action matches no
						// case and just closes the dialog.
						switch (popup.getString("action")) {
							case "browse": {
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(popup.getString("target")));
								context.startActivity(browserIntent);
								break;
							}

							// Passes the target link, message and version to the update screen
							// under the keys that startUpdate also uses.
							case "update": {
								Intent update = new Intent(context, UpdateActivity.class);
								update.putExtra("linkOfLastVersion", popup.getString("target"));
								update.putExtra("updateDetails", popup.getString("message"));
								update.putExtra("lastVersion", popup.getString("version"));
								context.startActivity(update);
								break;
							}
							// Acts only when target is "credit" and opens the credit screen for
							// the current build. Any other target only closes the dialog.
							case "view":
								if (popup.getString("target").equals("credit")) {
									Intent intent;
									if (LoginActivity.isCafeBazaar()) {
										intent = new Intent(context, IncreaseCashActivityCafe.class);
									} else {
										intent = new Intent(context, IncreaseCashActivityIran.class);
									}
									context.startActivity(intent);
								}
								break;
							case "book": {
								Intent intent = new Intent(context, SyviLix.class);
								intent.putExtra("book_id", popup.getString("target"));
								context.startActivity(intent);
								break;
							}
							// Stays in this activity and switches to the sub-category page for the
							// target id.
							case "category":
								showStore(popup.getString("target"));
								break;
							// Opens the book list with method "author.books" keyed by author_id.
							// The publisher case uses the same shape with publisher ids.
							case "author": {
								Intent author = new Intent(context,
										MoreBooks.class);
								author.putExtra("method",
										"author.books");
								author.putExtra("which", "author_id");
								author.putExtra(
										"id",
										popup.getString("target"));
								author.putExtra("title", "");
								context.startActivity(author);
								break;
							}
							case "publisher": {
								Intent publisher = new Intent(context,
										MoreBooks.class);
								publisher.putExtra("method",
										"publisher.books");
								publisher.putExtra("which", "publisher_id");
								publisher.putExtra(
										"id",
										popup.getString("target"));
								publisher.putExtra("title", "");
								context.startActivity(publisher);
								break;
							}
							// Like the "view" credit case, but it also forwards the target as the
							// "proCredit" extra.
							case "proCredit":
								Intent proCredit;
								if (LoginActivity.isCafeBazaar()) {
									proCredit = new Intent(MainActivity.this,
											IncreaseCashActivityCafe.class);
								} else
									proCredit = new Intent(
											MainActivity.this,
											IncreaseCashActivityIran.class);
								proCredit.putExtra("proCredit",
										popup.getString("target"));
								MainActivity.this.startActivity(proCredit);
								break;
							case "vitrin":
								showStore();
								break;
							case "library":
								showLibrary();
								break;
						}
						// Reached after every case that did not throw, including unknown actions.
						d.dismiss();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});

			d.show();
		}
	}

	private void startPDF() {
	}

	/**
	 * Opens the update screen with fixed version, link and release-note values.
	 */
	private void startUpdate() {

		Intent intent = new Intent(this, UpdateActivity.class);
		intent.putExtra("lastVersion", "5.1.1");
		intent.putExtra("linkOfLastVersion", "http://download.bookstore.example/app/reader.5.0.4.apk");
		intent.putExtra("updateDetails", "بهینه سازی عملکرد برنامه\nرفع مشکلات جزئی");

		startActivity(intent);
	}

	/**
	 * Order matters: receivers and tab titles first, then first-run handling and the session-renew
	 * hook, then initMainUi, and only after that any page routing, because routing uses the views
	 * initMainUi finds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Shown only until initMainUi swaps in the main layout later in this method.
		setContentView(R.layout.pre_loader_layout);

		// Receivers are active from creation, so broadcasts sent before the first onResume are
		// still handled.
		manageReceiver(true);

		actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeButtonEnabled(true);
			// The action bar is styled and then hidden, so the layout's own top bar takes its
			// place.
			actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1daec7")));
			// hide the given tabs
			actionBar.hide();
		}

		// Reports an app-open event to Adjust on every creation, including after a configuration
		// change recreates the activity.
		AdjustEvent event = new AdjustEvent(MainActivity.OPEN_ADJUST);
		Adjust.trackEvent(event);

		// Sub-category tabs use the sort_list string array, one tab per sort option.
		tabsTitleSubCat = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.sort_list)));
		tabsTitleStore = new ArrayList<String>();
		// The loop reads LoginActivity.TAB_ARRAY after getTab has been handed the saved tab data,
		// so the store titles follow the order in that list.
		if (LoginActivity.getTabFromPref(getApplicationContext()) != null) {
			LoginActivity.getTab(this, "store", LoginActivity.getTabFromPref(getApplicationContext()));
			for (int i = 0; i < LoginActivity.TAB_ARRAY.size(); i++) {
				tabsTitleStore.add(i, LoginActivity.TAB_ARRAY.get(i).getTitle());
			}
		} else {
			// Without saved tabs, three default tabs are built in a fixed order, and the last one
			// has an empty id. Titles are copied into tabsTitleStore by position.
			LoginActivity.TAB_ARRAY = new ArrayList();
			Tab tab3 = new Tab();
			tab3.setTitle("پرفروش هفته");
			tab3.setId("10000000");
			LoginActivity.TAB_ARRAY.add(0, tab3);
			Tab tab2 = new Tab();
			tab2.setTitle("پرطرفدارها");
			tab2.setId("397");
			LoginActivity.TAB_ARRAY.add(1, tab2);
			Tab tab = new Tab();
			tab.setTitle("ویترین");
			tab.setId("");
			LoginActivity.TAB_ARRAY.add(2, tab);
			for (int i = 0; i < LoginActivity.TAB_ARRAY.size(); i++) {
				tabsTitleStore.add(i, LoginActivity.TAB_ARRAY.get(i).getTitle());
			}
		}

		// Only launches that came from the intro screen show the server popup.
		if (getIntent() != null && getIntent().hasExtra("fromIntro")) {
			showStartUp(this);
		}

		/**
		 * if we are in the first use of the app
		 */
		if (isFirstTime()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout1 = inflater.inflate(R.layout.changes_log, null);
			builder.setView(layout1);
			builder.setCancelable(true);
			final Dialog d = builder.create();
			ListView listView = (ListView) layout1.findViewById(R.id.listOfChanges);
			// Fixed change-log lines shown in a list that takes no input.
			String[] listItems = {"- اضافه شدن پرداخت ارزی", "- اضافه شدن درخواست کتاب توسط کاربر",
					"- امکان بزرگنمایی تصاویر در کتاب", "- امکان افزودن کتاب در حال مطالعه به صفحه اصلی"};
			AdapterForOverFlowMenu adapterForOverFlowMenu = new AdapterForOverFlowMenu(getApplicationContext(), listItems, R.layout.item_of_change_log);
			listView.setAdapter(adapterForOverFlowMenu);
			// Disabling the list makes the items display-only. Only the tick view closes the
			// dialog.
			listView.setEnabled(false);
			TextView vNumber = (TextView) layout1.findViewById(R.id.changeLogTitle);
			vNumber.setTypeface(font_app3(this));
			TextView ltick = (TextView) layout1.findViewById(R.id.log_tick);
			ltick.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					d.cancel();
				}
			});

			d.show();

			// getPreferences(0) is this activity's private file, separate from the "fennodor" file
			// used for appShouldSync.
			SharedPreferences.Editor edit = getPreferences(0).edit();
			// getPreferences(0) is this activity's private file. The default font choice is stored
			// there on first run only.
			edit.putString("font_face_fa", "irserif");
			edit.apply();
			// we turn on a flag to sync highlights with the cloud
			// values is true by default for sync
			setShouldSync(getApplicationContext(), true);
		}
		// Runs on every creation so the book and temp folders exist before anything writes to
		// them.
		checkMainFolderExists();
		sample_ribbon_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sample_ribbon);

		// Installed globally on GeneralJSONReader. When a request meets an expired session, a new
		// session is read and the waiting request resumes only if that read produced a fresh
		// session.
		GeneralJSONReader.sessionRenew = new GeneralJSONReader.SessionExpiryRetryCallback() {
			@Override
			public void ReadNewSession(final GeneralJSONReader.ReadingSessionEvent RSE) {
				// Marked stale first, so the check in the callback only passes when readSessionID
				// has actually set it back to true.
				LoginActivity.sessionID_is_fresh = false;
				Log.e("fennodor", "request for new session");
				LoginActivity.readSessionID(MainActivity.this, new LoginActivity.SimpleEvent() {
					@Override
					public void DoSimpleEvent(boolean live) {
						// If renewal fails, ReadingSessionFinished is never called, and the
						// waiting request is not resumed.
						if (LoginActivity.sessionID_is_fresh) {
							Log.d("fennodor", "session re-born");
							RSE.ReadingSessionFinished();
						}
					}
				});
			}
		};
		// Must come before any showStore or showLibrary call, because those read viewPager, tabs
		// and titleOfSection from the layout it inflates.
		initMainUi();

		// When online, the session decides the route. When offline, libOrStore picks a page
		// without touching the session.
		if (isNetworkAvailable(getApplicationContext(), false)) {
			// An invalid session starts an asynchronous renewal, and initActivityWithSession runs
			// right away and runs again once the renewal succeeds.
			if (LoginActivity.sessionIsInValid(this)) {
				LoginActivity.sessionID_is_fresh = false;
				LoginActivity.readSessionID(this, new LoginActivity.SimpleEvent() {
					@Override
					public void DoSimpleEvent(boolean live) {

						Log.d("fennodor", "session re-born");
						if (LoginActivity.sessionID_is_fresh) {
							initActivityWithSession();
						}
					}
				});
				// Routes immediately with the stale session. Inside initActivityWithSession, the
				// book and credit forwarding is skipped because sessionIsInValid still returns
				// true.
				initActivityWithSession();
			} else {
				// Valid session: logs the current session id, then routes.
				Log.d("fennodor", "session freshed ---- " + LoginActivity.getSessionOrCachedSession(this));
				initActivityWithSession();
			}
		} else {
			// The offline path skips category loading and highlight sync, which only run inside
			// initActivityWithSession.
			libOrStore();
		}

		// Handled after routing, so "start=library" overrides any store page picked above.
		// "syvilix" opens on top of whatever page is showing.
		if (getIntent() != null && getIntent().getExtras() != null) {
			// getString with a default returns an empty string when the key is missing, so a
			// missing extra matches neither check.
			String start = getIntent().getExtras().getString("start", "");
			if (start.equals("library")) {
				showLibrary();
			}
			String syvilix = getIntent().getExtras().getString("syvilix", "");
			// Any non-empty id opens the book details over the page chosen above.
			if (syvilix.length() > 0)
				SyviLix.showBookProperties(this, syvilix);
		}
	}

	/**
	 * A logged-in user gets the library and a guest gets the store front. For guests,
	 * isConnectingToInternet may show the network dialog first, but the store is shown either way.
	 */
	private void libOrStore() {
		if (LoginActivity.isUserLogged(this)) {
			showLibrary();
		} else {
			isConnectingToInternet();
			showStore();
		}
	}

	/**
	 * Asks for the basket without items only to read the user's credit, then updates userCredit
	 * and the drawer label when the request succeeds.
	 */
	public void getUserCredit(Context context) {

		String url = "";
		try {
			// Any failure while building the request is caught and logged. Execution goes on with
			// url still at its initial value.
			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(context, "basket.get", true).addParam("session", LoginActivity.getSessionOrCachedSession(context)).addParam("no_item", true);
			url = LoginActivity.getURLFromRequest(req);

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("comment.read", e.getMessage());
		}
		// No cache is used ("nocache"), so each call goes to the network. onResume calls this for
		// every logged-in resume.
		final GeneralJSONReader gjr = new GeneralJSONReader(context, url, "nokey", "nocache", false);
		// The response is encrypted, and the reader decodes it before calling onSuccessJSONObject.
		gjr.isEncrypted = true;
		gjr.superInterfaceListener = new SuperInterfaceListener() {
			@Override
			public void onSuccessString(String responseObject) {

			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {

			}

			@Override
			public void onError(VolleyError error) {
				Log.d("credit", "error");

			}

			@Override
			public void onSuccessArray(JSONArray results) {

			}

			@Override
			public void onSuccessJSONObject(JSONObject object) {
				Log.d("credit", "onSuccessJSONObject");
				try {
					// Only a true "output.result" updates the credit. A false result leaves the
					// previous userCredit and label unchanged.
					if (object.getJSONObject("output").getBoolean("result")) {
						userCredit = object.getJSONObject("output").getJSONObject("basket").getString("userCredit");
						if (create_account != null) {
							// The credit is shown with Persian digits. The same text is what the
							// create_account click handler checks to choose between the credit
							// screen and login.
							create_account.setText(String.format(" اعتبار شما: %s", PersianClass.PersianNumbers(userCredit)));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Log.d("credit", "2 " + e.getMessage());
				}
			}
		};

		// Starts the web read. The listener above handles the result later, on callback.
		gjr.readDataFromWeb(false, false);

	}

	/**
	 * Runs after the session is known. It forwards deep-link extras, picks the first page, loads
	 * the category tree and syncs highlights for logged-in users.
	 */
	private void initActivityWithSession() {
		/**
		 * if the intent belongs to other activities external call
		 */
		if (!LoginActivity.sessionIsInValid(this)) {
			// book_id takes priority over proCredit. Both are forwarded only while the session is
			// valid, and the page routing below still runs afterwards.
			if (getIntent() != null && getIntent().hasExtra("book_id")) {
				Intent intent = new Intent(this, SyviLix.class);
				intent.putExtra("book_id", getIntent().getStringExtra("book_id"));
				startActivity(intent);
			} else if(getIntent() != null && getIntent().hasExtra("proCredit")){
				Intent intent;
				if (LoginActivity.isCafeBazaar()) {
					intent = new Intent(this, IncreaseCashActivityCafe.class);
				}
				else{
					intent = new Intent(this, IncreaseCashActivityIran.class);
				}
				intent.putExtra("proCredit",getIntent().getStringExtra("proCredit"));
				startActivity(intent);
			}
		}
		// Routing priority: showVitrin, then showStore with a category id, then showLibrary, and
		// finally the logged-in or guest default.
		if (getIntent() == null) {
			libOrStore();
		} else if (getIntent() != null && getIntent().hasExtra("showVitrin")) {
			showStore();
		} else if (getIntent() != null && getIntent().hasExtra("showStore")) {
			showStore(getIntent().getStringExtra("showStore"));
		} else if (getIntent() != null && getIntent().hasExtra("showLibrary")) {
			showLibrary();
		} else {
			libOrStore();
		}
		// Loads the category tree used by the left drawer adapters and by getCategoryTitle.
		AdapterListNavigation.readCategoryTree(this);

		if (LoginActivity.isUserLogged(this)) {

			// Runs silently: show_report is false, so finding no downloaded books shows no
			// message.
			syncUserLocalHighLightsToTheCloud(false);


		}
	}

	/**
	 * Each call reads the flag and, on the first run, sets it. A fresh install returns true once,
	 * and every later call returns false.
	 */
	private boolean isFirstTime() {
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		// A missing key reads as false, which is what marks the first run.
		boolean ranBefore = preferences.getBoolean(FIRST_USE_KEY, false);
		if (!ranBefore) {
			// first time
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(FIRST_USE_KEY, true);
			editor.apply();
		}
		return !ranBefore;
	}

	/**
	 * Unregisters receivers while paused, so loading and top-menu broadcasts sent during that time
	 * are not handled.
	 */
	public void onPause() {
		super.onPause();
		manageReceiver(false);
	}

	@Override
	protected void onDestroy() {
		// Removes the store-front receiver that manageReceiver(false) leaves registered.
		super.onDestroy();
		unregisterReceiver(showVitrin);
	}

	/**
	 * Returns true if any network reports CONNECTED. Otherwise it shows a dialog offering Wi-Fi
	 * settings and returns false, so every caller may trigger that dialog.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			// Scans every network instead of only the active one, so any connected interface
			// counts as online.
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
		}

		// A new dialog is built on each failed check. The Wi-Fi button opens settings for a result
		// that onActivityResult handles.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(getApplicationContext().getResources().getString(R.string.your_network_is_off));
		alertDialog.setButton(getApplicationContext().getResources().getString(R.string.wifi_setting), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Coming back from Wi-Fi settings leads to onActivityResult with REQ_CODE_WIFI,
				// which shows the store once a connection exists.
				startActivityForResult(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS), REQ_CODE_WIFI);
			}
		});

		alertDialog.setCanceledOnTouchOutside(true);
		if (!alertDialog.isShowing()) {
			alertDialog.show();
		}
		return false;
	}

	/**
	 * Request code for the Wi-Fi settings screen, checked in onActivityResult.
	 */
	public static final int REQ_CODE_WIFI = 222;

	/**
	 * Wires the left drawer category tree. Items are looked up in
	 * AdapterListNavigation.hash_categories by the clicked row id. A category with children opens
	 * a level-3 list, and a leaf opens the sub-category store page.
	 */
	private void leftBarInit() {
		list_categories = (ListView) findViewById(R.id.list_categories);

		drawer_frame = (RelativeLayout) findViewById(R.id.left_drawer);

		listView_level3 = (ExpandableListView) findViewById(R.id.listView_level3);

		// The level-3 list may be missing from the layout, so its listener is only attached when
		// the view exists.
		if (listView_level3 != null) {
			listView_level3.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v,
											int groupPosition, long id) {
					AdapterListNavigation.ListItem item = AdapterListNavigation.hash_categories.get((int) id);
					// A row id of -1 or an empty category id closes the level-3 list. Any other
					// row opens that category when a network is connected.
					if (id == -1 || item.id.length() == 0) {
						listView_level3.setVisibility(View.GONE);
					} else {
						cat = item.id;
						if (isConnectingToInternet())
							showStore(cat);
					}

					return true;
				}
			});
		}
		if (list_categories != null) {
			// list_categories is cast to ExpandableListView, so the layout must declare it as an
			// ExpandableListView.
			final AdapterListNavigation adapter = new AdapterListNavigation(this, PageMode.library, "");
			((ExpandableListView) list_categories).setAdapter(adapter);
			((ExpandableListView) list_categories).setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
				@Override
				public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
					// Returning false for an unknown id lets the list apply its default
					// child-click behavior.
					AdapterListNavigation.ListItem item = AdapterListNavigation.hash_categories.get((int) id);
					if (item != null) {
						// A child with its own children opens one more level in listView_level3
						// and does not navigate.
						if (item.children.size() > 0) {
							AdapterListNavigation adapterLevel3 = new AdapterListNavigation(MainActivity.this, PageMode.library, item);
							listView_level3.setAdapter(adapterLevel3);
							listView_level3.setVisibility(View.VISIBLE);
						} else {
							cat = item.id;
							// A non-black item navigates to its parent id. Only black items open
							// their own id.
							if (item.color != Color.BLACK)
								cat = item.parent_id;

							if (isConnectingToInternet())
								showStore(cat);
						}
						Log.d("child", item.title);
						return true;
					}
					return false;

				}
			});
			((ExpandableListView) list_categories).setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v,
											int groupPosition, long id) {
					AdapterListNavigation.ListItem item = AdapterListNavigation.hash_categories.get((int) id);
					// Only groups without children navigate. For others, false is returned so the
					// list expands or collapses them as usual.
					if (item != null && item.children.size() == 0) {
						cat = item.id;
						if (item.color != Color.BLACK)
							cat = item.parent_id;

						if (isConnectingToInternet())
							showStore(cat);
						Log.d("child", item.title);
						return true;
					}
					return false;
				}
			});

			// Item clicks do nothing, because group and child listeners handle navigation.
			list_categories.setOnItemClickListener(new ListView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				}
			});
		}
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Checks run as independent ifs, so more than one can fire for a single result.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Drawers are closed on every return, whatever the request.
		mDrawerLayout_main.closeDrawers();
		// A result code of 100 from any child screen shows the store front.
		if (resultCode == 100) {
			showStore();
		}
		// Coming back from Wi-Fi settings shows the store when connected or already on the store
		// page. The connectivity check here may open the network dialog again.
		if (requestCode == REQ_CODE_WIFI && (isConnectingToInternet() || isStore())) {
			showStore();
		}
		// Leaving the library manager turns editing off before the library reloads.
		if (requestCode == REQ_CODE_MANAGE_DEVICE_LIBRARY) {
			collectionEditor = false;
			showLibrary();
		}
		// After a successful login, sets the static refresh flag and broadcasts "RELOAD_LIBRARY"
		// for the library pages.
		if (requestCode == REQ_CODE_LOGIN && resultCode == RES_LOGINDE) {
			we_need_a_refresh = true;
			sendBroadcast(new Intent("RELOAD_LIBRARY"));
		}
	}

	/**
	 * Compares the section title with the text reloadLayout sets for library mode. On a
	 * sub-category page, the title is the category name, so neither this nor isStore matches.
	 */
	public boolean isLibrary() {
		return titleOfSection.getText().equals("کتابخانه");
	}

	/**
	 * Matches the title text that reloadLayout sets only in store mode.
	 */
	public boolean isStore() {
		return titleOfSection.getText().equals("فروشگاه");
	}

	/**
	 * Swaps in the main layout and binds toolbar views, then sets up both drawers. reloadLayout
	 * depends on the views bound here.
	 */
	private void initMainUi() {

		// Replaces the pre-loader content, so every findViewById after this line searches the new
		// layout.
		setContentView(R.layout.activity_main_lib_and_store);
		top_bluemenu_bar = (RelativeLayout) findViewById(R.id.top_bluemenu_bar);
		progressLoading = (ProgressBar) findViewById(R.id.progressLoading);
		progressLoadingC = (ProgressBar) findViewById(R.id.progressLoadingC);
		// Tints the indeterminate drawables of both loading bars with the same color by
		// multiplying.
		progressLoadingC.getIndeterminateDrawable().setColorFilter(0xFF02B5D1, PorterDuff.Mode.MULTIPLY);
		progressLoading.getIndeterminateDrawable().setColorFilter(0xFF02B5D1, PorterDuff.Mode.MULTIPLY);

		toolbar_button_hamburger = (ImageButton) findViewById(R.id.toolbar_button_hamburger);
		toolbar_button_hamburger.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mDrawerLayout_main and mRightDrawer are assigned later, in rightBarInit. They
				// are set by the time a click can happen.
				mDrawerLayout_main.openDrawer(mRightDrawer);
			}
		});

		ImageButton toolbar_button_categories = (ImageButton) findViewById(R.id.toolbar_button_categories);
		// Optional toolbar views are null-checked so a layout without them still works. The page
		// name label is required.
		if (toolbar_button_categories != null) {
			toolbar_button_categories.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mLeftDrawer != null) {
						mDrawerLayout_main.openDrawer(mLeftDrawer);
					}
				}
			});
		}

		ImageView searchBtnAB = (ImageView) findViewById(R.id.searchBtnAB);
		if (searchBtnAB != null) {
			searchBtnAB.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSearchPanel();
				}
			});
		}
		TextView vitrin = (TextView) findViewById(R.id.vitrin);
		if (vitrin != null) {
			vitrin.setTypeface(font_app2(this));
		}
		lbl_page_name = (TextView) findViewById(R.id.lbl_page_name);
		lbl_page_name.setTypeface(font_app2(this));

		// Left drawer first, then right. rightBarInit assigns mLeftDrawer, so the left drawer only
		// becomes openable after both have run.
		leftBarInit();
		rightBarInit();
	}

	/**
	 * Binds the account area, the drawer layout and the right menu. Opening the drawer refreshes
	 * the user name and credit text.
	 */
	private void rightBarInit() {

		LinearLayout user_logged_bar = (LinearLayout) findViewById(R.id.user_logged_bar);
		// Opens login for a result, so a successful login comes back through onActivityResult with
		// REQ_CODE_LOGIN.
		user_logged_bar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, LoginActivity.class);
				intent.putExtra("cash", userCredit);
				startActivityForResult(intent, REQ_CODE_LOGIN);
			}
		});
		username = (TextView) findViewById(R.id.username);
		username.setTypeface(font_app2(this));
		create_account = (TextView) findViewById(R.id.create_account);
		basket = (TextView) findViewById(R.id.basket);
		create_account.setTypeface(font_app2(this));
		create_account.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label holds the credit prefix only after a logged-in drawer open or a credit
				// response. In that case the credit screen opens, and otherwise the login screen
				// does.
				if (create_account.getText().toString().contains("اعتبار شما")) {
					if (LoginActivity.isCafeBazaar())
						startActivity(new Intent(MainActivity.this, IncreaseCashActivityCafe.class));
					else
						startActivity(new Intent(MainActivity.this, IncreaseCashActivityIran.class));
				} else {
					Intent intent = new Intent(MainActivity.this, LoginActivity.class);
					intent.putExtra("cash", userCredit);
					startActivity(intent);
				}
			}
		});
		basket.setTypeface(font_app2(this));
		basket.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, BasketActivity.class));
			}
		});

		mDrawerLayout_main = (DrawerLayout) findViewById(R.id.drawer_layout);
		mRightDrawer = (RelativeLayout) findViewById(R.id.right_drawer);
		mRightDrawerList = (ListView) findViewById(R.id.right_drawer_list);
		mLeftDrawer = (RelativeLayout) findViewById(R.id.left_drawer);
		mLeftDrawerList = (ListView) findViewById(R.id.left_drawer_list);
		// Only onDrawerOpened does any work. It sets the labels each time either drawer opens.
		mDrawerLayout_main.setDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				// An empty user name counts as a guest, which resets the labels to the guest and
				// create-account texts.
				if (LoginActivity.getUserName(MainActivity.this).length() > 0) {
					username.setText(LoginActivity.getUserName(MainActivity.this));
					create_account.setText(String.format(" اعتبار شما: %s", PersianClass.PersianNumbers(userCredit)));
				} else {
					username.setText(R.string.guest_user);
					create_account.setText(R.string.create_account);
				}
			}

			@Override
			public void onDrawerClosed(View drawerView) {
			}

			@Override
			public void onDrawerStateChanged(int newState) {
			}
		});

		// Each entry carries a view id that DrawerItemClickListener dispatches on, so the list can
		// be reordered without changing the handler.
		ArrayList<NavDrawerItem> navRightDrawerItems = new ArrayList<NavDrawerItem>();
		navRightDrawerItems.add(new NavDrawerItem(getString(R.string.store), R.drawable.store, R.id.home_button_store));
		navRightDrawerItems.add(new NavDrawerItem(getString(R.string.my_library), R.drawable.lib, R.id.home_button_mylibrary));
		navRightDrawerItems.add(new NavDrawerItem(getString(R.string.increaseCache), R.drawable.cash, R.id.increaseCash));
		navRightDrawerItems.add(new NavDrawerItem(getString(R.string.basketTitle), R.drawable.basket, R.id.backIconBO));
		// Separator entry with id 0, which matches none of the handler's ids.
		navRightDrawerItems.add(new NavDrawerItem("SEP", 0, 0));
		navRightDrawerItems.add(new NavDrawerItem(getString(R.string.book_request), R.drawable.book_request, R.id.action_book_request));
		navRightDrawerItems.add(new NavDrawerItem(getString(R.string.contact_fennodor), R.drawable.tell, R.id.action_contact_us));
		navRightDrawerItems.add(new NavDrawerItem(getString(R.string.arzyabi), R.drawable.rated_fennodor, R.id.home_button_feedback));
		navRightDrawerItems.add(new NavDrawerItem(getString(R.string.about_fennodor), R.drawable.about, R.id.action_about));
		navRightDrawerItems.add(new NavDrawerItem(getString(R.string.home_btn_help), R.drawable.help_me, R.id.action_help));


		NavDrawerListAdapter rightDrawerAdapter = new NavDrawerListAdapter(this, navRightDrawerItems, R.layout.drawer_nav_item);
		mRightDrawerList.setAdapter(rightDrawerAdapter);
		mRightDrawerList.setOnItemClickListener(new DrawerItemClickListener());
	}

	/**
	 * Handles only the topBtn id. It closes the left drawer and shows the store front 400 ms
	 * later, only when a network is connected.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.topBtn:
				if (isConnectingToInternet()) {
					mDrawerLayout_main.closeDrawer(mLeftDrawer);
					Handler handler = new Handler();
					// The 400 ms delay lets the drawer start closing before the page is rebuilt.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							showStore();
						}
					}, 400);

				}
				break;
		}
	}

	/**
	 * Dispatches on the id stored in each NavDrawerItem rather than on its row position. It then
	 * marks the row checked and closes the right drawer.
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long tid) {
			NavDrawerItem ret = (NavDrawerItem) parent.getAdapter().getItem(position);
			// Ids are checked with separate ifs. Each item id matches at most one branch, and the
			// separator's id 0 matches none.
			int id = ret.getId();
			if (id == R.id.backIconBO) {
				startActivity(new Intent(MainActivity.this, BasketActivity.class));
			}
			if (id == R.id.home_button_store) {
				if (isConnectingToInternet()) {
					Handler handler = new Handler();
					// The store and library entries wait 400 ms before rebuilding the page, while
					// the drawer closes.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							showStore();
						}
					}, 400);
				}
			}
			if (id == R.id.increaseCash) {
				if (isConnectingToInternet()) {
					Intent intent;
					if (LoginActivity.isCafeBazaar()) {
						intent = new Intent(MainActivity.this, IncreaseCashActivityCafe.class);
					} else {
						intent = new Intent(MainActivity.this, IncreaseCashActivityIran.class);
					}
					startActivity(intent);
				}
			}
			// The library entry needs no network check, so downloaded books are reachable offline.
			if (id == R.id.home_button_mylibrary) {
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						showLibrary();
					}
				}, 400);
			}
			if (id == R.id.action_contact_us) {
				if (!isNetworkAvailable(getApplicationContext(), false)) {
					SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.fail);
				} else {

					Intent intent3 = new Intent(MainActivity.this, WebViewActivity.class);
					intent3.putExtra("link", "http://bookstore.example/app/contact?view=inapp");
					intent3.putExtra("title", "تماس با فیدیبو");
					startActivity(intent3);
				}
			}

			if (id == R.id.action_help) {
				if (!isNetworkAvailable(getApplicationContext(), false)) {
					SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.fail);
				} else {

					Intent intent2 = new Intent(MainActivity.this, WebViewActivity.class);
					intent2.putExtra("link", "http://bookstore.example/app/help_android?view=inapp");
					intent2.putExtra("title", "راهنما");
					startActivity(intent2);
				}
			}
			// Feedback tries the first app-store intent, then the second, and falls back to the
			// Play Store web page.
			if (id == R.id.home_button_feedback) {
				if (!isNetworkAvailable(getApplicationContext(), false)) {
					SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.fail);
					// This early return skips selectItem, so the drawer stays open after the
					// offline message.
					return;
				}
				// Each app-store path needs both the store app installed and the matching build
				// check. Otherwise the next option is tried.
				if (LoginActivity.isBazaarInstalled(getApplicationContext()) && LoginActivity.isCafeBazaar()) {
					Intent intent = new Intent(Intent.ACTION_EDIT);
					intent.setData(Uri.parse("bazaar://details?id=com.fennodor.reader"));
					intent.setPackage("com.farsitel.bazaar");
					startActivity(intent);

				} else {
					if (LoginActivity.isIranAppsInstalled(getApplicationContext()) && LoginActivity.isIranApps()) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setPackage("ir.tgbs.android.iranapp");
						intent.setData(Uri.parse("iranapps://app/com.fennodor.reader?a=comment&r=5"));
						startActivity(intent);
					} else {

						// The fallback opens the listing through showWebSite, which uses
						// ACTION_VIEW.
						showWebSite("https://play.google.com/store/apps/details?id=com.fennodor.reader");
					}
				}
			}
			if (id == R.id.action_about) {
				if (!isNetworkAvailable(getApplicationContext(), false)) {
					SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.fail);
				} else {
					Intent intent1 = new Intent(MainActivity.this, WebViewActivity.class);
					intent1.putExtra("link", "http://bookstore.example/staticpages/about?view=inapp");
					intent1.putExtra("title", "درباره فیدیبو");
					startActivity(intent1);
				}
			}
			if (id == R.id.action_book_request) {

				Intent intent0 = new Intent(MainActivity.this, SearchActivity.class);
				intent0.putExtra("view", "bookRequest");
				startActivity(intent0);
			}

			// Runs for every item except offline feedback, and closes the drawer after the action.
			selectItem(position);
		}
	}

	/**
	 * Marks the row checked, then closes the right drawer on a later main-thread turn so the click
	 * finishes first.
	 */
	private void selectItem(int position) {

		mRightDrawerList.setItemChecked(position, true);
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				mDrawerLayout_main.closeDrawer(mRightDrawer);
			}
		};
		handler.post(runnable);
	}

	/**
	 * Back closes an open drawer first, right before left. After that it follows the current
	 * section: library goes to the store front, the store front uses the double-press exit, and
	 * other pages collapse search or return to the store front.
	 */
	@Override
	public void onBackPressed() {
		if (mDrawerLayout_main != null && mRightDrawer != null && mDrawerLayout_main.isDrawerOpen(mRightDrawer)) {
			mDrawerLayout_main.closeDrawer(mRightDrawer);
		} else if (mDrawerLayout_main != null && mLeftDrawer != null && mDrawerLayout_main.isDrawerOpen(mLeftDrawer)) {
			mDrawerLayout_main.closeDrawer(mLeftDrawer);
		} else {

			// Compares against the section title texts set by reloadLayout, the same values
			// isLibrary and isStore use.
			if (titleOfSection.getText().equals("کتابخانه")) {
				showStore();
			} else if (titleOfSection.getText().equals("فروشگاه")) {
				checkIfWeShouldCloseApp();
			} else if (searchView != null && searchView.isShown() && searchView.isActivated()) {
				// Collapses the search view, clears its query without submitting and hides it.
				searchView.onActionViewCollapsed();
				searchView.setQuery("", false);
				searchView.setVisibility(View.GONE);
			} else {
				// Any other page, such as a sub-category page, goes back to the store front.
				showStore();
			}
		}
	}

	/**
	 * Exits on a second back press within four seconds. For example, presses at 0 s and 3 s finish
	 * the activity, while presses at 0 s and 5 s only show the toast again.
	 */
	private void checkIfWeShouldCloseApp() {
		if (inWaitForExitMode) {
			finish();
		} else {
			inWaitForExitMode = true;
			SuperToastView.show(getApplicationContext(),
					getResources().getString(R.string.press_again_for_exit),
					R.color.offline_message,
					0,
					R.drawable.ic_launcher);

			// in a while we wish to make sure we are no more waiting for exiting
			Runnable task = new Runnable() {
				@Override
				public void run() {
					inWaitForExitMode = false;
				}
			};
			// Clears the flag four seconds later on the shared worker thread, not on the main
			// thread.
			worker.schedule(task, 4, TimeUnit.SECONDS);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/**
	 * Logs the "Library" screen and switches to library mode. refreshArea is only shown if some
	 * code has assigned it.
	 */
	public void showLibrary() {

		sendScreenToGoogleAnalytics(this, "Library");

		reloadLayout(PageMode.library);

		if (refreshArea != null)
			refreshArea.setVisibility(View.VISIBLE);
	}

	/**
	 * Rebuilds the store front and logs it as the "Vitrin" screen.
	 */
	public void showStore() {
		reloadLayout(PageMode.store);
		sendScreenToGoogleAnalytics(this, "Vitrin");
	}

	/**
	 * Opens the sub-category page for the given category id and logs it as "Store". The left
	 * drawer is closed afterwards.
	 */
	public void showStore(String category) {
		// Must be set before reloadLayout, which reads cat for the page title.
		cat = category;
		reloadLayout(PageMode.subCat);
		sendScreenToGoogleAnalytics(this, "Store");
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				if (mLeftDrawer != null)
					mDrawerLayout_main.closeDrawer(mLeftDrawer);
			}
		};
		// Posted, so the drawer closes after the current click or callback finishes.
		handler.post(runnable);
	}


	/**
	 * "hor" shows the horizontal bar and swaps the refresh icon for its spinner when both views
	 * exist. Any other value shows the circular bar.
	 */
	public void showLoading(String type) {
		if (type.equals("hor")) {
			if (progressLoading != null) {
				progressLoading.setVisibility(View.VISIBLE);
			}
			if (refresh != null) {
				if (refreshWaiting != null) {
					refresh.setVisibility(View.INVISIBLE);
					refreshWaiting.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// Any type other than "hor", such as "cir", lands here.
			if (progressLoadingC != null) {
				progressLoadingC.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Hides both bars whichever one was shown. Calling it when nothing is showing has no visible
	 * effect.
	 */
	public void hideLoading() {
		new GeneralJSONReader().pHUD = false;
		if (progressLoading != null) {
			progressLoading.setVisibility(View.GONE);
		}
		if (progressLoadingC != null) {
			progressLoadingC.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilds the top bar, tab strip, title and toggle button for the given mode. Then it
	 * attaches that mode's pager adapter, which takes effect 20 ms later.
	 */
	public void reloadLayout(PageMode mode) {
		currentLayout = mode;
		// Looked up again on each call. When the pager is missing, the tab setup is skipped.
		viewPager = (ViewPager) findViewById(R.id.pager);
		if (viewPager != null) {
			// ViewPager raises values below 1 to its default of 1, so neighbouring pages are still
			// kept.
			viewPager.setOffscreenPageLimit(0);
			tabs = (MaterialTabs) findViewById(R.id.tabs);
			tabs.setTypeface(MainActivity.font_app3(getApplicationContext()),0);
			tabs.setTabTypefaceSelectedStyle(Typeface.BOLD);
			tabs.setTabTypefaceUnselectedStyle(Typeface.NORMAL);
		}

		// The toolbar button toggles sections: it leads to the store from the library and to the
		// library from the store or a sub-category.
		ImageView libraryBtnAB = (ImageView) findViewById(R.id.libraryBtnAB);
		titleOfSection = (TextView) findViewById(R.id.titleOfSection);
		titleOfSection.setTypeface(font_app3(getApplicationContext()));
		Animation animation1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fab_fade_out);
		animation1.setStartOffset(0);

		// Library mode uses the library bar color and the four fixed library tabs.
		if (mode == PageMode.library) {
			top_bluemenu_bar.setBackgroundColor(getResources().getColor(R.color.libActionBar));
			tabs.setBackgroundColor(getResources().getColor(R.color.libActionBar));
			titleOfSection.setText("کتابخانه");
			libraryBtnAB.setImageDrawable(getResources().getDrawable(R.drawable.store_ab));
			libraryBtnAB.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showStore();
				}
			});
			librarySetPagerAdapter(tabsTitleLib);
		} else if (mode == PageMode.store) {
			top_bluemenu_bar.setBackgroundColor(getResources().getColor(R.color.fennodor_navy_blue));
			tabs.setBackgroundColor(getResources().getColor(R.color.fennodor_navy_blue));
			titleOfSection.setText("فروشگاه");
			libraryBtnAB.setImageDrawable(getResources().getDrawable(R.drawable.lib_ab));
			libraryBtnAB.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showLibrary();
				}
			});
			storeSetPagerAdapter(tabsTitleStore);
		} else if (mode == PageMode.subCat) {
			top_bluemenu_bar.setBackgroundColor(getResources().getColor(R.color.fennodor_navy_blue));
			tabs.setBackgroundColor(getResources().getColor(R.color.fennodor_navy_blue));
			// The title comes from the category tree loaded by readCategoryTree, so cat must
			// already hold the chosen id.
			titleOfSection.setText(AdapterListNavigation.getCategoryTitle(cat).toString());
			libraryBtnAB.setImageDrawable(getResources().getDrawable(R.drawable.lib_ab));
			libraryBtnAB.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showLibrary();
				}
			});
			subStoreSetPagerAdapter(tabsTitleSubCat);
		}
	}

	/**
	 * Logged-out users are sent to login instead. Logged-in users have their downloaded books
	 * handed to theSyncCallBack.
	 */
	private void syncUserLocalHighLightsToTheCloud(final boolean show_report) {
		if (!LoginActivity.isUserLogged(this)) {
			// Starts the login flow and returns without syncing.
			LoginActivity.processUserLogin(this, false, 0);
			return;
		} else {
			File parentDir = new File(getMainStorageFolder());
			// listFiles returns null when the folder does not exist or cannot be read, and that
			// case is handled below.
			final File[] files = parentDir.listFiles(
					new FilenameFilter() {
						public boolean accept(File dir, String name) {
							// The check ignores case. "Book.EPUB" is accepted, while
							// "sample_12.epub" and "notes.pdf" are rejected.
							return name.toLowerCase().endsWith(".epub") && !name.toLowerCase().contains("sample");
						}
					});
			// Syncs only when at least one book was found and a callback has been set.
			if (files != null && files.length > 0 && theSyncCallBack != null) {
				theSyncCallBack.doSync(files, show_report);
			} else {

				if (show_report) {
					// Reports only an empty folder. A missing folder or an unset callback gives no
					// message even when show_report is true.
					if (files != null && files.length == 0) {
						SuperToastView.show(getApplicationContext(),
								getResources().getString(R.string.toast_you_have_no_books_downloaded),
								R.color.offline_message,
								0,
								R.drawable.ic_launcher);
					}
				}
			}
		}
	}

	/**
	 * Opens SearchActivity in "search" view. The drawer's book-request entry opens the same
	 * activity in "bookRequest" view.
	 */
	private void showSearchPanel() {
		Intent intent = new Intent(MainActivity.this, SearchActivity.class);
		intent.putExtra("view", "search");
		startActivity(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Re-registers receivers on every resume, closes the right drawer and, for logged-in users,
	 * refreshes the credit from the server.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		manageReceiver(true);
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Posted, so the drawer closes after the resume has finished.
				mDrawerLayout_main.closeDrawer(mRightDrawer);
			}
		};
		handler.post(runnable);
		if (LoginActivity.isUserLogged(this)) {
			getUserCredit(this);
		}

	}

	/**
	 * Instance shortcut that passes this activity as the context.
	 */
	public void showWebSite(String url) {
		showWebSite(this, url);
	}
}
