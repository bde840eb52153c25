/*
 * Shows one book's audio files in a list, runs a download-all button and lets the user move the
 * book to offline use. onCreateView fills the list from local data, then loadBookFiles asks the
 * server for the file list. The response is merged into DownloadRepository, the list is read again
 * locally, and the count, sizes and button state are refreshed. The button's state comes from two
 * flags that a background scan sets, and it is applied only while isActive is true. onResume and
 * onPause pair calls to toggleReceivers, whose broadcast and EventBus callbacks keep progress and
 * button state current.
 */
package com.briteTec.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnonex.QR;
import com.briteTec.manager.DownloadAudioService;
import com.briteTec.phonemidea.PhoneMediaControl;
import com.soldaria.MainActivity;
import com.dorririx.ConfigClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestParams;
import unnamed.BookStore;
import unnamed.ApiRequest;
import unnamed.NumberFormatter;
import unnamed.JsonResponseListener;
import unnamed.AppHolder;
import unnamed.ItemSpacingDecoration;
import unnamed.FileListAdapter;
import unnamed.DownloadRepository;
import unnamed.DownloadManager;
import unnamed.EventBus;
import unnamed.DownloadStatusChecker;
import unnamed.PlayerState;
import unnamed.DownloadFile;
import unnamed.SizeFormatter;
import unnamed.PopupDialog;
import unnamed.OfflineBookManager;
import unnamed.SessionCleaner;
import unnamed.MessageUtils;
import unnamed.AppResources;

/**
 * As an EventBus.Listener it gets EVENT_FILES, EVENT_STATE and EVENT_PROGRESS through onEvent, but
 * only between onResume and onPause.
 */
public class ChildFragmentPlayList extends Fragment implements EventBus.Listener {

    /**
     * Used both as the extra key and as its value in the cancel broadcast sent by the download-all
     * button.
     */
    public static String allDownloadCancelKey = "allDownloadCancel";
    /**
     * Set only by newInstance and not stored in the arguments bundle. loadBookFiles skips the
     * network fetch when it is null or empty.
     */
    String bookId;
    /**
     * Holds the last "filepath" extra from a progress broadcast. A progress update is applied only
     * when the repository path of the broadcast's file equals this value.
     */
    String currentFilePath;
    FileListAdapter adapter;
    TextView fileCountView;
    TextView totalSizeView;
    TextView downloadAllStateView;
    TextView addToOfflineView;
    ProgressBar loadingProgress;
    RecyclerView recyclerView;
    RelativeLayout downloadAllContainer;
    /**
     * Starts true, is cleared in onPause and onDestroy, and is set again in onResume. It gates
     * button-state changes, the rescan, the network fetch and user messages, so callbacks arriving
     * while paused change nothing visible.
     */
    boolean isActive = true;
    boolean downloadEnabled = false;

    BroadcastReceiver loadingShowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    BroadcastReceiver loadingHideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };



    /**
     * Starts as disable, so a tap on the button before the first scan finishes falls into the
     * click handler's default branch and is ignored.
     */
    AllDownloadState downloadState = AllDownloadState.disable;
    /**
     * Reset at the start of each refresh. hasDownloading is also cleared by the cancel click, and
     * set again by the scan while a file is still downloading.
     */
    boolean hasNotDownloaded = false;
    boolean hasDownloading = false;
    /**
     * Set to true only in onCreateView, when the first local list is empty. It is passed as the
     * last ApiRequest argument in fetchBookFiles.
     */
    boolean listEmpty = false;

    /**
     * Writes the fields directly on the new instance; the Context argument is not read.
     */
    public static ChildFragmentPlayList newInstance(Context c, String bookId, boolean downloadEnabled) {
        ChildFragmentPlayList cf = new ChildFragmentPlayList();
        cf.bookId = bookId;
        cf.downloadEnabled = downloadEnabled;
        return cf;
    }

    /**
     * Local broadcast from FileListAdapter when a file's download state changes. It triggers a
     * full rescan rather than patching one flag.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
                refreshDownloadState();
        }
    };

    /**
     * When inactive, both the view and downloadState are left as they were. ready and disable look
     * the same, with the same background, gray text and label. They differ only in the click
     * handler, where ready starts downloads and disable does nothing.
     */
    private void setDownloadState(AllDownloadState state) {

        if (isActive) {
            downloadState = state;
            switch (state) {
                case downloading:

                    // setBackground exists only from API 16 (Jelly Bean), so older devices use the
                    // deprecated setBackgroundDrawable with the same drawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        downloadAllStateView.setBackground(getResources().getDrawable(AppResources.drawable.bg_of_all_download_btn));
                    } else {
                        downloadAllStateView.setBackgroundDrawable(getResources().getDrawable(AppResources.drawable.bg_of_all_download_btn));
                    }
                    downloadAllStateView.setTextColor(getResources().getColor(AppResources.color.blue_v6));
                    downloadAllStateView.setText(getText(AppResources.string.download_all_cancel));
                    break;

                case ready:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        downloadAllStateView.setBackground(getResources().getDrawable(AppResources.drawable.bg_of_all_download_disable_btn));
                    } else {
                        downloadAllStateView.setBackgroundDrawable(getResources().getDrawable(AppResources.drawable.bg_of_all_download_disable_btn));
                    }
                    downloadAllStateView.setTextColor(getResources().getColor(AppResources.color.gray_v6));
                    downloadAllStateView.setText(getText(AppResources.string.download_all_track));
                    break;
                case disable:

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        downloadAllStateView.setBackground(getResources().getDrawable(AppResources.drawable.bg_of_all_download_disable_btn));
                    } else {
                        downloadAllStateView.setBackgroundDrawable(getResources().getDrawable(AppResources.drawable.bg_of_all_download_disable_btn));
                    }
                    downloadAllStateView.setTextColor(getResources().getColor(AppResources.color.gray_v6));
                    downloadAllStateView.setText(getText(AppResources.string.download_all_track));
                    break;
            }
        }
    }

    /**
     * Clears both flags and loads the repository list on the calling thread. It then scans the
     * list in the background, and onPostExecute applies the result on the UI thread.
     * THREAD_POOL_EXECUTOR lets scans started close together run at the same time instead of
     * queuing behind the default serial executor.
     */
    private void refreshDownloadState() {

        if (isActive) {
            hasNotDownloaded = false;
            hasDownloading = false;
            final ArrayList<DownloadFile> downloads = DownloadRepository.getInstance(getActivity()).getBookFiles(bookId);
            // Scans the book's files off the UI thread to decide the download-all button state.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // One file can set both flags: a file still being fetched is normally also not
                    // yet downloaded, which is why applyDownloadState checks hasDownloading first.
                    for (DownloadFile downloadFile : downloads) {
                        if (!DownloadStatusChecker.isDownloaded(downloadFile.getBookId(), downloadFile.getFileId()))
                            hasNotDownloaded = true;
                        if (DownloadManager.getInstance(getActivity()).isDownloading(downloadFile.getFilePath()))
                            hasDownloading = true;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    applyDownloadState();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }

    }

    /**
     * Priority order is downloading, then ready, then disable. Example: with three files, one in
     * progress and one missing, the result is downloading. With all three downloaded and none in
     * progress it is disable, and an empty list also gives disable.
     */
    private void applyDownloadState() {
        if (hasDownloading) {
            setDownloadState(AllDownloadState.downloading);
        } else if (hasNotDownloaded) {
            setDownloadState(AllDownloadState.ready);

        } else {
            setDownloadState(AllDownloadState.disable);
        }
    }

    /**
     * Adds one fixed string entry to outState before the superclass saves its own state. Nothing
     * in this class reads it back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null root, so layout params from the XML root are not applied against a
        // parent.
        View v = inflater.inflate(AppResources.layout.fragmentchild_mostplay, null);
        recyclerView = (RecyclerView) v.findViewById(AppResources.id.recycler_allSongs);

        downloadAllContainer = (RelativeLayout) v.findViewById(AppResources.id.container_download_all);
        fileCountView = (TextView) v.findViewById(AppResources.id.allFileCount);
        downloadAllStateView = (TextView) v.findViewById(AppResources.id.downloadAllStateView);
        addToOfflineView = (TextView) v.findViewById(AppResources.id.addToOffline);
        fileCountView.setTypeface(MainActivity.getTypeface(getActivity()));
        downloadAllStateView.setTypeface(MainActivity.getTypeface(getActivity()));
        addToOfflineView.setTypeface(MainActivity.getTypeface(getActivity()));
        totalSizeView = (TextView) v.findViewById(AppResources.id.txt_total_size);
        totalSizeView.setTypeface(MainActivity.getTypeface(getActivity()));
        // The first list comes from local data only. The server list arrives later through
        // loadBookFiles, which replaces this list and calls adapter.setFiles.
        files = PhoneMediaControl.getInstance().getSongs(getActivity(),
                PhoneMediaControl.SonLoadFor.Files, bookId);

        if (files.isEmpty())
            listEmpty = true;

        // A span count of 1 makes the grid a single column. The decoration gets the same span
        // count, a padding from dimens and the layout direction.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(1,
                (int) getResources().getDimension(AppResources.dimen.text_padding_in_ov),
                true, ConfigClass.isRtl(getActivity())));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        adapter = new FileListAdapter(getActivity(), files);
        recyclerView.setAdapter(adapter);
        // Scrolls only when PlayerState has a current track, using that track's stored position as
        // the adapter index.
        if (PlayerState.getInstance().getCurrentTrack()!=null){
            int position = PlayerState.getInstance().getCurrentTrack().getPosition();
            recyclerView.smoothScrollToPosition(position);
        }

        // The count and sizes are first filled from local data. fetchBookFiles sets them again
        // after the server response is merged.
        setFileCount(files.size());
        setTotalSize(DownloadStatusChecker.getSizes(AppHolder.applicationContext, bookId));
        loadBookFiles(bookId);

        // The offline button is shown only when the ac value of the BookStore record equals the
        // ONLINE status name.
        if (new BookStore(getActivity()).e(bookId).ac.equals(ConfigClass.bookSubscriptionStatus.ONLINE.name())) {
            addToOfflineView.setVisibility(View.VISIBLE);
        } else {
            addToOfflineView.setVisibility(View.GONE);
        }

        addToOfflineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks repeated taps for a short while.
                addToOfflineView.setEnabled(false);
                // The Handler is created inside onClick, which runs on the UI thread, so
                // re-enabling runs there after 2000 ms (two seconds).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addToOfflineView.setEnabled(true);
                    }
                }, 2000);
                OfflineBookManager offlineBookManager = new OfflineBookManager(getActivity());
                // With a null bookId no request is made, but the callback is still assigned below.
                if (bookId != null) {
                    offlineBookManager.addToOffline(bookId);
                }
                offlineBookManager.callback = new OfflineBookManager.Callback() {
                    @Override
                    public void onError(String message) {

                        // The message appears only while active, but the offline button is shown
                        // and re-enabled in every case so the user can retry. Any exception from
                        // these view calls is caught and printed.
                        try {
                            if (isActive) {
                                MessageUtils.show(getActivity(), "خطا در برقراری ارتباط", AppResources.color.sync_fail_message, 1, AppResources.drawable.fail);
                            }
                            addToOfflineView.setVisibility(View.VISIBLE);
                            addToOfflineView.setEnabled(true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            JSONObject objOfFavoriteBooks = result.getJSONObject("output");
                            // Nothing changes unless both result and use_result are true. A
                            // missing key throws JSONException, which is printed, and the button
                            // stays visible.
                            if (objOfFavoriteBooks.getBoolean("result")) {
                                if (objOfFavoriteBooks.getBoolean("use_result")) {
                                    addToOfflineView.setVisibility(View.GONE);
                                    addToOfflineView.setEnabled(true);
                                    BookStore bookStore = new BookStore(getActivity());
                                    // Passes bookId and the OFFLINE status name to BookStore.b,
                                    // then refetches the file list so the new status is reflected.
                                    bookStore.b(bookId, ConfigClass.bookSubscriptionStatus.OFFLINE.name());
                                    loadBookFiles(bookId);
                                    if (isActive) {
                                        MessageUtils.show(getActivity(), "کتاب به کتاب های افلاین اضافه شد", AppResources.color.sync_complete_message, 0, AppResources.drawable.success);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                };


            }
        });


        downloadAllStateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Branches on the last state stored by setDownloadState, not on a fresh scan.
                switch (downloadState) {
                    case downloading:

                        // Sent through LocalBroadcastManager, so only receivers registered with it
                        // in this app get the cancel request. The extras carry the cancel marker
                        // and the book id.
                        Intent intent = new Intent(
                                DownloadAudioService.ACTION_CANCEL_DOWNLOAD);
                        intent.putExtra(allDownloadCancelKey, allDownloadCancelKey);
                        intent.putExtra("ID", bookId);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        // The button switches to ready at once, without waiting for a rescan.
                        // hasDownloading is cleared so an applyDownloadState call made before the
                        // next scan does not bring back downloading.
                        setDownloadState(AllDownloadState.ready);
                        hasDownloading = false;
                        adapter.notifyDataSetChanged();
                        break;
                    case ready:
                        // Nothing happens when the network check fails. Otherwise the button
                        // switches to downloading immediately, before any file has actually
                        // started.
                        if (MainActivity.isNetworkAvailable(getActivity(), true)) {
                            downloadFiles(files);
                            setDownloadState(AllDownloadState.downloading);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    // disable, meaning no missing files or no files at all, ignores taps.
                    default:
                        break;
                }

            }
        });


        loadingProgress = (ProgressBar) v.findViewById(AppResources.id.progressLoadingC);

        // MULTIPLY mode tints the indeterminate spinner drawable with the given ARGB color.
        loadingProgress.getIndeterminateDrawable().setColorFilter(0xFF02B5D1,
                PorterDuff.Mode.MULTIPLY);
        return v;
    }

    /**
     * Does nothing if the view has not been created yet. It is called from both network callbacks
     * in fetchBookFiles.
     */
    public void hideLoading() {
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Receivers are registered before isActive is set and before the rescan, so a state change
        // that happens during the scan still reaches this fragment.
        toggleReceivers(true);
        isActive = true;
        if (adapter != null) {
            adapter.refresh();
        }
        refreshDownloadState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume: unregistering a receiver on a
        // Context that is not registered throws IllegalArgumentException.
        toggleReceivers(false);
        isActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    /**
     * Refetches the server file list when the "INTERNET_FENNODOR" broadcast arrives.
     */
    BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
                loadBookFiles(bookId);
        }
    };

    /**
     * Static, so it can run without a fragment. With no network it returns before anything is
     * enqueued. Otherwise it enqueues the file first and then asks the server for its download
     * URL. Any exception in setup is caught and printed.
     */
    public static void startDownload(Context context, DownloadFile download) {
        if (!MainActivity.isNetworkAvailable(context, false))
            return;
        try {
            DownloadManager mDownloadManager = DownloadManager.getInstance(context);

            mDownloadManager.enqueue(download);

            RequestParams params = new RequestParams();
            params.put("session", ConfigClass.getSession(context))
                    .put("book_id", download.getBookId())
                    .put("file_id", download.getFileId())
                    .put("type", "DOWNLOAD");

            // The endpoint path embeds the file's own book id, and the request params repeat the
            // book id and file id with type DOWNLOAD.
            ApiRequest apiRequest = new ApiRequest(context, String.format("audio/%s/file/download", download.getBookId()), "", "", false);
            apiRequest.listener = new JsonResponseListener() {
                @Override
                public void onError() {

                }

                @Override
                public void onSuccessJSONObject(JSONObject obj) {

                    try {
                        // A download_error in the output means the file gets no URL and the
                        // service is not started; the text is shown in a one-button popup.
                        // show_box_close chooses between two fixed button labels and decides
                        // whether the tap also logs out.
                        if (obj.getJSONObject("output").has("download_error")) {

                            String text = obj.getJSONObject("output").getString("download_error");
                            final boolean shouldCloseBox = obj.getJSONObject("output").getBoolean("show_box_close");
                            String btnText;
                            if (shouldCloseBox) {

                                btnText = "خروج از طرح نمونه‌پلاس";
                            } else {
                                btnText = "باشه";
                            }

                            final PopupDialog popupDialog = new PopupDialog(
                                    context, true, "", text, btnText,
                                    AppResources.color.blue_v6, "", AppResources.color.white);
                            popupDialog.clickListener = new PopupDialog.ClickListener() {
                                @Override
                                public void onOneClick() {
                                    // On the closing variant, the tap clears the login state and
                                    // the stored session data before calling QR.start and
                                    // dismissing.
                                    if (shouldCloseBox) {
                                        ConfigClass.setLoginState(context, false, "", "");
                                        SessionCleaner cleaner = new SessionCleaner(context);
                                        cleaner.clear();
                                        QR.start(context);
                                    }
                                    popupDialog.dismiss();

                                }

                                @Override
                                public void onTwoClick() {
                                    popupDialog.dismiss();
                                }
                            };
                            // show throws BadTokenException when the context has no valid window,
                            // for example a finished activity. The exception is caught so the
                            // download flow does not crash.
                            try {
                                popupDialog.show();
                            } catch (WindowManager.BadTokenException e) {
                                e.printStackTrace();
                            }


                        } else {
                            // The URL is set on the same DownloadFile object that was enqueued
                            // above, and DownloadAudioService is then started.
                            String href = obj.getJSONObject("output").getString("url");
                            download.setUrl(href);
                            Intent intent = new Intent(context, DownloadAudioService.class);
                            context.startService(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            };
            apiRequest.send(params, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Skips files already downloaded for this fragment's bookId and sends a separate startDownload
     * request for each file that is left. The try sits inside the loop, so one failing file does
     * not stop the rest.
     */
    public void downloadFiles(ArrayList<DownloadFile> files) {

        for (DownloadFile iconfile : files) {
            try {
                if (!DownloadStatusChecker.isDownloaded(bookId, iconfile.getFileId()))
                    this.startDownload(AppHolder.applicationContext, iconfile);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * The whole list is replaced in onCreateView, after a fetch succeeds and in filesReceiver. The
     * adapter then gets the new list through setFiles or a new adapter.
     */
    private ArrayList<DownloadFile> files = new ArrayList<>();

    /**
     * Runs only while active. The URL path uses the field bookId and the request params use the
     * argument; every caller passes the field, so the two match.
     */
    public void fetchBookFiles(String bookId) {

        if (isActive) {
            try {
                RequestParams params = new RequestParams();
                params.put("session", ConfigClass.getSession(getActivity()))
                        .put("book_id", bookId);
                ApiRequest apiRequest = new ApiRequest(getActivity(), String.format("audio/%s/file/list", this.bookId), "nokey", "nocache", listEmpty);
                apiRequest.listener = new JsonResponseListener() {
                    @Override
                    public void onError() {

                        // The no-internet or open-error message is shown only while active, but
                        // the spinner is hidden in every case.
                        if (isActive) {
                            if (!MainActivity.isNetworkAvailable(getActivity(), false)) {
                                MessageUtils.show(getActivity(),
                                        getActivity().getResources().getString(AppResources.string.no_internet),
                                        AppResources.color.offline_message, 0, AppResources.drawable.offline
                                );

                            } else {
                                MessageUtils.show(getActivity(),
                                        getString(AppResources.string.errorInOpenBook),
                                        AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onSuccessJSONObject(JSONObject obj) {

                        // Defaults to true: if is_downloadable is missing, getBoolean throws
                        // before assigning it, and the code after the catch still runs and shows
                        // the button.
                        boolean is_downloadable = true;
                        try {
                            is_downloadable = obj.getJSONObject("output").getBoolean("is_downloadable");
                            JSONObject bookJson = obj.getJSONObject("output").getJSONObject("book");
                            JSONArray filesArray = obj.getJSONObject("output").getJSONArray("files");
                            // For each server file, a non-downloadable book has its URL blanked.
                            // The file is then updated in the repository if it is already there,
                            // or inserted at index x so the server order is kept.
                            for (int x = 0; x < filesArray.length(); x++) {
                                JSONObject fileJson = filesArray.getJSONObject(x);
                                DownloadFile downloadFile = new DownloadFile(bookJson, fileJson);
                                if (!is_downloadable) {
                                    downloadFile.setUrl("");
                                    setDownloadAllVisible(false);
                                } else
                                    setDownloadAllVisible(true);

                                if (DownloadRepository.getInstance(AppHolder.applicationContext).contains(downloadFile))
                                    DownloadRepository.getInstance(AppHolder.applicationContext).update(downloadFile);
                                else
                                    DownloadRepository.getInstance(AppHolder.applicationContext).insert(downloadFile, x);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Runs even after a JSON failure, so the list, count and sizes always
                        // reflect whatever the repository now holds.
                        files = PhoneMediaControl.getInstance().getSongs(getActivity(),
                                PhoneMediaControl.SonLoadFor.Files, ChildFragmentPlayList.this.bookId);

                        if (adapter != null && files != null) {
                            adapter.setFiles(files);
                            adapter.refresh();
                        }
                        // Visibility is set again after the loop because an empty files array
                        // never enters the per-file branch.
                        if (!is_downloadable) {
                            setDownloadAllVisible(false);
                        } else
                            setDownloadAllVisible(true);

                        // Updates the count and sizes, then rescans the button state against the
                        // merged data.
                        setFileCount(files.size());
                        setTotalSize(DownloadStatusChecker.getSizes(AppHolder.applicationContext, ChildFragmentPlayList.this.bookId));
                        refreshDownloadState();
                        hideLoading();
                    }


                };
                apiRequest.send(params, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * runOnUiThread runs the change at once when already on the UI thread, and posts it otherwise.
     * Nothing happens if the fragment is detached or the view was never created.
     */
    private void setDownloadAllVisible(final boolean visibility) {

        if (getActivity() != null && downloadAllStateView != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (visibility) {
                        downloadAllStateView.setVisibility(View.VISIBLE);
                    } else {
                        downloadAllStateView.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Null or empty ids are dropped here, so fetchBookFiles never builds a path without an id.
     */
    public void loadBookFiles(String bookId) {
        if (bookId != null && !bookId.equals("")) {
            fetchBookFiles(bookId);
        }
    }

    /**
     * Reads filepath, result, ID and UNIQUE_ID from the extras. It updates the adapter only for
     * this book, and only when the repository path of UNIQUE_ID matches the broadcast path. A
     * missing file or other exception during the lookup is caught and printed.
     */
    BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            if (b != null) {
                try {
                    currentFilePath = b.getString("filepath");
                    int result = b.getInt("result");
                    String id = b.getString("ID");
                    final String uniqueId = b.getString("UNIQUE_ID");

                    if (bookId.equals(id)) {
                        DownloadFile download = DownloadRepository.getInstance(context).getFile(uniqueId);
                        // This local shadows the field, which is why the comparison below names
                        // the field through ChildFragmentPlayList.this.
                        String currentFilePath = download.getFilePath();
                        if (currentFilePath.equals(ChildFragmentPlayList.this.currentFilePath) && adapter != null) {
                            adapter.setProgress(result, currentFilePath);
                            adapter.refresh();
                        }


                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    };



    /**
     * NumberFormatter.format localizes the digits, and a fixed suffix is appended. Example: 12
     * files gives the localized 12 followed by that suffix.
     */
    private void setFileCount(int size) {
        if (fileCountView != null) {
            fileCountView.setText(String.format("%s فصل ", NumberFormatter.format(size)));
        }

    }

    /**
     * Needs at least two elements: element 1 is formatted by SizeFormatter and shown first,
     * element 0 by DownloadFile.formatSize and shown second, as "(first - second)". Math.round
     * turns each Double into a long before formatting.
     */
    private void setTotalSize(ArrayList<Double> totalSize) {

        if (totalSizeView != null) {
            String remainSize = NumberFormatter.localize(DownloadFile.formatSize(Math.round(totalSize.get(0)), true));
            String totalSizeFormat = SizeFormatter.format(Math.round(totalSize.get(1)));
            totalSizeView.setText("(" + NumberFormatter.localize(totalSizeFormat) + " - " + remainSize + ")");
        }
    }

    /**
     * Registers five Context receivers, two LocalBroadcastManager receivers and three EventBus
     * event types, and the false branch removes exactly that set. It needs an attached activity,
     * since getActivity() is dereferenced in both branches.
     */
    public void toggleReceivers(boolean activate) {
        if (activate) {
            getActivity().registerReceiver(progressReceiver, new IntentFilter("progress.com.audio.downloadmanager"));
            getActivity().registerReceiver(downloadFinishedReceiver, new IntentFilter(DownloadAudioService.ACTION_DOWNLOAD_STATE));
            getActivity().registerReceiver(loadingShowReceiver, new IntentFilter("SHOW_LOADING_CIR"));
            getActivity().registerReceiver(loadingHideReceiver, new IntentFilter("HIDE_LOADING"));
            EventBus.getInstance()
                    .register(this, EventBus.EVENT_FILES);
            EventBus.getInstance()
                    .register(this, EventBus.EVENT_STATE);
            EventBus.getInstance()
                    .register(this, EventBus.EVENT_PROGRESS);

            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(stateReceiver, new IntentFilter(FileListAdapter.ACTION_DOWNLOAD_STATE_CHANGED));
            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(filesReceiver, new IntentFilter(FragmentMainAudioBook.ACTION_RELOAD_FILES));
            getActivity().registerReceiver(reloadReceiver, new IntentFilter("INTERNET_FENNODOR"));
        } else {
            getActivity().unregisterReceiver(loadingShowReceiver);
            getActivity().unregisterReceiver(loadingHideReceiver);
            getActivity().unregisterReceiver(progressReceiver);
            getActivity().unregisterReceiver(downloadFinishedReceiver);
            getActivity().unregisterReceiver(reloadReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(stateReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(filesReceiver);
            EventBus.getInstance().unregister(this, EventBus.EVENT_STATE);
            EventBus.getInstance().unregister(this, EventBus.EVENT_PROGRESS);
            EventBus.getInstance().unregister(this, EventBus.EVENT_FILES);
        }

    }


    /**
     * The adapter is refreshed first. A progress event for this book marks the file as
     * downloading, and every other event, including progress for another book, clears that mark
     * for the file's path. The adapter is never null here, because registration happens in
     * onResume after onCreateView.
     */
    @Override
    public void onEvent(int eventType, DownloadFile downloadFile) {
        adapter.refresh();

        if (eventType == EventBus.EVENT_PROGRESS && downloadFile.getBookId().equals(bookId)) {
            adapter.setDownloading(true, downloadFile.getFilePath());
        } else {
            adapter.setDownloading(false, downloadFile.getFilePath());
        }
    }

    @Override
    public void onFileChanged(DownloadFile downloadFile) {

    }

    /**
     * disable means there is nothing to fetch, ready means some files are missing, and downloading
     * means at least one file is in progress.
     */
    enum AllDownloadState {
        disable,
        ready,
        downloading
    }

    /**
     * Refreshes the rows and rescans the button state when the download service reports a state
     * change.
     */
    BroadcastReceiver downloadFinishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter != null) {
                adapter.refresh();
            }
            refreshDownloadState();
        }
    };
    /**
     * Builds a new adapter instead of calling setFiles, so any per-row progress held by the old
     * adapter is dropped. The file count and sizes are not updated here.
     */
    private BroadcastReceiver filesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            files = PhoneMediaControl.getInstance().getSongs(getActivity(),
                    PhoneMediaControl.SonLoadFor.Files, bookId);
            adapter = new FileListAdapter(getActivity(), files);
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    };
}
