package com.ralsadex.media;

import android.os.Parcel;

/**
 * Stand-in for the TV vendor SDK's subtitle track info (a device library no registry serves): the
 * number of internal subtitle tracks, read from the parcel the player writes.
 */
public class MSubtitleTrackInfo {
    private final int internalCount;

    public MSubtitleTrackInfo(Parcel in) {
        internalCount = in.dataAvail() >= 4 ? in.readInt() : 0;
    }

    public MSubtitleTrackInfo(Parcel in, int i) {
        this(in);
    }

    public int getAllSubtitleCount() {
        return internalCount;
    }

    public int getAllInternalSubtitleCount() {
        return internalCount;
    }
}
