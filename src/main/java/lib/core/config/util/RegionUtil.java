/*
 * Picks the phone country code shown at login from the SIM's country. It falls back to the device
 * locale's country, and then to "86" when the country is not in a fixed table. The language code
 * is passed through unchanged from CameraVendor.
 */
package lib.core.config.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.kit.config.wifi.net.CameraVendor;

/**
 * Default phone country code (digits, no "+") from the SIM country, else the locale's country,
 * and the language code sent to the cloud.
 */
public class RegionUtil {
    public static final String DEFAULT_AREA_CODE = "86";
    private static final Map<String, String> CODES = new HashMap<>();

    static {
        // Entries alternate country and code, and the loop steps by two, so the array must keep an
        // even length. US and CA both map to "1".
        String[] pairs = {"CN", "86", "HK", "852", "MO", "853", "TW", "886", "US", "1", "CA", "1",
                "GB", "44", "DE", "49", "FR", "33", "IT", "39", "ES", "34", "RU", "7", "JP", "81",
                "KR", "82", "IN", "91", "AU", "61", "BR", "55", "SG", "65", "MY", "60", "TH", "66",
                "VN", "84", "ID", "62", "PH", "63"};
        for (int i = 0; i < pairs.length; i += 2) {
            CODES.put(pairs[i], pairs[i + 1]);
        }
    }

    public static String getAreaCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service or an empty SIM country falls through to the locale.
        String country = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // Uppercased because the SIM country may come in lowercase: "us" becomes "US" and gives
        // "1". A country missing from the table gives "86".
        String code = CODES.get(country.toUpperCase(Locale.US));
        return code == null ? DEFAULT_AREA_CODE : code;
    }

    public static String getDefaultAreaCode(Context context) { return getAreaCode(context); }

    public static int getLanguageCode(Context context) {
        return CameraVendor.getLanguage(context);
    }
}
