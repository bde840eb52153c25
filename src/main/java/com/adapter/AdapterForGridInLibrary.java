/*
 * Shows the user's library as a grid of book covers and gives each cover a popup menu whose
 * actions depend on the book's state. getView binds each HoldBook from the shared books list and
 * routes menu taps to one of four flowMenu methods: sample, downloaded, bought but not downloaded,
 * or neither. Those menus lead to reading, deleting, downloading, adding to the basket or adding
 * launcher shortcuts. Server actions go through GeneralJSONReader callbacks, and local changes
 * edit books and then call notifyDataSetChanged so the grid redraws. The sort methods reorder the
 * same list in place.
 */
package com.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.artifex.mupdfdemo.MuPDFActivity;
import com.syviLix.SyviLix;
import com.altezo.DownloadService;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.quarevex.Home;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.HoldBook;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the caller's list itself, not a copy, so removals and sorts here also change what the
 * caller holds.
 */
public class AdapterForGridInLibrary extends BaseAdapter {
    public static final String KEY_LAST_ACCESSED = "lastGet";
    public boolean isDownloaded = false;
    Context context;
    /**
     * Overwritten on every getView call, so it holds whichever book was bound last, not the one
     * the user tapped.
     */
    HoldBook selectedBookItem;
    boolean busyForDownload = false;
    Drawable drawImage = null;
    Bitmap bookCover;
    /**
     * Shared by all rows and reassigned in each getView; click handlers capture book and position
     * instead of reading it.
     */
    ViewHolder holder;
    private LayoutInflater inflater;
    private ArrayList<HoldBook> books;

    public AdapterForGridInLibrary(Context context, ArrayList<HoldBook> HoldBooks) {
        this.context = context;
        this.books = HoldBooks;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int location) {
        return books.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id moves with its book after a removal or sort.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final HoldBook book = books.get(position);
        // Listeners are set again on every bind, so a recycled cell's menu and cover always act on
        // the book now at this position.
        selectedBookItem = book;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_layout_lib_grid, null);
            holder.thumbnail = (ResizableImageView) convertView.findViewById(R.id.thumbnail);
            holder.download = (ImageView) convertView.findViewById(R.id.img_cloud);
            holder.menu = (ImageView) convertView.findViewById(R.id.menu);
            holder.title = (TextView) convertView.findViewById(R.id.lbl_title);
            holder.author = (TextView) convertView.findViewById(R.id.lbl_author);
            holder.sample = (TextView) convertView.findViewById(R.id.thumbnailSample);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressLoading);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(book.Name);
        holder.title.setTag(position);
        holder.title.setTypeface(MainActivity.font_app3(context));
        holder.sample.setTypeface(MainActivity.font_app3(context));
        holder.author.setText(book.Author);
        holder.author.setTag(position);
        holder.thumbnail.setTag(position);
        holder.menu.setTag(position);

        holder.author.setTypeface(MainActivity.font_app3(context));
        holder.title.setFocusable(false);

        holder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (book.isItASample()) {
                    flowMenuSample(book, view, position);
                } else if (book.BookIsDownloaded() && !book.isItASample()) {
                    flowMenuDownloaded(book, view, position);
                } else if (!book.BookIsDownloaded() && book.bought) {
                    flowMenuNoDownloaded(book, view, position);
                } else {
                    flowMenuFavorites(book, view, position);
                }
            }
        });
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readBook(book);
            }
        });
        // The cloud icon shows when the file is already on the device; INVISIBLE keeps its space
        // in the layout.
        if (book.BookIsDownloaded()) {
            holder.download.setVisibility(View.VISIBLE);
        } else {
            holder.download.setVisibility(View.INVISIBLE);
        }
        if (book.isItASample())
            holder.sample.setVisibility(View.VISIBLE);
        else
            holder.sample.setVisibility(View.GONE);
        // Picasso shows the placeholder until the cover arrives. A recycled cell's thumbnail gets
        // the new request in place of the old one.
        Picasso.with(context).load(AdapterLayoutCard.WEBSITE + book.Image).placeholder(R.drawable.placeholder).into(holder.thumbnail);
        return convertView;
    }

    private boolean isBusyForDownload(String bookId) {
        if ("ID".equals(bookId))
            return true;
        else
            return false;
    }

    /**
     * Opens the local file when it exists and otherwise shows the book's details page. An empty
     * filename does nothing at all.
     */
    private void readBook(final HoldBook book) {
        if (book.filename.length() == 0) {
            return;
        }
        // Files live directly in the main storage folder under the book's filename;
        // openBookFromShortCut, deleteBook and the menus build the same path.
        File f = new File(MainActivity.getMainStorageFolder() + "/" + book.filename);
        if (book.filename.length() > 0 && f.exists()) {
            final String path = MainActivity.getMainStorageFolder() + "/" + book.filename;
            // EPUBs open in an external reader activity named by explicit component; everything
            // else goes to MuPDFActivity with the password extra. Both use request code 110 so the
            // hosting activity gets a result back.
            if (book.isEPUB()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setComponent(new ComponentName("com.fennodor.reader",
                        "net.nightwhistler.pageturner.activity.ReadingActivity"));
                intent.putExtra("RTL", book.RTL);
                intent.setData(Uri.parse(path));
                ((Activity) context).startActivityForResult(intent, 110);
            } else {
                MainActivity.sendScreenToGoogleAnalytics(context, "startPDF");
                final Intent intent = new Intent(context, MuPDFActivity.class);
                // The PDF launch is posted to a Handler bound to the calling thread's looper, so
                // it starts after the current click handling ends.
                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(path));
                        intent.putExtra("pass", book.fdpp);
                        intent.putExtra("rtl", book.RTL);
                        ((Activity) context).startActivityForResult(intent, 110);
                    }
                };
                handler.post(runnable);

            }
            // Runs right after the launch request, so the last-read marker and modify time are
            // recorded whether or not the reader opens.
            HoldBook.setLastBookOnStudy(context, book.filename);
            book.setTimeModify(context, book.filename);
        } else {
            SyviLix.showBookProperties(context, book.BookId);
        }
    }

    /**
     * Builds the same launch intent as readBook without checking that the file exists. Shortcut
     * creation and removal both use it, so the two intents match.
     */
    private Intent openBookFromShortCut(HoldBook book) {
        Intent intent;

        final String path = MainActivity.getMainStorageFolder() + "/" + book.filename;
        if (book.isEPUB()) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setComponent(new ComponentName("com.fennodor.reader",
                    "net.nightwhistler.pageturner.activity.ReadingActivity"));
            intent.putExtra("RTL", book.RTL);
            intent.setData(Uri.parse(path));
        } else {

            intent = new Intent(context, MuPDFActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(path));
            intent.putExtra("pass", book.fdpp);
            intent.putExtra("rtl", book.RTL);
        }
        return intent;
    }


    /**
     * deleteFromDB decides whether the record also leaves the database and the list. With false
     * only the file goes, and the cell stays as a not-downloaded book.
     */
    private void deleteBook(final HoldBook book, final int position, boolean deleteFromDB) {
        BooksSQLiteHelper booksDB = new BooksSQLiteHelper(context);
        File file = new File(MainActivity.getMainStorageFolder() + "/" + book.filename);
        if (deleteFromDB) {
            // The database row is keyed by file name alone, so file.getName() equals book.filename
            // when that name has no folder part.
            booksDB.deleteBook(file.getName());
            // Removes by the position captured when the cell was bound, before
            // notifyDataSetChanged redraws the grid.
            books.remove(position);
        }
        SuperToastView.show(context, "کتاب با موفقیت حذف شد", R.color.sync_complete_message, 0, R.drawable.success);
        if (file.exists()) {
            file.delete();
        }
        // Clears the cached sample list so other screens reload it without this book.
        Home.cached_sample_books.clear();
        notifyDataSetChanged();
        // Also removes any launcher shortcut for the book, even if none was ever added.
        removeShortcut(book);
    }

    /**
     * Returns a copy of the bitmap with corners rounded by pixels. An opaque rounded rectangle is
     * drawn first, then SRC_IN keeps bitmap pixels only where that mask is, so the corners come
     * out transparent.
     */
    private Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the alpha of this color matters as a mask; SRC_IN replaces its RGB with the
        // bitmap's.
        int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        int roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * The launcher uninstall broadcast finds the shortcut by its name and intent, so both must be
     * built the way addShortcut builds them.
     */
    private void removeShortcut(HoldBook book) {
        Intent shortcutIntent = openBookFromShortCut(book);
        // The action is changed to MAIN here, as in addShortcut, so the intents match.
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        Intent addIntent = new Intent();
        addIntent
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT,
                        shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, book.Name);
        addIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        context.sendBroadcast(addIntent);
    }

    private void addShortcut(HoldBook book, Bitmap imageBook) {
        Intent shortcutIntent = openBookFromShortCut(book);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        Matrix m = new Matrix();
        // Scales evenly to fit 250x250 while keeping the aspect ratio. For example, a 500x750
        // cover gets scale min(250/500, 250/750) = 1/3 and becomes about 167x250.
        m.setRectToRect(new RectF(0, 0, imageBook.getWidth(), imageBook.getHeight()), new RectF(0, 0, 250, 250), Matrix.ScaleToFit.CENTER);
        final Bitmap icon = Bitmap.createBitmap(imageBook, 0, 0, imageBook.getWidth(), imageBook.getHeight(), m, true);
        Intent addIntent = new Intent();
        addIntent
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT,
                        shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, book.Name);
        // Corners rounded by 15 pixels on the scaled icon.
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, getRoundedCornerBitmap(icon, 15));
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        context.sendBroadcast(addIntent);
    }

    /**
     * Menu for a downloaded full book: read, delete, details, home-screen shortcut, in the order
     * that the switch indexes match.
     */
    private void flowMenuDownloaded(final HoldBook book, View v, final int position) {

        String[] listItems = {"خواندن کتاب", "حذف کتاب", "درباره کتاب", "افزودن به صفحه اصلی"};
        final ListPopupWindow lpw = new ListPopupWindow(this.context);

        AdapterForOverFlowMenu adapterForOverFlowMenu = new AdapterForOverFlowMenu(context, listItems, R.layout.adapter_list_sorting);
        lpw.setAdapter(adapterForOverFlowMenu);
        lpw.setAnchorView(v);
        lpw.setModal(true);
        // The cover is decoded once when the menu opens, from a jpg stored next to the book file.
        // If it is missing, decodeFile returns null and the shortcut item does nothing.
        final String photoPath = MainActivity.getMainStorageFolder() + "/" + book.filename + ".jpg";
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        final Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
        lpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0: {
                        readBook(book);
                        break;
                    }
                    case 1: {
                        // A logged-in user keeps the library entry and loses only the file;
                        // without login the record and grid cell go as well.
                        deleteBook(book, position, !LoginActivity.isUserLogged(AdapterForGridInLibrary.this.context));
                        break;
                    }
                    case 2: {
                        SyviLix.showBookProperties(context, book.BookId);
                        break;
                    }
                    case 3: {
                        if (bitmap != null)
                            addShortcut(book, bitmap);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Every choice, including unknown indexes, closes the popup.
                lpw.dismiss();
            }
        });
        lpw.setWidth((int) context.getResources().getDimension(R.dimen.widthOfOverFlow));
        lpw.show();
    }

    /**
     * Menu for a bought book not yet on the device: download, remove from library, details.
     */
    private void flowMenuNoDownloaded(final HoldBook book, View v, final int position) {

        String[] listItems = {"دانلود کتاب", "حذف از کتابخانه", "درباره کتاب"};
        final ListPopupWindow lpw = new ListPopupWindow(this.context);
        AdapterForOverFlowMenu adapterForOverFlowMenu = new AdapterForOverFlowMenu(context, listItems, R.layout.adapter_list_sorting);
        lpw.setAdapter(adapterForOverFlowMenu);
        lpw.setAnchorView(v);
        lpw.setModal(true);
        lpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                switch (i) {
                    case 0: {
                        downloadBook(book);
                        break;
                    }
                    case 1: {

                        // Removing from the library asks for confirmation first and then deletes
                        // on the server, unlike removing the local file.
                        removeConfirm(book, AdapterForGridInLibrary.this.context, position);
                        break;
                    }
                    case 2: {
                        SyviLix.showBookProperties(context, book.BookId);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                lpw.dismiss();
            }

        });
        lpw.setWidth((int) context.getResources().getDimension(R.dimen.widthOfOverFlow));
        lpw.show();
    }

    /**
     * Reuses the buy-confirm dialog layout, relabeling its two buttons as cancel and delete. Only
     * the delete button contacts the server; cancel, back and outside taps just close the dialog.
     */
    public void removeConfirm(final HoldBook selectedBookItem, final Context contex, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(contex);
        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout1 = inflater.inflate(R.layout.buy_confirm_dialog_layout, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(layout1);
        builder.setCancelable(true);
        final Dialog d = builder.create();
        TextView titleOfDialog = (TextView) layout1.findViewById(R.id.titleOfDialog);
        titleOfDialog.setText("آیا می خواهید این کتاب را حذف نمایید؟" + "\n" + "برای بازگرداندن کتاب حذف شده از طریق سایت اقدام نمایید");
        Button add_btn_Bas = (Button) layout1.findViewById(R.id.add_btn_Bas);
        Button buy_btn_Bas = (Button) layout1.findViewById(R.id.buy_btn_Bas);
        titleOfDialog.setTypeface(MainActivity.font_app3(contex));
        add_btn_Bas.setText("بی خیال");
        buy_btn_Bas.setText("حذف کتاب");
        add_btn_Bas.setTypeface(MainActivity.font_app3(contex));
        buy_btn_Bas.setTypeface(MainActivity.font_app3(contex));

        buy_btn_Bas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteBookFromServer is asynchronous, so the dialog closes before the server
                // answers.
                deleteBookFromServer(selectedBookItem, position);
                d.dismiss();
            }
        });
        add_btn_Bas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });
        d.setCanceledOnTouchOutside(true);
        d.show();

    }

    /**
     * Menu for a book that is neither bought nor downloaded: buy, remove, details.
     */
    private void flowMenuFavorites(final HoldBook book, View v, final int position) {

        String[] listItems = {"خرید کتاب", "حذف کتاب", "درباره کتاب"};
        final ListPopupWindow lpw = new ListPopupWindow(this.context);
        AdapterForOverFlowMenu adapterForOverFlowMenu = new AdapterForOverFlowMenu(context, listItems, R.layout.adapter_list_sorting);
        lpw.setAdapter(adapterForOverFlowMenu);
        lpw.setAnchorView(v);
        lpw.setModal(true);
        lpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                switch (i) {
                    case 0: {
                        addToBasket(book);
                        break;
                    }
                    case 1: {
                        // The unfavorite request is sent without waiting for a reply, and the cell
                        // is removed locally at once.
                        SyviLix.sendFavForServer(context, book, false);
                        books.remove(position);
                        AdapterForGridInLibrary.this.notifyDataSetChanged();
                        // Clears the JSON reader's cache so the next library load fetches the list
                        // from the server instead of showing the removed book.
                        if (GeneralJSONReader.cacheMap != null)
                            GeneralJSONReader.cacheMap.clear();
                        break;
                    }
                    case 2: {
                        SyviLix.showBookProperties(context, book.BookId);
                        break;
                    }
                    default:
                        break;
                }
                lpw.dismiss();
            }

        });
        lpw.setWidth((int) context.getResources().getDimension(R.dimen.widthOfOverFlow));
        lpw.show();
    }

    /**
     * Adds the book to the server basket when the network is up, then opens a buy confirmation.
     * Offline it only shows a toast.
     */
    private void addToBasket(final HoldBook book) {
        if(!MainActivity.isNetworkAvailable(context, false)) {
            SuperToastView.show(context, "اشکال در اتصال به شبکه اینترنت!", R.color.offline_message, 0, R.drawable.offline);
        }
        else {
            String url = "";
            try {
                // The request carries the session and the stored user name and password with the
                // book id. If building it throws, url stays "" and the request below still runs
                // with it.
                final FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(context, "basket.add", true)
                        .addParam("session", LoginActivity.getSessionOrCachedSession(context))
                        .addParam("username", LoginActivity.getUserName(context))
                        .addParam("password", LoginActivity.getPassword(context));
                req.addParam("book_id", book.BookId);
                url = LoginActivity.getURLFromRequest(req);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("comment.read", e.getMessage());
            }

            // The "nocache" argument and isEncrypted, with the same settings in
            // deleteBookFromServer, make the reply go to onSuccessJSONObject.
            final GeneralJSONReader gjr = new GeneralJSONReader(context, url, "nokey", "nocache", true);
            gjr.isEncrypted = true;
            gjr.superInterfaceListener = new SuperInterfaceListener() {
                @Override
                public void onSuccessString(String responseObject) {

                }

                @Override
                public void onSuccessObject(Object jsonResultKey) {

                }

                @Override
                public void onError(VolleyError error) {
                    Log.d("comment.read", "error");
                }

                @Override
                public void onSuccessArray(JSONArray results) {
                    //empty
                }

                @Override
                public void onSuccessJSONObject(JSONObject object) {
                    try {
                        // The value is not used, but a reply without "message" throws
                        // JSONException and skips all handling.
                        object.getString("message");
                        // result true means the book was added. When it is false, output.exist
                        // tells whether the book was already in the basket, which gets its own
                        // confirmation; anything else is a failure toast.
                        final boolean result = object.getJSONObject("output").getBoolean("result");
                        if (result) {
                            SyviLix.buyConfirm(book, context);
                        } else {
                            boolean exist = object.getJSONObject("output").getBoolean("exist");
                            if (exist)
                                SyviLix.buyConfirmFromBookExist(book, context);
                            else
                                SuperToastView.show(context, "اشکال در افزودن کتاب به سبد خرید !", R.color.sync_fail_message, 0, R.drawable.fail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("comment.read", "2 " + e.getMessage());
                    }
                }

            };
            gjr.readDataFromWeb(false, false);
        }
    }

    /**
     * Menu for a sample: buy, read, delete, details, shortcut. Deleting a sample always drops the
     * record and the cell, whatever the login state.
     */
    private void flowMenuSample(final HoldBook book, final View v, final int position) {
        String[] listItems = {"خرید کتاب", "خواندن نمونه", "حذف نمونه", "درباره کتاب", "افزودن به صفحه اصلی"};
        final ListPopupWindow lpw = new ListPopupWindow(this.context);
        AdapterForOverFlowMenu adapterForOverFlowMenu = new AdapterForOverFlowMenu(context, listItems, R.layout.adapter_list_sorting);
        lpw.setAdapter(adapterForOverFlowMenu);
        lpw.setAnchorView(v);
        lpw.setModal(true);

        final String photoPath = MainActivity.getMainStorageFolder() + "/" + book.filename + ".jpg";
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // As in flowMenuDownloaded, a null bitmap turns the shortcut item into a no-op.
        final Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);

        lpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0: {
                        addToBasket(book);
                        break;
                    }
                    case 1: {
                        readBook(book);
                        break;
                    }
                    case 2: {
                        deleteBook(book, position, true);
                        break;
                    }
                    case 3: {
                        SyviLix.showBookProperties(context, book.BookId);
                        break;
                    }
                    case 4: {
                        if (bitmap != null)
                            addShortcut(book, bitmap);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                lpw.dismiss();
            }
        });
        lpw.setWidth((int) context.getResources().getDimension(R.dimen.widthOfOverFlow));
        lpw.show();
    }

    public void setChildBusyForDownload() {
        busyForDownload = true;
    }

    /**
     * Hands the download to DownloadService with temp and final paths, the URL and checksums.
     * Errors from building the request are only printed.
     */
    private void downloadBook(HoldBook book) {
        boolean rename_to_sample = true;
        try {
            final FIDIBOAPIRequest api_req = LoginActivity.getBasicFIDIBOAPIRequest(context, "books.download", true);
            api_req.addParam("session", LoginActivity.getSessionOrCachedSession(context))
                    .addParam("book_id", book.BookId);
            final String url = LoginActivity.getURLFromRequest(api_req);


            // A sample name is used only for a book that is a sample and not free. For example, a
            // paid sample "a.epub" downloads as "sample_a_nemune.epub", while free or full books
            // keep their filename.
            if (book.free || !book.isItASample()) {
                rename_to_sample = false;
            }

            String new_file_name = book.filename;
            if (rename_to_sample) {
                if (book.isEPUB())
                    new_file_name = "sample_" + book.filename.replace(".epub", "_nemune.epub");
                else
                    new_file_name = "sample_" + book.filename.replace(".pdf", "_nemune.pdf");
            }

            final Intent mServiceIntent = new Intent(context, DownloadService.class);

            // The service writes to the temp folder first and gets the final path to move the file
            // to. Both use the same new name.
            mServiceIntent.putExtra("TEMP_PATH", MainActivity.getMainStorageFolderTemp() + "/" + new_file_name);
            mServiceIntent.putExtra("FINAL_PATH", MainActivity.getMainStorageFolder() + "/" + new_file_name);
            mServiceIntent.putExtra("URL", url);
            mServiceIntent.putExtra("CRC", book.crc);
            mServiceIntent.putExtra("SAMPLE_CRC", book.sample_crc);
            mServiceIntent.putExtra("NAME", book.Name);
            mServiceIntent.putExtra("ID", book.BookId);
            // Passes the original filename alongside the possibly renamed paths, so the service
            // has both names.
            mServiceIntent.putExtra("fileName", book.filename);
            // The name joins the service's shared waiting list before the service starts.
            DownloadService.waiting_list.add(new_file_name);

            context.startService(mServiceIntent);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to drop the book from the account. Only an output.result of true leads to
     * local deletion, which also drops the database record and grid cell; errors and false results
     * show the same failure toast.
     */
    private void deleteBookFromServer(final HoldBook book, final int position) {
        String url = "";
        Log.d("deleteBookFromServer", book.BookId);
        try {
            final FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(context, "book.delete", true)
                    .addParam("session", LoginActivity.getSessionOrCachedSession(context))
                    .addParam("book_id", book.BookId);
            url = LoginActivity.getURLFromRequest(req);

        } catch (Exception e) {
            e.printStackTrace();
        }
        final GeneralJSONReader gjr = new GeneralJSONReader(context, url, "nokey", "nocache", true);
        gjr.isEncrypted = true;
        gjr.superInterfaceListener = new SuperInterfaceListener() {
            @Override
            public void onSuccessString(String responseObject) {

            }

            @Override
            public void onSuccessObject(Object jsonResultKey) {

            }

            @Override
            public void onError(VolleyError error) {
                SuperToastView.show(context, "اشکال در حذف کتاب !", R.color.sync_fail_message, 0, R.drawable.fail);
            }

            @Override
            public void onSuccessArray(JSONArray results) {
                //empty
            }

            @Override
            public void onSuccessJSONObject(JSONObject object) {
                try {
                    object.getString("message");
                    final boolean result = object.getJSONObject("output").getBoolean("result");
                    if (result) {
                        deleteBook(book, position, true);
                    } else {
                        SuperToastView.show(context, "اشکال در حذف کتاب !", R.color.sync_fail_message, 0, R.drawable.fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        gjr.readDataFromWeb(false, false);
    }

    /**
     * Newest first: o2 is compared with o1, so a larger lastread value comes earlier. lastread is
     * looked up per comparison, so it is called many times during one sort.
     */
    public void sortByLastRead() {
        Collections.sort(books, new Comparator<HoldBook>() {
            @Override
            public int compare(HoldBook o1, HoldBook o2) {
                return Long.valueOf(o2.lastread(context)).compareTo(o1.lastread(context));
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Same descending order but uses the stored lastModify field, which setTimeModify updates when
     * a book is opened.
     */
    public void sortByLastModify() {
        Collections.sort(books, new Comparator<HoldBook>() {
            @Override
            public int compare(HoldBook o1, HoldBook o2) {
                return Long.valueOf(o2.lastModify).compareTo(o1.lastModify);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Holds one cell's child views, stored as the inflated view's tag, so recycled cells skip
     * repeated lookups.
     */
    private class ViewHolder {
        TextView title;
        TextView author;
        TextView sample;
        ImageView menu;
        ImageView download;
        ResizableImageView thumbnail;
        ProgressBar progressBar;
    }
}
