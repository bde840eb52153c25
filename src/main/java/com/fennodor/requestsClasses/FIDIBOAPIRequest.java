/*
 * Collects request parameters in a JSONObject, always starting with the method name. It can return
 * them either as plain JSON or as an encrypted string. Each getEncryptedData call builds a new
 * eight-character random suffix, so the same parameters encrypt differently every time.
 */
package com.fennodor.requestsClasses;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FIDIBOAPIRequest {
    public static final String EncryptionFirstKey = "ENCRYPTION_FIRST_KEY_PLACEHOLDER";
    public JSONObject params = new JSONObject();
    public String method;

    /**
     * Picks 8 characters, each drawn uniformly from a 70-symbol alphabet with SecureRandom. The
     * suffix is therefore always exactly 8 characters long, and a receiver can cut it off the
     * front of the result.
     */
    public final String randomString() {
        char[] CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#$%^&*".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 8; i++) {
            char c = CHARS[random.nextInt(CHARS.length)];
            sb.append(c);
        }
        String output = sb.toString();
        return output;
    }

    public FIDIBOAPIRequest(String method) throws JSONException {
        this.method = method;
        this.addParam("method", method);
    }

    /**
     * Returns this so calls can be chained. put replaces any earlier value under the same key,
     * including "method".
     */
    public FIDIBOAPIRequest addParam(String k,Object v) throws JSONException {
        params.put(k,v);
        return this;
    }

    public String getEncryptedData () throws Exception {
        String data = this.params.toString();
        String secondKey = randomString();
        // The key is the fixed first part followed by the random part, which is sent in front of the data
        String result = APIEncryption.encrypt(data, EncryptionFirstKey + secondKey);
        return secondKey + result;
    }

    public String getJsonString() { return this.params.toString();}
}
