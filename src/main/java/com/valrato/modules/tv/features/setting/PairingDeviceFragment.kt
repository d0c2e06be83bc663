/*
 * Builds the device-linking settings page from the menu stored in the AccountViewModel scoped to
 * setting_nav. refreshMenu parses that menu with Gson, turns its extra items into rows and binds
 * them to the menu provider, and the preview provider shows the detail of the selected row.
 * Selecting the linked-devices row lists devices from the pairing handler. Selecting the TV-code
 * row requests a code, which arrives through the uiState collector and renderPairingCode. Clicking
 * the switch row saves the flipped flag and rebuilds the rows.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingFragmentBinding
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.provider.SETTING_ID_DEVICES_PAIRING
import com.valrato.modules.tv.features.setting.provider.SETTING_ID_DEVICES_PAIRING_CONNECTED_BY_TV
import com.valrato.modules.tv.features.setting.provider.SETTING_ID_DEVICES_PAIRING_CONNECTED_DEVICES
import com.valrato.modules.tv.features.setting.provider.mappingId
import com.valrato.modules.tv.features.setting.proxy.SettingTrackingProxy
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The settings' device linking screen (the menu's devices-pairing row). Its rows are the clicked
 * menu's extra items, which SettingFragment hands over through the graph's view model: the switch
 * that allows linking (the saved cast-pairing flag, as SettingFragment's preview shows it), the
 * linked devices (the pairing sender or the Cast senders) and the TV code that links a phone.
 */
@AndroidEntryPoint
class PairingDeviceFragment : Hilt_PairingDeviceFragment() {

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler

    private var _binding: SettingFragmentBinding? = null
    /**
     * _binding holds the inflated fragment layout, and binding is the menu view group reached
     * through its root's viewBinding(). The !! throws if binding is read before onCreateView or
     * after onDestroyView.
     */
    private val binding: SettingMenuViewGroupBinding get() = _binding?.root?.viewBinding()!!
    /**
     * Scoped to the setting_nav graph, so this is the instance shared with other fragments that
     * ask for it on that graph, such as VoucherFragment. That shared instance is what
     * convertObjectInMenuInfor reads the clicked menu from.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)

    /**
     * Built on first use. Each callback reads the fragment's property when it is called, so the
     * proxy always gets the fragment's current trackingProxy, trackingInfor and sharedPreferences.
     */
    private val settingTrackingProxy by lazy {
        SettingTrackingProxy().apply {
            updateRefreshInforEvent(object : SettingTrackingProxy.RefreshInforEvent {
                override fun trackingProxy(): TrackingProxy = this@PairingDeviceFragment.trackingProxy
                override fun trackingInfor(): Infor = this@PairingDeviceFragment.trackingInfor
                override fun sharedPreferences(): SharedPreferences = this@PairingDeviceFragment.sharedPreferences
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here, after which binding throws when read.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first request takes the menu title and list. The second takes the preview title, the
        // preview list and the foreground view.
        initMenuProviders(
            MenuProvider.Request(binding.tvTitleMenu, binding.vgvMenu),
            MenuProvider.Request(binding.tvTitlePreview, binding.vgvPreview, binding.vForegroundPreview)
        )
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onSelectedMenu(index: Int, data: Menu.Infor) {
                // Selecting a row only changes the preview. Any id other than the two listed binds
                // an empty list with an empty title.
                when (data.id) {
                    SETTING_ID_DEVICES_PAIRING_CONNECTED_DEVICES -> bindConnectedDevices(data.title)
                    // This call returns nothing; the code comes back later through uiState and
                    // renderPairingCode.
                    SETTING_ID_DEVICES_PAIRING_CONNECTED_BY_TV -> viewModel.onUiEvent(AccountViewModel.UiEvent.GetPairingCode)
                    else -> menuPreviewProvider?.bindMenu(emptyList(), "", true)
                }
            }

            override fun onClickedMenu(index: Int, data: Menu.Infor) {
                if (data.id == SETTING_ID_DEVICES_PAIRING) {
                    // The switch saves the opposite of what it shows; the rows are rebuilt from
                    // the saved flag.
                    sharedPreferences.setEnableCastPairing(!(data.switchComponent?.enable ?: false))
                    // Rebuilds every row from the flag just saved, so both the switch and the
                    // enable state of the other rows follow it.
                    refreshMenu()
                }
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Only the pairing-code part of the shared state is rendered here; the rest is
                // ignored.
                viewModel.uiState.collect { it?.getPairingCodeUiState?.let(::renderPairingCode) }
            }
        }
        refreshMenu()
    }

    /**
     * Any parse failure gives null. refreshMenu then binds an empty list under an empty title.
     */
    private fun settingMenu(): V3SettingMenu.Data.Menu? = try {
        Gson().fromJson(viewModel.convertObjectInMenuInfor(), V3SettingMenu.Data.Menu::class.java)
    } catch (e: Exception) {
        null
    }

    fun refreshMenu() {
        val settingMenu = settingMenu()
        val enabled = sharedPreferences.enableCastPairing()
        // Each extra item becomes a focusable row, and its id goes through mappingId before it is
        // compared with the setting ids.
        val menus = settingMenu?.extraData.orEmpty().map {
            val id = mappingId(it.id)
            Menu.Infor(
                id = id,
                title = it.title,
                subTitle = "",
                typeInList = Menu.Infor.TypeInList.Focusable,
                switchComponent = if (id == SETTING_ID_DEVICES_PAIRING) Menu.Infor.SwitchComponent(enabled) else null,
                enable = id == SETTING_ID_DEVICES_PAIRING || enabled
            )
        }
        menuProvider?.bindMenu(menus, settingMenu?.title.orEmpty(), false)
    }

    private fun bindConnectedDevices(title: String) {
        // Each linked device becomes a preview row, with its name as the title and its creation
        // date as the subtitle.
        val devices = getPairingConnectedDevices(pairingServiceHandler, null, false)
        menuPreviewProvider?.bindMenu(
            devices.map {
                Menu.Infor(id = it.id, title = it.name, subTitle = it.createdDate, typeInList = Menu.Infor.TypeInList.Preview)
            },
            title,
            true
        )
    }

    private fun renderPairingCode(state: AccountViewModel.GetPairingCodeUiState) {
        // While loading, only the spinner is shown and the preview is left as it was.
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        val code = state.data
        // A code wins over the login flag, and both win over the error. With data null and
        // isRequiredLogin false, every state ends in the warning dialog, even when errorMessage is
        // empty.
        when {
            code != null -> {
                // The code is passed as both tracking arguments.
                settingTrackingProxy.sendConnectTvByCodeTracking(code.code, code.code)
                menuPreviewProvider?.bindMenu(
                    listOf(Menu.Infor(id = "", title = code.code, subTitle = code.msg, typeInList = Menu.Infor.TypeInList.PreviewTitle)),
                    "",
                    true
                )
            }
            state.isRequiredLogin -> showRequiredLogin()
            else -> navigateToWarningDialogWhenHasSomeErrors(requestKey = "GetPairingCode", errorMessage = state.errorMessage)
        }
    }
}
