/*
 * A function object that always returns the fragment it was built with.
 */
package com.valrato.modules.tv.handler

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
