package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Passes each ID3 request on to the listener; it reads no thumbnails from the tags. */
public class voID3ContainerImpl implements voID3Container {
    private voCustomerTagWrap.onID3Listener listener;

    @Override
    public int onRequest(int nID, int param1, int param2, Object obj) {
        return listener == null ? -1 : listener.onSendID3Event(nID, param1, param2, obj);
    }

    @Override
    public void setID3Listener(voCustomerTagWrap.onID3Listener listener) {
        this.listener = listener;
    }

    @Override
    public void reset() {
    }

    @Override
    public String getThumbnailByTime(int time) {
        return null;
    }
}
