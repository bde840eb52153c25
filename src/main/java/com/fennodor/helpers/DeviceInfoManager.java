/*
 * Collects device facts from Android system properties and settings. getInfoForStartup gathers
 * them into one JSON object with fixed keys, each value coming from the matching getter, while the
 * static getAppSign hashes the app's signing certificate. Only getDeviceID needs the stored
 * context, so the other getters work whatever context was passed.
 */
package com.fennodor.helpers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoManager {

    public Context context;

    public DeviceInfoManager(Context context) {
        this.context = context;
    }

    public JSONObject getInfoForStartup() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The type entry is always the literal android, and the serial entry carries the
        // ANDROID_ID setting, not a hardware serial.
        jsonObject.put("type", "android");
        jsonObject.put("serial", getDeviceID());
        jsonObject.put("model", getDeviceName());
        jsonObject.put("brand", getDeviceBrand());
        jsonObject.put("version", getDeviceVersion());

        return jsonObject;
    }

    /**
     * Takes only the first signature, digests it with MessageDigest "SHA" and Base64-encodes it
     * with DEFAULT flags, which add a trailing newline; a missing package, an empty signature
     * array or any digest error leaves the empty string.
     */
    public static String getAppSign(Context context) {
        PackageInfo packageInfo;
        String key = "";
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getPackageName();

            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            if (packageInfo.signatures.length > 0) {
                Signature signature = packageInfo.signatures[0];
                signature.toByteArray();
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String currentSignature = Base64.encodeToString(md.digest(),
                        Base64.DEFAULT);

                key = currentSignature;
            }

        } catch (Exception e) {
            //assumes an issue in checking signature.
            key = "";

        }
        return key;
    }

    public String getDeviceID() {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    public String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceName() {
        return Build.MODEL;
    }


    public String getDeviceBrand() {
        return Build.MANUFACTURER;
    }

}
