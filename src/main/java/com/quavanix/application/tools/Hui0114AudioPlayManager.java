package com.quavanix.application.tools;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import app.camera2.Logger;

import java.io.IOException;

/**
 * Plays the alarm tone. A {@link MediaPlayerBuilder} makes a player for a sound, prepares it and
 * plays it; the player then becomes the current one, which {@link #start()} and {@link #stop()}
 * act on. Only one tone plays at a time.
 */
public class Hui0114AudioPlayManager {

    private static final String TAG = "Hui0114AudioPlayManager";
    private static final Hui0114AudioPlayManager INSTANCE = new Hui0114AudioPlayManager();

    private MediaPlayer mediaPlayer;

    public static Hui0114AudioPlayManager instance() {
        return INSTANCE;
    }

    public static MediaPlayerBuilder builder() {
        return new MediaPlayerBuilder();
    }

    /** Starts (or resumes) the current tone. */
    public synchronized void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /** Stops and releases the current tone. */
    public synchronized void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Null marks the released player, so a later start() or a second stop() does nothing.
            mediaPlayer = null;
        }
    }

    /**
     * Stops and releases any earlier tone before taking this one, so the manager holds at most one
     * player and never reuses one that was released.
     */
    private synchronized void play(MediaPlayer player) {
        stop();
        mediaPlayer = player;
        player.start();
    }

    public static class MediaPlayerBuilder {

        /** Where the sound comes from. */
        public enum TYPE { URI }

        /** Null once a step failed; the later steps then do nothing. */
        private MediaPlayer player = new MediaPlayer();

        public MediaPlayerBuilder setSource(Context context, Uri uri, TYPE type) {
            try {
                player.setDataSource(context, uri);
            } catch (IOException | RuntimeException e) {
                fail("setSource " + uri, e);
            }
            return this;
        }

        public MediaPlayerBuilder prepare() {
            if (player != null) {
                try {
                    // MediaPlayer.prepare() is synchronous and blocks the calling thread until the
                    // source is ready.
                    player.prepare();
                } catch (IOException | RuntimeException e) {
                    fail("prepare", e);
                }
            }
            return this;
        }

        /**
         * Hands the player to the manager, which owns it from then on and releases it on stop() or
         * the next play().
         */
        public void play() {
            if (player != null) {
                INSTANCE.play(player);
            }
        }

        /**
         * Releases the half-built player and leaves it null, so prepare() and play() after a
         * failure do nothing.
         */
        private void fail(String step, Exception e) {
            Logger.log(TAG, step + " failed: " + e);
            player.release();
            player = null;
        }
    }
}
