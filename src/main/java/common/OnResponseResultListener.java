package common;

/**
 * The older splash screen's form of a request's callback: the failure comes as onFailure with
 * its ApiError. It is the client's ResponseCallback, so ApiHelper's requests take it as it is.
 */
public abstract class OnResponseResultListener<T> extends ResponseCallback<T> {
    public abstract void onFailure(ApiError error, String message);

    @Override
    public void onError(int errorCode) {
        onFailure(new ApiError(errorCode), null);
    }
}
