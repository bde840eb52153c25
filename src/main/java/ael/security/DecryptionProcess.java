/*
 * Decrypts an AES stream in CBC mode without padding, using a caller-supplied key and the fixed IV
 * held in the key field. The decrypted bytes are read as text made of hex digit pairs, and
 * changeHexDecimal turns that text back into raw bytes. The constructor writes those bytes to the
 * given output stream, while DecryptionProcessEpub returns them as a String. Both read the whole
 * plaintext into memory first. Both catch every exception, so a failure writes nothing or returns
 * an empty string.
 */
package ael.security;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptionProcess
{
	// used as the CBC initialisation vector
	String key = "fedcba9876543210";
	Context ctx;

	public DecryptionProcess()
	{
	}

	public DecryptionProcess(Context ctx, InputStream cipherStream,
			OutputStream outs, String key2)
	{
		this.ctx = ctx;
		try
		{
			IvParameterSpec perameterSpec = new IvParameterSpec(this.key.getBytes());
			// AES accepts only keys of 16, 24 or 32 bytes after getBytes in the default charset,
			// and any other length makes init throw into the catch below.
			SecretKeySpec skeySpec = new SecretKeySpec(key2.getBytes(), "AES");
			// With NoPadding the total ciphertext length must be a multiple of 16 bytes, or
			// doFinal throws and nothing is written.
			Cipher cp = Cipher.getInstance("AES/CBC/NoPadding");

			cp.init(Cipher.DECRYPT_MODE, skeySpec, perameterSpec);

			int temp = 0;
			ByteArrayOutputStream str = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			while ((temp = cipherStream.read(buffer)) != -1)
			{
				// update only emits whole 16-byte blocks, so a read that ends mid-block carries
				// its leftover bytes into the next call and doFinal emits the rest.
				str.write(cp.update(buffer, 0, temp));
			}
			str.write(cp.doFinal());

			str.flush();
			System.gc();
			// trim drops leading and trailing characters at or below U+0020, NULs included, before
			// the hex pairs are decoded; for example the text "4142" followed by two NULs becomes
			// the bytes 0x41, 0x42.
			outs.write(DecryptionProcess.changeHexDecimal(str.toString().trim()));

		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}

	// decodes a string of hex digit pairs into bytes
	private static byte[] changeHexDecimal(String paramString)
	{
		// An odd length drops the last digit: "0aff1" gives i = 2 and the bytes {0x0a, (byte) 0xff
		// = -1}.
		int i = paramString.length() / 2;
		paramString.length();
		byte[] arrayOfByte = new byte[i];
		for (int j = 0;; j++)
		{
			if (j >= i)
				return arrayOfByte;
			// A pair that is not valid hex throws NumberFormatException, which reaches the
			// callers' catch blocks.
			arrayOfByte[j] = ((byte) Integer.parseInt(
					paramString.substring(j * 2, 2 + j * 2), 16));
		}
	}

	String replace_temp;
	String replace_temp1;

	public String DecryptionProcessEpub(Context ctx, InputStream cipherStream,
			String key2)
	{
		this.ctx = ctx;
		try
		{
			IvParameterSpec perameterSpec = new IvParameterSpec(this.key.getBytes());
			SecretKeySpec skeySpec = new SecretKeySpec(key2.getBytes(), "AES");
			Cipher cp = Cipher.getInstance("AES/CBC/NoPadding");

			cp.init(Cipher.DECRYPT_MODE, skeySpec, perameterSpec);

			int temp = 0;
			ByteArrayOutputStream str = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];

			char zws = 0x200A;
			String tmp = new String(zws + "");

			while ((temp = cipherStream.read(buffer)) != -1)
			{
				str.write(cp.update(buffer, 0, temp));
			}
			str.write(cp.doFinal());

			str.flush();
			System.gc();

			// The decoded bytes become a String in the platform default charset before the
			// character replacement.
			replace_temp = new String(DecryptionProcess.changeHexDecimal(str.toString()
					.trim())).replaceAll("ی", "ی");

			return replace_temp;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			return "";
		}
	}

}
