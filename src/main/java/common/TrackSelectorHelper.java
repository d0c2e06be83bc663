package common;

import android.content.Context;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/**
 * The player's track selector: a quality picked in a list fixes the tracks of a renderer, and
 * "Auto" clears that again so the selector adapts.
 */
public class TrackSelectorHelper extends DefaultTrackSelector {
    public TrackSelectorHelper(Context context) {
        super(context, MediaConstants.trackSelectionFactory);
    }

    public void setOverride(int rendererIndex, TrackGroupArray groups, TrackSelectionRequest request) {
        setParameters(buildUponParameters().setSelectionOverride(rendererIndex, groups,
                new SelectionOverride(request.groupIndex, request.tracks)));
    }

    public void clearOverrides() {
        setParameters(buildUponParameters().clearSelectionOverrides());
    }

    /**
     * The tracks of one group to play, chosen among by the factory's selection.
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
