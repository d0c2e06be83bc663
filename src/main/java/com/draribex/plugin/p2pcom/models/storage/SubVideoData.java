package com.draribex.plugin.p2pcom.models.storage;

/** A received part of a segment: bytes start to end (exclusive) of it, ordered by start. */
public class SubVideoData implements Comparable<SubVideoData> {
    private final long start;
    private final long end;
    private final long size;
    private byte[] data;

    public SubVideoData(long start, long end, long size) {
        this.start = start;
        this.end = end;
        this.size = size;
    }

    public long getStart() { return start; }
    public long getEnd() { return end; }
    public long getSize() { return size; }
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }

    @Override
    public int compareTo(SubVideoData other) {
        return Long.compare(start, other.start);
    }
}
