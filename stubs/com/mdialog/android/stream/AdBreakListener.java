package com.mdialog.android.stream;

/*
 * Stand-in for the mDialog ad-insertion SDK (an ad service, not served by any registry): written
 * from the calls of com.telvinex.OSMPPlayerImpl.AdMdialogEngine. It serves no ad stream.
 */
/** Told of the ad breaks as the stream plays. */
public interface AdBreakListener {
    void adBreakProgressed(AdBreak adBreak, Integer durationRemaining);

    boolean streamShouldProcessAdBreak(AdBreak adBreak);

    void adEventStarted(AdEvent adEvent);
}
