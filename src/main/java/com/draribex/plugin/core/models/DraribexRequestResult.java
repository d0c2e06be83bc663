package com.draribex.plugin.core.models;

import com.draribex.plugin.core.net.InvalidHTTPResponseException;
import com.draribex.plugin.utils.MyLogger;

import java.util.Date;

/**
 * Object wrapping headers of DraribexRequest response
 */

public class DraribexRequestResult {
    /**
     * Byte array of the response if there is not error, else null
     */
    public byte[] data ;
    /**
     * Date when to request is finished
     */
    public Date endDate ;
    /**
     * Defines if the requests is successful
     */
    public boolean success ;
    /**
     * Date when to request is started
     */
    public Date startDate ;
    /**
     * Number of bytes
     */
    public long bytesLoaded ;
    /**
     * Size of total bytes to comme
     */
    public long totalBytes ;
    /**
     * HTTP error of the request, if any
     */
    public InvalidHTTPResponseException error ;

    /**
     * Failure result: data, dates and sizes stay unset, so estimatedBandwidth() returns 0.0 for
     * it.
     */
    public DraribexRequestResult(InvalidHTTPResponseException error) {
        this.success = false;
        this.error = error;
    }

    /**
     * Object constructor
     * @param success Boolean defining if the draribex request is successful
     * @param startDate Date when the draribex request is started
     * @param endDate Date when the draribex request is finished
     * @param bytesLoaded Number of bytes
     * @param totalBytes Number of bytes
     * @param data The result of the requests
     */
    public DraribexRequestResult(
            boolean success,
            Date startDate,
            Date endDate,
            int bytesLoaded,
            int totalBytes,
            byte[] data
    ){
        // bytesLoaded and totalBytes arrive as int and are widened to the long fields.
        this.success = success ;
        this.startDate = startDate ;
        this.endDate = endDate ;
        this.bytesLoaded = bytesLoaded ;
        this.totalBytes = totalBytes;
        this.data = data ;
    }


    /**
     * Get estimated bandwidth
     * @return bandwidth in bit
     */
    public double estimatedBandwidth() {
        // A result with no end date is measured up to now, so an unfinished load gives a running
        // estimate.
        Date endDate = this.endDate ;
        if (endDate == null) {
            endDate = new Date() ;
        }

        double bandwidth = 0.0 ;

        // Without a start date no rate can be computed and 0.0 is returned.
        if (startDate != null) {
            long bits = this.bytesLoaded * 8 ;
            long delay = endDate.getTime() - startDate.getTime();
            if (delay == 0) {
                delay = 1;
            }

            // bits per millisecond. Example: 125000 bytes in 1000 ms gives 1,000,000 bits / 1000 =
            // 1000.
            bandwidth = bits * 1f / delay * 1f;
            // Rounded to a whole number of bits per ms before scaling, so the result moves in
            // steps of 1000 bit/s.
            bandwidth = Math.round((float) bandwidth);
            // ms to seconds: 1000 bits/ms becomes 1,000,000 bit/s.
            bandwidth = bandwidth * 1000L;
        }

        return bandwidth ;
    }

    /**
     * To get bytesLoaded
     * @return
     */
    public long getBytesLoaded() {
        return bytesLoaded;
    }

    /**
     * To get data
     * @return
     */
    public byte[] getData() {
        return data;
    }

    /**
     * To get end date on request
     * @return
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * To get start date on request
     * @return
     */
    public Date getStartDate() {
        return startDate;
    }


    /**
     * Method to release dates, data, error and their references
     */
    public void release(){
        try {
            startDate = null ;
            endDate = null ;
            // Only the reference is dropped; the byte array is not cleared and stays readable by
            // anyone else who holds it.
            if(data != null){
                data = null ;
            }

            if(error != null){
                error = null ;
            }
            bytesLoaded = 0 ;
            totalBytes = 0 ;
            success = false ;
        }
        catch (Exception e){
            MyLogger.error("QUANTEE_REQUEST_RESULT", "Error releasing DraribexRequestResult resources: " + e.getMessage());
        }
    }

    /**
     * To set data
     * @param data
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * To set end date on request
     * @param endDate
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * To set start date of request
     * @param startDate
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
