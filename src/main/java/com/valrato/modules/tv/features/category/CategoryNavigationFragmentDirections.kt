/*
 * Builds, for the category navigation screen, the NavDirections values accepted by androidx
 * NavController.navigate. Each function forwards its arguments unchanged, and in the same order,
 * to the function of the same name on WelcomeNavDirections. No state is kept, and the functions
 * can be called in any order. Defaults are applied here before forwarding. A caller that leaves
 * out an argument therefore sends the default written in this file, not any default
 * WelcomeNavDirections might declare.
 */
package com.valrato.modules.tv.features.category

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections

/**
 * The private constructor blocks instances, so the only way in is through the companion functions,
 * called on the class name.
 */
class CategoryNavigationFragmentDirections private constructor() {
  /**
   * All factories live in the companion so callers write
   * CategoryNavigationFragmentDirections.actionGlobalToHome() with no instance.
   */
  companion object {
    /**
     * Takes no arguments; the result is whatever WelcomeNavDirections.actionGlobalToHome()
     * returns.
     */
    fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    /**
     * All four arguments are optional. For example, passing only title = "X" forwards ("X", "",
     * false, "").
     */
    fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      showForgotPassword: Boolean = false,
      titleButtonNegative: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
        showForgotPassword, titleButtonNegative)

    /**
     * Takes the same first four arguments as actionGlobalToConfirmPassword and adds isFromSetting,
     * checkPassType and requestCode. If requestCode is left out, -1 is forwarded, which the
     * receiver cannot tell apart from an explicit -1.
     */
    fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      showForgotPassword: Boolean = false,
      titleButtonNegative: String = "",
      isFromSetting: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        showForgotPassword, titleButtonNegative, isFromSetting, checkPassType, requestCode)

    /**
     * Parameterless; delegates directly.
     */
    fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * Three strings, each defaulting to "", forwarded positionally, so swapping two unnamed string
     * arguments compiles but sends the wrong values.
     */
    fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)

    fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * When selectedCity is omitted, "" is forwarded.
     */
    fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    /**
     * Fifteen arguments, all optional. refId, source, deeplink and trackingPosition are nullable
     * but default to "", so null reaches WelcomeNavDirections only when passed explicitly.
     * isShowBack and isShowPhoneLogin default to true, the other booleans to false. requestCode
     * and resultCode default to -1. With this many same-typed neighbours, named arguments keep the
     * positional forwarding correct.
     */
    fun actionGlobalToLogin(
      refId: String? = "",
      source: String? = "",
      isFromMenu: Boolean = false,
      requestCode: Int = -1,
      resultCode: Int = -1,
      isShowBack: Boolean = true,
      deeplink: String? = "",
      trackingPosition: String? = "",
      isSkipPayment: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isShowPhoneLogin: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(refId, source, isFromMenu,
        requestCode, resultCode, isShowBack, deeplink, trackingPosition, isSkipPayment,
        idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
        loginInputPhoneVerifyToken, isShowPhoneLogin)

    /**
     * Eleven optional arguments with mixed numeric types: position is Long (0L), index is Int (0)
     * and ratio is Float (1.0f). Calling with only id = "a" forwards 1.0f for ratio and 0 for
     * index.
     */
    fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      position: Long = 0L,
      trackingPositionInBlock: String = "",
      index: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      ratio: Float = 1.0f
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId,
        position, trackingPositionInBlock, index, trackingSearchKeyWord, launchFrom, dataType, ratio)

    fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * Two optional strings, forwarded as (background, description).
     */
    fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    /**
     * Five optional strings; launchFrom is last here, unlike actionGlobalToVodDetail where it sits
     * ninth.
     */
    fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType,
        idPreviousContent, launchFrom)

    fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    /**
     * Nine arguments. The six text arguments are nullable, but deeplink is a non-null String.
     * isShowClose defaults to true and isCancelable to false.
     */
    fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      subMessage: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
        positiveText, negativeText, neutralText, subMessage, isCancelable, isShowClose, deeplink)

    /**
     * Twenty-two optional arguments. isCancelable comes second, right after title, rather than
     * after the button texts as in the other warning dialogs. Positional callers must follow this
     * order. isShowClose defaults to false here but to true in
     * actionGlobalToWarningRequiredVipDialog. isDismissible, isShowLogo and isLoginPhone default
     * to true.
     */
    fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      subTitle: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      deeplink: String? = "",
      isShowClose: Boolean = false,
      isDismissible: Boolean = true,
      tag: String? = "",
      requestCode: Int = -1,
      resultCode: Int = -1,
      isShowLogo: Boolean = true,
      imageUrl: String? = "",
      buttonTag: String? = "",
      isShowCheckbox: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isLoginPhone: Boolean = true,
      loginPhoneDescription: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
        subTitle, positiveText, negativeText, neutralText, deeplink, isShowClose, isDismissible, tag,
        requestCode, resultCode, isShowLogo, imageUrl, buttonTag, isShowCheckbox, idOfSchedules,
        refId, navigationPayment, loginDescription, isLoginPhone, loginPhoneDescription)

    /**
     * Same shape as actionGlobalToLoginFirstTime: two optional strings forwarded as (background,
     * description).
     */
    fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String = "") :
        NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,
        description)

    /**
     * Twenty-four optional arguments. duration is a Long defaulting to 0L. requestCode and
     * resultCode both default to -1 but are not adjacent, since isClickOutside sits between them.
     * Every boolean except isShowClose defaults to false.
     */
    fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      subMessage: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      duration: Long = 0L,
      isFullScreen: Boolean = false,
      isAutoDismiss: Boolean = false,
      isShowIcon: Boolean = false,
      isShowLogo: Boolean = false,
      imageUrl: String? = "",
      deeplink: String? = "",
      isTrackingEnabled: Boolean = false,
      requestCode: Int = -1,
      isClickOutside: Boolean = false,
      resultCode: Int = -1,
      isShowLoading: Boolean = false,
      buttonTag: String? = "",
      isShowCheckbox: Boolean = false,
      checkboxText: String? = "",
      footer: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
        positiveText, negativeText, neutralText, subMessage, isCancelable, isShowClose, duration,
        isFullScreen, isAutoDismiss, isShowIcon, isShowLogo, imageUrl, deeplink, isTrackingEnabled,
        requestCode, isClickOutside, resultCode, isShowLoading, buttonTag, isShowCheckbox,
        checkboxText, footer)

    /**
     * Eleven optional arguments. tag and duration (0L) sit between isShowClose and isFullScreen,
     * and isDismissible defaults to true.
     */
    fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      tag: String? = "",
      duration: Long = 0L,
      isFullScreen: Boolean = false,
      isDismissible: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveText,
        negativeText, neutralText, isCancelable, isShowClose, tag, duration, isFullScreen,
        isDismissible)

    /**
     * Five nullable text arguments, each defaulting to "".
     */
    fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message,
        positiveText, negativeText, neutralText)

    /**
     * When htmlContent is omitted, "" is forwarded.
     */
    fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * requestKey has no default, so it is the only argument a caller must supply; the four others
     * default to "".
     */
    fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category,
        title, description, image)

    fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * Unlike its neighbours, this name starts with actionNavigateTo. It forwards to the
     * WelcomeNavDirections function with that same name. isShowClose and isDismissible default to
     * true.
     */
    fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      isDismissible: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
        message, positiveText, negativeText, neutralText, isCancelable, isShowClose, isDismissible)

    /**
     * Nine arguments. playbackPosition is an Int defaulting to -1 and isLive defaults to false;
     * the seven strings default to "".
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
      playbackPosition: Int = -1
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isLive, playbackPosition)

    /**
     * When documentId is omitted, "" is forwarded.
     */
    fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    /**
     * Six optional arguments; duration is a Long defaulting to 0L, the rest are strings defaulting
     * to "".
     */
    fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      duration: Long = 0L,
      buttonString: String = "",
      adsString: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
        background, duration, buttonString, adsString)

    fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    /**
     * Three nullable strings, forwarded in the order (title, logoUrl, deeplink).
     */
    fun actionGlobalToNotificationLogo(
      title: String? = "",
      logoUrl: String? = "",
      deeplink: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(title, logoUrl, deeplink)

    /**
     * id and messageId are non-null; the four content arguments that follow are nullable, and all
     * default to "".
     */
    fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      body: String? = "",
      imageUrl: String? = "",
      deeplink: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId,
        title, body, imageUrl, deeplink)

    /**
     * values is a nullable Array<String> with no default. It must always be passed, though null is
     * allowed. Because it comes first, every later argument either shifts by one position or must
     * be named. The fourteen following arguments are optional.
     */
    fun actionGlobalToNotificationAuto(
      values: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      body: String? = "",
      imageUrl: String? = "",
      actionUrl: String? = "",
      category: String? = "",
      subCategory: String? = "",
      source: String? = "",
      medium: String? = "",
      campaign: String? = "",
      content: String? = "",
      extra1: String? = "",
      extra2: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(values, id, messageId, title,
        body, imageUrl, actionUrl, category, subCategory, source, medium, campaign, content, extra1,
        extra2)

    fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * As in actionGlobalToNotificationAuto, the required nullable values array comes first,
     * followed by two optional strings.
     */
    fun actionGlobalToIntroFragment(
      values: Array<String>?,
      eventId: String = "",
      type: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(values, eventId, type)

    /**
     * Ten optional arguments; isLaunchFromBanner is the only boolean and defaults to false.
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
      isLaunchFromBanner: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink, isLaunchFromBanner)

    /**
     * Eight optional arguments; isShowClose defaults to false, unlike the warning dialogs where it
     * defaults to true.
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

    /**
     * Four optional strings forwarded as (pageId, blockId, type, blockType).
     */
    fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    /**
     * When id is omitted, "" is forwarded.
     */
    fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    /**
     * Seven optional arguments; position is a Long defaulting to 0L, and isAutoPlay and
     * isLandscape default to false.
     */
    fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isAutoPlay: Boolean = false,
      isLandscape: Boolean = false,
      idLiveChat: String = "",
      position: Long = 0L,
      blockType: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isAutoPlay, isLandscape,
        idLiveChat, position, blockType)

    /**
     * id defaults to the literal "undefined" rather than "". An omitted id therefore forwards
     * "undefined", while actionGlobalToGameMobi forwards "" for the same case.
     */
    fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * Same parameters as actionGlobalToGameElofun, but every default, id included, is "".
     */
    fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    /**
     * Same shape as actionGlobalToNotificationLogo, with imageUrl in place of logoUrl.
     */
    fun actionGlobalToNotificationImage(
      title: String? = "",
      imageUrl: String? = "",
      deeplink: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(title, imageUrl,
        deeplink)

    /**
     * contexts is a nullable Array<RemoveItemContext> with no default, so it must always be
     * passed, possibly as null. RemoveItemContext is resolved from this package, since no import
     * names it.
     */
    fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image,
        title, type, id)

    fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * The first seven strings are required. Only thumb (defaulting to "") and isMandatory
     * (defaulting to false) may be left out.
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
      isMandatory: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
        message2, appId, linkDownload, appName, appVersion, thumb, isMandatory)
  }
}
