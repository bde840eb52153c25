/*
 * Shows one book's overview screen, either as a full fragment or as a dialog. It fetches the book
 * from the server or a cache and binds a header with price, buy and sample/read buttons, then
 * fills tabs for the description, table of contents, comments and related-book shelves. Control
 * runs from onCreateView through a posted runnable to loadBook, then bindHeader, bindBookData and
 * setupOverview; after that, refreshButtons and updatePreviewButton keep the two buttons in step
 * with download, purchase, subscription and playback state. isActive, set by registerReceivers
 * from onResume and onPause, gates most UI work done in network and broadcast callbacks. Opening
 * goes through tryOpenBook for text and PDF books or openBook for audio, and both can defer to
 * BookAccessChecker and retry.
 */
package com.prireTra;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.welnonex.AllReplyToComment;
import com.welnonex.LoginActivity;
import com.welnonex.MoreComments;
import com.briteTec.slidinguppanelhelper.SlidingUpPanelLayout;
import com.syviLix.syviLixFragments.TableOfContentsActivity;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.soldaria.MainActivity;
import com.soldaria.WebViewActivity;
import com.soldaria.bookDescriptionActivity;
import com.dorririx.BookShelve;
import com.dorririx.CommentAndReplyRow;
import com.dorririx.ConfigClass;
import com.dorririx.DownloadService;
import com.model.HoldBook;
import com.squareup.picasso.Picasso;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppResources;
import unnamed.ApiConfig;
import unnamed.ApiRequest;
import unnamed.BookAccessChecker;
import unnamed.LinkError;
import unnamed.BranchLinkProperties;
import unnamed.CommentItem;
import unnamed.CommentsLoader;
import unnamed.ConfirmDialog;
import unnamed.DurationFormatter;
import unnamed.JsonResponseListener;
import unnamed.LocalBookStore;
import unnamed.MessageDialog;
import unnamed.MessageUtils;
import unnamed.NumberFormatter;
import unnamed.PdfPasswordHelper;
import unnamed.PlaybackHolder;
import unnamed.PlayerManager;
import unnamed.PurchaseItem;
import unnamed.RatingDialog;
import unnamed.RequestParams;
import unnamed.SessionHelper;
import unnamed.SubscriptionAction;
import unnamed.SubscriptionFetcher;
import unnamed.SyncManager;
import unnamed.UrlBuilder;
import unnamed.ViewUtils;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ElasticInterpolator;

/**
 * Fragment that can also run as a dialog when isDialog is set. It should be built through one of
 * the newInstance factories, because they set the fields that onCreateView reads in its posted
 * runnable.
 */
public class SyviLix extends DialogFragment {
    /**
     * Starts from an already loaded book: onCreateView binds currentBook immediately and then
     * reloads it from the server by its id with refresh set.
     */
    public static SyviLix newInstance(HoldBook currentBook, boolean isDialog) {
        SyviLix syviLix = new SyviLix();
        syviLix.currentBook = currentBook;
        syviLix.isDialog = isDialog;
        // The arguments Bundle stays empty; the values live only in the fields assigned above on
        // this instance.
        syviLix.setArguments(new Bundle());
        return syviLix;
    }

    /**
     * Starts from an id only: onCreateView takes the book from ConfigClass.bookCache when that map
     * holds the id, otherwise the screen stays unbound until loadBook's response arrives.
     */
    public static SyviLix newInstance(String bookId, boolean isDialog) {
        SyviLix syviLix = new SyviLix();
        syviLix.isDialog = isDialog;
        syviLix.bookId = bookId;
        syviLix.setArguments(new Bundle());
        return syviLix;
    }

    /**
     * A commentId that is not an empty string makes loadBook open AllReplyToComment for that
     * comment once the book has loaded successfully.
     */
    public static SyviLix newInstance(String bookId, boolean isDialog, String commentId) {
        SyviLix syviLix = new SyviLix();
        syviLix.isDialog = isDialog;
        syviLix.bookId = bookId;
        syviLix.commentId = commentId;
        syviLix.setArguments(new Bundle());
        return syviLix;
    }

    /**
     * Always a full-screen fragment; each plusParams entry is added to the book request in
     * loadBook after session and book_id.
     */
    public static SyviLix newInstance(String bookId, ArrayList<SubscriptionAction.Param> plusParams) {
        SyviLix syviLix = new SyviLix();
        syviLix.isDialog = false;
        syviLix.bookId = bookId;
        syviLix.extraParams = plusParams;
        syviLix.setArguments(new Bundle());
        return syviLix;
    }

    /**
     * Confirmation shown after a book was added to the basket. The first button only closes it;
     * the second closes it and opens the basket page. context must be a MainActivity, because the
     * second button casts it to reach its sliding panel.
     */
    public static void showBasketDialog(final Context context, String message) {
        final ConfirmDialog cD = new ConfirmDialog(context, true, "", message, "ادامه", AppResources.color.green_v6, "سبد خرید", AppResources.color.blue_v6);
        cD.callback = new ConfirmDialog.Callback() {
            @Override
            public void onOneClick() {
                cD.closeDialog();
            }

            @Override
            public void onTwoClick() {
                cD.closeDialog();
                ConfigClass.openPage(context, SessionHelper.basketPage());
                // The panel is collapsed only when it exists and is expanded, so the opened basket
                // page is not covered by it.
                if (((MainActivity) context).slidingPanel != null && ((MainActivity) context).slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)
                    ((MainActivity) context).slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        };
        cD.showDialog();
    }

    /**
     * Same dialog as showBasketDialog except for the first button's label; addToBasket uses it
     * when the server reports the book is already in the basket.
     */
    public static void showBasketPromptDialog(final Context context, String message) {
        final ConfirmDialog cD = new ConfirmDialog(context, true, "", message, "لغو", AppResources.color.green_v6, "سبد خرید", AppResources.color.blue_v6);
        cD.callback = new ConfirmDialog.Callback() {
            @Override
            public void onOneClick() {
                cD.closeDialog();
            }

            @Override
            public void onTwoClick() {
                cD.closeDialog();
                ConfigClass.openPage(context, SessionHelper.basketPage());
                if (((MainActivity) context).slidingPanel != null && ((MainActivity) context).slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)
                    ((MainActivity) context).slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        };
        cD.showDialog();
    }

    /**
     * Sends the favorite flag to the server. On any successful response it stores the flag locally
     * and broadcasts RELOAD_FAV; onError is empty, so a failed request leaves the local flag and
     * the favorite count unchanged.
     */
    public static void addToFavorites(final Context context, final HoldBook currentBook, final boolean wishList) {
        try {
            final RequestParams params = new RequestParams();
            params.put("session", ConfigClass.getSession(context))
                    .put("book_id", currentBook.id)
                    .put("fav", wishList);
            ApiRequest apiRequest = new ApiRequest(context, String.format(ApiConfig.favoriteUrlFormat, currentBook.id), "result", "nocache", false);
            apiRequest.listener = new JsonResponseListener() {
                @Override
                public void onSuccessJSONObject(JSONObject res) {
                    try {
                        JSONObject object = res.getJSONObject("output");
                        int count = object.getInt("count");
                        // The server's new favorite count is cached; a missing output or count is
                        // logged but does not stop the local update that follows.
                        ConfigClass.saveFavoriteCount(context, count);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ConfigClass.logResponseError(context, params.getParams(), res, String.format(ApiConfig.favoriteUrlFormat, currentBook.id));
                    }
                    // Runs even when parsing failed, so the local flag follows the user's choice
                    // whenever the request itself reached the success callback.
                    saveFavorite(context, currentBook, wishList);
                    Intent intent = new Intent("RELOAD_FAV");
                    context.sendBroadcast(intent);
                }

                @Override
                public void onError() {

                }
            };
            apiRequest.send(params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void saveFavorite(Context context, HoldBook currentBook, boolean wishList) {
        new LocalBookStore(context).setFavorite(currentBook.id, wishList);
    }

    /**
     * Opens LoginActivity with type 0; the screen's actions that need an account call this when
     * ConfigClass.isLoggedIn is false.
     */
    public static void openLogin(Context context) {
        Intent loginIntent = new Intent(context.getApplicationContext(), LoginActivity.class);
        loginIntent.putExtra("type", 0);
        context.startActivity(loginIntent);

    }

    /**
     * Posts the book to the basket. dialog controls only the messages and dialogs; the shared
     * basket count and MainActivity's badge are updated either way, so context must be a
     * MainActivity.
     */
    public static void addToBasket(final Context context, String id, final boolean dialog) {
        try {
            final RequestParams params = new RequestParams();
            params.put("session", ConfigClass.getSession(context)).put("book_id", id);
            ApiRequest apiRequest = new ApiRequest(context, "basket/item/store", "nokey", "nocache", true);
            apiRequest.listener = new JsonResponseListener() {
                @Override
                public void onError() {
                    if (dialog) {
                        MessageUtils.showMessage(context, "اشکال در اضافه شدن کتاب  !", AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                    }
                }

                @Override
                public void onSuccessJSONObject(JSONObject response) {
                    try {
                        String message = response.getString("message");
                        // output.result true means the book was added; otherwise output.exist true
                        // means it was already there, and anything else is treated as a failure.
                        boolean value = response.getJSONObject("output").getBoolean("result");
                        if (value) {
                            if (dialog) {
                                showBasketDialog(context, message);
                                Analytics.track(new AnalyticsEvent("EVENT_TOKEN"));
                            }
                            int count = response.getJSONObject("output").getInt("item_count");
                            // The shared counter and the MainActivity badge take the server's
                            // item_count, shown in Persian digits.
                            ConfigClass.basketItemCount = count;
                            ((MainActivity) context).basketCount.setText(NumberFormatter.toPersianDigits(String.valueOf(count)));
                        } else {
                            if (response.getJSONObject("output").has("exist")
                                    && response.getJSONObject("output").getBoolean("exist")) {
                                if (dialog)
                                    showBasketPromptDialog(context, message);
                            } else {
                                if (dialog) {
                                    MessageUtils.showMessage(context, "اشکال در افزودن کتاب به سبد خرید !", AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A missing field, or a context that is not a MainActivity, lands here and
                        // is only logged with the request and response.
                        ConfigClass.logResponseError(context, params.getParams(), response, "basket/item/store");
                    }
                }
            };
            apiRequest.send(params, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws bitmap through the mapping that setPolyToPoly builds from the four corner pairs in src
     * and dst, onto a new ARGB_8888 bitmap of the same size. Where the mapped image does not
     * reach, the result stays transparent.
     */
    public static Bitmap warpBitmap(Bitmap bitmap, float[] src, float[] dst) {
        Bitmap warped = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas c = new Canvas(warped);
        Matrix m = new Matrix();
        m.setPolyToPoly(src, 0, dst, 0, 4); // 4 being the number of points to warp
        c.drawBitmap(bitmap, m, paint);
        return warped;
    }

    static ArrayList<HoldBook> getLocalBooks(Context context) {
        return new LocalBookStore(context).findAllBooks();
    }

    /**
     * True when the stored book count is at most the download limit; false for a null context or
     * any exception. It uses <=, unlike canDownloadWithDialog: with a limit of 5 and 5 stored
     * books this returns true while canDownloadWithDialog returns false.
     */
    public static boolean isUnderDownloadLimit(Context context) {
        try {
            if (context != null) {
                ArrayList<HoldBook> localBooks = new ArrayList<>();
                localBooks = getLocalBooks(context);
                return (localBooks.size() <= ConfigClass.getDownloadLimit(context));
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Binds the views that exist in the base layout and defers book loading to a posted runnable.
     * The header views are inflated later by bindHeader, so they are null until the book is bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_book_over_view, container, false);
        // Kept because bindHeader, populateComments and loadShelf inflate views later, outside
        // this method.
        layoutInflater = inflater;
        savedState = savedInstanceState;
        MainActivity.logScreen(getActivity(), "SyviLix");
        mainScrollView = (ScrollView) view.findViewById(AppResources.id.mainScrollBarBO);
        loadingProgress = (ProgressBar) view.findViewById(AppResources.id.progressLoadingC);
        headerContainer = (FrameLayout) view.findViewById(AppResources.id.containerHeaderBO);
        tocList = (ListView) view.findViewById(AppResources.id.tocFrame);
        commentListContainer = (FrameLayout) view.findViewById(AppResources.id.commentListPreBO);
        actionBarContainer = (FrameLayout) view.findViewById(AppResources.id.containerActionBarBO);
        otherContentLayout = (LinearLayout) view.findViewById(AppResources.id.otherBOContent);
        readMoreButton = (TextView) view.findViewById(AppResources.id.btn_read_more);
        readMoreButton.setTypeface(MainActivity.getFont(getActivity()));

        notFoundText = (TextView) view.findViewById(AppResources.id.txt_notFound);
        notFoundText.setTypeface(MainActivity.getFont(getActivity()));
        contentsLayout = (RelativeLayout) view.findViewById(AppResources.id.layout_Contents);

        // Read more opens the full screen for the selected tab: tab 1 passes
        // fetchedBook.description, tab 2 passes the collected tocTitles with the book id and
        // direction. Both read fetchedBook, which only loadBook's success handler sets.
        readMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab == 1) {
                    Intent intent = new Intent(getActivity(), bookDescriptionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("book_desc", fetchedBook.description);
                    getActivity().startActivity(intent);
                } else {
                    if (selectedTab == 2) {
                        Intent intent = new Intent(getActivity(), TableOfContentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.putStringArrayListExtra("tocTitel", tocTitles);
                        intent.putExtra("book_id", fetchedBook.id);
                        intent.putExtra("RTL", fetchedBook.rtl);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        final View finalView = view;

        // Posting runs this after the current main-thread message, once the view has been
        // returned. isActive is only true after onResume's registerReceivers(true), so the book is
        // loaded only if the fragment has resumed by then.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isActive) {
                    // A cached entry under bookId replaces any book passed to newInstance.
                    if (ConfigClass.bookCache.containsKey(bookId))
                        currentBook = ConfigClass.bookCache.get(bookId);
                    // Without a book, loadBook with refresh false builds everything when the
                    // response arrives. With one, the header is bound at once from it and loadBook
                    // with refresh true later rebinds from fresh data.
                    if (currentBook == null) {
                        resolvedBookId = bookId;
                        loadBook(resolvedBookId, finalView, false);
                    } else {
                        resolvedBookId = currentBook.id;
                        bindHeader(finalView, (currentBook.rtl) ? AppResources.layout.head_bo_full : AppResources.layout.head_bo_full_ltr);
                        bindBookData(currentBook);
                        loadBook(resolvedBookId, finalView, true);
                    }
                }


                // Created whether or not the fragment is active, so onResume and setupOverview can
                // fetch comments later; the results are drawn only while isActive is true.
                commentsLoader = new CommentsLoader(getActivity(), resolvedBookId);
                commentsLoader.listener = new CommentsLoader.Listener() {
                    @Override
                    public void onBookCommentsFetched(JSONArray comments, int count, int page, int size) {
                        if (isActive) {
                            populateComments(comments, count);
                        }
                    }
                };
            }
        });
        // requestFeature must be called before the dialog window's content is set, which
        // DialogFragment does after onCreateView returns.
        if (isDialog) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return view;
    }

    /**
     * Composes the share picture. The current cover is warped, scaled relative to a mask frame and
     * drawn over it by overlayBitmap. thumbnailView must hold a BitmapDrawable, meaning the cover
     * has finished loading. Audio books use a different mask and height ratio.
     */
    private Bitmap buildShareImage() {
        Bitmap backgroundPic = ((BitmapDrawable) thumbnailView.getDrawable()).getBitmap();
        Bitmap mask = BitmapFactory.decodeResource(getResources(), AppResources.drawable.sharepic);
        if (currentBook != null && currentBook.isAudio()) {
            mask = BitmapFactory.decodeResource(getResources(), AppResources.drawable.sharepicaudio);
        }
        float width = backgroundPic.getWidth();
        float height = backgroundPic.getHeight();
        // Corners are listed top-left, bottom-left, bottom-right, top-right, and only the right
        // edge moves. For a 400x600 cover, bottom-right goes from y 600 to 540 and top-right from
        // y 0 to 24, narrowing the right side.
        float[] src = {0, 0, 0, height, width, height, width, 0};
        float[] dst = {0, 0, 0, height, width, 0.9f * height, width, 0.04f * height};
        Bitmap warped = warpBitmap(backgroundPic, src, dst);
        Bitmap scaledWarp;
        // The size is a fraction of the mask, truncated by the int cast. For a 1080x1920 mask the
        // width is 1080/3.6 = 300, and the height is 1920/2.9 = 662 for audio or 1920/2.04 = 941
        // otherwise.
        if(currentBook.isAudio())
            scaledWarp = Bitmap.createScaledBitmap(warped, (int)(mask.getWidth()/3.6), (int)(mask.getHeight()/2.9), true);
        else
            scaledWarp = Bitmap.createScaledBitmap(warped, (int)(mask.getWidth()/3.6), (int)(mask.getHeight()/2.04), true);
        Matrix m = new Matrix();
        // With an identity matrix and the full area, this yields the same pixels and size as
        // scaledWarp.
        Bitmap croppedScaledWarp = Bitmap.createBitmap(scaledWarp, 0, 0, scaledWarp.getWidth(), scaledWarp.getHeight(), m, true);
        Bitmap retW = overlayBitmap(mask, croppedScaledWarp);
        return retW;
    }

    /**
     * Draws bmp2 over bmp1, centred horizontally and raised by a tenth of bmp1's height. For bmp1
     * 1000x1000 and bmp2 300x600, x = 350 and y = 200 - 100 = 100. The output has bmp1's size and
     * config, and integer division truncates the offsets.
     */
    public Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, (bmp1.getWidth() - bmp2.getWidth()) / 2, (bmp1.getHeight() - bmp2.getHeight()) / 2 - bmp1.getHeight() / 10, new Paint());
        return bmOverlay;
    }

    /**
     * Shares only when a book is bound and the fragment is active; the analytics event is logged
     * before the background image work starts.
     */
    public void shareBook() {
        if (currentBook != null) {
            if (isActive) {
                ConfigClass.logEvent(getActivity(), "shareBook");
                shareBookWithImage();
            }
        }
    }

    /**
     * Runs on the thread-pool executor. onPreExecute, on the main thread, shows progress and
     * disables MainActivity's share button; buildImage writes the PNG in the background;
     * finishShare restores the button and starts the chooser.
     */
    private void shareBookWithImage() {
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;

            @Override
            protected Void doInBackground(Void... voids) {
                return buildImage(voids);
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                finishShare(aVoid);
            }

            @Override
            protected void onPreExecute() {
                loadingProgress.setVisibility(View.VISIBLE);
                progressDialog = ProgressDialog.show(getActivity(), "",
                        "لطفا کمی صبر کنید ...", true);
                progressDialog.show();
                ((MainActivity) getActivity()).shareButton.setEnabled(false);
                super.onPreExecute();
            }

            protected Void buildImage(Void... voids) {
                try {
                    Bitmap b = buildShareImage();
                    // Writes images/image.png under the cache dir, overwriting the file from any
                    // earlier share. getUriForFile in finishShare throws IllegalArgumentException
                    // unless that path is covered by the FileProvider's configured paths.
                    File file = new File(getActivity().getCacheDir(), "images");
                    file.mkdirs();
                    FileOutputStream fos = new FileOutputStream(file + "/image.png");
                    b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void finishShare(Void aVoid) {
                // This helper calls super.onPostExecute because onPostExecute delegates all of its
                // work here.
                super.onPostExecute(aVoid);
                // The button and progress dialog are restored before the isActive check, so they
                // recover even when the user has left the screen.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).shareButton.setEnabled(true);
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
                if (loadingProgress != null)
                    loadingProgress.setVisibility(View.GONE);
                if (isActive) {
                    File file = new File(getActivity().getCacheDir(), "images");
                    File image = new File(file, "image.png");
                    // A content URI with FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read
                    // the cached PNG without access to the app's file paths.
                    Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.fennodor.reader.fileprovider", image);
                    if (contentUri != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setType(getActivity().getContentResolver().getType(contentUri));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                        // The share text is a fixed sentence, the book title and the book's page
                        // link built by appending its id.
                        String message = String.format("%s\n%s\n%s%s\n%s", "پیشنهاد می کنم این کتاب را در فروشگاه نمونه ببینید.", currentBook.title, "http://www.bookstore.example/book/view/", currentBook.id, "");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                        startActivity(Intent.createChooser(shareIntent, "Choose an app"));


                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Replaces the static SyncManager.listener on every onResume, so the most recently resumed
     * screen receives sync callbacks. Results for adding, deleting and rating comments all go
     * through handleSyncResult; likes only show a message.
     */
    private void bindSyncListener() {
        SyncManager.listener = new SyncManager.Listener() {
            @Override
            public void exception(String name) {
                if (isActive)
                    MessageUtils.showMessage(getActivity(), name, AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
            }

            @Override
            public void comment(String type, String message, String result) {
                handleSyncResult(message, result);
            }

            @Override
            public void delComment(String commentId, String message, String replyId, String result, boolean isDebate) {
                handleSyncResult(message, result);
            }

            @Override
            public void commentRate(String type, String message, String result, boolean isDebate) {
                handleSyncResult(message, result);
            }

            @Override
            public void commentLike(String commentId, String message, String result) {
                // result arrives as a string, and only exactly "true" counts as success.
                if (result.equals("true")) {
                    if (isActive)
                        MessageUtils.showMessage(getActivity(), message, AppResources.color.sync_complete_message, 0, AppResources.drawable.success);
                } else {
                    if (isActive)
                        MessageUtils.showMessage(getActivity(), message, AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                }

            }

            @Override
            public void onBookCommentsFetched(JSONArray comments, int count, int page, int size) {

            }
        };
    }

    /**
     * Inflates the header layout chosen by the caller (RTL or LTR) and looks up its views. It does
     * not attach the header; bindBookData does that at its end, so the two must run in this order.
     * currentBook must be set. The description text and the five rating stars come from
     * contentView, not the header.
     */
    public void bindHeader(View contentView, int headerId) {
        // Clears any earlier header, because loadBook calls this again after a cached or passed
        // book was already bound.
        actionBarContainer.removeAllViews();
        headerContainer.removeAllViews();
        headerView = layoutInflater.inflate(headerId, null);

        downloadProgress = (NumberProgressBar) headerView.findViewById(AppResources.id.progressRow);
        ratingBar = (RatingBar) headerView.findViewById(AppResources.id.rateBar_OV);
        wishListButton = (ImageView) headerView.findViewById(AppResources.id.wishListBO);
        downloadingRow = (TableRow) headerView.findViewById(AppResources.id.downloadingRow);
        buttonRow = (TableRow) headerView.findViewById(AppResources.id.btnRow);
        thumbnailView = (ImageView) headerView.findViewById(AppResources.id.thumbnailBO);
        imageArea = (RelativeLayout) headerView.findViewById(AppResources.id.imgAreaBO);
        cancelProgressButton = (ImageView) headerView.findViewById(AppResources.id.cancelProgress);
        titleText = (TextView) headerView.findViewById(AppResources.id.book_title_OV);
        publisherText = (TextView) headerView.findViewById(AppResources.id.publisher_OV);
        audioPublisherText = (TextView) headerView.findViewById(AppResources.id.publisher_audio);
        audioPublisherContainer = (LinearLayout) headerView.findViewById(AppResources.id.audio_publisher_container);
        narratorText = (TextView) headerView.findViewById(AppResources.id.narrator_OV);
        translatorText = (TextView) headerView.findViewById(AppResources.id.translator_OV);
        authorText = (TextView) headerView.findViewById(AppResources.id.author_OV);
        descriptionText = (TextView) contentView.findViewById(AppResources.id.serverText);
        buyButton = (Button) headerView.findViewById(AppResources.id.buy_btn_OV);
        sampleBuyButton = (Button) headerView.findViewById(AppResources.id.sample_buy_btn_OV);
        paperPriceArea = (RelativeLayout) headerView.findViewById(AppResources.id.paper_price_area);
        paperPriceText = (TextView) headerView.findViewById(AppResources.id.paper_price);
        priceText = (TextView) headerView.findViewById(AppResources.id.price_OV);
        discountPriceText = (TextView) headerView.findViewById(AppResources.id.priceD_OV);
        rateStar1Button = (ImageButton) contentView.findViewById(AppResources.id.btn_rate_1_star);
        rateStar2Button = (ImageButton) contentView.findViewById(AppResources.id.btn_rate_2_star);
        rateStar3Button = (ImageButton) contentView.findViewById(AppResources.id.btn_rate_3_star);
        rateStar4Button = (ImageButton) contentView.findViewById(AppResources.id.btn_rate_4_star);
        rateStar5Button = (ImageButton) contentView.findViewById(AppResources.id.btn_rate_5_star);
        audioFormatIcon = (ImageView) headerView.findViewById(AppResources.id.audioFormatView);
        subscriptionBadge = (ImageView) headerView.findViewById(AppResources.id.subBadge);

        descriptionText.setTypeface(MainActivity.getFont(getActivity()));
        priceText.setTypeface(MainActivity.getFont(getActivity()));
        discountPriceText.setTypeface(MainActivity.getFont(getActivity()));
        titleText.setTypeface(MainActivity.getFont(getActivity()));
        sampleBuyButton.setTypeface(MainActivity.getFont(getActivity()));
        buyButton.setTypeface(MainActivity.getFont(getActivity()));
        publisherText.setTypeface(MainActivity.getFont(getActivity()));
        audioPublisherText.setTypeface(MainActivity.getFont(getActivity()));
        narratorText.setTypeface(MainActivity.getFont(getActivity()));
        translatorText.setTypeface(MainActivity.getFont(getActivity()));
        authorText.setTypeface(MainActivity.getFont(getActivity()));
        paperPriceText.setTypeface(MainActivity.getFont(getActivity()));
        rateStar1Button.setOnClickListener(reviewClickListener);
        rateStar2Button.setOnClickListener(reviewClickListener);
        rateStar3Button.setOnClickListener(reviewClickListener);
        rateStar4Button.setOnClickListener(reviewClickListener);
        rateStar5Button.setOnClickListener(reviewClickListener);
        // Audio books show the format icon and the audio publisher row, and get a fixed image-area
        // height from img_width_size_OV.
        if (currentBook.isAudio()) {
            updateAudioPurchaseState();
            audioFormatIcon.setVisibility(View.VISIBLE);
            audioPublisherContainer.setVisibility(View.VISIBLE);
            publisherText.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = imageArea.getLayoutParams();
            params.height = (int) getResources().getDimension(AppResources.dimen.img_width_size_OV);
            imageArea.setLayoutParams(params);
        } else {
            audioPublisherContainer.setVisibility(View.GONE);
            publisherText.setVisibility(View.VISIBLE);
        }
        if (currentBook.isInSubscription) {
            subscriptionBadge.setVisibility(View.VISIBLE);
        } else {
            subscriptionBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the buy button for audio books: the purchased label or the buy-audio label. A free
     * audio book hides the button and gives the sample button the filled blue style instead.
     */
    private void updateAudioPurchaseState() {
        if (currentBook.isAudio()) {
            if (currentBook.isPurchased) {
                buyButton.setText(getResources().getString(AppResources.string.you_have_purchased_book));
            } else {
                buyButton.setText(getResources().getString(AppResources.string.buy_audio_boobuy_audio_book));
            }
            if (currentBook.isFree) {
                buyButton.setVisibility(View.GONE);
                sampleBuyButton.setBackgroundResource(AppResources.drawable.blue_btn);
                sampleBuyButton.setTextColor(getResources().getColor(AppResources.color.white));
            }
        }
    }

    /**
     * Fills the header from book and wires its buttons, then attaches headerView last. The buy
     * button's label doubles as state: its click handler compares the text with the purchased
     * string.
     */
    public void bindBookData(final HoldBook book) {
        // subscriptionAction comes from loadBook's response; until one arrives, tapping the badge
        // does nothing.
        subscriptionBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subscriptionAction != null) {
                    (new SubscriptionAction(subscriptionAction)).perform(getActivity());
                }
            }
        });
        wishListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps are ignored and logged-out users are sent to login. Otherwise the
                // flag flips and the icon bounces through an ElasticInterpolator with amplitude
                // 0.2 and frequency 20.
                if (MainActivity.isOnline(getActivity(), true)) {
                    if (!ConfigClass.isLoggedIn(getActivity())) {
                        openLogin(getActivity());
                    } else {
                        toggleWishList();
                        Animation bounce = AnimationUtils.loadAnimation(getActivity(), AppResources.anim.bounce);
                        double amplitude = 0.2;
                        double frequency = 20;
                        bounce.setInterpolator(new ElasticInterpolator(amplitude, frequency));
                        v.startAnimation(bounce);
                    }
                }
            }
        });
        titleText.setText(book.title);

        cancelProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the file named in the latest progress broadcast as cancelled, redraws the
                // buttons and sends CANCEL_DOWNLOAD_BOOK as a local broadcast.
                DownloadService.cancelledFile = downloadFilePath;
                refreshButtons();
                if (getActivity() != null)
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("CANCEL_DOWNLOAD_BOOK"));
            }
        });

        publisherText.setText(book.publisher);
        audioPublisherText.setText(book.publisher);
        narratorText.setText(String.format("راوی:%s", book.narrator));
        // serverText is HTML rendered through HtmlSpanner; when it equals the empty string, the
        // description keeps whatever text it already had.
        if (!book.serverText.equals("")) {
            HtmlSpanner spanner = new HtmlSpanner();
            descriptionText.setText(spanner.fromHtml(book.serverText));
        }
        ratingBar.setRating((float) book.rating);
        userRating = book.userRating;
        // These server fields may arrive as null, as empty, or as the literal string "null"; all
        // three hide the row.
        if (book.publisher == null || book.publisher.length() == 0 || book.publisher.equals("null")) {
            publisherText.setVisibility(View.GONE);
            audioPublisherContainer.setVisibility(View.GONE);
        } else {
            if (book.isAudio())
                audioPublisherText.setText(book.publisher);
            else
                publisherText.setText(book.publisher);
        }
        if (book.narrator == null || book.narrator.length() == 0 || book.narrator.equals("null")) {
            narratorText.setVisibility(View.GONE);
        }
        if (book.translator == null || book.translator.length() == 0 || book.translator.equals("null")) {
            translatorText.setVisibility(View.GONE);
        } else {
            translatorText.setText(String.format("%s:%s", getString(AppResources.string.translator), book.translator));
        }
        if (book.author == null || book.author.length() == 0 || book.author.equals("null")) {
            authorText.setVisibility(View.GONE);
        } else
            authorText.setText(book.author);
        // The dollar price is always set first; the free case and the priceLabel case below
        // overwrite or hide it.
        discountPriceText.setText(String.format("%s دلار ", book.dollarPrice));
        priceText.setText(book.getPriceText(getActivity()));
        // An empty price string also counts as free: both labels show the free strings and the buy
        // button is hidden.
        if ((book.price.length() == 0) || book.isFree) {
            priceText.setText(getResources().getString(AppResources.string.free));
            discountPriceText.setText(getResources().getString(AppResources.string.freeEn));
            buyButton.setVisibility(View.GONE);
        } else {
            if (book.isPurchased) {
                buyButton.setText(getResources().getString(AppResources.string.you_have_purchased_book));
            }
        }
        paperPriceText.setText(NumberFormatter.formatPrice(book.paperPrice));
        // A paper price of exactly "0" hides the paper-price row; any other string shows it.
        if (book.paperPrice.equals("0")) {
            paperPriceArea.setVisibility(View.GONE);
        } else {
            paperPriceArea.setVisibility(View.VISIBLE);
        }

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainActivity.isOnline(getActivity(), true)) {
                    return;
                }

                // Purchase is detected from the button label, which this method, updateBuyButtons
                // or refreshBuyState set to the purchased string.
                if (buyButton.getText().toString().equals(getResources().getString(AppResources.string.you_have_purchased_book))) {
                    return;
                }
                // isActive is passed as the dialog flag, so basket dialogs and messages appear
                // only while the fragment is resumed.
                addToBasket(getActivity(), book.id, isActive);
            }
        });

        handler = new Handler();

        // A book file already on disk switches the buttons to their read or listen state
        // immediately.
        if (new File(book.getFilePath()).exists()) {
            updateBuyButtons();
        }
        // The second button serves three flows: audio samples toggle playback, full audio books go
        // through openBook, and text books reset retryCount and the stored open states before
        // tryOpenBook.
        sampleBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentBook.isAudio()) {
                    if (fetchedBook.isSample()) {
                        if (MainActivity.isOnline(getActivity(), isActive)) {
                            // If the player is playing any item, it is stopped and the shared
                            // current item cleared. Otherwise a PurchaseItem marked as a sample is
                            // built from fetchedBook, and it is given to the player after the
                            // player panel is shown.
                            if (PlayerManager.getInstance().getCurrentItem() != null && PlayerManager.getInstance().isPlaying()) {
                                PlayerManager.getInstance().stopPlayback(getActivity(), true, true);
                                PlaybackHolder.currentItem = null;
                            } else {
                                setBuyButtonText(getString(AppResources.string.sample_waiting));
                                String sample = fetchedBook.sampleUrl;
                                purchaseItem = new PurchaseItem();
                                purchaseItem.setTitle(fetchedBook.title);
                                purchaseItem.setSubtitle(getResources().getString(AppResources.string.sample_buy_OV));
                                purchaseItem.setBookId(fetchedBook.id);
                                purchaseItem.setUrl(sample);
                                purchaseItem.setSample(true);
                                purchaseItem.setAuthor(fetchedBook.author);
                                purchaseItem.setNarrator(fetchedBook.narrator);
                                purchaseItem.setImage(fetchedBook.image);
                                ((MainActivity) getActivity()).showPlayerPanel(true);
                                PlayerManager.getInstance().play(purchaseItem);
                            }
                        }
                    } else {
                        openBook();
                    }
                } else {
                    retryCount = 0;
                    ConfigClass.setPreviousOpenState(getActivity(), false, "", "");
                    ConfigClass.setOpenState(getActivity(), false, "", "");
                    tryOpenBook();
                }

            }
        });


        // Loads the cover into thumbnailView from imageBaseUrl plus the book's image path;
        // buildShareImage and downloadBook read this drawable back as a bitmap.
        Picasso.get()
                .load(ConfigClass.imageBaseUrl + book.image)
                .a(AppResources.drawable.placeholder)
                .c()
                .into(thumbnailView);
        // Only writes to the debug log; it does not change any state of this screen.
        logDownloadService();
        // A non-empty price label replaces the price and hides the dollar and paper-price rows. It
        // runs after the price logic above, so it always wins.
        if (!book.priceLabel.isEmpty()) {
            priceText.setText(book.priceLabel);
            discountPriceText.setVisibility(View.GONE);
            paperPriceArea.setVisibility(View.GONE);
        }
        // Attached last, so the header appears only once it is fully bound.
        headerContainer.addView(headerView);
    }


    /**
     * Chooses the second button's label, enabled state and previewState from the book type,
     * playback, local files, purchase, subscription and plus state. A null book does nothing. Most
     * paths end in updateButtonStyles(book.isPlus), but the text-book branches for a file on disk
     * or a running download return before it.
     */
    public void updatePreviewButton(HoldBook book) {
        if (book != null) {
            if (book.isAudio()) {
                // Audio sample: if this book's item is the one playing, the button is disabled
                // with the playing label; otherwise it offers listening.
                if (book.isSample()) {
                    if ((PlayerManager.getInstance().getCurrentItem() != null) && book.id
                            .equals(PlayerManager.getInstance().getCurrentItem().getBookId()) && PlayerManager.getInstance().isPlaying()) {
                        setSampleEnabled(false);
                        setBuyButtonText(getResources().getString(AppResources.string.sample_playing));
                        previewState = StateOfBtnPreview.plying;
                    } else {
                        setBuyButtonText(getResources().getString(AppResources.string.sample_listening));
                        setSampleEnabled(true);
                        previewState = StateOfBtnPreview.readyToListen;
                    }
                } else {
                    if (PlayerManager.getInstance().getCurrentItem() != null && book.id
                            .equals(PlayerManager.getInstance().getCurrentItem().getBookId()) && PlayerManager.getInstance().isPlaying()) {
                        setSampleEnabled(false);
                        setBuyButtonText(getResources().getString(AppResources.string.sample_playing));
                        previewState = StateOfBtnPreview.plying;
                    } else {
                        // Full audio book not playing: local audio wins, then purchased or free
                        // offers a download, then a subscriber (status other than no_subscription)
                        // or a plus book offers listening. A book matching none keeps its previous
                        // label.
                        if (book.hasLocalAudio()) {
                            setSampleEnabled(true);
                            setBuyButtonText(getResources().getString(AppResources.string.listening));
                            previewState = StateOfBtnPreview.readyToListen;
                        } else {
                            if (book.isPurchased || book.isFree) {
                                setBuyButtonText(getResources().getString(AppResources.string.download_audio));
                                setSampleEnabled(true);
                                previewState = StateOfBtnPreview.download;
                            } else {
                                if (book.isInSubscription && !ConfigClass.getUserSubscriptionStatus(getActivity()).equals(ConfigClass.userSubscriptionStatus.no_subscription.name())) {
                                    setBuyButtonText(getResources().getString(AppResources.string.listening_audio_book));
                                    setSampleEnabled(true);
                                } else if (book.isPlus) {
                                    if (ConfigClass.isPlusMode(getActivity())) {
                                        setBuyButtonText(getResources().getString(AppResources.string.listening_plus_book));
                                    } else {
                                        setBuyButtonText(getResources().getString(AppResources.string.listening));
                                    }
                                    previewState = StateOfBtnPreview.readyToListen;
                                    setSampleEnabled(true);
                                }
                            }
                        }
                    }
                }
            } else {
                // Text book not owned and not a sample: subscribers and plus books get read or
                // download labels depending on whether the file exists; any other book keeps its
                // label.
                if (!book.isPurchased && !book.isFree && !book.isSample()) {
                    if (book.isInSubscription && !ConfigClass.getUserSubscriptionStatus(getActivity()).equals(ConfigClass.userSubscriptionStatus.no_subscription.name())) {
                        if (new File(book.getFilePath()).exists()) {
                            setBuyButtonText(getResources().getString(AppResources.string.reading_the_book));
                        } else {
                            setBuyButtonText(getResources().getString(AppResources.string.download_this));
                        }
                    } else if (book.isPlus) {
                        if (new File(book.getFilePath()).exists()) {
                            setBuyButtonText(getResources().getString(AppResources.string.reading_the_book));
                        } else {
                            setBuyButtonText(getResources().getString(AppResources.string.plus_downlod_book));
                        }
                    }
                } else {
                    // Owned, free or sample text book: styles are first set for a non-plus book.
                    // The checks then run in order: file on disk, download in progress, then a
                    // file in the temp dir, which offers resuming.
                    updateButtonStyles(false);
                    if (new File(book.getFilePath()).exists()) {
                        if (book.isSample()) {
                            setBuyButtonText(getResources().getString(AppResources.string.reading_sample_book));
                        } else {
                            setBuyButtonText(getResources().getString(AppResources.string.reading_the_book));
                        }
                        previewState = StateOfBtnPreview.reading;
                        return;
                    } else if (DownloadService.isDownloading(book.fileName)) {
                        setBuyButtonText(getResources().getString(AppResources.string.download_in_progress));
                        return;
                    } else {
                        if (!book.isSample()) {
                            // isSampleDownloaded looks in the temp dir, so a file there gives the
                            // paused label even for a full book.
                            if (isSampleDownloaded(book.fileName)) {
                                setBuyButtonText(getResources().getString(AppResources.string.paused_download_this));
                            } else {
                                setBuyButtonText(getResources().getString(AppResources.string.download_this));
                            }
                            previewState = StateOfBtnPreview.downloadResuming;
                        } else {
                            if (isSampleDownloaded(book.fileName)) {
                                setBuyButtonText(getResources().getString(AppResources.string.paused_download_sample_this));
                            } else {
                                setBuyButtonText(getResources().getString(AppResources.string.preview));
                            }
                            previewState = StateOfBtnPreview.downloadResuming;
                        }
                    }
                }
            }

            updateButtonStyles(book.isPlus);
        }
    }

    /**
     * Second half of binding, called only from loadBook's success handler. It wires the tabs, the
     * rating, the author and publisher links and the comments, then starts the comment fetch, the
     * related shelves and a button refresh. It does nothing when finalView or fetchedBook is null.
     */
    private void setupOverview(Bundle savedInstanceState, View finalView) {
        if (finalView != null) {
            if (fetchedBook != null) {
                // Only sets the filled icon; when the server says not wishlisted, isWishListed
                // keeps its current value, so toggleWishList flips from there.
                if (fetchedBook.isWishListed) {
                    isWishListed = true;
                    wishListButton.setImageResource(AppResources.drawable.wishlist_fill);
                }
                // contentView must be set before loadRelatedBooks runs, because loadShelf returns
                // early while it is null.
                contentView = finalView;
                otherContentLayout.setVisibility(View.VISIBLE);

                notFindCommentText = (TextView) finalView.findViewById(AppResources.id.notFindComment);
                continueCommentsText = (TextView) finalView.findViewById(AppResources.id.userCommentsContinue);
                authorText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).toolbarTitle.setText(String.format("آثار %s", fetchedBook.author));
                        // Sets the host toolbar title before opening the author's book list, which
                        // requires the host to be a MainActivity.
                        ConfigClass.openPage(getActivity(), UrlBuilder.build(true, "books/list/0/by-author", "author_id", fetchedBook.authorId));
                    }
                });
                publisherText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).toolbarTitle.setText(String.format("آثار %s", fetchedBook.publisher));
                        ConfigClass.openPage(getActivity(), UrlBuilder.build(true, "books/list/0/by-publisher", "publisher_id", fetchedBook.publisherId));
                    }
                });
                audioPublisherContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).toolbarTitle.setText(String.format("آثار %s", fetchedBook.publisher));
                        ConfigClass.openPage(getActivity(), UrlBuilder.build(true, "books/list/0/by-publisher", "publisher_id", fetchedBook.publisherId));
                    }
                });
                aboutBookButton = (TextView) finalView.findViewById(AppResources.id.aboutBookBtn);
                aboutBookButton.setBackgroundResource(AppResources.drawable.bg_of_button_blue);
                bookTocButton = (TextView) finalView.findViewById(AppResources.id.bookTocBtn);
                TextView bookInfo_textView = (TextView) finalView.findViewById(AppResources.id.bookInfo);
                bookDescriptionText = (TextView) finalView.findViewById(AppResources.id.bookDescription);
                TextView rateIt = (TextView) finalView.findViewById(AppResources.id.rateIt);
                TextView rateLbl = (TextView) finalView.findViewById(AppResources.id.ratedLbl);
                rateLayout = (RelativeLayout) finalView.findViewById(AppResources.id.rate_layout);
                ImageView closeBookDescriptionArea = (ImageView) finalView.findViewById(AppResources.id.closeBookInfo);
                bookDescriptionArea = (RelativeLayout) finalView.findViewById(AppResources.id.bookDescriptionArea);

                aboutBookButton.setTypeface(MainActivity.getFont(getActivity()));
                bookTocButton.setTypeface(MainActivity.getFont(getActivity()));
                bookInfo_textView.setTypeface(MainActivity.getFont(getActivity()));
                bookDescriptionText.setTypeface(MainActivity.getFont(getActivity()));
                rateIt.setTypeface(MainActivity.getFont(getActivity()));
                rateLbl.setTypeface(MainActivity.getFont(getActivity()));
                continueCommentsText.setTypeface(MainActivity.getFont(getActivity()));
                // The rating dialog is bound to currentBook, which loadBook set to fetchedBook
                // just before; a chosen rating redraws the five stars through setRating.
                reviewDialog = new RatingDialog(getActivity(), currentBook);
                reviewDialog.listener = new RatingDialog.Listener() {
                    @Override
                    public void onRateSet(int r) {
                        setRating(r);
                    }
                };
                rateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ConfigClass.isLoggedIn(getActivity())) {
                            openLogin(getActivity());
                        } else {
                            if (MainActivity.isOnline(getActivity(), true))
                                reviewDialog.showRating("", false, "0", false);
                        }
                    }
                });
                bookDescriptionText.setText(fetchedBook.description);

                // A user rating of 0 means the user has not rated, so the stars keep their empty
                // images.
                if (fetchedBook.userRating != 0) {
                    userRating = fetchedBook.userRating;
                    setRating(fetchedBook.userRating);
                }
                aboutBookButton.setOnClickListener(tabClickListener);
                bookTocButton.setOnClickListener(tabClickListener);
                closeBookDescriptionArea.setOnClickListener(tabClickListener);
                rateIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ConfigClass.isLoggedIn(getActivity())) {
                            openLogin(getActivity());
                        } else {
                            if (MainActivity.isOnline(getActivity(), true)) {
                                reviewDialog.showRating("", false, "0", false);
                            }
                        }
                    }
                });

                continueCommentsText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ConfigClass.shouldShowAsDialog decides whether MoreComments opens as a
                        // dialog.
                        boolean withDialog = ConfigClass.shouldShowAsDialog(getActivity());

                        Intent i = new Intent(getActivity(), MoreComments.class);
                        i.putExtra("book_id", fetchedBook.id);
                        i.putExtra("book_name", fetchedBook.title);
                        i.putExtra("showWithDialog", withDialog);
                        getActivity().startActivity(i);
                    }
                });
                // First comment fetch for the bound book; results reach populateComments through
                // the listener set in onCreateView.
                commentsLoader.fetchComments(2, 1, 0, "0", false);
                refreshButtons();
                loadRelatedBooks();
                updatePreviewButton(currentBook);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Only the most recently assigned request is cancelled, because loadBook, loadShelf and
        // loadAndShowToc all reuse currentRequest.
        if (currentRequest != null)
            currentRequest.cancel();
        super.onDestroyView();
    }

    /**
     * Stricter check than isUnderDownloadLimit: returns true only while the stored count is below
     * the limit. At or above it, the method shows a one-button dialog (only while active) with the
     * limit placed between two string parts, then returns false. A null context or an exception
     * also gives false.
     */
    private boolean canDownloadWithDialog(Context context) {
        if (context == null) return false;
        try {
            ArrayList<HoldBook> localBooks = new ArrayList<>();
            localBooks = getLocalBooks(context);
            int currentCount = localBooks.size();
            int limit = ConfigClass.getDownloadLimit(context);
            if (currentCount < limit) {
                return true;
            } else {
                if (isActive) {
                    String prepMessage = getResources().getString(AppResources.string.qr_download_limit_p1) + String.valueOf(limit)
                            + getResources().getString(AppResources.string.qr_download_limit_p2);
                    final ConfirmDialog cD = new ConfirmDialog(context, false, "", prepMessage,
                            "باشه", AppResources.color.blue_v6, "", AppResources.color.white);
                    cD.callback = new ConfirmDialog.Callback() {
                        @Override
                        public void onOneClick() {
                            cD.closeDialog();
                        }

                        @Override
                        public void onTwoClick() {
                            cD.closeDialog();
                        }
                    };
                    cD.showDialog();
                }
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Fetches the book by id and, on success, rebuilds the whole screen from the response. It does
     * nothing for a null or empty id or when offline. refresh is passed straight to
     * ApiRequest.send.
     */
    public void loadBook(final String bId, final View finalView, final boolean refresh) {
        if (bId == null || bId.isEmpty()) return;
        if (!MainActivity.isOnline(getActivity(), true)) {
            return;
        }
        try {
            final RequestParams params = new RequestParams();
            params.put("session", ConfigClass.getSession(getActivity()))
                    .put("book_id", bId);
            // Extra parameters from the plusParams factory are added after session and book_id.
            if (extraParams != null) {
                for (SubscriptionAction.Param extraParam : extraParams) {
                    params.put(extraParam.getKey(), extraParam.getValue());
                }
            }
            currentRequest = new ApiRequest(getActivity(), String.format("book/%s/get", bId), "nokey", "nocache", true);
            currentRequest.listener = new JsonResponseListener() {
                @Override
                public void onSuccessJSONObject(JSONObject response) {
                    try {
                        JSONObject output = response.getJSONObject("output");
                        // isPlusMode is read from the top level of the response and is required; a
                        // missing key throws and is logged below.
                        boolean isPlusMode = response.getBoolean("isPlusMode");
                        boolean isInPlus = false;
                        if (output.has("bookIsAvailableInPlusMode")
                                && output.getBoolean("bookIsAvailableInPlusMode"))
                            isInPlus = true;
                        JSONObject bookJson = output
                                .getJSONObject("book");
                        if (bookJson.has("subscription_action")) {
                            subscriptionAction = bookJson.getJSONObject("subscription_action");
                        }
                        boolean isInSubscription = bookJson.has("is_in_subscription") && bookJson.getBoolean("is_in_subscription");
                        String userSubscriptionStatus = "";
                        if (output.has("user_subscription_state")) {
                            userSubscriptionStatus = output.getString("user_subscription_state");
                            ConfigClass.setUserSubscriptionStatus(getActivity(), userSubscriptionStatus);
                        }

                        fetchedBook = new HoldBook(getActivity(), bookJson);
                        // The plus flag is true only when plus mode is on, the book is available
                        // in plus and it is not free. With plus mode on, in plus and free, the
                        // result is false; with plus mode off it is false regardless.
                        if (isPlusMode && isInPlus && !fetchedBook.isFree)
                            fetchedBook.setPlus(true);
                        else if (isPlusMode && (!isInPlus || fetchedBook.isFree))
                            fetchedBook.setPlus(false);
                        else if (!isPlusMode)
                            fetchedBook.setPlus(false);


                        // A stored copy can override the flag: a stored non-sample keeps its own
                        // isPlus. A stored sample is removed, record and file, when the user is
                        // in_subscription for a subscription book or when the book is now in plus.
                        // When not in plus, fetchedBook takes b's isPlus, even if the first check
                        // has just deleted b.
                        LocalBookStore localBookStore = new LocalBookStore(getActivity());
                        if (localBookStore.contains(fetchedBook.id)) {
                            HoldBook b = localBookStore.getBook(fetchedBook.id);
                            if (b.isSample()) {
                                if (isInSubscription && userSubscriptionStatus.equals(ConfigClass.userSubscriptionStatus.in_subscription.name())) {
                                    localBookStore.deleteBook(b.id);
                                    File f = new File(MainActivity.getBooksDir() + "/" + b.fileName);
                                    if (f.exists()) f.delete();
                                }
                                if (isInPlus) {
                                    localBookStore.deleteBook(b.id);
                                    File f = new File(MainActivity.getBooksDir() + "/" + b.fileName);
                                    if (f.exists()) f.delete();
                                } else {
                                    boolean savedIsPlus = b.isPlus;
                                    fetchedBook.setPlus(savedIsPlus);
                                }

                            } else {
                                boolean savedIsPlus = b.isPlus;
                                fetchedBook.setPlus(savedIsPlus);
                            }
                        }

                        // From here on, currentBook and fetchedBook are the same object.
                        // bindHeader must come before bindBookData, which must come before
                        // setupOverview, since each uses views the one before it looked up.
                        currentBook = fetchedBook;
                        bindHeader(finalView, (fetchedBook.rtl) ? AppResources.layout.head_bo_full : AppResources.layout.head_bo_full_ltr);
                        bindBookData(fetchedBook);
                        setupOverview(savedState, finalView);
                        buttonRow.setVisibility(View.VISIBLE);
                        broadcastBookContent(fetchedBook);
                        refreshButtons();
                        // Audio TOC labels are fetched now into tocTitles so showToc can draw them
                        // without a request; text books load their TOC when the tab is opened.
                        if (isActive && currentBook.isAudio()) {
                            fetchTocLabels(currentBook.id);
                        }
                        // Deep link to a comment: sends HIDE_LOADING to the host and opens the
                        // replies screen. It uses bookId from the factory, not bId.
                        if (!commentId.equals("")) {
                            Intent intent = new Intent(getActivity(), AllReplyToComment.class);
                            intent.putExtra("book_id", bookId);
                            intent.putExtra("comment_id", commentId);
                            getActivity().sendBroadcast(new Intent("HIDE_LOADING"));
                            getActivity().startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ConfigClass.logResponseError(getActivity(), params.getParams(), response, String.format("book/%s/get", bId));
                    }
                }

                @Override
                public void onError() {
                    // The error dialog's confirm button re-sends the same parameters on
                    // currentRequest with refresh true; cancel only closes it.
                    if (isActive) {
                        final MessageDialog messageDialog = new MessageDialog(getActivity(), getResources().getString(AppResources.string.error_while_fetching_book), true, AppResources.color.messageview_gray);
                        messageDialog.showDialog();
                        messageDialog.callback = new MessageDialog.DialogCallback() {
                            @Override
                            public void onOk() {
                                if (!bId.isEmpty()) {
                                    currentRequest.send(params, true);
                                    messageDialog.closeDialog();
                                } else {
                                    messageDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onCancel() {
                                messageDialog.closeDialog();
                            }
                        };
                    }
                }
            };
            currentRequest.send(params, refresh);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Branch link for the book, tagged with the user id and name. shareLink is set to the
     * returned string only when no LinkError comes back. The work is posted to the main thread and
     * failures are only logged.
     */
    private void createShareLink(final HoldBook book) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    BranchUniversalObject buo = new BranchUniversalObject()
                            .a(book.id)
                            .b(book.title)
                            .c(book.description)
                            .d(ConfigClass.imageBaseUrl + book.image)
                            .a("userId", String.valueOf(ConfigClass.getUserId(getActivity())))
                            .a("userName", ConfigClass.getUserName(getActivity()));

                    BranchLinkProperties lp = new BranchLinkProperties()
                            .setFeature("bookSharing")
                            .addParameter("book_id", book.id)
                            .setStage("none")
                            .setChannel("syviLixSharing");
                    buo.a(getActivity(), lp, new Branch.b() {
                        @Override
                        public void a(String s, LinkError linkError) {
                            if (linkError == null) {
                                shareLink = s;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends RECEIVER_CONTENT 200 ms later with the book id, title, type and user id, skipping it
     * if the fragment is no longer active by then. The share link is started immediately, not
     * after the delay.
     */
    private void broadcastBookContent(final HoldBook book) {
        Handler h = new Handler();
        int delay = 200;
        h.postDelayed(new Runnable() {
            public void run() {
                Intent i = new Intent("RECEIVER_CONTENT");
                i.putExtra("id", book.id);
                i.putExtra("name", book.title);
                i.putExtra("type", book.type);
                if (isActive) {
                    try {
                        i.putExtra("uId", String.valueOf(ConfigClass.getUserId(getActivity())));
                        getActivity().sendBroadcast(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, delay);
        createShareLink(book);
    }

    /**
     * Refetches comments, registers receivers (which sets isActive), takes over the sync listener,
     * sizes the dialog, and switches to the ready state if the book file appeared while the screen
     * was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fetchedBook != null && commentsLoader != null)
            commentsLoader.fetchComments(2, 1, 0, "0", false);
        registerReceivers(true);
        bindSyncListener();
        // MoreComments.needsRefresh can trigger a second fetch in the same resume; the flag is
        // cleared so it fires once.
        if (MoreComments.needsRefresh && currentBook != null && commentsLoader != null) {
            commentsLoader.fetchComments(2, 1, 0, "0", false);
            MoreComments.needsRefresh = false;
        }
        if (isDialog) {
            // The dialog takes 90% of the screen width and 65% of its height: on a 1080x1920
            // screen that is 972x1248 pixels.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.65);
            getDialog().getWindow().setLayout(width, height);
        }
        if (fetchedBook != null) {
            if (isBookDownloaded(fetchedBook.fileName)) {
                showReadyState();
                updateBuyButtons();
            }
        }
    }

    /**
     * Used after download events: a finished file gives the read or listen buttons, otherwise
     * refreshBuyState recomputes them, and that method returns early while inactive.
     */
    protected void refreshButtons() {
        if (badgeText != null) {
            // The badge count is shown in Persian digits, and the area is hidden when the count is
            // zero.
            badgeText.setText(NumberFormatter.toPersianDigits(String.valueOf(currentBook.badgeCount)));
            if (currentBook.badgeCount == 0) {
                badgeArea.setVisibility(View.GONE);
            } else {
                badgeArea.setVisibility(View.VISIBLE);
            }
        }
        if (currentBook != null) {
            if (isBookDownloaded(currentBook.fileName)) {
                updateBuyButtons();
                showReadyState();
            } else {
                refreshBuyState();
            }
        }
    }

    /**
     * Unregistering also sets isActive to false, so callbacks arriving while paused skip their UI
     * work.
     */
    @Override
    public void onPause() {
        super.onPause();
        registerReceivers(false);
    }

    /**
     * Enabled uses the outlined blue style and disabled the grey one; updateButtonStyles may
     * restyle the button afterwards.
     */
    public void setSampleEnabled(boolean enable) {
        if (enable) {
            sampleBuyButton.setEnabled(true);
            sampleBuyButton.setTextColor(getResources().getColor(AppResources.color.blue_v6));
            sampleBuyButton.setBackgroundResource(AppResources.drawable.btn_empty_blue);
        } else {
            sampleBuyButton.setEnabled(false);
            sampleBuyButton.setTextColor(getResources().getColor(AppResources.color.light_gray_v6));
            sampleBuyButton.setBackgroundResource(AppResources.drawable.sample_buy_btn_ov_gray);
        }
    }

    /**
     * Restyles both buttons by ownership. A free book hides buy and fills the sample button. A
     * purchased book or sample fills buy and outlines sample. Otherwise a subscriber, or a plus
     * book in plus mode, gets a filled sample button; anything else keeps its current styles.
     * isInPlus comes from the caller, not from currentBook.
     */
    public void updateButtonStyles(boolean isInPlus) {

        if (currentBook.isFree) {
            buyButton.setVisibility(View.GONE);
            sampleBuyButton.setTextColor(getResources().getColor(AppResources.color.white));
            sampleBuyButton.setBackgroundResource(AppResources.drawable.blue_btn);
        } else if (currentBook.isPurchased || currentBook.isSample()) {
            buyButton.setTextColor(getResources().getColor(AppResources.color.white));
            buyButton.setBackgroundResource(AppResources.drawable.blue_btn);
            sampleBuyButton.setTextColor(getResources().getColor(AppResources.color.blue_v6));
            sampleBuyButton.setBackgroundResource(AppResources.drawable.btn_empty_blue);
        } else {
            if (currentBook.isInSubscription && !ConfigClass.getUserSubscriptionStatus(getActivity())
                    .equals(ConfigClass.userSubscriptionStatus.no_subscription.name())) {
                sampleBuyButton.setTextColor(getResources().getColor(AppResources.color.white));
                sampleBuyButton.setBackgroundResource(AppResources.drawable.blue_btn);
            } else if (isInPlus && ConfigClass.isPlusMode(getActivity())) {
                sampleBuyButton.setTextColor(getResources().getColor(AppResources.color.white));
                sampleBuyButton.setBackgroundResource(AppResources.drawable.blue_btn);
                buyButton.setTextColor(getResources().getColor(AppResources.color.blue_v6));
                buyButton.setBackgroundResource(AppResources.drawable.btn_empty_blue);
            }
        }
    }

    /**
     * Last state chosen for the second button by updatePreviewButton, stored in previewState.
     */
    public enum StateOfBtnPreview {plying, loading, readyToListen, audioDownload, reading, download, downloadResuming}

    /**
     * Logged-in users get the gift page for the current book in WebViewActivity, with the request
     * token in the query; others are sent to login. Any exception, such as a null currentBook, is
     * only logged.
     */
    public void openGiftPage(Context context) {
        MainActivity.logScreen(getActivity(), "giftBook");
        try {
            if (ConfigClass.isLoggedIn(context)) {
                String url = "https://bookstore.example/addgift/" + currentBook.id + "?" + "view=inapp&token=" + RequestParams.getToken(context);
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("link", url);
                intent.putExtra("title", "ارسال هدیه");
                startActivity(intent);
                ConfigClass.logEvent(getActivity(), "giftBook");
            } else {
                openLogin(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the PDF reader activity by explicit component, passing the file path, direction, ids,
     * sample flag and the password decrypted from the stored pdfKey. The book must be in
     * LocalBookStore, because its stored record supplies the key. The request code 110 is the same
     * one the EPUB reader uses.
     */
    private void openPdfReader(HoldBook book) {
        MainActivity.logScreen(getActivity(), "startPDF");
        PdfPasswordHelper passwordHelper = new PdfPasswordHelper(getActivity());
        LocalBookStore localBookStore = new LocalBookStore(getActivity());
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.fennodor.reader",
                "com.radaee.reader.PDFViewAct"));
        intent.putExtra("PDFPath", book.getFilePath());
        intent.putExtra("rtl", book.rtl);
        intent.putExtra("bookId", book.id);
        intent.putExtra("fileName", book.fileName);
        intent.putExtra("bookTitle", book.title);
        intent.putExtra("isSample", book.isSample());
        intent.putExtra("PDFPswd", passwordHelper.decrypt(localBookStore.getBook(book.id).pdfKey));
        getActivity().startActivityForResult(intent, 110);
    }

    /**
     * Registers or unregisters all seven receivers on the activity and records the state in
     * isActive. Calls must alternate, since unregistering a receiver that is not registered throws
     * IllegalArgumentException; onResume and onPause keep them paired.
     */
    public void registerReceivers(boolean register) {
        if (register) {
            getActivity().registerReceiver(bookDownloadedReceiver, new IntentFilter("BOOK_DOWNLOADED"));
            getActivity().registerReceiver(cancelDownloadReceiver, new IntentFilter("PAUSE_DOWNLOAD"));
            getActivity().registerReceiver(downloadStatusReceiver, new IntentFilter("com.altezo.downloadmanager"));
            getActivity().registerReceiver(downloadProgressReceiver, new IntentFilter("progress.com.altezo.downloadmanager"));
            getActivity().registerReceiver(newMessageReceiver, new IntentFilter("NewMessage"));
            getActivity().registerReceiver(downloadErrorReceiver, new IntentFilter("downloadError"));
            getActivity().registerReceiver(countdownFinishReceiver, new IntentFilter("plus.countdown_finish"));
        } else {
            getActivity().unregisterReceiver(bookDownloadedReceiver);
            getActivity().unregisterReceiver(cancelDownloadReceiver);
            getActivity().unregisterReceiver(downloadStatusReceiver);
            getActivity().unregisterReceiver(downloadProgressReceiver);
            getActivity().unregisterReceiver(newMessageReceiver);
            getActivity().unregisterReceiver(downloadErrorReceiver);
            getActivity().unregisterReceiver(countdownFinishReceiver);
        }
        isActive = register;
    }


    /**
     * Loads three shelves: same buyers, same publisher, same author. Calling run() rather than
     * start() executes each Runnable on the current thread, so the requests are created in this
     * order and currentRequest ends up holding the author request.
     */
    public void loadRelatedBooks() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                String url = "books/list/0/by-same-buyers";
                String key = "book_id";
                String value = fetchedBook.id;
                String title = getResources().getString(AppResources.string.userwhobuy);
                loadShelf(url, key, value, title);
            }
        };
        new Thread(r).run();

        Runnable r1 = new Runnable() {
            @Override
            public void run() {
                String url = "books/list/0/by-publisher";
                String key = "publisher_id";
                String value = fetchedBook.publisherId;
                String title = getResources().getString(AppResources.string.publisherBooks);
                loadShelf(url, key, value, title);

            }
        };
        new Thread(r1).run();

        Runnable r2 = new Runnable() {
            @Override
            public void run() {
                String url = "books/list/0/by-author";
                String key = "author_id";
                String value = fetchedBook.authorId;
                String title = getResources().getString(AppResources.string.authorBooks);
                loadShelf(url, key, value, title);
            }
        };
        new Thread(r2).run();
    }


    /**
     * Opens a full audio book after saving its download state and plus flag locally. A
     * subscription book that is not owned while the user is in_respite fetches a subscription
     * action. An owned or free book plays at once. Anything else goes through BookAccessChecker,
     * whose callback plays it on success.
     */
    private void openBook() {
        fetchedBook.setDownloadState(fetchedBook.downloadState, true);
        final LocalBookStore localBookStore = new LocalBookStore(getActivity());
        localBookStore.setPlus(fetchedBook.id, fetchedBook.isPlus);
        if (fetchedBook.isInSubscription
                && !fetchedBook.isFree
                && !fetchedBook.isPurchased
                && ConfigClass.getSubscriptionStatus().equals(ConfigClass.userSubscriptionStatus.in_respite))
            fetchSubscriptionAction(fetchedBook.id);

        else if (fetchedBook.isPurchased || fetchedBook.isFree)
            ((MainActivity) getActivity()).playAudioBook(fetchedBook);
        else {
            // check is started before the callback is assigned, and the callback is a static
            // field, so whichever flow assigned it last receives the result.
            BookAccessChecker.check(getActivity(), fetchedBook);
            BookAccessChecker.callback = new BookAccessChecker.Callback() {
                @Override
                public void onConfirm(boolean canAccess) {
                    // canAccess false shows a one-button network dialog; canAccess true refreshes
                    // the buttons and shows the open error.
                    if (!canAccess) {
                        final ConfirmDialog networkDialog = new ConfirmDialog
                                (getActivity(), true, "",
                                        getResources().getString(AppResources.string.networkForeBookPass),
                                        getResources().getString(AppResources.string.Ok), AppResources.color.blue_v6,
                                        "", AppResources.color.white);
                        networkDialog.callback = new ConfirmDialog.Callback() {
                            @Override
                            public void onOneClick() {
                                networkDialog.closeDialog();
                            }

                            @Override
                            public void onTwoClick() {
                            }
                        };
                        networkDialog.showDialog();
                    } else {
                        refreshBuyState();
                        if (isActive)
                            MessageUtils.showMessage(getActivity(), getString(AppResources.string.errorInOpenBook), AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                    }
                }

                @Override
                public void onSuccess(boolean isAfter) {
                    // Subscription books play the stored record from LocalBookStore; other books
                    // play fetchedBook unless isAfter is set.
                    if (fetchedBook.isInSubscription) {
                        HoldBook bookSaved = localBookStore.getBook(fetchedBook.id);
                        ((MainActivity) getActivity()).playAudioBook(bookSaved);
                    } else {
                        if (!isAfter) {
                            ((MainActivity) getActivity()).playAudioBook(fetchedBook);
                        }
                    }
                }
            };
        }
    }

    /**
     * Opens a text book, or downloads it when the file is missing. retryCount limits recursion:
     * each successful access check increments it and calls this again, so calls with retryCount 0
     * and 1 do work and a third returns at once. The sample button resets it to 0 before each tap.
     */
    private void tryOpenBook() {
        openAttempts++;
        if (retryCount < 2) {
            MainActivity.prepareReader();
            final String bookPath = fetchedBook.getFilePath();
            final File file = new File(bookPath);
            if (file.exists()) {
                fetchedBook.setDownloadState(fetchedBook.downloadState, true);
                // Access, subscription and PDF-key decisions below use the stored record b, not
                // fetchedBook.
                boolean isInPlus = new LocalBookStore(getActivity()).getBook(fetchedBook.id).isPlus;
                final HoldBook b = new LocalBookStore(getActivity()).getBook(fetchedBook.id);
                // EPUB: a full book, or any book stored as plus, must pass
                // BookAccessChecker.hasAccess. Otherwise the check runs with a callback that
                // retries on success, or, when access is confirmed possible but the book fails,
                // deletes the file.
                if (fetchedBook.isEpub()) {
                    if ((!fetchedBook.isSample() || isInPlus) && !BookAccessChecker.hasAccess(getActivity(), b)) {
                        BookAccessChecker.callback = new BookAccessChecker.Callback() {
                            @Override
                            public void onConfirm(boolean canAccess) {
                                if (!canAccess) {
                                    final ConfirmDialog networkDialog = new ConfirmDialog
                                            (getActivity(), true, "",
                                                    getResources().getString(AppResources.string.networkForeBookPass),
                                                    getResources().getString(AppResources.string.Ok), AppResources.color.blue_v6,
                                                    "", AppResources.color.white);
                                    networkDialog.callback = new ConfirmDialog.Callback() {
                                        @Override
                                        public void onOneClick() {
                                            networkDialog.closeDialog();
                                        }

                                        @Override
                                        public void onTwoClick() {
                                        }
                                    };
                                    networkDialog.showDialog();
                                } else if (file.exists()) {
                                    // Deleting the file means the next tap on the button starts a
                                    // fresh download.
                                    file.delete();
                                    refreshBuyState();
                                    if (isActive)
                                        MessageUtils.showMessage(getActivity(), getString(AppResources.string.errorInOpenBook), AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                                }
                            }

                            @Override
                            public void onSuccess(boolean isAfter) {
                                // Subscription books always retry after a successful check; others
                                // retry only when isAfter is false.
                                if (b.isInSubscription) {
                                    retryCount++;
                                    tryOpenBook();
                                } else {
                                    if (!isAfter) {
                                        retryCount++;
                                        tryOpenBook();
                                    }
                                }
                            }
                        };
                        BookAccessChecker.check(getActivity(), b);
                        return;
                    }
                    // While the user is in_respite, a subscription book whose stored status is not
                    // NONE fetches the subscription action instead of opening.
                    if (b != null && b.isInSubscription && !b.subscriptionStatus.equals(ConfigClass.bookSubscriptionStatus.NONE.name()) &&
                            ConfigClass.getSubscriptionStatus().equals(ConfigClass.userSubscriptionStatus.in_respite)) {
                        fetchSubscriptionAction(fetchedBook.id);
                    } else {
                        ConfigClass.debugLog.add("7:bookId " + fetchedBook.id);
                        ConfigClass.debugLog.add("10:isSample " + fetchedBook.isSample());
                        // The reader is started by explicit component, with the file path as the
                        // intent data and request code 110.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setComponent(new ComponentName("com.fennodor.reader",
                                "net.nightwhistler.pageturner.activity.ReadingActivity"));
                        intent.putExtra("RTL", fetchedBook.rtl);
                        intent.putExtra("publisherTitle", fetchedBook.publisher);
                        intent.putExtra("bookId", fetchedBook.id);
                        intent.putExtra("isSample", fetchedBook.isSample());
                        intent.setData(Uri.parse(bookPath));
                        getActivity().startActivityForResult(intent, 110);
                    }
                } else if (!b.pdfKey.equals("0") && !b.pdfKey.equals("") || b.isSample()) {
                    if (fetchedBook.isInSubscription && !fetchedBook.subscriptionStatus.equals(ConfigClass.bookSubscriptionStatus.NONE.name()) &&
                            ConfigClass.getSubscriptionStatus().equals(ConfigClass.userSubscriptionStatus.in_respite)) {
                        fetchSubscriptionAction(fetchedBook.id);
                    } else
                        openPdfReader(fetchedBook);
                } else {
                    BookAccessChecker.callback = new BookAccessChecker.Callback() {
                        @Override
                        public void onConfirm(boolean canAccess) {
                            if (isActive) {
                                if (!canAccess) {
                                    final ConfirmDialog networkDialog = new ConfirmDialog
                                            (getActivity(), true, "",
                                                    getResources().getString(AppResources.string.networkForeBookPass),
                                                    getResources().getString(AppResources.string.Ok), AppResources.color.blue_v6,
                                                    "", AppResources.color.white);
                                    networkDialog.callback = new ConfirmDialog.Callback() {
                                        @Override
                                        public void onOneClick() {
                                            networkDialog.closeDialog();
                                        }

                                        @Override
                                        public void onTwoClick() {
                                        }
                                    };
                                    networkDialog.showDialog();
                                } else if (file.exists()) {
                                    file.delete();
                                    refreshBuyState();
                                    if (isActive)
                                        MessageUtils.showMessage(getActivity(), getString(AppResources.string.errorInOpenBook), AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(boolean isAfter) {
                            if (isActive) {
                                retryCount++;
                                HoldBook book = new LocalBookStore(getActivity()).getBook(fetchedBook.id);
                                // Re-reads the record after the check and opens the reader only if
                                // its key is now usable.
                                if (!book.pdfKey.equals("0") && !book.pdfKey.equals("")) {
                                    openPdfReader(book);
                                }
                            }
                        }
                    };
                    BookAccessChecker.check(getActivity(), b);
                }
                // Open time and the opened flag are recorded after every branch above, including
                // those that only started an access check.
                if (isActive) {
                    HoldBook.updateOpenTime(getActivity(), fetchedBook.fileName);
                    fetchedBook.markOpened(getActivity(), fetchedBook.id);
                }
            } else {
                // No file on disk: the same in_respite rule as openBook applies, otherwise the
                // book is downloaded.
                if (fetchedBook.isInSubscription && !fetchedBook.isFree
                        && !fetchedBook.isPurchased
                        && ConfigClass.getSubscriptionStatus().equals(ConfigClass.userSubscriptionStatus.in_respite))
                    fetchSubscriptionAction(fetchedBook.id);
                else {
                    downloadBook(fetchedBook.id);
                }
            }
        }
    }

    /**
     * Asks SubscriptionFetcher about the book; the listener is assigned right after fetch is
     * called. When the output's result is true, a bought book's stored subscription status becomes
     * NONE and the returned action is performed. JSON errors are only logged.
     */
    private void fetchSubscriptionAction(final String q) {
        SubscriptionFetcher subscriptionFetcher = new SubscriptionFetcher(getActivity());
        subscriptionFetcher.fetch(q);
        subscriptionFetcher.listener = new SubscriptionFetcher.Listener() {
            @Override
            public void onError(String message) {
                if (isActive)
                    MessageUtils.showMessage(getActivity(), "خطا در برقراری ارتباط !", AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);

            }

            @Override
            public void onSuccess(JSONObject object) {
                try {
                    if (object.getJSONObject("output").getBoolean("result")) {
                        if (object.getJSONObject("output").getBoolean("bought")) {
                            new LocalBookStore(getActivity()).setSubscriptionStatus(q, "NONE");
                        }
                        JSONObject actionObj = object.getJSONObject("output").getJSONObject("action");
                        if (actionObj != null)
                            (new SubscriptionAction(actionObj)).perform(getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * In plus mode, a book that is neither purchased nor free needs room under the download limit,
     * and canDownloadWithDialog shows the limit dialog otherwise. Offline returns silently.
     * Otherwise the buttons switch to progress and the download link is requested.
     */
    private void downloadBook(final String id) {
        if ((ConfigClass.isPlusMode(getActivity())&& !(fetchedBook.isPurchased || fetchedBook.isFree))  && !SyviLix.this.canDownloadWithDialog(getActivity())) {
            return;
        }
        if (!MainActivity.isOnline(getActivity(), false)) return;
        fetchedBook.setDownloadState(fetchedBook.downloadState, true);
        showDownloadingState();
        // An id that is blank after trimming finishes the host activity.
        if (fetchedBook == null || fetchedBook.id.trim().length() == 0) {
            getActivity().finish();
            return;
        }
        ConfigClass.fetchDownloadLink(getActivity(), id, new JsonResponseListener() {
            @Override
            public void onSuccessJSONObject(JSONObject response) {
                if (isActive) {
                    try {
                        JSONObject output = response.getJSONObject("output");
                        String url = output.getString("url");
                        // crc, book_p and status_in_subscription are all required; a missing one
                        // throws and restores the ready state.
                        String bookCRC = output.getString("crc");
                        String bookP = output.getString("book_p");
                        String subBookState = output.getString("status_in_subscription");
                        String fName = fetchedBook.fileName;
                        Intent download = new Intent(getActivity(), DownloadService.class);
                        download.putExtra("fileName", fName);
                        download.putExtra("URL", url);
                        download.putExtra("BOOK_CRC", bookCRC);
                        download.putExtra("BOOK_P", bookP);
                        download.putExtra("NAME", fetchedBook.title);
                        download.putExtra("image", fetchedBook.image);
                        download.putExtra("is_plus_mode", fetchedBook.isPlus);
                        download.putExtra("is_sub_mode", fetchedBook.isInSubscription);
                        download.putExtra("subscriptionBookState", subBookState);
                        // The notification icon is the cover scaled to fit a dpd x dpd square,
                        // keeping its aspect ratio. With notif_image_size at 128 px and density
                        // 2.0, dpd = 64, and a 200x300 cover becomes about 43x64.
                        int dpd = (int) (getResources().getDimension(AppResources.dimen.notif_image_size) / getResources().getDisplayMetrics().density);
                        Bitmap bmIcon = ((BitmapDrawable) thumbnailView.getDrawable()).getBitmap();
                        Matrix matrix = new Matrix();
                        matrix.setRectToRect(new RectF(0, 0, bmIcon.getWidth(), bmIcon.getHeight()),
                                new RectF(0, 0, dpd, dpd),
                                Matrix.ScaleToFit.CENTER);
                        bmIcon = Bitmap.createBitmap(bmIcon, 0, 0, bmIcon.getWidth(), bmIcon.getHeight(), matrix, true);
                        download.putExtra("icon", bmIcon);
                        download.putExtra("ID", fetchedBook.id);
                        // fName enters DownloadService.downloadQueue before the service is started
                        // with the intent.
                        DownloadService.downloadQueue.add(fName);
                        getActivity().startService(download);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showReadyState();
                    }
                }
            }

            @Override
            public void onError() {
                if (isActive)
                    showReadyState();
            }
        });
    }

    private void showDownloadingState() {
        sampleBuyButton.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        downloadingRow.setVisibility(View.VISIBLE);
    }

    /**
     * The buy button comes back only for books that are neither free nor in a subscription.
     */
    private void showReadyState() {
        sampleBuyButton.setVisibility(View.VISIBLE);
        if (!currentBook.isFree && !currentBook.isInSubscription)
            buyButton.setVisibility(View.VISIBLE);
        downloadingRow.setVisibility(View.GONE);
    }


    /**
     * Registered for plus.countdown_finish; its handler takes no action.
     */
    BroadcastReceiver countdownFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Registered for BOOK_DOWNLOADED; its handler takes no action.
     */
    BroadcastReceiver bookDownloadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Any downloadError broadcast, for whichever book, restores the sample and buy buttons and
     * hides the progress row.
     */
    BroadcastReceiver downloadErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showReadyState();
        }
    };

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Handles PAUSE_DOWNLOAD exactly like the header's cancel button: the last progress path
     * becomes cancelledFile and CANCEL_DOWNLOAD_BOOK is sent locally.
     */
    BroadcastReceiver cancelDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadService.cancelledFile = downloadFilePath;
            refreshButtons();
            if (getActivity() != null)
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("CANCEL_DOWNLOAD_BOOK"));
        }
    };

    /**
     * Shows the TEST extra in a dialog whose labelled second button closes it; the first button
     * has no action.
     */
    BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String confirmMsg = extras.getString("TEST");
                final ConfirmDialog cD = new ConfirmDialog(context, true, "", confirmMsg, "", AppResources.color.white, " باشه", AppResources.color.blue_v6);
                cD.callback = new ConfirmDialog.Callback() {
                    @Override
                    public void onOneClick() {

                    }

                    @Override
                    public void onTwoClick() {
                        cD.closeDialog();
                    }
                };
                cD.showDialog();
            }
        }
    };
    /**
     * Selects the TOC row layout in TocAdapter; starts true.
     */
    boolean isRtl = true;
    boolean isDialog = false;
    /**
     * The id actually loaded: bookId, or currentBook.id when a book was available; CommentsLoader
     * is created with it.
     */
    String resolvedBookId = "";
    /**
     * Filled by createShareLink's callback when Branch returns a link without error.
     */
    String shareLink = "";
    private TextView titleText;
    LayoutInflater layoutInflater;
    FrameLayout headerContainer;
    FrameLayout actionBarContainer;
    ScrollView mainScrollView;
    FrameLayout commentListContainer;
    LinearLayout otherContentLayout;
    ProgressBar loadingProgress;
    TextView continueCommentsText;
    TextView readMoreButton;
    RelativeLayout paperPriceArea;
    TextView paperPriceText;
    ListView tocList;
    RelativeLayout contentsLayout;
    /**
     * 1 means the about tab and 2 the table of contents; read more uses it to choose the screen it
     * opens.
     */
    int selectedTab = 1;
    RelativeLayout rateLayout;
    TextView notFoundText;
    ImageView wishListButton;
    TableRow buttonRow;
    TableRow downloadingRow;
    TextView badgeText;
    RelativeLayout badgeArea;
    TextView aboutBookButton;
    TextView bookTocButton;
    TextView authorText;
    LinearLayout audioPublisherContainer;
    TextView publisherText;
    TextView audioPublisherText;
    TextView translatorText;
    TextView narratorText;
    ImageView audioFormatIcon;
    RatingBar ratingBar;
    ImageView cancelProgressButton;
    NumberProgressBar downloadProgress;
    TextView discountPriceText;
    TextView priceText;
    TextView bookDescriptionText;
    ImageView thumbnailView;
    RelativeLayout imageArea;
    RelativeLayout bookDescriptionArea;
    /**
     * Mirrors the wishlist icon; toggleWishList flips it and setWishList sends it to the server.
     */
    boolean isWishListed = false;
    private Button buyButton;
    private Button sampleBuyButton;
    private ImageButton rateStar1Button;
    private ImageButton rateStar2Button;
    private ImageButton rateStar3Button;
    private ImageButton rateStar4Button;
    private ImageButton rateStar5Button;
    /**
     * The user's own rating from the book data; 0 means not rated.
     */
    protected int userRating;
    PurchaseItem purchaseItem;
    TextView descriptionText;
    /**
     * A download finished or stopped. The button row is restored for any book, showing buy only
     * when the book is not free. Result -1 or 0 refreshes the buttons, resultFailed shows an error
     * while active, and anything else recomputes them through refreshBuyState. The file name is
     * not compared, so broadcasts for other books also reach this code.
     */
    private BroadcastReceiver downloadStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extras.getString("NAME");
                int result = extras.getInt("result");
                if (SyviLix.this.currentBook != null && !SyviLix.this.currentBook.isFree && SyviLix.this.buyButton != null) {
                    SyviLix.this.buyButton.setVisibility(View.VISIBLE);
                }
                if (SyviLix.this.sampleBuyButton != null) {
                    SyviLix.this.sampleBuyButton.setVisibility(View.VISIBLE);
                }
                if (SyviLix.this.downloadingRow != null) {
                    SyviLix.this.downloadingRow.setVisibility(View.GONE);
                }
                if (result == -1) {
                    refreshButtons();
                } else if (result == 0) {
                    refreshButtons();
                } else if (result == DownloadService.resultFailed && isActive) {
                    MessageUtils.showMessage(getActivity(), getResources().getString(AppResources.string.error_in_download), AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                    refreshButtons();
                } else {
                    refreshBuyState();
                }
            }
        }
    };
    /**
     * Records filepath from every progress broadcast, whatever the book, into downloadFilePath.
     * The progress bar updates only when the path equals currentBook.fileName, taking result as
     * its progress value.
     */
    private BroadcastReceiver downloadProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                downloadFilePath = extras.getString("filepath");
                int result = extras.getInt("result");
                if (currentBook != null && currentBook.fileName.equals(downloadFilePath)) {
                    SyviLix.this.showDownloadingState();
                    SyviLix.this.downloadProgress.setProgress(result);
                }
            }
        }
    };
    View contentView;
    /**
     * Latest path from a progress broadcast; the cancel button and PAUSE_DOWNLOAD mark it
     * cancelled in DownloadService.
     */
    String downloadFilePath;
    /**
     * Book from the last successful loadBook; null until then, and the button, tab and shelf
     * handlers read it directly.
     */
    HoldBook fetchedBook;
    private Handler handler;
    Bundle savedState;
    CommentItem currentComment;
    RatingDialog reviewDialog;
    JSONObject subscriptionAction;
    TextView notFindCommentText;
    ImageView subscriptionBadge;
    /**
     * The bound book: taken from newInstance or the cache first, then replaced by fetchedBook once
     * loadBook succeeds.
     */
    public HoldBook currentBook;
    public String bookId = "";
    public String commentId = "";
    CommentsLoader commentsLoader;
    /**
     * True between registerReceivers(true) and registerReceivers(false); gates UI updates from
     * async callbacks.
     */
    boolean isActive = false;
    /**
     * TOC labels shared by fetchTocLabels, loadAndShowToc, TocAdapter and the read-more screen.
     */
    ArrayList<String> tocTitles = new ArrayList<>();
    /**
     * Most recent request from loadBook, loadShelf or loadAndShowToc; onDestroyView cancels it.
     */
    ApiRequest currentRequest;
    View headerView;
    TocAdapter tocAdapter;
    /**
     * Fills the first rating stars and empties the rest: rating 3 fills stars 1 to 3 and empties 4
     * and 5. Values of 0 or less empty all stars, and values of 5 or more fill all of them. A star
     * that is not yet looked up throws, and the exception is only logged.
     */
    protected void setRating(int rating) {
        ImageButton stars[] = new ImageButton[]{rateStar1Button, rateStar2Button, rateStar3Button, rateStar4Button, rateStar5Button};
        try {
            for (int i = 0; i < stars.length; i++) {
                if ((i + 1) <= rating) {
                    stars[i].setImageResource(AppResources.drawable.rate_star_fill);
                } else {
                    stars[i].setImageResource(AppResources.drawable.rate_star);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Audio TOC: for each entry, appends the label followed by its duration in parentheses. The
     * duration is parsed as a long, formatted by DurationFormatter and converted to Persian
     * digits. Entries are appended without clearing, and a bad duration stops the remaining
     * entries and logs the response.
     */
    public void fetchTocLabels(final String id) {
        try {
            final RequestParams params = new RequestParams();
            params.put("session", ConfigClass.getSession(getActivity()))
                    .put("book_id", id);
            ApiRequest apiRequest = new ApiRequest(getActivity(), String.format(ApiConfig.tocUrlFormat, id), "nokey", "nocache",false);
            apiRequest.listener = new JsonResponseListener() {
                @Override
                public void onError() {

                }

                @Override
                public void onSuccessJSONObject(JSONObject res) {
                    try {
                        JSONObject output = res.getJSONObject("output");
                        JSONArray toc = output.getJSONArray("toc");
                        for (int i = 0; i < toc.length(); i++) {
                            JSONObject item = toc.getJSONObject(i);
                            String duration = item.getString("duration");
                            long s = Long.parseLong(duration);
                            String dr = DurationFormatter.format(s);
                            String persianDr = NumberFormatter.toPersianDigits(dr);
                            tocTitles.add(item.getString("label") + " (" + persianDr + ") ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ConfigClass.logResponseError(getActivity(), params.getParams(), res, String.format(ApiConfig.tocUrlFormat, id));
                    }
                }
            };
            apiRequest.send(params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the not-found text when tocTitles is empty, otherwise a fresh TocAdapter over it in
     * black text.
     */
    public void showToc() {
        if (tocTitles.size() == 0) {
            notFoundText.setVisibility(View.VISIBLE);
            notFoundText.setText(getString(AppResources.string.notFind));
            tocList.setVisibility(View.GONE);
        } else {
            tocList.setVisibility(View.VISIBLE);
            notFoundText.setVisibility(View.GONE);
            tocAdapter = new TocAdapter(tocTitles, AppResources.color.black);
            tocList.setAdapter(tocAdapter);
            tocAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Text-book TOC, requested when the tab opens. It clears tocTitles and adds labels starting
     * from index 1, so the first entry is never listed, and a response with one entry shows the
     * not-found text. A failed request also shows not-found.
     */
    public void loadAndShowToc(final String id) {
        try {
            final RequestParams params = new RequestParams();
            params.put("session", ConfigClass.getSession(getActivity()))
                    .put("book_id", id);
            currentRequest = new ApiRequest(getActivity(), String.format(ApiConfig.tocUrlFormat, id), "nokey", "nocache", false);
            currentRequest.listener = new JsonResponseListener() {
                @Override
                public void onSuccessJSONObject(JSONObject res) {
                    try {
                        JSONObject output = res.getJSONObject("output");
                        JSONArray toc = output.getJSONArray("toc");
                        tocTitles.clear();
                        for (int i = 1; i < toc.length(); i++) {
                            JSONObject item = toc.getJSONObject(i);
                            tocTitles.add(item.getString("label"));
                        }
                        if (tocTitles.size() == 0) {
                            notFoundText.setVisibility(View.VISIBLE);
                            notFoundText.setText(getString(AppResources.string.notFind));
                            tocList.setVisibility(View.GONE);
                        } else {
                            tocList.setVisibility(View.VISIBLE);
                            notFoundText.setVisibility(View.GONE);
                            tocAdapter = new TocAdapter(tocTitles, AppResources.color.black);
                            tocList.setAdapter(tocAdapter);
                            tocAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ConfigClass.logResponseError(getActivity(), params.getParams(), res, String.format(ApiConfig.tocUrlFormat, id));
                    }
                }

                @Override
                public void onError() {
                    try {
                        notFoundText.setVisibility(View.VISIBLE);
                        notFoundText.setText(getString(AppResources.string.notFind));
                        tocList.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            currentRequest.send(params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On "true", closes the rating dialog, refetches comments and shows a success message; any
     * other result shows the message as a failure. Messages appear only while active.
     */
    private void handleSyncResult(String message, String result) {
        if (result.equals("true")) {
            if (reviewDialog != null)
                reviewDialog.dismiss();
            if (commentsLoader != null)
                commentsLoader.fetchComments(2, 1, 0, "0", false);
            if (isActive)
                MessageUtils.showMessage(getActivity(), message, AppResources.color.sync_complete_message, 0, AppResources.drawable.success);
        } else {
            if (isActive)
                MessageUtils.showMessage(getActivity(), message, AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
        }
    }

    /**
     * Sets the text of sampleBuyButton, the second button whose label updatePreviewButton drives;
     * does nothing before bindHeader has looked it up.
     */
    public void setBuyButtonText(String text) {
        if (sampleBuyButton != null)
            sampleBuyButton.setText(text);
    }

    /**
     * Recomputes the second button through updatePreviewButton and enables it. Then it shows the
     * purchased label on the buy button, or hides buy and fills the sample button for free books
     * and for subscribers to a subscription book.
     */
    void updateBuyButtons() {
        updatePreviewButton(currentBook);
        sampleBuyButton.setEnabled(true);
        if (currentBook.isPurchased) {
            buyButton.setText(getResources().getString(AppResources.string.you_have_purchased_book));
        } else {
            if (currentBook.isFree || (currentBook.isInSubscription && !ConfigClass.getUserSubscriptionStatus(getActivity()).equals(ConfigClass.userSubscriptionStatus.no_subscription.name()))) {
                buyButton.setVisibility(View.GONE);
                sampleBuyButton.setBackgroundResource(AppResources.drawable.blue_btn);
                sampleBuyButton.setTextColor(getResources().getColor(AppResources.color.white));
            }
        }
    }

    /**
     * True when filename exists in the temp dir; updatePreviewButton then shows the
     * paused-download labels.
     */
    boolean isSampleDownloaded(String filename) {
        if (!currentBook.isFree && !currentBook.isPurchased) {
        }
        return new File(MainActivity.getTempDir() + "/" + filename).exists();
    }

    /**
     * True when filename exists in the books dir, the location openBook, tryOpenBook and the
     * delete logic in loadBook use for finished books.
     */
    boolean isBookDownloaded(String filename) {
        if (!currentBook.isFree && !currentBook.isPurchased) {
        }
        return new File(MainActivity.getBooksDir() + "/" + filename).exists();
    }

    /**
     * Returns at once when inactive or without a book. The second button is disabled while this
     * book's item is loaded in the player. Then the purchased label is applied, or buy is hidden
     * for free books and subscribers.
     */
    void refreshBuyState() {
        if (!isActive || currentBook == null) return;

        updatePreviewButton(currentBook);

        if (sampleBuyButton != null) {
            if (PlayerManager.getInstance().getCurrentItem() != null
                    && PlayerManager.getInstance().isLoaded(PlayerManager.getInstance().getCurrentItem())
                    && PlayerManager.getInstance().getCurrentItem().getBookId().equals(currentBook.id)) {
                sampleBuyButton.setEnabled(false);
            } else {
                sampleBuyButton.setEnabled(true);
            }
        }

        if (buyButton != null) {
            buyButton.setEnabled(true);
        }
        if (currentBook != null && currentBook.isPurchased) {
            buyButton.setText(getResources().getString(AppResources.string.you_have_purchased_book));
        } else {
            if ((currentBook != null && currentBook.isFree && buyButton != null)
                    || (currentBook.isInSubscription && !ConfigClass.getUserSubscriptionStatus(getActivity())
                    .equals(ConfigClass.userSubscriptionStatus.no_subscription.name()))) {
                buyButton.setVisibility(View.GONE);
                sampleBuyButton.setBackgroundResource(AppResources.drawable.blue_btn);
                sampleBuyButton.setTextColor(getResources().getColor(AppResources.color.white));
            }
        }
    }

    /**
     * Debug logging: for each running service whose class name equals the download manager string,
     * it logs that service's client package.
     */
    private void logDownloadService() {
        ActivityManager manager =
                (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if ("com.altezo.downloadmanager".equals(
                    service.service.getClassName())) {
                Log.d("bookstore", service.clientPackage);
            }
        }
    }

    /**
     * Builds a vertical list of comment rows with CommentAndReplyRow and puts it in
     * commentListContainer. The empty-state text opens login or the rating dialog. A count of 0
     * shows that text and hides the see-all link.
     */
    private void populateComments(JSONArray comments, int count) {
        LinearLayout commentListLayout = new LinearLayout(getActivity());
        commentListLayout.setOrientation(LinearLayout.VERTICAL);
        commentListLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notFindCommentText.setTypeface(MainActivity.getFont(getActivity()));
        notFindCommentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConfigClass.isLoggedIn(getActivity())) {
                    openLogin(getActivity());
                } else {
                    if (MainActivity.isOnline(getActivity(), isActive))
                        reviewDialog.showRating("", false, "0", false);
                }
            }
        });
        // count is the server's total and feeds the see-all label; the rows come from the comments
        // array, which can hold fewer items.
        if (count != 0) {
            notFindCommentText.setVisibility(View.GONE);
            continueCommentsText.setVisibility(View.VISIBLE);
            continueCommentsText.setText("همه " + NumberFormatter.toPersianDigits(String.valueOf(count)) + " نظر");
            for (int i = 0; comments.length() > i; i++) {
                View v = layoutInflater.inflate(AppResources.layout.comment_item_pre_bo, null);
                try {
                    JSONObject o = comments.getJSONObject(i);
                    currentComment = new CommentItem(o, false);
                    CommentAndReplyRow commentAndReplyRow = new CommentAndReplyRow(getActivity(), fetchedBook);
                    commentAndReplyRow.bind(currentComment, v, false);
                    v.findViewById(AppResources.id.line_view).setVisibility(View.VISIBLE);
                    commentListLayout.addView(v);
                    if (i < count) {
                        FrameLayout seperator = new FrameLayout(getActivity());
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) getResources().getDimension(AppResources.dimen.close_padding_in_ov));
                        params.setMargins(50, 0, 50, 0);
                        seperator.setLayoutParams(params);
                        seperator.setBackgroundColor(getResources().getColor(AppResources.color.transparent));
                        commentListLayout.addView(seperator);
                    }
                    // The container is emptied and refilled after each row, so in the end it holds
                    // one list with every row that parsed.
                    commentListContainer.removeAllViews();
                    commentListContainer.addView(commentListLayout);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            commentListContainer.removeAllViews();
            continueCommentsText.setVisibility(View.GONE);
            notFindCommentText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Maps the list URL to one of three frames, with unknown URLs using the same-buyers frame. It
     * requests 5 books from page 1 filtered by key=value and adds a BookShelve when the count is
     * above 1. Returns early until contentView is set.
     */
    public void loadShelf(final String url, final String key, final String value, final String title) {
        if (contentView == null) return;
        try {
            int holder = -1;
            switch (url) {
                case "books/list/0/by-same-buyers":
                    holder = 0;
                    break;
                case "books/list/0/by-publisher":
                    holder = 1;
                    break;
                case "books/list/0/by-author":
                    holder = 2;
                    break;

            }
            FrameLayout frame = null;
            String text = "";
            switch (holder) {
                case 0:
                    frame = (FrameLayout) contentView.findViewById(AppResources.id.userWhoBuy);
                    break;
                case 1:
                    frame = (FrameLayout) contentView.findViewById(AppResources.id.publisherBooks);
                    text = "آثار " + fetchedBook.publisher;
                    break;
                case 2:
                    frame = (FrameLayout) contentView.findViewById(AppResources.id.authorBooks);
                    text = "آثار " + fetchedBook.author;
                    break;
                default:
                    frame = (FrameLayout) contentView.findViewById(AppResources.id.userWhoBuy);
                    break;
            }
            RequestParams params = new RequestParams();
            params.put("size", 5)
                    .put("page", 1)
                    .put(key, value)
                    .put("session", ConfigClass.getSession(getActivity()));
            currentRequest = new ApiRequest(getActivity(), url, "nokey", "nocache",false);
            final RequestParams params2 = params;
            final FrameLayout finalFrame = frame;
            currentRequest.listener = new JsonResponseListener() {
                @Override
                public void onError() {

                }

                @Override
                public void onSuccessJSONObject(JSONObject res) {
                    if (isActive) {
                        try {
                            JSONObject output = res.getJSONObject("output");
                            JSONArray array = output.getJSONArray("books");
                            int count = res.getJSONObject("output").getInt("count");
                            // A shelf whose count is 0 or 1 is hidden rather than drawn.
                            if(count==0){
                                finalFrame.setVisibility(View.GONE);
                                return;
                            }
                            if(count==1){
                                finalFrame.setVisibility(View.GONE);
                                return;
                            }
                            View container = layoutInflater.inflate(AppResources.layout.layout_twowayview, null, false);
                            BookShelve bookShelve = new BookShelve(getActivity(), container, true);
                            bookShelve.setBooks(array, title);
                            bookShelve.seeAllListener = new BookShelve.SeeAllListener() {
                                @Override
                                public void onSeeAllClick() {
                                    // See-all opens the full list for the same URL and filter.
                                    ConfigClass.openPage(getActivity(), UrlBuilder.build(true, url, key, value));
                                }
                            };
                            finalFrame.addView(bookShelve);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ConfigClass.logResponseError(getActivity(), params2.getParams(), res, url);
                        }
                    }
                }
            };
            currentRequest.send(params, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the current flag; the server call inside setWishList uses fetchedBook.
     */
    protected void toggleWishList() {
        setWishList(!isWishListed);
    }

    /**
     * The icon updates at once; the server call happens only while active, and its result is also
     * stored locally by addToFavorites.
     */
    public void setWishList(boolean wishList) {
        isWishListed = wishList;
        if (isWishListed) {
            wishListButton.setImageResource(AppResources.drawable.wishlist_fill);
        } else {
            wishListButton.setImageResource(AppResources.drawable.wishlist);
        }
        if (isActive)
            addToFavorites(getActivity(), fetchedBook, isWishListed);
    }

    /**
     * Switches between the about and contents tabs by view id, swapping backgrounds, text colours
     * and visible areas; the close icon collapses the description area with ViewUtils.collapse.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case AppResources.id.aboutBookBtn:
                    selectedTab = 1;
                    aboutBookButton.setBackgroundResource(AppResources.drawable.bg_of_button_blue);
                    bookTocButton.setBackgroundResource(AppResources.drawable.bg_of_button_w);
                    aboutBookButton.setTextColor(getResources().getColor(AppResources.color.blue_v6));
                    bookTocButton.setTextColor(getResources().getColor(AppResources.color.light_gray_v6));
                    bookDescriptionArea.setVisibility(View.VISIBLE);
                    contentsLayout.setVisibility(View.GONE);
                    break;
                case AppResources.id.bookTocBtn:
                    selectedTab = 2;
                    aboutBookButton.setBackgroundResource(AppResources.drawable.bg_of_button_w);
                    bookTocButton.setBackgroundResource(AppResources.drawable.bg_of_button_blue);
                    aboutBookButton.setTextColor(getResources().getColor(AppResources.color.light_gray_v6));
                    bookTocButton.setTextColor(getResources().getColor(AppResources.color.blue_v6));
                    // Audio TOC labels were already loaded by fetchTocLabels in loadBook; text
                    // books request theirs now.
                    if (currentBook.isAudio()) {
                        showToc();
                    } else {
                        loadAndShowToc(fetchedBook.id);
                    }
                    bookDescriptionArea.setVisibility(View.GONE);
                    contentsLayout.setVisibility(View.VISIBLE);
                    break;
                case AppResources.id.closeBookInfo:
                    ViewUtils.collapse(bookDescriptionArea);
                    break;
            }

        }
    };

    /**
     * The five rating stars open the rating dialog for logged-in users who are online, and login
     * otherwise.
     */
    View.OnClickListener reviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!ConfigClass.isLoggedIn(getActivity())) {
                openLogin(getActivity());
            } else {
                if (MainActivity.isOnline(getActivity(), true))
                    reviewDialog.showRating("", false, "0", false);
            }
        }
    };
    /**
     * Number of access-check retries in tryOpenBook; the guard there stops at 2.
     */
    int retryCount = 0;
    StateOfBtnPreview previewState = StateOfBtnPreview.readyToListen;
    int openAttempts = 0;
    /**
     * Extra request parameters from the plusParams factory, added by loadBook; null for the other
     * factories.
     */
    ArrayList<SubscriptionAction.Param> extraParams = null;

    /**
     * Adapter for tocList over tocTitles; each row shows one label in the app font, with the row
     * layout chosen by isRtl.
     */
    class TocAdapter extends BaseAdapter {
        int textColor;
        ArrayList<String> tocItems;

        TocAdapter(ArrayList<String> tocItems, int textColor) {
            this.tocItems = tocItems;
            this.textColor = textColor;
        }

        @Override
        public int getCount() {
            return tocItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getActivity().getLayoutInflater().inflate(isRtl ? AppResources.layout.item_of_list_toc_bo : AppResources.layout.item_of_list_toc_bo_ltr, parent, false);
            TextView titleOfToc = (TextView) view.findViewById(AppResources.id.titleOfToc);
            titleOfToc.setTypeface(MainActivity.getFont(getActivity()));
            titleOfToc.setText(tocItems.get(position));
            return view;
        }
    }
}
