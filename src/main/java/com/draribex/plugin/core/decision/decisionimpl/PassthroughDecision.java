/*
 * Sends each request straight to the origin server: it builds one server DraribexRequest for the
 * origin URL, without a range, and completes the future before returning, so nothing is scheduled
 * and the returned future is already done.
 */
package com.draribex.plugin.core.decision.decisionimpl;

import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.core.storage.StorageCustomDecision;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.util.ArrayList;

import java9.util.concurrent.CompletableFuture;

public class PassthroughDecision extends StartDecision {

    @Override
    public CompletableFuture<ArrayList<DraribexRequest>> startDecision(InputRequest request, CoreFactory coreFactory) {

        MyLogger.debug(ComponentTags.DECISION,"Start Passthrough Decision for request " + request.getUrl() );
        CompletableFuture<ArrayList<DraribexRequest>> future =  new CompletableFuture<>();
        try {
            StorageCustomDecision customDecision = coreFactory.getCustomDecision();
            ArrayList<DraribexRequest> draribexRequests = new ArrayList<>();
            draribexRequests.add(new DraribexRequest(request.getMediaType(), "server", request.getIndex(), request.getQuality(), request.getOriginUrl().toString(), request.getOriginUrl().toString(), request.getResponseType()));
            // Stores the index as text under lastDecisionIndexMPD in the shared custom decision
            // storage, whatever the media type.
            customDecision.setData("lastDecisionIndexMPD", String.valueOf(request.getIndex()));

            MyLogger.debug(ComponentTags.DECISION,"Ending Passthrough Decision for request " + request.getUrl() );
            future.complete(draribexRequests);
        } catch (Throwable e) {
            MyLogger.error(ComponentTags.DECISION,"Error in Passthrough Decision: " + e.getMessage());
            // Any failure, including a null origin URL, completes the future exceptionally instead
            // of throwing to the caller.
            future.completeExceptionally(e);
        }
        return future;
    }
}
