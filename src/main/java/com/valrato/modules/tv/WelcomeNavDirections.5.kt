package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

object WelcomeNavDirections {

    /**
     * metaData has no default, so callers must pass it, even as null. As an Array, the generated
     * equals and hashCode compare it by reference, so two instances with equal contents differ.
     */
    data class ActionGlobalToNotificationAuto(
        val metaData: Array<String>?,
        val id: String = "",
        val messageId: String = "",
        val type: String? = "",
        val image: String? = "",
        val title: String? = "",
        val des: String? = "",
        val previewTitle: String? = "",
        val previewImage: String? = "",
        val previewDes: String? = "",
        val previewBody: String? = "",
        val priorityTag: String? = "",
        val ribbonPayment: String? = "",
        val url: String? = "",
        val category: String? = ""
    ) : NavDirections {
        /**
         * navigate() throws if the current graph does not define this action id.
         */
        override fun getActionId(): Int = R.id.action_global_to_notification_auto

        /**
         * Keys must match the argument names the destination reads. A null property is stored as a
         * null value under its key, not left out.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("id", id)
            putString("messageId", messageId)
            putString("type", type)
            putString("image", image)
            putString("title", title)
            putString("des", des)
            putString("previewTitle", previewTitle)
            putString("previewImage", previewImage)
            putString("previewDes", previewDes)
            putString("previewBody", previewBody)
            putString("priorityTag", priorityTag)
            // A null array is stored under this key as null, so the reader must handle it.
            putStringArray("metaData", metaData)
            putString("ribbonPayment", ribbonPayment)
            putString("url", url)
            putString("category", category)
        }
    }

    data class ActionGlobalToNotificationImage(
        val image: String? = "",
        val title: String? = "",
        val des: String? = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_notification_image

        override fun getArguments(): Bundle = Bundle().apply {
            putString("image", image)
            putString("title", title)
            putString("des", des)
        }
    }

    data class ActionGlobalToNotificationLogo(
        val logo: String? = "",
        val title: String? = "",
        val des: String? = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_notification_logo

        override fun getArguments(): Bundle = Bundle().apply {
            putString("logo", logo)
            putString("title", title)
            putString("des", des)
        }
    }

    data class ActionGlobalToNotificationTvPromotionAuto(
        val id: String = "",
        val messageId: String = "",
        val type: String? = "",
        val title: String? = "",
        val des: String? = "",
        val url: String? = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_notification_tv_promotion_auto

        override fun getArguments(): Bundle = Bundle().apply {
            putString("id", id)
            putString("messageId", messageId)
            putString("type", type)
            putString("title", title)
            putString("des", des)
            putString("url", url)
        }
    }
}
