package fpt.sonyTV.search;

import android.net.Uri;

import java.util.ArrayList;

import common.ApiHelper;
import common.MovieItem;
import common.ResponseCallback;

/**
 * The search screens' search: the first page of the VODs whose title holds the text, from the
 * older app's API client (its host is the setting renretia.ottbox.api.host).
 */
class SearchApi {
	private static final String PAGE_SIZE = "30";
	private static SearchApi instance;
	private final ApiHelper api = new ApiHelper(null);
	private volatile ResponseCallback<ArrayList<MovieItem>> latest;

	static synchronized SearchApi getInstance() {
		if (instance == null) {
			instance = new SearchApi();
		}
		return instance;
	}

	/**
	 * key is the text as SearchKeyHelper encodes it for an address; the client encodes the query
	 * itself, so it is given the text. The answers come in any order: only the last search's
	 * reaches its callback.
	 */
	void search(final ResponseCallback<ArrayList<MovieItem>> callback, String key) {
		latest = callback;
		api.searchVods(Uri.decode(key.replace("+", " ")), PAGE_SIZE, "1", new ResponseCallback<ArrayList<MovieItem>>() {
			@Override
			public void onSuccess(ArrayList<MovieItem> response) {
				if (latest == callback) {
					callback.onSuccess(response);
				}
			}

			@Override
			public void onError(int errorCode) {
				if (latest == callback) {
					callback.onError(errorCode);
				}
			}
		});
	}
}
