/*
 * Reads app and device facts from the Android package manager and system services, and builds the
 * common request parameter map from them. getCommonParams ties the pieces together: it reuses a
 * uuid cached in PrefsHelper or creates one through DeviceIdUtils.getUniqueId, then adds channel,
 * OS release, timestamp, version, brand, model and AppConfig.userToken. Lookup failures are
 * printed and replaced by null, an empty string or a fallback instead of being thrown.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;

public class AppInfoUtils {

    /**
     * Returns the manifest meta-data value under name as text. It gives null when the key is
     * absent or the lookup throws, including when the app has no meta-data bundle, because
     * metaData is then null and the get inside the try throws.
     */
    private static String getMetaData(Context context, String name) {
        Object value = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.get(name);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value != null ? value.toString() : null;
    }

    public static String getChannel(Context context) {
        String channel = getMetaData(context, "CHANNEL");
        // With no CHANNEL meta-data the channel is "store".
        return channel != null ? channel : "store";
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        } else {
            String version = "";
            PackageManager packageManager = context.getPackageManager();

            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                // versionName can itself be null when the package declares no version name, so the
                // result is not always a non-null string.
                version = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return version;
        }
    }


    /**
     * A null context counts as low memory, but an unreadable value (0) does not. For example, 400
     * MB gives true and 600 MB gives false.
     */
    public static boolean isLowMemory(Context context) {
        if (context == null) {
            return true;
        }
        long memoryByte = getAvailableMemory(context);
        // getAvailableMemory returns 0 on failure, so a failed read counts as not low.
        if (memoryByte == 0) {
            return false;
        }
        // Divides by 1048576 bytes per MB; for example 524288000 bytes is exactly 500.0 MB, which
        // still counts as low because the bound is inclusive.
        double memoryMB = 1.0D * memoryByte / 1048576;
        // true while available memory is above 0 MB and at most 500 MB
        return memoryMB > 0.0D && memoryMB <= 500.0D;
    }

    /**
     * Returns available memory in bytes from ActivityManager, or 0 when any step throws.
     */
    private static long getAvailableMemory(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            return mi.availMem;
        } catch (Exception e) {
            return 0L;
        }
    }


    public static HashMap<String, String> getCommonParams(Context context) {
        HashMap<String, String> params = new HashMap<>();

        try {

            // PrefsHelper.getString yields "" for a missing key, so a first run generates an id.
            // The re-read sees it at once because apply updates the in-memory preferences
            // immediately.
            String uuid = PrefsHelper.getInstance(context).getString("uuid");
            if (StringUtils.isEmpty(uuid)) {
                PrefsHelper.getInstance(context).putString("uuid", DeviceIdUtils.getUniqueId(context));
                uuid = PrefsHelper.getInstance(context).getString("uuid");
            }

            // If anything above throws, the map has no "uuid" entry at all, rather than an empty
            // one.
            params.put("uuid", uuid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("channel", getChannel(context));
        params.put("vs", Build.VERSION.RELEASE);
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        // Prefixed with "v", so version "1.0" is sent as "v1.0" and an unreadable version as just
        // "v".
        params.put("pbv", "v" + getVersionName(context));
        // Side effect: every call stores the current version under "version" in PrefsHelper.
        PrefsHelper.getInstance(context).putString("version", getVersionName(context));
        params.put("os", "Android");
        params.put("mf", Build.BRAND);
        // Sends whatever AppConfig.userToken holds at call time, "" unless set elsewhere.
        params.put("app", AppConfig.userToken);
        params.put("ml", Build.MODEL);
        return params;
    }

}
