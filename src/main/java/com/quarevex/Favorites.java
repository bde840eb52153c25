/*
 * Shows the logged-in user's favorite books in a grid that loads more pages as the user scrolls.
 * onCreateView registers a receiver for "RELOAD_FAV", creates one ListAndAdapter at index 0 whose
 * list feeds the grid adapter, attaches the scroll listener and requests page 1.
 * readBooksFrom_Fennodor_Server_IntoList records the paging state, sends a "favorite.get" call for
 * one page, and passes the returned books to addBookArray. addBookArray appends them, re-sorts,
 * toggles the empty-library views and hides the spinner. The static MainActivity.we_need_a_refresh
 * flag, checked on create and resume and cleared by the receiver, forces a page-1 reload that
 * drops the cached first result.
 */
package com.quarevex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adapter.AdapterForGridInLibrary;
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
import com.software.shell.fab.ActionButton;
import com.walnutlabs.android.ProgressHUD;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Favorites extends Fragment {

	public static final String TAG = "Library";

	public static String CATEGORY_RECENT_BOOKS = "9000000";
	public static String CATEGORY_TOP_SELLERS = "10000000";
	public static String CATEGORY_RECOMMENDED = "11000000";
	public static String CATEGORY_FREE_BOOKS = "379";

	public static final int DEFAULT_HOME_RECENT_SIZE = 3;
	public static final int DEFAULT_RECENT_SIZE = 15;
	public static final ArrayList<HoldBook> cached_sample_books = new ArrayList<HoldBook>();
	public static int DEFAULT_RESULT_SIZE_GRID = 15;
	public static int DEFAULT_RECENT_SIZE_GRID = 15;
	public static int DEFAULT_RESULT_SIZE = 15;
	public static final int NUMBER_OF_RECENT_BOOKS_IN_HOME = 2;
	private static final int DEFAULT_TWO_WAY_NUM_ITEMS = 3;
	/**
	 * Total favorite count from the last reply. It stays -1 until a reply arrives, and while it is
	 * not above the shown item count the scroll listener requests nothing more.
	 */
	int countOfSearchResult = -1;
	private boolean lastPage = false;
	private int totalPage = -1;
	private int localBooks = 0;

	public boolean sync = false;
	ArrayList<HoldBook> boughtBooks = new ArrayList<HoldBook>();

	public static Favorites newInstance() {
		Favorites fragment = new Favorites();
		Bundle b = new Bundle();
		fragment.setArguments(b);
		return fragment;
	}

	/**
	 * Groups one book list with its adapters, paging state and category. A null category becomes
	 * "1". This class only ever creates index 0, with "".
	 */
	public class ListAndAdapter {
		public ListAndAdapter(String category) {
			if (category == null)
				this.category = "1";
			else
				this.category = category;
		}

		/**
		 * Handed to the grid adapter in onCreateView. It is cleared on page-1 loads, filled by
		 * addBookArray, and shown after sort(0) calls notifyDataSetChanged.
		 */
		public ArrayList<HoldBook> list;
		public AdapterLayoutCard mAdapter;
		public AdapterForGridInLibrary adapterForGridInLibrary;

		public readState endless_state = new readState();
		public String category;
	}

	public ArrayList<ListAndAdapter> listCollection;
	ProgressBar progressLoadingC;

	/**
	 * Last requested page, collection and query. The scroll listener asks for last_page + 1 with
	 * the other two values unchanged.
	 */
	class readState {
		int last_page = 1;
		int last_collection = 1;
		String last_query = "";
	}

	private Activity activity;

	/**
	 * Kept for use as the Context in requests, toasts and receiver registration.
	 */
	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (gjr != null) {
			gjr.cancelRequest();
		}

	}

	/**
	 * true registers the reload receiver and marks the fragment usable; false only clears the
	 * flag. Unregistering happens in onDestroyView, matching the registration made in
	 * onCreateView.
	 */
	public void manageReceiver(boolean register) {
		if (register) {
			activity.registerReceiver(reloadLibrary, new IntentFilter("RELOAD_FAV"));
			activityIsValid = true;
		} else {
			activityIsValid = false;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches manageReceiver(true) in onCreateView. The receiver therefore stays registered
		// through onPause and can still reload while paused.
		activity.unregisterReceiver(reloadLibrary);

	}

	private ListView list_new_books;
	private ListView list_your_desktop;
	public GridView mListView;
	public EditText edt_collection_name;
	private ProgressHUD mProgressHUD;
	private Button selectBookBtn;
	private TextView title;
	private FrameLayout frame;
	private ImageButton btn_delete_collection;

	private void hideLocalLoading() {
		progressLoadingC.setVisibility(View.GONE);
	}

	private void showLocalLoading() {
		progressLoadingC.setVisibility(View.VISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		manageReceiver(true);
		View v = inflater.inflate(R.layout.fragment_home, container, false);
		listCollection = new ArrayList<ListAndAdapter>();
		frame = (FrameLayout) v.findViewById(R.id.frame);
		libraryIsEmpty = (TextView) v.findViewById(R.id.libraryIsEmpty);
		libraryIsEmpty.setTypeface(MainActivity.font_app3(activity));
		selectBookBtn = (Button) v.findViewById(R.id.selectBookBtn);

		actionButton = (ActionButton) v.findViewById(R.id.action_button);
		actionButton.setVisibility(View.GONE);
		selectBookBtn.setTypeface(MainActivity.font_app3(activity));
		selectBookBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The store is opened only while activityIsValid is set, which onPause clears.
				if (activityIsValid)
					((MainActivity) activity).showStore();
			}
		});
		progressLoadingC = (ProgressBar) v.findViewById(R.id.progressLoadingC);

		progressLoadingC.getIndeterminateDrawable().setColorFilter(0xff02b5d1,
				android.graphics.PorterDuff.Mode.MULTIPLY);
		showLocalLoading();

		// Every other method here addresses collection 0, so this entry must exist before any load
		// or sort.
		listCollection.add(new ListAndAdapter(""));
		int i = 0;
		listCollection.get(i).list = new ArrayList<HoldBook>();
		listCollection.get(i).adapterForGridInLibrary = new AdapterForGridInLibrary(
				activity, listCollection.get(i).list);

		AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			// Scroll-paging state lives in the listener. loading starts true, so the first batch
			// of items switches it off instead of starting another load.
			private int previousTotalItemCount = 0;
			private int ScrollCurrentPage = 0;
			private int startingPageIndex = 0;
			private boolean loading = true;
			private int visibleThreshold = 3;

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {

				// This condition will only ever execute if you
				// have configured/allowed your list to refresh
				// it's items such as when a network refresh occurs.
				if (totalItemCount < previousTotalItemCount) {
					// After the list shrinks, for example a page-1 reload that clears it, the
					// counters restart. An empty list also re-arms loading.
					ScrollCurrentPage = startingPageIndex;
					previousTotalItemCount = totalItemCount;
					if (totalItemCount == 0) {
						loading = true;
					}
				}

				// If it's still loading, we check to see if the new items
				// list count
				// is greater than the old itemlist count. On the first pass
				// after a data refresh, this will never be the case.
				if (loading && totalItemCount > previousTotalItemCount) {
					// Example: previous is 0 and page 1 brings 15 items. Because 15 > 0, loading
					// turns false and previous becomes 15.
					loading = false;
					previousTotalItemCount = totalItemCount;
					ScrollCurrentPage++;
				}
				Log.d("CountR", countOfSearchResult + "/" + totalItemCount);
				// Example: the count is 40, there are 15 items, 6 visible, and the first visible
				// is 7. Since 9 < 10 and 40 > 15, page 2 is requested, and loading blocks further
				// requests until the item total grows.
				if (!loading
						&& ((totalItemCount - visibleItemCount) < (firstVisibleItem
						+ visibleThreshold))
						&& (countOfSearchResult > totalItemCount)) {
					readBooksFrom_Fennodor_Server_IntoList(
							listCollection.get(0).endless_state.last_page + 1,
							listCollection.get(0).endless_state.last_collection,
							listCollection.get(0).endless_state.last_query,
							DEFAULT_RESULT_SIZE_GRID, DEFAULT_RECENT_SIZE_GRID, sync);

					// load more
					loading = true;
				}
			}
		};
		mListView = (GridView) inflater.inflate(
				R.layout.layout_library_grid, null);
		mListView.setAdapter(listCollection.get(0).adapterForGridInLibrary);
		mListView.setOnScrollListener(mListScrollListener);
		frame.addView(mListView);
		// Consumes the global refresh flag. The first load then runs with sync set, which drops
		// the cached first-page entry.
		if (MainActivity.we_need_a_refresh) {
			sync = true;
			MainActivity.we_need_a_refresh = false;
		}
		readBooksFrom_Fennodor_Server_IntoList(1, 0, "", DEFAULT_RESULT_SIZE_GRID,
				DEFAULT_RECENT_SIZE_GRID, sync);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		activityIsValid = true;
		// Re-sorts the grid and notifies its adapter each time the fragment returns.
		refreshViews();
		Log.d("onResume", "onResume");
		// Covers a refresh flag set while this fragment already existed. The creation path has
		// already cleared it.
		if (MainActivity.we_need_a_refresh) {
			readBooksFrom_Fennodor_Server_IntoList(1, 0, "", DEFAULT_RESULT_SIZE_GRID,
					DEFAULT_RECENT_SIZE_GRID, true);
			MainActivity.we_need_a_refresh = false;
		}
	}

	private void refreshViews() {
		sort(0);
	}

	@Override
	public void onPause() {
		super.onPause();
		manageReceiver(false);
		Log.d("onResume", "onPause");

	}

	ActionButton actionButton;

	public String category = "";

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	private boolean within_library = false;

	public void readBooksFrom_Fennodor_Server_IntoList(final int page,
													 final int collection, String query, int numberOfResults,
													 int numRecentItems, boolean sync) {

		// A page-1 load starts the list over. With sync it also removes the "books_" entry for
		// MyFavorites from the shared cache map, when that map exists.
		if (page == 1) {
			listCollection.get(collection).list.clear();
			if (sync && GeneralJSONReader.cacheMap != null)
				GeneralJSONReader.cacheMap.remove("books_" + Home.ListType.MyFavorites);
		}

		listCollection.get(collection).endless_state.last_page = page;
		listCollection.get(collection).endless_state.last_collection = collection;
		listCollection.get(collection).endless_state.last_query = query;

		String JSONKey = "books";
		String cache = "books_" + Home.ListType.MyFavorites;

		try {

			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(activity, "favorite.get", true);

			// The page size comes from DEFAULT_RESULT_SIZE, which is 15.
			req.addParam("page", page).addParam("size", DEFAULT_RESULT_SIZE)
					.addParam("session", LoginActivity.getSessionOrCachedSession(activity));

			String url = LoginActivity.getURLFromRequest(req);

			// A new reader is made for each call. It reads the "books" key and caches under
			// "books_" plus the MyFavorites type.
			final GeneralJSONReader gjr = new GeneralJSONReader(activity, url, JSONKey, cache, true);
			gjr.isEncrypted = true;

			final FIDIBOAPIRequest final_req = req;

			gjr.superInterfaceListener = new SuperInterfaceListener() {

				@Override
				public void onSuccessString(String responseObject) {
				}

				@Override
				public void onSuccessObject(Object jsonResultKey) {
				}

				@Override
				public void onSuccessJSONObject(JSONObject object) {

					try {
						// The reply's total count drives both the empty-state views and the scroll
						// listener. totalPage uses integer division, so 40 / 15 gives 2.
						countOfSearchResult = object.getJSONObject("output")
								.getInt("count");

						totalPage = countOfSearchResult / DEFAULT_RESULT_SIZE;
						// Books always go into collection 0. addBookArray also hides the spinner.
						addBookArray(0, object.getJSONObject("output").getJSONArray("books"), final_req);
						//Incase there is no book from this customer
						if(countOfSearchResult<1) {
							libraryIsEmpty.setVisibility(View.VISIBLE);
							libraryIsEmpty.setText("هنوز کتابی انتخاب نکرده اید!");
							selectBookBtn.setVisibility(View.VISIBLE);
						}
						else
						{
							libraryIsEmpty.setVisibility(View.GONE);
							selectBookBtn.setVisibility(View.GONE);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onSuccessArray(JSONArray results) {
				}


				@Override
				public void onError(VolleyError error) {
					// The spinner is hidden on every error. The toast shows only when the network
					// is reported as available.
					hideLocalLoading();
					if (MainActivity.isNetworkAvailable(activity, false)) {
						SuperToastView.show(
								activity,
								"اشکال در شبکه اینترنت. دوباره امتحان کنید",
								R.color.offline_message, 1,
								R.drawable.fail);
					}
				}

			};
			//Take cache and make a Internet request
			if(LoginActivity.isUserLogged(activity)) {
				// The cache key carries the page, for example the cache name followed by 2. When
				// an entry already exists, the read waits 400 ms on a Handler; otherwise it starts
				// at once.
				gjr.forcedCacheForUrl=cache +page;
				if(GeneralJSONReader.cacheMap.containsKey(gjr.forcedCacheForUrl))
				{
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// The list size is checked when the delayed task runs, not when it was
							// posted. An empty list gets false as the second argument, and a
							// non-empty one gets true.
							if (listCollection.get(collection).list.size()==0)
							{
								gjr.readDataFromWeb(false,false);
							}
							else {
								gjr.readDataFromWeb(false,true);
							}
						}
					}, 400);
				}
				else {
					if (listCollection.get(collection).list.size()==0)
					{
						gjr.readDataFromWeb(false,false);
					}
					else {
						gjr.readDataFromWeb(false,true);
					}
				}
			}
			else
			{
				// A user who is not logged in gets no request: the empty-library message and store
				// button are shown and the spinner is hidden.
				libraryIsEmpty.setVisibility(View.VISIBLE);
				libraryIsEmpty.setText("هنوز کتابی انتخاب نکرده اید!");
				selectBookBtn.setVisibility(View.VISIBLE);
				if(!frame.isShown()) {
					frame.setVisibility(View.VISIBLE);
				}
				hideLocalLoading();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}

	}

	/**
	 * Turns each JSON object into a HoldBook with the grid layout and its local cover image, then
	 * appends it. An element that throws JSONException is skipped and the loop goes on. Afterwards
	 * the list is re-sorted, the empty views follow its size, the frame is shown and the spinner
	 * is hidden.
	 */
	public void addBookArray(int collection, JSONArray results, String tag,
							 FIDIBOAPIRequest req) {
		for (int i = 0; i < results.length(); i++) {
			try {
				JSONObject e = (JSONObject) results.getJSONObject(i);
				HoldBook h;
				h = new HoldBook(activity, e);
				h.tag = tag;
				h.setLayout(R.layout.adapter_layout_lib_grid);
				h.localImageFile = h.getLocalJPGCoverImage();
				listCollection.get(collection).list.add(h);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		sort(0);
		if (listCollection.get(collection).list.size() == 0) {
			libraryIsEmpty.setVisibility(View.VISIBLE);
			selectBookBtn.setVisibility(View.VISIBLE);
		} else {
			libraryIsEmpty.setVisibility(View.GONE);
			selectBookBtn.setVisibility(View.GONE);
		}
		if(!frame.isShown()) {
			frame.setVisibility(View.VISIBLE);
		}
		hideLocalLoading();

	}

	/**
	 * Same as the four-argument form with an empty tag.
	 */
	public void addBookArray(int collection, JSONArray results,
			FIDIBOAPIRequest req) {
		addBookArray(collection, results, "", req);
	}

	TextView libraryIsEmpty;
	public GeneralJSONReader gjr;
	private GeneralJSONReader gjr_ads;
	private boolean activityIsValid;
	/**
	 * On a "RELOAD_FAV" broadcast with network available, reloads page 1 with sync set and clears
	 * the global refresh flag.
	 */
	BroadcastReceiver reloadLibrary = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("reloadLibrary", "reloadLibrary");
			if (MainActivity.isNetworkAvailable(activity, false)) {
				readBooksFrom_Fennodor_Server_IntoList(1, 0, "", DEFAULT_RESULT_SIZE_GRID,
						DEFAULT_RECENT_SIZE_GRID, true);
				MainActivity.we_need_a_refresh=false;
			}
		}
	};

	/**
	 * Case 0 sorts the grid adapter by last read and notifies it. Cases 1 and 2 call the card
	 * adapter's title and author sorts. Any other value does nothing.
	 */
	public void sort(int which) {
		switch (which) {
			case 0:
				listCollection.get(0).adapterForGridInLibrary.sortByLastRead();
				listCollection.get(0).adapterForGridInLibrary
						.notifyDataSetChanged();
				break;
			case 1:

				listCollection.get(0).mAdapter.sortByTitle();
				break;
			case 2:
				listCollection.get(0).mAdapter.sortByAuthor();
				break;
		}
	}

}
