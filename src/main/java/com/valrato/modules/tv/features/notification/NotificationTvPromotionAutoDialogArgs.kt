/*
 * Carries six string arguments for a notification promotion dialog and converts them to and from a
 * Bundle or a SavedStateHandle under matching keys. The to-methods write every field under its
 * property name, and the from-factories read the same keys back. Absent keys fall back to an empty
 * string. id and messageId must not hold null, so a present-but-null value throws
 * IllegalArgumentException; the other four fields accept null.
 */
package com.valrato.modules.tv.features.notification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field defaults to an empty string, matching what the factories use for a missing key;
 * type, title, des and url may also be null.
 */
data class NotificationTvPromotionAutoDialogArgs(
    val id: String = "",
    val messageId: String = "",
    val type: String? = "",
    val title: String? = "",
    val des: String? = "",
    val url: String? = "",
) : NavArgs {
    /**
     * Null values are written too, so a null title stored here comes back as null from fromBundle,
     * not as "".
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("id", this.id)
        bundle.putString("messageId", this.messageId)
        bundle.putString("type", this.type)
        bundle.putString("title", this.title)
        bundle.putString("des", this.des)
        bundle.putString("url", this.url)
        return bundle
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle restores exactly what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["id"] = this.id
        savedStateHandle["messageId"] = this.messageId
        savedStateHandle["type"] = this.type
        savedStateHandle["title"] = this.title
        savedStateHandle["des"] = this.des
        savedStateHandle["url"] = this.url
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationTvPromotionAutoDialogArgs {
            bundle.classLoader = NotificationTvPromotionAutoDialogArgs::class.java.classLoader
            // A missing key gives "", but a key mapped to null throws: a bundle without "id"
            // yields id = "", while one holding id = null fails.
            val id: String = if (bundle.containsKey("id")) {
                bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else ""
            val messageId: String = if (bundle.containsKey("messageId")) {
                bundle.getString("messageId") ?: throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
            } else ""
            // Unlike id, a key present with a null value yields null here, and only a missing key
            // gives "".
            val type: String? = if (bundle.containsKey("type")) bundle.getString("type") else ""
            val title: String? = if (bundle.containsKey("title")) bundle.getString("title") else ""
            val des: String? = if (bundle.containsKey("des")) bundle.getString("des") else ""
            val url: String? = if (bundle.containsKey("url")) bundle.getString("url") else ""
            return NotificationTvPromotionAutoDialogArgs(id, messageId, type, title, des, url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationTvPromotionAutoDialogArgs {
            // Applies the same rules as fromBundle, checking keys with contains on the handle
            // instead of containsKey.
            val id: String = if (savedStateHandle.contains("id")) {
                savedStateHandle.get<String>("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
            } else ""
            val messageId: String = if (savedStateHandle.contains("messageId")) {
                savedStateHandle.get<String>("messageId") ?: throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value")
            } else ""
            val type: String? = if (savedStateHandle.contains("type")) savedStateHandle["type"] else ""
            val title: String? = if (savedStateHandle.contains("title")) savedStateHandle["title"] else ""
            val des: String? = if (savedStateHandle.contains("des")) savedStateHandle["des"] else ""
            val url: String? = if (savedStateHandle.contains("url")) savedStateHandle["url"] else ""
            return NotificationTvPromotionAutoDialogArgs(id, messageId, type, title, des, url)
        }
    }
}
