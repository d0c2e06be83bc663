package com.valrato.modules.domain.model.movie

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import com.valrato.modules.data.model.remote.HighlightResponse
import com.valrato.modules.util.Utils

/**
 * queryIntentActivities only returns packages visible to this app, so the list can be shorter than
 * what is installed.
 */
@SuppressLint("QueryPermissionsNeeded")
fun PackageManager.toMenuGroup(packageFilter: List<String>): MenuGroup? {
    val capturesLeanbackLaunchIntents =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
    val info = queryIntentActivities(capturesLeanbackLaunchIntents, 0)
    // Drops entries with an empty package name and any package listed in packageFilter.
    val appFilter = info.filter { it.activityInfo.packageName.isNotEmpty() && !packageFilter.contains(it.activityInfo.packageName) }

    // Yields null rather than an empty group when no launcher app remains.
    return if (appFilter.isNotEmpty()) {
        MenuGroup(
            id = "Kho ứng dụng",
            displayName = "Kho ứng dụng",
            menus = appFilter.mapIndexed { _, app ->
                val packageName = app.activityInfo.packageName ?: ""
                val displayName = app.loadLabel(this).toString()
                val banner = app.activityInfo.loadBanner(this)
                val type = Menu.MenuType.APP_CH_PLAY_STORE
                // Tries the TV launch intent, then the regular launch intent, then an explicit
                // main intent for the resolved activity, so every menu gets a non-null intent.
                val intent = getLeanbackLaunchIntentForPackage(app.activityInfo.packageName)
                    ?: getLaunchIntentForPackage(app.activityInfo.packageName)
                    ?: Intent.makeMainActivity(
                        ComponentName(
                            app.activityInfo.packageName,
                            app.activityInfo.name
                        )
                    )
                // Menus are then sorted by this value, highest first.
                val priority = Utils.packageNameToPriority(app.activityInfo.packageName)
                Menu(
                    id = packageName,
                    displayName = displayName,
                    bannerIcon = banner,
                    launchIntent = intent,
                    type = type,
                    priority = priority
                )
            }.sortedByDescending { it.priority },
            type = MenuGroup.MenuGroupType.MENU_APP
        )
    } else null
}

fun HighlightResponse.toMenuGroup(): MenuGroup? {
    // Keeps only entries with isMenu == 1, in ascending priority. Null results or no such entries
    // give null.
    return results?.filter { it.isMenu == 1 }?.sortedBy { it.priority }
        ?.run {
            if (isEmpty()) null
            else {
                MenuGroup(
                    id = "Danh mục",
                    displayName = "Danh mục",
                    menus = map {
                        Menu(
                            id = it.id,
                            displayName = it.name ?: "",
                            image = it.image ?: "",
                            referStructureId = it.referStructureId ?: "",
                            ownerType = it.imageType ?: "",
                            packageName = when {
                                // Slug checks come before ownerType. Either the "hbo-go" slug or
                                // an "hbo" owner maps to "hbo".
                                it.slug == "thu-vien" -> "library"
                                it.slug == "hbo-go" || it.ownerType == "hbo" -> "hbo"
                                it.ownerType == "kplus" -> "kplus"
                                else -> "menu"
                            }
                        )
                    },
                    type = MenuGroup.MenuGroupType.MENU_APP
                )
            }
        }
}
