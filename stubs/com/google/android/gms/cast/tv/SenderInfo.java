package com.google.android.gms.cast.tv;

import com.google.android.gms.cast.CastLaunchRequest;

/**
 * Stand-in for the Cast TV receiver's sender (play-services-cast-tv, not served): its id and the launch request
 * it sent.
 */
public class SenderInfo {
  private final String senderId;
  private final CastLaunchRequest castLaunchRequest;

  public SenderInfo(String senderId, CastLaunchRequest castLaunchRequest) {
    this.senderId = senderId;
    this.castLaunchRequest = castLaunchRequest;
  }

  public String getSenderId() {
    return senderId;
  }

  public CastLaunchRequest getCastLaunchRequest() {
    return castLaunchRequest;
  }
}
