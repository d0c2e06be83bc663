package common;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/**
 * The player's track selector as the bitrate lists use it: a fixed choice of tracks of one group
 * for a renderer, or none (the selector adapts on its own).
 */
public class TrackSelectorHelper {
    private final DefaultTrackSelector selector;

    public TrackSelectorHelper(DefaultTrackSelector selector) {
        this.selector = selector;
    }

    public void clearOverrides() {
        selector.setParameters(selector.buildUponParameters().clearSelectionOverrides());
    }

    public void setOverride(int rendererIndex, TrackGroupArray trackGroups, TrackSelectionRequest request) {
        selector.setParameters(selector.buildUponParameters().setSelectionOverride(rendererIndex, trackGroups,
                new DefaultTrackSelector.SelectionOverride(request.groupIndex, request.tracks)));
    }

    /**
     * The tracks of a group to play, chosen among by the factory's kind of selection.
     */
    public static class TrackSelectionRequest {
        final ExoTrackSelection.Factory factory;
        final int groupIndex;
        final int[] tracks;

        public TrackSelectionRequest(ExoTrackSelection.Factory factory, int groupIndex, int... tracks) {
            this.factory = factory;
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }
    }
}
