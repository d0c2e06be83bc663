/*
 * Holds the tunable values the player reads, as public mutable fields with defaults, plus one
 * shared OkHttpClient built at construction. Most values are plain fields; getFromGreenScore
 * derives a time-based flag from startDate. release clears references and hands client shutdown to
 * a helper thread, waiting at most ten seconds for it.
 */
package com.draribex.plugin.settings;

import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.util.Date;

import okhttp3.OkHttpClient;

/**
 * Class to store all the settings variables used by the player
 */
public class VariableSettings {

    public CoreFactory coreFactory;

    /**
     * Builds the shared client to follow redirects, including ones that cross between HTTP and
     * HTTPS.
     */
    public VariableSettings(CoreFactory coreFactory) {
        this.coreFactory = coreFactory;
        this.httpClient = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .build();
    }

    /**
     * Field initializers run before the constructor body, so this null is set first and the client
     * built in the constructor is what remains; release sets it back to null.
     */
    public OkHttpClient httpClient = null;
    /**
     * Captured when the instance is created; getFromGreenScore measures elapsed time from it.
     */
    public Date startDate = new Date();

    public int fuzzPercent = 0;
    public int fuzzErrorPercent = 0;
    public boolean serverSupportRangeRequests = true;
    public boolean rangeSupported = true;

    public int targetQuality = 0;

    public boolean selectAbonnementFromBroadcast = true;

    public boolean rFromGreenScore = false;

    public boolean useAbonnement = true;
    public double factorP2P = 1;
    public double factorHighSeeder = 2.1;
    public double factorLowSeeder = 1.6;
    public boolean isSeeder = false;

    /**
     * Delay in seconds; getFromGreenScore multiplies it by 1000 to compare it with milliseconds.
     */
    public float rFromGSTime = (float) 30;

    public boolean useS2N = true;
    public double factorP2PMin = 1;
    public double factorP2PMax = 2;

    public boolean useDirect = true;

    public double guardFactor = 0.8;
    public double guardDLFactor = 1;
    public double longDLFactor = 1;
    public double longFactor = 1;
    public double longDLFactorLast = 1.2;
    public double longFactorLast = 1.3;
    public double longForcedFactor = 3;

    public boolean lowLatency = false;
    public double longFactorLL = 1.1;
    public boolean useIndexModification = true;

    public boolean idInUrlMatchedOnce = false;
    /**
     * Group 1 takes the last run of digits when two numeric fields follow underscores, e.g.
     * index_a_3_42.ts gives 42, with ts in group 2; adRegex2 takes the single numeric field of a
     * name such as index_a_42.ts.
     */
    public String adRegex1 = "index_.*_\\d+_(\\d+)\\.(aac|ts|m4s|m4a|mp3|mp4)$";
    public String adRegex2 = "index_.*_(\\d+)\\.(aac|ts|m4s|m4a|mp3|mp4)$";
    public String adExtension1 = "";
    public String adExtension2 = "";
    public int adNumber = 1;

    public boolean useReconnectPeers = false;

    public long latencyMalus = 0;

    public boolean activateAudio = false;

    public boolean useLatencyMetric = true;
    public boolean automaticLatencyMalus = true;

    public long latencyMetricValue = 400;
    public long latencyMalusValue = 400;

    public long maxSendableSegments = 10;

    /**
     * Resets factorP2P to its initial value of 1.
     */
    public void changeFactorP2P() {
        this.factorP2P = 1;
    }

    /**
     * True only when rFromGreenScore is on and at least rFromGSTime seconds have passed since
     * startDate; with the default 30, an elapsed 29999 ms gives false and 30000 ms gives true.
     */
    public boolean getFromGreenScore() {
        if (rFromGreenScore) {
            Date actualDate = new Date();
            return (actualDate.getTime() - startDate.getTime()) >= (rFromGSTime * 1000);
        } else {
            return false;
        }
    }

    public void release() {
        try {
            MyLogger.trace("VARIABLE_SETTINGS", "Releasing VariableSettings resources");

            this.coreFactory = null;
            this.startDate = null;
            this.adRegex1 = null;
            this.adRegex2 = null;
            this.adExtension1 = null;
            this.adExtension2 = null;

            if (httpClient != null) {
                // Shut the HTTP client down on a separate thread, waiting at most 10 seconds
                Thread cleanupThread = new Thread(() -> releaseHttpClient());
                cleanupThread.start();

                // Waits up to 10000 ms; an InterruptedException here lands in the catch below and
                // is only logged.
                cleanupThread.join(10000);

                // If shutdown is still running after the wait, the helper thread is interrupted
                // and release returns without waiting further.
                if (cleanupThread.isAlive()) {
                    cleanupThread.interrupt();
                }
            }

            MyLogger.trace("VARIABLE_SETTINGS", "VariableSettings resources have been released");
        } catch (Exception e) {
            MyLogger.error("VARIABLE_SETTINGS", "Error releasing VariableSettings resources: " + e.getMessage());
        }
    }

    public final void releaseHttpClient() {
        try {
            // Stops the dispatcher's executor and drops pooled connections; a failure here is
            // logged and the cache step still runs.
            this.httpClient.dispatcher().executorService().shutdown();
            this.httpClient.connectionPool().evictAll();
        } catch (Exception e) {
            MyLogger.error("VARIABLE_SETTINGS", "Error evicting connections: " + e.getMessage());
        }

        try {
            if (this.httpClient.cache() != null) {
                try {
                    this.httpClient.cache().close();
                } catch (Exception e) {
                    MyLogger.error("VARIABLE_SETTINGS", "Error closing HTTP cache: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            MyLogger.error("VARIABLE_SETTINGS", "Error cleaning caches: " + e.getMessage());
        }

        // Cleared whether or not the steps above failed.
        this.httpClient = null;
    }


}
