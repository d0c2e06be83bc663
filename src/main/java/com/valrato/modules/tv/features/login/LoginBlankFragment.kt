/*
 * Inflates the login_blank_fragment layout as this fragment's whole view, with no further setup.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrato.modules.tv.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginBlankFragment : Hilt_LoginBlankFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would add it twice.
        val view = inflater.inflate(R.layout.login_blank_fragment, container, false)

        return view
    }
}
