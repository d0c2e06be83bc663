/*
 * Carries the live TV screen's thirteen navigation arguments and converts them to and from a
 * Bundle and a SavedStateHandle. Both writers and both readers use the same string keys. Two of
 * those keys differ from the property names: enable_live_chat and id_live_chat. A reader gives the
 * constructor default when a key is absent and throws IllegalArgumentException when a String key
 * is present but null. So toBundle followed by fromBundle, or toSavedStateHandle followed by
 * fromSavedStateHandle, rebuilds an equal instance.
 */
package com.valrato.modules.tv.live

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults here (empty strings, false, 0) are repeated in the else branches of both readers,
 * so changing a default means changing it in all three places.
 */
data class LiveTvFragmentArgs(
  val id: String = "",
  val name: String = "",
  val isClickLiveTv: Boolean = false,
  val enableLiveChat: Boolean = false,
  val idLiveChat: String = "",
  val endTimeEvent: Long = 0,
  val blockType: String = "",
  val isPlaySchedules: Boolean = false,
  val idOfSchedules: String = "",
  val launchFrom: String = "",
  val fromCast: Boolean = false,
  val userInfor: String = "",
  val isPairingByCode: Boolean = false
) : NavArgs {
  /**
   * Every property is written, defaults included, so a bundle built here contains all thirteen
   * keys and fromBundle never takes a missing-key branch for it.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("name", this.name)
    result.putBoolean("isClickLiveTv", this.isClickLiveTv)
    // The key is snake_case, unlike the property name; the readers look up the same literal, so a
    // rename must touch the writers and readers together.
    result.putBoolean("enable_live_chat", this.enableLiveChat)
    result.putString("id_live_chat", this.idLiveChat)
    // Stored with putLong, so the reader must fetch it with getLong under the same key.
    result.putLong("endTimeEvent", this.endTimeEvent)
    result.putString("blockType", this.blockType)
    result.putBoolean("isPlaySchedules", this.isPlaySchedules)
    result.putString("idOfSchedules", this.idOfSchedules)
    result.putString("launchFrom", this.launchFrom)
    result.putBoolean("fromCast", this.fromCast)
    result.putString("userInfor", this.userInfor)
    result.putBoolean("isPairingByCode", this.isPairingByCode)
    return result
  }

  /**
   * Values go in boxed under the same keys as toBundle, and endTimeEvent goes in as a Long, which
   * matches the get<Long> in fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("name", this.name)
    result.set("isClickLiveTv", this.isClickLiveTv)
    result.set("enable_live_chat", this.enableLiveChat)
    result.set("id_live_chat", this.idLiveChat)
    result.set("endTimeEvent", this.endTimeEvent)
    result.set("blockType", this.blockType)
    result.set("isPlaySchedules", this.isPlaySchedules)
    result.set("idOfSchedules", this.idOfSchedules)
    result.set("launchFrom", this.launchFrom)
    result.set("fromCast", this.fromCast)
    result.set("userInfor", this.userInfor)
    result.set("isPairingByCode", this.isPairingByCode)
    return result
  }

  companion object {
    /**
     * Reads each key in turn; a missing key gives that property its constructor default.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveTvFragmentArgs {
      // The vars start unassigned, and each if/else below assigns its var exactly once on both
      // branches, which is what lets the constructor call compile.
      var id: String
      var name: String
      var isClickLiveTv: Boolean
      var enableLiveChat: Boolean
      var idLiveChat: String
      var endTimeEvent: Long
      var blockType: String
      var isPlaySchedules: Boolean
      var idOfSchedules: String
      var launchFrom: String
      var fromCast: Boolean
      var userInfor: String
      var isPairingByCode: Boolean
      
      // The class loader is set before the first read, so any unparceling the bundle does on
      // access uses the app's loader.
      bundle.setClassLoader(LiveTvFragmentArgs::class.java.classLoader)
      // containsKey separates an absent key from a key mapped to null. With no "id" entry the
      // result is an empty string. With "id" mapped to null, the elvis throws.
      if (bundle.containsKey("id")) {
        id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      } else {
        id = ""
      }
      if (bundle.containsKey("name")) {
        name = bundle.getString("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
      } else {
        name = ""
      }
      if (bundle.containsKey("isClickLiveTv")) {
        // Bundle.getBoolean returns false both for a null mapping and for a value of another type,
        // so unlike the String keys a present-but-null boolean never throws here.
        isClickLiveTv = bundle.getBoolean("isClickLiveTv")
      } else {
        isClickLiveTv = false
      }
      if (bundle.containsKey("enable_live_chat")) {
        enableLiveChat = bundle.getBoolean("enable_live_chat")
      } else {
        enableLiveChat = false
      }
      if (bundle.containsKey("id_live_chat")) {
        idLiveChat = bundle.getString("id_live_chat") ?: throw IllegalArgumentException("Argument \"id_live_chat\" is marked as non-null but was passed a null value.")
      } else {
        idLiveChat = ""
      }
      if (bundle.containsKey("endTimeEvent")) {
        // getLong behaves the same way: a null mapping yields 0 instead of an exception, so 0
        // cannot be told apart from a missing key.
        endTimeEvent = bundle.getLong("endTimeEvent")
      } else {
        endTimeEvent = 0
      }
      if (bundle.containsKey("blockType")) {
        blockType = bundle.getString("blockType") ?: throw IllegalArgumentException("Argument \"blockType\" is marked as non-null but was passed a null value.")
      } else {
        blockType = ""
      }
      if (bundle.containsKey("isPlaySchedules")) {
        isPlaySchedules = bundle.getBoolean("isPlaySchedules")
      } else {
        isPlaySchedules = false
      }
      if (bundle.containsKey("idOfSchedules")) {
        idOfSchedules = bundle.getString("idOfSchedules") ?: throw IllegalArgumentException("Argument \"idOfSchedules\" is marked as non-null but was passed a null value.")
      } else {
        idOfSchedules = ""
      }
      if (bundle.containsKey("launchFrom")) {
        launchFrom = bundle.getString("launchFrom") ?: throw IllegalArgumentException("Argument \"launchFrom\" is marked as non-null but was passed a null value.")
      } else {
        launchFrom = ""
      }
      if (bundle.containsKey("fromCast")) {
         fromCast = bundle.getBoolean("fromCast")
      } else {
        fromCast = false
      }
      if (bundle.containsKey("userInfor")) {
        userInfor = bundle.getString("userInfor") ?: throw IllegalArgumentException("Argument \"userInfor\" is marked as non-null but was passed a null value.")
      } else {
        userInfor = ""
      }
      if (bundle.containsKey("isPairingByCode")) {
        isPairingByCode = bundle.getBoolean("isPairingByCode")
      } else {
        isPairingByCode = false
      }
      // The arguments are positional and must follow the constructor's parameter order. Swapping
      // two Strings or two Booleans would still compile but would assign the values to the wrong
      // properties.
      return LiveTvFragmentArgs(
        id,
        name,
        isClickLiveTv,
        enableLiveChat,
        idLiveChat,
        endTimeEvent,
        blockType,
        isPlaySchedules,
        idOfSchedules,
        launchFrom,
        fromCast,
        userInfor,
        isPairingByCode
      )
    }

    /**
     * Uses the same keys and defaults as fromBundle. Here get returns a nullable boxed value, so a
     * null under a Boolean or Long key throws too, whereas fromBundle turns that null into false
     * or 0.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveTvFragmentArgs {
      var id: String
      var name: String
      var isClickLiveTv: Boolean
      var enableLiveChat: Boolean
      var idLiveChat: String
      var endTimeEvent: Long
      var blockType: String
      var isPlaySchedules: Boolean
      var idOfSchedules: String
      var launchFrom: String
      var fromCast: Boolean
      var userInfor: String
      var isPairingByCode: Boolean
      // The contains check comes first so that an absent key falls back to the default, while a
      // key explicitly set to null reaches the elvis and throws.
      if (savedStateHandle.contains("id")) {
        id = savedStateHandle.get<String>("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
      } else {
        id = ""
      }
      if (savedStateHandle.contains("name")) {
        name = savedStateHandle.get<String>("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
      } else {
        name = ""
      }
      if (savedStateHandle.contains("isClickLiveTv")) {
        // The type argument casts the stored value. A key holding something other than a Boolean
        // would not reach the null branch; it would fail at the cast instead.
        isClickLiveTv = savedStateHandle.get<Boolean>("isClickLiveTv") ?: throw IllegalArgumentException("Argument \"isClickLiveTv\" of type boolean does not support null values")
      } else {
        isClickLiveTv = false
      }
      if (savedStateHandle.contains("enable_live_chat")) {
        enableLiveChat = savedStateHandle.get<Boolean>("enable_live_chat") ?: throw IllegalArgumentException("Argument \"enable_live_chat\" of type boolean does not support null values")
      } else {
        enableLiveChat = false
      }
      if (savedStateHandle.contains("id_live_chat")) {
        idLiveChat = savedStateHandle.get<String>("id_live_chat") ?: throw IllegalArgumentException("Argument \"id_live_chat\" is marked as non-null but was passed a null value")
      } else {
        idLiveChat = ""
      }
      if (savedStateHandle.contains("endTimeEvent")) {
        // get<Long> expects the boxed Long written by toSavedStateHandle; a caller storing an Int
        // under this key would not get a widened Long.
        endTimeEvent = savedStateHandle.get<Long>("endTimeEvent") ?: throw IllegalArgumentException("Argument \"endTimeEvent\" of type long does not support null values")
      } else {
        endTimeEvent = 0
      }
      if (savedStateHandle.contains("blockType")) {
        blockType = savedStateHandle.get<String>("blockType") ?: throw IllegalArgumentException("Argument \"blockType\" is marked as non-null but was passed a null value")
      } else {
        blockType = ""
      }
      if (savedStateHandle.contains("isPlaySchedules")) {
        isPlaySchedules = savedStateHandle.get<Boolean>("isPlaySchedules") ?: throw IllegalArgumentException("Argument \"isPlaySchedules\" of type boolean does not support null values")
      } else {
        isPlaySchedules = false
      }
      if (savedStateHandle.contains("idOfSchedules")) {
        idOfSchedules = savedStateHandle.get<String>("idOfSchedules") ?: throw IllegalArgumentException("Argument \"idOfSchedules\" is marked as non-null but was passed a null value")
      } else {
        idOfSchedules = ""
      }
      if (savedStateHandle.contains("launchFrom")) {
        launchFrom = savedStateHandle.get<String>("launchFrom") ?: throw IllegalArgumentException("Argument \"launchFrom\" is marked as non-null but was passed a null value")
      } else {
        launchFrom = ""
      }
      if (savedStateHandle.contains("fromCast")) {
        fromCast = savedStateHandle.get<Boolean>("fromCast") ?: throw IllegalArgumentException("Argument \"fromCast\" of type boolean does not support null values")
      } else {
        fromCast = false
      }
      if (savedStateHandle.contains("userInfor")) {
        userInfor = savedStateHandle.get<String>("userInfor") ?: throw IllegalArgumentException("Argument \"userInfor\" is marked as non-null but was passed a null value")
      } else {
        userInfor = ""
      }
      if (savedStateHandle.contains("isPairingByCode")) {
        isPairingByCode = savedStateHandle.get<Boolean>("isPairingByCode") ?: throw IllegalArgumentException("Argument \"isPairingByCode\" of type boolean does not support null values")
      } else {
        isPairingByCode = false
      }
      // The argument order must match the constructor, as in fromBundle.
      return LiveTvFragmentArgs(
        id,
        name,
        isClickLiveTv,
        enableLiveChat,
        idLiveChat,
        endTimeEvent,
        blockType,
        isPlaySchedules,
        idOfSchedules,
        launchFrom,
        fromCast,
        userInfor,
        isPairingByCode
      )
    }
  }
}
