/*
 * Wraps three plus-mode requests around one shared post helper. Each request has its own listener,
 * which forwards success or failure to the matching QRCallback method. The callback field is read
 * when the answer arrives, not when the call starts, so setting or clearing it in between decides
 * who hears the answer. Calls are independent: each gets a new APIClient and nothing is kept
 * between them.
 */
package fennodor.com.fidiboxmodule;

import android.content.Context;

import com.fennodor.newAPI.APINameList;

import fennodor.com.apicoremodule.api.APIClient;
import fennodor.com.apicoremodule.api.APIEntity;
import fennodor.com.apicoremodule.api.SuperInterfaceListener;

import org.json.JSONObject;

/**
 * The plus (box) mode calls: ask for a QR code, activate plus mode with a scanned code, and end
 * plus mode. Each answer goes to qrCallback when one is set; without it the call is still made and
 * the answer is dropped.
 */
public class FidiboxAPIHelper {

    /**
     * Answers of the plus calls. A failed call, whichever it was, comes to onError with the path
     * of that call (for example "plus/activate").
     */
    public interface QRCallback {
        void onSuccessGet(JSONObject jsonObject);

        void onSuccessActive(JSONObject jsonObject);

        void onSuccessDeactive(JSONObject jsonObject);

        void onError(String err);
    }

    /**
     * Public and nullable; every forward checks it, so null simply silences the answers.
     */
    public QRCallback qrCallback;
    private final Context context;

    public FidiboxAPIHelper(Context context) {
        this.context = context;
    }

    /**
     * Asks for a new QR code; the answer carries output.qr_id and output.valid_seconds.
     */
    public void getQR() {
        // Sent with no parameters of its own.
        APIEntity entity = new APIEntity();
        post(APINameList.QR_GET, entity, new SuperInterfaceListener() {
            @Override
            public void onSuccessJSONObject(JSONObject jsonObject) {
                if (qrCallback != null)
                    qrCallback.onSuccessGet(jsonObject);
            }

            @Override
            public void onError() {
                if (qrCallback != null)
                    qrCallback.onError(APINameList.QR_GET);
            }
        });
    }

    /**
     * Activates plus mode for the scanned code; the answer carries output.result and
     * output.fidibox_token.
     */
    public void qrActivate(String qrId) {
        APIEntity entity = new APIEntity();
        // The scanned id is the only parameter and is passed on as given, with no check here.
        entity.addParam("qr_id", qrId);
        post(APINameList.PLUS_ACTIVATE, entity, new SuperInterfaceListener() {
            @Override
            public void onSuccessJSONObject(JSONObject jsonObject) {
                if (qrCallback != null)
                    qrCallback.onSuccessActive(jsonObject);
            }

            @Override
            public void onError() {
                // The path tells the shared onError which call failed, since QRCallback has a
                // single error method.
                if (qrCallback != null)
                    qrCallback.onError(APINameList.PLUS_ACTIVATE);
            }
        });
    }

    /**
     * Ends plus mode on the server; the answer carries output.result. Turning the local mode off
     * is left to the caller.
     */
    public void plusDeactivate() {
        APIEntity entity = new APIEntity();
        post(APINameList.PLUS_DEACTIVATE, entity, new SuperInterfaceListener() {
            @Override
            public void onSuccessJSONObject(JSONObject jsonObject) {
                if (qrCallback != null)
                    qrCallback.onSuccessDeactive(jsonObject);
            }

            @Override
            public void onError() {
                if (qrCallback != null)
                    qrCallback.onError(APINameList.PLUS_DEACTIVATE);
            }
        });
    }

    private void post(String method, APIEntity entity, SuperInterfaceListener listener) {
        // Each call gets its own client, with the listener set before postData runs; all three
        // calls pass the same two false flags.
        APIClient apiClient = new APIClient(context, method, false);
        apiClient.setSuperInterfaceListener(listener);
        apiClient.postData(entity, false, false);
    }
}
