/*
 * Tracks one incoming media request together with the sub-requests spawned to serve it, plus flags
 * for pending new requests, abort and retry, and the time tracking began. Decisions read it
 * through getters; DraribexEndDecision, for example, sums bandwidth over getRequests(). release()
 * tears it down: each sub-request and the input request are released, the map is emptied, and
 * flags and dates are reset, after which getInputRequest() and getStartDate() return null.
 */
package com.draribex.plugin.core.models;

import com.draribex.plugin.utils.MyLogger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CurrentRequestsProgress {
    public boolean newRequestsPending;
    public boolean abort;

    public Date startDate;

    /**
     * Sub-requests keyed by integer; getRequests hands out this map itself, so callers see and can
     * change its live contents.
     */
    public final HashMap<Integer, DraribexRequestProgression> requests;

    public InputRequest inputRequest;

    public boolean inRetry;


    public CurrentRequestsProgress(InputRequest inputRequest) {
        this.abort = false;
        this.newRequestsPending = false;
        this.startDate = new Date();
        this.requests = new HashMap<>();
        this.inputRequest = inputRequest;
        this.inRetry = false;
    }

    /**
     * Inverse of newRequestsPending.
     */
    public boolean NoNewRequestsPending() {
        return !newRequestsPending;
    }

    public InputRequest getInputRequest() {
        return inputRequest;
    }

    public HashMap<Integer, DraribexRequestProgression> getRequests() {
        return requests;
    }

    public Date getStartDate() {
        return startDate;
    }

    public boolean isAbort() {
        return abort;
    }

    public boolean isInRetry() {
        return inRetry;
    }

    /**
     * A second call finds the map empty and the input request null, so no release is repeated.
     */
    public void release() {
        try {
            // 1. Libérer toutes les requêtes en progression
            for (Map.Entry<Integer, DraribexRequestProgression> entry : requests.entrySet()) {
                DraribexRequestProgression req = entry.getValue();
                if (req != null) {
                    req.release();
                }
            }
            requests.clear();

            // 2. Libérer l'inputRequest
            if (inputRequest != null) {
                inputRequest.release();
                inputRequest = null;
            }

            // 3. Réinitialiser les autres propriétés
            newRequestsPending = false;
            abort = false;
            inRetry = false;
            startDate = null;

        } catch (Exception e) {
            MyLogger.error("CURRENT_REQUESTS_PROGRESS", "Error releasing CurrentRequestsProgress resources: " + e.getMessage());
        }
    }

    // ---------- SETTERS ----------

    public void setInRetry(boolean inRetry) {
        this.inRetry = inRetry;
    }

    public void setInputRequest(InputRequest inputRequest) {
        this.inputRequest = inputRequest;
    }

    public void setNewRequestsPending(boolean newRequestsPending) {
        this.newRequestsPending = newRequestsPending;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
