package fpt.rad.fbox.api;

import android.os.Handler;
import android.os.Looper;

import common.ApiHelper;
import common.ChannelItem;
import common.ResponseCallback;
import common.StreamInfo;

/**
 * The address of a channel's stream of a quality, from the channel's detail (livetv/channel/{id}),
 * told on the main thread; a quality the channel lacks is error_no_data.
 */
public final class StreamRepository {
	private static final StreamRepository instance = new StreamRepository();
	private final ApiHelper api = new ApiHelper(null);
	private final Handler main = new Handler(Looper.getMainLooper());

	private StreamRepository() {
	}

	public static StreamRepository getInstance() {
		return instance;
	}

	public void loadStream(String channelId, final String quality, final ResponseCallback<String> callback) {
		api.getChannelItemInfo(channelId, new ResponseCallback<ChannelItem>() {
			@Override
			public void onSuccess(ChannelItem response) {
				for (final StreamInfo stream : response.getStreams()) {
					if (stream.getName().equals(quality)) {
						main.post(() -> callback.onSuccess(stream.getUrl()));
						return;
					}
				}
				onError(net.renretia.ottbox.R.string.error_no_data);
			}

			@Override
			public void onError(final int errorCode) {
				main.post(() -> callback.onError(errorCode));
			}
		});
	}
}
