/*
 * Gives each stream resource update, with seven callbacks, to ResourceProxy, whose dispatch
 * decides which of them run.
 */
package com.talmeza.app.tv.player

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.StreamResponse

class ChannelObserver(val outer: ChannelLiveDataLambda) : Observer<Resource<StreamResponse>> {

    /**
     * The two ignore callbacks are shared objects; the other five receive this observer so they
     * can reach the fragment and channel details.
     */
    override fun onChanged(resource: Resource<StreamResponse>) = ResourceProxy(resource,
        UrlResolvedLambda(this),
        PlayerErrorLambda(this),
        ServerErrorLambda(this),
        StopPlaybackLambda(this),
        IgnoreResponseLambda,
        IgnoreResponseFallbackLambda,
        StreamLoadedLambda(this)).dispatch()

}
