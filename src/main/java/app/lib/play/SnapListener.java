package app.lib.play;

/**
 * Result of a snapshot. Screens override either name of each pair: onSnapped/onSnapSaved get the
 * saved file's path, onProgress/onSnapStatus a status or error code.
 */
public interface SnapListener {
    /**
     * Callers call this spelling. It forwards to onSnapSaved, so an override of either name is
     * reached.
     */
    default void onSnapped(String path) {
        onSnapSaved(path);
    }

    default void onSnapSaved(String path) {
    }

    /**
     * Callers call this spelling, so an override of either name is reached.
     */
    default void onProgress(Integer progress) {
        onSnapStatus(progress);
    }

    default void onSnapStatus(Integer errorCode) {
    }
}
