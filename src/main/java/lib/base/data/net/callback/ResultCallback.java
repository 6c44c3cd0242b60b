package lib.base.data.net.callback;

/** Result of an asynchronous call on the main thread; the failure is a string resource id. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    /**
     * Pass the id of the text to show, not the raw cloud status; AccountApi.message() maps one to
     * the other.
     */
    void onFailure(int error);
}
