package com.google.android.gms.cast.tv.media;

import org.json.JSONObject;

/** Stand-in (see MediaManager): the custom data of one broadcast status. */
public class MediaStatusWriter {
  private JSONObject customData;

  public MediaStatusWriter setCustomData(JSONObject customData) {
    this.customData = customData;
    return this;
  }
}
