/*
 * Decrypts and encrypts book passwords with APIEncryption. The decryption key is derived from this
 * device's ID and brand, read through the DeviceInfoManager created in the constructor.
 */
package fennodor.bookModule.model;

import android.content.Context;

import com.fennodor.helpers.DeviceInfoManager;
import com.fennodor.helpers.StaticMethods;
import com.fennodor.requestsClasses.APIEncryption;

public class BookPassword {

	public DeviceInfoManager deviceInfoManager;

    public BookPassword(Context context) {
        deviceInfoManager = new DeviceInfoManager(context);
    }

    /**
     * Null input, empty input or the literal text "null" returns an empty string without calling
     * decrypt.
     */
    public String decriptPassword(String encString) {
		String decrpted = "";
        if(encString!=null && !encString.equals("") && !encString.equals("null"))
        {
            decrpted = APIEncryption.decrypt(encString,getNewKey());
            StaticMethods.logTest.add("9:decryptPassword");
        }
		return decrpted;
	}


	public String encryptPassword(String plainStr, String key) {

		return APIEncryption.encrypt(plainStr,key);
	}

	/**
	 * Builds a 16-character key: the length of the brand name is prepended to the device ID, then
	 * the result is cut to 16 characters or padded from a fixed literal. For example, brand length
	 * 7 and ID "abc" give "7abc" followed by the first 12 characters of that literal.
	 */
	public String getNewKey()
    {
        String iMey = deviceInfoManager.getDeviceID();
        iMey = deviceInfoManager.getDeviceBrand().length()+iMey;
        if (iMey.length() == 16) {
            return iMey;
        }
        if (iMey.length() > 16) {
            String s = iMey.substring(0, 16);
            return s;
        }
        if (iMey.length() < 16) {
            String six2 = "PLACEHOLDER_KEY1".substring(0, 16 - iMey.length());
            return iMey + six2;
        }
        return null;
    }

}
