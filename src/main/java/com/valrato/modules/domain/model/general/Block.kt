/*
 * Block is a mostly immutable descriptor of a content block, built with defaults for every field,
 * whose var fields hold loaded content and change after construction. Its layout is a Type
 * singleton that convertTypeToString turns into a fixed string code. refreshItems replaces the
 * items and sport groups together and moves itemsState from its default UpdateWhenLoadMore to
 * Done. The nested State, Type and Redirect types are plain value holders that have no behaviour
 * of their own.
 */
package com.valrato.modules.domain.model.general

import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.event_trigger.BlockEventTriggerData
import com.valrato.modules.domain.model.sport.SportGroup

/**
 * Every parameter has a default, so Block() builds an empty block of type Horizontal. As a data
 * class, its equality and hash code include the var fields, so both change when refreshItems or
 * another setter runs.
 */
data class Block(
    val id: String = "",
    var name: String = "",
    val subName: String = "",
    val priority: Int = 0,
    val background: String = "",
    var items: List<Item> = emptyList(),
    var sportGroups: List<SportGroup> = emptyList(),
    var adsInfor: AdsInfor? = null,
    var itemsState: State = State.UpdateWhenLoadMore,
    val type: Type = Type.Horizontal,
    val typeContent: String = "",
    val loopData: Boolean = false,
    val uniqueId: String = "",
    val headerBlock: String = "",
    val redirect: Redirect? = null,
    val index: Int = 0,
    val customData: String = "",
    val adsPosition: Int = 0,
    var blockItemString: String = "",
    val needRecommend: String = "",
    var haveErrorApi: Boolean = false,
    val convertData: Any? = null,
    var eventTriggerData: BlockEventTriggerData? = null
) {
    /**
     * The states are singleton objects, so they are compared by identity. In this class only
     * refreshItems assigns a state, and it always assigns Done.
     */
    sealed interface State {
        object Done : State
        object UpdateWhenLoadMore : State
        object ProcessingUpdateData : State
    }

    /**
     * The when in convertTypeToString gives no branch to Error, Unknow, HighlightSport, Wide and
     * HorizontalSearchTop, so they fall to its else case.
     */
    sealed interface Type {
        object Error : Type
        object Unknow : Type
        object Highlight : Type
        object HorizontalNew : Type
        object HighlightSport : Type
        object Horizontal : Type
        object HorizontalHot : Type
        object VerticalRank : Type
        object VerticalComing : Type
        object HighlightHorizontal : Type
        object HorizontalApp : Type
        object VerticalMedium : Type
        object Vertical : Type
        object HorizontalCategory : Type
        object HorizontalSport : Type
        object HighlightHorizontalNoBackground : Type
        object SquareSlider : Type
        object HorizontalHyperlink : Type
        object HorizontalBackground : Type
        object HighlightHorizontalLiveTv : Type
        object CategoryApp : Type
        object CategoryStore : Type
        object ActorCircle : Type
        object AdsTvcBanner : Type
        object Wide : Type
        object EventTrigger : Type
        object HorizontalSearchTop : Type
    }

    data class Redirect(
        val id: String = "",
        val type: String = "",
        val viewMoreLimit: Int = 0,
    )

    /**
     * Suppose type is Wide: no branch matches, so the result is "unknow". A Block built with
     * defaults returns "horizontal_slider".
     */
    fun convertTypeToString() = when (type) {
        Type.Highlight                  -> "highlight"
        Type.HighlightHorizontal        -> "horizontal_highlight"
        Type.HighlightHorizontalLiveTv  -> "horizontal_livetv_highlight"
        Type.HighlightHorizontalNoBackground  -> "horizontal_highlight_without_background"
        Type.HorizontalNew              -> "vod_detail"
        Type.HorizontalHot              -> "feature_horizontal_slider"
        Type.Horizontal                 -> "horizontal_slider"
        Type.HorizontalHyperlink        -> "horizontal_slider_hyperlink"
        Type.HorizontalBackground       -> "horizontal_slider_with_background"
        Type.HorizontalApp              -> "horizontal_slider_small"
        Type.HorizontalCategory         -> "category"
        Type.HorizontalSport            -> "sport_sidebyside"
        Type.VerticalComing             -> "auto_expansion"
        Type.VerticalRank               -> "numeric_rank"
        Type.Vertical                   -> "vertical_slider_small"
        Type.VerticalMedium             -> "vertical_slider_medium"
        /**
         * CategoryApp and CategoryStore both give this string, so it cannot be mapped back to a
         * single Type.
         */
        Type.CategoryApp                -> "horizontal_slider_small_multiple"
        Type.CategoryStore              -> "horizontal_slider_small_multiple"
        Type.AdsTvcBanner               -> "ads"
        Type.SquareSlider               -> "square_slider"
        Type.ActorCircle                -> "participant"
        Type.EventTrigger               -> "event_trigger"
        else                            -> "unknow"
    }

    /**
     * The two lists are replaced first and the state is set to Done last. Both lists are stored as
     * given, including empty ones, and earlier contents are dropped.
     */
    fun refreshItems(items: List<Item>, sportGroups: List<SportGroup>) {
        this.sportGroups = sportGroups
        this.items = items
        this.itemsState = State.Done
    }
}
