// Stand-in for the Sigma DRM SDK's patched Media3 (not served): the callback that hands on the key
// set id of a loaded licence.
package androidx.media3.common.util;

public interface DrmCallbacks {
    void onKeyLoaded(byte[] keySetId);
}
