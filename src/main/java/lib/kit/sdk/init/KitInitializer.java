package lib.kit.sdk.init;

import android.app.Application;

import app.common.storage.MediaStorage;
import app.lib.base.AppConfig;
import lib.player.core.util.FileLog;

/**
 * App-side set-up done with the SDK: the media folders' root and the saved local settings.
 */
public class KitInitializer {

    public static void init(Application app) {
        // Media folders share the files directory that the device logs also use as their base.
        MediaStorage.rootDir = FileLog.getBaseDir(app);
        AppConfig.load(app);
    }
}
