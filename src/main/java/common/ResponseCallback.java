package common;

/**
 * Told how a request to the service ended: the parsed answer, or the id of the message that
 * explains the failure. Either may arrive off the UI thread. Screens take the failure as
 * onError or as onFailure: the client calls onError, which hands it on to onFailure.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T response);

    public void onError(int errorCode) {
        onFailure(errorCode);
    }

    public void onFailure(int errorCode) {
    }

    /**
     * The form the player views tell an answer in; it hands on to onSuccess.
     */
    public void onResponse(T response) {
        onSuccess(response);
    }
}
