package com.mdialog.android;

/*
 * Stand-in for the mDialog ad-insertion SDK (an ad service, not served by any registry): written
 * from the calls of com.telvinex.OSMPPlayerImpl.AdMdialogEngine. It serves no ad stream.
 */
/** Told how the loading of a stream went. */
public interface OnStreamLoadedListener {
    void streamLoaded();

    void streamFailed(String message);

    void streamExpired(String message);
}
