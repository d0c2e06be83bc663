package com.mdialog.android.stream;

/*
 * Stand-in for the mDialog ad-insertion SDK (an ad service, not served by any registry): written
 * from the calls of com.telvinex.OSMPPlayerImpl.AdMdialogEngine. It serves no ad stream.
 */
/** A break of ads in the stream: where it starts and how long it runs. */
public interface AdBreak {
    Integer getStartTime();

    Integer getDuration();
}
