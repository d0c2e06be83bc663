package com.mdialog.android;

/*
 * Stand-in for the mDialog ad-insertion SDK (an ad service, not served by any registry): written
 * from the calls of com.telvinex.OSMPPlayerImpl.AdMdialogEngine. It serves no ad stream.
 */
/** A session with the ad service; the service can't be had, so it gives no stream. */
public class Session {
    private final SessionContext context;

    private Session(SessionContext context) {
        this.context = context;
    }

    public static Session getSession(SessionContext context) {
        return new Session(context);
    }

    /** No ad stream is served. */
    public Stream getStream(StreamContext streamContext) {
        return null;
    }
}
