package common;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * One renderer's tracks in the stream that plays: its type ("videos", "audios" or "texts"), the
 * renderer's index and its track groups. The player that plays keeps its track selector and its
 * mapped tracks here, which the bitrate lists read and change.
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
