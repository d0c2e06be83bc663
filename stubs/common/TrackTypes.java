package common;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK, a vendor SDK that no registry serves and that
 * needs the device: it plays nothing. The player opens a stream by telling its listener the open
 * finished; the rest only answers that it went through.
 */
/** The kinds of track of a stream and the states of a track. */
public final class TrackTypes {
    private TrackTypes() {
    }

    public enum TrackType {
        Asset_Video, Asset_Audio, Asset_Subtitle
    }

    public enum AssetState {
        Asset_Playing, Asset_Selected
    }
}
