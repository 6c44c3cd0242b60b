package lib.app.data.event;

/**
 * Album command: share the checked files.
 */
public class ShareEvent extends MediaEvent {
}
