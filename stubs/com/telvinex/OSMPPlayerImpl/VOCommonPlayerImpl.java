package com.telvinex.OSMPPlayerImpl;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The SDK's player: it joins the native library's wrapper and the Java side of the player. */
public class VOCommonPlayerImpl {
    private final VOCommonPlayerJavaImpl javaImpl;

    public VOCommonPlayerImpl() {
        javaImpl = new VOCommonPlayerJavaImpl(this, new VOCommonPlayerJNI(this));
    }

    /** A native event, handed to the Java side. */
    public void onVOEventInternal(int nID, long param1, long param2, Object obj) {
        javaImpl.onVOEventInternal(nID, param1, param2, obj);
    }
}
