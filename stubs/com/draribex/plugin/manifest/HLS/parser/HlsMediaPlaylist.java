// Stand-in for media3-exoplayer-hls's HlsMediaPlaylist (the plugin's shaded copy of it): media3-exoplayer-hls
// is not served at the pom's media3 version (1.4.1). Only the members the plugin reads.
package com.draribex.plugin.manifest.HLS.parser;

import java.util.List;

/** A media playlist: its first media sequence number, its segments, and whether it has ended. */
public final class HlsMediaPlaylist extends HlsPlaylist {
    /** One segment: its (relative) URL and duration in microseconds. */
    public static final class Segment {
        public final String url;
        public final long durationUs;

        public Segment(String url, long durationUs) {
            this.url = url;
            this.durationUs = durationUs;
        }
    }

    public final long mediaSequence;
    public final boolean hasEndTag;
    public final List<Segment> segments;

    public HlsMediaPlaylist(String baseUri, long mediaSequence, boolean hasEndTag, List<Segment> segments) {
        super(baseUri);
        this.mediaSequence = mediaSequence;
        this.hasEndTag = hasEndTag;
        this.segments = segments;
    }
}
