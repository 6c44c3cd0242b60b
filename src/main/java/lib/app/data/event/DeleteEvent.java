package lib.app.data.event;

/**
 * Album command: delete the checked files.
 */
public class DeleteEvent extends MediaEvent {
}
