package base.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on one shared pool.
 */
public class ThreadUtil {
    /**
     * Cached pool: threads are made as needed and idle ones reused. The number of running tasks
     * has no limit. This pool is separate from DevRequestHelper's.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * Both names run the task on the same pool as execute.
     */
    public static void runAsync(Runnable runnable) { execute(runnable); }

    public static void runInBackground(Runnable runnable) { execute(runnable); }
}
