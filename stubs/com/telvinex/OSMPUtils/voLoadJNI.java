package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Loads the SDK's native libraries; where they are missing the load fails and says so. */
public final class voLoadJNI {
    private voLoadJNI() {
    }

    /** Loads the one library file at path. */
    public static boolean loadOneLibInPath(String path) {
        try {
            System.load(path);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Loads lib<libName>.so from the folder path, else from the app's own libraries. */
    public static boolean loadProductLib(String path, String libName) {
        if (path != null && loadOneLibInPath(path + "/lib" + libName + ".so")) {
            return true;
        }
        try {
            System.loadLibrary(libName);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
