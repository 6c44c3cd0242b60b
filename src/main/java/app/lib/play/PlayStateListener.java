package app.lib.play;

/**
 * Reports of the live-view grid, one call per window event. State values are those of
 * Hui0114PlayLayout (2 = playing).
 */
public interface PlayStateListener {
    /**
     * Called for each state change of one window. errCode and desc come with the state.
     */
    void onWindowStateChanged(int windowIndex, int state, String devId, String desc, int errCode);

    void onPlayStarted(int windowIndex, boolean isAdd);

    void onAudioChanged(int windowIndex, boolean on);

    void onTalkChanged(int windowIndex, boolean on);

    void onRecordingChanged(int windowIndex, boolean on);

    void onPlayProgress(int windowIndex, int progress);

    void onPtzChanged(int windowIndex, boolean on);

    void onLightChanged(int windowIndex, boolean on);

    void onLayoutChanged();
}
