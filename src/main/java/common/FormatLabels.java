package common;

import com.google.android.exoplayer2.Format;

import java.util.Locale;

/**
 * The label a bitrate list shows for a video format: its height and bit rate ("720p, 2.50 Mbps"),
 * whichever of the two the stream tells.
 */
public final class FormatLabels {
    private FormatLabels() {
    }

    public static String getLabel(Format format) {
        String height = format.height == Format.NO_VALUE ? "" : format.height + "p";
        String bitrate = format.bitrate == Format.NO_VALUE ? ""
                : String.format(Locale.US, "%.2f Mbps", format.bitrate / 1000000f);
        return height.isEmpty() || bitrate.isEmpty() ? height + bitrate : height + ", " + bitrate;
    }
}
