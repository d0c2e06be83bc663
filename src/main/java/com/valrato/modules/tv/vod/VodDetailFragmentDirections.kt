/*
 * Describes the navigation actions that leave the VOD detail screen as NavDirections values, each
 * pairing a resource action id with a Bundle of arguments. Each data class holds one action's
 * arguments as properties and builds a new Bundle from them whenever arguments is read, storing
 * each value under a key spelled like its property. The companion object offers a factory per
 * action, with defaults that mirror the constructor defaults. One factory forwards to
 * VodDetailNavDirections, and one builds an action that carries no arguments.
 */
package com.valrato.modules.tv.vod

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.VodDetailNavDirections

/**
 * Holds no state of its own; it only groups the action classes and the companion factories below.
 */
class VodDetailFragmentDirections {
  /**
   * Reopens the detail destination with a new set of arguments. Only id is required. Every other
   * argument defaults to an empty string, zero or false, except playbackSpeed, which defaults to
   * 1.0f. The getter writes these defaults into the Bundle like any other value, so the receiver
   * finds every key present. For example, actionVodDetailFragmentSelf("abc") yields id "abc",
   * playDirect false, playbackSpeed 1.0f, trackingBlockPosition 0 and currentDuration 0.
   */
  public data class ActionVodDetailFragmentSelf(
    public val id: String,
    public val playDirect: Boolean = false,
    public val type: String = "",
    public val trackingPositionInBlock: String = "",
    public val trackingBlockPosition: Int = 0,
    public val trackingSearchKeyWord: String = "",
    public val idPreviousContent: String = "",
    public val playbackSpeed: Float = 1.0f,
    public val fromCast: Boolean = false,
    public val episodeId: String = "",
    public val currentDuration: Long = 0L,
    public val userInfor: String = "",
    public val isPairingByCode: Boolean = false,
    public val trailerId: String = "",
    public val trailerDuration: Long = 0L,
    public val launchFrom: String = "",
    public val dataType: String = "",
  ) : NavDirections {
    /**
     * The navigation library resolves this resource id to the target destination, so it must name
     * an action defined for the detail fragment in the navigation graph.
     */
    public override val actionId: Int = R.id.action_vodDetailFragment_self

    /**
     * Builds a new Bundle on every read. Changes a caller makes to one returned Bundle therefore
     * never reach the properties or later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // These key strings are the contract with whatever reads the arguments. Renaming a key
        // makes the receiving side miss the value, even though this code still compiles.
        result.putString("id", this.id)
        result.putBoolean("playDirect", this.playDirect)
        result.putString("type", this.type)
        result.putString("trackingPositionInBlock", this.trackingPositionInBlock)
        result.putInt("trackingBlockPosition", this.trackingBlockPosition)
        result.putString("trackingSearchKeyWord", this.trackingSearchKeyWord)
        result.putString("idPreviousContent", this.idPreviousContent)
        // playbackSpeed is stored with putFloat, so it must be read back as a Float.
        result.putFloat("playbackSpeed", this.playbackSpeed)
        result.putBoolean("fromCast", this.fromCast)
        result.putString("episodeId", this.episodeId)
        // currentDuration and trailerDuration are written with putLong. Reading either key with
        // getInt returns the default value rather than the stored number, because Bundle typed
        // getters fall back on a type mismatch.
        result.putLong("currentDuration", this.currentDuration)
        result.putString("userInfor", this.userInfor)
        result.putBoolean("isPairingByCode", this.isPairingByCode)
        result.putString("trailerId", this.trailerId)
        result.putLong("trailerDuration", this.trailerDuration)
        result.putString("launchFrom", this.launchFrom)
        result.putString("dataType", this.dataType)
        return result
      }
  }

  /**
   * Carries only the id, which has no default, so every caller must supply it.
   */
  public data class ActionVodDetailFragmentToVodPeopleDialog(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vodDetailFragment_to_vodPeopleDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * All seven arguments are optional. A call with no arguments still produces a Bundle holding six
   * empty strings and selectEpisode set to false.
   */
  public data class ActionVodDetailFragmentToVodNextEpisodeDialog(
    public val title: String = "",
    public val titleImage: String = "",
    public val nextEpisode: String = "",
    public val des: String = "",
    public val type: String = "",
    public val titleButton: String = "",
    public val selectEpisode: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vodDetailFragment_to_vodNextEpisodeDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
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
  }

  /**
   * titleImage is the only required argument, yet it is put last. Bundle entries are looked up by
   * key, so put order has no effect on what the receiver reads.
   */
  public data class ActionVodDetailFragmentToVodNextMovieDialog(
    public val titleImage: String,
    public val title: String = "",
    public val thumb: String = "",
    public val des: String = "",
    public val totalVideoInPlaylist: Int = 0,
    public val hasTrailer: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vodDetailFragment_to_vodNextMovieDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("thumb", this.thumb)
        result.putString("des", this.des)
        result.putInt("totalVideoInPlaylist", this.totalVideoInPlaylist)
        result.putBoolean("hasTrailer", this.hasTrailer)
        result.putString("titleImage", this.titleImage)
        return result
      }
  }

  /**
   * Every argument is a String defaulting to empty, including currentEpisode. An omitted episode
   * therefore reaches the receiver as an empty string rather than an absent key.
   */
  public data class ActionVodDetailFragmentToVodPauseDialog(
    public val title: String = "",
    public val titleImage: String = "",
    public val des: String = "",
    public val type: String = "",
    public val titleButton: String = "",
    public val currentEpisode: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vodDetailFragment_to_vodPauseDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("titleImage", this.titleImage)
        result.putString("des", this.des)
        result.putString("type", this.type)
        result.putString("titleButton", this.titleButton)
        result.putString("currentEpisode", this.currentEpisode)
        return result
      }
  }

  public data class ActionVodDetailFragmentToVodInfoAndDescriptionDialog(
    public val title: String = "",
    public val des: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vodDetailFragment_to_vodInfoAndDescriptionDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("des", this.des)
        return result
      }
  }

  /**
   * Each action class carries its own actionId. Because data class equality also checks the class,
   * this action never equals another action with the same argument values, such as one of the
   * buy-package action.
   */
  public data class ActionVodDetailFragmentToPreviewVideoNav(
    public val message: String = "",
    public val titleButton: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vodDetailFragment_to_preview_video_nav

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        result.putString("titleButton", this.titleButton)
        return result
      }
  }

  public data class ActionVodDetailFragmentToBuyPackageNav(
    public val message: String = "",
    public val titleButton: String = "",
    public val image: String = "",
    public val url: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vodDetailFragment_to_buy_package_nav

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        result.putString("titleButton", this.titleButton)
        result.putString("image", this.image)
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * showListProduct and listImage have no defaults and must be passed explicitly, and listImage
   * may be null. As with any array property of a Kotlin data class, equals and hashCode compare
   * listImage by reference. Two instances holding arrays with identical contents are therefore not
   * equal.
   */
  public data class ActionVodDetailFragmentToShoppertainmentDialog(
    public val showListProduct: Boolean,
    public val listImage: Array<String>?,
    public val title: String = "",
    public val des: String = "",
    public val image: String = "",
    public val url: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vodDetailFragment_to_shoppertainmentDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("des", this.des)
        result.putString("image", this.image)
        result.putString("url", this.url)
        result.putBoolean("showListProduct", this.showListProduct)
        // A null listImage is still written, as the key mapped to null. The receiver finds the key
        // present but gets null when it reads the array.
        result.putStringArray("listImage", this.listImage)
        return result
      }
  }

  public data class ActionVodDetailFragmentToLimitCcuNav(
    public val title: String = "",
    public val message: String = "",
    public val isLiveTV: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vodDetailFragment_to_limit_ccu_nav

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        // Omitting isLiveTV stores false under this key rather than leaving it out.
        result.putBoolean("isLiveTV", this.isLiveTV)
        return result
      }
  }

  /**
   * The factories return NavDirections rather than the concrete classes, so callers reach only
   * actionId and arguments unless they cast.
   */
  public companion object {
    /**
     * Forwards to VodDetailNavDirections with all nine strings passed by position. Because every
     * parameter is a String, reordering parameters on either side would shift values into the
     * wrong argument without a compile error.
     */
    public fun actionVodToCategoryNavigation(
      title: String = "",
      structureId: String = "",
      structureType: String = "",
      blockType: String = "",
      blockTypeContent: String = "",
      pageId: String = "",
      customData: String = "",
      searchQuery: String = "",
      searchType: String = "",
    ): NavDirections = VodDetailNavDirections.actionVodToCategoryNavigation(title, structureId,
        structureType, blockType, blockTypeContent, pageId, customData, searchQuery, searchType)

    /**
     * Passes every argument by name, so reordering the constructor's parameters cannot route a
     * value to the wrong property.
     */
    public fun actionVodDetailFragmentSelf(
      id: String,
      playDirect: Boolean = false,
      type: String = "",
      trackingPositionInBlock: String = "",
      trackingBlockPosition: Int = 0,
      trackingSearchKeyWord: String = "",
      idPreviousContent: String = "",
      playbackSpeed: Float = 1.0f,
      fromCast: Boolean = false,
      episodeId: String = "",
      currentDuration: Long = 0L,
      userInfor: String = "",
      isPairingByCode: Boolean = false,
      trailerId: String = "",
      trailerDuration: Long = 0L,
      launchFrom: String = "",
      dataType: String = "",
    ): NavDirections = ActionVodDetailFragmentSelf(
      id = id,
      playDirect = playDirect,
      type = type,
      trackingPositionInBlock = trackingPositionInBlock,
      trackingBlockPosition = trackingBlockPosition,
      trackingSearchKeyWord = trackingSearchKeyWord,
      idPreviousContent = idPreviousContent,
      playbackSpeed = playbackSpeed,
      fromCast = fromCast,
      episodeId = episodeId,
      currentDuration = currentDuration,
      userInfor = userInfor,
      isPairingByCode = isPairingByCode,
      trailerId = trailerId,
      trailerDuration = trailerDuration,
      launchFrom = launchFrom,
      dataType = dataType
    )

    /**
     * Action Only
     */
    public fun actionVodDetailFragmentToWaitingLimitCcuSignalNav(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vodDetailFragment_to_waiting_limit_ccu_signal_nav)

    public fun actionVodDetailFragmentToVodPeopleDialog(id: String): NavDirections =
        ActionVodDetailFragmentToVodPeopleDialog(id)

    /**
     * Named arguments keep the six String parameters matched to their properties regardless of
     * constructor order.
     */
    public fun actionVodDetailFragmentToVodNextEpisodeDialog(
      title: String = "",
      titleImage: String = "",
      nextEpisode: String = "",
      des: String = "",
      type: String = "",
      titleButton: String = "",
      selectEpisode: Boolean = false,
    ): NavDirections = ActionVodDetailFragmentToVodNextEpisodeDialog(
      title = title,
      titleImage = titleImage,
      nextEpisode = nextEpisode,
      des = des,
      type = type,
      titleButton = titleButton,
      selectEpisode = selectEpisode
    )

    public fun actionVodDetailFragmentToVodNextMovieDialog(
      titleImage: String,
      title: String = "",
      thumb: String = "",
      des: String = "",
      totalVideoInPlaylist: Int = 0,
      hasTrailer: Boolean = false,
    ): NavDirections = ActionVodDetailFragmentToVodNextMovieDialog(
      titleImage = titleImage,
      title = title,
      thumb = thumb,
      des = des,
      totalVideoInPlaylist = totalVideoInPlaylist,
      hasTrailer = hasTrailer
    )

    public fun actionVodDetailFragmentToVodPauseDialog(
      title: String = "",
      titleImage: String = "",
      des: String = "",
      type: String = "",
      titleButton: String = "",
      currentEpisode: String = "",
    ): NavDirections = ActionVodDetailFragmentToVodPauseDialog(
      title = title,
      titleImage = titleImage,
      des = des,
      type = type,
      titleButton = titleButton,
      currentEpisode = currentEpisode
    )

    public fun actionVodDetailFragmentToVodInfoAndDescriptionDialog(
      title: String = "",
      des: String = "",
    ): NavDirections = ActionVodDetailFragmentToVodInfoAndDescriptionDialog(title = title, des =
        des)

    /**
     * Passes message and titleButton by position, matching the constructor's order. Both are
     * Strings, so swapping the constructor's parameters would not be caught at compile time.
     */
    public fun actionVodDetailFragmentToPreviewVideoNav(message: String = "", titleButton: String =
        ""): NavDirections = ActionVodDetailFragmentToPreviewVideoNav(message, titleButton)

    public fun actionVodDetailFragmentToBuyPackageNav(
      message: String = "",
      titleButton: String = "",
      image: String = "",
      url: String = "",
    ): NavDirections = ActionVodDetailFragmentToBuyPackageNav(message = message, titleButton =
        titleButton, image = image, url = url)

    /**
     * listImage has no default even though it is nullable, so callers must write null explicitly
     * when there are no images.
     */
    public fun actionVodDetailFragmentToShoppertainmentDialog(
      showListProduct: Boolean,
      listImage: Array<String>?,
      title: String = "",
      des: String = "",
      image: String = "",
      url: String = "",
    ): NavDirections = ActionVodDetailFragmentToShoppertainmentDialog(showListProduct =
        showListProduct, listImage = listImage, title = title, des = des, image = image, url = url)

    /**
     * Passes its arguments by position. title and message are both Strings, so their order here
     * must stay aligned with the constructor's, or the two values would trade places silently.
     */
    public fun actionVodDetailFragmentToLimitCcuNav(
      title: String = "",
      message: String = "",
      isLiveTV: Boolean = false,
    ): NavDirections = ActionVodDetailFragmentToLimitCcuNav(title, message, isLiveTV)
  }
}
