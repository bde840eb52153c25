/*
 * Shows a grid of books that it fetches from a server one page at a time. onCreate reads the
 * method, which, id and title extras, builds one list/adapter pair, adds a ListView to the frame
 * and requests page 1. readBooksFrom_Fennodor_Server_IntoList builds the request and hands it to a
 * GeneralJSONReader, whose callback appends the parsed books through addBookArray. The scroll
 * listener asks for the next page near the end of the list, and shares the loading flag with the
 * fetch method. Broadcast receivers registered in onResume and removed in onPause show or hide the
 * progress bars and refetch page PAGE when a connectivity broadcast arrives.
 */
package com.syviLix;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.AdapterLayoutCard;
import com.adapter.SuperToastView;
import com.android.volley.VolleyError;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.quarevex.Home;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.HoldBook;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreBooks extends Activity
{
	public static boolean categoryMode = false;
	private Activity activity;
	/**
	 * Page number most recently requested; the connectivity receiver requests this page again.
	 */
	public int		  PAGE					 = 0;
	/**
	 * Shared with the scroll listener: while true, no further page is requested. Only the scroll
	 * listener (when the item count grows) and onError set it back to false.
	 */
	private boolean	  loading				 = true;
	private ArrayList<HoldBook> list					 = new ArrayList<HoldBook>();
	/**
	 * Total result count reported by the server in output.count; the scroll listener stops paging
	 * once the list holds this many items.
	 */
	int				  countOfResult			 = 0;
	int				  countOfSearchResult	 = 0;

	private AdapterLayoutCard mAdapter;

	private TextView mPageNameLabel;
	
	private FrameLayout frame;
	ListView		mListView;
	private GeneralJSONReader	gjr;
	public boolean		under_recnet_books	= false;
	public String		category			= "";

	/**
	 * Pairs a book list with the adapter that displays it; a null category becomes "1".
	 */
	public class ListAndAdapter
	{
		public ArrayList<HoldBook>	list;
		public AdapterLayoutCard			mAdapter;
		/**
		 * last_page is the page most recently requested for this list; the scroll listener asks
		 * for last_page+1 and onError steps it back.
		 */
		public readState			endless_state	= new readState();
		public String				category;

		public ListAndAdapter(String category)
		{
			if (category == null)
				this.category = "1";
			else
				this.category = category;
		}
	}

	class readState
	{
		int		last_page		= 1;
		int		last_collection	= 1;
		String	last_query		= "";
	}

	/**
	 * onCreate sets this to 1, so only index 0 of listCollection exists, which is the index used
	 * everywhere else.
	 */
	int						max_shelves_in_store	= 5;

	public boolean reInternet	=	false;
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{

			// When a connectivity broadcast arrives and the network is up, request page PAGE again
			// with the stored extras; if PAGE is 1, that call clears the list first.
			if(MainActivity.isNetworkAvailable(getApplicationContext(),false))
			{
				reInternet	=	true;
				readBooksFrom_Fennodor_Server_IntoList(PAGE, method, which, bookId,Home.DEFAULT_RESULT_SIZE);
			}
			else
			{
				reInternet	=	false;
			}

		}
	};
	
	private String 	method;
	private String 	which;
	private String 	bookId;
	private String 	title;

	@SuppressLint("InflateParams")
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		ActionBar actionBar	=	getActionBar();
		if(actionBar	!=	null)
		actionBar.hide();
		
		

		setContentView(R.layout.activity_more_books_in_bo);
		manageReceiver(true);


		

		
		listCollection = new ArrayList<ListAndAdapter>();

		max_shelves_in_store	=	1;
		for (int j = 0; j < max_shelves_in_store; j++)
		{
			listCollection.add(new ListAndAdapter(""));
			// The list is assigned before the adapter is built because the adapter receives this
			// same list object; addBookArray adds to listCollection.get(j).list and then calls
			// notifyDataSetChanged, which relies on both referring to one list.
			listCollection.get(j).list = new ArrayList<HoldBook>();
			int mode	=	R.layout.adapter_layout_card_grid;
				listCollection.get(j).mAdapter = new AdapterLayoutCard(this,
						Home.ListType.Store, mode, listCollection.get(j).list,
						true, false);
			
		}
		
		// method selects the API call, which is the parameter name sent with id as its value, and
		// title fills the header label.
		method	=	getIntent().getStringExtra("method");
		which	=	getIntent().getStringExtra("which");
		bookId	=	getIntent().getStringExtra("id");
		title	=	getIntent().getStringExtra("title");
		
		Log.d("adding",method+which+bookId);
		
		mPageNameLabel	=	(TextView)findViewById(R.id.lbl_page_name);
		mPageNameLabel.setText(title);
		mPageNameLabel.setTypeface(MainActivity.font_app3(getApplicationContext()));
		
		
		frame = (FrameLayout) findViewById(R.id.frame_container);
		final ImageView btn_close = (ImageView) findViewById(R.id.backIconBO);
		btn_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				MoreBooks.this.finish();
			}
		});

		
		
		progressLoading = (ProgressBar) findViewById(R.id.progressLoading);
		progressLoadingC = (ProgressBar) findViewById(R.id.progressLoadingC);

		// Both progress bars get the same colour tint with MULTIPLY, so they match whichever one
		// is shown.
		progressLoadingC.getIndeterminateDrawable().setColorFilter(0xff02b5d1, PorterDuff.Mode.MULTIPLY);
		progressLoading.getIndeterminateDrawable().setColorFilter(0xff02b5d1, PorterDuff.Mode.MULTIPLY);

		

			{
				LayoutInflater lI	=	getLayoutInflater();
				// Inflated without a parent; addView into the frame then attaches it.
				mListView	=	(ListView)lI.inflate(R.layout.layout_multicolumn_grid,null);
				
				mListView.setAdapter(listCollection.get(0).mAdapter);
				mListView.setOnScrollListener(mListScrollListener);
				frame.addView(mListView);
				
			}
			

		
		
		

		// The list was created empty a few lines above, so page 1 is always requested here.
		if (listCollection.get(0).list.size() == 0)
		{

				readBooksFrom_Fennodor_Server_IntoList(1, method, which, bookId,Home.DEFAULT_RESULT_SIZE);

		
			
			Log.d("listsize",""+listCollection.get(0).list.size());
		}


	}

	public ArrayList<ListAndAdapter> listCollection;
	/**
	 * Turns each JSON object into a HoldBook tagged with category, gives it the adapter's layout
	 * and its local cover path, and appends it. A malformed entry is only logged, so the others
	 * are still added: 10 results with 2 bad ones add 8. The adapter is notified once, and only if
	 * the size changed.
	 */
	public void addBookArray(int collection, JSONArray results, String category, FIDIBOAPIRequest req)
	{
		int	count0	=	listCollection.get(collection).list.size();
		Log.d("results",""+results.length());
		for (int i = 0; i < results.length(); i++)
		{
			JSONObject e;
			try
			{
				e = results.getJSONObject(i);
				HoldBook h = new HoldBook(this, e);
				h.tag	=	category;

				h.setLayout(listCollection.get(collection).mAdapter.original_layout_res);
				h.localImageFile = h.getLocalJPGCoverImage();
				
				listCollection.get(collection).list.add(h);
			}
			catch (JSONException e1)
			{
				e1.printStackTrace();
			}
		}
		if(listCollection.get(collection).list.size()!=count0)
			listCollection.get(collection).mAdapter.notifyDataSetChanged();
		
	}
	
	/**
	 * true registers the four receivers and false unregisters the same four, so each call with
	 * false must follow a registration.
	 */
	public void manageReceiver(boolean in)
	{
		if(in)
		{
			registerReceiver(broadcastReceiver, new IntentFilter("INTERNET_FENNODOR"));
			registerReceiver(showLoading, new IntentFilter("SHOW_LOADING_HOR"));
			registerReceiver(showLoadingCir, new IntentFilter("SHOW_LOADING_CIR"));
			registerReceiver(hideLoading,new IntentFilter("HIDE_LOADING"));
		}
		else
		{
			
			unregisterReceiver(showLoading);
			unregisterReceiver(showLoadingCir);
			unregisterReceiver(hideLoading);
			unregisterReceiver(broadcastReceiver);
		}
	}

	/**
	 * "hor" shows the horizontal bar and any other value shows the circular one; type must not be
	 * null.
	 */
	public void showLoading(String type)
	{
		if(type.equals("hor"))
		{
			if(progressLoading != null)
				progressLoading.setVisibility(View.VISIBLE);
		}
		else
		{
			if(progressLoadingC != null )
				progressLoadingC.setVisibility(View.VISIBLE);
		}
	}
	
	public void hideLoading()
	{
			if(progressLoading != null)
				progressLoading.setVisibility(View.GONE);
			
			if(progressLoadingC != null)
				progressLoadingC.setVisibility(View.GONE);
	
	}
	
	/**
	 * The two show receivers act only while the network is available; the hide receiver always
	 * acts.
	 */
	BroadcastReceiver showLoadingCir	=	new BroadcastReceiver()
			{

				@Override
				public void onReceive(Context context, Intent intent)
				{
					if(MainActivity.isNetworkAvailable(getApplicationContext(),false))
						showLoading("cir");
					
				}
				
			};
	
	BroadcastReceiver showLoading		=	new BroadcastReceiver()
			{

				@Override
				public void onReceive(Context context, Intent intent)
				{
					if(MainActivity.isNetworkAvailable(getApplicationContext(),false))
						showLoading("hor");
					
				}
				
			};
	
	BroadcastReceiver hideLoading		=	new BroadcastReceiver()
			{

				@Override
				public void onReceive(Context context, Intent intent)
				{
						hideLoading();
					
				}
				
			};
	
	ProgressBar progressLoading;
	ProgressBar progressLoadingC;
	RelativeLayout retryVitrinLayout;
	Button retryVitrin;
	Button sort;
	Button	 collection;
	Button	grid;
	
	

	
	@Override
	public void onResume()
	{
		super.onResume();
		manageReceiver(true);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		manageReceiver(false);
	}
	/**
	 * Requests one page for list 0. Page 1 clears the list first, so a reload starts from an empty
	 * grid. It records page in PAGE and in endless_state, and sets loading so the scroll listener
	 * waits for the result.
	 */
	public void readBooksFrom_Fennodor_Server_IntoList(final int page,String method,String which,String id, int results)
	{

		PAGE = page;
		FIDIBOAPIRequest req = null;
		loading = true;
		
		if(page==1)
		{
			listCollection.get(0).list.clear();
			listCollection.get(0).mAdapter.notifyDataSetChanged();
		}
		listCollection.get(0).endless_state.last_page = page;

		String url = "";

				// An exception while building the request is only printed, and execution goes on
				// with whatever url and req hold at that point.
				try
				{
					req = LoginActivity.getBasicFIDIBOAPIRequest(getApplicationContext(),method, true);
					req.addParam("size", results).addParam("page", page).addParam(which,id);
					req.addParam("session",LoginActivity.getSessionOrCachedSession(getApplicationContext()));
					
					url = LoginActivity.getURLFromRequest(req);
				}
				catch (UnsupportedEncodingException e1)
				{
					e1.printStackTrace();
				}
				catch (JSONException e1)
				{
					e1.printStackTrace();
				}
				catch (Exception e1)
				{
					e1.printStackTrace();
				}
				
				
				// The reader is given the request object and the encrypted flag before
				// readDataFromWeb is called, since it runs the request with those settings.
				gjr	=	new GeneralJSONReader(getApplicationContext(),url,"nokey","nocache",true);
				gjr.isEncrypted			=	true;
				gjr.theFENNODORRequest	=	req;
				final FIDIBOAPIRequest final_req	=	req;

				gjr.superInterfaceListener = new SuperInterfaceListener()
				{

					@Override
					public void onSuccessString(String responseObject)
					{

					}

					@Override
					public void onSuccessObject(Object jsonResultKey)
					{

					}

					@Override
					public void onSuccessJSONObject(JSONObject object)
					{

						Log.d("adding", "onSuccessJSONObject");

						Log.d("adding",countOfResult+" fff");
						
						try
						{
							// count is stored before the books are checked, so it is set even when
							// this page is empty. An empty array shows a failure toast and adds
							// nothing. loading is not cleared here; the scroll listener clears it
							// once the adapter's item count grows.
							countOfResult =	object.getJSONObject("output").getInt("count");
							if(object.getJSONObject("output").getJSONArray("books").length()==0)
								SuperToastView.show(getApplicationContext(), "موردی یافت نشد", R.color.offline_message, 1, R.drawable.fail);
							else
							{
								addBookArray(0, object.getJSONObject("output").getJSONArray("books"), "",final_req);
								
								Log.d("adding",""+countOfResult);
							}
						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccessArray(JSONArray results)
					{

					}

					@Override
					public void onError(VolleyError error)
					{
						// Rolling last_page back lets the next scroll request the same page again:
						// if page 3 fails, last_page becomes 2 and the next request is 3. The
						// error toast appears only when nothing has been shown yet.
						sendBroadcast(new Intent("HIDE_LOADING"));
						listCollection.get(0).endless_state.last_page = page - 1;
						loading = false;
						if(	listCollection.get(0).list.size()==0)
							{
							SuperToastView.show(getApplicationContext(), "اشکال در شبکه اینترنت. دوباره امتحان کنید",R.color.offline_message,	1, R.drawable.fail);
							}
						
						Log.d("adding","error");
					}
				};
				// The second flag passed to the reader depends only on whether the list already
				// holds books.
				if(listCollection.get(0).list.size()	==	0)
				gjr.readDataFromWeb(false,false);
				else
				gjr.readDataFromWeb(false,true);
	}
	/**
	 * Endless-scroll listener. It shares the loading flag with
	 * readBooksFrom_Fennodor_Server_IntoList so only one page request is in flight at a time.
	 */
	AbsListView.OnScrollListener mListScrollListener = (new AbsListView.OnScrollListener()
	{
		    // The minimum number of items remaining before we should loading
		    // more.
		    private int visibleThreshold = 5;
		    // The current page we are on
		    private int currentPage = 0;
		    // The total number of items in the dataset after the last load
		    private int previousTotalItemCount = 0;
		    // Sets the starting page index
		    private int startingPageIndex = 0;

		    @Override
		    public void onScrollStateChanged(AbsListView arg0, int arg1){}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
		{
			                // If the total item count is smaller than before, assume
			                // the list is invalidated and should be reset back to initial state
			                if (totalItemCount < previousTotalItemCount)
			                {
			                    this.currentPage = this.startingPageIndex;
			                    this.previousTotalItemCount = totalItemCount;
			                    if (totalItemCount == 0)
			                    {
			                        loading = true;
			                    }
			                }
			                // If it's still loading, we check to see if the dataset count has
			                // changed, if so we conclude it has finished loading and update the current page
			                // number and total item count.
			                if (loading && (totalItemCount > previousTotalItemCount))
			                {
			                    loading = false;
			                    previousTotalItemCount = totalItemCount;
			                    currentPage++;
			                }
			 
			                // If it isn't currently loading, we check to see if we have breached
			                // the visibleThreshold and request the next page while more results exist.
			                if (!loading && (totalItemCount - visibleItemCount) < (firstVisibleItem + visibleThreshold))
			                {


						// Paging stops once the list reaches the server's count: with a count of
						// 45 and 20 items, page last_page+1 is requested, but with 45 items it is
						// not.
						if(countOfResult>totalItemCount)
						{
							readBooksFrom_Fennodor_Server_IntoList(listCollection.get(0).endless_state.last_page+1,method,which,bookId, Home.DEFAULT_RESULT_SIZE);
							loading = true;
						}
				}
			}
		});
	
}
