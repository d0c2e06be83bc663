/*
 * Builds the navigation requests for leaving the live TV screen toward three destinations, each
 * pairing a fixed action id from R with a Bundle of arguments. Callers use the companion
 * factories, which return the data classes typed as NavDirections. Every read of arguments builds
 * a fresh Bundle from the data class fields, which hold all the state.
 */
package com.valrato.modules.tv.live

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class LiveTvFragmentDirections {
  data class ActionLiveTvFragmentToGuidelineSortChannelDialog(
    val typeIndex: Int = 1
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_liveTvFragment_to_guidelineSortChannelDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string is the only link to the reader. A lookup under any other key gets the
        // Bundle default instead of this value.
        result.putInt("typeIndex", this.typeIndex)
        return result
      }
  }

  data class ActionLiveTvFragmentToLimitCcuNav(
    val title: String = "",
    val message: String = "",
    val isLiveTV: Boolean = false
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_liveTvFragment_to_limitCcuNav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Defaults are written like any other value, so the receiver cannot tell an omitted title
        // from an explicit empty one.
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putBoolean("isLiveTV", this.isLiveTV)
        return result
      }
  }

  data class ActionLiveTvFragmentToPreviewVideoNav(
    val message: String = "",
    val titleButton: String = "",
    val canBack: Boolean = true
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_liveTvFragment_to_previewVideoNav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        result.putString("titleButton", this.titleButton)
        result.putBoolean("canBack", this.canBack)
        return result
      }
  }

  companion object {
    /**
     * The default of 1 is repeated from the class constructor, so both must change together.
     */
    fun actionLiveTvFragmentToGuidelineSortChannelDialog(typeIndex: Int = 1): NavDirections =
        ActionLiveTvFragmentToGuidelineSortChannelDialog(typeIndex)

    fun actionLiveTvFragmentToLimitCcuNav(
      title: String = "",
      message: String = "",
      isLiveTV: Boolean = false
    ): NavDirections = ActionLiveTvFragmentToLimitCcuNav(title, message, isLiveTV)

    fun actionLiveTvFragmentToPreviewVideoNav(
      message: String = "",
      titleButton: String = "",
      canBack: Boolean = true
    ): NavDirections = ActionLiveTvFragmentToPreviewVideoNav(message, titleButton, canBack)
  }
}
