package com.draribex.plugin.core.decision.enddecisionimpl;

import com.draribex.plugin.core.Download.DataSelectionResult;
import com.draribex.plugin.core.models.CurrentRequestsProgress;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.utils.CoreFactory;

import java.util.ArrayList;

/** Runs once a request's loads are over: updates the figures; may ask for more loads. */
public abstract class EndDecision {
    public abstract ArrayList<DraribexRequest> startDecision(CurrentRequestsProgress progress, DataSelectionResult result, CoreFactory factory);
}
