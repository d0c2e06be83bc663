/*
 * Describes one request intercepted from the player. At construction it is classified from its URL
 * and the current manifest as a manifest, an opaque data request or a media segment, and segments
 * are filled with duration, quality, period, adaptation, index and media type. While the response
 * downloads, bytes are pushed through writeToProgressOutputStream into up to two sinks, a
 * BlockingQueueInputStream and a plain OutputStream, and progressSent counts what was handed on.
 * release() closes the output stream and resets the fields.
 */
package com.draribex.plugin.core.models;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;
import com.draribex.plugin.manifest.DASH.DraribexDASHSegment;
import com.draribex.plugin.manifest.DASH.DraribexDashManifest;
import com.draribex.plugin.manifest.HLS.DraribexHLSSegment;
import com.draribex.plugin.manifest.DraribexManifest;
import com.draribex.plugin.p2pcom.models.Range;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.io.IOException;
import java.io.OutputStream;

public class InputRequest {

    public boolean broadcast=false, forceHTTP=false;
    public Uri url;
    public String name, responseType;
    public Uri originUrl;
    /**
     * Holds a segment number, a byte-range start or a URL hash, hence a double.
     */
    public double index;
    /**
     * Set equal to index by the constructor; setIndex later changes only index.
     */
    public double realNumber;
    public int quality;
    public double duration;
    public long period;
    public int adaptation;
    public String mediaType;
    public boolean manifest, init, data, segment;
    public String manifestType;
    public String storageUrl;
    public String tag="";
    /**
     * Bytes handed to the sinks; it grows once for each sink that accepts a write.
     */
    public long progressSent;
    public Range range;
    /**
     * Offset given to the last ranged write, kept for comparison with progressSent.
     */
    public long lastProgressOffset=0;

    public OutputStream progressOutputStream;
    public BlockingQueueInputStream blockingQueueInputStream;

    public InputRequest(Uri uri, DraribexManifest manifest, long start, long end, boolean isInitOrMedia, CoreFactory factory) {
        MyLogger.trace("MODELS", "Creating new input request");
        this.originUrl = uri;
        // Scheme, authority and path only, so a query or fragment cannot hide the manifest
        // extension: "…/live.mpd?token=x" still ends with ".mpd".
        String rawUrl = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
        MyLogger.debug("INPUTREQUEST", "Creating Input Request");
        MyLogger.debug("INPUTREQUEST", "URI:" + uri + " Math MPD regex:" + uri.toString().matches(".mpd"));

        // The end argument is used as a length: start 1000 and end 500 give the inclusive range
        // 1000 to 1499. If either is negative, no range is set.
        if (start > -1 && end > -1) {
           this.range = new Range(start,start+end-1);
        }
        // Manifest detection comes first, whatever manifest object or init/media flag is passed.
        if (rawUrl.endsWith(".mpd") || rawUrl.endsWith(".m3u8")) {
            this.manifest = true;
            this.init = false;
            this.data = false;
            this.segment = false;
            if (rawUrl.endsWith(".mpd")) {
                this.manifestType = "MPD";
            }
            else {
                this.manifestType = "M3U8";
            }
            this.mediaType = "manifest";
        }
        else if (manifest == null && !isInitOrMedia) {
            this.manifest = false;
            this.init = false;
            this.data = true;
            this.segment = false;
            this.mediaType = "unknow";
        }
        else {

            DraribexDASHSegment dash_segment = null;
            DraribexHLSSegment hlsSegment = null;
            // Manifest type "mpd" selects the DASH lookup and any other type the HLS one; both
            // search by the full URI and its last path segment.
            if (manifest != null) {
                if (manifest.getManifestType().equals("mpd")) {

                    dash_segment= (DraribexDASHSegment) manifest.getSegment(uri.toString(), uri.getLastPathSegment());
                } else {
                    hlsSegment = (DraribexHLSSegment) manifest.getSegment(uri.toString(), uri.getLastPathSegment());
                }
            }
            this.manifest = false;
            if (dash_segment == null && hlsSegment == null) {
                // A request flagged as media but not found in the manifest becomes a video segment
                // with fixed duration 7 and quality 0.
                if (isInitOrMedia) {
                    this.init = false;
                    this.data = false;
                    this.segment = true;
                    this.duration=7;
                    this.quality=0;
                    // TODO CHANGE TO CLEAN MECHANISM
                    this.index = uri.buildUpon().clearQuery().build().toString().hashCode();
                    this.realNumber = index;
                    MyLogger.infos("NMM","Index hash : "+this.index+" for URL : "+uri.toString());
                    this.mediaType ="video";
                } else {
                    this.init = false;
                    this.data = true;
                    this.segment = false;
                    this.mediaType = "unknow";
                }


            } else {
                this.init = false;
                this.data = false;
                this.segment = true;
                if (dash_segment != null) {
                    this.duration = dash_segment.getDuration();
                    this.quality = dash_segment.getQuality();
                    this.period = dash_segment.getPeriod();
                    this.adaptation = dash_segment.getAdaptationSet();
                    // A non-negative byte start replaces the segment number in both index and
                    // realNumber; for example, start 2048 gives index 2048 whatever the segment
                    // number.
                    this.index = start>-1?start:dash_segment.getSegmentNum();
                    this.realNumber = start>-1?start:dash_segment.getSegmentNum();
                    this.mediaType = dash_segment.getMediaType();
                    // Only DASH video segments bump the manifest's segment count.
                    if(this.mediaType.equals("video")) {
                        ((DraribexDashManifest) manifest).addOneSegmentToManifest();
                    }
                } else {
                    this.duration = hlsSegment.getDuration();
                    this.quality = hlsSegment.getQuality();
                    // HLS has no periods or adaptation sets here, so both are set to -1.
                    this.period = -1;
                    this.adaptation = -1;
                    this.index = start>-1?start:hlsSegment.getSegmentNum();
                    this.realNumber = start>-1?start:hlsSegment.getSegmentNum();
                    this.mediaType = hlsSegment.getMediaType();


                }

            }

        }
        MyLogger.trace("MODELS", "New input request : " + this);
    }

    @NonNull
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("index", index)
                .add("realNumber", realNumber)
                .add("name", name)
                .add("quality", quality)
                .add("mediaType", mediaType)
                .add("responseType", responseType)
                .add("url", url)
                .add("originUrl", originUrl)
                .add("isManifest", manifest)
                .add("manifestType", manifestType)
                .add("isInit", init)
                .add("isData", data)
                .add("isSegment", segment)
                .add("duration", duration)
                .add("period", period)
                .add("adaptation", adaptation)
                .add("storageUrl", storageUrl)
                .add("progressSent",progressSent)
                .add("progressOutputStream",progressOutputStream)
                .toString();
    }

    /**
     * The queue stream is written first, then the output stream, each with the whole array. Being
     * synchronized, a put that blocks on a full queue holds the lock and makes both overloads
     * wait. With both sinks set, progressSent grows by twice buf.length; a sink that fails or is
     * interrupted is skipped silently and adds nothing.
     */
    public synchronized void writeToProgressOutputStream(byte[] buf){
        try{
            if(blockingQueueInputStream!=null){
                blockingQueueInputStream.write(buf);
                progressSent+=buf.length;

        }

        }
        catch(InterruptedException e){
        }
        try{
            if(progressOutputStream!=null){

                progressOutputStream.write(buf);


                progressSent += buf.length;
            }
        }
        catch(IOException e){
        }
    }
    /**
     * The offset is recorded, and a mismatch with progressSent is only logged. Both sinks get
     * the first length bytes of buf; offset is the stream position, not a position within buf.
     */
    public synchronized void writeToProgressOutputStream(byte[] buf,long offset,int length){
        try{
            // A mismatch, e.g. offset 4096 with progressSent 4000, is traced but the bytes are
            // still written; nothing is traced when no sink is set.
            if(offset!=progressSent&&(blockingQueueInputStream!=null||progressOutputStream!=null)){
                MyLogger.trace("MODELS","writeToProgressOutputStream called with offset "+offset+" different from progressSent "+progressSent);
            }
        }catch(Exception e){}
        // Recorded before writing, even if no sink takes the bytes.
        lastProgressOffset=offset;
        try{
        if(blockingQueueInputStream!=null){
            // The queue stream stores its own copy of the first length bytes, so the caller may
            // reuse buf afterwards.
            blockingQueueInputStream.write(buf,0,length);
            progressSent+=length;

        }

        }
        catch(InterruptedException e){
        }
        try{
        if(progressOutputStream!=null){
            // The same bytes go to the output stream, and progressSent counts each sink
            // separately.
            progressOutputStream.write(buf,0,length);
            progressSent+=length;
            }
        }catch(IOException e){
    }
    }

    public OutputStream getProgressOutputStream() {
        return progressOutputStream;
    }

    public BlockingQueueInputStream getBlockingQueueInputStream() {
        return blockingQueueInputStream;
    }

    public void setProgressOutputStream(OutputStream progressOutputStream) {
        this.progressOutputStream = progressOutputStream;
    }

    public void setBlockingQueueInputStream(BlockingQueueInputStream blockingQueueInputStream) {
        this.blockingQueueInputStream = blockingQueueInputStream;
    }

    public boolean isBroadcast() {
        return broadcast;
    }

    public boolean isInit() {
        return init;
    }

    public boolean isManifest() {
        return manifest;
    }

    public boolean isData() {
        return data;
    }

    public boolean isSegment(){
        return segment;
    }
    public String getMediaType() {
        return mediaType;
    }

    public String getStorageUrl() {
        return storageUrl;
    }

    public String getManifestType() {
        return manifestType;
    }

    public Uri getUrl() {
        return url;
    }

    public long getProgressSent() {
        return progressSent;
    }

    public String getResponseType() {
        return responseType;
    }

    public Uri getOriginUrl() {
        return originUrl;
    }

    public double getIndex() {
        return index;
    }

    public double getRealNumber() {
        return realNumber;
    }

    public int getQuality() {
        return quality;
    }

    public long getPeriod() {
        return period;
    }

    public int getAdaptation() {
        return adaptation;
    }

    public double getDuration() { return duration; }

    public String getName() {
        return name;
    }

    public void setBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }
    /**
     * Takes an int, so a fractional duration cannot be set through it.
     */
    public void setDuration(int duration){
        this.duration = duration;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setSegment(boolean segment) {
        this.segment = segment;
    }

    public void setIndex(double index) {
        this.index = index;
    }

    public void setManifest(boolean manifest) {
        this.manifest = manifest;
    }

    public void setPeriod(int period) {
        this.period = period;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setStorageUrl(String storageUrl) {
        this.storageUrl = storageUrl;
    }

    public Range getRange() {
        return range;
    }

    public void setRange(Range range) {
        this.range = range;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setUrl(Uri url) {
        this.url = url;
    }

    /**
     * Flushes and closes the output stream, nulling it even when closing fails, then resets the
     * other fields; blockingQueueInputStream and lastProgressOffset keep their values. Any other
     * exception is logged, not thrown.
     */
    public void release() {
        try {
            // ✅ Fermer l'OutputStream s'il existe
            if (progressOutputStream != null) {
                try {
                    progressOutputStream.flush();
                    progressOutputStream.close();
                } catch (IOException e) {
                    MyLogger.error("MODELS", "Error closing ProgressOutputStream: " + e.getMessage());
                } finally {
                    progressOutputStream = null;
                }
            }

            // ✅ Release les objets personnalisés
            if (range != null) {
                range = null;
            }

            // ✅ Réinitialiser les variables primitives / String
            url = null;
            originUrl = null;
            name = null;
            mediaType = null;
            responseType = null;
            manifestType = null;
            storageUrl = null;
            tag = null;

            index = 0;
            realNumber = 0;
            quality = 0;
            duration = 0;
            period = 0;
            adaptation = 0;
            progressSent = 0;

            manifest = false;
            init = false;
            data = false;
            segment = false;
            broadcast = false;
            forceHTTP = false;


        } catch (Exception e) {
            MyLogger.error("MODELS", "Error during InputRequest release: " + e.getMessage());
        }
    }

}
