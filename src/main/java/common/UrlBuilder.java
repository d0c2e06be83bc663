package common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The address of the ad that plays before a VOD, asked of the ad server (the setting
 * renretia.ottbox.ads.host, a system property) for the device, the ad zone and the content.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(String deviceId, int zone, int streamType, String category, String contentId, String videoId) {
        return System.getProperty("renretia.ottbox.ads.host", "http://127.0.0.1:18096/") + "ads/vast?device_id=" + enc(deviceId)
                + "&zone=" + zone + "&stream_type=" + streamType + "&category=" + enc(category)
                + "&content_id=" + enc(contentId) + "&video_id=" + enc(videoId);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
