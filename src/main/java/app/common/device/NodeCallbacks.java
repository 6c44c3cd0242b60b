package app.common.device;

/** Holder of the app's result callback under the name these screens use. */
public interface NodeCallbacks {
    /**
     * Adds nothing; onFailure still passes to onError as in the base.
     */
    interface DeleteCallback<S, F> extends app.common.net.callback.DeleteCallback<S, F> {
    }
}
