package com.draribex.plugin.core.decision;

import com.draribex.plugin.core.decision.decisionimpl.DraribexDecision;
import com.draribex.plugin.core.decision.decisionimpl.PassthroughDecision;
import com.draribex.plugin.core.decision.decisionimpl.StartDecision;
import com.draribex.plugin.core.decision.enddecisionimpl.DraribexEndDecision;
import com.draribex.plugin.core.decision.enddecisionimpl.EndDecision;
import com.draribex.plugin.core.decision.enddecisionimpl.PassthroughEndDecision;
import com.draribex.plugin.core.decision.progressdecisionimpl.DraribexProgressDecision;
import com.draribex.plugin.core.decision.progressdecisionimpl.PassthroughProgressDecision;
import com.draribex.plugin.core.decision.progressdecisionimpl.ProgressDecision;
import com.draribex.plugin.settings.GeneralSettings;
import com.draribex.plugin.utils.MyLogger;

/**
 * The three decisions a load goes through: the peer-to-peer ones while P2P is activated, the
 * passthrough ones (everything from the server) otherwise. A start decision keeps one request's
 * state in its fields (its requests, forceHttp, the buffer it saw), so each request gets its own.
 */
public class DecisionManager {
    public boolean p2p;
    public ProgressDecision progressDecision;
    public EndDecision endDecision;

    public DecisionManager(GeneralSettings settings) {
        p2p = settings.isP2pActivated();
        if (p2p) {
            progressDecision = new DraribexProgressDecision();
            endDecision = new DraribexEndDecision();
        } else {
            progressDecision = new PassthroughProgressDecision();
            endDecision = new PassthroughEndDecision();
        }
    }

    public EndDecision getEndDecision() { return endDecision; }
    public ProgressDecision getProgressDecision() { return progressDecision; }

    /** A new start decision, for one request. */
    public StartDecision getStartDecision() {
        return p2p ? new DraribexDecision() : new PassthroughDecision();
    }

    public void release() {
        try {
            progressDecision = null;
            endDecision = null;
        } catch (Exception e) {
            MyLogger.error("DECISION", "Error releasing DecisionManager resources: " + e.getMessage());
        }
    }
}
