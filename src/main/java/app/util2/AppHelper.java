package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.common.adlibrary.adsdk.advertising.position.AdPosition;
import com.torbeto.lemo.reader.PreferenceHelper;
import com.torbeto.vfrtr.utils.ApplicationHolder;
import com.torbeto.vfrtr.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.util.AppConfig;
import app.util.AppInfoUtils;
import app.util.DeviceIdUtils;
import app.util.Md5Utils;

/**
 * App-wide helpers: the chosen gender (gid), request parameters and their signature, relative
 * times and the locale.
 */
public class AppHelper {

    /**
     * SpUtils key of the gender chosen in the guide: "1" boy, "2" girl; unset before the choice.
     */
    public static final String KEY_GID = "gid";

    /**
     * The splash screen's open ad, kept while the countdown waits for it.
     */
    public static AdPosition adPosition;

    /**
     * An unset or empty value means the guide choice has not been made yet.
     */
    public static boolean hasGid() {
        return !TextUtils.isEmpty(SpUtils.getString(KEY_GID));
    }

    /**
     * True when the stored gender is boy, which puts the boy pages first.
     */
    public static boolean isBoy() {
        // Any value other than "1" counts as not boy, unset included.
        return "1".equals(SpUtils.getString(KEY_GID));
    }

    /**
     * The stored gender as the server's gid parameter, "1" or "2".
     */
    public static String getGid() {
        return SpUtils.getString(KEY_GID);
    }

    /**
     * Sign rule: md5 (Md5Utils, lowercase hex) of "k1=v1&k2=v2..." over the params sorted by key.
     */
    public static String signParams(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap sorts keys in String order, so the signature does not depend on the order of
        // the input map, and the caller's map is left as it is. Example: {b=2, a=1} is signed as
        // "a=1&b=2".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Values are appended raw, not URL-encoded, and a null value appears as "null".
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Md5Utils.md5(builder.toString());
    }

    /**
     * Adds the common device/app parameters (uuid, channel, versions, device) to params and
     * returns it.
     */
    public static Map<String, String> addCommonParams(Map<String, String> params) {
        // Entries from the common params overwrite any same-named entries already in params, so
        // params must be mutable.
        params.putAll(AppInfoUtils.getCommonParams(ApplicationHolder.getApplication()));
        return params;
    }

    /**
     * The SIM's operator code (MCC+MNC), "0" without a SIM.
     */
    public static String getSimCarrierType() {
        TelephonyManager manager = (TelephonyManager) ApplicationHolder.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator returns an empty string when there is no SIM or it is not ready.
        String operator = manager.getSimOperator();
        return TextUtils.isEmpty(operator) ? "0" : operator;
    }

    /**
     * "1" when the active network goes through a VPN, else "0".
     */
    public static String getVpnState() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        // No active network, or no capabilities for it, gives "0".
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? "1" : "0";
    }

    public static String getUuid() {
        return DeviceIdUtils.getUniqueId(ApplicationHolder.getApplication());
    }

    /**
     * How long ago a time in ms was: 刚刚 under a minute, then minutes, hours and days (under 30
     * days) ago, else the date.
     */
    public static String formatTimeAgo(long time) {
        // Integer division floors the count. Examples: 59 s is 0 minutes, giving 刚刚. 125 minutes
        // gives 2小时前. 2 days and 23 hours gives 2天前. A time in the future gives a negative count,
        // and so 刚刚.
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // At 30 days or more the date is shown as yyyy-MM-dd in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Sets the app's locale from the convert setting: 1 simplified, otherwise traditional Chinese.
     */
    public static void updateLocale() {
        Resources resources = ApplicationHolder.getApplication().getResources();
        Configuration configuration = resources.getConfiguration();
        // When the setting is unset (default 0), or holds any value other than 1, the locale is
        // traditional Chinese.
        configuration.setLocale(PreferenceHelper.getInstance().getInt("shared_read_convert_type", 0) == 1
                ? Locale.SIMPLIFIED_CHINESE : Locale.TRADITIONAL_CHINESE);
        // This changes the application's Resources, and so affects strings loaded from them
        // afterwards.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Drops the user's token and session.
     */
    public static void clearUserInfo() {
        AppConfig.userToken = "";
        AppConfig.sessionId = "";
    }

    /**
     * How many chapters the reader has opened, as stored under "reader_chapter_count".
     */
    public static int getReaderChapterCount() {
        return PreferenceHelper.getInstance().getInt("reader_chapter_count", 0);
    }
}
