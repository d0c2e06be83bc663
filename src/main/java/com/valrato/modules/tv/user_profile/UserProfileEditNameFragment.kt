/*
 * Lets the user edit the profile name, with the current profile thumbnail shown alongside. The
 * fragment hands its views and a click listener to a proxy, then fills the proxy with the name and
 * thumbnail from a view model shared across the user_profile_nav graph. On confirm, an invalid
 * name shows an error and keeps the screen open. A valid name is written to the shared view model
 * and the screen navigates back. The binding exists only between onCreateView and onDestroyView,
 * where the proxy is released.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.UserProfileEditNameFragmentBinding
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.tv.user_profile.proxy.UserProfileEditNameProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel

class UserProfileEditNameFragment : IFragment() {
    private var binding: UserProfileEditNameFragmentBinding? = null
    /**
     * Scoped to the user_profile_nav graph, so every destination in that graph gets the same
     * instance and sees the name set here after navigateUp.
     */
    private val viewModel: UserProfileViewModel by hiltNavGraphViewModels(R.id.user_profile_nav)
    /**
     * Created lazily on first use and kept with the fragment instance, so it is released in
     * onDestroyView and initialised again whenever the view is recreated.
     */
    private val proxy: UserProfileEditNameProxy by lazy { UserProfileEditNameProxy() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserProfileEditNameFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released before the binding is cleared, while the views it was given still exist.
        proxy.release()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The proxy receives its views before initData pushes the name and thumbnail into it.
     */
    private fun setupViews() {
        initProxy()
        initData()
    }

    private fun initProxy() {
        proxy.init(
            UserProfileEditNameProxy.Request(
                getBinding().kbv,
                getBinding().ivThumb,
                getBinding().edtName,
                getBinding().btConfirm,
                getBinding().btCancel,
                object : UserProfileEditNameProxy.EventsListener {
                    override fun onClickedCancel() {
                        findNavController().navigateUp()
                    }

                    override fun onClickedConfirm() {
                        // Runs on every confirm before validation, passing empty text so an
                        // earlier message does not carry over to this attempt.
                        getBinding().tvError.showMessageError(
                            "",
                            getBinding().pbLoading.root
                        )
                        if (!proxy.isValidData()) {
                            getBinding().tvError.showMessageError(
                                "T\u00ean h\u1ed3 s\u01a1 kh\u00f4ng \u0111\u00fang, vui l\u00f2ng nh\u1eadp l\u1ea1i.",
                                getBinding().pbLoading.root,
                                false
                            )
                            return
                        }
                        // Only the shared view model is updated here, then the screen pops back to
                        // the previous destination.
                        viewModel.refreshName(proxy.getName())
                        findNavController().navigateUp()
                    }

                }
            )
        )
    }

    private fun initData() {
        // A missing profile or a null name falls back to an empty string.
        proxy.refreshName(viewModel.userProfile()?.name ?: "", true)
        proxy.refreshImageThumb(viewModel.userProfile()?.thumb ?: "")
    }

    private fun getBinding(): UserProfileEditNameFragmentBinding {
        // Throws if called outside the onCreateView to onDestroyView window, for example from a
        // callback that arrives after the view is destroyed.
        return binding!!
    }

}
