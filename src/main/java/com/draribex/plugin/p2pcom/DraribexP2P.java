/*
 * Builds and owns the P2P layer. The constructor creates a P2PFactory and gives it the core
 * factory. It then creates the tracker, storages, connection manager, services and event hub, and
 * registers each one on that same factory so they can reach one another through it. The getters
 * read the local peer's state from the peer info storage, groupRequest forwards to the tracker,
 * and release tears the factory down once.
 */
package com.draribex.plugin.p2pcom;

import com.draribex.plugin.p2pcom.Events.Events;
import com.draribex.plugin.p2pcom.connection.PeersConnectionManager;
import com.draribex.plugin.p2pcom.message.Message;
import com.draribex.plugin.p2pcom.message.SendVideoData;
import com.draribex.plugin.p2pcom.services.AbonnementService;
import com.draribex.plugin.p2pcom.services.PeerListService;
import com.draribex.plugin.p2pcom.services.PeerSelectionService;
import com.draribex.plugin.p2pcom.services.ScoreService;
import com.draribex.plugin.p2pcom.storage.BlackListStorage;
import com.draribex.plugin.p2pcom.storage.FileRequestStorage;
import com.draribex.plugin.p2pcom.storage.MediaStorage;
import com.draribex.plugin.p2pcom.storage.PeerInfosStorage;
import com.draribex.plugin.p2pcom.storage.PeerListFromTracker;
import com.draribex.plugin.p2pcom.storage.PeerListStorage;
import com.draribex.plugin.p2pcom.tracker.Tracker;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

public class DraribexP2P {
    public P2PFactory factory;
    
    /**
     * Every service except PeerListFromTracker receives the shared factory, and the tracker alone
     * also gets the core's general settings.
     */
    public DraribexP2P(CoreFactory factoryDraribex) { 
        factory = new P2PFactory();  
        factory.factoryDraribex(factoryDraribex);    
        factory.tracker(new Tracker(factory, factoryDraribex.getGeneralSettings()));
        factory.peerInfosStorage(new PeerInfosStorage(factory));
        factory.setPeerListStorage(new PeerListStorage(factory));
        factory.setPeersConnectionManager(new PeersConnectionManager(factory));    
        factory.setFileRequestStorage(new FileRequestStorage(factory));  
        factory.setAbonnementService(new AbonnementService(factory));
        factory.setVideoStorage(new MediaStorage(factory));
        factory.setEvents(new Events(factory));
        factory.setSendVideoData(new SendVideoData(factory));
        factory.setMessageService(new Message(factory));
        factory.setScoreService(new ScoreService(factory));
        factory.setPeerListService(new PeerListService(factory));
        factory.setPeerSelectionService(new PeerSelectionService(factory));
        factory.setBlackListStorage(new BlackListStorage(factory));
        factory.setPeerListFromTracker(new PeerListFromTracker());
    } 

    public double getMyDownload(){
        return factory.peerInfosStorage().getDownload();
    }
   
    public String getMyGroup(){
        return factory.peerInfosStorage().getGroup();
    }
    
    public String getMyPeerID(){
        return factory.peerInfosStorage().getUuid();
    }

    public double getMySegmentNumber(){
        return factory.peerInfosStorage().getSegmentNumber();
    }

    /**
     * Passes the local stats and the blacklist straight to the tracker.
     * PeersConnectionManager.disconnect makes the same tracker call itself when the last peer is
     * lost.
     */
    public void groupRequest(long bitrate, int videoQuality, double upload, double download, double segmentNumber, String[] blacklist){
        factory.tracker().groupRequest(bitrate, videoQuality, upload, download, segmentNumber, blacklist);
    }

    /**
     * Always reports support; no capability check is made here.
     */
    public boolean isSupported(){
        return true;
    }

    /**
     * Nulling the factory after releasing it makes a second release call a no-op. The getters
     * above dereference the factory, so they must not be called after release.
     */
    public void release(){
        try {
            if (factory != null) {
                factory.release();
                factory = null;
            }
        } catch (Exception e) {
            MyLogger.error("P2P", "Error releasing DraribexP2P resources: " + e.getMessage());
        }
    }
}
