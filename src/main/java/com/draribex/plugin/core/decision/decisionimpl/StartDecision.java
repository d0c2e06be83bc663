package com.draribex.plugin.core.decision.decisionimpl;

import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.utils.CoreFactory;

import java.util.ArrayList;

import java9.util.concurrent.CompletableFuture;

/** Decides, for one input request, which loads to start (server, peer). */
public abstract class StartDecision {
    public abstract CompletableFuture<ArrayList<DraribexRequest>> startDecision(InputRequest request, CoreFactory coreFactory);
}
