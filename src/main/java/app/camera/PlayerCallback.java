package app.camera;

import android.content.Context;
import android.graphics.Bitmap;

import com.Player.Source.TVideoFile;

/**
 * A player's state and callbacks: the running/paused/video-ready flags the decoders read, the
 * connect listener and progress the camera controller reports, and the snapshot/record results.
 */
public class PlayerCallback {
    public interface ConnectListener {
        void onConnected(int version);
    }

    public Context context;
    public int playMode;
    /**
     * volatile so a flag written on one thread is seen by another thread's next read without
     * locking.
     */
    public volatile boolean running;
    public volatile boolean paused;
    public volatile boolean videoReady;
    public ConnectListener connectListener;
    public TVideoFile videoFile;
    public byte[] videoParam = new byte[16];
    public int progress;

    /**
     * Leaves context null and playMode 0 until the fields are set.
     */
    public PlayerCallback() {
    }

    public PlayerCallback(Context context, int playMode) {
        this.context = context;
        this.playMode = playMode;
    }

    public void onProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Empty by default; override to receive snapshot and record results.
     */
    public void onSnapResult(boolean ok, Bitmap bmp) {
    }

    public void onRecordResult(boolean ok, String path) {
    }
}
