package fpt.rad.fbox.activities.ott;

import java.util.ArrayList;

import common.MainMenu;
import common.ResponseCallback;

/**
 * The loading screen's answer to the menu load: the menu is published, or the data error shows.
 */
class ConfigCallback extends ResponseCallback<ArrayList<MainMenu>> {

	@Override
	public void onSuccess(ArrayList<MainMenu> response) {
		MainActivity.dataList = response;
		MainActivity.onDataLoaded();
	}

	@Override
	public void onError(int errorCode) {
		MainActivity.showDataError();
	}
}
