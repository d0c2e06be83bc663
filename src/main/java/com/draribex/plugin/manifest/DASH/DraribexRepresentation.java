/*
 * Holds one representation's metadata and its segments. The segment list is guarded by this
 * object's monitor, and getSegments hands out copies. registerSegment keys segments by number, so
 * registering the same number again replaces the entry instead of adding a second one.
 */
package com.draribex.plugin.manifest.DASH;

import androidx.media3.exoplayer.dash.manifest.Representation;

import java.util.ArrayList;

/**
 * One representation of an adaptation set: index is its place in the manifest (its segments carry
 * it), quality its rank by bitrate (video only).
 */
public class DraribexRepresentation {
    public int index;
    public int quality;
    public String baseUrl;
    public String initUrl;
    public int bitrate;
    public int width;
    public int height;
    public Representation.MultiSegmentRepresentation multiSegmentRepresentation;
    public final ArrayList<DraribexDASHSegment> segmentsList = new ArrayList<>();

    public DraribexRepresentation(int index, String baseUrl, String initUrl, int bitrate, int width, int height) {
        this.index = index;
        // Quality starts equal to the manifest index until setQuality gives the bitrate rank.
        this.quality = index;
        this.baseUrl = baseUrl;
        this.initUrl = initUrl;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }

    public int getBitrate() { return bitrate; }
    public int getIndex() { return index; }
    public int getQuality() { return quality; }

    public synchronized ArrayList<DraribexDASHSegment> getSegments() {
        // A copy, so callers can iterate without holding the lock while segments are registered.
        return new ArrayList<>(segmentsList);
    }

    /** Adds a segment, or replaces the one of the same number. */
    public synchronized void registerSegment(DraribexDASHSegment segment) {
        for (int i = 0; i < segmentsList.size(); i++) {
            // Linear scan; a replaced segment keeps its position in the list.
            if (segmentsList.get(i).getSegmentNum() == segment.getSegmentNum()) {
                segmentsList.set(i, segment);
                return;
            }
        }
        segmentsList.add(segment);
    }

    public synchronized boolean representationContainsSegment(String url) {
        for (DraribexDASHSegment segment : segmentsList) {
            // Exact URL equality only, unlike DraribexSegment.matches, which also accepts suffix
            // and file-name matches.
            if (url.equals(segment.getUrl())) return true;
        }
        return false;
    }

    public void setQuality(int quality) { this.quality = quality; }
}
