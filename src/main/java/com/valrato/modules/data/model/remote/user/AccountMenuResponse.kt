/*
 * Models an account menu reply for Moshi code generation. A code and a msg sit beside a data
 * object whose items each pair a title with a list of menus, and each menu can carry title/value
 * info entries. Every property is nullable with a default, so a missing key keeps the default
 * while an explicit JSON null gives null.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountMenuResponse (
    @Json(name = "code") val code: Int? = 0,
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "data") val data: Data? = Data()
){
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "items") val items: List<ItemData>? = listOf(),
    ) {
        @JsonClass(generateAdapter = true)
        data class ItemData(
            @Json(name = "title") val title: String? = "",
            @Json(name = "data") val data: List<Menu>? = listOf(),
        ) {
            @JsonClass(generateAdapter = true)
            data class Menu(
                @Json(name = "id") val id: String? = "",
                @Json(name = "status") val status: String? = "",
                @Json(name = "title") val title: String? = "",
                @Json(name = "description") val description: String? = "",
                @Json(name = "img") val img: String? = "",
                @Json(name = "short_desc") val shortDesc: String? = "",
                @Json(name = "infomations") val listInfo: List<Info>? = listOf(),
                @Transient val subtitle: String? = "",
                @Transient val showIndicator: Boolean? = true
            ){
                @JsonClass(generateAdapter = true)
                data class Info(
                    @Json(name = "value") val value: String? = "",
                    @Json(name = "title") val title: String? = "",
                )
            }
        }
    }
}
