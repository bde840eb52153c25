/*
 * Runs ResultManager.searchPDF off the main thread behind a cancellable progress dialog, then
 * shows the hits through ResultManager.showSearchResult. Following the AsyncTask order,
 * onPreExecute shows progress, doInBackground searches and returns "Done" or "NoMatch", and
 * onPostExecute either shows a toast or opens the list. The listener it registers resets zoom,
 * jumps the PDFLayoutView to a page, then starts the view's own find 200 ms later. The task also
 * implements Runnable so it can be posted; run() calls execute, so each instance can run only
 * once.
 */
package com.radaee.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.radaee.pdf.Document;
import com.radaee.reader.PDFLayoutView;
import com.radaee.viewlib.R;

import java.util.Vector;

public class SearchPDFTask extends AsyncTask<Void, Void, String> implements Runnable {
    public Context context;
    public ProgressDialog progressDialog;
    public PDFLayoutView layoutView;
    public Document document;
    public String query, path;
    public Vector<SearchItem> results;
    public int page;

    public SearchPDFTask(Context context, Document document, String query, String path, PDFLayoutView pdf_view, int page) {
        this.context = context;
        this.document = document;
        this.query = query;
        this.path = path;
        this.layoutView = pdf_view;
        this.page = page;
        // Pressing back on the progress dialog cancels the task, and AsyncTask then skips
        // onPostExecute, so no results are shown.
        progressDialog = new ProgressDialog(context) {

            @Override
            public void onBackPressed() {
                stopFromDialog(SearchPDFTask.this);
                super.onBackPressed();
            }
        };
    }

    public final void abortSearch() {
        this.cancel(true);
    }

    /**
     * Returns the page of the first result after the given page, or the last result's page.
     */
    public final int nextPageIndex(Vector<SearchItem> pageNumbers, int currentPageNumber) {
        // The vector must be non-empty. For example, with hits on pages 2, 5, 5 and 9, current
        // page 5 gives 9, and current page 9 also gives 9.
        int start = 0;
        while (start < pageNumbers.size()) {
            if (pageNumbers.get(start).getPageIndex() > currentPageNumber) {
                break;
            }
            start++;
        }
        if (start >= pageNumbers.size()) {
            return pageNumbers.get(pageNumbers.size() - 1).getPageIndex();
        }
        return pageNumbers.get(start).getPageIndex();
    }

    /**
     * Returns the page of the last result before the given page, or the first result's page.
     */
    public final int previousPageIndex(Vector<SearchItem> pageNumbers, int currentPageNumber) {
        // The vector must be non-empty. For example, with hits on pages 2, 5 and 9, current page 5
        // gives 2, and current page 2 also gives 2.
        int start = pageNumbers.size() - 1;
        while (start >= 0) {
            if (currentPageNumber > pageNumbers.get(start).getPageIndex()) {
                break;
            }
            start--;
        }
        if (start >= 0) {
            return pageNumbers.get(start).getPageIndex();
        }
        return pageNumbers.get(0).getPageIndex();
    }


    @Override
    public void onPreExecute() {
        try {
            progressDialog.setMessage(context.getString(R.string.search_wait_message));
            progressDialog.setIndeterminate(true);
            // Cancelable means the back key reaches the onBackPressed override above.
            progressDialog.setCancelable(true);
            progressDialog.show();
        } catch (Throwable th) {
            // If the dialog cannot be shown, a toast reports it and the search still runs.
            Toast.makeText(context, context.getString(R.string.unhandled_exception_message), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public String doInBackground(Void... v) {
        // The same vector is also stored in ResultManager.results, which the result list and
        // gotoResult use.
        results = ResultManager.getInstance().searchPDF(document, query, path);
        if (results != null) {
            return "Done";
        }
        return "NoMatch";
    }

    public static void stopFromDialog(SearchPDFTask task) {
        task.abortSearch();
    }

    @Override
    public void onPostExecute(String result) {
        try {
            progressDialog.dismiss();
            if (result.equals("NoMatch")) {
                Toast.makeText(context, context.getString(R.string.empty_search_result), Toast.LENGTH_LONG).show();
            } else {
                // The task's page value is passed on as the page argument the listener receives
                // when a row is tapped.
                ResultManager.showSearchResult(context, results, new ResultManager.ResultListener() {
                    @Override
                    public void onShowResultItem(SearchItem item, boolean clicked, int _page) {
                        // Zoom is reset before jumping whenever the view is zoomed beyond its
                        // minimum scale.
                        if (layoutView.PDFGetScale() > layoutView.PDFGetMinScale()) {
                            layoutView.resetScale();
                        }
                        // _page is gotoResult's sign for stepping, or the task's page for a tap;
                        // it is stored so that the delayed find below reads it.
                        page = _page;
                        int toIndex = 0;
                        // A positive value searches forward from the view's current page and any
                        // other value searches backward, regardless of which item was passed in.
                        boolean isClockWise = page > 0;
                        if (isClockWise) {
                            toIndex = nextPageIndex(results, layoutView.PDFGetCurrPage());
                        } else {
                            toIndex = previousPageIndex(results, layoutView.PDFGetCurrPage());
                        }
                        // A tapped row jumps to that item's page; stepping jumps to the next or
                        // previous page that has a hit, so several hits on one page are passed
                        // over together.
                        if (clicked) {
                            layoutView.PDFGotoPage(item.getPageIndex());
                        } else {
                            layoutView.PDFGotoPage(toIndex);
                        }
                        // The find is posted 200 ms after the jump on a handler for the current
                        // thread, and PDFFind receives the stored page value.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutView.PDFFindStart(query, false, false);
                                layoutView.PDFFind(getPage(SearchPDFTask.this));
                            }
                        }, 200);
                    } }, page);
            }
        } catch (Throwable th) {
            // No toast is shown while the activity is finishing.
            if (!((Activity) context).isFinishing()) {
                Toast.makeText(context, context.getString(R.string.unhandled_exception_message), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void run() {
        // A second run() on the same instance throws, because an AsyncTask executes only once.
        this.execute();
    }

    /**
     * Static accessors over a given task's fields and page helpers, each delegating directly to
     * that task.
     */
    public static PDFLayoutView getLayoutView(SearchPDFTask task) {
        return task.layoutView;
    }

    public static int getPage(SearchPDFTask task) {
        return task.page;
    }

    public static int setPage(SearchPDFTask task, int page) {
        task.page = page;
        return page;
    }

    public static Vector getResults(SearchPDFTask task) {
        return task.results;
    }

    public static int nextPageFor(SearchPDFTask task, Vector results, int currPage) {
        return task.nextPageIndex(results, currPage);
    }

    public static int previousPageFor(SearchPDFTask task, Vector results, int currPage) {
        return task.previousPageIndex(results, currPage);
    }

    public static String getQuery(SearchPDFTask task) {
        return task.query;
    }
}
