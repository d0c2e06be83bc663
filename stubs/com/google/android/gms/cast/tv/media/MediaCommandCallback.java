/*
 * Each default handler returns an already completed task whose result is null.
 */
package com.google.android.gms.cast.tv.media;

import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.RequestData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

/** Stand-in (see MediaManager): a sender's media commands; each is done once the override returns. */
public abstract class MediaCommandCallback {
  public Task<Void> onPause(String senderId, RequestData requestData) {
    return Tasks.forResult(null);
  }

  public Task<Void> onPlay(String senderId, RequestData requestData) {
    return Tasks.forResult(null);
  }

  public Task<Void> onQueueInsert(String senderId, QueueInsertRequestData requestData) {
    return Tasks.forResult(null);
  }

  public Task<Void> onSeek(String senderId, SeekRequestData requestData) {
    return Tasks.forResult(null);
  }

  public Task<Void> onSelectTracksByType(String senderId, int trackType, List<MediaTrack> mediaTracks) {
    return Tasks.forResult(null);
  }
}
