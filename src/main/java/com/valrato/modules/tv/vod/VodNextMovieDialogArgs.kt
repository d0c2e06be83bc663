/*
 * Converts the arguments of a navigation destination between a typed Kotlin object and the two
 * keyed containers Android uses, a Bundle and a SavedStateHandle. Both writers and both readers
 * use the same six keys. Only "titleImage" is required; the other five fall back to "", 0 or false
 * when their key is absent. The readers check whether a key exists before reading it, so an absent
 * key gives the default while a key that is present but holds null throws
 * IllegalArgumentException. Passing a value through toBundle and then fromBundle gives back an
 * equal data object.
 */
package com.valrato.modules.tv.vod

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * titleImage is the only parameter with no default, and it is the only key whose absence makes
 * fromBundle and fromSavedStateHandle throw.
 */
data class VodNextMovieDialogArgs(
    val titleImage: String,
    val title: String = "",
    val thumb: String = "",
    val des: String = "",
    val totalVideoInPlaylist: Int = 0,
    val hasTrailer: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // The keys written here must match the keys that fromBundle reads; the order of the puts
        // does not matter.
        val __result = Bundle()
        __result.putString("title", this.title)
        __result.putString("thumb", this.thumb)
        __result.putString("des", this.des)
        __result.putInt("totalVideoInPlaylist", this.totalVideoInPlaylist)
        __result.putBoolean("hasTrailer", this.hasTrailer)
        __result.putString("titleImage", this.titleImage)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Values are stored as boxed objects, which is why fromSavedStateHandle has to handle a
        // possible null even for the Int and Boolean entries.
        val __result = SavedStateHandle()
        __result["title"] = this.title
        __result["thumb"] = this.thumb
        __result["des"] = this.des
        __result["totalVideoInPlaylist"] = this.totalVideoInPlaylist
        __result["hasTrailer"] = this.hasTrailer
        __result["titleImage"] = this.titleImage
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VodNextMovieDialogArgs {
            // The class loader is set before any read, so the Bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = VodNextMovieDialogArgs::class.java.classLoader
            val __title : String
            // Presence is checked first to keep two cases apart: with no "title" key the value is
            // "", while a "title" key mapped to null throws.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw
                        IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __thumb : String
            if (bundle.containsKey("thumb")) {
                __thumb = bundle.getString("thumb") ?: throw
                        IllegalArgumentException("Argument \"thumb\" is marked as non-null but was passed a null value.")
            } else {
                __thumb = ""
            }
            val __des : String
            if (bundle.containsKey("des")) {
                __des = bundle.getString("des") ?: throw
                        IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value.")
            } else {
                __des = ""
            }
            val __totalVideo : Int
            // Bundle.getInt returns a primitive, so a null or mistyped entry gives 0 here instead
            // of throwing.
            if (bundle.containsKey("totalVideoInPlaylist")) {
                __totalVideo = bundle.getInt("totalVideoInPlaylist")
            } else {
                __totalVideo = 0
            }
            val __hasTrailer : Boolean
            if (bundle.containsKey("hasTrailer")) {
                __hasTrailer = bundle.getBoolean("hasTrailer")
            } else {
                __hasTrailer = false
            }
            // titleImage is read last, once every optional value is already resolved; a missing
            // key throws instead of falling back to a default.
            if (bundle.containsKey("titleImage")) {
                val titleImage : String?
                titleImage = bundle.getString("titleImage")
                if (titleImage == null) {
                    throw IllegalArgumentException("Argument \"titleImage\" is marked as non-null but was passed a null value.")
                } else {
                    return VodNextMovieDialogArgs(titleImage, __title, __thumb, __des, __totalVideo, __hasTrailer)
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleImage\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VodNextMovieDialogArgs {
            val __title : String
            // This uses the same presence rule as fromBundle: an absent key gives the default, and
            // a key present with a null value throws.
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String>("title") ?: throw
                        IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                __title = ""
            }
            val __thumb : String
            if (savedStateHandle.contains("thumb")) {
                __thumb = savedStateHandle.get<String>("thumb") ?: throw
                        IllegalArgumentException("Argument \"thumb\" is marked as non-null but was passed a null value")
            } else {
                __thumb = ""
            }
            val __des : String
            if (savedStateHandle.contains("des")) {
                __des = savedStateHandle.get<String>("des") ?: throw
                        IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value")
            } else {
                __des = ""
            }
            val __totalVideo : Int
            if (savedStateHandle.contains("totalVideoInPlaylist")) {
                // Unlike the Bundle path, get<Int> returns a nullable box here, so a stored null
                // throws instead of becoming 0.
                __totalVideo = savedStateHandle.get<Int>("totalVideoInPlaylist") ?: throw
                        IllegalArgumentException("Argument \"totalVideoInPlaylist\" of type integer does not support null values")
            } else {
                __totalVideo = 0
            }
            val __hasTrailer : Boolean
            if (savedStateHandle.contains("hasTrailer")) {
                __hasTrailer = savedStateHandle.get<Boolean>("hasTrailer") ?: throw
                        IllegalArgumentException("Argument \"hasTrailer\" of type boolean does not support null values")
            } else {
                __hasTrailer = false
            }
            // Both a missing "titleImage" key and a null value under it throw, so a returned
            // object always has a non-null titleImage.
            if (savedStateHandle.contains("titleImage")) {
                val titleImage : String?
                titleImage = savedStateHandle.get<String>("titleImage")
                if (titleImage == null) {
                    throw IllegalArgumentException("Argument \"titleImage\" is marked as non-null but was passed a null value")
                } else {
                    return VodNextMovieDialogArgs(titleImage, __title, __thumb, __des, __totalVideo, __hasTrailer)
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleImage\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
