/*
 * Converts a highlight response into domain values: toHighlight turns every result into a
 * Highlight with nulls replaced by empty strings, empty lists or zero, while toBlock builds an
 * ordered list of Block rows. toBlock works on a mutable copy of the results and takes entries in
 * three passes. Each pass filters out menu entries, sorts by priority and removes what it took, so
 * later passes never reuse a taken entry. The two functions share no state and can be called in
 * any order.
 */
package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.HighlightResponse
import com.valrato.modules.domain.model.general.Block

/**
 * Every field has a default, so Highlight() is a valid empty value; the defaults match the
 * fallbacks toHighlight uses for null response fields.
 */
data class Highlight(
    val id: String = "",
    val appId: String = "",
    val highlightIds: List<String> = emptyList(),
    val image: String = "",
    val imageType: String = "",
    val name: String = "",
    val referStructureId: String = "",
    val type: String = "",
    val referStructureType: String = "",
    val ownerType: String = "",
    val slug: String = "",
    val priority: Int = 0,
    val isMenu: Int = 0,
)

fun HighlightResponse.toBlock(isUserLogin: Boolean): List<Block> {
    /**
     * Both a null and an empty result list give an empty block list, so the !! below cannot fail.
     */
    return if (results.isNullOrEmpty()) listOf()
    else {
        val blocks = mutableListOf<Block>()
        // A mutable copy lets each pass remove the entries it took, so later passes see only what
        // is left; results itself is not changed.
        val filteringList = results!!.toMutableList()
        // Entries whose isMenu is anything but 0, null included, never become blocks. sortedBy
        // puts a null priority before any number, and removeAll drops every entry equal to the one
        // taken.
        val hero = filteringList.filter { it.isMenu == 0 }
            .sortedBy { it.priority }.take(1)
            .also { filteringList.removeAll(it) }

        // The hero row is always of type Highlight whatever its imageType; with no non-menu
        // entries, hero is empty and no row is added.
        hero.forEach { highlight ->
            blocks.add(
                Block(
                    id = highlight.id,
                    name = highlight.name.orEmpty(),
                    subName = "Bắt đầu thưởng thức ngay",
                    type = Block.Type.Highlight,
                    priority = highlight.priority ?: 0
                )
            )
        }

        // Takes up to three of the next lowest priorities. For example, non-menu priorities 5, 1,
        // 3, 2, 4, 6 give hero 1 and hot rows 2, 3, 4.
        val hot = filteringList.filter { it.isMenu == 0 }
            .sortedBy { it.priority }.take(3)
            .also { filteringList.removeAll(it) }

        hot.forEach { highlight ->
            blocks.add(
                Block(
                    id = highlight.id,
                    name = highlight.name.orEmpty(),
                    subName = "Bắt đầu thưởng thức ngay",
                    type = when (highlight.imageType) {
                        "standing_image" -> Block.Type.Vertical
                        "wide_image" -> Block.Type.Wide
                        "small_image_background" -> Block.Type.HorizontalBackground
                        else -> Block.Type.Horizontal
                    },
                    priority = highlight.priority ?: 0
                )
            )
        }

        // These two rows have fixed ids and the Unknow type. They sit between the hot blocks and the
        // remaining ones only for logged-in users.
        if (isUserLogin) {
            blocks.add(
                Block(
                    id = "HistoryId",
                    name = "Đang xem",
                    subName = "Bắt đầu thưởng thức ngay",
                    type = Block.Type.Unknow
                )
            )
            blocks.add(
                Block(
                    id = "FollowId",
                    name = "Đang theo dõi",
                    subName = "Bắt đầu thưởng thức ngay",
                    type = Block.Type.Unknow
                )
            )
        }

        // Every remaining non-menu entry follows in priority order; in the example above,
        // priorities 5 and 6 get index 0 and 1. The removeAll leaves only menu entries in
        // filteringList, which is not read afterwards.
        filteringList.filter { it.isMenu == 0 }
            .sortedBy { it.priority }
            .also { filteringList.removeAll(it) }
            .forEachIndexed { index, highlight ->
                blocks.add(
                    Block(
                        id = highlight.id,
                        name = when (index) {
                            // The first six remaining rows get fixed titles by position; from
                            // index 6 on, the entry's own name is used.
                            0 -> "Top  phim hay nhất trên StreamBox"
                            1 -> "Điểm nóng"
                            2 -> "Phim mới ra mắt"
                            3 -> "Sắp công chiếu"
                            4 -> "Ứng dụng"
                            5 -> "Phim bộ hay"
                            else -> highlight.name.orEmpty()
                        },
                        subName = when (index) {
                            1 -> "Sự kiện HOT diễn ra trong tháng"
                            // Indexes 2 to 4 get an empty subtitle, while index 0 and indexes 5
                            // and above get the default one.
                            2 -> ""
                            3 -> ""
                            4 -> ""
                            else -> "Bắt đầu thưởng thức ngay"
                        },
                        type = when (highlight.imageType) {
                            "small_image" -> when (index) {
                                0 -> Block.Type.VerticalRank
                                1 -> Block.Type.HorizontalHot
                                2 -> Block.Type.HorizontalNew
                                3 -> Block.Type.VerticalComing
                                4 -> Block.Type.HorizontalApp
                                5 -> Block.Type.VerticalMedium
                                else -> Block.Type.Horizontal
                            }
                            "standing_image" -> when (index) {
                                0 -> Block.Type.VerticalRank
                                1 -> Block.Type.HorizontalHot
                                2 -> Block.Type.HorizontalNew
                                3 -> Block.Type.VerticalComing
                                4 -> Block.Type.HorizontalApp
                                5 -> Block.Type.VerticalMedium
                                else -> Block.Type.Vertical
                            }
                            "wide_image" -> Block.Type.Wide
                            "small_image_background" -> Block.Type.HorizontalBackground
                            else -> Block.Type.Horizontal
                        },
                        priority = highlight.priority ?: 0
                    )
                )
            }
        // For the example above, a logged-in user gets eight blocks: one hero, three hot, the two
        // fixed rows and two remaining; a logged-out user gets six.
        blocks
    }
}

/**
 * Maps each result in order, one Highlight per entry; a null results list gives an empty list.
 */
fun HighlightResponse.toHighlight(): List<Highlight> {
    val highlights = mutableListOf<Highlight>()
    results?.let { list ->
        with(list) {
            for (highlight in this) {
                val id = highlight.id
                val appId = highlight.appId.orEmpty()
                // A null highlightIds becomes an empty list; a non-null one is passed through as
                // the same list.
                val highlightIds = highlight.highlightIds ?: listOf()
                val image = highlight.image.orEmpty()
                val imageType = highlight.imageType.orEmpty()
                val name = highlight.name.orEmpty()
                val referStructureId = highlight.referStructureId.orEmpty()
                val type = highlight.type.orEmpty()
                val referStructureType = highlight.referStructureType.orEmpty()
                val ownerType = highlight.ownerType.orEmpty()
                val slug = highlight.slug.orEmpty()
                val priority = highlight.priority ?: 0
                val isMenu = highlight.isMenu ?: 0
                highlights.add(
                    Highlight(
                        id = id,
                        appId = appId,
                        highlightIds = highlightIds,
                        image = image,
                        imageType = imageType,
                        name = name,
                        referStructureId = referStructureId,
                        type = type,
                        referStructureType = referStructureType,
                        ownerType = ownerType,
                        slug = slug,
                        priority = priority,
                        isMenu = isMenu
                    )
                )
            }
        }
    }
    return highlights
}
