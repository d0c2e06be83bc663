/*
 * Builds and reshapes Item, the model for entries shown in content rows. It turns installed TV
 * launcher apps into app Items placed ahead of a given list, and maps an Item to a related-VOD
 * record. It also serializes a list to a delimited string, reorders items for one row type,
 * converts raw ribbon data, and stamps a collection time on live and event items. addCHPlayApp
 * passes toBlockItems the ids to exclude so that apps are not duplicated. updateTimeToCollect
 * relies on needRefreshEventTime to decide which items get the new time.
 */
package com.valrato.modules.domain.model.general

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import com.valrato.modules.domain.model.movie.ActionButtonMetaData
import com.valrato.modules.domain.model.util.PosterOverlay
import com.valrato.modules.data.model.entity.playos.BlockItem
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.util.Utils.packageNameToPriority

/**
 * Keeps items whose id is non-empty and not in the filter, then excludes those ids plus the filter
 * from the app query, with apps first and kept items after. Example: ids [a, "", b] with filter
 * [b] keep [a], exclude [a, b], and return every other installed launcher app followed by a.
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

/**
 * Queries activities for ACTION_MAIN with the leanback launcher category and drops empty or
 * excluded package names. When nothing remains, the result is an empty list rather than null.
 */
@SuppressLint("QueryPermissionsNeeded")
fun PackageManager.toBlockItems(packageFilter: List<String>): List<Item> {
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
                    // Upper-cases only the first character of the label, so "youtube" becomes
                    // "Youtube". An empty label is kept as is, because indexing it would throw.
                    if (it.isNotEmpty()) {
                        it[0].titlecase() + it.substring(1)
                    } else {
                        it
                    }
                }

            // The banner falls back to the icon. The launch intent tries the leanback launch
            // intent, then the regular launch intent, and finally a main-activity intent aimed at
            // the queried activity's own component.
            Item(
                id = appInfo.activityInfo.packageName ?: "",
                titleVie = appName,
                titleEng = appName,
                type = "chplay-store-app",
                drawableBanner = appInfo.activityInfo.loadBanner(this) ?: appInfo.activityInfo.loadIcon(this),
                intent = this.getLeanbackLaunchIntentForPackage(appInfo.activityInfo.packageName)
                    ?: this.getLaunchIntentForPackage(appInfo.activityInfo.packageName)
                    ?: Intent.makeMainActivity(
                        ComponentName(
                            appInfo.activityInfo.packageName,
                            appInfo.activityInfo.name
                        )
                    ),
                priority = appInfo.activityInfo.packageName.packageNameToPriority()
            )
        }?.sortedWith(compareByDescending<Item> {
            // Higher priority comes first, and ties are ordered by titleVie using plain string
            // comparison.
            it.priority
        }.thenBy {
            it.titleVie
        }) ?: listOf()
}

/**
 * A null receiver yields null. Nullable text fields become "", and enableTrailer becomes "1" or
 * "0".
 */
fun Item?.toRelatedVod() = this@toRelatedVod?.let {
    VodDetail.RelatedVod(
        id = it.id,
        contentType = it.typeContent,
        des = it.des,
        horizontalImage = it.horizontalImage ?: "",
        verticalImage = it.verticalImage ?: "",
        titleEnglish = it.titleEng,
        titleVietnam = it.titleVie,
        trailer = if (it.enableTrailer) "1" else "0",
        isNew = it.isNew ?: "",
        releaseDate = it.releaseDate ?: "",
        ageMin = it.minAge ?: "",
        avgDuration = it.avgDuration ?: "",
        nation = it.nation ?: "",
        playDirect = it.playDirect,
        titleImage = it.titleImage ?: "",
        type = it.type,
        totalVideoInPlaylist = it.totalVideoInPlaylist
    )
}

/**
 * Writes each item as index_!id_!isRecommendData, joined by "#;" with a trailing "#;". Example:
 * [(0, x, "1"), (1, y, "")] gives "0_!x_!1#;1_!y_!#;". An empty list gives "", but a list holding
 * only "view-all" items gives "#;".
 */
fun List<Item>.convertBlockItemToString(): String {

    if (this.isEmpty()) return ""
    val listItems = this.filter { it.id != "view-all" }

    return listItems.joinToString("#;", postfix = "#;") {
        "${it.index}_!${it.id}_!${it.isRecommendData}"
    }
}

/**
 * Only the one type literal tested here is reordered. Any other type returns the receiver
 * unchanged.
 */
fun List<Item>.shuffleItems(type: String): List<Item> {
    if (type == "fptplayshop") {
        // Phân loại danh sách thành itemsToShuffle và someItems
        val (itemsToShuffle, someItems) = this.partition { it.randomPosition == "1" }

        // Xáo trộn và chèn các phần tử vào đúng vị trí index
        val shuffledExistingItems = if (itemsToShuffle.isNotEmpty()) {
            // Items marked "1" are shuffled, and every other item is inserted at its own index in
            // list order. Each insertion shifts later items and grows the list, so later indexes
            // are checked against the grown size. Example: shuffled [A, B], X at index 0 and Y at
            // index 5 give [X, A, B], then Y is appended to give [X, A, B, Y].
            val shuffledItems = itemsToShuffle.shuffled().toMutableList()
            someItems.forEach { item ->
                if (item.index in 0 until shuffledItems.size) {
                    shuffledItems.add(item.index, item)
                } else {
                    shuffledItems.add(item)
                }
            }
            shuffledItems
        } else {
            // With nothing to shuffle, fixed items keep their original order and their index is
            // ignored.
            someItems
        }

        return shuffledExistingItems
    } else {
        return this
    }
}

/**
 * A null list gives an empty list. A null element becomes an entry with all fields empty, and the
 * filter then drops it along with any other entry whose type is empty.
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
        // copy() makes a new data-class instance, so the receiver's items keep their old
        // timeToCollectData.
        val updatedItem = it.copy()
        // Only live and event types get currentTime; every other item keeps its previous value.
        if (updatedItem.needRefreshEventTime()) {
            updatedItem.timeToCollectData = currentTime
        }
        updatedItem
    }
}

/**
 * Most fields are val. isSubscribed, isLock, timeToCollectData and isChecked are var, so they can
 * be changed in place on shared instances. index and randomPosition drive shuffleItems, and index
 * is also written by convertBlockItemToString.
 */
data class Item(
    val id: String = "",
    val titleVie: String = "",
    val titleEng: String = "",
    val titlePage: String? = null,
    val horizontalImage: String? = null,
    val horizontalTitleImage: String? = null,
    val verticalImage: String? = null,
    val verticalTitleImage: String? = null,
    val squareImage: String? = null,
    val titleImage: String? = null,
    val ribbonPayment: String? = null,
    val ribbonTopLeft: String? = null,
    val ribbonNew: String? = null,
    val isNewRibbon: Boolean = false,
    val isDynamicMenu: String = "",
    val type: String = "",

    val des: String = "",
    val shortDes: String? = null,
    val playDirect: Int = 0,
    var isSubscribed: Boolean = false,
    val liveState: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val isNew: String? = null,

    val releaseDate: String? = null,
    val minAge: String? = null,
    val avgDuration: String? = null,
    val category: String? = null,
    val nation: String? = null,

    val idToPlay: String = "",
    val metaData: List<String> = emptyList(),
    val priorityTag: String = "",
    val aiTag: Boolean = false,

    val convertObject: Any? = null,

    val people: List<People>? = null,

    val enableTrailer: Boolean = false,
    val idTrailer: String = "",

    val idBitrate: String = "",

    val referStructureType: String? = null,

    val commentType: String = "",
    val highlightId: String = "",
    val channelName: String = "",

    val timeShiftLimit: String = "",

    val drawableBanner: Drawable? = null,
    val intent: Intent? = null,
    val priority: Int = 0,
    val appUpgradeVersion: String = "",
    val forceUpdate: Boolean = false,
    val appUpgradeFile: String = "",
    val timeWatched: Long? = null,
    val durationNumber: Long? = null,

    val totalVideoInPlaylist: Int = 0,
    var isLock: Boolean = false,
    val typeContent: String = "",
    val isPremier: Boolean = false,
    val isMulticam: Boolean = false,
    val labelEvent: String = "",
    val imageLabelPremier: String = "",
    val blockName: String = "",
    val blockStyle: String = "",
    val blockType: String = "",
    val blockId: String = "",
    val randomPosition: String = "",
    val index: Int = 0,
    val appId: String = "",
    val tvChannelId: List<String> = emptyList(),
    val iconImageLive: String = "",
    val iconImageLiveTime: String = "",
    val iconStates: String = "",
    val isPin: Boolean = false,
    val lowLatency: Boolean = false,
    val autoProfile: String = "",
    val isVerimatrix: Boolean = false,
    val sourceProvider: String = "",
    val overlayLogo: String = "",

    val resolution: Resolution = Resolution(),

    val multicast: String = "",
    val drmType: String = "",
    val posterOverlay: List<PosterOverlay> = emptyList(),

    val isRecommendData : String = "",

    val trailerUrl: String = "",
    val metaDataImage: List<Content> = emptyList(),
    val achievementInfo: List<Content> = emptyList(),
    val itm: String = "",
    val trailerAutoProfile : String = "",

    var timeToCollectData: Long = 0L,

    var isChecked: Boolean = false,

    val hasLongClickFeature: Boolean = false,
    val removeContext: List<ActionButtonMetaData.RemoveContext> = emptyList(),
    // a page deeplink's target (EventTriggerNavigation): link type id, category and page title
    val typeId: String = "",
    val cate: String = "",
    val deeplinkPage: String = "",
    // where a participant (actor) item leads; the VOD detail forwards clicks only of items that have one
    val link: String = "",
    // an event row's name, label image and mini-player flag (the category grid rebinds a row when they change)
    val eventName: String = "",
    val iconImageLabelEvent: String = "",
    val miniPlayer: String = ""
) {
    // Uses an exact, case-sensitive match against three type strings.
    fun needRefreshEventTime(): Boolean {
        val list = arrayListOf("livetv", "event", "eventtv")
        return list.contains(type)
    }

    // Entries with an empty type are removed by toRibbonInformation, so every kept entry has a
    // non-empty type.
    data class RibbonInformation(
        val count : String = "",
        val bgColor : String = "",
        val avgRate : String = "",
        val icon : String = "",
        val content : String = "",
        val type : String = ""
    )

    // Every field is nullable but defaults to "" when it is not given.
    data class People(
        val id: String? = "",
        val name: String? = "",
        val image: String? = "",
        val type: String? = ""
    )
}
