/*
 * Gives the search voice dialog a local entry point for each global navigation action by
 * forwarding the call to WelcomeNavDirections and returning the NavDirections it builds. All entry
 * points live in the companion object, so callers use the class name and never need an instance.
 * Control goes one way: a caller picks an action, this layer fills in any argument the caller left
 * out with the default declared here, and passes the full argument list on by position. No state
 * is kept between calls, so calls may come in any order and may repeat.
 */
package com.valrato.modules.tv.features.search

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The class body holds nothing but its companion object, so an instance carries no data and no
 * behaviour of its own.
 */
class SearchVoiceDialogDirections {
    /**
     * Every method here passes all of its parameters explicitly, so the defaults written in this
     * companion are the ones WelcomeNavDirections receives, and any default it declares itself is
     * never used through this path. Arguments go across by position, so the parameter order here
     * must match the target signature. Swapping two parameters of the same type would still
     * compile and would silently exchange their values.
     */
    companion object {
        /**
         * Takes no arguments, so the result depends only on WelcomeNavDirections.
         */
        public fun actionGlobalToAccountProfileNav():
            NavDirections = WelcomeNavDirections.actionGlobalToAccountProfileNav()

        public fun actionGlobalToAdsIdleDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        /**
         * An omitted htmlContent reaches the target as an empty string, not null.
         */
        public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

        /**
         * Forwards four string arguments in the same order, and a call with none sends four empty
         * strings.
         */
        public fun actionGlobalToAppStore(
            pageId: String = "",
            blockId: String = "",
            type: String = "",
            blockType: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

        /**
         * With no arguments, showCheck arrives as false and the three text fields arrive as empty
         * strings.
         */
        public fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            showCheck: Boolean = false,
            titleButtonNegative: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
            showCheck, titleButtonNegative)

        /**
         * Extends the plain confirm-password action with three trailing arguments, and the first
         * four must keep the same order as in actionGlobalToConfirmPassword. An omitted
         * requestCode is forwarded as -1, so a caller that wants a code back must pass its own
         * value.
         */
        public fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            showCheck: Boolean = false,
            titleButtonNegative: String = "",
            isFullScreen: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1,
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
            showCheck, titleButtonNegative, isFullScreen, checkPassType, requestCode)

        /**
         * id, type, blockType, idPreviousContent and launchFrom are all strings, so only their
         * order keeps them apart when forwarded.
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
         * timeout is a Long that defaults to 0L. For example,
         * actionGlobalToEventDisplayFragment(eventId = "e") forwards "e", then two empty strings,
         * a 0L timeout and two more empty strings.
         */
        public fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            timeout: Long = 0L,
            buttonString: String = "",
            adsString: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
            background, timeout, buttonString, adsString)

        /**
         * Unlike in actionGlobalToGameMobi, an omitted id here is the literal text "undefined"
         * rather than an empty string, so code receiving it cannot rely on emptiness to spot a
         * missing id.
         */
        public fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

        /**
         * Has the same shape as actionGlobalToGameElofun, but every default is an empty string.
         */
        public fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

        public fun actionGlobalToGamePlayOrShare(): NavDirections =
            WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

        /**
         * An omitted selectedCity is forwarded as an empty string.
         */
        public fun actionGlobalToInputRegionDialog(selectedCity: String = ""):
            NavDirections = WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

        /**
         * The modifier and the fun keyword sit on separate lines, but this is still one public
         * declaration that takes no arguments.
         */
        public
            fun actionGlobalToInputUserInformationPromotion(): NavDirections =
            WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

        /**
         * The first seven parameters have no defaults, so callers must supply them, and only thumb
         * (empty string) and isRequired (false) may be left out.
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
            isRequired: Boolean = false,
        ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
            message2, appId, linkDownload, appName, appVersion, thumb, isRequired)

        /**
         * Takes ten arguments, eight of them strings followed by showClose. Named arguments are
         * the safer way to call this, since mixing up the strings by position still compiles.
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
            showClose: Boolean = false,
        ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
            background, image, headTitle, title, description, buttonString, deeplink, showClose)

        /**
         * pages is nullable yet has no default, so every caller must pass it, possibly as null.
         */
        public fun actionGlobalToIntroFragment(
            pages: Array<String>?,
            eventId: String = "",
            type: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(pages, eventId, type)

        /**
         * duration defaults to 0L, and isReplay and isChatEnabled default to false.
         */
        public fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isReplay: Boolean = false,
            isChatEnabled: Boolean = false,
            idLiveChat: String = "",
            duration: Long = 0L,
            blockType: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isReplay, isChatEnabled,
            idLiveChat, duration, blockType)

        /**
         * title, subtitle, message and buttonText accept null, but when omitted they arrive as
         * empty strings rather than null. For example, actionGlobalToLogin() forwards requestCode
         * -1, tabIndex -1, showSkip true, isCancelable false, isVip false and showPhoneInput true,
         * with every string empty.
         */
        public fun actionGlobalToLogin(
            title: String? = "",
            subtitle: String? = "",
            isCancelable: Boolean = false,
            requestCode: Int = -1,
            tabIndex: Int = -1,
            showSkip: Boolean = true,
            message: String? = "",
            buttonText: String? = "",
            isVip: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            showPhoneInput: Boolean = true,
        ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(title, subtitle, isCancelable,
            requestCode, tabIndex, showSkip, message, buttonText, isVip, idOfSchedules,
            navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
            loginInputPhoneVerifyToken, showPhoneInput)

        /**
         * Both strings default to empty, and background comes before description.
         */
        public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
            NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

        public fun actionGlobalToMailBox(): NavDirections =
            WelcomeNavDirections.actionGlobalToMailBox()

        /**
         * requestKey is required, while the other four strings default to empty.
         */
        public fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey,
            category, title, description, image)

        /**
         * Takes the same arguments in the same order as actionGlobalToLoginFirstTime but forwards
         * them to a different action.
         */
        public
            fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
                ""): NavDirections =
            WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

        /**
         * buttons is a required nullable array in first place. The fourteen strings after it keep
         * their order, and id and messageId are the only non-null ones among them.
         */
        public fun actionGlobalToNotificationAuto(
            buttons: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            subtitle: String? = "",
            body: String? = "",
            image: String? = "",
            icon: String? = "",
            deeplink: String? = "",
            type: String? = "",
            category: String? = "",
            action: String? = "",
            extra1: String? = "",
            extra2: String? = "",
            extra3: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(buttons, id,
            messageId, title, subtitle, body, image, icon, deeplink, type, category, action, extra1,
            extra2, extra3)

        /**
         * All three strings are nullable. An omitted one arrives as an empty string, while an
         * explicit null is passed on as null.
         */
        public fun actionGlobalToNotificationImage(
            title: String? = "",
            message: String? = "",
            image: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(title, message, image)

        /**
         * Mirrors actionGlobalToNotificationImage, with logo in the last slot instead of image.
         */
        public fun actionGlobalToNotificationLogo(
            title: String? = "",
            message: String? = "",
            logo: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(title, message, logo)

        /**
         * id and messageId are non-null, while the four content strings accept null.
         */
        public fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            title: String? = "",
            body: String? = "",
            image: String? = "",
            deeplink: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id,
            messageId, title, body, image, deeplink)

        public fun actionGlobalToPayment(): NavDirections =
            WelcomeNavDirections.actionGlobalToPayment()

        /**
         * Forwards three strings in the order phone, name, address, and each is empty when
         * omitted.
         */
        public fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName,
            userAddress)

        /**
         * contexts is a required nullable array of RemoveItemContext, and the four strings after
         * it default to empty.
         */
        public fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = "",
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title, type, id)

        /**
         * requestCode defaults to -1 and showOtherOption to false, and the seven id and type
         * strings all default to empty.
         */
        public fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            showOtherOption: Boolean = false,
            requestCode: Int = -1,
        ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId,
            chapterId, refId, chapterRefId, appId, typeContent, showOtherOption, requestCode)

        public fun actionGlobalToSearchVoiceDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        /**
         * id is the only argument and is empty when omitted.
         */
        public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSpeedTest(id)

        /**
         * documentId is empty when omitted.
         */
        public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

        public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        /**
         * showClose defaults to false here, while most of the warning-dialog actions below default
         * it to true.
         */
        public fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            showClose: Boolean = false,
        ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type,
            image, background, title, description, showClose)

        public fun actionGlobalToTipsGuideFragment(): NavDirections =
            WelcomeNavDirections.actionGlobalToTipsGuideFragment()

        public fun actionGlobalToUserProfileMenu(): NavDirections =
            WelcomeNavDirections.actionGlobalToUserProfileMenu()

        /**
         * For example, actionGlobalToVodDetail(id = "v") forwards autoPlay false, duration 0L,
         * blockIndex 0 and playbackSpeed 1.0F, with the other strings empty.
         */
        public fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            autoPlay: Boolean = false,
            trailerId: String = "",
            duration: Long = 0L,
            trackingPositionInBlock: String = "",
            blockIndex: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            playbackSpeed: Float = 1.0F,
        ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, autoPlay,
            trailerId, duration, trackingPositionInBlock, blockIndex, trackingSearchKeyWord,
            launchFrom, dataType, playbackSpeed)

        /**
         * The order here differs from actionGlobalToWarningFullDialog: subtitle comes after
         * showClose here but before isCancelable there. Copying a call between the two by position
         * would therefore shift the arguments.
         */
        public
            fun actionGlobalToWarningDialog(
                title: String? = "",
                message: String? = "",
                positiveButton: String? = "",
                negativeButton: String? = "",
                neutralButton: String? = "",
                isCancelable: Boolean = false,
                showClose: Boolean = true,
                subtitle: String? = "",
                delay: Long = 0L,
                isFullScreen: Boolean = false,
                isDismiss: Boolean = true,
            ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningDialog(title, message,
                positiveButton, negativeButton, neutralButton, isCancelable, showClose, subtitle,
                delay, isFullScreen, isDismiss)

        /**
         * Takes twenty-four arguments, and requestCode and position are both Int values defaulting
         * to -1, so a positional swap between them would go unnoticed. Calls should keep named
         * arguments.
         */
        public
            fun actionGlobalToWarningFullDialog(
                title: String? = "",
                message: String? = "",
                positiveButton: String? = "",
                negativeButton: String? = "",
                neutralButton: String? = "",
                subtitle: String? = "",
                isCancelable: Boolean = false,
                showClose: Boolean = true,
                delay: Long = 0L,
                showLogo: Boolean = false,
                showIcon: Boolean = false,
                isFullScreen: Boolean = false,
                isSkippable: Boolean = false,
                deeplink: String? = "",
                image: String? = "",
                isRequired: Boolean = false,
                requestCode: Int = -1,
                isAutoDismiss: Boolean = false,
                position: Int = -1,
                isTrackable: Boolean = false,
                tracking: String? = "",
                isTop: Boolean = false,
                extra1: String? = "",
                extra2: String? = "",
            ): NavDirections =
                WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
                    positiveButton, negativeButton, neutralButton, subtitle, isCancelable, showClose,
                    delay, showLogo, showIcon, isFullScreen, isSkippable, deeplink, image,
                    isRequired, requestCode, isAutoDismiss, position, isTrackable, tracking, isTop,
                    extra1, extra2)

        /**
         * isCancelable comes second here, right after title, unlike in the other warning actions.
         * showSkip, showPhoneInput and showLoginPhone default to true, while showClose defaults to
         * false.
         */
        public
            fun actionGlobalToWarningLoginDialog(
                title: String? = "",
                isCancelable: Boolean = false,
                message: String? = "",
                positiveButton: String? = "",
                negativeButton: String? = "",
                neutralButton: String? = "",
                subtitle: String? = "",
                showClose: Boolean = false,
                showSkip: Boolean = true,
                deeplink: String? = "",
                requestCode: Int = -1,
                position: Int = -1,
                showPhoneInput: Boolean = true,
                image: String? = "",
                icon: String? = "",
                isVip: Boolean = false,
                idOfSchedules: String = "",
                refId: String = "",
                navigationPayment: String = "",
                loginDescription: String = "",
                showLoginPhone: Boolean = true,
                loginPhoneDescription: String = "",
            ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
                message, positiveButton, negativeButton, neutralButton, subtitle, showClose,
                showSkip, deeplink, requestCode, position, showPhoneInput, image, icon, isVip,
                idOfSchedules, refId, navigationPayment, loginDescription, showLoginPhone,
                loginPhoneDescription)

        /**
         * Takes five nullable strings in the shared warning order of title, message and three
         * buttons.
         */
        public fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message, positiveButton,
                negativeButton, neutralButton)

        /**
         * deeplink is non-null here, unlike the nullable deeplink of
         * actionGlobalToWarningFullDialog, and showClose defaults to true.
         */
        public
            fun actionGlobalToWarningRequiredVipDialog(
                title: String? = "",
                message: String? = "",
                positiveButton: String? = "",
                negativeButton: String? = "",
                neutralButton: String? = "",
                subtitle: String? = "",
                isCancelable: Boolean = false,
                showClose: Boolean = true,
                deeplink: String = "",
            ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
                positiveButton, negativeButton, neutralButton, subtitle, isCancelable, showClose,
                deeplink)

        /**
         * isFullScreen defaults to true here, whereas actionGlobalToWarningDialog defaults it to
         * false.
         */
        public fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
            isCancelable: Boolean = false,
            showClose: Boolean = true,
            isFullScreen: Boolean = true,
        ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
            message, positiveButton, negativeButton, neutralButton, isCancelable, showClose,
            isFullScreen)
    }
}
