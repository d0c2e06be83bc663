/*
 * Gives the marketing plan dialog its navigation actions by forwarding each call to the function
 * of the same name on WelcomeNavDirections and returning the NavDirections it produces. Each
 * function fills in any argument the caller leaves out from its own default, then passes every
 * value on unchanged and in declared order. No state is kept, so the calls have no required order.
 * Every argument is passed explicitly, so the defaults written here decide what an omitted
 * argument becomes; any default declared in WelcomeNavDirections is never used through this path.
 */
package com.valrato.modules.tv.welcome

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor stops instances from being made, so every function is reached through
 * the class name, as in MarketingPlanDialogDirections.actionGlobalToHome().
 */
class MarketingPlanDialogDirections private constructor() {
  companion object {
    /**
     * This takes no arguments, so the result depends only on what WelcomeNavDirections returns for
     * this action; the same holds for the other argument-free actions below.
     */
    fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * htmlContent defaults to an empty string rather than null, so the destination receives ""
     * when the caller has no markup.
     */
    fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * All four identifiers default to "". A caller passing only pageId = "p" forwards ("p", "",
     * "", "").
     */
    fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * This is the short form of the password confirmation. actionGlobalToConfirmPasswordFull adds
     * isLocked, checkPassType and requestCode after the same four leading arguments.
     */
    fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isCancelable,
        titleButtonNegative)

    /**
     * requestCode defaults to -1. Calling with only title = "X" forwards ("X", "", false, "",
     * false, "", -1), so callers that need to tell results apart must pass their own code.
     */
    fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = "",
      isLocked: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des, isCancelable,
        titleButtonNegative, isLocked, checkPassType, requestCode)

    /**
     * All five identifiers default to "". Named arguments keep callers correct if this list is
     * reordered, because only positional calls depend on the order.
     */
    fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType,
        idPreviousContent, launchFrom)

    /**
     * time is a Long defaulting to 0L, and the five strings default to "".
     */
    fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      time: Long = 0L,
      buttonString: String = "",
      adsString: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
        background, time, buttonString, adsString)

    /**
     * Unlike actionGlobalToGameMobi, id defaults to the literal "undefined" rather than "", so an
     * omitted id arrives as non-empty text. appId and appName still default to "".
     */
    fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * This has the same three parameters as actionGlobalToGameElofun, but id defaults to "".
     */
    fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven arguments have no default and every caller must supply them. Only thumb ("")
     * and isForceInstall (false) may be omitted.
     */
    fun actionGlobalToInstallAppFirmware(
      title: String,
      message1: String,
      message2: String,
      appId: String,
      linkDownload: String,
      appName: String,
      appVersion: String,
      thumb: String = "",
      isForceInstall: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
        message2, appId, linkDownload, appName, appVersion, thumb, isForceInstall)

    /**
     * All ten arguments are optional. isShowClose is forwarded as false unless the caller sets it.
     */
    fun actionGlobalToInteractionFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      image: String = "",
      headTitle: String = "",
      title: String = "",
      description: String = "",
      buttonString: String = "",
      deeplink: String = "",
      isShowClose: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink, isShowClose)

    /**
     * items is a nullable array with no default, so every caller must pass it, though null is
     * accepted. eventId and type default to "".
     */
    fun actionGlobalToIntroFragment(
      items: Array<String>?,
      eventId: String = "",
      type: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(items, eventId, type)

    /**
     * startTime is a Long defaulting to 0L. Both flags default to false.
     */
    fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isFromDeeplink: Boolean = false,
      isAutoPlay: Boolean = false,
      idLiveChat: String = "",
      startTime: Long = 0L,
      blockType: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isFromDeeplink, isAutoPlay,
        idLiveChat, startTime, blockType)

    /**
     * title, message, contentId and contentType accept null, and a null is forwarded as null
     * rather than being replaced by the "" default. A bare call forwards popUpToId -1 with
     * popUpToInclusive true, and allowBack true.
     */
    fun actionGlobalToLogin(
      title: String? = "",
      message: String? = "",
      isCancelable: Boolean = false,
      requestCode: Int = -1,
      popUpToId: Int = -1,
      popUpToInclusive: Boolean = true,
      contentId: String? = "",
      contentType: String? = "",
      isFromWarning: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      allowBack: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(title, message, isCancelable,
        requestCode, popUpToId, popUpToInclusive, contentId, contentType, isFromWarning,
        idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
        loginInputPhoneVerifyToken, allowBack)

    /**
     * Both strings default to "". The parameter shape is the same as
     * actionGlobalToMarketingPlanBoxDialog.
     */
    fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey has no default and must always be given. The four display strings default to "".
     */
    fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category,
        title, description, image)

    fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,
        description)

    /**
     * buttons is a required nullable array. id and messageId are non-null strings, while the
     * twelve strings from title onward are nullable, so null is accepted only from title on.
     */
    fun actionGlobalToNotificationAuto(
      buttons: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      description: String? = "",
      image: String? = "",
      background: String? = "",
      logo: String? = "",
      buttonTitle: String? = "",
      buttonDeeplink: String? = "",
      secondButtonTitle: String? = "",
      secondButtonDeeplink: String? = "",
      type: String? = "",
      extraData: String? = "",
      trackingId: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(buttons, id, messageId,
        title, description, image, background, logo, buttonTitle, buttonDeeplink,
        secondButtonTitle, secondButtonDeeplink, type, extraData, trackingId)

    /**
     * All three strings are nullable with "" defaults; an explicit null is passed through
     * unchanged.
     */
    fun actionGlobalToNotificationImage(
      imageUrl: String? = "",
      title: String? = "",
      description: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(imageUrl, title,
        description)

    /**
     * This mirrors actionGlobalToNotificationImage, with logoUrl in place of imageUrl.
     */
    fun actionGlobalToNotificationLogo(
      logoUrl: String? = "",
      title: String? = "",
      description: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(logoUrl, title,
        description)

    /**
     * id and messageId must be non-null. The four display strings may be null.
     */
    fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      description: String? = "",
      imageUrl: String? = "",
      buttonTitle: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId,
        title, description, imageUrl, buttonTitle)

    fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)

    /**
     * contexts is a required nullable array of RemoveItemContext. The four strings default to "".
     */
    fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title,
        type, id)

    /**
     * requestCode defaults to -1 and isLive to false. The seven identifier strings default to "".
     */
    fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isLive: Boolean = false,
      requestCode: Int = -1
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isLive, requestCode)

    fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * isShowClose defaults to false here, whereas most warning dialog actions below default it to
     * true.
     */
    fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isShowClose: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
        background, title, description, isShowClose)

    fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * playbackSpeed is a Float defaulting to 1.0f, startPosition is a Long defaulting to 0L, and
     * positionInList is an Int defaulting to 0. A bare call therefore forwards normal speed from
     * the start.
     */
    fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isPlayTrailer: Boolean = false,
      trailerId: String = "",
      startPosition: Long = 0L,
      trackingPositionInBlock: String = "",
      positionInList: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      playbackSpeed: Float = 1.0f
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isPlayTrailer,
        trailerId, startPosition, trackingPositionInBlock, positionInList, trackingSearchKeyWord,
        launchFrom, dataType, playbackSpeed)

    /**
     * isShowLogo defaults to true here but to false in actionGlobalToWarningFullDialog. deeplink
     * also comes after isShowClose here but straight after neutralButtonTitle there. A positional
     * call cannot be copied between the two without reordering its arguments.
     */
    fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButtonTitle: String? = "",
      negativeButtonTitle: String? = "",
      neutralButtonTitle: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String? = "",
      delay: Long = 0L,
      isFullScreen: Boolean = false,
      isShowLogo: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message,
        positiveButtonTitle, negativeButtonTitle, neutralButtonTitle, isCancelable, isShowClose,
        deeplink, delay, isFullScreen, isShowLogo)

    /**
     * All twenty-four arguments are optional. requestCode (-1) and hasRequestCode (false) are
     * separate values, so a caller setting a code should also set hasRequestCode for the pair to
     * agree. iconRes defaults to -1.
     */
    fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      positiveButtonTitle: String? = "",
      negativeButtonTitle: String? = "",
      neutralButtonTitle: String? = "",
      deeplink: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      delay: Long = 0L,
      isShowLogo: Boolean = false,
      isFullScreen: Boolean = false,
      isBlurBackground: Boolean = false,
      isHideTitle: Boolean = false,
      image: String? = "",
      background: String? = "",
      isShowOnTop: Boolean = false,
      requestCode: Int = -1,
      hasRequestCode: Boolean = false,
      iconRes: Int = -1,
      isAutoDismiss: Boolean = false,
      actionButtonTitle: String? = "",
      isLoading: Boolean = false,
      subtitle: String? = "",
      footer: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
        positiveButtonTitle, negativeButtonTitle, neutralButtonTitle, deeplink, isCancelable,
        isShowClose, delay, isShowLogo, isFullScreen, isBlurBackground, isHideTitle, image,
        background, isShowOnTop, requestCode, hasRequestCode, iconRes, isAutoDismiss,
        actionButtonTitle, isLoading, subtitle, footer)

    /**
     * isCancelable comes second, right after title, unlike the other warning actions where it
     * follows the button titles. It shares the popUpToId -1, popUpToInclusive true and allowBack
     * true defaults with actionGlobalToLogin.
     */
    fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      message: String? = "",
      positiveButtonTitle: String? = "",
      negativeButtonTitle: String? = "",
      neutralButtonTitle: String? = "",
      deeplink: String? = "",
      isFullScreen: Boolean = false,
      isShowClose: Boolean = true,
      image: String? = "",
      requestCode: Int = -1,
      popUpToId: Int = -1,
      popUpToInclusive: Boolean = true,
      contentId: String? = "",
      contentType: String? = "",
      isFromPlayer: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      allowBack: Boolean = true,
      loginPhoneDescription: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
        message, positiveButtonTitle, negativeButtonTitle, neutralButtonTitle, deeplink,
        isFullScreen, isShowClose, image, requestCode, popUpToId, popUpToInclusive, contentId,
        contentType, isFromPlayer, idOfSchedules, refId, navigationPayment, loginDescription,
        allowBack, loginPhoneDescription)

    /**
     * All five strings are nullable and default to "".
     */
    fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveButtonTitle: String? = "",
      negativeButtonTitle: String? = "",
      deeplink: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message,
        positiveButtonTitle, negativeButtonTitle, deeplink)

    /**
     * deeplink here is a non-null String defaulting to "", unlike the nullable deeplink of the
     * other warning actions, so passing null does not compile.
     */
    fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveButtonTitle: String? = "",
      negativeButtonTitle: String? = "",
      image: String? = "",
      background: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
        positiveButtonTitle, negativeButtonTitle, image, background, isCancelable, isShowClose,
        deeplink)

    /**
     * This takes the leading seven arguments of actionGlobalToWarningDialog in the same order,
     * then isShowLogo, but has no deeplink, delay or isFullScreen. isShowClose and isShowLogo both
     * default to true.
     */
    fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButtonTitle: String? = "",
      negativeButtonTitle: String? = "",
      neutralButtonTitle: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      isShowLogo: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
        message, positiveButtonTitle, negativeButtonTitle, neutralButtonTitle, isCancelable,
        isShowClose, isShowLogo)
  }
}
