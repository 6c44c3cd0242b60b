/*
 * Plays one tree node inside one cell of the live-view grid. start() creates a CameraController
 * and a worker thread. The worker connects, polls frames about every 40 ms, appends raw frame
 * bytes to any open recording and posts each converted bitmap to the main thread. setState updates
 * the centred label and reports to the owning Hui0114PlayLayout; the worker only posts states to
 * it. stop() clears the running flag, ends any recording through the layout and waits briefly for
 * the worker, which releases its own controller.
 */
package com.dorreTia.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.Source.TSourceFrame;
import com.jikeyuan.huizhiyun.R;
import com.stream.CommonCustomSdkProtocol;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.camera.PlayerCallback;
import app.camera2.CameraController;

/**
 * One window of the live-view grid: plays one node through its own CameraController on a worker
 * thread and shows the frames the camera sends.
 */
public class Hui0114PlayWindow extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_FAILED = 3;
    /** CameraController.getCameraStatus() while the stream plays. */
    private static final int CAMERA_PLAYING = 6;

    public String devId;
    public String devUid;
    public Hui0114PlayNode node;
    public int nodeIndex;
    public int position;
    public int state = STATE_IDLE;
    public int streamType;
    public boolean audioOn;
    public boolean talking;
    public CameraController controller;

    private final Hui0114PlayLayout layout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView frameView;
    private final TextView stateView;
    private volatile boolean running;
    private Thread worker;
    private Bitmap lastFrame;
    private FileOutputStream recordStream;
    private String recordPath;
    private Hui0114DevLight light;

    public Hui0114PlayWindow(Context context, Hui0114PlayLayout layout, int position) {
        super(context);
        this.layout = layout;
        this.position = position;
        setBackgroundResource(R.color.live_window_bg);
        setPadding(2, 2, 2, 2);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateView = new TextView(context);
        stateView.setTextColor(getResources().getColor(R.color.huic0114white));
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void bind(Hui0114PlayNode node, int nodeIndex) {
        this.node = node;
        this.nodeIndex = nodeIndex;
        devId = node.getDevId();
        devUid = node.getConnParams();
    }

    public Hui0114DevLight getLight() {
        return light;
    }

    void setLight(Hui0114DevLight light) {
        this.light = light;
    }

    public Bitmap getLastFrame() {
        return lastFrame;
    }

    public boolean isRecording() {
        return recordStream != null;
    }

    public String getRecordPath() {
        return recordPath;
    }

    /**
     * Does nothing until bind has set node. running is set before the worker exists, so a second
     * start is a no-op until stop clears it. The camera is held in a local final, so the worker
     * keeps the controller it was started with even if controller is replaced.
     */
    public void start() {
        if (node == null || running) return;
        running = true;
        setState(STATE_CONNECTING, 0);
        final CameraController camera = new CameraController();
        controller = camera;
        camera.init(devUid, streamType, new PlayerCallback());
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                play(camera);
            }
        }, "play-window-" + position);
        worker.start();
    }

    /**
     * Runs on the worker. A failed connect releases the camera and posts STATE_FAILED with the
     * controller's status as the error code. While running, it reports STATE_PLAYING once, the
     * first time the status equals CAMERA_PLAYING. It waits 40 ms after each read, so at most
     * about 25 frames a second are read, and an empty read just waits and retries.
     */
    private void play(CameraController camera) {
        if (!camera.startCamera()) {
            camera.release();
            running = false;
            postState(STATE_FAILED, camera.getCameraStatus());
            return;
        }
        boolean playing = false;
        while (running) {
            if (!playing && camera.getCameraStatus() == CAMERA_PLAYING) {
                playing = true;
                postState(STATE_PLAYING, 0);
            }
            TSourceFrame frame = camera.readLargeFrame();
            if (frame == null || frame.iData == null) {
                sleepQuietly(40);
                continue;
            }
            // The raw frame bytes are written before conversion, so a recording holds stream data,
            // not bitmaps.
            writeRecord(frame.iData);
            final Bitmap bitmap = toBitmap(frame);
            if (bitmap != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        lastFrame = bitmap;
                        frameView.setImageBitmap(bitmap);
                    }
                });
            }
            sleepQuietly(40);
        }
        // Release happens only after the loop exits, so the controller is never released while
        // readLargeFrame may still run on this thread.
        camera.release();
    }

    /** Stops the stream; the controller is released on the worker once its loop ends. */
    public void stop(int newState) {
        // running is cleared first so the worker can leave its loop while the recording closes and
        // the join waits. The join is capped at 2 s; if the worker is still busy, the reference is
        // dropped anyway and the worker releases its camera when it next checks the flag. setState
        // touches views, so stop belongs on the main thread.
        running = false;
        if (isRecording()) layout.finishRecord(this);
        if (worker != null) {
            try {
                worker.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            worker = null;
        }
        setState(newState, 0);
    }

    private void postState(final int newState, final int errCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A PLAYING report that arrives after stop has cleared running is dropped, so it
                // cannot overwrite the state stop set; FAILED reports still go through.
                if (newState == STATE_PLAYING && !running) return;
                setState(newState, errCode);
            }
        });
    }

    /**
     * Shows a label for CONNECTING and FAILED and clears it for every other state, then tells the
     * layout. errCode is passed through; it is 0 except for a failed connect.
     */
    private void setState(int newState, int errCode) {
        state = newState;
        if (newState == STATE_CONNECTING) {
            stateView.setText(R.string.live_connecting);
        } else if (newState == STATE_FAILED) {
            stateView.setText(R.string.hs0114connect_fail);
        } else {
            stateView.setText("");
        }
        layout.onWindowState(this, newState, errCode);
    }

    /**
     * The record methods share this window's lock with writeRecord, so the worker never writes to
     * a stream that closeRecord is closing.
     */
    synchronized void openRecord(File file) throws IOException {
        recordStream = new FileOutputStream(file);
        recordPath = file.getAbsolutePath();
    }

    /**
     * Returns the path that was open, or null if none. Both fields are cleared even when close
     * throws.
     */
    synchronized String closeRecord() {
        String path = recordPath;
        try {
            if (recordStream != null) recordStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        recordStream = null;
        recordPath = null;
        return path;
    }

    private synchronized void writeRecord(byte[] data) {
        if (recordStream == null) return;
        try {
            recordStream.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The decoded picture of a frame: RGB565 pixels, FRAME_WIDTH wide, as the SDK hands out
     * decoded video.
     */
    public static Bitmap toBitmap(TSourceFrame frame) {
        int width = CommonCustomSdkProtocol.FRAME_WIDTH;
        // Each pixel takes two little-endian bytes, so height is iLen / 2 / FRAME_WIDTH rounded
        // down. A frame shorter than one full row gives height 0 and null.
        int height = frame.iLen / 2 / width;
        if (height <= 0) return null;
        int[] colors = new int[width * height];
        for (int i = 0; i < colors.length; i++) {
            int pixel = (frame.iData[2 * i] & 0xFF) | (frame.iData[2 * i + 1] & 0xFF) << 8;
            // Spreads the 5-6-5 fields into the top bits of each 8-bit channel. Pure red 0xF800
            // gives 0x1F << 19 = 0xF80000, so the pixel becomes 0xFFF80000, fully opaque.
            colors[i] = 0xFF000000 | (pixel >> 11 & 0x1F) << 19 | (pixel >> 5 & 0x3F) << 10 | (pixel & 0x1F) << 3;
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }

    private static void sleepQuietly(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
