package com.draribex.plugin.manifest;

import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Charsets;
import com.draribex.plugin.manifest.DASH.DraribexDASHSegment;
import com.draribex.plugin.manifest.DASH.DraribexDashManifest;
import com.draribex.plugin.manifest.DASH.DraribexPeriod;
import com.draribex.plugin.manifest.DASH.DraribexRepresentation;
import com.draribex.plugin.manifest.DASH.QuanteecadaptationSet;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.upstream.ParsingLoadable;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.dash.manifest.UtcTimingElement;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import com.draribex.plugin.manifest.HLS.DraribexHLSManifest;
import com.draribex.plugin.manifest.HLS.DraribexHLSSegment;
import com.draribex.plugin.manifest.HLS.DraribexHLSVariant;
import com.draribex.plugin.manifest.HLS.parser.HlsMediaPlaylist;
import com.draribex.plugin.manifest.HLS.parser.HlsMultivariantPlaylist;
import com.draribex.plugin.manifest.HLS.parser.HlsPlaylist;
import com.draribex.plugin.utils.Assertions;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;
import androidx.media3.common.util.UriUtil;
import androidx.media3.common.util.Util;

import io.lindstrom.m3u8.model.AlternativeRendition;
import io.lindstrom.m3u8.model.MasterPlaylist;
import io.lindstrom.m3u8.model.MediaPlaylist;
import io.lindstrom.m3u8.model.MediaSegment;
import io.lindstrom.m3u8.model.MediaType;
import io.lindstrom.m3u8.model.Variant;
import io.lindstrom.m3u8.parser.AbstractPlaylistParser;
import io.lindstrom.m3u8.parser.MasterPlaylistParser;
import io.lindstrom.m3u8.parser.MediaPlaylistParser;
import io.lindstrom.m3u8.parser.ParsingMode;

import java.io.ByteArrayInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance carries a single clock offset across all parse calls until release resets it, and
 * its state is shared between the parsing thread, the loader callbacks and the executor task.
 */
public class DraribexManifestParser {

    /**
     * Sentinel meaning "not known". It equals Media3's C.TIME_UNSET, so it can also be passed to
     * DashSegmentIndex.getDurationUs as an unknown period duration.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Server UTC time minus SystemClock.elapsedRealtime at the moment of measurement, so
     * Util.getNowUnixTimeMs can add it to elapsed realtime to get server time. While it stays
     * TIME_UNSET, a manifest with a UTCTiming element triggers resolution; once set, later parses
     * reuse it.
     */
    public long elapsedRealtimeOffsetMs = TIME_UNSET;
    public MediaSourceEventListener.EventDispatcher eventDispatcher = new MediaSourceEventListener.EventDispatcher();
    /**
     * Written by the load callbacks and busy-polled by the parsing thread, hence volatile. True
     * means no resolution is pending, and starting at true lets manifests without UTCTiming skip
     * the wait.
     */
    public volatile boolean utcTimingResolved = true;
    /**
     * A single worker thread, so background segment batches queued for successive representations
     * run one at a time in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Created on the first startLoad and reused by later loads; release disposes of it.
     */
    private Loader utcTimingLoader;
    /**
     * Elapsed-realtime reference subtracted from a direct UTC value in applyDirectTiming. This
     * class never assigns it except to reset it in release.
     */
    public long manifestLoadEndTimestampMs = TIME_UNSET;
    public DraribexManifestParser() {

    }

    /**
     * Rounds half up at the given decimal scale. BigDecimal.valueOf starts from the double's
     * shortest decimal string, so 1.005 at precision 2 gives 1.01, whereas rounding the exact
     * binary value would give 1.00. A negative precision throws IllegalArgumentException.
     */
    public static double roundDouble(double input, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException();
        }
        return BigDecimal.valueOf(input).setScale(precision, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Finds the model entry for a manifest representation when an earlier pass may have reordered
     * the list. Example: the list was sorted to 800k, 1500k, 3000k and the manifest's second
     * representation is 3000k; position 1 holds 1500k, so the scan returns the 3000k entry. If no
     * bitrate matches, the entry at the position is returned. The position must be below the list
     * size, which the caller checks first.
     */
    private static DraribexRepresentation findRepresentation(QuanteecadaptationSet set, int position, int bitrate) {
        DraribexRepresentation atPosition = set.representation.get(position);
        if (atPosition.getBitrate() == bitrate) {
            return atPosition;
        }
        for (DraribexRepresentation candidate : set.representation) {
            if (candidate.getBitrate() == bitrate) {
                return candidate;
            }
        }
        return atPosition;
    }
    /**
     * Builds a new model from a Media3 DashManifest. It blocks until the UTC offset is resolved,
     * then walks periods, adaptation sets and representations and registers segments. Each
     * registered representation is cast to MultiSegmentRepresentation, so a single-segment
     * representation with an initialization URI throws ClassCastException.
     */
    public DraribexDashManifest ParseDashManifest(DashManifest manifest, CoreFactory core) {
        DraribexDashManifest draribexDashManifest = new DraribexDashManifest(core);
        draribexDashManifest.rawManifest = manifest;

        int periodCount = manifest.getPeriodCount();
        // Resolution starts only while no offset is stored. After the first manifest with
        // UTCTiming, or after the fallback, the stored offset is reused and the wait below ends at
        // once.
        if (manifest.utcTiming != null && elapsedRealtimeOffsetMs == TIME_UNSET) {
            utcTimingResolved = false;
            resolveUtcTiming(manifest.utcTiming);
        }

        // Attendre la résolution du timing UTC
        while(!utcTimingResolved){
            // Polls every 50 ms and swallows interrupts, so the loop ends only once
            // setElapsedRealtimeOffset has run, from a load callback, from direct timing or from
            // the device-clock fallback.
            try{
                Thread.sleep(50);
            }catch(InterruptedException e){}
        }
        // Copies the resolved offset into the model, which is TIME_UNSET when the manifest has no
        // UTCTiming and nothing was stored before.
        draribexDashManifest.elapsedRealtimeOffsetMs = elapsedRealtimeOffsetMs;
        for (int periodIndex = 0; periodIndex < periodCount; periodIndex++) {
            Period period = manifest.getPeriod(periodIndex);
            // May be TIME_UNSET for an open-ended last period. In that case the index can report
            // an unbounded count, which selects the wall-clock branch below.
            long periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
            DraribexPeriod draribexPeriod = draribexDashManifest.addPeriod(periodIndex, period.startMs);

            int adaptationSetIndex = 0;
            for(AdaptationSet adaptationSet : period.adaptationSets){
                // Adaptation sets are keyed by their position in the period, counted over all
                // sets, including ones whose representations are all skipped.
                QuanteecadaptationSet quanteecadaptationSet = draribexPeriod.createAdaptationSet(adaptationSetIndex, adaptationSet.type);
                int DraribexRepresentationIndex = 0;
                for(Representation representation : adaptationSet.representations){
                    // Representations without an initialization URI are skipped before the index
                    // is incremented. DraribexRepresentationIndex therefore counts only the
                    // registered ones and stays dense.
                    if (representation.getInitializationUri() == null){
                        continue;
                    }
                    // Only the first base URL is stored, together with the initialization URI and
                    // the format's bitrate and dimensions.
                    DraribexRepresentation draribexRepresentation = quanteecadaptationSet.createDraribexRepresentation(DraribexRepresentationIndex, representation.baseUrls.get(0).url, representation.getInitializationUri().toString(), representation.format.bitrate, representation.format.width, representation.format.height);
                    Representation.MultiSegmentRepresentation multiSegmentRepresentation = (Representation.MultiSegmentRepresentation) representation;
                    draribexRepresentation.multiSegmentRepresentation = multiSegmentRepresentation;
                    DashSegmentIndex index = multiSegmentRepresentation.getIndex();
                    Assertions.checkNotNull(index);

                    // Media3 returns INDEX_UNBOUNDED (-1) when the count depends on wall-clock
                    // time, for example a live template without a fixed period duration.
                    long segmentCount = index.getSegmentCount(periodDurationUs);
                    String segmentUrlRepresentation = representation.baseUrls.get(0).url;

                    // A non-negative count means the index is bounded and positions 0..count-1 can
                    // be enumerated without knowing the current time.
                    if(segmentCount >= 0){
                        // Nombre de segments connu : les 30 premiers tout de suite, le reste en tâche de fond (VOD)
                        boolean executeAsync = false;
                        long firstLoopEnd = segmentCount;
                        long secondLoopStart = 0;
                        long secondLoopEnd = 0;
                        long firstLoopStart = 0;
                        // Live bounded lists register only the newest 30 positions, all
                        // synchronously. executeAsync stays false, so the second-loop bounds are
                        // never used. Example: 100 segments gives positions 70..99, and 12
                        // segments gives 0..11.
                        if(draribexDashManifest.isLive()){
                            executeAsync = false;
                            firstLoopEnd = segmentCount;
                            firstLoopStart = segmentCount >= 30 ? segmentCount - 30 : 0;
                            secondLoopStart = 0;
                            secondLoopEnd = segmentCount - 30;
                        }else{
                            // Non-live lists register the first 30 positions now and queue the
                            // rest. Example: 120 segments gives 0..29 inline and 30..119 on the
                            // executor; 20 segments gives 0..19 inline and no task.
                            if(segmentCount >= 30) firstLoopEnd = 30;
                            executeAsync = segmentCount > 30;
                            secondLoopStart = firstLoopEnd;
                            secondLoopEnd = segmentCount;
                        }
                        // Loop counters are offsets from the index's first segment number.
                        // Example: first number 1 and i = 0 registers segment number 1.
                        long index_start = index.getFirstSegmentNum();
                        System.currentTimeMillis();
                        final long startTime = System.currentTimeMillis();

                        for (long i = firstLoopStart; i < firstLoopEnd; ++i) {
                            System.nanoTime();
                            long segmentPosition = index_start + i;
                            System.nanoTime();
                            RangedUri rng = index.getSegmentUrl(segmentPosition);
                            System.nanoTime();

                            // getTimeUs is relative to the period, in microseconds. Multiplying by
                            // 0.000001 converts to seconds, so 4,000,000 becomes 4.0.
                            double startTimeSecond = multiSegmentRepresentation.getTimeUs(segmentPosition) * 0.000001;
                            double roundedStartTime = roundDouble(startTimeSecond,2);
                            System.nanoTime();
                            // Only one offset is added, and the period start wins over
                            // presentationTimeOffsetUs here. Example: a segment at 4.0 s in a
                            // period starting at 60000 ms gives 64.0.
                            if(period.startMs > 0){
                                double periodStart = period.startMs * 0.001;
                                roundedStartTime = roundDouble((startTimeSecond + periodStart),2);
                            }else if(multiSegmentRepresentation.presentationTimeOffsetUs > 0){
                                double totalTime = multiSegmentRepresentation.presentationTimeOffsetUs * 0.000001;
                                roundedStartTime = roundDouble((startTimeSecond + totalTime),2);
                            }

                            System.nanoTime();
                            // The duration is converted to seconds, with the period duration
                            // passed as unknown.
                            double segmentDuration = index.getDurationUs(segmentPosition, TIME_UNSET) * 0.000001;
                            System.nanoTime();
                            // The last argument is the start time truncated to whole seconds, so
                            // 64.73 becomes 64. The URL is resolved against an empty base, which
                            // keeps a relative template reference relative. Any non-video set,
                            // text included, is labelled audio.
                            DraribexDASHSegment draribexDASHSegment = new DraribexDASHSegment(period.startMs, adaptationSetIndex, DraribexRepresentationIndex, roundedStartTime, segmentDuration, rng.resolveUriString(""), adaptationSet.type == C.TRACK_TYPE_VIDEO ? "video" : "audio", (long)roundedStartTime);
                            System.nanoTime();
                            draribexRepresentation.registerSegment(draribexDASHSegment);
                            System.nanoTime();

                        }

                        // Long non-live lists finish on the executor. Those segments arrive after
                        // this method may already have returned the model to its caller.
                        if(executeAsync){
                            final long asyncLoopStart = secondLoopStart;
                            final long asyncLoopEnd = secondLoopEnd;
                            final int asyncAdaptationSetIndex = adaptationSetIndex;
                            // The loop bounds and pre-sort indices are copied into finals for the
                            // lambda. index, multiSegmentRepresentation, draribexRepresentation,
                            // period and adaptationSet are effectively final and are captured
                            // directly.
                            final int asyncRepresentationIndex = DraribexRepresentationIndex;
                            executor.execute(() -> {
                                try {
                                    for (long i = asyncLoopStart; i < asyncLoopEnd; ++i) {
                                        System.nanoTime();
                                        long segmentPosition = index_start + i;
                                        System.nanoTime();
                                        RangedUri rng = index.getSegmentUrl(segmentPosition);
                                        System.nanoTime();
                                        double startTimeSecond = multiSegmentRepresentation.getTimeUs(segmentPosition) * 0.000001;
                                        double roundedStartTime = roundDouble(startTimeSecond,2);
                                        System.nanoTime();
                                        if(period.startMs > 0){
                                            double periodStart = period.startMs * 0.001;
                                            roundedStartTime = roundDouble((startTimeSecond + periodStart),2);
                                        }else if(multiSegmentRepresentation.presentationTimeOffsetUs > 0){
                                            double totalTime = multiSegmentRepresentation.presentationTimeOffsetUs * 0.000001;
                                            roundedStartTime = roundDouble((startTimeSecond + totalTime),2);
                                        }

                                        System.nanoTime();
                                        double segmentDuration = index.getDurationUs(segmentPosition, TIME_UNSET) * 0.000001;
                                        System.nanoTime();

                                        // The sort at the end of this adaptation set may have
                                        // reordered the list before this runs.
                                        // draribexRepresentation is held by reference, so segments
                                        // still reach the right representation, while the stored
                                        // index is the pre-sort one.
                                        DraribexDASHSegment draribexDASHSegment = new DraribexDASHSegment(period.startMs, asyncAdaptationSetIndex, asyncRepresentationIndex, roundedStartTime, segmentDuration, rng.resolveUriString(""), adaptationSet.type == C.TRACK_TYPE_VIDEO ? "video" : "audio", (long)roundedStartTime);
                                        System.nanoTime();
                                        draribexRepresentation.registerSegment(draribexDASHSegment);
                                        System.nanoTime();
                                    }
                                } catch (Exception e) {
                                    // Any exception ends the rest of this batch. Segments
                                    // registered before it stay, and the failure is only logged.
                                    MyLogger.error("ManifestParser", "Error in segment executor: " + e.getMessage());
                                }
                            });
                        }

                        // Covers only the synchronous loop; the queued task is not included.
                        final long endTime = System.currentTimeMillis();
                        Log.d("[LOOP_MANIFEST_TOTAL]", "Original Boucle complète: " + (endTime - startTime)+ " ns");
                    }else{
                        // Live : générer seulement les segments disponibles
                        draribexDashManifest.segmentNumberBasedOnTime = true;
                        // Current time in server terms: elapsed realtime plus the resolved offset,
                        // or the device wall clock while the offset is TIME_UNSET. The index uses
                        // it, in microseconds, to decide which segments are available.
                        long nowUnixTimeMs = Util.getNowUnixTimeMs(elapsedRealtimeOffsetMs);
                        long nowPeriodTimeUs = Util.msToUs(nowUnixTimeMs);
                        long availableSegmentCount = index.getAvailableSegmentCount(periodDurationUs, nowPeriodTimeUs);
                        // Numbers run from firstAvailable to firstAvailable + count - 1. Example:
                        // first available 500 and count 3 registers 500, 501 and 502.
                        for (long i = 0; i < availableSegmentCount; i++) {
                            long segmentNum = i + index.getFirstAvailableSegmentNum(periodDurationUs, nowPeriodTimeUs);
                            // Resolved against the first base URL, so these URLs are absolute when
                            // that base is absolute, unlike the empty-base resolution in the
                            // bounded branch.
                            String url = index.getSegmentUrl(segmentNum).resolveUriString(representation.baseUrls.get(0).url);
                            double startTimeSecond = multiSegmentRepresentation.getTimeUs(segmentNum) * 0.000001;
                            // No period start or presentation offset is added in this branch, so
                            // the start time stays relative to the period.
                            startTimeSecond = roundDouble(startTimeSecond,2);

                            double segmentDuration = index.getDurationUs(segmentNum, TIME_UNSET) * 0.000001;

                            // Here the last argument is the segment number, not the truncated
                            // start time, matching the number-based flag set above.
                            DraribexDASHSegment draribexDASHSegment = new DraribexDASHSegment(period.startMs, adaptationSetIndex, DraribexRepresentationIndex, startTimeSecond, segmentDuration, url, adaptationSet.type == C.TRACK_TYPE_VIDEO ? "video" : "audio", segmentNum);
                            draribexRepresentation.registerSegment(draribexDASHSegment);
                        }
                    }
                    DraribexRepresentationIndex++;
                }
                // Video representations are ordered by ascending bitrate, and quality becomes the
                // position, lowest = 0. Example: 3000k, 800k and 1500k get qualities 2, 0 and 1.
                // Segments created above keep the pre-sort DraribexRepresentationIndex, so a
                // segment's representation index and its representation's quality can differ.
                if(adaptationSet.type == C.TRACK_TYPE_VIDEO){
                    // Collections.sort is stable, so equal bitrates keep their registration order
                    // and receive consecutive qualities.
                    Collections.sort(quanteecadaptationSet.representation, new Comparator<DraribexRepresentation>(){
                        @Override
                        public int compare(final DraribexRepresentation object1, final DraribexRepresentation object2) {
                            return object1.getBitrate() - object2.getBitrate();
                        }
                    });
                    for (int i = 0; i < quanteecadaptationSet.representation.size(); i++) {
                        quanteecadaptationSet.representation.get(i).setQuality(i);
                    }
                }

                adaptationSetIndex++;
            }
        }
        return draribexDashManifest;
    }

    /**
     * A multivariant playlist yields a fresh model with variants. Any other playlist is treated as
     * a media playlist and its segments are attached to the variant in the ManifestService's model
     * whose URL equals the playlist's base URI.
     */
    public DraribexHLSManifest ParseHLSManifest(HlsPlaylist manifest, ManifestService manifestService, CoreFactory core){
        DraribexHLSManifest draribexHLSManifest = null;
        if(manifest instanceof HlsMultivariantPlaylist){
            try{
                draribexHLSManifest = new DraribexHLSManifest(core);
                HlsMultivariantPlaylist multivariantPlaylist = (HlsMultivariantPlaylist) manifest;
                // Audio renditions get ids 0, 1, 2... in playlist order, independent of bitrate.
                int audioId = 0;
                for(HlsMultivariantPlaylist.Rendition audioRendition : multivariantPlaylist.audios){
                    String url = "";
                    // If the rendition has no URL, url stays the empty string, because any
                    // exception in this block is swallowed.
                    try{
                        Assertions.checkNotNull(audioRendition.url);
                        url = audioRendition.url.toString();
                    }catch(Exception e){

                    }
                    // Audio variants are created with zero dimensions.
                    draribexHLSManifest.createVariant("audio", audioId, url, audioRendition.format.bitrate, 0, 0);
                    audioId++;
                }
                // Quality rank is the position of the bitrate in an ascending list. indexOf
                // returns the first match, so duplicates share a rank and the next rank is
                // skipped. Example: 800k, 1500k, 1500k ranks as 0, 1, 1.
                ArrayList<Integer> videoBitrates = new ArrayList<>();
                for(HlsMultivariantPlaylist.Rendition videoRendition : multivariantPlaylist.videos){
                    videoBitrates.add(videoRendition.format.bitrate);
                }
                Collections.sort(videoBitrates);
                for(HlsMultivariantPlaylist.Rendition videoRendition : multivariantPlaylist.videos){
                    int rate = videoBitrates.indexOf(videoRendition.format.bitrate);
                    String url = "";
                    try{
                        Assertions.checkNotNull(videoRendition.url);
                        url = videoRendition.url.toString();
                    }catch(Exception e){

                    }
                    draribexHLSManifest.createVariant("video", rate, url, videoRendition.format.bitrate, videoRendition.format.height, videoRendition.format.width);
                }

                // Variants are ranked among themselves and registered as video too, so their ranks
                // can coincide with those of the video renditions above.
                ArrayList<Integer> variantBitrates = new ArrayList<>();

                for(HlsMultivariantPlaylist.Variant variant : multivariantPlaylist.variants){
                    variantBitrates.add(variant.format.bitrate);
                }
                Collections.sort(variantBitrates);
                for(HlsMultivariantPlaylist.Variant variant : multivariantPlaylist.variants){
                    int rate = variantBitrates.indexOf(variant.format.bitrate);
                    draribexHLSManifest.createVariant("video", rate, variant.url.toString(), variant.format.bitrate, variant.format.height, variant.format.width);
                }

            }catch(Exception e){
                // Any exception in the multivariant path discards partial work and replaces it
                // with a single video variant at quality 0, keyed by the base URI, with a fixed
                // bitrate and fixed dimensions.
                draribexHLSManifest = new DraribexHLSManifest(core);
                HlsMediaPlaylist manifestMediaSegment = manifest instanceof HlsMediaPlaylist ? (HlsMediaPlaylist) manifest : null;

                draribexHLSManifest.createVariant("video", 0, manifest.baseUri, 3000000, 720, 1280);
                DraribexHLSVariant draribexHLSVariant = draribexHLSManifest.getVariantFromUrl(manifest.baseUri);
                if(draribexHLSVariant != null && manifestMediaSegment != null){
                    long mediaSequence = manifestMediaSegment.mediaSequence;
                    draribexHLSVariant.setMediaSequence(mediaSequence);
                    int iterator = 0;
                    for(HlsMediaPlaylist.Segment segment : manifestMediaSegment.segments){
                        double duration = segment.durationUs * 0.000001;
                        String url = segment.url;

                        DraribexHLSSegment draribexHLSSegment = new DraribexHLSSegment(draribexHLSVariant.getQuality(), (int) (iterator + mediaSequence), duration, url, draribexHLSVariant.getMediaType());
                        draribexHLSVariant.addSegment(draribexHLSSegment);
                        iterator++;
                    }
                }
            }
        }else{
            // This path needs the manager to already hold an HLS model, built by an earlier
            // multivariant parse, because both the cast and the variant lookup use it directly.
            draribexHLSManifest = ((DraribexHLSManifest) manifestService.getManifest());
            HlsMediaPlaylist manifestMediaSegment = (HlsMediaPlaylist) manifest;
            // Variants are matched by exact base URI string. A playlist whose URI matches no
            // variant leaves the model unchanged.
            DraribexHLSVariant draribexHLSVariant = draribexHLSManifest.getVariantFromUrl(manifestMediaSegment.baseUri);
            if(draribexHLSVariant != null){
                long mediaSequence = manifestMediaSegment.mediaSequence;
                draribexHLSVariant.setMediaSequence(mediaSequence);
                int index = 0;
                // Without an end tag the playlist is live, and only the newest 30 segments are
                // added. With an end tag, or with fewer than 30 segments, all of them are added.
                // Example: 45 live segments gives indices 15..44.
                if(!manifestMediaSegment.hasEndTag) {
                    // -- LIVE --
                    if(manifestMediaSegment.segments.size() >= 30){
                        index = manifestMediaSegment.segments.size() - 30;
                    }
                }
                for (int i = index; i < manifestMediaSegment.segments.size(); i++) {
                    HlsMediaPlaylist.Segment segment = manifestMediaSegment.segments.get(i);
                    double duration = segment.durationUs * 0.000001;
                    // Segment URLs are resolved against the playlist's base URI, so relative
                    // entries become absolute.
                    String url = UriUtil.resolveToUri(manifestMediaSegment.baseUri, segment.url).toString();

                    // The sequence number is mediaSequence plus the position in the full list.
                    // Skipping the first 15 entries still numbers entry 15 as mediaSequence + 15.
                    DraribexHLSSegment draribexHLSSegment = new DraribexHLSSegment(draribexHLSVariant.getQuality(), (int) (i + mediaSequence), duration, url, draribexHLSVariant.getMediaType());
                    draribexHLSVariant.addSegment(draribexHLSSegment);
                }
            }
        }
        return draribexHLSManifest;
    }
    /**
     * Merges a refreshed DashManifest into the model held by the ManifestService. Periods and
     * adaptation sets are reused by position, representations by position and bitrate, and new
     * ones are created when a position is past the end. For bounded indexes only segments newer
     * than the last known URL are added. Unbounded ones re-register every segment that is
     * currently available.
     */
    public DraribexDashManifest UpdateDashManifest(DashManifest manifest, CoreFactory core, ManifestService manifestService) {
        DraribexDashManifest draribexDashManifest = (DraribexDashManifest) manifestService.getManifest();
        draribexDashManifest.rawManifest = manifest;

        int periodCount = manifest.getPeriodCount();
        // The same single-resolution rule as in ParseDashManifest applies. Once an offset is
        // stored, later updates skip UTC timing entirely.
        if (manifest.utcTiming != null && elapsedRealtimeOffsetMs == TIME_UNSET) {
            utcTimingResolved = false;
            resolveUtcTiming(manifest.utcTiming);
        }


        // Attendre la résolution du timing UTC
        while(!utcTimingResolved){
            // Same wait as in ParseDashManifest: the loop exits only after
            // setElapsedRealtimeOffset has run, and interrupts are ignored.
            try{
                Thread.sleep(50);
            }catch(InterruptedException e){}
        }
        for (int periodIndex = 0; periodIndex < periodCount; periodIndex++) {
            Period period = manifest.getPeriod(periodIndex);
            long periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
            // An existing period is reused as it is, so a changed startMs in the new manifest is
            // not copied onto it. Only periods past the current count are added.
            DraribexPeriod draribexPeriod = periodIndex >= draribexDashManifest.periods.size() ?  draribexDashManifest.addPeriod(periodIndex, period.startMs) : draribexDashManifest.periods.get(periodIndex);

            int adaptationSetIndex = 0;
            for(AdaptationSet adaptationSet : period.adaptationSets){
                // Adaptation sets are matched purely by position within the period. Sets past the
                // end of the model's list are created with the new manifest's type.
                QuanteecadaptationSet quanteecadaptationSet = adaptationSetIndex >= draribexPeriod.adaptationSets.size() ? draribexPeriod.createAdaptationSet(adaptationSetIndex, adaptationSet.type) : draribexPeriod.adaptationSets.get(adaptationSetIndex);

                int DraribexRepresentationIndex = 0;
                for(Representation representation : adaptationSet.representations){
                    if (representation.getInitializationUri() == null){
                        continue;
                    }
                    // Existing representations are matched by bitrate, since an earlier pass may
                    // have sorted a video set by bitrate; the one at the same position is tried first.
                    DraribexRepresentation draribexRepresentation = DraribexRepresentationIndex >= quanteecadaptationSet.representation.size() ? quanteecadaptationSet.createDraribexRepresentation(DraribexRepresentationIndex, representation.baseUrls.get(0).url, representation.getInitializationUri().toString(), representation.format.bitrate, representation.format.width, representation.format.height) : findRepresentation(quanteecadaptationSet, DraribexRepresentationIndex, representation.format.bitrate);
                    Representation.MultiSegmentRepresentation multiSegmentRepresentation = (Representation.MultiSegmentRepresentation) representation;
                    draribexRepresentation.multiSegmentRepresentation = multiSegmentRepresentation;
                    DashSegmentIndex index = multiSegmentRepresentation.getIndex();
                    Assertions.checkNotNull(index);

                    long segmentCount = index.getSegmentCount(periodDurationUs);

                    if(segmentCount >= 0){
                        // Nombre de segments connu : ajouter les nouveaux segments, du plus récent au plus ancien

                        long index_start = index.getFirstSegmentNum();

                        System.currentTimeMillis();



                        final long startTime = System.currentTimeMillis();
                        // Walks from the newest segment backwards and stops at the first URL
                        // already registered. Example: 10 segments, of which positions 0..6 are
                        // known: i runs 9, 8, 7 and stops at 6. New segments are registered newest
                        // first, and nothing older than the first known URL is checked.
                        for (long i = segmentCount - 1; i >= 0; --i) {
                            System.nanoTime();

                            long segmentPosition = index_start + i;

                            System.nanoTime();
                            RangedUri rng = index.getSegmentUrl(segmentPosition);
                            // The key is the URL resolved against an empty base, the same form
                            // ParseDashManifest's bounded branch stores, so matches are found when
                            // both passes saw the same template.
                            if(draribexRepresentation.representationContainsSegment(rng.resolveUriString(""))){
                                break;
                            }
                            System.nanoTime();

                            double startTimeSecond = multiSegmentRepresentation.getTimeUs(segmentPosition) * 0.000001;

                            double roundedStartTime = roundDouble(startTimeSecond,2);
                            System.nanoTime();
                            if(period.startMs > 0){
                                double periodStart = period.startMs * 0.001;
                                roundedStartTime = roundDouble((startTimeSecond + periodStart),2);
                            }else if(multiSegmentRepresentation.presentationTimeOffsetUs > 0){
                                double totalTime = multiSegmentRepresentation.presentationTimeOffsetUs * 0.000001;
                                roundedStartTime = roundDouble((startTimeSecond + totalTime),2);
                            }

                            System.nanoTime();
                            double segmentDuration = index.getDurationUs(segmentPosition, TIME_UNSET) * 0.000001;
                            System.nanoTime();
                            DraribexDASHSegment draribexDASHSegment = new DraribexDASHSegment(period.startMs, adaptationSetIndex, DraribexRepresentationIndex, roundedStartTime, segmentDuration, rng.resolveUriString(""), adaptationSet.type == C.TRACK_TYPE_VIDEO ? "video" : "audio",(long)roundedStartTime);
                            System.nanoTime();
                            draribexRepresentation.registerSegment(draribexDASHSegment);
                            System.nanoTime();
                        }

                        final long endTime = System.currentTimeMillis();
                        Log.d("[LOOP_MANIFEST_TOTAL]", " Update Boucle complète: " + (endTime - startTime)+ " ns");
                    }else{
                        // Live : générer seulement les segments disponibles
                        draribexDashManifest.segmentNumberBasedOnTime = true;

                        // No containment check is made in this branch, so each update registers
                        // every segment the index reports as available at this moment.
                        long availableSegmentCount = index.getAvailableSegmentCount(periodDurationUs, Util.msToUs(Util.getNowUnixTimeMs(elapsedRealtimeOffsetMs)));
                        for (long i = 0; i < availableSegmentCount; i++) {
                            long segmentNum = i + index.getFirstAvailableSegmentNum(periodDurationUs, Util.msToUs(Util.getNowUnixTimeMs(elapsedRealtimeOffsetMs)));
                            String url = index.getSegmentUrl(segmentNum).resolveUriString(representation.baseUrls.get(0).url);
                            double startTimeSecond = multiSegmentRepresentation.getTimeUs(segmentNum) * 0.000001;
                            double roundedStartTime = roundDouble(startTimeSecond,2);
                            // Unlike the bounded branches, the presentation time offset is checked
                            // before the period start here.
                            if(multiSegmentRepresentation.presentationTimeOffsetUs > 0){
                                double totalTime = multiSegmentRepresentation.presentationTimeOffsetUs * 0.000001;
                                roundedStartTime = roundDouble((startTimeSecond + totalTime),2);
                            }else if(period.startMs > 0){
                                double periodStart = period.startMs * 0.001;
                                roundedStartTime = roundDouble((startTimeSecond + periodStart),2);
                            }
                            double segmentDuration = index.getDurationUs(segmentNum, TIME_UNSET) * 0.000001;
                            DraribexDASHSegment draribexDASHSegment = new DraribexDASHSegment(period.startMs, adaptationSetIndex, DraribexRepresentationIndex, roundedStartTime, segmentDuration, url, adaptationSet.type == C.TRACK_TYPE_VIDEO ? "video" : "audio", segmentNum);
                            draribexRepresentation.registerSegment(draribexDASHSegment);
                        }
                    }
                    DraribexRepresentationIndex++;
                }
                // Re-sorting after an update keeps qualities in bitrate order when new
                // representations were appended at the end of the list.
                if(adaptationSet.type == C.TRACK_TYPE_VIDEO){
                    Collections.sort(quanteecadaptationSet.representation, new Comparator<DraribexRepresentation>(){
                        @Override
                        public int compare(final DraribexRepresentation object1, final DraribexRepresentation object2) {
                            return object1.getBitrate()-object2.getBitrate();
                        }
                    });
                    for (int i = 0; i < quanteecadaptationSet.representation.size(); i++) {
                        quanteecadaptationSet.representation.get(i).setQuality(i);
                    }
                }
                adaptationSetIndex++;
            }
        }
        return draribexDashManifest;
    }
    /**
     * Rebuilds the structure from rawManifest, so ParseDashManifest or UpdateDashManifest must
     * have set that field first. It does not wait for UTC timing and uses whatever offset is
     * stored. Each period is added with index 0, and adaptation sets and representations are newly
     * created on every call rather than reused.
     */
    public void UpdateParsedPManifest(DraribexDashManifest manifest){
        int periodCount = manifest.rawManifest.getPeriodCount();
        for (int periodIndex = 0; periodIndex < periodCount; periodIndex++) {
            Period period = manifest.rawManifest.getPeriod(periodIndex);
            long periodDurationUs = manifest.rawManifest.getPeriodDurationUs(periodIndex);
            DraribexPeriod draribexPeriod = manifest.addPeriod(0, period.startMs) ;

            int adaptationSetIndex = 0;
            for(AdaptationSet adaptationSet : period.adaptationSets){
                QuanteecadaptationSet quanteecadaptationSet = draribexPeriod.createAdaptationSet(adaptationSetIndex, adaptationSet.type);

                int DraribexRepresentationIndex = 0;
                for(Representation representation : adaptationSet.representations){
                    if (representation.getInitializationUri() == null){
                        continue;
                    }
                    DraribexRepresentation draribexRepresentation = quanteecadaptationSet.createDraribexRepresentation(DraribexRepresentationIndex, representation.baseUrls.get(0).url, representation.getInitializationUri().toString(), representation.format.bitrate, representation.format.width, representation.format.height);
                    Representation.MultiSegmentRepresentation multiSegmentRepresentation = (Representation.MultiSegmentRepresentation) representation;
                    draribexRepresentation.multiSegmentRepresentation = multiSegmentRepresentation;
                    DashSegmentIndex index = multiSegmentRepresentation.getIndex();
                    Assertions.checkNotNull(index);

                    // segmentCount is also the loop bound and the list cap below, so capping it
                    // for non-live content limits both.
                    long segmentCount = index.getSegmentCount(periodDurationUs);
                    String segmentUrlRepresentation = representation.baseUrls.get(0).url;

                    if(segmentCount >= 0){
                        // Nombre de segments connu : au plus 30 segments
                        long firstLoopStart;
                        // Live content keeps the newest 30 segments (100 segments gives 70..99).
                        // Non-live content caps the loop bound at 30, so at most positions 0..29
                        // are registered.
                        if(manifest.isLive()){
                            firstLoopStart = segmentCount >= 30 ? segmentCount - 30 : 0;
                        }else{
                            segmentCount = Math.min(segmentCount, 30);
                            firstLoopStart = 0;
                        }

                        long index_start = index.getFirstSegmentNum();

                        final long startTime = System.currentTimeMillis();
                        for (long i = firstLoopStart; i < segmentCount; ++i) {
                            long segmentPosition = index_start + i;
                            // Resolved against the representation's base URL, whereas the bounded
                            // branches of ParseDashManifest and UpdateDashManifest resolve against
                            // an empty base.
                            String url = index.getSegmentUrl(segmentPosition).resolveUriString(segmentUrlRepresentation);

                            double startTimeSecond = multiSegmentRepresentation.getTimeUs(segmentPosition) * 0.000001;
                            double roundedStartTime = roundDouble(startTimeSecond,2);
                            // The presentation time offset takes precedence over the period start
                            // here, the reverse of ParseDashManifest's bounded branch.
                            if(multiSegmentRepresentation.presentationTimeOffsetUs > 0){
                                double totalTime = multiSegmentRepresentation.presentationTimeOffsetUs * 0.000001;
                                roundedStartTime = roundDouble((startTimeSecond + totalTime),2);
                            }else if(period.startMs > 0){
                                double periodStart = period.startMs * 0.001;
                                roundedStartTime = roundDouble((startTimeSecond + periodStart),2);
                            }
                            double segmentDuration = index.getDurationUs(segmentPosition, TIME_UNSET) * 0.000001;
                            // The last argument is the truncated start time in seconds, as in
                            // ParseDashManifest's bounded branch.
                            DraribexDASHSegment draribexDASHSegment = new DraribexDASHSegment(period.startMs, adaptationSetIndex, DraribexRepresentationIndex, roundedStartTime, segmentDuration, url, adaptationSet.type == C.TRACK_TYPE_VIDEO ? "video" : "audio", (long)roundedStartTime);
                            draribexRepresentation.registerSegment(draribexDASHSegment);

                            // Drops the oldest entry once the list exceeds the loop bound. The
                            // bound is at most 30 for non-live content and the full segment count for live
                            // content.
                            if(draribexRepresentation.segmentsList.size() > segmentCount){
                                draribexRepresentation.segmentsList.remove(0);
                            }

                        }
                        final long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        Log.d("ExecutionTime", "Duration: " + duration + " milliseconds");
                    }else{
                        // Live : générer seulement les segments disponibles
                        manifest.segmentNumberBasedOnTime = true;
                        // Availability is computed from the stored offset, or from the device wall
                        // clock while it is TIME_UNSET.
                        long availableSegmentCount = index.getAvailableSegmentCount(periodDurationUs, Util.msToUs(Util.getNowUnixTimeMs(elapsedRealtimeOffsetMs)));
                        for (long i = 0; i < availableSegmentCount; i++) {
                            long segmentNum = i + index.getFirstAvailableSegmentNum(periodDurationUs, Util.msToUs(Util.getNowUnixTimeMs(elapsedRealtimeOffsetMs)));
                            String url = index.getSegmentUrl(segmentNum).resolveUriString(representation.baseUrls.get(0).url);
                            double startTimeSecond = multiSegmentRepresentation.getTimeUs(segmentNum) * 0.000001;
                            double roundedStartTime = roundDouble(startTimeSecond,2);
                            if(multiSegmentRepresentation.presentationTimeOffsetUs > 0){
                                double totalTime = multiSegmentRepresentation.presentationTimeOffsetUs * 0.000001;
                                roundedStartTime = roundDouble((startTimeSecond + totalTime),2);
                            }else if(period.startMs > 0){
                                double periodStart = period.startMs * 0.001;
                                roundedStartTime = roundDouble((startTimeSecond + periodStart),2);
                            }
                            double segmentDuration = index.getDurationUs(segmentNum, TIME_UNSET) * 0.000001;
                            // The segment number is passed as the identifier, consistent with the
                            // number-based flag set above.
                            DraribexDASHSegment draribexDASHSegment = new DraribexDASHSegment(period.startMs, adaptationSetIndex, DraribexRepresentationIndex, roundedStartTime, segmentDuration, url, adaptationSet.type == C.TRACK_TYPE_VIDEO ? "video" : "audio", segmentNum);
                            draribexRepresentation.registerSegment(draribexDASHSegment);
                        }
                    }
                    DraribexRepresentationIndex++;
                }
                if(adaptationSet.type == C.TRACK_TYPE_VIDEO){
                    Collections.sort(quanteecadaptationSet.representation, new Comparator<DraribexRepresentation>(){
                        @Override
                        public int compare(final DraribexRepresentation object1, final DraribexRepresentation object2) {
                            return object1.getBitrate()-object2.getBitrate();
                        }
                    });
                    for (int i = 0; i < quanteecadaptationSet.representation.size(); i++) {
                        quanteecadaptationSet.representation.get(i).setQuality(i);
                    }
                }

                adaptationSetIndex++;
            }
        }
    }
    /**
     * Reads the whole stream into memory first so the same bytes can be re-read as a media
     * playlist if master parsing fails with an IOException. Audio renditions get sequential ids
     * and resolved URIs. Variants are split by whether resolution() is null and then ranked by
     * bandwidth within each group.
     */
    public DraribexHLSManifest parseMasterPlaylistHLS(InputStream inputStream, Uri uri, ManifestService manifestService, CoreFactory core) {
        AbstractPlaylistParser<MasterPlaylist, MasterPlaylist.Builder> m3u8Parser = new MasterPlaylistParser(ParsingMode.LENIENT);
        DraribexHLSManifest draribexHLSManifest;
        byte[] playlistBytes = null;
        try {
            playlistBytes = Util.toByteArray(inputStream);
            MasterPlaylist playlist = m3u8Parser.readPlaylist(new ByteArrayInputStream(playlistBytes));
            draribexHLSManifest = new DraribexHLSManifest(core);
            int audioId = 0;
            for (AlternativeRendition audioRendition : playlist.alternativeRenditions()) {
                if (audioRendition.type() == MediaType.AUDIO) {

                    String url = "";
                    // java.util.Optional exists only from API 24 (N). On older devices the URL
                    // stays empty here, and dimensions stay 0 below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && audioRendition.uri().isPresent())
                            url = UriUtil.resolve(uri.toString(), audioRendition.uri().get());
                    // Audio renditions carry no bitrate, so 0 is passed.
                    draribexHLSManifest.createVariant(MediaType.AUDIO.name().toLowerCase(), audioId, url, 0, 0, 0);
                    audioId++;
                }
            }

            // Ranks are indexes into ascending bandwidth lists. With bandwidths 2,000,000, 500,000
            // and 1,000,000, the video ranks are 2, 0 and 1.
            ArrayList<Long> videoBitrates = new ArrayList<>();
            ArrayList<Long> audioBitrates = new ArrayList<>();
            for(Variant variant : playlist.variants()){
                if(variant.resolution() == null){
                    audioBitrates.add(variant.bandwidth());
                }
                else{
                    videoBitrates.add(variant.bandwidth());
                }
            }
            Collections.sort(videoBitrates);
            Collections.sort(audioBitrates);

            for(Variant variant : playlist.variants()){
                boolean isVideo = variant.resolution() != null;
                int rate, height = 0, width = 0, bitrate = 0;
                if(isVideo){
                    rate = videoBitrates.indexOf(variant.bandwidth());
                    // Bandwidth is a long in the m3u8 model and is narrowed to int for the
                    // variant.
                    bitrate = (int)variant.bandwidth();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && variant.resolution().isPresent()) {
                        height = variant.resolution().get().height();
                        width = variant.resolution().get().width();
                    }
                    // Variant URIs are resolved against the master playlist's URI, so relative
                    // entries become absolute.
                    draribexHLSManifest.createVariant(MediaType.VIDEO.name().toLowerCase(), rate, UriUtil.resolve(uri.toString(), variant.uri()), bitrate, height, width);
                }
                else{
                    rate = audioBitrates.indexOf(variant.bandwidth());
                    bitrate = (int)variant.bandwidth();
                    draribexHLSManifest.createVariant(MediaType.AUDIO.name().toLowerCase(), rate, UriUtil.resolve(uri.toString(), variant.uri()), bitrate, height, width);
                }
            }

        }catch(IOException except){
            except.printStackTrace();
            Log.e("[PARSER]", except.toString());
            // The fallback re-parses the buffered bytes as a media playlist, whose result comes
            // from the manager's existing model. If reading the stream itself failed,
            // playlistBytes is null and the original stream is passed as it stands.
            draribexHLSManifest = parseMediaPlaylist(playlistBytes != null ? new ByteArrayInputStream(playlistBytes) : inputStream, uri, manifestService);
        }
        return draribexHLSManifest;
    }

    /**
     * Adds every segment of a raw media playlist, with no live window, to the variant in the
     * manager's model whose URL equals uri. Sequence numbers are mediaSequence plus position. An
     * unmatched URI or an IOException returns the model without new segments.
     */
    public DraribexHLSManifest parseMediaPlaylist(InputStream inputStream, Uri uri, ManifestService manifestService){
        MediaPlaylistParser MediaPlaylistParser = new MediaPlaylistParser(ParsingMode.LENIENT);
        DraribexHLSManifest draribexHLSManifest = ((DraribexHLSManifest) manifestService.getManifest());
        try{
            MediaPlaylist MediaPlaylist = MediaPlaylistParser.readPlaylist(inputStream);


            DraribexHLSVariant draribexHLSVariant = draribexHLSManifest.getVariantFromUrl(uri.toString());
            if(draribexHLSVariant != null){
                long mediaSequence = MediaPlaylist.mediaSequence();
                draribexHLSVariant.setMediaSequence(mediaSequence);
                for (int i = 0; i < MediaPlaylist.mediaSegments().size(); i++) {
                    MediaSegment segment = MediaPlaylist.mediaSegments().get(i);
                    // The m3u8 library gives the duration already in seconds, so no conversion is
                    // applied, unlike the microsecond fields in ParseHLSManifest.
                    double duration = segment.duration();
                    String url = UriUtil.resolve(uri.toString(), segment.uri());
                    // The media type is lowercased here before it reaches the segment.
                    DraribexHLSSegment draribexHLSSegment = new DraribexHLSSegment(draribexHLSVariant.getQuality(), (int) (i + mediaSequence), duration, url, draribexHLSVariant.getMediaType().toLowerCase());
                    draribexHLSVariant.addSegment(draribexHLSSegment);
                }
            }
        }catch(IOException except){
            except.printStackTrace();
            Log.e("[PARSER]",except.toString());
        }
        return draribexHLSManifest;
    }



    /**
     * Libère toutes les ressources utilisées par le parser
     */
    public void release() {
        try {
            MyLogger.trace("DRARIBEX_MANIFEST_PARSER", "Releasing DraribexManifestParser resources");

            // 1. Arrêter l'executor s'il existe
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
                try {
                    // Attendre que l'executor se termine proprement
                    if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                        MyLogger.trace("DRARIBEX_MANIFEST_PARSER", "Forcing executor shutdown");
                        executor.shutdownNow();
                        if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                            MyLogger.error("DRARIBEX_MANIFEST_PARSER", "Executor did not terminate gracefully");
                        }
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    // Restores the interrupt flag after the forced shutdown so the caller still
                    // sees the interruption.
                    Thread.currentThread().interrupt();
                }
                executor = null;
            }

            // 2. Réinitialiser toutes les variables d'état
            elapsedRealtimeOffsetMs = TIME_UNSET;
            manifestLoadEndTimestampMs = TIME_UNSET;
            // Setting this to true also releases any thread still polling in a parse method.
            utcTimingResolved = true;
            if (utcTimingLoader != null) {
                // Releasing the loader stops any time load still in flight.
                utcTimingLoader.release();
                utcTimingLoader = null;
            }

            // 3. Nettoyer l'event dispatcher
            eventDispatcher = null;

            MyLogger.trace("DRARIBEX_MANIFEST_PARSER", "DraribexManifestParser resources have been released");

        } catch (Exception e) {
            MyLogger.error("DRARIBEX_MANIFEST_PARSER",
                    "Error releasing DraribexManifestParser resources: " + e.getMessage());
        }
    }
    /**
     * Reports the finished time load and stores the offset as the parsed server time minus
     * elapsedRealtimeMs at completion. Example: server time 10,000,000 ms with elapsed realtime
     * 4,000 ms gives an offset of 9,996,000.
     */
    public void notifyLoadCompleted(ParsingLoadable<Long> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        LoadEventInfo loadEventInfo =
                new LoadEventInfo(
                        loadable.loadTaskId,
                        loadable.dataSpec,
                        loadable.getUri(),
                        loadable.getResponseHeaders(),
                        elapsedRealtimeMs,
                        loadDurationMs,
                        loadable.bytesLoaded());
        eventDispatcher.loadCompleted(loadEventInfo, loadable.type);
        setElapsedRealtimeOffset(loadable.getResult() - elapsedRealtimeMs);
    }

    /**
     * Dispatches on the scheme URI, treating the 2012 and 2014 forms alike. Direct values resolve
     * synchronously. The HTTP schemes start an asynchronous load and leave utcTimingResolved false
     * until a callback runs. NTP and unknown schemes fall back to the device clock immediately.
     */
    public final void resolveUtcTiming(UtcTimingElement element) {
        String schemeIdUri = element.schemeIdUri;
        if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:direct:2014")
                || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:direct:2012")) {
            applyDirectTiming(element);
        } else if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2014")
                || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2012")) {
            fetchTimeOffset(element, new IsoTimestampParser());
        } else if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2014")
                || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2012")) {
            fetchTimeOffset(element, new XsDateTimeParser());
        } else if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:ntp:2014")
                || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:ntp:2012")) {
            MyLogger.error("[MANIFEST]", "NtpTime is not currently available dor low latency");
            onTimeOffsetFailed(new IOException("Unsupported UTC timing scheme"));
        } else {
            // Unsupported scheme.
            onTimeOffsetFailed(new IOException("Unsupported UTC timing scheme"));
        }
    }
    /**
     * The element's value is an xs:dateTime, and the offset is that value minus
     * manifestLoadEndTimestampMs. A parse failure falls back to the device clock.
     */
    public final void applyDirectTiming(UtcTimingElement element) {
        try {
            long utcNowMs = Util.parseXsDateTime(element.value);
            setElapsedRealtimeOffset(utcNowMs - manifestLoadEndTimestampMs);
        } catch (ParserException e) {
            onTimeOffsetFailed(e);
        }
    }
    /**
     * The single point that publishes an offset. Every resolution path ends here, which is what
     * ends the polling loops.
     */
    public final void setElapsedRealtimeOffset(long elapsedRealtimeOffsetMs) {
        this.elapsedRealtimeOffsetMs = elapsedRealtimeOffsetMs;
        utcTimingResolved = true;
    }
    /**
     * Wall clock minus elapsed realtime makes Util.getNowUnixTimeMs return roughly the device's
     * own current time. It also unblocks any thread waiting for resolution.
     */
    public final void onTimeOffsetFailed(IOException error) {
        Log.e("PARSER","Failed to resolve time offset.", error);
        // Fall back to the device clock.
        setElapsedRealtimeOffset(System.currentTimeMillis() - SystemClock.elapsedRealtime());
    }

    /**
     * A non-static inner class, so Loader callbacks reach this instance's offset and flag.
     * Completion stores the offset, and errors fall back to the device clock without a retry.
     */
    public final class TimeOffsetLoadCallback
            implements Loader.Callback<ParsingLoadable<Long>> {
            @Override
        public void onLoadCompleted(
                ParsingLoadable<Long> loadable, long elapsedRealtimeMs, long loadDurationMs) {
            notifyLoadCompleted(loadable, elapsedRealtimeMs, loadDurationMs);
        }

        @Override
        public void onLoadCanceled(
                ParsingLoadable<Long> loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
            reportLoadCanceled(loadable, elapsedRealtimeMs, loadDurationMs);
        }

        @Override
        public Loader.LoadErrorAction onLoadError(
                ParsingLoadable<Long> loadable,
                long elapsedRealtimeMs,
                long loadDurationMs,
                IOException error,
                int errorCount) {
            return handleLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error);
        }
    }
    public final void reportLoadCanceled(
            ParsingLoadable<?> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        LoadEventInfo loadEventInfo =
                new LoadEventInfo(
                        loadable.loadTaskId,
                        loadable.dataSpec,
                        loadable.getUri(),
                        loadable.getResponseHeaders(),
                        elapsedRealtimeMs,
                        loadDurationMs,
                        loadable.bytesLoaded());
    }
    /**
     * Returning DONT_RETRY ends the load after the first error, whatever minRetryCount was. The
     * fallback offset has already been stored by then.
     */
    public final Loader.LoadErrorAction handleLoadError(
            ParsingLoadable<Long> loadable,
            long elapsedRealtimeMs,
            long loadDurationMs,
            IOException error) {
        onTimeOffsetFailed(error);
        onTimeOffsetFailed(error);
        return Loader.DONT_RETRY;
    }
    /**
     * One Loader is created on first use and reused by later calls. loadStarted is reported with the time that
     * startLoading returns.
     */
    public final <T> void startLoad(
            ParsingLoadable<T> loadable,
            Loader.Callback<ParsingLoadable<T>> callback,
            int minRetryCount) {
        if (utcTimingLoader == null) {
            utcTimingLoader = new Loader("DashMediaSource");
        }
        // startLoading queues the load and returns the elapsed realtime at that moment, which is
        // then reported as the start time.
        long elapsedRealtimeMs =
                utcTimingLoader
                        .startLoading(
                                loadable,
                                callback,
                                minRetryCount);
        LoadEventInfo loadEventInfo = new LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, elapsedRealtimeMs);
        eventDispatcher.loadStarted(loadEventInfo, loadable.type);
    }
    /**
     * Each call creates a new default HTTP data source and requests the same fixed time endpoint.
     * The parser passed in decides how the first line of the response is read.
     */
    public final void fetchTimeOffset(UtcTimingElement timingElement, ParsingLoadable.Parser<Long> parser) {
        DefaultHttpDataSource defaultHttpDataSource = new DefaultHttpDataSource.Factory().createDataSource();
        // Type 5 : synchronisation de l'heure
        ParsingLoadable<Long> loadable =
                new ParsingLoadable<>(
                        defaultHttpDataSource, Uri.parse("https://time.akamai.com/?iso"), 5, parser);
        startLoad(loadable, new TimeOffsetLoadCallback(), 1);
    }


    /**
     * Accepts either a numeric epoch or an ISO-8601 date-time on the first line. A number below
     * 10,000,000,000 is taken as seconds and scaled to milliseconds (1,000 becomes 1,000,000). It
     * is then formatted back to a UTC string at whole-second precision and parsed like any text
     * line.
     */
    public final class IsoTimestampParser implements ParsingLoadable.Parser<Long> {
        /**
         * Group 1 is the date-time without its zone, group 2 is Z or the whole offset, group 4 the
         * sign (plus, minus or U+2212), group 5 the hours and group 7 the optional minutes.
         */
        public final Pattern timestampPattern = Pattern.compile("(.+?)(Z|((\\+|-|\u2212)(\\d\\d)(:?(\\d\\d))?))");
        @Override
        public Long parse(Uri uri, InputStream inputStream) throws IOException {
            String firstLine = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8)).readLine();
            try {
                long timestamp = Long.parseLong(firstLine);
                // Timestamp en secondes : convertir en millisecondes
                if(timestamp < 10000000000L){
                    timestamp = timestamp * 1000L;
                }
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                String demoString = formatter.format(new Date(timestamp));
                firstLine = demoString;
            }catch(Exception e){

            }
            try {
                Matcher matcher = timestampPattern.matcher(firstLine);
                if (!matcher.matches()) {
                    throw ParserException.createForMalformedManifest("Couldn't parse timestamp: " + firstLine, null);
                }
                // SimpleDateFormat.parse stops after the seconds field, so fractional seconds in
                // group 1 are ignored and the result is whole seconds in UTC.
                String timezoneShift = matcher.group(1);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                long timestampMs = format.parse(timezoneShift).getTime();
                // If the timestamp ends in Z, we've parsed the time in UTC and can return immediately.
                if (!"Z".equals(matcher.group(2))) {
                    // Only an ASCII plus counts as positive, so both '-' and U+2212 give -1.
                    // Example: 12:00:00+02:00 gives an offset of 7,200,000 ms, subtracted to yield
                    // 10:00:00 UTC.
                    long sign = "+".equals(matcher.group(4)) ? 1 : -1;
                    long hours = Long.parseLong(matcher.group(5));
                    String minutesString = matcher.group(7);
                    // When the minutes are absent, as in +05, they count as 0.
                    long minutes = TextUtils.isEmpty(minutesString) ? 0 : Long.parseLong(minutesString);
                    long timestampOffsetMs = sign * ((hours * 60 + minutes) * 60 * 1000);
                    timestampMs -= timestampOffsetMs;
                }
                return timestampMs;
            } catch (ParseException e) {
                throw ParserException.createForMalformedManifest(null, e);
            }
        }
    }
    public final class XsDateTimeParser implements ParsingLoadable.Parser<Long> {
        @Override
        public Long parse(Uri uri, InputStream inputStream) throws IOException {
            // The line is read with the platform default charset, and Util.parseXsDateTime handles
            // fractional seconds and zone offsets itself.
            String firstLine = new BufferedReader(new InputStreamReader(inputStream)).readLine();
            return Util.parseXsDateTime(firstLine);
        }
    }

}
