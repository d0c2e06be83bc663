/*
 * Exposes, under this dialog's own class name, a set of navigation actions that each forward their
 * arguments unchanged and in the same order to the same-named function on WelcomeNavDirections,
 * returning its NavDirections result. No state is kept, and the class cannot be instantiated.
 * Callers write, for example, NotificationAutoDialogDirections.actionGlobalToHome(). The defaults
 * declared here are what the delegate receives when a caller omits an argument, so changing a
 * default here changes behaviour only for calls routed through this class.
 */
package com.valrato.modules.tv.features.notification

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor blocks instances, so the class serves only as a namespace for its
 * companion functions.
 */
class NotificationAutoDialogDirections private constructor() {
  /**
   * Each body is a single call, so the parameter list is the whole contract. Names and defaults
   * give Kotlin callers named and optional arguments, while the delegate receives the values
   * strictly by position.
   */
  companion object {
    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * Omitting htmlContent forwards an empty string rather than null, since the parameter is
     * non-nullable.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * All four identifiers default to empty strings, so a call such as
     * actionGlobalToAppStore(pageId = "p1") forwards ("p1", "", "", "").
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * The order title, des, flag, titleButtonNegative must match the delegate's positional order;
     * swapping two String parameters would still compile and silently misroute values.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      flag: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, flag,
        titleButtonNegative)

    /**
     * requestCode defaults to -1 and is forwarded unchanged, so downstream code cannot tell a
     * caller that omitted it from one that passed -1 explicitly.
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = "",
      isRequired: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des, isCancelable,
        titleButtonNegative, isRequired, checkPassType, requestCode)

    /**
     * All five arguments are non-nullable Strings defaulting to empty, so a caller holding
     * nullable values must resolve them before calling.
     */
    public fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType, idPreviousContent,
        launchFrom)

    /**
     * delay is a Long defaulting to 0L; the other five arguments are non-nullable Strings
     * defaulting to empty.
     */
    public fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      delay: Long = 0L,
      buttonString: String = "",
      adsString: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type, background, delay,
        buttonString, adsString)

    /**
     * Unlike its siblings, id here defaults to the literal "undefined" rather than an empty
     * string, so omitting it forwards that text.
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * Same parameter shape as actionGlobalToGameElofun, except that id defaults to an empty
     * string.
     */
    public fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven parameters have no default and must be supplied; only thumb and isForced are
     * optional, forwarded as "" and false when omitted.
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
      isForced: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1, message2, appId,
        linkDownload, appName, appVersion, thumb, isForced)

    /**
     * Ten arguments are forwarded in declaration order; isFullscreen is the only non-String and
     * defaults to false.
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
      isFullscreen: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type, background, image,
        headTitle, title, description, buttonString, deeplink, isFullscreen)

    /**
     * slides has no default and is nullable, so callers must pass it explicitly, possibly as null;
     * the array reference is handed straight to the delegate.
     */
    public fun actionGlobalToIntroFragment(
      slides: Array<String>?,
      eventId: String = "",
      type: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(slides, eventId, type)

    /**
     * startTime defaults to 0L and both flags default to false; the String fields default to
     * empty.
     */
    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isReplay: Boolean = false,
      isChatEnabled: Boolean = false,
      idLiveChat: String = "",
      startTime: Long = 0L,
      blockType: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToLive(id, name, isReplay, isChatEnabled, idLiveChat,
        startTime, blockType)

    /**
     * Four text parameters are nullable while the other Strings are not, and all default to empty.
     * isCloseable and isShowSkip default to true, the other flags to false, and both codes to -1.
     * For example, actionGlobalToLogin(isPhoneVerify = true) forwards "", "", true, -1, -1, true,
     * "", "", false, then five empty strings and true.
     */
    public fun actionGlobalToLogin(
      title: String? = "",
      message: String? = "",
      isPhoneVerify: Boolean = false,
      requestCode: Int = -1,
      resultCode: Int = -1,
      isCloseable: Boolean = true,
      buttonText: String? = "",
      secondaryButtonText: String? = "",
      isNoAds: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isShowSkip: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToLogin(title, message, isPhoneVerify, requestCode,
        resultCode, isCloseable, buttonText, secondaryButtonText, isNoAds, idOfSchedules,
        navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
        loginInputPhoneVerifyToken, isShowSkip)

    /**
     * Two non-nullable Strings, both defaulting to empty, are passed through in order.
     */
    public fun actionGlobalToLoginFirstTime(background: String = "",
        description: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    public fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is the one required argument; the other four fall back to empty strings.
     */
    public fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category, title,
        description, image)

    /**
     * Same two-String shape as actionGlobalToLoginFirstTime, with identical empty defaults.
     */
    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
        ""): NavDirections =
        WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

    /**
     * tags is required but nullable and comes first. Everything else is optional: id and messageId
     * are non-nullable, the remaining twelve text fields are nullable, and all default to empty
     * strings.
     */
    public fun actionGlobalToNotificationAuto(
      tags: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      body: String? = "",
      image: String? = "",
      deeplink: String? = "",
      actionType: String? = "",
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
      extra5: String? = "",
      extra6: String? = "",
      extra7: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationAuto(tags, id, messageId, title, body,
        image, deeplink, actionType, extra1, extra2, extra3, extra4, extra5, extra6, extra7)

    /**
     * All three fields are nullable with empty defaults, so a null supplied by a caller reaches
     * the delegate as null rather than as "".
     */
    public fun actionGlobalToNotificationImage(
      imageUrl: String? = "",
      title: String? = "",
      description: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationImage(imageUrl, title, description)

    /**
     * Mirrors actionGlobalToNotificationImage, with logoUrl in place of imageUrl.
     */
    public fun actionGlobalToNotificationLogo(
      logoUrl: String? = "",
      title: String? = "",
      description: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationLogo(logoUrl, title, description)

    /**
     * A shorter relative of actionGlobalToNotificationAuto with no tags, action type or extras;
     * the six fields it keeps have the same nullability and defaults.
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      body: String? = "",
      image: String? = "",
      deeplink: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId, title, body,
        image, deeplink)

    public fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * Three non-nullable Strings defaulting to empty, forwarded in the order phone, name, address.
     */
    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

    /**
     * contexts is required, nullable and typed as an array of RemoveItemContext; it is passed
     * through as given, alongside four empty-string defaults.
     */
    public fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title, type, id)

    /**
     * isAnonymous defaults to false and requestCode to -1; the six identifiers and typeContent
     * default to empty strings.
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
      requestCode: Int = -1,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId, refId,
        chapterRefId, appId, typeContent, isAnonymous, requestCode)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * isClosable defaults to false; the other seven arguments are Strings defaulting to empty.
     */
    public fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isClosable: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image, background,
        title, description, isClosable)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * Mixed types are forwarded by position: startPosition as Long 0L, index as Int 0, scale as
     * Float 1.0f, isTrailer as false, and the rest as empty strings. A call
     * actionGlobalToVodDetail(id = "42", startPosition = 9000L) forwards ("42", "", false, "",
     * 9000L, "", 0, "", "", "", 1.0f).
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      startPosition: Long = 0L,
      trackingPositionInBlock: String = "",
      index: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      scale: Float = 1.0f,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId, startPosition,
        trackingPositionInBlock, index, trackingSearchKeyWord, launchFrom, dataType, scale)

    /**
     * isShowClose and isDismissOnTouch default to true, while isCancelable and isFullScreen
     * default to false. subtitle sits after the flags here, which differs from its place in
     * actionGlobalToWarningFullDialog.
     */
    public fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      icon: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      subtitle: String? = "",
      delay: Long = 0L,
      isFullScreen: Boolean = false,
      isDismissOnTouch: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveButton,
        negativeButton, icon, isCancelable, isShowClose, subtitle, delay, isFullScreen,
        isDismissOnTouch)

    /**
     * Twenty-four arguments are forwarded in one positional call. Several share a type, such as
     * the runs of Booleans and the Int pair requestCode and resultCode, so reordering parameters
     * here without matching the delegate would compile yet swap values. Both codes default to -1,
     * and isShowClose is the only flag defaulting to true.
     */
    public fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      icon: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      delay: Long = 0L,
      isTransparent: Boolean = false,
      isFullWidth: Boolean = false,
      isLocked: Boolean = false,
      isNoAds: Boolean = false,
      extra1: String? = "",
      extra2: String? = "",
      isVip: Boolean = false,
      requestCode: Int = -1,
      isResult: Boolean = false,
      resultCode: Int = -1,
      isAgreed: Boolean = false,
      deeplink: String? = "",
      isTracked: Boolean = false,
      extra3: String? = "",
      extra4: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message, positiveButton,
        negativeButton, icon, subtitle, isCancelable, isShowClose, delay, isTransparent,
        isFullWidth, isLocked, isNoAds, extra1, extra2, isVip, requestCode, isResult, resultCode,
        isAgreed, deeplink, isTracked, extra3, extra4)

    /**
     * Defaults differ from actionGlobalToLogin: isPhoneVerify defaults to true here, and
     * isShowClose to false, while isShowBack and isShowPhone default to true.
     */
    public fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      subtitle: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      icon: String? = "",
      message: String? = "",
      isShowClose: Boolean = false,
      isShowBack: Boolean = true,
      extra1: String? = "",
      requestCode: Int = -1,
      resultCode: Int = -1,
      isPhoneVerify: Boolean = true,
      verifyText: String? = "",
      extra2: String? = "",
      isNoAds: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isShowPhone: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable, subtitle,
        positiveButton, negativeButton, icon, message, isShowClose, isShowBack, extra1,
        requestCode, resultCode, isPhoneVerify, verifyText, extra2, isNoAds, idOfSchedules, refId,
        navigationPayment, loginDescription, isShowPhone, loginPhoneDescription)

    /**
     * Only five nullable text fields, each defaulting to an empty string.
     */
    public fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      icon: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message, positiveButton,
        negativeButton, icon)

    /**
     * deeplink is non-nullable here, unlike the nullable deeplink of
     * actionGlobalToWarningFullDialog, so callers cannot pass null for it.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      icon: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message, positiveButton,
        negativeButton, icon, subtitle, isCancelable, isShowClose, deeplink)

    /**
     * Its name starts with actionNavigateTo rather than actionGlobalTo, and the delegate call uses
     * the matching name. isShowClose and isShowBack default to true, and isCancelable to false.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      icon: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      isShowBack: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message,
        positiveButton, negativeButton, icon, isCancelable, isShowClose, isShowBack)
  }
}
