/*
 * Runs after a media segment's download finishes and updates the peer state that drives P2P
 * grouping. For a completed video segment, it sums the estimated bandwidth of the non-storage
 * sub-requests and derives upload capacity and sendable segments from the manifest bitrate. It
 * also adds the segment's duration to a running total, then decides whether to send a group
 * request: either a reassignment, which may blacklist the current group, or an initial one once
 * enough video has been counted. State is shared through PeerInfosStorage, BlackListStorage, the
 * StorageCustomDecision entries "missedTargetQuality" and "lastGroupRequest", and
 * VariableSettings.targetQuality. Audio segments only record their index.
 */
package com.draribex.plugin.core.decision.enddecisionimpl;

import android.text.TextUtils;

import com.draribex.plugin.core.Download.DataSelectionResult;
import com.draribex.plugin.core.models.CurrentRequestsProgress;
import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.core.models.DraribexRequestProgression;
import com.draribex.plugin.core.storage.StorageCustomDecision;
import com.draribex.plugin.manifest.DraribexManifest;
import com.draribex.plugin.p2pcom.DraribexP2P;
import com.draribex.plugin.p2pcom.services.PeerListService;
import com.draribex.plugin.p2pcom.storage.BlackListStorage;
import com.draribex.plugin.p2pcom.storage.PeerInfosStorage;
import com.draribex.plugin.settings.GeneralSettings;
import com.draribex.plugin.settings.VariableSettings;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Has no fields of its own; every value that must survive between segments lives in the storages
 * reached through the factory.
 */
public class DraribexEndDecision extends EndDecision {

        @Override
        public ArrayList<DraribexRequest> startDecision(CurrentRequestsProgress p, DataSelectionResult result, CoreFactory factory) {
                MyLogger.trace(ComponentTags.DECISION, "Starting DRARIBEX end decision for " + p.getInputRequest().getMediaType() + " segment " + p.getInputRequest().getIndex());
                DraribexP2P draribex = factory.getP2P();
                PeerInfosStorage peerInfos = draribex.factory.peerInfosStorage();
                DraribexManifest manifest = draribex.factory.factoryDraribex().getManifestService().getManifest();
                InputRequest input = p.getInputRequest();
                PeerListService peerListService = factory.getP2P().factory.getPeerListService();
                GeneralSettings settings = factory.getGeneralSettings();
                VariableSettings variableSettings = factory.getVariableSettings();
                // Read before the media-type branch so the segment's duration can be added to the
                // running total below.
                int currentVideoDuration = peerInfos.getVideoDurationDownloaded();
                StorageCustomDecision storageCustomDecision = factory.getCustomDecision();
                if (input.getMediaType().equals("video")) {
                // Estimates change only once the data selection reports that all sub-requests are
                // over, so partial downloads never touch them.
                if (result.allOver) {
                        int quality = input.getQuality();
                        peerInfos.setSegmentNumber(input.getIndex());
                        long downBw = 0;
                        boolean usesServer = false;
                        for (Map.Entry<Integer, DraribexRequestProgression> entry : p.getRequests().entrySet()) {
                                DraribexRequestProgression requestProgression = entry.getValue();

                                // Sub-requests served by "storage" are left out of the bandwidth
                                // sum, and one whose result is still null adds nothing.
                                if (!requestProgression.getRequest().getServerType().equals("storage")) {
                                        if (requestProgression.getResult() != null) {
                                                downBw += requestProgression.getResult().estimatedBandwidth();
                                        }
                                        if (requestProgression.getRequest().getServerType().equals("server")) {
                                                usesServer = true;
                                        }
                                }
                                if (requestProgression.getRequest().getServerType().equals("peer")) {
                                }
                        }
                        // Download and upload estimates change only when at least one non-storage
                        // sub-request went to a "server"; a segment served purely by peers or
                        // storage keeps the previous values. Example: server results of 4,000,000
                        // and 2,000,000 give download 6,000,000 and, with maxUploadPercent 0.5,
                        // upload 6,000,000 × 0.8 × 0.5 = 2,400,000.
                        if (usesServer) {
                                peerInfos.setDownload(downBw);
                                peerInfos.setUpload(downBw * 0.8 * settings.getMaxUploadPercent());
                        }

                        // Fallback used when no manifest is available to look the bitrate up.
                        long bitrate = 3000;
                        MyLogger.infos(ComponentTags.DECISION, "Getting Manifest Bitrate for: " + input.getPeriod() + " " + input.getAdaptation() + " " + input.getQuality() + " " + input.getMediaType());
                        if (manifest != null) {
                                bitrate = manifest.getBitrate(input.getPeriod(), input.getAdaptation(), input.getQuality(), input.getMediaType());
                        }
                        // Upload divided by bitrate, truncated to two decimals, then capped by
                        // maxSendableSegments: upload 2,400,000 with bitrate 7000 gives 342.857…,
                        // times 100 floored is 34285, so 342.85.
                        double maxSegments = Math.floor(peerInfos.getUpload() / ((double) bitrate) * (100)) / 100;

                        maxSegments = Math.min(maxSegments, variableSettings.maxSendableSegments);
                        double sendable = maxSegments;
                        // With a non-positive upload percent the stored sendable count keeps its
                        // old value, while the bitrate below is still recorded.
                        if (settings.getMaxUploadPercent() > 0) {
                                peerInfos.setSendableSegments(sendable);
                        }
                        peerInfos.setBitrate(bitrate);
                        MyLogger.trace(ComponentTags.DECISION, "Current sendable segments : " + peerInfos.getSendableSegments());
                        MyLogger.trace(ComponentTags.DECISION, "Current bitrate : " + peerInfos.getBitrate());
                        // Compound assignment narrows the double duration back to int, so
                        // fractions are dropped each time: a total of 4 plus a duration of 1.92
                        // stores 5.
                        currentVideoDuration += input.getDuration();
                        peerInfos.setVideoDurationDownloaded(currentVideoDuration);
                        MyLogger.trace(ComponentTags.DECISION, "Current video duration downloaded  : " + peerInfos.getVideoDurationDownloaded());

                        // Check whether the current group has to be reassigned
                        MyLogger.trace(ComponentTags.DECISION, "Group verification");
                        // Being back at the group's target quality while in a group clears the
                        // time counted off target.
                        if (quality == factory.getP2P().factory.peerInfosStorage().getGroupTargetQuality() && !TextUtils.isEmpty(factory.getP2P().factory.peerInfosStorage().getGroup())) {
                                factory.getCustomDecision().setData("missedTargetQuality", 0);
                        }
                        BlackListStorage b = factory.getP2P().factory.getBlackListStorage();
                        // Blacklist pruning runs before the checks below may add the current
                        // group.
                        b.eraseOld();
                        String oldMyGroup = "";
                        Date lastGroupRequestDate = (Date) storageCustomDecision.getData("lastGroupRequest");
                        // Reassignment is weighed only once a stored group-request time exists and
                        // more than 25,000 ms have passed: no connected peers forces it and
                        // blacklists the current group; five or fewer peers forces it without
                        // blacklisting; otherwise a last analytics period without P2P forces it,
                        // blacklists the group and remembers it so the entry can be lifted after
                        // the request.
                        if (storageCustomDecision.getData("lastGroupRequest") != null && new Date().getTime() - lastGroupRequestDate.getTime() > 25000) {
                                if (peerListService.getListByConnectedPeers().isEmpty()) {
                                        peerInfos.setMustReaffectGroup(true);
                                        b.putBlackList(factory.getP2P().getMyGroup());
                                }
                                else if (peerListService.getListByConnectedPeers().size() <= 5&&(new Date().getTime() - ((Date)storageCustomDecision.getData("lastGroupRequest", new Date())).getTime()>30000)){

                                        peerInfos.setMustReaffectGroup(true);
                                }
                                else if(!factory.getAnalyticsService().p2pLastPeriod()){
                                        peerInfos.setMustReaffectGroup(true);
                                        oldMyGroup = factory.getP2P().getMyGroup();
                                        b.putBlackList(factory.getP2P().getMyGroup());
                                }
                        }
                        factory.getAnalyticsService().p2pLastPeriod();
                        // Resetting after the check means each decision judges only the P2P
                        // activity since the previous reset.
                        factory.getAnalyticsService().resetP2PLastPeriod();
                        // Send a new group request when the quality left the group's target or the group must be reassigned
                        if ((quality != peerInfos.getGroupTargetQuality() && !TextUtils.isEmpty(factory.getP2P().getMyGroup()))||peerInfos.isMustReaffectGroup()) {
                                int currentDuration;

                                // The counter is stored as an int; an absent entry counts as no
                                // time missed.
                                if (storageCustomDecision.getData("missedTargetQuality") != null) {
                                        currentDuration = ((int) storageCustomDecision.getData("missedTargetQuality"));
                                }
                                else {
                                        currentDuration = 0;
                                }
                                // Increase time of missing target quality
                                storageCustomDecision.setData("missedTargetQuality", currentDuration + input.getDuration());

                                // An unknown upload of 0 is estimated as a third of the download,
                                // capped at 15,000,000: a download of 30,000,000 gives 10,000,000,
                                // and 60,000,000 gives 15,000,000.
                                if (peerInfos.getUpload() == 0) peerInfos.setUpload(Math.min(downBw / 3, 15000000));
                                MyLogger.trace(ComponentTags.DECISION, "Estimated upload bandwith : " + peerInfos.getUpload() + "bps");

                                variableSettings.targetQuality = input.getQuality();
                                // Upload is advertised only when the settings allow sending,
                                // otherwise 0; the current blacklist travels with the request.
                                factory.getP2P().groupRequest(bitrate, input.getQuality(), factory.getGeneralSettings().shouldSend(factory) ? peerInfos.getUpload() : 0, peerInfos.getDownload(), factory.getP2P().getMySegmentNumber(), b.getBlackList());
                                // The old group stays blacklisted only for this one request, then
                                // is removed so later requests may target it again.
                                if (!oldMyGroup.isBlank() && b.hasInBlacklist(oldMyGroup)) {
                                        b.deleteBlackList(oldMyGroup);
                                }
                                storageCustomDecision.setData("missedTargetQuality", 0);
                                // The stored time opens a new 25,000 ms window for the checks
                                // above, and clearing the flag keeps the next segment from
                                // resending.
                                storageCustomDecision.setData("lastGroupRequest", new Date());
                                peerInfos.setMustReaffectGroup(false);
                        }
                        // The initial request fires once at least 5 duration units of video are
                        // counted, no group is held and P2P is enabled; it carries an empty
                        // blacklist.
                        if (currentVideoDuration >= 5 && (factory.getP2P().getMyGroup() == null || factory.getP2P().getMyGroup().isEmpty()) && factory.getGeneralSettings().isP2pActivated()) {
                                MyLogger.trace(ComponentTags.DECISION, "Sending initial group request");

                                // Here the third of the download is raised to at least 15,000,000:
                                // a download of 30,000,000 gives 15,000,000, and 60,000,000 gives
                                // 20,000,000.
                                if (peerInfos.getUpload() == 0) peerInfos.setUpload(Math.max(downBw / 3, 15000000));
                                MyLogger.trace(ComponentTags.DECISION, "Estimated upload bandwith : " + peerInfos.getUpload() + "bps");

                                variableSettings.targetQuality = input.getQuality();
                                factory.getP2P().groupRequest(bitrate, input.getQuality(), settings.shouldSend(factory) ? peerInfos.getUpload() : 0, peerInfos.getDownload(), factory.getP2P().getMySegmentNumber(), new String[]{});
                                peerInfos.setMustReaffectGroup(false);
                                // The time goes to peerInfos, not to the custom-decision
                                // "lastGroupRequest" entry that opens the reassignment window.
                                peerInfos.setLastGroupRequest(new Date());
                        }
                }
        }
        else if(input.getMediaType().equals("audio")){
                // Audio segments only record their index; no bandwidth or group logic runs for
                // them.
                peerInfos.setAudioSegmentNumber(input.getIndex());
        }
        MyLogger.trace(ComponentTags.DECISION, "Ending DRARIBEX end decision for " + p.getInputRequest().getMediaType() + " segment " + p.getInputRequest().getIndex());
        // The result is always null; the decision acts only through its writes to the storages.
        return null;
}
}
