/*
 * Exposes navigation-action builders on a companion object; each one passes its arguments straight
 * to the function of the same name on WelcomeNavDirections and returns that function's result
 * unchanged. Nothing is computed or stored here, so there is no shared state and no call order to
 * respect. Every parameter is forwarded explicitly, so the defaults written here are the values
 * that arrive, and defaults declared on the WelcomeNavDirections side are not used through these
 * builders. Arguments are passed by position, so a reordered signature there must be mirrored here
 * or same-typed values land in the wrong slot.
 */
package com.valrato.modules.tv.dialog

import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The class body is empty; callers reach the builders through the class name and never need an
 * instance.
 */
class WarningRequiredVipDialogDirections {
  companion object {
    /**
     * The return type is inferred from the delegated call, so it follows any change there.
     * Nullable text parameters pass an explicit null through as null; only omitting them yields
     * the empty string.
     */
    fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      isCancelable: Boolean = false,
      isDismissible: Boolean = true,
      isShowIcon: Boolean = true,
    ) = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message,
        positiveButton, negativeButton, image, isCancelable, isDismissible, isShowIcon)

    /**
     * deeplink is a non-null String here, unlike its String? counterpart in
     * actionGlobalToWarningDialog, so a null deeplink is a compile error rather than a forwarded
     * value.
     */
    fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      link: String? = "",
      isFullScreen: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String = "",
    ) = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
        positiveButton, negativeButton, image, link, isFullScreen, isShowClose, deeplink)

    /**
     * The same five text fields as the start of the other warning builders, with no flags; all
     * default to the empty string.
     */
    fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
    ) = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message, positiveButton,
        negativeButton, image)

    /**
     * Takes no arguments, so the result depends entirely on WelcomeNavDirections.
     */
    fun actionGlobalToInputUserInformationPromotion() =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * All three user fields are non-null and default to the empty string, so a caller without an
     * address sends "" for userAddress, never null.
     */
    fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ) = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

    fun actionGlobalToSportInteractive(
      documentId: String = "",
    ) = WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    fun actionGlobalToInputRegionDialog(
      selectedCity: String = "",
    ) = WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    /**
     * Eleven parameters are forwarded in order. timeout defaults to 0L and isAutoDismiss to false,
     * and both go through untouched, so what a zero timeout means is decided downstream.
     * isNeedLogin defaults to true, so callers must pass false explicitly to change it.
     */
    fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      image: String? = "",
      isFullScreen: Boolean = false,
      isShowClose: Boolean = true,
      deeplink: String? = "",
      timeout: Long = 0L,
      isAutoDismiss: Boolean = false,
      isNeedLogin: Boolean = true,
    ) = WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveButton,
        negativeButton, image, isFullScreen, isShowClose, deeplink, timeout, isAutoDismiss,
        isNeedLogin)

    fun actionGlobalToSpeedTest(
      id: String = "",
    ) = WelcomeNavDirections.actionGlobalToSpeedTest(id)

    fun actionGlobalToLoginFirstTime(
      background: String = "",
      description: String = "",
    ) = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    /**
     * Mixes String, Boolean, Long, Int and Float. trackingSearchKeyWord, launchFrom and dataType
     * are adjacent Strings, as are id and type, so a reorder on either side would still compile
     * while sending values under the wrong names. Omitted values arrive as autoPlayFrom 0L,
     * trackingItemIndexInBlock 0 and bannerRatio 1F.
     */
    fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      autoPlayFrom: Long = 0L,
      trackingPositionInBlock: String = "",
      trackingItemIndexInBlock: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      bannerRatio: Float = 1F,
    ) = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId, autoPlayFrom,
        trackingPositionInBlock, trackingItemIndexInBlock, trackingSearchKeyWord, launchFrom,
        dataType, bannerRatio)

    fun actionGlobalToSportInteractiveRemindDialog() =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    fun actionGlobalToHome() = WelcomeNavDirections.actionGlobalToHome()

    /**
     * countDown is a Long defaulting to 0L; the five text fields are non-null Strings.
     */
    fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      countDown: Long = 0L,
      buttonString: String = "",
      adsString: String = "",
    ) = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type, background,
        countDown, buttonString, adsString)

    /**
     * introVideo has no default and is nullable, so every caller must pass it, null included,
     * while eventId and type may be omitted. The array reference is handed on as is; no copy is
     * made here.
     */
    fun actionGlobalToIntroFragment(
      introVideo: Array<String>?,
      eventId: String = "",
      type: String = "",
    ) = WelcomeNavDirections.actionGlobalToIntroFragment(introVideo, eventId, type)

    /**
     * No arguments; pure delegation.
     */
    fun actionGlobalToPayment() = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * Five adjacent non-null Strings are forwarded by position, so their order must match the
     * target exactly.
     */
    fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = "",
    ) = WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType, idPreviousContent,
        launchFrom)

    /**
     * The seven text parameters are all non-null Strings, so null cannot be passed; isLogRequired
     * defaults to false.
     */
    fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isLogRequired: Boolean = false,
    ) = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image, background,
        title, description, isLogRequired)

    fun actionGlobalToMarketingPlanBoxDialog(
      background: String = "",
      description: String = "",
    ) = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

    /**
     * isAutoPlay and isMuted both default to false and autoPlayFrom to 0L; idLiveChat sits between
     * the flags and autoPlayFrom, so it needs no reordering care against them, only against the
     * other Strings.
     */
    fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isAutoPlay: Boolean = false,
      isMuted: Boolean = false,
      idLiveChat: String = "",
      autoPlayFrom: Long = 0L,
      blockType: String = "",
    ) = WelcomeNavDirections.actionGlobalToLive(id, name, isAutoPlay, isMuted, idLiveChat,
        autoPlayFrom, blockType)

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
      isFromHome: Boolean = false,
    ) = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type, background, image,
        headTitle, title, description, buttonString, deeplink, isFromHome)

    /**
     * The largest builder, with 24 parameters forwarded in declaration order. iconHintDrawable and
     * iconTitleDrawable default to -1, while their isShowIconHint and isShowIconTitle flags
     * default to false; blurBackground is the only flag that defaults to true. Named arguments at
     * call sites, for example title = "x", time = 5000L, avoid counting positions.
     */
    fun actionGlobalToWarningFullDialog(
      iconHint: String? = "",
      iconTitle: String? = "",
      title: String? = "",
      messError: String? = "",
      iconHintUrl: String? = "",
      messHint: String? = "",
      isCancelable: Boolean = false,
      blurBackground: Boolean = true,
      time: Long = 0L,
      isOnlyHint: Boolean = false,
      isHideButton: Boolean = false,
      isOnlyHiddenButtonNegative: Boolean = false,
      isOnlyHiddenButtonPositive: Boolean = false,
      positiveText: String? = "",
      negativeText: String? = "",
      isShowIconHint: Boolean = false,
      iconHintDrawable: Int = -1,
      isShowIconTitle: Boolean = false,
      iconTitleDrawable: Int = -1,
      isShowMessError: Boolean = false,
      messErrorUrl: String? = "",
      isShowMessHint: Boolean = false,
      messHintUrl: String? = "",
      requestKey: String? = "",
    ) = WelcomeNavDirections.actionGlobalToWarningFullDialog(iconHint, iconTitle, title, messError,
        iconHintUrl, messHint, isCancelable, blurBackground, time, isOnlyHint, isHideButton,
        isOnlyHiddenButtonNegative, isOnlyHiddenButtonPositive, positiveText, negativeText,
        isShowIconHint, iconHintDrawable, isShowIconTitle, iconTitleDrawable, isShowMessError,
        messErrorUrl, isShowMessHint, messHintUrl, requestKey)

    /**
     * The first seven parameters have no default, so callers must always supply title, both
     * messages, appId, linkDownload, appName and appVersion; only thumb and isForceUpdate are
     * optional.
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
      isForceUpdate: Boolean = false,
    ) = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1, message2, appId,
        linkDownload, appName, appVersion, thumb, isForceUpdate)

    fun actionGlobalToSearchVoiceDialog() =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    /**
     * requestKey is required and non-null; the four content fields may be omitted and then arrive
     * as empty strings.
     */
    fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = "",
    ) = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category, title,
        description, image)

    /**
     * All four parameters are Strings defaulting to the empty string, so only their order
     * distinguishes them in the forwarded call.
     */
    fun actionGlobalToAppStore(pageId: String = "",
                               blockId: String = "", type: String = "",
                               blockType: String = "") = WelcomeNavDirections.actionGlobalToAppStore(pageId,
        blockId, type,
        blockType)


    /**
     * id defaults to the literal text "undefined" rather than the empty string used by every other
     * String default in this object, so an omitted id arrives as a non-empty value.
     */
    fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ) = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * position is an Int defaulting to -1 and isLive defaults to false; the seven id and type
     * Strings before them are all non-null.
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
      position: Int = -1,
    ) = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId, refId,
        chapterRefId, appId, typeContent, isLive, position)

    /**
     * No arguments; pure delegation.
     */
    fun actionGlobalToMailBox() = WelcomeNavDirections.actionGlobalToMailBox()

    fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isShowButtonNegative: Boolean = false,
      titleButtonNegative: String = "",
    ) = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isShowButtonNegative,
        titleButtonNegative)

    fun actionGlobalToAdsWelcomeDialog(
      htmlContent: String = "",
    ) = WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    fun actionGlobalToAdsIdleDialog() = WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * Same parameter shape as actionGlobalToGameElofun, except that id defaults to "" here.
     */
    fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = "",
    ) = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    /**
     * Fifteen parameters. showBackMainWhenLoginDone is an Int, not a Boolean, and defaults to -1
     * like backToMainId. idOfSchedules through loginInputPhoneVerifyToken are five consecutive
     * non-null Strings, so a swapped order would compile without error.
     */
    fun actionGlobalToLogin(
      type: String? = "",
      from: String? = "",
      isClickItem: Boolean = false,
      backToMainId: Int = -1,
      showBackMainWhenLoginDone: Int = -1,
      isEnableBackLoginBtn: Boolean = true,
      phoneNumber: String? = "",
      password: String? = "",
      isAccountNotReverify: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isGoToHomeWhenSuccess: Boolean = true,
    ) = WelcomeNavDirections.actionGlobalToLogin(type, from, isClickItem, backToMainId,
        showBackMainWhenLoginDone, isEnableBackLoginBtn, phoneNumber, password,
        isAccountNotReverify, idOfSchedules, navigationPayment, deepLinkBuyNoAds,
        loginInputPhoneDescription, loginInputPhoneVerifyToken, isGoToHomeWhenSuccess)

    /**
     * img is required but nullable, and the array is passed on without a copy; the fourteen other
     * parameters may all be omitted, and only id and messageId are non-null.
     */
    fun actionGlobalToNotificationAuto(
      img: Array<String>?,
      id: String = "",
      messageId: String = "",
      idContent: String? = "",
      type: String? = "",
      deepLink: String? = "",
      name: String? = "",
      categoryName: String? = "",
      releaseYear: String? = "",
      categoryId: String? = "",
      blockId: String? = "",
      blockName: String? = "",
      blockType: String? = "",
      typelayout: String? = "",
      logo: String? = "",
    ) = WelcomeNavDirections.actionGlobalToNotificationAuto(img, id,
        messageId, idContent, type, deepLink, name, categoryName, releaseYear,
        categoryId, blockId, blockName, blockType, typelayout, logo)

    fun actionGlobalToNotificationImage(
      image: String? = "",
      title: String? = "",
      description: String? = "",
    ) = WelcomeNavDirections.actionGlobalToNotificationImage(image, title, description)

    fun actionGlobalToNotificationLogo(
      img: String? = "",
      logo: String? = "",
      textLogo: String? = "",
    ) = WelcomeNavDirections.actionGlobalToNotificationLogo(img, logo, textLogo)

    /**
     * Shares id, messageId, idContent, type, blockId and blockName with
     * actionGlobalToNotificationAuto, but takes no image array.
     */
    fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      idContent: String? = "",
      type: String? = "",
      blockId: String? = "",
      blockName: String? = "",
    ) = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id,
        messageId, idContent, type, blockId, blockName)

    /**
     * contexts is required but nullable and goes through as the same array reference.
     */
    fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = "",
    ) = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title,
        type, id)

    fun actionGlobalToUserProfileMenu() = WelcomeNavDirections.actionGlobalToUserProfileMenu()

    fun actionGlobalToGamePlayOrShare() = WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    fun actionGlobalToTipsGuideFragment() = WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    /**
     * Here append is a Boolean and appendLong an Int defaulting to -1, while
     * actionGlobalToWarningLoginDialog takes append as String?, so the same name carries different
     * types across builders.
     */
    fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isShowButtonNegative: Boolean = false,
      titleButtonNegative: String = "",
      append: Boolean = false,
      checkPassType: String = "",
      appendLong: Int = -1,
    ) = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        isShowButtonNegative, titleButtonNegative, append, checkPassType, appendLong)

    /**
     * Twenty-two parameters. isOnlyHiddenButtonNegative defaults to true here, whereas
     * actionGlobalToWarningFullDialog defaults the same flag to false. from, backToMainId,
     * showBackMainWhenLoginDone, isEnableBackLoginBtn, isAccountNotReverify, idOfSchedules,
     * navigationPayment and isGoToHomeWhenSuccess match actionGlobalToLogin in name, type and
     * default.
     */
    fun actionGlobalToWarningLoginDialog(
      iconHint: String? = "",
      isFullScreen: Boolean = false,
      title: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      iconHintUrl: String? = "",
      iconHintDrawableUrl: String? = "",
      isCancelable: Boolean = false,
      isOnlyHiddenButtonNegative: Boolean = true,
      append: String? = "",
      backToMainId: Int = -1,
      showBackMainWhenLoginDone: Int = -1,
      isEnableBackLoginBtn: Boolean = true,
      footer: String? = "",
      from: String? = "",
      isAccountNotReverify: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isGoToHomeWhenSuccess: Boolean = true,
      loginPhoneDescription: String = "",
    ) = WelcomeNavDirections.actionGlobalToWarningLoginDialog(iconHint, isFullScreen, title,
        positiveText, negativeText, iconHintUrl, iconHintDrawableUrl, isCancelable,
        isOnlyHiddenButtonNegative, append, backToMainId, showBackMainWhenLoginDone,
        isEnableBackLoginBtn, footer, from, isAccountNotReverify, idOfSchedules, refId,
        navigationPayment, loginDescription, isGoToHomeWhenSuccess, loginPhoneDescription)

    /**
     * No arguments; pure delegation.
     */
    fun actionGlobalToAccountProfileNav() =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()
  }
}
