/*
 * Shows the splash screen, then moves on to WelcomeActivity after a fixed delay. onCreate logs an
 * app-open analytics event, registers a non-exported receiver for the force-logout broadcast, and
 * posts welcomeRunnable on a Handler. The delay is 2.5 seconds when no network is reported and 3
 * seconds otherwise, through checkSessionStatus. pendingNavigation guards the runnable so it
 * navigates at most once. onDestroy cancels the pending post, clears the flag and unregisters the
 * receiver, and each onResume sends a startup request tagged as coming from the splash.
 */
package com.welnonex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import com.fennodor.AnalyticEventName;
import com.fennodor.CoreAnalyticsHandler;
import com.fennodor.helpers.KeyMapper;
import com.fennodor.helpers.ReceiverCompatKt;
import com.fennodor.helpers.StaticMethods;
import com.fennodor.superClasses.ActivityTheme;
import com.rentavan.ChangePasswordReceiver;
import com.soldaria.R;

import fennodor.com.apicoremodule.api.StartupHelper;

public class SplashActivity extends ActivityTheme {

    public Runnable welcomeRunnable;
    public Handler handler;
    /**
     * Set when the runnable is posted and cleared when it runs or when the activity is destroyed.
     * The runnable opens the welcome screen only while this is true.
     */
    public boolean pendingNavigation = false;

    /** Forced logout from app/start: ChangePasswordReceiver runs with this activity, which its dialog needs. */
    public BroadcastReceiver forceLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new ChangePasswordReceiver().onReceive(SplashActivity.this, intent);
        }
    };

    public void checkSessionStatus() {
        // handler and welcomeRunnable must already exist, and onCreate creates both before calling
        // this. Setting the flag after posting is fine, because the post runs later on the same
        // thread.
        handler.postDelayed(welcomeRunnable, 3000);
        pendingNavigation = true;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();
        setContentView(R.layout.abd_activity_splash);
        CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.AppOpen.name());
        ReceiverCompatKt.registerNotExportedReceiver(this, forceLogoutReceiver, new IntentFilter(KeyMapper.FORCE_LOGOUT_KEY));
        // Created before any postDelayed call. Because it is built in onCreate, it uses the main
        // looper, so welcomeRunnable runs on the UI thread.
        handler = new Handler();
        welcomeRunnable = new Runnable() {
            @Override
            public void run() {

                if (pendingNavigation) {

                    // Clearing the flag first means a second queued copy of the runnable does
                    // nothing.
                    pendingNavigation = false;

                    Intent i = new Intent(SplashActivity.this, WelcomeActivity.class);
                    // This flag, together with the overridePendingTransition call after finish,
                    // removes both the opening and the closing animation.
                    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    SplashActivity.this.finish();

                    overridePendingTransition(0, 0);
                }
            }
        };
        if (!StaticMethods.isNetworkAvailable(getApplicationContext(), false)) {
            handler.postDelayed(welcomeRunnable, 2500);
            pendingNavigation = true;
        }
        else{
            checkSessionStatus();
        }

        Animation imageAnimIn = new AlphaAnimation(0.0f, 1.0f);
        imageAnimIn.setInterpolator(new DecelerateInterpolator());
        imageAnimIn.setDuration(1500);

        Animation imageAnimHold = new AlphaAnimation(1.0f, 0.0f);
        imageAnimHold.setInterpolator(new AccelerateInterpolator());
        imageAnimHold.setStartOffset(1000);
        imageAnimHold.setDuration(1000);

        AnimationSet imageAnimationSet = new AnimationSet(false);
        imageAnimationSet.addAnimation(imageAnimIn);

    }

    @Override
    public void onDestroy() {
        // Removing the callback stops a queued runnable from opening WelcomeActivity after the
        // splash has been destroyed.
        handler.removeCallbacks(welcomeRunnable);
        pendingNavigation = false;
        // This matches the registration in onCreate, which runs before any onDestroy.
        unregisterReceiver(forceLogoutReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so returning to the splash sends another
        // startup request.
        StartupHelper.sendStartupRequest(this, StartupHelper.CallingSourceSelector.splash);
    }
}
