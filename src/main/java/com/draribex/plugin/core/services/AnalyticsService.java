package com.draribex.plugin.core.services;

import com.draribex.plugin.core.Listeners.AnalyticsListener;
import com.draribex.plugin.core.models.DraribexLog;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the session's PlayerMetrics up to date from the decisions, loaders and buffer, and hands
 * them to the registered AnalyticsListeners (report()). Logs wait in a list until the tracker can
 * take them.
 */
public class AnalyticsService {
    public CoreFactory coreFactory;
    public PlayerMetrics metrics = new PlayerMetrics();
    public final List<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();
    public final List<DraribexLog> logs = new ArrayList<>();
    /** Whether a peer served any segment since the last resetP2PLastPeriod(). */
    public boolean p2pLastPeriod = false;
    /** When the current stall began, 0 while playing. */
    public long stallStart = 0;
    /** Bytes loaded from peers and from the server; the metrics hold them in MB. */
    public long bytesPeer = 0;
    public long bytesServer = 0;

    public AnalyticsService(CoreFactory coreFactory) {
        this.coreFactory = coreFactory;
    }

    public void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    public synchronized void addAbandonP2P(String reason) {
        metrics.P2P_requests_abort++;
        Integer count = metrics.P2P_abort_reason.get(reason);
        metrics.P2P_abort_reason.put(reason, count == null ? 1 : count + 1);
    }

    public synchronized void addBufferFactor(int bufferFactor) {
        metrics.bufferFactor = bufferFactor;
    }

    /** Counts one more occurrence of a decision step (S1N, http_nopeer, abo, ...). */
    public synchronized void addHelpMetrics(String metric) {
        Integer count = metrics.help.get(metric);
        metrics.help.put(metric, count == null ? 1 : count + 1);
    }

    /** Records a figure that goes with a decision step (S2N_data, NBCo, ...). */
    public synchronized void addHelpMetricsNbr(String metric, int value) {
        metrics.help.put(metric, value);
    }

    public synchronized void addTTFBServer(long ttfb) {
        metrics.ttfb_server = ttfb;
    }

    /** A finished load of one segment: bytes and seconds by source. */
    public synchronized void addSegment(String serverType, long bytes, double seconds) {
        metrics.nReq++;
        if (serverType.equals("peer")) {
            metrics.nReq_p2p++;
            bytesPeer += bytes;
            metrics.MB_peer = (int) (bytesPeer / (1024 * 1024));
            metrics.sec_peer += seconds;
            p2pLastPeriod = true;
        } else if (serverType.equals("server")) {
            metrics.nReq_server++;
            bytesServer += bytes;
            metrics.MB_server = (int) (bytesServer / (1024 * 1024));
            metrics.sec_server += seconds;
        }
    }

    public synchronized void manageBufferRestart() {
        if (stallStart == 0) return;
        metrics.sec_rebuf += (int) ((System.currentTimeMillis() - stallStart) / 1000);
        metrics.isStalled = 0;
        stallStart = 0;
    }

    public synchronized void manageBufferStall() {
        if (stallStart != 0) return;
        stallStart = System.currentTimeMillis();
        metrics.isStalled = 1;
        metrics.nbrStalls++;
    }

    public synchronized boolean p2pLastPeriod() {
        return p2pLastPeriod;
    }

    public synchronized void resetP2PLastPeriod() {
        p2pLastPeriod = false;
    }

    /** Hands the metrics to every listener and the waiting logs to the tracker. */
    public void report() {
        synchronized (this) {
            metrics.timestamp = new Date().getTime();
            for (AnalyticsListener listener : listeners) {
                listener.onDraribexAnalytics(metrics);
            }
        }
        ArrayList<DraribexLog> toSend;
        synchronized (logs) {
            toSend = new ArrayList<>(logs);
            logs.clear();
        }
        if (!toSend.isEmpty() && coreFactory != null && coreFactory.getP2P() != null) {
            coreFactory.getP2P().factory.tracker().sendLogs(toSend);
        }
    }

    public void setLogs(DraribexLog log) {
        synchronized (logs) {
            logs.add(log);
        }
    }

    public void release() {
        try {
            listeners.clear();
            synchronized (logs) {
                logs.clear();
            }
            coreFactory = null;
        } catch (Exception e) {
            MyLogger.error("ANALYTICS", "Error releasing AnalyticsService resources: " + e.getMessage());
        }
    }
}
