package lib.app.data.event;

/**
 * Album command: select all files, or clear them when all are checked.
 */
public class SelectEvent extends MediaEvent {
}
