/*
 * Runnable that calls the fragment's grid visibility setter with false when run.
 */
package com.valrato.modules.tv.vod

class SyncsMediaManagerToPlayerLifecycleLambda197RunInUI1(
    private val fragment: VodDetailFragment,
) : Runnable {

    override fun run() {
        fragment.setGridVisibilityDefaults(false)
    }

}
