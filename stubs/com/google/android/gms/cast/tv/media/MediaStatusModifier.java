package com.google.android.gms.cast.tv.media;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (see MediaManager): the commands the receiver says it supports, and its media's tracks. */
public class MediaStatusModifier {
  private final Map<Long, Boolean> mediaCommands = new HashMap<>();
  private MediaInfoModifier mediaInfoModifier = new MediaInfoModifier();

  public MediaInfoModifier getMediaInfoModifier() {
    return mediaInfoModifier;
  }

  public MediaStatusModifier setMediaCommandSupported(long mediaCommand, boolean isSupported) {
    mediaCommands.put(mediaCommand, isSupported);
    return this;
  }

  public void clear() {
    mediaCommands.clear();
    mediaInfoModifier = new MediaInfoModifier();
  }
}
