package fpt.sonyTV.service;

import android.os.Handler;
import android.os.Looper;

import common.ApiHelper;
import common.AppSession;
import common.ResponseCallback;

/**
 * Takes a VOD out of the user's lists: the favourites at the server (user/favorites/remove), the
 * history the session keeps; answers are told on the main thread.
 */
public final class UserListService {
	private static final UserListService instance = new UserListService();
	private final ApiHelper api = new ApiHelper(null);
	private final Handler main = new Handler(Looper.getMainLooper());

	private UserListService() {
	}

	public static UserListService getInstance() {
		return instance;
	}

	public void removeFavorite(final ResponseCallback<String> callback, String vodId) {
		api.removeFavorite("vod", vodId, new ResponseCallback<String>() {
			@Override
			public void onSuccess(final String response) {
				main.post(() -> callback.onSuccess(response));
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}

	public void removeHistory(final ResponseCallback<String> callback, String historyId) {
		AppSession.getInstance().removeHistory(historyId);
		main.post(() -> callback.onSuccess("1"));
	}
}
