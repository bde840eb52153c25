/*
 * Registers this install's FCM token with the backend and reports queued notification opens.
 * fetchAndSyncToken asks Firebase for the token and instance id, and registerInstallation posts
 * them with device, locale and user details as an INSTALLATION request. The fennodor_push_id in
 * the response is saved in preferences, and that saved id gates the open queue: flushOpenQueue
 * sends nothing until hasDeviceId is true. It then posts the first queued hash as an APPOPEN
 * request and calls itself again after each confirmed delete. All state lives in preferences and
 * the FCMOpenQueueHelper database, not in fields.
 */
package fennodor.main.push;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.os.ConfigurationCompat;

import com.App;
import com.fennodor.helpers.KeyMapper;
import com.fennodor.helpers.PreferencesHelper;
import com.fennodor.helpers.UserInfoManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.dorririx.ConfigClass;

import fennodor.com.apicoremodule.api.APIClient;
import fennodor.com.apicoremodule.api.APIEntity;
import fennodor.com.apicoremodule.api.APIInterfaceListener;
import fennodor.main.R;

import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMHelper {
    public static void syncFCMToken() {
        fetchAndSyncToken();
    }

    public static void fetchAndSyncToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // A failed lookup is dropped without retry; the next syncFCMToken call or
                        // onNewToken is the only other route to registration.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // getToken is the push token and getId the instance id; both go into the
                        // same INSTALLATION request.
                        uploadToken(task.getResult().getToken(), task.getResult().getId());
                    }
                });
    }

    public static void uploadToken(String token, String installationId) {
        registerInstallation(token, installationId);
    }

    public static void registerInstallation(String token, String installationId) {
        try {
            UserInfoManager userInfoManager = new UserInfoManager(App.applicationContext);

            APIEntity apiEntity = new APIEntity();
            apiEntity.addParam("device_token", token);
            // Echoes the push id stored by an earlier successful registration, if there is one.
            apiEntity.addParam("fennodor_push_id", readDeviceId(App.applicationContext));
            apiEntity.addParam("app_version", ConfigClass.INSTANCE.getAppVersion(App.applicationContext));
            apiEntity.addParam("app_name", App.applicationContext.getString(R.string.app_name));
            apiEntity.addParam("app_identifier", KeyMapper.FENNODOR_APP_ID_KEY);
            apiEntity.addParam("device_type", "android");
            apiEntity.addParam("push_type", "fcm");
            apiEntity.addParam("installation_id", installationId);
            apiEntity.addParam("time_zone", TimeZone.getDefault().getID());
            // get(0) takes the first, preferred locale of the current configuration.
            apiEntity.addParam("locale_identifier", ConfigurationCompat.getLocales(App.applicationContext.getResources().getConfiguration()).get(0));
            apiEntity.addParam("user_id", userInfoManager.getUserId());
            apiEntity.addParam("fennodor_device_id", userInfoManager.getFennodorDeviceId());
            apiEntity.addParam("request_type", "INSTALLATION");

            APIClient apiClient = new APIClient(App.applicationContext, "", false);

            apiClient.setListenerNew(new APIInterfaceListener() {
                @Override
                public void onSuccessJSONObject(JSONObject jsonObj) {
                    try {
                        // Order matters: the id must be stored before flushStoredOpenQueue runs,
                        // because flushOpenQueue returns early while hasDeviceId is false.
                        storeDeviceId(App.applicationContext, jsonObj.getString("fennodor_push_id"));
                        flushStoredOpenQueue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Errors are ignored, so the stored id keeps its previous value.
                @Override
                public void onError(JSONObject jsonObject) {

                }
            });
            // Both request kinds go through sendFCMToken; only the request_type param tells
            // INSTALLATION and APPOPEN apart.
            apiClient.sendFCMToken(apiEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True once a registration response has stored a push id.
     */
    public static boolean hasDeviceId() {
        return !getDeviceId().isEmpty();
    }

    public static String readDeviceId(Context context) {
        return PreferencesHelper.getStrFromCustom(context, "fennodor", "getDeviceIdPerFCM");
    }

    public static String getDeviceId() {
        return readDeviceId(App.applicationContext);
    }

    public static void storeDeviceId(Context context, String fennodorPushId) {
        saveDeviceId(context, fennodorPushId);
    }

    public static void saveDeviceId(Context context, String fennodorPushId) {
        PreferencesHelper.setStrToCustom(context, "fennodor", "getDeviceIdPerFCM", fennodorPushId);
    }

    public static void syncOpenQueue(FCMOpenQueueHelper fcmOpenQueueHelper) {
        flushOpenQueue(fcmOpenQueueHelper);
    }

    public static void flushOpenQueue(FCMOpenQueueHelper fcmOpenQueueHelper) {
        try {
            ArrayList<String> queuedHashes = fcmOpenQueueHelper.getAllData();
            // Without a stored push id the open can't be attributed, so hashes stay queued until a
            // registration succeeds and flushes them.
            if (queuedHashes.isEmpty() || !hasDeviceId()) {
                return;
            }

            // One hash per round trip. For example, with queue [a, b, c] this sends a, and on
            // success deletes a and recurses to send b, then c, stopping when the list comes back
            // empty.
            String openPushHash = queuedHashes.get(0);

            APIEntity apiEntity = new APIEntity();
            apiEntity.addParam("push_hash", openPushHash);
            apiEntity.addParam("fennodor_push_id", getDeviceId());
            apiEntity.addParam("request_type", "APPOPEN");

            APIClient apiClient = new APIClient(App.applicationContext, "", false);
            apiClient.setListenerNew(new APIInterfaceListener() {
                @Override
                public void onSuccessJSONObject(JSONObject jsonObj) {
                    try {
                        boolean success = jsonObj.getBoolean("result");
                        // If result is false or no row was deleted, recursion stops and the
                        // remaining hashes wait for the next flush, which also keeps an
                        // undeletable hash from being re-sent in a loop.
                        if (success && fcmOpenQueueHelper.deleteRow(openPushHash)) {
                            FCMHelper.syncOpenQueue(fcmOpenQueueHelper);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(JSONObject jsonObject) {
                }
            });
            apiClient.sendFCMToken(apiEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a fresh queue helper on the application context; used after registration and after
     * notification taps.
     */
    public static void flushStoredOpenQueue() {
        flushOpenQueue(new FCMOpenQueueHelper(App.applicationContext));
    }
}
