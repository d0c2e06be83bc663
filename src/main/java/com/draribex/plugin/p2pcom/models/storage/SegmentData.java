/*
 * Groups the QualityData of one segment under integer keys and records when the segment was
 * created. It can drop chunk data for every quality at once and sum byte counts for memory
 * accounting.
 */
package com.draribex.plugin.p2pcom.models.storage;

import java.util.Objects;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SegmentData {
    public HashMap<Integer,QualityData> qualitiesData;
    public Date createdAt;

    public SegmentData(){
        super();
        this.qualitiesData = new HashMap<>();
        this.createdAt = new Date();
    }

    /**
     * For every quality, empties the chunk list, zeroes subDataSize and drops the stream; the full
     * data array and size are kept.
     */
    public void clearSubData(){
        try {
            for(Map.Entry<Integer,QualityData> entry:this.qualitiesData.entrySet()){
                // Looks the value up again by key; a null value throws NullPointerException,
                // caught below, which skips the remaining qualities.
                QualityData qualityData = Objects.requireNonNull(this.qualitiesData.get(entry.getKey()));
                qualityData.getSubData().clear();
                qualityData.setSubDataSize(0);
                qualityData.clearDataOutputStream();
            }
        }catch (NullPointerException exception){

        }
    }

    /**
     * Adds size plus subDataSize per quality, e.g. (1000, 200) and (0, 300) give 1500; a null
     * entry stops the sum early and returns what was added so far.
     */
    public long getMemoryUsage(){
        long memoryUsage = 0;
        try {
            for(Map.Entry<Integer,QualityData> entry:this.qualitiesData.entrySet()){
                memoryUsage = memoryUsage + Objects.requireNonNull(this.qualitiesData.get(entry.getKey())).getSize() + Objects.requireNonNull(this.qualitiesData.get(entry.getKey())).getSubDataSize();
            }
        }catch (NullPointerException exception){

        }
        return memoryUsage;
    }

    /**
     * Counts only chunk bytes, with the same early stop on a null entry.
     */
    public long getSubDataUsage() {
        long subDataUsage = 0;
        try {
            for(Map.Entry<Integer,QualityData> entry:this.qualitiesData.entrySet()){
                subDataUsage = subDataUsage + Objects.requireNonNull(this.qualitiesData.get(entry.getKey())).getSubDataSize();
            }
        }catch (NullPointerException exception){

        }
        return subDataUsage;
    }
}
