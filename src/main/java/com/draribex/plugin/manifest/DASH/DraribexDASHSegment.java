package com.draribex.plugin.manifest.DASH;

import com.draribex.plugin.manifest.DraribexSegment;

/**
 * A DASH segment: its period (by start in ms), adaptation set and representation (by index), its
 * start time in seconds and its number.
 */
public class DraribexDASHSegment extends DraribexSegment {
    public long period;
    public int adaptationSet;
    public double startTime;
    public long segmentNum;

    public DraribexDASHSegment(long period, int adaptationSet, int quality, double startTime, double duration, String url, String mediaType, long segmentNum) {
        super(quality, duration, url, mediaType);
        this.period = period;
        this.adaptationSet = adaptationSet;
        this.startTime = startTime;
        this.segmentNum = segmentNum;
    }

    public int getAdaptationSet() { return adaptationSet; }
    public long getPeriod() { return period; }
    @Override
    public long getSegmentNum() { return segmentNum; }
    public double getStartTime() { return startTime; }
}
