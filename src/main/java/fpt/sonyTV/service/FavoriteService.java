package fpt.sonyTV.service;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import common.ApiHelper;
import common.ResponseCallback;
import common.VodDetail;

/**
 * The signed-in user's VOD favourites: adding one (user/favorites), and whether a VOD is one, as
 * its detail's favourite flag says; answers are told on the main thread.
 */
public final class FavoriteService {
	private static final FavoriteService instance = new FavoriteService();
	private final ApiHelper api = new ApiHelper(null);
	private final Handler main = new Handler(Looper.getMainLooper());

	private FavoriteService() {
	}

	public static FavoriteService getInstance() {
		return instance;
	}

	public void addFavorite(String vodId) {
		api.addFavorite("vod", vodId, new ResponseCallback<JSONObject>() {
			@Override
			public void onSuccess(JSONObject response) {
			}
		});
	}

	public void checkFavorite(final ResponseCallback<Boolean> callback, String vodId) {
		api.getVodDetail(vodId, new ResponseCallback<VodDetail>() {
			@Override
			public void onSuccess(VodDetail response) {
				final boolean favorite = response.getFavorite() == 1;
				main.post(() -> callback.onSuccess(favorite));
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}
}
