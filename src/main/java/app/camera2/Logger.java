/*
 * Sends each line to logcat at the chosen level. Once init has named a file in the app's files
 * directory, it also appends the line there with a timestamp, level letter and tag. Until init or
 * logWithContext runs, lines reach logcat only. File writes and init share the class lock, so
 * lines from several threads are not interleaved.
 */
package app.camera2;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide logger: every line goes to logcat and, once {@link #init(Context)} has run, is also
 * appended to a log file in the app's files directory (the file the settings screen mails).
 */
public class Logger {
    private static final String TAG = "Logger";
    private static File logFile;

    public static synchronized void init(Context context) {
        logFile = new File(context.getFilesDir(), "app_log.txt");
    }

    /**
     * Throws rather than returning a path when init has not run or nothing has been written yet,
     * since the first write is what creates the file.
     */
    public static String getLogPath() throws FileNotFoundException {
        if (logFile == null || !logFile.exists()) {
            throw new FileNotFoundException("log file not written yet");
        }
        return logFile.getAbsolutePath();
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        write("D", tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    public static void print(String tag, String msg) {
        info(tag, msg);
    }

    public static void logWithContext(Context context, String msg) {
        // Names the file on first use, so a caller holding a context can log to the file before
        // anything has called init.
        if (logFile == null) {
            init(context);
        }
        log(TAG, msg);
    }

    private static synchronized void write(String level, String tag, String msg) {
        if (logFile == null) {
            return;
        }
        // A fresh formatter for each line; the writer opens the file in append mode and closes it
        // after that one line.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // Goes straight to Log.e, not to error(), which would call write again.
            Log.e(TAG, "log write failed", e);
        }
    }
}
