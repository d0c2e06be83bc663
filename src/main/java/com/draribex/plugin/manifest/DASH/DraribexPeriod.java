package com.draribex.plugin.manifest.DASH;

import java.util.ArrayList;

/** One period of a DASH manifest, known by its start in ms. */
public class DraribexPeriod {
    public int index;
    public long startMs;
    public final ArrayList<QuanteecadaptationSet> adaptationSets = new ArrayList<>();

    public DraribexPeriod(int index, long startMs) {
        this.index = index;
        this.startMs = startMs;
    }

    public QuanteecadaptationSet createAdaptationSet(int index, int type) {
        QuanteecadaptationSet created = new QuanteecadaptationSet(index, type);
        adaptationSets.add(created);
        return created;
    }
}
