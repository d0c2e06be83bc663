package com.draribex.plugin.p2pcom.services;

import com.draribex.plugin.p2pcom.storage.OtherPeerInfosStorage;
import com.draribex.plugin.p2pcom.storage.PeerListStorage;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.List;
import java.util.Map;

/**
 * Sums the position, st, buffer and resource sub-scores into each peer's stored score.
 */
public class ScoreService{
    /* * * * * 
     * This class computes the score of the peers
     * * * * */

    public P2PFactory factory;

    public ScoreService(P2PFactory factory){
        this.factory = factory;
    }

    //The buffer is not scored for now
    public final int buffScore(int buff){
        int score = 0;

        return score;
    }

    public final int stScore(int st){
        int score = 0;
        // Negative st scores 0; otherwise each unit costs 5, so st = 3 gives -15.
        if(st>=0){
            score = 0 - (st*5);
        }
        return score;
    }

    public final int posScore(int pos){
        int score = 0;
        // pos 0 gives -25, 1 gives 0 and 2 gives 25. Anything else, negatives included, gives 50.
        if(pos==0){
            score = -25;
        }
        else if(pos == 1){
            score = 0;
        }
        else if(pos == 2){
            score = 25;
        }
        else{
            score = 50;
        }
        return score;
    }

    public final int ressourceScore(int peerResourceScore, int uuidPeerMatchDataCache){
        int score = 0;
        // A matched peer with a resource score ≥ 1 scores at least 56, above any unmatched peer up to 11
        // (5*11 = 55).
        if(uuidPeerMatchDataCache == 1 && peerResourceScore >= 1){
            score = (5 * peerResourceScore) + 51;
        } else {
            // Unmatched: a resource score of 4 gives 20, 2 gives -10, and ≤ 1 gives -50.
            if (peerResourceScore > 2) {
                score = 5 * peerResourceScore;
            } else if (peerResourceScore > 1) {
                score = -10;
            } else {
                score = -50;
            }
        }
        return score;
    }

    /* * * * * * * * * * * * 
     * Score Compute
     * * * * * * * * * * * */

    /**
     * Compute the score of all peers with a score and register in OtherPeersInfosStorage
     */
    public void computeScore(){
        //Get the list of peer
        PeerListStorage peerListStorage = factory.getPeerListStorage();
        List<OtherPeerInfosStorage> listPeer = peerListStorage.getListPeerInfos();

        //Foreach peer with a score
        for (OtherPeerInfosStorage peer : listPeer) {
            // Peers without a score are skipped. Example: pos 2, st 1, r 20 with getIP() 1 gives
            // 25 - 5 + 0 + 151 = 171.
            if (peer.hasPeerScore()) {
                int score = 0;

                //Add the position score
                score += posScore(peer.getPeerPosScore());

                //Add the st score
                score += stScore(peer.getPeerStScore());

                //Add the buffer score
                score += buffScore(peer.getPeerbuffScore());

                //Add the score of the data cached by peer
                score += ressourceScore(peer.getPeerRessourceScore(),peer.getIP());

                peer.updatePeerScore(score);
            }
        }
    }

    public void resetScores(){
        PeerListStorage peerListStorage = factory.getPeerListStorage();
        //Reset the score of all peer
        for (Map.Entry<String, OtherPeerInfosStorage> entry : peerListStorage.getPeerList().entrySet()) {
            entry.getValue().removeScore();
        }
    }

    public void release() {
        try {
            if (factory != null) {
                factory = null;
            }
        } catch (Exception e) {
            MyLogger.error("SCORE_SERVICE", "Error releasing ScoreService resources: " + e.getMessage());
        }
    }
}
