/*
 * Supplies the navigation actions that the mailbox screen can start, each as a NavDirections
 * value. It keeps no state: every function is a one-line call to the function of the same name on
 * WelcomeNavDirections. Each call passes its parameters on by position, in the order they are
 * declared. So a caller can leave out arguments and name only the ones it needs, and the values
 * are handed on unchanged. There is no required call order, and calling one action has no effect
 * on any other.
 */
package com.valrato.modules.tv.features.mailbox

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The class is never used as an instance: every action lives in the companion object, so callers
 * write MailBoxFragmentDirections.actionGlobalToMailBox() and need no object.
 */
class MailBoxFragmentDirections {
  /**
   * The companion holds no fields, so these functions can be called from any screen, at any time
   * and in any order.
   */
  companion object {
    /**
     * Functions with no parameters forward nothing, so the result depends only on what
     * WelcomeNavDirections returns for that action.
     */
    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    /**
     * Both texts default to an empty string, so a call with no arguments forwards ("", "").
     */
    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
            ""): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(
            background, description)

    public fun actionGlobalToUserProfileMenu(): NavDirections =
            WelcomeNavDirections.actionGlobalToUserProfileMenu()

    public fun actionGlobalToAccountProfileNav(): NavDirections =
            WelcomeNavDirections.actionGlobalToAccountProfileNav()

    /**
     * documentId is a non-null String, so a caller that has no id must pass "" or leave it out; it
     * cannot pass null.
     */
    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
            WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    /**
     * For example, actionGlobalToGameMobi(appId = "x") forwards ("", "x", ""), because the unnamed
     * parameters take their defaults.
     */
    public fun actionGlobalToGameMobi(
        id: String = "",
        appId: String = "",
        appName: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    /**
     * Unlike actionGlobalToGameMobi, id here defaults to the literal "undefined" rather than "",
     * so a call with no arguments forwards ("undefined", "", "").
     */
    public fun actionGlobalToGameElofun(
        id: String = "undefined",
        appId: String = "",
        appName: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    /**
     * The text parameters are String? but default to "", so null reaches the target only when a
     * caller passes it on purpose. The flags default so that the dialog cannot be cancelled, the
     * close control is shown and the buttons are shown.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
        title: String? = "",
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        neutralText: String? = "",
        isCancelable: Boolean = false,
        isCloseVisible: Boolean = true,
        isShowButton: Boolean = true
    ): NavDirections =
            WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message,
            positiveText, negativeText, neutralText, isCancelable, isCloseVisible, isShowButton)

    /**
     * delay is a Long that defaults to 0L, and deeplink is nullable here. Both are forwarded in
     * seventh to ninth position, so a change to the order on either side has to be made on both.
     */
    public fun actionGlobalToWarningDialog(
        title: String? = "",
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        imageUrl: String? = "",
        isCancelable: Boolean = false,
        isCloseVisible: Boolean = true,
        deeplink: String? = "",
        delay: Long = 0L,
        isFullScreen: Boolean = false,
        isShowButton: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message,
            positiveText, negativeText, imageUrl, isCancelable, isCloseVisible, deeplink, delay,
            isFullScreen, isShowButton)

    /**
     * This function has 24 parameters, all of them defaulted, so callers should use named
     * arguments. requestCode and maxRetry default to -1, and every Boolean except isCloseVisible
     * defaults to false. A call such as actionGlobalToWarningFullDialog(title = "A", isVip = true)
     * forwards "A" first, true as the twenty-second argument and defaults everywhere else.
     */
    public fun actionGlobalToWarningFullDialog(
        title: String? = "",
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        iconUrl: String? = "",
        imageUrl: String? = "",
        isCancelable: Boolean = false,
        isCloseVisible: Boolean = true,
        delay: Long = 0L,
        isFullScreen: Boolean = false,
        isBlurBackground: Boolean = false,
        isAutoDismiss: Boolean = false,
        isDark: Boolean = false,
        deeplink: String? = "",
        link: String? = "",
        isLocked: Boolean = false,
        requestCode: Int = -1,
        isRetry: Boolean = false,
        maxRetry: Int = -1,
        isHidden: Boolean = false,
        subtitle: String? = "",
        isVip: Boolean = false,
        buttonText: String? = "",
        buttonLink: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
            positiveText, negativeText, iconUrl, imageUrl, isCancelable, isCloseVisible, delay,
            isFullScreen, isBlurBackground, isAutoDismiss, isDark, deeplink, link, isLocked,
            requestCode, isRetry, maxRetry, isHidden, subtitle, isVip, buttonText, buttonLink)

    /**
     * All five texts are nullable and default to "", and they are forwarded in the order they are
     * declared.
     */
    public fun actionGlobalToWarningLogoutDialog(
        title: String? = "",
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        neutralText: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message,
            positiveText, negativeText, neutralText)

    /**
     * deeplink is a non-null String here, while the other text parameters are String?, so passing
     * null for deeplink does not compile even though it does for the rest.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
        title: String? = "",
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        neutralText: String? = "",
        imageUrl: String? = "",
        isCancelable: Boolean = false,
        isCloseVisible: Boolean = true,
        deeplink: String = ""
    ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message, positiveText,
            negativeText, neutralText, imageUrl, isCancelable, isCloseVisible, deeplink)

    /**
     * isCancelable comes second, right after title, and not among the other flags. A positional
     * call such as actionGlobalToWarningLoginDialog("T", true) therefore sets the title and
     * isCancelable. loginType and flowType default to -1, and isAdsVisible and isNewUser default
     * to true.
     */
    public fun actionGlobalToWarningLoginDialog(
        title: String? = "",
        isCancelable: Boolean = false,
        message: String? = "",
        positiveText: String? = "",
        negativeText: String? = "",
        neutralText: String? = "",
        imageUrl: String? = "",
        isFullScreen: Boolean = false,
        isCloseVisible: Boolean = true,
        deeplink: String? = "",
        loginType: Int = -1,
        flowType: Int = -1,
        isAdsVisible: Boolean = true,
        phone: String? = "",
        email: String? = "",
        isPhoneVerified: Boolean = false,
        idOfSchedules: String = "",
        refId: String = "",
        navigationPayment: String = "",
        loginDescription: String = "",
        isNewUser: Boolean = true,
        loginPhoneDescription: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
            message, positiveText, negativeText, neutralText, imageUrl, isFullScreen, isCloseVisible,
            deeplink, loginType, flowType, isAdsVisible, phone, email, isPhoneVerified,
            idOfSchedules, refId, navigationPayment, loginDescription, isNewUser,
            loginPhoneDescription)

    /**
     * Takes no arguments, so the dialog opens with no data passed in.
     */
    public fun actionGlobalToAdsIdleDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * htmlContent defaults to "" and is forwarded as it is, with nothing checked or escaped here.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * Fifteen parameters are forwarded in the order they are declared. userId, userName, phone and
     * phoneCountryCode may be null, and the remaining Strings may not. isAdsEnabled and
     * isSkippable default to true, and loginType and flowType default to -1.
     */
    public fun actionGlobalToLogin(
        userId: String? = "",
        userName: String? = "",
        isFirstLogin: Boolean = false,
        loginType: Int = -1,
        flowType: Int = -1,
        isAdsEnabled: Boolean = true,
        phone: String? = "",
        phoneCountryCode: String? = "",
        isPhoneVerified: Boolean = false,
        idOfSchedules: String = "",
        navigationPayment: String = "",
        deepLinkBuyNoAds: String = "",
        loginInputPhoneDescription: String = "",
        loginInputPhoneVerifyToken: String = "",
        isSkippable: Boolean = true
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(userId, userName, isFirstLogin,
            loginType, flowType, isAdsEnabled, phone, phoneCountryCode, isPhoneVerified,
            idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
            loginInputPhoneVerifyToken, isSkippable)

    /**
     * All four parameters are non-null, so a call with no arguments forwards ("", "", false, "").
     */
    public fun actionGlobalToConfirmPassword(
        title: String = "",
        des: String = "",
        isCancelable: Boolean = false,
        titleButtonNegative: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
            isCancelable, titleButtonNegative)

    /**
     * This adds hasCheckPass, checkPassType and requestCode to the arguments of
     * actionGlobalToConfirmPassword. requestCode defaults to -1, so a caller that needs a real
     * request code must pass it.
     */
    public fun actionGlobalToConfirmPasswordFull(
        title: String = "",
        des: String = "",
        isCancelable: Boolean = false,
        titleButtonNegative: String = "",
        hasCheckPass: Boolean = false,
        checkPassType: String = "",
        requestCode: Int = -1
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
            isCancelable, titleButtonNegative, hasCheckPass, checkPassType, requestCode)

    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
            NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background,
            description)

    /**
     * selectedCity defaults to "", so the region dialog is opened with no city given unless the
     * caller passes one.
     */
    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
            WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The three user fields are non-null Strings that default to "", and they are forwarded in the
     * order phone, name, address.
     */
    public fun actionGlobalToPromotionVerifyOtp(
        userPhone: String = "",
        userName: String = "",
        userAddress: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
            userAddress)

    /**
     * isFinal defaults to false. The seven Strings default to "" and are passed on in the order
     * they are declared.
     */
    public fun actionGlobalToSurveyNav(
        surveyId: String = "",
        eventId: String = "",
        type: String = "",
        image: String = "",
        background: String = "",
        title: String = "",
        description: String = "",
        isFinal: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
            background, title, description, isFinal)

    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSpeedTest(id)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    /**
     * The defaults differ by type: startTime is 0L, position is 0 and playbackSpeed is 1.0f. So
     * actionGlobalToVodDetail(id = "v") forwards "v", then empty strings, false, 0L, 0 and 1.0f in
     * their positions.
     */
    public fun actionGlobalToVodDetail(
        id: String = "",
        type: String = "",
        isAutoPlay: Boolean = false,
        trailerId: String = "",
        startTime: Long = 0L,
        trackingPositionInBlock: String = "",
        position: Int = 0,
        trackingSearchKeyWord: String = "",
        launchFrom: String = "",
        dataType: String = "",
        playbackSpeed: Float = 1.0f
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isAutoPlay, trailerId,
            startTime, trackingPositionInBlock, position, trackingSearchKeyWord, launchFrom,
            dataType, playbackSpeed)


    /**
     * isLive and isChatEnabled both default to false, and startTime defaults to 0L. A caller
     * opening a live item must set these itself.
     */
    public fun actionGlobalToLive(
        id: String = "",
        name: String = "",
        isLive: Boolean = false,
        isChatEnabled: Boolean = false,
        idLiveChat: String = "",
        startTime: Long = 0L,
        blockType: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isLive, isChatEnabled,
            idLiveChat, startTime, blockType)

    /**
     * The image and logo notification actions both take three nullable texts with "" as the
     * default. Only the name of the first parameter differs.
     */
    public fun actionGlobalToNotificationImage(
        imageUrl: String? = "",
        title: String? = "",
        message: String? = ""
    ): NavDirections =
            WelcomeNavDirections.actionGlobalToNotificationImage(imageUrl, title, message)

    public fun actionGlobalToNotificationLogo(
        logoUrl: String? = "",
        title: String? = "",
        message: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(logoUrl, title, message)

    /**
     * The four ids and types are non-null and default to "", so a call with no arguments forwards
     * four empty strings.
     */
    public fun actionGlobalToAppStore(
        pageId: String = "",
        blockId: String = "",
        type: String = "",
        blockType: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * The first seven parameters have no default, so every caller must supply the title, both
     * messages, the app id, the download link, the name and the version. Only thumb and
     * isForceUpdate can be left out.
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

    /**
     * contexts has no default and must be passed, but it may be null. The array reference is
     * handed on as it is, without any copy made here.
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
     * The nine Strings default to "", and isTransparent defaults to false.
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
        isTransparent: Boolean = false
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
            background, image, headTitle, title, description, buttonString, deeplink, isTransparent)

    /**
     * position defaults to -1, unlike the 0 used by actionGlobalToVodDetail, and isPlaying
     * defaults to false.
     */
    public fun actionGlobalToReportPlayerDialog(
        id: String = "",
        videoId: String = "",
        chapterId: String = "",
        refId: String = "",
        chapterRefId: String = "",
        appId: String = "",
        typeContent: String = "",
        isPlaying: Boolean = false,
        position: Int = -1
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
            refId, chapterRefId, appId, typeContent, isPlaying, position)

    /**
     * duration is a Long that defaults to 0L, and it is forwarded fourth, between background and
     * buttonString.
     */
    public fun actionGlobalToEventDisplayFragment(
        eventId: String = "",
        type: String = "",
        background: String = "",
        duration: Long = 0L,
        buttonString: String = "",
        adsString: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
            background, duration, buttonString, adsString)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
            WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    public fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * items must be passed, though null is allowed. eventId and type default to "".
     */
    public fun actionGlobalToIntroFragment(
        items: Array<String>?,
        eventId: String = "",
        type: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(items, eventId, type)

    /**
     * All five Strings default to "", so a call with no arguments forwards five empty strings.
     */
    public fun actionGlobalToEventDetail(
        id: String = "",
        type: String = "",
        blockType: String = "",
        idPreviousContent: String = "",
        launchFrom: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType,
            idPreviousContent, launchFrom)

    /**
     * items is required but may be null. The twelve extras are nullable, default to "", and are
     * forwarded strictly in order from extra1 to extra12, so a named argument such as extra7 = "x"
     * lands only in the seventh extra position.
     */
    public fun actionGlobalToNotificationAuto(
        items: Array<String>?,
        id: String = "",
        messageId: String = "",
        extra1: String? = "",
        extra2: String? = "",
        extra3: String? = "",
        extra4: String? = "",
        extra5: String? = "",
        extra6: String? = "",
        extra7: String? = "",
        extra8: String? = "",
        extra9: String? = "",
        extra10: String? = "",
        extra11: String? = "",
        extra12: String? = ""
    ): NavDirections =
            WelcomeNavDirections.actionGlobalToNotificationAuto(items, id, messageId, extra1, extra2,
            extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, extra12)

    /**
     * Only four nullable extras are taken here, against twelve in actionGlobalToNotificationAuto.
     * id and messageId are non-null Strings that default to "".
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
        id: String = "",
        messageId: String = "",
        extra1: String? = "",
        extra2: String? = "",
        extra3: String? = "",
        extra4: String? = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId,
            extra1, extra2, extra3, extra4)

    public fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is the only parameter without a default and it cannot be null. It is forwarded
     * first, ahead of category, title, description and image, which all default to "".
     */
    public fun actionGlobalToMailBoxContentDialog(
        requestKey: String,
        category: String = "",
        title: String = "",
        description: String = "",
        image: String = ""
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category,
            title, description, image)
  }
}
