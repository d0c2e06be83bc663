/*
 * Describes one home tile. It is either a content menu from remote data, or an installed app
 * carrying a banner drawable and a launch Intent.
 */
package com.valrato.modules.domain.model.movie

import android.content.Intent
import android.graphics.drawable.Drawable

data class Menu(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val referStructureId: String = "",
    val contentType: String = "",
    val type: String = "",
    val menuType: MenuType = MenuType.MENU,
    val drawableBanner: Drawable? = null,
    val intent: Intent? = null,

    val priority: Int = 0,
    val appUpgradeVersion: String = "",
    val forceUpdate: Boolean = false,
    val appUpgradeFile: String = "",
) {
    /**
     * MENU is the default. The installed-app builder sets APP_CH_PLAY_STORE.
     */
    enum class MenuType {
        MENU, APP_FPT_PLAY_STORE, APP_CH_PLAY_STORE
    }
}
