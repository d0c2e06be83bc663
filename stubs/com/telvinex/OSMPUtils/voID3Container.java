package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Collects the stream's ID3 tags and passes them on to its listener. */
public interface voID3Container {
    int onRequest(int nID, int param1, int param2, Object obj);

    void setID3Listener(voCustomerTagWrap.onID3Listener listener);

    void reset();

    String getThumbnailByTime(int time);
}
