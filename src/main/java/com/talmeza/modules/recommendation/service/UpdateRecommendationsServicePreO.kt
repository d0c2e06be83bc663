/*
 * Posts one TV recommendation notification for each stored video. Each request is an Intent whose
 * extras name a SharedPreferences file, a channel, an optional badge drawable and the class to
 * open on click. onHandleIntent reads a JSON list of Video from that file and builds a click
 * Intent for each item through createClickIntent. It then loads the item's card image with Glide
 * and posts the result through the NotificationManager cached in onCreate. The extras and action
 * of the click Intent are what AppLinkHelper.dispatchIntent reads back on platforms before O.
 */
package com.talmeza.modules.recommendation.service

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Log
import androidx.recommendation.app.ContentRecommendation
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talmeza.modules.recommendation.R
import com.talmeza.modules.recommendation.model.Video
import com.talmeza.modules.recommendation.model.VideoType
import java.util.Locale
import java.util.concurrent.ExecutionException

class UpdateRecommendationsServicePreO : IntentService(UpdateRecommendationsServicePreO::class.java.simpleName) {
  /**
   * Filled in onCreate, which runs before any onHandleIntent call; the later !! dereference
   * depends on that order.
   */
  private var notificationManager: NotificationManager? = null

  override fun onCreate() {
    super.onCreate()
    if (notificationManager == null) {
      notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
  }

  override fun onHandleIntent(intent: Intent?) {
    if (intent == null) {
      return
    }
    val packageNameSelect =
      intent.getStringExtra("PACKAGE_NAME_ACTIVITY_OPEN_WHEN_CLICK_ITEM_KEY") ?: return
    // -1 marks a missing logo, and the check before setBadgeIcon tests for that same value.
    val drawableLogoChannelId = intent.getIntExtra(
      "TV_RECOMMENDATION_CHANNEL_LOGO_KEY", -1
    )
    val sharePreferencesName = intent.getStringExtra(
      "TV_RECOMMENDATION_SHARE_PREFERENCES_NAME_KEY"
    )
    val channelName = intent.getStringExtra("TV_RECOMMENDATION_CHANNEL_NAME_KEY")
    // The value is one JSON array string under a key built from the channel name. For example,
    // channel "news" reads "LIST_VIDEO_TV_RECOMMENDATION_KEY_news", and a missing value falls back
    // to the empty string.
    val json = applicationContext.getSharedPreferences(
      sharePreferencesName, MODE_PRIVATE
    ).getString(
      "LIST_VIDEO_TV_RECOMMENDATION_KEY_" + channelName,
      ""
    )
    val type = object : TypeToken<List<Video>>() {}.type
    // Gson returns null for an empty string, so a missing key ends the request at the check below.
    val listVideo = Gson().fromJson<List<Video>>(json, type)
    if (listVideo == null || listVideo.isEmpty()) {
      return
    }
    val res: Resources = this.resources
    val cardWidth = res.getDimensionPixelSize(R.dimen.card_width)
    val cardHeight = res.getDimensionPixelSize(R.dimen.card_height)
    // One builder is shared by all items. Each pass overwrites the id tag, title, text, intent and
    // image before build, and the badge icon set once applies to every notification.
    val builder = ContentRecommendation.Builder()
    if (drawableLogoChannelId != -1) {
      builder.setBadgeIcon(drawableLogoChannelId)
    }
    for (item in listVideo) {
      builder.setIdTag(item.id.toString())
      builder.setTitle(item.title)
      builder.setText(item.description)
      // This one number is the notification id, an intent extra and the action suffix.
      // Int.hashCode() returns the value itself, so id 42 gives notification 42, and posting the
      // same id again replaces the earlier notification.
      val idVideo = item.id.toInt()
      // A video whose target class cannot be loaded is skipped, not posted without a click action.
      val pendingIntent = createClickIntent(item, idVideo, packageNameSelect) ?: continue
      builder.setContentIntentData(ContentRecommendation.INTENT_TYPE_ACTIVITY, pendingIntent, 0, null)
      // get() blocks until the image is loaded. On failure the error is printed and no
      // notification is posted for that video.
      try {
        val resourceFutureOfVideo =
          Glide.with(applicationContext).asBitmap()
            .load(item.cardImageUrl)
            .submit(cardWidth, cardHeight)
        builder.setContentImage(resourceFutureOfVideo.get())
      } catch (exception: ExecutionException) {
        exception.printStackTrace()
        continue
      } catch (exception1: InterruptedException) {
        exception1.printStackTrace()
        continue
      }
      // getNotificationObject turns the recommendation into a Notification ready for
      // NotificationManager.notify.
      val notification = builder.build().getNotificationObject(applicationContext)
      Log.e(
        UpdateRecommendationsServicePreO::class.java.name, idVideo.hashCode().toString() + ""
      )
      notificationManager!!.notify(idVideo.hashCode(), notification)
    }
  }

  /**
   * Builds the explicit Intent opened when a recommendation is clicked, or returns null when
   * packageNameSelect does not load as a class. VOD and live TV items carry one id each, events
   * carry the event id and its channel id, and every intent carries the notification id.
   */
  private fun createClickIntent(
    item: Video,
    idVideo: Int,
    packageNameSelect: String
  ): Intent? {
    return try {
      val intent = Intent(this, Class.forName(packageNameSelect))
      when (item.typeVideo) {
        VideoType.TYPE_VOD -> {
          intent.putExtra(
            "TV_RECOMMENDATION_VIDEO_TYPE_KEY",
            "TV_RECOMMENDATION_VOD_TYPE"
          )
          intent.putExtra("TV_RECOMMENDATION_VOD_ID_KEY", item.vodId)
        }
        VideoType.TYPE_LIVE_TV -> {
          intent.putExtra(
            "TV_RECOMMENDATION_VIDEO_TYPE_KEY",
            "TV_RECOMMENDATION_LIVE_TV_TYPE"
          )
          intent.putExtra("TV_RECOMMENDATION_LIVE_TV_ID_KEY", item.liveTvId)
        }
        VideoType.TYPE_EVENT -> {
          intent.putExtra(
            "TV_RECOMMENDATION_VIDEO_TYPE_KEY",
            "TV_RECOMMENDATION_EVENT_TYPE"
          )
          intent.putExtra("TV_RECOMMENDATION_EVENT_ID_KEY", item.eventId)
          intent.putExtra("TV_RECOMMENDATION_EVENT_CHANNEL_ID_KEY", item.eventChannelId)
        }
      }
      intent.putExtra("TV_RECOMMENDATION_NOTIFICATION_ID_KEY", idVideo)
      // Embedding the id gives each video its own action, which keeps the intents distinct under
      // Intent.filterEquals because that comparison ignores extras. dispatchIntent rebuilds this
      // exact string with the same format and locale to recognise the click.
      intent.action = String.format(
        Locale.getDefault(),
        "%s_%d",
        "TV_RECOMMENDATION_ACTION_CLICK_ITEM_KEY",
        idVideo
      )
      intent
    } catch (e: ClassNotFoundException) {
      e.printStackTrace()
      null
    }
  }
}
