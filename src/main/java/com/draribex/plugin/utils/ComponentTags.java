/*
 * Groups string constants that name subsystems of the plugin, each equal to its own field name.
 */
package com.draribex.plugin.utils;

public class ComponentTags {
  /**
   * MODELS and ANALYTICS are final; the other tags are plain static fields, so any code can
   * reassign them at run time and change the string every reader sees.
   */
  public static final String MODELS = "MODELS";

  public static String SENDING_DATA = "SENDING_DATA";
  public static String MESSAGE_QUEUE = "MESSAGE_QUEUE";
  public static String WEBRTC = "WEBRTC";
  public static String MESSAGES_P2P = "MESSAGES_P2P";
  public static String TRACKER = "TRACKER";
  public static String SUBSCRIPTION = "SUBSCRIPTION";
  public static String PEER_LIST = "PEER_LIST";
  public static String EVENTS_P2P = "EVENTS_P2P";
  public static String DATA_CHANNEL = "DATA_CHANNEL";
  public static String PEER_SELECTION = "PEER_SELECTION";

  public static String STORAGE = "STORAGE";

  public static final String ANALYTICS = "ANALYTICS";

  public static String DOWNLOADER = "DOWNLOADER";
  public static String CHUNK = "CHUNK";
  public static String DOWNLOAD_PROGRESS = "DOWNLOAD_PROGRESS";

  public static String CORE = "CORE";
  public static String DECISION = "DECISION";
}
