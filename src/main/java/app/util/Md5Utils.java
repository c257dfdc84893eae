/*
 * Returns the lowercase hex MD5 of a string, or "" for null or empty input and when MD5 is
 * unavailable.
 */
package app.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	public static String md5(String text){
		if(TextUtils.isEmpty(text)){
			return "";
		}
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] result = md.digest(text.getBytes());
			StringBuilder sb = new StringBuilder();
			for (byte b : result) {
				// Masking with 0xFF maps the signed byte to 0..255, so -1 becomes "ff" rather than
				// a sign-extended value.
				String itemString = Integer.toHexString(b & 0xFF);//变成16进制
				if (itemString.length() == 1) {//如果字符串长度等于1，需要在字符串前面补0
					itemString = "0" + itemString;
				}
				sb.append(itemString);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
}
