/*
 * Builds ExoPlayer's HLS source for the parsed url by wrapping the base class's HTTP factory (with
 * its user agent and cross-protocol redirects) in an HLS factory.
 */
package common;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

/**
 * An HLS stream (an .m3u8 playlist) for VideoPlayer.
 */
public class HlsMediaSource extends MediaSource {
    public HlsMediaSource(Context context, String userAgent, String url) {
        super(context, userAgent, Uri.parse(url));
    }

    @Override
    com.google.android.exoplayer2.source.MediaSource create() {
        return new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(httpFactory())
                .createMediaSource(MediaItem.fromUri(uri));
    }
}
