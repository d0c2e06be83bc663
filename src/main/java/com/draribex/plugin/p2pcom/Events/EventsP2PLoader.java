/*
 * Keeps a registry of P2PLoader listeners and dispatches P2P events to them. A loader registers
 * once and gets back a random ID, which it later passes to unregister. The overloaded emit methods
 * are told apart by their argument lists. Each one calls its loader callback on every registered
 * loader only when the event name matches the one it handles, and ignores any other name. Release
 * aborts all loaders and empties the registry.
 */
package com.draribex.plugin.p2pcom.Events;

import com.draribex.plugin.core.net.P2P.P2PLoader;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EventsP2PLoader {
    /**
     * A concurrent map lets loaders be registered or removed while an emit is iterating. Each key
     * is the ID returned by registerP2PLoader.
     */
    public ConcurrentHashMap<String,P2PLoader> loaders = new ConcurrentHashMap<>();
    public P2PFactory factory;
    public MyLogger myLogger;

    public EventsP2PLoader(P2PFactory f){
        factory = f;
        myLogger = factory.myLogger();
    }

    /**
     * Handles only fileReceived, passing the file bytes, the request start date and the end value
     * to each loader's onFileReceived.
     */
    public void emit(String name, String url, Date startDate, byte[] b, int end){
        for (Map.Entry<String,P2PLoader> p2PLoaderEntry : loaders.entrySet()) {
            if(name.equals("fileReceived")){
                p2PLoaderEntry.getValue().onFileReceived(url, b, startDate, end);
            }
        }
    }

    /**
     * A fresh random UUID per call means registering the same loader twice creates two entries,
     * and each of them receives every event.
     */
    public String registerP2PLoader(P2PLoader loader){
        String uuid = UUID.randomUUID().toString();
        loaders.put(uuid,loader);
        MyLogger.trace(ComponentTags.EVENTS_P2P,"[EventsP2PLoader] P2P Loader registered for events. Number registered :  "+loaders.size());
        return uuid;
    }

    public void release() {
        try {
            MyLogger.trace("EVENTS_P2P_LOADER", "Releasing EventsP2PLoader resources");
            
            if (loaders != null) {
                for (Map.Entry<String, P2PLoader> p2PLoaderEntry : loaders.entrySet()) {
                    P2PLoader loader = p2PLoaderEntry.getValue();
                    if (loader != null) {
                        // Each abort has its own try, so one failing loader does not stop the
                        // others from being aborted.
                        try {
                            // Abort every registered loader
                            loader.abort();
                        } catch (Exception e) {
                            // Ignore errors during cleanup
                        }
                    }
                }
                loaders.clear();
                loaders = null;
            }
            
            factory = null;
            myLogger = null;
            
            MyLogger.trace("EVENTS_P2P_LOADER", "EventsP2PLoader resources have been released");
        } catch (Exception e) {
            MyLogger.error("EVENTS_P2P_LOADER", "Error releasing EventsP2PLoader resources: " + e.getMessage());
        }
    }

    /**
     * An unknown ID leaves the map unchanged; only the logged count shows the effect.
     */
    public void unregisteredP2PLoader(String uuid){
        loaders.remove(uuid);
        MyLogger.trace(ComponentTags.EVENTS_P2P,"[EventsP2PLoader] P2P Loader unregistered for events. Number registered :  "+loaders.size());
    }

    /**
     * Handles only fileReceivedPartial; the bytes received so far and the chunk position go to
     * onFileReceivedPartial.
     */
    public void emit(String name, String url, long bytesReceived, byte[] data, long position) {
        for (Map.Entry<String,P2PLoader> p2PLoaderEntry : loaders.entrySet()) {
            if(name.equals("fileReceivedPartial")){
                p2PLoaderEntry.getValue().onFileReceivedPartial(url,data,bytesReceived,position);
            }
                
        }
    }

    /**
     * The six-argument fileRequestStatus form forwards the counts and the percentage with an empty
     * file name.
     */
    public void emit(String name, String requestID, String peerID, long loaded, long total_size, int percentage) {
        for (Map.Entry<String,P2PLoader> p2PLoaderEntry : loaders.entrySet()) {
            if(name.equals("fileRequestStatus")){
                p2PLoaderEntry.getValue().onDownloadProgress(peerID, loaded, total_size, requestID, "", percentage);
            }
        }
    }

    /**
     * In the twelve-argument fileRequestStatus form, only peerID, loaded, total_size, requestID
     * and fileName are forwarded, with percentage fixed at -1.
     */
    public void emit(String name, String requestID, String direction, String fileName, int index, int total, String type, String peerID, Date requestDate, long loaded, long total_size, int percentage) {
        for (Map.Entry<String,P2PLoader> p2PLoaderEntry : loaders.entrySet()) {
            if(name.equals("fileRequestStatus")){
                p2PLoaderEntry.getValue().onDownloadProgress(peerID, loaded, total_size, requestID, fileName, -1);
            }
        }
    }

    /**
     * PeersConnectionManager.disconnect uses this nine-argument fileRequestStatus form.
     * onDownloadProgress receives url first and peerID fourth, with zero loaded and total, an
     * empty name and -1 as the percentage.
     */
    public void emit(String name, String type, String peerID, String status, String requestID, String url, Date requestDate, Date responseDate, long bytesSent) {
        for (Map.Entry<String,P2PLoader> p2PLoaderEntry : loaders.entrySet()) {
            if(name.equals("fileRequestStatus")){
                p2PLoaderEntry.getValue().onDownloadProgress(url, 0, 0, peerID, "", -1);
            }
        }
    }

    public void emit(String name, ArrayList<HashMap<String, String>> array) {
        for (Map.Entry<String,P2PLoader> p2PLoaderEntry : loaders.entrySet()) {
            if(name.equals("peerConnectedRefreshed")){
            }

        }
    }
}
