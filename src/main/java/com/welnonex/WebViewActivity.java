/*
 * Shows one page in a WebView with JavaScript on, taking the address and toolbar title from the
 * starting intent's link and title extras. WebClient shows the loading bar while a page loads and
 * hides it when the page finishes. It also decides per URL whether to stay in the web view, open
 * an external site, or jump to a MainActivity screen. Each jump starts MainActivity with a marker
 * extra and then finishes this activity, so back does not return to the page.
 */
package com.welnonex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennodor.helpers.FontHelper;
import com.fennodor.helpers.KeyMapper;
import com.fennodor.helpers.StaticMethods;
import com.fennodor.superClasses.ActivityTheme;
import com.soldaria.R;

public class WebViewActivity extends ActivityTheme {
    public ProgressBar progressBar;
    public String link;
    public WebView webView;

    /**
     * Shares progressBar with the activity, so onCreate must assign it before the first load
     * starts.
     */
    public class WebClient extends WebViewClient {
        public WebClient() {
        }

        public void onLoadResource(WebView webView, String str) {
            super.onLoadResource(webView, str);
        }

        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            progressBar.setVisibility(View.GONE);
        }

        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            progressBar.setVisibility(View.VISIBLE);
        }

        public void onReceivedError(WebView webView, int i, String str, String str2) {
            super.onReceivedError(webView, i, str, str2);
        }

        /**
         * Returning true tells the WebView this method handled the URL, and returning false lets
         * it load the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // In-app links open the matching screen of the main activity
            if (url.startsWith("fennodor")) {
                // Matching uses only the URL's ending, so any fennodor-prefixed URL ending in
                // /basket opens the basket whatever comes before it.
                if (url.endsWith("/profile")) {
                    showProfile();
                } else if (url.endsWith("/basket")) {
                    showBasket();
                } else if (url.endsWith("/vitrin")) {
                    openVitrin();
                } else if (url.endsWith("/library")) {
                    openLibrary();
                } else if (url.endsWith("/device-status")) {
                    sendDeviceStatus();
                } else {
                    webView.loadUrl(url);
                    return false;
                }
                return true;
            } else if (url.startsWith("http")
                    || url.startsWith("https")) {
                // Web URLs containing kharejAzApp open through StaticMethods.showWebSite, and all
                // others stay in this WebView.
                if (url.contains("kharejAzApp")) {
                    StaticMethods.showWebSite(WebViewActivity.this, url);
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }
            // Any other scheme, such as mailto: or tel:, goes to StaticMethods.showWebSite instead
            // of the WebView.
            StaticMethods.showWebSite(WebViewActivity.this, url);

            return true;
        }
    }

    /**
     * Broadcasts an intent with the KeyMapper device status action, then closes the page.
     */
    public final void sendDeviceStatus() {
        Intent intent = new Intent(KeyMapper.DEVICE_STATUS_FIRE_KEY);
        sendBroadcast(intent);
        finish();
    }

    public final void openLibrary() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("showDashboardLibrary", "showDashboardLibrary");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public final void openVitrin() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("showVitrin", "showVitrin");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The order matters: progressBar is found before the client is attached, and the client and
     * settings are in place before loadUrl at the end.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.web_view);
        if (getActionBar() != null)
            getActionBar().hide();

        progressBar = findViewById(R.id.loading);
        Intent intent = getIntent();
        findViewById(R.id.backToolbar).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webView1);
        this.webView = webView;
        webView.setWebViewClient(new WebClient());
        // Clearing the cache with true also removes disk files, so every open fetches the page
        // fresh.
        this.webView.clearCache(true);
        // Downloads are handed to the system as a view intent for the file URL rather than saved
        // here.
        this.webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String str, String str2, String str3, String str4, long j) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                startActivity(intent);
            }
        });
        TextView textView = findViewById(R.id.titleOfFragment);
        textView.setTypeface(FontHelper.mainFont(getApplicationContext()));
        textView.setText(intent.getStringExtra("title"));
        this.webView.getSettings().setJavaScriptEnabled(true);
        String stringExtra = intent.getStringExtra("link");
        this.link = stringExtra;
        this.webView.loadUrl(stringExtra);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Annotated for calls from JavaScript. A second argument of "1" closes the page, and any other
     * value leaves it open.
     */
    @JavascriptInterface
    public void paymentResult(String str, String str2) {
        if (str2.equals("1")) {
            finish();
        }
    }

    public final void showBasket() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("showBasket", "showBasket");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Works like the other screen jumps: a new-task flag, one marker extra, then finish.
     */
    public final void showProfile() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("profile", "profile");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
