/*
 * Gives the interaction screen a way to build NavDirections for global destinations without
 * referring to WelcomeNavDirections directly. Each factory in the companion object takes the
 * destination's arguments and fills any omitted ones from its own defaults. It then hands every
 * value by position to the same-named factory on WelcomeNavDirections and returns that result
 * unchanged. No state is kept and the factories can be called in any order; the result is the kind
 * of object usually given to a NavController's navigate call. Because every argument is always
 * passed explicitly, the defaults declared here, not any on WelcomeNavDirections, decide what an
 * omitted argument becomes.
 */
package com.valrato.modules.tv.features.event_trigger.interact

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor means no instance can be made; callers use the companion functions
 * directly, as in InteractionFragmentDirections.actionGlobalToHome().
 */
class InteractionFragmentDirections private constructor() {
    // Every action forwards to the matching global action of WelcomeNavDirections.
    companion object {
        /**
         * All five parameters are Strings passed by position, so if the parameter order of
         * WelcomeNavDirections.actionGlobalToEventDetail changes, values would swap without a
         * compile error; named arguments at call sites avoid that. Leaving out blockType, for
         * example, sends an empty string.
         */
        fun actionGlobalToEventDetail(
            id: String = "",
            type: String = "",
            blockType: String = "",
            idPreviousContent: String = "",
            launchFrom: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToEventDetail(
                id,
                type,
                blockType,
                idPreviousContent,
                launchFrom
            )

        /**
         * Eleven values go through unchanged. A call with only id = "x" forwards "x", empty
         * strings for the other String parameters, false for isFullChapterList, 0L for
         * durationOfBookmark, 0 for blockIndex and 1.0f for scaleFactor.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isFullChapterList: Boolean = false,
            trailerId: String = "",
            durationOfBookmark: Long = 0L,
            trackingPositionInBlock: String = "",
            blockIndex: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            scaleFactor: Float = 1.0f
        ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(
            id,
            type,
            isFullChapterList,
            trailerId,
            durationOfBookmark,
            trackingPositionInBlock,
            blockIndex,
            trackingSearchKeyWord,
            launchFrom,
            dataType,
            scaleFactor
        )

        /**
         * Its four parameters and their defaults are the same as the first four of
         * actionGlobalToConfirmPasswordFull further down, but it targets a different action and
         * carries no isExists, checkPassType or requestCode.
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            isHiddenPasswords: Boolean = false,
            titleButtonNegative: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToConfirmPassword(
                title,
                des,
                isHiddenPasswords,
                titleButtonNegative
            )

        /**
         * idLiveChat (String, default empty) and idOfChat (Long, default 0L) are distinct
         * arguments forwarded separately, so setting one leaves the other at its default.
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isReLive: Boolean = false,
            isHiddenTabs: Boolean = false,
            idLiveChat: String = "",
            idOfChat: Long = 0L,
            blockType: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToLive(
                id,
                name,
                isReLive,
                isHiddenTabs,
                idLiveChat,
                idOfChat,
                blockType
            )

        /**
         * pages has no default, so every call must pass it, but null is accepted and forwarded as
         * null; eventId and type fall back to empty strings.
         */
        fun actionGlobalToIntroFragment(
            pages: Array<String>?,
            eventId: String = "",
            type: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToIntroFragment(
                pages,
                eventId,
                type
            )

        /**
         * Takes no arguments, so the returned directions come straight from WelcomeNavDirections
         * with nothing added or defaulted here.
         */
        fun actionGlobalToUserProfileMenu(): NavDirections =
            WelcomeNavDirections.actionGlobalToUserProfileMenu()

        /**
         * The first seven parameters have no defaults and must all be supplied; only thumb and
         * isExists may be left out, giving an empty string and false.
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
            isExists: Boolean = false
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToInstallAppFirmware(
                title,
                message1,
                message2,
                appId,
                linkDownload,
                appName,
                appVersion,
                thumb,
                isExists
            )

        fun actionGlobalToAccountProfileNav(): NavDirections =
            WelcomeNavDirections.actionGlobalToAccountProfileNav()

        fun actionGlobalToHome(): NavDirections =
            WelcomeNavDirections.actionGlobalToHome()

        /**
         * Unlike the other factories, id defaults to the literal "undefined" rather than an empty
         * string, so actionGlobalToGameElofun() forwards ("undefined", "", "").
         */
        fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToGameElofun(
                id,
                appId,
                appName
            )

        /**
         * ignoreSetStartDestination is the only non-String parameter and defaults to false; the
         * seven String parameters before it all default to empty and are forwarded in the order
         * shown.
         */
        fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            ignoreSetStartDestination: Boolean = false
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToSurveyNav(
                surveyId,
                eventId,
                type,
                image,
                background,
                title,
                description,
                ignoreSetStartDestination
            )

        /**
         * duration is a Long defaulting to 0L; the other five parameters are Strings defaulting to
         * empty.
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            duration: Long = 0L,
            buttonString: String = "",
            adsString: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToEventDisplayFragment(
                eventId,
                type,
                background,
                duration,
                buttonString,
                adsString
            )

        /**
         * The parameters are nullable but default to empty strings, so an omitted argument
         * forwards "" while an explicit null forwards null; the two cases are kept apart here.
         */
        fun actionGlobalToNotificationLogo(
            labelLogo: String? = "",
            content: String? = "",
            functionId: String? = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToNotificationLogo(labelLogo, content, functionId)

        /**
         * Forwards ten values: nine Strings defaulting to empty, then combineDisplay defaulting to
         * false.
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
            combineDisplay: Boolean = false
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToInteractionFragment(
                eventId,
                type,
                background,
                image,
                headTitle,
                title,
                description,
                buttonString,
                deeplink,
                combineDisplay
            )

        /**
         * Nullable text parameters are mixed with non-null flags whose defaults differ. For
         * example, actionGlobalToWarningDialog(title = "T") forwards "T", four empty strings,
         * false, true, "", 0L, false, true, because cancelable and showCloseButton default to true
         * while hideNegativeButton and autoDismiss default to false.
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            titleButtonPositive: String? = "",
            titleButtonNegative: String? = "",
            deeplink: String? = "",
            hideNegativeButton: Boolean = false,
            cancelable: Boolean = true,
            imageUrl: String? = "",
            countdownTime: Long = 0L,
            autoDismiss: Boolean = false,
            showCloseButton: Boolean = true
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningDialog(
                title,
                message,
                titleButtonPositive,
                titleButtonNegative,
                deeplink,
                hideNegativeButton,
                cancelable,
                imageUrl,
                countdownTime,
                autoDismiss,
                showCloseButton
            )

        fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

        /**
         * requestKey has no default and must be given; category, title, description and image fall
         * back to empty strings.
         */
        fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToMailBoxContentDialog(
                requestKey,
                category,
                title,
                description,
                image
            )

        /**
         * The four String parameters are forwarded in declaration order, each defaulting to empty.
         */
        fun actionGlobalToAppStore(
            pageId: String = "",
            blockId: String = "",
            type: String = "",
            blockType: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToAppStore(
                pageId,
                blockId,
                type,
                blockType
            )

        /**
         * Handles null the same way as actionGlobalToNotificationLogo: omitted arguments become ""
         * and explicit nulls pass through unchanged.
         */
        fun actionGlobalToNotificationImage(
            image: String? = "",
            title: String? = "",
            deeplink: String? = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToNotificationImage(image, title, deeplink)

        fun actionGlobalToTipsGuideFragment(): NavDirections =
            WelcomeNavDirections.actionGlobalToTipsGuideFragment()

        /**
         * As with the other no-argument factories, there is nothing to default or reorder here.
         */
        fun actionGlobalToPayment(): NavDirections =
            WelcomeNavDirections.actionGlobalToPayment()

        fun actionGlobalToAdsIdleDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        fun actionGlobalToSearchVoiceDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        fun actionGlobalToInputUserInformationPromotion(): NavDirections =
            WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

        /**
         * Same shape as actionGlobalToGameElofun, but id defaults to an empty string, not
         * "undefined".
         */
        fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToGameMobi(
                id,
                appId,
                appName
            )

        fun actionGlobalToGamePlayOrShare(): NavDirections =
            WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

        /**
         * Forwards twenty-two values by position. Several neighbours share a type (titleButton1
         * and titleButton2, requestCode and requestCodeCancel), so named arguments at call sites
         * avoid silent swaps. When omitted, requestCode and requestCodeCancel are -1,
         * isShowButton2, dismissOnAction and showLoginPhone are true, and the other flags are
         * false. The nullable Strings accept null, while idOfSchedules, refId, navigationPayment,
         * loginDescription and loginPhoneDescription are non-null and reject it at compile time.
         */
        fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            showCountdown: Boolean = false,
            message: String? = "",
            titleButton1: String? = "",
            titleButton2: String? = "",
            imageUrl: String? = "",
            deeplink: String? = "",
            isHiddenButton1: Boolean = false,
            isShowButton2: Boolean = true,
            notiMessageId: String? = "",
            requestCode: Int = -1,
            requestCodeCancel: Int = -1,
            dismissOnAction: Boolean = true,
            categoryId: String? = "",
            trackingId: String? = "",
            isCheckStatusPackageNoAds: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            showLoginPhone: Boolean = true,
            loginPhoneDescription: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningLoginDialog(
                title,
                showCountdown,
                message,
                titleButton1,
                titleButton2,
                imageUrl,
                deeplink,
                isHiddenButton1,
                isShowButton2,
                notiMessageId,
                requestCode,
                requestCodeCancel,
                dismissOnAction,
                categoryId,
                trackingId,
                isCheckStatusPackageNoAds,
                idOfSchedules,
                refId,
                navigationPayment,
                loginDescription,
                showLoginPhone,
                loginPhoneDescription
            )

        /**
         * deeplink is non-null while the other text parameters accept null; cancelable defaults to
         * true and isFullScreen to false.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            description: String? = "",
            message: String? = "",
            titleButton1: String? = "",
            titleButton2: String? = "",
            labelLogo: String? = "",
            isFullScreen: Boolean = false,
            cancelable: Boolean = true,
            deeplink: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
                title,
                description,
                message,
                titleButton1,
                titleButton2,
                labelLogo,
                isFullScreen,
                cancelable,
                deeplink
            )

        /**
         * Passes twenty-four values in declaration order. Among its ten Booleans only
         * showCloseButton defaults to true; the others default to false, countdownTime to 0L, and
         * both requestCode and secondaryRequestCode to -1. The parameter PurchaseYourAccount
         * starts with a capital letter, so named calls must spell it that way.
         */
        fun actionGlobalToWarningFullDialog(
            textTitle: String? = "",
            textDescription: String? = "",
            textLeftBtn: String? = "",
            textRightBtn: String? = "",
            imageTitle: String? = "",
            imageBanner: String? = "",
            isTexTrenTop: Boolean = false,
            showCloseButton: Boolean = true,
            countdownTime: Long = 0L,
            isHiddenPasswords: Boolean = false,
            PurchaseYourAccount: Boolean = false,
            buyNoAdsRetrySuggest: Boolean = false,
            isBullets: Boolean = false,
            textHeader: String? = "",
            textBullets: String? = "",
            isCheckBox: Boolean = false,
            requestCode: Int = -1,
            isPayment: Boolean = false,
            secondaryRequestCode: Int = -1,
            autoDismiss: Boolean = false,
            textCheckBox: String? = "",
            isCheckedBox: Boolean = false,
            tag: String? = "",
            deeplink: String? = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningFullDialog(
                textTitle,
                textDescription,
                textLeftBtn,
                textRightBtn,
                imageTitle,
                imageBanner,
                isTexTrenTop,
                showCloseButton,
                countdownTime,
                isHiddenPasswords,
                PurchaseYourAccount,
                buyNoAdsRetrySuggest,
                isBullets,
                textHeader,
                textBullets,
                isCheckBox,
                requestCode,
                isPayment,
                secondaryRequestCode,
                autoDismiss,
                textCheckBox,
                isCheckedBox,
                tag,
                deeplink
            )

        /**
         * id and messageId are non-null Strings; the four parameters after them accept null and
         * default to empty.
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            labelLogo: String? = "",
            content: String? = "",
            functionId: String? = "",
            deeplink: String? = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(
                id,
                messageId,
                labelLogo,
                content,
                functionId,
                deeplink
            )

        fun actionGlobalToMailBox(): NavDirections =
            WelcomeNavDirections.actionGlobalToMailBox()

        /**
         * Forwards fifteen values. requestCode and destinationId are adjacent Ints that both
         * default to -1, so a positional call that swaps them still compiles. showBackButton and
         * showInputPhone default to true, isReturnResult and isCheckStatusPackageNoAds to false.
         */
        fun actionGlobalToLogin(
            title: String? = "",
            description: String? = "",
            isReturnResult: Boolean = false,
            requestCode: Int = -1,
            destinationId: Int = -1,
            showBackButton: Boolean = true,
            deeplink: String? = "",
            refId: String? = "",
            isCheckStatusPackageNoAds: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            showInputPhone: Boolean = true
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToLogin(
                title,
                description,
                isReturnResult,
                requestCode,
                destinationId,
                showBackButton,
                deeplink,
                refId,
                isCheckStatusPackageNoAds,
                idOfSchedules,
                navigationPayment,
                deepLinkBuyNoAds,
                loginInputPhoneDescription,
                loginInputPhoneVerifyToken,
                showInputPhone
            )

        /**
         * Both String parameters default to empty. actionGlobalToMarketingPlanBoxDialog has the
         * same signature but a different target action, so the two must not be confused.
         */
        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToLoginFirstTime(
                background,
                description
            )

        /**
         * contexts must be supplied, though null is allowed; image, title, type and id default to
         * empty strings.
         */
        fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToRemoveContentDialog(
                contexts,
                image,
                title,
                type,
                id
            )

        /**
         * Uses the actionNavigateTo prefix rather than actionGlobalTo, matching the
         * WelcomeNavDirections function it calls. showButton1 and showButton2 default to true,
         * isFullScreen to false.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            message: String? = "",
            description: String? = "",
            deeplink: String? = "",
            titleButton1: String? = "",
            titleButton2: String? = "",
            isFullScreen: Boolean = false,
            showButton1: Boolean = true,
            showButton2: Boolean = true
        ): NavDirections =
            WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
                message,
                description,
                deeplink,
                titleButton1,
                titleButton2,
                isFullScreen,
                showButton1,
                showButton2
            )

        /**
         * contents has no default and must be passed, possibly as null. After the non-null id and
         * messageId come thirteen nullable Strings, and all fifteen values are forwarded in order.
         * Named calls must use the parameter spellings erroCode and captureid exactly as written.
         */
        fun actionGlobalToNotificationAuto(
            contents: Array<String>?,
            id: String = "",
            messageId: String = "",
            typeApp: String? = "",
            zoneIdSK: String? = "",
            imageBackGround: String? = "",
            deeplink: String? = "",
            des: String? = "",
            title: String? = "",
            notiType: String? = "",
            erroCode: String? = "",
            captureid: String? = "",
            isParentTabAll: String? = "",
            fromScreen: String? = "",
            parentName: String? = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToNotificationAuto(
                contents,
                id,
                messageId,
                typeApp,
                zoneIdSK,
                imageBackGround,
                deeplink,
                des,
                title,
                notiType,
                erroCode,
                captureid,
                isParentTabAll,
                fromScreen,
                parentName
            )

        /**
         * timePauseVideo is an Int defaulting to -1 and isPlayVideo defaults to false. The seven
         * String identifiers before them default to empty and are easy to misorder in a positional
         * call, since they share a type and sit side by side.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isPlayVideo: Boolean = false,
            timePauseVideo: Int = -1
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToReportPlayerDialog(
                id,
                videoId,
                chapterId,
                refId,
                chapterRefId,
                appId,
                typeContent,
                isPlayVideo,
                timePauseVideo
            )

        fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSpeedTest(id)

        /**
         * All five parameters are nullable Strings defaulting to empty, so null reaches the callee
         * only when passed explicitly.
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            des: String? = "",
            titleButton1: String? = "",
            titleButton2: String? = "",
            labelLogo: String? = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
                title,
                des,
                titleButton1,
                titleButton2,
                labelLogo
            )

        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

        /**
         * Adds three parameters to those of actionGlobalToConfirmPassword: isExists (false),
         * checkPassType (empty) and requestCode (-1).
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isHiddenPasswords: Boolean = false,
            titleButtonNegative: String = "",
            isExists: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                title,
                des,
                isHiddenPasswords,
                titleButtonNegative,
                isExists,
                checkPassType,
                requestCode
            )

        /**
         * Three Strings, each defaulting to empty, forwarded in the order userPhone, userName,
         * userAddress.
         */
        fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)
    }
}
