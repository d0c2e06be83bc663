/*
 * Provides factory functions in a companion object. Each one builds a NavDirections value by
 * passing all of its arguments, in declared order, to the function of the same name on
 * WelcomeNavDirections. Nothing is stored, so the calls can be made in any order. A caller gives
 * the returned NavDirections to a NavController to carry out the move. Defaults declared here are
 * filled in before the call is forwarded, so WelcomeNavDirections always gets explicit values and
 * its own defaults never take effect through this class.
 */
package com.valrato.modules.tv.sport

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor blocks instances, so these functions are reached only through the class
 * name, as in SportInteractiveRemindDialogDirections.actionGlobalToHome().
 */
class SportInteractiveRemindDialogDirections private constructor() {
  /**
   * The companion object holds every factory, so call sites read like static calls. No function
   * here reads or writes shared state.
   */
  companion object {
    /**
     * Takes no arguments and returns whatever WelcomeNavDirections builds for this action. The
     * other no-argument factories below work the same way.
     */
    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * When htmlContent is left out, the literal default "" is forwarded explicitly rather than
     * being left for the target to choose.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * All four identifiers are non-null Strings that default to "", so a caller can give any
     * subset by name and the rest are forwarded as "".
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type,
        blockType)

    /**
     * Takes the first four fields of actionGlobalToConfirmPasswordFull below, with the same names,
     * types and defaults.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
        isCancelable, titleButtonNegative)

    /**
     * Adds isFullScreen, checkPassType and checkPassMode to the base confirm-password fields.
     * checkPassMode defaults to -1, and that number is forwarded unchanged.
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = "",
      isFullScreen: Boolean = false,
      checkPassType: String = "",
      checkPassMode: Int = -1
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        isCancelable, titleButtonNegative, isFullScreen, checkPassType, checkPassMode)

    /**
     * All five fields are non-null, so null cannot be passed. A call that only gives id forwards
     * (id, "", "", "", "").
     */
    public fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType,
        idPreviousContent, launchFrom)

    /**
     * timeout is a Long that defaults to 0L. Every String field defaults to "".
     */
    public fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      timeout: Long = 0L,
      buttonString: String = "",
      adsString: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
        background, timeout, buttonString, adsString)

    /**
     * Unlike the other factories, id defaults to the literal "undefined" rather than "", so an
     * omitted id reaches the target as that text.
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * Has the same three fields as actionGlobalToGameElofun, but id defaults to "" here.
     */
    public fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    /**
     * selectedCity is the only argument and falls back to "".
     */
    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven parameters have no defaults and are non-null, so every call must give them.
     * Only thumb and isForceUpdate may be left out, defaulting to "" and false.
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
      isForceUpdate: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
        message2, appId, linkDownload, appName, appVersion, thumb, isForceUpdate)

    /**
     * Forwards ten fields in declared order. isCloseable defaults to false and every other field
     * defaults to "".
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
      isCloseable: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink,
        isCloseable)

    /**
     * app is nullable but has no default, so callers must pass it, either an array or an explicit
     * null. eventId and type can be left out.
     */
    public fun actionGlobalToIntroFragment(app: Array<String>?,
        eventId: String = "", type: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToIntroFragment(app, eventId, type)

    /**
     * liveType is a Long defaulting to 0L. isLive and isChatEnabled both default to false.
     */
    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isLive: Boolean = false,
      isChatEnabled: Boolean = false,
      idLiveChat: String = "",
      liveType: Long = 0L,
      blockType: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isLive, isChatEnabled,
        idLiveChat, liveType, blockType)

    /**
     * title, message, source and phone accept null and pass it through. The other String fields
     * are non-null. isShowClose and isShowLogo default to true, requestCode and flowType to -1,
     * and the remaining flags to false.
     */
    public fun actionGlobalToLogin(
      title: String? = "",
      message: String? = "",
      isCancelable: Boolean = false,
      requestCode: Int = -1,
      flowType: Int = -1,
      isShowClose: Boolean = true,
      source: String? = "",
      phone: String? = "",
      isSkipAllowed: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isShowLogo: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(title, message, isCancelable,
        requestCode, flowType, isShowClose, source, phone, isSkipAllowed, idOfSchedules,
        navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
        loginInputPhoneVerifyToken, isShowLogo)

    /**
     * Both arguments are optional Strings forwarded as given.
     */
    public fun actionGlobalToLoginFirstTime(background: String = "",
        description: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    public fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is required and non-null. The four display fields fall back to "".
     */
    public fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category,
        title, description, image)

    /**
     * Has the same two-field shape as actionGlobalToLoginFirstTime, forwarded to a different
     * target.
     */
    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "",
        description: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

    /**
     * Like actionGlobalToIntroFragment, app is a required nullable array. id and messageId are
     * non-null, while the thirteen fields from title to url accept null.
     */
    public fun actionGlobalToNotificationAuto(
      app: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      message: String? = "",
      image: String? = "",
      logo: String? = "",
      deeplink: String? = "",
      type: String? = "",
      pageId: String? = "",
      blockId: String? = "",
      blockType: String? = "",
      appId: String? = "",
      appName: String? = "",
      url: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(app, id, messageId,
        title, message, image, logo, deeplink, type, pageId, blockId, blockType, appId, appName,
        url)

    /**
     * All three fields are nullable Strings that default to "" and forward null unchanged.
     */
    public fun actionGlobalToNotificationImage(
      title: String? = "",
      message: String? = "",
      imageUrl: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(title, message,
        imageUrl)

    /**
     * Matches actionGlobalToNotificationImage except that the third field is logoUrl rather than
     * imageUrl.
     */
    public fun actionGlobalToNotificationLogo(
      title: String? = "",
      message: String? = "",
      logoUrl: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(title, message, logoUrl)

    /**
     * id and messageId cannot be null. title, message, image and deeplink can.
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      message: String? = "",
      image: String? = "",
      deeplink: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId,
        title, message, image, deeplink)

    public fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * The three user fields are non-null Strings that default to "".
     */
    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)

    /**
     * contexts is a required nullable array of RemoveItemContext, forwarded as is, whether it is
     * null, empty or holds repeated entries.
     */
    public fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title,
        type, id)

    /**
     * reasonId defaults to -1 and isReported to false. The seven identifier Strings default to "".
     */
    public fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isReported: Boolean = false,
      reasonId: Int = -1
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isReported, reasonId)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    /**
     * documentId defaults to "" and is the only value forwarded.
     */
    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * Forwards eight fields. isCloseable is the only Boolean and defaults to false.
     */
    public fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isCloseable: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
        background, title, description, isCloseable)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * trackingSort defaults to 0, vodType to 0L and speed to 1.0f. Any Float a caller passes,
     * including zero or negative values, is forwarded without a check.
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      vodType: Long = 0L,
      trackingPositionInBlock: String = "",
      trackingSort: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      speed: Float = 1.0f
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId,
        vodType, trackingPositionInBlock, trackingSort, trackingSearchKeyWord, launchFrom,
        dataType, speed)

    /**
     * isShowClose and isTopBanner default to true, and isCancelable and isFullScreen to false.
     * duration is a Long defaulting to 0L.
     */
    public fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String? = "",
      duration: Long = 0L,
      isFullScreen: Boolean = false,
      isTopBanner: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message,
        positiveButton, negativeButton, image, isCancelable, isShowClose, deeplink, duration,
        isFullScreen, isTopBanner)

    /**
     * Forwards twenty-four parameters in the exact order declared. Because several Booleans sit
     * next to each other, named arguments avoid mixing up values when positions shift. actionType
     * and displayCount default to -1.
     */
    public fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      duration: Long = 0L,
      isDismissOnTouchOutside: Boolean = false,
      isShowIcon: Boolean = false,
      isShowTitle: Boolean = false,
      isShowBody: Boolean = false,
      deeplink: String? = "",
      secondaryDeeplink: String? = "",
      isNeedLogin: Boolean = false,
      actionType: Int = -1,
      isRequireConfirm: Boolean = false,
      displayCount: Int = -1,
      isTracked: Boolean = false,
      trackingId: String? = "",
      isFromNotification: Boolean = false,
      trackingSource: String? = "",
      trackingPage: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
        positiveButton, negativeButton, image, subtitle, isCancelable, isShowClose, duration,
        isDismissOnTouchOutside, isShowIcon, isShowTitle, isShowBody, deeplink, secondaryDeeplink,
        isNeedLogin, actionType, isRequireConfirm, displayCount, isTracked, trackingId,
        isFromNotification, trackingSource, trackingPage)

    /**
     * isCancelable is the second parameter here, unlike the other warning dialogs where it comes
     * after the text fields, so positional calls must follow this order. isShowClose defaults to
     * false, and isShowSkip, isShowRegister and isShowDescription default to true.
     */
    public fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      subtitle: String? = "",
      isShowClose: Boolean = false,
      isShowSkip: Boolean = true,
      deeplink: String? = "",
      loginType: Int = -1,
      loginSource: Int = -1,
      isShowRegister: Boolean = true,
      phone: String? = "",
      email: String? = "",
      isShowPhoneLogin: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isShowDescription: Boolean = true,
      loginPhoneDescription: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
        message, positiveButton, negativeButton, image, subtitle, isShowClose, isShowSkip, deeplink,
        loginType, loginSource, isShowRegister, phone, email, isShowPhoneLogin, idOfSchedules,
        refId, navigationPayment, loginDescription, isShowDescription, loginPhoneDescription)

    /**
     * Forwards only the five shared dialog text fields, all nullable.
     */
    public fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message,
        positiveButton, negativeButton, image)

    /**
     * deeplink is a non-null String here, unlike the nullable deeplink of the other warning
     * dialogs, so null cannot be passed for it.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
        positiveButton, negativeButton, image, subtitle, isCancelable, isShowClose, deeplink)

    /**
     * The name starts with actionNavigateTo rather than actionGlobalTo, but it forwards its eight
     * arguments the same way. isShowClose and isShowSkip both default to true.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      isShowSkip: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
        message, positiveButton, negativeButton, image, isCancelable, isShowClose, isShowSkip)
  }
}
