package common;

import com.google.android.exoplayer2.Format;

/**
 * The name of a video track in the quality list: its height ("720p"), else its bitrate in kbps.
 */
public final class FormatLabels {
    private FormatLabels() {
    }

    public static String getLabel(Format format) {
        if (format.height != Format.NO_VALUE) {
            return format.height + "p";
        }
        return format.bitrate == Format.NO_VALUE ? "?" : format.bitrate / 1000 + " kbps";
    }
}
