/*
 * A fragment that loads a book's table of contents by id and lists its entry labels, with a flag
 * that picks right-to-left or left-to-right row layouts. onCreateView hides the list, wires the
 * "more" icon, creates the empty title list and starts the request. The success callback skips the
 * first entry, appends every other label, and then shows the list, plus the not-found label when
 * there are no labels. showTocDialog shows the same title list full-screen in a dialog with white
 * text, reusing the inflater saved in onCreateView.
 */
package com.syviLix.syviLixFragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableOfContents extends Fragment {

	GeneralJSONReader gjr;
	ArrayList<String> tocTitle;
	TocListAdapter tocListAdapter;
	ListView toc;
	String book_id;
	TextView notFindInfo;
	/**
	 * Holds the inflater from onCreateView so showTocDialog can inflate its layout, which means
	 * the dialog can only be built after onCreateView has run.
	 */
	LayoutInflater dialogLayout;
	/**
	 * Chooses the row layout for each list item in TocListAdapter.getView.
	 */
	boolean RTL = true;

	public static TableOfContents newInstance(String id, boolean RTL) {
		TableOfContents fragment = new TableOfContents();
		Bundle b = new Bundle();
		b.putString("book_id", id);
		b.putBoolean("RTL", RTL);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		dialogLayout = inflater;
		this.book_id = getArguments().getString("book_id");
		this.RTL = getArguments().getBoolean("RTL");
		View rootView = inflater.inflate(R.layout.table_of_content_fragment,
				container, false);
		toc = (ListView) rootView.findViewById(R.id.listOfToc);
		// The list stays hidden until the callback has filled tocTitle and set an adapter.
		toc.setVisibility(View.GONE);
		notFindInfo = (TextView) rootView.findViewById(R.id.notFindInfo);
		notFindInfo.setTypeface(MainActivity
				.font_app3(getActivity()));

		ImageView moreInViewPager = (ImageView) rootView
				.findViewById(R.id.moreInViewPager);
		moreInViewPager.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showTocDialog();
			}
		});
		// Created before the request starts so the callback can append into it; both the
		// fragment's list and the dialog's list wrap this same list object.
		tocTitle = new ArrayList<String>();

		getTableOfContents(book_id);
		return rootView;
	}

	public void showTocDialog() {
		final Dialog dialog = new Dialog(getActivity(),
				android.R.style.Theme_Black_NoTitleBar);
		LayoutInflater inflater = dialogLayout;
		View tocDialogLayout = inflater.inflate(
				R.layout.table_of_content_fragment, null);
		dialog.setContentView(tocDialogLayout);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		ImageView imageView = (ImageView) (tocDialogLayout
				.findViewById(R.id.moreInViewPager));
		ListView listView = (ListView) (tocDialogLayout
				.findViewById(R.id.listOfToc));
		// Looked up through the dialog, so it must come after setContentView or it would not be
		// found.
		ImageView closePage = (ImageView) dialog.findViewById(R.id.closePage);
		closePage.setVisibility(View.VISIBLE);
		closePage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Replaces the field's adapter with a white-text one over the same titles; the fragment's
		// list view keeps the adapter it was given earlier.
		tocListAdapter = new TocListAdapter(tocTitle, R.color.white);
		listView.setAdapter(tocListAdapter);
		// The dialog reuses the fragment layout, so its "more" icon is hidden to stop it opening
		// another dialog.
		imageView.setVisibility(View.GONE);
		dialog.show();
	}

	public void getTableOfContents(String book_id) {
		String url = "";
		try {
			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(
					getActivity(), "toc.get", true).addParam("session",
					LoginActivity.getSessionOrCachedSession(getActivity()));
			req.addParam("book_id", book_id);
			url = LoginActivity.getURLFromRequest(req);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		gjr = new GeneralJSONReader(getActivity(), url, "nokey", "nocache",
				false);
		gjr.isEncrypted = true;
		gjr.superInterfaceListener = new SuperInterfaceListener() {

			@Override
			public void onSuccessJSONObject(JSONObject object) {
				JSONArray jsonArray;
				try {
					// A missing output or toc key throws JSONException, which is only printed,
					// leaving the list hidden.
					jsonArray = object.getJSONObject("output").getJSONArray(
							"toc");
					// the first entry is skipped
					for (int i = 1; i < jsonArray.length(); i++) {
						// For example, a toc of 4 entries gives 3 labels at indexes 1 to 3; a toc
						// of 0 or 1 entries gives none.
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						tocTitle.add(jsonObject.getString("label"));
		
					}
					Log.d("toc",tocTitle.size()+"");
					// With no labels, the not-found label is shown, but the empty list is still
					// given an adapter and made visible below.
					if(tocTitle.size()==0)
						notFindInfo.setVisibility(View.VISIBLE);
					tocListAdapter = new TocListAdapter(tocTitle, R.color.black);
					toc.setAdapter(tocListAdapter);
					toc.setVisibility(View.VISIBLE);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onSuccessString(String responseObject) {
			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {
			}

			@Override
			public void onError(VolleyError error) {
				Log.d("TOC", "onError");
			}

			@Override
			public void onSuccessArray(JSONArray results) {
			}
		};
		gjr.readDataFromWeb(false, false);
	}

	/**
	 * Shows each title in one row with a set text color; color is a color resource id, black for
	 * the fragment list and white for the dialog.
	 */
	class TocListAdapter extends BaseAdapter {
		ArrayList<String> tocList;
		int color;

		TocListAdapter(ArrayList<String> tocList,int color) {
			super();
			this.tocList = tocList;
			this.color=color;
		}

		@Override
		public int getCount() {
			return tocList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null, so rows get their text only through getView using the position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getActivity()
					.getLayoutInflater();
			// A new row is inflated on each call and convertView is not reused; the RTL flag picks
			// between the two row layouts.
			View vi = inflater.inflate(RTL ? R.layout.item_of_list_toc_bo
					: R.layout.item_of_list_toc_bo_ltr, parent, false);
			TextView title = (TextView) vi.findViewById(R.id.titleOfToc);
			// The color resource id is resolved through the fragment's resources, so the fragment
			// must be attached when rows are drawn.
			title.setTextColor(getResources().getColor(color));
			title.setTypeface(MainActivity
					.font_app3(getActivity()));
			title.setText(tocList.get(position));
			return vi;
		}

	}

}
