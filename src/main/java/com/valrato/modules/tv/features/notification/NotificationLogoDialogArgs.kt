/*
 * Carries three optional strings (logo, title, des) as navigation arguments for a dialog, and
 * writes them to or reads them from a Bundle or a SavedStateHandle under the same keys. On read, a
 * missing key becomes an empty string, while a key stored with a null value stays null.
 */
package com.valrato.modules.tv.features.notification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class NotificationLogoDialogArgs(
    val logo: String? = "",
    val title: String? = "",
    val des: String? = ""
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().also {
            // These keys must match the ones read in fromBundle and fromSavedStateHandle. If they
            // differ, the read silently falls back to "".
            it.putString("logo", logo)
            it.putString("title", title)
            it.putString("des", des)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().also {
            it["logo"] = logo
            it["title"] = title
            it["des"] = des
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationLogoDialogArgs {
            bundle.classLoader = NotificationLogoDialogArgs::class.java.classLoader
            // containsKey separates an absent key, which falls back to "", from one stored as
            // null, which stays null. For example, toBundle with logo = null reads back as null.
            val logo = if (bundle.containsKey("logo")) bundle.getString("logo") else ""
            val title = if (bundle.containsKey("title")) bundle.getString("title") else ""
            val des = if (bundle.containsKey("des")) bundle.getString("des") else ""
            return NotificationLogoDialogArgs(
                logo,
                title,
                des
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationLogoDialogArgs {
            // Follows the same absent-versus-null rule as fromBundle.
            val logo: String? = if (savedStateHandle.contains("logo")) savedStateHandle["logo"] else ""
            val title: String? = if (savedStateHandle.contains("title")) savedStateHandle["title"] else ""
            val des: String? = if (savedStateHandle.contains("des")) savedStateHandle["des"] else ""
            return NotificationLogoDialogArgs(
                logo,
                title,
                des
            )
        }
    }
}
