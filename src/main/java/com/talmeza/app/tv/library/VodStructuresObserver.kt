package com.talmeza.app.tv.library

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.VodStructure

/**
 * Observer for VOD structure lists, handling retry, cache, and loading flows.
 *
 * @param loader Loader holding the fragment, key, label, shower and timing baseline.
 */
internal class VodStructuresObserver(
    val loader: VodStructuresLoader
) : Observer<Resource<List<VodStructure>>> {
    /**
     * Handles structure list resource updates.
     *
     * @param data Resource wrapper with success/error/cache states.
     * @return Unit.
     */
    override fun onChanged(data: Resource<List<VodStructure>>) {
        // A new proxy is built for each update and runs the handler that matches the resource's
        // state. Each handler reaches the fragment, key, label, shower and start time through this
        // observer.
        ResourceProxy(
            data,
            VodStructuresErrorRetry(this),
            VodStructuresErrorMessage(this),
            VodStructuresCache(this),
            VodStructuresLoading(this),
            VodStructuresFastAccess(this),
            VodStructuresCached(this),
            VodStructuresServer(this),
            VodStructuresServerUnchanged(this)
        ).dispatch()
    }
}
