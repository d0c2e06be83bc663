package com.draribex.plugin.p2pcom.models;

/** A byte range of a segment; both ends inclusive, the end may be open (null). */
public class Range implements Comparable<Range> {
    private Long start;
    private Long end;

    public Range(Long start, Long end) {
        this.start = start;
        this.end = end;
    }

    public Long getStart() { return start; }

    public Long getEnd() { return end; }

    public void setStart(Long start) { this.start = start; }

    public void setEnd(Long end) { this.end = end; }

    public long getSize() { return end - start + 1; }

    @Override
    public String toString() { return start + "-" + (end == null ? "" : end); }

    /** Ordered by start, as the sender lists the ranges it sent. */
    @Override
    public int compareTo(Range other) { return Long.compare(start, other.start); }
}
