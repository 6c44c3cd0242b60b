/*
 * Plays a local recording file given by path. The camera controller opens the file, and a handler
 * loop reads one frame at a time, turns it into a bitmap and shows it in an ImageView. The loop
 * stops itself when no frame is returned, and onDestroy cancels it and releases the controller.
 */
package com.quavanix.application.ActivityUi.play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.Source.TSourceFrame;
import com.dorreTia.play.Hui0114PlayWindow;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;

import app.camera.PlayerCallback;
import app.camera2.CameraController;

/**
 * Plays a local recording of the album: the camera layer opens the file and hands its frames, which are shown
 * one after the other until the file ends.
 */
public class Hui0114VideoPlayActivity extends Hui0114WithBackActivity {
    /**
     * This is the wait between frames, which caps playback at 1000 / 40 = 25 frames per second.
     * Read and decode time adds to each step, so the real rate is lower.
     */
    private static final long FRAME_INTERVAL_MS = 40;

    private String title;
    private String path;
    private ImageView frameView;
    private CameraController controller;

    public static void start(Context context, String title, String path) {
        Intent intent = new Intent(context, Hui0114VideoPlayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_video_play;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        title = intent.getStringExtra("title");
        path = intent.getStringExtra("path");
        // A missing path rejects the intent, while a missing title is allowed.
        return path != null;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.hid0114tv_title)).setText(title);
        frameView = findViewById(R.id.hid0114iv_video_frame);
    }

    @Override
    public void initData() {
        super.initData();
        controller = new CameraController();
        controller.init(path, 0, new PlayerCallback(this, 0));
        // No device session is needed for a local file; this makes the controller's SDK instance, which
        // openFile uses.
        controller.getSubState();
        // Any nonzero result counts as failure: a toast is shown and the frame loop never starts.
        if (controller.openFile(path) != 0) {
            showToast(R.string.video_hs0114open_failed);
            return;
        }
        handler.post(showFrames);
    }

    private final Runnable showFrames = new Runnable() {
        @Override
        public void run() {
            TSourceFrame frame = controller.readLargeFrame();
            // A null frame ends playback simply by not posting the next run.
            if (frame == null) {
                return;
            }
            Bitmap bitmap = Hui0114PlayWindow.toBitmap(frame);
            // A frame that fails to convert is skipped, but the loop still continues.
            if (bitmap != null) {
                frameView.setImageBitmap(bitmap);
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    @Override
    public void onDestroy() {
        // Pending runs are removed before release so a queued frame read cannot reach a released
        // controller. The controller is null if initData never ran.
        handler.removeCallbacks(showFrames);
        if (controller != null) {
            controller.release();
        }
        super.onDestroy();
    }
}
