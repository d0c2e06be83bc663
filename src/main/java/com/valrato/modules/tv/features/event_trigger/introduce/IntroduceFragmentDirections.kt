/*
 * Offers a fixed set of navigation actions as companion functions, each returning a NavDirections.
 * Each function fills any argument the caller leaves out with a default declared here. It then
 * passes every argument, in the same order, to the function of the same name on
 * WelcomeNavDirections and returns that result unchanged. No state is kept and no call order is
 * required, since every function is a single delegating expression. Because arguments are always
 * passed on explicitly, the defaults written here, not any declared on WelcomeNavDirections,
 * decide what a caller who omits a parameter gets.
 */
package com.valrato.modules.tv.features.event_trigger.introduce

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor means the class is never instantiated; callers reach every action as
 * IntroduceFragmentDirections.actionGlobalToX(...) through the companion object.
 */
class IntroduceFragmentDirections private constructor() {
    companion object {
        /**
         * Parameterless actions like this one simply return whatever WelcomeNavDirections builds
         * for the same action, so any change in destination or behaviour belongs there, not here.
         */
        fun actionGlobalToAccountProfileNav(): NavDirections = WelcomeNavDirections.actionGlobalToAccountProfileNav()

        fun actionGlobalToAdsIdleDialog(): NavDirections = WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        /**
         * The default of "" is passed on explicitly, so a caller who omits htmlContent sends an
         * empty string rather than falling back on a default the target function may declare.
         */
        fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

        /**
         * All four parameters are Strings forwarded by position, so the order here must match the
         * target's order exactly; swapping two would still compile and silently send values to the
         * wrong arguments.
         */
        fun actionGlobalToAppStore(
            pageId: String = "",
            blockId: String = "",
            type: String = "",
            blockType: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(
            pageId,
            blockId,
            type,
            blockType,
        )

        /**
         * With no arguments this yields empty title, description and button text and flag false.
         * Callers that need a visible prompt must supply at least the text themselves.
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            flag: Boolean = false,
            titleButtonNegative: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(
            title,
            des,
            flag,
            titleButtonNegative,
        )

        /**
         * Extends the plain confirm-password action with flag1, checkPassType and pinCode. pinCode
         * uses -1, not 0, as its "not given" value, so a caller checking for an absent pin should
         * compare against -1.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            flag: Boolean = false,
            titleButtonNegative: String = "",
            flag1: Boolean = false,
            checkPassType: String = "",
            pinCode: Int = -1,
        ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
            title,
            des,
            flag,
            titleButtonNegative,
            flag1,
            checkPassType,
            pinCode,
        )

        /**
         * Five String parameters forwarded positionally; for example, a call with only id = "42"
         * sends "42" followed by four empty strings for type, blockType, idPreviousContent and
         * launchFrom.
         */
        fun actionGlobalToEventDetail(
            id: String = "",
            type: String = "",
            blockType: String = "",
            idPreviousContent: String = "",
            launchFrom: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(
            id,
            type,
            blockType,
            idPreviousContent,
            launchFrom,
        )

        /**
         * time is a Long defaulting to 0L; every other parameter is a String defaulting to empty,
         * so an all-default call describes an event with no id and zero time.
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            time: Long = 0L,
            buttonString: String = "",
            adsString: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(
            eventId,
            type,
            background,
            time,
            buttonString,
            adsString,
        )

        /**
         * Unlike the sibling game action below, id defaults to the literal "undefined" rather than
         * "", so the two game destinations receive different values when id is omitted.
         */
        fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(
            id,
            appId,
            appName,
        )

        /**
         * Same parameter shape as the previous game action, but every default here, id included,
         * is an empty string.
         */
        fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(
            id,
            appId,
            appName,
        )

        /**
         * Takes no arguments, so it returns the same directions WelcomeNavDirections produces for
         * this action on every call.
         */
        fun actionGlobalToGamePlayOrShare(): NavDirections = WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

        /**
         * selectedCity defaults to "", so omitting it forwards an empty city rather than null.
         */
        fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

        fun actionGlobalToInputUserInformationPromotion(): NavDirections =
            WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

        /**
         * The first seven parameters have no default and must always be supplied; only thumb
         * (empty) and isForceUpdate (false) may be left out, so an omitted isForceUpdate always
         * means a non-forced update.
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
            isForceUpdate: Boolean = false,
        ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(
            title,
            message1,
            message2,
            appId,
            linkDownload,
            appName,
            appVersion,
            thumb,
            isForceUpdate,
        )

        /**
         * Ten parameters forwarded in order; nine are Strings defaulting to "", and isIgnorePolicy
         * defaults to false, so the policy is not ignored unless a caller asks for it.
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
            isIgnorePolicy: Boolean = false,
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
            isIgnorePolicy,
        )

        /**
         * creatorData has no default, so callers must pass it, even as null; the same array
         * reference is handed on here without being read or altered.
         */
        fun actionGlobalToIntroFragment(
            creatorData: Array<String>?,
            eventId: String = "",
            type: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(
            creatorData,
            eventId,
            type,
        )

        /**
         * Two numeric-like fields differ from the rest: endDate defaults to 0L and both Boolean
         * flags to false, while the four Strings default to "".
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            shareUrl: Boolean = false,
            closePage: Boolean = false,
            idLiveChat: String = "",
            endDate: Long = 0L,
            blockType: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToLive(
            id,
            name,
            shareUrl,
            closePage,
            idLiveChat,
            endDate,
            blockType,
        )

        /**
         * Fifteen parameters, several nullable Strings whose default is "" rather than null, so
         * null reaches the target only when a caller passes it explicitly. isLoginAndCreateProfile
         * and isForceToConfig default to true, while popingBackStackStartId and captchaFrom use -1
         * when omitted.
         */
        fun actionGlobalToLogin(
            idForUpgrade: String? = "",
            movie: String? = "",
            isForUpgrade: Boolean = false,
            popingBackStackStartId: Int = -1,
            captchaFrom: Int = -1,
            isLoginAndCreateProfile: Boolean = true,
            captchaCookie: String? = "",
            dataDescriptionSportSchedule: String? = "",
            isFromSportSchedule: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isForceToConfig: Boolean = true,
        ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(
            idForUpgrade,
            movie,
            isForUpgrade,
            popingBackStackStartId,
            captchaFrom,
            isLoginAndCreateProfile,
            captchaCookie,
            dataDescriptionSportSchedule,
            isFromSportSchedule,
            idOfSchedules,
            navigationPayment,
            deepLinkBuyNoAds,
            loginInputPhoneDescription,
            loginInputPhoneVerifyToken,
            isForceToConfig,
        )

        /**
         * Both values default to empty strings, so a bare call forwards no background and no
         * description.
         */
        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(
            background,
            description,
        )

        fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

        /**
         * requestKey is the only required parameter; the remaining four content fields fall back
         * to empty strings.
         */
        fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(
            requestKey,
            category,
            title,
            description,
            image,
        )

        /**
         * Same two-String shape and defaults as the first-time login action above, forwarded to a
         * different target.
         */
        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(
            background,
            description,
        )

        /**
         * dataStringToPairSubUrl is required but nullable, like the array parameters elsewhere
         * here. id and messageId are non-null, while the remaining thirteen Strings are nullable
         * with "" as their default.
         */
        fun actionGlobalToNotificationAuto(
            dataStringToPairSubUrl: Array<String>?,
            id: String = "",
            messageId: String = "",
            subplot: String? = "",
            option: String? = "",
            cancelButton: String? = "",
            confirmButton: String? = "",
            paymentTitle: String? = "",
            height: String? = "",
            twitterUrl: String? = "",
            fbUrl: String? = "",
            instagramUrl: String? = "",
            lineUrl: String? = "",
            callcenterUrl: String? = "",
            extraData: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(
            dataStringToPairSubUrl,
            id,
            messageId,
            subplot,
            option,
            cancelButton,
            confirmButton,
            paymentTitle,
            height,
            twitterUrl,
            fbUrl,
            instagramUrl,
            lineUrl,
            callcenterUrl,
            extraData,
        )

        /**
         * Keep the capitalised Id parameter name as it is, since callers using named arguments
         * depend on it.
         */
        fun actionGlobalToNotificationImage(
            url: String? = "",
            Id: String? = "",
            tag: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(
            url,
            Id,
            tag,
        )

        /**
         * Identical parameter list and defaults to the image notification action above; only the
         * target function differs.
         */
        fun actionGlobalToNotificationLogo(
            url: String? = "",
            Id: String? = "",
            tag: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(
            url,
            Id,
            tag,
        )

        /**
         * id and messageId are non-null, while the four button and title fields are nullable,
         * defaulting to "".
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            option: String? = "",
            cancelButton: String? = "",
            confirmButton: String? = "",
            paymentTitle: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(
            id,
            messageId,
            option,
            cancelButton,
            confirmButton,
            paymentTitle,
        )

        /**
         * No arguments; the result is whatever WelcomeNavDirections returns for this action.
         */
        fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

        /**
         * The three user fields default to "", so callers that want the target to receive real
         * values must pass them explicitly.
         */
        fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(
            userPhone,
            userName,
            userAddress,
        )

        /**
         * arrayContext is a required, nullable array of RemoveItemContext handed on as the same
         * reference; the four String fields default to empty.
         */
        fun actionGlobalToRemoveContentDialog(
            arrayContext: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(
            arrayContext,
            image,
            title,
            type,
            id,
        )

        /**
         * accountProfileId defaults to -1 and isReportLive to false. The seven identifier Strings
         * are forwarded positionally, so their order must match the target's.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isReportLive: Boolean = false,
            accountProfileId: Int = -1,
        ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(
            id,
            videoId,
            chapterId,
            refId,
            chapterRefId,
            appId,
            typeContent,
            isReportLive,
            accountProfileId,
        )

        /**
         * Parameterless action; it adds nothing beyond delegation.
         */
        fun actionGlobalToSearchVoiceDialog(): NavDirections = WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        /**
         * id defaults to ""; the value is passed through unchanged.
         */
        fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSpeedTest(id)

        /**
         * documentId defaults to "", so an omitted document id reaches the target as an empty
         * string.
         */
        fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

        /**
         * Parameterless action delegating directly.
         */
        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        /**
         * Seven Strings default to "" and hideLogo to false, so the logo stays shown unless the
         * caller sets it.
         */
        fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            hideLogo: Boolean = false,
        ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(
            surveyId,
            eventId,
            type,
            image,
            background,
            title,
            description,
            hideLogo,
        )

        fun actionGlobalToTipsGuideFragment(): NavDirections = WelcomeNavDirections.actionGlobalToTipsGuideFragment()

        fun actionGlobalToUserProfileMenu(): NavDirections = WelcomeNavDirections.actionGlobalToUserProfileMenu()

        /**
         * Defaults differ in kind here: blockOfAppId uses 0, not the -1 seen in other actions, and
         * playerHeightRatio defaults to 1f rather than 0.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            shareUrl: Boolean = false,
            trailerId: String = "",
            endDate: Long = 0L,
            trackingPositionInBlock: String = "",
            blockOfAppId: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            playerHeightRatio: Float = 1f,
        ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(
            id,
            type,
            shareUrl,
            trailerId,
            endDate,
            trackingPositionInBlock,
            blockOfAppId,
            trackingSearchKeyWord,
            launchFrom,
            dataType,
            playerHeightRatio,
        )

        /**
         * isHaveConfirmButton and showPolicy default to true here, unlike most Boolean parameters
         * in this class, so a bare call requests both a confirm button and the policy.
         */
        fun actionGlobalToWarningDialog(
            nidUrl: String? = "",
            url: String? = "",
            subplot: String? = "",
            option: String? = "",
            cancelButton: String? = "",
            isForeverAvailable: Boolean = false,
            isHaveConfirmButton: Boolean = true,
            confirmButton: String? = "",
            endDate: Long = 0L,
            isVersionFullDto: Boolean = false,
            showPolicy: Boolean = true,
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(
            nidUrl,
            url,
            subplot,
            option,
            cancelButton,
            isForeverAvailable,
            isHaveConfirmButton,
            confirmButton,
            endDate,
            isVersionFullDto,
            showPolicy,
        )

        /**
         * Twenty-four parameters forwarded by position. showPolicy defaults to false here, the
         * opposite of the previous warning action. entryPoint and positionId default to -1, and
         * idOfSchedules is nullable here though non-null in the login action.
         */
        fun actionGlobalToWarningFullDialog(
            nidUrl: String? = "",
            url: String? = "",
            subplot: String? = "",
            title: String? = "",
            option: String? = "",
            cancelButton: String? = "",
            isForeverAvailable: Boolean = false,
            isHaveConfirmButton: Boolean = true,
            endDate: Long = 0L,
            showPolicy: Boolean = false,
            checkPolicy: Boolean = false,
            isDisablePolicy: Boolean = false,
            isMovie: Boolean = false,
            movie: String? = "",
            thumbnail: String? = "",
            isForPlay: Boolean = false,
            entryPoint: Int = -1,
            isOTTDynamicSourceId: Boolean = false,
            positionId: Int = -1,
            isHaveWarning: Boolean = false,
            warning: String? = "",
            needLogin: Boolean = false,
            statusDataLogin: String? = "",
            idOfSchedules: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(
            nidUrl,
            url,
            subplot,
            title,
            option,
            cancelButton,
            isForeverAvailable,
            isHaveConfirmButton,
            endDate,
            showPolicy,
            checkPolicy,
            isDisablePolicy,
            isMovie,
            movie,
            thumbnail,
            isForPlay,
            entryPoint,
            isOTTDynamicSourceId,
            positionId,
            isHaveWarning,
            warning,
            needLogin,
            statusDataLogin,
            idOfSchedules,
        )

        /**
         * Takes positionid in lower case where the previous action uses positionId, so
         * named-argument callers must use each spelling as written. isShowUpgrade,
         * isHaveTrialPackage and displayRegisterPlan default to true.
         */
        fun actionGlobalToWarningLoginDialog(
            statusData: String? = "",
            isMovie: Boolean = false,
            movie: String? = "",
            contentRefId: String? = "",
            eventText: String? = "",
            externalId: String? = "",
            subplot: String? = "",
            isShowLogin: Boolean = false,
            isShowUpgrade: Boolean = true,
            urlDeepLink: String? = "",
            entryPoint: Int = -1,
            positionid: Int = -1,
            isHaveTrialPackage: Boolean = true,
            playerWarningFullType: String? = "",
            titleAppSettings: String? = "",
            needLogin: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            displayRegisterPlan: Boolean = true,
            loginPhoneDescription: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(
            statusData,
            isMovie,
            movie,
            contentRefId,
            eventText,
            externalId,
            subplot,
            isShowLogin,
            isShowUpgrade,
            urlDeepLink,
            entryPoint,
            positionid,
            isHaveTrialPackage,
            playerWarningFullType,
            titleAppSettings,
            needLogin,
            idOfSchedules,
            refId,
            navigationPayment,
            loginDescription,
            displayRegisterPlan,
            loginPhoneDescription,
        )

        /**
         * All five parameters are nullable Strings defaulting to "", so a bare call forwards five
         * empty texts.
         */
        fun actionGlobalToWarningLogoutDialog(
            desc: String? = "",
            title: String? = "",
            cancelTitle: String? = "",
            okTitle: String? = "",
            playerWarningFullType: String? = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
            desc,
            title,
            cancelTitle,
            okTitle,
            playerWarningFullType,
        )

        /**
         * Here isHaveConfirmButton defaults to false, the reverse of the warning actions above,
         * while isShowBackgroundDialog defaults to true. deeplink is non-null, unlike the other
         * Strings in this action.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            groupImage: String? = "",
            termsDessc: String? = "",
            termsTitle: String? = "",
            cancelTitle: String? = "",
            subplot: String? = "",
            title: String? = "",
            isHaveConfirmButton: Boolean = false,
            isShowBackgroundDialog: Boolean = true,
            deeplink: String = "",
        ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
            groupImage,
            termsDessc,
            termsTitle,
            cancelTitle,
            subplot,
            title,
            isHaveConfirmButton,
            isShowBackgroundDialog,
            deeplink,
        )

        /**
         * The only function whose name begins actionNavigateTo rather than actionGlobalTo. Its
         * isTestFlightVersion flag defaults to true, as does isHaveConfirmButton.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            nidUrl: String? = "",
            url: String? = "",
            subplot: String? = "",
            title: String? = "",
            option: String? = "",
            isForeverAvailable: Boolean = false,
            isHaveConfirmButton: Boolean = true,
            isTestFlightVersion: Boolean = true,
        ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
            nidUrl,
            url,
            subplot,
            title,
            option,
            isForeverAvailable,
            isHaveConfirmButton,
            isTestFlightVersion,
        )
    }
}
