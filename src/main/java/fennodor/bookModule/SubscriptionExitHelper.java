/*
 * deleteSubscriptionBookFile starts a DeleteSubscriptionFilesTask on the thread-pool executor. The
 * task's constructor creates a BooksSQLiteHelper for the context and keeps no reference to it.
 * Neither doInBackground nor onPostExecute adds work of its own.
 */
package fennodor.bookModule;

import android.content.Context;
import android.os.AsyncTask;

import fennodor.bookModule.databases.BooksSQLiteHelper;

public class SubscriptionExitHelper {

    public static void deleteSubscriptionBookFile(Context context) {
        final DeleteSubscriptionFilesTask deleteSubscriptionFilesTask = new DeleteSubscriptionFilesTask(context);
        deleteSubscriptionFilesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static class DeleteSubscriptionFilesTask extends AsyncTask<Void, Void, Void> {

        public DeleteSubscriptionFilesTask(Context context) {
            new BooksSQLiteHelper(context);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }
    }


}
