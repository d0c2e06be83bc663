/*
 * Holds the bytes of one quality level, either as one complete array from registerData or as
 * chunks appended through addSubData. Each chunk is kept in the subData list and also written into
 * an in-memory output stream, so the stream always holds the chunks concatenated in arrival order.
 * size is the full data length and also serves as the stream's initial capacity, while subDataSize
 * sums the chunk sizes. After clearDataOutputStream drops the stream, addSubData and
 * getDataOutputStream create a fresh one on demand.
 */
package com.draribex.plugin.p2pcom.models.storage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class QualityData {
    public String storageUrl;

    public String quality;

    public byte[] data = null;

    public long size=0;
    public long subDataSize=0;
    public ArrayList<SubVideoData> subData;

    public ByteArrayOutputStream dataOutputStream;

    public ReadWriteLock lock;

    /**
     * Attaches the bytes to the SubVideoData, lists it, and appends the same bytes to the stream;
     * subDataSize grows by the SubVideoData's own getSize(), which may differ from
     * dataInput.length.
     */
    public void addSubData(SubVideoData subVideoData,byte[] dataInput){
        subVideoData.setData(dataInput);
        this.subData.add(subVideoData);

        this.subDataSize += subVideoData.getSize();

        try {
            // The stream is null after clearDataOutputStream, so it is rebuilt before writing.
            if(this.dataOutputStream == null){
                this.dataOutputStream = initOutputStream();
            }
            // Writers lock on the stream object so concurrent appends don't interleave their
            // bytes.
            synchronized (this.dataOutputStream){
                this.dataOutputStream.write(dataInput);
            }
        } catch (IOException ignored) {
        }
    }

    public void clearDataOutputStream(){
        if(this.dataOutputStream != null) {
            // reset empties the buffer before the reference is dropped, so a caller still holding
            // the old stream from getDataOutputStream sees it emptied too.
            this.dataOutputStream.reset();
            this.dataOutputStream = null;
        }
    }

    public QualityData(String quality){
        this.quality = quality;
        this.subData= new ArrayList<SubVideoData>();
        this.dataOutputStream = initOutputStream();
        this.lock = new ReentrantReadWriteLock();
    }
    public QualityData(String quality,long size){
        this.quality = quality;
        this.size = size;
        this.subData= new ArrayList<SubVideoData>();
        // size is assigned first so initOutputStream can preallocate that capacity.
        this.dataOutputStream = initOutputStream();
        this.lock = new ReentrantReadWriteLock();
    }


    public byte[] getData() {
        return data;
    }

    public ByteArrayOutputStream getDataOutputStream(){
        if(this.dataOutputStream == null){
            this.dataOutputStream = initOutputStream();
        }
        return this.dataOutputStream;
    }

    public long getSize() {
        return size;
    }

    public String getStorageUrl() {
        return storageUrl;
    }
    public ArrayList<SubVideoData> getSubData() {
        return subData;
    }

    public long getSubDataSize() {
        return subDataSize;
    }

    /**
     * Preallocates from size when it is known, e.g. size 500000 gives a 500000-byte buffer; with
     * size 0 the default capacity is used. It also stores the stream in the field, so the returned
     * instance is the one kept.
     */
    public ByteArrayOutputStream initOutputStream(){
        if(this.size>0){
            this.dataOutputStream = new ByteArrayOutputStream((int)this.size);
        }else{
            this.dataOutputStream = new ByteArrayOutputStream();
        }

        return this.dataOutputStream;
    }

    public void registerData(byte[] data){
        // Keeps a copy, so later changes to the caller's array don't affect it; size becomes the
        // copy's length and replaces any expected size.
        this.data = data.clone();
        this.size = this.data.length;
    }

    public void setSize(long size) {
        this.size = size;
    }


    public void setStorageUrl(String storageUrl) {
        this.storageUrl = storageUrl;
    }

    public void setSubDataSize(long subDataSize) {
        this.subDataSize = subDataSize;
    }


}
