package lib.app.data.event;

/**
 * Switches the album between browsing (0) and editing with check boxes (1).
 */
public class EditModeEvent {
    private final int mode;

    /**
     * There is no range check; any int is kept, but only 0 and 1 are meaningful.
     */
    public EditModeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
