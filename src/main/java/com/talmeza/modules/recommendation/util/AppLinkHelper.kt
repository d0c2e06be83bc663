package com.talmeza.modules.recommendation.util

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.talmeza.modules.recommendation.callback.OnRecommendationAppLink
import java.util.Locale

object AppLinkHelper {
  private fun getIdFromUri(uri: Uri): String? {
    return getPathSegmentAt(uri, 1)
  }

  /**
   * Each is…Uri check compares only the first path segment, so extra segments do not affect the
   * match.
   */
  private fun isBrowseUri(uri: Uri): Boolean {
    return if (uri.pathSegments.isEmpty()) {
      false
    } else BrowseAction.SUBSCRIPTION_NAME == uri.pathSegments[0]
  }

  private fun isEventUri(uri: Uri): Boolean {
    return if (uri.pathSegments.isEmpty()) {
      false
    } else EventPlayAction.EVENT_ID == uri.pathSegments[0]
  }

  private fun isLiveTvUri(uri: Uri): Boolean {
    return if (uri.pathSegments.isEmpty()) {
      false
    } else LiveTvPlayAction.LIVE_TV_ID == uri.pathSegments[0]
  }

  private fun isVodUri(uri: Uri): Boolean {
    return if (uri.pathSegments.isEmpty()) {
      false
    } else VodPlayAction.VOD_ID == uri.pathSegments[0]
  }

  fun buildEventUri(eventId: String, eventChannelId: String): Uri {
    return Uri.parse(
      "tvapp://app.example/event"
    )
      .buildUpon()
      .appendPath(eventId)
      .appendPath(eventChannelId)
      .build()
  }

  fun buildLiveTvUri(liveId: String): Uri {
    return Uri.parse(
      "tvapp://app.example/live_tv"
    )
      .buildUpon()
      .appendPath(liveId)
      .build()
  }

  fun buildVodUri(vodId: String): Uri {
    return Uri.parse(
      "tvapp://app.example/vod"
    )
      .buildUpon()
      .appendPath(vodId)
      .build()
  }

  private fun getEventChannelId(uri: Uri): String? {
    return getPathSegmentAt(uri, 2)
  }

  private fun getPathId(uri: Uri): String? {
    return getPathSegment(uri, 1)
  }

  /**
   * Returns null when the path has no segment at index.
   */
  private fun getPathSegmentAt(uri: Uri, index: Int): String? {
    return getPathSegment(uri, index)
  }

  fun buildBrowseUri(subscriptionName: String): Uri {
    return Uri.parse(
      "tvapp://app.example/browse"
    )
      .buildUpon()
      .appendPath(subscriptionName)
      .build()
  }

  /**
   * Maps a URI to an action by its first path segment, and a missing id or an unrecognised kind
   * gives BrowseAction(""). For example, .../browse with nothing after it yields BrowseAction(""),
   * and so does .../event/12 without a channel id.
   */
  fun parseAppLink(uri: Uri): AppLinkAction {
    return if (isBrowseUri(uri)) {
      val channelId = getPathId(uri)
      if (channelId != null) {
        BrowseAction(channelId)
      } else BrowseAction("")
    } else if (isEventUri(uri)) {
      val eventId = getIdFromUri(uri)
      if (eventId != null) {
        val eventChannelId = getEventChannelId(uri)
        if (eventChannelId != null) {
          return EventPlayAction(eventId, eventChannelId)
        }
      }
      BrowseAction("")
    } else if (isLiveTvUri(uri)) {
      val channelId = getIdFromUri(uri)
      if (channelId != null) {
        LiveTvPlayAction(channelId)
      } else BrowseAction("")
    } else if (isVodUri(uri)) {
      val vodId = getIdFromUri(uri)
      if (vodId != null) {
        VodPlayAction(vodId)
      } else BrowseAction("")
    } else {
      BrowseAction("")
    }
  }

  // From Android O the link arrives as intent data; before that it is read from the extras of the notification intent.
  fun dispatchIntent(intent: Intent?, link: OnRecommendationAppLink?) {
    // Set only when a branch below recognised the intent, and it becomes true even when link is
    // null.
    var isProcessed = false
    if (intent != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Every parse result is one of the four kinds matched below. Any non-empty path therefore
        // counts as processed, and on this platform onOpen is reached only when the data has no
        // path.
        if (intent.data?.path != null && !intent.data!!.path!!.isEmpty()) {
          // parseAppLink runs again inside each branch to get the typed action. Each cast holds
          // because only that class returns that type string.
          when (parseAppLink(intent.data!!).type) {
            LiveTvPlayAction.LIVE_TV_ID -> {
              if (link != null) {
                link.onLiveTv((parseAppLink(intent.data!!) as LiveTvPlayAction).liveTvId)
              }
              isProcessed = true
            }

            EventPlayAction.EVENT_ID -> {
              val eventPlayAction = parseAppLink(intent.data!!) as EventPlayAction
              if (link != null) {
                link.onEvent(eventPlayAction.eventId, eventPlayAction.eventChannelId)
              }
              isProcessed = true
            }

            VodPlayAction.VOD_ID -> {
              if (link != null) {
                link.onBrowse((parseAppLink(intent.data!!) as VodPlayAction).vodId)
              }
              isProcessed = true
            }

            BrowseAction.SUBSCRIPTION_NAME -> {
              if (link != null) {
                link.onVod((parseAppLink(intent.data!!) as BrowseAction).subscriptionName)
              }
              isProcessed = true
            }
          }
        }
      } else if (intent.getIntExtra("TV_RECOMMENDATION_NOTIFICATION_ID_KEY", -1) != -1
        && intent.action != null && !intent.action!!.isEmpty()
      ) {
        // Rebuilt from the notification id extra with the service's format, so id 42 gives
        // TV_RECOMMENDATION_ACTION_CLICK_ITEM_KEY_42, and the comparison below ignores case.
        val startActionName = String.format(
          Locale.getDefault(),
          "%s_%d",
          "TV_RECOMMENDATION_ACTION_CLICK_ITEM_KEY",
          intent.getIntExtra("TV_RECOMMENDATION_NOTIFICATION_ID_KEY", -1)
        )
        if (intent.action.equals(startActionName, ignoreCase = true)) {
          val videoType =
            intent.getStringExtra("TV_RECOMMENDATION_VIDEO_TYPE_KEY")
          if (videoType != null) {
            // Only the VOD and live TV types are matched here. An event type or any other value
            // leaves isProcessed false and ends in onOpen.
            when (videoType) {
              "TV_RECOMMENDATION_VOD_TYPE" -> {
                if (link != null) {
                  link.onBrowse(intent.getStringExtra("TV_RECOMMENDATION_VOD_ID_KEY"))
                }
                isProcessed = true
              }

              "TV_RECOMMENDATION_LIVE_TV_TYPE" -> {
                if (link != null) {
                  link.onLiveTv(intent.getStringExtra("TV_RECOMMENDATION_LIVE_TV_ID_KEY"))
                }
                isProcessed = true
              }
            }
          }
        }
      }
    }
    // onOpen is the fallback for a null intent, a pre-O intent without a matching action or type,
    // or data without a path.
    if (!isProcessed && link != null) {
      link.onOpen()
    }
  }

  /**
   * For a non-negative index, size > index already implies that the list is not empty.
   */
  private fun getPathSegment(uri: Uri, index: Int): String? {
    val pathSegments = uri.pathSegments
    return if (pathSegments.isNotEmpty() && pathSegments.size > index) {
      pathSegments[index]
    } else null
  }

  class BrowseAction constructor(val subscriptionName: String) :
    AppLinkAction {
    override val type: String
      get() = SUBSCRIPTION_NAME

    companion object {
      const val SUBSCRIPTION_NAME = "browse"
    }

  }

  class VodPlayAction constructor(private val id: String) :
    AppLinkAction {
    val vodId: String
      get() = id

    override val type: String
      get() = VOD_ID

    companion object {
      const val VOD_ID = "vod"
    }

  }

  class LiveTvPlayAction internal constructor(private val id: String) :
    AppLinkAction {

    val liveTvId: String
      get() = id

    override val type: String
      get() = LIVE_TV_ID

    companion object {
      const val LIVE_TV_ID = "live_tv"
    }
  }

  class EventPlayAction constructor(
    private val id: String,
    val eventChannelId: String
  ) :
    AppLinkAction {

    override val type: String
      get() = EVENT_ID

    val eventId: String
      get() = id

    companion object {
      const val EVENT_ID = "event"
    }

  }

  /**
   * The type of each action equals the first path segment that parseAppLink tests for that class,
   * and dispatchIntent switches on this value.
   */
  interface AppLinkAction {
    val type: String
  }
}
