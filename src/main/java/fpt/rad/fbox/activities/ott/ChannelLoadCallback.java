package fpt.rad.fbox.activities.ott;

import android.view.View;

import common.ResponseCallback;
import fpt.rad.fbox.models.livetv.ChannelGroup;

/**
 * The channel's detail in: its streams are kept and its ad asked for, after which its stream
 * plays. A refused channel (one of an unpaid package) says it can't be played.
 */
class ChannelLoadCallback extends ResponseCallback<ChannelGroup> {
	private final LiveTVPlayerActivity activity;

	ChannelLoadCallback(LiveTVPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ChannelGroup response) {
		activity.channelGroup = response;
		LiveTVPlayerActivity.loadAds(activity);
	}

	@Override
	public void onError(int errorCode) {
		LiveTVPlayerActivity.clearChannelChanging(activity);
		activity.loadingBar.setVisibility(View.GONE);
		activity.notPlayText.setText(activity.getResources().getString(net.renretia.ottbox.R.string.updateaccountvip));
		activity.notPlayText.setVisibility(View.VISIBLE);
	}
}
