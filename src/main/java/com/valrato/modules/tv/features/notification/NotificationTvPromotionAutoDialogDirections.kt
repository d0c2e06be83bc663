/*
 * Forwards every navigation request from the promotion auto dialog to the matching factory in
 * WelcomeNavDirections, so this dialog can fire the same global actions as the welcome graph
 * without building NavDirections itself. Each function is a one-line pass-through that returns
 * whatever NavDirections the welcome factory produces and keeps no state. The parameter defaults
 * declared here are the values the welcome factory receives whenever a caller omits an argument,
 * because every parameter is forwarded explicitly. Some functions forward by name and others by
 * position. Positional ones rely on WelcomeNavDirections keeping the same parameter order.
 */
package com.valrato.modules.tv.features.notification

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor means no instance can be created, so callers reach the factories only
 * through the companion, for example
 * NotificationTvPromotionAutoDialogDirections.actionGlobalToHome().
 */
class NotificationTvPromotionAutoDialogDirections private constructor() {
    /**
     * Holding the factories in the companion lets them be called on the class name alone, the way
     * generated Safe Args direction classes are used.
     */
    companion object {
        /**
         * Action global to account profile nav
         */
        fun actionGlobalToAccountProfileNav(): NavDirections = WelcomeNavDirections.actionGlobalToAccountProfileNav()

        /**
         * Action global to ads idle dialog
         */
        fun actionGlobalToAdsIdleDialog(): NavDirections = WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        /**
         * Action global to ads welcome dialog
         */
        fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent = htmlContent)
        /**
         * All four arguments are forwarded by name, so a caller that passes only pageId sends
         * empty strings for blockId, type and blockType rather than leaving them to defaults
         * declared elsewhere.
         */
        fun actionGlobalToAppStore(pageId: String = "", blockId: String = "", type: String = "", blockType: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId = pageId, blockId = blockId, type = type, blockType = blockType)

        /**
         * Action global to confirm password
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            isPasswordVisible: Boolean = false,
            titleButtonNegative: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isPasswordVisible, titleButtonNegative)
        /**
         * This extends the confirm password action with isSecure, checkPassType and requestCode,
         * where requestCode defaults to -1. The seven arguments are forwarded by position, so
         * title and des must line up with the same slots in WelcomeNavDirections. Both are
         * Strings, so the compiler would not catch a swap.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isPasswordVisible: Boolean = false,
            titleButtonNegative: String = "",
            isSecure: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des, isPasswordVisible, titleButtonNegative, isSecure, checkPassType, requestCode)
        /**
         * This is forwarded by name. A call such as actionGlobalToEventDetail(id = "42") produces
         * directions carrying id "42" and empty strings for type, blockType, idPreviousContent and
         * launchFrom.
         */
        fun actionGlobalToEventDetail(id: String = "", type: String = "", blockType: String = "", idPreviousContent: String = "", launchFrom: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id = id, type = type, blockType = blockType, idPreviousContent = idPreviousContent, launchFrom = launchFrom)

        /**
         * Action global to event display fragment
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            duration: Long = 0L,
            buttonString: String = "",
            adsString: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type, background, duration, buttonString, adsString)
        /**
         * The id default here is the literal "undefined", not an empty string.
         * actionGlobalToGameElofun() with no arguments therefore forwards id = "undefined", while
         * the otherwise identical actionGlobalToGameMobi() forwards id = "".
         */
        fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id = id, appId = appId, appName = appName)
        /**
         * Same shape as the Elofun action, but id defaults to an empty string. All three values
         * are forwarded by name.
         */
        fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id = id, appId = appId, appName = appName)

        /**
         * Action global to game play or share
         */
        fun actionGlobalToGamePlayOrShare(): NavDirections = WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        /**
         * Action global to home
         */
        fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

        /**
         * Action global to input region dialog
         */
        fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity = selectedCity)

        /**
         * Action global to input user information promotion
         */
        fun actionGlobalToInputUserInformationPromotion(): NavDirections = WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()
        /**
         * The first seven parameters have no defaults, so every caller must supply title, both
         * messages, appId, linkDownload, appName and appVersion. Only thumb (empty) and
         * isForceUpdate (false) may be omitted. All nine are forwarded by position in this order.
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
        ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1, message2, appId, linkDownload, appName, appVersion, thumb, isForceUpdate)

        /**
         * Action global to interaction fragment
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
        ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type, background, image, headTitle, title, description, buttonString, deeplink, isFullScreen)
        /**
         * items is nullable but has no default, so callers must pass it explicitly, even when the
         * value is null. eventId and type fall back to empty strings.
         */
        fun actionGlobalToIntroFragment(items: Array<String>?, eventId: String = "", type: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(items, eventId, type)

        /**
         * Action global to live
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isLive: Boolean = false,
            isReplay: Boolean = false,
            idLiveChat: String = "",
            startTime: Long = 0L,
            blockType: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isLive, isReplay, idLiveChat, startTime, blockType)

        /**
         * Action global to login
         */
        fun actionGlobalToLogin(
            title: String? = "",
            subtitle: String? = "",
            isCancelable: Boolean = false,
            requestCode: Int = -1,
            resultCode: Int = -1,
            isShowBack: Boolean = true,
            loginSource: String? = "",
            customMessage: String? = "",
            isSkipPayment: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isFromNotification: Boolean = true
        ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(title, subtitle, isCancelable, requestCode, resultCode, isShowBack, loginSource, customMessage, isSkipPayment, idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription, loginInputPhoneVerifyToken, isFromNotification)

        /**
         * Action global to login first time
         */
        fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background = background, description = description)

        /**
         * Action global to mail box
         */
        fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()
        /**
         * requestKey is the only required argument here. category, title, description and image
         * default to empty strings, and all five are forwarded by name.
         */
        fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey = requestKey, category = category, title = title, description = description, image = image)
        /**
         * Both arguments are forwarded by name and default to empty strings. A call with no
         * arguments still yields valid directions carrying two empty values.
         */
        fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background = background, description = description)
        /**
         * items must be given, like in the intro action. The thirteen text fields after id and
         * messageId are nullable. An omitted field forwards "", while an explicit null is passed
         * through as null, so the receiving side can see either value. All fifteen are forwarded
         * by position.
         */
        fun actionGlobalToNotificationAuto(
            items: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            body: String? = "",
            buttonText: String? = "",
            deeplink: String? = "",
            imageUrl: String? = "",
            logoUrl: String? = "",
            appId: String? = "",
            appName: String? = "",
            linkDownload: String? = "",
            category: String? = "",
            link: String? = "",
            sound: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(items, id, messageId, title, body, buttonText, deeplink, imageUrl, logoUrl, appId, appName, linkDownload, category, link, sound)
        /**
         * All three values are nullable and default to empty strings. They are forwarded by
         * position in the order image, title, message.
         */
        fun actionGlobalToNotificationImage(
            image: String? = "",
            title: String? = "",
            message: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(image, title, message)
        /**
         * This mirrors the image notification action, with logo in the first slot. It is forwarded
         * by position, so logo, title and message must keep this order in WelcomeNavDirections.
         */
        fun actionGlobalToNotificationLogo(
            logo: String? = "",
            title: String? = "",
            message: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(logo, title, message)
        /**
         * This builds the same destination type this dialog belongs to, letting a promotion chain
         * to another promotion. id and messageId are non-null and default to "". title, body,
         * imageUrl and deeplink accept null and pass it on unchanged, and all six are forwarded by
         * position.
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            title: String? = "",
            body: String? = "",
            imageUrl: String? = "",
            deeplink: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId, title, body, imageUrl, deeplink)

        /**
         * Action global to payment
         */
        fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

        /**
         * Action global to promotion verify otp
         */
        fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone = userPhone, userName = userName, userAddress = userAddress)
        /**
         * contexts has no default and may be null. The other four strings default to empty and are
         * forwarded by position after it.
         */
        fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title, type, id)
        /**
         * This is forwarded by position. The six id-like Strings sit next to each other, so their
         * order must match WelcomeNavDirections exactly. isReported defaults to false, and
         * requestCode defaults to -1, the same value used by the password and login actions.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isReported: Boolean = false,
            requestCode: Int = -1): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId, refId, chapterRefId, appId, typeContent, isReported, requestCode)

        /**
         * Action global to search voice dialog
         */
        fun actionGlobalToSearchVoiceDialog(): NavDirections = WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        /**
         * Action global to speed test
         */
        fun actionGlobalToSpeedTest(id: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToSpeedTest(id = id)
        /**
         * documentId is the only argument. It is forwarded by name and is empty when omitted.
         */
        fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToSportInteractive(documentId = documentId)

        /**
         * Action global to sport interactive remind dialog
         */
        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections = WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        /**
         * Action global to survey nav
         */
        fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            isClosable: Boolean = false
        ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image, background, title, description, isClosable)

        /**
         * Action global to tips guide fragment
         */
        fun actionGlobalToTipsGuideFragment(): NavDirections = WelcomeNavDirections.actionGlobalToTipsGuideFragment()

        /**
         * Action global to user profile menu
         */
        fun actionGlobalToUserProfileMenu(): NavDirections = WelcomeNavDirections.actionGlobalToUserProfileMenu()
        /**
         * Defaults here differ from the other actions. resultCode defaults to 0 rather than -1,
         * position to 0L, and rating to 1f. A call such as actionGlobalToVodDetail(id = "7",
         * isTrailer = true) forwards those three defaults together with empty strings for every
         * other text field. All eleven are forwarded by position.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isTrailer: Boolean = false,
            trailerId: String = "",
            position: Long = 0L,
            trackingPositionInBlock: String = "",
            resultCode: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            rating: Float = 1f
        ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId, position, trackingPositionInBlock, resultCode, trackingSearchKeyWord, launchFrom, dataType, rating)

        /**
         * Action global to warning dialog
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            buttonPositive: String? = "",
            buttonNegative: String? = "",
            image: String? = "",
            isCancelable: Boolean = false,
            isDismissible: Boolean = true,
            deeplink: String? = "",
            duration: Long = 0L,
            showClose: Boolean = false,
            showIcon: Boolean = true
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message, buttonPositive, buttonNegative, image, isCancelable, isDismissible, deeplink, duration, showClose, showIcon)
        /**
         * This is the widest action here, with twenty-four parameters forwarded by position. Many
         * Booleans sit side by side (isCancelable, showClose, isDark, showIcon, isFullScreen,
         * isPersistent), so a reordering in WelcomeNavDirections would still compile but send
         * flags to the wrong slots. Called with only isDark = true, it forwards showClose true,
         * requestCode and resultCode -1, duration 0L, every other flag false and every text field
         * "".
         */
        fun actionGlobalToWarningFullDialog(
            title: String? = "",
            message: String? = "",
            buttonPositive: String? = "",
            buttonNegative: String? = "",
            image: String? = "",
            logo: String? = "",
            isCancelable: Boolean = false,
            showClose: Boolean = true,
            duration: Long = 0L,
            isDark: Boolean = false,
            showIcon: Boolean = false,
            isFullScreen: Boolean = false,
            isPersistent: Boolean = false,
            deeplink: String? = "",
            link: String? = "",
            isLogin: Boolean = false,
            requestCode: Int = -1,
            isShowBack: Boolean = false,
            resultCode: Int = -1,
            isDismissible: Boolean = false,
            subtitle: String? = "",
            isAutoClose: Boolean = false,
            tag: String? = "",
            category: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message, buttonPositive, buttonNegative, image, logo, isCancelable, showClose, duration, isDark, showIcon, isFullScreen, isPersistent, deeplink, link, isLogin, requestCode, isShowBack, resultCode, isDismissible, subtitle, isAutoClose, tag, category)

        /**
         * Action global to warning login dialog
         */
        fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            isCancelable: Boolean = false,
            subtitle: String? = "",
            buttonPositive: String? = "",
            buttonNegative: String? = "",
            image: String? = "",
            logo: String? = "",
            isNeutral: Boolean = false,
            showClose: Boolean = true,
            deeplink: String? = "",
            requestCode: Int = -1,
            resultCode: Int = -1,
            isShowBack: Boolean = true,
            link: String? = "",
            category: String? = "",
            isLogin: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            isFromNotification: Boolean = true,
            loginPhoneDescription: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable, subtitle, buttonPositive, buttonNegative, image, logo, isNeutral, showClose, deeplink, requestCode, resultCode, isShowBack, link, category, isLogin, idOfSchedules, refId, navigationPayment, loginDescription, isFromNotification, loginPhoneDescription)

        /**
         * Action global to warning logout dialog
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            buttonPositive: String? = "",
            buttonNegative: String? = "",
            image: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message, buttonPositive, buttonNegative, image)
        /**
         * Unlike the other text parameters in this action, deeplink is a non-null String, so
         * callers cannot pass null for it. The remaining nullable fields forward null unchanged,
         * and all nine are forwarded by position.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            message: String? = "",
            buttonPositive: String? = "",
            buttonNegative: String? = "",
            image: String? = "",
            logo: String? = "",
            isCancelable: Boolean = false,
            showClose: Boolean = true,
            deeplink: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message, buttonPositive, buttonNegative, image, logo, isCancelable, showClose, deeplink)
        /**
         * This is the only factory here whose name begins with actionNavigateTo rather than
         * actionGlobalTo. It still delegates the same way, forwarding eight arguments by position,
         * with showClose and isDismissible defaulting to true and isCancelable to false.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            buttonPositive: String? = "",
            buttonNegative: String? = "",
            image: String? = "",
            isCancelable: Boolean = false,
            showClose: Boolean = true,
            isDismissible: Boolean = true
        ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message, buttonPositive, buttonNegative, image, isCancelable, showClose, isDismissible)
    }
}
