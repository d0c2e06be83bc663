package com.valrato.modules.tv.vod

import com.valrato.modules.tv.handler.IDelayHandler

class AutoPlayCallback(private val block: () -> Unit, private val fragment: VodDetailFragment) : IDelayHandler.Callback {
    /**
     * Runs the block, then stops and drops autoPlayDelayHandler so the fragment keeps no finished
     * handler.
     */
    override fun onSuccess() {
        block()
        fragment.autoPlayDelayHandler?.stop()
        fragment.autoPlayDelayHandler = null
    }
}
