package fpt.rad.fbox.activities.ott;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The loading screen's network watch: once there is a network the load starts (if it has not),
 * without one the no-connection dialog shows.
 */
class MainConnectivityReceiver extends BroadcastReceiver {
	private final MainActivity activity;

	MainConnectivityReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.connected = MainActivity.isNetworkAvailable(context);
		if (!activity.connected) {
			activity.showNoInternetDialog();
			return;
		}
		if (MainActivity.noInternetDialog != null) {
			MainActivity.noInternetDialog.dismiss();
		}
		if (MainActivity.loadState == 0) {
			activity.initData();
		}
	}
}
