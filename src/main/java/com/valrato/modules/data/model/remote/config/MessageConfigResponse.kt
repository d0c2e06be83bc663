/*
 * Models a server response that supplies user-facing texts for dialogs, buttons and notices,
 * grouped into sections under an envelope with a numeric code and a message. Moshi's generated
 * adapters parse the JSON into these nested data classes. Keys missing from the payload fall back
 * to the constructor defaults, so an absent section becomes an instance of empty strings. An
 * explicit JSON null still yields null, so readers must handle both cases.
 */
package com.valrato.modules.data.model.remote.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageConfigResponse(
    @Json(name = "code") val code: Int? = 0,
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "data") val data: Data? = Data()
) {
    /**
     * Each section defaults to a fresh empty instance, so a missing key still gives a non-null
     * object, but callers need safe calls because every property stays nullable. The mqtt key is
     * read into mqttMessage.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "common") val common: Common? = Common(),
        @Json(name = "preview") val preview: Preview? = Preview(),
        @Json(name = "account") val account: Account? = Account(),
        @Json(name = "mqtt") val mqttMessage: MqttMessage? = MqttMessage(),
        @Json(name = "profile") val profile: Profile? = Profile()
    )

    @JsonClass(generateAdapter = true)
    data class Common(
        @Json(name = "msg_update") val msgUpdate: String? = "",
        @Json(name = "title_feature_no_support") val titleFeatureNoSupport: String? = "",
        @Json(name = "msg_feature_no_support") val msgFeatureNoSupport: String? = "",
        @Json(name = "msg_contact_hotline") val msgContactHotline: String? = ""
    )

    /**
     * Texts come in parallel sets for two paths, buying a package and renting a movie, with a
     * message, a button label and an end-of-preview title and message for each.
     */
    @JsonClass(generateAdapter = true)
    data class Preview(
        @Json(name = "msg_buy_package") val msgBuyPackage: String? = "",
        @Json(name = "msg_not_preview_buy_package") val msgNotPreviewBuyPackage: String? = "",
        @Json(name = "btn_buy_package") val btnBuyPackage: String? = "",
        @Json(name = "msg_rent_movie") val msgRentMovie: String? = "",
        @Json(name = "msg_not_preview_rent_movie") val msgNotPreviewRentMovie: String? = "",
        @Json(name = "btn_rent_movie") val btnRentMovie: String? = "",
        @Json(name = "title_end_preview_rent_movie") val titleEndPreviewRentMovie: String? = "",
        @Json(name = "msg_end_preview_rent_movie") val msgEndPreviewRentMovie: String? = "",
        @Json(name = "title_end_preview_by_package") val titleEndPreviewByPackage: String? = "",
        @Json(name = "msg_end_preview_by_package") val msgEndPreviewByPackage: String? = "",
        @Json(name = "msg_buy_package_for_channel") val msgBuyPackageForChannel: String? = ""
    )

    /**
     * The login and logout prompts each carry a title, a required-action message and ok and not-ok
     * button labels.
     */
    @JsonClass(generateAdapter = true)
    data class Account(
        @Json(name = "title_logout") val titleLogout: String? = "",
        @Json(name = "title_login") val titleLogin: String? = "",
        @Json(name = "msg_require_login") val msgRequireLogin: String? = "",
        @Json(name = "msg_require_logout") val msgRequireLogout: String? = "",
        @Json(name = "btn_logout_not_ok") val btnLogoutNotOk: String? = "",
        @Json(name = "btn_login_not_ok") val btnLoginNotOk: String? = "",
        @Json(name = "btn_logout_ok") val btnLogoutOk: String? = "",
        @Json(name = "btn_login_ok") val btnLoginOk: String? = ""
    )

    /**
     * Holds title and desc pairs under the _en and _vn keys. No choice between them is made here.
     */
    @JsonClass(generateAdapter = true)
    data class MqttMessage(
        @Json(name = "desc_en") val descEn: String? = "",
        @Json(name = "desc_vn") val descVn: String? = "",
        @Json(name = "title_en") val titleEn: String? = "",
        @Json(name = "title_vn") val titleVn: String? = "",
    )

    /**
     * Unlike the other nested sections, actionDelete defaults to null, so a missing action_delete
     * key leaves it null.
     */
    @JsonClass(generateAdapter = true)
    data class Profile(
        @Json(name = "action_delete") val actionDelete: ActionDelete? = null,
        @Json(name = "msg_not_support") val msgNotSupport: String? = "",
    ) {
        // Holds title and message pairs under the delete and deleted keys.
        @JsonClass(generateAdapter = true)
        data class ActionDelete(
            @Json(name = "msg_delete") val msgDelete: String? = "",
            @Json(name = "msg_deleted") val msgDeleted: String? = "",
            @Json(name = "title_delete") val titleDelete: String? = "",
            @Json(name = "title_deleted") val titleDeleted: String? = ""
        )
    }
}
