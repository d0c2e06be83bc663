package com.google.android.gms.cast.tv;

/**
 * Stand-in for the Cast TV receiver's news of a sender that left (play-services-cast-tv, not served): the sender
 * and the reason code.
 */
public class SenderDisconnectedEventInfo {
  private final SenderInfo senderInfo;
  private final int disconnectReason;

  public SenderDisconnectedEventInfo(SenderInfo senderInfo, int disconnectReason) {
    this.senderInfo = senderInfo;
    this.disconnectReason = disconnectReason;
  }

  public SenderInfo getSenderInfo() {
    return senderInfo;
  }

  public int getDisconnectReason() {
    return disconnectReason;
  }
}
