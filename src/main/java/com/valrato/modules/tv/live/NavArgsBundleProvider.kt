/*
 * Returns the fragment's arguments at call time and throws IllegalStateException when they are
 * null, so a missing bundle fails at first use.
 */
package com.valrato.modules.tv.live

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsBundleProvider(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
