/*
 * Exposes a set of navigation actions for the management-code warning dialog, each forwarding its
 * arguments unchanged, in the same order, to the same-named function on WelcomeNavDirections and
 * returning that call's result. No state is kept and calls may come in any order, so each call
 * stands alone. Default values are set here, so a caller that leaves out an argument gets this
 * file's default, not one chosen by WelcomeNavDirections. Changing a default or the order of
 * parameters here changes what reaches the destination for every caller that relies on it.
 */
package com.valrato.modules.tv.user_profile.management_code

import androidx.navigation.NavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor means no instance can be made; callers use only the companion functions,
 * for example ManagementCodeWarningDialogDirections.actionGlobalToHome().
 */
class ManagementCodeWarningDialogDirections private constructor() {
  /**
   * Functions with a declared NavDirections return type give that type; the others infer their
   * return type from the forwarded call, so a change to that call's return type also changes
   * theirs.
   */
  companion object {
    /**
     * Takes no arguments, so the result depends only on the forwarded call.
     */
    fun actionGlobalToAccountProfileNav(): NavDirections =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToAccountProfileNav()

    fun actionGlobalToAdsIdleDialog(): NavDirections =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * An omitted htmlContent is sent as an empty string, never null, because the parameter is
     * non-nullable.
     */
    fun actionGlobalToAdsWelcomeDialog(htmlContent: String = "") =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * All four identifiers default to empty strings. Since they share one type, passing them by
     * position can silently swap pageId and blockId; named arguments avoid this.
     */
    fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type,
        blockType)

    /**
     * With no arguments, this sends two empty strings, false for isCancelable and an empty
     * negative-button title.
     */
    fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
        isCancelable, titleButtonNegative)

    /**
     * Extends the shorter confirm-password action with isRequired, checkPassType and requestCode;
     * an omitted requestCode is sent as -1 and an omitted isRequired as false.
     */
    fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = "",
      isRequired: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        isCancelable, titleButtonNegative, isRequired, checkPassType, requestCode)

    /**
     * Five string arguments in a row all default to empty, so their order matters when they are
     * passed by position; launchFrom comes last.
     */
    fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType,
        idPreviousContent, launchFrom)

    /**
     * delayMillis defaults to 0L, so a caller who leaves it out forwards zero; the value goes
     * through unchecked, and negative values are not rejected here.
     */
    fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      delayMillis: Long = 0L,
      buttonString: String = "",
      adsString: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
        background, delayMillis, buttonString, adsString)

    /**
     * Unlike the Mobi game action below, an omitted id here is sent as the literal text
     * "undefined", not as an empty string.
     */
    fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * Same parameters as the Elofun action, but id defaults to an empty string.
     */
    fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    fun actionGlobalToGamePlayOrShare(): NavDirections =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    fun actionGlobalToHome(): NavDirections = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToHome()

    /**
     * selectedCity defaults to empty, so with no argument the forwarded call gets "".
     */
    fun actionGlobalToInputRegionDialog(selectedCity: String = "") =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven parameters have no default and must be given; only thumb (empty) and
     * isMandatory (false) can be left out.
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
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
        message2, appId, linkDownload, appName, appVersion, thumb, isMandatory)

    /**
     * isClosable defaults to false, so a caller who leaves it out passes false for closability;
     * the nine string arguments default to empty.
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
      isClosable: Boolean = false
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink,
        isClosable)

    /**
     * ss is nullable and has no default, so every caller must pass it, even if only as null;
     * eventId and type may be left out.
     */
    fun actionGlobalToIntroFragment(ss: Array<String>?, eventId: String = "", type: String = "") =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToIntroFragment(ss, eventId, type)

    /**
     * isReplay and isLiveStream both default to false and startTime to 0L; all three are forwarded
     * as given, with no check between them.
     */
    fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isReplay: Boolean = false,
      isLiveStream: Boolean = false,
      idLiveChat: String = "",
      startTime: Long = 0L,
      blockType: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToLive(id, name, isReplay,
        isLiveStream, idLiveChat, startTime, blockType)

    /**
     * Of the fifteen parameters, isBackEnabled and isNewUser default to true and the other
     * Booleans to false; requestCode and resultCode default to -1. The nullable text parameters
     * default to empty strings, so null reaches the call only when a caller passes it explicitly.
     */
    fun actionGlobalToLogin(
      title: String? = "",
      subtitle: String? = "",
      isSkippable: Boolean = false,
      requestCode: Int = -1,
      resultCode: Int = -1,
      isBackEnabled: Boolean = true,
      buttonText: String? = "",
      buttonTextNegative: String? = "",
      isLoginOnly: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isNewUser: Boolean = true
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToLogin(title, subtitle, isSkippable,
        requestCode, resultCode, isBackEnabled, buttonText, buttonTextNegative, isLoginOnly,
        idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
        loginInputPhoneVerifyToken, isNewUser)

    /**
     * Both values default to empty strings and are forwarded in the order background, description.
     */
    fun actionGlobalToLoginFirstTime(background: String = "", description: String = "") =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    fun actionGlobalToMailBox(): NavDirections =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is the only required parameter; category, title, description and image may be
     * omitted and are then sent as empty strings.
     */
    fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey,
        category, title, description, image)

    /**
     * Takes the same pair of arguments as the first-time login action and forwards them the same
     * way.
     */
    fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String = "") =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,
        description)

    /**
     * ss is required but nullable, like the intro action. Of the fourteen parameters after it, id
     * and messageId are non-nullable and the rest nullable, and all default to empty strings.
     */
    fun actionGlobalToNotificationAuto(
      ss: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      message: String? = "",
      description: String? = "",
      image: String? = "",
      logo: String? = "",
      deeplink: String? = "",
      actionButton: String? = "",
      appId: String? = "",
      appName: String? = "",
      appVersion: String? = "",
      linkDownload: String? = "",
      thumb: String? = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToNotificationAuto(ss, id, messageId,
        title, message, description, image, logo, deeplink, actionButton, appId, appName, appVersion,
        linkDownload, thumb)

    /**
     * The three nullable strings default to empty, so an omitted imageUrl is forwarded as "" and
     * not as null.
     */
    fun actionGlobalToNotificationImage(
      title: String? = "",
      message: String? = "",
      imageUrl: String? = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToNotificationImage(title, message,
        imageUrl)

    fun actionGlobalToNotificationLogo(
      title: String? = "",
      message: String? = "",
      logoUrl: String? = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToNotificationLogo(title, message, logoUrl)

    /**
     * id and messageId cannot be null, while title, message, imageUrl and deeplink may be; all
     * default to empty.
     */
    fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      message: String? = "",
      imageUrl: String? = "",
      deeplink: String? = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id,
        messageId, title, message, imageUrl, deeplink)

    fun actionGlobalToPayment(): NavDirections = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToPayment()

    /**
     * The three user fields default to empty strings and are forwarded in the order phone, name,
     * address.
     */
    fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone,
        userName, userAddress)

    /**
     * contexts is required but nullable; the four string arguments that follow default to empty.
     */
    fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image,
        title, type, id)

    /**
     * isLive defaults to false and requestCode to -1; the seven identifier strings default to
     * empty and, sharing one type, should be passed by name to avoid mixing videoId, chapterId and
     * refId.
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
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId,
        chapterId, refId, chapterRefId, appId, typeContent, isLive, requestCode)

    fun actionGlobalToSearchVoiceDialog(): NavDirections =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    /**
     * id defaults to an empty string.
     */
    fun actionGlobalToSpeedTest(id: String = "") = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToSpeedTest(id)

    fun actionGlobalToSportInteractive(documentId: String = "") =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * isSkippable defaults to false; every string parameter, from surveyId to description,
     * defaults to empty.
     */
    fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isSkippable: Boolean = false
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type,
        image, background, title, description, isSkippable)

    fun actionGlobalToTipsGuideFragment(): NavDirections =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    fun actionGlobalToUserProfileMenu(): NavDirections =
        com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * With no arguments, this forwards isAutoPlay false, startPosition 0L, index 0 and
     * playbackSpeed 1.0f, plus empty strings for the rest; startPosition is a Long and index an
     * Int, so the two cannot be swapped by mistake.
     */
    fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isAutoPlay: Boolean = false,
      trailerId: String = "",
      startPosition: Long = 0L,
      trackingPositionInBlock: String = "",
      index: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      playbackSpeed: Float = 1.0f
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToVodDetail(id, type, isAutoPlay,
        trailerId, startPosition, trackingPositionInBlock, index, trackingSearchKeyWord, launchFrom,
        dataType, playbackSpeed)

    /**
     * isShowClose and isShowIcon default to true, while isCancelable and isFullWidth default to
     * false; timeout defaults to 0L.
     */
    fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      buttonText: String? = "",
      buttonTextNegative: String? = "",
      imageUrl: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String? = "",
      timeout: Long = 0L,
      isFullWidth: Boolean = false,
      isShowIcon: Boolean = true
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToWarningDialog(title, message,
        buttonText, buttonTextNegative, imageUrl, isCancelable, isShowClose, deeplink, timeout,
        isFullWidth, isShowIcon)

    /**
     * Has twenty-four parameters. Unlike the shorter warning action, isShowIcon defaults to false
     * here, so moving a call from one to the other changes the value sent when the argument is
     * left out. requestCode and resultCode default to -1. Named arguments are the practical way to
     * call this, because several Booleans and nullable strings sit next to each other.
     */
    fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      imageUrl: String? = "",
      deeplink: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      timeout: Long = 0L,
      isFullWidth: Boolean = false,
      isShowIcon: Boolean = false,
      isDismissOnTouch: Boolean = false,
      isTransparent: Boolean = false,
      subtitle: String? = "",
      footer: String? = "",
      isCheckable: Boolean = false,
      requestCode: Int = -1,
      isOnlyOnce: Boolean = false,
      resultCode: Int = -1,
      isTrackable: Boolean = false,
      trackingId: String? = "",
      isTracked: Boolean = false,
      trackingLabel: String? = "",
      trackingType: String? = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
        buttonPositive, buttonNegative, imageUrl, deeplink, isCancelable, isShowClose, timeout,
        isFullWidth, isShowIcon, isDismissOnTouch, isTransparent, subtitle, footer, isCheckable,
        requestCode, isOnlyOnce, resultCode, isTrackable, trackingId, isTracked, trackingLabel,
        trackingType)

    /**
     * The parameter order differs from the other warning actions: isCancelable comes second, right
     * after title. isShowRegister, isShowPhoneLogin and isLoginLater default to true, while
     * isShowClose and isBackEnabled default to false; both codes default to -1.
     */
    fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      buttonTextPhone: String? = "",
      subtitle: String? = "",
      isShowClose: Boolean = false,
      isShowRegister: Boolean = true,
      deeplink: String? = "",
      requestCode: Int = -1,
      resultCode: Int = -1,
      isShowPhoneLogin: Boolean = true,
      imageUrl: String? = "",
      logoUrl: String? = "",
      isBackEnabled: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isLoginLater: Boolean = true,
      loginPhoneDescription: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToWarningLoginDialog(title,
        isCancelable, message, buttonPositive, buttonNegative, buttonTextPhone, subtitle,
        isShowClose, isShowRegister, deeplink, requestCode, resultCode, isShowPhoneLogin, imageUrl,
        logoUrl, isBackEnabled, idOfSchedules, refId, navigationPayment, loginDescription,
        isLoginLater, loginPhoneDescription)

    /**
     * All five arguments are nullable strings that default to empty and are forwarded in
     * declaration order.
     */
    fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      imageUrl: String? = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message,
        buttonPositive, buttonNegative, imageUrl)

    /**
     * deeplink is non-nullable here, unlike in the other warning actions. isShowClose defaults to
     * true and isCancelable to false.
     */
    fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      imageUrl: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String = ""
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title,
        message, buttonPositive, buttonNegative, imageUrl, subtitle, isCancelable, isShowClose,
        deeplink)

    /**
     * Unlike the global actions, this one targets the management-code warning dialog itself.
     * isShowClose and isDismissable default to true and isCancelable to false, so with no
     * arguments the forwarded call gets true, true and false for those three flags.
     */
    fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      imageUrl: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      isDismissable: Boolean = true
    ) = com.valrato.modules.tv.WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
        message, buttonPositive, buttonNegative, imageUrl, isCancelable, isShowClose, isDismissable)
  }
}
