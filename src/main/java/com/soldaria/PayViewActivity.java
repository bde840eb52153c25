/*
 * Loads the page given by the "link" extra in a WebView with JavaScript on and the cache cleared,
 * showing a loading bar and the current URL while it loads. Page script can call paymentResult
 * through the "App" bridge, and a status of "1" closes the activity.
 */
package com.soldaria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PayViewActivity extends Activity {

	private static String type;

	WebView wv;
	ProgressBar loading;
	String link;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_buy);

		loading = (ProgressBar) findViewById(R.id.loading);

		Intent intent = getIntent();
		wv = (WebView) findViewById(R.id.webView1);
		wv.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);

				// Progress reaches 100 only when a load ends. Any lower value shows the bar again,
				// for example when the page navigates onward.
				if (progress == 100) {
					loading.setVisibility(View.GONE);
				} else {
					loading.setVisibility(View.VISIBLE);
				}

				TextView link = (TextView) findViewById(R.id.url);
				link.setText(view.getUrl());

			}

		});

		wv.clearCache(true);
		wv.getSettings().setJavaScriptEnabled(true);

		link = intent.getStringExtra("link");

		wv.loadUrl(link);
		wv.addJavascriptInterface(PayViewActivity.this, "App");
	}

	@JavascriptInterface
	public void paymentResult(String book_id, String status) {
		// The status arrives as a string from page script. Any other value, such as "0", leaves
		// the page open.
		if (status.equals("1")) {
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private class MyWebViewClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int progress) {
			super.onProgressChanged(view, progress);

			if (progress == 100) {
				loading.setVisibility(View.GONE);
			} else {
				loading.setVisibility(View.VISIBLE);
			}

			TextView link = (TextView) findViewById(R.id.url);
			link.setText(view.getUrl());

		}

		@Override
		public void onCloseWindow(WebView window) {
			super.onCloseWindow(window);

			finish();
		}

	}
}
