/*
 * Converts block-list responses into domain Blocks. convertToType maps each entity's layout
 * string, and for two layouts its background or type as well, to a Block.Type. processDataBlock
 * and processDataBlockAndTracking both drop blocks whose type is Unknow. toBlock uses the latter,
 * which also fills the header name and view-more limit and builds a tracking string. toBlock then
 * wraps these with the response code, message, name and topAlign flag in a BlockResult.
 */
package com.valrato.modules.domain.model.playos

import com.valrato.modules.data.model.remote.playos.BlockResponse
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.data.model.entity.playos.Block as EntityBlock

data class BlockResult(
    val code: Int,
    val message: String,
    val name: String,
    val data: List<Block> = listOf(),
    val tracking: String,
    val topAlign: Boolean = false
)

/**
 * Any blockType not listed here, including null, maps to Unknow, which makes both list converters
 * drop the block.
 */
fun EntityBlock.convertToType(): Block.Type {
    return when (this.blockType) {
        "vertical_slider_small" -> Block.Type.Vertical
        "vod_detail" -> Block.Type.HorizontalNew
        "vertical_slider_medium" -> Block.Type.VerticalMedium
        "auto_expansion" -> Block.Type.VerticalComing
        "numeric_rank" -> Block.Type.VerticalRank
        "feature_horizontal_slider" -> Block.Type.HorizontalHot
        "category" -> Block.Type.HorizontalCategory
        "sport_sidebyside" -> Block.Type.HorizontalSport
        "horizontal_slider" -> Block.Type.Horizontal
        "horizontal_slider_with_background" -> {
            // Without a non-empty tv background this layout is shown as a plain Horizontal block.
            if (this.background?.tv.isNullOrEmpty()) {
                Block.Type.Horizontal
            } else {
                Block.Type.HorizontalBackground
            }
        }

        "horizontal_highlight" -> Block.Type.HighlightHorizontal
        "horizontal_highlight_without_background" -> Block.Type.HighlightHorizontalNoBackground
        "highlight" -> Block.Type.Highlight
        "event_trigger" -> Block.Type.EventTrigger
        "horizontal_slider_small" -> Block.Type.HorizontalApp
        "horizontal_slider_small_multiple" -> when (this.type) {
            "app_category" -> Block.Type.CategoryApp
            "app_store" -> Block.Type.CategoryStore
            else -> Block.Type.CategoryApp
        }

        "square_slider" -> Block.Type.SquareSlider
        "ads" -> Block.Type.AdsTvcBanner
        "horizontal_slider_hyperlink" -> Block.Type.HorizontalHyperlink
        "participant" -> Block.Type.ActorCircle
        "horizontal_livetv_highlight" -> Block.Type.HighlightHorizontalLiveTv
        else -> Block.Type.Unknow
    }
}

/**
 * index and uniqueId come from the entity's position before filtering, so dropped blocks leave
 * gaps. For example, types [Vertical, unknown, Horizontal] keep indices 0 and 2. headerBlock and
 * viewMoreLimit are not set here.
 */
fun List<EntityBlock>.processDataBlock(): List<Block> {
    return mapIndexedNotNull { index, it ->
        val type = it.convertToType()
        if (type == Block.Type.Unknow) return@mapIndexedNotNull null
        Block(
            id = it.id.orEmpty(),
            name = it.name.orEmpty(),
            subName = it.des.orEmpty(),
            background = it.background?.tv.orEmpty(),
            type = type,
            typeContent = it.type.orEmpty(),
            loopData = true,
            uniqueId = index.toString(),
            redirect = it.redirect?.let { redirect ->
                Block.Redirect(
                    id = redirect.id.orEmpty(),
                    type = redirect.type.orEmpty()
                )
            },
            index = index,
            customData = it.customData ?: "",
            adsPosition = it.adsPosition?.toIntOrNull() ?: 0,
            needRecommend = it.needRecommend ?: "0"
        )
    }
}

/**
 * This mapping matches processDataBlock, with two additions: headerBlock is taken from the
 * response meta name, and viewMoreLimit is parsed with a fallback of 0 for missing or non-numeric
 * values.
 */
private fun processDataBlockAndTracking(response: BlockResponse, sharedPref: SharedPreferences):
        Pair<List<Block>, String> {
    val blocks = response.data?.blocks.orEmpty().mapIndexedNotNull { index, entity ->
        val type = entity.convertToType()
        if (type == Block.Type.Unknow) return@mapIndexedNotNull null
        Block(
            id = entity.id.orEmpty(),
            name = entity.name.orEmpty(),
            subName = entity.des.orEmpty(),
            background = entity.background?.tv.orEmpty(),
            type = type,
            typeContent = entity.type.orEmpty(),
            loopData = true,
            uniqueId = index.toString(),
            headerBlock = response.data?.metaData?.name.orEmpty(),
            redirect = entity.redirect?.let { redirect ->
                Block.Redirect(
                    id = redirect.id.orEmpty(),
                    type = redirect.type.orEmpty(),
                    viewMoreLimit = redirect.viewMoreLimit?.toIntOrNull() ?: 0,
                )
            },
            index = index,
            customData = entity.customData ?: "",
            adsPosition = entity.adsPosition?.toIntOrNull() ?: 0,
            needRecommend = entity.needRecommend ?: "0"
        )
    }
    // Tracking entries: "<index>_!<id>_!<first 15 chars of name>#;"
    val tracking = blocks.joinToString("") {
        "${it.index}_!" +
                "${it.id}_!" +
                "${it.name.take(15)}#;"
    }
    // For example, a block at index 2 with id "x" and name "ABCDEFGHIJKLMNOPQ" gives
    // "2_!x_!ABCDEFGHIJKLMNO#;". No blocks give "".
    return blocks to tracking
}

/**
 * code defaults to 0, and topAlign is true only when the meta value is exactly "1".
 */
fun BlockResponse.toBlock(sharedPreferences: SharedPreferences): BlockResult {
    val (dataBlock, tracking) = processDataBlockAndTracking(this, sharedPreferences)
    return BlockResult(
        code = this.code ?: 0,
        message = this.message.orEmpty(),
        name = this.data?.metaData?.name ?: "",
        data = dataBlock,
        tracking = tracking,
        topAlign = this.data?.metaData?.topAlign == "1"
    )
}
