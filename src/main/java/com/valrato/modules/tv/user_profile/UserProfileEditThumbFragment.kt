/*
 * Shows the user's avatar thumbnails in a grid and lets the user pick one. When the view is
 * created, setUp connects the grid proxy, registers the dialog result listener, starts collecting
 * the view model's UI state and then requests the avatars. A loaded list is reordered so the
 * profile's current thumb comes first. An empty list opens a warning, and a login requirement
 * opens the login screen. Picking a thumb updates the view model and goes back. The view model
 * belongs to the user_profile_nav graph, so onDestroyView resets its UI state and releases the
 * proxy.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.UserProfileEditThumbFragmentBinding
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.proxy.UserProfileEditThumbProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel
import com.valrato.modules.util.Utils
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UserProfileEditThumbFragment : IFragment() {
    private var bindingOrNull: UserProfileEditThumbFragmentBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, because
     * bindingOrNull is only set between those calls.
     */
    internal val binding get() = checkNotNull(bindingOrNull)

    /**
     * Shared with other destinations of the user_profile_nav graph, so state set here outlives
     * this fragment's view.
     */
    internal val viewModel: UserProfileViewModel by hiltNavGraphViewModels(R.id.user_profile_nav)

    /**
     * Built on first access, which happens in initProxy during setUp.
     */
    private val proxy: UserProfileEditThumbProxy by lazy { createProxy() }
    internal fun createProxy(): UserProfileEditThumbProxy {
        return UserProfileEditThumbProxy()
    }

    /**
     * initData runs last, so the avatar request is sent only after the state observer has been
     * launched.
     */
    private fun setUp() {
        initProxy()
        initResultListener()
        observerData()
        initData()
    }

    private fun initProxy() {
        val request = UserProfileEditThumbProxy.Request(
            binding.hgvUserThumbs,
            object : UserProfileEditThumbProxy.EventsListener {
                override fun onNewThumb(item: UserProfile.Thumb) {
                    viewModel.refreshThumb(thumbId = item.id, thumb = item.url)
                    // The view model is updated before navigating back, so the previous screen can
                    // read the new thumb.
                    findNavController().navigateUp()
                }
            }
        )
        proxy.init(request)
    }

    private fun initResultListener() {
        clearFragmentResultListener("DialogRequestKey")
        // The dialog's id travels inside the bundle under the same key string used for the
        // listener.
        setFragmentResultListener("DialogRequestKey") { requestKey, bundle ->
            onDialogResult(this@UserProfileEditThumbFragment, requestKey, bundle)
        }
    }

    companion object {
        /**
         * For the avatar warning dialog, a positive result retries the avatar request and any
         * other result leaves this screen. Results for other ids are ignored.
         */
        private fun onDialogResult(fragment: UserProfileEditThumbFragment, requestKey: String, bundle: Bundle) {
            if (bundle.getBoolean("DialogResult", false)) {
                val id = bundle.getString("DialogRequestKey", "")
                if (id == Utils.safeName(UserProfileUseCasesProxy.UiEvent.GetUserProfileAvatar)) {
                    fragment.viewModel.onUiEvent(UserProfileUseCasesProxy.UiEvent.GetUserProfileAvatar)
                }
            } else {
                val id = bundle.getString("DialogRequestKey", "")
                if (id == Utils.safeName(UserProfileUseCasesProxy.UiEvent.GetUserProfileAvatar)) {
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }

    private fun initData() {
        viewModel.onUiEvent(UserProfileUseCasesProxy.UiEvent.GetUserProfileAvatar)
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(object : FlowCollector<UserProfileUseCasesProxy.UiState> {
                    override suspend fun emit(uiState: UserProfileUseCasesProxy.UiState) {
                        // 1. getUserProfileAvatars
                        uiState.getUserProfileAvatarsUiState?.let { uiState ->
                            if (!uiState.isLoading) {
                                // The loader is hidden whenever loading has finished, whatever the
                                // outcome.
                                Utils.hide(binding.pbLoading.root)
                                if (!uiState.isRequiredLogin) {
                                    if (uiState.avatars.isNotEmpty()) {
                                        // May be null. refreshThumbList then keeps the received
                                        // order.
                                        val data = viewModel.userProfile()
                                        val list: MutableList<UserProfile.Thumb> = uiState.avatars.map { UserProfile.Thumb(it.id, it.url) }.toMutableList()
                                        refreshThumbList(data, list)
                                    } else {
                                        // Its result comes back through onDialogResult, which
                                        // either retries or navigates up.
                                        parentFragment?.navigateToWarning(
                                            message = uiState.message,
                                            requestKey = Utils.safeName(UserProfileUseCasesProxy.UiEvent.GetUserProfileAvatar)
                                        )
                                    }
                                } else {
                                    // Pops the whole user_profile_nav graph, including its start,
                                    // before showing login.
                                    parentFragment?.navigateToLogin(
                                        resultKey = "RequiredLoginUserProfiles",
                                        popupToId = R.id.user_profile_nav,
                                        popUpToInclusive = true
                                    )
                                }
                            } else {
                                Utils.show(binding.pbLoading.root)
                            }
                        }
                    }

                })
            }
        }
    }

    /**
     * Moves the profile's current thumb to index 0 with a swap, not a shift. For example, [A, B,
     * C] with C current becomes [C, B, A]. The proxy is then refreshed with 0 on every path.
     */
    internal fun refreshThumbList(data: UserProfile?, list: MutableList<UserProfile.Thumb>) {
        if (data != null) {
            // A match needs both id and URL to equal the profile's thumbId and thumb; -1 means no
            // match and the list keeps the received order.
            val position = list.indexOfFirst { it.id == data.thumbId && it.url == data.thumb }
            when (position) {
                -1 -> {
                    proxy.refresh(list, 0)
                }
                else -> {
                    Collections.swap(list, 0, position)
                    proxy.refresh(list, 0)
                }
            }
        } else {
            proxy.refresh(list, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingOrNull = UserProfileEditThumbFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView. The proxy holds the grid view from the binding, so it is
        // released before the binding is cleared.
        proxy.release()
        // The graph-scoped view model outlives this view, so its UI state is reset here and a
        // later visit starts from a fresh request.
        viewModel.resetUiState()
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

}
