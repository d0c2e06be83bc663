package fpt.rad.fbox.data.network;

/**
 * Told, on the main thread, how a request of RequestHelper ended: the answer's text, or why there
 * was none.
 */
public interface ResponseListener {
	void onResponse(String response);

	void onError(String message);
}
