package common;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/**
 * A file played as it loads (MP4 and the other containers ExoPlayer's extractors read), over HTTP or
 * from the device, for VideoPlayer.
 */
public class ExtractorMediaSource extends MediaSource {
    public ExtractorMediaSource(Context context, String userAgent, Uri uri) {
        super(context, userAgent, uri);
    }

    @Override
    com.google.android.exoplayer2.source.MediaSource create() {
        return new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context, httpFactory()))
                .createMediaSource(MediaItem.fromUri(uri));
    }
}
