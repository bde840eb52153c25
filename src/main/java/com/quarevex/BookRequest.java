/*
 * Shows a book-request form with title, author and publisher fields, and sends it to the server as
 * an encrypted "book.request" call carrying the user's session. A tap on the send button checks
 * that a title was typed, then sendRequestForBookFromServer builds the request and hands it to a
 * GeneralJSONReader whose listener reacts to the reply. A true result shows a success toast, hides
 * the keyboard and finishes the host activity. activityIsValid, set in onResume and cleared in
 * onPause, keeps error toasts from showing while the fragment is paused. The pending reader is
 * cancelled on pause and on destroy.
 */
package com.quarevex;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adapter.SuperToastView;
import com.android.volley.VolleyError;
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

public class BookRequest extends Fragment {

	/**
	 * Stores the flag in the arguments Bundle, where onCreateView reads it back. A fragment built
	 * with the bare constructor has no arguments, so getArguments() returns null there.
	 */
	public static BookRequest newInstance(boolean fromSideBar) {
		BookRequest fragment = new BookRequest();
		Bundle b = new Bundle();
		b.putBoolean("fromSideBar", fromSideBar);
		fragment.setArguments(b);
		return fragment;
	}

	boolean fromSideBar = true;

	public BookRequest() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_book_request, container,
				false);
		// Replaces the field's default of true with the value passed to newInstance.
		fromSideBar = this.getArguments().getBoolean("fromSideBar");
		layoutOfBookRequest = (LinearLayout) v
				.findViewById(R.id.layoutOfBookRequest);
		sendRequestForBook = (TextView) v
				.findViewById(R.id.sendRequestForBook);
		bookTitle = (EditText) v.findViewById(R.id.bookTitle);
		bookAuthor = (EditText) v.findViewById(R.id.bookAuthor);
		bookPublisher = (EditText) v.findViewById(R.id.bookPublisher);
		notFoundBookTitle = (TextView) v
				.findViewById(R.id.notFoundBookTitle);
		notFoundDetail = (TextView) v
				.findViewById(R.id.notFoundDetail);

		sendRequestForBook.setTypeface(MainActivity.font_app3(getActivity()));
		notFoundBookTitle.setTypeface(MainActivity.font_app3(getActivity()));
		notFoundDetail.setTypeface(MainActivity.font_app3(getActivity()));
		bookTitle.setTypeface(MainActivity.font_app3(getActivity()));
		bookAuthor.setTypeface(MainActivity.font_app3(getActivity()));
		bookPublisher.setTypeface(MainActivity.font_app3(getActivity()));

		sendRequestForBook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the title is required; author and publisher may be empty and are still
				// sent.
				if (bookTitle.getText().length() != 0) {
					sendRequestForBookFromServer();
				} else {
					SuperToastView.show(
							getActivity(),
							"لطفا نام کتاب را وارد کنید",
							R.color.sync_fail_message, 0,
							R.drawable.sync_fail);
				}
			}
		});
		// When the form is opened from the side bar, the not-found title is hidden and only the
		// detail text stays.
		if (fromSideBar) {
			notFoundBookTitle.setVisibility(View.GONE);
		}
		return v;
	}

	EditText bookTitle;
	EditText bookAuthor;
	EditText bookPublisher;
	GeneralJSONReader gjr;
	TextView sendRequestForBook;
	TextView notFoundBookTitle;
	TextView notFoundDetail;
	LinearLayout layoutOfBookRequest;

	@Override
	public void onResume() {
		super.onResume();

		activityIsValid = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared before cancelling, so an error callback that arrives during the cancel shows no
		// toast.
		activityIsValid = false;
		if (gjr != null) {
			gjr.cancelRequest();
		}

	}

	private void sendRequestForBookFromServer() {

		// When offline, no request is built; only the offline toast is shown.
		if (!MainActivity.isNetworkAvailable(getActivity(), false)) {
			// Run below code on network is offline
			SuperToastView.show(getActivity(), getActivity().getResources()
					.getString(R.string.no_internet),
					R.color.offline_message, 0, R.drawable.offline);

		} else {
			// there is internet connection
			String url = "";
			// Any failure here is only printed. url then keeps its empty value and the reader
			// below is still created.
			try {
				req = LoginActivity.getBasicFIDIBOAPIRequest(getActivity(), "book.request", true);
				// getText() returns the Editable itself, which is passed straight to addParam.
				req.addParam("book_name",bookTitle.getText());
				req.addParam("author_name",bookAuthor.getText());
				req.addParam("publisher_name",bookPublisher.getText());
				req.addParam("session", LoginActivity.getSessionOrCachedSession(getActivity()));
				url = LoginActivity.getURLFromRequest(req);
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			gjr = new GeneralJSONReader(getActivity(), url,
					"nokey", "nocache", true);
			gjr.isEncrypted = true;
			// The reader gets both the built URL and the request object that produced it.
			gjr.theFENNODORRequest = req;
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
						// Reads output.result from the reply. A false value shows nothing, and a
						// missing key ends in the printed JSONException.
						boolean raiting = object.getJSONObject("output").getBoolean("result");
						if(raiting)
						{
							SuperToastView.show(
									getActivity(),
									"درخواست کتاب با موفقیت ارسال شد",
									R.color.sync_complete_message, 0,
									R.drawable.success);
							// The keyboard is hidden using the title field's window token before
							// the activity goes away.
							InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
								      Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(bookTitle.getWindowToken(), 0);
							// Closes the whole host activity, not just this fragment.
							getActivity().finish();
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
					// The error toast appears only between onResume and onPause.
					if (activityIsValid)
						SuperToastView.show(
								getActivity(),
								getResources().getString(
										R.string.search_error),
								R.color.sync_fail_message, 1,
								R.drawable.fail);
				}
			};
			// Starts the request; the outcome arrives only through the listener set above.
			gjr.readDataFromWeb(false, false);
		}
	}

	private FIDIBOAPIRequest req;
	/**
	 * False until the first onResume, so errors before that show no toast.
	 */
	private boolean activityIsValid;

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (gjr != null) {
			gjr.cancelRequest();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}
}
