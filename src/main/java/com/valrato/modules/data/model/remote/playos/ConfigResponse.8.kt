package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys fall back to the constructor defaults, but an explicit JSON null still yields null,
 * so every level must be null-checked.
 */
@JsonClass(generateAdapter = true)
data class ConfigResponse(
    private val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        private val shoppertainment: Shoppertainment? = Shoppertainment()
    ){
        @JsonClass(generateAdapter = true)
        data class Shoppertainment(
            @Json(name = "guide") val guide: Guide? = Guide(),
            @Json(name = "enable") val enableShopContent: String? = "0",
            @Json(name = "notice") val notice: Notice? = Notice(),
            @Json(name = "qr") val qr: QR? = QR()
        ){
            @JsonClass(generateAdapter = true)
            data class Guide(
                @Json(name = "countdown") val countdown: String? = "",
                @Json(name = "description") val description: String? = "",
                @Json(name = "icon") val icon: String? = "",
                @Json(name = "title") val title: String? = "",
            )

            @JsonClass(generateAdapter = true)
            data class Notice(
                @Json(name = "countdown") val timeCountdown: String? = "",
                @Json(name = "countdown_text") val textCountdown: String? = "",
                @Json(name = "icon") val icon: String? = "",
                @Json(name = "icon_focus") val iconFocus: String? = "",
                @Json(name = "text") val textAfterCountdown: String? = "",
            )

            @JsonClass(generateAdapter = true)
            data class QR(
                @Json(name = "button_text") val buttonText: String? = "",
                @Json(name = "description") val description: String? = "",
                @Json(name = "title") val title: String? = "",
            )
        }
        @JsonClass(generateAdapter = true)
        data class SportInteractive(
            @Json(name = "is_new") val isNew: String? = ""
        )
    }
}
