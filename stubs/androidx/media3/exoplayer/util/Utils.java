// Stand-in for the Sigma DRM SDK's patched Media3 (not served): the flag it reads to tell a Sigma
// DRM session from another Widevine one.
package androidx.media3.exoplayer.util;

public final class Utils {
    public static boolean IS_SIGMA_DRM = false;

    private Utils() {}
}
