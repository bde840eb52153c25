/*
 * Fetches a URL with an async HTTP client and hands the result to a SuperInterfaceListener.
 * Unencrypted responses arrive as raw text plus the value under a result key; with isEncrypted
 * set, the text is wrapped in FIDIBOAPIResponse and its JSON object or error is reported.
 * readDataFromWeb broadcasts a loading intent and issues the GET, then sends success to
 * outOnSuccess and failure to onOutFailure. When the API reports an expired or missing session,
 * the static sessionRenew callback renews it and this same instance re-runs readDataFromWeb, at
 * most three times. Successful responses can also be kept under forcedCacheForUrl, in a static map
 * and in SharedPreferences.
 */
package com.model.altezo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.fennodor.requestsClasses.FIDIBOAPIResponse;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.walnutlabs.android.ProgressHUD;

import java.util.HashMap;

import opens.components.cache.FileCache;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class GeneralJSONReader {
    /**
     * Shared by every reader; the encrypted path calls it without a null check on a session error,
     * so it must be assigned before such a response can arrive.
     */
    public static SessionExpiryRetryCallback sessionRenew;
    /**
     * With the default interval of 0, onOutFailure moves last_network_error_time forward on every
     * failure; with an interval of, say, 5000, failures within 5000 ms of the recorded time leave
     * it unchanged.
     */
    public static int ERROR_TIME_INTERVAL = 0;
    public static long last_network_error_time;
    /**
     * Static, so decoded objects stored under a forcedCacheForUrl key are visible to every reader
     * in the process and replace any earlier entry for that key.
     */
    public static final HashMap<String, JSONObject> cacheMap = new HashMap<>();
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 6;
    public FIDIBOAPIRequest theFENNODORRequest;
    public FIDIBOAPIResponse last_fennodor_api_response;
    /**
     * Milliseconds (30 s), applied as the client timeout; readDataFromWeb pairs it with zero
     * retries.
     */
    public int DEFAULT_TIME_OUT = 30000;
    public SuperInterfaceListener superInterfaceListener;
    public ProgressHUD mProgressHUD;
    /**
     * Overwritten by each readDataFromWeb call; when true, that call hides the loading indicator
     * right after showing it, but the request is still sent.
     */
    public Boolean cache_first = false;
    /**
     * Chooses how outOnSuccess reads a response: false hands over raw text and the value under
     * jsonResultKey, true reports only the wrapped response's error or JSON object.
     */
    public Boolean isEncrypted = false;
    /**
     * Empty means no caching; otherwise it is the key for both cacheMap and the SharedPreferences
     * copy of the response.
     */
    public String forcedCacheForUrl = "";
    public boolean forcedCacheToPref = false;
    public boolean pHUD = false;
    AsyncHttpClient client;
    Context context;
    String url;
    /**
     * Passed to every onError call of a request; it holds no response details and stays null until
     * readDataFromWeb has run once.
     */
    private VolleyError volleyError;
    /**
     * Key whose value the unencrypted path extracts from the top-level response object.
     */
    private String jsonResultKey;
    private String cacheKey;
    /**
     * When true, the success paths skip the HIDE_LOADING broadcast and HUD dismissal; the failure,
     * cancel and exception paths ignore it.
     */
    private boolean isLibrary = false;
    private Request.Priority priority;
    private String TAG = "volley";
    private boolean showProgress;
    /**
     * Counts session-error responses on this instance and is never reset, so it carries over
     * across retries and later calls; renewals stop once it reaches 3.
     */
    private int session_expiry_retry_count = 0;

    /**
     * Leaves client and url unset, so readDataFromWeb and cancelRequest need one of the URL
     * constructors below.
     */
    public GeneralJSONReader() {
    }

    public GeneralJSONReader(Context context) {

        this.context = context;
    }

    /**
     * Creates a fresh client per reader; isLibrary stays false, so a successful response hides the
     * loading indicator whenever showProgress is set.
     */
    public GeneralJSONReader(Context context, String urlLocal, String jsonResultKeyLocal,
                             String cacheKeyLocal, boolean showProgress) {
        client = new AsyncHttpClient();
        Log.d("MainRequestEncrypted", urlLocal);

        this.context = context;
        this.url = urlLocal;
        this.jsonResultKey = jsonResultKeyLocal;
        this.cacheKey = cacheKeyLocal;
        this.showProgress = showProgress;
    }

    /**
     * Same as the five-argument constructor, except that is_library true suppresses hiding the
     * loading indicator on success.
     */
    public GeneralJSONReader(Context context, String urlLocal, String jsonResultKeyLocal,
                             String cacheKeyLocal, boolean showProgress, boolean is_library) {
        client = new AsyncHttpClient();
        Log.d("MainRequestEncrypted", urlLocal);

        this.context = context;
        this.url = urlLocal;
        this.jsonResultKey = jsonResultKeyLocal;
        this.cacheKey = cacheKeyLocal;
        this.showProgress = showProgress;
        this.isLibrary = is_library;
    }

    /**
     * Empties the file cache named by cacheKey and also the whole shared Volley queue cache, which
     * drops other keys' entries there too.
     */
    public static void ClearCache(Context context1, String cacheKey) {
        FileCache cache = new FileCache(context1, cacheKey);
        cache.removeAllKeys();

        AppController.getInstance().getRequestQueue().getCache().clear();
    }

    /**
     * Called from the HTTP success handler with the body text; statusCode and s are not read.
     * Exceptions outside the inner parse block, such as one thrown by a listener callback, reach
     * the outer catch, which reports onError and hides loading.
     */
    public void outOnSuccess(int statusCode, String s, String response) {
        // Set only when the decoded response carries an error, which skips the SharedPreferences
        // write at the end.
        boolean responseHasError = false;
        try {
            if (theFENNODORRequest != null) {
                Log.v("fennodor", "success:" + theFENNODORRequest.method);
            }


            if (superInterfaceListener != null) {
                if (!isEncrypted) {
                    // Raw text comes first; the block below then also delivers the value under
                    // jsonResultKey, so one unencrypted success can produce two callbacks.
                    superInterfaceListener.onSuccessString(response);
                } else {
                    last_fennodor_api_response = new FIDIBOAPIResponse(response);
                    if (last_fennodor_api_response.getError() == null) {


                        JSONObject jsonObject = last_fennodor_api_response.getJsonObject();
                        superInterfaceListener.onSuccessJSONObject(jsonObject);

                        // Only the decoded object goes into the static cacheMap; the raw text is
                        // stored in SharedPreferences further down.
                        if (forcedCacheForUrl.length() > 0) {
                            cacheMap.put(forcedCacheForUrl, jsonObject);
                        }
                    } else {
                        String error = last_fennodor_api_response.getError();
                        responseHasError = true;
                        // Example: with the count at 0, 1 or 2, a matching error renews the
                        // session and re-runs the request; the fourth matching error sees 3 and
                        // goes to onError instead.
                        if ((error.contains("session expired") ||
                                error.contains("session not specified"))
                                && session_expiry_retry_count < 3) {

                            sessionRenew.ReadNewSession(new ReadingSessionEvent() {
                                @Override
                                public void ReadingSessionFinished() {
                                    // Re-issues the same URL on this instance, with cache_first
                                    // false and the horizontal loading indicator.
                                    readDataFromWeb(false, true);
                                }
                            });


                        } else {

                            superInterfaceListener.onError(volleyError);

                        }
                        Log.d("fennodor", "session expired, retrying");
                        // Incremented whether a renewal was started or onError was called.
                        session_expiry_retry_count++;

                        Log.e("fennodor", "FIDIBOAPIResponse error: " + error
                                + " >> " + session_expiry_retry_count);

                    }
                    if (showProgress && !isLibrary) {


                        context.sendBroadcast(new Intent("HIDE_LOADING"));

                        if (mProgressHUD != null) {
                            mProgressHUD.dismiss();
                        }

                    }
                }

            }

            // Runs whether or not a listener is set; a response without jsonResultKey makes get
            // throw, and the catch below only logs it.
            if (!isEncrypted) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Arrays go to onSuccessArray, objects to onSuccessJSONObject, and any other
                    // non-null value, such as a string or number, to onSuccessObject.
                    if (jsonObject.get(jsonResultKey) instanceof JSONArray) {


                        JSONArray earthquakes = jsonObject.getJSONArray(jsonResultKey);
                        if (superInterfaceListener != null) {
                            superInterfaceListener.onSuccessArray(earthquakes);
                        }

                    } else {

                        if (superInterfaceListener != null && jsonObject.optJSONObject(jsonResultKey) != null) {
                            superInterfaceListener.onSuccessJSONObject(jsonObject.getJSONObject(jsonResultKey));

                        } else if (superInterfaceListener != null && jsonObject.opt(jsonResultKey) != null) {

                            superInterfaceListener.onSuccessObject(jsonObject.get(jsonResultKey));

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("fennodor", "" + e.getMessage());

                } finally {
                    // Runs even when parsing failed, so the indicator is also cleared for a
                    // malformed response.
                    if (showProgress && !isLibrary) {


                        context.sendBroadcast(new Intent("HIDE_LOADING"));

                        if (mProgressHUD != null) {
                            mProgressHUD.dismiss();
                        }

                    }
                }
            }

            // Both paths store the raw response text in the default SharedPreferences under
            // forcedCacheForUrl. An empty forcedCacheForUrl, an empty response or an API error
            // response stores nothing.
            if (!responseHasError && forcedCacheForUrl != null && forcedCacheForUrl.length() > 0 &&
                    response.length() > 0) {
                Log.d("getTabFromPref", forcedCacheForUrl);
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPref.edit();

                editor.putString(forcedCacheForUrl, response);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("log_tag", "Error parsing data " + e.toString());

            if (superInterfaceListener != null) {
                superInterfaceListener.onError(volleyError);
            }

            context.sendBroadcast(new Intent("HIDE_LOADING"));

            if (mProgressHUD != null) {
                mProgressHUD.dismiss();
            }


        }
    }

    /**
     * cancelAllRequests(false) does not interrupt a running request thread; a request that is
     * cancelled runs the handler's onCancel, which also reports onError.
     */
    public void cancelRequest() {
        client.cancelAllRequests(false);


        context.sendBroadcast(new Intent("HIDE_LOADING"));
    }

    /**
     * horProgress chooses the SHOW_LOADING_HOR or SHOW_LOADING_CIR broadcast; cache_first only
     * affects indicator handling. Requires client and url from a URL constructor.
     */
    public void readDataFromWeb(Boolean cache_first, Boolean horProgress) {

        this.cache_first = cache_first;


        try {
            volleyError = new VolleyError();

            if (showProgress) {
                if (horProgress) {
                    context.sendBroadcast(new Intent("SHOW_LOADING_HOR"));
                } else {
                    context.sendBroadcast(new Intent("SHOW_LOADING_CIR"));
                }

            }


            if (cache_first) {
                if (showProgress) {

                    context.sendBroadcast(new Intent("HIDE_LOADING"));

                    if (mProgressHUD != null) {
                        mProgressHUD.dismiss();
                    }

                }
            }


            this.client.setTimeout(this.DEFAULT_TIME_OUT);
            // Zero retries: a failed or timed-out attempt goes straight to onFailure.
            client.setMaxRetriesAndTimeout(0, this.DEFAULT_TIME_OUT);

            // The handler sends success to outOnSuccess and failure to onOutFailure; cancel hides
            // loading and reports onError.
            client.get(this.url, new TextHttpResponseHandler() {

                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    onOutFailure();
                }

                @Override
                public void onSuccess(int i, Header[] headers, final String response) {
                    outOnSuccess(i, "", response);
                }

                @Override
                public void onCancel() {
                    super.onCancel();

                    if (showProgress) {

                        context.sendBroadcast(new Intent("HIDE_LOADING"));

                        if (mProgressHUD != null) {
                            mProgressHUD.dismiss();
                        }

                    }
                    client.cancelAllRequests(false);

                    superInterfaceListener.onError(volleyError);

                }
            });
        } catch (Exception e) {
            // Covers synchronous failures while starting the request, such as an unset client, and
            // reports them like a network error.
            Log.d("fennodor", "" + e.getMessage());
            if (showProgress && mProgressHUD != null) {

                mProgressHUD.dismiss();
            }
            context.sendBroadcast(new Intent("HIDE_LOADING"));

            if (superInterfaceListener != null) {
                superInterfaceListener.onError(volleyError);
            }
            e.printStackTrace();
        }

    }

    public void setPriority(Request.Priority priority) {
    }

    /**
     * Shared failure path: logs the API method when theFENNODORRequest is set, records the failure
     * time, reports onError and clears loading.
     */
    private void onOutFailure() {
        if (theFENNODORRequest != null) {
            Log.v("fennodor", "error in method:" + theFENNODORRequest.method);
        } else {
            Log.v("fennodor", "error");
        }


        if (System.currentTimeMillis() > last_network_error_time + ERROR_TIME_INTERVAL) {
            last_network_error_time = System.currentTimeMillis();
        }
        if (superInterfaceListener != null) {
            superInterfaceListener.onError(volleyError);
        }
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
        //Hiding loading


        context.sendBroadcast(new Intent("HIDE_LOADING"));

    }

    /**
     * Implemented by code that can renew a session; the reader repeats its request only when the
     * implementation calls ReadingSessionFinished.
     */
    public interface SessionExpiryRetryCallback {
        void ReadNewSession(ReadingSessionEvent callback);
    }

    public interface ReadingSessionEvent {
        void ReadingSessionFinished();
    }


}
