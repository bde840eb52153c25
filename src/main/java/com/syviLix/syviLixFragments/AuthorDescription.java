/*
 * A fragment that loads one author's description by the id given to newInstance and shows it in a
 * scrolling text view. onCreateView reads the id from the arguments, starts the request, then
 * binds the views and the "more" click handler. The response listener fills the text view, or
 * shows the not-found label and hides the "more" icon when the description is empty. The
 * description is kept in authorDes so the click handler can pass it to the dialog.
 */
package com.syviLix.syviLixFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.syviLix.DialogMoreInViewPager;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorDescription extends Fragment {

	GeneralJSONReader gjr;
	/**
	 * authorDes is written only by the success callback and read by the "more" click handler, so
	 * it stays null until a response has been parsed.
	 */
	String authorDes, authorId;
	TextView contentOfFragmentOV, notFindInfo;
	ImageView moreInViewPager;

	public static AuthorDescription newInstance(String id) {
		AuthorDescription fragment = new AuthorDescription();
		Bundle b = new Bundle();
		b.putString("id", id);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The id is read from the arguments bundle, which is filled by newInstance under the key
		// "id".
		this.authorId = getArguments().getString("id");
		View rootView = inflater.inflate(R.layout.content_of_view_pager,
				container, false);
		getAuthorDes(authorId);
		contentOfFragmentOV = (TextView) rootView
				.findViewById(R.id.contentOfFragmentOV);
		notFindInfo = (TextView) rootView.findViewById(R.id.notFindInfo);
		moreInViewPager = (ImageView) rootView
				.findViewById(R.id.moreInViewPager);
		moreInViewPager.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				DialogMoreInViewPager.show(getActivity(),
						authorDes);
			}
		});

		contentOfFragmentOV.setTypeface(MainActivity
				.font_app3(getActivity()));
		notFindInfo.setTypeface(MainActivity
				.font_app3(getActivity()));

		return rootView;
	}

	/**
	 * The request URL asks for author.books with the session and author id, and only
	 * output.author.comment is read from the reply.
	 */
	private void getAuthorDes(String author_id) {
		String url = "";
		Log.d("author", author_id);
		try {
			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(
					getActivity(), "author.books", true).addParam("session",
					LoginActivity.getSessionOrCachedSession(getActivity()));
			// Asks for a single item on the first page; the books themselves are never read, only
			// the author object in the output.
			req.addParam("size", 1).addParam("page", 1);
			req.addParam("author_id", author_id);
			// If building the request throws, the stack trace is printed and the reader below is
			// still created with url as it was left.
			url = LoginActivity.getURLFromRequest(req);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		gjr = new GeneralJSONReader(getActivity(), url, "nokey", "nocache",
				true);
		gjr.isEncrypted = true;
		// The listener is set before readDataFromWeb runs, so any response or error reaches it.
		gjr.superInterfaceListener = new SuperInterfaceListener() {
			@Override
			public void onSuccessJSONObject(JSONObject object) {
				Log.d("author", "onSuccessJSONObject");
				try {
					// A missing output, author or comment key throws JSONException, which is only
					// printed, so the view stays unchanged.
					authorDes = object.getJSONObject("output")
							.getJSONObject("author").getString("comment");
					// An empty comment shows the not-found label and hides the "more" icon,
					// leaving the text view untouched; any other text is set directly.
					if (authorDes.equals("")) {
						notFindInfo.setVisibility(View.VISIBLE);
						moreInViewPager.setVisibility(View.GONE);
					} else
						contentOfFragmentOV.setText(authorDes);

					Log.d("author", authorDes);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccessArray(JSONArray results) {
			}

			@Override
			public void onSuccessObject(Object jsonResultKey) {
			}

			@Override
			public void onSuccessString(String responseObject) {
			}

			@Override
			public void onError(VolleyError error) {
				Log.d("author", "onError");
			}
		};
		gjr.readDataFromWeb(false, false);
	}

}
