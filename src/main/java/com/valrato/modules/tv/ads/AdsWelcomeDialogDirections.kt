/*
 * Gathers global navigation actions under the AdsWelcomeDialogDirections name as factory
 * functions. Each one only forwards its arguments to the function of the same name on
 * WelcomeNavDirections, unchanged and in the same order, and returns the NavDirections it gets
 * back. No state is held, and the private constructor means callers use the companion functions
 * directly, for example by passing the result to an androidx NavController. Every argument is
 * always passed on explicitly, so the defaults written in this file are the ones that take effect,
 * never any defaults declared on WelcomeNavDirections. Every call is positional, so reordering or
 * retyping a parameter here must match the WelcomeNavDirections side.
 */
package com.valrato.modules.tv.ads

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

public class AdsWelcomeDialogDirections private constructor() {
  /**
   * No argument is checked or altered here, so an empty id or a zero duration reaches
   * WelcomeNavDirections exactly as given.
   */
  public companion object {
    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * htmlContent is non-null, so null cannot be passed, and omitting it forwards "".
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * All four parameters are Strings defaulting to "", so actionGlobalToAppStore(pageId = "p1")
     * forwards ("p1", "", "", ""). Use named arguments here, because a swapped positional String
     * still compiles.
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * Leaving out isCancelable forwards false.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isCancelable,
        titleButtonNegative)

    /**
     * The first four parameters match actionGlobalToConfirmPassword in order and default. A call
     * with no arguments forwards ("", "", false, "", false, "", -1).
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = "",
      isFullScreen: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        isCancelable, titleButtonNegative, isFullScreen, checkPassType, requestCode)

    /**
     * actionGlobalToEventDetail("e7", launchFrom = "home") forwards ("e7", "", "", "", "home").
     */
    public fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType,
        idPreviousContent, launchFrom)

    /**
     * duration is a Long, so an Int variable must be converted with toLong() before it is passed.
     * A bare literal such as 30 is typed as Long and needs no conversion.
     */
    public fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      duration: Long = 0L,
      buttonString: String = "",
      adsString: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
        background, duration, buttonString, adsString)

    /**
     * id defaults to the string "undefined" rather than "", so actionGlobalToGameElofun() forwards
     * ("undefined", "", "").
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * This has the same parameters as actionGlobalToGameElofun, but id defaults to "", so the two
     * differ when id is omitted.
     */
    public fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    /**
     * Omitting selectedCity forwards an empty string, not null.
     */
    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven parameters have no default, so every caller must supply them. Only thumb
     * ("") and isCancelable (false) may be left out. All seven required values are Strings, so
     * named arguments guard against swapping, say, appName and appVersion.
     */
    public fun actionGlobalToInstallAppFirmware(
      title: String,
      message1: String,
      message2: String,
      appId: String,
      linkDownload: String,
      appName: String,
      appVersion: String,
      thumb: String = "",
      isCancelable: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
        message2, appId, linkDownload, appName, appVersion, thumb, isCancelable)

    /**
     * actionGlobalToInteractionFragment(eventId = "e1", deeplink = "d") forwards "e1", then seven
     * "" values, then "d" and false.
     */
    public fun actionGlobalToInteractionFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      image: String = "",
      headTitle: String = "",
      title: String = "",
      description: String = "",
      buttonString: String = "",
      deeplink: String = "",
      isAutoClose: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink, isAutoClose)

    /**
     * ss is nullable but has no default, so it must always be passed, even if only as null.
     */
    public fun actionGlobalToIntroFragment(ss: Array<String>?, eventId: String = "", type: String =
        ""): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(ss, eventId, type)

    /**
     * isReplay and isAutoPlay are adjacent Booleans that both default to false, so positional
     * calls can swap them without a compile error.
     */
    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isReplay: Boolean = false,
      isAutoPlay: Boolean = false,
      idLiveChat: String = "",
      duration: Long = 0L,
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isReplay, isAutoPlay,
        idLiveChat, duration, blockType)

    /**
     * The four nullable texts default to "", so only an explicit null reaches WelcomeNavDirections
     * as null. titleRes and messageRes default to -1, and showLogo and isPhoneFlow are the only
     * Booleans that default to true.
     */
    public fun actionGlobalToLogin(
      title: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      titleRes: Int = -1,
      messageRes: Int = -1,
      showLogo: Boolean = true,
      positiveText: String? = "",
      negativeText: String? = "",
      isDismissible: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isPhoneFlow: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(title, subtitle, isCancelable,
        titleRes, messageRes, showLogo, positiveText, negativeText, isDismissible, idOfSchedules,
        navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription, loginInputPhoneVerifyToken,
        isPhoneFlow)

    /**
     * Both parameters default to "", so actionGlobalToLoginFirstTime("bg") sets only background.
     */
    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    public fun actionGlobalToMailBox(): NavDirections =
        WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey has no default, so every call must supply it. The other four Strings forward ""
     * when omitted.
     */
    public fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category,
        title, description, image)

    /**
     * This takes the same two parameters as actionGlobalToLoginFirstTime: background, then
     * description.
     */
    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
        ""): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,
        description)

    /**
     * actionGlobalToNotificationAuto(null, id = "n1", extra3 = null) forwards ss and extra3 as
     * null, messageId as "", and the other eleven extras as "".
     */
    public fun actionGlobalToNotificationAuto(
      ss: Array<String>?,
      id: String = "",
      messageId: String = "",
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
      extra5: String? = "",
      extra6: String? = "",
      extra7: String? = "",
      extra8: String? = "",
      extra9: String? = "",
      extra10: String? = "",
      extra11: String? = "",
      extra12: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(ss, id, messageId,
        extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11,
        extra12)

    /**
     * All three parameters are nullable but default to "", so a call with no arguments forwards
     * three empty strings, not nulls.
     */
    public fun actionGlobalToNotificationImage(
      title: String? = "",
      message: String? = "",
      image: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(title, message, image)

    public fun actionGlobalToNotificationLogo(
      title: String? = "",
      message: String? = "",
      logo: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(title, message, logo)

    /**
     * This keeps id, messageId and four extras from actionGlobalToNotificationAuto, but it has no
     * ss array, so it can be called with no arguments.
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId,
        extra1, extra2, extra3, extra4)

    public fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * A call giving only userPhone forwards an empty userName and userAddress.
     */
    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)

    /**
     * contexts is nullable but has no default, so it must be passed, possibly as null. This
     * function passes the array on without copying it.
     */
    public fun actionGlobalToRemoveContentDialog(
      contexts: kotlin.Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title,
        type, id)

    /**
     * Seven Strings come first, all defaulting to "". Named arguments keep id-like values such as
     * videoId and chapterId from being swapped. reasonCode defaults to -1.
     */
    public fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isAnonymous: Boolean = false,
      reasonCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isAnonymous, reasonCode)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    /**
     * actionGlobalToSpeedTest() forwards an empty id.
     */
    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * isRequired is the last parameter and the only Boolean, and it defaults to false.
     */
    public fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isRequired: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
        background, title, description, isRequired)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * actionGlobalToVodDetail("v1", isTrailer = true) forwards duration 0L, position 0, rating 1F
     * and "" for the other six Strings. rating is a Float, so a literal like 4.5 needs the F
     * suffix.
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      duration: Long = 0L,
      trackingPositionInBlock: String = "",
      position: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      rating: Float = 1F,
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId,
        duration, trackingPositionInBlock, position, trackingSearchKeyWord, launchFrom, dataType,
        rating)

    /**
     * Of the four Booleans, showCloseButton and isDismissOnBack default to true, while
     * isCancelable and isChecked default to false. footer and timeoutMillis come between them, so
     * positional calls must follow this exact order.
     */
    public fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      footer: String? = "",
      timeoutMillis: Long = 0L,
      isChecked: Boolean = false,
      isDismissOnBack: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveText,
        negativeText, neutralText, isCancelable, showCloseButton, footer, timeoutMillis, isChecked,
        isDismissOnBack)

    /**
     * Here footer comes before isCancelable, which is the reverse of actionGlobalToWarningDialog,
     * so positional arguments cannot be copied between the two. showCloseButton is the only one of
     * the ten Booleans that defaults to true, and iconRes and colorRes default to -1.
     */
    public fun actionGlobalToWarningFullDialog(
      title: String? = "",
      subtitle: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      footer: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      timeoutMillis: Long = 0L,
      showIcon: Boolean = false,
      isDismissible: Boolean = false,
      isChecked: Boolean = false,
      isHtml: Boolean = false,
      iconUrl: String? = "",
      linkText: String? = "",
      isSecondary: Boolean = false,
      iconRes: Int = -1,
      hasProgress: Boolean = false,
      colorRes: Int = -1,
      isLoading: Boolean = false,
      actionLabel: String? = "",
      isVisible: Boolean = false,
      deeplink: String? = "",
      extraInfo: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, subtitle,
        positiveText, negativeText, neutralText, footer, isCancelable, showCloseButton, timeoutMillis,
        showIcon, isDismissible, isChecked, isHtml, iconUrl, linkText, isSecondary, iconRes,
        hasProgress, colorRes, isLoading, actionLabel, isVisible, deeplink, extraInfo)

    /**
     * isCancelable comes second, straight after title, unlike the other warning actions.
     * showCloseButton, showLogo and isPhoneFlow default to true, and the nullable texts default to
     * "".
     */
    public fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      subtitle: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      footer: String? = "",
      showIcon: Boolean = false,
      showCloseButton: Boolean = true,
      iconUrl: String? = "",
      titleRes: Int = -1,
      messageRes: Int = -1,
      showLogo: Boolean = true,
      loginHint: String? = "",
      loginButtonText: String? = "",
      isRetry: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isPhoneFlow: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
        subtitle, positiveText, negativeText, neutralText, footer, showIcon, showCloseButton, iconUrl,
        titleRes, messageRes, showLogo, loginHint, loginButtonText, isRetry, idOfSchedules, refId,
        navigationPayment, loginDescription, isPhoneFlow, loginPhoneDescription)

    /**
     * The five nullable texts all default to "", and there are no Boolean options.
     */
    public fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message,
        positiveText, negativeText, neutralText)

    /**
     * deeplink is a non-null String here, unlike the nullable deeplink in
     * actionGlobalToWarningFullDialog, so null cannot be passed for it.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      footer: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      deeplink: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
        positiveText, negativeText, neutralText, footer, isCancelable, showCloseButton, deeplink)

    /**
     * showIcon defaults to true here but to false in actionGlobalToWarningFullDialog and
     * actionGlobalToWarningLoginDialog, so omitting it forwards a different value depending on the
     * action.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      showIcon: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
        message, positiveText, negativeText, neutralText, isCancelable, showCloseButton, showIcon)
  }
}
