// Stand-in for media3-exoplayer-hls's HlsMultivariantPlaylist (the plugin's shaded copy of it):
// media3-exoplayer-hls is not served at the pom's media3 version (1.4.1). Only the members the plugin reads.
package com.draribex.plugin.manifest.HLS.parser;

import android.net.Uri;

import androidx.media3.common.Format;

import java.util.List;

/** A master playlist: its variants and its audio and video renditions. */
public final class HlsMultivariantPlaylist extends HlsPlaylist {
    /** A variant stream: its media playlist's URI and its format (bitrate, width, height). */
    public static final class Variant {
        public final Uri url;
        public final Format format;

        public Variant(Uri url, Format format) {
            this.url = url;
            this.format = format;
        }
    }

    /** An alternative rendition; its URI may be absent. */
    public static final class Rendition {
        public final Uri url;
        public final Format format;

        public Rendition(Uri url, Format format) {
            this.url = url;
            this.format = format;
        }
    }

    public final List<Variant> variants;
    public final List<Rendition> videos;
    public final List<Rendition> audios;

    public HlsMultivariantPlaylist(String baseUri, List<Variant> variants, List<Rendition> videos, List<Rendition> audios) {
        super(baseUri);
        this.variants = variants;
        this.videos = videos;
        this.audios = audios;
    }
}
