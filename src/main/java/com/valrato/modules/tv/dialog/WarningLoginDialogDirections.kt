/*
 * Gives code around the warning-login dialog a set of NavDirections factories for the app's global
 * destinations, none of which does any work of its own. Each function in the companion object
 * passes every argument it receives to the like-named function on WelcomeNavDirections, by
 * position and in the same order, and returns that result unchanged. No state is kept, and calls
 * may come in any order. Every argument is always passed explicitly, so the defaults declared here
 * are the ones that take effect when a caller omits an argument. Any defaults on the
 * WelcomeNavDirections side are never reached through this class.
 */
package com.valrato.modules.tv.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

class WarningLoginDialogDirections {
  companion object {
    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * htmlContent defaults to an empty string, so omitting it sends an empty value, and its
     * non-null type keeps callers from passing null.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * All four identifiers are plain Strings passed by position, so reordering pageId and blockId
     * here or in the target would still compile and silently exchange the two values.
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * Forwards the same four arguments, in the same order, as the first four of
     * actionGlobalToConfirmPasswordFull, but isSkippable, checkPassType and requestCode cannot be
     * set through this shorter form.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isVerify: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isVerify, titleButtonNegative)

    public
        fun
        /**
         * requestCode defaults to -1, the same default used by every request and result code in
         * this object, so a caller that sets none forwards -1.
         */
        actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isVerify: Boolean = false,
      titleButtonNegative: String = "",
      isSkippable: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des, isVerify,
        titleButtonNegative, isSkippable, checkPassType, requestCode)

    /**
     * Every parameter defaults to an empty string, so actionGlobalToEventDetail(id = "x") forwards
     * ("x", "", "", "", "").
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
     * duration is a Long defaulting to 0, so an omitted duration reaches the target as 0L, and the
     * five Strings around it keep their declaration order.
     */
    public fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      duration: Long = 0,
      buttonString: String = "",
      adsString: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type, background, duration,
        buttonString, adsString)

    /**
     * Unlike actionGlobalToGameMobi, id here defaults to the literal "undefined" rather than an
     * empty string, so omitting it forwards that text.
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

    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    /**
     * selectedCity defaults to an empty string, and its non-null type rules out null.
     */
    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    public
        fun
        /**
         * The first seven parameters have no defaults and must always be supplied. Only thumb and
         * isForce may be omitted, and they then reach the target as "" and false.
         */
        actionGlobalToInstallAppFirmware(
      title: String,
      message1: String,
      message2: String,
      appId: String,
      linkDownload: String,
      appName: String,
      appVersion: String,
      thumb: String = "",
      isForce: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1, message2, appId,
        linkDownload, appName, appVersion, thumb, isForce)

    public
        fun
        /**
         * Ten arguments are forwarded by position, eight of them Strings. The compiler cannot tell
         * headTitle, title and description apart, so named arguments at call sites are what keep
         * them from being mixed up.
         */
        actionGlobalToInteractionFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      image: String = "",
      headTitle: String = "",
      title: String = "",
      description: String = "",
      buttonString: String = "",
      deeplink: String = "",
      isFlag: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type, background, image,
        headTitle, title, description, buttonString, deeplink, isFlag)

    /**
     * images is nullable and has no default, so every caller must pass either an array or an
     * explicit null, and that value is forwarded as it is.
     */
    public fun actionGlobalToIntroFragment(
      images: Array<String>?,
      eventId: String = "",
      type: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(images, eventId, type)

    /**
     * isLive and isChat default to false and duration to 0, so actionGlobalToLive(id = "a")
     * forwards ("a", "", false, false, "", 0L, "").
     */
    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isLive: Boolean = false,
      isChat: Boolean = false,
      idLiveChat: String = "",
      duration: Long = 0,
      blockType: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToLive(id, name, isLive, isChat, idLiveChat, duration,
        blockType)

    public
        fun
        /**
         * id, name, phone and email accept null, while the later String parameters are non-null.
         * isSkippable and isBackEnabled default to true and isFirstTime to false. isSkippable and
         * isFirstTime default the other way round in actionGlobalToWarningLoginDialog, so the two
         * actions differ when these are omitted.
         */
        actionGlobalToLogin(
      id: String? = "",
      name: String? = "",
      isLoginRequired: Boolean = false,
      requestCode: Int = -1,
      resultCode: Int = -1,
      isSkippable: Boolean = true,
      phone: String? = "",
      email: String? = "",
      isFirstTime: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isBackEnabled: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToLogin(id, name, isLoginRequired, requestCode, resultCode,
        isSkippable, phone, email, isFirstTime, idOfSchedules, navigationPayment, deepLinkBuyNoAds,
        loginInputPhoneDescription, loginInputPhoneVerifyToken, isBackEnabled)

    /**
     * Both arguments default to empty strings and cannot be null.
     */
    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    public fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is the only parameter without a default, so it must always be given, while the
     * other four default to empty strings.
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

    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
        ""): NavDirections =
        WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

    public
        fun
        /**
         * buttons is a required nullable array placed first. Of the fourteen Strings after it, id
         * and messageId are non-null and the other twelve accept null, and all of them default to
         * empty strings.
         */
        actionGlobalToNotificationAuto(
      buttons: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      message: String? = "",
      image: String? = "",
      logo: String? = "",
      background: String? = "",
      deeplink: String? = "",
      type: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      launchFrom: String? = "",
      trackingId: String? = "",
      eventId: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationAuto(buttons, id, messageId, title, message,
        image, logo, background, deeplink, type, positiveButton, negativeButton, launchFrom,
        trackingId, eventId)

    public
        fun
        /**
         * image, title and message all accept null and default to empty strings.
         * actionGlobalToNotificationLogo below follows the same rule, with logo in place of image.
         */
        actionGlobalToNotificationImage(
      image: String? = "",
      title: String? = "",
      message: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationImage(image, title, message)

    public
        fun
        actionGlobalToNotificationLogo(
      logo: String? = "",
      title: String? = "",
      message: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationLogo(logo, title, message)

    public
        fun
        /**
         * id and messageId are non-null, while title, message, image and deeplink accept null, and
         * all six default to empty strings.
         */
        actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      message: String? = "",
      image: String? = "",
      deeplink: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId, title, message,
        image, deeplink)

    public fun actionGlobalToPayment(): NavDirections =
        WelcomeNavDirections.actionGlobalToPayment()

    /**
     * The three user fields are all Strings and are forwarded by position as userPhone, userName,
     * userAddress, so their order here must match the target.
     */
    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

    public
        fun
        /**
         * contexts is a required nullable array of RemoveItemContext that is forwarded as
         * received. The four Strings after it default to empty.
         */
        actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title, type, id)

    public
        fun
        /**
         * isReported defaults to false and requestCode to -1. The seven Strings before them share
         * one type, so the compiler does not check their order against the target.
         */
        actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isReported: Boolean = false,
      requestCode: Int = -1,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId, refId,
        chapterRefId, appId, typeContent, isReported, requestCode)

    public
        fun
        actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public
        fun
        actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    public
        fun
        /**
         * isFlag defaults to false, and every other parameter defaults to an empty string.
         */
        actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isFlag: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image, background,
        title, description, isFlag)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    public
        fun
        actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * rating defaults to 1f, not 0, while position defaults to 0 and an omitted duration reaches
     * the target as 0L.
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      duration: Long = 0,
      trackingPositionInBlock: String = "",
      position: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      rating: Float = 1f,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId, duration,
        trackingPositionInBlock, position, trackingSearchKeyWord, launchFrom, dataType, rating)

    /**
     * isShowClose and isClosable default to true, while isCancelable and isFullScreen default to
     * false, and the nullable Strings accept null.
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
      duration: Long = 0,
      isFullScreen: Boolean = false,
      isClosable: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveButton,
        negativeButton, image, isCancelable, isShowClose, deeplink, duration, isFullScreen,
        isClosable)

    public
        fun
        /**
         * This forwarding call has twenty-four parameters, the most of any action here.
         * requestCode and resultCode both default to -1, and isShowClose is the only Boolean that
         * defaults to true.
         */
        actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      background: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      duration: Long = 0,
      isAutoDismiss: Boolean = false,
      isFullScreen: Boolean = false,
      isBlur: Boolean = false,
      isLogo: Boolean = false,
      deeplink: String? = "",
      launchFrom: String? = "",
      isVip: Boolean = false,
      requestCode: Int = -1,
      isHideIcon: Boolean = false,
      resultCode: Int = -1,
      isRequired: Boolean = false,
      trackingId: String? = "",
      isNeedConfirm: Boolean = false,
      eventId: String? = "",
      type: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message, positiveButton,
        negativeButton, image, background, isCancelable, isShowClose, duration, isAutoDismiss,
        isFullScreen, isBlur, isLogo, deeplink, launchFrom, isVip, requestCode, isHideIcon,
        resultCode, isRequired, trackingId, isNeedConfirm, eventId, type)

    public
        fun
        /**
         * isFirstTime defaults to true and isSkippable to false, the reverse of
         * actionGlobalToLogin, while isBackEnabled and isShowClose default to true. idOfSchedules,
         * refId, navigationPayment, loginDescription and loginPhoneDescription are non-null,
         * unlike the nullable Strings before them.
         */
        actionGlobalToWarningLoginDialog(
      id: String? = "",
      isLoginRequired: Boolean = false,
      name: String? = "",
      phone: String? = "",
      email: String? = "",
      description: String? = "",
      title: String? = "",
      isSkippable: Boolean = false,
      isFirstTime: Boolean = true,
      deeplink: String? = "",
      requestCode: Int = -1,
      resultCode: Int = -1,
      isBackEnabled: Boolean = true,
      image: String? = "",
      background: String? = "",
      isCancelable: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isShowClose: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningLoginDialog(id, isLoginRequired, name, phone,
        email, description, title, isSkippable, isFirstTime, deeplink, requestCode, resultCode,
        isBackEnabled, image, background, isCancelable, idOfSchedules, refId, navigationPayment,
        loginDescription, isShowClose, loginPhoneDescription)

    /**
     * All five inputs accept null and default to empty strings, and this action takes no Boolean
     * flags.
     */
    public fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message, positiveButton,
        negativeButton, image)

    /**
     * deeplink is non-null here, unlike the nullable deeplink of actionGlobalToWarningDialog, so
     * null cannot be passed for it.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      background: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message, positiveButton,
        negativeButton, image, background, isCancelable, isShowClose, deeplink)

    /**
     * isFullScreen defaults to true here but to false in actionGlobalToWarningDialog, so omitting
     * it forwards different values through the two actions.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      isFullScreen: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message,
        positiveButton, negativeButton, image, isCancelable, isShowClose, isFullScreen)
  }
}
