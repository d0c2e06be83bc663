package fpt.rad.fbox.api;

import android.os.Handler;
import android.os.Looper;

import common.ApiHelper;
import common.AppSession;
import common.ResponseCallback;

/**
 * The VOD player's stream request: the address of a chapter's stream (ApiHelper.getVodStreamUrl),
 * told on the main thread. The chapter is its number in the session's current movie.
 */
public final class StreamApi {
	private static final StreamApi instance = new StreamApi();
	private final ApiHelper api = new ApiHelper(null);
	private final Handler main = new Handler(Looper.getMainLooper());

	public static StreamApi getInstance() {
		return instance;
	}

	public void requestStream(String movieId, int chapterId, String episodeId, final ResponseCallback<String> callback) {
		String part = AppSession.getInstance().getCurrentMovie().getChapters().get(chapterId).getGroupId();
		api.getVodStreamUrl(movieId, part, episodeId, new ResponseCallback<String>() {
			@Override
			public void onSuccess(final String url) {
				main.post(() -> callback.onSuccess(url));
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}
}
