/*
 * Hosts either the search fragment or a book-request fragment and shows or hides a single progress
 * bar in response to app broadcasts. The three receivers are live only between onResume and
 * onPause, so loading broadcasts sent while the activity is paused are not seen.
 */
package com.soldaria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.quarevex.BookRequest;
import com.quarevex.Search;

public class SearchActivity extends FragmentActivity {
    public ProgressBar progressLoadingC;

    /**
     * Show requests are ignored while no network is reported, so the bar stays hidden for work
     * that cannot run.
     */
    BroadcastReceiver showLoading = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MainActivity.isNetworkAvailable(getApplicationContext(), false))
                showLoading("hor");
        }
    };

    BroadcastReceiver showLoadingCir = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MainActivity.isNetworkAvailable(getApplicationContext(), false))
                showLoading("cir");
        }
    };

    /**
     * Hiding has no network check, so a bar already shown always goes away.
     */
    BroadcastReceiver hideLoading = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideLoading();
        }
    };

    /**
     * Whatever type is given, the same progressLoadingC bar is made visible.
     */
    public void showLoading(String type) {

        if (progressLoadingC != null) {
            progressLoadingC.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (progressLoadingC != null) {
            progressLoadingC.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror onResume exactly, because unregisterReceiver throws IllegalArgumentException
        // for a receiver that is not registered.
        unregisterReceiver(showLoading);
        unregisterReceiver(showLoadingCir);
        unregisterReceiver(hideLoading);
    }

    @Override
    protected void onResume() {
        super.onResume();

        registerReceiver(showLoading, new IntentFilter("SHOW_LOADING_HOR"));
        registerReceiver(showLoadingCir, new IntentFilter("SHOW_LOADING_CIR"));
        registerReceiver(hideLoading, new IntentFilter("HIDE_LOADING"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        progressLoadingC = (ProgressBar) findViewById(R.id.progressLoadingC);
        // Tints the spinner's indeterminate drawable by multiplying its pixels with the given ARGB
        // colour.
        progressLoadingC.getIndeterminateDrawable().setColorFilter(0xFF02B5D1, PorterDuff.Mode.MULTIPLY);

        MainActivity.sendScreenToGoogleAnalytics(SearchActivity.this, "Search");

        // A restored activity gets its fragment back from the manager, so one is added only on a
        // fresh start.
        if (savedInstanceState == null) {
            // Only a "view" extra equal to "search" picks Search. No intent, no extra or any other
            // value opens BookRequest.
            if (getIntent() != null && getIntent().hasExtra("view") && (getIntent().getStringExtra("view")).equals("search")) {
                Search fragment = Search.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, fragment)
                        .commit();

            } else {
                BookRequest fragment = BookRequest.newInstance(true);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, fragment)
                        .commit();
            }

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
