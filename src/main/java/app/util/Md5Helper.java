/*
 * Computes lowercase hex MD5 digests and builds short random-looking strings from them.
 */
package app.util;

import java.security.MessageDigest;

public class Md5Helper {

    public static String md5Lower(String str) throws Exception {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {

            byte[] btInput = str.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            char hexChars[] = new char[16 * 2];
            int k = 0;
            // Loops a fixed 16 times because an MD5 digest is 16 bytes, giving exactly 32 hex
            // characters.
            for (int i = 0; i < 16; i++) {
                byte byte0 = md[i];
                hexChars[k++] = hexDigits[byte0 >>> 4 & 0xf];
                hexChars[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(hexChars);
        } catch (Exception e) {
            throw e;
        }
    }

    public static String randomString(int len) throws Exception {
        // Hashes the current time in milliseconds plus a Math.random value. len must be between 0
        // and 32, or substring throws StringIndexOutOfBoundsException.
        return md5Lower(Long.toString(System.currentTimeMillis())+Double.toString(Math.random())).substring(0, len);
    }


}
