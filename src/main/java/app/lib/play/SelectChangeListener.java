package app.lib.play;

/**
 * Told the node index of the window the user selected.
 */
public interface SelectChangeListener {
    /**
     * Called with a node index each time the selection changes.
     */
    void onSelectChanged(int index);
}
