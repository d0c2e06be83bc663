package common;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/**
 * Where VideoPlayer's stream comes from: its address, fetched over HTTP with the user agent; the
 * subclasses build ExoPlayer's source for the stream's format.
 */
public abstract class MediaSource {
    final Context context;
    final String userAgent;
    final Uri uri;

    MediaSource(Context context, String userAgent, Uri uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    DefaultHttpDataSource.Factory httpFactory() {
        return new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setAllowCrossProtocolRedirects(true);
    }

    abstract com.google.android.exoplayer2.source.MediaSource create();
}
