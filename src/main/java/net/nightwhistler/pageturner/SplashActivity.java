/*
 * Shows a splash screen with the stored catalogue size, then moves on to FirstIntroActivity. The
 * move happens when the Runnable r fires after a delay, or, if the session was invalid, as soon as
 * readSessionID reports a fresh session. In that case the callback sets cancel_timer so r does not
 * start the intro again later. handler and r are created in onCreate before checkSessionStatus,
 * which posts to them, and onDestroy removes the pending callback.
 */
package net.nightwhistler.pageturner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.nineoldandroids.animation.AnimatorSet;
import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;
import com.fennodor.reader.R;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;

public class SplashActivity extends SherlockActivity {
	/**
	 * Set true only after the session callback has already opened the intro; r checks it before
	 * navigating.
	 */
	boolean cancel_timer = false;
	Handler handler;
	Runnable r;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abd_activity_splash);

		TextView bookCount = (TextView) findViewById(R.id.book_count);
		bookCount.setTypeface(MainActivity.font_app3(getApplicationContext()));
		// The count comes from default shared preferences under book_count_in_fennodor; with no
		// stored value the label is hidden.
		if (getBookCountInFennodor() != null) {
			bookCount.setText(String.format("%s اثر تا این لحظه ",
					getBookCountInFennodor()));
		}
		else
			bookCount.setVisibility(View.GONE);
		

		LoginActivity.getStartUp(this);
		LoginActivity.getTab(this, "store", null);

		handler = new Handler();
		r = new Runnable() {
			@Override
			public void run() {
				// Go on to the intro unless the session callback already did
				if (!cancel_timer) {
					Intent intent = new Intent(SplashActivity.this,
							FirstIntroActivity.class);
					startActivity(intent);
					finish();
				}
			}
		};

		if (!MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
			// Offline, no session check is made and the intro opens after 2500 ms.
			handler.postDelayed(r, 2500);
			cancel_timer = false;
		}
		else
			checkSessionStatus();

		TextView lblFarsi = ((TextView) findViewById(R.id.textView2));
		lblFarsi.setText(getString(R.string.lbl_click_to_continue));
		lblFarsi.setTypeface(MainActivity.font_app3(this));

	}

	private String getBookCountInFennodor() {
		return PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getString("book_count_in_fennodor", null);
	}

	public void checkSessionStatus() {
		Log.d("fennodor", "checkSessionStatus");
		if (LoginActivity.sessionIsInValid(this)) {
			// Cleared first so the callback navigates only if readSessionID itself marks the
			// session fresh.
			LoginActivity.sessionID_is_fresh = false;
			LoginActivity.readSessionID(this,
					new LoginActivity.SimpleEvent() {

						@Override
						public void DoSimpleEvent(boolean live) {
							Log.v("fennodor",
									"session loaded in intro : "
											+ LoginActivity.sessionID);
							if (LoginActivity.sessionID_is_fresh) {
								cancel_timer = true;
								Intent intent = new Intent(SplashActivity.this,
										FirstIntroActivity.class);
								startActivity(intent);
								finish();
							}
						}
					});
			// Fallback: if no fresh session arrives, r still opens the intro after 5500 ms.
			handler.postDelayed(r, 5500);
		} else {
			Log.d("fennodor",
					"session isFresh >> "
							+ LoginActivity.getSessionOrCachedSession(this));
			// A valid session is marked fresh and the normal 2500 ms delay applies.
			LoginActivity.sessionID_is_fresh = true;
			handler.postDelayed(r, 2500);
			cancel_timer = false;
		}

	}

	/**
	 * Builds, but does not start, a 1500 ms animation that moves textView1 to y = 999.
	 */
	private AnimatorSet createAnimation() {
		TextView myView = (TextView) findViewById(com.zreader.main.R.id.textView1);

		ObjectAnimator animation1 = ObjectAnimator.ofFloat(myView, "y", 999);

		animation1.setDuration(1500);

		AnimatorSet set = new AnimatorSet();
		set.play(animation1);
		return set;
	}

	@Override
	protected void onDestroy() {
		// Stops a pending r from launching the intro after this activity is destroyed.
		handler.removeCallbacks(r);
		super.onDestroy();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
