/*
 * Logs the user out by posting to the "user/logout" endpoint, and on success wipes local user
 * state, then notifies MainActivity. The wiped state covers a preference, stored files, shortcuts,
 * database tables, subscription flags, and the favorite and basket counts. logoutApp clears only
 * when the response reports output.result as true, and shows a toast on error. forceLogoutApp
 * sends caller-supplied parameters and clears on any success callback. Both paths schedule the
 * cleanup 600 ms later and then call the static logOutCallback, so the callback fires before the
 * cleanup has run.
 */
package com.dorririx;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.App;
import com.welnonex.MainActivity;
import com.appsee.Appsee;
import com.briteTec.manager.AudioPlayerService;
import com.fennodor.helpers.PreferencesHelper;
import com.fennodor.helpers.StaticMethods;
import com.fennodor.helpers.UserInfoManager;
import com.fennodor.models.ActionHandleModel;
import com.ixritix.MediaContentRepository;

import fennodor.bookModule.dashboardBookList.DashboardBookListDBHelper;
import fennodor.bookModule.dashboardBookList.DashboardBookListItemDBHelper;
import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.databases.CoreBookTableHelper;
import fennodor.bookModule.databases.DownloadQueueTableHelper;
import fennodor.bookModule.databases.RecentPlayTableHelper;
import fennodor.bookModule.helper.FavoritesHelper;
import fennodor.bookModule.repositories.BasketRepository;
import fennodor.com.apicoremodule.api.APIClient;
import fennodor.com.apicoremodule.api.APIEntity;
import fennodor.com.apicoremodule.api.LogCenter;
import fennodor.com.apicoremodule.api.SuperInterfaceListener;
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import org.json.JSONObject;

public class UserLogoutHelper {

    /**
     * Deletes files ending in .epub, .pdf or .mp3, matched without regard to case, from the temp
     * storage folder. listFiles returns null if the folder is missing or cannot be read, hence the
     * null check.
     */
    public static class ClearTempFilesTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {

            String filePAth = StaticMethods.getMainStorageFolderTemp();
            File f = new File(filePAth);
            File file[] = f.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.toLowerCase().endsWith(".epub") || name.toLowerCase().endsWith(".pdf") || name.toLowerCase().endsWith(".mp3");
                }
            });

            if (file != null) {
                if (file.length > 0) {
                    for (File temp : file) {
                        temp.delete();
                    }
                }

            }
            return null;
        }
    }

    /**
     * Removes all app shortcuts through ContentUsingRepository, using the application context.
     */
    public static class RemoveShortcutsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            ContentUsingRepository.Companion.removeAllShortcut(App.applicationContext);
            return null;
        }
    }

    public static class ClearStorageTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            // File.delete removes a folder only when it is empty, so the first pass deletes the
            // direct children of each subfolder.
            File FF = new File(StaticMethods.mainStorageFolder);
            File file[] = FF.listFiles();
            if (file != null) {
                if (file.length > 0) {
                    for (File temp : file) {
                        File dir = new File(temp.toString());
                        if (dir.isDirectory()) {
                            String[] children = dir.list();
                            for (String aChildren : children) {
                                new File(dir, aChildren).delete();
                            }
                        }
                    }
                }
            }

            // The folder is listed again after the first pass, so this second pass deletes
            // top-level files and the subfolders that are now empty.
            File file2[] = FF.listFiles();

            if (file != null) {
                if (file2.length > 0) {
                    for (File file3 : file2) {
                        file3.delete();
                    }
                }
            }
            return null;
        }
    }

    public static void clearUserDataDelayed(final Context context) {
        // The work is posted through a Handler bound to the calling thread's looper and runs 600
        // ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PreferencesHelper.setIntPreferences(context, "SYNC_ID_KEY", 0);
                // The three tasks share AsyncTask's serial executor, so they run one after another
                // on a background thread. The remaining statements run immediately on the handler
                // thread without waiting for them.
                new ClearStorageTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                new RemoveShortcutsTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                new ClearTempFilesTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(App.applicationContext);
                booksSQLiteHelper.deleteBookTable(App.applicationContext);
                UserInfoManager.Companion.deleteUserInfo(context);
                AudioPlayerService.Companion.stopAndCleanSoundPlayer();
                CoreBookTableHelper.getInstance(context).deleteTable();
                DownloadQueueTableHelper.getInstance(context).deleteTable();
                RecentPlayTableHelper.getInstance(context).deleteTable();
                DashboardBookListDBHelper.Companion.getInstance(context).deleteAllItem();
                DashboardBookListItemDBHelper.Companion.getInstance(context).deleteAllItem();
                MediaContentRepository.Companion.setFragmentState(MediaContentRepository.FragmentState.None);
                SubscriptionConfig.setHasSubscription(context, false);
                SubscriptionConfig.INSTANCE.setCurrentPlan(context, null);
                UserInfoManager userInfo = new UserInfoManager(context);
                userInfo.clearData();
                FavoritesHelper.INSTANCE.setFavCount(context, 0);
                BasketRepository.Companion.getBasketCount().setValue(0);
                ConfigClass.INSTANCE.callRefreshFCMToken(context);
                // A failure while resetting the analytics user id is only printed, so the logout
                // broadcast below still runs.
                try {
                    Appsee.setUserId("-1");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The last step tells MainActivity that the user has logged out.
                MainActivity.Companion.sendUserLogout(context);
            }
        }, 600);
    }

    /**
     * A single static slot, so setting it replaces any earlier callback. It is invoked only after
     * a successful logout request.
     */
    public static UserLogoutCallback logOutCallback;

    public interface UserLogoutCallback {
        void onSuccess(JSONObject output);
    }

    public static void clearUserDataNow(final Context context) {
        // Only delegates, so this cleanup also waits 600 ms.
        clearUserDataDelayed(context);
    }

    public static void forceLogoutApp(final Context context, ArrayList<ActionHandleModel.InputModel> inputList) {
        try {
            APIEntity entity = new APIEntity();
            // A null list sends the request with no parameters.
            if (inputList != null) {
                for (ActionHandleModel.InputModel inputModel : inputList) {
                    entity.addParam(inputModel.getKey(), inputModel.getValue());
                }
            }
            APIClient apiClient = new APIClient(context, "user/logout", false);
            apiClient.setSuperInterfaceListener(new SuperInterfaceListener() {
                @Override
                public void onSuccessJSONObject(JSONObject output) {
                    // Clears on any success callback, without inspecting the response content.
                    clearUserDataNow(context);
                    if (logOutCallback != null) {
                        logOutCallback.onSuccess(output);
                    }
                }

                @Override
                public void onError() {

                }
            });
            apiClient.postData(entity, false, false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void logoutApp(final Context context) {
        try {
            APIEntity entity = new APIEntity();
            APIClient apiClient = new APIClient(context, "user/logout", true);
            apiClient.setSuperInterfaceListener(new SuperInterfaceListener() {
                @Override
                public void onSuccessJSONObject(JSONObject output) {
                    try {
                        // Expects a response shaped like {"output":{"result":true}}. A false
                        // result leaves local data untouched, and missing keys throw an exception
                        // that is handled below.
                        if (output.getJSONObject("output").getBoolean("result")) {
                            clearUserDataNow(context);
                            if (logOutCallback != null) {
                                logOutCallback.onSuccess(output);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reports the sent parameters, the response and the error message to
                        // LogCenter for this endpoint.
                        LogCenter.sendFailedDataToServer(context, entity.getEntitiesString(), output, "user/logout", e.getMessage());
                    }
                }

                @Override
                public void onError() {
                    // A request error only shows a toast, and local data is kept.
                    Toast.makeText(context, "خطا در خروج از حساب کاربری", Toast.LENGTH_SHORT).show();
                }
            });
            apiClient.postData(entity, true, false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
