/*
 * Decrypts AES content in CBC mode without padding, where the decrypted bytes are themselves hex
 * text that is then converted to the final binary. The four-argument constructor does the whole
 * job and writes the result to the given stream. DecryptionProcessEpub runs the same steps and
 * returns the result as a String. Both read the entire input into memory before converting, and
 * both reset the instance iv field from the shared static ivSeed on every call.
 */
package fennodor.bookModule.security;

import android.content.Context;

import com.fennodor.helpers.StaticMethods;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecPro {
    public String iv="";
    public static int[] ivSeed ={};
    public DecPro(){

    }
    public DecPro(Context context, InputStream in, OutputStream out, String contentKey) {
        iv= StaticMethods.PA(ivSeed);
        try
        {
            // Creating Key
            IvParameterSpec InitVector=new IvParameterSpec(iv.getBytes());
            // AES accepts only 16, 24 or 32 key bytes and CBC needs a 16-byte IV, so any other
            // length makes init throw before any input is read.
            SecretKeySpec secretKey = new SecretKeySpec(contentKey.getBytes(),"AES");

            //Creating Cipher with algoritm
            Cipher decipher = Cipher.getInstance("AES/CBC/NoPadding");

            // Init of Cipher using Key & Algoritm & Mode[CBC] & Padding[NoPadding]
            decipher.init(Cipher.DECRYPT_MODE, secretKey, InitVector);

            // Chunk Size & Read&Write Buffer
            int chunkSize = 2048;
            byte[] buffer = new byte[chunkSize];

            // read & Write for encrypt file
            int nread;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // update returns only completed 16-byte blocks and keeps the rest for the next call,
            // so chunk borders need not line up with blocks.
            while ((nread = in.read(buffer)) != -1) {
                byteArrayOutputStream.write(decipher.update(buffer, 0, nread));
            }
            // With no padding, the total ciphertext must be a multiple of 16 bytes; otherwise
            // doFinal throws and nothing reaches the output stream.
            byteArrayOutputStream.write(decipher.doFinal());
            byteArrayOutputStream.flush();
            System.gc();
            // Trimming drops leading and trailing whitespace and control characters, such as zero
            // bytes filling the last block, before the hex is parsed; 4869 then yields the bytes
            // 0x48 and 0x69.
            byte[] decrypted=hexToBytes(byteArrayOutputStream.toString().trim());
            out.write(decrypted);

        } catch (Exception e) {
            e.printStackTrace();
            // The caller learns that nothing, or only part, was written.
            throw new IllegalStateException(e);
        }
    }
    public String DecryptionProcessEpub(Context context, InputStream in, String contentKey) {
        iv= StaticMethods.PA(ivSeed);
        try
        {
            // Creating Key
            IvParameterSpec InitVector=new IvParameterSpec(iv.getBytes());
            SecretKeySpec secretKey = new SecretKeySpec(contentKey.getBytes(),"AES");

            //Creating Cipher with algoritm
            Cipher decipher = Cipher.getInstance("AES/CBC/NoPadding");

            // Init of Cipher using Key & Algoritm & Mode[CBC] & Padding[NoPadding]
            decipher.init(Cipher.DECRYPT_MODE, secretKey, InitVector);

            // Chunk Size & Read&Write Buffer
            int chunkSize = 2048;
            byte[] buffer = new byte[chunkSize];

            // read & Write for encrypt file
            int nread;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            while ((nread = in.read(buffer)) != -1) {
                byteArrayOutputStream.write(decipher.update(buffer, 0, nread));
            }
            byteArrayOutputStream.write(decipher.doFinal());
            byteArrayOutputStream.flush();
            System.gc();
            // Same decrypt and hex steps as the constructor; the bytes then become a String in the
            // platform default charset.
            byte[] decrypted=hexToBytes(byteArrayOutputStream.toString().trim());
            char endOfBlock=8202;
            new String(new char[]{endOfBlock});
            return new String(decrypted).replaceAll("", "");

        } catch (Exception e) {
            // Unlike the constructor, failures here are only printed, so callers get an empty
            // string instead of an exception.
            e.printStackTrace();
        }
        return "";
    }
    // Parses pairs of hex digits into bytes; a trailing odd digit is ignored
    public static byte[] hexToBytes(String hexString) {
        // For example, 4a7 has length 3, so l is 1 and only 4a is parsed, giving 74.
        int l = hexString.length() / 2;
        byte[] data = new byte[l];
        for (int i = 0; i < l; i++) {
            int pos = i * 2;
            // A pair with a character outside 0-9 and a-f in either case throws
            // NumberFormatException; values above 7f wrap to negative bytes, so ff becomes -1.
            data[i] = (byte) Integer.parseInt(hexString.substring(pos, pos + 2), 16);
        }
        return data;
    }

}
