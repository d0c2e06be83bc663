package com.draribex.plugin.manifest;

import com.draribex.plugin.utils.CoreFactory;

/** The plugin's model of the stream's manifest, DASH ("mpd") or HLS ("m3u8"). */
public abstract class DraribexManifest {
    public CoreFactory core;

    public DraribexManifest(CoreFactory core) {
        this.core = core;
    }

    /** "mpd" or "m3u8". */
    public abstract String getManifestType();

    /** The segment a request's URL (and its last path segment) names, or null. */
    public abstract DraribexSegment getSegment(String url, String name);

    /** The bitrate of a quality, in bits per second; 0 when it is unknown. */
    public abstract int getBitrate(long period, int adaptation, int quality, String mediaType);
}
