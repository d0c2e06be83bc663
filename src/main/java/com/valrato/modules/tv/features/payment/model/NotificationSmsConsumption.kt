/*
 * Holds the fields of an SMS consumption notification, each nullable and defaulting to an empty
 * string, with nested preview details defaulting to an empty instance.
 */
package com.valrato.modules.tv.features.payment.model

data class NotificationSmsConsumption(
    val image: String? = "",
    val trans_id: String? = "",
    val title: String? = "",
    val body: String? = "",
    val user_id: String? = "",
    val preview_info: PreviewInfo? = PreviewInfo(),
    val url: String? = ""
) {
    data class PreviewInfo(
        val preview_title: String? = "",
        val preview_img: String? = "",
        val icon: String? = "",
        val preview_description: String? = ""
    )
}
