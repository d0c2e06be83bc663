/*
 * End-of-download decision that only traces the input request's URL, leaving peer, group and
 * storage state untouched.
 */
package com.draribex.plugin.core.decision.enddecisionimpl;

import com.draribex.plugin.core.Download.DataSelectionResult;
import com.draribex.plugin.core.models.CurrentRequestsProgress;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.util.ArrayList;

public class PassthroughEndDecision extends EndDecision {

    @Override
    public ArrayList<DraribexRequest> startDecision(CurrentRequestsProgress currentRequestsProgress, DataSelectionResult data, CoreFactory factory) {
        MyLogger.trace(ComponentTags.DECISION, "Passthrough End decision for request " + currentRequestsProgress.getInputRequest().getUrl());
        // Null means no follow-up requests are produced when this download ends.
        return null;
    }
}
