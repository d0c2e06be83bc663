/*
 * Holds the arguments of the next-episode dialog and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write every field, and
 * fromBundle and fromSavedStateHandle read the same keys back, so a round trip gives an equal
 * instance. On reading, a missing key falls back to the constructor default ("" or false). A key
 * that is present but holds null throws IllegalArgumentException rather than being treated as
 * missing.
 */
package com.valrato.modules.tv.vod

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property has a default, so the dialog can be opened with no arguments at all.
 */
data class VodNextEpisodeDialogArgs(
	val title: String = "",
	val titleImage: String = "",
	val nextEpisode: String = "",
	val des: String = "",
	val type: String = "",
	val titleButton: String = "",
	val selectEpisode: Boolean = false
) : NavArgs {
	/**
	 * Key names must stay identical to those read in fromBundle, or values will silently be
	 * replaced by defaults on the way back.
	 */
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("title", this.title)
		result.putString("titleImage", this.titleImage)
		result.putString("nextEpisode", this.nextEpisode)
		result.putString("des", this.des)
		result.putString("type", this.type)
		result.putString("titleButton", this.titleButton)
		result.putBoolean("selectEpisode", this.selectEpisode)
		return result
	}

	/**
	 * Mirrors toBundle key for key, so either container can be read by its matching from method.
	 */
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("title", this.title)
		result.set("titleImage", this.titleImage)
		result.set("nextEpisode", this.nextEpisode)
		result.set("des", this.des)
		result.set("type", this.type)
		result.set("titleButton", this.titleButton)
		result.set("selectEpisode", this.selectEpisode)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): VodNextEpisodeDialogArgs {
			// Setting the class loader before any read lets the bundle unparcel its contents with
			// this class's loader.
			bundle.classLoader = VodNextEpisodeDialogArgs::class.java.classLoader
			val tmpTitle : String?
			if (bundle.containsKey("title")) {
				tmpTitle = bundle.getString("title")
				if (tmpTitle == null) {
					throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
				}
			} else {
				tmpTitle = ""
			}
			val tmpTitleImage : String?
			if (bundle.containsKey("titleImage")) {
				tmpTitleImage = bundle.getString("titleImage")
				if (tmpTitleImage == null) {
					throw IllegalArgumentException("Argument \"titleImage\" is marked as non-null but was passed a null value.")
				}
			} else {
				tmpTitleImage = ""
			}
			val tmpNextEpisode : String?
			if (bundle.containsKey("nextEpisode")) {
				tmpNextEpisode = bundle.getString("nextEpisode")
				if (tmpNextEpisode == null) {
					throw IllegalArgumentException("Argument \"nextEpisode\" is marked as non-null but was passed a null value.")
				}
			} else {
				tmpNextEpisode = ""
			}
			val tmpDes : String?
			if (bundle.containsKey("des")) {
				tmpDes = bundle.getString("des")
				if (tmpDes == null) {
					throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value.")
				}
			} else {
				tmpDes = ""
			}
			val tmpType : String?
			if (bundle.containsKey("type")) {
				tmpType = bundle.getString("type")
				if (tmpType == null) {
					throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
				}
			} else {
				tmpType = ""
			}
			val tmpTitleButton : String?
			if (bundle.containsKey("titleButton")) {
				tmpTitleButton = bundle.getString("titleButton")
				if (tmpTitleButton == null) {
					throw IllegalArgumentException("Argument \"titleButton\" is marked as non-null but was passed a null value.")
				}
			} else {
				tmpTitleButton = ""
			}
			val tmpSelectEpisode : Boolean
			// getBoolean cannot return null, so there is no null check here; the containsKey
			// branch only picks between the stored value and false.
			if (bundle.containsKey("selectEpisode")) {
				tmpSelectEpisode = bundle.getBoolean("selectEpisode")
			} else {
				tmpSelectEpisode = false
			}
			return VodNextEpisodeDialogArgs(tmpTitle, tmpTitleImage, tmpNextEpisode,
					tmpDes, tmpType, tmpTitleButton, tmpSelectEpisode)
		}

		/**
		 * Reads the same keys as fromBundle but without a class loader step, since a
		 * SavedStateHandle is not unparceled here.
		 */
		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VodNextEpisodeDialogArgs {
			val tmpTitle : String?
			if (savedStateHandle.contains("title")) {
				tmpTitle = savedStateHandle["title"]
				if (tmpTitle == null) {
					throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
				}
			} else {
				tmpTitle = ""
			}
			val tmpTitleImage : String?
			if (savedStateHandle.contains("titleImage")) {
				tmpTitleImage = savedStateHandle["titleImage"]
				if (tmpTitleImage == null) {
					throw IllegalArgumentException("Argument \"titleImage\" is marked as non-null but was passed a null value")
				}
			} else {
				tmpTitleImage = ""
			}
			val tmpNextEpisode : String?
			if (savedStateHandle.contains("nextEpisode")) {
				tmpNextEpisode = savedStateHandle["nextEpisode"]
				if (tmpNextEpisode == null) {
					throw IllegalArgumentException("Argument \"nextEpisode\" is marked as non-null but was passed a null value")
				}
			} else {
				tmpNextEpisode = ""
			}
			val tmpDes : String?
			if (savedStateHandle.contains("des")) {
				tmpDes = savedStateHandle["des"]
				if (tmpDes == null) {
					throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value")
				}
			} else {
				tmpDes = ""
			}
			val tmpType : String?
			if (savedStateHandle.contains("type")) {
				tmpType = savedStateHandle["type"]
				if (tmpType == null) {
					throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
				}
			} else {
				tmpType = ""
			}
			val tmpTitleButton : String?
			if (savedStateHandle.contains("titleButton")) {
				tmpTitleButton = savedStateHandle["titleButton"]
				if (tmpTitleButton == null) {
					throw IllegalArgumentException("Argument \"titleButton\" is marked as non-null but was passed a null value")
				}
			} else {
				tmpTitleButton = ""
			}
			// Declared nullable because the SavedStateHandle lookup can yield null; unlike in
			// fromBundle, a stored null boolean is rejected with an exception instead of being
			// read as false.
			val tmpSelectEpisode : Boolean?
			if (savedStateHandle.contains("selectEpisode")) {
				tmpSelectEpisode = savedStateHandle["selectEpisode"]
				if (tmpSelectEpisode == null) {
					throw IllegalArgumentException("Argument \"selectEpisode\" of type boolean does not support null values")
				}
			} else {
				tmpSelectEpisode = false
			}
			// The checks above ensure no null reaches the non-null constructor parameters, so the
			// nullable locals can be passed straight through.
			return VodNextEpisodeDialogArgs(tmpTitle, tmpTitleImage, tmpNextEpisode,
					tmpDes, tmpType, tmpTitleButton, tmpSelectEpisode)
		}
	}
}
