/*
 * Provides navigation factories that each return a NavDirections by passing every argument, in
 * declared order, to the function of the same name on WelcomeNavDirections. Nothing is computed or
 * stored here. The only logic is the default values. They are resolved at this layer and passed
 * explicitly, so any defaults WelcomeNavDirections declares are never used through these entry
 * points. Callers get a NavDirections from the companion object and hand it to navigation code;
 * there is no shared state and no required call order.
 */
package com.valrato.modules.tv.features.notification

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * Has no instance state or members; every factory lives in the companion object, so callers invoke
 * them on the class name and never create an instance.
 */
class NotificationImageDialogDirections {
  companion object {
    /**
     * All four parameters default to an empty string, so an argument-free call forwards four empty
     * strings. The parameters are non-nullable, so null cannot be passed.
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * The first seven parameters have no default and must be supplied; only thumb and
     * isForceUpdate may be omitted. For example, a call with just the seven strings forwards thumb
     * as "" and isForceUpdate as false.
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
     * items is nullable but has no default, so every caller must pass it, even if only as null.
     * Most other strings are nullable with an empty-string default: an omitted value arrives as ""
     * while an explicit null is forwarded as null. id and messageId are non-nullable.
     */
    public fun actionGlobalToNotificationAuto(
      items: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      description: String? = "",
      deeplink: String? = "",
      type: String? = "",
      appId: String? = "",
      appName: String? = "",
      imageUrl: String? = "",
      buttonText: String? = "",
      subTitle: String? = "",
      launchFrom: String? = "",
      campaignId: String? = "",
      extra: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(items, id, messageId,
        title, description, deeplink, type, appId, appName, imageUrl, buttonText, subTitle,
        launchFrom, campaignId, extra)

    /**
     * htmlContent is passed through as given; no escaping or validation of the markup happens at
     * this layer.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * id and messageId are non-nullable, while the text, link and image fields accept null and
     * default to "".
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      description: String? = "",
      deeplink: String? = "",
      imageUrl: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId, title,
        description, deeplink, imageUrl)

    /**
     * time defaults to 0L, and isLiveNow and isReplay both default to false, so an argument-free
     * call forwards both flags unset and a zero time.
     */
    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isLiveNow: Boolean = false,
      isReplay: Boolean = false,
      idLiveChat: String = "",
      time: Long = 0L,
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isLiveNow, isReplay,
        idLiveChat, time, blockType)

    /**
     * Every parameter defaults to "", so omitting idPreviousContent or launchFrom forwards empty
     * strings, not nulls.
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
     * isShowIntro defaults to false and the seven strings to "", so the intro flag is only true
     * when a caller sets it.
     */
    public fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isShowIntro: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
        background, title, description, isShowIntro)

    public fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * All five text parameters are nullable with "" defaults; passing null explicitly forwards
     * null, which is a different value from omitting the argument.
     */
    public fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      subMessage: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message,
        positiveButton, negativeButton, subMessage)

    /**
     * The nine strings default to "" and isShowButton to false, so the button flag stays off
     * unless the caller sets it.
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
      isShowButton: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink, isShowButton)

    /**
     * Both strings default to "" and are forwarded in the order background, description.
     */
    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
        ""): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,
        description)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    /**
     * Forwards twenty-two parameters positionally. If the target signature's order changes,
     * neighbouring parameters of the same type would receive each other's values without a compile
     * error. isShowClose, isBackPress and isShowQrCode default to true; requestCode and resultCode
     * default to -1. A bare call also forwards isCancelable, isBlockBack and isShowLoginPhone as
     * false.
     */
    public fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      subMessage: String? = "",
      imageUrl: String? = "",
      isBlockBack: Boolean = false,
      isShowClose: Boolean = true,
      requestKey: String? = "",
      requestCode: Int = -1,
      resultCode: Int = -1,
      isBackPress: Boolean = true,
      loginTitle: String? = "",
      loginSubTitle: String? = "",
      isShowLoginPhone: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isShowQrCode: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
        message, positiveButton, negativeButton, subMessage, imageUrl, isBlockBack, isShowClose,
        requestKey, requestCode, resultCode, isBackPress, loginTitle, loginSubTitle,
        isShowLoginPhone, idOfSchedules, refId, navigationPayment, loginDescription, isShowQrCode,
        loginPhoneDescription)

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * position defaults to -1 here, while actionGlobalToVodDetail defaults its position to 0, so
     * relying on the default gives different values depending on the factory. isLive defaults to
     * false.
     */
    public fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isLive: Boolean = false,
      position: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isLive, position)

    /**
     * Forwards eleven parameters positionally: ratio is a Float defaulting to 1f, time a Long
     * defaulting to 0L and position an Int defaulting to 0. For example,
     * actionGlobalToVodDetail(id = "x") forwards type "", isPlayTrailer false, trailerId "", time
     * 0L, position 0 and ratio 1f.
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isPlayTrailer: Boolean = false,
      trailerId: String = "",
      time: Long = 0L,
      trackingPositionInBlock: String = "",
      position: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      ratio: Float = 1f,
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isPlayTrailer,
        trailerId, time, trackingPositionInBlock, position, trackingSearchKeyWord, launchFrom,
        dataType, ratio)

    /**
     * requestKey is the only required parameter and is non-nullable; category, title, description
     * and image default to "".
     */
    public fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category,
        title, description, image)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    /**
     * Has the same two-string shape as actionGlobalToMarketingPlanBoxDialog, with both values
     * defaulting to "".
     */
    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    /**
     * time defaults to 0L and the five strings default to "", forwarded in declared order.
     */
    public fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      time: Long = 0L,
      buttonString: String = "",
      adsString: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
        background, time, buttonString, adsString)

    /**
     * id defaults to "".
     */
    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    /**
     * id defaults to the literal text "undefined" rather than the empty string used elsewhere, so
     * receiving code cannot detect an omitted id by checking for emptiness. appId and appName
     * default to "".
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * contexts is a nullable array of RemoveItemContext with no default, so each caller must pass
     * it, possibly as null; the array reference is forwarded as given.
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
     * items is nullable and required, as in actionGlobalToNotificationAuto; eventId and type
     * default to "".
     */
    public fun actionGlobalToIntroFragment(
      items: Array<String>?,
      eventId: String = "",
      type: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(items, eventId, type)

    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    /**
     * Is the only factory here named actionNavigateTo rather than actionGlobalTo, yet it still
     * forwards to the identically named WelcomeNavDirections function. isShowClose and isBackPress
     * default to true, isCancelable to false.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      subMessage: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      isBackPress: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
        message, positiveButton, negativeButton, subMessage, isCancelable, isShowClose, isBackPress)

    /**
     * Forwards twenty-four parameters positionally. Unlike actionGlobalToWarningDialog,
     * isBackPress defaults to false here, so the same bare call forwards false here and true
     * there. isShowQrCode also defaults to false, unlike the login factories. positiveRequestCode
     * and negativeRequestCode default to -1.
     */
    public fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      subMessage: String? = "",
      imageUrl: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      time: Long = 0L,
      isBlockBack: Boolean = false,
      isBackPress: Boolean = false,
      isFullScreen: Boolean = false,
      isShowImage: Boolean = false,
      extraButton: String? = "",
      extraMessage: String? = "",
      isShowExtraButton: Boolean = false,
      positiveRequestCode: Int = -1,
      isAutoDismiss: Boolean = false,
      negativeRequestCode: Int = -1,
      isShowLoading: Boolean = false,
      deeplink: String? = "",
      isShowQrCode: Boolean = false,
      qrCodeUrl: String? = "",
      qrCodeDescription: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
        positiveButton, negativeButton, subMessage, imageUrl, isCancelable, isShowClose, time,
        isBlockBack, isBackPress, isFullScreen, isShowImage, extraButton, extraMessage,
        isShowExtraButton, positiveRequestCode, isAutoDismiss, negativeRequestCode, isShowLoading,
        deeplink, isShowQrCode, qrCodeUrl, qrCodeDescription)

    public fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * selectedCity defaults to "".
     */
    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    /**
     * The three nullable text fields each default to ""; an explicit null is forwarded unchanged.
     */
    public fun actionGlobalToNotificationImage(
      title: String? = "",
      description: String? = "",
      imageUrl: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(title, description,
        imageUrl)

    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * documentId defaults to "".
     */
    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    /**
     * isShowClose and isBackPress default to true, isCancelable and isBlockBack to false, time to
     * 0L. imageUrl comes after isShowClose here but before isCancelable in
     * actionGlobalToWarningFullDialog, so named arguments avoid mix-ups when switching between the
     * two.
     */
    public fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      subMessage: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      imageUrl: String? = "",
      time: Long = 0L,
      isBlockBack: Boolean = false,
      isBackPress: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message,
        positiveButton, negativeButton, subMessage, isCancelable, isShowClose, imageUrl, time,
        isBlockBack, isBackPress)

    /**
     * des and isShowDes are independent; nothing here ties them together, so a non-empty des with
     * isShowDes false is forwarded as given.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isShowDes: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isShowDes,
        titleButtonNegative)

    /**
     * Adds isShowCheck, checkPassType and requestCode (default -1) to the four confirm-password
     * parameters. The trailing comma in the forwarding call is allowed by Kotlin and has no
     * effect.
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isShowDes: Boolean = false,
      titleButtonNegative: String = "",
      isShowCheck: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des, isShowDes,
        titleButtonNegative, isShowCheck, checkPassType, requestCode,
        )

    /**
     * Of the fifteen parameters, only result, description, title and message are nullable.
     * requestCode and destinationId default to -1, isShowBack and isShowQrCode to true, and
     * isFromWarning and isRequiredLogin to false.
     */
    public fun actionGlobalToLogin(
      result: String? = "",
      description: String? = "",
      isFromWarning: Boolean = false,
      requestCode: Int = -1,
      destinationId: Int = -1,
      isShowBack: Boolean = true,
      title: String? = "",
      message: String? = "",
      isRequiredLogin: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isShowQrCode: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(result, description, isFromWarning,
        requestCode, destinationId, isShowBack, title, message, isRequiredLogin, idOfSchedules,
        navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
        loginInputPhoneVerifyToken, isShowQrCode)

    /**
     * Has the same parameter shape as actionGlobalToGameElofun, but id defaults to "" instead of
     * "undefined".
     */
    public fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    /**
     * deeplink is non-nullable, while the other six text fields accept null; a null deeplink does
     * not compile. isShowClose defaults to true, isCancelable to false.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      subMessage: String? = "",
      imageUrl: String? = "",
      isCancelable: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
        positiveButton, negativeButton, subMessage, imageUrl, isCancelable, isShowClose, deeplink)

    /**
     * Mirrors actionGlobalToNotificationImage with logoUrl in place of imageUrl; all three are
     * nullable with "" defaults.
     */
    public fun actionGlobalToNotificationLogo(
      title: String? = "",
      description: String? = "",
      logoUrl: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(title, description,
        logoUrl)

    /**
     * All three user fields default to "" and are forwarded without trimming or format checks at
     * this layer.
     */
    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)
  }
}
