/*
 * Shows the PIN dashboard screen for the current user profile. It hands the layout's views and a
 * click listener to a UserProfileDashboardProxy, then fills that proxy with the profile's
 * thumbnail, kid and lock indicators and the dashboard rows. The view model is scoped to the
 * user_profile navigation graph, so it shares profile state with the other screens in that graph.
 * Control runs from onCreateView, which inflates the binding, to onViewCreated, which calls setup.
 * setup always calls init on the proxy before any refresh call.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.UserProfileDashboardPinFragmentBinding
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.model.fakeUserProfileDashboardPins
import com.valrato.modules.tv.user_profile.proxy.UserProfileDashboardProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel

class UserProfileDashboardPinFragment : IFragment() {

    private val args by navArgs<UserProfileDashboardPinFragmentArgs>()

    /**
     * The view model lives as long as the user_profile graph stays on the back stack, so a PIN
     * change made here is seen by the graph's other screens.
     */
    private val viewModel by hiltNavGraphViewModels<UserProfileViewModel>(R.id.user_profile_nav)
    /**
     * Lazy holds one proxy for the whole fragment lifetime, so after the view is recreated, init
     * is called again on the same instance that onDestroyView released.
     */
    private val proxy by lazy { createProxy() }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access relies on setup
     * running inside that window.
     */
    private var binding: UserProfileDashboardPinFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserProfileDashboardPinFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The proxy is released before the binding is dropped, while the views it was given still
        // exist.
        proxy.release()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        bindViews()
        initData()
    }

    private fun bindViews() {
        proxy.init(
            UserProfileDashboardProxy.Request(
                vgvUserProfileDashboard = binding!!.vgvUserProfileDashboard,
                tvHeader = binding!!.tvHeader,
                ivThumb = binding!!.ivThumb,
                ivKids = binding!!.ivKids,
                ivLocks = binding!!.ivLock,
                eventsListener = object : UserProfileDashboardProxy.EventsListener {
                    override fun getCurrentUserProfile(): UserProfile? {
                        return viewModel.userProfile()
                    }

                    override fun onClickItem(item: UserProfile.Dashboard) {
                        // Only PIN_CHANGE and PIN_DELETE do anything; taps on any other item type
                        // are ignored.
                        when (item.type) {
                            UserProfile.Dashboard.Type.PIN_CHANGE -> {
                                // Forwards the permission this screen received, plus the source
                                // screen name and a prompt text, to the PIN entry screen.
                                val action =
                                    UserProfileDashboardPinFragmentDirections.actionUserProfileDashboardPinFragmentToUserProfilePinFragment(
                                        permission = args.permission,
                                        fromScreen = "Dashboard",
                                        des = "Vui lòng nhập mã PIN gồm 4 số (0-9) để thực hiện đổi mã PIN hồ sơ người dùng."
                                    )
                                findNavController().navigate(action)
                            }
                            UserProfile.Dashboard.Type.PIN_DELETE -> {
                                // Updates the PIN flag and value on the graph-scoped view model
                                // before popping back, so the screen returned to reads the new
                                // state; no confirmation is asked.
                                viewModel.refreshPin(false)
                                viewModel.refreshPinValue("")
                                findNavController().navigateUp()
                            }
                            else -> {}
                        }
                    }

                    override fun onClickCancel() {

                    }

                    override fun onClickFinish() {
                    }
                }
            )
        )
    }

    private fun createProxy(): UserProfileDashboardProxy = UserProfileDashboardProxy()

    private fun initData() {
        // A null profile counts as false for both flags and gives an empty thumbnail, so both
        // icons become GONE.
        val enableChildren = viewModel.userProfile()?.enableKids == true
        val enablePin = viewModel.userProfile()?.enablePin == true
        val thumb = viewModel.userProfile()?.thumb.orEmpty()
        proxy.refreshImageThumb(thumb)
        proxy.refreshImageKid(if (enableChildren) View.VISIBLE else View.GONE)
        proxy.refreshImageLock(if (enablePin) View.VISIBLE else View.GONE)
        // The dashboard rows come from a fixed list in the model package, not from the profile.
        proxy.refresh(fakeUserProfileDashboardPins)
    }
}
