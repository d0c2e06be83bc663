package common;

import net.renretia.ottbox.R;

/**
 * The older live player's getBitrateStream (ApiHelper, the review part's, holds no such request): the
 * address of a channel's stream at a quality, from the channel's detail (getChannelItemInfo); a quality
 * the channel lacks is error_no_data.
 */
public final class ChannelStreams {
    private ChannelStreams() {
    }

    public static void getBitrateStream(ApiHelper api, String channelId, final String bitrateId, final ResponseCallback<String> callback) {
        api.getChannelItemInfo(channelId, new ResponseCallback<ChannelItem>() {
            @Override
            public void onSuccess(ChannelItem channel) {
                for (StreamInfo stream : channel.getStreams()) {
                    if (bitrateId != null && (bitrateId.equals(stream.getStreamId()) || bitrateId.equals(stream.getName()))) {
                        callback.onSuccess(stream.getUrl());
                        return;
                    }
                }
                callback.onError(R.string.error_no_data);
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }
}
