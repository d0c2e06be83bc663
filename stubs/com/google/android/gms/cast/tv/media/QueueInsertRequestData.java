package com.google.android.gms.cast.tv.media;

import com.google.android.gms.cast.RequestData;
import org.json.JSONObject;

/** Stand-in (see MediaManager): a sender's request to queue more media, told by its custom data. */
public class QueueInsertRequestData implements RequestData {
  private final long requestId;
  private final JSONObject customData;

  public QueueInsertRequestData(long requestId, JSONObject customData) {
    this.requestId = requestId;
    this.customData = customData;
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
