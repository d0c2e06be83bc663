/*
 * Gives the warning dialog a fixed set of navigation factory functions. Each function forwards its
 * call to the matching function on WelcomeNavDirections, passing the arguments in the same
 * positional order, and returns whatever that call returns. No state is kept, and nothing is
 * checked or changed on the way, so null, empty or out-of-range values reach the target as given.
 * Every parameter is always passed explicitly, so the defaults declared here are the ones that
 * take effect, and any defaults on the WelcomeNavDirections side are never used through these
 * wrappers.
 */
package com.valrato.modules.tv.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * Navigation directions reachable from the warning dialog; every action delegates to the
 * global actions in [WelcomeNavDirections].
 */

class WarningDialogDirections private constructor() {
    /**
     * The private constructor leaves the companion as the only entry point, so callers use these
     * functions on the class name, for example WarningDialogDirections.actionGlobalToHome(),
     * without ever creating an instance.
     */
    companion object {
        /**
         * No-argument wrappers like this one carry no navigation arguments of their own, so the
         * result depends entirely on the matching WelcomeNavDirections function.
         */
        fun actionGlobalToAccountProfileNav() = WelcomeNavDirections.actionGlobalToAccountProfileNav()

        fun actionGlobalToAdsIdleDialog() = WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        /**
         * htmlContent defaults to an empty string and is forwarded unchanged; no escaping or
         * parsing of the markup happens here.
         */
        fun actionGlobalToAdsWelcomeDialog(
            htmlContent: String = ""
        ) = WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(
            htmlContent
        )

        /**
         * All four identifiers default to empty strings and are forwarded in the order pageId,
         * blockId, type, blockType. They all share the String type, so swapping two of them here
         * or in the call would still compile and would send values to the wrong slots without any
         * error.
         */
        fun actionGlobalToAppStore(
            pageId: String = "",
            blockId: String = "",
            type: String = "",
            blockType: String = ""
        ) = WelcomeNavDirections.actionGlobalToAppStore(
            pageId,
            blockId,
            type,
            blockType
        )

        /**
         * The dialog stays non-cancelable unless the caller sets isCancelable, because that
         * parameter defaults to false.
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = ""
        ) = WelcomeNavDirections.actionGlobalToConfirmPassword(
            title,
            des,
            isCancelable,
            titleButtonNegative
        )

        /**
         * Adds isSkippable, checkPassType and requestCode to the short form. The first four
         * parameters match actionGlobalToConfirmPassword in name, type and order. requestCode
         * defaults to -1 when the caller gives none.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = "",
            isSkippable: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1
        ) = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
            title,
            des,
            isCancelable,
            titleButtonNegative,
            isSkippable,
            checkPassType,
            requestCode
        )

        /**
         * All five arguments are strings that default to empty. For example, a caller passing only
         * id and type sends empty strings for blockType, idPreviousContent and launchFrom.
         */
        fun actionGlobalToEventDetail(
            id: String = "",
            type: String = "",
            blockType: String = "",
            idPreviousContent: String = "",
            launchFrom: String = ""
        ) = WelcomeNavDirections.actionGlobalToEventDetail(
            id,
            type,
            blockType,
            idPreviousContent,
            launchFrom
        )

        /**
         * duration is a Long that defaults to 0. A plain integer literal such as 5000 is accepted
         * at the call site because Kotlin types integer literals to the expected Long.
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            duration: Long = 0,
            buttonString: String = "",
            adsString: String = ""
        ) = WelcomeNavDirections.actionGlobalToEventDisplayFragment(
            eventId,
            type,
            background,
            duration,
            buttonString,
            adsString
        )


        /**
         * Unlike the other id parameters in this class, id here defaults to the literal text
         * "undefined" rather than an empty string, so an omitted id reaches the target as that
         * word.
         */
        fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = ""
        ) = WelcomeNavDirections.actionGlobalToGameElofun(
            id,
            appId,
            appName
        )

        /**
         * Has the same parameter shape as actionGlobalToGameElofun, but id defaults to an empty
         * string. When id is left out, the two wrappers therefore send different values.
         */
        fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = ""
        ) = WelcomeNavDirections.actionGlobalToGameMobi(
            id,
            appId,
            appName
        )

        fun actionGlobalToGamePlayOrShare() = WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        fun actionGlobalToHome() = WelcomeNavDirections.actionGlobalToHome()

        /**
         * selectedCity is optional and is forwarded as given, including when it is left at its
         * empty default.
         */
        fun actionGlobalToInputRegionDialog(
            selectedCity: String = ""
        ) = WelcomeNavDirections.actionGlobalToInputRegionDialog(
            selectedCity
        )

        fun actionGlobalToInputUserInformationPromotion() =
            WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

        /**
         * The first seven parameters have no defaults, so callers must supply title, message1,
         * message2, appId, linkDownload, appName and appVersion. Only thumb and isMandatory are
         * optional, and isMandatory stays false unless it is set.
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
            isMandatory: Boolean = false
        ) = WelcomeNavDirections.actionGlobalToInstallAppFirmware(
            title,
            message1,
            message2,
            appId,
            linkDownload,
            appName,
            appVersion,
            thumb,
            isMandatory
        )

        /**
         * All ten arguments are optional. isLive is the only non-string one and defaults to false.
         * With named arguments a caller can set any subset, for example only eventId and deeplink,
         * leaving the other eight at their defaults.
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
            isLive: Boolean = false
        ) = WelcomeNavDirections.actionGlobalToInteractionFragment(
            eventId,
            type,
            background,
            image,
            headTitle,
            title,
            description,
            buttonString,
            deeplink,
            isLive
        )

        /**
         * pages is nullable but has no default, so every caller must pass it explicitly, even if
         * only as null. A null value is forwarded unchanged.
         */
        fun actionGlobalToIntroFragment(
            pages: Array<String>?,
            eventId: String = "",
            type: String = ""
        ) = WelcomeNavDirections.actionGlobalToIntroFragment(
            pages,
            eventId,
            type
        )

        /**
         * position is a Long defaulting to 0, and isReplay and isChatShown default to false.
         * idLiveChat is forwarded even when isChatShown is false, since nothing here ties the two
         * together.
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isReplay: Boolean = false,
            isChatShown: Boolean = false,
            idLiveChat: String = "",
            position: Long = 0,
            blockType: String = ""
        ) = WelcomeNavDirections.actionGlobalToLive(
            id,
            name,
            isReplay,
            isChatShown,
            idLiveChat,
            position,
            blockType
        )

        /**
         * All fifteen parameters have defaults, so actionGlobalToLogin() with no arguments is
         * valid. The nullable title, message, subtitle and footer default to empty strings rather
         * than null. maxRetry and retryCount default to -1, and both showSkip and isSkippable
         * default to true.
         */
        fun actionGlobalToLogin(
            title: String? = "",
            message: String? = "",
            isRequired: Boolean = false,
            maxRetry: Int = -1,
            retryCount: Int = -1,
            showSkip: Boolean = true,
            subtitle: String? = "",
            footer: String? = "",
            isPhoneLogin: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isSkippable: Boolean = true
        ) = WelcomeNavDirections.actionGlobalToLogin(
            title,
            message,
            isRequired,
            maxRetry,
            retryCount,
            showSkip,
            subtitle,
            footer,
            isPhoneLogin,
            idOfSchedules,
            navigationPayment,
            deepLinkBuyNoAds,
            loginInputPhoneDescription,
            loginInputPhoneVerifyToken,
            isSkippable
        )

        /**
         * Both strings default to empty and are forwarded in the order background, description.
         */
        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = ""
        ) = WelcomeNavDirections.actionGlobalToLoginFirstTime(
            background,
            description
        )

        fun actionGlobalToMailBox() = WelcomeNavDirections.actionGlobalToMailBox()

        /**
         * requestKey is the only required parameter and must be a non-null String. The other four
         * default to empty strings.
         */
        fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = ""
        ) = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(
            requestKey,
            category,
            title,
            description,
            image
        )

        /**
         * Has the same two-parameter shape as actionGlobalToLoginFirstTime, and keeps background
         * before description in the forwarded call.
         */
        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = ""
        ) = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(
            background,
            description
        )

        /**
         * pages must be supplied because it is nullable with no default, while the other fourteen
         * parameters are optional. id and messageId are non-null Strings; the remaining twelve
         * text fields accept null and default to empty strings.
         */
        fun actionGlobalToNotificationAuto(
            pages: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            message: String? = "",
            image: String? = "",
            thumb: String? = "",
            deeplink: String? = "",
            tag: String? = "",
            category: String? = "",
            type: String? = "",
            launchFrom: String? = "",
            blockType: String? = "",
            blockId: String? = "",
            pageId: String? = ""
        ) = WelcomeNavDirections.actionGlobalToNotificationAuto(
            pages,
            id,
            messageId,
            title,
            message,
            image,
            thumb,
            deeplink,
            tag,
            category,
            type,
            launchFrom,
            blockType,
            blockId,
            pageId
        )

        /**
         * Parallels actionGlobalToNotificationLogo, except that the third argument is imageUrl
         * instead of logoUrl. All three values are nullable and default to empty.
         */
        fun actionGlobalToNotificationImage(
            title: String? = "",
            message: String? = "",
            imageUrl: String? = ""
        ) = WelcomeNavDirections.actionGlobalToNotificationImage(
            title,
            message,
            imageUrl
        )

        /**
         * title, message and logoUrl are all nullable, so a caller may pass null for any of them,
         * and that null is forwarded unchanged.
         */
        fun actionGlobalToNotificationLogo(
            title: String? = "",
            message: String? = "",
            logoUrl: String? = ""
        ) = WelcomeNavDirections.actionGlobalToNotificationLogo(
            title,
            message,
            logoUrl
        )

        /**
         * id and messageId are non-null Strings, while the four content fields accept null. All
         * six default to empty strings.
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            title: String? = "",
            message: String? = "",
            image: String? = "",
            deeplink: String? = ""
        ) = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(
            id,
            messageId,
            title,
            message,
            image,
            deeplink
        )

        fun actionGlobalToPayment() = WelcomeNavDirections.actionGlobalToPayment()

        /**
         * The three user fields default to empty strings and are forwarded in the order phone,
         * name, address.
         */
        fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = ""
        ) = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(
            userPhone,
            userName,
            userAddress
        )

        /**
         * contexts is a nullable array with no default, so callers must pass it explicitly. In the
         * forwarded call, type and id share one line but are still the fourth and fifth positional
         * arguments, after contexts, image and title.
         */
        fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = ""
        ) = WelcomeNavDirections.actionGlobalToRemoveContentDialog(
            contexts,
            image,
            title,
            type, id
        )

        /**
         * reason is an Int defaulting to -1, and isFromLive defaults to false. The seven string
         * identifiers default to empty, and because they share a type, only their order keeps
         * videoId, chapterId, refId and chapterRefId apart.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isFromLive: Boolean = false,
            reason: Int = -1
        ) = WelcomeNavDirections.actionGlobalToReportPlayerDialog(
            id,
            videoId,
            chapterId,
            refId,
            chapterRefId,
            appId,
            typeContent,
            isFromLive,
            reason
        )

        fun actionGlobalToSearchVoiceDialog() = WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        /**
         * id is optional and is forwarded as given.
         */
        fun actionGlobalToSpeedTest(
            id: String = ""
        ) = WelcomeNavDirections.actionGlobalToSpeedTest(
            id
        )

        /**
         * The single documentId argument is forwarded unchanged, with an empty default.
         */
        fun actionGlobalToSportInteractive(
            documentId: String = ""
        ) =
            WelcomeNavDirections.actionGlobalToSportInteractive(
                documentId
            )

        fun actionGlobalToSportInteractiveRemindDialog() =
            WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        /**
         * Takes eight arguments: seven strings defaulting to empty, plus isLive defaulting to
         * false.
         */
        fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            isLive: Boolean = false
        ) = WelcomeNavDirections.actionGlobalToSurveyNav(
            surveyId,
            eventId,
            type,
            image,
            background,
            title,
            description,
            isLive
        )

        fun actionGlobalToTipsGuideFragment() = WelcomeNavDirections.actionGlobalToTipsGuideFragment()

        fun actionGlobalToUserProfileMenu() = WelcomeNavDirections.actionGlobalToUserProfileMenu()

        /**
         * The eleven parameters span four types: startPosition is a Long defaulting to 0, index an
         * Int defaulting to 0, ratio a Float defaulting to 1f, and isTrailer a Boolean defaulting
         * to false. trailerId is forwarded even when isTrailer is false.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isTrailer: Boolean = false,
            trailerId: String = "",
            startPosition: Long = 0,
            trackingPositionInBlock: String = "",
            index: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            ratio: Float = 1f
        ) = WelcomeNavDirections.actionGlobalToVodDetail(
            id,
            type,
            isTrailer,
            trailerId,
            startPosition,
            trackingPositionInBlock,
            index,
            trackingSearchKeyWord,
            launchFrom,
            dataType,
            ratio
        )

        /**
         * The text fields and requestKey are nullable and default to empty strings. isShowClose
         * and isDismissOnTouch default to true, isCancelable and isFullScreen default to false,
         * and duration is a Long defaulting to 0.
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            image: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            requestKey: String? = "",
            duration: Long = 0,
            isFullScreen: Boolean = false,
            isDismissOnTouch: Boolean = true
        ) = WelcomeNavDirections.actionGlobalToWarningDialog(
            title,
            message,
            positiveText,
            negativeText,
            image,
            isCancelable,
            isShowClose,
            requestKey,
            duration,
            isFullScreen,
            isDismissOnTouch
        )

        /**
         * All twenty-four parameters have defaults. iconRes and maxLines default to -1, and every
         * boolean except isShowClose defaults to false. With this many positional slots of the
         * same type, named arguments at call sites keep values from landing in the wrong
         * parameter.
         */
        fun actionGlobalToWarningFullDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            image: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            duration: Long = 0,
            isOutsideTouch: Boolean = false,
            isTransparent: Boolean = false,
            isBlocking: Boolean = false,
            isFullWidth: Boolean = false,
            deeplink: String? = "",
            tag: String? = "",
            isLoading: Boolean = false,
            iconRes: Int = -1,
            isRetryable: Boolean = false,
            maxLines: Int = -1,
            isHtml: Boolean = false,
            link: String? = "",
            isNotice: Boolean = false,
            footerText: String? = "",
            footerLink: String? = ""
        ) = WelcomeNavDirections.actionGlobalToWarningFullDialog(
            title,
            message,
            positiveText,
            negativeText,
            neutralText,
            image,
            isCancelable,
            isShowClose,
            duration,
            isOutsideTouch,
            isTransparent,
            isBlocking,
            isFullWidth,
            deeplink,
            tag,
            isLoading,
            iconRes,
            isRetryable,
            maxLines,
            isHtml,
            link,
            isNotice,
            footerText,
            footerLink
        )

        /**
         * The parameter order differs from actionGlobalToWarningDialog: isCancelable comes second,
         * right after title. Positional calls copied from that function would therefore misplace
         * their arguments. The defaults also differ, with isShowClose false and isFullScreen true.
         */
        fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            isCancelable: Boolean = false,
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            image: String? = "",
            logo: String? = "",
            isShowClose: Boolean = false,
            isFullScreen: Boolean = true,
            deeplink: String? = "",
            requestCode: Int = -1,
            loginType: Int = -1,
            showSkip: Boolean = true,
            tag: String? = "",
            link: String? = "",
            isLoginRequired: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            isPhoneLoginEnabled: Boolean = true,
            loginPhoneDescription: String = ""
        ) = WelcomeNavDirections.actionGlobalToWarningLoginDialog(
            title,
            isCancelable,
            message,
            positiveText,
            negativeText,
            image,
            logo,
            isShowClose,
            isFullScreen,
            deeplink,
            requestCode,
            loginType,
            showSkip,
            tag,
            link,
            isLoginRequired,
            idOfSchedules,
            refId,
            navigationPayment,
            loginDescription,
            isPhoneLoginEnabled,
            loginPhoneDescription
        )

        /**
         * Takes only five nullable text fields. No cancel, close or duration options are accepted
         * or forwarded.
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            image: String? = ""
        ) = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
            title,
            message,
            positiveText,
            negativeText,
            image
        )

        /**
         * deeplink is the only non-nullable String here. Callers may pass null for the text fields
         * and requestKey, but not for deeplink.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            image: String? = "",
            requestKey: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            deeplink: String = ""
        ) = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
            title,
            message,
            positiveText,
            negativeText,
            image,
            requestKey,
            isCancelable,
            isShowClose,
            deeplink
        )

        /**
         * Uses the actionNavigateTo prefix rather than actionGlobalTo, yet forwards in the same
         * way. isSkippable and isShowClose default to true, and isCancelable defaults to false.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            image: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            isSkippable: Boolean = true
        ) = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
            title,
            message,
            positiveText,
            negativeText,
            image,
            isCancelable,
            isShowClose,
            isSkippable
        )

    }
}
