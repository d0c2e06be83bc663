/*
 * Lists the account's signed-in devices on a TV grid, shows an icon for the focused device, and
 * lets the user log a device out after confirming in a warning dialog. onViewCreated starts
 * collecting the shared view model's uiState, sets up the grid and listeners, then asks for device
 * tokens if nothing is loaded yet. A click stores the item's id in pendingDeleteId and opens a
 * warning. The warning's answer comes back as a fragment result whose request key picks either a
 * reload or a delete event. Load and delete outcomes return through uiState and lead to a refresh,
 * a retryable warning, login, or home after a forced logout.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valrato.modules.domain.model.user.DeviceToken
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentDeviceManagementBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.adapter.DeviceAdapter
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountDeviceManagementFragment : Hilt_AccountDeviceManagementFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: AccountFragmentDeviceManagementBinding? = null
    private fun requireBinding() = binding!!

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Scoped to the account_nav graph, so other fragments in that graph share this instance and
     * its state.
     */
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.account_nav)

    /**
     * Belongs to the fragment, not the view, so its items survive view recreation; bindData relies
     * on this.
     */
    private val deviceAdapter by lazy { DeviceAdapter() }

    //region Init
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountFragmentDeviceManagementBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Detached before the binding is dropped so the fragment-scoped adapter is not left
        // attached to the destroyed grid.
        binding?.vgvContent?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        bindComponent()
        bindEvent()
        bindData()
    }
    //endregion

    //region Bind UI
    private fun bindComponent() {
        requireBinding().vgvContent.run {
            windowAlignment = 1
            setItemAlignmentOffsetPercent(65f)
            adapter = deviceAdapter
        }
    }

    private fun bindData() {
        // Fetches only when the retained adapter is empty, so returning to this screen reuses the
        // loaded list instead of calling the server again.
        if (deviceAdapter.data().isNullOrEmpty()) {
            viewModel.onUiEvent(AccountViewModel.UiEvent.GetDeviceToken)
        }
    }

    private fun bindEvent() {
        requireBinding().vgvContent.setEventsListener(object : IEventListener<DeviceToken> {
            override fun onSelectedItem(position: Int) {
                deviceAdapter.item(position)?.let {
                    // For android, ios and windows, a name containing "Smart TV" picks the TV icon
                    // and any other name picks the mobile icon. For example, "android" with
                    // "Living Room Smart TV" gives the TV icon. Unknown types give null.
                    val deviceTypeIcon: Int? = when (it.deviceType) {
                        "box" -> R.drawable.account_ic_device_box
                        "smarttv" -> R.drawable.account_ic_device_tv
                        "web" -> R.drawable.account_ic_device_web
                        "android" -> if (it.name.contains("Smart TV")) R.drawable.account_ic_device_tv else R.drawable.account_ic_device_mobile
                        "ios" -> if (it.name.contains("Smart TV")) R.drawable.account_ic_device_tv else R.drawable.account_ic_device_mobile
                        "windows" -> if (it.name.contains("Smart TV")) R.drawable.account_ic_device_tv else R.drawable.account_ic_device_mobile
                        else -> null
                    }
                    if (deviceTypeIcon != null) {
                        requireBinding().ivDeviceIcon.setImageResource(deviceTypeIcon)
                        // Returns only when Utils.show gives a non-null result; otherwise control
                        // reaches the hide call below, as it does for an unknown type.
                        if (Utils.show(requireBinding().ivDeviceIcon) != null) return
                    }
                    Utils.hide(requireBinding().ivDeviceIcon)
                }
            }
        })
        deviceAdapter.setEventsListener(object : IEventListener<DeviceToken> {
            override fun onClickedItem(position: Int, data: DeviceToken) {
                // Set for both branches. The subscribe branch passes no requestKey, so only the
                // other warning is tied to the delete case in the result listener.
                pendingDeleteId = data.id
                if (data.type == "subscribe") {
                    navigateToWarningFull(
                        title = getString(R.string.text_account_title_fail_delete_device_token),
                        message = getString(R.string.text_account_message_fail_delete_device_token),
                        titlePosition = getString(R.string.text_account_message_comeback),
                        oneButton = true,
                    )
                } else {
                    navigateToWarningFull(
                        title = getString(R.string.text_account_device_delete),
                        message = getString(R.string.text_account_device_delete_hint, if (data.deviceId.isEmpty()) data.name else "${data.name} ${data.deviceId}"),
                        titlePosition = getString(R.string.text_device_logout),
                        requestKey = Utils.safeName(AccountViewModel.UiEvent.DeleteDeviceToken::class.java),
                        oneButton = true,
                    )
                }
            }
        })
        // Every warning answers under this one key. The inner "DialogRequestKey" string tells
        // which warning it was, and only a true DialogResult does anything.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val dialogResult = bundle.getBoolean("DialogResult", false)
            if (dialogResult) {
                when (bundle.getString("DialogRequestKey", "")) {
                    // Matches the key that the empty-list warning in handleUiState passes, so
                    // confirming it retries the load. That key names the GetDeviceToken object,
                    // not a class.
                    Utils.safeName(AccountViewModel.UiEvent.GetDeviceToken) -> {
                        viewModel.onUiEvent(AccountViewModel.UiEvent.GetDeviceToken)
                    }
                    Utils.safeName(AccountViewModel.UiEvent.DeleteDeviceToken::class.java) -> {
                        // Deletes one token, the one saved by the last click, with an empty
                        // verifyToken.
                        viewModel.onUiEvent(AccountViewModel.UiEvent.DeleteDeviceToken(
                            tokenIds = listOf(pendingDeleteId),
                            verifyToken = ""
                        ))
                    }
                }
            }
        }
    }
    //endregion

    //region Observable Data UI
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(::handleUiState)
            }
        }
    }

    private fun handleUiState(uiState: AccountViewModel.UiState?) {
        // The load and delete sub-states are handled independently; either may be null and then is
        // skipped.
        uiState?.deviceTokenUiEvent?.let {
            if (it.isLoading) {
                Utils.show(requireBinding().pbLoading.root)
            } else {
                Utils.hide(requireBinding().pbLoading.root)
                // A finished load with no devices counts as a failure: it leads to login if
                // required, otherwise to a warning whose confirmation reloads.
                if (it.data.isNotEmpty()) {
                    deviceAdapter.refresh(it.data)
                } else {
                    if (it.isRequiredLogin) {
                        navigateToLogin()
                    } else {
                        navigateToWarning(message = getString(R.string.text_error_empty_data), requestKey = Utils.safeName(AccountViewModel.UiEvent.GetDeviceToken))
                    }
                }
            }
        }

        uiState?.deleteDeviceTokenUiEvent?.let {
            if (it.isLoading) {
                Utils.show(requireBinding().pbLoading.root)
            } else {
                Utils.hide(requireBinding().pbLoading.root)
                it.data?.let { data ->
                    if (data.status == 1) {
                        // Saves a local logout notice before leaving for home; otherwise the list
                        // is reloaded to drop the deleted device.
                        if (data.isForceLogout) {
                            val notification = SharedPreferences.NotificationLocal(
                                title = getString(R.string.text_notification_logout_title),
                                des = getString(R.string.text_notification_logout_des)
                            )
                            saveNotificationLocal(
                                sharedPreferences = sharedPreferences,
                                context = context,
                                notificationLocal = notification
                            )
                            navigateToHome()
                        } else {
                            viewModel.onUiEvent(AccountViewModel.UiEvent.GetDeviceToken)
                        }
                    } else {
                        // The request key is DeleteDeviceToken, so confirming this warning sends
                        // the delete again for the same pendingDeleteId.
                        navigateToWarning(
                            message = data.message,
                            requestKey = Utils.safeName(AccountViewModel.UiEvent.DeleteDeviceToken::class.java)
                        )
                    }
                } ?: run {
                    // No result data: go to login when required, else show the error message with
                    // the same retry key.
                    if (it.isRequiredLogin) {
                        navigateToLogin()
                    } else {
                        navigateToWarning(
                            message = it.errorMessage,
                            requestKey = Utils.safeName(AccountViewModel.UiEvent.DeleteDeviceToken::class.java)
                        )
                    }
                }
            }
        }
    }
    //endregion

    //region Data imp
    private var pendingDeleteId: String = ""
    //endregion
}
