package com.mdialog.android;

import com.mdialog.android.stream.AdBreakListener;

import java.net.URL;

/*
 * Stand-in for the mDialog ad-insertion SDK (an ad service, not served by any registry): written
 * from the calls of com.telvinex.OSMPPlayerImpl.AdMdialogEngine. It serves no ad stream.
 */
/** A stream with ads from the service (the stand-in's session gives none). */
public interface Stream {
    enum Type {
        LIVE
    }

    URL getActivityURL();

    URL getManifestURL();

    Type getStreamType();

    void setAppInBackground(boolean inBackground);

    void addAdBreakListener(AdBreakListener listener);

    void addOnStreamLoadedListener(OnStreamLoadedListener listener);

    void playerTimeUpdated(int time);

    void destroy();
}
