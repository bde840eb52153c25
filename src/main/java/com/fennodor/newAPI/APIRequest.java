/*
 * Collects string key/value pairs into a loopj RequestParams; addParam returns this so calls can
 * chain.
 */
package com.fennodor.newAPI;

import com.loopj.android.http.RequestParams;

public class APIRequest {
  public RequestParams params;

  public APIRequest() {
    this.params = new RequestParams();
  }

  public APIRequest addParam(String key, String value) {
    params.add(key, value);
    return this;
  }


  public RequestParams getRequestParams() {
    return this.params;
  }

}
