/*
 * Searches every page of a PDF for a query, turns each hit into a page-and-snippet item, lists the
 * items in a dialog and steps the user through them. searchPDF fills the static results vector.
 * showSearchResult stores that vector and a listener and shows the list; tapping a row sets
 * currentItem and calls the listener with clicked true. gotoResult then moves currentItem to the
 * neighbouring item and calls the listener with clicked false. All state is static, so only one
 * search is tracked at a time, and closing the dialog broadcasts ON_CLOSED_KEY saying whether a
 * row was chosen.
 */
package com.radaee.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennodor.helpers.FontHelper;
import com.fennodor.helpers.PersianClass;
import com.radaee.pdf.Document;
import com.radaee.pdf.Page;
import com.radaee.viewlib.R;

import java.util.Vector;

import org.apache.commons.lang.StringUtils;

public class ResultManager {
    /**
     * Written by searchPDF and again by showSearchResult; gotoResult finds the current position by
     * walking it.
     */
    public static Vector<SearchItem> results;
    public static ResultListener listener;
    public static Dialog dialog;
    /**
     * Set when a row is tapped, read by the dismiss listener for the broadcast extra, then reset
     * to false.
     */
    public static boolean clicked = false;
    public static String query;
    public static ResultManager instance;
    /**
     * gotoResult locates this by equals, and SearchItem does not override equals, so it must be
     * the very object held in results.
     */
    public static SearchItem currentItem;
    /**
     * Action of the broadcast sent whenever the result dialog is dismissed.
     */
    public static String ON_CLOSED_KEY = "ON_CLOSED_DIALOG_KEY";

    public interface ResultListener {
        void onShowResultItem(SearchItem item, boolean clicked, int page);
    }

    public static ResultListener getListener() {
        return listener;
    }

    public static SearchItem setCurrentItem(SearchItem currentItem) {
        ResultManager.currentItem = currentItem;
        return currentItem;
    }

    public static Dialog getDialog() {
        return dialog;
    }

    public static String getQuery() {
        return query;
    }

    public static ResultManager getInstance() {
        if (instance == null) {
            instance = new ResultManager();
        }
        return instance;
    }

    /**
     * A positive sign moves to the next item and a negative one to the previous item, and the sign
     * is passed on as the listener's page argument. If there is no item on that side, currentItem
     * is not found, or sign is zero, the loop ends and a toast is shown instead. For example, with
     * 3 results and the current item at index 2, sign 1 finds no index 3, so the toast appears.
     * With a null listener the method returns without moving.
     */
    public static void gotoResult(Context context, int sign) {
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).equals(currentItem)) {
                    if (sign > 0) {
                        if (i + 1 < results.size()) {
                            if (listener != null) {
                                currentItem = results.get(i + 1);
                                listener.onShowResultItem(currentItem, false, sign);
                            }
                            return;
                        }
                    }
                    if (sign < 0) {
                        if (i - 1 >= 0) {
                            if (listener != null) {
                                currentItem = results.get(i - 1);
                                listener.onShowResultItem(currentItem, false, sign);
                            }
                            return;
                        }
                    }
                }
            }
            // Reached only when no neighbour was selected; a null results vector skips even this.
            Toast.makeText(context, R.string.no_more_found, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the last built dialog again with its list and state unchanged; it does nothing before
     * the first search has been shown.
     */
    public static void reShowResults() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public static void setQuery(String query) {
        ResultManager.query = query;
    }

    /**
     * With null or empty items only a toast is shown, and the previous results, listener and
     * dialog stay as they were. page is captured by the click handler and passed to the listener
     * for a tapped row.
     */
    public static void showSearchResult(final Context context, Vector<SearchItem> items, ResultListener _listener, final int page) {
        if (items != null && items.size() != 0) {
            results = items;
            listener = _listener;
            View contentView = View.inflate(context, R.layout.layout_of_search_list_result, null);
            ListView listView = contentView.findViewById(R.id.list);
            listView.setAdapter(new ResultAdapter(context, results));
            TextView title = contentView.findViewById(R.id.title);
            title.setTypeface(FontHelper.mainFont(context));
            // The title ends with the result count written in Persian digits, for example 12
            // results show as ۱۲.
            title.setText(context.getString(R.string.searchListResultTitle) +
                    " - " + PersianClass.farsiNumbers(Integer.valueOf(items.size())) + " مورد ");

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SearchItem item = (SearchItem) parent.getItemAtPosition(position);
                    // Even without an item or listener the dialog is still dismissed below.
                    if (item != null && getListener() != null) {
                        setCurrentItem(item);
                        getListener().onShowResultItem(item, true, page);
                        // Set after the listener runs so that the dismiss broadcast triggered on
                        // the next line reports true.
                        clicked = true;

                    }
                    // The static dialog is assigned below before it is shown, so it is set by the
                    // time a row can be tapped.
                    getDialog().dismiss();
                }
            });
            dialog = new Dialog(context, R.style.DialogTheme);
            dialog.setContentView(contentView);
            // Every dismissal broadcasts, including one by the back key; clicked is then cleared
            // so a later dismissal without a tap reports false.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    context.sendBroadcast(new Intent(ON_CLOSED_KEY).putExtra("clicked", clicked));
                    clicked = false;
                }
            });
            // The window takes 93% of the screen width and 90% of its height, truncated; for
            // example, a width of 1080 px gives 1004.
            int displayWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.93);
            int displayHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.9);
            dialog.getWindow().setLayout(displayWidth, displayHeight);
            dialog.show();
        } else {
            Toast.makeText(context, R.string.no_more_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * List adapter over the result vector; a null vector yields zero rows and null items.
     */
    public static class ResultAdapter extends BaseAdapter {
        public Context context;
        public Vector<SearchItem> items;

        public ResultAdapter(Context context, Vector<SearchItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return this.items != null ? this.items.get(i) : null;

        }

        @Override
        public long getItemId(int i) {
            // indexOf uses identity equality here, so the id equals the position unless the same
            // object appears twice.
            return this.items != null ? (getItem(i) != null ? items.indexOf(getItem(i)) : 0) : 0;
        }

        @Override
        public View getView(int i, View row, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated only when none is passed in, and its two
            // TextViews are cached in a ViewHolder stored as the row's tag.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.search_result_row, viewGroup, false);

                holder = new ViewHolder();
                holder.pageView = row.findViewById(R.id.page_num);
                holder.snippetView = row.findViewById(R.id.line_snippet);

                holder.pageView.setTypeface(FontHelper.mainFont(context));
                holder.snippetView.setTypeface(FontHelper.mainFont(context));
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            final SearchItem item = (SearchItem) getItem(i);


            if (item != null) {
                // Page indexes are zero-based, so index 0 is shown as page ۱.
                holder.pageView.setText(String.format(" ص %s", PersianClass.farsiNumbers(Integer.valueOf(item.getPageIndex() + 1))));
                String main = item.getSnippet();
                SpannableString spannable = new SpannableString(main);
                try {
                    if (getQuery() != null) {
                        // Only the first case-insensitive occurrence of the query is coloured. If
                        // the query is absent from the snippet, indexOfIgnoreCase returns -1,
                        // setSpan throws, and the catch leaves the snippet uncoloured.
                        spannable.setSpan(
                                new ForegroundColorSpan(Color.argb(255, 60, 194, 194)),
                                StringUtils.indexOfIgnoreCase(item.getSnippet(), getQuery()),
                                StringUtils.indexOfIgnoreCase(item.getSnippet(), getQuery()) + getQuery().length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                holder.snippetView.setText(spannable);
            }

            return row;
        }

        public class ViewHolder {
            public TextView snippetView;
            public TextView pageView;
        }
    }

    /**
     * Opens the document with an empty password if it is not already open, then collects every hit
     * on every page in order. An exception stops the scan, and the items gathered so far are
     * returned.
     */
    public Vector<SearchItem> searchPDF(Document document, String query, String filePath) {
        try {
            int index, offset, tot;
            Page.Finder finder;

            if (!document.IsOpened()) {
                document.Open(filePath, "");
            }
            int size = document.GetPageCount();
            results = new Vector<>();
            for (int i = 0; i < size; i++) {
                Page page = document.GetPage(i);
                // Loads the page's text objects, which FindOpen and the Objs calls below read.
                page.ObjsStart();
                finder = page.FindOpen(query, false, false);
                if (finder != null) {
                    tot = finder.GetCount();
                    for (int k = 0; k < tot; k++) {
                        index = finder.GetFirstChar(k);
                        int mod = 2; //0: text before the match, 1: text after the match, 2: both sides
                        // The snippet window depends on line breaks. If a CRLF follows the match,
                        // the text before it is taken (50 characters, mod 0). If a CRLF precedes
                        // it, the text after it is taken (50 characters, mod 1). Otherwise 25
                        // characters on each side are taken. For example, a 4-character match at
                        // index 10 with no break gives index 0 after clamping and offset 35, both
                        // clamped to the page's character range.
                        if (page.ObjsGetString(index + query.length(), index + query.length() + 2).equals("\r\n")) {
                            mod = 0;
                            // Ends on the last character of the match itself.
                            offset = index + query.length() - 1;
                            index -= 50;
                            if (index < 0) index = 0;
                        } else if (page.ObjsGetString(index - 2, index).equals("\r\n")) {
                            mod = 1;
                            offset = index + 50;
                            if (offset >= page.ObjsGetCharCount())
                                offset = page.ObjsGetCharCount() - 1;
                        } else {
                            offset = index + 25;
                            index -= 25;
                            if (index < 0) index = 0;
                            if (offset >= page.ObjsGetCharCount())
                                offset = page.ObjsGetCharCount() - 1;
                        }

                        // Widens the window outward to word boundaries so that the snippet does
                        // not start or end mid-word.
                        index = page.ObjsAlignWord(index, -1);
                        offset = page.ObjsAlignWord(offset, +1);
                        // offset is an inclusive last position, so it is advanced by one for
                        // ObjsGetString's end bound.
                        offset++;

                        String str = page.ObjsGetString(index, offset);
                        // Each CRLF becomes a single space: LF turns into a space and CR is
                        // dropped.
                        str = str.replaceAll("\n", " ");
                        str = str.replaceAll("\r", "");

                        // The ellipsis marks the side or sides where surrounding text was cut off.
                        if (mod == 0) str = "..." + str;
                        else if (mod == 1) str = str + "...";
                        else str = "..." + str + "...";


                        SearchItem item = new SearchItem();
                        item.setPageIndex(i);
                        item.setSnippet(str);
                        results.addElement(item);
                    }
                    // The finder and the page are closed on every iteration, so only one page is
                    // held open at a time.
                    finder.Close();
                }
                page.Close();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // An empty search yields null rather than an empty vector; SearchPDFTask treats null as no
        // match.
        if (results.size() == 0) {
            return null;
        }
        return results;
    }
}
