/*
 * Carries a seek's request id, a target time that may be null, and custom data.
 */
package com.google.android.gms.cast.tv.media;

import com.google.android.gms.cast.RequestData;
import org.json.JSONObject;

/** Stand-in (see MediaManager): a sender's seek, to a position in milliseconds. */
public class SeekRequestData implements RequestData {
  private final long requestId;
  private final Long currentTime;
  private final JSONObject customData;

  public SeekRequestData(long requestId, Long currentTime, JSONObject customData) {
    this.requestId = requestId;
    this.currentTime = currentTime;
    this.customData = customData;
  }

  public Long getCurrentTime() {
    return currentTime;
  }

  @Override
  public long getRequestId() {
    return requestId;
  }

  @Override
  public JSONObject getCustomData() {
    return customData;
  }
}
