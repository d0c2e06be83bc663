package common;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Told the timed metadata of VideoPlayer's stream: its ID3 frames and its captions.
 */
public interface MetadataListener {
    void onMetadata(List<Id3Frame> id3Frames);

    void onCues(List<Cue> cues);
}
