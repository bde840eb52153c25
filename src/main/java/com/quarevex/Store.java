/*
 * Shows a paged grid of book cards fetched from a server API. It picks the API method from the
 * current category and sort mode, and lets the user filter by language. onCreateView builds the
 * single list and adapter pair and asks for page 1. readBooksFrom_Fennodor_Server_IntoList builds
 * the request and cache key, and its listener appends results through addBookArray. The scroll
 * listener, the retry bar and both broadcast receivers call back into that same method, sharing
 * PAGE, category, currentLang and the loading flag. Receivers are registered in onResume and
 * unregistered in onPause, so they fire only while the fragment is resumed.
 */
package com.quarevex;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.AdapterLayoutCard;
import com.adapter.SuperToastView;
import com.android.volley.VolleyError;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.HoldBook;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;

import java.io.File;
import java.io.FilenameFilter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Store extends Fragment {

	private Activity activity;
	ImageView retryActionImg, cancelActionImg;
	RelativeLayout messageActionContainer;
	TextView messageViewAction;
	/**
	 * Last page passed to the loader; retryAction and the network receiver request this same page
	 * again.
	 */
	public int PAGE = 0;
	/**
	 * Replaced in onCreateView from the arguments or MainActivity.cat, and again by any non-null
	 * cat given to the loader.
	 */
	public String category = "0";
	public static boolean categoryMode = false;
	private static View currentSelectedView;
	/**
	 * Set by the network receiver: true when the network was reported available on the last
	 * broadcast.
	 */
	public boolean reInternet = false;
	/**
	 * Total reported by the server in output.count; the scroll listener asks for more only while
	 * this exceeds the items already in the list.
	 */
	int countOfResult = 0;
	ProgressBar progressLoadingC;
	LayoutInflater layoutInflater = null;
	/**
	 * sortMode chooses the API method in the category branch of the loader; currentLang is an
	 * index from 0 to 3 that is used both as the radio button id and as the setLangFilter case.
	 */
	int sortMode = 0, currentLang = 0;
	private int filterState = 0;

	private FIDIBOAPIRequest req;

	private boolean loading = true;// for read more books

	private FrameLayout frame;

	/**
	 * Stores an empty Bundle so getArguments() is non-null in onCreateView; category then falls
	 * back to MainActivity.cat and sortMode to 0.
	 */
	public static Store newInstance() {
		Store fragment = new Store();
		Bundle b = new Bundle();
		fragment.setArguments(b);
		return fragment;
	}

	/**
	 * Unless it matches one of the Home category constants or is empty, category must parse as an
	 * int, because the category branch sends it as category_id.
	 */
	public static Store newInstance(String category) {
		Store fragment = new Store();
		Bundle args = new Bundle();
		args.putString("category", category);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Values 0 to 4 are mapped by the switch in the loader; any other value keeps the default
	 * "category.books" method.
	 */
	public static Store newInstance(int sortMode) {
		Store fragment = new Store();
		Bundle args = new Bundle();
		args.putInt("sortMode", sortMode);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Returns the text after the last slash, e.g. "/books/x.epub" gives "x.epub"; a name without a
	 * slash comes back unchanged, and a trailing slash gives an empty string.
	 */
	public static String NoPath(String fileName) {
		if (fileName.contains("/")) {
			return fileName.substring(fileName.lastIndexOf("/") + 1);
		}
		return fileName;
	}

	/**
	 * Reads the "access3:" long from the per-book preferences keyed by the bare file name, giving
	 * 0 when nothing was stored.
	 */
	public static long getLastFileAccess(Context c, String fileName) {
		if (fileName.contains("/")) {
			fileName = NoPath(fileName);
		}
		SharedPreferences pref = HoldBook.getPrefsForBook(c, fileName);
		long lastFileAccess = pref.getLong("access3:", 0);
		return lastFileAccess;
	}

	public void remove() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels only the reader from the most recent load, because each load replaces gjr.
		if (gjr != null) {
			gjr.cancelRequest();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// Kept as the Context for requests, adapters, fonts and the local broadcast manager.
		this.activity = activity;
		super.onAttach(activity);
	}
	/**
	 * Reacts to the global "INTERNET_FENNODOR" broadcast by reloading the current PAGE with the
	 * current language filter, but only when the network check passes.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (MainActivity.isNetworkAvailable(getActivity(), false)) {
				reInternet = true;
				readBooksFrom_Fennodor_Server_IntoList(PAGE,setLangFilter(currentLang), Home.DEFAULT_RESULT_SIZE, 15, category);
			} else {
				reInternet = false;
			}
		}
	};
	
	/**
	 * Reacts to the local "RETRY_LOADING" broadcast in the same way as the retry button.
	 */
	BroadcastReceiver retryAction = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			retryAction();
		}
	};
	/**
	 * Calls must alternate start and stop: Android throws IllegalArgumentException when
	 * unregistering a receiver that is not registered. onResume and onPause keep this pairing.
	 */
	public void manageReceiver(boolean start){
		if(start){
			getActivity().registerReceiver(broadcastReceiver, new IntentFilter("INTERNET_FENNODOR"));
			LocalBroadcastManager.getInstance(activity).registerReceiver(retryAction, new IntentFilter("RETRY_LOADING"));
		}else{
			getActivity().unregisterReceiver(broadcastReceiver);
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(retryAction);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_store, container, false);
		layoutInflater = inflater;
		// A category argument wins; otherwise the host is cast to MainActivity, so without an
		// argument this fragment requires that host.
		if (getArguments().getString("category") != null) {
			category = getArguments().getString("category");
		} else {
			category = ((MainActivity) getActivity()).cat;
		}

		sortMode = getArguments().getInt("sortMode", 0);

		cancelActionImg = (ImageView) v.findViewById(R.id.cancelActionImg);
		retryActionImg = (ImageView) v.findViewById(R.id.syncActionImg);
		messageActionContainer = (RelativeLayout) v.findViewById(R.id.messageActionContainer);
		messageViewAction = (TextView) v.findViewById(R.id.messageViewAction);
		messageViewAction.setTypeface(MainActivity.font_app2(activity));
		progressLoadingC = (ProgressBar) v.findViewById(R.id.progressLoadingC);
		progressLoadingC.getIndeterminateDrawable().setColorFilter(0xFF02B5D1, PorterDuff.Mode.MULTIPLY);

		// Only entry 0 is ever used. The adapter is handed the same list instance, so adding to
		// the list and then calling notifyDataSetChanged updates the grid.
		listCollection = new ArrayList<ListAndAdapter>();
		listCollection.add(new ListAndAdapter(""));
		listCollection.get(0).list = new ArrayList<HoldBook>();

		int mode = R.layout.adapter_layout_card_grid;
		listCollection.get(0).mAdapter = new AdapterLayoutCard(activity, Home.ListType.Store, mode, listCollection.get(0).list, true, false);

		frame = (FrameLayout) v.findViewById(R.id.frame);

		RelativeLayout layout_collection_name = (RelativeLayout) v.findViewById(R.id.layout_collection_name);
		if (layout_collection_name != null) {
			layout_collection_name.setVisibility(View.GONE);
		}

		// Inflated without a parent and then added to frame by hand, which is where the list is
		// shown.
		mListView = (ListView) inflater.inflate(R.layout.layout_multicolumn_grid, null);
		mListView.setAdapter(listCollection.get(0).mAdapter);
		mListView.setOnScrollListener(mListScrollListener);
		frame.addView(mListView);

		// The list was created just above and is still empty, so page 1 is always requested here.
		if (listCollection.get(0).list.size() == 0) {
			readBooksFrom_Fennodor_Server_IntoList(1, setLangFilter(currentLang), Home.DEFAULT_RESULT_SIZE, 15, category);// important
		}
		
		final TextView langFilter = (TextView) v.findViewById(R.id.langFilter);
		langFilter.setTypeface(MainActivity.font_app3(getActivity()));
		langFilter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ArrayList<String> stringList = new ArrayList<String>();
			    stringList.add("همه");
			    stringList.add("فارسی");
			    stringList.add("انگلیسی");
			    stringList.add("آلمانی");
			    final Dialog dialog = new Dialog(getActivity());
			    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			    dialog.setCanceledOnTouchOutside(true);
			    dialog.setCancelable(true);
			    dialog.setContentView(R.layout.radiobutton_dialog);
			    RadioGroup rg = (RadioGroup)dialog.findViewById(R.id.radio_group);    
			    for(int i=0;i<stringList.size();i++){
			    	RadioButton radioButton = new RadioButton(getActivity());
			    	radioButton.setText(stringList.get(i));
			    	// The id equals the index, so checkedId maps straight to currentLang and to
			    	// the cases in setLangFilter.
			    	radioButton.setId(i);
			    	radioButton.setButtonDrawable(android.R.color.transparent);
			    	radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.radio_selector), null);
			    	radioButton.setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.icon_padding_in_ov));
			    	radioButton.setTypeface(MainActivity.font_app3(getActivity()));
			    	radioButton.setPadding((int)getResources().getDimension(R.dimen.icon_padding_in_ov), (int)getResources().getDimension(R.dimen.icon_padding_in_ov), (int)getResources().getDimension(R.dimen.icon_padding_in_ov), (int)getResources().getDimension(R.dimen.icon_padding_in_ov));
			        rg.addView(radioButton);
			    }
			    // The pre-selection happens before the listener is attached, so opening the dialog
			    // does not trigger a reload.
			    rg.check(currentLang);
			    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						currentLang = checkedId;
						// A language change reloads from page 1, which clears the list first.
						readBooksFrom_Fennodor_Server_IntoList(1, setLangFilter(currentLang), Home.DEFAULT_RESULT_SIZE, 15, category);
						dialog.dismiss();
					}

				});			    
			    Window window = dialog.getWindow();
			    WindowManager.LayoutParams wlp = window.getAttributes();
			    wlp.gravity = Gravity.CENTER;
			    wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
			    window.setAttributes(wlp);
			    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			    dialog.show();
			}
		});
		return v;
	}

	/**
	 * Builds {"filters":{"lang":code},"orders":""}; for example 1 gives lang "fa". Any index
	 * outside 0 to 3 keeps "all". A JSONException is only logged, leaving the object partly
	 * filled.
	 */
	public JSONObject setLangFilter(int whichLang){
		String lang = "all";
		switch(whichLang){
		case 0:
			lang = "all";
			break;
		case 1:
			lang = "fa";
			break;
		case 2:
			lang = "en";
			break;
		case 3:
			lang = "du";
			break;
		}
		JSONObject options = new JSONObject();
		JSONObject filters = new JSONObject();
		try {
			filters.put("lang", lang);
			options.put("filters", filters);
			options.put("orders", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return options;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private GeneralJSONReader gjr;

	/**
	 * Pairs a book list with its adapter and paging state; a null category becomes "1", while this
	 * fragment passes "".
	 */
	public class ListAndAdapter {
		public ListAndAdapter(String category) {
			if (category == null)
				this.category = "1";
			else
				this.category = category;
		}

		public ArrayList<HoldBook> list;
		public AdapterLayoutCard mAdapter;
		/**
		 * last_page is what the scroll listener adds one to when it asks for the next page.
		 */
		public readState endless_state = new readState();
		public String category;
	}

	class readState {
		int last_page = 1;
		int last_collection = 1;
	}

	public ArrayList<ListAndAdapter> listCollection;

	/**
	 * Appends one HoldBook per JSON object, skipping any entry that throws JSONException. It
	 * notifies the adapter only if the size changed, then reveals the list.
	 */
	public void addBookArray(int collection, JSONArray results, String tag, FIDIBOAPIRequest req) {
		int count0 = listCollection.get(collection).list.size();
		for (int i = 0; i < results.length(); i++) {
			try {
				JSONObject e = results.getJSONObject(i);

				HoldBook h = new HoldBook(activity, e);
				h.tag = tag;
				// Every card takes the adapter's layout, so all books in a collection render
				// alike.
				h.setLayout(listCollection.get(collection).mAdapter.original_layout_res);

				h.localImageFile = h.getLocalJPGCoverImage();

				listCollection.get(collection).list.add(h);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		if (listCollection.get(collection).list.size() != count0) {
			listCollection.get(collection).mAdapter.notifyDataSetChanged();
		}
		hideLocalLoading();
	}

	private void hideLocalLoading() {
		// Acts only while the frame is not shown, so the first success or error swaps the spinner
		// for the list. isShown is also false while any ancestor is hidden.
		if (!frame.isShown()) {
			frame.setVisibility(View.VISIBLE);
			progressLoadingC.setVisibility(View.GONE);
		}
	}

	/**
	 * Collects .epub files under parentDir, oldest last access first; books never opened (0) sort
	 * to the front.
	 */
	private List<File> getListSampleOfFiles(File parentDir, boolean just_samples) {
		ArrayList<File> inFiles = new ArrayList<File>();
		File[] files = parentDir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Only names ending in ".epub" in any case pass, so a subdirectory is descended
				// into only if its own name ends that way.
				return name.toLowerCase().endsWith(".epub");
			}
		});

		if (files != null && files.length > 0)
			Arrays.sort(files, new Comparator<File>() {

				@Override
				public int compare(File object1, File object2) {
					// Reads preferences twice on every comparison, so the sort cost grows with the
					// preference lookups.
					return Long.valueOf(getLastFileAccess(activity, object1.getPath())).compareTo(Long.valueOf(getLastFileAccess(activity, object2.getPath())));
				}

			});
		if (files != null && files.length > 0) {
			for (File file : files) {
				if (file.isDirectory()) {
					inFiles.addAll(getListSampleOfFiles(file, just_samples));
				} else {
					// When just_samples is set, a file is kept only if its lowercased name
					// contains "sample"; the later endsWith check is case-sensitive.
					if (!just_samples || file.getName().toLowerCase().contains("sample")) {
						if (file.getName().endsWith(".epub"))
							inFiles.add(file);
					}
				}
			}
		}
		return inFiles;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause means broadcasts are missed while the
		// fragment is paused.
		manageReceiver(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		manageReceiver(false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Loads one page into collection 0. numberOfResults is the page size for recommended and
	 * category requests, and numRecentItems for top sellers and recent. options is added to every
	 * request.
	 */
	public void readBooksFrom_Fennodor_Server_IntoList(final int page, final JSONObject options, final int numberOfResults, int numRecentItems, String cat) {

		PAGE = page;
		// Blocks the scroll listener from requesting again until the item count grows.
		loading = true;
		// Page 1 starts over, so any reload from page 1 empties the grid before the response
		// arrives.
		if (page == 1) {
			listCollection.get(0).list.clear();
			listCollection.get(0).mAdapter.notifyDataSetChanged();
		}
		// Records the requested page; the scroll listener requests last_page + 1.
		listCollection.get(0).endless_state.last_page = page;
		listCollection.get(0).endless_state.last_collection = 0;

		FIDIBOAPIRequest req = null;
		String url = "";
		String JSONKey = "books";
		String CAT_API_METHOD = "category.books";
		if (cat != null) {
			category = cat;
		}
		
		if (Home.CATEGORY_RECOMMENDED.equals(category)) {
			// recommended
			try {
				req = LoginActivity.getBasicFIDIBOAPIRequest(activity, "books.recommended", true);
				req.addParam("size", numberOfResults).addParam("page", page);
				req.addParam("session", LoginActivity.getSessionOrCachedSession(activity));
				url = LoginActivity.getURLFromRequest(req);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}else if(Home.CATEGORY_TOP_SELLERS.equals(category)){
			try {
				// With CAT_API_METHOD empty, the first branch below runs and sends size and page
				// only, and the cache key carries no method name.
				CAT_API_METHOD = "";
				req = LoginActivity.getBasicFIDIBOAPIRequest(activity, "books.bestseller", true);
				if (!CAT_API_METHOD.equals("TableOfContents"))
					req.addParam("size", numRecentItems).addParam("page", page);
				else
					req.addParam("size", numRecentItems).addParam("page", page).addParam("category_id", Integer.parseInt(CAT_API_METHOD));

				req.addParam("session", LoginActivity.getSessionOrCachedSession(activity));
				url = LoginActivity.getURLFromRequest(req);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ("".equals(category) || Home.CATEGORY_RECENT_BOOKS.equals(category)) {
			// recent
			try {
				req = LoginActivity.getBasicFIDIBOAPIRequest(activity, "books.recent", true);
				req.addParam("size", numRecentItems).addParam("page", page);
				req.addParam("session", LoginActivity.getSessionOrCachedSession(activity));
				url = LoginActivity.getURLFromRequest(req);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// category
			try {

				// Sort modes 1 and 2 both use "books.bestseller"; mode 2 also sends time=all, and
				// the sortMode digit in the cache key keeps their entries apart.
				switch (sortMode) {
				case 0:
					CAT_API_METHOD = "category.books";
					break;
				case 1:
					CAT_API_METHOD = "books.bestseller";
					break;
				case 2:
					CAT_API_METHOD = "books.bestseller";
					break;
				case 3:
					CAT_API_METHOD = "books.recent";
					break;
				case 4:
					CAT_API_METHOD = "books.lastpublish";
					break;
				}
				req = LoginActivity.getBasicFIDIBOAPIRequest(activity, CAT_API_METHOD, true);
				// A non-numeric category makes parseInt throw inside the chain after size and page
				// are added. The generic catch logs it and url stays empty until the options block
				// below rebuilds it.
				req.addParam("size", numberOfResults).addParam("page", page).addParam("category_id", Integer.parseInt(category));
				if (sortMode == 2)
					req.addParam("time", "all");
				req.addParam("session", LoginActivity.getSessionOrCachedSession(activity));
				url = LoginActivity.getURLFromRequest(req);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The language filter goes with every request, and the URL is built again with it.
		if (req != null && options != null) {
			try {
				req.addParam("options", options);
				url = LoginActivity.getURLFromRequest(req);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The cache key is the plain concatenation with no separators, ending in the options.
		// Example: category "12", "category.books", sortMode 0, page 2, no options gives
		// "cat12category.books02".
		String cache = "cat" + category + CAT_API_METHOD + sortMode + page + (options == null ? "" : options.toString());
		Log.d("storeCache", cache);
		// Each call builds a new reader and replaces gjr, so only the latest request can be
		// cancelled in onDestroy.
		gjr = new GeneralJSONReader(activity, url, JSONKey, cache, true);
		gjr.isEncrypted = true;
		gjr.theFENNODORRequest = req;
		final FIDIBOAPIRequest final_req = req;
		gjr.superInterfaceListener = new SuperInterfaceListener() {

			@Override
			public void onSuccessJSONObject(JSONObject object) {
				try {
					// The count is stored before the books are checked, so even an empty page
					// updates the total used by the scroll listener.
					countOfResult = object.getJSONObject("output").getInt("count");
					if (object.getJSONObject("output").getJSONArray("books").length() == 0) {
						// An empty page shows a toast and adds nothing, so the loading flag stays
						// set and the scroll listener stops requesting.
						SuperToastView.show(activity, "موردی یافت نشد", R.color.offline_message, 0, R.drawable.fail);
					} else {

						addBookArray(0, object.getJSONObject("output").getJSONArray("books"), "", final_req);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccessString(String responseObject) {
			}

			@Override
			public void onError(VolleyError error) {
				// Any Volley error reveals the list and shows the retry bar.
				showRetryAlert();
			}

			@Override
			public void onSuccessArray(JSONArray results) {
			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {
			}
		};

		gjr.forcedCacheForUrl = cache;
		// The cache map is looked up with the same key just set as forcedCacheForUrl.
		if (gjr.cacheMap.containsKey(gjr.forcedCacheForUrl)) {
			// A cached response exists for this key.

			if (page == 1) {
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (listCollection.get(0).list.size() == 0) {
							gjr.readDataFromWeb(false, false);
						} else {
							gjr.readDataFromWeb(false, true);
						}
					}
				}, 200);
			} else {
				if (listCollection.get(0).list.size() == 0) {
					gjr.readDataFromWeb(false, false);
				} else {
					gjr.readDataFromWeb(false, true);
				}
			}

		} else {
			if (listCollection.get(0).list.size() == 0) {
				gjr.readDataFromWeb(false, false);
			} else {
				gjr.readDataFromWeb(false, true);
			}
		}

	}

	/**
	 * Reveals the list, then shows the bar: retry hides the bar and reloads PAGE, while cancel
	 * only hides it.
	 */
	void showRetryAlert() {
		hideLocalLoading();
		messageActionContainer.setVisibility(View.VISIBLE);
		retryActionImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				messageActionContainer.setVisibility(View.GONE);
				retryAction();
			}
		});
		cancelActionImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				messageActionContainer.setVisibility(View.GONE);
			}
		});
	}

	public void retryAction() {
		// Reuses PAGE, so retrying page 1 clears the list again before reloading.
		readBooksFrom_Fennodor_Server_IntoList(PAGE, setLangFilter(currentLang), Home.DEFAULT_RESULT_SIZE, 15, category);
	}

	ListView mListView;

	/**
	 * Asks for the next page when few unseen rows remain, sharing the loading flag with the
	 * loader.
	 */
	AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {

		// The minimum amount of items to have below your current scroll
		// position
		// before loading more.
		private int visibleThreshold = 6;
		// The current offset index of data you have loaded
		private int currentPage = 0;
		// The total number of items in the dataset after the last load
		private int previousTotalItemCount = 0;
		// Sets the starting page index
		private int startingPageIndex = 0;

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			// If the total item count dropped below the previous one,
			// assume the list is invalidated and reset it back to its
			// initial state
			if (totalItemCount < previousTotalItemCount) {
				this.currentPage = this.startingPageIndex;
				this.previousTotalItemCount = totalItemCount;
				if (totalItemCount == 0) {
					loading = true;
				}
			}

			// The loading flag is shared with readBooksFrom_Fennodor_Server_IntoList, which sets it
			// before each request. It is cleared only here, when the item count grows, so a page
			// that adds nothing keeps further loads blocked.
			if (loading && (totalItemCount > previousTotalItemCount)) {
				loading = false;
				previousTotalItemCount = totalItemCount;
				currentPage++;
			}

			// Example: with 30 items, 10 visible and the first visible at 15, 30 - 10 = 20 is less
			// than 6 + 15 = 21, so page last_page + 1 loads if countOfResult exceeds 30. With the
			// first visible at 14, 20 < 20 fails and nothing loads.
			if (!loading && totalItemCount - visibleItemCount < (visibleThreshold + firstVisibleItem) && countOfResult > totalItemCount) {
				readBooksFrom_Fennodor_Server_IntoList(listCollection.get(0).endless_state.last_page + 1, setLangFilter(currentLang), Home.DEFAULT_RESULT_SIZE, 15, category);
				// Set again after the call so that further scroll events wait for this page.
				loading = true;
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	};

}
