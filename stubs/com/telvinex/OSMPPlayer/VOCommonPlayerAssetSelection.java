package com.telvinex.OSMPPlayer;

import common.TrackTypes;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK, a vendor SDK that no registry serves and that
 * needs the device: it plays nothing. The player opens a stream by telling its listener the open
 * finished; the rest only answers that it went through.
 */
/** The tracks (assets) of the open stream and the one chosen: the stand-in's stream has none. */
public class VOCommonPlayerAssetSelection {
    private VOOSMPType.VO_OSMP_RETURN_CODE lastResult = VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;

    public int getAssetCount(TrackTypes.TrackType type) {
        return 0;
    }

    public VOOSMPAssetProperty getAssetProperty(TrackTypes.TrackType type, int index) {
        return new VOOSMPAssetProperty();
    }

    public int getAssetIndex(TrackTypes.TrackType type, TrackTypes.AssetState state) {
        return -1;
    }

    /** Chooses a track; there is none to choose, so the choice fails. */
    public void selectAsset(TrackTypes.TrackType type, int index) {
        lastResult = index < getAssetCount(type) ? VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE : VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_STATUS;
    }

    public VOOSMPType.VO_OSMP_RETURN_CODE getLastResult() {
        return lastResult;
    }

    /** What a track says of itself. */
    public static class VOOSMPAssetProperty {
        public int getPropertyCount() {
            return 0;
        }

        public Object getValue(int index) {
            return null;
        }
    }
}
