/*
 * Keeps each book's reading state in the local books database and reports it to the server. Local
 * writes such as positions, percentages, read flags and delivery flags go through the shared
 * booksHelper. setBookStatusToServer posts one book's stored state and sets its delivery flag once
 * the reply carries an output object, and syncDeliveryStateOfReadingBooks repeats that for every
 * undelivered book. Reading sessions are stored separately as StudyState rows by setStudyState.
 * ReadStateSyncTask later batches them into one JSON array for a single request.
 */
package fennodor.bookModule;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.fennodor.CoreAnalyticsHandler;
import com.fennodor.FidiboxCheckerMode;
import com.fennodor.helpers.StaticMethods;
import com.fennodor.helpers.UserInfoManager;
import com.fennodor.newAPI.APINameList;

import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.helper.ContentHelper;
import fennodor.bookModule.model.HoldBook;
import fennodor.bookModule.model.StudyState;
import fennodor.com.apicoremodule.api.APIClient;
import fennodor.com.apicoremodule.api.APIEntity;
import fennodor.com.apicoremodule.api.LogCenter;
import fennodor.com.apicoremodule.api.SuperInterfaceListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadingDataHandler {

    /**
     * Opened once in the constructor and shared by every local read and write here except
     * getUndeliveredBooks.
     */
    public BooksSQLiteHelper booksHelper;
    public Context context;

    /**
     * An empty id is looked up as "01" instead; a null id throws NullPointerException at the
     * equals call.
     */
    public boolean isHasReadBook(String bookId) {
        String tempBookID = bookId;
        if (tempBookID.equals("")) {
            tempBookID = "01";
        }
        return booksHelper.isHasReadBook(tempBookID);
    }


    public ReadingDataHandler(Context context) {
        this.context = context;
        booksHelper = new BooksSQLiteHelper(context);
    }

    /**
     * Queries through a fresh BooksSQLiteHelper on the handler's context rather than booksHelper;
     * syncDeliveryStateOfReadingBooks walks the returned list.
     */
    public final ArrayList<HoldBook> getUndeliveredBooks() {
        return new BooksSQLiteHelper(context)
                .getAllUnDeliveredBooks();
    }

    public final void setDeliveryStatus(String bookId) {
        booksHelper.updateDeliveryStatus(bookId, true);
    }

    public float getPDFLastPage(String bookID) {
        HoldBook book = booksHelper.getBook(bookID);
        return book.readPosition;
    }

    public float getPDFLastPercentage(String bookID) {
        return ContentHelper.getLastPercentagePDF(context, bookID);
    }

    /**
     * Writes three columns for the book: the page as the last position, the same page as text for
     * the percentSpain value, and the percentage. For example, page 42 at 17 percent stores 42,
     * "42" and 17.
     */
    public void savePDFReadingState(String bookID, int lastPage, int perCentage) {
        booksHelper.updateLastPosition(bookID, lastPage);
        booksHelper.updateLastPercentSpain(bookID, String.valueOf(lastPage));
        booksHelper.updateLastPercentage(bookID,perCentage);
    }

    /**
     * Passing resetDeliveryStatus as false sets the delivery flag to false, the same flag that
     * setDeliveryStatus sets to true after a successful send; passing true leaves it as it was.
     * The reading and read flags are written in both cases.
     */
    public void setBookStatus(String bookId, boolean isReading, boolean hadRead, boolean resetDeliveryStatus) {
        if (!resetDeliveryStatus) {
            booksHelper.updateDeliveryStatus(bookId, false);
        }
        booksHelper.updateReadBookStatus(bookId, isReading, hadRead);

    }

    public void setBookStatusToServer(String bookId, boolean isReading, boolean hadRead) {

        // Guests and sample books are skipped, so only a logged-in user's non-sample books are
        // reported.
        if (!UserInfoManager.Companion.userIsLogin(context))//dont send any data for book read state except for user that are logined
            return;
        HoldBook book = booksHelper.getBookWithID(bookId);
        if(book.isSample(context))
            return;
        // Current time in whole seconds; last_save_passed is this minus the book's lastReadTime,
        // so 5000 minus 4700 gives 300.
        long lastSaveUTC = System.currentTimeMillis() / 1000L;
        try {
            final APIEntity entity = new APIEntity();
            // The body mixes the flags passed in with the position, index and percentage values
            // read back from the stored row, so local writes must happen before this call to be
            // reported.
            entity.addParam("book_id", bookId)
                    .addParam("reading", isReading ? 1 : 0)
                    .addParam("had_read", hadRead ? 1 : 0)
                    .addParam("position_tmp", book.readPosition)
                    .addParam("last_index", book.lastIndex)
                    .addParam("position", book.percentSpain)
                    .addParam("last_sync_time", book.lastReadTime)
                    .addParam("last_save_passed", (lastSaveUTC - book.lastReadTime))
                    .addParam("percentage", book.readPercentage);
            APIClient client = new APIClient(context, String.format("user/book/%s/stat/set", bookId), false);
            client.setSuperInterfaceListener(new SuperInterfaceListener() {
                @Override
                public void onSuccessJSONObject(JSONObject response) {
                    try {
                        // A reply without an output object throws here, so the delivery flag is
                        // set to true only when output is present; otherwise the request and reply
                        // are reported through LogCenter.
                        response.getJSONObject("output");
                        ReadingDataHandler.this.setDeliveryStatus(bookId);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        LogCenter.sendFailedDataToServer(context, entity.getEntitiesString(), response, String.format("user/book/%s/stat/set", bookId), ex.getMessage());
                    }
                }

                // onError takes no action, so a failed request leaves the delivery flag as it was.
                @Override
                public void onError() {

                }
            });
            client.postData(entity, true, false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public void setFireBaseEvent(String tag) {
        CoreAnalyticsHandler.sendEventToAnalytics(context, tag);
    }

    /**
     * Records one reading session locally; nothing is sent here. The stored id joins the book id
     * and the box-mode flag, so book 123 read in box mode is kept as "123|1", and as "123|0"
     * otherwise. Any exception is printed and dropped.
     */
    public void setStudyState(String bookId, boolean isSample, float startPercentage, float endPercentage, long startReadTime, long endReadTime) {

        try {
            StudyState studyState = new StudyState();
            studyState.setBookId((bookId + "|" + (FidiboxCheckerMode.getIsBoxMode(context) ? "1" : "0")));
            studyState.setSample(isSample);
            studyState.setStartPercentage(startPercentage);
            studyState.setEndPercentage(endPercentage);
            studyState.setEndDate(endReadTime);
            studyState.setStartDate(startReadTime);


            // A null or empty id skips the insert, so the session is dropped rather than saved
            // under an id such as "|0".
            if (bookId != null && !bookId.isEmpty() && !bookId.equals("")) {
                StudyState.addBookStudyStateToDB(context, studyState);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The task's constructor reads the stored sessions on the calling thread; THREAD_POOL_EXECUTOR
     * lets the task run alongside other AsyncTasks instead of queueing behind them on the default
     * serial executor.
     */
    public void runSendDataReadingToServerTask(Activity activity) {
        ReadStateSyncTask task = new ReadStateSyncTask(activity);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns without sending when offline, when canRun is false or when no user is logged in.
     * Otherwise each undelivered book is sent in its own request with its stored reading and read
     * flags. An exception thrown outside setBookStatusToServer's own try stops the loop for the
     * remaining books.
     */
    public void syncDeliveryStateOfReadingBooks(boolean canRun) {
        if (!StaticMethods.isNetworkAvailable(context, false))
            return;

        if (!canRun)
            return;
        if (!UserInfoManager.Companion.userIsLogin(context))
            return;
        try {
            ArrayList<HoldBook> unDeliveredBooks = getUndeliveredBooks();

            for (int i = 0; i < unDeliveredBooks.size(); i++) {
                HoldBook book = unDeliveredBooks.get(i);
                setBookStatusToServer(book.bookId, book.reading, book.hasRead);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Collects every stored StudyState into one JSON array off the main thread, then posts that
     * array from onPostExecute on the main thread.
     */
    public static class ReadStateSyncTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<Activity> activityRef;
        public ArrayList<StudyState> studyStates = new ArrayList<>();
        public JSONArray statsJson = new JSONArray();
        /**
         * Set in doInBackground and read in onPostExecute. It stays false when there are no
         * sessions or when building the JSON fails, and in that case nothing is sent.
         */
        public boolean succeeded = false;

        public ReadStateSyncTask(Activity activity) {
            new StudyState();
            activityRef = new WeakReference<>(activity);
            studyStates = StudyState.getBookStudyStates(activity);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                if (studyStates.size() < 1) {
                    succeeded = false;
                    return null;
                }


                for (StudyState state : studyStates) {
                    JSONObject currentState = new JSONObject();
                    int value = state.getStartDate() < 0 ? -1 : (state.getStartDate() == 0) ? 0 : 1;
                    String logs = "send";
                    logs += "---" + state.getStartDate();
                    currentState.put("book_id", state.getBookId());
                    currentState.put("reading_started", state.getStartDate());
                    currentState.put("reading_stopped", state.getEndDate());
                    currentState.put("percent_started", state.getStartPercentage());
                    currentState.put("percent_stopped", state.getEndPercentage());
                    currentState.put("is_sample", state.isSample());
                    statsJson.put(currentState);
                }
                succeeded = true;
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            if (succeeded) {
                try {
                    final Activity activity = activityRef.get();
                    if (activity == null || activity.isFinishing())
                        //if activity reference is null or released exit task
                        return;

                    final APIEntity entity = new APIEntity();
                    entity.addParam("stat_data", statsJson);
                    APIClient client = new APIClient(activity, APINameList.ANALYTICS_READ_STATE_SET, false);
                    client.setSuperInterfaceListener(new SuperInterfaceListener() {
                        @Override
                        public void onSuccessJSONObject(JSONObject response) {
                            try {
                                // Stored sessions are removed only when output.result is true. A
                                // false result keeps them for the next run, and a missing key is
                                // reported through LogCenter.
                                final JSONObject output = response.getJSONObject("output");
                                final boolean result = output.getBoolean("result");
                                if (result) {
                                    //delete the sent study states from db
                                    StudyState.deleteStudyStates(activity);
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                LogCenter.sendFailedDataToServer(activity, entity.getEntitiesString(), response, APINameList.ANALYTICS_READ_STATE_SET, ex.getMessage());
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                    client.postData(entity, false, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            super.onPostExecute(aVoid);
        }
    }
}
