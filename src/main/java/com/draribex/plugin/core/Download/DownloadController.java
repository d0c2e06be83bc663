/*
 * Turns one player request into bytes. load sends manifests to loadManifest and everything else
 * through a start decision, then runs the chosen loads in order until one succeeds, falling back
 * to the server when no server load was among those tried. Each load goes through run, which gives
 * it an id from requestIds and registers its progression in the request's CurrentRequestsProgress,
 * where the progress and end decisions read it. Peer loads run on the shared executor so the
 * calling thread can poll them; release stops that executor and drops the factory.
 */
package com.draribex.plugin.core.Download;

import android.net.Uri;

import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;

import com.draribex.plugin.core.decision.DecisionManager;
import com.draribex.plugin.core.decision.decisionimpl.DraribexDecision;
import com.draribex.plugin.core.decision.decisionimpl.StartDecision;
import com.draribex.plugin.core.models.CurrentRequestsProgress;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.core.models.DraribexRequestProgression;
import com.draribex.plugin.core.models.DraribexRequestResult;
import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.core.models.RequestResult;
import com.draribex.plugin.core.net.HTTP.HTTPLoader;
import com.draribex.plugin.core.net.InvalidHTTPResponseException;
import com.draribex.plugin.core.net.Loader;
import com.draribex.plugin.core.net.P2P.P2PLoader;
import com.draribex.plugin.manifest.DraribexManifest;
import com.draribex.plugin.manifest.ManifestService;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves one input request of the player. A manifest is fetched from the server and parsed into
 * the manifest service's model (DASH through media3's parser, HLS through the plugin's). Anything
 * else goes through the decisions: the start decision picks the loads (server or peer), a peer load
 * is watched by the progress decision, which may abort it (the server then serves the segment), and
 * the end decision updates the figures once the loads are over.
 */
public class DownloadController {
    /** How long a start decision may wait for a peer selection. */
    public static final long DECISION_TIMEOUT_MS = 10000;
    /** How often a running peer load is shown to the progress decision. */
    public static final long PROGRESS_INTERVAL_MS = 100;

    /**
     * Set to null by release, so any load after that has no factory to work with.
     */
    public CoreFactory factory;
    /**
     * Shared by all requests; each run takes the next value, starting at 1, as the key under which
     * its progression is stored.
     */
    public final AtomicInteger requestIds = new AtomicInteger();
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public DownloadController(CoreFactory factory) {
        this.factory = factory;
    }

    public RequestResult load(InputRequest input) throws IOException, InvalidHTTPResponseException {
        if (input.isManifest()) {
            return loadManifest(input);
        }
        DecisionManager decisions = factory.getDecisionManager();
        StartDecision startDecision = decisions.getStartDecision();
        ArrayList<DraribexRequest> requests;
        // The start decision gets at most DECISION_TIMEOUT_MS; a timeout, interruption or failure
        // leaves an empty list, which the check below turns into a server load. The finally stops
        // the scheduler of a DraribexDecision, since DecisionManager hands out a new one for each
        // request.
        try {
            requests = startDecision.startDecision(input, factory).get(DECISION_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            MyLogger.error(ComponentTags.DOWNLOADER, "Start decision failed, loading from the server: " + e.getMessage());
            requests = new ArrayList<>();
        } finally {
            if (startDecision instanceof DraribexDecision) ((DraribexDecision) startDecision).scheduler.shutdownNow();
        }
        // A null or empty choice means one load from the server.
        if (requests == null || requests.isEmpty()) {
            requests = new ArrayList<>();
            requests.add(serverRequest(input));
        }
        CurrentRequestsProgress progress = new CurrentRequestsProgress(input);
        DraribexRequestResult result = null;
        String source = "server";
        Throwable failure = null;
        boolean serverTried = false;
        // Loads are tried in order and the first to succeed ends the loop, while failure keeps the
        // last exception seen. The multi-catch shows InvalidHTTPResponseException is not an
        // Exception subtype, so it needs its own branch.
        for (DraribexRequest request : requests) {
            try {
                result = run(progress, request, input);
                source = request.getServerType();
                break;
            } catch (Exception | InvalidHTTPResponseException e) {
                failure = e;
            } finally {
                // Records a server load among those tried, so a server failure is not retried by
                // the fallback below.
                serverTried |= request.getServerType().equals("server");
            }
        }
        // A peer that failed or was given up leaves the segment to the server.
        if (result == null && !serverTried) {
            try {
                result = run(progress, serverRequest(input), input);
                source = "server";
            } catch (Exception | InvalidHTTPResponseException e) {
                failure = e;
            }
        }
        // The end decision sees allOver true and the data, or null when every load failed; its own
        // errors are only logged, so they never replace the load's outcome.
        try {
            decisions.getEndDecision().startDecision(progress, new DataSelectionResult(true, result == null ? null : result.getData(), source), factory);
        } catch (Exception e) {
            MyLogger.error(ComponentTags.DOWNLOADER, "End decision failed: " + e.getMessage());
        }
        // Typed failures are rethrown as they are; anything else is wrapped in an IOException
        // naming the URL.
        if (result == null) {
            if (failure instanceof InvalidHTTPResponseException) throw (InvalidHTTPResponseException) failure;
            if (failure instanceof IOException) throw (IOException) failure;
            throw new IOException("Load of " + input.getOriginUrl() + " failed", failure);
        }
        // Duration goes in seconds: a load from 1000 ms to 2500 ms counts as 1.5.
        factory.getAnalyticsService().addSegment(source, result.getBytesLoaded(), (result.getEndDate().getTime() - result.getStartDate().getTime()) / 1000.0);
        factory.getAnalyticsService().report();
        return new RequestResult(result.getData(), source);
    }

    /** Fetches the manifest and keeps its model in the manifest service. */
    public RequestResult loadManifest(InputRequest input) throws IOException, InvalidHTTPResponseException {
        // Manifests always come straight from the origin over HTTP, without any decision.
        DraribexRequestResult result = new HTTPLoader(factory).load(serverRequest(input), input);
        byte[] data = result.getData();
        ManifestService manifestService = factory.getManifestService();
        Uri uri = input.getOriginUrl();
        DraribexManifest model;
        // For DASH the first manifest is parsed into a new model; later ones update the model the
        // service already keeps.
        if (input.getManifestType().equals("MPD")) {
            DashManifest dashManifest = new DashManifestParser().parse(uri, new ByteArrayInputStream(data));
            model = manifestService.getManifest() == null
                    ? factory.getDraribexManifestParser().ParseDashManifest(dashManifest, factory)
                    : factory.getDraribexManifestParser().UpdateDashManifest(dashManifest, factory, manifestService);
        } else if (!manifestService.isHaveMaster()) {
            // For HLS the first playlist is taken as the master; once haveMaster is set, every
            // later one is parsed as a media playlist.
            model = factory.getDraribexManifestParser().parseMasterPlaylistHLS(new ByteArrayInputStream(data), uri, manifestService, factory);
            manifestService.setHaveMaster(true);
        } else {
            model = factory.getDraribexManifestParser().parseMediaPlaylist(new ByteArrayInputStream(data), uri, manifestService);
        }
        manifestService.saveManifest(model);
        factory.getAnalyticsService().metrics.B_manifest = data.length;
        return new RequestResult(data, "server");
    }

    /**
     * The origin URL fills both URL fields; media type, index, quality, response type and range
     * come from the input.
     */
    public DraribexRequest serverRequest(InputRequest input) {
        String url = input.getOriginUrl().toString();
        return new DraribexRequest(input.getMediaType(), "server", input.getIndex(), input.getQuality(), url, url, input.getResponseType(), input.getRange());
    }

    /** Runs one load; a peer load runs beside the progress decision, which may abort it. */
    public DraribexRequestResult run(CurrentRequestsProgress progress, DraribexRequest request, InputRequest input) throws Exception, InvalidHTTPResponseException {
        // The id is set before the progression is stored, so the progress decision can look it up
        // by that key.
        request.setID(requestIds.incrementAndGet());
        // A request without its own range takes the input's.
        if (request.getRange() == null) request.setRange(input.getRange());
        boolean peer = request.getServerType().equals("peer");
        Loader loader = peer ? new P2PLoader(factory) : new HTTPLoader(factory);
        DraribexRequestProgression progression = new DraribexRequestProgression(request, loader);
        progress.getRequests().put(request.getID(), progression);
        try {
            DraribexRequestResult result;
            if (peer) {
                P2PLoader p2pLoader = (P2PLoader) loader;
                progression.setProgress(p2pLoader.progress);
                // The peer load runs on the executor while this thread waits in 100 ms slices;
                // each slice that ends without a result runs the progress decision for this load's
                // id, and a failure inside the load is rethrown as its cause.
                Future<DraribexRequestResult> running = executor.submit(() -> p2pLoader.load(request, input));
                while (true) {
                    try {
                        result = running.get(PROGRESS_INTERVAL_MS, TimeUnit.MILLISECONDS);
                        break;
                    } catch (TimeoutException e) {
                        factory.getDecisionManager().getProgressDecision().startDecision(progress, request.getID(), factory);
                    } catch (ExecutionException e) {
                        throw (Exception) e.getCause();
                    }
                }
            } else {
                result = loader.load(request, input);
            }
            // Result and success are set before over, which the finally sets whether the load
            // succeeded or threw.
            progression.setResult(result);
            progression.setSuccess(true);
            return result;
        } catch (InvalidHTTPResponseException e) {
            progression.setHTTPException(e);
            throw e;
        } catch (Exception e) {
            progression.setError(e);
            throw e;
        } finally {
            progression.setOver(true);
        }
    }

    /**
     * shutdownNow interrupts peer loads still running on the executor; errors here are only
     * logged.
     */
    public void release() {
        try {
            executor.shutdownNow();
            factory = null;
        } catch (Exception e) {
            MyLogger.error("DOWNLOAD_CONTROLLER", "Error releasing DownloadController resources: " + e.getMessage());
        }
    }
}
