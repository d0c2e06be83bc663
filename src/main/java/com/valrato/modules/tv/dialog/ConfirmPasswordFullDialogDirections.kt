/*
 * Provides one factory per global navigation action reachable from the confirm-password full
 * dialog, each returning an androidx NavDirections built by the same-named function on
 * WelcomeNavDirections. Each function passes its arguments straight through, positionally and in
 * declaration order, with no logic, state or checks of its own. The defaults declared here are
 * always passed explicitly, so they, not any defaults on WelcomeNavDirections, decide what the
 * destination receives when a caller omits an argument. Callers hand the returned NavDirections to
 * a NavController's navigate call, and no call order is required.
 */
package com.valrato.modules.tv.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor means the class cannot be instantiated, so every entry point is reached
 * through the companion, for example ConfirmPasswordFullDialogDirections.actionGlobalToHome().
 */
class ConfirmPasswordFullDialogDirections private constructor() {
    companion object {
        /**
         * The no-argument factories in this companion return whatever WelcomeNavDirections builds,
         * so they carry no arguments chosen here.
         */
        fun actionGlobalToAccountProfileNav(): NavDirections = WelcomeNavDirections.actionGlobalToAccountProfileNav()

        fun actionGlobalToAdsIdleDialog(): NavDirections = WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        /**
         * If htmlContent is omitted, an empty string is forwarded rather than nothing, so the
         * destination always receives a value for this argument.
         */
        fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

        /**
         * All four parameters are Strings forwarded by position, so reordering them here without
         * matching WelcomeNavDirections would still compile but put values such as blockId into
         * the type slot.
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

        /**
         * With no arguments this forwards ("", "", false, ""); layoutType is the only non-String
         * parameter and defaults to false.
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            layoutType: Boolean = false,
            titleButtonNegative: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(
            title,
            des,
            layoutType,
            titleButtonNegative
        )

        /**
         * Takes the same first four parameters as actionGlobalToConfirmPassword, followed by three
         * more; calling it with only title = "T" forwards ("T", "", false, "", false, "", -1), so
         * code uses -1 when the caller gives none.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            layoutType: Boolean = false,
            titleButtonNegative: String = "",
            isShowClose: Boolean = false,
            checkPassType: String = "",
            code: Int = -1
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
            title,
            des,
            layoutType,
            titleButtonNegative,
            isShowClose,
            checkPassType,
            code
        )

        /**
         * All five parameters are Strings defaulting to empty, so the only guard against swapped
         * arguments is calling with named parameters.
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
         * The literal default 0 for time is a Long because of the declared type, so omitting time
         * forwards 0L while the String parameters forward "".
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            time: Long = 0,
            buttonString: String = "",
            adsString: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(
            eventId,
            type,
            background,
            time,
            buttonString,
            adsString
        )

        /**
         * Unlike actionGlobalToGameMobi, id defaults to the literal "undefined":
         * actionGlobalToGameElofun() forwards ("undefined", "", "") while actionGlobalToGameMobi()
         * forwards ("", "", "").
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
         * Has the same parameter list as actionGlobalToGameElofun, but every default is an empty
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

        fun actionGlobalToGamePlayOrShare(): NavDirections = WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

        /**
         * An omitted selectedCity is forwarded as an empty string.
         */
        fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

        fun actionGlobalToInputUserInformationPromotion(): NavDirections =
            WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

        /**
         * The first seven parameters have no defaults, so a caller must supply each of them at
         * compile time; only thumb (empty) and isShowClose (false) may be left out.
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
            isShowClose: Boolean = false
        ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(
            title,
            message1,
            message2,
            appId,
            linkDownload,
            appName,
            appVersion,
            thumb,
            isShowClose
        )

        /**
         * Ten parameters are forwarded: nine Strings, all empty by default, and isShowClose, false
         * by default, so a bare call sends an all-empty payload with the close control flag off.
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
            isShowClose: Boolean = false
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
            isShowClose
        )

        /**
         * values has no default even though it is nullable, so each caller must pass an array or
         * an explicit null; the array reference is forwarded as is, and this function makes no
         * copy of it.
         */
        fun actionGlobalToIntroFragment(
            values: Array<String>?,
            eventId: String = "",
            type: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(
            values,
            eventId,
            type
        )

        /**
         * Omitting the flags forwards false for both isTimeShift and isHotChannel and 0L for
         * startTime.
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isTimeShift: Boolean = false,
            isHotChannel: Boolean = false,
            idLiveChat: String = "",
            startTime: Long = 0,
            blockType: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToLive(
            id,
            name,
            isTimeShift,
            isHotChannel,
            idLiveChat,
            startTime,
            blockType
        )

        /**
         * Most defaults here are empty or false, but isShowStartAds and isShowClose default to
         * true and eventIdFree and isShowForceUpdateDialog to -1. The four nullable Strings
         * default to "" rather than null, so null reaches the destination only when a caller
         * passes it explicitly.
         */
        fun actionGlobalToLogin(
            redirectOauthActionCode: String? = "",
            redirectOauthDeviceId: String? = "",
            isMovieFree: Boolean = false,
            eventIdFree: Int = -1,
            isShowForceUpdateDialog: Int = -1,
            isShowStartAds: Boolean = true,
            code: String? = "",
            value: String? = "",
            isWaitScanQR: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isShowClose: Boolean = true
        ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(
            redirectOauthActionCode,
            redirectOauthDeviceId,
            isMovieFree,
            eventIdFree,
            isShowForceUpdateDialog,
            isShowStartAds,
            code,
            value,
            isWaitScanQR,
            idOfSchedules,
            navigationPayment,
            deepLinkBuyNoAds,
            loginInputPhoneDescription,
            loginInputPhoneVerifyToken,
            isShowClose
        )

        /**
         * Both parameters default to empty strings.
         */
        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(
            background,
            description
        )

        fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

        /**
         * requestKey has no default, so every caller must name a key; the other four Strings fall
         * back to empty.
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
         * Has the same two-String shape as actionGlobalToLoginFirstTime but forwards to a
         * different WelcomeNavDirections factory.
         */
        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(
            background,
            description
        )

        /**
         * values has no default and must be given, either as an array or as null. The two ids are
         * non-null Strings, while the remaining twelve payload Strings are nullable with ""
         * defaults, so all fifteen positions are forwarded on every call.
         */
        fun actionGlobalToNotificationAuto(
            values: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            message: String? = "",
            image: String? = "",
            progress: String? = "",
            background: String? = "",
            eventStart: String? = "",
            eventEnd: String? = "",
            eventType: String? = "",
            eventButton: String? = "",
            eventActionName: String? = "",
            countTime: String? = "",
            action: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(
            values,
            id,
            messageId,
            title,
            message,
            image,
            progress,
            background,
            eventStart,
            eventEnd,
            eventType,
            eventButton,
            eventActionName,
            countTime,
            action
        )

        /**
         * All three arguments are nullable and default to "", so omitting one sends an empty
         * string while passing null sends null.
         */
        fun actionGlobalToNotificationImage(
            title: String? = "",
            message: String? = "",
            image: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(
            title,
            message,
            image
        )

        /**
         * Has the same signature and defaults as actionGlobalToNotificationImage; only the target
         * factory differs.
         */
        fun actionGlobalToNotificationLogo(
            title: String? = "",
            message: String? = "",
            image: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(
            title,
            message,
            image
        )

        /**
         * id and messageId are non-null, while the four content Strings accept null and default to
         * "".
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            title: String? = "",
            message: String? = "",
            image: String? = "",
            progress: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(
            id,
            messageId,
            title,
            message,
            image,
            progress
        )

        fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

        /**
         * The three user fields default to empty strings and are forwarded by position, so their
         * order must match the target's order.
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
         * contexts has no default and is nullable, so callers pass an array of RemoveItemContext
         * or an explicit null; the remaining Strings default to "".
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
         * requestCode defaults to -1 and isShowClose to false; the seven id-like Strings are
         * forwarded by position, so swapping, for example, refId and chapterRefId would go
         * undetected by the compiler.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isShowClose: Boolean = false,
            requestCode: Int = -1
        ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(
            id,
            videoId,
            chapterId,
            refId,
            chapterRefId,
            appId,
            typeContent,
            isShowClose,
            requestCode
        )

        fun actionGlobalToSearchVoiceDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        /**
         * An omitted id is forwarded as "".
         */
        fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSpeedTest(id)

        /**
         * An omitted documentId is forwarded as "".
         */
        fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        /**
         * Omitting every argument forwards seven empty Strings and false for isShowClose.
         */
        fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            isShowClose: Boolean = false
        ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(
            surveyId,
            eventId,
            type,
            image,
            background,
            title,
            description,
            isShowClose
        )

        fun actionGlobalToTipsGuideFragment(): NavDirections =
            WelcomeNavDirections.actionGlobalToTipsGuideFragment()

        fun actionGlobalToUserProfileMenu(): NavDirections =
            WelcomeNavDirections.actionGlobalToUserProfileMenu()

        /**
         * Non-String defaults differ in type: position is 0L, positionInBlock is 0 (Int) and
         * rating is 1f, so a bare call forwards rating 1.0 rather than 0.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isHotChannel: Boolean = false,
            trailerId: String = "",
            position: Long = 0,
            trackingPositionInBlock: String = "",
            positionInBlock: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            rating: Float = 1f
        ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(
            id,
            type,
            isHotChannel,
            trailerId,
            position,
            trackingPositionInBlock,
            positionInBlock,
            trackingSearchKeyWord,
            launchFrom,
            dataType,
            rating
        )

        /**
         * isShowClose and isCheckbox both default to true here, whereas
         * actionGlobalToWarningFullDialog defaults isCheckbox to false. timeout is a Long with
         * default 0, and resultKey is nullable with default "".
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
            isShowTimer: Boolean = false,
            isShowClose: Boolean = true,
            resultKey: String? = "",
            timeout: Long = 0,
            isShowPin: Boolean = false,
            isCheckbox: Boolean = true
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(
            title,
            message,
            positiveButton,
            negativeButton,
            neutralButton,
            isShowTimer,
            isShowClose,
            resultKey,
            timeout,
            isShowPin,
            isCheckbox
        )

        /**
         * This is the largest factory, with twenty-four parameters. In this list neutralButton
         * comes before negativeButton, the reverse of actionGlobalToWarningDialog, and both are
         * forwarded in that same order, so any reordering has to match the target's positional
         * order. Defaults include isCancelable false, requestCode and buttonType -1, and
         * isShowClose true.
         */
        fun actionGlobalToWarningFullDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            neutralButton: String? = "",
            negativeButton: String? = "",
            value: String? = "",
            isSingleButton: Boolean = false,
            isShowClose: Boolean = true,
            timeout: Long = 0,
            isShowTimer: Boolean = false,
            isShowPin: Boolean = false,
            isCheckbox: Boolean = false,
            isAutoDismiss: Boolean = false,
            refId: String? = "",
            navigationPayment: String? = "",
            isFromPayment: Boolean = false,
            requestCode: Int = -1,
            isCancelable: Boolean = false,
            buttonType: Int = -1,
            isShowLoading: Boolean = false,
            successDes: String? = "",
            isShowIcon: Boolean = false,
            negativeDes: String? = "",
            informationStatus: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(
            title,
            message,
            positiveButton,
            neutralButton,
            negativeButton,
            value,
            isSingleButton,
            isShowClose,
            timeout,
            isShowTimer,
            isShowPin,
            isCheckbox,
            isAutoDismiss,
            refId,
            navigationPayment,
            isFromPayment,
            requestCode,
            isCancelable,
            buttonType,
            isShowLoading,
            successDes,
            isShowIcon,
            negativeDes,
            informationStatus
        )

        /**
         * Unlike actionGlobalToWarningFullDialog, isCancelable and isShowInput default to true.
         * idOfSchedules, refId, navigationPayment and the two description Strings are non-null,
         * while phone and the button texts accept null. Twenty-two values are forwarded in
         * declaration order.
         */
        fun actionGlobalToWarningLoginDialog(
            phone: String? = "",
            isLoginPhone: Boolean = false,
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
            isShowTimer: Boolean = false,
            isShowClose: Boolean = true,
            resultKey: String? = "",
            requestCode: Int = -1,
            buttonType: Int = -1,
            isCancelable: Boolean = true,
            successDes: String? = "",
            negativeDes: String? = "",
            isShowPin: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            isShowInput: Boolean = true,
            loginPhoneDescription: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(
            phone,
            isLoginPhone,
            title,
            message,
            positiveButton,
            negativeButton,
            neutralButton,
            isShowTimer,
            isShowClose,
            resultKey,
            requestCode,
            buttonType,
            isCancelable,
            successDes,
            negativeDes,
            isShowPin,
            idOfSchedules,
            refId,
            navigationPayment,
            loginDescription,
            isShowInput,
            loginPhoneDescription
        )

        /**
         * Takes the five nullable Strings only, each defaulting to "", with no flags.
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
            title,
            message,
            positiveButton,
            negativeButton,
            neutralButton
        )

        /**
         * The first parameter is type rather than a title. isShowClose defaults to true and
         * isSingleButton to false, and deeplink is a non-null String defaulting to "".
         */
        fun actionGlobalToWarningRequiredVipDialog(
            type: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
            resultKey: String? = "",
            isSingleButton: Boolean = false,
            isShowClose: Boolean = true,
            deeplink: String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
            type,
            message,
            positiveButton,
            negativeButton,
            neutralButton,
            resultKey,
            isSingleButton,
            isShowClose,
            deeplink
        )

        /**
         * Has the same leading parameters as actionGlobalToWarningRequiredVipDialog, without
         * resultKey and deeplink, and isAutoDismiss defaults to true here whereas
         * actionGlobalToWarningFullDialog defaults it to false.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            type: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            neutralButton: String? = "",
            isSingleButton: Boolean = false,
            isShowClose: Boolean = true,
            isAutoDismiss: Boolean = true
        ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
            type,
            message,
            positiveButton,
            negativeButton,
            neutralButton,
            isSingleButton,
            isShowClose,
            isAutoDismiss
        )
    }
}
