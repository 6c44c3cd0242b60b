package lib.app.data.event;

/**
 * An album command posted on the EventBus; each album fragment takes the ones its acceptsEvent allows.
 */
public class MediaEvent {
}
