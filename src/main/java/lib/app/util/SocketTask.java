package lib.app.util;

/**
 * Background task the launch screen starts once logging is set up. It has no work of its own
 * in this app; {@link #cancelled} stops it before it runs.
 */
public class SocketTask extends Thread {
    /**
     * volatile so that a write from one thread is seen at once by others.
     */
    public static volatile boolean cancelled;

    @Override
    public void run() {
    }
}
