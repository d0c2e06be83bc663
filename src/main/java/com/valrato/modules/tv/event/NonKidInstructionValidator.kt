/*
 * Allows instruction content only when the stored user profile is not a kid profile, reading the
 * preference each time it is called.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.tv.proxy.InstructionContentProxy

class NonKidInstructionValidator(
    private val playerFragment: EventPlayerFragment
) : InstructionContentProxy.ValidToShowInstructionContent {
    override fun validToShowInstructionContent(): Boolean =
        !playerFragment.sharedPreferences.isUserProfileKid()
}
