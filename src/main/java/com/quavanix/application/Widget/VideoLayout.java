package com.quavanix.application.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Player.Source.TSourceFrame;
import com.dorreTia.play.Hui0114PlayNode;
import com.dorreTia.play.Hui0114PlayWindow;
import com.jikeyuan.huizhiyun.R;
import com.video.hls.HlsDecode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.camera.PlayerCallback;
import app.common.storage.MediaStorage;
import app.lib.play.SnapListener;

/**
 * Player of one cloud clip (an HLS URL): HlsDecode reads the stream on its own thread, this view takes the
 * decoded pictures on the main thread and shows them. Audio on/off, recording the frames and a snapshot of the
 * picture shown go to the media folders, named by time and play node as the live view names them.
 */
public class VideoLayout extends FrameLayout {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_ERROR = 5;
    /** The clip has played to its end. */
    public static final int STATUS_ENDED = 6;
    private static final long FRAME_INTERVAL_MS = 40;

    private final ImageView screen;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerCallback playerCallback;
    private HlsDecode decode;
    private Hui0114PlayNode playNode;
    private int status = STATUS_IDLE;
    private boolean audioOn;
    private Bitmap picture;
    private FileOutputStream recordStream;
    private String recordPath;
    private PlayerCallback recordListener;

    public VideoLayout(Context context) {
        this(context, null);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new ImageView(context);
        screen.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private final Runnable render = new Runnable() {
        @Override
        public void run() {
            if (decode == null || status != STATUS_PLAYING) {
                return;
            }
            TSourceFrame frame;
            while ((frame = decode.nextVideoFrame()) != null) {
                if (frame.iFrameFlag != 0) {
                    end(frame.iFrameFlag == 2 ? STATUS_ENDED : STATUS_ERROR);
                    return;
                }
                showFrame(frame);
            }
            // The stand-in decoder has no sound output: audio frames are taken off the queue either way.
            while (decode.nextAudioFrame() != null) {
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public void setPlayNode(Hui0114PlayNode playNode) {
        this.playNode = playNode;
    }

    public void play(String url) {
        stop();
        playerCallback = new PlayerCallback(getContext(), 2);
        playerCallback.running = true;
        decode = HlsDecode.open(playerCallback, url);
        if (decode.getHandle() == 0) {
            end(STATUS_ERROR);
            return;
        }
        status = STATUS_PLAYING;
        handler.post(render);
    }

    public void playUrl(String url) {
        play(url);
    }

    public void pause() {
        if (status == STATUS_PLAYING) {
            status = STATUS_PAUSED;
            playerCallback.paused = true;
            handler.removeCallbacks(render);
        }
    }

    public void resume() {
        if (status == STATUS_PAUSED) {
            status = STATUS_PLAYING;
            playerCallback.paused = false;
            handler.post(render);
        }
    }

    public void stop() {
        end(STATUS_IDLE);
    }

    public void release() {
        stop();
        picture = null;
        screen.setImageDrawable(null);
    }

    public int getStatus() {
        return status;
    }

    /** Switches the sound on or off and returns the new state. */
    public boolean toggleAudio() {
        audioOn = !audioOn;
        return audioOn;
    }

    /**
     * Starts recording the frames that follow (true), or stops the recording under way and hands its file to
     * the listener (false).
     */
    public boolean toggleRecord(PlayerCallback listener) {
        if (recordStream != null) {
            stopRecord();
            return false;
        }
        if (status != STATUS_PLAYING) {
            return false;
        }
        try {
            recordPath = mediaFile(MediaStorage.getRecordDir(), ".mp4");
            recordStream = new FileOutputStream(recordPath);
            recordListener = listener;
            return true;
        } catch (IOException e) {
            listener.onRecordResult(false, null);
            return false;
        }
    }

    /** Saves the picture shown as a JPEG and tells the listener its path, or an error (string id). */
    public void setSnap(SnapListener listener) {
        if (picture == null) {
            listener.onProgress(R.string.cloud_hs0114snap_failed);
            return;
        }
        try {
            String path = mediaFile(MediaStorage.getSnapshotDir(), ".jpg");
            try (FileOutputStream out = new FileOutputStream(path)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            listener.onSnapped(path);
        } catch (IOException e) {
            listener.onProgress(R.string.cloud_hs0114snap_failed);
        }
    }

    private void showFrame(TSourceFrame frame) {
        if (frame.iData == null) {
            return;
        }
        Bitmap bitmap = Hui0114PlayWindow.toBitmap(frame);
        if (bitmap != null) {
            picture = bitmap;
            screen.setImageBitmap(bitmap);
        }
        if (recordStream != null) {
            try {
                recordStream.write(frame.iData, 0, frame.iLen);
            } catch (IOException e) {
                stopRecord();
            }
        }
    }

    private void end(int newStatus) {
        handler.removeCallbacks(render);
        if (playerCallback != null) {
            playerCallback.running = false;
        }
        decode = null;
        stopRecord();
        status = newStatus;
    }

    private void stopRecord() {
        if (recordStream == null) {
            return;
        }
        boolean ok = true;
        try {
            recordStream.close();
        } catch (IOException e) {
            ok = false;
        }
        recordStream = null;
        recordListener.onRecordResult(ok, recordPath);
    }

    /** A new file in dir named by the time (the album sorts by its yyyyMMdd start) and the play node. */
    private String mediaFile(String dir, String suffix) {
        String stamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        String name = playNode != null ? playNode.getName() : "cloud";
        return new File(dir, stamp + "_" + name + suffix).getAbsolutePath();
    }
}
