package com.google.android.gms.cast.tv.media;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Stand-in for the Cast TV receiver's media manager (play-services-cast-tv, not served; see
 * CastReceiverContext): it keeps the player's session token, the command callback, the status the
 * receiver advertises and the interceptor that adds to it. No sender connects, so no command arrives
 * and a broadcast status reaches no one.
 */
public class MediaManager {
  private final MediaStatusModifier mediaStatusModifier = new MediaStatusModifier();
  private MediaSessionCompat.Token sessionCompatToken;
  private MediaCommandCallback mediaCommandCallback;
  private MediaStatusInterceptor mediaStatusInterceptor;

  public void setSessionCompatToken(MediaSessionCompat.Token token) {
    sessionCompatToken = token;
  }

  public void setMediaCommandCallback(MediaCommandCallback callback) {
    mediaCommandCallback = callback;
  }

  public void setMediaStatusInterceptor(MediaStatusInterceptor interceptor) {
    mediaStatusInterceptor = interceptor;
  }

  public MediaStatusModifier getMediaStatusModifier() {
    return mediaStatusModifier;
  }

  /** The status with the interceptor's additions; it has no sender to go to. */
  public void broadcastMediaStatus() {
    if (mediaStatusInterceptor != null) {
      mediaStatusInterceptor.intercept(new MediaStatusWriter());
    }
  }

  /** Only a sender's load request is the receiver's: none is ever sent here. */
  public boolean onNewIntent(Intent intent) {
    return false;
  }
}
