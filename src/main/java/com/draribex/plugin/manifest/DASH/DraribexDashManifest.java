package com.draribex.plugin.manifest.DASH;

import androidx.media3.exoplayer.dash.manifest.DashManifest;

import com.draribex.plugin.manifest.DraribexManifest;
import com.draribex.plugin.manifest.DraribexSegment;
import com.draribex.plugin.utils.CoreFactory;

import java.util.ArrayList;

/**
 * The model of a DASH manifest: periods, adaptation sets, representations and their segments, over
 * the media3 manifest it was parsed from.
 */
public class DraribexDashManifest extends DraribexManifest {
    public DashManifest rawManifest;
    public long elapsedRealtimeOffsetMs;
    /** Live manifests whose segments follow the clock: the model is rebuilt as segments are asked for. */
    public boolean segmentNumberBasedOnTime = false;
    public long segmentsRequested = 0;
    public final ArrayList<DraribexPeriod> periods = new ArrayList<>();

    public DraribexDashManifest(CoreFactory core) {
        super(core);
    }

    /** Adds the period at that index, or starts it again when it is already there. */
    public synchronized DraribexPeriod addPeriod(int index, long startMs) {
        DraribexPeriod period = new DraribexPeriod(index, startMs);
        if (index < periods.size()) {
            periods.set(index, period);
        } else {
            periods.add(period);
        }
        return period;
    }

    /** One more video segment was asked for; a clock-based live model is brought up to date. */
    public void addOneSegmentToManifest() {
        segmentsRequested++;
        if (segmentNumberBasedOnTime && rawManifest != null && core != null) {
            core.getDraribexManifestParser().UpdateParsedPManifest(this);
        }
    }

    public boolean isLive() {
        return rawManifest != null && rawManifest.dynamic;
    }

    public DraribexRepresentation getRepresentation(long period, int adaptation, int quality) {
        for (DraribexPeriod candidate : new ArrayList<>(periods)) {
            if (candidate.startMs != period || adaptation < 0 || adaptation >= candidate.adaptationSets.size()) continue;
            DraribexRepresentation representation = candidate.adaptationSets.get(adaptation).getRepresentation(quality);
            if (representation != null) return representation;
        }
        return null;
    }

    public ArrayList<DraribexSegment> getSegments(long period, int adaptation, int quality) {
        DraribexRepresentation representation = getRepresentation(period, adaptation, quality);
        return representation == null ? new ArrayList<>() : new ArrayList<>(representation.getSegments());
    }

    @Override
    public String getManifestType() {
        return "mpd";
    }

    @Override
    public DraribexSegment getSegment(String url, String name) {
        for (DraribexPeriod period : new ArrayList<>(periods)) {
            for (QuanteecadaptationSet adaptationSet : period.adaptationSets) {
                for (DraribexRepresentation representation : adaptationSet.representation) {
                    for (DraribexDASHSegment segment : representation.getSegments()) {
                        if (segment.matches(url, name)) return segment;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getBitrate(long period, int adaptation, int quality, String mediaType) {
        DraribexRepresentation representation = getRepresentation(period, adaptation, quality);
        return representation == null ? 0 : representation.getBitrate();
    }
}
