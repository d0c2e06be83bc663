/*
 * Hands the id to the shared API client and reposts its answer, the detail or an error code, to a
 * handler on the main looper, so the caller's callback runs on the UI thread whatever thread the
 * client answers on.
 */
package fpt.rad.fbox.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import common.ApiHelper;
import common.ResponseCallback;
import common.VodDetail;

/**
 * A VOD's detail (content/vod/{id}) from the older app's API client, told on the main thread.
 */
public final class VodDetailService {
	private static final VodDetailService instance = new VodDetailService();
	private final ApiHelper api = new ApiHelper(null);
	private final Handler main = new Handler(Looper.getMainLooper());

	private VodDetailService() {
	}

	public static VodDetailService getInstance() {
		return instance;
	}

	/**
	 * Each call sends a new request; nothing is cached between calls.
	 */
	public void loadDetails(Context context, final ResponseCallback<VodDetail> callback, String id) {
		api.getVodDetail(id, new ResponseCallback<VodDetail>() {
			@Override
			public void onSuccess(final VodDetail response) {
				main.post(() -> callback.onSuccess(response));
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}
}
