package com.google.android.gms.cast.tv;

import android.content.Context;
import com.google.android.gms.cast.tv.media.MediaManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * Stand-in for Google Play services' Cast TV receiver (com.google.android.gms:play-services-cast-tv, not
 * served): the receiver of a TV that Cast senders connect to. Not rebuilt: it keeps its one instance and
 * whether it is started, and no sender ever connects.
 */
public class CastReceiverContext {
  private static CastReceiverContext instance;

  private final Context context;
  private final MediaManager mediaManager = new MediaManager();
  private boolean started;
  private final List<EventCallback> eventCallbacks = new ArrayList<>();
  private final Map<String, MessageReceivedListener> messageReceivedListeners = new HashMap<>();

  /** What a receiver hears of its senders; no sender connects to this stand-in. */
  public abstract static class EventCallback {
    public void onSenderConnected(SenderInfo senderInfo) {
    }

    public void onSenderDisconnected(SenderDisconnectedEventInfo senderDisconnectedEventInfo) {
    }
  }

  private CastReceiverContext(Context context) {
    this.context = context;
  }

  public static synchronized void initInstance(Context context) {
    if (instance == null) {
      instance = new CastReceiverContext(context.getApplicationContext());
    }
  }

  public static synchronized CastReceiverContext getInstance() {
    if (instance == null) {
      throw new IllegalStateException("CastReceiverContext.initInstance was not called");
    }
    return instance;
  }

  public void start() {
    started = true;
  }

  public void stop() {
    started = false;
  }

  public void registerEventCallback(EventCallback callback) {
    eventCallbacks.add(callback);
  }

  public void unregisterEventCallback(EventCallback callback) {
    eventCallbacks.remove(callback);
  }

  /** A custom namespace's listener; one per namespace, as the receiver keeps them. */
  public void setMessageReceivedListener(String namespace, MessageReceivedListener listener) {
    messageReceivedListeners.put(namespace, listener);
  }

  public void removeMessageReceivedListener(String namespace) {
    messageReceivedListeners.remove(namespace);
  }

  /** A null sender id broadcasts to every sender; none is connected to this stand-in. */
  public void sendMessage(String namespace, String senderId, String message) {
  }

  public MediaManager getMediaManager() {
    return mediaManager;
  }

  public List<SenderInfo> getSenders() {
    return new ArrayList<>();
  }
}
