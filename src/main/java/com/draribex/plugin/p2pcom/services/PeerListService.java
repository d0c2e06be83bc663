/*
 * Filters the shared peer list taken from the factory's peer list storage. One method keeps
 * connected peers and another keeps connected, non-null peers whose score is not -999, sorted by
 * their natural ordering; AbonnementService.selectAbo consumes that sorted list. A counter wraps
 * the first method, and release drops the factory and logger references.
 */
package com.draribex.plugin.p2pcom.services;

import com.draribex.plugin.p2pcom.storage.OtherPeerInfosStorage;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.ArrayList;
import java.util.Collections;

public class PeerListService {

    public P2PFactory factory;
    //Logger
    public MyLogger logger;

    public PeerListService(P2PFactory factory){
        this.factory = factory;
        this.logger = this.factory.myLogger();
    }



    /**
     * Get list by connected peers
     * @return ArrayList<OtherPeerInfosStorage>
     */
    public ArrayList<OtherPeerInfosStorage> getListByConnectedPeers(){
        // The storage list is read fresh on each call, so the result reflects the connection
        // states at that moment.
        ArrayList<OtherPeerInfosStorage> peersInfos  = this.factory.getPeerListStorage().getListPeerInfos();
        ArrayList<OtherPeerInfosStorage> connectedPeers = new ArrayList<>();

        for(OtherPeerInfosStorage peerInfosStorage:peersInfos){
            if(peerInfosStorage.isConnected()){
                connectedPeers.add(peerInfosStorage);
            }
        }
        return connectedPeers;
    }


    /**
     * Get connected peers with a valid score, sorted
     * @return ArrayList<OtherPeerInfosStorage>
     */
    public ArrayList<OtherPeerInfosStorage> getListByScore(){
        ArrayList<OtherPeerInfosStorage> peersInfos = this.factory.getPeerListStorage().getListPeerInfos();
        ArrayList<OtherPeerInfosStorage> peersByScore = new ArrayList<>();
        try {
        for (OtherPeerInfosStorage peerInfosStorage : peersInfos) {
            if (peerInfosStorage != null) {
                // Null entries, disconnected peers and peers whose score equals -999 are left out.
                if (peerInfosStorage.isConnected() && peerInfosStorage.getPeerScore() != -999) {
                    peersByScore.add(peerInfosStorage);
                }
            }
        }
            // If iteration or sorting throws, the error is logged and the list is returned as
            // built so far, possibly unsorted.
            Collections.sort(peersByScore);
        }catch (Exception e){
            MyLogger.error(ComponentTags.PEER_LIST, "Error getting peer by score"+ e.getMessage());
        }
        return peersByScore;
    }

    /**
     * Any Throwable while counting yields 0, including the null factory after release.
     */
    public int getNbrConnectedPeers(){
        int nbrConnectedPeers = 0;
        try{
            nbrConnectedPeers = this.getListByConnectedPeers().size();
        }catch(Throwable ignored){}
        return nbrConnectedPeers;
    }

    /**
     * After this, both list methods fail on the null factory, while getNbrConnectedPeers returns
     * 0.
     */
    public void release() {
        try {
            // Clear references to factory and logger
            this.factory = null;
            this.logger = null;
        } catch (Exception e) {
            MyLogger.trace(ComponentTags.PEER_LIST, "Error releasing PeerListService: " + e.getMessage());
        }
    }
}
