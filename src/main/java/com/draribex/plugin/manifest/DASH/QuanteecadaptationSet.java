package com.draribex.plugin.manifest.DASH;

import java.util.ArrayList;

/** One adaptation set of a period: its index, its media3 track type and its representations. */
public class QuanteecadaptationSet {
    public int index;
    public int type;
    public final ArrayList<DraribexRepresentation> representation = new ArrayList<>();

    public QuanteecadaptationSet(int index, int type) {
        this.index = index;
        this.type = type;
    }

    public DraribexRepresentation createDraribexRepresentation(int index, String baseUrl, String initUrl, int bitrate, int width, int height) {
        DraribexRepresentation created = new DraribexRepresentation(index, baseUrl, initUrl, bitrate, width, height);
        representation.add(created);
        return created;
    }

    /** The representation of that manifest index, or null. */
    public DraribexRepresentation getRepresentation(int index) {
        for (DraribexRepresentation candidate : representation) {
            if (candidate.getIndex() == index) return candidate;
        }
        return null;
    }
}
