package com.draribex.plugin.manifest;

/** One media segment of a manifest: its number, duration (seconds), quality, media type and URL. */
public abstract class DraribexSegment {
    public int quality;
    public double duration;
    public String url;
    public String mediaType;

    public DraribexSegment(int quality, double duration, String url, String mediaType) {
        this.quality = quality;
        this.duration = duration;
        this.url = url;
        this.mediaType = mediaType;
    }

    public abstract long getSegmentNum();

    public double getDuration() { return duration; }
    public String getMediaType() { return mediaType; }
    public int getQuality() { return quality; }
    public String getUrl() { return url; }

    /**
     * Whether a request's URL names this segment: the same URL, or one that ends with the
     * segment's relative URL, or the same file name.
     */
    public boolean matches(String requestUrl, String name) {
        if (url == null || url.isEmpty()) return false;
        if (requestUrl.equals(url) || requestUrl.endsWith("/" + url)) return true;
        int slash = url.lastIndexOf('/');
        return name != null && name.equals(url.substring(slash + 1));
    }
}
