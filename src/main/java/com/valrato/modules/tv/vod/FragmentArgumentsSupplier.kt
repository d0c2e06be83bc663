/*
 * Returns the fragment's arguments on each call and throws IllegalStateException when they are
 * null.
 */
package com.valrato.modules.tv.vod

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
