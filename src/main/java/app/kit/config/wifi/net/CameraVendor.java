package app.kit.config.wifi.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;
import java.util.UUID;

/**
 * What the app tells the cloud about this client (id, type, language), and the phone's
 * Wi-Fi name and address.
 */
public class CameraVendor {
    /**
     * Separate preferences file from AppConfig's "local_settings"; the only key used here is
     * "clientId".
     */
    public static final String PREFS_NAME = "client_info";
    /** Language codes sent to the cloud. */
    public static final int LANGUAGE_CHINESE = 1;
    public static final int LANGUAGE_ENGLISH = 2;
    /** Client types sent to the cloud. */
    public static final int CLIENT_PHONE = 1;
    public static final int CLIENT_TABLET = 2;

    /** A random id made on first use and kept for this install. */
    public static String getClientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString("clientId", null);
        if (id == null) {
            // 32 hex characters (a UUID without its four dashes). apply() writes in the
            // background, so the new id is returned before it reaches disk.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientId", id).apply();
        }
        return id;
    }

    public static boolean isTablet(Context context) {
        // Size buckets are ordered (small 1, normal 2, large 3, xlarge 4), so >= LARGE makes both
        // large and xlarge screens tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getClientType(Context context) {
        return isTablet(context) ? CLIENT_TABLET : CLIENT_PHONE;
    }

    public static int getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Only the language is checked, so every "zh" locale, whatever its region or script, is
        // Chinese. All other languages are English.
        return "zh".equals(locale.getLanguage()) ? LANGUAGE_CHINESE : LANGUAGE_ENGLISH;
    }

    /** Phone-number accounts need a device that can receive the SMS code. */
    public static boolean supportsPhoneAccount(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** The SSID of the Wi-Fi the phone is on, without quotes; "" when none. */
    public static String getCurrentSsid(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // The platform reports UNKNOWN_SSID when it cannot name the network, which is treated the
        // same as no Wi-Fi.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // A name that can be decoded comes in quotes; others come bare. The length check keeps a
        // lone quote from being cut to an empty range.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The phone's IPv4 address on the Wi-Fi, dotted, or null when it has none. */
    public static String getLocalIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        // 0 means the phone has no address on Wi-Fi.
        if (ip == 0) {
            return null;
        }
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
