/*
 * A full-screen transparent dialog that asks the user to confirm deleting the profile held by the
 * view model shared across the user profile navigation graph. The view binding is inflated in
 * onCreateView, handed to the proxy with the confirm and cancel buttons in onViewCreated, and
 * cleared after the proxy is released in onDestroyView, so getBinding works only between those
 * callbacks. Confirming posts a fragment result with the profile id, saves a local notification
 * naming the profile, clears the view model's profile and navigates to the profile screen.
 * Cancelling only pops back.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.UserProfileConfirmDeleteDialogBinding
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_profile.proxy.UserProfileConfirmDeleteProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserProfileConfirmDeleteDialog : Hilt_UserProfileConfirmDeleteDialog() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the dialog does
     * not hold the destroyed view hierarchy.
     */
    private var binding: UserProfileConfirmDeleteDialogBinding? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    // Shared with the other screens of the user profile navigation graph
    private val viewModel by hiltNavGraphViewModels<UserProfileViewModel>(R.id.user_profile_nav)

    /**
     * Created on first access, which is from initProxy once the view exists.
     */
    private val proxy by lazy {
        UserProfileConfirmDeleteProxy()
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    fun getBinding() = binding!!

    /**
     * The JVM name is changed because the delegated private property already produces a getter
     * with the signature getViewModel().
     */
    @JvmName("viewModel")
    fun getViewModel() = viewModel

    @JvmName("proxy")
    fun getProxy() = proxy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog window is created, for the theme to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserProfileConfirmDeleteDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The proxy is released while the binding is still set, before the buttons it was given
        // are dropped.
        getProxy().release()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        initProxy()
    }

    fun initProxy() {
        getProxy().init(
            UserProfileConfirmDeleteProxy.Request(
                getBinding().btConfirm,
                getBinding().btCancel,
                object : UserProfileConfirmDeleteProxy.EventsListener {
                    override fun onClickedDelete() {
                        // Listeners registered for "ConfirmDeleteDialog" get Result true and the
                        // profile id, which is null if the view model holds no profile; the id and
                        // name are both read before refreshUserProfile(null) is called below.
                        setFragmentResult("ConfirmDeleteDialog", bundleOf("Result" to true, "Id" to getViewModel().userProfile()?.id))
                        sharedPreferences.saveNotificationLocal(
                            context = context,
                            SharedPreferences.NotificationLocal(
                                title = "Thông báo",
                                des = "Hồ sơ “${getViewModel().userProfile()?.name}” đã được xóa khỏi danh sách."
                            )
                        )
                        getViewModel().refreshUserProfile(null)
                        // Leaves the dialog for the profile screen through an action without
                        // arguments.
                        findNavController().navigateSafe(UserProfileConfirmDeleteDialogDirections.actionUserProfileConfirmDeleteDialogToUserProfileFragment())
                    }

                    override fun onClickedCancel() {
                        // No fragment result is set on cancel, so listeners of
                        // "ConfirmDeleteDialog" receive nothing.
                        findNavController().navigateUp()
                    }
                }
            )
        )
    }
}
