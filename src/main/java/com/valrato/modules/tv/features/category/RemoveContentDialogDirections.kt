/*
 * Builds androidx NavDirections objects for global navigation actions by passing each function's
 * arguments, unchanged and in declared order, to the same-named function on WelcomeNavDirections
 * and returning its result. The class cannot be instantiated, so callers use the companion
 * functions, for example RemoveContentDialogDirections.actionGlobalToHome(). Every argument is
 * passed explicitly, so the defaults written in these signatures are the ones that reach
 * WelcomeNavDirections, and any defaults it declares itself never apply. No state is kept between
 * calls and calls need no particular order. A returned value can be handed to a NavController's
 * navigate method.
 */
package com.valrato.modules.tv.features.category

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections

/**
 * The private constructor means no instances exist; the only entry points are the companion
 * functions below.
 */
class RemoveContentDialogDirections private constructor() {
  /**
   * Every function here is a single expression with no branching, so a call has no effect beyond
   * what the matching WelcomeNavDirections function does.
   */
  companion object {
    /**
     * With no argument, htmlContent defaults to the empty string rather than null, because the
     * parameter type does not accept null.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * Takes no arguments, so each call forwards nothing and returns whatever the matching
     * no-argument function yields.
     */
    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * All four identifiers default to empty strings, so a caller can name only pageId, for example
     * actionGlobalToAppStore(pageId = "p1"), and the other three arrive as "".
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * Unlike the longer variant below, this one has no isSkippable, checkPassType or requestCode;
     * isCancelable defaults to false.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isCancelable,
        titleButtonNegative)

    /**
     * requestCode defaults to -1 and both booleans default to false, so a call with only a title
     * sends title, "", false, "", false, "", -1.
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = "",
      isSkippable: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        isCancelable, titleButtonNegative, isSkippable, checkPassType, requestCode)

    /**
     * Five string parameters, all defaulting to empty, are forwarded positionally; swapping type
     * and blockType at a call site would compile without error, so naming arguments is the safer
     * way to call this.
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
     * duration is a Long defaulting to 0L; passing an Int literal needs an L suffix or a
     * conversion.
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
     * id defaults to "undefined" rather than the empty string used for the same parameter of
     * actionGlobalToGameMobi, so the two game actions send different values when id is omitted.
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * Same three parameters as the Elofun variant, but every default here is the empty string.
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
     * selectedCity is non-null and defaults to "", so an empty selection reaches the destination
     * as an empty string, not null.
     */
    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven strings have no defaults and must be supplied; only thumb and isRequired are
     * optional, with isRequired defaulting to false.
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
      isRequired: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
        message2, appId, linkDownload, appName, appVersion, thumb, isRequired)

    /**
     * Ten parameters are forwarded in order; isFullScreen defaults to false, and the eight string
     * parameters default to "".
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
      isFullScreen: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink, isFullScreen)

    /**
     * ss is nullable but has no default, so a caller must pass it explicitly, even as null;
     * eventId and type may be omitted.
     */
    public fun actionGlobalToIntroFragment(
      ss: Array<String>?,
      eventId: String = "",
      type: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(ss, eventId, type)

    /**
     * isCancelable and isShowChat both default to false and duration to 0L; idLiveChat is
     * forwarded even when isShowChat is false.
     */
    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isCancelable: Boolean = false,
      isShowChat: Boolean = false,
      idLiveChat: String = "",
      duration: Long = 0L,
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isCancelable, isShowChat,
        idLiveChat, duration, blockType)

    /**
     * Mixes nullable and non-null strings: title, description, deeplink and deeplinkText accept
     * null, while the remaining string parameters do not. isShowPhone and isShowTerms default to
     * true, requestCode and index to -1, and every other boolean to false.
     */
    public fun actionGlobalToLogin(
      title: String? = "",
      description: String? = "",
      isCancelable: Boolean = false,
      requestCode: Int = -1,
      index: Int = -1,
      isShowPhone: Boolean = true,
      deeplink: String? = "",
      deeplinkText: String? = "",
      isFromTv: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isShowTerms: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(title, description, isCancelable,
        requestCode, index, isShowPhone, deeplink, deeplinkText, isFromTv, idOfSchedules,
        navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription, loginInputPhoneVerifyToken,
        isShowTerms)

    /**
     * Both strings default to "", so a no-argument call forwards two empty strings.
     */
    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    public fun actionGlobalToMailBox(): NavDirections =
        WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is the only required parameter; the four remaining strings default to "".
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
     * Same shape as actionGlobalToLoginFirstTime, two strings defaulting to "", but it forwards to
     * a different WelcomeNavDirections function.
     */
    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
        ""): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,
        description)

    /**
     * ss is required yet nullable, as in actionGlobalToIntroFragment. id and messageId are
     * non-null, while the thirteen other strings accept null and pass it through unchanged.
     */
    public fun actionGlobalToNotificationAuto(
      ss: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      body: String? = "",
      imageUrl: String? = "",
      deeplink: String? = "",
      ctaText: String? = "",
      ctaLink: String? = "",
      source: String? = "",
      tag: String? = "",
      category: String? = "",
      trackingId: String? = "",
      trackingName: String? = "",
      extra: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(ss, id, messageId, title,
        body, imageUrl, deeplink, ctaText, ctaLink, source, tag, category, trackingId, trackingName,
        extra)

    /**
     * All three parameters accept null and default to "", so omitting one sends "" while passing
     * null explicitly sends null.
     */
    public fun actionGlobalToNotificationImage(
      id: String? = "",
      type: String? = "",
      imageUrl: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(id, type, imageUrl)

    /**
     * Mirrors actionGlobalToNotificationImage with logoUrl in place of imageUrl; the null and
     * empty-string behaviour is the same.
     */
    public fun actionGlobalToNotificationLogo(
      id: String? = "",
      type: String? = "",
      logoUrl: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(id, type, logoUrl)

    /**
     * id and messageId cannot be null, while title, body, imageUrl and deeplink can, each
     * defaulting to "".
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      body: String? = "",
      imageUrl: String? = "",
      deeplink: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id,
        messageId, title, body, imageUrl, deeplink)

    public fun actionGlobalToPayment(): NavDirections =
        WelcomeNavDirections.actionGlobalToPayment()

    /**
     * The three user fields default to "", so an omitted phone reaches the destination as an empty
     * string.
     */
    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)

    /**
     * contexts is a nullable Array of RemoveItemContext with no default and must be passed
     * explicitly; the four strings after it are optional.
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
     * index defaults to -1 and isCancelable to false; the seven identifier strings default to "".
     */
    public fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isCancelable: Boolean = false,
      index: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isCancelable, index)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    /**
     * id defaults to "", so a no-argument call still forwards one argument.
     */
    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    /**
     * documentId is the only parameter and defaults to "".
     */
    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * Eight parameters are forwarded in order; isCancelable defaults to false and every string to
     * "".
     */
    public fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isCancelable: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
        background, title, description, isCancelable)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * index defaults to 0 here, not -1 as in the report and login actions, and rating defaults to
     * 1.0f. A call with only id sends id, "", false, "", 0L, "", 0, "", "", "", 1.0f.
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isCancelable: Boolean = false,
      trailerId: String = "",
      duration: Long = 0L,
      trackingPositionInBlock: String = "",
      index: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      rating: Float = 1.0f,
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isCancelable, trailerId,
        duration, trackingPositionInBlock, index, trackingSearchKeyWord, launchFrom, dataType,
        rating)

    /**
     * showClose and isShowIcon default to true while isCancelable and isFromTv default to false;
     * duration is a Long defaulting to 0L.
     */
    public fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      isCancelable: Boolean = false,
      showClose: Boolean = true,
      deeplink: String? = "",
      duration: Long = 0L,
      isFromTv: Boolean = false,
      isShowIcon: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message,
        positiveButton, negativeButton, image, isCancelable, showClose, deeplink, duration, isFromTv,
        isShowIcon)

    /**
     * Twenty-four parameters are forwarded positionally. showClose is the only boolean that
     * defaults to true; requestCode and index default to -1.
     */
    public fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      icon: String? = "",
      isCancelable: Boolean = false,
      showClose: Boolean = true,
      duration: Long = 0L,
      hasSkip: Boolean = false,
      hasDismiss: Boolean = false,
      hasSubmit: Boolean = false,
      hasRetry: Boolean = false,
      deeplink: String? = "",
      deeplinkText: String? = "",
      isRequired: Boolean = false,
      requestCode: Int = -1,
      isFullWidth: Boolean = false,
      index: Int = -1,
      isDarkTheme: Boolean = false,
      tracking: String? = "",
      isAutoClose: Boolean = false,
      tag: String? = "",
      extra: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
        positiveText, negativeText, neutralText, icon, isCancelable, showClose, duration, hasSkip,
        hasDismiss, hasSubmit, hasRetry, deeplink, deeplinkText, isRequired, requestCode,
        isFullWidth, index, isDarkTheme, tracking, isAutoClose, tag, extra)

    /**
     * isCancelable comes second here, unlike in the other warning actions, and is forwarded in
     * that same second position. showClose defaults to false while isDismissible, isFullScreen and
     * isShowTerms default to true.
     */
    public fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      icon: String? = "",
      showClose: Boolean = false,
      isDismissible: Boolean = true,
      deeplink: String? = "",
      requestCode: Int = -1,
      index: Int = -1,
      isFullScreen: Boolean = true,
      deeplinkText: String? = "",
      tracking: String? = "",
      isRequired: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isShowTerms: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
        message, positiveText, negativeText, neutralText, icon, showClose, isDismissible, deeplink,
        requestCode, index, isFullScreen, deeplinkText, tracking, isRequired, idOfSchedules, refId,
        navigationPayment, loginDescription, isShowTerms, loginPhoneDescription)

    /**
     * Takes five nullable strings defaulting to "" and no boolean flags, unlike the other warning
     * actions.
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
     * deeplink is non-null here, whereas the other warning actions accept a nullable deeplink;
     * showClose defaults to true.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      icon: String? = "",
      isCancelable: Boolean = false,
      showClose: Boolean = true,
      deeplink: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
        positiveText, negativeText, neutralText, icon, isCancelable, showClose, deeplink)

    /**
     * Unlike the other functions, its name begins with actionNavigateTo rather than
     * actionGlobalTo. isFromTv defaults to true here but to false in actionGlobalToWarningDialog
     * and actionGlobalToLogin.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      neutralText: String? = "",
      isCancelable: Boolean = false,
      showClose: Boolean = true,
      isFromTv: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
        message, positiveText, negativeText, neutralText, isCancelable, showClose, isFromTv)
  }
}
