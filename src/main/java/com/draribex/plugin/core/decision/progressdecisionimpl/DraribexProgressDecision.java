/*
 * Decides, on each download-progress callback for a video or audio segment, whether the running
 * request at the given index should be abandoned. It first scans every request recorded for the
 * segment to learn whether any targets a server and whether a server request already finished
 * successfully, then estimates a segment duration from the manifest. In low-latency mode a
 * separate set of time and buffer checks drives the abort and the method returns early. Otherwise
 * buffer- and time-based rules decide the abort, after which the request is aborted, the peer's
 * subscription is revoked for video, stored data is checked for gaps and abandonment metrics are
 * recorded. Peers found invalid are collected during the pass and disconnected only at the end.
 */
package com.draribex.plugin.core.decision.progressdecisionimpl;

import com.draribex.plugin.core.models.CurrentRequestsProgress;
import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.core.models.DraribexRequestProgression;
import com.draribex.plugin.core.services.AnalyticsService;
import com.draribex.plugin.core.storage.StorageCustomDecision;
import com.draribex.plugin.manifest.DASH.DraribexDashManifest;
import com.draribex.plugin.manifest.HLS.DraribexHLSManifest;
import com.draribex.plugin.manifest.DraribexManifest;
import com.draribex.plugin.manifest.DraribexSegment;
import com.draribex.plugin.p2pcom.models.Range;
import com.draribex.plugin.p2pcom.models.storage.MediaData;
import com.draribex.plugin.settings.GeneralSettings;
import com.draribex.plugin.settings.VariableSettings;
import com.draribex.plugin.utils.Assertions;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.Util;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import conditions.DownloadConditions;

/**
 * Progress decision whose one override applies the abort rules for a single running request of a
 * segment.
 */
public class DraribexProgressDecision extends ProgressDecision {

    /**
     * progress holds every request made for one input segment, keyed by integer, and index selects
     * the request this callback reports on. Exceptions thrown anywhere in the decision are logged
     * and swallowed, so the caller still receives the list and the invalid-peer disconnects at the
     * end still run.
     */
    @Override
    public ArrayList<DraribexRequest> startDecision(CurrentRequestsProgress progress, int index, CoreFactory factory) {

        ArrayList<DraribexRequest> newRequests = new ArrayList<>();
        // Peers blacklisted during this pass. The list is declared outside the try so they are
        // disconnected after it, even if a later step throws.
        ArrayList<String> invalidPeers = new ArrayList<>();

        try {

            MyLogger.trace(ComponentTags.DOWNLOAD_PROGRESS, "Download progress for " + progress.getInputRequest().getMediaType() + " segment " + progress.getInputRequest().getIndex());

            AnalyticsService analyticsService = factory.getAnalyticsService();
            GeneralSettings generalSettings = factory.getGeneralSettings();
            VariableSettings variableSettings = factory.getVariableSettings();
            StorageCustomDecision dataDecision = factory.getCustomDecision();

            // Only video and audio segments are judged. Any other media type returns the empty
            // list with nothing aborted.
            if (!progress.getInputRequest().getMediaType().equals("video") && !progress.getInputRequest().getMediaType().equals("audio")) {
                return newRequests;
            }
            if (progress.isAbort()) {
                return newRequests;
            }

            InputRequest inputRequest = progress.getInputRequest();
            // The rules below compare this value against multiples of segmentDuration, so it is
            // read in the same unit.
            double bufferLength = factory.getBufferService().getCurrentBuffer();
            MyLogger.trace(ComponentTags.DOWNLOAD_PROGRESS, "Download progress for " + progress.getInputRequest().getMediaType() + " segment " + progress.getInputRequest().getIndex() + " bufferLength: " + bufferLength);

            // Collects flags across all requests of the segment. noServer is only ever cleared in
            // the loop, so it keeps the value DownloadConditions starts with unless some request
            // targets a server.
            DownloadConditions downloadConditions = new DownloadConditions();

            inputRequest.getOriginUrl();
            // After the loop this holds the last entry visited. It is then replaced by the indexed
            // request when that one exists, so the rules fall back to the last map entry if index
            // is absent from the map.
            DraribexRequestProgression lastProgression = null;
            boolean someServer = false;

            // Iterate over the running requests for the current DraribexRequest
            // and indicate if the current request have to be abort or not
            for (Map.Entry<Integer, DraribexRequestProgression> runningRequestProgression : progress.getRequests().entrySet()) {
                lastProgression = runningRequestProgression.getValue();
                if (lastProgression.isOver() && lastProgression.isSuccess()) {
                    downloadConditions.anySuccess = true;
                }
                // A request whose server type is "server" clears noServer even before it finishes.
                // Both the low-latency and the general rules act only while noServer stays set.
                if (lastProgression.getRequest().getServerType().equals("server")) {
                    downloadConditions.noServer = false;
                }
                // someServer needs a request that has finished, succeeded and came from a server.
                if (lastProgression.isOver() && lastProgression.isSuccess() &&
                        lastProgression.getRequest().getServerType().equals("server")) {
                    someServer = true;
                }
            }
            // The rules below judge the request this callback is for.
            if (progress.getRequests().get(index) != null) {
                lastProgression = progress.getRequests().get(index);
            }

            // If any of the requests made for the current segment downloaded the segment successfully
            // from the server, we abort the current progress request
            // The segment has been received from the server, therefore we don't need to get it any longer from p2p
            if (someServer) {
                MyLogger.debug(ComponentTags.DOWNLOAD_PROGRESS, "Terminate P2P requests for " + progress.getInputRequest().getMediaType() + " segment " + progress.getInputRequest().getIndex());
                DraribexRequestProgression currentRequest = progress.getRequests().get(index);
                // Only a request that is still running and whose loader is not already aborted is
                // aborted. Execution then continues, but both rule paths below return early,
                // because someServer implies noServer was cleared.
                if (currentRequest != null && !Assertions.checkNotNull(currentRequest).isOver()) {
                    if (currentRequest.getLoader().isNotAborted())
                        currentRequest.getLoader().abort();
                }
            }

            // Defaults to this segment's own duration. The manifest estimate below may lower it.
            double segmentDuration = inputRequest.getDuration();

            try {
                // Applies only when the video index diff is 1 and a manifest is in use. Any
                // exception in this block lands in the catch and keeps the input duration.
                if (Assertions.checkNotNull(factory.getGeneralSettings().getIndexDiff().get("video")) == 1 && !generalSettings.isNoManifestMode()) {
                    DraribexManifest manifest = factory.getManifestService().getManifest();
                    String playlistType = manifest.getManifestType();
                    ArrayList<DraribexSegment> draribexSegments;
                    // Any playlist type other than "mpd" is treated as HLS and cast accordingly.
                    if (!playlistType.equals("mpd")) {
                        draribexSegments = ((DraribexHLSManifest) manifest).getSegments(inputRequest.getQuality(), inputRequest.getMediaType());
                    } else {
                        DraribexDashManifest dashManifest = (DraribexDashManifest) manifest;
                        draribexSegments = dashManifest.getSegments(inputRequest.getPeriod(), inputRequest.getAdaptation(), inputRequest.getQuality());
                    }
                    ArrayList<Double> lastSegmentDurations = new ArrayList<>();
                    // Walks back over at most the last 10 segments. With 12 segments, i runs from
                    // 11 down to 2 and collects 10 durations; with 3 segments it collects all 3.
                    for (int i = draribexSegments.size() - 1; i >= Math.max(draribexSegments.size() - 10, 0); i--) {
                        lastSegmentDurations.add(draribexSegments.get(i).getDuration());
                    }
                    double mean = 0.0;
                    for (double duration : lastSegmentDurations) {
                        mean += duration;
                    }
                    // An empty segment list gives a mean of 0. That makes segmentDuration 0, and
                    // every factor-scaled threshold below becomes 0.
                    mean = !lastSegmentDurations.isEmpty() ? mean / lastSegmentDurations.size() : 0.0;
                    // The minimum keeps the estimate from exceeding this segment's own duration.
                    // Recent durations averaging 5.5 with an input duration of 4 give 4; an
                    // average of 3 gives 3.
                    segmentDuration = Math.min(mean, inputRequest.getDuration());
                }
            } catch (Exception e) {
                MyLogger.debug(ComponentTags.DOWNLOAD_PROGRESS, "Error while getting segment duration " + e.getMessage());
                e.printStackTrace();
            }

            boolean ruleGuard;
            boolean ruleGuardDL;
            boolean ruleLongDL;

            boolean ruleProgressReason;
            boolean ruleLow;
            boolean ruleMedium;
            boolean ruleLong;

            // Each factor is a multiple of segmentDuration that sets one rule's threshold. In low
            // latency the input duration is scaled instead.
            double guardFactor = variableSettings.guardFactor;
            double guardDLFactor = variableSettings.guardDLFactor;
            double longFactor = variableSettings.longFactor;
            double longDLFactor = variableSettings.longDLFactor;

            // With forceP2P, both long thresholds use the forced factor in place of their usual
            // values.
            if(generalSettings.forceP2P){
                longDLFactor = variableSettings.longForcedFactor;
                longFactor = variableSettings.longForcedFactor;
            }

            // Low latency overrides longDLFactor again, after the forced-P2P override, so the
            // low-latency factor wins here. This branch returns on every path, so the general
            // rules below never run in low-latency mode.
            if (generalSettings.isLowLatency()) {

                longDLFactor = variableSettings.longFactorLL;

                // The low-latency checks read the indexed request directly, not lastProgression.
                DraribexRequestProgression runningRequest = progress.getRequests().get(index);

                String progressReason = "";

                if (Assertions.checkNotNull(runningRequest).getProgress() != null) {
                    progressReason = runningRequest.getProgress().getReason();

                }
                boolean ruleVeryLowBuffer = factory.getBufferService().getBufferState() == -1;
                // Elapsed time is measured in milliseconds from the loader's start date, so the
                // segment duration is scaled by 1000. For example, a 2-second segment with
                // longDLFactor 1.5 counts as too long after 3000 ms.
                long duration = new Date().getTime() - runningRequest.getLoader().getStartDate().getTime();
                boolean ruleTooLong = duration > inputRequest.getDuration() * 1000 * longDLFactor;
                // Nothing is done if a server request exists or bufferLength is exactly 1.
                // Otherwise the request survives only if it has no progress reason, the buffer
                // state is not -1 and it has not run too long.
                if (downloadConditions.noServer && bufferLength != 1) {
                    if (progressReason.isEmpty() && !ruleVeryLowBuffer && !ruleTooLong) {
                        return newRequests;
                    }
                    MyLogger.infos(ComponentTags.DOWNLOAD_PROGRESS, "LL rules : " + progress.getInputRequest().getMediaType()
                            + " " + progress.getInputRequest().getIndex()
                            + "] ruleProgressReason: " + !progressReason.isEmpty() + ", ruleVeryLowBuffer: " + ruleVeryLowBuffer + ", ruleTooLong: " + ruleTooLong + ", reason: " + progressReason + " ||| segmentDuration/bufferLength : "
                            + segmentDuration + "/" + bufferLength + "||| duration:" + duration);

                    // The judged request is aborted whichever of the three low-latency conditions
                    // fired.
                    if (!Assertions.checkNotNull(runningRequest).isOver() && runningRequest.getLoader().isNotAborted()) {
                        runningRequest.getLoader().abort();
                    }

                    // Only for video is the peer's subscription revoked and all peer scores reset;
                    // audio leaves both untouched.
                    if (progress.getInputRequest().getMediaType().equals("video")) {
                        factory.getP2P().factory.getAbonnementService().revokeAbonnement(Assertions.checkNotNull(progress.getRequests().get(index)).getRequest().getPeerID());
                        factory.getP2P().factory.getScoreService().resetScores();
                    }

                    ArrayList<Range> missingData = new ArrayList<>();
                    // When nothing has been sent yet, missingData is null. Otherwise it holds one
                    // Range that starts at the sent progress, with a null end.
                    if (inputRequest.getProgressSent() == 0L) {
                        missingData = null;
                    } else {
                        missingData.add(new Range(inputRequest.getProgressSent(), null));
                    }
                    // Both outcomes only log. No request is queued, and the method returns the
                    // empty list.
                    if (progress.NoNewRequestsPending()) {
                        if (missingData == null || missingData.isEmpty()) {
                            MyLogger.debug(ComponentTags.DOWNLOAD_PROGRESS, "Low latency fallback not missing");


                        } else {
                            if (generalSettings.getLowLatencyMode().equals("strict_seeding")) {

                            } else {
                                for (Range range : missingData) {

                                }
                                MyLogger.debug(ComponentTags.DOWNLOAD_PROGRESS, "Low latency fallback missing");


                            }

                        }

                    }


                    return newRequests;

                }

                return newRequests;

            }

            // ruleProgressReason fires when the callback's progression carries a non-empty reason.
            ruleProgressReason = Assertions.checkNotNull(lastProgression).getProgress() != null && !lastProgression.getProgress().getReason().isEmpty();
            // Example: with guardFactor 2 and segmentDuration 4, ruleGuard fires whenever
            // bufferLength is below 8, such as at 6.
            ruleGuard = bufferLength < guardFactor * segmentDuration;
            // Fires when at most one byte has arrived and the transfer has lasted longer than
            // longDLFactor segment durations. With segmentDuration 4 and longDLFactor 2, a
            // transfer showing 1 byte at duration 9 fires it.
            ruleLongDL = Assertions.checkNotNull(lastProgression).getProgress() != null && lastProgression.getProgress().getBytesLoaded() <= 1 && lastProgression.getProgress().duration() > longDLFactor * segmentDuration;
            // Uses the same at-most-one-byte condition, paired with a buffer below guardDLFactor
            // segment durations.
            ruleGuardDL = Assertions.checkNotNull(lastProgression).getProgress() != null && lastProgression.getProgress().getBytesLoaded() <= 1 && bufferLength < guardDLFactor * segmentDuration;
            // ruleLow and ruleMedium are fixed to false here and only appear in the logs and the
            // metric precedence below.
            ruleLow = false;
            ruleMedium = false;
            // Unlike ruleLongDL, this ignores bytes loaded and fires on elapsed transfer time
            // alone.
            ruleLong = lastProgression.getProgress() != null && lastProgression.getProgress().duration() > longFactor * segmentDuration;

            // Logging is wrapped so that a failure while reading progress figures cannot stop the
            // decision.
            try {
                String reason = "no";
                reason = ruleProgressReason ? lastProgression.getProgress().getReason() : "no";
                double timeLeft = lastProgression.getProgress() != null ? lastProgression.getProgress().timeLeft() : -1;
                long bytrLoaded = 0;
                bytrLoaded = lastProgression.getProgress() != null ? lastProgression.getProgress().getBytesLoaded() : 0;
                double duration = 0;
                duration = lastProgression.getProgress() != null ? lastProgression.getProgress().duration() : 0;
                MyLogger.trace(ComponentTags.DOWNLOAD_PROGRESS, "Before Rules : " + progress.getInputRequest().getMediaType() + " " + progress.getInputRequest().getIndex()
                        + "] guardRule: " + ruleGuard + ", guardDLRule: " + ruleGuardDL + ", lowRule: " + ruleLow + ", mediumRule: " + ruleMedium + ", longRule: "
                        + ruleLong + ", longDLRule: " + ruleLongDL + ", reason: " + reason + " ||| duration: " + duration
                        + " ||| segmentDuration/bufferLength : " + segmentDuration + "/" + bufferLength
                        + " ||| Time Left : " + timeLeft + " ||| Bytes Loaded ! " + bytrLoaded + " ||| conditions.noServer: " + downloadConditions.noServer);
            } catch (Exception e) {
                MyLogger.debug(ComponentTags.DOWNLOAD_PROGRESS, "Error getting timeLeft, duration, and/or bytes : " + e.getMessage());
            }

            // Because && binds tighter than ||, this returns when a server request exists, or when
            // no rule fired at all. For example, noServer set with ruleGuard true and all others
            // false lets the decision continue.
            if (!downloadConditions.noServer || !ruleProgressReason && !ruleGuard && !ruleGuardDL && !ruleLong && !ruleLongDL) {
                return newRequests;
            }

            try {
                String reason = "no";
                reason = ruleProgressReason ? lastProgression.getProgress().getReason() : "no";
                double timeLeft = lastProgression.getProgress() != null ? lastProgression.getProgress().timeLeft() : -1;
                long bytrLoaded = lastProgression.getProgress() != null ? lastProgression.getProgress().getBytesLoaded() : 1;
                double duration = lastProgression.getProgress() != null ? lastProgression.getProgress().duration() : 0;
                MyLogger.infos(ComponentTags.DOWNLOAD_PROGRESS, "Rules : " + progress.getInputRequest().getMediaType() + " " + progress.getInputRequest().getIndex()
                        + "] guardRule: " + ruleGuard + ", guardDLRule: " + ruleGuardDL + ", lowRule: " + ruleLow + ", mediumRule: " + ruleMedium + ", longRule: "
                        + ruleLong + ", longDLRule: " + ruleLongDL + ", reason: " + reason + " ||| duration: " + duration
                        + " ||| segmentDuration/bufferLength : " + segmentDuration + "/" + bufferLength + " ||| Time Left : "
                        + timeLeft + " ||| Bytes Loaded ! " + bytrLoaded);
            } catch (Exception e) {
                MyLogger.error(ComponentTags.DOWNLOAD_PROGRESS, "Error getting timeLeft, duration, and/or bytes : " + e.getMessage());
            }

            if (ruleProgressReason) {
                MyLogger.debug(ComponentTags.DOWNLOAD_PROGRESS, "Reason");
            }
            // Each decision that reaches abandonment is counted once under S5N, then again under a
            // broadcast or non-broadcast variant.
            analyticsService.addHelpMetrics("S5N");

            try {
                if (progress.getInputRequest().isBroadcast()) {
                    analyticsService.addHelpMetrics("S5N_b");

                    // For broadcast requests, a subscription check on peer selection runs when the
                    // setting enables it. Any Throwable is logged so it cannot block the abort
                    // below.
                    if (variableSettings.selectAbonnementFromBroadcast)
                        factory.getP2P().factory.getPeerSelectionService().testAbonnement();
                } else
                    analyticsService.addHelpMetrics("S5N_a");

            } catch (Throwable e) {
                MyLogger.error(ComponentTags.DOWNLOAD_PROGRESS, "Error while seleting abo from broadcast " + e.getMessage());
            }

            try {
                // The "-" variants count only transfers that have already lasted longer than one
                // segment duration.
                if (lastProgression.getProgress() != null && lastProgression.getProgress().duration() > segmentDuration) {
                    analyticsService.addHelpMetrics("S5N-");
                    if (progress.getInputRequest().isBroadcast())
                        analyticsService.addHelpMetrics("S5N-_b");
                    else
                        analyticsService.addHelpMetrics("S5N-_a");
                }
            } catch (Throwable e) {
                MyLogger.error(ComponentTags.DOWNLOAD_PROGRESS, "Error while addin S5N- metrics " + e.getMessage());
            }

            DraribexRequestProgression requestProgression3 = progress.getRequests().get(index);

            // The judged request is aborted unless it has finished or its loader is already
            // aborted. This happens whichever rule fired.
            if (!Assertions.checkNotNull(requestProgression3).isOver() && requestProgression3.getLoader().isNotAborted()) {
                requestProgression3.getLoader().abort();
            }

            if (progress.getInputRequest().isBroadcast()) {
                analyticsService.addHelpMetrics("NBFail");
            }

            if (Objects.equals(progress.getInputRequest().getMediaType(), "video")) {
                // As in low latency, only video revokes the peer's subscription and resets all
                // scores.
                factory.getP2P().factory.getAbonnementService().revokeAbonnement(Assertions.checkNotNull(progress.getRequests().get(index)).getRequest().getPeerID());
                factory.getP2P().factory.getScoreService().resetScores();

            }

            // Asks storage which ranges of this segment are still missing, identifying the segment
            // by the judged request's index and quality. Null and empty are both treated below as
            // nothing missing.
            ArrayList<Range> missingData = factory.getP2P().factory.getVideoStorage().getDataMissing(Util.parseMediaType(progress.getInputRequest().getMediaType()), factory.getGeneralSettings().getVideoID(), Assertions.checkNotNull(progress.getRequests().get(index)).getRequest().getIndex(), Assertions.checkNotNull(progress.getRequests().get(index)).getRequest().getQuality());


            // && binds tighter than ||. This acts on reason "invalid", or on "disco" when the peer
            // is already blacklisted. The stored quality for this segment is deleted and the
            // subscription invalidated. The peer is blacklisted and queued for disconnection only
            // at depth 1. missingData is then nulled, so the segment is counted below as having
            // no missing data.
            if (ruleProgressReason && (lastProgression.getProgress().getReason().equals("invalid")
                    || lastProgression.getProgress().getReason().equals("disco") && factory.getP2P().factory.getBlackListStorage().hasInBlacklist(progress.getRequests().get(index).getRequest().getPeerID()))) {
                try {
                    factory.getP2P().factory.getVideoStorage().deleteQuality(generalSettings.getVideoID(),
                            MediaData.parseMediaType(progress.getInputRequest().getMediaType()),
                            progress.getRequests().get(index).getRequest().getQuality(),
                            progress.getRequests().get(index).getRequest().getIndex());

                    if (lastProgression.getProgress() != null && lastProgression.getProgress().getDepth() == 1) {
                        factory.getP2P().factory.getBlackListStorage().putBlackList(progress.getRequests().get(index).getRequest().getPeerID());
                        invalidPeers.add(progress.getRequests().get(index).getRequest().getPeerID());

                    }
                    factory.getP2P().factory.getSendVideoData().invalidateSubscription(
                            generalSettings.getVideoID(),
                            progress.getInputRequest().getMediaType(),
                            progress.getRequests().get(index).getRequest().getIndex(), progress.getRequests().get(index).getRequest().getQuality());
                } catch (Exception e) {
                    // A failure here is only logged, so missingData is still nulled and the
                    // metrics below still run.
                    MyLogger.error("DL", "Error while removing invalid peer : " + e.getMessage());
                }
                missingData = null;
            }

            // Metrics are recorded only when no new requests are pending and one of these holds:
            // guardDL did not fire, guard fired too, or the progress is in retry. A lone guardDL
            // outside a retry records nothing here.
            if (progress.NoNewRequestsPending() && (!ruleGuardDL || ruleGuard || progress.isInRetry())) {

                // Null here covers both the invalid-peer case above and storage reporting no gaps.
                if (missingData == null || missingData.isEmpty()) {
                    analyticsService.addHelpMetrics("S6O");

                    try {
                        if (progress.getInputRequest().isBroadcast()) {
                            analyticsService.addHelpMetrics("S6O_b");
                        } else {
                            analyticsService.addHelpMetrics("S6O_a");
                        }
                    } catch (Exception ignored) {
                    }

                    try {
                        if (lastProgression.getProgress() != null && lastProgression.getProgress().duration() > segmentDuration) {
                            analyticsService.addHelpMetrics("S6O-");
                            try {
                                if (progress.getInputRequest().isBroadcast()) {
                                    analyticsService.addHelpMetrics("S6O-_b");
                                } else {
                                    analyticsService.addHelpMetrics("S6O-_a");
                                }
                            } catch (Exception ignored) {
                            }

                        }

                        // Increment the counter of segments abandoned without missing data
                        dataDecision.setData("maxS6O", (dataDecision.getData("maxS6O") != null ? (Integer) dataDecision.getData("maxS6O") : 0) + 1);
                        // maxS6O persists in the custom decision storage across calls, so S6O_max
                        // reports the running total. A cast failure is swallowed along with the
                        // rest of this block.
                        analyticsService.addHelpMetricsNbr("S6O_max", (Integer) dataDecision.getData("maxS6O"));
                    } catch (Exception ignored) {
                    }

                    MyLogger.trace(ComponentTags.DOWNLOAD_PROGRESS, " rules : " + progress.getInputRequest().getMediaType() + " " + progress.getInputRequest().getIndex() + " NO MISSING DATA");
                    // Only the first matching rule is counted, in the order guard, guardDL, long,
                    // longDL. The unknown bucket covers a decision driven only by a progress
                    // reason. longDL adds only the help metric, with no abandon entry.
                    if (ruleGuard) {

                        analyticsService.addHelpMetrics("guardTotal");
                        analyticsService.addAbandonP2P("guardTotal");
                    } else if (ruleGuardDL) {
                        analyticsService.addHelpMetrics("guardDLTotal");
                        analyticsService.addAbandonP2P("guardDLTotal");
                    } else if (ruleLong) {

                        analyticsService.addHelpMetrics("longTotal");
                        analyticsService.addAbandonP2P("longTotal");
                    } else if (ruleLongDL) {
                        analyticsService.addHelpMetrics("longDLTotal");
                    } else {

                        analyticsService.addHelpMetrics("unknowTotal");
                        analyticsService.addAbandonP2P("unknowTotal");
                    }

                } else {
                    MyLogger.trace(ComponentTags.DOWNLOAD_PROGRESS, "[Rules : " + progress.getInputRequest().getMediaType() + " " + progress.getInputRequest().getIndex() + "] MISSING DATA");
                    analyticsService.addHelpMetrics("S6N");

                    try {
                        if (progress.getInputRequest().isBroadcast()) {
                            analyticsService.addHelpMetrics("S6N_b");
                        } else {
                            analyticsService.addHelpMetrics("S6N_a");
                        }
                    } catch (Exception ignored) {
                    }

                    try {
                        if (lastProgression.getProgress() != null && lastProgression.getProgress().duration() > segmentDuration) {
                            analyticsService.addHelpMetrics("S6N-");
                            if (progress.getInputRequest().isBroadcast()) {
                                analyticsService.addHelpMetrics("S6N-_b");
                            } else {
                                analyticsService.addHelpMetrics("S6N-_a");
                            }
                        }
                    } catch (Exception ignored) {
                    }


                    // Uses the same precedence as the no-missing-data branch, counted under the
                    // partial names.
                    if (ruleGuard) {
                        analyticsService.addHelpMetrics("guardPartial");
                        analyticsService.addAbandonP2P("guardPartial");
                    } else if (ruleGuardDL) {
                        analyticsService.addHelpMetrics("guardDLPartial");
                        analyticsService.addAbandonP2P("guardDLPartial");
                    } else if (ruleLong) {

                        analyticsService.addHelpMetrics("longPartial");
                        analyticsService.addAbandonP2P("longPartial");
                    } else if (ruleLongDL) {
                        analyticsService.addHelpMetrics("longDLPartial");
                    } else {

                        analyticsService.addHelpMetrics("unknowPartial");
                        analyticsService.addAbandonP2P("unknowPartial");
                    }
                    for (Range range : missingData) {

                    }

                }
            }


        } catch (Exception e) {
            // Any failure in the decision is logged and swallowed. Requests already aborted stay
            // aborted, and the steps after this block still run.
            MyLogger.error(ComponentTags.DOWNLOAD_PROGRESS, e.getMessage());
            e.printStackTrace();
        }

        // A non-empty result marks the progress as having new requests pending, which later calls
        // read through NoNewRequestsPending.
        if (!newRequests.isEmpty()) {
            progress.setNewRequestsPending(true);
        }


        // Peers are disconnected only after all decision work, including when the body threw after
        // blacklisting them.
        for (String peerID : invalidPeers) {
            factory.getP2P().factory.getPeersConnectionManager().disconnect(peerID);
        }

        return newRequests;
    }

}
