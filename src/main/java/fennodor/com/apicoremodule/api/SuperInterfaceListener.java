/*
 * Gives callers only the success data; a failure carries no detail, unlike APIInterfaceListener.
 */
package fennodor.com.apicoremodule.api;

import org.json.JSONObject;

/**
 * Callbacks of an APIClient call: the parsed body of a successful response, or a bare failure.
 * Kept in Java so implementations may take the response as nullable or non-null.
 */
public interface SuperInterfaceListener {
    void onSuccessJSONObject(JSONObject response);

    void onError();
}
