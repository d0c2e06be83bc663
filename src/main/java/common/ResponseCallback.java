package common;

/**
 * Told how a request to the service ended: the parsed answer, or the id of the message that
 * explains the failure. Either may arrive off the UI thread.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T response);

    public abstract void onError(int errorCode);
}
