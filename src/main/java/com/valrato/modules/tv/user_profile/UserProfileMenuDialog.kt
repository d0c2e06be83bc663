/*
 * Shows a full-screen transparent dialog for a user profile menu, inflating its layout through
 * view binding and holding a menu proxy that is created on first use. The binding exists only
 * between onCreateView and onDestroyView, where the proxy is released and the binding cleared.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.UserProfileMenuDialogBinding
import com.valrato.modules.tv.user_profile.proxy.UserProfileMenuProxy
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserProfileMenuDialog : Hilt_UserProfileMenuDialog() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var binding: UserProfileMenuDialogBinding? = null
    /**
     * Creation waits until value is first read; if nothing reads it earlier, onDestroyView creates
     * it just to release it.
     */
    private val menuProxy = lazy { createMenuProxy() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the style and theme take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = UserProfileMenuDialogBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so this !! cannot fail.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        menuProxy.value.release()
        // Clearing it drops the reference to the destroyed view tree while the fragment itself may
        // still live.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
    }

    private fun createMenuProxy() = UserProfileMenuProxy()
}
