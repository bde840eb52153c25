/*
 * Builds a store-front fragment: it requests a "vitrin.get" listing, or replays a cached response,
 * and turns the returned JSON into a vertical scrolling column of banners and horizontal book
 * shelves. Each shelf entry gets a ListAndAdapter in listCollection, whose book list addBookArray
 * fills and a RecyclerView shows. Taps on banners and show-more buttons send the user to book
 * details, author or publisher lists, store categories, the library, credit screens or a browser.
 * The fragment also implements MediaPlayerControl by forwarding each call to the MusicService
 * singleton. It resets its seek bar and play button on COMPLETE_SOUND broadcasts, registered in
 * onCreateView and onResume and removed in onPause through manageReceiver.
 */
package com.quarevex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.adapter.AdapterLayoutCard;
import com.adapter.MyLinearLayoutManager;
import com.adapter.RecycleAdapterForShelve;
import com.adapter.ResizableImageView;
import com.android.volley.VolleyError;
import com.syviLix.SyviLix;
import com.syviLix.MoreBooks;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.soldaria.IncreaseCashActivityCafe;
import com.soldaria.IncreaseCashActivityIran;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.HoldBook;
import com.model.MusicService;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Vitrin extends Fragment implements MediaController.MediaPlayerControl, SeekBar.OnSeekBarChangeListener {
    /**
     * Static, so it is shared by every instance; the closeSound receiver sets it to true, and the
     * polling loop in updateSoundView runs only while it is false.
     */
    public static boolean soundStoped = false;
    /**
     * After a successful load, holds one entry per shelf in response order, with banners and audio
     * entries left out, so an entry's index equals the shelf counter ii used by addBookArray and
     * the show-more listeners.
     */
    public ArrayList<ListAndAdapter> listCollection;
    Activity activity;
    /**
     * Mirrors the argument of the latest manageReceiver call, so it is true while completeSound is
     * registered.
     */
    boolean activityIsValid;
    /**
     * Reader created by the latest readVitrin call; onDestroy cancels its request.
     */
    GeneralJSONReader gjr;
    ProgressBar progressLoadingC;
    ToggleButton playPauseButton;
    Button retryVitrin;
    RelativeLayout retryVitrinLayout;
    ProgressBar waiting;
    /**
     * Last playback position sampled by the updateSoundView polling thread.
     */
    int currentPosition;
    SeekBar seekBar;
    LayoutInflater layoutInflater = null;
    /**
     * Checked against zero before the retry layout is shown on a failed load.
     */
    public int shelvesCount = 0;
    /**
     * Container that receives the ScrollView of banners and shelves; addBookArray makes it visible
     * once books arrive.
     */
    private FrameLayout frame;
    /**
     * Registered under the "COMPLETE_SOUND" action by manageReceiver; it rewinds the seek bar and
     * puts the toggle back into its unchecked play state, checking each view for null because they
     * may never have been assigned.
     */
    BroadcastReceiver completeSound = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (seekBar != null) {
                seekBar.setProgress(0);
            }
            if (playPauseButton != null) {
                playPauseButton.setChecked(false);
                playPauseButton.setBackgroundResource(R.drawable.img_btn_play);
            }
        }
    };
    /**
     * Ends the updateSoundView polling loop at its next check by raising the shared soundStoped
     * flag.
     */
    BroadcastReceiver closeSound = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            soundStoped = true;
            Log.d("closeSound", "closeSound");
        }
    };

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static Vitrin newInstance() {
        Vitrin fragment = new Vitrin();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the host activity, which receiver registration, requests, fonts and view creation all
     * use, so onAttach must run before onCreateView and readVitrin.
     */
    @Override public void onAttach(Activity activity){
        this.activity=activity;
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        // Only the reader's web request is cancelled here; a cache replay posted by readVitrin
        // through a Handler is a separate message.
        super.onDestroy();
        if (gjr != null) {
            gjr.cancelRequest();
        }
    }

    /**
     * This and the following playback getters delegate to MusicService.getInstance() and fall back
     * to 0 or false when no service instance exists, so the seek bar reads an empty track instead
     * of failing.
     */
    @Override
    public int getBufferPercentage() {
        return (MusicService.getInstance() != null ? MusicService.getInstance().getBufferPercentage() : 0);
    }

    @Override
    public int getCurrentPosition() {
        return (MusicService.getInstance() != null ? MusicService.getInstance().getCurrentPosition() : 0);
    }

    @Override
    public int getDuration() {
        return (MusicService.getInstance() != null ? MusicService.getInstance().getMusicDuration() : 0);
    }

    @Override
    public boolean isPlaying() {
        return (MusicService.getInstance() != null && MusicService.getInstance().isPlaying());
    }

    /**
     * Pause, seek and start do nothing when no MusicService instance exists.
     */
    @Override
    public void pause() {
        if (MusicService.getInstance() != null) {
            MusicService.getInstance().pauseMusic();
        }
    }

    @Override
    public void seekTo(int pos) {
        if (MusicService.getInstance() != null) {
            MusicService.getInstance().seekMusicTo(pos);
        }
    }

    @Override
    public void start() {
        if (MusicService.getInstance() != null) {
            MusicService.getInstance().startMusic();
        }
    }

    /**
     * Pausing and seeking in both directions are always reported as allowed, whatever the service
     * state.
     */
    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    /**
     * No audio session is exposed; 0 is returned in every case.
     */
    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Only drags by the user seek the music; progress set in code by updateSoundView or
     * completeSound arrives with fromUser false, so it never feeds back into seekTo.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            seekTo(progress);
        }
    }

    /**
     * Touch start and stop need no handling, because seeking happens on every progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Needs activity from onAttach. Android throws IllegalArgumentException when unregistering a
     * receiver that is not registered, so a call with false must follow a call with true.
     */
    public void manageReceiver(boolean register) {
        activityIsValid = register;
        if (register) {
            activity.registerReceiver(completeSound, new IntentFilter("COMPLETE_SOUND"));
        } else {
            activity.unregisterReceiver(completeSound);
        }
    }

    /**
     * Pairs with onPause: the receiver is registered while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        manageReceiver(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        manageReceiver(false);
    }

    /**
     * Inflates the store layout, shows the spinner, prepares the retry controls, seeds
     * listCollection with one empty placeholder shelf, and starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers completeSound before any view exists; onResume registers it again.
        manageReceiver(true);
        final View v = inflater.inflate(R.layout.fragment_store, container, false);
        layoutInflater = inflater;
        progressLoadingC = (ProgressBar) v.findViewById(R.id.progressLoadingC);
        // Tints the indeterminate spinner by multiplying its drawable with a fixed ARGB colour.
        progressLoadingC.getIndeterminateDrawable().setColorFilter(0xFF02B5D1, android.graphics.PorterDuff.Mode.MULTIPLY);
        showLocalLoading();
        retryVitrin = (Button) v.findViewById(R.id.retry);
        TextView vitrinError = ((TextView) v.findViewById(R.id.errorText));
        vitrinError.setTypeface(MainActivity.font_app2(activity));
        retryVitrin.setTypeface(MainActivity.font_app2(activity));
        retryVitrinLayout = (RelativeLayout) v.findViewById(R.id.retryVitrinLayout);
        // The placeholder shelf has category "" and an empty list; a successful response clears it
        // before real shelves are added.
        listCollection = new ArrayList<ListAndAdapter>();
        listCollection.add(new ListAndAdapter(""));
        listCollection.get(0).list = new ArrayList<HoldBook>();
        int mode = R.layout.adapter_layout_card_grid_store_multishelf;
        frame = (FrameLayout) v.findViewById(R.id.frame);
        listCollection.get(0).mAdapter = new AdapterLayoutCard(activity,
                Home.ListType.Store, mode, listCollection.get(0).list, true, false);
        // Runs before the retry listener is set; a failure only reveals retryVitrinLayout, and the
        // user's tap starts the next attempt.
        readVitrin();
        // A retry shows the spinner again, reloads and hides the retry layout at once; a further
        // failure makes it visible again.
        retryVitrin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLocalLoading();
                readVitrin();
                if (retryVitrinLayout != null) {
                    retryVitrinLayout.setVisibility(View.GONE);
                }
            }
        });

        return v;
    }

    /**
     * Routes one banner entry by its "view" value, using "target" as an id or URL and "title" for
     * list screens. Missing keys default to "", and an unknown view matches no case, so nothing
     * happens. For example {"view":"author","target":"42","title":"T"} opens MoreBooks with method
     * "author.books", which "author_id", id "42" and title "T". Unlike the banner listener in
     * readVitrin, "proCredit" here reopens MainActivity with a "proCredit" extra in a new task.
     */
    private void onClickForBanner(JSONArray category_list, int j1) {
        try {
            // Records the banner screen with analytics before routing, even when the entry matches
            // no case.
            MainActivity.sendScreenToGoogleAnalytics(getActivity(), "Banner");
            String target = "";
            String title = "";
            String s = "";
            if (category_list.getJSONObject(j1).has("target")) {
                target = category_list.getJSONObject(j1).getString("target");
            }
            if (category_list.getJSONObject(j1).has("title")) {
                title = category_list.getJSONObject(j1).getString("title");
            }
            if (category_list.getJSONObject(j1).has("view")) {
                s = category_list.getJSONObject(j1).getString("view");
            }
            switch (s) {
                case "book":
                    SyviLix.showBookProperties(getActivity(), target);
                    break;
                case "author": {
                    Intent intent = new Intent(getActivity(), MoreBooks.class);
                    intent.putExtra("method", "author.books");
                    intent.putExtra("which", "author_id");
                    intent.putExtra("id", target);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                }
                case "publisher": {
                    Intent intent = new Intent(getActivity(), MoreBooks.class);
                    intent.putExtra("method", "publisher.books");
                    intent.putExtra("which", "publisher_id");
                    intent.putExtra("id", target);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                }
                // Casts the host to MainActivity, so this path needs that activity.
                case "category":
                    ((MainActivity) getActivity()).showStore(target);
                    break;
                case "proCredit": {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("proCredit", target);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                    break;
                }
                case "library":
                    ((MainActivity) getActivity()).showLibrary();
                    break;
                case "url": {
                    // Hands target to any app that can view the parsed URI; FLAG_ACTIVITY_NEW_TASK
                    // starts it as a new task.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(browserIntent);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a signed "vitrin.get" request for page 0 with size 5 and the session, wraps it in an
     * encrypted GeneralJSONReader that reads key "result" under cache name "vitrin_books", and
     * attaches the listener that builds the views. If the static cacheMap already holds
     * "Vitrin_books_in_shelf", that object is replayed to the listener. Otherwise the data is
     * fetched from the web.
     */
    public void readVitrin() {
        try {
            String JSONKey = "result";
            String cache = "vitrin_books";
            FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(activity, "vitrin.get", true);
            int numberOfResults = 5;
            int page = 0;

            req.addParam("size", numberOfResults).addParam("page", page);
            req.addParam("session", LoginActivity.getSessionOrCachedSession(activity));
            String url = LoginActivity.getURLFromRequest(req);
            gjr = new GeneralJSONReader(activity, url, JSONKey, cache, true);
            gjr.isEncrypted = true;
            // A final copy so the anonymous listener can hand the request to addBookArray.
            final FIDIBOAPIRequest final_req = req;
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
                        ScrollView scrollView = new ScrollView(activity);
                        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        frame.addView(scrollView);


                        LinearLayout linearLayoutVitrin = new LinearLayout(activity);
                        linearLayoutVitrin.setOrientation(LinearLayout.VERTICAL);
                        linearLayoutVitrin.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        scrollView.addView(linearLayoutVitrin);


                        // Dropping the onCreateView placeholder makes each shelf's listCollection
                        // index equal its shelf counter ii.
                        listCollection.clear();
                        final JSONArray category_list = object.getJSONObject("output").getJSONObject("vitrin").getJSONArray("result");
                        final String book_count = object.getJSONObject("output").getJSONObject("vitrin").getString("book_count");
                        int bannerCount = 0;
                        // j walks every entry while ii counts only shelves. For example [banner,
                        // shelf A, audio, shelf B] gives bannerCount 1, shelf A at index 0 and
                        // shelf B at index 1; the audio entry adds no view and no list entry.
                        for (int j = 0, ii = 0; j < category_list.length(); j++) {
                            Log.d("StoreCount", j + "j");
                            final String s = category_list.getJSONObject(j).getString("type");
                            if (s.equals("banner") || s.equals("audio")) {
                                if (s.equals("banner")) {
                                    bannerCount++;
                                    // Banner views are inflated without a parent and appended to
                                    // the column in response order.
                                    final View viewBanner = layoutInflater.inflate(R.layout.banner_in_vitrin, null, false);
                                    final ResizableImageView imageView = (ResizableImageView) viewBanner.findViewById(R.id.banner);
                                    final int finalJ1 = j;
                                    // The click listener is attached only after the image loads;
                                    // on a load error the image view is hidden and never gets a
                                    // listener.
                                    Picasso.with(getActivity())
                                            .load(category_list.getJSONObject(finalJ1).getString("image"))
                                            .noFade()
                                            .into(
                                                    imageView,
                                                    new Callback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            imageView.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    try {
                                                                        MainActivity.sendScreenToGoogleAnalytics(getActivity(), "Banner");
                                                                        String target = "";
                                                                        String title = "";
                                                                        String viewTarget = "";
                                                                        // Reads target, title and view with "" defaults, as
                                                                        // onClickForBanner does, then routes the same way
                                                                        // except for proCredit.
                                                                        if (category_list.getJSONObject(finalJ1).has("target")) {
                                                                            target = category_list.getJSONObject(finalJ1).getString("target");
                                                                        }
                                                                        if (category_list.getJSONObject(finalJ1).has("title")) {
                                                                            title = category_list.getJSONObject(finalJ1).getString("title");
                                                                        }
                                                                        if (category_list.getJSONObject(finalJ1).has("view")) {
                                                                            viewTarget = category_list.getJSONObject(finalJ1).getString("view");
                                                                        }
                                                                        switch (viewTarget) {
                                                                            case "book":
                                                                                SyviLix.showBookProperties(getActivity(), target);
                                                                                break;
                                                                            case "author": {
                                                                                Intent intent = new Intent(getActivity(), MoreBooks.class);
                                                                                intent.putExtra("method", "author.books");
                                                                                intent.putExtra("which", "author_id");
                                                                                intent.putExtra("id", target);
                                                                                intent.putExtra("title", title);
                                                                                startActivity(intent);
                                                                                break;
                                                                            }
                                                                            case "publisher": {
                                                                                Intent intent = new Intent(getActivity(), MoreBooks.class);
                                                                                intent.putExtra("method", "publisher.books");
                                                                                intent.putExtra("which", "publisher_id");
                                                                                intent.putExtra("id", target);
                                                                                intent.putExtra("title", title);
                                                                                startActivity(intent);
                                                                                break;
                                                                            }
                                                                            case "category":
                                                                                ((MainActivity) getActivity()).showStore(target);
                                                                                break;
                                                                            case "proCredit": {
                                                                                // The credit screen depends on the store build
                                                                                Intent intent;
                                                                                if (LoginActivity.isCafeBazaar()) {
                                                                                    intent = new Intent(getActivity(), IncreaseCashActivityCafe.class);
                                                                                } else {
                                                                                    intent = new Intent(getActivity(), IncreaseCashActivityIran.class);
                                                                                }
                                                                                getActivity().startActivity(intent);
                                                                                break;
                                                                            }
                                                                            case "library":
                                                                                ((MainActivity) getActivity()).showLibrary();
                                                                                break;
                                                                            case "url": {
                                                                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                                                                                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                startActivity(browserIntent);
                                                                                break;
                                                                            }
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onError() {
                                                            imageView.setVisibility(View.GONE);
                                                        }
                                                    }

                                            );
                                    linearLayoutVitrin.addView(viewBanner);
                                }
                            } else {
                                // A shelf entry needs category_id, title, target and books; a
                                // missing key throws and ends building at the outer catch, leaving
                                // earlier views in place.
                                Log.d("StoreCount", ii + "ii");
                                int i = listCollection.size();
                                listCollection.add(new ListAndAdapter(category_list.getJSONObject(j).getString("category_id")));
                                listCollection.get(i).list = new ArrayList<HoldBook>();
                                // The AdapterLayoutCard supplies original_layout_res and change
                                // notifications for addBookArray. The RecyclerView draws through
                                // RecycleAdapterForShelve, which gets the same list object, so
                                // books added to the list reach both.
                                listCollection.get(i).mAdapter = new AdapterLayoutCard(activity,
                                        Home.ListType.Store, R.layout.adapter_layout_card_grid_store_multishelf, listCollection.get(i).list, true, false);
                                listCollection.get(i).mAdapter.setListType(Home.ListType.Store);
                                View viewInflate = layoutInflater.inflate(R.layout.layout_twowayview, null, false);
                                listCollection.get(i).mAdapter.show_price = false;
                                RecyclerView mRecyclerView = (RecyclerView) viewInflate.findViewById(R.id.hList);
                                RecycleAdapterForShelve recycleAdapterForShelve = new RecycleAdapterForShelve(getActivity(), listCollection.get(i).list);
                                mRecyclerView.setAdapter(recycleAdapterForShelve);
                                mRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
                                TextView lbl_shelf = (TextView) viewInflate.findViewById(R.id.lbl_shelf);
                                lbl_shelf.setTypeface(MainActivity.font_app2(activity));
                                lbl_shelf.setText(category_list.getJSONObject(j).getString("title"));

                                ImageButton btn_show_more = (ImageButton) viewInflate.findViewById(R.id.btn_show_more);

                                // INVISIBLE keeps the button's space in the shelf row; only custom
                                // shelves hide it.
                                if (category_list.getJSONObject(j).getString("target").equals("books.custom")) {
                                    btn_show_more.setVisibility(View.INVISIBLE);
                                }
                                // Final copies of the entry index and shelf index for the click
                                // listener.
                                final int finalJ = j;
                                final int finalIi = ii;
                                btn_show_more.setOnClickListener(new View.OnClickListener() {
                                    // Filled from the entry's target on each click.
                                    String s;

                                    @Override
                                    public void onClick(View view) {
                                        // Sets category mode, stores the shelf's category on
                                        // MainActivity and shows the shelf title as the section
                                        // title before choosing the screen. "books.popular" maps
                                        // to top sellers and "books.recent" to recent books,
                                        // "books.custom" does nothing, and any other target opens
                                        // the store at the shelf's category_id.
                                        Store.categoryMode = true;
                                        ((MainActivity) activity).cat = listCollection.get(finalIi).category;
                                        try {
                                            ((MainActivity) getActivity()).titleOfSection.setText(category_list.getJSONObject(finalJ).getString("title"));

                                            s = category_list.getJSONObject(finalJ).getString("target");

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        if (s.equals("books.popular")) {
                                            ((MainActivity) activity).showStore(Home.CATEGORY_TOP_SELLERS);
                                        } else if (s.equals("books.recent")) {
                                            ((MainActivity) activity).showStore(Home.CATEGORY_RECENT_BOOKS);
                                        } else if (!s.equals("books.custom")) {
                                            if (listCollection.get(finalIi).category.equals(Home.CATEGORY_FREE_BOOKS)) {
                                                ((MainActivity) activity).showStore(listCollection.get(finalIi).category);
                                            } else {
                                                ((MainActivity) activity).showStore(listCollection.get(finalIi).category);
                                            }
                                        }
                                    }
                                });
                                linearLayoutVitrin.addView(viewInflate);

                                // Fills the shelf just added; ii equals its index i in
                                // listCollection.
                                addBookArray(ii, category_list.getJSONObject(j).getJSONArray("books"), "", final_req);
                                ii++;
                            }
                        }
                        // Puts book_count into a fixed label on MainActivity when that view
                        // exists.
                        if (((MainActivity) activity).books_count != null) {
                            ((MainActivity) activity).books_count.setText(String.format("%s اثر تا این لحظه ", book_count));
                        }
                        Log.d("StoreCount", bannerCount + "");
                        // Keeps the total book count in default shared preferences under
                        // "book_count_in_fennodor".
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
                        SharedPreferences.Editor ed = settings.edit();
                        ed.putString("book_count_in_fennodor", book_count);
                        ed.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("store", e.getMessage() + "  1");
                        if (shelvesCount == 0 && retryVitrinLayout != null) {
                            retryVitrinLayout.setVisibility(View.VISIBLE);
                            hideLocalLoading();
                        }
                    }
                }

                @Override
                public void onSuccessArray(JSONArray results) {

                }

                @Override
                public void onError(VolleyError error) {
                    // A network error shows the retry layout and hides the spinner under the same
                    // condition as a parse failure.
                    if (shelvesCount == 0 && retryVitrinLayout != null) {
                        retryVitrinLayout.setVisibility(View.VISIBLE);
                        hideLocalLoading();
                    }
                }
            };
            // Key of the stored response in the static cacheMap, checked below before any network
            // call.
            gjr.forcedCacheForUrl = "Vitrin_books_in_shelf";
            // Serve the shelves from the in-memory cache when they were already loaded
            if (GeneralJSONReader.cacheMap.containsKey(gjr.forcedCacheForUrl)) {
                // Posting delays the replay at least 400 ms and runs it after readVitrin and its
                // caller have returned, on the looper of the calling thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gjr.superInterfaceListener.onSuccessJSONObject(GeneralJSONReader.cacheMap.get(gjr.forcedCacheForUrl));
                    }
                }, 400);

            } else {
                // Without a stored response, the listener above is invoked when the reader
                // finishes its web request.
                gjr.readDataFromWeb(false, false);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.d("store", e.getMessage() + "  1");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("store", e.getMessage() + "  1");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("store", e.getMessage() + "  1");
        }
    }

    /**
     * Starts a background thread that polls the music service once a second until soundStoped is
     * set or an exception occurs. Each pass sets the seek bar's max to the duration, its progress
     * to the position and its secondary progress to the buffer percentage. For example, a duration
     * of 120000 and a position of 30000 fill a quarter of the bar. It then posts a UI-thread step
     * that syncs the toggle with isPlaying.
     */
    private void updateSoundView() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!soundStoped) {
                    try {
                        // Sleeping first means the first sample comes one second after the thread
                        // starts.
                        Thread.sleep(1000);
                        currentPosition = getCurrentPosition();
                    } catch (InterruptedException e) {
                        Log.d("PLAY_SOUND_FROM_SERVER", "" + e.getMessage());
                        return;
                    } catch (Exception e) {
                        Log.d("PLAY_SOUND_FROM_SERVER", "" + e.getMessage());
                        return;
                    }
                    final int total = getDuration();
                    Log.d("PLAY_SOUND_FROM_SERVER", "" + currentPosition);
                    seekBar.setMax(total);
                    seekBar.setProgress( currentPosition);
                    seekBar.setSecondaryProgress(getBufferPercentage());
                    // View changes that need the UI thread are posted through the activity.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isPlaying() && !soundStoped) {
                                // The toggle and its background change only when its state differs
                                // from the player state, so repeated passes do not reset the
                                // drawable.
                                if (!playPauseButton.isChecked()) {
                                    playPauseButton.setChecked(true);
                                    playPauseButton.setBackgroundResource(R.drawable.img_btn_pause_pressed);
                                }
                                // Once playback is confirmed, the waiting indicator gives way to
                                // the seek bar.
                                waiting.setVisibility(View.GONE);
                                seekBar.setVisibility(View.VISIBLE);
                            } else {
                                if (playPauseButton.isChecked()) {
                                    playPauseButton.setChecked(false);
                                    playPauseButton.setBackgroundResource(R.drawable.img_btn_play);
                                }
                            }
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Converts each object in results into a HoldBook that carries the tag, the adapter's original
     * layout and a local cover file, and appends it to shelf i, which must be a valid index in
     * listCollection. A JSONException skips only that element. Listeners are notified only when
     * the size changed: 5 books with 1 bad one take a list from 0 to 4 and notify, while an empty
     * array leaves the adapter alone.
     */
    public void addBookArray(int i, JSONArray results, String tag, FIDIBOAPIRequest fidiboapiRequest) {
        int count0 = listCollection.get(i).list.size();
        for (int j = 0; j < results.length(); j++) {
            try {
                JSONObject e = results.getJSONObject(j);
                HoldBook h = new HoldBook(activity, e);
                h.tag = tag;
                h.setLayout(listCollection.get(i).mAdapter.original_layout_res);
                h.localImageFile = h.getLocalJPGCoverImage();
                listCollection.get(i).list.add(h);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (listCollection.get(i).list.size() != count0) {
            listCollection.get(i).mAdapter.notifyDataSetChanged();
        }
        // Only the first shelf filled while frame is not showing reveals it and hides the spinner;
        // later calls skip this.
        if (!frame.isShown()) {
            frame.setVisibility(View.VISIBLE);
            hideLocalLoading();
        }
    }

    /**
     * Hides the spinner; called after books first arrive or when a load fails.
     */
    private void hideLocalLoading() {
        progressLoadingC.setVisibility(View.GONE);
    }

    /**
     * Shows the spinner at creation and before each retry.
     */
    private void showLocalLoading() {
        progressLoadingC.setVisibility(View.VISIBLE);
    }

    /**
     * Pairs one shelf's books with its card adapter and the category_id sent by the server; the
     * show-more listener passes category to MainActivity.cat and showStore.
     */
    public class ListAndAdapter {
        public ArrayList<HoldBook> list;
        public AdapterLayoutCard mAdapter;
        public String category;

        public ListAndAdapter(String category) {
            if (category == null)
                this.category = "1";
            this.category = category;
        }
    }

}
