package com.draribex.plugin.manifest.HLS;

import com.draribex.plugin.manifest.DraribexSegment;

/** An HLS segment: its media sequence number within its variant. */
public class DraribexHLSSegment extends DraribexSegment {
    public int segmentNum;

    public DraribexHLSSegment(int quality, int segmentNum, double duration, String url, String mediaType) {
        super(quality, duration, url, mediaType);
        this.segmentNum = segmentNum;
    }

    @Override
    public long getSegmentNum() { return segmentNum; }
}
