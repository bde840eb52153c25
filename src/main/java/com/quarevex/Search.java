/*
 * Search screen that looks up books on a server and in local EPUB files, and merges both into one
 * list shown in a single ListView. A search action clears the list, hides the keyboard and calls
 * readBooksFrom_Fennodor_Server_IntoList, which requests page one through a GeneralJSONReader and,
 * for page one only, starts readSampleBooksAndOtherEpubsFromFolderAsync to scan local files at the
 * same time. Every list change goes through listCollection.get(0): local books carry sortvalue 1
 * and server books sortvalue 2, and each kind is inserted after the last item of its own
 * sortvalue. The scroll listener asks for further pages using the paging cursor saved in
 * endless_state. Books parsed from disk are kept in the static cached_sample_books, so later
 * searches can show them before the disk scan finishes.
 */
package com.quarevex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.AdapterLayoutCard;
import com.adapter.SuperToastView;
import com.android.volley.VolleyError;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.HoldBook;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.epub.EpubReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Search extends Fragment {


    /**
     * Static, so it outlives this fragment and is shared by every instance. The background worker
     * adds to it and the task constructor reads it; a book is added only when no entry with the
     * same filename exists yet.
     */
    public static final ArrayList<HoldBook> cached_sample_books = new ArrayList<>();
    private EditText search_phrase;
    private boolean activityIsValid;
    /**
     * Endless-scroll listener. It keeps its own page counters but shares the outer loading flag,
     * which the search action and each page request set to true. A page request is then blocked
     * until the list grows.
     */
    AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {
        private int previousTotalItemCount = 0;
        private int currentPage = 0;
        private int startingPageIndex = 0;
        // How many rows from the end trigger the next page. Example: totalItemCount 40,
        // visibleItemCount 10, firstVisibleItem 26 gives 40 - 10 = 30 <= 5 + 26 = 31, so a request
        // is sent.
        private int visibleThreshold = 5;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // A shrinking count means the list was cleared, for instance by a new search. The
            // counters are reset. If the list is empty, loading is set so that the next growth
            // counts as a finished load rather than starting a request.
            if (totalItemCount < previousTotalItemCount) {
                currentPage = startingPageIndex;
                previousTotalItemCount = totalItemCount;
                if (totalItemCount == 0) {
                    loading = true;
                }
            }

            // If it’s still loading, we check to see if the dataset count has
            // changed, if so we conclude it has finished loading and update the current page
            // number and total item count.
            if (loading && (totalItemCount > previousTotalItemCount)) {
                loading = false;
                previousTotalItemCount = totalItemCount;
                currentPage++;
            }

            // If it isn’t currently loading, we check to see if we have breached
            // the visibleThreshold and there are more results on the server.
            // If so, we request the next page from the server.
            if (!loading && (totalItemCount - visibleItemCount) <= (visibleThreshold + firstVisibleItem)
                    && countOfSearchResult >= totalItemCount) {

                // Continues from the cursor stored by the last request, using last_page + 1 and
                // the same query. The page is never 1 here, so the list is not cleared and no new
                // local scan starts.
                readBooksFrom_Fennodor_Server_IntoList(listCollection.get(0).endless_state.last_page + 1, listCollection.get(0).endless_state.last_collection, listCollection.get(0).endless_state.last_query, Home.DEFAULT_RESULT_SIZE, 15, "");

                // The condition compares against countOfSearchResult, but totalItemCount also
                // includes section rows and local books. Setting loading here stops every further
                // scroll event from sending a duplicate request until new rows arrive.
                loading = true;
            }
        }
    };


    /**
     * Fired with true from the local scan task's onPostExecute, when it is not null.
     */
    public LoginActivity.SimpleEvent loadLocalBookFilesFinished;

    private Activity activity;
    EditText bookAuthor;
    EditText bookPublisher;
    EditText bookTitle;
    TextView notFoundBookTitle;
    TextView sendRequestForBook;
    private FIDIBOAPIRequest req;
    LinearLayout layoutOfBookRequest;
    public RelativeLayout layout_search_panel;
    FrameLayout bookRequestFrame;
    /**
     * Holds a single entry, created in onCreateView. Every method reads and writes index 0 only.
     */
    public ArrayList<ListAndAdapter> listCollection;
    public ViewCreatedListener viewCreatedListener;
    public static Search newInstance() {
        Search fragment = new Search();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Returns the text after the last slash, e.g. "/a/b/x.epub" gives "x.epub". A path without a
     * slash is returned unchanged.
     */
    public static String NoPath(String path) {
        return path.contains("/") ? path.substring(path.lastIndexOf("/") + 1) : path;
    }

    ListView mListView;
    ListView search_list_local;

    int countOfSearchResult = 0;

    /**
     * Looks up the per-book preferences by bare file name and returns the value stored under
     * "access3:", or 0 if none was ever stored. getListSampleOfFiles uses this as its sort key.
     */
    public static long getLastFileAccess(Context context, String id) {
        String file = id.contains("/") ? NoPath(id) : id;

        SharedPreferences pref = HoldBook.getPrefsForBook(context, file);

        return pref.getLong("access3:", 0);
    }

    public void remove() {

    }

    @Override
    public void onAttach(Activity activity) {
        // Kept before super so the adapter constructor and HoldBook creation, including on the
        // background worker, have a context to use.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_search, container, false);

        // Closing finishes the whole host activity, not only this fragment.
        ImageButton btn_close = (ImageButton) v.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                getActivity().finish();
            }
        });

        FrameLayout frame = (FrameLayout) v.findViewById(R.id.frame);
        mListView = (ListView) (inflater.inflate(
                R.layout.layout_multicolumn_grid, null));
        // Hidden here and shown again near the end of onCreateView, once the result list is in
        // place.
        layout_search_panel = (RelativeLayout) v.findViewById(R.id.lay_search_view);
        layout_search_panel.setVisibility(View.GONE);
        search_phrase = (EditText) v.findViewById(R.id.search_phrase);
        search_phrase.setTypeface(MainActivity.font_app3(getActivity()));
        search_phrase.requestFocus();


        search_phrase.setHint("نام کتاب، ناشر، نویسنده، مترجم و ...");

        final InputMethodManager imm = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the window to show the keyboard when it opens, together with the requestFocus calls
        // on the search field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        search_phrase.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    imm.showSoftInput(search_phrase, InputMethodManager.SHOW_FORCED);
                }
            }
        });
        // The list is cleared and the adapter notified before the length check, so an empty phrase
        // still empties the results. Returning true consumes the search action; other actions
        // return false and keep their default handling.
        search_phrase.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;

                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        listCollection.get(0).list.clear();
                        listCollection.get(0).mAdapter.notifyDataSetChanged();

                        if (search_phrase.length() > 0) {
                            performSearch(search_phrase.getText().toString());
                            // Set after the request starts, so the scroll listener treats the next
                            // growth of the list as the end of the load.
                            loading = true;
                        }
                        ret = true;
                        break;
                }
                return ret;
            }
        });

        final FrameLayout place_for_search_results = (FrameLayout) v.findViewById(R.id.place_for_search_results);

        bookRequestFrame = (FrameLayout) v.findViewById(R.id.bookRequestFrame);

        listCollection = new ArrayList<>();


        // The list must exist before the adapter is built, because the adapter constructor is
        // passed listCollection.get(0).list; assigning it later would hand the adapter null.
        listCollection.add(new ListAndAdapter(Home.CATEGORY_RECENT_BOOKS));
        listCollection.get(0).list = new ArrayList<>();
        listCollection.get(0).mAdapter = new AdapterLayoutCard(activity, Home.ListType.AllTitles,
                R.layout.adapter_layout_card_grid, listCollection.get(0).list, false, false);


        search_list_local = (ListView) (inflater.inflate(
                R.layout.layout_multicolumn_list_for_search, null));

        search_list_local.setAdapter(listCollection.get(0).mAdapter);


        // The listener is attached to search_list_local, the view that actually shows the results.
        search_list_local.setOnScrollListener(mListScrollListener);


        place_for_search_results.addView(search_list_local);


        layout_search_panel.setVisibility(View.VISIBLE);
        search_phrase.requestFocus();


        frame.setVisibility(View.GONE);


        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // activityIsValid gates the toasts in the network callbacks, so nothing is shown while the
        // fragment is paused.
        activityIsValid = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending request is cancelled as well, so its callbacks do not touch the list while the
        // fragment is paused.
        activityIsValid = false;

        if (gjr != null) {
            gjr.cancelRequest();
        }
    }

    /**
     * Called only with a non-empty phrase, so the request built downstream is always a search with
     * page 1 and collection 0. The value 15 applies only to the recent-books branch.
     */
    protected void performSearch(String the_search_phrase) {

        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_phrase.getWindowToken(), 0);

        listCollection.get(0).list.clear();


        readBooksFrom_Fennodor_Server_IntoList(1, 0, the_search_phrase,
                Home.DEFAULT_RESULT_SIZE, 15, "");


    }

    /**
     * Appends server results into the store section. Only results and tag change the list. The
     * adapter is refreshed once, and only if at least one row was added.
     */
    public void addBookArray(int collection, JSONArray results, String tag, FIDIBOAPIRequest req) {


        // The two section rows are added only when the list is empty at the moment results arrive.
        // The library row gets sortvalue 1 and the store row 2, so later inserts land under the
        // right section row.
        if (listCollection.get(0).list.isEmpty()) {
            HoldBook section = new HoldBook();
            section.Name = getString(R.string.my_library_book);
            section.sortvalue = 1;
            section.setLayout(R.layout.adapter_layout_card_list_section);
            listCollection.get(0).list.add(section);
            section = new HoldBook();
            section.Name = getString(R.string.store);
            section.sortvalue = 2;
            section.setLayout(R.layout.adapter_layout_card_list_section);
            listCollection.get(0).list.add(section);
        }

        int count0 = listCollection.get(0).list.size();


        for (int i = 0; i < results.length(); i++) {
            try {
                JSONObject e = results.getJSONObject(i);

                HoldBook h = new HoldBook(activity, e);

                h.tag = tag;
                h.setLayout(listCollection.get(0).mAdapter.original_layout_res);

                // Points the item at its local JPEG cover path, as returned by
                // getLocalJPGCoverImage.
                h.localImageFile = h.getLocalJPGCoverImage();

                h.sortvalue = 2;
                // Walks back to the last sortvalue-2 row and inserts after it. Example:
                // [libraryRow(1), A(1), storeRow(2), S(2)] gives post = 3, so the new book goes to
                // index 4. With no sortvalue-2 row, post ends at -1 and the book goes to index 0.
                int post = listCollection.get(0).list.size() - 1;
                while (post >= 0) {
                    if (listCollection.get(0).list.get(post).sortvalue == 2)
                        break;
                    post--;
                }

                listCollection.get(0).list.add(post + 1, h);

            } catch (JSONException e) {

                // A malformed entry is skipped; the remaining results are still added.
                e.printStackTrace();
            }
        }

        if (listCollection.get(0).list.size() != count0)
            listCollection.get(0).mAdapter.notifyDataSetChanged();

    }

    /**
     * When offline it only shows a toast and changes no state. Otherwise it saves the paging
     * cursor, builds a books.search request for a non-empty query or a books.recent request for an
     * empty one, and adds the session. It then wires the listener and starts the read.
     */
    public void readBooksFrom_Fennodor_Server_IntoList(int page, int collection, String query, int numberOfResults, int numRecentItems, String cat) {

        // Fixed at 0, so the response handler and the cache check always use the single list.
        final int colf = 0;
        if (!MainActivity.isNetworkAvailable(getActivity(), false)) {
            SuperToastView.show(getActivity(), getActivity().getResources().getString(R.string.no_internet), R.color.offline_message, 0, R.drawable.offline);
        } else {


            // Only the first page starts over. Later pages append to what the scroll listener
            // already shows.
            if (page == 1)
                listCollection.get(0).list.clear();


            listCollection.get(0).endless_state.last_page = page;
            listCollection.get(0).endless_state.last_collection = collection;
            listCollection.get(0).endless_state.last_query = query;


            FIDIBOAPIRequest req = null;
            String url = "";


            try {
                if (query.length() > 0) {
                    req = LoginActivity.getBasicFIDIBOAPIRequest(getActivity(), "books.search", true);
                    req.addParam("size", numberOfResults).addParam("page", page).addParam("keyword", query);

                } else {
                    req = LoginActivity.getBasicFIDIBOAPIRequest(getActivity(), "books.recent", true);
                    req.addParam("size", numRecentItems).addParam("page", page);

                }
                req.addParam("session", LoginActivity.getSessionOrCachedSession(getActivity()));
                url = LoginActivity.getURLFromRequest(req);

            } catch (JSONException e1) {

                e1.printStackTrace();
            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
            } catch (Exception e) {

                e.printStackTrace();
            }

            // The reader is given the array key "books" and the cache name "bookshome", and is
            // marked as encrypted below.
            String JSONKey = "books";
            final String cache = "bookshome";

            // The local scan runs only for page 1, so once per query. On HONEYCOMB and later it is
            // placed on the thread pool, so it does not queue behind other AsyncTasks on the
            // default serial executor.
            if (page == 1) {
                readSampleBooksAndOtherEpubsFromFolderAsync asyncSampleReaderTask = new readSampleBooksAndOtherEpubsFromFolderAsync(0, false, query);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    asyncSampleReaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);
                } else {
                    asyncSampleReaderTask.execute(1);
                }
            }
            // Kept in a field so that onPause and onDestroy can cancel the request in flight.
            gjr = new GeneralJSONReader(getActivity(), url, JSONKey, cache, true);
            gjr.isEncrypted = true;
            gjr.theFENNODORRequest = req;

            // Final copy so the anonymous listener can pass the request on to addBookArray.
            final FIDIBOAPIRequest final_req = req;

            gjr.superInterfaceListener = new SuperInterfaceListener() {
                @Override
                public void onSuccessObject(Object jsonResultKey) {

                }

                @Override
                public void onSuccessArray(JSONArray results) {


                }

                // Saves output.count, which caps paging in the scroll listener. An empty books
                // array while the fragment is resumed shows a toast and the book-request form.
                // Otherwise the request frame is emptied and the books are appended.
                @Override
                public void onSuccessJSONObject(JSONObject object) {
                    try {
                        countOfSearchResult = object.getJSONObject("output").getInt("count");
                        if (object.getJSONObject("output").getJSONArray("books").length() == 0 && activityIsValid) {
                            SuperToastView.show(activity, "نتیجه ای یافت نشد", R.color.offline_message, 1, R.drawable.fail);
                            showBookRequest();

                        } else {
                            bookRequestFrame.removeAllViews();
                            addBookArray(colf, object.getJSONObject("output").getJSONArray("books"), "", final_req);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccessString(String jsonResultKey) {

                }

                // The first toast appears on every error while the fragment is resumed. The second
                // appears only when the list holds nothing at all.
                @Override
                public void onError(VolleyError error) {

                    if (activityIsValid)
                        SuperToastView.show(getActivity(), getResources().getString(R.string.search_error), R.color.sync_fail_message, 1, R.drawable.fail);


                    if (listCollection.get(0).list.size() == 0 && activityIsValid)
                        SuperToastView.show(getActivity(), "اشکال در شبکه اینترنت. دوباره امتحان کنید", R.color.offline_message, 1, R.drawable.fail);


                }

            };


            // Example: after a page-1 clear, or with only the two section rows, the size is 0 or
            // 2. Both are below 3, so the cache is not used.
            if (listCollection.get(colf).list.size() < 3) {
                //if there is not any items in list get new data and do not use cache
                gjr.readDataFromWeb(false, false);
            } else {
                //if there is some items in main list get new data and use cache
                gjr.readDataFromWeb(false, true);
            }


        }//if  networkAvailable
    }

    /**
     * Adds the request form into bookRequestFrame. Its views are cleared by removeAllViews when a
     * later response contains books.
     */
    private void showBookRequest() {

        BookRequest fragment = BookRequest.newInstance(false);
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.bookRequestFrame, fragment).commit();

    }


    GeneralJSONReader gjr;

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (gjr != null)
            gjr.cancelRequest();
    }

    /**
     * The filter keeps only entries whose names end in ".epub", ignoring case, so a folder is
     * visited only if its own name ends that way. listFiles returns null when the path is not a
     * readable directory, and the method then returns an empty list.
     */
    private List<File> getListSampleOfFiles(File parentDir, boolean just_samples) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.toLowerCase().endsWith(".epub");
            }
        });
        if (files != null && files.length > 0) {
            // Ascending by stored access time, so files never opened (time 0) come first and are
            // processed first.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    Long f1_time = getLastFileAccess(getActivity(), f1.getPath());
                    Long f2_time = getLastFileAccess(getActivity(), f2.getPath());
                    return f1_time.compareTo(f2_time);
                }
            });
            if (files.length > 0) {
                for (int j = 0; j < files.length; j++) {
                    File file = files[j];
                    if (file.isDirectory()) {
                        inFiles.addAll(getListSampleOfFiles(file, just_samples));
                    } else if (!just_samples || file.getName().toLowerCase().contains("sample")) {
                        if (file.getName().endsWith(".epub")) {
                            inFiles.add(file);
                        }
                    }
                }
            }
        }
        return inFiles;
    }

    /**
     * A null name throws an IOException. Otherwise the whole EPUB is parsed from disk with UTF-8
     * as the default encoding.
     */
    public Book initBook(String fileName) throws IOException {
        if (fileName == null) {
            throw new IOException("No file-name specified.");
        } else {
            EpubReader epubReader = new EpubReader();
            InputStream is = new FileInputStream(fileName);
            Book newBook = epubReader.readEpub(is, "UTF-8");
            is.close();
            return newBook;
        }
    }

    /**
     * Linear scan comparing filename with equals. It is used to keep duplicates out of both the
     * cache and the shown list.
     */
    private boolean listContainsFilename(ArrayList<HoldBook> list, String filename) {

        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).filename.equals(filename))
                return true;
        }

        return false;
    }

    /**
     * The constructor runs on the caller's thread and adds cached matches at once. doInBackground
     * then parses each file on its own worker with a time limit. Matching books come back through
     * publishProgress, and onProgressUpdate inserts them on the UI thread.
     */
    public class readSampleBooksAndOtherEpubsFromFolderAsync extends AsyncTask<Integer, HoldBook, Integer> {
        int collection = -1;
        boolean just_samples_files = false;
        boolean books_are_initially_selected = false;
        private String search_phrase;

        public readSampleBooksAndOtherEpubsFromFolderAsync(int the_collection, boolean just_sample_files, String search_phrase) {
            collection = the_collection;

            this.search_phrase = search_phrase;
            just_samples_files = just_sample_files;

            // A cached book is shown if it passes the sample rule and its sarchableText contains
            // the phrase; contains is case-sensitive. An empty phrase matches every cached book.
            for (int j = 0; j < cached_sample_books.size(); j++) {
                if ((!just_sample_files || cached_sample_books.get(j).filename.toLowerCase().contains("sample")) && (search_phrase.length() == 0 || cached_sample_books.get(j).sarchableText().contains(search_phrase)))
                    addBookToCollection(cached_sample_books.get(j));
            }
        }


        @Override
        protected Integer doInBackground(Integer... arg0) {
            String fullPathOfSampleFolder = MainActivity.getMainStorageFolder();
            List<File> files = getListSampleOfFiles(new File(fullPathOfSampleFolder), just_samples_files);


            for (int i = 0; i < files.size(); i++) {
                if (just_samples_files && !files.get(i).getName().toLowerCase().contains("sample"))
                    continue;

                final File item = files.get(i);

                // Only run() is used; the executor calls it, and this Thread object is never
                // started on its own.
                Runnable stuffToDo = new Thread() {
                    @Override
                    public void run() {
                        try {

                            Book book = null;
                            String filename = "" + item.getName();

                            HoldBook book_item = HoldBook.readJSONFromCache(item.getName(), activity);

                            // An empty Name means no cached metadata was found, so the EPUB is
                            // parsed now and its filename is set.
                            if (book_item.Name.length() == 0) {
                                book = initBook(item.getAbsolutePath());
                                book_item.filename = item.getName();
                            }

                            // The item's filename is always made equal to the file's actual name.
                            if (!book_item.filename.equals(filename))
                                book_item.filename = filename;
                            book_item.drawable = getResources().getDrawable(R.drawable.ic_launcher);

                            book_item.setLayout(R.layout.adapter_layout_lib_grid);

                            // A cover is made only when the JPEG is missing. The EPUB is parsed
                            // here only if it was not parsed above and the item is an EPUB. The
                            // cover is decoded and cropped, with sample handling when the filename
                            // contains "sample", then written as JPEG at quality 90.
                            File f0 = new File(book_item.getLocalJPGCoverImage());
                            if (!f0.exists()) {
                                try {
                                    if (book == null)
                                        if (book_item.isEPUB())
                                            book = initBook(item.getAbsolutePath());

                                    Resource r = null;
                                    if (book != null)
                                        r = book.getCoverImage();

                                    if (r != null) {
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(book.getCoverImage().getData(), 0, (int) book.getCoverImage().getSize());

                                        book.getCoverImage().close();

                                        Bitmap bitmap_cropped = AdapterLayoutCard.processImage(bitmap, true, book_item.filename.contains("sample"));

                                        FileOutputStream out = null;

                                        try {
                                            out = new FileOutputStream(book_item.getLocalJPGCoverImage());
                                            bitmap_cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            try {
                                                if (out != null) {
                                                    out.close();
                                                }
                                            } catch (Throwable ignore) {
                                            }
                                        }
                                    }

                                } catch (IOException | OutOfMemoryError e) {
                                }
                            }
                            // localImageFile is set only when a cover file really exists on disk.
                            if (new File(book_item.getLocalJPGCoverImage()).exists())
                                book_item.localImageFile = book_item.getLocalJPGCoverImage();

                            // Publishing depends on the phrase, but caching does not, so a later
                            // search with another phrase can find this book in the constructor.
                            if (search_phrase.length() == 0 || book_item.sarchableText().contains(search_phrase))
                                publishProgress(book_item);

                            if (book_item.filename.length() > 0 && (!listContainsFilename(cached_sample_books, book_item.filename))) {
                                cached_sample_books.add(book_item);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                };

                // One executor per file. The loop blocks on future.get, so files are handled one
                // at a time.
                ExecutorService executor = Executors.newSingleThreadExecutor();

                Future<?> future = executor.submit(stuffToDo);
                executor.shutdown(); // This does not cancel the already-scheduled task.

                // Each book gets at most 3 seconds to be read
                try {
                    future.get(3, TimeUnit.SECONDS);
                } catch (InterruptedException ie) {
                } catch (ExecutionException ee) {
                } catch (TimeoutException te) {
                }
                // A worker still running after the limit is interrupted, and the loop moves on to
                // the next file.
                if (!executor.isTerminated())
                    executor.shutdownNow();  // If you want to stop the code that hasn't finished.

            }

            return listCollection.get(collection).list.size();

        }

        @Override
        protected void onProgressUpdate(HoldBook... values) {
            super.onProgressUpdate(values);

            addBookToCollection(values[0]);

        }

        /**
         * Runs on the UI thread, from the constructor or from onProgressUpdate. Files already in
         * the list are skipped. Example: [libraryRow(1), A(1), storeRow(2)] gives post = 1, so the
         * book goes to index 2, above the store row. In an empty list it goes to index 0.
         */
        private void addBookToCollection(HoldBook holdBook) {
            if (collection >= 0 && listCollection != null && listCollection.get(0) != null) {

                if (books_are_initially_selected)
                    holdBook.selected = true;

                if (!listContainsFilename(listCollection.get(0).list, holdBook.filename)) {
                    holdBook.setLayout(listCollection.get(0).mAdapter.original_layout_res);
                    holdBook.sortvalue = 1;
                    int post = listCollection.get(0).list.size() - 1;
                    while (post >= 0) {
                        if (listCollection.get(0).list.get(post).sortvalue == 1)
                            break;
                        post--;
                    }

                    listCollection.get(0).list.add(post + 1, holdBook);


                    listCollection.get(0).mAdapter.notifyDataSetChanged();
                }
            }
        }


        /**
         * A final refresh, then the finished callback is fired.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            if (collection >= 0 && listCollection != null && listCollection.get(0) != null)
                listCollection.get(0).mAdapter.notifyDataSetChanged();

            if (loadLocalBookFilesFinished != null)
                loadLocalBookFilesFinished.DoSimpleEvent(true);
        }
    }

    public interface ViewCreatedListener {
        void viewCreated();
    }

    /**
     * Pairs the shown list with its adapter and paging cursor. A null category becomes "1".
     */
    public class ListAndAdapter {
        public ArrayList<HoldBook> list;
        public AdapterLayoutCard mAdapter;

        public String category;

        public readState endless_state = new readState();


        public ListAndAdapter(String category) {
            if (category == null)
                category = "1";
            this.category = category;
        }
    }

    /**
     * Paging cursor. It is written before each request in readBooksFrom_Fennodor_Server_IntoList
     * and read by the scroll listener for the next page.
     */
    class readState {
        int last_page = 1;
        int last_collection = 1;
        String last_query = "";


    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }



    /**
     * Starts as true, so the scroll listener sends no page request until the list first grows.
     */
    private boolean loading = true;

    /**
     * 0 sorts by last read, 1 by title and 2 by author; any other value leaves the order
     * unchanged.
     */
    public void sort(int i) {
        switch (i) {
            case 0:
                listCollection.get(0).mAdapter.sortByLastRead();
                break;
            case 1:
                listCollection.get(0).mAdapter.sortByTitle();
                break;
            case 2:
                listCollection.get(0).mAdapter.sortByAuthor();
                break;

        }


    }

}
