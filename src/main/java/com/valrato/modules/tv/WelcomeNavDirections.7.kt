package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

// Global navigation actions (survey, VOD detail and warning dialog), each carrying its
// arguments as a bundle.
class WelcomeNavDirections private constructor() {
  data class ActionGlobalToSurveyNav(
    val surveyId: String = "",
    val eventId: String = "",
    val type: String = "",
    val image: String = "",
    val background: String = "",
    val title: String = "",
    val description: String = "",
    val launchFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_survey_nav

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing a returned Bundle never affects later
        // reads. Each key must match the name the destination reads, or it gets the default
        // instead.
        val result = Bundle()
        result.putString("surveyId", this.surveyId)
        result.putString("eventId", this.eventId)
        result.putString("type", this.type)
        result.putString("image", this.image)
        result.putString("background", this.background)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putBoolean("launchFromHome", this.launchFromHome)
        return result
      }
  }

  data class ActionGlobalToVodDetail(
    val id: String = "",
    val type: String = "",
    val playDirect: Boolean = false,
    val trailerId: String = "",
    val trailerDuration: Long = 0L,
    val trackingPositionInBlock: String = "",
    val trackingBlockPosition: Int = 0,
    val trackingSearchKeyWord: String = "",
    val launchFrom: String = "",
    val dataType: String = "",
    val playbackSpeed: Float = 1f
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_vod_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("type", this.type)
        result.putBoolean("playDirect", this.playDirect)
        result.putString("trailerId", this.trailerId)
        // Stored as a Long. A receiver that reads it with getInt gets the default, not this value,
        // and likewise for the Int and Float keys below.
        result.putLong("trailerDuration", this.trailerDuration)
        result.putString("trackingPositionInBlock", this.trackingPositionInBlock)
        result.putInt("trackingBlockPosition", this.trackingBlockPosition)
        result.putString("trackingSearchKeyWord", this.trackingSearchKeyWord)
        result.putString("launchFrom", this.launchFrom)
        result.putString("dataType", this.dataType)
        // The default of 1f is normal speed.
        result.putFloat("playbackSpeed", this.playbackSpeed)
        return result
      }
  }

  data class ActionGlobalToWarningDialog(
    val title: String? = "",
    val message: String? = "",
    val titlePosition: String? = "",
    val titleNegation: String? = "",
    val requestKey: String? = "",
    val oneButton: Boolean = false,
    val canBack: Boolean = true,
    val type: String? = "",
    val timeToRetry: Long = 0L,
    val autoRetry: Boolean = false,
    val enableButtonWhenCountDown: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_warning_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These properties are nullable, so an explicit null is stored as null and reaches the
        // receiver as null, not "". Omitting the argument gives "".
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("titlePosition", this.titlePosition)
        result.putString("titleNegation", this.titleNegation)
        result.putString("requestKey", this.requestKey)
        result.putBoolean("oneButton", this.oneButton)
        // Defaults to true, unlike the other flags, so callers must pass false explicitly to block
        // back.
        result.putBoolean("canBack", this.canBack)
        result.putString("type", this.type)
        result.putLong("timeToRetry", this.timeToRetry)
        result.putBoolean("autoRetry", this.autoRetry)
        result.putBoolean("enableButtonWhenCountDown", this.enableButtonWhenCountDown)
        return result
      }
  }
}
