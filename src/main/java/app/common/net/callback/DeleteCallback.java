package app.common.net.callback;

/**
 * Result of an asynchronous call, delivered on the main thread. Where the failure is an Integer it
 * is a string resource id the screen shows as it is. Some screens name the failure method onError:
 * a failure reaches onFailure, which hands it to onError unless overridden.
 */
public interface DeleteCallback<S, F> {
    void onSuccess(S result);

    default void onFailure(F error) {
        onError(error);
    }

    /**
     * If neither onFailure nor onError is overridden, failures are dropped.
     */
    default void onError(F error) {
    }
}
