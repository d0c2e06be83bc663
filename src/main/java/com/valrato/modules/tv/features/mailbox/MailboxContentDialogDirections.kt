/*
 * Supplies a set of navigation actions, each returning an androidx.navigation.NavDirections that a
 * caller can hand to a NavController. Every function lives in the companion object and passes its
 * arguments, in the same order, to the function of the same name on WelcomeNavDirections,
 * returning that result unchanged. No state is kept and no call order is needed, so any action can
 * be built at any time. Most parameters carry defaults here, which decide what reaches
 * WelcomeNavDirections when a caller leaves them out.
 */
package com.valrato.modules.tv.features.mailbox

import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The class body holds only the companion object, so callers reach every action through the class
 * name and no instance is ever needed.
 */
class MailboxContentDialogDirections {
    /**
     * The functions here build nothing themselves. Adding, removing or reordering a destination
     * argument therefore means changing both this signature and the forwarding call, or the two
     * sides stop lining up.
     */
    companion object {
        /**
         * Takes no arguments, so nothing from this side is placed in the returned directions. The
         * same holds for every other parameterless action in this object.
         */
        public fun actionGlobalToAccountProfileNav():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToAccountProfileNav()

        public fun actionGlobalToAdsIdleDialog():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        /**
         * htmlContent defaults to the empty string, so a call with no argument forwards "" and not
         * null.
         */
        public fun actionGlobalToAdsWelcomeDialog(htmlContent: String =
                ""):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

        /**
         * All four strings are forwarded by position. Because they share one type, a swapped order
         * here or on the other side would still compile but would, for example, deliver pageId in
         * blockId's place.
         */
        public fun actionGlobalToAppStore(
            pageId: String = "",
            blockId: String = "",
            type: String = "",
            blockType: String = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

        /**
         * Worked case: actionGlobalToConfirmPassword(title = "A") forwards ("A", "", false, "")
         * because the other three parameters fall back to their defaults.
         */
        public fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isCancelable, titleButtonNegative)

        /**
         * Repeats the four ConfirmPassword arguments in the same order, then adds isSecured,
         * checkPassType and requestCode. requestCode is -1 when omitted.
         */
        public fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = "",
            isSecured: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des, isCancelable, titleButtonNegative, isSecured, checkPassType, requestCode)

        /**
         * Five strings, each defaulting to "", are forwarded in declaration order. A call that
         * names only id therefore sends that id with four empty strings.
         */
        public fun actionGlobalToEventDetail(
            id: String = "",
            type: String = "",
            blockType: String = "",
            idPreviousContent: String = "",
            launchFrom: String = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType, idPreviousContent, launchFrom)

        /**
         * duration is a Long defaulting to 0L and sits between the string arguments, so its
         * position in the forwarding call must match the other side's parameter list.
         */
        public fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            duration: Long = 0L,
            buttonString: String = "",
            adsString: String = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type, background, duration, buttonString, adsString)

        /**
         * Unlike the GameMobi action just below, id defaults to the literal text "undefined" and
         * not "". Omitting it forwards that text.
         */
        public fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

        /**
         * Has the same three parameters as the GameElofun action, but all three default to "",
         * including id.
         */
        public fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

        public fun actionGlobalToGamePlayOrShare():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        public fun actionGlobalToHome():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToHome()

        /**
         * selectedCity defaults to "", so the no-argument form forwards an empty string.
         */
        public fun actionGlobalToInputRegionDialog(selectedCity: String =
                ""):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

        public fun actionGlobalToInputUserInformationPromotion():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

        /**
         * The seven leading strings have no defaults, so every call must supply them. Only thumb
         * (default "") and isForce (default false) may be left out.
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
            isForce: Boolean = false
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1, message2, appId, linkDownload, appName, appVersion, thumb, isForce)

        /**
         * The forwarding call continues onto the next line from image onward. All ten values keep
         * their declared order, ending with isShowAds, which defaults to false.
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
            isShowAds: Boolean = false
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type, background,
            image, headTitle, title, description, buttonString, deeplink, isShowAds)

        /**
         * ss is a nullable String array with no default, so callers must pass it explicitly, even
         * as null. eventId and type default to "".
         */
        public fun actionGlobalToIntroFragment(ss: Array<String>?,
                eventId: String = "",
                type: String = ""): androidx.navigation.NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(ss,
            eventId, type)

        /**
         * Worked case: actionGlobalToLive(id = "7") forwards ("7", "", false, false, "", 0L, "").
         */
        public fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isFullScreen: Boolean = false,
            isChatEnabled: Boolean = false,
            idLiveChat: String = "",
            duration: Long = 0L,
            blockType: String = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToLive(id, name, isFullScreen, isChatEnabled, idLiveChat, duration, blockType)

        /**
         * Fifteen arguments are forwarded by position. title, description, phone and token are
         * nullable, so an explicit null travels onward, while omitting them sends "". showSkip and
         * isFromMailbox default to true, and requestCode and resultCode default to -1.
         */
        public fun actionGlobalToLogin(
            title: String? = "",
            description: String? = "",
            isFromDeeplink: Boolean = false,
            requestCode: Int = -1,
            resultCode: Int = -1,
            showSkip: Boolean = true,
            phone: String? = "",
            token: String? = "",
            isVerified: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isFromMailbox: Boolean = true
        ): androidx.navigation.NavDirections = WelcomeNavDirections.actionGlobalToLogin(title,
            description, isFromDeeplink,
            requestCode, resultCode, showSkip, phone,
            token, isVerified, idOfSchedules,
            navigationPayment, deepLinkBuyNoAds,
            loginInputPhoneDescription,
            loginInputPhoneVerifyToken,
            isFromMailbox)

        /**
         * Forwards with named arguments, so background and description reach the matching
         * parameters even if the other side declares them in another order.
         */
        public fun actionGlobalToLoginFirstTime(background: String = "",
                description: String = ""): androidx.navigation.NavDirections =
                WelcomeNavDirections.actionGlobalToLoginFirstTime(background = background,
            description = description)

        public fun actionGlobalToMailBox():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToMailBox()

        /**
         * requestKey is the only parameter without a default and must always be supplied.
         * category, title, description and image default to "".
         */
        public fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = ""
        ):
                androidx.navigation.NavDirections =
                WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey,
                category, title, description, image)

        /**
         * Like the LoginFirstTime action, this uses named arguments in the forwarding call, so the
         * two strings cannot be swapped by position.
         */
        public fun actionGlobalToMarketingPlanBoxDialog(background: String = "",
                description: String = ""): androidx.navigation.NavDirections =
                WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background =
            background, description = description)

        /**
         * ss is a required nullable array. Of the fourteen values after it, id and messageId are
         * non-null Strings and the other twelve are nullable. All fourteen default to "" and are
         * forwarded in declared order through timestamp.
         */
        public fun actionGlobalToNotificationAuto(
            ss: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            message: String? = "",
            image: String? = "",
            link: String? = "",
            actionType: String? = "",
            category: String? = "",
            source: String? = "",
            eventId: String? = "",
            contentId: String? = "",
            payload: String? = "",
            subtitle: String? = "",
            timestamp: String? = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToNotificationAuto(ss, id, messageId, title, message,
            image, link, actionType, category, source, eventId, contentId, payload, subtitle,
            timestamp)

        /**
         * All three parameters are nullable with "" defaults. The Logo action below has the same
         * shape, with logo in place of image.
         */
        public fun actionGlobalToNotificationImage(
            title: String? = "",
            image: String? = "",
            deeplink: String? = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToNotificationImage(title, image, deeplink)

        public fun actionGlobalToNotificationLogo(
            title: String? = "",
            logo: String? = "",
            deeplink: String? = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToNotificationLogo(title, logo, deeplink)

        /**
         * Six arguments. id and messageId are non-null, and the four text fields after them may be
         * null. All of them default to "".
         */
        public fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            title: String? = "",
            message: String? = "",
            image: String? = "",
            link: String? = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId, title,
            message, image, link)

        public fun actionGlobalToPayment():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToPayment()

        /**
         * Three non-null strings, each defaulting to "", are forwarded in order: phone, name,
         * address.
         */
        public fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

        /**
         * contexts is a nullable array of RemoveItemContext with no default, so callers must pass
         * it. The four strings after it default to "".
         */
        public fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
                image: String = "",
                title: String = "",
                type: String = "",
                id: String = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title, type,
            id)

        /**
         * Nine arguments. The seven strings default to "", isReported defaults to false and
         * requestCode defaults to -1.
         */
        public fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isReported: Boolean = false,
            requestCode: Int = -1
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId, refId,
            chapterRefId, appId, typeContent, isReported, requestCode)

        public fun actionGlobalToSearchVoiceDialog():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        /**
         * id defaults to "", so the action can be built with no arguments.
         */
        public fun actionGlobalToSpeedTest(id: String =
                ""): androidx.navigation.NavDirections =
                WelcomeNavDirections.actionGlobalToSpeedTest(id)

        /**
         * documentId defaults to "" and is forwarded unchanged.
         */
        public fun actionGlobalToSportInteractive(documentId: String =
                ""): androidx.navigation.NavDirections = WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

        public fun actionGlobalToSportInteractiveRemindDialog():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        /**
         * Eight arguments. Seven strings default to "", and isShowAds, last, defaults to false.
         */
        public fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            isShowAds: Boolean = false
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image, background,
            title, description, isShowAds)

        public fun actionGlobalToTipsGuideFragment():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToTipsGuideFragment()

        public fun actionGlobalToUserProfileMenu():
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToUserProfileMenu()

        /**
         * requestCode defaults to 0 here, where the other actions in this object use -1. rating is
         * a Float defaulting to 1F. Worked case: actionGlobalToVodDetail(id = "9") forwards ("9",
         * "", false, "", 0L, "", 0, "", "", "", 1F).
         */
        public fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isLive: Boolean = false,
            trailerId: String = "",
            duration: Long = 0L,
            trackingPositionInBlock: String = "",
            requestCode: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            rating: Float = 1F
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToVodDetail(id, type, isLive, trailerId, duration,
            trackingPositionInBlock, requestCode, trackingSearchKeyWord, launchFrom, dataType,
            rating)

        /**
         * Eleven arguments. showClose and isFullWidth default to true, and delay is a Long
         * defaulting to 0L. image comes after the flags, so its position must match the other
         * side.
         */
        public fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
            isCancelable: Boolean = false,
            showClose: Boolean = true,
            image: String? = "",
            delay: Long = 0L,
            isHideTitle: Boolean = false,
            isFullWidth: Boolean = true
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveButton,
            negativeButton, neutralButton, isCancelable, showClose, image, delay, isHideTitle,
            isFullWidth)

        /**
         * Twenty-four arguments, many of them nullable Strings or Booleans next to each other,
         * forwarded by position. isFullWidth defaults to false here, unlike the WarningDialog
         * action above, so the two dialogs differ when callers omit it.
         */
        public fun actionGlobalToWarningFullDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
            extra: String? = "",
            isCancelable: Boolean = false,
            showClose: Boolean = true,
            delay: Long = 0L,
            isHideTitle: Boolean = false,
            isFullWidth: Boolean = false,
            isCentered: Boolean = false,
            isDark: Boolean = false,
            subtitle: String? = "",
            description: String? = "",
            isCheckbox: Boolean = false,
            requestCode: Int = -1,
            isForce: Boolean = false,
            resultCode: Int = -1,
            isVerified: Boolean = false,
            image: String? = "",
            isShowAds: Boolean = false,
            link: String? = "",
            footer: String? = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message, positiveButton,
            negativeButton, neutralButton, extra, isCancelable, showClose, delay, isHideTitle,
            isFullWidth, isCentered, isDark, subtitle, description, isCheckbox, requestCode,
            isForce, resultCode, isVerified, image, isShowAds, link, footer)

        /**
         * isCancelable is the second parameter here, unlike the other warning actions.
         * isFromMailbox, isFromDeeplink and showSkip default to true, and showClose defaults to
         * false. Twenty-two values are forwarded in exactly this order.
         */
        public fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            isCancelable: Boolean = false,
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
            extra: String? = "",
            showClose: Boolean = false,
            showSkip: Boolean = true,
            phone: String? = "",
            requestCode: Int = -1,
            resultCode: Int = -1,
            isFromMailbox: Boolean = true,
            subtitle: String? = "",
            description: String? = "",
            isVerified: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            isFromDeeplink: Boolean = true,
            loginPhoneDescription: String = ""
        ): androidx.navigation.NavDirections =
                WelcomeNavDirections.actionGlobalToWarningLoginDialog(title,
            isCancelable, message, positiveButton,
            negativeButton, neutralButton, extra,
            showClose, showSkip, phone,
            requestCode, resultCode, isFromMailbox,
            subtitle, description, isVerified,
            idOfSchedules, refId, navigationPayment,
            loginDescription, isFromDeeplink,
            loginPhoneDescription)

        /**
         * Five nullable strings, each defaulting to "", are forwarded in title, message and button
         * order.
         */
        public fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message, positiveButton,
            negativeButton, neutralButton)

        /**
         * deeplink is a non-null String, while the six text values before it are nullable.
         * showClose defaults to true and isCancelable to false.
         */
        public fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
            image: String? = "",
            isCancelable: Boolean = false,
            showClose: Boolean = true,
            deeplink: String = ""
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
            positiveButton, negativeButton, neutralButton, image, isCancelable, showClose,
            deeplink)

        /**
         * Named Navigate rather than Global, yet it forwards to the function of the same name like
         * every other action here. It takes eight arguments, and isFullWidth defaults to true.
         */
        public fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
            isCancelable: Boolean = false,
            showClose: Boolean = true,
            isFullWidth: Boolean = true
        ):
                androidx.navigation.NavDirections =         WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message,
            positiveButton, negativeButton, neutralButton, isCancelable, showClose, isFullWidth)
    }
}
