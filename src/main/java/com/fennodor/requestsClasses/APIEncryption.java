/*
 * encrypt draws a random IV for each call, encrypts the UTF-8 text with AES in CBC mode, and packs
 * the IV and cipher text into one Base64 string. decrypt reverses this by taking the first 16
 * decoded bytes as the IV. Both get their key from secretKey, which rejects a key string whose
 * UTF-8 length is not a valid AES size. Because the IV travels with the data, the same text
 * encrypts differently each time, yet anyone holding the key can decrypt it.
 */
package com.fennodor.requestsClasses;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES text encryption shared by request signing and book passwords. The key is the UTF-8 bytes of
 * the given string, so it must be 16, 24 or 32 characters long (AES-128/192/256). The encrypted
 * form is Base64 (no line breaks) of a fresh 16-byte IV followed by the AES/CBC/PKCS5 cipher text.
 */
public class APIEncryption {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * Throws IllegalArgumentException when the key is not a valid AES key, so nothing half-made
     * is ever sent.
     */
    public static String encrypt(String plainText, String key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // The output length is 16 plus the padded text. A 5-byte text pads to 16, which gives
            // 32 bytes and a 44-character Base64 string.
            byte[] out = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(cipherText, 0, out, iv.length, cipherText.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Wrapping the error in an unchecked exception spares callers a throws clause and
            // keeps the original cause.
            throw new IllegalArgumentException("encryption failed: " + e.getMessage(), e);
        }
    }

    /**
     * Gives "" for null, malformed or wrongly keyed data instead of throwing, so callers can treat
     * it as "no value".
     */
    public static String decrypt(String encrypted, String key) {
        if (encrypted == null || key == null) {
            return "";
        }
        try {
            // trim removes surrounding whitespace before decoding. Base64.decode throws
            // IllegalArgumentException on malformed input, which the catch below turns into "".
            byte[] in = Base64.decode(encrypted.trim(), Base64.DEFAULT);
            // Sixteen bytes or fewer leave no cipher text after the IV, so the result is treated
            // as empty instead of being passed to the cipher.
            if (in.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        // Length is counted in UTF-8 bytes, not characters. Eight two-byte letters also make 16
        // bytes and count as a valid AES-128 key.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length != 16 && keyBytes.length != 24 && keyBytes.length != 32) {
            throw new java.security.InvalidKeyException("AES key must be 16, 24 or 32 bytes, got " + keyBytes.length);
        }
        return new SecretKeySpec(keyBytes, "AES");
    }
}
