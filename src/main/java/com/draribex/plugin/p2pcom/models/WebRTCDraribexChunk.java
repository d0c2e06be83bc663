/*
 * Holds one chunk's index, its bytes, its size and offset, and its timing. All of these are plain
 * mutable fields set by the code that receives data. startDate is stamped when the chunk is
 * created, and endDate stays null until it is set.
 */
package com.draribex.plugin.p2pcom.models;

import java.util.Date;

/** One binary frame of a segment received from a peer: "waiting" until its data arrives, then "received". */
public class WebRTCDraribexChunk {
    private final int index;
    /**
     * Starts as an empty array rather than null, so joining a chunk that is still waiting adds
     * zero bytes instead of failing.
     */
    private byte[] data = new byte[0];
    private long size;
    /**
     * The chunk's offset within the segment. WebRTCDraribexRequest.getCompleteData sorts chunks by
     * this value before joining them, so it decides the order of the bytes.
     */
    private long byteStart;
    private String status = "waiting";
    private Date startDate = new Date();
    private Date endDate;

    public WebRTCDraribexChunk(int index) {
        this.index = index;
    }

    public long getByteStart() { return byteStart; }
    public byte[] getData() { return data; }
    public Date getEndDate() { return endDate; }
    public int getIndex() { return index; }
    public long getSize() { return size; }
    public Date getStartDate() { return startDate; }
    public String getStatus() { return status; }
    public void setByteStart(long byteStart) { this.byteStart = byteStart; }
    public void setData(byte[] data) { this.data = data; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public void setSize(long size) { this.size = size; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public void setStatus(String status) { this.status = status; }
}
