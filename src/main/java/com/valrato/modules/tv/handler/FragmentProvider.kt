/*
 * Function that returns the same fragment, given at construction, on every call.
 */
package com.valrato.modules.tv.handler

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
