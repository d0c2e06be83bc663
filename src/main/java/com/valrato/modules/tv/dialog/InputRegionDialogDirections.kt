/*
 * Exposes, under the input-region dialog's name, a set of navigation actions that each forward
 * straight to the function of the same name on WelcomeNavDirections. No function here holds state
 * or adds logic. Each one takes its arguments, fills in a default for any the caller omits, and
 * passes all of them on in one call, returning whatever that call returns. Because every argument
 * is passed explicitly, the defaults declared here, not any declared in WelcomeNavDirections,
 * decide what an omitted argument becomes. The class cannot be instantiated, so callers reach the
 * actions only through the companion object, in any order and with no setup.
 */
package com.valrato.modules.tv.dialog

import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor blocks instances, so the class serves only as a namespace for its
 * companion's functions, called as InputRegionDialogDirections.actionGlobalToHome().
 */
class InputRegionDialogDirections private constructor() {
    /**
     * Every member is an expression-bodied function, so each return type is inferred from the
     * WelcomeNavDirections function it calls. A change to that function's return type changes this
     * one without an edit here.
     */
    companion object {
        /**
         * Takes no arguments, so it is a plain alias for the same-named action on
         * WelcomeNavDirections.
         */
        fun actionGlobalToAccountProfileNav() =
            WelcomeNavDirections.actionGlobalToAccountProfileNav()

        /**
         * Like the other zero-argument actions below, nothing is computed here, and the result is
         * exactly that of the delegated call.
         */
        fun actionGlobalToAdsIdleDialog() =
            WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        /**
         * htmlContent defaults to an empty string, so a caller that omits it still forwards an
         * explicit empty value rather than leaving the choice to WelcomeNavDirections.
         */
        fun actionGlobalToAdsWelcomeDialog(
            htmlContent: String = ""
        ) = WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(
            htmlContent
        )

        /**
         * All four identifiers default to empty strings and are forwarded by position. The order
         * pageId, blockId, type, blockType must keep matching the callee's parameter order,
         * because swapping two String parameters there would still compile.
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
         * isCancelable defaults to false here, so omitting it always forwards false. The three
         * strings default to empty.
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
         * Adds three arguments to the set taken by actionGlobalToConfirmPassword. requestCode
         * defaults to -1, as do the other requestCode parameters in this object except in
         * actionGlobalToVodDetail, which uses 0.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = "",
            isShowNegativeButton: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1
        ) = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
            title,
            des,
            isCancelable,
            titleButtonNegative,
            isShowNegativeButton,
            checkPassType,
            requestCode
        )

        /**
         * Forwards five strings by position, all defaulting to empty. id and idPreviousContent
         * share a type, so reordering either list would mix them up without a compile error.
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
         * duration is a Long defaulting to 0L. The other five arguments are Strings defaulting to
         * empty, and all six pass through unchanged.
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            duration: Long = 0L,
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
         * id defaults to the literal "undefined" rather than an empty string, unlike the id of
         * actionGlobalToGameMobi below. A caller relying on the default therefore forwards that
         * text.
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
         * Takes the same three parameters as actionGlobalToGameElofun, but here an omitted id
         * becomes an empty string.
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

        /**
         * Zero-argument alias, forwarded unchanged.
         */
        fun actionGlobalToGamePlayOrShare() =
            WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        /**
         * Takes nothing and returns the delegated result as is.
         */
        fun actionGlobalToHome() =
            WelcomeNavDirections.actionGlobalToHome()

        /**
         * selectedCity is the only argument and defaults to empty.
         */
        fun actionGlobalToInputRegionDialog(
            selectedCity: String = ""
        ) = WelcomeNavDirections.actionGlobalToInputRegionDialog(
            selectedCity
        )

        /**
         * Zero-argument alias, forwarded unchanged.
         */
        fun actionGlobalToInputUserInformationPromotion() =
            WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

        /**
         * The first seven String parameters have no default, so every caller must supply them;
         * only thumb and isForceUpdate may be omitted. Unlike every other action here, arguments
         * go by name, and isForceUpdate is mapped onto the callee's forceUpdate parameter. A
         * rename on either side needs this mapping kept in step.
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
        ) = WelcomeNavDirections.actionGlobalToInstallAppFirmware(
            title = title,
            message1 = message1,
            message2 = message2,
            appId = appId,
            linkDownload = linkDownload,
            appName = appName,
            appVersion = appVersion,
            thumb = thumb,
            forceUpdate = isForceUpdate
        )

        /**
         * Ten arguments are forwarded by position. Nine adjacent Strings run from eventId to
         * deeplink, so an ordering slip would still compile. isShowButton defaults to false.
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
            isShowButton: Boolean = false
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
            isShowButton
        )

        /**
         * pages is a nullable array with no default, so callers must pass it, though null is
         * accepted and forwarded as is. eventId and type default to empty.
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
         * isLive and isReplay both default to false, and duration defaults to 0L. The two Booleans
         * sit next to each other, so their order must match the callee's.
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isLive: Boolean = false,
            isReplay: Boolean = false,
            idLiveChat: String = "",
            duration: Long = 0L,
            blockType: String = ""
        ) = WelcomeNavDirections.actionGlobalToLive(
            id,
            name,
            isLive,
            isReplay,
            idLiveChat,
            duration,
            blockType
        )

        /**
         * The nullable title, description and button-title strings default to empty but accept an
         * explicit null, which is forwarded unchanged. isShowBackButton and isShowSkip default to
         * true, while isSkipable and isNeedVerifyOtp default to false, so omitting all the flags
         * is not the same as passing false for each. requestCode and loginType both default to -1.
         */
        fun actionGlobalToLogin(
            title: String? = "",
            description: String? = "",
            isSkipable: Boolean = false,
            requestCode: Int = -1,
            loginType: Int = -1,
            isShowBackButton: Boolean = true,
            positiveButtonTitle: String? = "",
            negativeButtonTitle: String? = "",
            isNeedVerifyOtp: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isShowSkip: Boolean = true
        ) = WelcomeNavDirections.actionGlobalToLogin(
            title,
            description,
            isSkipable,
            requestCode,
            loginType,
            isShowBackButton,
            positiveButtonTitle,
            negativeButtonTitle,
            isNeedVerifyOtp,
            idOfSchedules,
            navigationPayment,
            deepLinkBuyNoAds,
            loginInputPhoneDescription,
            loginInputPhoneVerifyToken,
            isShowSkip
        )

        /**
         * Both strings default to empty. The signature matches
         * actionGlobalToMarketingPlanBoxDialog, but each forwards to its own target.
         */
        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = ""
        ) = WelcomeNavDirections.actionGlobalToLoginFirstTime(
            background,
            description
        )

        /**
         * Zero-argument alias, forwarded unchanged.
         */
        fun actionGlobalToMailBox() =
            WelcomeNavDirections.actionGlobalToMailBox()

        /**
         * requestKey has no default and must always be given; the four other strings default to
         * empty.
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
         * background and description default to empty and pass straight through.
         */
        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = ""
        ) = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(
            background,
            description
        )

        /**
         * tags is a nullable array with no default, and all fifteen arguments, tags included, are
         * forwarded in the order declared. id and messageId are non-null Strings, while the
         * remaining twelve strings are nullable, so only those twelve can carry null to the
         * callee.
         */
        fun actionGlobalToNotificationAuto(
            tags: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            body: String? = "",
            image: String? = "",
            logo: String? = "",
            deeplink: String? = "",
            categoryName: String? = "",
            screenName: String? = "",
            pageType: String? = "",
            source: String? = "",
            trackingId: String? = "",
            tag: String? = "",
            extra: String? = ""
        ) = WelcomeNavDirections.actionGlobalToNotificationAuto(
            tags,
            id,
            messageId,
            title,
            body,
            image,
            logo,
            deeplink,
            categoryName,
            screenName,
            pageType,
            source,
            trackingId,
            tag,
            extra
        )

        /**
         * All three parameters are nullable with empty defaults, so even id may arrive as null.
         */
        fun actionGlobalToNotificationImage(
            id: String? = "",
            messageId: String? = "",
            imageUrl: String? = ""
        ) = WelcomeNavDirections.actionGlobalToNotificationImage(
            id,
            messageId,
            imageUrl
        )

        /**
         * Has the same shape as actionGlobalToNotificationImage but passes logoUrl in third place.
         */
        fun actionGlobalToNotificationLogo(
            id: String? = "",
            messageId: String? = "",
            logoUrl: String? = ""
        ) = WelcomeNavDirections.actionGlobalToNotificationLogo(
            id,
            messageId,
            logoUrl
        )

        /**
         * id and messageId are non-null and default to empty; title, body, imageUrl and deeplink
         * also accept null.
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            title: String? = "",
            body: String? = "",
            imageUrl: String? = "",
            deeplink: String? = ""
        ) = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(
            id,
            messageId,
            title,
            body,
            imageUrl,
            deeplink
        )

        /**
         * Zero-argument alias, forwarded unchanged.
         */
        fun actionGlobalToPayment() =
            WelcomeNavDirections.actionGlobalToPayment()

        /**
         * The phone, name and address strings default to empty and are forwarded in that order.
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
         * contexts is a nullable RemoveItemContext array with no default, so it must be passed,
         * and null goes through unchanged. The four strings default to empty.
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
            type,
            id
        )

        /**
         * Seven String identifiers precede isShowReport and requestCode. isShowReport defaults to
         * false and requestCode to -1.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isShowReport: Boolean = false,
            requestCode: Int = -1
        ) = WelcomeNavDirections.actionGlobalToReportPlayerDialog(
            id,
            videoId,
            chapterId,
            refId,
            chapterRefId,
            appId,
            typeContent,
            isShowReport,
            requestCode
        )

        /**
         * Zero-argument alias, forwarded unchanged.
         */
        fun actionGlobalToSearchVoiceDialog() =
            WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        /**
         * id defaults to empty.
         */
        fun actionGlobalToSpeedTest(
            id: String = ""
        ) = WelcomeNavDirections.actionGlobalToSpeedTest(
            id
        )

        /**
         * documentId defaults to empty.
         */
        fun actionGlobalToSportInteractive(
            documentId: String = ""
        ) = WelcomeNavDirections.actionGlobalToSportInteractive(
            documentId
        )

        /**
         * Zero-argument alias, forwarded unchanged.
         */
        fun actionGlobalToSportInteractiveRemindDialog() =
            WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        /**
         * isShowButton defaults to false. The seven strings before it all default to empty and go
         * through by position.
         */
        fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            isShowButton: Boolean = false
        ) = WelcomeNavDirections.actionGlobalToSurveyNav(
            surveyId,
            eventId,
            type,
            image,
            background,
            title,
            description,
            isShowButton
        )

        /**
         * Zero-argument alias, forwarded unchanged.
         */
        fun actionGlobalToTipsGuideFragment() =
            WelcomeNavDirections.actionGlobalToTipsGuideFragment()

        /**
         * Zero-argument alias, forwarded unchanged.
         */
        fun actionGlobalToUserProfileMenu() =
            WelcomeNavDirections.actionGlobalToUserProfileMenu()

        /**
         * Eleven arguments of mixed type pass by position. requestCode defaults to 0 here rather
         * than -1, and rating defaults to 1.0F, so a caller omitting both forwards 0 and 1.0F.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isTrailer: Boolean = false,
            trailerId: String = "",
            duration: Long = 0L,
            trackingPositionInBlock: String = "",
            requestCode: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            rating: Float = 1.0F
        ) = WelcomeNavDirections.actionGlobalToVodDetail(
            id,
            type,
            isTrailer,
            trailerId,
            duration,
            trackingPositionInBlock,
            requestCode,
            trackingSearchKeyWord,
            launchFrom,
            dataType,
            rating
        )

        /**
         * isShowButton and isBackgroundDim default to true, isShowClose and isAutoClose to false,
         * and delayTime to 0L. The nullable strings accept null and forward it as is.
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveButtonTitle: String? = "",
            negativeButtonTitle: String? = "",
            deeplink: String? = "",
            isShowClose: Boolean = false,
            isShowButton: Boolean = true,
            imageUrl: String? = "",
            delayTime: Long = 0L,
            isAutoClose: Boolean = false,
            isBackgroundDim: Boolean = true
        ) = WelcomeNavDirections.actionGlobalToWarningDialog(
            title,
            message,
            positiveButtonTitle,
            negativeButtonTitle,
            deeplink,
            isShowClose,
            isShowButton,
            imageUrl,
            delayTime,
            isAutoClose,
            isBackgroundDim
        )

        /**
         * Twenty-four arguments are forwarded by position. The defaults differ from
         * actionGlobalToWarningDialog: isBackgroundDim defaults to false here rather than true,
         * and gravity and requestCode default to -1. Runs of adjacent Booleans mean a misordered
         * argument still compiles, so any change must keep this list aligned with the callee.
         */
        fun actionGlobalToWarningFullDialog(
            title: String? = "",
            message: String? = "",
            positiveButtonTitle: String? = "",
            negativeButtonTitle: String? = "",
            subMessage: String? = "",
            tag: String? = "",
            isShowClose: Boolean = false,
            isShowButton: Boolean = true,
            delayTime: Long = 0L,
            isAutoClose: Boolean = false,
            isBackgroundDim: Boolean = false,
            isCancelable: Boolean = false,
            isFullScreen: Boolean = false,
            logoUrl: String? = "",
            iconUrl: String? = "",
            isShowLogo: Boolean = false,
            requestCode: Int = -1,
            isDismissOnTouch: Boolean = false,
            gravity: Int = -1,
            isShowTitle: Boolean = false,
            footerText: String? = "",
            isShowFooter: Boolean = false,
            footerButtonTitle: String? = "",
            footerDeeplink: String? = ""
        ) = WelcomeNavDirections.actionGlobalToWarningFullDialog(
            title,
            message,
            positiveButtonTitle,
            negativeButtonTitle,
            subMessage,
            tag,
            isShowClose,
            isShowButton,
            delayTime,
            isAutoClose,
            isBackgroundDim,
            isCancelable,
            isFullScreen,
            logoUrl,
            iconUrl,
            isShowLogo,
            requestCode,
            isDismissOnTouch,
            gravity,
            isShowTitle,
            footerText,
            isShowFooter,
            footerButtonTitle,
            footerDeeplink
        )

        /**
         * isCancelable sits second, between title and message, unlike its place in
         * actionGlobalToWarningFullDialog and actionNavigateToManagementCodeWarningDialog, so the
         * forwarded order has to follow this declaration. Of the twenty-two arguments,
         * isShowClose, isShowSkip and isShowPhoneLogin default to true, and requestCode and
         * loginType default to -1.
         */
        fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            isCancelable: Boolean = false,
            message: String? = "",
            positiveButtonTitle: String? = "",
            negativeButtonTitle: String? = "",
            imageUrl: String? = "",
            deeplink: String? = "",
            isShowLogo: Boolean = false,
            isShowClose: Boolean = true,
            tag: String? = "",
            requestCode: Int = -1,
            loginType: Int = -1,
            isShowSkip: Boolean = true,
            phone: String? = "",
            otp: String? = "",
            isBackgroundDim: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            isShowPhoneLogin: Boolean = true,
            loginPhoneDescription: String = ""
        ) = WelcomeNavDirections.actionGlobalToWarningLoginDialog(
            title,
            isCancelable,
            message,
            positiveButtonTitle,
            negativeButtonTitle,
            imageUrl,
            deeplink,
            isShowLogo,
            isShowClose,
            tag,
            requestCode,
            loginType,
            isShowSkip,
            phone,
            otp,
            isBackgroundDim,
            idOfSchedules,
            refId,
            navigationPayment,
            loginDescription,
            isShowPhoneLogin,
            loginPhoneDescription
        )

        /**
         * Five nullable strings, all defaulting to empty, are forwarded in order.
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            positiveButtonTitle: String? = "",
            negativeButtonTitle: String? = "",
            deeplink: String? = ""
        ) = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
            title,
            message,
            positiveButtonTitle,
            negativeButtonTitle,
            deeplink
        )

        /**
         * deeplink is the one non-null String here, while the other six strings accept null.
         * isShowClose defaults to false and isShowButton to true.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            message: String? = "",
            positiveButtonTitle: String? = "",
            negativeButtonTitle: String? = "",
            imageUrl: String? = "",
            logoUrl: String? = "",
            isShowClose: Boolean = false,
            isShowButton: Boolean = true,
            deeplink: String = ""
        ) = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
            title,
            message,
            positiveButtonTitle,
            negativeButtonTitle,
            imageUrl,
            logoUrl,
            isShowClose,
            isShowButton,
            deeplink
        )

        /**
         * This is the only action named actionNavigate rather than actionGlobal, but it is
         * forwarded like the rest. isCancelable and isShowButton default to true, and isShowClose
         * defaults to false.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveButtonTitle: String? = "",
            negativeButtonTitle: String? = "",
            deeplink: String? = "",
            isShowClose: Boolean = false,
            isCancelable: Boolean = true,
            isShowButton: Boolean = true
        ) = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
            title,
            message,
            positiveButtonTitle,
            negativeButtonTitle,
            deeplink,
            isShowClose,
            isCancelable,
            isShowButton
        )
    }
}
