/*
 * Wraps one fixed fragment as a no-argument function that returns it on every call.
 */
package com.valrato.modules.tv.live

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
