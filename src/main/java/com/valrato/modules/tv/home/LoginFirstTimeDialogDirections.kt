/*
 * Builds navigation directions for global actions by passing each function's arguments, in the
 * same order, straight to the function of the same name on WelcomeNavDirections and returning its
 * result unchanged. No state is kept, and no argument is checked, converted or reordered here. The
 * default values declared on these parameters are what a caller gets when it leaves an argument
 * out. Every parameter is forwarded explicitly, so any defaults declared on the
 * WelcomeNavDirections side are never used through this class. Nothing here navigates by itself:
 * each function only returns a NavDirections value for the caller to act on.
 */
package com.valrato.modules.tv.home

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor stops anyone from creating an instance, so the companion functions are
 * the only entry points, called as LoginFirstTimeDialogDirections.actionGlobalToHome() and so on.
 */
class LoginFirstTimeDialogDirections private constructor() {
    /**
     * Forwarding is positional, so each call's argument order must match the parameter order of
     * the WelcomeNavDirections function it names. Swapping two String arguments would still
     * compile and would quietly send each value under the other's name.
     */
    companion object {
        /**
         * Takes no arguments, so calling this function or the WelcomeNavDirections one directly
         * gives the same directions; the other parameterless functions below follow the same rule.
         */
        fun actionGlobalToAccountProfileNav(): NavDirections {
            return WelcomeNavDirections.actionGlobalToAccountProfileNav()
        }

        fun actionGlobalToAdsIdleDialog(): NavDirections {
            return WelcomeNavDirections.actionGlobalToAdsIdleDialog()
        }

        /**
         * Leaving out htmlContent sends the empty string rather than null, because the parameter
         * is non-nullable.
         */
        fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections {
            return WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)
        }

        /**
         * All four Strings default to the empty string, so a call that passes only pageId = "p1"
         * forwards ("p1", "", "", "").
         */
        fun actionGlobalToAppStore(
            pageId: String = "",
            blockId: String = "",
            type: String = "",
            blockType: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)
        }

        /**
         * isDismissible is false unless the caller passes true, and the three Strings fall back to
         * "".
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            isDismissible: Boolean = false,
            titleButtonNegative: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToConfirmPassword(
                title,
                des,
                isDismissible,
                titleButtonNegative
            )
        }

        /**
         * Repeats the first four parameters of actionGlobalToConfirmPassword in the same order
         * with the same defaults, then adds isFullScreen (false), checkPassType ("") and
         * requestCode, which is -1 unless supplied.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isDismissible: Boolean = false,
            titleButtonNegative: String = "",
            isFullScreen: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                title,
                des,
                isDismissible,
                titleButtonNegative,
                isFullScreen,
                checkPassType,
                requestCode
            )
        }

        /**
         * All five parameters are Strings, so a caller passing them positionally must keep id,
         * type, blockType, idPreviousContent and launchFrom in this order, because the compiler
         * cannot catch a swap.
         */
        fun actionGlobalToEventDetail(
            id: String = "",
            type: String = "",
            blockType: String = "",
            idPreviousContent: String = "",
            launchFrom: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToEventDetail(
                id,
                type,
                blockType,
                idPreviousContent,
                launchFrom
            )
        }

        /**
         * duration is a Long that defaults to 0L. Every other parameter is a String that defaults
         * to "".
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            duration: Long = 0L,
            buttonString: String = "",
            adsString: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToEventDisplayFragment(
                eventId,
                type,
                background,
                duration,
                buttonString,
                adsString
            )
        }

        /**
         * Unlike actionGlobalToGameMobi, whose id defaults to the empty string, this id defaults
         * to the literal text "undefined". A caller that leaves id out here therefore sends a
         * non-empty string.
         */
        fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)
        }

        /**
         * Has the same three String parameters as actionGlobalToGameElofun, but every default here
         * is "".
         */
        fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)
        }

        fun actionGlobalToGamePlayOrShare(): NavDirections {
            return WelcomeNavDirections.actionGlobalToGamePlayOrShare()
        }

        fun actionGlobalToHome(): NavDirections {
            return WelcomeNavDirections.actionGlobalToHome()
        }

        /**
         * Leaving out selectedCity sends "".
         */
        fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections {
            return WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)
        }

        fun actionGlobalToInputUserInformationPromotion(): NavDirections {
            return WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()
        }

        /**
         * The first seven parameters have no defaults and must all be supplied. Only thumb and
         * isMandatory may be left out, giving "" and false.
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
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToInstallAppFirmware(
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
        }

        /**
         * Takes ten arguments: nine Strings that default to "" and isClosable, which is false
         * unless the caller sets it.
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
            isClosable: Boolean = false
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToInteractionFragment(
                eventId,
                type,
                background,
                image,
                headTitle,
                title,
                description,
                buttonString,
                deeplink,
                isClosable
            )
        }

        /**
         * items has no default, so every call must pass it. null is accepted and forwarded as
         * null, while eventId and type may be left out.
         */
        fun actionGlobalToIntroFragment(
            items: Array<String>?,
            eventId: String = "",
            type: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToIntroFragment(items, eventId, type)
        }

        /**
         * isReplay and isLiveChatEnabled both default to false and duration to 0L, so a bare call
         * forwards ("", "", false, false, "", 0L, "").
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isReplay: Boolean = false,
            isLiveChatEnabled: Boolean = false,
            idLiveChat: String = "",
            duration: Long = 0L,
            blockType: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToLive(
                id,
                name,
                isReplay,
                isLiveChatEnabled,
                idLiveChat,
                duration,
                blockType
            )
        }

        /**
         * title, subtitle, positiveButton and negativeButton accept null and forward it unchanged;
         * the other Strings are non-nullable, and leaving either kind out gives "". isSkippable
         * and isPhoneVerifyEnabled default to true, while requestCode and resultCode default to
         * -1.
         */
        fun actionGlobalToLogin(
            title: String? = "",
            subtitle: String? = "",
            isDismissible: Boolean = false,
            requestCode: Int = -1,
            resultCode: Int = -1,
            isSkippable: Boolean = true,
            positiveButton: String? = "",
            negativeButton: String? = "",
            isLoggedOut: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isPhoneVerifyEnabled: Boolean = true
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToLogin(
                title,
                subtitle,
                isDismissible,
                requestCode,
                resultCode,
                isSkippable,
                positiveButton,
                negativeButton,
                isLoggedOut,
                idOfSchedules,
                navigationPayment,
                deepLinkBuyNoAds,
                loginInputPhoneDescription,
                loginInputPhoneVerifyToken,
                isPhoneVerifyEnabled
            )
        }

        /**
         * Both Strings default to "", so a call with neither argument forwards ("", "").
         */
        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)
        }

        fun actionGlobalToMailBox(): NavDirections {
            return WelcomeNavDirections.actionGlobalToMailBox()
        }

        /**
         * requestKey has no default and is non-nullable, so every caller must supply a String for
         * it. The remaining four parameters default to "".
         */
        fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToMailBoxContentDialog(
                requestKey,
                category,
                title,
                description,
                image
            )
        }

        /**
         * Has the same shape as actionGlobalToLoginFirstTime: background then description, each
         * defaulting to "".
         */
        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)
        }

        /**
         * items must always be passed and may be null. id and messageId are non-nullable, while
         * the remaining thirteen Strings accept null; every String defaults to "" when omitted.
         */
        fun actionGlobalToNotificationAuto(
            items: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            body: String? = "",
            imageUrl: String? = "",
            logoUrl: String? = "",
            deeplink: String? = "",
            link: String? = "",
            buttonTitle: String? = "",
            buttonLink: String? = "",
            category: String? = "",
            tag: String? = "",
            subtitle: String? = "",
            extra: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationAuto(
                items,
                id,
                messageId,
                title,
                body,
                imageUrl,
                logoUrl,
                deeplink,
                link,
                buttonTitle,
                buttonLink,
                category,
                tag,
                subtitle,
                extra
            )
        }

        /**
         * The third argument is imageUrl; actionGlobalToNotificationLogo has the same shape but
         * forwards logoUrl in that position.
         */
        fun actionGlobalToNotificationImage(
            title: String? = "",
            message: String? = "",
            imageUrl: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationImage(title, message, imageUrl)
        }

        /**
         * The three parameters are nullable and default to "", so null reaches
         * WelcomeNavDirections only when a caller passes it explicitly.
         */
        fun actionGlobalToNotificationLogo(
            title: String? = "",
            message: String? = "",
            logoUrl: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationLogo(title, message, logoUrl)
        }

        /**
         * id and messageId are non-nullable, while title, body, imageUrl and deeplink accept null;
         * all six default to "".
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            title: String? = "",
            body: String? = "",
            imageUrl: String? = "",
            deeplink: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(
                id,
                messageId,
                title,
                body,
                imageUrl,
                deeplink
            )
        }

        fun actionGlobalToPayment(): NavDirections {
            return WelcomeNavDirections.actionGlobalToPayment()
        }

        /**
         * The three Strings go out in the order phone, name, address, and each defaults to "".
         */
        fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(
                userPhone,
                userName,
                userAddress
            )
        }

        /**
         * contexts has no default and must be passed, though null is accepted. The four Strings
         * after it default to "".
         */
        fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToRemoveContentDialog(
                contexts,
                image,
                title,
                type,
                id
            )
        }

        /**
         * isReported defaults to false and reportCode to -1. The seven Strings before them default
         * to "" and must stay in this order.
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
            reportCode: Int = -1
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToReportPlayerDialog(
                id,
                videoId,
                chapterId,
                refId,
                chapterRefId,
                appId,
                typeContent,
                isReported,
                reportCode
            )
        }

        fun actionGlobalToSearchVoiceDialog(): NavDirections {
            return WelcomeNavDirections.actionGlobalToSearchVoiceDialog()
        }

        /**
         * Leaving out id sends "".
         */
        fun actionGlobalToSpeedTest(id: String = ""): NavDirections {
            return WelcomeNavDirections.actionGlobalToSpeedTest(id)
        }

        /**
         * Leaving out documentId sends "".
         */
        fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections {
            return WelcomeNavDirections.actionGlobalToSportInteractive(documentId)
        }

        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections {
            return WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()
        }

        /**
         * Seven Strings are followed by isClosable, which defaults to false.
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
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToSurveyNav(
                surveyId,
                eventId,
                type,
                image,
                background,
                title,
                description,
                isClosable
            )
        }

        fun actionGlobalToTipsGuideFragment(): NavDirections {
            return WelcomeNavDirections.actionGlobalToTipsGuideFragment()
        }

        fun actionGlobalToUserProfileMenu(): NavDirections {
            return WelcomeNavDirections.actionGlobalToUserProfileMenu()
        }

        /**
         * Mixes several types. A bare call forwards id "", type "", isTrailer false, trailerId "",
         * duration 0L, position 0 and rating 1F, with position an Int and rating a Float.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isTrailer: Boolean = false,
            trailerId: String = "",
            duration: Long = 0L,
            trackingPositionInBlock: String = "",
            position: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            rating: Float = 1F
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToVodDetail(
                id,
                type,
                isTrailer,
                trailerId,
                duration,
                trackingPositionInBlock,
                position,
                trackingSearchKeyWord,
                launchFrom,
                dataType,
                rating
            )
        }

        /**
         * subtitle comes after isDismissible here but before isCancelable in
         * actionGlobalToWarningFullDialog, so positional calls cannot be copied from one function
         * to the other. isAutoDismiss defaults to true here.
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            image: String? = "",
            isCancelable: Boolean = false,
            isDismissible: Boolean = true,
            subtitle: String? = "",
            duration: Long = 0L,
            isChecked: Boolean = false,
            isAutoDismiss: Boolean = true
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningDialog(
                title,
                message,
                positiveButton,
                negativeButton,
                image,
                isCancelable,
                isDismissible,
                subtitle,
                duration,
                isChecked,
                isAutoDismiss
            )
        }

        /**
         * Forwards 24 arguments. isAutoDismiss defaults to false here but to true in
         * actionGlobalToWarningDialog, while actionCode and cancelCode both default to -1 and
         * isDismissible to true.
         */
        fun actionGlobalToWarningFullDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            image: String? = "",
            subtitle: String? = "",
            isCancelable: Boolean = false,
            isDismissible: Boolean = true,
            duration: Long = 0L,
            isHighlighted: Boolean = false,
            isAutoDismiss: Boolean = false,
            isFullScreen: Boolean = false,
            isSecure: Boolean = false,
            note: String? = "",
            footer: String? = "",
            isRequired: Boolean = false,
            actionCode: Int = -1,
            isReversed: Boolean = false,
            cancelCode: Int = -1,
            isLoading: Boolean = false,
            hint: String? = "",
            isChanged: Boolean = false,
            linkText: String? = "",
            linkUrl: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningFullDialog(
                title,
                message,
                positiveButton,
                negativeButton,
                image,
                subtitle,
                isCancelable,
                isDismissible,
                duration,
                isHighlighted,
                isAutoDismiss,
                isFullScreen,
                isSecure,
                note,
                footer,
                isRequired,
                actionCode,
                isReversed,
                cancelCode,
                isLoading,
                hint,
                isChanged,
                linkText,
                linkUrl
            )
        }

        /**
         * isCancelable is the second parameter here, directly after title, unlike the warning
         * dialogs above. isSkippable, isPhoneVerifyEnabled and isPhoneLogin default to true, and
         * requestCode and resultCode to -1.
         */
        fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            isCancelable: Boolean = false,
            subtitle: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            image: String? = "",
            logo: String? = "",
            isChecked: Boolean = false,
            isSkippable: Boolean = true,
            hint: String? = "",
            requestCode: Int = -1,
            resultCode: Int = -1,
            isPhoneVerifyEnabled: Boolean = true,
            ctaLabel: String? = "",
            footer: String? = "",
            isLoggedIn: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            isPhoneLogin: Boolean = true,
            loginPhoneDescription: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningLoginDialog(
                title,
                isCancelable,
                subtitle,
                positiveButton,
                negativeButton,
                image,
                logo,
                isChecked,
                isSkippable,
                hint,
                requestCode,
                resultCode,
                isPhoneVerifyEnabled,
                ctaLabel,
                footer,
                isLoggedIn,
                idOfSchedules,
                refId,
                navigationPayment,
                loginDescription,
                isPhoneLogin,
                loginPhoneDescription
            )
        }

        /**
         * All five parameters are nullable and default to "".
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            image: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
                title,
                message,
                positiveButton,
                negativeButton,
                image
            )
        }

        /**
         * deeplink is the one non-nullable String here and cannot take null. isDismissible
         * defaults to true and isCancelable to false.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            image: String? = "",
            subtitle: String? = "",
            isCancelable: Boolean = false,
            isDismissible: Boolean = true,
            deeplink: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
                title,
                message,
                positiveButton,
                negativeButton,
                image,
                subtitle,
                isCancelable,
                isDismissible,
                deeplink
            )
        }

        /**
         * Takes no subtitle, unlike actionGlobalToWarningDialog. isDismissible and isAutoDismiss
         * default to true, and isCancelable to false.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveButton: String? = "",
            negativeButton: String? = "",
            image: String? = "",
            isCancelable: Boolean = false,
            isDismissible: Boolean = true,
            isAutoDismiss: Boolean = true
        ): NavDirections {
            return WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
                title,
                message,
                positiveButton,
                negativeButton,
                image,
                isCancelable,
                isDismissible,
                isAutoDismiss
            )
        }
    }
}
