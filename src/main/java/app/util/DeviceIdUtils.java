/*
 * Derives a per-install device identifier and caches it in the "uuid_table" shared preferences. A
 * static initializer builds deviceInfo once per process from the supported ABIs and Build fields.
 * getUniqueId hashes the Android ID, an IMEI (read only up to Android P) and that string with MD5,
 * splits the hex digest into 8-4-4-4-12 groups, and stores the result under "uuida" so later calls
 * return the cached value. getPrefValue and putPrefValue choose the typed SharedPreferences
 * accessor from the runtime type of the default or value.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.MessageDigest;

public class DeviceIdUtils {
   /**
    * Filled only by the static block below, each entry followed by a comma; its full text goes
    * into the hash input, so changing what is appended changes newly generated ids.
    */
   static StringBuffer deviceInfo = new StringBuffer();

    static {
        // The ABI arrays exist only from Lollipop; on older devices only the Build fields appended
        // at the end feed the string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.SUPPORTED_32_BIT_ABIS.length != 0) {
                for (int i = 0; i < Build.SUPPORTED_32_BIT_ABIS.length; i++) {
                    deviceInfo.append(Build.SUPPORTED_32_BIT_ABIS[i]).append(",");
                }

            }

            if (Build.SUPPORTED_64_BIT_ABIS.length != 0) {
                for (int i = 0; i < Build.SUPPORTED_64_BIT_ABIS.length; i++) {
                    deviceInfo.append(Build.SUPPORTED_64_BIT_ABIS[i]).append(",");
                }
            }

            // SUPPORTED_ABIS is the combined list, so ABIs appended by the two loops above are
            // appended again; this only shapes the hash input.
            for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
                deviceInfo.append(Build.SUPPORTED_ABIS[i]).append(",");
            }
        }

        deviceInfo.append(Build.HARDWARE).append(",").append(Build.BRAND).append(",").append(Build.CPU_ABI).append(",").append(Build.CPU_ABI2).append(",").append(Build.DEVICE).append(",").append(Build.ID).append(",").append(Build.MANUFACTURER).append(",").append(Build.MODEL).append(",").append(Build.PRODUCT).append(",");
    }

    /**
     * Produces uppercase hex of the MD5 digest, two characters per byte. For byte 0xA3 (-93) the
     * sign-extended int shifted right by 4 and masked with 15 gives 10, so 'A', and the low nibble
     * gives '3'.
     */
    private static String md5HexUpper(String input) {
        char[] hexChar = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        try {
            byte[] btInput = input.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;

            for (int i = 0; i < j; ++i) {
                byte b = md[i];
                str[k++] = hexChar[b >>> 4 & 15];
                str[k++] = hexChar[b & 15];
            }

            return new String(str);
        } catch (Exception e) {
            return e + "000";
        }
    }

    /**
     * Produces lowercase hex. Negative bytes get 256 added, so -93 becomes 163 and "a3"; values
     * below 16 get a leading zero, so 5 becomes "05".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();

        try {
            int digital;
            for (int i = 0; i < bytes.length; ++i) {
                digital = bytes[i];
                if (digital < 0) {
                    digital += 256;
                }

                if (digital < 16) {
                    md5str.append("0");
                }

                md5str.append(Integer.toHexString(digital));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return md5str.toString();
    }

    @SuppressLint({"HardwareIds"})
    public static String getUniqueId(Context c) {
        // "empty" is the marker for no stored id; any stored value is returned unchanged, so the
        // hash is only computed once per install unless the preferences are cleared.
        String uuida = (String) getPrefValue(c, "uuida", "empty");
        StringBuffer deviceUuid = new StringBuffer();
        if (uuida.equals("empty")) {
            String androidID = null;

            try {
                androidID = android.provider.Settings.Secure.getString(c.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Above Android P the IMEI part of the input is the empty string.
            String imei = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? getImei(c) : "";
            // String concatenation turns a null Android ID or IMEI into the text "null", giving
            // input such as "null,,armeabi-v7a,..." rather than throwing.
            String hash = androidID + "," + imei + "," + deviceInfo;
            hash = hashDeviceString(hash);
            // An MD5 hex digest is 32 characters, so the cuts at 8, 12, 16 and 20 give groups of
            // 8, 4, 4, 4 and the last 12.
            deviceUuid.append(hash.substring(0, 8));
            deviceUuid.append("-");
            deviceUuid.append(hash.substring(8, 12));
            deviceUuid.append("-");
            deviceUuid.append(hash.substring(12, 16));
            deviceUuid.append("-");
            deviceUuid.append(hash.substring(16, 20));
            deviceUuid.append("-");
            deviceUuid.append(hash.substring(20));
            // commit writes synchronously, so the id is on disk before this method returns.
            putPrefValue(c, "uuida", deviceUuid.toString());
            return deviceUuid.toString();
        } else {
            return uuida;
        }
    }

    @SuppressLint({"MissingPermission"})
    public static String getImei(Context context) {
        String imei = null;
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // From Android O it first calls getImei through reflection and falls back to
                // getDeviceId when that fails or gives an empty value. Any exception, such as a
                // SecurityException without the phone permission, is swallowed by the outer catch
                // and leaves null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        Method method = telephonyManager.getClass().getMethod("getImei");
                        method.setAccessible(true);
                        imei = (String) method.invoke(telephonyManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.isEmpty(imei)) {
                        imei = telephonyManager.getDeviceId();
                    }
                } else {
                    imei = telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
            }
        }

        return imei;
    }

    /**
     * On Android O and later the digest is turned into lowercase hex; below O, or when the digest
     * call throws, md5HexUpper gives uppercase. The same input therefore yields ids of different
     * letter case on either side of that version.
     */
    private static String hashDeviceString(String input) {
        String result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] hashBytes = digest.digest(input.getBytes());
                result = bytesToHex(hashBytes);
            } catch (Exception e) {
                result = md5HexUpper(input);
                e.printStackTrace();
            }
        } else {
            result = md5HexUpper(input);
        }

        return result;
    }

    /**
     * Chooses the getter by the simple class name of defValue, so "empty" reads a String; types
     * other than the five listed return null. defValue must be non-null, or getClass throws.
     */
    public static Object getPrefValue(Context context, String key, Object defValue) {
        String typeName = defValue.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences("uuid_table", Context.MODE_PRIVATE);
        if ("String".equals(typeName)) {
            return sp.getString(key, (String) defValue);
        } else if ("Integer".equals(typeName)) {
            return sp.getInt(key, (Integer) defValue);
        } else if ("Boolean".equals(typeName)) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if ("Float".equals(typeName)) {
            return sp.getFloat(key, (Float) defValue);
        } else {
            return "Long".equals(typeName) ? sp.getLong(key, (Long) defValue) : null;
        }
    }

    /**
     * Same type dispatch as getPrefValue; a value of another type writes nothing, but commit still
     * runs.
     */
    public static void putPrefValue(Context context, String key, Object value) {
        String typeName = value.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences("uuid_table", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if ("String".equals(typeName)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(typeName)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(typeName)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(typeName)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(typeName)) {
            editor.putLong(key, (Long) value);
        }

        editor.commit();
    }
}
