/*
 * Demuxes an HLS stream through native parser calls and buffers its frames for a player. open
 * creates the parser and stores its handle. The first nextVideoFrame or nextAudioFrame call starts
 * a DecodeThread that calls readFrame in a loop, filling separate video and audio queues that the
 * player drains one frame at a time. seek records a target that the thread applies before its next
 * read, and while it is pending both next methods return null. The thread runs while
 * player.running is true and releases the parser when it ends.
 */
package com.video.hls;

import com.Player.Source.HlsMediaInfo;
import com.Player.Source.TSourceFrame;

import app.camera.PlayerCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HlsDecode {
    private static final int stateIdle = 0;
    private static final int stateRunning = 1;
    private static final int stateSeeking = 2;
    private static final int stateEnded = 3;
    private static final int stateError = 4;
    private static final int stateClosed = 5;
    /**
     * Frame kinds as the parser reports them in TSourceFrame.EncodeType, before readFrame rewrites
     * that field to the player's codec code.
     */
    private static final int kindNone = 0;
    private static final int kindVideo = 1;
    private static final int kindAudio = 2;
    private static final int kindData = 3;
    private static final int kindEnd = 4;
    /** The decode thread reads no further while this many video frames wait for the player. */
    private static final int maxQueuedVideoFrames = 25;
    public PlayerCallback player;
    private long handle = 0L;
    /**
     * Synchronized lists, because the decode thread appends while the player's thread removes.
     */
    private List<TSourceFrame> videoFrames = Collections.synchronizedList(new ArrayList<TSourceFrame>());
    private List<TSourceFrame> audioFrames = Collections.synchronizedList(new ArrayList<TSourceFrame>());
    private HlsMediaInfo mediaInfo = new HlsMediaInfo();
    /**
     * Integer.MIN_VALUE means no seek is pending, and a value of 0 or more is the target passed to
     * HlsParseSeek.
     */
    private volatile int seekTarget = Integer.MIN_VALUE;
    /**
     * PTS of the last video frame handed out, or the seek target times 1000 after a seek; for
     * example, seek(12) gives 12000.
     */
    private volatile int timestamp;
    /**
     * Set when the parser reports the end or an error. The decode thread then idles until a seek
     * clears it.
     */
    private volatile boolean finished;
    private DecodeThread decodeThread;

    public HlsDecode(PlayerCallback playerCallback) {
        this.player = playerCallback;
    }

    /**
     * The audio decoder is initialized before the parser is created. The parser fills mediaInfo,
     * which readFrame later uses to map codec ids.
     */
    public static HlsDecode open(PlayerCallback playerCallback, String sourceUrl) {
        HlsDecode hlsDecode = new HlsDecode(playerCallback);
        hlsDecode.initDecoder();
        hlsDecode.handle = HlsParseCreate(sourceUrl, hlsDecode.mediaInfo);
        return hlsDecode;
    }

    /**
     * Static accessors through which DecodeThread reads the finished flag and the handle, and
     * zeroes the handle after release.
     */
    public static long setHandle(HlsDecode hlsDecode, long value) {
        hlsDecode.handle = value;
        return value;
    }

    public static boolean isFinished(HlsDecode hlsDecode) {
        return hlsDecode.finished;
    }

    public static long handleOf(HlsDecode hlsDecode) {
        return hlsDecode.handle;
    }

    public static native long HlsParseCreate(String sourceUrl, HlsMediaInfo mediaInfo);

    public static native int HlsParseRead(long handle, int flags, TSourceFrame frame);

    public static native int HlsParseSeek(long handle, int position);

    public static native int HlsParseRelease(long handle);

    public static native int MediaAudioDecode_Init(int sampleRate);

    public long getHandle() {
        return this.handle;
    }

    public HlsMediaInfo getMediaInfo() {
        return this.mediaInfo;
    }

    /**
     * Returns null while a seek is pending, so no frame from before the seek is played. It also
     * starts the decode thread if none is alive, and an empty queue gives null.
     */
    public TSourceFrame nextAudioFrame() {
        if (this.seekTarget >= 0) {
            return null;
        }
        ensureThread();
        if (this.audioFrames.isEmpty()) {
            return null;
        }
        TSourceFrame frame = null;
        try {
            // If the queue empties between the isEmpty check and this remove, the exception is
            // printed and null is returned.
            frame = this.audioFrames.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return frame;
    }

    /**
     * While a seek is pending this also clears player.videoReady. Each frame handed out sets
     * timestamp to its iPTS.
     */
    public TSourceFrame nextVideoFrame() {
        if (this.seekTarget >= 0) {
            this.player.videoReady = false;
            return null;
        }
        ensureThread();
        if (this.videoFrames.isEmpty()) {
            return null;
        }
        TSourceFrame frame = null;
        try {
            frame = this.videoFrames.remove(0);
            this.timestamp = frame.iPTS;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return frame;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    /**
     * Synchronized with the check in readFrame, so a seek finishing there cannot wipe a newer
     * target set here. Clearing finished lets the decode thread resume reading.
     */
    public synchronized void seek(int position) {
        this.seekTarget = position;
        this.timestamp = position * 1000;
        this.finished = false;
    }

    /**
     * Called from DecodeThread's loop. A pending seek is applied before the read; the target is
     * read once, so a seek() that arrives meanwhile is compared against it.
     */
    public int readFrame() {
        TSourceFrame frame;
        int target = this.seekTarget;
        if (target >= 0) {
            if (HlsParseSeek(this.handle, target) == 0) {
                // Queued frames are dropped only when the seek succeeds; on failure the old frames
                // stay queued, but the pending seek is still cleared unless a newer one came in.
                this.videoFrames.clear();
                this.audioFrames.clear();
            }
            this.finished = false;
            synchronized (this) {
                if (this.seekTarget == target) {
                    this.timestamp = target * 1000;
                    this.seekTarget = Integer.MIN_VALUE;
                }
            }
        }
        frame = new TSourceFrame();
        int status = HlsParseRead(this.handle, 0, frame);
        // Status 0 is a normal frame, queued by its parser kind with EncodeType remapped from
        // mediaInfo. Video codec 1 gives 0, codec 4 gives 4, and other ids keep 1. Audio codec 1
        // gives 17, 2 gives 15, 3 gives 11, and any other gives 10. Data and end kinds are not
        // queued.
        if (status == 0) {
            int encodeType = frame.EncodeType;
            if (encodeType == kindVideo) {
                int codecId = this.mediaInfo.iVideoCodecId;
                if (codecId == 1) {
                    frame.EncodeType = 0;
                } else if (codecId == 4) {
                    frame.EncodeType = 4;
                }
                frame.iVideoFrameRate = this.mediaInfo.iVideoFrameRate;
                this.videoFrames.add(frame);
            } else if (encodeType == kindAudio) {
                int codecId = this.mediaInfo.iAudioCodecId;
                if (codecId == 1) {
                    frame.EncodeType = 17;
                } else if (codecId == 2) {
                    frame.EncodeType = 15;
                } else if (codecId == 3) {
                    frame.EncodeType = 11;
                } else {
                    frame.EncodeType = 10;
                }
                frame.iAudioSampleRate = this.mediaInfo.iAudioSampleRate;
                this.audioFrames.add(frame);
            }
        } else if (status == 65535) {
            frame.iFrameFlag = 2;
            frame.iStatue = status;
            int encodeType = frame.EncodeType;
            if (encodeType == kindVideo) {
                this.videoFrames.add(frame);
            } else if (encodeType == kindAudio) {
                this.audioFrames.add(frame);
            } else if (encodeType == kindNone) {
                this.videoFrames.add(frame);
            }
            this.finished = true;
        } else {
            frame.iFrameFlag = 1;
            frame.iStatue = status;
            int encodeType = frame.EncodeType;
            if (encodeType == kindVideo || encodeType == kindNone) {
                this.videoFrames.add(frame);
            } else if (encodeType == kindAudio) {
                this.audioFrames.add(frame);
            }

            this.finished = true;
        }
        return status;
    }

    /**
     * Synchronized, so two concurrent callers cannot each start a thread. A new thread is started
     * whenever the previous one has ended.
     */
    public synchronized void ensureThread() {
        if (this.decodeThread == null || !this.decodeThread.isAlive()) {
            this.decodeThread = new DecodeThread();
            this.decodeThread.start();
        }
    }

    /**
     * An UnsatisfiedLinkError from the native init is printed and ignored; the method always
     * returns 0.
     */
    public synchronized int initDecoder() {
        try {
            MediaAudioDecode_Init(1);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return 0;
    }

    static {
        // Both native libraries load when the class is first initialized, before any of its native
        // methods can run.
        System.loadLibrary("CommonCustomSdkffmpeg");
        System.loadLibrary("CommonCustomSdkMediaDecode");
    }

    public class DecodeThread extends Thread {
        @Override
        public void run() {
            // Polls every 20 ms while paused, or finished or enough video frames queued with no seek
            // pending, and stops once player.running goes false; the parser is released and the
            // handle zeroed only after the loop ends.
            while (HlsDecode.this.player.running) {
                // Pausing blocks reads entirely. Otherwise a pending seek overrides finished and
                // the 25-frame limit, so it is applied even with a full queue.
                if (HlsDecode.this.player.paused || (HlsDecode.this.seekTarget < 0 && (HlsDecode.isFinished(HlsDecode.this)
                        || HlsDecode.this.videoFrames.size() >= maxQueuedVideoFrames))) {
                    try {
                        sleep(20L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    HlsDecode.this.readFrame();
                }
            }
            // The release runs on this thread, after its last readFrame call has returned.
            HlsParseRelease(HlsDecode.handleOf(HlsDecode.this));
            HlsDecode.setHandle(HlsDecode.this, 0L);
        }
    }
}
