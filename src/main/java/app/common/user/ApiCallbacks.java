package app.common.user;

/** Holder of the app's result callback under the name these screens use. */
public interface ApiCallbacks {
    interface DeleteCallback<S, F> extends app.common.net.callback.DeleteCallback<S, F> {
    }
}
