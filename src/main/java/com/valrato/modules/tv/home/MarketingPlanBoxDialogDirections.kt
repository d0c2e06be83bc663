/*
 * Builds named navigation actions, each returning a NavDirections object by calling the matching
 * function of WelcomeNavDirections with every argument passed through unchanged and in the same
 * position. Nothing is stored and no call order is required; each function only forwards. The
 * defaults declared here are what the delegate receives whenever a caller omits an argument, so
 * they, not any defaults on WelcomeNavDirections, decide what an omitted argument becomes.
 */
package com.valrato.modules.tv.home

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor means the class is never instantiated; it serves only as a namespace for
 * its companion, so calls read MarketingPlanBoxDialogDirections.actionGlobalToHome().
 */
class MarketingPlanBoxDialogDirections private constructor() {
  companion object {
    /**
     * Takes the same background and description pair with empty-string defaults as
     * actionGlobalToMarketingPlanBoxDialog below, but forwards them to the login-first-time
     * action.
     */
    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background,
        description)

    /**
     * Parameterless actions such as this one and the next simply return what WelcomeNavDirections
     * builds, with nothing to default or forward.
     */
    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    public fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * The five String parameters are nullable with an empty-string default, so an omitted argument
     * arrives as "" while an explicit null is forwarded as null. Example:
     * actionNavigateToManagementCodeWarningDialog(title = "A") forwards ("A", "", "", "", "",
     * false, true, true).
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      codeDevice: String? = "",
      description: String? = "",
      streamer: String? = "",
      channel: String? = "",
      canCancel: Boolean = false,
      isTurnNetwork: Boolean = true,
      isShowTurn: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, codeDevice,
        description, streamer, channel, canCancel, isTurnNetwork, isShowTurn)

    /**
     * Omitting selectedCity forwards an empty string; the parameter is non-null, so Kotlin callers
     * cannot pass null.
     */
    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    /**
     * Every argument is an optional nullable String, so a call with no arguments forwards five
     * empty strings.
     */
    public fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      mail: String? = "",
      phone: String? = "",
      description: String? = "",
      destination: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, mail, phone, description,
        destination)

    /**
     * htmlContent is forwarded exactly as given; no escaping or checking happens here.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    /**
     * Fifteen arguments are forwarded in declaration order. With no arguments the delegate
     * receives empty strings for the text fields, -1 for both Int fields, false for
     * navigationFromLogout and isFromDeepLink, and true for enableDeeplink and isFromSport.
     * Example: actionGlobalToLogin(previousDestination = 7) still forwards previousActionId = -1,
     * because each default applies independently.
     */
    public fun actionGlobalToLogin(
      type: String? = "",
      typeAuthProvider: String? = "",
      navigationFromLogout: Boolean = false,
      previousDestination: Int = -1,
      previousActionId: Int = -1,
      enableDeeplink: Boolean = true,
      flowId: String? = "",
      idReferrals: String? = "",
      isFromDeepLink: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isFromSport: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(type, typeAuthProvider,
        navigationFromLogout, previousDestination, previousActionId, enableDeeplink, flowId,
        idReferrals, isFromDeepLink, idOfSchedules, navigationPayment, deepLinkBuyNoAds,
        loginInputPhoneDescription, loginInputPhoneVerifyToken, isFromSport)

    /**
     * All eight parameters are non-null, so passing null is a compile error for Kotlin callers;
     * enableDeeplink defaults to false and the seven Strings to empty.
     */
    public fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      enableDeeplink: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type,
        image, background, title, description, enableDeeplink)

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * Extends the four-argument shape of actionGlobalToConfirmPassword further down with
     * typeLogin, checkPassType and navigationId. The first four keep the same order and defaults
     * in both, and navigationId falls back to -1.
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      showButtonNegative: Boolean = false,
      titleButtonNegative: String = "",
      typeLogin: Boolean = false,
      checkPassType: String = "",
      navigationId: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        showButtonNegative, titleButtonNegative, typeLogin, checkPassType, navigationId)

    /**
     * pid is a Long defaulting to 0L. The nullable text fields default to empty strings,
     * disableClickOutSite and manualDismiss to false, and isShowBtnClose and showFullWidth to
     * true.
     */
    public fun actionGlobalToWarningDialog(
      image: String? = "",
      title: String? = "",
      description: String? = "",
      titleBtn1: String? = "",
      titleBtn2: String? = "",
      disableClickOutSite: Boolean = false,
      isShowBtnClose: Boolean = true,
      typeNavigate: String? = "",
      pid: Long = 0L,
      manualDismiss: Boolean = false,
      showFullWidth: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(image, title, description,
        titleBtn1, titleBtn2, disableClickOutSite, isShowBtnClose, typeNavigate, pid, manualDismiss,
        showFullWidth)

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    /**
     * Repeats the first five nullable text parameters of actionGlobalToWarningDialog, then adds
     * price and uses disableClick in place of disableClickOutSite. Among its Strings only deeplink
     * is non-null.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      image: String? = "",
      title: String? = "",
      description: String? = "",
      titleBtn1: String? = "",
      titleBtn2: String? = "",
      price: String? = "",
      disableClick: Boolean = false,
      isShowBtnClose: Boolean = true,
      deeplink: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(image, title,
        description, titleBtn1, titleBtn2, price, disableClick, isShowBtnClose, deeplink)

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    /**
     * requestKey has no default, so every caller must supply it; the remaining four strings
     * default to empty.
     */
    public fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey,
        category, title, description, image)

    /**
     * Forwards the same background and description pair as actionGlobalToLoginFirstTime, but to
     * this class's namesake action.
     */
    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
        ""): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,
        description)

    /**
     * The numeric defaults are vodPid 0 (typed Long by its declaration), durationWatching 0 and
     * expectedWatchedSecond 1.0f. Example: actionGlobalToVodDetail(id = "x") forwards ("x", "",
     * false, "", 0L, "", 0, "", "", "", 1.0f).
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      fromIntro: Boolean = false,
      trailerId: String = "",
      vodPid: Long = 0,
      trackingPositionInBlock: String = "",
      durationWatching: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      expectedWatchedSecond: Float = 1.0f,
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, fromIntro,
        trailerId, vodPid, trackingPositionInBlock, durationWatching, trackingSearchKeyWord,
        launchFrom, dataType, expectedWatchedSecond)

    /**
     * Has the same three-string shape as actionGlobalToGameElofun below, but every default here is
     * empty.
     */
    public fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    /**
     * id defaults to the literal text "undefined" rather than an empty string, so an omitted id
     * reaches the delegate as that word, and a check for an empty id would not detect it.
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * All five parameters are non-null Strings defaulting to empty and are forwarded in the same
     * order.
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
     * contexts is nullable but has no default, so callers must pass it explicitly even when it is
     * null; the array reference is passed on without copying.
     */
    public fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image,
        title, type, id)

    /**
     * Four optional identifiers, all empty by default and forwarded positionally. All four are
     * Strings, so swapping any two in either list would still compile.
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type,
        blockType)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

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
      enableDeeplink: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink, enableDeeplink)

    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    /**
     * The first seven parameters have no defaults and must all be supplied; only thumb and
     * enableDeeplink are optional.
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
      enableDeeplink: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
        message2, appId, linkDownload, appName, appVersion, thumb, enableDeeplink)

    /**
     * sportBetId is a Long defaulting to 0L; the five Strings default to empty.
     */
    public fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      sportBetId: Long = 0L,
      buttonString: String = "",
      adsString: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
        background, sportBetId, buttonString, adsString)

    /**
     * isLiveTv and isCatchup both default to false and are forwarded independently, with no check
     * here on how they combine.
     */
    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isLiveTv: Boolean = false,
      isCatchup: Boolean = false,
      idLiveChat: String = "",
      idSportBet: Long = 0L,
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isLiveTv,
        isCatchup, idLiveChat, idSportBet, blockType)

    public fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * Twenty-two arguments are forwarded. pid is a nullable String here, unlike the Long pid of
     * the warning dialogs, and type and typeLogin are Ints defaulting to -1. The Booleans default
     * to false except isShowBtnClose, showFullWidth and isComeFromAds, which default to true.
     */
    public fun actionGlobalToWarningLoginDialog(
      navigate: String? = "",
      isPhone: Boolean = false,
      image: String? = "",
      title: String? = "",
      description: String? = "",
      description2: String? = "",
      titleBtn: String? = "",
      disableClickOutSite: Boolean = false,
      isShowBtnClose: Boolean = true,
      pid: String? = "",
      type: Int = -1,
      typeLogin: Int = -1,
      showFullWidth: Boolean = true,
      idGroupVip: String? = "",
      eventCode: String? = "",
      enableDeeplink: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isComeFromAds: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(navigate, isPhone,
        image, title, description, description2, titleBtn, disableClickOutSite, isShowBtnClose, pid,
        type, typeLogin, showFullWidth, idGroupVip, eventCode, enableDeeplink, idOfSchedules, refId,
        navigationPayment, loginDescription, isComeFromAds, loginPhoneDescription)

    /**
     * This is the longest signature here, with twenty-four positional arguments. amount and
     * contentHour are Ints defaulting to -1, pid is a Long defaulting to 0L, and isShowBtnClose is
     * the only Boolean defaulting to true. Named arguments at call sites avoid silently swapping
     * the many adjacent Booleans.
     */
    public fun actionGlobalToWarningFullDialog(
      image: String? = "",
      title: String? = "",
      description: String? = "",
      titleBtn1: String? = "",
      titleBtn2: String? = "",
      titleChecker: String? = "",
      disableClickOutSite: Boolean = false,
      isShowBtnClose: Boolean = true,
      pid: Long = 0L,
      isDeactivatedPopUp: Boolean = false,
      useCustomSpanText: Boolean = false,
      isUseGradientText: Boolean = false,
      isUseSpecificText: Boolean = false,
      textSpecific: String? = "",
      titleChecker2: String? = "",
      isLayoutVipContentEvent: Boolean = false,
      amount: Int = -1,
      isLayoutVipContentSport: Boolean = false,
      contentHour: Int = -1,
      isUseAdsLayout: Boolean = false,
      packageName: String? = "",
      isCheckedDefault: Boolean = false,
      price: String? = "",
      otaTemplateKey: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(image, title,
        description, titleBtn1, titleBtn2, titleChecker, disableClickOutSite, isShowBtnClose, pid,
        isDeactivatedPopUp, useCustomSpanText, isUseGradientText, isUseSpecificText, textSpecific,
        titleChecker2, isLayoutVipContentEvent, amount, isLayoutVipContentSport, contentHour,
        isUseAdsLayout, packageName, isCheckedDefault, price, otaTemplateKey)

    /**
     * id defaults to empty and is the only argument forwarded.
     */
    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * Shares its four parameters, order and defaults with the first four of
     * actionGlobalToConfirmPasswordFull.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      showButtonNegative: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
        showButtonNegative, titleButtonNegative)

    /**
     * id is a nullable String array with no default, so callers must pass it, even as null;
     * eventId and type default to empty.
     */
    public fun actionGlobalToIntroFragment(id: Array<String>?, eventId: String = "", type: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToIntroFragment(id, eventId, type)

    /**
     * id and messageId are non-null, while uid, flowId, idService and typeNotify accept null; all
     * six default to empty.
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      uid: String? = "",
      flowId: String? = "",
      idService: String? = "",
      typeNotify: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id,
        messageId, uid, flowId, idService, typeNotify)

    /**
     * idNoti is a required nullable array placed first. The fourteen parameters after it are
     * optional and default to empty, and only id and messageId among them are non-null.
     */
    public fun actionGlobalToNotificationAuto(
      idNoti: Array<String>?,
      id: String = "",
      messageId: String = "",
      campaign: String? = "",
      idGroupVip: String? = "",
      idVod: String? = "",
      title: String? = "",
      image: String? = "",
      subTitle: String? = "",
      button: String? = "",
      eventCode: String? = "",
      scheduleId: String? = "",
      typeDetail: String? = "",
      typeNavigate: String? = "",
      typeCampaign: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(idNoti, id,
        messageId, campaign, idGroupVip, idVod, title, image, subTitle, button, eventCode,
        scheduleId, typeDetail, typeNavigate, typeCampaign)

    /**
     * Takes the same three nullable parameters as actionGlobalToNotificationImage below and
     * differs only in the action it forwards to.
     */
    public fun actionGlobalToNotificationLogo(
      uid: String? = "",
      typeSport: String? = "",
      numberMomSport: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(uid, typeSport,
        numberMomSport)

    public fun actionGlobalToNotificationImage(
      uid: String? = "",
      typeSport: String? = "",
      numberMomSport: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(uid, typeSport,
        numberMomSport)

    /**
     * durationContent is an Int defaulting to -1 and isConcert defaults to false. The seven String
     * identifiers are non-null and default to empty, so many same-typed values sit side by side in
     * the forwarded call.
     */
    public fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isConcert: Boolean = false,
      durationContent: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isConcert, durationContent)

    /**
     * The three user fields are non-null, default to empty, and are forwarded without trimming or
     * checking.
     */
    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)
  }
}
