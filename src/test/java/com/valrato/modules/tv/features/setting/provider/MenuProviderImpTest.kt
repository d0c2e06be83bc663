/*
 * Exercises MenuProviderImp with a real IVerticalGridView and title TextView on a BoxInno2022
 * platform. One test converts server menus, binds them, and checks the resulting ids, the title
 * and the ready callback. The other feeds the grid's selection callback directly and checks the
 * pre-selection event. Each test calls initComponents before setting the listener and before any
 * other call.
 */
package com.valrato.modules.tv.features.setting.provider

import android.os.Looper
import android.widget.TextView
import box.BoxInno2022
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.fplay.platform.PlatformConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screen's main menu: the server's menu entries bound through the provider. */
@RunWith(RobolectricTestRunner::class)
class MenuProviderImpTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theSettingsMenuTakesLocalIdsDropsRepeatsAndEndsWithTheBoxSettings() {
        val title = TextView(context)
        val grid = IVerticalGridView(context)
        val provider = MenuProviderImp(MenuProvider.Request(title, grid, platform = BoxInno2022(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))))
        provider.initComponents()
        var ready = false
        provider.setEventsListener(object : MenuProvider.EventsListener {
            override fun onSelectedMenu(position: Int, menu: Menu.Infor) {}
            override fun onClickedMenu(position: Int, menu: Menu.Infor) {}
            override fun onReadyMenu() { ready = true }
        })
        // Four server entries are used: account_info twice, software_info, and one entry with an
        // empty id.
        val server = listOf("account_info", "software_info", "account_info", "").map { V3SettingMenu.Data.Menu(id = it, title = it) }

        // After conversion the repeated entry and the empty-id entry are gone, and the list ends
        // with SETTING_ID_SETTING, so four entries become three ids.
        provider.bindMenu(provider.convertSettingMenusToMenus(server), "Cài đặt", false)
        // The title and the ready flag are checked only after the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(SETTING_ID_ACCOUNT_INFORMATION, SETTING_ID_APP_INFORMATION, SETTING_ID_SETTING), provider.currentMenus().map { it.id })
        assertEquals("Cài đặt", title.text.toString())
        assertTrue(ready)
    }

    @Test
    fun aSelectionTheGridReportsPastTheMenusEndIsPreSelectedWithNoMenu() {
        val grid = IVerticalGridView(context)
        val provider = MenuProviderImp(MenuProvider.Request(TextView(context), grid, platform = BoxInno2022(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))))
        provider.initComponents()
        val preSelected = mutableListOf<Menu.Infor?>()
        provider.setEventsListener(object : MenuProvider.EventsListener {
            override fun onPreSelectedMenu(position: Int, menu: Menu.Infor?) { preSelected += menu }
            override fun onSelectedMenu(position: Int, menu: Menu.Infor) {}
            override fun onClickedMenu(position: Int, menu: Menu.Infor) {}
            override fun onReadyMenu() {}
        })

        // the menu's list is empty (refreshed to none) while the grid still reports its first row
        @Suppress("UNCHECKED_CAST")
        (grid.eventsListener as IEventListener<Void?>).onSelectedItemNoDelayNoCached(0, null, null)

        // Exactly one pre-selection event is expected, and its menu is null.
        assertEquals(listOf<Menu.Infor?>(null), preSelected)
    }
}
