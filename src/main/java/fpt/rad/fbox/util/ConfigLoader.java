package fpt.rad.fbox.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import common.ApiHelper;
import common.MainMenu;
import common.ResponseCallback;

/**
 * The fpt screens' remote data: the home menu from the older app's API client (home/menu), told to
 * the callback on the main thread.
 */
public class ConfigLoader {

	public void load(Context context, final ResponseCallback<ArrayList<MainMenu>> callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		new ApiHelper(context).getMenu(new ResponseCallback<ArrayList<MainMenu>>() {
			@Override
			public void onSuccess(final ArrayList<MainMenu> response) {
				main.post(() -> callback.onSuccess(response));
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}
}
