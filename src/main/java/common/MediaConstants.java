package common;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/**
 * What the older app's players share: the selection that adapts a stream's quality.
 */
public final class MediaConstants {
    public static final ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

    private MediaConstants() {
    }
}
