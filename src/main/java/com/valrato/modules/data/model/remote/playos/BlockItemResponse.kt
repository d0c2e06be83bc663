/*
 * Moshi-parsed response for a block's items: a status code and message, a list of BlockItem
 * entities, and metadata giving the block's style plus an optional button. That button may carry a
 * popup with its own buttons, or context and navigator option lists. Each nested type gets its own
 * generated adapter, and the defaults apply only when a key is absent from the JSON.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.playos.BlockItem

@JsonClass(generateAdapter = true)
data class BlockItemResponse(
    @Json(name = "code") val code: Int? = 0,
    @Json(name = "msg") val message: String? = "",
    @Json(name = "data") val data: List<BlockItem>? = emptyList(),
    @Json(name = "meta") val meta: MetaData? = null,
) {
    /**
     * Returns true only when data is non-null and holds at least one item; code, message and meta
     * are not checked.
     */
    fun isValid(): Boolean {
        if (data.isNullOrEmpty()) {
            return false
        }
        return true
    }

    @JsonClass(generateAdapter = true)
    data class MetaData(
        @Json(name = "name") val name: String? = null,
        @Json(name = "block_style") val blockStyle: String? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "btn_info") val btnInfo: BtnInfo? = null,
    )

    @JsonClass(generateAdapter = true)
    data class BtnInfo(
        @Json(name = "action") val action: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "popup_info") val popUpInfo: PopUpInfo? = null,
        @Json(name = "icon") val icon: String? = null,
        @Json(name = "refetch_delay") val refetchDelay: String? = null,
        @Json(name = "context_info") val contextInfo: ContextInfo? = null,
        @Json(name = "navigator_info") val navigatorInfo: ContextInfo? = null,
    )

    @JsonClass(generateAdapter = true)
    data class PopUpInfo(
        @Json(name = "type") val type: String? = null,
        @Json(name = "data") val popUpBtnInfo: List<PopUpBtnInfo>? = emptyList(),
        @Json(name = "description") val description: String? = null,
        @Json(name = "title") val title: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class PopUpBtnInfo(
        @Json(name = "id") val id: String? = null,
        @Json(name = "title") val title: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class ContextInfo(
        @Json(name = "data") val data: List<ContextInfoData> = emptyList(),
    )

    @JsonClass(generateAdapter = true)
    data class ContextInfoData(
        @Json(name = "id") val id: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "title_toggle_off") val titleToggleOff: String? = null,
    )
}
