/*
 * Flattens an account menu response into display rows. Each group with at least one entry whose
 * status is "1" yields a header row with menuType 1, followed by its active entries in response
 * order. Rows whose ID is in listMenuUseSwitch become switch rows, and featureEnable reads their
 * on/off state from SharedPreferences. Cast-pairing rows take their enabled flag from the same
 * stored pairing preference.
 */
package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.AccountMenuResponse
import com.valrato.modules.util.Utils.isSupportIPTVMode
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform

const val BUTTON_ALLOW_PAIRING = "BUTTON_ALLOW_PAIRING"

const val BUTTON_OPEN_CHANNEL = "BUTTON_OPEN_CHANNEL"

const val BUTTON_QUALITY_IPTV = "BUTTON_QUALITY_IPTV"

/**
 * Rows whose enabled state follows the stored cast-pairing flag.
 */
val listMenuInCastPairing = arrayListOf(
    "BUTTON_LINK_CODE_TV", "BUTTON_LINKED_DEVICE"
)

/**
 * Rows drawn with a switch: their indicator is forced off, and featureEnable supplies their
 * checked state.
 */
val listMenuUseSwitch = arrayListOf(
    BUTTON_OPEN_CHANNEL, BUTTON_QUALITY_IPTV, BUTTON_ALLOW_PAIRING
)

fun AccountMenuResponse.toDomain(sharedPreferences: SharedPreferences, platform: Platform): List<AccountMenu> {
    val listFeature = arrayListOf<AccountMenu>()

    // A null data or items block gives an empty list.
    data?.items?.forEach { group ->
        val goodData = group.data?.firstOrNull { it.status == "1" }
        if (goodData != null) {
            val header = AccountMenu(
                id = "",
                title = group.title ?: "",
                menuType = 1,
                showIndicator = false
            )

            listFeature.add(header)

            group.data?.forEach data@ { menu ->
                if (menu.status != "1") {
                    // This returns from the lambda only, so it skips just this entry, like
                    // continue.
                    return@data
                }

                val useSwitch = menu.id in listMenuUseSwitch

                // A null id becomes "", which matches neither list, so the row gets the defaults:
                // an indicator unless the response sets it, enabled, and featureEnable true.
                val feature = AccountMenu(
                    id = menu.id ?: "",
                    title = menu.title ?: "",
                    description = menu.description ?: "",
                    info = menu.shortDesc ?: "",
                    subtitle = menu.subtitle ?: "",
                    showIndicator = if (useSwitch) false else menu.showIndicator ?: true,
                    enable = if (menu.id in listMenuInCastPairing) {
                        // Only the cast-pairing entries reflect the stored pairing flag. Every
                        // other row is enabled.
                        sharedPreferences.enableCastPairing()
                    } else {
                        true
                    },
                    image = menu.img ?: "",
                    listInfo = menu.listInfo?.map { it.toDomain() } ?: emptyList(),
                    featureEnable = featureEnable(menu, sharedPreferences, platform),
                    showSwitch = useSwitch
                )

                listFeature.add(feature)
            }
        }
    }

    return listFeature
}

private fun AccountMenuResponse.Data.ItemData.Menu.Info.toDomain(): AccountMenu.Info {
    return AccountMenu.Info(
        value = value ?: "",
        title = title ?: ""
    )
}

/**
 * Gives the stored on/off state for the three switch IDs and true for every other ID.
 */
private fun featureEnable(menu: AccountMenuResponse.Data.ItemData.Menu, sharedPreferences: SharedPreferences, platform: Platform): Boolean {
    return when (menu.id) {
        // The platform's IPTV support result is passed to the stored mode lookup.
        BUTTON_QUALITY_IPTV -> sharedPreferences.isIptvMode(platform.isSupportIPTVMode())
        BUTTON_ALLOW_PAIRING -> sharedPreferences.enableCastPairing()
        BUTTON_OPEN_CHANNEL -> sharedPreferences.openLiveTVWhenLaunchBox()
        else -> true
    }
}
