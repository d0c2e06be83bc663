package com.valrato.modules.domain.model.general

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.valrato.modules.data.model.entity.playos.BlockItem
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.util.Utils

/**
 * Installed launcher apps come first, then the given items that have ids. Package names already
 * used by those items or listed in the filter are excluded from the installed apps, so no package
 * appears twice.
 */
fun List<Item>.addCHPlayApp(context: Context, listPackageNameFilter: List<String>): List<Item> {
    val listItems = this.filter { customItem ->
        customItem.id.isNotEmpty() && customItem.id !in listPackageNameFilter
    }

    val packageManager = context.packageManager
    val listId = listItems.map { it.id }.toMutableList()

    listId.addAll(listPackageNameFilter)

    return packageManager.toBlockItems(listId) + listItems
}

@SuppressLint("QueryPermissionsNeeded")
fun PackageManager.toBlockItems(packageFilter: List<String>): List<Item> {
    // Only Leanback launcher activities are listed, and empty package names and those in
    // packageFilter are dropped. The result is sorted by priority descending, then by titleVie.
    return queryIntentActivities(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER),
        0
    ).filter {
        val packageName = it.activityInfo.packageName
        packageName.isNotEmpty() && it.activityInfo.packageName !in packageFilter
    }.takeIf { targetItems -> targetItems.isNotEmpty() }
        ?.map { appInfo ->
            val appName = appInfo.loadLabel(this)
                .toString()
                .let {
                    if (it.isNotEmpty()) {
                        // Only the first character is title-cased, and an empty label stays empty.
                        it[0].titlecase() + it.substring(1)
                    } else {
                        it
                    }
                }

            // The banner is preferred over the icon. The launch intent tries the Leanback intent,
            // then the regular one, then an explicit main-activity intent.
            Item(
                id = appInfo.activityInfo.packageName ?: "",
                titleVie = appName,
                titleEng = appName,
                className = "chplay-store-app",
                icon = appInfo.activityInfo.loadBanner(this) ?: appInfo.activityInfo.loadIcon(this),
                itemLink = this.getLeanbackLaunchIntentForPackage(appInfo.activityInfo.packageName)
                    ?: this.getLaunchIntentForPackage(appInfo.activityInfo.packageName)
                    ?: Intent.makeMainActivity(
                        ComponentName(
                            appInfo.activityInfo.packageName,
                            appInfo.activityInfo.name
                        )
                    ),
                priority = Utils.packageNameToPriority(appInfo.activityInfo.packageName)
            )
        }?.sortedWith(compareByDescending<Item> {
            it.priority
        }.thenBy {
            it.titleVie
        }) ?: listOf()
}

fun Item?.toRelatedVod() = this@toRelatedVod?.let {
    VodDetail.RelatedVod(
        id = it.id,
        typeContent = it.typeContent,
        internalId = it.des,
        horizontalCover = it.horizontalImage ?: "",
        cover = it.verticalImage ?: "",
        nameEng = it.titleEng,
        nameVn = it.titleVie,
        enableTrailer = if (it.enableTrailer) "1" else "0",
        isNew = it.isNew ?: "",
        releaseDate = it.releaseDate ?: "",
        minAge = it.minAge ?: "",
        averageDuration = it.avgDuration ?: "",
        origin = it.nation ?: "",
        listCategory = it.playDirect,
        specialImage = it.titleImage ?: "",
        type = it.type,
        playlistAmount = it.totalVideoInPlaylist
    )
}

fun List<Item>.convertBlockItemToString(): String {

    if (this.isEmpty()) return ""
    // "view-all" entries are skipped. Every entry ends with "#;", e.g.
    // "0_!a_!false#;1_!b_!true#;". A list holding only view-all items gives "#;".
    val listItems = this.filter { it.id != "view-all" }

    return listItems.joinToString("#;", postfix = "#;") {
        "${it.index}_!${it.id}_!${it.isRecommendData}"
    }
}

fun List<Item>.shuffleItems(type: String): List<Item> {
    if (type == "fptplayshop") {
        // Phân loại danh sách thành itemsToShuffle và someItems
        val (itemsToShuffle, someItems) = this.partition { it.randomPosition == "1" }

        // Xáo trộn và chèn các phần tử vào đúng vị trí index
        val shuffledExistingItems = if (itemsToShuffle.isNotEmpty()) {
            val shuffledItems = itemsToShuffle.shuffled().toMutableList()
            someItems.forEach { item ->
                if (item.index in 0 until shuffledItems.size) {
                    // Fixed items are inserted one at a time in list order, so each index counts
                    // the items placed before it. An index at or past the current size appends.
                    shuffledItems.add(item.index, item)
                } else {
                    shuffledItems.add(item)
                }
            }
            shuffledItems
        } else {
            someItems
        }

        return shuffledExistingItems
    } else {
        return this
    }
}

/**
 * A null list gives an empty list. Null entries map to empty fields and are then dropped because
 * their type is empty.
 */
fun List<BlockItem.RibbonInformation?>?.toRibbonInformation(): List<Item.RibbonInformation> =
    this?.map { information ->
        Item.RibbonInformation(
            count = information?.count ?: "",
            bgColor = information?.bgColor ?: "",
            avgRate = information?.avgRate ?: "",
            icon = information?.icon ?: "",
            content = information?.content ?: "",
            type = information?.type ?: "",
        )
    }?.filter { it.type.isNotEmpty() } ?: listOf()

fun List<Item>.updateTimeToCollect(currentTime: Long): List<Item> {
    return this.map {
        val updatedItem = it.copy()
        if (updatedItem.needRefreshEventTime()) {
            updatedItem.setTimeToCollectData(currentTime)
        }
        updatedItem
    }
}
