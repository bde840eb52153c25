/*
 * Shows one book's detail screen: it works out which book to show from an extra id, a deep-link
 * path or a static handoff, fetches that book from the web API, then builds a header (price,
 * author, rating, wishlist, download and read buttons), a tab pager, a short comment list and
 * three related-book shelves. Downloads go through DownloadService, and the screen follows them
 * through broadcast receivers registered in onResume and removed in onPause; that pairing also
 * sets isActivityRunning, which decides whether dialogs and toasts may appear. Most network calls
 * build a request through LoginActivity, wrap the URL in an encrypted GeneralJSONReader and react
 * in onSuccessJSONObject. selectedBookItem is the state every view method reads, so
 * showTheFragment and viewInit must run only after it has been set.
 */
package com.syviLix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.adapter.AdapterLayoutCard;
import com.adapter.MyLinearLayoutManager;
import com.adapter.RecycleAdapterForShelve;
import com.adapter.SuperMessageView;
import com.adapter.SuperToastView;
import com.adapter.TabsPagerAdapter;
import com.android.volley.VolleyError;
import com.artifex.mupdfdemo.MuPDFActivity;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.altezo.DownloadService;
import com.fennodor.requestsClasses.APIEncryption;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.quarevex.Home;
import com.soldaria.BasketActivity;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.soldaria.SearchActivity;
import com.soldaria.WebViewActivity;
import com.model.HoldBook;
import com.model.PersianClass;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.software.shell.fab.ActionButton;
import com.squareup.picasso.Picasso;

import io.karim.MaterialTabs;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyviLix extends FragmentActivity {
	/**
	 * Holds one shelf's data: a key, the book list and the card adapter built over that same list.
	 * readShelve creates one per response, and addBookArray appends parsed books to its list.
	 */
	public class ListAndAdapter {
		public String category;
		public ArrayList<HoldBook> list;
		public AdapterLayoutCard mAdapter;

		/**
		 * readShelve passes the request's id parameter name, such as book_id or author_id, as the
		 * category.
		 */
		public ListAndAdapter(String category) {
			if (category == null) {
				this.category = "1";
			}
			this.category = category;
		}
	}

	/**
	 * Set in onCreate. activity is cleared in onDestroy, so the cancel-download click sends its
	 * local broadcast only while an instance exists. contex is the application context that
	 * readBookPreview uses for its toast.
	 */
	static Activity activity;
	static Context contex;

	/**
	 * Handoff slot for launches that carry no book_id extra. The instance showBookProperties sets
	 * it before starting the activity, and onCreate's last branch reads it when the intent has no
	 * usable Uri scheme.
	 */
	public static HoldBook pushedBook;

	/**
	 * Confirms a successful basket add. The buy button opens BasketActivity and dismisses the
	 * dialog; the other button only cancels it. The method is static, so the caller supplies the
	 * context, and it must be an Activity context for an AlertDialog to show; addToBasket passes
	 * SyviLix.this.
	 */
	public static void buyConfirm(final HoldBook selectedBookItem, final Context contex) {
		AlertDialog.Builder builder = new AlertDialog.Builder(contex);
		LayoutInflater inflater = (LayoutInflater) contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout1 = inflater.inflate(R.layout.buy_confirm_dialog_layout, null);
		builder.setView(layout1);
		builder.setCancelable(true);
		final Dialog d = builder.create();
		TextView titleOfDialog = (TextView) layout1.findViewById(R.id.titleOfDialog);
		// The book name is placed into a fixed Persian sentence, so the title reads "<name> ..."
		// whatever the name's length.
		titleOfDialog.setText(String.format("%s به سبد خرید شما اضافه شد. ", selectedBookItem.Name));
		final Button add_btn_Bas = (Button) layout1.findViewById(R.id.add_btn_Bas);
		final Button buy_btn_Bas = (Button) layout1.findViewById(R.id.buy_btn_Bas);
		titleOfDialog.setTypeface(MainActivity.font_app3(contex));

		add_btn_Bas.setTypeface(MainActivity.font_app3(contex));
		buy_btn_Bas.setTypeface(MainActivity.font_app3(contex));

		buy_btn_Bas.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(contex, BasketActivity.class);
				contex.startActivity(intent);
				d.dismiss();
			}
		});

		add_btn_Bas.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				d.cancel();
			}
		});
		d.setCanceledOnTouchOutside(true);
		d.show();
	}

	/**
	 * Same dialog layout as buyConfirm, shown when the server reports the book is already in the
	 * basket. The second button is relabelled and only cancels.
	 */
	public static void buyConfirmFromBookExist(final HoldBook selectedBookItem, final Context contex) {
		AlertDialog.Builder builder = new AlertDialog.Builder(contex);
		LayoutInflater inflater = (LayoutInflater) contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout1 = inflater.inflate(R.layout.buy_confirm_dialog_layout, null);
		builder.setView(layout1);
		builder.setCancelable(true);
		final Dialog d = builder.create();
		TextView titleOfDialog = (TextView) layout1.findViewById(R.id.titleOfDialog);
		titleOfDialog.setText(String.format("%s در سبد شما موجود است!", selectedBookItem.Name));
		final Button add_btn_Bas = (Button) layout1.findViewById(R.id.add_btn_Bas);
		final Button buy_btn_Bas = (Button) layout1.findViewById(R.id.buy_btn_Bas);
		titleOfDialog.setTypeface(MainActivity.font_app3(contex));

		add_btn_Bas.setTypeface(MainActivity.font_app3(contex));
		buy_btn_Bas.setTypeface(MainActivity.font_app3(contex));

		buy_btn_Bas.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(contex, BasketActivity.class);
				contex.startActivity(intent);
				d.dismiss();
			}
		});

		add_btn_Bas.setText("لغو");
		add_btn_Bas.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				d.cancel();
			}
		});
		d.setCanceledOnTouchOutside(true);
		d.show();
	}

	/**
	 * Sends a favorite.set request with session, book id and the flag as the text "true" or
	 * "false". If building the URL throws, the exception is printed and url stays empty, but the
	 * reader is still started with it. Errors are ignored; success runs the JSON-object callback
	 * below.
	 */
	public static void sendFavForServer(final Context contex, final HoldBook selectedBookItem, boolean liked) {
		String url = "";
		try {

			FIDIBOAPIRequest api_req = LoginActivity.getBasicFIDIBOAPIRequest(contex, "favorite.set", true);
			api_req.addParam("session", LoginActivity.getSessionOrCachedSession(contex)).addParam("book_id", selectedBookItem.BookId).addParam("fav", liked ? "true" : "false");

			url = LoginActivity.getURLFromRequest(api_req);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		GeneralJSONReader GJR = new GeneralJSONReader(contex, url, "result", "nocache", false);
		GJR.isEncrypted = true;
		GJR.superInterfaceListener = new SuperInterfaceListener() {

			@Override
			public void onError(VolleyError error) {
			}

			@Override
			public void onSuccessString(String responseObject) {
			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {
			}

			// On success the shared static cacheMap is emptied when it exists, and a global
			// RELOAD_FAV broadcast goes out for any listener in the app.
			@Override
			public void onSuccessJSONObject(JSONObject object) {
				if (GeneralJSONReader.cacheMap != null) {
					GeneralJSONReader.cacheMap.clear();
				}
				contex.sendBroadcast(new Intent("RELOAD_FAV"));
			}

			@Override
			public void onSuccessArray(JSONArray resultJSONArray) {
			}
		};
		GJR.readDataFromWeb(false, false);
	}

	/**
	 * Opens this screen for a bare id, which onCreate handles in its first branch.
	 * FLAG_ACTIVITY_NEW_TASK is needed because the caller may pass a non-Activity context, and
	 * Android requires that flag to start an activity from one.
	 */
	public static void showBookProperties(Context context, String book_id) {
		Intent intent = new Intent(context, SyviLix.class);
		intent.putExtra("book_id", book_id);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Star buttons inside the comment dialog. showCommentDialog assigns them again from every new
	 * dialog layout, and showRating uses them when inDialog is true.
	 */
	ImageButton btn_rate_1_dialog;

	ImageButton btn_rate_2_dialog;

	ImageButton btn_rate_3_dialog;

	ImageButton btn_rate_4_dialog;

	ImageButton btn_rate_5_dialog;
	TableRow btnRow;

	ActionButton actionButton;
	ProgressBar authorBooksLoading;
	ImageView btn_close;
	View commentDialogLayout;
	RelativeLayout basketCountA;

	TextView basketCountView;

	private Button btn_preview;

	private Button btn_buy;
	private ImageView btn_like;
	/**
	 * Header star buttons. viewInit looks them up in the activity's content view, not in headerBO,
	 * so they must exist in the layout set by showTheFragment.
	 */
	private ImageButton btn_rate_1_star;
	private ImageButton btn_rate_2_star;
	private ImageButton btn_rate_3_star;
	private ImageButton btn_rate_4_star;
	private ImageButton btn_rate_5_star;
	/**
	 * User rating from 0 to 5. viewInit seeds it from my_rate, and star clicks set it from the
	 * button tag; 0 leaves every star empty in showRating.
	 */
	protected int currentRating;
	Dialog commentDialog;

	TextView commentSubmitOV;

	private TextView lbl_rateit;

	FrameLayout commentListPreBO;
	View frameActionBarBO;

	FrameLayout containerActionBarBO;
	FrameLayout containerHeaderMiniBO;
	ProgressBar progressAddComment;
	View headerBO;

	ScrollView mainScrollBarBO;
	TextView paper_price;
	LinearLayout continueCommentArea;
	TextView price;

	RelativeLayout paper_price_area;
	FrameLayout frameLayout;
	LayoutInflater layoutInflater;

	ProgressBar progressLoading;
	ProgressBar progressLoadingC;
	private TextView lbl_book_title;
	private ImageButton img_full_screen;
	ImageView wishListBO;

	NumberProgressBar progressRow;

	TableRow downloadRow;
	RatingBar ratingBarOV;
	RatingBar rateBarUser_OV;
	private Handler handler;
	public HoldBook selectedBookItem;
	/**
	 * Id taken from the book_id extra in onCreate; it is kept, but later refreshes use
	 * selectedBookItem.BookId.
	 */
	public String pushBookId = "";
	Button submit;

	Bundle savedInstanceState;
	/**
	 * Rebuilt by every readShelve response, so index 0 always holds the shelf most recently
	 * parsed.
	 */
	ArrayList<ListAndAdapter> listCollection;
	ProgressBar userWhoBuyLoading;

	ProgressBar publisherBooksLoading;

	TabsPagerAdapter adapter;
	ViewPager viewPager;
	MaterialTabs viewPagerTab;

	/**
	 * The two tab titles go to TabsPagerAdapter; the array length also serves as the pager's
	 * starting index in showTheFragment.
	 */
	String[] tabsTitle = new String[] {
			"درباره کتاب",
			"فهرست"
	};

	/**
	 * Reader for the most recent request started by several methods. Each new request overwrites
	 * it, so onBackPressed can cancel only the latest one; readShelve uses a local reader instead.
	 */
	private GeneralJSONReader gjr;

	/**
	 * Shows the circular indicators on SHOW_LOADING_CIR, but only while a network is available.
	 */
	BroadcastReceiver showLoadingCir = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
				showLoading("cir");
			}
		}
	};
	/**
	 * Registered and unregistered with the others but does nothing on receive; the same holds for
	 * bookDownloaded below.
	 */
	BroadcastReceiver showLoading = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};
	/**
	 * Hides every progress indicator; addBookArray sends HIDE_LOADING after each shelf fills.
	 */
	BroadcastReceiver hideLoading = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			hideLoading();
		}
	};
	BroadcastReceiver bookDownloaded = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

		}
	};

	/**
	 * Picks the right-to-left or left-to-right header layout in showTheFragment; it is copied from
	 * the book whenever a book is assigned.
	 */
	boolean RTL = true;
	/**
	 * For Custom URLS
	 */
	private boolean cameFromCustomUrl = false;
	/**
	 * For Custom URLS
	 */
	private String book_id_from_custom_url = "0";
	private boolean bookIsSample = false;

	/**
	 * Handles the download-finished broadcast. Whatever the outcome, it first restores the buy
	 * button (non-free books only) and the preview button, then hides the progress row. The result
	 * extra then picks the follow-up: RESULT_OK offers to open the book or shows a toast,
	 * RESULT_CANCELED re-checks the file, and any other code resets the button to its download
	 * label.
	 */
	private BroadcastReceiver download_mode_notification_receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				bundle.getString("filepath");
				String bookName = bundle.getString("NAME");
				int resultCode = bundle.getInt("result");
				if (selectedBookItem != null && !selectedBookItem.free) {
					if (btn_buy != null) {
						btn_buy.setVisibility(View.VISIBLE);
					}
				}

				if (btn_preview != null) {
					btn_preview.setVisibility(View.VISIBLE);
				}
				if (downloadRow != null) {
					downloadRow.setVisibility(View.GONE);
				}
				if (resultCode == RESULT_OK) {
					// The finished download is matched to this screen by display name. If another
					// book finishes while this one is shown, the user gets a toast instead of the
					// open-book dialog, and only while the activity is running.
					if (selectedBookItem != null && selectedBookItem.Name.equals(bookName)) {
						readConfirm(bookName);
					} else if (selectedBookItem != null && isActivityRunning) {
						SuperToastView.show(getApplicationContext(), String.format("%s به کتابخانه شما اضافه شد. ", (selectedBookItem == null ? "کتاب" : bookName)), R.color.sync_complete_message,
								1, R.drawable.success);
					}

					checkFileExistsAndUpdatePreviewButton();
				} else if (resultCode == RESULT_CANCELED) {
					checkFileExistsAndUpdatePreviewButton();
				} else {
					makePreviewButtonBackToDownload();
				}
			}
		}
	};

	/**
	 * Handles progress broadcasts: the filepath extra carries a file name and the result extra
	 * carries the percentage. Both names are lower-cased with the default locale before comparing,
	 * and selectedBookItem.filename is lower-cased in place, which changes the stored value for
	 * later checks too.
	 */
	private BroadcastReceiver download_progress_receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				FILEPATH = bundle.getString("filepath");
				int resultCode = bundle.getInt("result");
				if (selectedBookItem != null) {
					FILEPATH = FILEPATH.toLowerCase(Locale.getDefault());
					selectedBookItem.filename = selectedBookItem.filename.toLowerCase(Locale.getDefault());

					// The sample file name uses the same rule as readBookPreview: for "abc.pdf" it
					// is "sample_abc_nemune.pdf". Progress for either the full file or the sample
					// updates this screen.
					String sample_name = "";
					if (selectedBookItem.isEPUB()) {
						sample_name = "sample_" + selectedBookItem.filename.replace(".epub", "_nemune.epub");
					} else {
						sample_name = "sample_" + selectedBookItem.filename.replace(".pdf", "_nemune.pdf");
					}

					if (selectedBookItem.filename.equals(FILEPATH) || (sample_name.equals(FILEPATH))) {
						setBusyDownloadingMode();
						// For a broadcast with result 42, the preview text becomes the
						// percent_downloaded string formatted with 42, and the numeric bar moves
						// to 42.
						String percent_text = String.format(getResources().getString(R.string.percent_downloaded), resultCode);
						btn_preview.setText(percent_text);
						progressRow.setProgress(resultCode);
					}
				}
			}
		}
	};
	/**
	 * True between onResume and onPause, because manageReceiver sets it. It keeps dialogs and
	 * toasts from being shown while the screen is in the background.
	 */
	private boolean isActivityRunning;
	/**
	 * Last file name reported by a progress broadcast, lower-cased. The cancel button hands it to
	 * DownloadService.book_to_cancel, so it is null until the first progress broadcast arrives.
	 */
	String FILEPATH;
	/**
	 * Separate from gjr, so onBackPressed's cancel does not reach rating requests.
	 */
	private GeneralJSONReader GJR;

	private GeneralJSONReader GJR2;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After this, the cancel-download click no longer sends its local broadcast.
		activity = null;
	}

	/**
	 * The pre-loader layout stays on screen until showTheFragment replaces it. Three launch paths
	 * are tried in order: a book_id extra, a deep-link Uri with a scheme, and the static
	 * pushedBook.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pre_loader_layout);
		activity = this;
		contex = getApplicationContext();
		layoutInflater = getLayoutInflater();
		this.savedInstanceState = savedInstanceState;

		MainActivity.sendScreenToGoogleAnalytics(this, "SyviLix");
		if (getIntent() != null && getIntent().hasExtra("book_id")) {
			pushBookId = getIntent().getStringExtra("book_id");
			readBookPropsFromTheWeb(pushBookId, true);
		} else if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getScheme() != null) {
			selectedBookItem = null;
			Uri uri_received = getIntent().getData();
			String path = uri_received.getPath();
			if (path.startsWith("/book/view")) {
				path = path.substring("/book/view/".length());
			} else if (path.startsWith("/book/")) {
				path = path.substring("/book/".length());
				if (path.contains("-")) {
					path = path.split("-")[0];
				}
			}
			// An empty id, as from "/book/view/", loads nothing and leaves the pre-loader showing.
			// The file check right after runs while selectedBookItem is still null, so it changes
			// nothing.
			if (path.length() > 0) {
				cameFromCustomUrl = true;
				book_id_from_custom_url = path;
				readBookPropsFromTheWeb(book_id_from_custom_url, true);
				checkFileExistsAndUpdatePreviewButton();
			}
		} else {
			// Fallback for in-app launches: the book object was placed in pushedBook beforehand,
			// so no fetch is needed before the views are built.
			selectedBookItem = pushedBook;
			if (selectedBookItem != null) {
				RTL = selectedBookItem.RTL;
			}
			showTheFragment(savedInstanceState);
		}
	}

	/**
	 * Fetches book.get with session, username, password and id. Only the first element of
	 * output.books becomes selectedBookItem, replacing any earlier object and its RTL flag. With
	 * showFragment true the full views are built; with false, as in onResume or after a login
	 * result, only the preview and basket state are refreshed.
	 */
	public void readBookPropsFromTheWeb(String book_id, boolean showFragment) {
		String url = "";
		try {
			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "book.get", true).addParam("session", LoginActivity.getSessionOrCachedSession(this)).addParam("username", LoginActivity.getUserName(this)).addParam("password", LoginActivity.getPassword(this)).addParam("book_id", book_id);
			url = LoginActivity.getURLFromRequest(req);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
			Log.v("book_id", e1.getMessage());
		} catch (Exception e2) {
			Log.v("book_id", e2.getMessage());
			e2.printStackTrace();
		}
		gjr = new GeneralJSONReader(this, url, "nokey", "nocache", showFragment);
		gjr.isEncrypted = true;
		gjr.superInterfaceListener = new SuperInterfaceListener() {

			@Override
			public void onSuccessString(String responseObject) {
			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {
			}

			@Override
			public void onSuccessJSONObject(JSONObject resultJSONObject) {
				JSONArray books;
				try {
					books = resultJSONObject.getJSONObject("output").getJSONArray("books");
					selectedBookItem = new HoldBook(getApplicationContext(), books.getJSONObject(0));
					RTL = selectedBookItem.RTL;
					if (showFragment) {
						showTheFragment(savedInstanceState);
					}
					checkFileExistsAndUpdatePreviewButton();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccessArray(JSONArray resultJSONArray) {
			}

			// When online, any failure shows a generic error while the screen is running. When
			// offline, a message appears only if no book has loaded yet, so a screen already
			// showing a book stays as it is.
			@Override
			public void onError(VolleyError error) {
				if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
					if (isActivityRunning) {
						SuperMessageView.show(SyviLix.this, getResources().getString(R.string.error_while_fetching_book), true, R.color.sync_fail_message,
								3);
					}
				} else {
					if (selectedBookItem == null) {
						if (isActivityRunning) {
							SuperMessageView.show(SyviLix.this, getResources().getString(R.string.offline), true, R.color.offline_message, 3);
						} else {
							SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.fail);
						}
					}
				}
			}
		};
		gjr.readDataFromWeb(false, false);
	}

	/**
	 * Receivers are registered first, so isActivityRunning is true before any refresh callback
	 * arrives. The book is re-fetched without rebuilding views. The static
	 * MoreComments.commentEdited flag triggers one comment reload and is then reset, so one edit
	 * causes one reload.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		manageReceiver(true);

		if (selectedBookItem != null) {
			readBookPropsFromTheWeb(selectedBookItem.BookId, false);
			checkFileExistsAndUpdatePreviewButton();
		}

		if (MoreComments.commentEdited && selectedBookItem != null) {
			getComments(selectedBookItem.BookId);
			MoreComments.commentEdited = false;
		}
	}

	/**
	 * Syncs the basket badge, which is hidden at zero, and then the preview button. If the book
	 * file exists at book_file_path the read state is shown; otherwise the download or sample
	 * label is restored. The badge part runs only after viewInit has assigned basketCountView.
	 */
	protected void checkFileExistsAndUpdatePreviewButton() {
		if (basketCountView != null) {
			Log.d("basket_size", "" + selectedBookItem.basket_size);
			basketCountView.setText(PersianClass.FarsiNumbers(String.valueOf(selectedBookItem.basket_size)));
			if (selectedBookItem.basket_size == 0) {
				basketCountA.setVisibility(View.GONE);
			} else {
				basketCountA.setVisibility(View.VISIBLE);
			}

		}

		if (selectedBookItem != null) {
			File fex = new File(selectedBookItem.book_file_path());
			if (fex.exists()) {
				makePreviewButtonAvailable();
				setUnBusyDownloadingMode();
			} else {
				makePreviewButtonBackToDownload();
			}
		}
	}

	/**
	 * Must mirror onResume: unregistering a receiver that is not registered throws
	 * IllegalArgumentException, so each pause needs a matching earlier resume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		manageReceiver(false);
	}

	/**
	 * Builds the action bar and book header from the given layouts, wires every header control,
	 * and places the header either full size in frameLayout or in the mini container below the
	 * action bar. showTheFragment calls it with isMini false. selectedBookItem must already be
	 * set, because it is read from the rating line onward.
	 */
	@SuppressLint("InflateParams")
	public void viewInit(int layout, int layoutAB, final boolean isMini) {
		if (isMini) {
			// The frame's current height is kept as its minimum, so clearing its children does not
			// collapse the layout before the new header is added at the end.
			frameLayout.setMinimumHeight(frameLayout.getHeight());
			frameLayout.removeAllViews();
		} else {
		    containerHeaderMiniBO.removeAllViews();
		}

		containerActionBarBO.removeAllViews();
		frameActionBarBO = layoutInflater.inflate(layoutAB, null);
		headerBO = layoutInflater.inflate(layout, null);
		progressRow = (NumberProgressBar) headerBO.findViewById(R.id.progressRow);

		ratingBarOV = ((RatingBar) headerBO.findViewById(R.id.rateBar_OV));
		ratingBarOV.setRating((float) selectedBookItem.rate);

		currentRating = selectedBookItem.my_rate;

		btn_rate_1_star = (ImageButton) findViewById(R.id.btn_rate_1_star);
		btn_rate_2_star = (ImageButton) findViewById(R.id.btn_rate_2_star);
		btn_rate_3_star = (ImageButton) findViewById(R.id.btn_rate_3_star);
		btn_rate_4_star = (ImageButton) findViewById(R.id.btn_rate_4_star);
		btn_rate_5_star = (ImageButton) findViewById(R.id.btn_rate_5_star);

		OnClickListener btn_rate_clicked = new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
					if (LoginActivity.isUserLogged(SyviLix.this)) {

						// Each star's tag holds its value as text: tag "3" gives rate 3,
						// showRating fills stars 1 to 3, and the rating is sent to the server.
						int rate = Integer.parseInt(((ImageButton) arg0).getTag().toString());
						currentRating = rate;
						showRating(currentRating, R.drawable.rate_user_fill, false);
						setBookRating(selectedBookItem.BookId, rate);
					} else {
						SuperToastView.show(getApplicationContext(), (String) getApplicationContext().getResources().getString(R.string.toast_you_are_not_logged), R.color.offline_message,
								0, R.drawable.ic_launcher);
					}
				} else {
					SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.offline);
				}
			}
		};
		btn_rate_1_star.setOnClickListener(btn_rate_clicked);
		btn_rate_2_star.setOnClickListener(btn_rate_clicked);
		btn_rate_3_star.setOnClickListener(btn_rate_clicked);
		btn_rate_4_star.setOnClickListener(btn_rate_clicked);
		btn_rate_5_star.setOnClickListener(btn_rate_clicked);

		downloadRow = (TableRow) headerBO.findViewById(R.id.downloadingRow);
		btnRow = (TableRow) headerBO.findViewById(R.id.btnRow);

		btn_close = (ImageView) frameActionBarBO.findViewById(R.id.backIconBO);
		btn_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finishWithAnimation();
			}
		});

		ImageView giftBo = (ImageView) frameActionBarBO.findViewById(R.id.giftBo);
		giftBo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				giftAction(getApplicationContext());
			}
		});

		wishListBO = (ImageView) headerBO.findViewById(R.id.wishListBO);
		// Only the filled icon is set here; otherwise the layout's default icon stays.
		if (selectedBookItem.favorite) {
			wishListBO.setImageResource(R.drawable.wishlist_fill);
		}

		ImageView btn_basket = (ImageView) frameActionBarBO.findViewById(R.id.basketIconBO);
		btn_basket.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SyviLix.this, BasketActivity.class);
				startActivity(intent);
			}
		});
		basketCountView = (TextView) frameActionBarBO.findViewById(R.id.basketCount);

		basketCountView.setTypeface(MainActivity.font_app3(getApplicationContext()));
		basketCountA = (RelativeLayout) frameActionBarBO.findViewById(R.id.basketCountA);
		basketCountView.setText(PersianClass.FarsiNumbers(String.valueOf(selectedBookItem.basket_size)));
		if (selectedBookItem.basket_size == 0) {
			basketCountA.setVisibility(View.GONE);
		} else {
			basketCountA.setVisibility(View.VISIBLE);
		}

		ImageView btn_share = (ImageView) frameActionBarBO.findViewById(R.id.shareIconBO);
		btn_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MainActivity.sendScreenToGoogleAnalytics(activity, "shareBook");
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, selectedBookItem.Name);
				// The share text has four parts: a fixed recommendation line, the book name, the
				// store book link followed by the id, and the description.
				String shareBody = String.format("%s\n%s\n%s%s\n%s", "پیشنهاد می کنم این کتاب را در فروشگاه کتابینو ببینید.", selectedBookItem.Name, "http://www.bookstore.example/book/view/", selectedBookItem.BookId, selectedBookItem.description);
				intent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_with_friends)));
			}
		});

		containerActionBarBO.addView(frameActionBarBO);

		if (selectedBookItem == null) {
			finish();
		} else {
			ImageView cancelDownloading = ((ImageView) headerBO.findViewById(R.id.cancelProgress));

			wishListBO.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
						if (LoginActivity.isUserLogged(SyviLix.this)) {
							toggleLike(isMini);
						} else {
							SuperToastView.show(getApplicationContext(), (String) getApplicationContext().getResources().getString(R.string.toast_you_are_not_logged), R.color.offline_message,
									0, R.drawable.ic_launcher);
						}
					} else {
						SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.offline);
					}
				}
			});

			lbl_book_title = ((TextView) headerBO.findViewById(R.id.book_title_OV));
			lbl_book_title.setTypeface(MainActivity.font_app2(this));

			cancelDownloading.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Cancelling passes the name through a static field on DownloadService and
					// then a local broadcast. The button state is re-checked from the file on disk
					// right away.
					DownloadService.book_to_cancel = FILEPATH;
					checkFileExistsAndUpdatePreviewButton();
					if (SyviLix.activity != null) {
						LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("CANCEL_DOWNLOAD_BOOK"));
					}
				}
			});

			TextView publisherOV = ((TextView) headerBO.findViewById(R.id.publisher_OV));
			TextView author_OV = ((TextView) headerBO.findViewById(R.id.author_OV));

			author_OV.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(SyviLix.this, MoreBooks.class);
					intent.putExtra("method", "author.books");
					intent.putExtra("which", "author_id");
					intent.putExtra("id", selectedBookItem.AuthorId);
					intent.putExtra("title", "آثار " + selectedBookItem.Author);
					startActivity(intent);
				}
			});

			TextView translatorOV = ((TextView) headerBO.findViewById(R.id.translator_OV));
			if (publisherOV != null) {
				// The literal text "null" is treated as missing, like an empty or null value, and
				// hides the field. Translator and author below follow the same rule.
				if (selectedBookItem.Publisher != null && selectedBookItem.Publisher.length() != 0 && !selectedBookItem.Publisher.equals("null")) {
					publisherOV.setText(selectedBookItem.Publisher);
				} else {
					publisherOV.setVisibility(View.GONE);
				}

				publisherOV.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(SyviLix.this, MoreBooks.class);
						intent.putExtra("method", "publisher.books");
						intent.putExtra("which", "publisher_id");
						intent.putExtra("id", selectedBookItem.PublisherId);
						intent.putExtra("title", "آثار " + selectedBookItem.Publisher);
						startActivity(intent);
					}
				});
				publisherOV.setTypeface(MainActivity.font_app2(this));
			}

			if (translatorOV != null) {
				translatorOV.setTypeface(MainActivity.font_app2(this));
				if (selectedBookItem.translator != null && selectedBookItem.translator.length() != 0 && !selectedBookItem.translator.equals("null")) {
					translatorOV.setText(String.format("%s:%s", getString(R.string.translator), selectedBookItem.translator));
				} else {
					translatorOV.setVisibility(View.GONE);
				}
			}

			if (selectedBookItem.Author != null && selectedBookItem.Author.length() != 0 && !selectedBookItem.Author.equals("null")) {
				author_OV.setText(selectedBookItem.Author);
			} else {
				author_OV.setVisibility(View.GONE);
			}

			author_OV.setTypeface(MainActivity.font_app2(this));
			btn_buy = (Button) headerBO.findViewById(R.id.buy_btn_OV);
			btn_preview = (Button) headerBO.findViewById(R.id.sample_buy_btn_OV);

			btn_preview.setTypeface(MainActivity.font_app2(this));
			btn_buy.setTypeface(MainActivity.font_app2(this));

			paper_price_area = (RelativeLayout) headerBO.findViewById(R.id.paper_price_area);
			paper_price = ((TextView) headerBO.findViewById(R.id.paper_price));

			price = ((TextView) headerBO.findViewById(R.id.price_OV));
			if (price != null) {

				TextView price$_OV = ((TextView) headerBO.findViewById(R.id.price$_OV));
				// price2 is shown as the dollar price; price uses the book's own formatting.
				price$_OV.setText(String.format("%s دلار ", selectedBookItem.price2));

				price.setText(selectedBookItem.getFormattedPrice(this));

				price.setTypeface(MainActivity.font_app2(this));
				price$_OV.setTypeface(MainActivity.font_app2(this));

				// An empty price string also counts as free: both price labels switch to the free
				// strings and the buy button is hidden. A bought book keeps its button, relabelled
				// as purchased.
				if (selectedBookItem.price.length() == 0 || selectedBookItem.free) {
					price.setText(getResources().getString(R.string.free));
					price$_OV.setText(getResources().getString(R.string.freeEn));
					btn_buy.setVisibility(View.GONE);
				} else if (selectedBookItem.bought) {
					btn_buy.setText(getResources().getString(R.string.you_have_purchased_book));
					if (selectedBookItem.free) {
						btn_buy.setVisibility(View.GONE);
					}
				}

				btn_preview.setText(getResources().getString(R.string.download_this));
			}

			if (paper_price != null) {
				paper_price.setText(PersianClass.PersianNumbers(selectedBookItem.paper_price));
				paper_price.setTypeface(MainActivity.font_app2(this));

				// Only the exact string "0" hides the paper-price area; any other value, even
				// empty, shows it.
				if (selectedBookItem.paper_price.equals("0")) {
					paper_price_area.setVisibility(View.GONE);
				} else {
					paper_price_area.setVisibility(View.VISIBLE);
				}

			}
			// A book path containing "sample" gets the read-sample label; any other existing file
			// gets the read-book label.
			File fex = new File(selectedBookItem.book_file_path());
			if (fex.exists()) {
				if (selectedBookItem.book_file_path().contains("sample")) {
					btn_preview.setText(R.string.reading_sample_book);
				} else {
					btn_preview.setText(R.string.reading_the_book);
				}
			}
			btn_buy.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
						addToBasket(selectedBookItem.BookId);
					} else {
						SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.offline);
					}
				}
			});

			// readBookPreview posts to this handler, so it depends on viewInit having run.
			handler = new Handler();

			if (new File(selectedBookItem.book_file_path()).exists()) {
				makePreviewButtonAvailable();
			}

			btn_preview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// readBookPreview is called in both branches. Offline it can still open a file
					// already on disk, and its download branch checks the network itself, so the
					// offline branch only adds the warning toast first.
					if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {

						readBookPreview();

					} else {
						SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.offline);
						readBookPreview();
					}

				}
			});

			ImageView img_book_cover = (ImageView) headerBO.findViewById(R.id.thumbnailBO);

			// The cover URL is AdapterLayoutCard.WEBSITE followed by the book's Image path; the
			// placeholder stays until the image loads.
			Picasso.with(this).load(AdapterLayoutCard.WEBSITE + selectedBookItem.Image).placeholder(R.drawable.placeholder).noFade().into(img_book_cover);

			readBookProps();
			// Only scans running services and logs; it changes no state.
			checkIfBookIsInQueue();

			String sample_name = "";

			if (selectedBookItem.isEPUB()) {
				sample_name = "sample_" + selectedBookItem.filename.replace(".epub", "_nemune.epub");
			} else {
				sample_name = "sample_" + selectedBookItem.filename.replace(".pdf", "_nemune.pdf");
			}

			// A queued name, full or sample, overrides the label with the in-progress text,
			// because DownloadService.waiting_list outlives this screen.
			if (DownloadService.waitingListContains(selectedBookItem.filename) || DownloadService.waitingListContains(sample_name)) {
				btn_preview.setText(getResources().getString(R.string.download_in_progress));
			}

			// For a deep link with a logged-in user, a partial file in the temp folder switches
			// the label to the resume text.
			if (cameFromCustomUrl && LoginActivity.isUserLogged(this)) {
				if (isPausedDownload(selectedBookItem.filename)) {
					btn_preview.setText(R.string.paused_download_this);
				} else {
					btn_preview.setText(R.string.download_this);
				}
			} else {
				hideHelpAnd();
			}
		}

		// The mini header is pushed down by the action bar's measured height. That height is 0 if
		// the bar has not been laid out yet.
		if (isMini) {
			int actionBarHeight = containerActionBarBO.getHeight();
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, actionBarHeight, 0, 0);
			containerHeaderMiniBO.setLayoutParams(lp);
			containerHeaderMiniBO.addView(headerBO);
		} else {
			frameLayout.addView(headerBO);
		}

		// Runs last so the preview, buy and basket state reflect the file on disk after all the
		// labels above have been set.
		if (selectedBookItem != null) {
			checkFileExistsAndUpdatePreviewButton();
		}

	}

	/**
	 * Builds a JSON object with username, password and a local timestamp, encrypts it with
	 * APIEncryption, URL-encodes it into the d parameter of the gift page for this book, and opens
	 * that page in WebViewActivity. A logged-out user is sent to login with request code 10023,
	 * which onActivityResult here does not handle.
	 */
	public void giftAction(Context ctx) {
		MainActivity.sendScreenToGoogleAnalytics(activity, "giftBook");
		String browserIntent;
		JSONObject jo = new JSONObject();
		try {
			jo.put("username", LoginActivity.getUserName(ctx));
			jo.put("password", LoginActivity.getPassword(ctx));
			// The timestamp uses the pattern year/month/day hour:minute:second in the device's
			// default locale and time zone.
			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
			Calendar c = Calendar.getInstance();
			String formattedDate = df.format(c.getTime());
			jo.put("time", formattedDate);
			String enc = APIEncryption.encrypt(jo.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			try {
				if (LoginActivity.isUserLogged(ctx)) {
					browserIntent = "https://bookstore.example/addgift/" + selectedBookItem.BookId + "?view=inapp&d=" + URLEncoder.encode(enc, "UTF-8");
					Intent intent = new Intent(this, WebViewActivity.class);
					intent.putExtra("link", browserIntent);
					intent.putExtra("title", "ارسال هدیه");
					startActivity(intent);
				} else {
					LoginActivity.processUserLogin(this, false, 10023);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends basket.add with session, username, password and id. If output.result is true, it shows
	 * the confirm dialog and sets the badge from item_count. If it is false, output.exist chooses
	 * between the already-in-basket dialog and a failure toast.
	 */
	public void addToBasket(final String book_id) {
		String url = "";
		try {

			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "basket.add", true).addParam("session", LoginActivity.getSessionOrCachedSession(this)).addParam("username", LoginActivity.getUserName(this))
					.addParam("password", LoginActivity.getPassword(this));
			req.addParam("book_id", book_id);

			url = LoginActivity.getURLFromRequest(req);
		} catch (Exception e2) {
			e2.printStackTrace();
			Log.d("comment.read", e2.getMessage());
		}
		gjr = new GeneralJSONReader(this, url, "nokey", "nocache", true);
		gjr.isEncrypted = true;
		gjr.superInterfaceListener = new SuperInterfaceListener() {

			@Override
			public void onSuccessString(String responseObject) {
			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {
			}

			@Override
			public void onSuccessJSONObject(JSONObject resultJSONObject) {
				try {
					// Its value is not used, but a missing message key throws here, so the whole
					// response falls to the catch and nothing is shown.
					resultJSONObject.getString("message");
					boolean result;
					result = resultJSONObject.getJSONObject("output").getBoolean("result");

					if (result) {
						buyConfirm(selectedBookItem, SyviLix.this);
						int count = resultJSONObject.getJSONObject("output").getInt("item_count");
						if (count != 0) {
							basketCountA.setVisibility(View.VISIBLE);
						} else {
							basketCountA.setVisibility(View.GONE);
						}
						basketCountView.setText(PersianClass.FarsiNumbers(String.valueOf(count)));
					} else {
						if (resultJSONObject.getJSONObject("output").getBoolean("exist")) {
							buyConfirmFromBookExist(selectedBookItem, SyviLix.this);
						} else {
							SuperToastView.show(getApplicationContext(), "اشکال در افزودن کتاب به سبد خرید !", R.color.sync_fail_message, 0, R.drawable.fail);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Log.d("comment.read", "2 " + e.getMessage());
				}
			}

			@Override
			public void onSuccessArray(JSONArray resultJSONArray) {
			}

			@Override
			public void onError(VolleyError error) {
				Log.d("comment.read", "error");
			}
		};
		gjr.readDataFromWeb(false, false);
	}

	/**
	 * The launch is posted to a Handler on the calling thread's looper, so it runs after the
	 * current click finishes. The viewer gets the file Uri, the fdpp value as "pass", and the RTL
	 * flag.
	 */
	private void startPDF(final HoldBook holdBook) {
		MainActivity.sendScreenToGoogleAnalytics(this, "startPDF");
		final Intent intent = new Intent(SyviLix.this, MuPDFActivity.class);
		Handler mHandler = new Handler();
		final Runnable mUpdateResults = new Runnable() {
			public void run() {
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(holdBook.book_file_path()));
				intent.putExtra("pass", holdBook.fdpp);
				intent.putExtra("rtl", holdBook.RTL);
				startActivity(intent);
			}
		};
		mHandler.post(mUpdateResults);
	}

	/**
	 * Shown when the download for this book finishes. Opening an EPUB starts an external reading
	 * activity by explicit component and then finishes this screen; a PDF goes through startPDF
	 * and the screen stays. The library button opens MainActivity with the two library extras.
	 */
	public void readConfirm(final String bookName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(SyviLix.this);
		LayoutInflater inflater = (LayoutInflater) SyviLix.this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout1 = inflater.inflate(R.layout.buy_confirm_dialog_layout, null);
		builder.setView(layout1);
		builder.setCancelable(true);
		final Dialog d = builder.create();
		TextView titleOfDialog = (TextView) layout1.findViewById(R.id.titleOfDialog);
		if (titleOfDialog != null) {
			titleOfDialog.setText(String.format("%s به کتابخانه شما اضافه شد. ", (selectedBookItem == null ? "کتاب" : bookName)));
			titleOfDialog.setTypeface(MainActivity.font_app3(this));
		}
		final Button add_btn_Bas = (Button) layout1.findViewById(R.id.add_btn_Bas);
		final Button buy_btn_Bas = (Button) layout1.findViewById(R.id.buy_btn_Bas);

		buy_btn_Bas.setText("کتاب را باز کن");
		add_btn_Bas.setText("برو به کتابخانه");

		add_btn_Bas.setTypeface(MainActivity.font_app3(this));
		buy_btn_Bas.setTypeface(MainActivity.font_app3(this));

		buy_btn_Bas.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				d.dismiss();
				if (selectedBookItem.isEPUB()) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setComponent(new ComponentName("com.fennodor.reader", "net.nightwhistler.pageturner.activity.ReadingActivity"));
					intent.putExtra("RTL", selectedBookItem.RTL);
					intent.setData(Uri.parse(selectedBookItem.book_file_path()));
					startActivity(intent);
					finish();
				} else {
					startPDF(selectedBookItem);
				}

				// Last-read book and modify time are saved only while the screen is running.
				if (isActivityRunning) {
					HoldBook.setLastBookOnStudy(getApplicationContext(), selectedBookItem.filename);
					selectedBookItem.setTimeModify(getApplicationContext(), selectedBookItem.filename);
				}
			}
		});

		add_btn_Bas.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				d.dismiss();
				Intent i = new Intent(SyviLix.this, MainActivity.class);
				i.putExtra("showLibrary", "");
				i.putExtra("showingLibrary", "showingLibrary");
				startActivity(i);
			}
		});
		d.setCanceledOnTouchOutside(true);
		d.show();
	}

	/**
	 * Only request 111 with result 300 is handled. Normal launches call readBookPreview again;
	 * deep-link launches re-fetch the book without rebuilding views, and only when the id has more
	 * than one character.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 111) {
			if (resultCode == 300) {
				if (!cameFromCustomUrl) {
					readBookPreview();
				} else {
					if (book_id_from_custom_url.length() > 1) {
						readBookPropsFromTheWeb(book_id_from_custom_url, false);
					}
				}
			}
		}
	}

	/**
	 * "hor" shows only the horizontal bar; any other value shows both circular indicators. Views
	 * not yet created are skipped.
	 */
	public void showLoading(String type) {
		if (type.equals("hor")) {
			if (progressLoading != null) {
				progressLoading.setVisibility(View.VISIBLE);
			}
		} else {
			if (progressAddComment != null) {
				progressAddComment.setVisibility(View.VISIBLE);
			}
			if (progressLoadingC != null) {
				progressLoadingC.setVisibility(View.VISIBLE);
			}
		}
	}

	public void hideLoading() {
		if (progressLoading != null) {
			progressLoading.setVisibility(View.GONE);
		}
		if (progressLoadingC != null) {
			progressLoadingC.setVisibility(View.GONE);
		}
		if (progressAddComment != null) {
			progressAddComment.setVisibility(View.GONE);
		}
	}

	/**
	 * Registers or unregisters all six receivers together and records the state in
	 * isActivityRunning. The download receivers listen for the service's global actions, one for
	 * completion and one for progress.
	 */
	public void manageReceiver(boolean register) {
		if (register) {
			registerReceiver(showLoading, new IntentFilter("SHOW_LOADING_HOR"));
			registerReceiver(bookDownloaded, new IntentFilter("BOOK_DOWNLOADED"));
			registerReceiver(showLoadingCir, new IntentFilter("SHOW_LOADING_CIR"));
			registerReceiver(hideLoading, new IntentFilter("HIDE_LOADING"));
			registerReceiver(download_mode_notification_receiver, new IntentFilter("com.altezo.downloadmanager"));
			registerReceiver(download_progress_receiver, new IntentFilter("progress.com.altezo.downloadmanager"));
		} else {
			unregisterReceiver(showLoading);
			unregisterReceiver(showLoadingCir);
			unregisterReceiver(bookDownloaded);
			unregisterReceiver(hideLoading);
			unregisterReceiver(download_mode_notification_receiver);
			unregisterReceiver(download_progress_receiver);
		}
		isActivityRunning = register;
	}

	/**
	 * Loads the first page of two comments with comment.get. The comment area is cleared and
	 * rebuilt: a count of 0 shows the not-found label and hides the more-comments link; otherwise
	 * each comment is inflated with its sender hash, date and expandable text.
	 */
	public void getComments(String book_id) {
		String url = "";
		Log.d("comment.read", book_id);
		try {

			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "comment.get", true).addParam("session", LoginActivity.getSessionOrCachedSession(this));
			req.addParam("size", 2).addParam("page", 1).addParam("book_id", book_id);

			url = LoginActivity.getURLFromRequest(req);
		} catch (Exception e1) {
			e1.printStackTrace();
			Log.d("comment.read", e1.getMessage());
		}
		gjr = new GeneralJSONReader(this, url, "nokey", "nocache", false);
		gjr.isEncrypted = true;
		gjr.superInterfaceListener = new SuperInterfaceListener() {

			@Override
			public void onSuccessString(String responseObject) {
			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {
			}

			@Override
			public void onSuccessJSONObject(JSONObject resultJSONObject) {
				Log.d("comment.read", "onSuccessJSONObject");
				try {
					commentListPreBO.removeAllViews();

					LinearLayout layout1 = new LinearLayout(getApplicationContext());
					layout1.setOrientation(LinearLayout.VERTICAL);
					layout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					// count is the server's total, while the array holds at most two, so the two
					// can differ.
					int countOfResult = resultJSONObject.getJSONObject("output").getInt("count");
					JSONArray result = resultJSONObject.getJSONObject("output").getJSONArray("comments");
					TextView notFindComment = (TextView) SyviLix.this.findViewById(R.id.notFindComment);
					notFindComment.setTypeface(MainActivity.font_app3(getApplicationContext()));
					if (countOfResult != 0) {
						notFindComment.setVisibility(View.GONE);
						continueCommentArea.setVisibility(View.VISIBLE);
						for (int i = 0; result.length() > i; i++) {

							View view = layoutInflater.inflate(R.layout.comment_item_pre_bo, null);
							try {

								JSONObject e = result.getJSONObject(i);
								final TextView editBTNComment = (TextView) view.findViewById(R.id.editBTNComment);
								TextView titleOfCommentPre = (TextView) view.findViewById(R.id.titleOfCommentPre);
								TextView dateOfCommentPre = (TextView) view.findViewById(R.id.dateOfCommentPre);

								ExpandableTextView commentPre = (ExpandableTextView) view.findViewById(R.id.expand_text_view);

								titleOfCommentPre.setText(e.getString("hash_sender"));

								dateOfCommentPre.setText(e.getString("date"));
								final String comment = e.getString("comment");
								final int comment_id = e.getInt("id");
								commentPre.setText(comment);

								titleOfCommentPre.setTypeface(MainActivity.font_app3(getApplicationContext()));
								dateOfCommentPre.setTypeface(MainActivity.font_app3(getApplicationContext()));
								TextView c = (TextView) view.findViewById(R.id.expand_text_view).findViewById(R.id.expandable_text);
								c.setTypeface(MainActivity.font_app3(getApplicationContext()));

								editBTNComment.setTypeface(MainActivity.font_app3(getApplicationContext()));

								editBTNComment.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View view) {
										if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
											showCommentDialog(comment, true, comment_id);
										} else {
											SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.fail);
										}
									}
								});

								layout1.addView(view);
								// A missing owner key counts as 0, which keeps the edit button
								// hidden; only owner 1 shows it.
								int owner = 0;
								if (e.has("owner")) {
									owner = e.getInt("owner");
								}
								if (owner == 1) {
									editBTNComment.setVisibility(View.VISIBLE);
								}

								// The separator test uses the total count, not the array length.
								// With count 7 and two returned comments, i is 0 and then 1, both
								// below 6, so a line follows each of them.
								if (i < countOfResult - 1) {
									FrameLayout line = new FrameLayout(getApplicationContext());
									FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
									lp.setMargins(50, 1, 50, 1);
									line.setLayoutParams(lp);
									line.setBackgroundColor(0xff999999);
									layout1.addView(line);
								}

								// the same container holds every comment, so it is attached only once
								if (layout1.getParent() == null) {
									commentListPreBO.addView(layout1);
								}
							} catch (JSONException e) {
								// A malformed comment is skipped; the loop goes on with the rest.
								e.printStackTrace();
								Log.d("comment.read", "1 " + e.getMessage());
							}

						}
					} else {
						continueCommentArea.setVisibility(View.GONE);
						notFindComment.setVisibility(View.VISIBLE);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onSuccessArray(JSONArray resultJSONArray) {
			}

			@Override
			public void onError(VolleyError error) {
				Log.d("comment.read", "error");
			}
		};

		gjr.readDataFromWeb(false, false);
	}

	private void showSearchPanel() {
		Intent intent = new Intent(this, SearchActivity.class);
		intent.putExtra("view", "search");
		startActivity(intent);
	}

	/**
	 * Replaces the pre-loader with the full overview layout. The containers that viewInit fills
	 * are looked up before viewInit runs, because it uses them at once. It then wires the search
	 * button, user rating bar, tab pager and comment controls, and finally starts loading
	 * comments, button state and shelves.
	 */
	@SuppressLint("InlinedApi")
	@SuppressWarnings("unused")
	private void showTheFragment(Bundle savedInstanceState) {
		setContentView(R.layout.book_overview_new);

		mainScrollBarBO = (ScrollView) findViewById(R.id.mainScrollBarBO);
		progressLoading = (ProgressBar) findViewById(R.id.progressLoading);
		progressLoadingC = (ProgressBar) findViewById(R.id.progressLoadingC);

		// Tints the circular indicator with a fixed color using multiply blending.
		progressLoadingC.getIndeterminateDrawable().setColorFilter(0xff02b5d1, PorterDuff.Mode.MULTIPLY);

		frameLayout = (FrameLayout) findViewById(R.id.containerHeaderBO);
		commentListPreBO = (FrameLayout) findViewById(R.id.commentListPreBO);
		containerHeaderMiniBO = (FrameLayout) findViewById(R.id.containerHeaderMiniBO);
		containerActionBarBO = (FrameLayout) findViewById(R.id.containerActionBarBO);

		viewInit(RTL ? R.layout.head_bo_full : R.layout.head_bo_full_ltr, R.layout.action_bar_dark_bo, false);


		actionButton = (ActionButton) findViewById(R.id.action_button);
		if(actionButton != null){
			actionButton.setType(ActionButton.Type.DEFAULT);
			actionButton.setImageResource(R.drawable.search_mag);
			actionButton.setShowAnimation(ActionButton.Animations.FADE_IN);
			actionButton.setHideAnimation(ActionButton.Animations.FADE_OUT);
			actionButton.setButtonColor(getResources().getColor(R.color.fennodor_navy_blue_dark_old));
			actionButton.setButtonColorPressed(getResources().getColor(R.color.fennodor_navy_blue));

			actionButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showSearchPanel();
				}
			});
		}


		rateBarUser_OV = (RatingBar) findViewById(R.id.rateBarUser_OV);
		// The boolean is true only for user changes, so the reset to 0 for a logged-out user does
		// not fire a second request. The float is truncated when sent: 3.5 becomes 3.
		rateBarUser_OV.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
				if (b) {
					if (!LoginActivity.isUserLogged(getApplicationContext())) {
						rateBarUser_OV.setRating(0);
						SuperToastView.show(getApplicationContext(), "برای درج نظر لازم است ابتدا وارد حساب کاربری خود بشوید", R.color.sync_fail_message, 0, R.drawable.fail);
						return;
					}
					setBookRating(selectedBookItem.BookId, (int) v);
				}
			}
		});

		showRating(currentRating, R.drawable.rate_user_fill, false);

		adapter = new TabsPagerAdapter(getSupportFragmentManager(), tabsTitle, selectedBookItem);

		viewPager = (ViewPager) findViewById(R.id.viewPagerOV);
		viewPager.setAdapter(adapter);
		// The length is 2, one past the last index 1; ViewPager clamps it, so the pager opens on
		// the last tab.
		viewPager.setCurrentItem(tabsTitle.length, true);
		viewPagerTab = (MaterialTabs) findViewById(R.id.viewPagerTabOV);
		viewPagerTab.setTypeface(MainActivity.font_app3(getApplicationContext()), Typeface.NORMAL);
		viewPagerTab.setTabTypefaceSelectedStyle(Typeface.BOLD);
		viewPagerTab.setTabTypefaceUnselectedStyle(Typeface.NORMAL);
		viewPagerTab.setViewPager(viewPager);

		TextView userCommentLabel = (TextView) findViewById(R.id.userCommentLabel);
		TextView rateIt = (TextView) findViewById(R.id.rateIt);
		TextView ratedLbl = (TextView) findViewById(R.id.ratedLbl);
		TextView userCommentsContinue = (TextView) findViewById(R.id.userCommentsContinue);
		commentSubmitOV = (TextView) findViewById(R.id.commentSubmitOV);
		commentSubmitOV.setTypeface(MainActivity.font_app3(getApplicationContext()));
		userCommentLabel.setTypeface(MainActivity.font_app3(getApplicationContext()));
		rateIt.setTypeface(MainActivity.font_app3(getApplicationContext()));
		ratedLbl.setTypeface(MainActivity.font_app3(getApplicationContext()));
		userCommentsContinue.setTypeface(MainActivity.font_app3(getApplicationContext()));

		// An existing user rating fills the bar and swaps the rate-it prompt for the rated label.
		if (selectedBookItem.my_rate != 0) {
			rateBarUser_OV.setRating(selectedBookItem.my_rate);
			rateIt.setVisibility(View.GONE);
			ratedLbl.setVisibility(View.VISIBLE);
		}

		// Logged-out users see a toast and are sent to login with request code 1. Logged-in users
		// with a network get an empty dialog in add mode.
		commentSubmitOV.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (!LoginActivity.isUserLogged(getApplicationContext())) {
					SuperToastView.show(getApplicationContext(), "برای درج نظر لازم است ابتدا وارد حساب کاربری خود بشوید", R.color.sync_fail_message, 0, R.drawable.fail);
					LoginActivity.processUserLogin(SyviLix.this, false, 1);
				} else {
					if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
						showCommentDialog("", false, 0);
					} else {
						SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.fail);
					}
				}
			}
		});

		continueCommentArea = (LinearLayout) findViewById(R.id.continueCommentArea);
		continueCommentArea.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SyviLix.this, MoreComments.class);
				intent.putExtra("BookId", selectedBookItem.BookId);
				startActivity(intent);
			}
		});

		// Order matters: comments, then button sync, then the three shelves. All of them read
		// views that exist only after the layout was set above.
		getComments(selectedBookItem.BookId);

		checkFileExistsAndUpdatePreviewButton();
		getShelve();

	}

	protected void finishWithAnimation() {
		finish();
	}

	/**
	 * run() is called directly rather than start(), so each body runs synchronously on the calling
	 * UI thread, one after another. That is why the view calls inside them work. Each hides the
	 * horizontal bar and requests one shelf: buyers, publisher books, author books.
	 */
	public void getShelve() {
		Thread userWhoBuy = new Thread() {
			@Override
			public void run() {
				progressLoading.setVisibility(View.GONE);
				readShelve("books.userwhobuy", "book_id", selectedBookItem.BookId, getResources().getString(R.string.userwhobuy));
			}
		};
		userWhoBuy.run();

		Runnable publisherBooks = new Runnable() {

			@Override
			public void run() {
				progressLoading.setVisibility(View.GONE);
				readShelve("publisher.books", "publisher_id", selectedBookItem.PublisherId, getResources().getString(R.string.publisherBooks));

			}
		};
		new Thread(publisherBooks).run();

		Runnable authorBooks = new Runnable() {

			@Override
			public void run() {
				progressLoading.setVisibility(View.GONE);
				readShelve("author.books", "author_id", selectedBookItem.AuthorId, getResources().getString(R.string.authorBooks));
			}
		};
		new Thread(authorBooks).run();
	}

	/**
	 * Sends comment.edit with session, comment id and new text. On a "true" result it closes the
	 * dialog, reloads comments and shows a toast. On a network error it shows the submit button
	 * again, which the click had hidden.
	 */
	public void editComment(final String comment, final int comment_id) {
		String url = "";
		try {

			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "comment.edit", true).addParam("session", LoginActivity.getSessionOrCachedSession(this));
			req.addParam("comment_id", comment_id).addParam("comment", comment);
			url = LoginActivity.getURLFromRequest(req);
		} catch (Exception e1) {
			e1.printStackTrace();
			Log.d("comment.read", e1.getMessage());
		}
		gjr = new GeneralJSONReader(this, url, "nokey", "nocache", true);
		gjr.isEncrypted = true;
		gjr.superInterfaceListener = new SuperInterfaceListener() {

			@Override
			public void onSuccessString(String responseObject) {
			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {
			}

			@Override
			public void onSuccessJSONObject(JSONObject resultJSONObject) {
				try {
					// result is compared as the string "true", so any other value, including a
					// missing message body, counts as failure.
					if (resultJSONObject.getJSONObject("output").getString("result").equals("true")) {
						commentDialog.cancel();
						getComments(selectedBookItem.BookId);
						SuperToastView.show(getApplicationContext(), "نظر شما با موفقیت ثبت شد", R.color.sync_complete_message, 0, R.drawable.success);
					} else {
						SuperToastView.show(getApplicationContext(), "اشکال در ثبت نظر !", R.color.sync_fail_message, 0, R.drawable.fail);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Log.d("comment.read", "2 " + e.getMessage());
				}
			}

			@Override
			public void onSuccessArray(JSONArray resultJSONArray) {
			}

			@Override
			public void onError(VolleyError error) {
				Log.d("comment.edit", "error");
				SuperToastView.show(getApplicationContext(), "اشکال در ویرایش نظر !", R.color.sync_fail_message, 0, R.drawable.fail);
				submit.setVisibility(View.VISIBLE);
			}
		};
		gjr.readDataFromWeb(false, false);
	}

	/**
	 * Same flow as editComment, using comment.add and the current book id. commentDialog and
	 * submit refer to the most recently opened dialog.
	 */
	public void addComment(final String comment) {
		String url = "";
		try {

			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "comment.add", true).addParam("session", LoginActivity.getSessionOrCachedSession(this));
			req.addParam("book_id", selectedBookItem.BookId).addParam("comment", comment);
			url = LoginActivity.getURLFromRequest(req);
		} catch (Exception e2) {
			e2.printStackTrace();
			Log.d("comment.read", "catch");
			Log.d("comment.read", e2.getMessage());
		}
		gjr = new GeneralJSONReader(this, url, "nokey", "nocache", true);
		gjr.isEncrypted = true;
		gjr.superInterfaceListener = new SuperInterfaceListener() {

			@Override
			public void onSuccessString(String responseObject) {
			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {
			}

			@Override
			public void onSuccessJSONObject(JSONObject resultJSONObject) {
				try {
					if (resultJSONObject.getJSONObject("output").getString("result").equals("true")) {
						commentDialog.cancel();
						getComments(selectedBookItem.BookId);
						SuperToastView.show(getApplicationContext(), "نظر شما با موفقیت ثبت شد", R.color.sync_complete_message, 0, R.drawable.success);
					} else {
						SuperToastView.show(getApplicationContext(), "اشکال در ثبت نظر !", R.color.sync_fail_message, 0, R.drawable.fail);

					}
				} catch (JSONException e) {
					e.printStackTrace();
					Log.d("comment.read", "2 " + e.getMessage());
				}
			}

			@Override
			public void onSuccessArray(JSONArray resultJSONArray) {
			}

			@Override
			public void onError(VolleyError error) {
				Log.d("comment.read", "error");
				SuperToastView.show(getApplicationContext(), "اشکال در ثبت نظر !", R.color.sync_fail_message, 0, R.drawable.fail);
				submit.setVisibility(View.VISIBLE);
			}
		};
		gjr.readDataFromWeb(false, false);

	}

	/**
	 * Inflates a new dialog on each call and reassigns commentDialog, progressAddComment, submit
	 * and the dialog stars. The add and edit callbacks always act on the latest dialog. editing
	 * selects edit mode with commentId; otherwise a new comment is added.
	 */
	public void showCommentDialog(String comment, final boolean editing, final int commentId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) SyviLix.this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		commentDialogLayout = inflater.inflate(R.layout.add_comment_dialog, null);
		builder.setView(commentDialogLayout);
		builder.setCancelable(true);
		commentDialog = builder.create();
		commentDialog.setCanceledOnTouchOutside(true);
		RatingBar rateBarUserDialogOV = ((RatingBar) commentDialogLayout.findViewById(R.id.rateBarUserDialog_OV));
		// Changing the dialog's rating bar sends the truncated value at once, with no login or
		// network check here.
		rateBarUserDialogOV.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
				if (b) {
					setBookRating(selectedBookItem.BookId, (int) v);
				}
			}
		});

		btn_rate_1_dialog = (ImageButton) commentDialogLayout.findViewById(R.id.btn_rate_1_star);
		btn_rate_2_dialog = (ImageButton) commentDialogLayout.findViewById(R.id.btn_rate_2_star);
		btn_rate_3_dialog = (ImageButton) commentDialogLayout.findViewById(R.id.btn_rate_3_star);
		btn_rate_4_dialog = (ImageButton) commentDialogLayout.findViewById(R.id.btn_rate_4_star);
		btn_rate_5_dialog = (ImageButton) commentDialogLayout.findViewById(R.id.btn_rate_5_star);

		OnClickListener btn_rate_clicked = new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
					if (LoginActivity.isUserLogged(SyviLix.this)) {

						int rate = Integer.parseInt(arg0.getTag().toString());
						currentRating = rate;
						// Both star sets are refreshed, so the header shows the new rating after
						// the dialog closes.
						showRating(currentRating, R.drawable.rate_user_fill, true);
						showRating(currentRating, R.drawable.rate_user_fill, false);
						setBookRating(selectedBookItem.BookId, rate);
					} else {
						SuperToastView.show(getApplicationContext(), (String) getApplicationContext().getResources().getString(R.string.toast_you_are_not_logged), R.color.offline_message,
								0, R.drawable.ic_launcher);
					}
				} else {
					SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.offline);
				}
			}
		};

		btn_rate_1_dialog.setOnClickListener(btn_rate_clicked);
		btn_rate_2_dialog.setOnClickListener(btn_rate_clicked);
		btn_rate_3_dialog.setOnClickListener(btn_rate_clicked);
		btn_rate_4_dialog.setOnClickListener(btn_rate_clicked);
		btn_rate_5_dialog.setOnClickListener(btn_rate_clicked);

		showRating(currentRating, R.drawable.rate_user_fill, true);

		final EditText userCommentDialog = (EditText) commentDialogLayout.findViewById(R.id.userCommentDialog);
		userCommentDialog.setText(comment);
		userCommentDialog.setTypeface(MainActivity.font_app3(getApplicationContext()));
		progressAddComment = (ProgressBar) commentDialogLayout.findViewById(R.id.progressLoadingC);
		progressAddComment.getIndeterminateDrawable().setColorFilter(0xff02b5d1, PorterDuff.Mode.MULTIPLY);
		final TextView commentItLbl = (TextView) commentDialogLayout.findViewById(R.id.commentItLbl);
		submit = (Button) commentDialogLayout.findViewById(R.id.submitBTNComment);
		submit.setTypeface(MainActivity.font_app3(getApplicationContext()));
		commentItLbl.setTypeface(MainActivity.font_app3(getApplicationContext()));

		// An existing rating is prefilled, and the prompt label is hidden.
		if (selectedBookItem.my_rate != 0) {
			rateBarUserDialogOV.setRating(selectedBookItem.my_rate);
			commentItLbl.setVisibility(View.GONE);
		}

		submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
					progressAddComment.setVisibility(View.VISIBLE);
					// The submit button is hidden to block duplicate sends; the error callbacks
					// show it again.
					v.setVisibility(View.GONE);
					if (editing) {
						editComment(userCommentDialog.getText().toString(), commentId);
					} else {
						addComment(userCommentDialog.getText().toString());
					}
				} else {
					SuperToastView.show(getApplicationContext(), "عدم اتصال به شبکه اینترنت", R.color.offline_message, 0, R.drawable.fail);
				}
			}
		});

		commentDialog.show();
	}

	/**
	 * Only the latest request in gjr is cancelled; shelf and rating requests are left running.
	 */
	@Override
	public void onBackPressed() {
		if (gjr != null) {
			gjr.cancelRequest();
		}
		finish();
	}

	/**
	 * Ensures the storage folder exists and caches the book's saved JSON when present. It opens
	 * the file if it is on disk; otherwise it queues a download, but only when online. Opening an
	 * EPUB finishes this screen, while a PDF leaves it open.
	 */
	private void readBookPreview() {
		MainActivity.checkMainFolderExists();
		String book_file_path = selectedBookItem.book_file_path();
		if (selectedBookItem.savedJSON != null) {
			selectedBookItem.cacheJSONToLocalFolder(selectedBookItem.savedJSON);
		}
		File fex = new File(book_file_path);

		if (fex.exists()) {
			if (selectedBookItem.isEPUB()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setComponent(new ComponentName("com.fennodor.reader", "net.nightwhistler.pageturner.activity.ReadingActivity"));
				intent.putExtra("RTL", selectedBookItem.RTL);
				intent.setData(Uri.parse(book_file_path));
				startActivity(intent);
				finish();
			} else {
				startPDF(selectedBookItem);
			}

			// Save Books on Study
			if (isActivityRunning) {
				HoldBook.setLastBookOnStudy(getApplicationContext(), selectedBookItem.filename);
				selectedBookItem.setTimeModify(getApplicationContext(), selectedBookItem.filename);
			}
		} else {
			if (MainActivity.isNetworkAvailable(this, false)) {
				setBusyDownloadingMode();
				// The toast says the download will start when the static waiting list is empty,
				// and that it was queued otherwise.
				SuperToastView.show(contex,
						(DownloadService.waiting_list.size() == 0 ? getApplicationContext().getResources().getString(R.string.download_will_be_started) : getApplicationContext().getResources()
								.getString(R.string.file_added_to_download_queue)), R.color.offline_message, 0, R.drawable.ic_launcher);
				// A missing or blank id finishes the screen with no download. The busy mode and
				// toast above have already been applied by then.
				if (selectedBookItem == null || selectedBookItem.BookId.trim().length() == 0) {
					finish();
					return;
				}
				// The parsed value is discarded; the call only fails on a non-numeric id, before
				// the request is built.
				Integer.parseInt(selectedBookItem.BookId);
				try {

					FIDIBOAPIRequest api_req = LoginActivity.getBasicFIDIBOAPIRequest(this, "books.download", true);
					api_req.addParam("session", LoginActivity.getSessionOrCachedSession(this)).addParam("book_id", selectedBookItem.BookId);

					String url = LoginActivity.getURLFromRequest(api_req);

					// A book neither free nor bought downloads as a sample: "abc.epub" becomes
					// "sample_abc_nemune.epub". The temp path and the final path share that name
					// but sit in different folders.
					boolean rename_to_sample = (!selectedBookItem.free && !selectedBookItem.bought);

					String new_file_name = selectedBookItem.filename;
					if (rename_to_sample) {
						if (selectedBookItem.isEPUB()) {
							new_file_name = "sample_" + selectedBookItem.filename.replace(".epub", "_nemune.epub");
						} else {
							new_file_name = "sample_" + selectedBookItem.filename.replace(".pdf", "_nemune.pdf");
						}
					}

					Intent mServiceIntent = new Intent(this, DownloadService.class);
					mServiceIntent.putExtra("TEMP_PATH", (MainActivity.getMainStorageFolderTemp() + "/" + new_file_name));
					mServiceIntent.putExtra("FINAL_PATH", (MainActivity.getMainStorageFolder() + "/" + new_file_name));

					mServiceIntent.putExtra("URL", url);
					mServiceIntent.putExtra("CRC", selectedBookItem.crc);
					mServiceIntent.putExtra("SAMPLE_CRC", selectedBookItem.sample_crc);
					mServiceIntent.putExtra("NAME", selectedBookItem.Name);
					mServiceIntent.putExtra("ID", selectedBookItem.BookId);
					mServiceIntent.putExtra("fileName", selectedBookItem.filename);

					// The name is added before the service starts, so viewInit's
					// waitingListContains check sees it on a reopened screen.
					DownloadService.waiting_list.add(new_file_name);

					startService(mServiceIntent);

				} catch (JSONException e1) {
					e1.printStackTrace();
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				handler.post(new Runnable() {
					@Override
					public void run() {
					}
				});

			}
		}
	}

	/**
	 * Swaps both buttons for the progress row. It needs viewInit to have assigned all three views.
	 */
	private void setBusyDownloadingMode() {
		btn_preview.setVisibility(View.GONE);
		btn_buy.setVisibility(View.GONE);
		downloadRow.setVisibility(View.VISIBLE);
	}

	/**
	 * The buy button comes back only for non-free books; preview always comes back.
	 */
	private void setUnBusyDownloadingMode() {
		btn_preview.setVisibility(View.VISIBLE);
		if (!selectedBookItem.free) {
			btn_buy.setVisibility(View.VISIBLE);
		}
		downloadRow.setVisibility(View.GONE);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Sets the read label from the file path: a path containing "sample" is a sample. Otherwise
	 * the book counts as a sample when it is neither free nor bought.
	 */
	void makePreviewButtonAvailable() {
		if (selectedBookItem.book_file_path().contains("sample")) {
			btn_preview.setText(R.string.reading_sample_book);
			bookIsSample = true;
		} else {
			btn_preview.setText(R.string.reading_the_book);
			bookIsSample = !selectedBookItem.free && !selectedBookItem.bought;
		}
		btn_preview.setEnabled(true);

		if (selectedBookItem.bought) {
			btn_buy.setText(getResources().getString(R.string.you_have_purchased_book));
		}
	}

	/**
	 * A paused download is detected by its file in the temp folder, under the same sample-renaming
	 * rule used when the download starts. For an unbought "abc.pdf" it looks for
	 * "sample_abc_nemune.pdf".
	 */
	boolean isPausedDownload(final String fileName) {
		boolean rename_to_sample = (!selectedBookItem.free && !selectedBookItem.bought);
		String new_file_name = fileName;
		if (rename_to_sample) {
			if (selectedBookItem.isEPUB()) {
				new_file_name = "sample_" + fileName.replace(".epub", "_nemune.epub");
			} else {
				new_file_name = "sample_" + fileName.replace(".pdf", "_nemune.pdf");
			}
		}
		File file = new File(MainActivity.getMainStorageFolderTemp() + "/" + new_file_name);
		return file.exists();
	}

	/**
	 * A bought or free book gets the download or resume label. Any other book gets the preview or
	 * resume-sample label. Both buttons are then re-enabled; a free book hides the buy button, and
	 * a bought one relabels it.
	 */
	void makePreviewButtonBackToDownload() {
		boolean user_owns_it = (selectedBookItem != null && selectedBookItem.bought);
		if (user_owns_it || (selectedBookItem != null && selectedBookItem.free)) {
			if (isPausedDownload(selectedBookItem.filename)) {
				btn_preview.setText(R.string.paused_download_this);
			} else {
				btn_preview.setText(R.string.download_this);
			}
			bookIsSample = selectedBookItem.free;
		} else {
			if (selectedBookItem != null) {
				if (isPausedDownload(selectedBookItem.filename)) {
					btn_preview.setText(R.string.paused_download_sample_this);
				} else {
					btn_preview.setText(R.string.preview);
				}
				bookIsSample = true;
			}
		}
		if (btn_preview != null) {
			btn_preview.setEnabled(true);
		}
		if (btn_buy != null) {
			btn_buy.setEnabled(true);
		}
		if (selectedBookItem != null && selectedBookItem.free && btn_buy != null) {
			btn_buy.setVisibility(View.GONE);
		} else {
			if (selectedBookItem != null && selectedBookItem.bought) {
				btn_buy.setText(getResources().getString(R.string.you_have_purchased_book));
			}
		}
	}

	private void hideHelpAnd() {
	}

	/**
	 * Looks for a running service whose class name equals the broadcast action string and only
	 * logs its client package.
	 */
	private void checkIfBookIsInQueue() {
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if ("com.altezo.downloadmanager".equals(service.service.getClassName())) {
				Log.d("bookstore", service.clientPackage);
			}
		}
	}

	@SuppressWarnings("unused")
	private void checkActivity() {
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		for (RunningAppProcessInfo service : manager.getRunningAppProcesses()) {
			Log.d("checkActivity", service.processName);
			if (getApplicationContext().getPackageName().equals(service.processName)) {
				Log.d("checkActivity?", "yes");
			}
		}
	}

	/**
	 * Picks the shelf frame, its loading indicator and the title for the more-books screen from
	 * method. It then requests five books from page 1, filtered by which=id. A count of 0 or 1
	 * leaves the shelf empty and hides its spinner; otherwise it builds a scroll view with the
	 * shelf layout, title, more button and divider, and fills it through addBookArray.
	 */
	public void readShelve(String method, String which, String id, final String title) {
		String headLbl = null;
		try {
			final FrameLayout frame;
			switch (method) {
				case "books.userwhobuy":
					frame = (FrameLayout) findViewById(R.id.userWhoBuy);
					userWhoBuyLoading = (ProgressBar) findViewById(R.id.userWhoBuyLoading);
					headLbl = title;
					break;
				case "publisher.books":
					frame = (FrameLayout) findViewById(R.id.publisherBooks);
					publisherBooksLoading = (ProgressBar) findViewById(R.id.publisherBooksLoading);
					headLbl = "آثار " + selectedBookItem.Publisher;
					break;
				case "author.books":
					frame = (FrameLayout) findViewById(R.id.authorBooks);
					authorBooksLoading = (ProgressBar) findViewById(R.id.authorBooksLoading);
					headLbl = "آثار " + selectedBookItem.Author;
					break;
				// An unknown method falls back to the buyers frame with no spinner and a null
				// more-books title.
				default:
					frame = (FrameLayout) findViewById(R.id.userWhoBuy);
					break;
			}

			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, method, true);
			int numberOfResults = 5;
			int page = 1;
			req.addParam("size", numberOfResults).addParam("page", page).addParam(which, id);
			req.addParam("session", LoginActivity.getSessionOrCachedSession(this));
			String url = LoginActivity.getURLFromRequest(req);
			GeneralJSONReader gjr = new GeneralJSONReader(this, url, "nokey", "nocache", false);
			gjr.isEncrypted = true;
			final String finalHeadLbl = headLbl;
			gjr.superInterfaceListener = new SuperInterfaceListener() {

				@Override
				public void onSuccessString(String responseObject) {

				}

				@Override
				public void onSuccessObject(Object jsonResultKey) {
				}

				@Override
				public void onSuccessJSONObject(JSONObject resultJSONObject) {
					JSONArray listBooks;
					try {

						listBooks = resultJSONObject.getJSONObject("output").getJSONArray("books");
						int count = resultJSONObject.getJSONObject("output").getInt("count");
						// count is the server total, so a shelf is built only when at least two
						// books exist.
						if (!(count == 0) && !(count == 1)) {
							ScrollView scrollView = new ScrollView(getApplicationContext());
							scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
							frame.addView(scrollView);

							LinearLayout layout1 = new LinearLayout(getApplicationContext());
							layout1.setOrientation(LinearLayout.VERTICAL);
							layout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
							scrollView.addView(layout1);

							// The list is new, so clearing it does nothing and last is always 0,
							// which addBookArray's index 0 relies on.
							listCollection = new ArrayList<ListAndAdapter>();
							listCollection.clear();
							int last = listCollection.size();

							listCollection.add(new ListAndAdapter(which));

							listCollection.get(last).list = new ArrayList<HoldBook>();
							listCollection.get(last).mAdapter = new AdapterLayoutCard(SyviLix.this, Home.ListType.Store, R.layout.adapter_layout_card_grid_store_multishelf,
									listCollection.get(last).list, true, false);
							listCollection.get(last).mAdapter.setListType(Home.ListType.Store);

							LayoutInflater inflater = getLayoutInflater();

							View inflated = inflater.inflate(R.layout.shelve_in_bo, null, false);
							listCollection.get(last).mAdapter.show_price = false;
							listCollection.get(last).mAdapter.show_details = true;
							// The shelf's RecyclerView adapter wraps the same list object that
							// addBookArray appends to.
							final RecyclerView recyclerView = (RecyclerView) inflated.findViewById(R.id.hList);
							RecycleAdapterForShelve recycleAdapterForShelve = new RecycleAdapterForShelve(getApplicationContext(), listCollection.get(last).list);
							recyclerView.setAdapter(recycleAdapterForShelve);
							recyclerView.setLayoutManager(new MyLinearLayoutManager(getApplicationContext(), 0, true));

							TextView lbl_shelf = (TextView) inflated.findViewById(R.id.titleOfShelveBO);
							lbl_shelf.setTypeface(MainActivity.font_app3(getApplicationContext()));
							lbl_shelf.setText(title);

							TextView btn_show_more = (TextView) inflated.findViewById(R.id.shelvesMoreBO);
							btn_show_more.setTypeface(MainActivity.font_app3(getApplicationContext()));

							// Opens MoreBooks with the same method, parameter name and id as this
							// shelf's request.
							btn_show_more.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View view) {
									Intent intent = new Intent(SyviLix.this, MoreBooks.class);
									intent.putExtra("method", method);
									intent.putExtra("which", which);
									intent.putExtra("id", id);
									intent.putExtra("title", finalHeadLbl);
									startActivity(intent);
								}
							});

							layout1.addView(inflated);

							FrameLayout line = new FrameLayout(getApplicationContext());
							FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
							lp.setMargins(0, 0, 0, 0);
							line.setLayoutParams(lp);
							line.setBackgroundColor(0xff999999);
							layout1.addView(line);

							addBookArray(0, listBooks, method);
						} else {
							hideShelveLoading(method);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
						hideShelveLoading(method);
					}
				}

				@Override
				public void onSuccessArray(JSONArray resultJSONArray) {
				}

				@Override
				public void onError(VolleyError error) {
					Log.d("shelve", "onError");
					hideShelveLoading(method);
				}
			};
			gjr.readDataFromWeb(false, true);

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
			Log.d("shelve", "" + e1.getMessage());
		}
	}

	/**
	 * Parses each entry into a HoldBook with the adapter's card layout and a local cover file,
	 * then appends it to the shelf list; bad entries are logged and skipped. It then broadcasts
	 * HIDE_LOADING, which the receiver handles only while registered, and hides the shelf spinner.
	 */
	public void addBookArray(int collection, JSONArray listBooks, String method) {

		int count0 = 4;
		for (int i = 0; i < listBooks.length(); i++) {
			try {
				JSONObject e;
				e = listBooks.getJSONObject(i);
				HoldBook h = new HoldBook(getApplicationContext(), e);
				h.setLayout(listCollection.get(collection).mAdapter.original_layout_res);
				h.localImageFile = h.getLocalJPGCoverImage();
				listCollection.get(collection).list.add(h);
			} catch (JSONException e1) {
				e1.printStackTrace();
				Log.d("shelve", "" + e1.getMessage());
			}
		}

		// The adapter is notified unless the list holds exactly four books: five entries notify,
		// four do not.
		if (listCollection.get(collection).list.size() != count0) {
			listCollection.get(collection).mAdapter.notifyDataSetChanged();
		}

		sendBroadcast(new Intent("HIDE_LOADING"));
		hideShelveLoading(method);
	}

	/**
	 * Hides the spinner that readShelve stored for this method, so it must run after that lookup;
	 * unknown methods are ignored.
	 */
	public void hideShelveLoading(String method) {
		switch (method) {
			case "books.userwhobuy":
				userWhoBuyLoading.setVisibility(View.GONE);
				break;
			case "publisher.books":
				publisherBooksLoading.setVisibility(View.GONE);
				break;
			case "author.books":
				authorBooksLoading.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * The local flag flips first, and its new value decides whether a like or an unlike is sent.
	 */
	protected void toggleLike(boolean isMiniHeader) {
		selectedBookItem.favorite = !selectedBookItem.favorite;
		if (selectedBookItem.favorite) {
			sendBookLike(true, isMiniHeader);
		} else {
			sendBookLike(false, isMiniHeader);
		}
	}

	/**
	 * The icon is updated before the request is sent.
	 */
	public void sendBookLike(boolean liked, boolean isMiniHeader) {
		if (liked) {
			wishListBO.setImageResource(R.drawable.wishlist_fill);
		} else {
			wishListBO.setImageResource(R.drawable.wishlist);
		}

		sendFavForServer(getApplicationContext(), selectedBookItem, liked);
	}

	/**
	 * Does nothing when logged out. Otherwise it sends rate.set with session, id and rating, and
	 * shows a toast when the result is the string "true" and a failure toast on any other result
	 * or on an error.
	 */
	protected void setBookRating(String bookId, int rate) {
		if (LoginActivity.isUserLogged(getApplicationContext())) {
			String url = "";
			try {
				FIDIBOAPIRequest api_req = LoginActivity.getBasicFIDIBOAPIRequest(this, "rate.set", true);
				api_req.addParam("session", LoginActivity.getSessionOrCachedSession(this)).addParam("book_id", bookId).addParam("rate", rate);
				url = LoginActivity.getURLFromRequest(api_req);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			GJR = new GeneralJSONReader(this, url, "nokey", "nocache", false);
			GJR.isEncrypted = true;
			GJR.superInterfaceListener = new SuperInterfaceListener() {

				@Override
				public void onSuccessString(String responseObject) {

				}

				@Override
				public void onSuccessObject(Object jsonResultKey) {
				}

				@Override
				public void onSuccessJSONObject(JSONObject resultJSONObject) {
					try {
						if (resultJSONObject.getJSONObject("output").getString("result").equals("true")) {
							SuperToastView.show(getApplicationContext(), "امتیاز شما با موفقیت ثبت شد", R.color.sync_complete_message, 0, R.drawable.success);
						} else {
							SuperToastView.show(getApplicationContext(), "اشکال در ثبت امتیاز !", R.color.sync_fail_message, 0, R.drawable.fail);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Log.d("rate.set", "2 " + e.getMessage());
					}
				}

				@Override
				public void onSuccessArray(JSONArray resultJSONArray) {
				}

				@Override
				public void onError(VolleyError error) {
					SuperToastView.show(getApplicationContext(), "اشکال در ثبت امتیاز !", R.color.sync_fail_message, 0, R.drawable.fail);
				}
			};
			GJR.readDataFromWeb(false, false);
		}
	}

	private void getFavBooks(final String bookID, final boolean isHeaderMini) {
		String url = "";
		try {
			FIDIBOAPIRequest api_req = LoginActivity.getBasicFIDIBOAPIRequest(this, "favorite.get", true);
			api_req.addParam("session", LoginActivity.getSessionOrCachedSession(this)).addParam("size", 1000).addParam("page", 1);
			url = LoginActivity.getURLFromRequest(api_req);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		GJR = new GeneralJSONReader(this, url, "fav_books", "nocache", false);
		GJR.isEncrypted = true;
		GJR.superInterfaceListener = new SuperInterfaceListener() {

			@Override
			public void onSuccessString(String responseObject) {
			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {
			}

			@Override
			public void onSuccessJSONObject(JSONObject resultJSONObject) {
				try {
					JSONArray books = resultJSONObject.getJSONObject("output").getJSONArray("books");
					for (int b = 0; b < books.length(); b++) {
						if (books.getJSONObject(b).getString("book_id").equals(selectedBookItem.BookId)) {
							wishListBO.setImageResource(R.drawable.wishlist_fill);
							selectedBookItem.favorite = true;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccessArray(JSONArray resultJSONArray) {
				try {
					for (int j = 0; j < resultJSONArray.length(); j++) {
						if (bookID.equals(resultJSONArray.getString(j))) {
							if (!isHeaderMini) {
								wishListBO.setImageResource(R.drawable.wishlist_fill);
							} else {
								wishListBO.setImageResource(R.drawable.wishlist_fill);

							}
							selectedBookItem.favorite = true;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(VolleyError error) {
			}
		};
		GJR.readDataFromWeb(false, false);
	}

	/**
	 * Fills stars 1 to currentRating and empties the rest. For rating 3, j = 0, 1 and 2 get the
	 * filled icon and j = 3 and 4 the empty one; 0 empties all five. inDialog picks the dialog
	 * set; if that set is still null, the exception is caught and printed.
	 */
	protected void showRating(int currentRating, int star, boolean inDialog) {
		ImageButton[] rate_buttons_arr;
		if (!inDialog) {
			rate_buttons_arr = new ImageButton[]{ btn_rate_1_star, btn_rate_2_star, btn_rate_3_star, btn_rate_4_star, btn_rate_5_star };
		} else {
			rate_buttons_arr = new ImageButton[]{ btn_rate_1_dialog, btn_rate_2_dialog, btn_rate_3_dialog, btn_rate_4_dialog, btn_rate_5_dialog};
		}

		try {

			for (int j = 0; j < rate_buttons_arr.length; j++) {
				if ((j + 1) <= currentRating) {
					rate_buttons_arr[j].setImageResource(R.drawable.rate_user_fill); // check!
				} else {
					rate_buttons_arr[j].setImageResource(R.drawable.rate_user); // uncheck
				}
			}

			if (star == R.drawable.rate_user_fill) {
				String.format(getResources().getString(R.string.average_rating_is), selectedBookItem.rate);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets only the title; the other header fields are filled in viewInit.
	 */
	private void readBookProps() {
		lbl_book_title.setText(selectedBookItem.Name);
	}

	/**
	 * Hands the book over through the static pushedBook as well as this instance's field. The
	 * intent's data is the storage path of the book file, and when that Uri has no scheme the new
	 * screen takes onCreate's pushedBook branch.
	 */
	public void showBookProperties(Context context, HoldBook book_item) {
		selectedBookItem = book_item;
		pushedBook = book_item;
		Intent intent = new Intent(context, SyviLix.class);
		intent.setData(Uri.parse(MainActivity.getMainStorageFolder() + "/" + book_item.filename));
		context.startActivity(intent);
	}

}
