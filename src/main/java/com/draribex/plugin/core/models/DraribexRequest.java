package com.draribex.plugin.core.models;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;
import com.draribex.plugin.p2pcom.models.Range;
import com.draribex.plugin.utils.MyLogger;

import java.util.Date;

/**
 * Object wrapping URL and all needed informations to obtain correct request
 */

public class DraribexRequest {
    /**
     * Request ID
     */
    public int id ;
    /**
     * Request index
     */
    public double index ;
    /**
     * Media type
     */
    public String mediaType ;
    /**
     * Range of the request
     */
    public Range range;
    /**
     * Response type
     */
    public String responseType;
    /**
     * Server id
     */
    public String server ;
    /**
     * Server type
     */
    public String serverType ;
    /**
     * Request start date
     */
    public Date startDate ;
    /**
     * Request url
     */
    public String url ;
    /**
     * Peer id
     */
    public String peerID;
    /**
     * Quality of the resource
     */
    public int quality ;
    /**
     * Define true if a request answer is terminated
     */
    public boolean over;

    /**
     * serverType must be non-null. Only "server" keeps url and only "peer" keeps peerID; any other
     * value leaves both null.
     */
    public DraribexRequest(String mediaType, String serverType, double index, int quality , String url, String peerID, String responseType) {
        this.mediaType = mediaType;
        this.serverType = serverType;
        this.index = index;
        this.quality = quality;
        // equals() is called on serverType, so a null serverType throws NullPointerException here.
        if(serverType.equals("server"))
            this.url = url;
        else if(serverType.equals("peer"))
            this.peerID = peerID;
        this.responseType = responseType;
        over = false;
        // The start date is the creation time of this object, not the time the load begins.
        startDate = new Date();
    }

    /**
     * To get ID
     * @return
     */
    public int getID(){
        return id ;
    }

    /**
     * To get index
     * @return
     */
    public double getIndex() {
        return index;
    }

    /**
     * To get media type
     * @return
     */
    public String getMediaType(){
        return mediaType ;
    }

    /**
     * To get peer ID
     * @return
     */
    public String getPeerID() {
        return peerID;
    }

    /**
     * To get quality
     * @return
     */
    public int getQuality(){
        return quality ;
    }

    /**
     * To get the range
     * @return
     */
    public Range getRange(){
        return range ;
    }

    /**
     * To get request server
     * @return
     */
    public String getServer() {
        return server;
    }

    /**
     * To get server type
     * @return
     */
    public String getServerType() {
        return serverType;
    }

    /**
     * To get start date on request
     * @return
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * To get file url
     * @return
     */
    public String getUrl() {
        return url;
    }

    /**
     * Release all resources and references
     */
    public void release(){
        // Clears every field so the object no longer holds any references. After this, getters
        // return null or 0 and over is false.
        try {
            if(range != null){
                range = null ;
            }
            startDate = null ;
            mediaType = null;
            serverType = null;
            url = null;
            server = null ;
            responseType = null;
            peerID = null;
            // Numeric fields go back to their Java defaults, the same values as an unset request.
            index = 0;
            quality = 0;
            id = 0 ;
            over = false;
        }
        catch (Exception e){
            MyLogger.error("DRARIBEX_REQUEST", "Error releasing DraribexRequest resources: " + e.getMessage());
        }
    }

    /**
     * To set ID
     * @param id
     */
    public void setID(int id) {
        this.id = id;
    }

    /**
     * To set index
     * @param index
     */
    public void setIndex(int index) {
        // The int argument is widened into the double field, so fractional indexes can only be set
        // through the constructors.
        this.index = index;
    }

    /**
     * To set media type
     * @param mediaType
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * To set quality
     * @param quality
     */
    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * To set the range
     * @param range
     */
    public void setRange(Range range) {
        this.range = range;
    }

    /**
     * To set request server
     * @param server
     */
    public void setServer(String server) {
        this.server = server;
    }

    /**
     * To set url
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Lists every field, including null ones, so a released request prints all nulls and zeros.
     */
    @NonNull
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mediaType", mediaType)
                .add("serverType", serverType)
                .add("index", index)
                .add("quality", quality)
                .add("url", url)
                .add("server", server)
                .add("responseType", responseType)
                .add("ID", id)
                .add("isOver", over)
                .add("peerID", peerID)
                .add("range", range)
                .add("startDate", startDate)
                .toString();
    }

    /**
     * Same as the seven-argument constructor, but also attaches the range. The same serverType
     * rules and null check apply.
     */
    public DraribexRequest(String mediaType, String serverType, double index, int quality , String url, String peerID, String responseType, Range range) {
        this.mediaType = mediaType;
        this.serverType = serverType;
        this.index = index;
        this.quality = quality;
        if(serverType.equals("server"))
            this.url = url;
        else if(serverType.equals("peer"))
            this.peerID = peerID;
        this.responseType = responseType;
        over = false;
        startDate = new Date();
        this.range = range;
    }
}
