/*
 * VodPauseDialogArgs holds six string arguments, each defaulting to "", and converts them to and
 * from a Bundle or a SavedStateHandle. Each property is stored under a key equal to its own name,
 * so toBundle followed by fromBundle gives back an equal object, and the same holds for the
 * SavedStateHandle pair. When reading, a missing key falls back to "", while a key that is present
 * but holds null throws IllegalArgumentException.
 */
package com.valrato.modules.tv.vod

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, equality, hashCode and copy cover all six fields, so two argument sets with the
 * same strings compare equal.
 */
data class VodPauseDialogArgs(
    val title: String = "",
    val titleImage: String = "",
    val des: String = "",
    val type: String = "",
    val titleButton: String = "",
    val currentEpisode: String = "",
) : NavArgs {
    /**
     * Every field is written, including empty ones, so the Bundle always holds all six keys and
     * fromBundle never needs its "" fallback for a Bundle made here.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            this.putString("title", this@VodPauseDialogArgs.title)
            this.putString("titleImage", this@VodPauseDialogArgs.titleImage)
            this.putString("des", this@VodPauseDialogArgs.des)
            this.putString("type", this@VodPauseDialogArgs.type)
            this.putString("titleButton", this@VodPauseDialogArgs.titleButton)
            this.putString("currentEpisode", this@VodPauseDialogArgs.currentEpisode)
        }

    /**
     * This uses the same keys as toBundle, so either reader can decode values written by either
     * writer's key scheme; a new handle is built on each call.
     */
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            this["title"] = this@VodPauseDialogArgs.title
            this["titleImage"] = this@VodPauseDialogArgs.titleImage
            this["des"] = this@VodPauseDialogArgs.des
            this["type"] = this@VodPauseDialogArgs.type
            this["titleButton"] = this@VodPauseDialogArgs.titleButton
            this["currentEpisode"] = this@VodPauseDialogArgs.currentEpisode
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VodPauseDialogArgs {
            // The class loader is set before any read so that unparcelling the bundle resolves
            // classes with this class's loader.
            bundle.classLoader = VodPauseDialogArgs::class.java.classLoader
            // Each of the six fields follows the same rule. For example, a Bundle holding only
            // "title" = "A" gives title "A" and "" for the other five.
            val __title: String =
                if (bundle.containsKey("title")) {
                    // containsKey separates an absent key, which means use the default, from a
                    // stored null, which is rejected. Bundle.getString also returns null for a
                    // value that is not a String, so a wrongly typed value under this key throws
                    // here too.
                    bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            val __titleImage: String =
                if (bundle.containsKey("titleImage")) {
                    bundle.getString("titleImage") ?: throw IllegalArgumentException("Argument \"titleImage\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            val __des: String =
                if (bundle.containsKey("des")) {
                    bundle.getString("des") ?: throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            val __type: String =
                if (bundle.containsKey("type")) {
                    bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            val __titleButton: String =
                if (bundle.containsKey("titleButton")) {
                    bundle.getString("titleButton") ?: throw IllegalArgumentException("Argument \"titleButton\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            val __currentEpisode: String =
                if (bundle.containsKey("currentEpisode")) {
                    bundle.getString("currentEpisode") ?: throw IllegalArgumentException("Argument \"currentEpisode\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            // Named arguments tie each decoded value to its property regardless of the
            // constructor's parameter order.
            return VodPauseDialogArgs(
                title = __title,
                titleImage = __titleImage,
                des = __des,
                type = __type,
                titleButton = __titleButton,
                currentEpisode = __currentEpisode,
            )
        }

        /**
         * This reads the same keys and applies the same absent-versus-null rule as fromBundle, so
         * a handle built by toSavedStateHandle decodes to an equal object.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VodPauseDialogArgs {
            val __title: String =
                if (savedStateHandle.contains("title")) {
                    // The generic get is inferred as String here, so a stored value of another
                    // type fails with a cast error at this assignment rather than with
                    // IllegalArgumentException.
                    savedStateHandle["title"] ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
            val __titleImage: String =
                if (savedStateHandle.contains("titleImage")) {
                    savedStateHandle["titleImage"] ?: throw IllegalArgumentException("Argument \"titleImage\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
            val __des: String =
                if (savedStateHandle.contains("des")) {
                    savedStateHandle["des"] ?: throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
            val __type: String =
                if (savedStateHandle.contains("type")) {
                    savedStateHandle["type"] ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
            val __titleButton: String =
                if (savedStateHandle.contains("titleButton")) {
                    savedStateHandle["titleButton"] ?: throw IllegalArgumentException("Argument \"titleButton\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
            val __currentEpisode: String =
                if (savedStateHandle.contains("currentEpisode")) {
                    savedStateHandle["currentEpisode"] ?: throw IllegalArgumentException("Argument \"currentEpisode\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
            return VodPauseDialogArgs(
                title = __title,
                titleImage = __titleImage,
                des = __des,
                type = __type,
                titleButton = __titleButton,
                currentEpisode = __currentEpisode,
            )
        }
    }
}
