package lib.app.util;

import android.content.Context;

import com.jikeyuan.huizhiyun.R;

/**
 * The text of the first-run privacy dialog.
 */
public class PrivacyText {

    public static CharSequence build(Context context) {
        // The app name fills the placeholder in the privacy text.
        return context.getString(R.string.found_privacy_text, context.getString(R.string.app_namehs0114));
    }
}
