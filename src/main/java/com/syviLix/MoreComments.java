/*
 * Shows the comments for the book id passed in the "BookId" intent extra, loading them page by
 * page from the server and letting the user edit comments marked as their own. onCreate wires the
 * adapter and scroll listener to the shared commentList and requests page 1. Each response records
 * the server's total count and appends the parsed comments through addCommentArray, which then
 * broadcasts HIDE_LOADING to the loading receivers. The scroll listener and the request callbacks
 * share the loading flag, last_page and countOfResult to decide when the next page is fetched. A
 * row's edit button opens showCommentDialog and records commentPosition, and editComment rewrites
 * that entry in place when the server reports success.
 */
package com.syviLix;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adapter.AdapterLayoutCard;
import com.adapter.SuperToastView;
import com.android.volley.VolleyError;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.quarevex.Home;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.Comment;
import com.model.HoldBook;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreComments extends Activity {
    // adapter
    CommentListAdapter commentListAdapter;
    /**
     * Page number of the most recent request, which broadcastReceiver uses to request the same
     * page again.
     */
    public int PAGE = 0;
    /**
     * This list is handed to the adapter in onCreate, so additions and edits made through
     * commentListAdapter.commentList change this same list.
     */
    List<Comment> commentList = new ArrayList<Comment>();
    private Activity activity;
    // FIDIBOAPIRequest
    private FIDIBOAPIRequest req;
    // BookId
    private String bookId;
    // gjr
    private GeneralJSONReader gjr;
    // Other parameter
    private boolean loading = true;
    private ArrayList<HoldBook> list = new ArrayList<HoldBook>();
    /**
     * The scroll listener requests last_page + 1; onError sets it to page - 1 so that a failed
     * page is requested again.
     */
    private int last_page;
    private String title;
    private AdapterLayoutCard mAdapter;
    private TextView mPageNameLabel;
    private FrameLayout frame;
    /**
     * Total number of comments the server reports; it stays 0 until the first response arrives, so
     * the scroll listener's countOfResult > totalItemCount check cannot start a load before then.
     */
    int countOfResult = 0;
    public String category = "";
    /**
     * Records whether the network was available at the last broadcastReceiver callback.
     */
    public boolean reInternet = false;
    /**
     * Set to true after a successful edit; it is static, so it can be read without an instance of
     * this activity.
     */
    public static boolean commentEdited = false;
    ListView listOfComment;
    Dialog commentDialog;
    ProgressBar progressAddComment, progressLoadingC, progressLoading;
    Button submit;
    int commentPosition; //for change just that comment in arrayList
    /**
     * When this receiver fires while the network is available, it requests page PAGE again with
     * the default result size.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
                reInternet = true;
                readCommentsFrom_Fennodor_Server_IntoList(PAGE, bookId, Home.DEFAULT_RESULT_SIZE);
            } else {
                reInternet = false;
            }
        }
    };
    /**
     * Endless-scroll logic: a load counts as finished when the item count grows, and the next page
     * is requested when the visible window comes within visibleThreshold rows of the end.
     */
    AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {

        // Item count recorded when the last load finished; growth beyond it marks the end of a
        // pending load.
        private int previousTotalItemCount = 0;
        private int currentPage = 0;
        private int startingPageIndex = 0;
        // Number of rows left below the visible window at which the next page is requested.
        private int visibleThreshold = 5;

        public void onScrollStateChanged(AbsListView arg0, int arg1) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // The list has shrunk, so the counters are reset; an empty list sets loading so that
            // the first growth afterwards counts as a finished load.
            if (totalItemCount < previousTotalItemCount) {
                this.currentPage = this.startingPageIndex;
                this.previousTotalItemCount = totalItemCount;
                if (totalItemCount == 0) {
                    loading = true;
                }
            }
            // Rows have arrived since the request, so loading is cleared and the new count becomes
            // the baseline.
            if (loading && (totalItemCount > previousTotalItemCount)) {
                loading = false;
                previousTotalItemCount = totalItemCount;
                currentPage++;
            }
            Log.d("countFennodor", countOfResult + "/" + totalItemCount + "/" + last_page);
            // For example, with 20 items, 8 visible and the first visible at 10: 20 - 8 = 12 < 15,
            // so page last_page + 1 is requested if the server count is above 20; at first visible
            // 6, 12 < 11 fails and nothing is requested.
            if (!loading
                    && (totalItemCount - visibleItemCount) < (firstVisibleItem + visibleThreshold) && countOfResult > totalItemCount) {
                readCommentsFrom_Fennodor_Server_IntoList((last_page + 1), bookId, Home.DEFAULT_RESULT_SIZE);
                // Setting loading here keeps repeated onScroll calls from sending the same request
                // until rows arrive or onError clears loading.
                loading = true;
            }

        }
    };
    /**
     * Shows the circular spinners for SHOW_LOADING_CIR, but only while the network is available.
     */
    BroadcastReceiver showLoadingCir = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
                showLoading("cir");
            }
        }
    };
    /**
     * Shows the horizontal bar for SHOW_LOADING_HOR, but only while the network is available.
     */
    BroadcastReceiver showLoading = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
                showLoading("hor");
            }
        }
    };
    /**
     * Handles HIDE_LOADING, which addCommentArray and the request's onError send.
     */
    BroadcastReceiver hideLoading = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideLoading();
        }
    };

    /**
     * Builds a new dialog for each call, hides its rating section and fills in the current comment
     * text; progressAddComment and submit are reassigned here, so editComment's callbacks act on
     * the most recently opened dialog.
     */
    public void showCommentDialog(String comment,
                                  boolean editing,
                                  final int commentId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout1 = inflater.inflate(R.layout.add_comment_dialog, null);
        builder.setView(layout1);
        builder.setCancelable(true);
        commentDialog = builder.create();
        commentDialog.setCanceledOnTouchOutside(true);
        progressAddComment = (ProgressBar) layout1.findViewById(R.id.progressLoadingC);
        // Tints the indeterminate spinner drawable with a fixed ARGB color.
        progressAddComment.getIndeterminateDrawable()
                .setColorFilter(0xff02b5d1, PorterDuff.Mode.MULTIPLY);
        LinearLayout rating_layout = (LinearLayout) layout1.findViewById(R.id.rating_layout_in_dialog);
        rating_layout.setVisibility(View.GONE);
        final EditText commentEditText = (EditText) layout1.findViewById(R.id.userCommentDialog);
        commentEditText.setText(comment);
        commentEditText.setTypeface(MainActivity.font_app3(getApplicationContext()));
        final TextView commentItLbl = (TextView) layout1.findViewById(R.id.commentItLbl);
        submit = (Button) layout1.findViewById(R.id.submitBTNComment);
        submit.setTypeface(MainActivity.font_app3(getApplicationContext()));
        commentItLbl.setTypeface(MainActivity.font_app3(getApplicationContext()));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button is hidden while the request runs; editComment's onError shows
                // it again so the user can retry.
                progressAddComment.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
                editComment(commentEditText.getText().toString(), commentId);
            }
        });

        commentDialog.show();
    }

    /**
     * Sends a comment.edit request carrying the session, the comment id and the new text; only
     * onError and onSuccessJSONObject act on the reply.
     */
    public void editComment(final String comment, int comment_id) {
        String url = "";
        try {
            FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(MoreComments.this, "comment.edit", true)
                    .addParam("session", LoginActivity.getSessionOrCachedSession(MoreComments.this));
            req.addParam("comment_id", comment_id).addParam("comment", comment);
            url = LoginActivity.getURLFromRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("comment.read", e.getMessage());
        }
        gjr = new GeneralJSONReader(MoreComments.this, url, "nokey", "nocache", true);
        gjr.isEncrypted = true;
        gjr.superInterfaceListener = new SuperInterfaceListener() {
            @Override
            public void onSuccessString(String responseObject) {

            }

            @Override
            public void onSuccessObject(Object jsonResultKey) {

            }

            // Shows a failure toast, hides the spinner and brings back the submit button so the
            // dialog can be resubmitted.
            @Override
            public void onError(VolleyError error) {
                Log.d("comment.edit", "error");
                SuperToastView.show(getApplicationContext(),
                        "\u0627\u0634\u06a9\u0627\u0644 \u062f\u0631 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0646\u0638\u0631 !",
                        R.color.sync_fail_message, 0,
                        R.drawable.fail);
                progressAddComment.setVisibility(View.GONE);
                submit.setVisibility(View.VISIBLE);
            }


            @Override
            public void onSuccessArray(JSONArray results) {

            }

            @Override
            public void onSuccessJSONObject(JSONObject object) {
                try {
                    // Only an output.result value equal to the string "true" counts as success;
                    // the dialog is closed and the entry at commentPosition is rewritten in place
                    // so the list shows the new text without reloading.
                    if (object.getJSONObject("output").getString("result").equals("true")) {
                        commentDialog.cancel();
                        commentListAdapter.commentList.get(commentPosition).setComment(comment);
                        commentListAdapter.notifyDataSetChanged();
                        commentEdited = true;
                        SuperToastView.show(getApplicationContext(),
                                "\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f",
                                R.color.sync_complete_message, 0, R.drawable.success);
                    } else {
                        SuperToastView.show(getApplicationContext(),
                                "\u0627\u0634\u06a9\u0627\u0644 \u062f\u0631 \u062b\u0628\u062a \u0646\u0638\u0631 !",
                                R.color.sync_fail_message, 0, R.drawable.fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("comment.read", "2 " + e.getMessage());
                }
            }
        };
        gjr.readDataFromWeb(false, false);
    }

    /**
     * The adapter and scroll listener are attached before the first request so that
     * addCommentArray can use commentListAdapter, and bookId is read before it is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            //hide the action bar
            actionBar.hide();
        }
        setContentView(R.layout.activity_more_comment_in_bo);
        manageReceiver(true);
        listOfComment = (ListView) findViewById(R.id.listOfCommentsInBo);
        commentListAdapter = new CommentListAdapter(commentList);
        listOfComment.setAdapter(commentListAdapter);
        listOfComment.setOnScrollListener(mListScrollListener);
        ImageView closePage = (ImageView) findViewById(R.id.closePage);
        closePage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //Layout Animation
        AnimationSet set = new AnimationSet(true);
        // Each row fades in over 1000 ms while sliding down from 120 px above its place over 600
        // ms; rows start one after another, offset by 0.30 of the animation duration.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1000);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, -120.0f,
                Animation.ABSOLUTE, 0.0f);
        animation.setDuration(600);
        set.addAnimation(animation);
        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.30f);
        listOfComment.setLayoutAnimation(controller);
        bookId = getIntent().getStringExtra("BookId");
        progressLoading = (ProgressBar) findViewById(R.id.progressLoading);
        progressLoadingC = (ProgressBar) findViewById(R.id.progressLoadingC);
        progressLoadingC.getIndeterminateDrawable()
                .setColorFilter(0xff02b5d1, PorterDuff.Mode.MULTIPLY);
        // Pages are counted from 1.
        readCommentsFrom_Fennodor_Server_IntoList(1, bookId, Home.DEFAULT_RESULT_SIZE);
    }

    /**
     * Turns each array element into a Comment, using hash_sender as the title, along with id,
     * comment, date and owner. An element whose field read throws is skipped without being added.
     * The adapter is notified once after the loop and HIDE_LOADING is broadcast even for an empty
     * array. The resulting growth in item count is what lets the scroll listener clear loading.
     */
    public void addCommentArray(JSONArray results) {
        for (int i = 0; i < results.length(); i++) {
            try {

                JSONObject jsonObject = results.getJSONObject(i);
                Comment comment = new Comment();
                comment.setTitle(jsonObject.getString("hash_sender"));
                comment.setCommentId(jsonObject.getInt("id"));
                Log.d("comment.read", "" + jsonObject.getInt("id"));
                comment.setComment(jsonObject.getString("comment"));
                comment.setDate(jsonObject.getString("date"));
                comment.setOwner(jsonObject.getInt("owner"));
                commentListAdapter.commentList.add(comment);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        commentListAdapter.notifyDataSetChanged();
        sendBroadcast(new Intent("HIDE_LOADING"));
    }

    /**
     * true registers the three loading receivers under SHOW_LOADING_HOR, SHOW_LOADING_CIR and
     * HIDE_LOADING; false unregisters the same three. Unregistering a receiver that is not
     * registered throws IllegalArgumentException, so calls with false must follow a registration.
     */
    public void manageReceiver(boolean isRegister) {
        if (isRegister) {
            registerReceiver(showLoading, new IntentFilter("SHOW_LOADING_HOR"));
            registerReceiver(showLoadingCir, new IntentFilter("SHOW_LOADING_CIR"));
            registerReceiver(hideLoading, new IntentFilter("HIDE_LOADING"));
        } else {
            unregisterReceiver(showLoading);
            unregisterReceiver(showLoadingCir);
            unregisterReceiver(hideLoading);
        }
    }

    /**
     * "hor" shows the horizontal bar, and any other value shows the circular spinners; the null
     * checks matter because progressAddComment only exists once a dialog has been opened.
     */
    public void showLoading(String type) {
        if (type.equals("hor")) {
            if (progressLoading != null) {
                progressLoading.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressAddComment != null)
                progressAddComment.setVisibility(View.VISIBLE);
            if (progressLoadingC != null)
                progressLoadingC.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all three progress views, whichever kind was shown.
     */
    public void hideLoading() {
        if (progressLoading != null) {
            progressLoading.setVisibility(View.GONE);
        }
        if (progressLoadingC != null) {
            progressLoadingC.setVisibility(View.GONE);
        }
        if (progressAddComment != null)
            progressAddComment.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the receivers active only while the
        // activity is in the foreground.
        manageReceiver(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        manageReceiver(false);
    }

    /**
     * Holds the same list reference as the activity, so its count reflects every addition; getItem
     * returns null, so callers read commentList directly.
     */
    class CommentListAdapter extends BaseAdapter {

        List<Comment> commentList;

        public CommentListAdapter() {
        }

        CommentListAdapter(List<Comment> comment) {
            commentList = comment;
        }

        @Override
        public int getCount() {
            return commentList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }


        @Override
        public long getItemId(int position) {
            // The item id is simply the row position.
            return position;
        }

        /**
         * Inflates a new row for every position and fills it from the Comment at that position;
         * the edit button's click handler captures both the comment and the position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.item_of_list_comment_bo, parent, false);
            TextView editBTNComment = (TextView) row.findViewById(R.id.editBTNComment);
            TextView title = (TextView) row.findViewById(R.id.titleOfComment);
            title.setTypeface(MainActivity.font_app3(getApplicationContext()));
            // The typeface is applied to the expandable_text child inside the ExpandableTextView,
            // while the text itself is set through the ExpandableTextView.
            TextView tComment = (TextView) row.findViewById(R.id.comment).findViewById(R.id.expandable_text);
            ExpandableTextView commen = (ExpandableTextView) row.findViewById(R.id.comment);
            TextView date = (TextView) row.findViewById(R.id.dateOfComment);
            date.setTypeface(MainActivity.font_app3(getApplicationContext()));
            final Comment comment = commentList.get(position);
            title.setText(comment.getTitle());
            final String commentContent = comment.getComment();
            commen.setText(commentContent);
            tComment.setTypeface(MainActivity.font_app3(getApplicationContext()));
            date.setText(comment.getDate());
            editBTNComment.setTypeface(MainActivity.font_app3(getApplicationContext()));
            editBTNComment.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (MainActivity.isNetworkAvailable(getApplicationContext(), false)) {
                        // commentPosition is set right after the dialog is shown, which is still
                        // before the user can press submit, so editComment's success path updates
                        // the row that was tapped.
                        showCommentDialog(commentContent, true, comment.getCommentId());
                        commentPosition = position;
                        Log.d("commentID", "" + comment.getCommentId());
                    } else
                        SuperToastView.show(getApplicationContext(),
                                "\u0639\u062f\u0645 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",
                                R.color.offline_message,
                                0, R.drawable.fail);
                }
            });
            // If the owner of comment is user's himself, the edit button will show.
            if (comment.getOwner() == 1)
                editBTNComment.setVisibility(View.VISIBLE);

            return row;
        }
    }

    /**
     * Requests one page of comments for book id. PAGE and last_page are set before the request is
     * sent, so the scroll listener's next page is based on this call. A failed call steps
     * last_page back so that the same page is requested again.
     */
    public void readCommentsFrom_Fennodor_Server_IntoList(final int page, String id, int numberOfResults) //get a json array from server and add it to the model
    {
        PAGE = page;
        last_page = page;
        String url = "";
        Log.d("comment.read", id);
        try {
            FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "comment.get", true)
                    .addParam("session", LoginActivity.getSessionOrCachedSession(this));
            // The server receives the page size, the page number and the book id as query
            // parameters.
            req.addParam("size", numberOfResults).addParam("page", page).addParam("book_id", id);
            url = LoginActivity.getURLFromRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("comment.read", "catch");
            Log.d("comment.read", e.getMessage());
        }
        gjr = new GeneralJSONReader(this, url, "nokey", "nocache", true);
        gjr.isEncrypted = true;
        gjr.superInterfaceListener = new SuperInterfaceListener() {
            @Override
            public void onError(VolleyError error) {
                sendBroadcast(new Intent("HIDE_LOADING"));
                // For example, if page 3 fails, last_page becomes 2 and loading becomes false, so
                // the next scroll near the end requests page 3 again.
                last_page = page - 1;
                loading = false;
                SuperToastView.show(getApplicationContext(),
                        "\u0627\u0634\u06a9\u0627\u0644 \u062f\u0631 \u0634\u0628\u06a9\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a. \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f",
                        R.color.offline_message,
                        1,
                        R.drawable.fail);
                Log.d("adding", "error");

            }

            @Override
            public void onSuccessString(String responseObject) {


            }

            @Override
            public void onSuccessObject(Object jsonResultKey) {

            }

            @Override
            public void onSuccessArray(JSONArray results) {

            }

            @Override
            public void onSuccessJSONObject(JSONObject object) {
                try {
                    // The count is stored before the rows are added, so the onScroll triggered by
                    // the new rows compares against the updated total.
                    countOfResult = object.getJSONObject("output").getInt("count");
                    Log.d("comment.read", "" + countOfResult);
                    addCommentArray(object.getJSONObject("output").getJSONArray("comments"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // the first request is read without the cache flag, later ones with it
        if (isFirst) {
            isFirst = false;
            gjr.readDataFromWeb(false, false);
        } else {
            gjr.readDataFromWeb(false, true);
        }
    }

    /**
     * Starts true and is cleared by the first call to readCommentsFrom_Fennodor_Server_IntoList.
     */
    boolean isFirst = true;

}
