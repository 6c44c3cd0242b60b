package app.common.util;

import java.io.File;
import java.io.FileNotFoundException;

import app.common.storage.MediaStorage;

/**
 * File helpers of the media and feedback screens.
 */
public class FileUtils {
    public static final String CRASH_LOG_NAME = "crash.log";

    /** The crash log in the log directory; the directory is made when missing. */
    public static String getCrashLogPath() throws FileNotFoundException {
        File dir = new File(MediaStorage.logDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new FileNotFoundException(MediaStorage.logDir);
        }
        return new File(dir, CRASH_LOG_NAME).getAbsolutePath();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
