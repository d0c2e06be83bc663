/*
 * Turns a highlight response into display blocks. The first entry not named "banner" becomes a
 * header block, and every other non-banner entry, in its original order, becomes one frame block
 * after it. The sourceProvider argument only picks the header type: "sport" gives HighlightSport,
 * and anything else gives Highlight. A frame's type is chosen from its slug first and its content
 * type second. Two slugs also get a fixed partner background image, while all other frames get an
 * empty background.
 */
@file:JvmName("VodHighlightKt")

package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.VodHighlightResponse
import com.valrato.modules.domain.model.general.Block

fun VodHighlightResponse.toBlock(sourceProvider: String): List<Block> {
    val listBlock = mutableListOf<Block>()
    // Results holding no entry that is not named "banner" give an empty list.
    results?.let { listHighlight ->
        val highlights = listHighlight.toMutableList()

        // Tạo block header từ phần tử đầu tiên không phải banner, bỏ hết các banner
        val headerHighlight = highlights.firstOrNull { it.name != "banner" } ?: return listBlock
        highlights.removeAll { it.name == "banner" }
        // Removing the header here stops it from also becoming a frame; remove takes out only one
        // element equal to it.
        highlights.remove(headerHighlight)
        listBlock.add(
            Block(
                id = headerHighlight.id,
                name = headerHighlight.name.orEmpty(),
                priority = headerHighlight.priority ?: 0,
                type = if (sourceProvider == "sport")
                    Block.Type.HighlightSport else Block.Type.Highlight,
                itemsState = Block.State.UpdateWhenLoadMore,
                subName = "Bắt đầu thưởng thức ngay"
            )
        )

        // Tạo các block frame
        highlights.forEach { highlight ->

            val partnerImg = when (highlight.slug) {
                "mma-boxing" -> "https://i.postimg.cc/JhgwZBxm/Group-427320518.png"
                "bong-ro" -> "https://i.postimg.cc/FRbtfbr6/Group-427320529.png"
                else -> ""
            }
            // For example, slug "bong-ro" with contentType "standing_image" still gets
            // HorizontalBackground, because the slug check runs before the content type. A slug
            // outside the two with an unknown content type falls back to Horizontal.
            listBlock.add(
                Block(
                    id = highlight.id,
                    name = highlight.name.orEmpty(),
                    priority = highlight.priority ?: 0,
                    type = if (highlight.slug == "mma-boxing" || highlight.slug == "bong-ro")
                        Block.Type.HorizontalBackground
                    else when (highlight.contentType) {
                        "small_image" -> Block.Type.Horizontal
                        "standing_image" -> Block.Type.Vertical
                        "wide_image" -> Block.Type.Wide
                        "small_image_background" -> Block.Type.HorizontalBackground
                        else -> Block.Type.Horizontal
                    },
                    itemsState = Block.State.UpdateWhenLoadMore,
                    background = partnerImg,
                    subName = "Bắt đầu thưởng thức ngay"
                )
            )
        }
    }

    return listBlock
}
