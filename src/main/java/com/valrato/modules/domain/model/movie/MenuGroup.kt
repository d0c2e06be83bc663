/*
 * Builds home-screen menu groups from two sources: installed leanback-launchable apps found
 * through PackageManager, and a remote highlight response filtered to menu entries. Each builder
 * returns null instead of an empty group, so callers must handle absence. Both groups are tagged
 * MENU_APP.
 */
package com.valrato.modules.domain.model.movie

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import com.valrato.modules.data.model.remote.HighlightResponse
import com.valrato.modules.util.Utils.packageNameToPriority

class MenuGroup(
    val id: String = "",
    val name: String = "",
    val items: List<Menu> = listOf(),
    val menuGroupType: MenuGroupType = MenuGroupType.MENU_APP
) {
    enum class MenuGroupType {
        MENU_APP, NAVIGATION
    }
}

/**
 * Only the lint warning is suppressed. Package-visibility limits on queryIntentActivities still
 * apply.
 */
@SuppressLint("QueryPermissionsNeeded")
fun PackageManager.toMenuGroup(packageFilter: List<String>): MenuGroup? {
    val capturesLeanbackLaunchIntents =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
    val info = queryIntentActivities(capturesLeanbackLaunchIntents, 0)
    // Drops empty package names and any package in packageFilter. An app with several leanback
    // activities yields one Menu per activity, so ids can repeat.
    val appFilter = info.filter { it.activityInfo.packageName.isNotEmpty() && !packageFilter.contains(it.activityInfo.packageName) }

    return if (appFilter.isNotEmpty()) {
        MenuGroup(
            id = "Kho ứng dụng",
            name = "Kho ứng dụng",
            items = appFilter.mapIndexed { _, app ->
                val packageName = app.activityInfo.packageName ?: ""
                val displayName = app.loadLabel(this).toString()
                val banner = app.activityInfo.loadBanner(this)
                val type = Menu.MenuType.APP_CH_PLAY_STORE
                // Tries the leanback launch intent, then the normal one, then an explicit MAIN
                // intent for this activity, so intent is never null.
                val intent = getLeanbackLaunchIntentForPackage(app.activityInfo.packageName)
                    ?: getLaunchIntentForPackage(app.activityInfo.packageName)
                    ?: Intent.makeMainActivity(
                        ComponentName(
                            app.activityInfo.packageName,
                            app.activityInfo.name
                        )
                    )
                // Higher priority sorts first. The sort is stable, so ties keep query order.
                val priority = app.activityInfo.packageName.packageNameToPriority()
                Menu(
                    id = packageName,
                    name = displayName,
                    drawableBanner = banner,
                    intent = intent,
                    menuType = type,
                    priority = priority
                )
            }.sortedByDescending { it.priority },
            menuGroupType = MenuGroup.MenuGroupType.MENU_APP
        )
    } else null
}

fun HighlightResponse.toMenuGroup(): MenuGroup? {
    // Null results, or no entries with isMenu == 1, give null. The rest are sorted by ascending
    // priority.
    return results?.filter { it.isMenu == 1 }?.sortedBy { it.priority }
        ?.run {
            if (isEmpty()) null
            else {
                MenuGroup(
                    id = "Danh mục",
                    name = "Danh mục",
                    items = map {
                        Menu(
                            id = it.id,
                            name = it.name ?: "",
                            image = it.image ?: "",
                            referStructureId = it.referStructureId ?: "",
                            contentType = it.imageType ?: "",
                            type = when {
                                // Slug checks win over ownerType. For example, slug "thu-vien"
                                // with ownerType "kplus" gives "library".
                                it.slug == "thu-vien" -> "library"
                                it.slug == "hbo-go" || it.ownerType == "hbo" -> "hbo"
                                it.ownerType == "kplus" -> "kplus"
                                else -> "menu"
                            }
                        )
                    },
                    menuGroupType = MenuGroup.MenuGroupType.MENU_APP
                )
            }
        }
}
