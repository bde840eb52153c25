/*
 * Parses a response body as JSON and records an error message if parsing fails or if the object
 * has a non-empty "error" string. get and getInt fall back to "" and 0 when a key is missing or of
 * the wrong type.
 */
package com.fennodor.requestsClasses;

import org.json.JSONException;
import org.json.JSONObject;

public class FIDIBOAPIResponse {

    public JSONObject json = null;
    public String err;

    public FIDIBOAPIResponse(String body){
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure leaves json null. get is only reached in the branch where json was
        // built.
        if (json == null){
            err = "Error decrypting data";
        } else if (get("error").length() > 0){
            err = get("error");
        }
    }

    public String get (String k) {
        try {
            return json.getString(k);
        } catch (JSONException e) {

        }
        return "";
    }

    public String getError() { return this.err;}
    public String getJsonString() { return this.json.toString(); }
    public JSONObject getJsonObject() { return this.json; }

    public int getInt (String k) {
        try {
            return json.getInt(k);
        } catch (JSONException e) {

        }
        return 0;
    }
}
