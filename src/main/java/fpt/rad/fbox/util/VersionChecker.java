package fpt.rad.fbox.util;

import android.os.Handler;
import android.os.Looper;

import common.ApiHelper;
import common.ResponseCallback;
import common.VersionInfo;

/**
 * Asks the server which version of the app it offers (app/version) and tells the callback on the
 * main thread.
 */
public final class VersionChecker {
	private static final VersionChecker instance = new VersionChecker();

	private VersionChecker() {
	}

	public static VersionChecker getInstance() {
		return instance;
	}

	public void check(final ResponseCallback<VersionInfo> callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		new ApiHelper(null).fetchVersion(new ResponseCallback<VersionInfo>() {
			@Override
			public void onSuccess(final VersionInfo response) {
				main.post(() -> callback.onSuccess(response));
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}
}
