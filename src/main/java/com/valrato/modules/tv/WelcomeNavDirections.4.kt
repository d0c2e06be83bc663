package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

// Navigation actions of the welcome graph, among them the login, first-time login,
// mail box content and marketing plan dialogs.
class WelcomeNavDirections private constructor() {
  /**
   * Each property becomes one Bundle entry under its own name, so renaming a property means the
   * receiving side must read the new key.
   */
  public data class ActionGlobalToLogin(
    public val idToPlay: String? = "",
    public val resultKey: String? = "",
    public val playDirect: Boolean = false,
    public val navigationId: Int = -1,
    public val popupToId: Int = -1,
    public val popUpToInclusive: Boolean = true,
    public val typeOfIdPlay: String? = "",
    public val blockTypeOfIdPlay: String? = "",
    public val isPlaySchedules: Boolean = false,
    public val idOfSchedules: String = "",
    public val navigationPayment: String = "",
    public val deepLinkBuyNoAds: String = "",
    public val loginInputPhoneDescription: String = "",
    public val loginInputPhoneVerifyToken: String = "",
    public val loginInputPhoneMode: Boolean = true,
  ) : NavDirections {
    /**
     * Must name an action known to the current navigation graph; navigating with an id the graph
     * lacks fails at runtime.
     */
    public override val actionId: Int = R.id.action_global_to_login

    /**
     * Builds a new Bundle on every read and writes every value, defaults included, so the receiver
     * never finds a key absent.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Nullable strings are stored as given, so a null passed here arrives as null, not as the
        // empty default.
        result.putString("idToPlay", this.idToPlay)
        result.putString("resultKey", this.resultKey)
        result.putBoolean("playDirect", this.playDirect)
        result.putInt("navigationId", this.navigationId)
        result.putInt("popupToId", this.popupToId)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putString("typeOfIdPlay", this.typeOfIdPlay)
        result.putString("blockTypeOfIdPlay", this.blockTypeOfIdPlay)
        result.putBoolean("isPlaySchedules", this.isPlaySchedules)
        result.putString("idOfSchedules", this.idOfSchedules)
        result.putString("navigationPayment", this.navigationPayment)
        result.putString("deepLinkBuyNoAds", this.deepLinkBuyNoAds)
        result.putString("loginInputPhoneDescription", this.loginInputPhoneDescription)
        result.putString("loginInputPhoneVerifyToken", this.loginInputPhoneVerifyToken)
        result.putBoolean("loginInputPhoneMode", this.loginInputPhoneMode)
        return result
      }
  }

  public data class ActionGlobalToLoginFirstTime(
    public val background: String = "",
    public val description: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_login_first_time

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("background", this.background)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * Uses the same two keys as the first-time login action; only the action id tells the
   * destinations apart.
   */
  public data class ActionGlobalToMarketingPlanBoxDialog(
    public val background: String = "",
    public val description: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_marketing_plan_box_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("background", this.background)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * requestKey has no default, so every caller must supply it.
   */
  public data class ActionGlobalToMailBoxContentDialog(
    public val requestKey: String,
    public val category: String = "",
    public val title: String = "",
    public val description: String = "",
    public val image: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_mail_box_content_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("category", this.category)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("image", this.image)
        // Bundle lookups go by key, so the order of these puts does not matter.
        result.putString("requestKey", this.requestKey)
        return result
      }
  }

  public companion object
}
