/*
 * Exposes navigation actions for the confirm-password dialog, and every one of them delegates to
 * the function of the same name on WelcomeNavDirections. Each function returns whatever
 * NavDirections that object builds, and callers hand it to a navigation controller. Default values
 * are declared here and resolved at the call site, so any defaults that WelcomeNavDirections may
 * declare are never reached through this class. Nothing is stored between calls, so the functions
 * can be called in any order.
 */
package com.valrato.modules.tv.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The class holds no state and has no members of its own, so callers never need an instance of it.
 */
class ConfirmPasswordDialogDirections {
    /**
     * Placing the functions in the companion lets callers write
     * ConfirmPasswordDialogDirections.actionGlobalToHome() without constructing anything.
     */
    companion object {
        /**
         * With no arguments, the result is simply whatever WelcomeNavDirections returns for this
         * action.
         */
        fun actionGlobalToInputUserInformationPromotion(): NavDirections =
            WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

        /**
         * The first seven strings are required, and only thumb and isForced can be omitted, in
         * which case they become "" and false. All nine are passed by position, so swapping two
         * string parameters here would still compile but would feed the wrong values through.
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
            isForced: Boolean = false,
        ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1, message2, appId, linkDownload, appName, appVersion, thumb, isForced)

        /**
         * If both strings are omitted, "" is sent for background and description rather than null,
         * because these parameters are non-nullable.
         */
        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

        fun actionGlobalToUserProfileMenu(): NavDirections = WelcomeNavDirections.actionGlobalToUserProfileMenu()

        /**
         * If timeout is omitted it is sent as 0L, and eventId, type and the other strings as "".
         * The six values are forwarded in the same order they are declared.
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            timeout: Long = 0L,
            buttonString: String = "",
            adsString: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type, background, timeout, buttonString, adsString)

        /**
         * The contexts parameter has no default, so callers must always pass it. Because it is
         * nullable, an explicit null is accepted and forwarded unchanged.
         */
        fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title, type, id)

        /**
         * Like contexts above, pages is required but nullable, while eventId and type fall back to
         * "".
         */
        fun actionGlobalToIntroFragment(
            pages: Array<String>?,
            eventId: String = "",
            type: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(pages, eventId, type)

        /**
         * The contents array is required, but every other parameter has a default. Apart from id
         * and messageId, the strings are nullable, so a caller may pass null where "" would
         * otherwise be sent. With fifteen positional arguments, the order in this call must keep
         * matching the order WelcomeNavDirections expects.
         */
        fun actionGlobalToNotificationAuto(
            contents: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            subtitle: String? = "",
            imageUrl: String? = "",
            logoUrl: String? = "",
            buttonText: String? = "",
            buttonDeeplink: String? = "",
            secondaryButtonText: String? = "",
            secondaryDeeplink: String? = "",
            iconUrl: String? = "",
            extraData: String? = "",
            extraTitle: String? = "",
            extraMessage: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(contents, id, messageId, title, subtitle, imageUrl, logoUrl, buttonText, buttonDeeplink, secondaryButtonText, secondaryDeeplink, iconUrl, extraData, extraTitle, extraMessage)

        /**
         * Calling this with no arguments sends "" for all five strings, including launchFrom and
         * idPreviousContent.
         */
        fun actionGlobalToEventDetail(
            id: String = "",
            type: String = "",
            blockType: String = "",
            idPreviousContent: String = "",
            launchFrom: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType, idPreviousContent, launchFrom)

        /**
         * The phone, name and address all default to "", so a call with no arguments is valid at
         * compile time.
         */
        fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

        /**
         * The isClosable flag defaults to false here, unlike the management-code dialog further
         * down, where the parameter of the same name defaults to true.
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
            isClosable: Boolean = false,
        ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type, background, image, headTitle, title, description, buttonString, deeplink, isClosable)

        fun actionGlobalToAdsIdleDialog(): NavDirections = WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        fun actionGlobalToAccountProfileNav(): NavDirections = WelcomeNavDirections.actionGlobalToAccountProfileNav()

        /**
         * All four identifiers are plain strings that default to "", so callers can supply any
         * subset of them by name.
         */
        fun actionGlobalToAppStore(
            pageId: String = "",
            blockId: String = "",
            type: String = "",
            blockType: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

        /**
         * Of the flags, isDismissible and isCloseVisible default to true, while isCancelable and
         * isFullScreen default to false. A call that only passes title and message therefore
         * yields a dismissible, non-cancelable dialog with its close control visible and not full
         * screen.
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            isCancelable: Boolean = false,
            isDismissible: Boolean = true,
            subtitle: String? = "",
            timeout: Long = 0L,
            isFullScreen: Boolean = false,
            isCloseVisible: Boolean = true,
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveText, negativeText, neutralText, isCancelable, isDismissible, subtitle, timeout, isFullScreen, isCloseVisible)

        /**
         * The shape matches actionGlobalToLoginFirstTime: two non-null strings that default to "".
         */
        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

        fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

        /**
         * If documentId is omitted, "" is forwarded.
         */
        fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

        /**
         * This extends actionGlobalToConfirmPassword's four parameters with isSecondary,
         * checkPassType and requestCode. The request code defaults to -1 when the caller gives
         * none.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = "",
            isSecondary: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1,
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des, isCancelable, titleButtonNegative, isSecondary, checkPassType, requestCode)

        /**
         * The numeric defaults are position 0L, blockIndex 0 and ratio 1.0f. For example,
         * actionGlobalToVodDetail(id = "a") forwards ("a", "", false, "", 0L, "", 0, "", "", "",
         * 1.0f) in that order.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isFree: Boolean = false,
            trailerId: String = "",
            position: Long = 0L,
            trackingPositionInBlock: String = "",
            blockIndex: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            ratio: Float = 1.0f,
        ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(
            id,
            type,
            isFree,
            trailerId,
            position,
            trackingPositionInBlock,
            blockIndex,
            trackingSearchKeyWord,
            launchFrom,
            dataType,
            ratio
        )

        fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

        /**
         * The id defaults to "", so this action can be created without an id.
         */
        fun actionGlobalToSpeedTest(id: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToSpeedTest(id)

        /**
         * This takes the same first four parameters, with the same defaults, as
         * actionGlobalToConfirmPasswordFull.
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isCancelable, titleButtonNegative)

        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections = WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        fun actionGlobalToSearchVoiceDialog(): NavDirections = WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        /**
         * Unlike most dialogs here, isCancelable defaults to true, and isSkipVisible is also true
         * by default. The requestCode and buttonType integers both default to -1. Only id, title,
         * loginType and loginSubtitle accept null; the remaining strings are non-null.
         */
        fun actionGlobalToLogin(
            id: String? = "",
            title: String? = "",
            isHidden: Boolean = false,
            requestCode: Int = -1,
            buttonType: Int = -1,
            isSkipVisible: Boolean = true,
            loginType: String? = "",
            loginSubtitle: String? = "",
            isPhoneLogin: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isCancelable: Boolean = true,
        ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(
            id,
            title,
            isHidden,
            requestCode,
            buttonType,
            isSkipVisible,
            loginType,
            loginSubtitle,
            isPhoneLogin,
            idOfSchedules,
            navigationPayment,
            deepLinkBuyNoAds,
            loginInputPhoneDescription,
            loginInputPhoneVerifyToken,
            isCancelable
        )

        /**
         * All five texts are nullable and default to "". Unlike actionGlobalToWarningDialog, this
         * action has no flags.
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message, positiveText, negativeText, neutralText)

        fun actionGlobalToTipsGuideFragment(): NavDirections = WelcomeNavDirections.actionGlobalToTipsGuideFragment()

        /**
         * When omitted, duration is sent as 0L and the isLive and hasChat flags as false.
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isLive: Boolean = false,
            hasChat: Boolean = false,
            idLiveChat: String = "",
            duration: Long = 0L,
            blockType: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isLive, hasChat, idLiveChat, duration, blockType)

        /**
         * Twenty-two values are forwarded by position. Three defaults differ from the rest:
         * isDismissible, isCloseVisible and isPhoneRequired are true, while every other flag is
         * false and requestCode and buttonType are -1. Some strings are nullable and some are not,
         * so null can only be passed where the type is String?.
         */
        fun actionGlobalToWarningLoginDialog(
            id: String? = "",
            isHidden: Boolean = false,
            title: String? = "",
            subtitle: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            isCancelable: Boolean = false,
            isDismissible: Boolean = true,
            deeplink: String? = "",
            requestCode: Int = -1,
            buttonType: Int = -1,
            isCloseVisible: Boolean = true,
            imageUrl: String? = "",
            iconUrl: String? = "",
            isLoginRequired: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            isPhoneRequired: Boolean = true,
            loginPhoneDescription: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(id, isHidden, title, subtitle, positiveText, negativeText, neutralText, isCancelable, isDismissible, deeplink, requestCode, buttonType, isCloseVisible, imageUrl, iconUrl, isLoginRequired, idOfSchedules, refId, navigationPayment, loginDescription, isPhoneRequired, loginPhoneDescription)

        /**
         * When isFullScreen is omitted it is false, and the seven strings become "".
         */
        fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            isFullScreen: Boolean = false,
        ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image, background, title, description, isFullScreen)

        /**
         * Here id defaults to the literal "undefined" rather than "", unlike
         * actionGlobalToGameMobi, whose parameters otherwise match.
         */
        fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

        /**
         * Only id and messageId are non-null; the other four strings accept null.
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            title: String? = "",
            message: String? = "",
            imageUrl: String? = "",
            deeplink: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId, title, message, imageUrl, deeplink)

        fun actionGlobalToGamePlayOrShare(): NavDirections = WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        /**
         * If no selectedCity is given, "" is forwarded.
         */
        fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

        /**
         * This matches actionGlobalToGameElofun, except that id defaults to "".
         */
        fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

        /**
         * The identifiers are all non-null strings defaulting to "", and requestCode defaults to
         * -1 when not supplied.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isFullScreen: Boolean = false,
            requestCode: Int = -1,
        ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId, refId, chapterRefId, appId, typeContent, isFullScreen, requestCode)

        /**
         * Both isDismissible and isClosable default to true here, while isCancelable is false.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            isCancelable: Boolean = false,
            isDismissible: Boolean = true,
            isClosable: Boolean = true,
        ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message, positiveText, negativeText, neutralText, isCancelable, isDismissible, isClosable)

        /**
         * This is the widest action in the class, with twenty-four positional arguments. Traced
         * with defaults, only isDismissible starts true; every other flag is false, timeout is 0L,
         * and requestCode and buttonType are -1.
         */
        fun actionGlobalToWarningFullDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            subtitle: String? = "",
            isCancelable: Boolean = false,
            isDismissible: Boolean = true,
            timeout: Long = 0L,
            isFullScreen: Boolean = false,
            isLoading: Boolean = false,
            isAutoDismiss: Boolean = false,
            isFinishOnDismiss: Boolean = false,
            deeplink: String? = "",
            imageUrl: String? = "",
            isLinkOpen: Boolean = false,
            requestCode: Int = -1,
            isSecondary: Boolean = false,
            buttonType: Int = -1,
            isClosable: Boolean = false,
            iconUrl: String? = "",
            isChecked: Boolean = false,
            checkText: String? = "",
            footer: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message, positiveText, negativeText, neutralText, subtitle, isCancelable, isDismissible, timeout, isFullScreen, isLoading, isAutoDismiss, isFinishOnDismiss, deeplink, imageUrl, isLinkOpen, requestCode, isSecondary, buttonType, isClosable, iconUrl, isChecked, checkText, footer)

        /**
         * If htmlContent is omitted, "" is forwarded.
         */
        fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

        fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

        /**
         * The requestKey has no default and must be non-null, so every call has to name it. The
         * four descriptive strings fall back to "".
         */
        fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category, title, description, image)

        /**
         * Here deeplink is a non-null String, unlike the nullable deeplink in
         * actionGlobalToWarningFullDialog, so null cannot be passed for it.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            subtitle: String? = "",
            isCancelable: Boolean = false,
            isDismissible: Boolean = true,
            deeplink: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
            title,
            message,
            positiveText,
            negativeText,
            neutralText,
            subtitle,
            isCancelable,
            isDismissible,
            deeplink
        )

        /**
         * All three strings are nullable and default to "".
         */
        fun actionGlobalToNotificationImage(
            imageUrl: String? = "",
            title: String? = "",
            message: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(imageUrl, title, message)

        /**
         * This mirrors actionGlobalToNotificationImage, with logoUrl in place of imageUrl as the
         * first argument.
         */
        fun actionGlobalToNotificationLogo(
            logoUrl: String? = "",
            title: String? = "",
            message: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(logoUrl, title, message)
    }
}
