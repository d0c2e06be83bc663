/*
 * Holds references to the peer-to-peer components (tracker, connection manager, storages,
 * selection, scoring and messaging services) and to the CoreFactory, so these components find one
 * another through one shared instance. Callers store most parts through a setter and read them
 * through a getter. The tracker, logger, peer info storage and CoreFactory instead use same-named
 * methods: the one taking an argument stores it and the one without returns it. release closes or
 * releases every held component in a fixed sequence and clears the fields.
 */
package com.draribex.plugin.utils;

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

public class P2PFactory {

    /**
     * The tracker, logger, peerInfosStorage and coreFactory fields have no get/set pair; their
     * accessors are the overloaded tracker, myLogger, peerInfosStorage and factoryDraribex
     * methods.
     */
    public Tracker tracker;
    public CoreFactory coreFactory;
    public PeerInfosStorage peerInfosStorage;
    public PeersConnectionManager peersConnectionManager;
    public MyLogger logger;
    public PeerSelectionService peerSelectionService;
    public PeerListStorage peerListStorage;
    /**
     * Typed as MediaStorage though named videoStorage; getVideoStorage and setVideoStorage are its
     * accessors.
     */
    public MediaStorage videoStorage;
    public AbonnementService abonnementService;
    public BlackListStorage blackListStorage;
    public SendVideoData sendVideoData;
    public FileRequestStorage fileRequestStorage;
    public Events events;
    /**
     * Typed Message but reached through getMessageService and setMessageService.
     */
    public Message messageService;
    public ScoreService scoreService;
    public PeerListService peerListService;
    /**
     * Released last of all the components in release, after the peer list service.
     */
    public PeerListFromTracker peerListFromTracker;

    /**
     * Setter despite the name. The no-argument factoryDraribex() is the matching getter.
     */
    public void factoryDraribex(CoreFactory coreFactory) {
        this.coreFactory = coreFactory;
    }

    /**
     * Getters return the field as it stands: null before the matching setter runs and after
     * release.
     */
    public AbonnementService getAbonnementService() {
        return abonnementService;
    }

    public BlackListStorage getBlackListStorage() {
        return blackListStorage;
    }

    public Events getEvents() {
        return events;
    }

    public FileRequestStorage getFileRequestStorage() {
        return fileRequestStorage;
    }

    public Message getMessageService() {
        return messageService;
    }

    public PeerListFromTracker getPeerListFromTracker() {
        return peerListFromTracker;
    }

    public PeerListService getPeerListService() {
        return peerListService;
    }

    public PeerListStorage getPeerListStorage() {
        return peerListStorage;
    }

    public PeerSelectionService getPeerSelectionService() {
        return peerSelectionService;
    }

    public PeersConnectionManager getPeersConnectionManager() {
        return peersConnectionManager;
    }

    public ScoreService getScoreService() {
        return scoreService;
    }

    public SendVideoData getSendVideoData() {
        return sendVideoData;
    }

    public MediaStorage getVideoStorage() {
        return videoStorage;
    }

    /**
     * Stores the logger instance; the no-argument myLogger() returns it. release leaves this field
     * set.
     */
    public void myLogger(MyLogger logger) {
        this.logger = logger;
    }

    /**
     * Stores the storage; the no-argument peerInfosStorage() returns it.
     */
    public void peerInfosStorage(PeerInfosStorage peerInfosStorage) {
        this.peerInfosStorage = peerInfosStorage;
    }

    /**
     * Each held component is released if non-null and its field then nulled, so a repeated call
     * skips what is already gone. One try block covers every step: the first exception ends the
     * sequence and is only logged, leaving later fields in place.
     */
    public void release() {
        try {
            MyLogger.trace("P2P_FACTORY", "Releasing P2PFactory resources");

            // Sequence: connection manager, tracker, peer selection, peer list storage, video
            // storage, abonnement, black list, send video data, peer infos, file requests, events,
            // messages, scores, peer list service, then the tracker's peer list.
            if (peersConnectionManager != null) {
                peersConnectionManager.release();
                peersConnectionManager = null;
            }

            // The tracker is closed with close(), not release().
            if (tracker != null) {
                tracker.close();
                tracker = null;
            }

            if (peerSelectionService != null) {
                peerSelectionService.release();
                peerSelectionService = null;
            }

            if (peerListStorage != null) {
                peerListStorage.release();
                peerListStorage = null;
            }

            if (videoStorage != null) {
                videoStorage.release();
                videoStorage = null;
            }

            if (abonnementService != null) {
                abonnementService.release();
                abonnementService = null;
            }

            if (blackListStorage != null) {
                blackListStorage.release();
                blackListStorage = null;
            }

            if (sendVideoData != null) {
                sendVideoData.release();
                sendVideoData = null;
            }

            if (peerInfosStorage != null) {
                peerInfosStorage.release();
                peerInfosStorage = null;
            }

            if (fileRequestStorage != null) {
                fileRequestStorage.release();
                fileRequestStorage = null;
            }

            if (events != null) {
                events.release();
                events = null;
            }

            if (messageService != null) {
                messageService.release();
                messageService = null;
            }

            if (scoreService != null) {
                scoreService.release();
                scoreService = null;
            }

            if (peerListService != null) {
                peerListService.release();
                peerListService = null;
            }

            if (peerListFromTracker != null) {
                peerListFromTracker.release();
                peerListFromTracker = null;
            }

            // Only the reference is dropped; the CoreFactory itself is not released here and keeps
            // its own services.
            coreFactory = null;
        } catch (Exception e) {
            MyLogger.error("P2P_FACTORY", "Error releasing P2PFactory: " + e.getMessage());
        }
    }

    /**
     * Setters replace the reference without releasing what was there before.
     */
    public void setAbonnementService(AbonnementService abonnementService) {
        this.abonnementService = abonnementService;
    }

    public void setBlackListStorage(BlackListStorage blackListStorage) {
        this.blackListStorage = blackListStorage;
    }

    public void setEvents(Events events) {
        this.events = events;
    }

    public void setFileRequestStorage(FileRequestStorage fileRequestStorage) {
        this.fileRequestStorage = fileRequestStorage;
    }

    public void setMessageService(Message messageService) {
        this.messageService = messageService;
    }

    public void setPeerListFromTracker(PeerListFromTracker peerListFromTracker) {
        this.peerListFromTracker = peerListFromTracker;
    }

    public void setPeerListService(PeerListService peerListService) {
        this.peerListService = peerListService;
    }

    public void setPeerListStorage(PeerListStorage peerListStorage) {
        this.peerListStorage = peerListStorage;
    }

    public void setPeerSelectionService(PeerSelectionService peerSelectionService) {
        this.peerSelectionService = peerSelectionService;
    }

    public void setPeersConnectionManager(PeersConnectionManager peersConnectionManager) {
        this.peersConnectionManager = peersConnectionManager;
    }

    public void setScoreService(ScoreService scoreService) {
        this.scoreService = scoreService;
    }

    public void setSendVideoData(SendVideoData sendVideoData) {
        this.sendVideoData = sendVideoData;
    }

    public void setVideoStorage(MediaStorage videoStorage) {
        this.videoStorage = videoStorage;
    }

    /**
     * Stores the tracker; tracker() with no argument returns it, and release closes it.
     */
    public void tracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Getter counterpart of factoryDraribex(CoreFactory); returns null after release.
     */
    public CoreFactory factoryDraribex() {
        return this.coreFactory;
    }

    /**
     * Returns the stored logger; MyLogger's own methods are static, so logging does not need this
     * instance.
     */
    public MyLogger myLogger() {
        return this.logger;
    }

    public PeerInfosStorage peerInfosStorage() {
        return this.peerInfosStorage;
    }

    public Tracker tracker() {
        return this.tracker;
    }

}
