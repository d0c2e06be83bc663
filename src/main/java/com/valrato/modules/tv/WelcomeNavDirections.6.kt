package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

// Navigation action classes for promotion verification, remove-content, report-player,
// speed test and sport interactive, each carrying its arguments and action id.
class WelcomeNavDirections private constructor() {
  public data class ActionGlobalToPromotionVerifyOtp(
    public val userPhone: String = "",
    public val userName: String = "",
    public val userAddress: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_promotion_verify_otp

    /**
     * A new Bundle is built on every read, so changing the returned Bundle does not alter this
     * object. Each key string must match the name the destination reads, and renaming one drops
     * that value without error.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userPhone", this.userPhone)
        result.putString("userName", this.userName)
        result.putString("userAddress", this.userAddress)
        return result
      }
  }

  /**
   * As a data class, equals and hashCode compare the contexts array by reference, so two instances
   * holding equal arrays are still unequal.
   */
  public data class ActionGlobalToRemoveContentDialog(
    public val contexts: Array<RemoveItemContext>?,
    public val image: String = "",
    public val title: String = "",
    public val type: String = "",
    public val id: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_remove_content_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("image", this.image)
        result.putString("title", this.title)
        result.putString("type", this.type)
        result.putString("id", this.id)
        // contexts has no default and may be null; the key is written even when it is null.
        // RemoveItemContext must be Parcelable for this call to compile.
        result.putParcelableArray("contexts", this.contexts)
        return result
      }
  }

  public data class ActionGlobalToReportPlayerDialog(
    public val id: String = "",
    public val videoId: String = "",
    public val chapterId: String = "",
    public val refId: String = "",
    public val chapterRefId: String = "",
    public val appId: String = "",
    public val typeContent: String = "",
    public val isPlayFromSchedules: Boolean = false,
    public val popupToId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_report_player_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("videoId", this.videoId)
        result.putString("chapterId", this.chapterId)
        result.putString("refId", this.refId)
        result.putString("chapterRefId", this.chapterRefId)
        result.putString("appId", this.appId)
        result.putString("typeContent", this.typeContent)
        result.putBoolean("isPlayFromSchedules", this.isPlayFromSchedules)
        // popupToId is written even at its -1 default, as every argument here is, so the key is
        // always present.
        result.putInt("popupToId", this.popupToId)
        return result
      }
  }

  public data class ActionGlobalToSpeedTest(
    public val id: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_speed_test

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public data class ActionGlobalToSportInteractive(
    public val documentId: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_sport_interactive

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("documentId", this.documentId)
        return result
      }
  }
}
