package com.valrato.modules.tv.features.setting

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.welcome.WelcomeActivity
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings screens opened in the welcome graph's settings graph, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    /** Opens the settings graph, then [action] from its settings screen, as the settings menu does. */
    private inline fun <reified F : androidx.fragment.app.Fragment> open(action: NavDirections, check: (NavHostFragment, F) -> Unit) {
        System.setProperty("valrato.api.host", server.url())
        onWifi(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.navController.navigate(R.id.setting_nav)
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is SettingFragment }
            host.navController.navigate(action)
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? F)?.view != null }
            check(host, host.childFragmentManager.primaryNavigationFragment as F)
        }
    }

    @Test
    fun aGiftCodeGoesToTheServerAndItsRefusalIsShown() = open<VoucherFragment>(SettingFragmentDirections.actionSettingFragmentToVoucherFragment()) { _, fragment ->
        val binding = com.valrato.modules.tv.databinding.SettingVoucherFragmentBinding.bind(fragment.requireView())
        binding.etCode.setText("GIFT-2026")
        binding.btPositive.performClick()
        idleMainLooperUntil { binding.tvError.text.isNotEmpty() }

        assertEquals("unpaid", binding.tvError.text.toString())
    }

    @Test
    fun theLinkingSwitchSavesTheSetting() = open<PairingDeviceFragment>(SettingFragmentDirections.actionSettingFragmentToPairingDeviceFragment()) { host, fragment ->
        val entry = host.navController.getBackStackEntry(R.id.setting_nav)
        val viewModel = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory, entry.defaultViewModelCreationExtras)[AccountViewModel::class.java]
        viewModel.saveConvertObjectInMenuInfor(Gson().toJson(V3SettingMenu.Data.Menu(id = "devices_pairing", title = "Liên kết thiết bị",
            extraData = listOf(V3SettingMenu.Data.Menu(id = "allow_device_linking", title = "Cho phép liên kết")))))
        fragment.refreshMenu()
        val grid = com.valrato.modules.tv.databinding.SettingFragmentBinding.bind(fragment.requireView()).root.viewBinding().vgvMenu
        idleMainLooperUntil { grid.findViewHolderForAdapterPosition(0) != null }
        val preferences = SharedPreferences(fragment.requireContext(), fragment.platform)
        assertFalse(preferences.enableCastPairing())

        clickable(grid.findViewHolderForAdapterPosition(0)!!.itemView).performClick()

        assertTrue(preferences.enableCastPairing())
    }

    private fun clickable(view: View): View = if (view.hasOnClickListeners() || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.first { it.hasOnClickListeners() }
}
