package fpt.rad.fbox.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import common.ApiHelper;
import common.ChannelItem;
import common.ResponseCallback;
import common.StreamInfo;
import fpt.rad.fbox.models.livetv.ChannelGroup;
import fpt.rad.fbox.models.livetv.ChannelStream;

/**
 * The live player's channels: the list (livetv/channels) and a channel's detail with its streams
 * (livetv/channel/{id}), from the older app's API client, told on the main thread. A stream is
 * free and open to all: the older server refuses a channel of an unpaid package as a whole.
 */
public final class ChannelRepository {
	private static final ChannelRepository instance = new ChannelRepository();
	private final ApiHelper api = new ApiHelper(null);
	private final Handler main = new Handler(Looper.getMainLooper());

	private ChannelRepository() {
	}

	public static ChannelRepository getInstance() {
		return instance;
	}

	public void loadChannels(final ResponseCallback<List<ChannelGroup>> callback) {
		api.getChannelList(new ResponseCallback<ArrayList<common.Channel>>() {
			@Override
			public void onSuccess(ArrayList<common.Channel> response) {
				final List<ChannelGroup> channels = new ArrayList<>();
				for (common.Channel channel : response) {
					channels.add(new ChannelGroup(channel.getId(), channel.getName(), null));
				}
				main.post(() -> callback.onSuccess(channels));
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}

	public void loadChannel(String channelId, final ResponseCallback<ChannelGroup> callback) {
		api.getChannelItemInfo(channelId, new ResponseCallback<ChannelItem>() {
			@Override
			public void onSuccess(ChannelItem response) {
				List<ChannelStream> streams = new ArrayList<>();
				for (StreamInfo stream : response.getStreams()) {
					streams.add(new ChannelStream(stream.getName(), stream.getName(), 0, null));
				}
				final ChannelGroup channel = new ChannelGroup(response.getId(), response.getTitle(), streams);
				main.post(() -> callback.onSuccess(channel));
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}
}
