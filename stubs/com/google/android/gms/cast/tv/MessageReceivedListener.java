package com.google.android.gms.cast.tv;

/** Stand-in for the Cast TV receiver's custom-message listener (see CastReceiverContext). */
public interface MessageReceivedListener {
  void onMessageReceived(String namespace, String senderId, String message);
}
