package com.draribex.plugin.p2pcom.models.storage;

import java.util.concurrent.ConcurrentHashMap;

/** The stored media of one video (its id or stream URL), by media type. */
public class VideoData {
    public final String videoId;
    public ConcurrentHashMap<MediaData.MediaType, MediaData> mediasData = new ConcurrentHashMap<>();

    public VideoData(String videoId) {
        this.videoId = videoId;
    }
}
