package common;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/**
 * What the players share: the kind of track selection they build their selectors with.
 */
public final class MediaConstants {
    public static final ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

    private MediaConstants() {
    }
}
