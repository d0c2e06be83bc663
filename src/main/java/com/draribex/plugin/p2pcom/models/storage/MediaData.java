package com.draribex.plugin.p2pcom.models.storage;

import java.util.concurrent.ConcurrentHashMap;

/** The stored segments of one media type of a video, by segment number. */
public class MediaData {
    public enum MediaType { VIDEO, AUDIO }

    public ConcurrentHashMap<Double, SegmentData> segmentsData = new ConcurrentHashMap<>();

    /** Only a trimmed "audio" is AUDIO; any other type is VIDEO (as Message.toMediaType). */
    public static MediaType parseMediaType(String type) {
        return type != null && type.trim().equals("audio") ? MediaType.AUDIO : MediaType.VIDEO;
    }
}
