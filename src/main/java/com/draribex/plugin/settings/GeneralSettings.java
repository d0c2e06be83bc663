/*
 * Holds the plugin settings as private fields with defaults, set by the constructor and the
 * setters; some fields have getters only. validatePrevents checks a resource against the prevents
 * list from the tracker. shouldSend decides whether upload is allowed from maxUploadPercent, the
 * cellular flag and the active network. release empties prevents, so afterwards every resource
 * passes validatePrevents until setPrevents is called again.
 */
package com.draribex.plugin.settings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.draribex.plugin.utils.CoreFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The plugin's general settings: given by the program that loads the plugin (video id, key, tracker host),
 * then updated from the tracker's configuration messages.
 */
public class GeneralSettings {
    private String videoID = "";
    private String analyticsVideoID = "";
    private String draribexKey = "";
    /** The P2P tracker's websocket URL: a setting, set by the program that loads the plugin. */
    private String tracker = "";
    private String p2PConfigurations = "";
    private String logPrefix = "";
    private int logLevel = 2;
    private boolean activated = true;
    private boolean p2pActivated = true;
    private boolean p2pOptimizedStart = false;
    private boolean noManifestMode = false;
    private boolean lowLatency = false;
    private String lowLatencyMode = "";
    private double lowLatencyBufferLimit = 0;
    private boolean cellularActivated = false;
    /**
     * Defaults to 1. shouldSend only tests whether it is above 0, so its size matters nowhere else
     * in this class.
     */
    private double maxUploadPercent = 1;
    private boolean checkUrls = false;
    private String ignoreTokenInUrls = "";
    private boolean validateData = false;
    private JSONArray prevents = new JSONArray();
    private int maxMemoryAllocation = 64;
    private int numberOfSegmentsToKeep = 10;
    /**
     * Filled in the constructor with 1.0 for "video" and "audio". getIndexDiff returns this map
     * itself, so callers' changes persist.
     */
    private final HashMap<String, Double> indexDiff = new HashMap<>();
    public boolean forceP2P = false;

    public GeneralSettings(String videoID, String draribexKey, String tracker) {
        this.videoID = videoID;
        this.draribexKey = draribexKey;
        this.tracker = tracker;
        indexDiff.put("video", 1.0);
        indexDiff.put("audio", 1.0);
    }

    public String getVideoID() { return videoID; }
    public String getAnalyticsVideoID() { return analyticsVideoID; }
    public String getDraribexKey() { return draribexKey; }
    public String getTracker() { return tracker; }
    public String getP2PConfigurations() { return p2PConfigurations; }
    public String getLogPrefix() { return logPrefix; }
    public int getLogLevel() { return logLevel; }
    public boolean isActivated() { return activated; }
    public boolean isP2pActivated() { return p2pActivated; }
    public boolean isP2pOptimizedStart() { return p2pOptimizedStart; }
    public boolean isNoManifestMode() { return noManifestMode; }
    public boolean isLowLatency() { return lowLatency; }
    public String getLowLatencyMode() { return lowLatencyMode; }
    public double getLowLatencyBufferLimit() { return lowLatencyBufferLimit; }
    public void setLowLatencyBufferLimit(double lowLatencyBufferLimit) { this.lowLatencyBufferLimit = lowLatencyBufferLimit; }
    public boolean isCellularActivated() { return cellularActivated; }
    public void setCellularActivated(boolean cellularActivated) { this.cellularActivated = cellularActivated; }
    public double getMaxUploadPercent() { return maxUploadPercent; }
    public void setMaxUploadPercent(double maxUploadPercent) { this.maxUploadPercent = maxUploadPercent; }
    public boolean getCheckUrls() { return checkUrls; }
    public void setCheckUrls(boolean checkUrls) { this.checkUrls = checkUrls; }
    public void setIgnoreTokenInUrls(String ignoreTokenInUrls) { this.ignoreTokenInUrls = ignoreTokenInUrls; }
    public void setValidateData(boolean validateData) { this.validateData = validateData; }
    public void setPrevents(JSONArray prevents) { this.prevents = prevents; }
    public int getMaxMemoryAllocation() { return maxMemoryAllocation; }
    public int getNumberOfSegmentsToKeep() { return numberOfSegmentsToKeep; }
    public HashMap<String, Double> getIndexDiff() { return indexDiff; }

    /**
     * A resource is refused when one of the tracker's prevents matches it: a string entry is a part of
     * the URL, an object entry matches when each of its keys holds the resource's value (the URL: a part).
     */
    public boolean validatePrevents(JSONObject resource) {
        // An empty prevents array lets every resource through.
        for (int i = 0; i < prevents.length(); i++) {
            // opt returns the raw entry, and entries that are neither strings nor objects, such as
            // numbers, are skipped.
            Object prevent = prevents.opt(i);
            if (prevent instanceof String) {
                // optString returns "" when the resource has no url, so a string entry then
                // matches only if it is itself contained in "".
                if (resource.optString("url").contains((String) prevent)) return false;
            } else if (prevent instanceof JSONObject) {
                JSONObject rule = (JSONObject) prevent;
                // all starts false for an empty object, so {} refuses nothing. Otherwise it starts
                // true and any key that fails clears it.
                boolean all = rule.length() > 0;
                for (Iterator<String> keys = rule.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // optString turns numbers into text, so a rule value 720 and a resource value
                    // "720" compare equal.
                    String value = rule.optString(key);
                    String given = resource.optString(key);
                    // Only "url" matches by substring; every other key must be equal. For example,
                    // rule {"url":"/live/","quality":"720"} refuses resource
                    // {"url":"seg/live/a.ts","quality":"720"} but not the same resource with
                    // quality "1080".
                    if (key.equals("url") ? !given.contains(value) : !given.equals(value)) all = false;
                }
                if (all) return false;
            }
        }
        return true;
    }

    /** Upload to peers is allowed while a share is set, and on a cellular network only when it is activated. */
    public boolean shouldSend(CoreFactory factory) {
        // A share of zero or less turns upload off whatever the network is.
        if (maxUploadPercent <= 0) return false;
        // With cellular upload activated, or with no context to ask about the network, upload is
        // allowed without any check.
        if (cellularActivated || factory.getContext() == null) return true;
        ConnectivityManager cm = (ConnectivityManager) factory.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // When no connectivity service or capabilities are available, caps is null and the network
        // is not treated as cellular.
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Refused only when the active network reports cellular transport, since cellularActivated
        // was already found false above.
        return caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public void release() {
        // Replaced with a new empty array rather than null, so validatePrevents keeps working
        // after release.
        prevents = new JSONArray();
    }
}
