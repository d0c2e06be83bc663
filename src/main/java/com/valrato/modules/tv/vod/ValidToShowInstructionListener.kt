/*
 * Allows instruction content to show exactly when the fragment says the next episode should
 * auto-play.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.tv.proxy.InstructionContentProxy

private class ValidToShowInstructionListener(private val fragment: VodDetailFragment) : InstructionContentProxy.ValidToShowInstructionContent {
    override fun validToShowInstructionContent() = fragment.shouldAutoPlayNext()
}
