package common;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * The tracks of one renderer of the player ("videos", "audios" or "texts"), with the track
 * selector of the playing stream and what it mapped, which the quality lists read and set.
 */
public class TrackInfo {
    public static TrackSelectorHelper trackSelector;
    public static MappingTrackSelector.MappedTrackInfo mappedTrackInfo;

    private final String type;
    private final int rendererIndex;
    private final TrackGroupArray trackGroups;

    public TrackInfo(String type, int rendererIndex, TrackGroupArray trackGroups) {
        this.type = type;
        this.rendererIndex = rendererIndex;
        this.trackGroups = trackGroups;
    }

    public String getType() {
        return type;
    }

    public int getRendererIndex() {
        return rendererIndex;
    }

    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }
}
