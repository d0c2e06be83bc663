/*
 * Holds the seventeen arguments for a VOD detail screen and converts them to and from an Android
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write every property under a key
 * spelled exactly like the property. fromBundle and fromSavedStateHandle read each key back, and
 * use the constructor's default whenever a key is absent, so a round trip through either container
 * yields an equal instance. A key that is present but maps to null is rejected with
 * IllegalArgumentException rather than defaulted. No state is kept between calls: each method
 * builds and returns a new object.
 */
package com.valrato.modules.tv.vod

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every String defaults to empty, the Booleans to false, the Longs and the Int to zero, and
 * playbackSpeed to 1.0f. fromBundle and fromSavedStateHandle repeat these same defaults in their
 * else branches, so a default changed here must be changed in both readers as well, or a missing
 * key will read differently from a constructed default.
 */
data class VodDetailFragmentArgs(
      val id: String = "",
      val type: String = "",
      val fromCast: Boolean = false,
      val episodeId: String = "",
      val currentDuration: Long = 0L,
      val userInfor: String = "",
      val isPairingByCode: Boolean = false,
      val playDirect: Boolean = false,
      val trailerId: String = "",
      val trailerDuration: Long = 0L,
      val trackingPositionInBlock: String = "",
      val trackingBlockPosition: Int = 0,
      val trackingSearchKeyWord: String = "",
      val launchFrom: String = "",
      val idPreviousContent: String = "",
      val dataType: String = "",
      val playbackSpeed: Float = 1.0f
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Keys are the property names verbatim, including spellings such as "userInfor" and
    // "trackingSearchKeyWord", and fromBundle looks up the same literals. Renaming a key on only
    // one side makes the reader see the key as absent and silently fall back to the default.
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("type", this.type)
    result.putBoolean("fromCast", this.fromCast)
    result.putString("episodeId", this.episodeId)
    // The put method must keep matching the getter used in fromBundle. Bundle getters return their
    // own fallback on a type mismatch, so writing currentDuration with putInt would later read
    // back as 0L.
    result.putLong("currentDuration", this.currentDuration)
    result.putString("userInfor", this.userInfor)
    result.putBoolean("isPairingByCode", this.isPairingByCode)
    result.putBoolean("playDirect", this.playDirect)
    result.putString("trailerId", this.trailerId)
    result.putLong("trailerDuration", this.trailerDuration)
    result.putString("trackingPositionInBlock", this.trackingPositionInBlock)
    result.putInt("trackingBlockPosition", this.trackingBlockPosition)
    result.putString("trackingSearchKeyWord", this.trackingSearchKeyWord)
    result.putString("launchFrom", this.launchFrom)
    result.putString("idPreviousContent", this.idPreviousContent)
    result.putString("dataType", this.dataType)
    result.putFloat("playbackSpeed", this.playbackSpeed)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Values go in boxed under the same keys as toBundle, so fromSavedStateHandle can find them.
    // No type-specific setter is involved, which means the stored runtime type is simply the
    // property's type.
    val result = SavedStateHandle()
    result["id"] = this.id
    result["type"] = this.type
    result["fromCast"] = this.fromCast
    result["episodeId"] = this.episodeId
    result["currentDuration"] = this.currentDuration
    result["userInfor"] = this.userInfor
    result["isPairingByCode"] = this.isPairingByCode
    result["playDirect"] = this.playDirect
    result["trailerId"] = this.trailerId
    result["trailerDuration"] = this.trailerDuration
    result["trackingPositionInBlock"] = this.trackingPositionInBlock
    result["trackingBlockPosition"] = this.trackingBlockPosition
    result["trackingSearchKeyWord"] = this.trackingSearchKeyWord
    result["launchFrom"] = this.launchFrom
    result["idPreviousContent"] = this.idPreviousContent
    result["dataType"] = this.dataType
    result["playbackSpeed"] = this.playbackSpeed
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VodDetailFragmentArgs {
      // The class loader is set before any read, so that if the bundle still has to be unparcelled
      // it uses this class's loader. Every value read below is a String or a primitive.
      bundle.setClassLoader(VodDetailFragmentArgs::class.java.classLoader)
      val __id : String
      // containsKey separates an absent key from a key mapped to null. For example, a bundle
      // without "id" yields "", while a bundle holding "id" to null throws. getString also returns
      // null when the stored value is not a String, so a non-String "id" throws too.
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      } else {
        __id = ""
      }
      val __type : String
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
      } else {
        __type = ""
      }
      val __fromCast : Boolean
      if (bundle.containsKey("fromCast")) {
        // For primitives there is no null check: getBoolean returns false when the key maps to
        // null or to a non-Boolean. A present-but-null "fromCast" therefore reads as false instead
        // of throwing, unlike the String arguments.
        __fromCast = bundle.getBoolean("fromCast")
      } else {
        __fromCast = false
      }
      val __episodeId : String
      if (bundle.containsKey("episodeId")) {
        __episodeId = bundle.getString("episodeId") ?: throw IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.")
      } else {
        __episodeId = ""
      }
      val __currentDuration : Long
      if (bundle.containsKey("currentDuration")) {
        // getLong returns 0L unless the stored value is a Long. If "currentDuration" was put as an
        // Int 5000, it reads back as 0L, not 5000.
        __currentDuration = bundle.getLong("currentDuration")
      } else {
        __currentDuration = 0L
      }
      val __userInfor : String
      if (bundle.containsKey("userInfor")) {
        __userInfor = bundle.getString("userInfor") ?: throw IllegalArgumentException("Argument \"userInfor\" is marked as non-null but was passed a null value.")
      } else {
        __userInfor = ""
      }
      val __isPairingByCode : Boolean
      if (bundle.containsKey("isPairingByCode")) {
        __isPairingByCode = bundle.getBoolean("isPairingByCode")
      } else {
        __isPairingByCode = false
      }
      val __playDirect : Boolean
      if (bundle.containsKey("playDirect")) {
        __playDirect = bundle.getBoolean("playDirect")
      } else {
        __playDirect = false
      }
      val __trailerId : String
      if (bundle.containsKey("trailerId")) {
        __trailerId = bundle.getString("trailerId") ?: throw IllegalArgumentException("Argument \"trailerId\" is marked as non-null but was passed a null value.")
      } else {
        __trailerId = ""
      }
      val __trailerDuration : Long
      if (bundle.containsKey("trailerDuration")) {
        __trailerDuration = bundle.getLong("trailerDuration")
      } else {
        __trailerDuration = 0L
      }
      val __trackingPositionInBlock : String
      if (bundle.containsKey("trackingPositionInBlock")) {
        __trackingPositionInBlock = bundle.getString("trackingPositionInBlock") ?: throw IllegalArgumentException("Argument \"trackingPositionInBlock\" is marked as non-null but was passed a null value.")
      } else {
        __trackingPositionInBlock = ""
      }
      val __trackingBlockPosition : Int
      if (bundle.containsKey("trackingBlockPosition")) {
        // getInt returns 0 for a null or non-Int value, which matches this argument's absent-key
        // default, so the two cases cannot be told apart afterwards.
        __trackingBlockPosition = bundle.getInt("trackingBlockPosition")
      } else {
        __trackingBlockPosition = 0
      }
      val __trackingSearchKeyWord : String
      if (bundle.containsKey("trackingSearchKeyWord")) {
        __trackingSearchKeyWord = bundle.getString("trackingSearchKeyWord") ?: throw IllegalArgumentException("Argument \"trackingSearchKeyWord\" is marked as non-null but was passed a null value.")
      } else {
        __trackingSearchKeyWord = ""
      }
      val __launchFrom : String
      if (bundle.containsKey("launchFrom")) {
        __launchFrom = bundle.getString("launchFrom") ?: throw IllegalArgumentException("Argument \"launchFrom\" is marked as non-null but was passed a null value.")
      } else {
        __launchFrom = ""
      }
      val __idPreviousContent : String
      if (bundle.containsKey("idPreviousContent")) {
        __idPreviousContent = bundle.getString("idPreviousContent") ?: throw IllegalArgumentException("Argument \"idPreviousContent\" is marked as non-null but was passed a null value.")
      } else {
        __idPreviousContent = ""
      }
      val __dataType : String
      if (bundle.containsKey("dataType")) {
        __dataType = bundle.getString("dataType") ?: throw IllegalArgumentException("Argument \"dataType\" is marked as non-null but was passed a null value.")
      } else {
        __dataType = ""
      }
      val __playbackSpeed : Float
      if (bundle.containsKey("playbackSpeed")) {
        // getFloat falls back to 0.0f, not to this argument's 1.0f default. A present
        // "playbackSpeed" holding null or a Double 1.5 therefore reads as 0.0f, whereas a missing
        // key gives 1.0f.
        __playbackSpeed = bundle.getFloat("playbackSpeed")
      } else {
        __playbackSpeed = 1.0f
      }
      // Arguments are passed by position, so their order must follow the constructor's declaration
      // order. Swapping two adjacent String values, such as __launchFrom and __idPreviousContent,
      // would still compile but would put each value into the other property.
      return VodDetailFragmentArgs(__id, __type, __fromCast, __episodeId, __currentDuration,
          __userInfor, __isPairingByCode, __playDirect, __trailerId, __trailerDuration,
          __trackingPositionInBlock, __trackingBlockPosition, __trackingSearchKeyWord, __launchFrom,
          __idPreviousContent, __dataType, __playbackSpeed)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VodDetailFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // The explicit null check is what turns a key stored with a null value into
        // IllegalArgumentException. Without it, the null would reach the non-null constructor
        // parameter.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        __id = ""
      }
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        __type = ""
      }
      val __fromCast : Boolean?
      if (savedStateHandle.contains("fromCast")) {
        __fromCast = savedStateHandle["fromCast"]
        // Unlike fromBundle, a primitive argument stored as null is rejected here instead of being
        // read as false, so the two readers disagree for a Bundle and a handle holding the same
        // null.
        if (__fromCast == null) {
          throw IllegalArgumentException("Argument \"fromCast\" of type boolean does not support null values")
        }
      } else {
        __fromCast = false
      }
      val __episodeId : String?
      if (savedStateHandle.contains("episodeId")) {
        __episodeId = savedStateHandle["episodeId"]
        if (__episodeId == null) {
          throw IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value")
        }
      } else {
        __episodeId = ""
      }
      val __currentDuration : Long?
      if (savedStateHandle.contains("currentDuration")) {
        __currentDuration = savedStateHandle["currentDuration"]
        if (__currentDuration == null) {
          // currentDuration must have been stored boxed as a Long; toSavedStateHandle does that
          // because it assigns the Long property directly.
          throw IllegalArgumentException("Argument \"currentDuration\" of type long does not support null values")
        }
      } else {
        __currentDuration = 0L
      }
      val __userInfor : String?
      if (savedStateHandle.contains("userInfor")) {
        __userInfor = savedStateHandle["userInfor"]
        if (__userInfor == null) {
          throw IllegalArgumentException("Argument \"userInfor\" is marked as non-null but was passed a null value")
        }
      } else {
        __userInfor = ""
      }
      val __isPairingByCode : Boolean?
      if (savedStateHandle.contains("isPairingByCode")) {
        __isPairingByCode = savedStateHandle["isPairingByCode"]
        if (__isPairingByCode == null) {
          throw IllegalArgumentException("Argument \"isPairingByCode\" of type boolean does not support null values")
        }
      } else {
        __isPairingByCode = false
      }
      val __playDirect : Boolean?
      if (savedStateHandle.contains("playDirect")) {
        __playDirect = savedStateHandle["playDirect"]
        if (__playDirect == null) {
          throw IllegalArgumentException("Argument \"playDirect\" of type boolean does not support null values")
        }
      } else {
        __playDirect = false
      }
      val __trailerId : String?
      if (savedStateHandle.contains("trailerId")) {
        __trailerId = savedStateHandle["trailerId"]
        if (__trailerId == null) {
          throw IllegalArgumentException("Argument \"trailerId\" is marked as non-null but was passed a null value")
        }
      } else {
        __trailerId = ""
      }
      val __trailerDuration : Long?
      if (savedStateHandle.contains("trailerDuration")) {
        __trailerDuration = savedStateHandle["trailerDuration"]
        if (__trailerDuration == null) {
          throw IllegalArgumentException("Argument \"trailerDuration\" of type long does not support null values")
        }
      } else {
        __trailerDuration = 0L
      }
      val __trackingPositionInBlock : String?
      if (savedStateHandle.contains("trackingPositionInBlock")) {
        __trackingPositionInBlock = savedStateHandle["trackingPositionInBlock"]
        if (__trackingPositionInBlock == null) {
          throw IllegalArgumentException("Argument \"trackingPositionInBlock\" is marked as non-null but was passed a null value")
        }
      } else {
        __trackingPositionInBlock = ""
      }
      val __trackingBlockPosition : Int?
      if (savedStateHandle.contains("trackingBlockPosition")) {
        __trackingBlockPosition = savedStateHandle["trackingBlockPosition"]
        if (__trackingBlockPosition == null) {
          // trackingBlockPosition is the only Int argument. A null here throws, while the same
          // null in fromBundle yields 0.
          throw IllegalArgumentException("Argument \"trackingBlockPosition\" of type integer does not support null values")
        }
      } else {
        __trackingBlockPosition = 0
      }
      val __trackingSearchKeyWord : String?
      if (savedStateHandle.contains("trackingSearchKeyWord")) {
        __trackingSearchKeyWord = savedStateHandle["trackingSearchKeyWord"]
        if (__trackingSearchKeyWord == null) {
          throw IllegalArgumentException("Argument \"trackingSearchKeyWord\" is marked as non-null but was passed a null value")
        }
      } else {
        __trackingSearchKeyWord = ""
      }
      val __launchFrom : String?
      if (savedStateHandle.contains("launchFrom")) {
        __launchFrom = savedStateHandle["launchFrom"]
        if (__launchFrom == null) {
          throw IllegalArgumentException("Argument \"launchFrom\" is marked as non-null but was passed a null value")
        }
      } else {
        __launchFrom = ""
      }
      val __idPreviousContent : String?
      if (savedStateHandle.contains("idPreviousContent")) {
        __idPreviousContent = savedStateHandle["idPreviousContent"]
        if (__idPreviousContent == null) {
          throw IllegalArgumentException("Argument \"idPreviousContent\" is marked as non-null but was passed a null value")
        }
      } else {
        __idPreviousContent = ""
      }
      val __dataType : String?
      if (savedStateHandle.contains("dataType")) {
        __dataType = savedStateHandle["dataType"]
        if (__dataType == null) {
          throw IllegalArgumentException("Argument \"dataType\" is marked as non-null but was passed a null value")
        }
      } else {
        __dataType = ""
      }
      val __playbackSpeed : Float?
      if (savedStateHandle.contains("playbackSpeed")) {
        __playbackSpeed = savedStateHandle["playbackSpeed"]
        if (__playbackSpeed == null) {
          throw IllegalArgumentException("Argument \"playbackSpeed\" of type float does not support null values")
        }
      } else {
        // This default of 1.0f is the only one that is not zero, false or empty. It has to stay
        // equal to the constructor default and to fromBundle's else branch for an absent key to
        // mean the same thing on every path.
        __playbackSpeed = 1.0f
      }
      // Same positional order as in fromBundle. By this point each local is proven non-null,
      // either by its check or by its default, so the nullable locals are passed as non-null
      // values.
      return VodDetailFragmentArgs(__id, __type, __fromCast, __episodeId, __currentDuration,
          __userInfor, __isPairingByCode, __playDirect, __trailerId, __trailerDuration,
          __trackingPositionInBlock, __trackingBlockPosition, __trackingSearchKeyWord, __launchFrom,
          __idPreviousContent, __dataType, __playbackSpeed)
    }
  }
}
