/*
 * Holds one variant's metadata, its media sequence and its segments. addSegment and getSegments
 * share this object's monitor, and segments are keyed by number, so adding the same number
 * replaces the entry.
 */
package com.draribex.plugin.manifest.HLS;

import java.util.ArrayList;

/** One variant (or audio rendition) of a master playlist and the segments of its media playlist. */
public class DraribexHLSVariant {
    public String mediaType;
    public int quality;
    public String url;
    public int bitrate;
    public int height;
    public int width;
    /**
     * Only stored and returned here; nothing in this class checks it against the segment numbers.
     */
    public long mediaSequence;
    public final ArrayList<DraribexHLSSegment> segments = new ArrayList<>();

    public DraribexHLSVariant(String mediaType, int quality, String url, int bitrate, int height, int width) {
        this.mediaType = mediaType;
        this.quality = quality;
        this.url = url;
        this.bitrate = bitrate;
        this.height = height;
        this.width = width;
    }

    /** Adds a segment, or replaces the one of the same number. */
    public synchronized void addSegment(DraribexHLSSegment segment) {
        // E.g. adding segment 42 twice leaves one entry, at its first position, holding the newer
        // object.
        for (int i = 0; i < segments.size(); i++) {
            if (segments.get(i).getSegmentNum() == segment.getSegmentNum()) {
                segments.set(i, segment);
                return;
            }
        }
        segments.add(segment);
    }

    public int getBitrate() { return bitrate; }
    public long getMediaSequence() { return mediaSequence; }
    public String getMediaType() { return mediaType; }
    public int getQuality() { return quality; }

    public synchronized ArrayList<DraribexHLSSegment> getSegments() {
        // Returns a copy so callers iterate without holding the lock.
        return new ArrayList<>(segments);
    }

    public String getUrl() { return url; }
    public void setMediaSequence(long mediaSequence) { this.mediaSequence = mediaSequence; }
}
