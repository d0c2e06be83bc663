/*
 * Exposes the app's global navigation actions under this screen's own name, so screen code can
 * build a NavDirections without reaching into WelcomeNavDirections directly. Each companion method
 * takes the same arguments as the WelcomeNavDirections method of the same name and returns that
 * method's result unchanged. Nothing is stored and no state is shared between calls. Because every
 * argument is passed on explicitly, the defaults declared here decide what a caller gets when it
 * leaves an argument out, whatever WelcomeNavDirections declares. Building the object does not
 * navigate: the result only takes effect once handed to the navigation component, such as
 * NavController.navigate.
 */
package com.valrato.modules.tv.features.promotion_box

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor means no instance can be made, so all use goes through the companion, as
 * in PromotionVerifyOtpFragmentDirections.actionGlobalToHome().
 */
class PromotionVerifyOtpFragmentDirections private constructor() {
    /**
     * Members here act as static factories with no logic of their own, so changing an action's
     * destination or argument set means changing WelcomeNavDirections and then mirroring the
     * signature here.
     */
    companion object {
        /**
         * Takes no arguments, so the result carries only what WelcomeNavDirections builds for this
         * action.
         */
        fun actionGlobalToSearchVoiceDialog(): NavDirections = WelcomeNavDirections.actionGlobalToSearchVoiceDialog()
        /**
         * All eight arguments default to empty strings or false. Arguments are forwarded by
         * position, so the order of the list below must match the callee's parameters: seven are
         * Strings, so a reordering would compile and silently swap values such as title and
         * description.
         */
        fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            isFullScreen: Boolean = false
        ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(
            surveyId,
            eventId,
            type,
            image,
            background,
            title,
            description,
            isFullScreen
        )

        /**
         * Called with no arguments, this yields isGuest = true, isShowPhone = true, isPhoneVerify
         * = true, isSocial = false and requestCode = mode = -1, so a caller that wants a non-guest
         * flow must pass isGuest = false. The parameters up to extra2 that hold text are nullable
         * String?, while idOfSchedules onward are non-null String, so null is accepted only by the
         * former.
         */
        fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            isCancelable: Boolean = false,
            message: String? = "",
            phone: String? = "",
            email: String? = "",
            password: String? = "",
            verifyToken: String? = "",
            isSocial: Boolean = false,
            isGuest: Boolean = true,
            deepLink: String? = "",
            requestCode: Int = -1,
            mode: Int = -1,
            isShowPhone: Boolean = true,
            extra1: String? = "",
            extra2: String? = "",
            isNewAccount: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            isPhoneVerify: Boolean = true,
            loginPhoneDescription: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(
            title,
            isCancelable,
            message,
            phone,
            email,
            password,
            verifyToken,
            isSocial,
            isGuest,
            deepLink,
            requestCode,
            mode,
            isShowPhone,
            extra1,
            extra2,
            isNewAccount,
            idOfSchedules,
            refId,
            navigationPayment,
            loginDescription,
            isPhoneVerify,
            loginPhoneDescription
        )

        fun actionGlobalToTipsGuideFragment(): NavDirections = WelcomeNavDirections.actionGlobalToTipsGuideFragment()
        /**
         * duration defaults to 0 as a Long, position to 0 and playbackSpeed to 1.0f. Because
         * passing is positional, a swapped pair of String arguments such as type and dataType
         * would not be caught by the compiler.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isAutoPlay: Boolean = false,
            trailerId: String = "",
            duration: Long = 0,
            trackingPositionInBlock: String = "",
            position: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            playbackSpeed: Float = 1.0f
        ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(
            id,
            type,
            isAutoPlay,
            trailerId,
            duration,
            trackingPositionInBlock,
            position,
            trackingSearchKeyWord,
            launchFrom,
            dataType,
            playbackSpeed
        )

        /**
         * requestKey has no default, so every caller must supply it; the four content fields fall
         * back to empty strings.
         */
        fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(
            requestKey,
            category,
            title,
            description,
            image
        )

        /**
         * All five strings default to empty, so a bare call forwards five empty strings rather
         * than relying on any default in WelcomeNavDirections.
         */
        fun actionGlobalToEventDetail(
            id: String = "",
            type: String = "",
            blockType: String = "",
            idPreviousContent: String = "",
            launchFrom: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(
            id,
            type,
            blockType,
            idPreviousContent,
            launchFrom
        )

        /**
         * timestamp is a Long defaulting to 0; the five other parameters default to empty strings.
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            timestamp: Long = 0,
            buttonString: String = "",
            adsString: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(
            eventId,
            type,
            background,
            timestamp,
            buttonString,
            adsString
        )

        /**
         * urls is required but nullable: a caller must name it, yet may pass null, which is
         * forwarded as is.
         */
        fun actionGlobalToIntroFragment(
            urls: Array<String>?,
            eventId: String = "",
            type: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(
            urls,
            eventId,
            type
        )

        /**
         * deeplink is the only non-null String here; the five text fields and extra accept null. A
         * bare call gives isCancelable = false and isShowClose = true.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            extra: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            deeplink: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
            title,
            message,
            positiveText,
            negativeText,
            neutralText,
            extra,
            isCancelable,
            isShowClose,
            deeplink
        )

        /**
         * Four empty-string defaults, forwarded in the order pageId, blockId, type, blockType.
         */
        fun actionGlobalToAppStore(
            pageId: String = "",
            blockId: String = "",
            type: String = "",
            blockType: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(
            pageId,
            blockId,
            type,
            blockType
        )

        fun actionGlobalToAdsIdleDialog(): NavDirections = WelcomeNavDirections.actionGlobalToAdsIdleDialog()
        /**
         * documentId defaults to an empty string.
         */
        fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToSportInteractive(
            documentId
        )

        /**
         * background and description default to empty strings. actionGlobalToLoginFirstTime has
         * the same two parameters, so a positional call compiles against either, and only the
         * method name picks the action.
         */
        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(
            background,
            description
        )

        /**
         * Five nullable texts, each defaulting to an empty string, so none is required.
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
            title,
            message,
            positiveText,
            negativeText,
            neutralText
        )

        /**
         * id and messageId are non-null, while title, body, imageUrl and deeplink accept null; all
         * default to empty strings.
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            title: String? = "",
            body: String? = "",
            imageUrl: String? = "",
            deeplink: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(
            id,
            messageId,
            title,
            body,
            imageUrl,
            deeplink
        )

        fun actionGlobalToUserProfileMenu(): NavDirections = WelcomeNavDirections.actionGlobalToUserProfileMenu()
        /**
         * Same three parameters as actionGlobalToGameElofun, but here id defaults to an empty
         * string.
         */
        fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(
            id,
            appId,
            appName
        )

        fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()
        fun actionGlobalToAccountProfileNav(): NavDirections = WelcomeNavDirections.actionGlobalToAccountProfileNav()
        /**
         * Forwards userPhone, userName and userAddress in that order; any one left out is sent as
         * an empty string.
         */
        fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(
            userPhone,
            userName,
            userAddress
        )

        /**
         * Unlike actionGlobalToGameMobi, id defaults to the literal text "undefined", so a call
         * without an id forwards that string rather than an empty one.
         */
        fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(
            id,
            appId,
            appName
        )

        /**
         * contexts is required but nullable, like urls in actionGlobalToIntroFragment; this method
         * passes the array reference on unchanged.
         */
        fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(
            contexts,
            image,
            title,
            type,
            id
        )

        /**
         * selectedCity defaults to an empty string.
         */
        fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToInputRegionDialog(
            selectedCity
        )

        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(
            background,
            description
        )

        /**
         * Extends the four parameters of actionGlobalToConfirmPassword with isPasswordVisible,
         * checkPassType and requestCode; a bare call gives requestCode = -1 and isPasswordVisible
         * = false.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = "",
            isPasswordVisible: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
            title,
            des,
            isCancelable,
            titleButtonNegative,
            isPasswordVisible,
            checkPassType,
            requestCode
        )

        /**
         * Three nullable strings, each defaulting to empty.
         */
        fun actionGlobalToNotificationLogo(
            logoUrl: String? = "",
            title: String? = "",
            deeplink: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(
            logoUrl,
            title,
            deeplink
        )

        /**
         * The first seven parameters have no default, so each call must supply title, both
         * messages, appId, linkDownload, appName and appVersion. Only thumb and isForceUpdate can
         * be left out, giving "" and false.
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
            isForceUpdate: Boolean = false
        ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(
            title,
            message1,
            message2,
            appId,
            linkDownload,
            appName,
            appVersion,
            thumb,
            isForceUpdate
        )

        /**
         * id defaults to an empty string.
         */
        fun actionGlobalToSpeedTest(id: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToSpeedTest(
            id
        )

        fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()
        /**
         * With 24 parameters, named arguments keep calls readable: neighbours often share a type,
         * as in the Boolean run isHighlight, isFinish, isLoading, isHidden, so a positional slip
         * still compiles. A bare call yields isShowClose = true, every other Boolean false,
         * timeout = 0L and requestCode = mode = -1.
         */
        fun actionGlobalToWarningFullDialog(
            title: String? = "",
            subtitle: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            extra1: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            timeout: Long = 0,
            isHighlight: Boolean = false,
            isFinish: Boolean = false,
            isLoading: Boolean = false,
            isHidden: Boolean = false,
            extra2: String? = "",
            extra3: String? = "",
            flag5: Boolean = false,
            requestCode: Int = -1,
            flag6: Boolean = false,
            mode: Int = -1,
            flag7: Boolean = false,
            extra4: String? = "",
            flag8: Boolean = false,
            extra5: String? = "",
            extra6: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(
            title,
            subtitle,
            positiveText,
            negativeText,
            neutralText,
            extra1,
            isCancelable,
            isShowClose,
            timeout,
            isHighlight,
            isFinish,
            isLoading,
            isHidden,
            extra2,
            extra3,
            flag5,
            requestCode,
            flag6,
            mode,
            flag7,
            extra4,
            flag8,
            extra5,
            extra6
        )

        fun actionGlobalToGamePlayOrShare(): NavDirections = WelcomeNavDirections.actionGlobalToGamePlayOrShare()
        /**
         * A reduced form of actionGlobalToConfirmPasswordFull with only its first four parameters,
         * which carry the same defaults.
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(
            title,
            des,
            isCancelable,
            titleButtonNegative
        )

        /**
         * duration is a Long defaulting to 0 and blockType an empty string; isLive and
         * isChatEnabled both default to false.
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isLive: Boolean = false,
            isChatEnabled: Boolean = false,
            idLiveChat: String = "",
            duration: Long = 0,
            blockType: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToLive(
            id,
            name,
            isLive,
            isChatEnabled,
            idLiveChat,
            duration,
            blockType
        )

        /**
         * Called with no arguments, this gives isCloseable = true, isBackable = true, isGuest =
         * false and requestCode = loginMode = -1. isGuest defaults to false here but to true in
         * actionGlobalToWarningLoginDialog, so the two entry points differ for callers that rely
         * on defaults.
         */
        fun actionGlobalToLogin(
            phoneNumber: String? = "",
            email: String? = "",
            isFromNotification: Boolean = false,
            requestCode: Int = -1,
            loginMode: Int = -1,
            isCloseable: Boolean = true,
            password: String? = "",
            verifyToken: String? = "",
            isGuest: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isBackable: Boolean = true
        ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(
            phoneNumber,
            email,
            isFromNotification,
            requestCode,
            loginMode,
            isCloseable,
            password,
            verifyToken,
            isGuest,
            idOfSchedules,
            navigationPayment,
            deepLinkBuyNoAds,
            loginInputPhoneDescription,
            loginInputPhoneVerifyToken,
            isBackable
        )

        fun actionGlobalToInputUserInformationPromotion(): NavDirections = WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()
        /**
         * Same parameter shape and defaults as actionGlobalToNotificationLogo, with imageUrl in
         * place of logoUrl.
         */
        fun actionGlobalToNotificationImage(
            imageUrl: String? = "",
            title: String? = "",
            deeplink: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(
            imageUrl,
            title,
            deeplink
        )

        /**
         * Ten parameters: nine strings default to empty and isFullScreen defaults to false.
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
            isFullScreen: Boolean = false
        ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(
            eventId,
            type,
            background,
            image,
            headTitle,
            title,
            description,
            buttonString,
            deeplink,
            isFullScreen
        )

        /**
         * reportType is an Int defaulting to -1 and isSpam defaults to false; the seven identifier
         * strings default to empty.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isSpam: Boolean = false,
            reportType: Int = -1
        ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(
            id,
            videoId,
            chapterId,
            refId,
            chapterRefId,
            appId,
            typeContent,
            isSpam,
            reportType
        )

        /**
         * htmlContent defaults to an empty string and is passed on unchanged.
         */
        fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

        /**
         * images is required but nullable and comes first. The other fourteen parameters have
         * defaults, and only id and messageId among them are non-null.
         */
        fun actionGlobalToNotificationAuto(
            images: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            body: String? = "",
            imageUrl: String? = "",
            deeplink: String? = "",
            type: String? = "",
            category: String? = "",
            extra1: String? = "",
            extra2: String? = "",
            extra3: String? = "",
            extra4: String? = "",
            extra5: String? = "",
            extra6: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(
            images,
            id,
            messageId,
            title,
            body,
            imageUrl,
            deeplink,
            type,
            category,
            extra1,
            extra2,
            extra3,
            extra4,
            extra5,
            extra6
        )

        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections = WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()
        fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()
        /**
         * A bare call gives isShowClose = true and isFullWidth = true, isCancelable = false,
         * isCheckbox = false and timeout = 0L.
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            extra: String? = "",
            timeout: Long = 0,
            isCheckbox: Boolean = false,
            isFullWidth: Boolean = true
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(
            title,
            message,
            positiveText,
            negativeText,
            neutralText,
            isCancelable,
            isShowClose,
            extra,
            timeout,
            isCheckbox,
            isFullWidth
        )

        /**
         * Named actionNavigateTo rather than actionGlobalTo, but it forwards the same way; a bare
         * call sets isShowClose and isShowIcon to true and isCancelable to false.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            isShowIcon: Boolean = true
        ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
            title,
            message,
            positiveText,
            negativeText,
            neutralText,
            isCancelable,
            isShowClose,
            isShowIcon
        )
    }
}
