/*
 * Provides factory functions in a companion object, each returning a NavDirections for one global
 * action. Each function passes every argument, unchanged and in the same order, to the function of
 * the same name on WelcomeNavDirections. Nothing here holds state or navigates; the returned
 * object is what a NavController navigate call takes. Each forwarding call supplies every
 * parameter explicitly, so the defaults declared here are the ones that apply when a caller omits
 * an argument, and any defaults on WelcomeNavDirections are never reached through this class.
 */
package com.valrato.modules.tv.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor blocks instances, so every function is reached through the companion, as
 * in WarningLogoutDialogDirections.actionGlobalToHome().
 */
class WarningLogoutDialogDirections private constructor() {
  /**
   * Each member returns the plain NavDirections interface, so callers cannot tell which concrete
   * type WelcomeNavDirections hands back, and they only need this class imported.
   */
  companion object {
    /**
     * A no-argument action: the result is whatever WelcomeNavDirections returns for the same name,
     * with nothing added here.
     */
    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * Omitting htmlContent forwards an empty string, never null, because the parameter type is
     * non-null.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * All four strings default to empty, so a bare actionGlobalToAppStore() forwards ("", "", "",
     * "").
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * This variant takes four values; actionGlobalToConfirmPasswordFull below repeats them in the
     * same order and appends isNumericOnly, checkPassType and requestCode.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      showCloseButton: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
        showCloseButton, titleButtonNegative)

    /**
     * requestCode defaults to -1, so a caller that omits it forwards -1 rather than 0.
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      showCloseButton: Boolean = false,
      titleButtonNegative: String = "",
      isNumericOnly: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        showCloseButton, titleButtonNegative, isNumericOnly, checkPassType, requestCode)

    /**
     * The five string arguments are all non-null and default to empty, so WelcomeNavDirections
     * always receives strings here.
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
     * duration is a Long defaulting to 0L, so leaving it out forwards zero.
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
     * id defaults to "undefined" here, unlike actionGlobalToGameMobi below, where id defaults to
     * an empty string. A bare call forwards ("undefined", "", "").
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    public fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    /**
     * Takes no arguments and forwards directly, like the other zero-parameter actions.
     */
    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven parameters have no default, so a caller must supply title through
     * appVersion. Only thumb ("") and isForceUpdate (false) may be left out.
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
      isForceUpdate: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
        message2, appId, linkDownload, appName, appVersion, thumb, isForceUpdate)

    /**
     * All ten parameters are optional. isSkippable defaults to false, and the nine strings default
     * to empty.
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
      isSkippable: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink, isSkippable)

    /**
     * ids is nullable but has no default, so a caller must pass either an array or an explicit
     * null. eventId and type may be omitted.
     */
    public fun actionGlobalToIntroFragment(
      ids: Array<String>?,
      eventId: String = "",
      type: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(ids, eventId, type)

    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isReplay: Boolean = false,
      isChatEnabled: Boolean = false,
      idLiveChat: String = "",
      startTime: Long = 0L,
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isReplay, isChatEnabled,
        idLiveChat, startTime, blockType)

    /**
     * The nullable strings default to "" rather than null, so null is forwarded only when a caller
     * passes it explicitly. isShowBack and isFromPromotion default to true, the other booleans to
     * false, and requestCode and loginType to -1.
     */
    public fun actionGlobalToLogin(
      accountId: String? = "",
      phone: String? = "",
      isSkipTutorial: Boolean = false,
      requestCode: Int = -1,
      loginType: Int = -1,
      isShowBack: Boolean = true,
      redirectTo: String? = "",
      source: String? = "",
      isAutoLogin: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isFromPromotion: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(accountId, phone, isSkipTutorial,
        requestCode, loginType, isShowBack, redirectTo, source, isAutoLogin, idOfSchedules,
        navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription, loginInputPhoneVerifyToken,
        isFromPromotion)

    /**
     * Both strings default to empty, so a bare call forwards ("", "").
     */
    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    public fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is the only parameter without a default, so a caller must always supply it. The
     * other four default to empty strings.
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
     * Its shape matches actionGlobalToLoginFirstTime: two optional strings that are forwarded as
     * given.
     */
    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
        ""): NavDirections =
        WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

    /**
     * ids is required but nullable, id and messageId are non-null strings, and the remaining
     * twelve nullable strings default to "".
     */
    public fun actionGlobalToNotificationAuto(
      ids: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      body: String? = "",
      image: String? = "",
      icon: String? = "",
      logo: String? = "",
      deeplink: String? = "",
      actionText: String? = "",
      actionUrl: String? = "",
      buttonText: String? = "",
      buttonUrl: String? = "",
      subtitle: String? = "",
      footer: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(ids, id, messageId, title,
        body, image, icon, logo, deeplink, actionText, actionUrl, buttonText, buttonUrl, subtitle,
        footer)

    /**
     * All three values are nullable strings defaulting to "", so an omitted value arrives as
     * empty, not null.
     */
    public fun actionGlobalToNotificationImage(
      image: String? = "",
      title: String? = "",
      deeplink: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(image, title, deeplink)

    public fun actionGlobalToNotificationLogo(
      logo: String? = "",
      title: String? = "",
      deeplink: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(logo, title, deeplink)

    /**
     * id and messageId are non-null, while the four content strings accept null when a caller
     * passes it explicitly.
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      body: String? = "",
      image: String? = "",
      deeplink: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId,
        title, body, image, deeplink)

    public fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * The three user fields default to empty strings and are forwarded in the order phone, name,
     * address.
     */
    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)

    /**
     * contexts is required but nullable and typed as Array<RemoveItemContext>. The four strings
     * after it default to empty.
     */
    public fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title,
        type, id)

    /**
     * requestCode defaults to -1 and isFromPlayer to false. The seven identifier strings default
     * to empty.
     */
    public fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isFromPlayer: Boolean = false,
      requestCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isFromPlayer, requestCode)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    /**
     * Omitting id forwards an empty string.
     */
    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    /**
     * Omitting documentId forwards an empty string.
     */
    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * isSkippable defaults to false, and the seven strings default to empty.
     */
    public fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isSkippable: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
        background, title, description, isSkippable)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * requestCode defaults to 0 here, not the -1 used by the other actions, and rating defaults to
     * 1F. A bare call therefore forwards requestCode 0 and rating 1.0.
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      startTime: Long = 0L,
      trackingPositionInBlock: String = "",
      requestCode: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      rating: Float = 1F,
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId,
        startTime, trackingPositionInBlock, requestCode, trackingSearchKeyWord, launchFrom,
        dataType, rating)

    /**
     * showCloseButton and showIcon default to true, while isCancelable and isFullScreen default to
     * false. duration defaults to 0L.
     */
    public fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      deeplink: String? = "",
      duration: Long = 0L,
      isFullScreen: Boolean = false,
      showIcon: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveText,
        negativeText, neutralText, isCancelable, showCloseButton, deeplink, duration, isFullScreen,
        showIcon)

    /**
     * showIcon defaults to false here but to true in actionGlobalToWarningDialog. With 24
     * parameters, many adjacent ones share a type, so a positional call can put a value in the
     * wrong slot without a type error. Named arguments keep the mapping explicit.
     */
    public fun actionGlobalToWarningFullDialog(
      title: String? = "",
      subtitle: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      description: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      duration: Long = 0L,
      isFullScreen: Boolean = false,
      showIcon: Boolean = false,
      isDismissOnTouch: Boolean = false,
      isAutoDismiss: Boolean = false,
      deeplink: String? = "",
      icon: String? = "",
      isLocked: Boolean = false,
      requestCode: Int = -1,
      isSkipLogin: Boolean = false,
      loginType: Int = -1,
      showBanner: Boolean = false,
      bannerUrl: String? = "",
      isPromo: Boolean = false,
      promoTitle: String? = "",
      promoDescription: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, subtitle,
        positiveText, negativeText, neutralText, description, isCancelable, showCloseButton,
        duration, isFullScreen, showIcon, isDismissOnTouch, isAutoDismiss, deeplink, icon, isLocked,
        requestCode, isSkipLogin, loginType, showBanner, bannerUrl, isPromo, promoTitle,
        promoDescription)

    /**
     * isCancelable is the second parameter here, where other warning actions list it later. Both
     * isPhoneLogin (false) and isLoginPhone (true) exist and are forwarded separately, in their
     * own positions. isFullScreen defaults to true.
     */
    public fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      subtitle: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      description: String? = "",
      showCloseButton: Boolean = false,
      isFullScreen: Boolean = true,
      deeplink: String? = "",
      requestCode: Int = -1,
      loginType: Int = -1,
      showIcon: Boolean = true,
      icon: String? = "",
      backgroundUrl: String? = "",
      isPhoneLogin: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isLoginPhone: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
        subtitle, positiveText, negativeText, neutralText, description, showCloseButton,
        isFullScreen, deeplink, requestCode, loginType, showIcon, icon, backgroundUrl, isPhoneLogin,
        idOfSchedules, refId, navigationPayment, loginDescription, isLoginPhone,
        loginPhoneDescription)

    /**
     * Five nullable strings default to empty and are forwarded in the order title, message,
     * positive, negative, neutral.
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
     * deeplink is a non-null String here, while the other text parameters, and deeplink in the
     * other warning actions, are nullable.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      iconUrl: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      deeplink: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
        positiveText, negativeText, neutralText, iconUrl, isCancelable, showCloseButton, deeplink)

    /**
     * Unlike the actionGlobalTo functions, this one is named actionNavigateTo, and it forwards to
     * the function of that same name on WelcomeNavDirections. isCancelable defaults to false, and
     * showCloseButton and showIcon default to true.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      subtitle: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      description: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      showIcon: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
        subtitle, positiveText, negativeText, description, isCancelable, showCloseButton, showIcon)
  }
}
