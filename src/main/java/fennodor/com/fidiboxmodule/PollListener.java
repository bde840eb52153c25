/*
 * Drives repeated status polling for one QR id. Each server response either schedules a
 * PollRunnable, which starts the next round through QRActivity.pollAgain, or, once
 * continue_polling is false, asks the activity's API helper to activate that id. The activity's
 * cancelled flag is checked before every step.
 */
package fennodor.com.fidiboxmodule;

import android.os.Handler;

import fennodor.com.apicoremodule.api.SuperInterfaceListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PollListener implements SuperInterfaceListener {
    public final QRActivity activity;
    public final String qrId;

    public PollListener(QRActivity activity, String qrId) {
        this.activity = activity;
        this.qrId = qrId;
    }

    @Override
    public void onSuccessJSONObject(JSONObject response) {
        try {
            boolean continuePolling = response.getBoolean("continue_polling");
            // Seconds to wait before the next round. It stays 5 when next_poll is absent, so
            // {continue_polling: true} waits 5000 ms.
            int next_poll = 5;
            if(response.has("next_poll"))
                next_poll = response.getInt("next_poll");
            if (!activity.cancelled && continuePolling) {
                Handler handler = new Handler();
                handler.postDelayed(new PollRunnable(PollListener.this), next_poll * 1000);
            } else if (!activity.cancelled) {
                // Reached when the server stops polling; a cancelled screen neither polls nor
                // activates.
                activity.apiHelper.qrActivate(qrId);
            }
        } catch (JSONException e) {
            // A response without continue_polling ends up here, and no further round is scheduled
            // for this id.
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // Retries after the default delay, unless the activity was cancelled.
        if (!activity.cancelled) {
            new Handler().postDelayed(new PollRunnable(PollListener.this), 5 * 1000);
        }
    }
}
