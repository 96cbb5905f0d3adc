/*
 * Hashes a string into a 32-character lowercase hex MD5 digest.
 */
package app.analytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * 字符串转小写的 md5 。
     *
     * @param srcStr 原字符串
     * @return md5 小写字符串，如果字符串为空或长度为 0 ，返回空字符串
     */
    public static String md5Hex(String srcStr) {
        // Null or empty input returns an empty string without hashing.
        if (srcStr == null || srcStr.length() == 0) {
            return "";
        }
        String result = "";
        try {
            MessageDigest md5obj = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so for non-ASCII input the digest
            // depends on that charset.
            byte[] val = md5obj.digest(srcStr.getBytes());
            int i;
            for (byte b : val) {
                // Masking to 0..255 removes sign extension, and single digits get a leading zero.
                // For example, byte -1 gives ff and byte 10 gives 0a, so 16 bytes make 32 chars.
                i = b & 0xff;
                String h = Integer.toHexString(i);
                h = h.length() == 1 ? "0" + h : h;
                result += h;
            }
        } catch (NoSuchAlgorithmException nsa) {
            nsa.printStackTrace();
        }
        return result.toLowerCase();
    }

}
