package app.ui.main.event;

/**
 * Posted by the media details screen after it deleted the file at this position.
 */
public class MediaDeleteEvent {
    /**
     * Position of the deleted file in the list the details screen showed.
     */
    private final int position;

    public MediaDeleteEvent(int position) {
        this.position = position;
    }
}
