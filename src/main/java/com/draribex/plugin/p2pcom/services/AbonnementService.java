/*
 * Manages subscriptions between this peer and others, using a list of subscribed client UUIDs and
 * a per-peer map of reserved resource units whose total is kept in reservedResources.
 * createAbonnement records a client and sends an aboRequest, dropping the client if the reply
 * reports failure. revokeAbonnement sends cancelAbo and removes both the subscription and the
 * reservation. selectAbo picks a peer from PeerListService's score-sorted list, or broadcasts
 * notifyFirst once when no peer has a nonzero position score. release revokes everything and
 * leaves the collections and factory null.
 */
package com.draribex.plugin.p2pcom.services;

import com.draribex.plugin.p2pcom.message.Callback;
import com.draribex.plugin.p2pcom.message.CallbackMessage;
import com.draribex.plugin.p2pcom.message.Message;
import com.draribex.plugin.p2pcom.storage.OtherPeerInfosStorage;
import com.draribex.plugin.p2pcom.storage.PeerInfosStorage;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AbonnementService {


    /**
     * Running sum of the values in peerResources, kept in step by reserveRessources and
     * freeRessources.
     */
    public double reservedResources = 0;
    public HashMap<String,Integer> peerResources;
    public ArrayList<String> abonnedClients;


    public boolean noPeerToSelect;

    public P2PFactory factory;

    //Logger
    public MyLogger logger;

    public AbonnementService(P2PFactory factory){
        this.factory = factory;
        this.peerResources = new HashMap<>();
        this.abonnedClients = new ArrayList<>();
        this.noPeerToSelect = false;
        this.logger = this.factory.myLogger();
    }




    /**
     * Duplicates are ignored, so each UUID appears at most once in the list.
     */
    public void addClientAbonnement(String uuid){
        if(!this.abonnedClients.contains(uuid)){
            this.abonnedClients.add(uuid);
        }
    }


    /**
     * Runs from the reply callback: only an explicit success false removes the client, while a
     * reply lacking a boolean success field is logged and leaves the client subscribed.
     */
    public final void handleAboResponse(AbonnementService abonnementService, String messageId, String uuid, JSONObject message){
        try {
            if(!message.getBoolean("success")){
                abonnementService.removeClientAbonnement(uuid);
            }
        } catch (JSONException e) {
            this.factory.myLogger();
            MyLogger.error(ComponentTags.SUBSCRIPTION, "Error while removing client Abo");
            e.printStackTrace();
        }
    }

    public void createAbonnement(String uuid,double resource){
        Message messageService = this.factory.getMessageService();

        HashMap<String,Object> messageData = new HashMap<>();
        messageData.put("type","aboRequest");
        messageData.put("resource",resource);

        CallbackMessage callbackMessage = new CallbackMessage(
                uuid,
                "",
                "aboRequest"
        );

        // The client counts as subscribed as soon as the request is sent, until a failing reply
        // removes it.
        this.addClientAbonnement(uuid);
        // The callback passes the replying peer's UUID on to handleAboResponse.
        Callback callback = (messageId, uuid2, message) -> this.handleAboResponse(this, messageId, uuid2, message);
        messageService.sendMessage(uuid, new JSONObject(messageData), callback);
    }

    /**
     * Subtracts the peer's reserved amount from the total and forgets it; an unknown UUID changes
     * nothing.
     */
    public void freeRessources(String uuid){
        if(this.peerResources.containsKey(uuid)){
            // requireNonNull guards the unboxing in case a null value is stored under the key.
            int resource = Objects.requireNonNull(this.peerResources.get(uuid));
            this.peerResources.remove(uuid);
            this.reservedResources = this.reservedResources  - resource;
        }
    }

    /**
     * For example, 10 sendable segments with 3 reserved leaves 7.0.
     */
    public double getAvailableResources(){
        PeerInfosStorage peerInfosStorage = this.factory.peerInfosStorage();
        return peerInfosStorage.getSendableSegments() - this.reservedResources;
    }


    /**
     * Resolves the subscribed UUIDs to peer records through the peer list storage and sorts them
     * by OtherPeerInfosStorage's natural ordering.
     */
    public ArrayList<OtherPeerInfosStorage> getClientAbonnements(){
        ArrayList<OtherPeerInfosStorage> clients = this.factory.getPeerListStorage().getPeersFromList(this.abonnedClients);
        Collections.sort(clients);
        return clients;

    }

    public boolean isNoPeerToSelect() {
        return this.noPeerToSelect;
    }

    public void removeAllAbonnements(String uuid){
        this.removeClientAbonnement(uuid);
        this.freeRessources(uuid);
    }

    public void removeClientAbonnement(String uuid){
        // Removes the first matching entry by index; an absent UUID is a no-op.
        int indexClient = this.abonnedClients.indexOf(uuid);
        if(indexClient> -1){
            this.abonnedClients.remove(indexClient);
        }
    }

    /**
     * Records the amount for the peer and adds it to the running total.
     */
    public void reserveRessources(String uuid, int resources){
        this.peerResources.put(uuid,resources);
        this.reservedResources = this.reservedResources + resources;
    }

    public void revokeAbonnement(String uuid){
        // Only peers holding a subscription or a reservation are contacted.
        if(this.peerResources.containsKey(uuid) || this.abonnedClients.contains(uuid)){
            Message messageService = this.factory.getMessageService();

            HashMap<String,Object> messageData = new HashMap<>();
            messageData.put("type","cancelAbo");
            // The peer's entries are removed again when it replies, but the local removal below
            // runs right away without waiting for the reply.
            Callback callback = (messageId, uuid2, message) -> this.removeAllAbonnements(uuid2);
            messageService.sendMessage(uuid, new JSONObject(messageData), callback);
            this.removeAllAbonnements(uuid);
        }
    }

    /**
     * Returns at most one peer, and an empty list when none is selected or when notifyFirst is
     * broadcast instead.
     */
    public ArrayList<OtherPeerInfosStorage> selectAbo(){
        PeerListService peerListService = this.factory.getPeerListService();
        Message messageService = this.factory.getMessageService();
        boolean noneIsBigger = true;
        ArrayList<OtherPeerInfosStorage> peers = peerListService.getListByScore();
        PeerInfosStorage peerInfosStorage = this.factory.peerInfosStorage();
        ArrayList<OtherPeerInfosStorage> models = new ArrayList<>();

        // With no scored peers the flag goes false, so noPeerToSelect resets and the result stays
        // empty.
        if(peers.size() == 0){
            noneIsBigger = false;
        }
        for(OtherPeerInfosStorage peer:peers){
            int posScore = peer.getPeerPosScore();
            // The condition holds exactly when posScore is not 0, so any such peer ends the scan;
            // notifyFirst therefore follows only when every listed peer has position score 0.
            if(posScore == -999 || posScore != 0
                    || posScore == 1 && peer.getPeerRessourceScore()>(peerInfosStorage.getSendableSegments() - this.reservedResources)
                    || posScore == 1 && (peer.getPeerRessourceScore()==(peerInfosStorage.getSendableSegments() - this.reservedResources)
                    && peer.getUuid().compareTo(peerInfosStorage.getUuid())>1)){
                noneIsBigger = false;
                break;
            }
        }

        // noPeerToSelect limits the notifyFirst broadcast to once, until a later call finds a
        // nonzero position score or an empty list.
        if(noneIsBigger && !this.noPeerToSelect){
            this.noPeerToSelect = true;
            HashMap<String,Object> data = new HashMap<>();
            data.put("type","notifyFirst");
            messageService.sendAll(new JSONObject(data),null);
        }else if(!noneIsBigger){
            this.noPeerToSelect = false;
            //TODO PEUT ETRE DOIT ON RAJOUTER LA CONDITION "PAS DE NULL QUI SE GLISSE"
            for(OtherPeerInfosStorage peer2:peers){
                // Takes the first peer in score order whose score and position score are both
                // positive.
                if(peer2.getPeerScore() > 0 && peer2.getPeerPosScore()>0){
                    models.add(peer2);
                    break;
                }
            }
        }

        return models;
    }

    /**
     * Revokes each client, which sends cancelAbo, frees the remaining reservations, then clears
     * the state; any method that uses the nulled collections or factory afterwards would throw.
     */
    public void release() {
        try {
            MyLogger.trace("ABONNEMENT_SERVICE", "Releasing AbonnementService resources");

            // Clear client abonnements
            if (this.abonnedClients != null && !this.abonnedClients.isEmpty()) {
                // Make a copy to avoid concurrent modification
                ArrayList<String> clientsToRemove = new ArrayList<>(this.abonnedClients);
                for (String clientUuid : clientsToRemove) {
                    try {
                        // Revoke abonnement with the client
                        this.revokeAbonnement(clientUuid);
                    } catch (Exception e) {
                        // Ignore errors when revoking abonnements during release
                    }
                }
            }

            // Clear reserved resources
            if (this.peerResources != null && !this.peerResources.isEmpty()) {
                // Make a copy to avoid concurrent modification
                ArrayList<String> peersToFree = new ArrayList<>(this.peerResources.keySet());
                for (String peerUuid : peersToFree) {
                    try {
                        // The revocations above already freed their own reservations, so this loop
                        // only catches reservations held by peers that were never subscribed.
                        this.freeRessources(peerUuid);
                    } catch (Exception e) {
                        MyLogger.error("ABONNEMENT_SERVICE", "Error freeing resources for peer " + peerUuid + ": " + e.getMessage());
                    }
                }
            }

            // Clear collections
            if (this.peerResources != null) {
                this.peerResources.clear();
                this.peerResources = null;
            }
            if (this.abonnedClients != null) {
                this.abonnedClients.clear();
                this.abonnedClients = null;
            }

            // Reset values
            this.reservedResources = 0;
            this.noPeerToSelect = false;

            // Finally clear factory and logger references
            this.factory = null;
            this.logger = null;

            MyLogger.trace("ABONNEMENT_SERVICE", "AbonnementService resources have been released");
        } catch (Exception e) {
            MyLogger.error("ABONNEMENT_SERVICE", "Error releasing AbonnementService resources: " + e.getMessage());
        }
    }
}
