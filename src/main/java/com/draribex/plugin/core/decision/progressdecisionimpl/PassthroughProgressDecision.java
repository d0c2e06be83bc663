/*
 * Progress decision that ignores the sent byte count and only traces its start and end for the
 * request URL, so progress updates never change any state.
 */
package com.draribex.plugin.core.decision.progressdecisionimpl;

import com.draribex.plugin.core.models.CurrentRequestsProgress;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.util.ArrayList;

public class PassthroughProgressDecision extends ProgressDecision {
    @Override
    public ArrayList<DraribexRequest> startDecision(CurrentRequestsProgress p, int sent, CoreFactory factory) {
        MyLogger.trace(ComponentTags.DECISION, "Beginning Passthrough progress decision for request " + p.getInputRequest().getUrl());

        MyLogger.trace(ComponentTags.DECISION, "Ending Passthrough progress decision for request " + p.getInputRequest().getUrl());
        // Returning null schedules no extra requests while the download progresses.
        return null;
    }
}
