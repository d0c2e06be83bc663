/*
 * Exposes a set of navigation actions from the home package by forwarding each one to the function
 * of the same name on WelcomeNavDirections and returning the NavDirections it produces. The class
 * cannot be instantiated, so callers reach every action through the companion object, as in
 * AppStoreDialogDirections.actionGlobalToHome(). Nothing is stored and no call order is required.
 * Every argument is passed on explicitly, so the defaults declared here are the ones that apply
 * whenever a caller leaves an argument out.
 */
package com.valrato.modules.tv.home

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor leaves the companion functions as the only entry points; no instance can
 * be created.
 */
class AppStoreDialogDirections private constructor() {
  /**
   * Each function passes its parameters positionally, in declaration order, to its
   * WelcomeNavDirections counterpart. When a signature changes on either side, keep the order
   * aligned. Many neighbouring parameters share a type (String or Boolean), so a swap would still
   * compile and silently route a value to the wrong argument.
   */
  companion object {
    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * htmlContent defaults to an empty string, so a call with no argument still forwards a
     * non-null value.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * All four identifiers are Strings defaulting to empty, so a call such as
     * actionGlobalToAppStore("p1") forwards pageId "p1" with blockId, type and blockType all "".
     * Because all four share one type, positional mistakes are not caught by the compiler, and
     * named arguments are the safer choice.
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * Forwards the four shared confirm-password arguments; the defaults are empty texts and
     * isPasswordRequired false.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isPasswordRequired: Boolean = false,
      titleButtonNegative: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
        isPasswordRequired, titleButtonNegative)

    /**
     * Takes the same first four parameters as actionGlobalToConfirmPassword, plus isShowForgot,
     * checkPassType and requestCode. requestCode defaults to -1, so a caller that omits it
     * forwards -1 rather than 0.
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isPasswordRequired: Boolean = false,
      titleButtonNegative: String = "",
      isShowForgot: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        isPasswordRequired, titleButtonNegative, isShowForgot, checkPassType, requestCode)

    public fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType,
        idPreviousContent, launchFrom)

    /**
     * startTime is a Long defaulting to 0L; the other five arguments are Strings defaulting to
     * empty.
     */
    public fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      startTime: Long = 0L,
      buttonString: String = "",
      adsString: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
        background, startTime, buttonString, adsString)

    /**
     * id defaults to the literal "undefined" here, unlike actionGlobalToGameMobi, whose id
     * defaults to "". Omitting id therefore forwards different values for the two game actions.
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    public fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven parameters have no default and must be supplied. Only thumb (empty) and
     * isForceUpdate (false) may be omitted.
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
      isSkippable: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink, isSkippable)

    /**
     * ss is a nullable array with no default, so every caller must pass it explicitly, even when
     * the value is null. eventId and type default to empty.
     */
    public fun actionGlobalToIntroFragment(
      ss: Array<String>?,
      eventId: String = "",
      type: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(ss, eventId, type)

    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isLive: Boolean = false,
      isReplay: Boolean = false,
      idLiveChat: String = "",
      startTime: Long = 0L,
      blockType: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isLive, isReplay,
        idLiveChat, startTime, blockType)

    /**
     * With no arguments this forwards loginTitle "", requestCode -1, tabIndex -1, isBackEnabled
     * true, isRegister false and isVerifyOtp true. The first four String parameters are nullable
     * and pass a null through unchanged. The later Strings, from idOfSchedules on, are non-null.
     */
    public fun actionGlobalToLogin(
      loginTitle: String? = "",
      loginDescription: String? = "",
      isRegister: Boolean = false,
      requestCode: Int = -1,
      tabIndex: Int = -1,
      isBackEnabled: Boolean = true,
      deeplink: String? = "",
      refId: String? = "",
      isSkipNotification: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isVerifyOtp: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(loginTitle, loginDescription,
        isRegister, requestCode, tabIndex, isBackEnabled, deeplink, refId, isSkipNotification,
        idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
        loginInputPhoneVerifyToken, isVerifyOtp)

    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    public fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey has no default and must always be given. category, title, description and image
     * default to empty.
     */
    public fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category,
        title, description, image)

    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "",
        description: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

    /**
     * ss must be passed explicitly, as in actionGlobalToIntroFragment. The nullable String
     * parameters default to "", so null is forwarded only when a caller passes it deliberately. id
     * and messageId are non-null.
     */
    public fun actionGlobalToNotificationAuto(
      ss: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      subtitle: String? = "",
      description: String? = "",
      image: String? = "",
      buttonText: String? = "",
      deeplink: String? = "",
      category: String? = "",
      campaign: String? = "",
      source: String? = "",
      trackingId: String? = "",
      type: String? = "",
      extra: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(ss, id, messageId, title,
        subtitle, description, image, buttonText, deeplink, category, campaign, source, trackingId,
        type, extra)

    /**
     * All three parameters are nullable and default to empty. actionGlobalToNotificationLogo below
     * has the same shape, with logoUrl in place of imageUrl.
     */
    public fun actionGlobalToNotificationImage(
      id: String? = "",
      title: String? = "",
      imageUrl: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(id, title, imageUrl)

    public fun actionGlobalToNotificationLogo(
      id: String? = "",
      title: String? = "",
      logoUrl: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(id, title, logoUrl)

    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      subtitle: String? = "",
      image: String? = "",
      deeplink: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId,
        title, subtitle, image, deeplink)

    public fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)

    /**
     * contexts is a nullable array of RemoveItemContext with no default, so callers must supply it
     * or pass null. The remaining String arguments default to empty.
     */
    public fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image,
        title, type, id)

    /**
     * position defaults to -1 and isVod to false. The seven String identifiers default to empty
     * and are forwarded in the order shown.
     */
    public fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isVod: Boolean = false,
      position: Int = -1
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isVod, position)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    public fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isRequired: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
        background, title, description, isRequired)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * A call of actionGlobalToVodDetail("42") forwards id "42", type "", isTrailer false, duration
     * 0L, index 0 and playbackSpeed 1.0f. The remaining Strings are forwarded as empty.
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      duration: Long = 0L,
      trackingPositionInBlock: String = "",
      index: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      playbackSpeed: Float = 1.0f
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId,
        duration, trackingPositionInBlock, index, trackingSearchKeyWord, launchFrom, dataType,
        playbackSpeed)

    /**
     * Defaults are isCancelable false, isDismissOnTouch true, timeout 0L, isFullWidth false and
     * isShowIcon true, so an icon is requested unless the caller turns it off.
     */
    public fun actionGlobalToWarningDialog(
      title: String? = "",
      subtitle: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      isCancelable: Boolean = false,
      isDismissOnTouch: Boolean = true,
      extra: String? = "",
      timeout: Long = 0L,
      isFullWidth: Boolean = false,
      isShowIcon: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, subtitle, message,
        positiveText, negativeText, isCancelable, isDismissOnTouch, extra, timeout, isFullWidth,
        isShowIcon)

    /**
     * Takes twenty-four parameters, all with defaults, so callers normally pass only what they
     * need by name. Unlike actionGlobalToWarningDialog, isShowIcon defaults to false here.
     * requestCode and tabIndex default to -1.
     */
    public fun actionGlobalToWarningFullDialog(
      title: String? = "",
      subtitle: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      negativeExtra: String? = "",
      isCancelable: Boolean = false,
      isDismissOnTouch: Boolean = true,
      timeout: Long = 0L,
      isFullWidth: Boolean = false,
      isShowIcon: Boolean = false,
      isShowClose: Boolean = false,
      isShowLogo: Boolean = false,
      deeplink: String? = "",
      extra: String? = "",
      isAutoDismiss: Boolean = false,
      requestCode: Int = -1,
      isHideButton: Boolean = false,
      tabIndex: Int = -1,
      isTracked: Boolean = false,
      trackingId: String? = "",
      isNewTab: Boolean = false,
      category: String? = "",
      source: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, subtitle, message,
        positiveText, negativeText, negativeExtra, isCancelable, isDismissOnTouch, timeout,
        isFullWidth, isShowIcon, isShowClose, isShowLogo, deeplink, extra, isAutoDismiss,
        requestCode, isHideButton, tabIndex, isTracked, trackingId, isNewTab, category, source)

    /**
     * Takes twenty-two parameters, all with defaults. isRegister defaults to true here but to
     * false in actionGlobalToLogin, so omitting it gives opposite values for the two login entry
     * points. isBackEnabled and isShowPhoneLogin default to true.
     */
    public fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isShowClose: Boolean = false,
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      image: String? = "",
      background: String? = "",
      isFullScreen: Boolean = false,
      isBackEnabled: Boolean = true,
      deeplink: String? = "",
      requestCode: Int = -1,
      tabIndex: Int = -1,
      isRegister: Boolean = true,
      phone: String? = "",
      email: String? = "",
      isVerifyPhone: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isShowPhoneLogin: Boolean = true,
      loginPhoneDescription: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isShowClose,
        message, positiveText, negativeText, image, background, isFullScreen, isBackEnabled,
        deeplink, requestCode, tabIndex, isRegister, phone, email, isVerifyPhone, idOfSchedules,
        refId, navigationPayment, loginDescription, isShowPhoneLogin, loginPhoneDescription)

    /**
     * All five texts are nullable and default to empty, and they are forwarded in the order shown.
     */
    public fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      subtitle: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, subtitle,
        message, positiveText, negativeText)

    /**
     * The text parameters are nullable, but deeplink is a non-null String, so a null deeplink will
     * not compile here. isDismissOnTouch defaults to true and isCancelable to false.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      subtitle: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      image: String? = "",
      isCancelable: Boolean = false,
      isDismissOnTouch: Boolean = true,
      deeplink: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, subtitle,
        message, positiveText, negativeText, image, isCancelable, isDismissOnTouch, deeplink)

    /**
     * This is the only action in this file whose name does not start with actionGlobal.
     * isShowClose defaults to true, and isDismissOnTouch also defaults to true.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      subtitle: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      isCancelable: Boolean = false,
      isDismissOnTouch: Boolean = true,
      isShowClose: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
        subtitle, message, positiveText, negativeText, isCancelable, isDismissOnTouch, isShowClose)
  }
}
