/*
 * Builds NavDirections for app-wide navigation actions, so code here does not need to call
 * WelcomeNavDirections directly. Each function in the companion object takes the same parameters
 * as the like-named function on WelcomeNavDirections, passes them on unchanged and in the same
 * order, and returns that function's NavDirections. This class adds no logic and holds no state.
 * The default values are declared here, so when a caller leaves out an argument, the value written
 * in this file is the one WelcomeNavDirections receives. No call order is needed; any function can
 * be called on its own.
 */
package com.valrato.modules.tv.home

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The constructor is private, so this class can never be instantiated. Callers use the companion
 * functions as static-style calls, for example
 * InstallAppFirmwareDialogDirections.actionGlobalToHome().
 */
class InstallAppFirmwareDialogDirections private constructor() {
  companion object {
    /**
     * Takes no arguments, so every call produces the same directions as
     * WelcomeNavDirections.actionGlobalToAccountProfileNav().
     */
    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * htmlContent defaults to an empty string rather than null, so the receiving side always gets
     * a non-null String.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * All four identifiers default to an empty string. A caller can therefore set only blockId by
     * name, and the other three still arrive as "".
     */
    public fun actionGlobalToAppStore(
        pageId: String = "",
        blockId: String = "",
        type: String = "",
        blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * isBackable defaults to false. Unless a caller asks for it explicitly, the target is opened
     * with that flag off.
     */
    public fun actionGlobalToConfirmPassword(
        title: String = "",
        des: String = "",
        isBackable: Boolean = false,
        titleButtonNegative: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
        isBackable, titleButtonNegative)

    /**
     * Shares its first four parameters with actionGlobalToConfirmPassword and adds three more.
     * requestCode defaults to -1, so a caller that passes no code is distinguishable from one that
     * passes 0 or any positive value.
     */
    public fun actionGlobalToConfirmPasswordFull(
        title: String = "",
        des: String = "",
        isBackable: Boolean = false,
        titleButtonNegative: String = "",
        isShowForgot: Boolean = false,
        checkPassType: String = "",
        requestCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        isBackable, titleButtonNegative, isShowForgot, checkPassType, requestCode)

    public fun actionGlobalToEventDetail(
        id: String = "",
        type: String = "",
        blockType: String = "",
        idPreviousContent: String = "",
        launchFrom: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType,
        idPreviousContent, launchFrom)

    /**
     * delay is a Long that defaults to 0L. It is passed through as given, with no unit conversion
     * or range check here.
     */
    public fun actionGlobalToEventDisplayFragment(
        eventId: String = "",
        type: String = "",
        background: String = "",
        delay: Long = 0L,
        buttonString: String = "",
        adsString: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
        background, delay, buttonString, adsString)

    /**
     * Unlike the other functions, id defaults to the literal text "undefined" rather than an empty
     * string. Code that tests for an empty id will not treat an omitted id as missing.
     */
    public fun actionGlobalToGameElofun(
        id: String = "undefined",
        appId: String = "",
        appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * Same parameter list as actionGlobalToGameElofun, but id defaults to "" here. Switching a
     * call between the two changes what an omitted id becomes.
     */
    public fun actionGlobalToGameMobi(
        id: String = "",
        appId: String = "",
        appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven parameters have no defaults, so callers must supply every one of them. Only
     * thumb (default "") and isForceUpdate (default false) can be left out.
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
        isClosable: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink, isClosable)

    /**
     * images is a nullable array with no default. It must be passed in every call, even when the
     * value is null, and it is forwarded as that same array reference.
     */
    public fun actionGlobalToIntroFragment(
        images: Array<String>?,
        eventId: String = "",
        type: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(images, eventId, type)

    /**
     * startTime defaults to 0L and isAutoPlay to false. An omitted start time is therefore
     * indistinguishable from an explicit zero.
     */
    public fun actionGlobalToLive(
        id: String = "",
        name: String = "",
        isAutoPlay: Boolean = false,
        isChatEnabled: Boolean = false,
        idLiveChat: String = "",
        startTime: Long = 0L,
        blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isAutoPlay,
        isChatEnabled, idLiveChat, startTime, blockType)

    /**
     * title, message, phone and email are nullable but default to "". They are null only when a
     * caller passes null on purpose. Both requestCode and loginStep default to -1, while
     * isShowBack and isSkipAllowed default to true.
     */
    public fun actionGlobalToLogin(
        title: String? = "",
        message: String? = "",
        isCancelable: Boolean = false,
        requestCode: Int = -1,
        loginStep: Int = -1,
        isShowBack: Boolean = true,
        phone: String? = "",
        email: String? = "",
        isFromLogin: Boolean = false,
        idOfSchedules: String = "",
        navigationPayment: String = "",
        deepLinkBuyNoAds: String = "",
        loginInputPhoneDescription: String = "",
        loginInputPhoneVerifyToken: String = "",
        isSkipAllowed: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(title, message, isCancelable,
        requestCode, loginStep, isShowBack, phone, email, isFromLogin, idOfSchedules,
        navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription, loginInputPhoneVerifyToken,
        isSkipAllowed)

    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    public fun actionGlobalToMailBox(): NavDirections =
        WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is the only parameter without a default, so it must always be given. The four
     * text fields fall back to "".
     */
    public fun actionGlobalToMailBoxContentDialog(
        requestKey: String,
        category: String = "",
        title: String = "",
        description: String = "",
        image: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category,
        title, description, image)

    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
        ""): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,
        description)

    /**
     * topics is a required nullable array. The fourteen remaining parameters all default to "",
     * and twelve of them are nullable, so a caller can send null for any of those.
     */
    public fun actionGlobalToNotificationAuto(
        topics: Array<String>?,
        id: String = "",
        messageId: String = "",
        title: String? = "",
        body: String? = "",
        image: String? = "",
        deeplink: String? = "",
        screen: String? = "",
        url: String? = "",
        tag: String? = "",
        extra1: String? = "",
        extra2: String? = "",
        extra3: String? = "",
        extra4: String? = "",
        extra5: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(topics, id, messageId,
        title, body, image, deeplink, screen, url, tag, extra1, extra2, extra3, extra4, extra5)

    public fun actionGlobalToNotificationImage(
        title: String? = "",
        message: String? = "",
        image: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationImage(title, message, image)

    public fun actionGlobalToNotificationLogo(
        title: String? = "",
        message: String? = "",
        logo: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(title, message, logo)

    /**
     * id and messageId are non-null Strings, while the four content fields are nullable. All six
     * default to "".
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
        id: String = "",
        messageId: String = "",
        title: String? = "",
        description: String? = "",
        image: String? = "",
        deeplink: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId,
        title, description, image, deeplink)

    public fun actionGlobalToPayment(): NavDirections =
        WelcomeNavDirections.actionGlobalToPayment()

    public fun actionGlobalToPromotionVerifyOtp(
        userPhone: String = "",
        userName: String = "",
        userAddress: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
        userAddress)

    /**
     * contexts is a required nullable Array<RemoveItemContext>. It must be passed even as null,
     * and it is handed on without being copied here.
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
     * requestCode defaults to -1 and isFullScreen to false. All seven string identifiers default
     * to "", so any of them can be left out.
     */
    public fun actionGlobalToReportPlayerDialog(
        id: String = "",
        videoId: String = "",
        chapterId: String = "",
        refId: String = "",
        chapterRefId: String = "",
        appId: String = "",
        typeContent: String = "",
        isFullScreen: Boolean = false,
        requestCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isFullScreen, requestCode)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * isAnonymous defaults to false. The seven string fields default to "" and can be set by name
     * in any combination.
     */
    public fun actionGlobalToSurveyNav(
        surveyId: String = "",
        eventId: String = "",
        type: String = "",
        image: String = "",
        background: String = "",
        title: String = "",
        description: String = "",
        isAnonymous: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
        background, title, description, isAnonymous)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * speed defaults to 1.0f and position to 0, and duration defaults to 0L. Passing only id
     * yields a non-trailer request at normal speed from position 0.
     */
    public fun actionGlobalToVodDetail(
        id: String = "",
        type: String = "",
        isTrailer: Boolean = false,
        trailerId: String = "",
        duration: Long = 0L,
        trackingPositionInBlock: String = "",
        position: Int = 0,
        trackingSearchKeyWord: String = "",
        launchFrom: String = "",
        dataType: String = "",
        speed: Float = 1.0f,
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId,
        duration, trackingPositionInBlock, position, trackingSearchKeyWord, launchFrom, dataType,
        speed)

    /**
     * isOutsideDismiss defaults to true here but to false in actionGlobalToWarningFullDialog.
     * Changing which of the two a caller uses can change that behaviour when the argument is
     * omitted. icon comes after isShowClose in this list.
     */
    public fun actionGlobalToWarningDialog(
        title: String? = "",
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        neutralText: String? = "",
        isCancelable: Boolean = false,
        isShowClose: Boolean = true,
        icon: String? = "",
        durationMillis: Long = 0L,
        isShowIcon: Boolean = false,
        isOutsideDismiss: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveText,
        negativeText, neutralText, isCancelable, isShowClose, icon, durationMillis, isShowIcon,
        isOutsideDismiss)

    /**
     * The parameter order differs from actionGlobalToWarningDialog: icon comes before isCancelable
     * here. A call written with positional arguments cannot simply be moved between the two, so
     * named arguments are the way to call it. requestCode and loginStep both default to -1.
     */
    public fun actionGlobalToWarningFullDialog(
        title: String? = "",
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        neutralText: String? = "",
        icon: String? = "",
        isCancelable: Boolean = false,
        isShowClose: Boolean = true,
        durationMillis: Long = 0L,
        isShowIcon: Boolean = false,
        isShowCheckbox: Boolean = false,
        isFullScreen: Boolean = false,
        isOutsideDismiss: Boolean = false,
        deeplink: String? = "",
        imageUrl: String? = "",
        isClear: Boolean = false,
        requestCode: Int = -1,
        isRequired: Boolean = false,
        loginStep: Int = -1,
        isTracked: Boolean = false,
        source: String? = "",
        isHighlighted: Boolean = false,
        buttonText: String? = "",
        buttonTextSecond: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
        positiveText, negativeText, neutralText, icon, isCancelable, isShowClose, durationMillis,
        isShowIcon, isShowCheckbox, isFullScreen, isOutsideDismiss, deeplink, imageUrl, isClear,
        requestCode, isRequired, loginStep, isTracked, source, isHighlighted, buttonText,
        buttonTextSecond)

    /**
     * isCancelable is the second parameter, ahead of message, unlike the other warning functions.
     * isShowClose defaults to false, while isShowIcon and isFromLogin default to true.
     * isSkipAllowed defaults to false, the opposite of actionGlobalToLogin.
     */
    public fun actionGlobalToWarningLoginDialog(
        title: String? = "",
        isCancelable: Boolean = false,
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        neutralText: String? = "",
        icon: String? = "",
        isShowClose: Boolean = false,
        isShowIcon: Boolean = true,
        deeplink: String? = "",
        requestCode: Int = -1,
        loginStep: Int = -1,
        isFromLogin: Boolean = true,
        email: String? = "",
        phone: String? = "",
        isSkipAllowed: Boolean = false,
        idOfSchedules: String = "",
        refId: String = "",
        navigationPayment: String = "",
        loginDescription: String = "",
        isShowBack: Boolean = true,
        loginPhoneDescription: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
        message, positiveText, negativeText, neutralText, icon, isShowClose, isShowIcon, deeplink,
        requestCode, loginStep, isFromLogin, email, phone, isSkipAllowed, idOfSchedules, refId,
        navigationPayment, loginDescription, isShowBack, loginPhoneDescription)

    /**
     * Takes only the title, the message and three button labels. All are nullable and default to
     * "".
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
     * deeplink is a non-null String here, whereas the other warning functions declare it as
     * String?. Passing null does not compile. isShowClose defaults to true and isCancelable to
     * false.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
        title: String? = "",
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        neutralText: String? = "",
        icon: String? = "",
        isCancelable: Boolean = false,
        isShowClose: Boolean = true,
        deeplink: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
        positiveText, negativeText, neutralText, icon, isCancelable, isShowClose, deeplink)

    /**
     * The name uses the actionNavigateTo prefix instead of actionGlobalTo, and the function
     * forwards to the WelcomeNavDirections function of that same name. isShowClose and isShowIcon
     * both default to true.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
        title: String? = "",
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        neutralText: String? = "",
        isCancelable: Boolean = false,
        isShowClose: Boolean = true,
        isShowIcon: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message,
        positiveText, negativeText, neutralText, isCancelable, isShowClose, isShowIcon)
  }
}
