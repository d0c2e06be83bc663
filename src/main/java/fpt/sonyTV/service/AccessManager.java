/*
 * Singleton that adds or removes a VOD favourite through its own API client and passes each answer
 * on to the caller by posting it to the main looper, so callbacks can safely touch views. The two
 * answers differ in type, a JSONObject for adds and a String for removes, and both are handed on
 * as Object.
 */
package fpt.sonyTV.service;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import common.ApiHelper;
import common.ResponseCallback;

/** The player's favourite buttons on the server: adds or removes a VOD, told on the main thread. */
public final class AccessManager {
	private static final AccessManager instance = new AccessManager();
	private final ApiHelper api = new ApiHelper(null);
	/**
	 * This handler is bound to the main looper when it is created, so every posted callback runs
	 * on the UI thread, whatever thread the API answers on.
	 */
	private final Handler main = new Handler(Looper.getMainLooper());

	public static AccessManager getInstance() {
		return instance;
	}

	public void addFavorite(final ResponseCallback<Object> callback, String vodId) {
		api.addFavorite("vod", vodId, new ResponseCallback<JSONObject>() {
			@Override
			public void onSuccess(JSONObject response) {
				main.post(() -> callback.onSuccess(response));
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}

	public void removeFavorite(final ResponseCallback<Object> callback, String vodId) {
		api.removeFavorite("vod", vodId, new ResponseCallback<String>() {
			@Override
			public void onSuccess(String response) {
				main.post(() -> callback.onSuccess(response));
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}
}
