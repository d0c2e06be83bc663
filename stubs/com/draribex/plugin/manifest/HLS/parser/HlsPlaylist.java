// Stand-in for media3-exoplayer-hls's HlsPlaylist (the plugin's shaded copy of it): media3-exoplayer-hls
// is not served at the pom's media3 version (1.4.1). Only the members the plugin reads.
package com.draribex.plugin.manifest.HLS.parser;

/** A parsed HLS playlist, known by the URI it was loaded from. */
public abstract class HlsPlaylist {
    public final String baseUri;

    protected HlsPlaylist(String baseUri) {
        this.baseUri = baseUri;
    }
}
