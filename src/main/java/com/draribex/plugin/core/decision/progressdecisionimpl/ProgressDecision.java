package com.draribex.plugin.core.decision.progressdecisionimpl;

import com.draribex.plugin.core.models.CurrentRequestsProgress;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.utils.CoreFactory;

import java.util.ArrayList;

/**
 * Runs on each progress of a running load (the one stored under index): returns the loads to start
 * instead, if any.
 */
public abstract class ProgressDecision {
    public abstract ArrayList<DraribexRequest> startDecision(CurrentRequestsProgress progress, int index, CoreFactory factory);
}
