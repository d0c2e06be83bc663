package com.mdialog.android;

import android.content.Context;
import android.location.Location;

/*
 * Stand-in for the mDialog ad-insertion SDK (an ad service, not served by any registry): written
 * from the calls of com.telvinex.OSMPPlayerImpl.AdMdialogEngine. It serves no ad stream.
 */
/** The app's account with the ad service and the device's state. */
public class SessionContext {
    public enum ConnectionStatus {
        WIFI_CONNECTION
    }

    private final Context context;
    private String subDomain;
    private String apiKey;
    private String applicationKey;
    private String applicationVersion;
    private ConnectionStatus connectionStatus;
    private Location location;

    public SessionContext(Context context) {
        this.context = context;
    }

    public void setSubDomain(String subDomain) {
        this.subDomain = subDomain;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setApplicationKey(String applicationKey) {
        this.applicationKey = applicationKey;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setCurrentConnectionStatus(ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public void setCurrentLocation(Location location) {
        this.location = location;
    }
}
