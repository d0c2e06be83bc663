/*
 * Builds the navigation actions for the promotion user-information screen. Each function hands
 * back the result of the function with the same name on WelcomeNavDirections and passes every
 * argument straight through. Nothing here keeps state or checks its inputs, so calls can come in
 * any order and as often as needed. Every argument is passed explicitly, so the defaults declared
 * in this file are the ones that take effect, not any defaults WelcomeNavDirections may declare.
 * Changing a default here therefore changes what the destination receives whenever a caller leaves
 * that argument out.
 */
package com.valrato.modules.tv.features.promotion_box

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor stops instances from being created, so callers reach the actions through
 * the companion, as in InputUserInformationPromotionFragmentDirections.actionGlobalToHome().
 */
class InputUserInformationPromotionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    /**
     * The return type is not declared; it is inferred from the forwarded call, as in every
     * function here written without NavDirections. Arguments go across in declaration order, and
     * there are long runs of String and Boolean parameters. Reordering the parameters without
     * reordering the call would still compile but would hand values to the wrong destination
     * arguments. muchId, muchName, phone and otp accept null and pass it on. idOfSchedules and the
     * Strings after it are non-null and default to "". requestCode and loginFlag default to -1.
     */
    fun actionGlobalToLogin(
      muchId: String? = "",
      muchName: String? = "",
      isFromLive: Boolean = false,
      requestCode: Int = -1,
      loginFlag: Int = -1,
      isLoginRequired: Boolean = true,
      phone: String? = "",
      otp: String? = "",
      isPaymentRequired: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isTrial: Boolean = true
    ) =
        WelcomeNavDirections.actionGlobalToLogin(muchId, muchName, isFromLive, requestCode,
        loginFlag, isLoginRequired, phone, otp, isPaymentRequired, idOfSchedules,
        navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
        loginInputPhoneVerifyToken, isTrial)

    fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * A call with no argument still forwards selectedCity, as an empty string, rather than leaving
     * it out.
     */
    fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey has no default, so every caller must supply it; category, title, description and
     * image default to "".
     */
    fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = ""
    ) =
        WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category,
        title, description, image)

    fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * Mixes nullable Strings (title through dialogTag, plus trackingIdDialog and
     * trackingDialogName) with non-null ones from idOfSchedules onward; null is accepted only for
     * the nullable group. isBackDismiss, isFullScreen and isPhoneRequiredLoginScreen default to
     * true, and the other Booleans default to false.
     */
    fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      deeplink: String? = "",
      isClosable: Boolean = false,
      isBackDismiss: Boolean = true,
      dialogTag: String? = "",
      requestCode: Int = -1,
      dialogType: Int = -1,
      isFullScreen: Boolean = true,
      trackingIdDialog: String? = "",
      trackingDialogName: String? = "",
      isCancelButtonVisible: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isPhoneRequiredLoginScreen: Boolean = true,
      loginPhoneDescription: String = ""
    ) =
        WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable, message,
        positiveButton, negativeButton, image, deeplink, isClosable, isBackDismiss, dialogTag,
        requestCode, dialogType, isFullScreen, trackingIdDialog, trackingDialogName,
        isCancelButtonVisible, idOfSchedules, refId, navigationPayment,
        loginDescription, isPhoneRequiredLoginScreen,
        loginPhoneDescription)

    /**
     * deeplink is the one non-null String here. isPhoneRequired defaults to true and
     * isCheckTypeObj to false.
     */
    fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      subTitle: String? = "",
      isCheckTypeObj: Boolean = false,
      isPhoneRequired: Boolean = true,
      deeplink: String = ""
    ) =
        WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message, positiveButton,
        negativeButton, image, subTitle, isCheckTypeObj, isPhoneRequired, deeplink)

    /**
     * All five Strings default to "", so a call with no arguments forwards an empty id, type and
     * launchFrom.
     */
    fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = ""
    ) =
        WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType, idPreviousContent,
        launchFrom)

    /**
     * The three user fields are non-null and default to "", so a caller that fills only userPhone
     * forwards empty userName and userAddress.
     */
    fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = ""
    ) =
        WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)

    /**
     * areaId is a Long that defaults to 0L. isCancelButtonVisible and isBackDismiss default to
     * true, whereas actionGlobalToWarningFullDialog defaults isBackDismiss to false.
     */
    fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      isCancelable: Boolean = false,
      isCancelButtonVisible: Boolean = true,
      areaItems: String? = "",
      areaId: Long = 0L,
      isClosable: Boolean = false,
      isBackDismiss: Boolean = true
    ) =
        WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveButton,
        negativeButton, image, isCancelable, isCancelButtonVisible, areaItems, areaId, isClosable,
        isBackDismiss)

    /**
     * This is the widest forward in the object, with 24 arguments passed by position. requestCode
     * and dialogType default to -1, and idOfReason defaults to 0L. Neighbouring Booleans such as
     * isAutoClose and isAutoDismissed share a type, so swapping them in the call would compile
     * without warning.
     */
    fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      subMessage: String? = "",
      image: String? = "",
      isCancelable: Boolean = false,
      isCancelButtonVisible: Boolean = true,
      idOfReason: Long = 0L,
      isFullScreen: Boolean = false,
      isRequiredFinishThisActivity: Boolean = false,
      isRemoveDevice: Boolean = false,
      isNotCloseApp: Boolean = false,
      actionCompose: String? = "",
      deeplink: String? = "",
      isAutoClose: Boolean = false,
      requestCode: Int = -1,
      isAutoDismissed: Boolean = false,
      dialogType: Int = -1,
      isForcePurchaseDialog: Boolean = false,
      dialogTag: String? = "",
      isBackDismiss: Boolean = false,
      trackingDialogId: String? = "",
      trackingDialogName: String? = ""
    ) =
        WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message, positiveButton,
        negativeButton, subMessage, image, isCancelable, isCancelButtonVisible, idOfReason,
        isFullScreen, isRequiredFinishThisActivity, isRemoveDevice, isNotCloseApp, actionCompose,
        deeplink, isAutoClose, requestCode, isAutoDismissed, dialogType, isForcePurchaseDialog,
        dialogTag, isBackDismiss, trackingDialogId, trackingDialogName)

    /**
     * Takes the same kind of arguments as actionGlobalToWarningDialog but without the area fields,
     * and isClosable defaults to true instead of false.
     */
    fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      isCancelable: Boolean = false,
      isClosable: Boolean = true,
      isBackDismiss: Boolean = true
    ) =
        WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message,
        positiveButton, negativeButton, image, isCancelable, isClosable, isBackDismiss)

    /**
     * All five arguments accept null and default to "".
     */
    fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = ""
    ) =
        WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message, positiveButton,
        negativeButton, image)

    fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    /**
     * Both parameters default to "". The declared NavDirections return type ends the first line,
     * and the expression body begins on the next.
     */
    fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""): NavDirections
        = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    /**
     * The first seven Strings have no defaults and must be passed. Only thumb and
     * requestInstallApp may be left out.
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
      requestInstallApp: Boolean = false
    ) =
        WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1, message2,
        appId, linkDownload, appName, appVersion, thumb, requestInstallApp)

    /**
     * pageId, blockId, type and blockType are all Strings, so the order of the forwarded call is
     * the only thing tying each value to its destination argument.
     */
    fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = ""
    ) = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * version is a Long that defaults to 0L; the other five parameters are Strings that default to
     * "".
     */
    fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      version: Long = 0L,
      buttonString: String = "",
      adsString: String = ""
    ) =
        WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type, background, version,
        buttonString, adsString)

    /**
     * Nine Strings come before the single Boolean, isAnimation, which defaults to false.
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
      isAnimation: Boolean = false
    ) =
        WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type, background,
        image, headTitle, title, description, buttonString,
        deeplink, isAnimation)

    /**
     * surveyId and eventId are both Strings that default to "". Leaving one out forwards an empty
     * value rather than reusing the other.
     */
    fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isLottie: Boolean = false
    ) =
        WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
        background, title, description, isLottie)

    /**
     * intArgument is nullable but has no default, so callers must name it, even if only as null.
     * It is passed on as the same array reference.
     */
    fun actionGlobalToIntroFragment(
      intArgument: Array<String>?,
      eventId: String = "",
      type: String = ""
    ) = WelcomeNavDirections.actionGlobalToIntroFragment(intArgument, eventId, type)

    fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * Takes the same two defaulted Strings as actionGlobalToLoginFirstTime but forwards them to a
     * different WelcomeNavDirections function.
     */
    fun actionGlobalToMarketingPlanBoxDialog(
      background: String = "",
      description: String = ""
    ) = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

    fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    /**
     * timeShiftPosition is a Long that defaults to 0L. isTimeShift and isBadwill default to false,
     * so a call that gives only an id forwards a non-time-shifted request.
     */
    fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isTimeShift: Boolean = false,
      isBadwill: Boolean = false,
      idLiveChat: String = "",
      timeShiftPosition: Long = 0L,
      blockType: String = ""
    ) =
        WelcomeNavDirections.actionGlobalToLive(id, name, isTimeShift, isBadwill,
        idLiveChat, timeShiftPosition, blockType)

    fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      checkCodeRedemption: Boolean = false,
      titleButtonNegative: String = ""
    ) =
        WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, checkCodeRedemption,
        titleButtonNegative)

    /**
     * Adds isShowForgotPassword, checkPassType and requestCode to the arguments of
     * actionGlobalToConfirmPassword; requestCode defaults to -1.
     */
    fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      checkCodeRedemption: Boolean = false,
      titleButtonNegative: String = "",
      isShowForgotPassword: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1
    ) =
        WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        checkCodeRedemption, titleButtonNegative, isShowForgotPassword, checkPassType,
        requestCode)

    fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    /**
     * Numeric defaults are watchingId 0L, sourcePosition 0 and playbackSpeed 1.0f. A call such as
     * actionGlobalToVodDetail(id = "x") forwards speed 1.0f along with empty type and trailer
     * fields.
     */
    fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      watchingId: Long = 0L,
      trackingPositionInBlock: String = "",
      sourcePosition: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      playbackSpeed: Float = 1.0f
    ) =
        WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId, watchingId,
        trackingPositionInBlock, sourcePosition, trackingSearchKeyWord, launchFrom, dataType, playbackSpeed)

    /**
     * id and messageId are non-null; titleFromRemote, desFromServer, imageUrl and deepLink accept
     * null and pass it on unchanged.
     */
    fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      titleFromRemote: String? = "",
      desFromServer: String? = "",
      imageUrl: String? = "",
      deepLink: String? = ""
    ) =
        WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId,
        titleFromRemote, desFromServer, imageUrl, deepLink)

    /**
     * All three logo fields accept null and default to "".
     */
    fun actionGlobalToNotificationLogo(
      logoTitleFromRemote: String? = "",
      logoDescFromRemote: String? = "",
      logoImageFromRemote: String? = ""
    ) =
        WelcomeNavDirections.actionGlobalToNotificationLogo(logoTitleFromRemote, logoDescFromRemote,
        logoImageFromRemote)

    fun actionGlobalToNotificationImage(
      imageTitleFromRemote: String? = "",
      imageDesFromRemote: String? = "",
      imageUrlFromRemote: String? = ""
    ) =
        WelcomeNavDirections.actionGlobalToNotificationImage(imageTitleFromRemote, imageDesFromRemote,
        imageUrlFromRemote)

    /**
     * keysArray is nullable but has no default, so callers must pass it. The fourteen parameters
     * after it default to "", and all but id and messageId also accept null.
     */
    fun actionGlobalToNotificationAuto(
      keysArray: Array<String>?,
      id: String = "",
      messageId: String = "",
      notificationImage: String? = "",
      descriptionLogo: String? = "",
      linkAssetNotification: String? = "",
      linkTypeFromServer: String? = "",
      categoryFromServer: String? = "",
      deeplinkFromServer: String? = "",
      actionFromServer: String? = "",
      screenFromServer: String? = "",
      trackingId: String? = "",
      trackingSource: String? = "",
      trackingName: String? = "",
      trackingPayload: String? = ""
    ) =
        WelcomeNavDirections.actionGlobalToNotificationAuto(keysArray, id,
        messageId, notificationImage, descriptionLogo, linkAssetNotification,
        linkTypeFromServer, categoryFromServer, deeplinkFromServer, actionFromServer,
        screenFromServer, trackingId, trackingSource, trackingName, trackingPayload)

    fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = ""
    ) = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    /**
     * actionGlobalToGameMobi defaults id to "", but here id defaults to the literal text
     * "undefined", so callers that leave it out forward that text.
     */
    fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = ""
    ) = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * contexts is a nullable RemoveItemContext array with no default, so callers must pass it
     * explicitly. It is forwarded as the same reference, followed by four Strings that default to
     * "".
     */
    fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = ""
    ) =
        WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title,
        type, id)

    /**
     * adsJson is an Int that defaults to -1, and isMusicType defaults to false. The seven Strings
     * before them default to "" and are forwarded in the order they are declared.
     */
    fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isMusicType: Boolean = false,
      adsJson: Int = -1
    ) =
        WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId, refId,
        chapterRefId, appId, typeContent, isMusicType, adsJson)
  }
}
