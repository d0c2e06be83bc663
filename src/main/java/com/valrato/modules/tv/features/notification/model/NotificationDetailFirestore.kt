/*
 * Holds a list of detail messages, each made of text fields, a list of metadata strings and a
 * nested preview info. Every field has an empty default, so each class can be built with no
 * arguments and any field left out starts empty instead of null.
 */
package com.valrato.modules.tv.features.notification.model

data class NotificationDetailFirestore(
    val detail_messages: List<DetailMessage>? = emptyList()
) {
    data class DetailMessage(
        val body: String? = "",
        val image: String? = "",
        val message_id: String? = "",
        val title: String? = "",
        val type: String? = "",
        val type_id: String? = "",
        val priority_tag: String? = "",
        val ribbon_payment: String? = "",
        val meta_data: ArrayList<String>? = arrayListOf(),
        val preview_info: PreviewInfo? = PreviewInfo(),
        val url: String? = "",
        val category_id: String? = ""
    ) {
        data class PreviewInfo(
            val preview_title: String? = "",
            val preview_img: String? = "",
            val icon: String? = "",
            val preview_description: String? = "",
            val preview_body: String? = "",
            val category_name: String? = "",
        )

        /**
         * A message counts as valid only when message_id, title and type are all non-null and
         * non-empty. The other fields are not checked.
         */
        fun isValid(): Boolean {
            return !message_id.isNullOrEmpty() &&
                !title.isNullOrEmpty() &&
                !type.isNullOrEmpty()
        }
    }
}
