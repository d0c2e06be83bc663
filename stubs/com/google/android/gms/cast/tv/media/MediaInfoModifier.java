package com.google.android.gms.cast.tv.media;

import com.google.android.gms.cast.MediaTrack;
import java.util.List;

/** Stand-in (see MediaManager): the tracks of the media the receiver plays. */
public class MediaInfoModifier {
  private List<MediaTrack> mediaTracks;

  public MediaInfoModifier setMediaTracks(List<MediaTrack> mediaTracks) {
    this.mediaTracks = mediaTracks;
    return this;
  }
}
