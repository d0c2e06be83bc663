package fpt.rad.fbox.activities.ott;

import common.ResponseCallback;
import common.VersionInfo;

/**
 * A newer version on offer than the installed one asks for the update; else the data loads and
 * the main screen opens.
 */
class VersionCheckCallback extends ResponseCallback<VersionInfo> {
	private final MainActivity activity;

	VersionCheckCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(VersionInfo response) {
		if (Integer.parseInt(response.getVersionCode()) > activity.versionCode) {
			MainActivity.showUpdateDialog(activity);
		} else {
			MainActivity.launchMainOnFinish = true;
			MainActivity.loadRemoteData();
		}
	}

	@Override
	public void onError(int errorCode) {
		MainActivity.showDataError();
	}
}
