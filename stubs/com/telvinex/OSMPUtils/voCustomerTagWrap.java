package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Customer tags (ID3) of the stream. */
public class voCustomerTagWrap {
    /** Told of each ID3 event, to pass on to the app. */
    public interface onID3Listener {
        int onSendID3Event(int nID, int param1, int param2, Object obj);
    }
}
