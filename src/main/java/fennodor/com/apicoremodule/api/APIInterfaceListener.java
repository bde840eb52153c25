/*
 * Declares the two outcomes a caller handles; which one runs, and when, is decided by APIClient.
 */
package fennodor.com.apicoremodule.api;

import org.json.JSONObject;

/**
 * Callbacks of an APIClient call that also receive the error body (an empty object when the
 * failure had none). Kept in Java so implementations may take the objects as nullable or non-null.
 */
public interface APIInterfaceListener {
    void onSuccessJSONObject(JSONObject response);

    void onError(JSONObject error);
}
