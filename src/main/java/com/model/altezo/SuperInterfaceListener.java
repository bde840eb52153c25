/*
 * Callbacks through which GeneralJSONReader delivers a response as a string, JSON object, array or
 * other value, or reports an error.
 */
package com.model.altezo;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public interface SuperInterfaceListener {
	public void onSuccessJSONObject(JSONObject jsonObject);
	public void onSuccessObject(Object object);
	public void onSuccessArray(JSONArray jsonObject);
	public void onError(VolleyError error);
	public void onSuccessString(String result);
}
