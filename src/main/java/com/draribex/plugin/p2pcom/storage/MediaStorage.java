/*
 * Caches downloaded media in memory as nested maps, keyed by video id, then media type, then
 * numeric segment key, then quality level. Running byte and segment totals are kept alongside the
 * maps. Whole payloads arrive through postData, byte ranges through postPartialData and announced
 * total sizes through postPartialDataSize. Each of these creates any missing map level, updates
 * the QualityData under its write lock and then passes it to the factory's publisher. Eviction
 * drops the lowest segment keys once the count or the byte total passes its limit, and a checker
 * started by the constructor moves that byte limit every second from the JVM's heap headroom.
 * memoryUsage and segmentCount are shared by these paths and the checker thread, and several
 * updates to them run inside synchronized (this).
 */
package com.draribex.plugin.p2pcom.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.draribex.plugin.p2pcom.models.Range;
import com.draribex.plugin.p2pcom.models.storage.MediaData;
import com.draribex.plugin.p2pcom.models.storage.QualityData;
import com.draribex.plugin.p2pcom.models.storage.SegmentData;
import com.draribex.plugin.p2pcom.models.storage.SubVideoData;
import com.draribex.plugin.p2pcom.models.storage.VideoBlock;
import com.draribex.plugin.p2pcom.models.storage.VideoData;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MediaStorage {
    /**
     * Number of blockSize blocks that fit in memoryPercent of the starting byte ceiling; it is
     * computed once by the constructor and zeroed by release.
     */
    public int bufferCapacity = 0;
    public int segmentCount = 0;
    /**
     * Bytes per block; here it is only the divisor for bufferCapacity.
     */
    public int blockSize = 15900;
    public float memoryPercent = 0.25f; // 1/4 of the memory
    public P2PFactory factory;
    public MyLogger logger;
    /**
     * Id of the video last passed to postData; the memory checker evicts segments from this video
     * only, and release sets it to null.
     */
    public String currentKey = "";
    /**
     * Polls the JVM heap headroom and adjusts the storage's maxMemorySizeInBytes, evicting
     * segments of the current video when headroom is low. It writes the storage's fields directly
     * from its own scheduler thread, without synchronizing on the storage.
     */
    public static class MemoryClassChecker {
        public ScheduledExecutorService scheduler;
        public final MediaStorage storage;
        public int checkCount = 0; // permet de définir si on a déjà supprimé des segments afin de "réini"
        public MemoryClassChecker(ActivityManager am, MediaStorage ms){
            storage = ms;
            storage.log("CREATING MEMORY CLASS CHECKER ");
            am.getMemoryClass();
        }
        /**
         * All figures are whole megabytes from Runtime, and headroom is maxMemory minus used heap.
         * Example: max 256 and used 240 leave 16 MB available, which is below 20, so the shrink
         * branch is taken. Exceptions are logged and swallowed, because an exception escaping a
         * fixed-delay task would stop all later runs.
         */
        public final void checkMemory() {
            try {
                int mb = 1024 * 1024;
                int minMemoryThreshold = 20; // 20 Mo
                int criticalMemoryThreshold = 15; // 15 Mo

                Runtime runtime = Runtime.getRuntime();
                long maxMemory = runtime.maxMemory() / mb; // Limite max en MB
                long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / mb;
                // The counter wraps before it is tested, so a count of 5 left by the previous
                // check starts a new cycle at 0.
                if(checkCount == 5){
                    checkCount = 0;
                }

                long memoryAvailable = maxMemory - usedMemory;
                if (memoryAvailable < minMemoryThreshold) { // Mémoire disponible trop faible
                    // Non-critical low headroom acts only on check 0 of each cycle of five, while
                    // headroom below 15 MB acts on every check.
                    if(checkCount == 0 || memoryAvailable < criticalMemoryThreshold){
                        MyLogger.debug("DRARIBEX", "maxMemorySizeInBytes too big: "
                                + storage.memoryUsage/1024/1024 +"/" + storage.maxMemorySizeInBytes/1024/1024 +" Segments: "
                                + storage.segmentCount + " | Memory Max: " + (maxMemory) + "MB, Memory Used: "
                                + (usedMemory) + "MB");
                        // Sets the ceiling 5 MB below what the cache holds, so the eviction below
                        // must free data. Example: 30 MB cached gives a 25 MB ceiling, while 3 MB
                        // cached gives -2 MB, which is clamped to 0 next.
                        storage.maxMemorySizeInBytes = (int) storage.memoryUsage - 5 * mb;
                        if (storage.maxMemorySizeInBytes < 0) {
                            storage.maxMemorySizeInBytes = 0;
                        }
                        // With the ceiling below current usage, both calls drop the lowest segment
                        // keys of video and audio until usage fits or one segment is left.
                        try {
                            storage.keepNumberSegments(MediaData.MediaType.VIDEO, storage.currentKey, storage.segmentsToKeep);
                            storage.keepNumberSegments(MediaData.MediaType.AUDIO, storage.currentKey, storage.segmentsToKeep);
                        } catch (Exception ex) {
                            MyLogger.error("MediaStorage", "Error in checkMemoryClass while keeping number of segments: " + ex.getMessage());
                        }
                        // Only a hint to the JVM; freed arrays are not guaranteed to be reclaimed
                        // before the next check.
                        runtime.gc();
                    }
                    checkCount=checkCount+1;
                }
                else if (storage.maxMemorySizeInBytes < storage.memoryLimitInBytes  && memoryAvailable > 40) { // La limite maximale n'a pas encore été atteinte
                    if (checkCount == 0){
                        MyLogger.debug("DRARIBEX", "maxMemorySizeInBytes too small: "
                                + storage.memoryUsage/1024/1024 +"/" + storage.maxMemorySizeInBytes/1024/1024 +" Segments: "
                                + storage.segmentCount + "/" + storage.segmentsToKeep + " | Memory Max: " + (maxMemory) + "MB, Memory Used: "
                                + (usedMemory) + "MB");
                        // Steps up by at most 5 MB without passing the limit. Example: a 20 MB
                        // ceiling with a 22 MB limit gains 2 MB.
                        storage.maxMemorySizeInBytes += Math.min(5 * mb, storage.memoryLimitInBytes - storage.maxMemorySizeInBytes);
                    }
                    checkCount = checkCount+1;
                }
                else {
                    MyLogger.debug("DRARIBEX", "Memory stable: "
                            + storage.memoryUsage/1024/1024 + "/" + storage.maxMemorySizeInBytes/1024/1024 +" Segments: "
                            + storage.segmentCount + "/" + storage.segmentsToKeep + " | Memory Max: " + (maxMemory) + "MB, Memory Used: "
                            + (usedMemory) + "MB " + "Threads: " + Thread.activeCount());
                    // A stable reading restarts the cycle, so the next low or growing check acts
                    // at once.
                    checkCount = 0;
                }
            } catch (Exception e) {
                MyLogger.error("MediaStorage", "Error in checkMemoryClass: " + e.getMessage());
            }
        }
        /**
         * Runs checkMemory immediately, then one second after each run ends; each call builds a
         * new single-thread scheduler and stores it in the field.
         */
        public void startChecker(){
            storage.log("STARTING MEMORY CLASS CHECKER ");
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleWithFixedDelay(this::checkMemory, 0, 1, TimeUnit.SECONDS);
        }
        /**
         * shutdown cancels future runs but lets a check already in progress finish.
         */
        public void stopChecker(){
            storage.log("STOPPING MEMORY CLASS CHECKER ");
            if(scheduler != null && !scheduler.isShutdown()) {
                scheduler.shutdown();
            }
        }
    }

    public MemoryClassChecker memoryChecker;
    /**
     * Root of the cache, keyed by the video id given to the post methods; reset replaces it and
     * release sets it to null.
     */
    public ConcurrentHashMap<String, VideoData> videosData; // UUID/Stream URL, VideoData)]
    /**
     * In this class it is only cleared and nulled, by release.
     */
    public BlockingQueue<VideoBlock> blockQueue;
    public final boolean debugEnabled = false;
    public final String logTag = "[MEMORY]";
    /**
     * In this class it is only shut down, by release.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    // storage
    public int segmentsToKeep;

    // Calculated values

    public int maxMemoryMb;
    /**
     * Byte ceiling that eviction compares memoryUsage against; the checker lowers it under
     * pressure or raises it in steps toward memoryLimitInBytes.
     */
    public int maxMemorySizeInBytes;
    /**
     * Cap for the checker's growth steps, equal to the constructor's starting ceiling.
     */
    public int memoryLimitInBytes;
    /**
     * Running byte total kept by incremental updates in the post, delete and eviction methods,
     * never recomputed from the maps.
     */
    public long memoryUsage = 0;

    /**
     * The body is empty, so every log call in this class prints nothing; only the MyLogger calls
     * produce output.
     */
    public final void log(String message) {
        // Memory logging is disabled.
    }

    /**
     * factory is assigned first because reset reads settings through it and creates videosData.
     * The checker starts last, after the ceiling fields it reads have been set.
     */
    public MediaStorage(P2PFactory factory) {
        this.factory = factory;
        logger = factory.myLogger();
        this.reset();
        log("MEMORY CONFIGURATION");
        log("Bloc size : " + this.blockSize);
        log("Percent of memory use : " + this.memoryPercent);
        log("*************************************************");
        log("INIT MEMORY ALLOCATION STARTED");
        ActivityManager am = (ActivityManager) this.factory.factoryDraribex().getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        int standardMemoryClass = am.getMemoryClass();
        int largeMemoryClass = am.getLargeMemoryClass();

        // Takes the larger of the standard and large-app memory classes, in MB, as the device
        // ceiling.
        int originalMemoryClass = Math.max(standardMemoryClass, largeMemoryClass);
        int requestedMaxMemory = this.factory.factoryDraribex().getGeneralSettings().getMaxMemoryAllocation();

        // On ne peut pas demander plus que ce qui est disponible
        this.maxMemoryMb = Math.min(requestedMaxMemory, originalMemoryClass);

        // Uses int arithmetic, so maxMemoryMb must stay below 2048 to avoid overflow. Example: 128
        // MB gives 134217728 bytes.
        this.maxMemorySizeInBytes = maxMemoryMb * 1024 * 1024;

        this.memoryLimitInBytes = maxMemorySizeInBytes;
        // Example: 134217728 bytes times 0.25 is 33554432, and dividing by 15900 gives 2110.34,
        // which rounds to 2110 blocks.
        this.bufferCapacity = Math.round((maxMemorySizeInBytes * this.memoryPercent) / this.blockSize);
        log("Starting memory class : " + originalMemoryClass);
        log("Max Memory in B : " + maxMemorySizeInBytes);
        log("Buffer capacity : " + bufferCapacity);
        log("INIT MEMORY ALLOCATION ENDED");
        log("*************************************************");
        memoryChecker = new MemoryClassChecker(am, this);
        memoryChecker.startChecker();
    }

    /**
     * Walks the four map levels by id, media type, segment key (segmentUri) and quality, returning
     * quietly at any missing level. Under the quality's write lock it subtracts the quality's size
     * and clears its sub-data and stream. It then removes the entry, leaves segmentCount unchanged
     * and swallows every exception.
     */
    public void deleteQuality(String videoId, MediaData.MediaType mediaType, int qualityLevel, double segmentUri) {
        try {
            VideoData videoData = videosData.get(videoId);
            if (videoData == null) {
                return;
            }

            MediaData mediaData = videoData.mediasData.get(mediaType);
            if (mediaData == null) {
                return;
            }

            SegmentData segmentData = mediaData.segmentsData.get(segmentUri);
            if (segmentData == null || segmentData.qualitiesData == null) {
                return;
            }

            QualityData qualityData = segmentData.qualitiesData.get(qualityLevel);
            if (qualityData != null) {
                qualityData.lock.writeLock().lock();
                try {
                    try {
                        if (memoryUsage > 0) {
                            memoryUsage -= qualityData.getSize();
                        }
                    } catch (Exception ignored) {
                    }

                    try {
                        qualityData.getSubData().clear();
                        qualityData.setSubDataSize(0);
                        qualityData.clearDataOutputStream(); // S'assurer que le stream est fermé
                    } catch (Exception ignored) {
                    }
                } finally {
                    qualityData.lock.writeLock().unlock();
                }
            }
            // The map entry is removed only after the write lock has been released.
            segmentData.qualitiesData.remove(qualityLevel);
        } catch (Exception e) {
        }
    }

    /**
     * Removes each segment of one video and media type whose key is at least segmentNumber,
     * decrementing segmentCount and memoryUsage for each. Being synchronized, it does not
     * interleave with the synchronized blocks on this storage. A NullPointerException ends the
     * call silently.
     */
    public synchronized void deleteSegmentAndAbove(MediaData.MediaType mediaType, String videoId, double segmentNumber) {
        try {
            if (videosData.isEmpty()) {
                return;
            }
            for (Map.Entry<String, VideoData> videoDataEntry : videosData.entrySet()) {
                if (videoDataEntry.getKey().equals(videoId)) {
                    VideoData videoData = videoDataEntry.getValue();
                    MediaData mediaData = videoData.mediasData.get(mediaType);

                    if (mediaData == null) {
                        continue;
                    }
                    // Parcourt des segments (on ne peut pas modifier la HashMap dans l'itérateur, donc on crée une copie)
                    for (Map.Entry<Double, SegmentData> mediaDataEntry : new ArrayList<>(mediaData.segmentsData.entrySet())) {
                        // Example: keys 1.0, 2.0 and 3.0 with segmentNumber 2.0 remove 2.0 and 3.0
                        // and keep 1.0.
                        if (mediaDataEntry.getKey() >= segmentNumber) {
                            mediaData.segmentsData.remove(mediaDataEntry.getKey());
                            if (segmentCount > 0) {
                                segmentCount -= 1;
                            }
                            if (memoryUsage > 0) {
                                memoryUsage = memoryUsage - mediaDataEntry.getValue().getMemoryUsage();
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException e){
        }
    }


    /**
     * Returns the cached QualityData instance itself, or null at the first missing level; no lock
     * is taken here.
     */
    public QualityData getData(MediaData.MediaType mediaType, String videoId, double segmentNumber, int qualityLevel) {
        VideoData videoData = videosData.get(videoId);
        if (videoData == null) {
            return null;
        }
        // Récupérer les données du média
        MediaData mediaData = videoData.mediasData.get(mediaType);
        if (mediaData == null) {
            return null;
        }
        // Récupérer les données du segment
        SegmentData segmentData = mediaData.segmentsData.get(segmentNumber);
        if (segmentData == null) {
            return null;
        }

        QualityData qualityData = segmentData.qualitiesData.get(qualityLevel);
        if (qualityData == null) {
            return null;
        }

        return qualityData;
    }

    /**
     * Returns null when a level is missing or the whole payload is already registered; otherwise
     * it returns the gaps between stored sub-ranges. Example: size 100 with ranges at 0 (size 10)
     * and 30 (size 20) yields Range(10, 30) and Range(50, 99). With no ranges it yields Range(0,
     * size - 1), and a size of 0 yields an empty list.
     */
    public ArrayList<Range> getDataMissing(MediaData.MediaType mediaType, String videoId, double segmentNumber,
            int qualityLevel) {
        // Récupérer les données de la vidéo
        VideoData videoData = videosData.get(videoId);
        if (videoData == null) {
            return null;
        }
        // Récupérer les données du média
        MediaData mediaData = videoData.mediasData.get(mediaType);
        if (mediaData == null) {
            return null;
        }
        // Récupérer les données du segment
        SegmentData segmentData = mediaData.segmentsData.get(segmentNumber);
        if (segmentData == null) {
            return null;
        }

        QualityData qualityData = segmentData.qualitiesData.get(qualityLevel);
        if (qualityData == null) {
            return null;

        } else if (qualityData.getData() != null && qualityData.getData().length > 0) {
            return null;
        } else {
            long expectedSize = qualityData.getSize();

            ArrayList<SubVideoData> sub = qualityData.getSubData();
            long position = 0;

            // Sorts the live sub-data list in place by SubVideoData's own ordering, without the
            // quality's lock; the scan below treats that order as start order.
            Collections.sort(sub);

            ArrayList<Range> results = new ArrayList<>();
            for (SubVideoData subVideoData : sub) {
                if (position < subVideoData.getStart()) {
                    results.add(new Range(position, subVideoData.getStart()));
                }
                // An overlap with the previous range is only logged, and position still jumps to
                // the end of the current range.
                if (position > subVideoData.getStart())
                    Log.wtf("DRARIBEX", "[VIDEO_STORAGE] data composée bizarrement, mais ça ne doit pas arriver");
                position = subVideoData.getStart() + subVideoData.getSize();
            }
            // The trailing gap ends inclusively at expectedSize - 1.
            if (position < expectedSize) {
                results.add(new Range(position, expectedSize - 1));
            }

            return results;

        }
    }

    /**
     * Returns the first key, in the order the segment map yields them, that is at least
     * segmentNumber, or -1 if none matches; the array is not sorted here.
     */
    public double getFirstAfter(MediaData.MediaType mediaType, String videoId, double segmentNumber) {
        double results = -1;
        Double[] array = getListOfSegment(videoId, mediaType);
        for(double segment : array){
            if(segment >= segmentNumber){
                results = segment;
                return results;
            }
        }
        return results;
    }

    /**
     * Returns an empty array when the video or media type is absent; otherwise it returns a
     * snapshot of the segment keys.
     */
    public Double[] getListOfSegment(String videoId, MediaData.MediaType mediaType) {
        Double[] results = new Double[0];
        VideoData videoData = videosData.get(videoId);

        if (videoData != null) {
            MediaData mediaData = videoData.mediasData.get(mediaType);
            if (mediaData == null) {
                return results;
            }
            results = mediaData.segmentsData.keySet().toArray(new Double[0]);
        }
        return results;
    }

    /**
     * For each segment whose key is strictly above segmentNumber, maps every quality level to its
     * recorded size. Returns null when the video or media type is missing or no segment qualifies.
     * Example: keys 4.0, 5.0 and 6.0 with segmentNumber 5 keep only 6.0.
     */
    public HashMap<Double, HashMap<Integer, Long>> getSegmentsList(MediaData.MediaType mediaType, String videoId,
                                                                   long segmentNumber) {
        VideoData videoData = videosData.get(videoId);
        if (videoData == null) {
            return null;
        }
        MediaData mediaData = videoData.mediasData.get(mediaType);
        if (mediaData == null) {
            return null;
        }

        HashMap<Double, HashMap<Integer, Long>> liste = new HashMap<>();
        // Keys come from a snapshot, so a segment removed in the meantime is skipped by the null
        // check below.
        Double[] cles = getListOfSegment(videoId, mediaType);
        for (Double cle : cles) {
            SegmentData segmentData = mediaData.segmentsData.get(cle);
            if (segmentData == null)
                continue;
            if (cle <= segmentNumber)
                continue;

            HashMap<Integer, Long> qualitesSize = new HashMap<>();

            for (Map.Entry<Integer, QualityData> entrySet : segmentData.qualitiesData.entrySet()) {
                QualityData d = entrySet.getValue();
                if (d == null)
                    continue;
                qualitesSize.put(entrySet.getKey(), d.getSize());
            }

            liste.put(cle, qualitesSize);

        }

        return (liste.isEmpty()) ? null : liste;
    }

    /**
     * Evicts segments of one video and media type in ascending key order while the count is above
     * the target or memoryUsage exceeds maxMemorySizeInBytes, stopping when one key is left in the
     * sorted copy. A non-positive segmentsCount falls back to segmentsToKeep. Example: keys 1.0 to
     * 6.0, a target of 4 and usage under the ceiling remove 1.0 and 2.0.
     */
    public void keepNumberSegments(MediaData.MediaType mediaType, String videoId, int segmentsCount) {
        try {
            VideoData videoData = videosData.get(videoId);
            if (videoData == null) {
                return;
            }

            MediaData mediaData = videoData.mediasData.get(mediaType);
            if (mediaData == null) {
                return;
            }

            int targetCount = segmentsCount > 0 ? segmentsCount : this.segmentsToKeep;
            Set<Double> keys = mediaData.segmentsData.keySet();
            LinkedList<Double> keysCopy = new LinkedList<>();

            for (Double k : keys) {
                if (k != null) {
                    keysCopy.add(k);
                }
            }

            Collections.sort(keysCopy);

            while ((keysCopy.size() > targetCount || memoryUsage > maxMemorySizeInBytes)
                    && keysCopy.size() > 1) {
                Double ts = keysCopy.removeFirst();
                SegmentData data = mediaData.segmentsData.get(ts);

                if (data != null) {
                    // Usage is read before clearSubData so that the full recorded amount is
                    // subtracted.
                    long dataUsage = data.getMemoryUsage();
                    synchronized (this) {
                        memoryUsage = memoryUsage - dataUsage;
                    }
                    data.clearSubData();
                }
                mediaData.segmentsData.remove(ts);
                synchronized (this) {
                    // Decremented for every popped key, even when its entry had already been
                    // removed elsewhere.
                    segmentCount--;
                }
            }
        } catch (Exception e) {
            MyLogger.error("MediaStorage", "Error in keepNumberSegments: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Stores a complete payload, creating missing levels and counting a new segment. Only while
     * the quality has no data does it evict old segments, free other segments' partial ranges,
     * register the bytes and add data.length to memoryUsage. The storage URL is updated on every
     * call, and publishing runs after unlocking with the partial flag false; exceptions are
     * swallowed.
     */
    public void postData(MediaData.MediaType mediaType, String videoId, double segmentNumber, int quality, byte[] data,
                         String storageUrl) {
        try {
            // Marks this video as the one the memory checker trims.
            currentKey = videoId;
            VideoData videoData = videosData.get(videoId);
            if (videoData == null) {
                videoData = new VideoData(videoId);
                videosData.put(videoId, videoData);
            }

            MediaData mediaData = videoData.mediasData.get(mediaType);
            if (mediaData == null) {
                mediaData = new MediaData();
                videoData.mediasData.put(mediaType, mediaData);
            }

            SegmentData segmentData = mediaData.segmentsData.get(segmentNumber);
            if (segmentData == null) {
                segmentData = new SegmentData();
                mediaData.segmentsData.put(segmentNumber, segmentData);
                synchronized (this) {
                    segmentCount = segmentCount + 1;
                }
            }

            QualityData qualityData = segmentData.qualitiesData.get(quality);
            if (qualityData == null) {
                // The identifier concatenates video id, segment number and quality. Example: id
                // abc, segment 3.0 and quality 2 give abc3.02.
                qualityData = new QualityData(videoId + segmentNumber + quality);
                segmentData.qualitiesData.put(quality, qualityData);
            }
            qualityData.lock.writeLock().lock();
            try {
                if (qualityData.getData() == null) {
                    // Eviction runs before this payload's bytes are added, so they do not count
                    // toward the ceiling check.
                    keepNumberSegments(mediaType, videoId, this.segmentsToKeep);
                    removeSubData(mediaType, videoId, segmentNumber);
                    qualityData.registerData(data);
                    synchronized (this) {
                        // Only the first registration is counted; a repeat call with data already
                        // present leaves the total unchanged.
                        memoryUsage += data.length;
                    }
                }
                qualityData.setStorageUrl(storageUrl);
            } catch (Exception e) {
                MyLogger.error("VideoStorage", "Error in postData: " + e.getMessage());

            } finally {
                qualityData.lock.writeLock().unlock();
            }
            // Runs on every call, including repeats that registered nothing.
            this.factory.getSendVideoData().publishData(mediaType, videoId, segmentNumber, quality, qualityData,  qualityData.getStorageUrl(), false, null, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Stores one received byte range. It has no outer try, so a failure while creating map levels
     * reaches the caller, while errors inside the locked section are only logged.
     */
    public void postPartialData(MediaData.MediaType mediaType, String videoId, double segmentNumber, int quality,
                                SubVideoData subData, long sizeAll, String storageUrl, byte[] data) {
        // Récupérer les données de la vidéo
        VideoData videoData = videosData.get(videoId);
        if (videoData == null) {
            videoData = new VideoData(videoId);
            videosData.put(videoId, videoData);
        }
        // Récupérer les données du média
        MediaData mediaData = videoData.mediasData.get(mediaType);
        if (mediaData == null) {
            mediaData = new MediaData();
            videoData.mediasData.put(mediaType, mediaData);
        }
        // Récupérer les données du segment
        SegmentData segmentData = mediaData.segmentsData.get(segmentNumber);
        if (segmentData == null) {
            segmentData = new SegmentData();
            mediaData.segmentsData.put(segmentNumber, segmentData);
            synchronized (this) {
                segmentCount = segmentCount + 1;
            }
        }
        QualityData qualityData = segmentData.qualitiesData.get(quality);
        if (qualityData == null) {
            qualityData = new QualityData(videoId + segmentNumber + quality, sizeAll);
            segmentData.qualitiesData.put(quality, qualityData);
        }
        qualityData.lock.writeLock().lock();
        // Read before the range is appended, so publishData receives the sub-data size as it was
        // before this range.
        long subDataSize = 0;
        try {
            // Recuperer la taille totale des données
            if (qualityData.getSize() < 0 || sizeAll > qualityData.getSize()) { // Sert à calculer l'intervalle récupérant les données de la vidéo
                qualityData.setSize(sizeAll);
            }

            subDataSize = qualityData.getSubDataSize();
            // Ajouter les sous-données à la qualité
            qualityData.addSubData(subData, data);
            qualityData.setStorageUrl(storageUrl);


        } catch (Exception e) {
            MyLogger.error("VideoStorage", "Error in postPartialData: " + e.getMessage());

        } finally {
            qualityData.lock.writeLock().unlock();
        }
        // The range size is added after the quality's lock has been released.
        synchronized (this) {
            memoryUsage += subData.getSize();
        }
        // Partial flag true, passing this range's bytes and the prior sub-data size.
        this.factory.getSendVideoData().publishData(mediaType, videoId, segmentNumber, quality, qualityData,  qualityData.getStorageUrl(), true, data, subDataSize);
    }

    /**
     * Records a quality's total expected size without any bytes, then publishes with null data and
     * sizeAll as the size argument. Exceptions are swallowed.
     */
    public void postPartialDataSize(MediaData.MediaType mediaType, String videoId, double segmentNumber, int quality,
                                    long sizeAll, String storageUrl) {
        try {
            // Récupérer les données de la vidéo
            VideoData videoData = videosData.get(videoId);
            if (videoData == null) {
                videoData = new VideoData(videoId);
                videosData.put(videoId, videoData);
            }
            // Récupérer les données du média
            MediaData mediaData = videoData.mediasData.get(mediaType);
            if (mediaData == null) {
                mediaData = new MediaData();
                videoData.mediasData.put(mediaType, mediaData);
            }
            // Récupérer les données du segment
            SegmentData segmentData = mediaData.segmentsData.get(segmentNumber);
            if (segmentData == null) {
                segmentData = new SegmentData();
                mediaData.segmentsData.put(segmentNumber, segmentData);
                synchronized (this) {
                    segmentCount = segmentCount + 1;
                }
            }

            QualityData qualityData = segmentData.qualitiesData.get(quality);
            if (qualityData == null) {
                qualityData = new QualityData(videoId + segmentNumber + quality, sizeAll);
                segmentData.qualitiesData.put(quality, qualityData);
            }

            qualityData.lock.writeLock().lock();
            try {
                // Recuperer la taille totale des données
                if (qualityData.getSize() < 0 || sizeAll > qualityData.getSize()) { // Sert à calculer l'intervalle
                    // récupérant les données de la
                    // vidéo
                    qualityData.setSize(sizeAll);
                }
                qualityData.setStorageUrl(storageUrl);
            } catch (Exception e) {
                MyLogger.error("VideoStorage", "Error in postPartialDataSize: " + e.getMessage());
            } finally {
                qualityData.lock.writeLock().unlock();
            }
            this.factory.getSendVideoData().publishData(mediaType, videoId, segmentNumber, quality, qualityData, qualityData.getStorageUrl(), true, null, sizeAll);
        } catch (Exception e) {
        }
    }

    /**
     * Shuts down the executor, waiting 5 s, then forcing a stop and waiting 2 s more. It then
     * stops the checker, clears every map level together with the segments' sub-data, and nulls or
     * zeroes the fields. Because factory becomes null, reset cannot reinitialize this instance
     * afterwards.
     */
    public void release() {
        try {
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                        if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                            MyLogger.error("MediaStorage", "ExecutorService did not terminate");
                        }
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    // Restores the interrupt flag so callers still see the interruption.
                    Thread.currentThread().interrupt();
                }
            }
            // Stopped before the maps are cleared so that no later scheduled check reads them; a
            // check already running may still finish.
            if (memoryChecker != null) {
                memoryChecker.stopChecker();
                memoryChecker = null;
            }

            if (videosData != null) {
                for (Map.Entry<String, VideoData> entry : videosData.entrySet()) {

                    VideoData videoData = entry.getValue();
                    if (videoData != null && videoData.mediasData != null) {

                        for (Map.Entry<MediaData.MediaType, MediaData> mediaEntry : videoData.mediasData.entrySet()) {
                            MediaData mediaData = mediaEntry.getValue();
                            if (mediaData != null && mediaData.segmentsData != null) {

                                for (Map.Entry<Double, SegmentData> segmentEntry : mediaData.segmentsData.entrySet()) {
                                    SegmentData segmentData = segmentEntry.getValue();
                                    if (segmentData != null) {
                                        // Sub-data is released segment by segment before the
                                        // segment map itself is cleared.
                                        segmentData.clearSubData();
                                    }
                                }
                                mediaData.segmentsData.clear();
                            }
                        }
                        videoData.mediasData.clear();
                    }
                }

                videosData.clear();
                videosData = null;
            }

            if (blockQueue != null) {
                blockQueue.clear();
                blockQueue = null;
            }

            bufferCapacity = 0;
            segmentCount = 0;
            maxMemoryMb = 0;
            maxMemorySizeInBytes = 0;
            memoryLimitInBytes = 0;
            memoryUsage = 0;
            segmentsToKeep = 0;
            blockSize = 0;
            memoryPercent = 0;
            currentKey = null;
            factory = null;
            logger = null;
        } catch (Exception e) {
            MyLogger.error("MediaStorage", "Error during MediaStorage release: " + e.getMessage());
        }
    }

    /**
     * Frees the partial sub-range data of each segment of one video and media type, except
     * segmentNumber and any segment the publisher reports a subscription for. Each freed segment's
     * sub-data usage is subtracted from memoryUsage, and exceptions are swallowed.
     */
    public void removeSubData(MediaData.MediaType mediaType, String videoId, double segmentNumber) {
        try {

            VideoData videoData = videosData.get(videoId);

            if (videoData == null) {
                return;
            }

            MediaData mediaData = videoData.mediasData.get(mediaType);
            if (mediaData == null) {
                return;
            }
            Set<Double> keys = mediaData.segmentsData.keySet();
            LinkedList<Double> keysCopy = new LinkedList<>(keys);
            Collections.sort(keysCopy);

            for (int i = 0; i < keysCopy.size(); i++) {
                Double ts = keysCopy.get(i);
                // The subscription check uses the media type's enum name and the segment key.
                boolean isInQuery = this.factory.getSendVideoData().hasSubscriptionForSegment(mediaType.name(), ts);
                if (ts.doubleValue() != segmentNumber && !isInQuery) {
                    SegmentData data = mediaData.segmentsData.get(ts);
                    // Segments with no sub-data usage are left untouched.
                    if (data.getSubDataUsage() > 0) {
                        synchronized (this) {
                            memoryUsage = memoryUsage - data.getSubDataUsage();
                        }
                        data.clearSubData();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the cache map and rereads segmentsToKeep from settings; memoryUsage and
     * segmentCount keep their values.
     */
    public void reset() {
        videosData = new ConcurrentHashMap<>();
        this.segmentsToKeep = this.factory.factoryDraribex().getGeneralSettings().getNumberOfSegmentsToKeep();
    }

}
