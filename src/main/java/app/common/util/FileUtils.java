package app.common.util;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.dorreTia.play.Hui0114MultiMediaBean;
import com.jikeyuan.huizhiyun.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.common.net.callback.DeleteCallback;
import app.common.storage.MediaStorage;

/**
 * File helpers of the media and feedback screens.
 */
public class FileUtils {
    public static final String CRASH_LOG_NAME = "crash.log";

    /** The crash log in the log directory; the directory is made when missing. */
    public static String getCrashLogPath() throws FileNotFoundException {
        File dir = new File(MediaStorage.logDir);
        // Fails only when the folder is missing and can't be made.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new FileNotFoundException(MediaStorage.logDir);
        }
        return new File(dir, CRASH_LOG_NAME).getAbsolutePath();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // False for folders and missing files as well as for failed deletes.
        return file.isFile() && file.delete();
    }

    /**
     * Adds every picture (.jpg) and recording (.mp4, with its thumbnail when one can be made) under dir, its
     * sub-folders included, to out, and returns out.
     */
    public static List<Hui0114MultiMediaBean> scanMediaFiles(List<Hui0114MultiMediaBean> out, String dir) {
        // listFiles gives null for a path that isn't a readable folder; that adds nothing.
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return out;
        }
        for (File file : files) {
            String path = file.getAbsolutePath();
            if (file.isDirectory()) {
                scanMediaFiles(out, path);
            } else if (path.endsWith(".jpg")) {
                out.add(new Hui0114MultiMediaBean(path));
            } else if (path.endsWith(".mp4")) {
                // The thumbnail is null when none can be made from the video.
                out.add(new Hui0114MultiMediaBean(path,
                        ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)));
            }
        }
        return out;
    }

    /** Deletes the files; success gives the "deleted" string id, a file that stays gives its path as the error. */
    public static void deleteFiles(Context context, List<String> paths, DeleteCallback<Integer, String> callback) {
        List<String> left = new ArrayList<>();
        for (String path : paths) {
            if (!deleteFile(path)) {
                left.add(path);
            }
        }
        // An empty paths list counts as success.
        if (left.isEmpty()) {
            callback.onSuccess(R.string.delete_hs0114success);
        } else {
            // Goes to onError directly, so a callback overriding only onFailure won't see it.
            callback.onError(left.toString());
        }
    }
}
