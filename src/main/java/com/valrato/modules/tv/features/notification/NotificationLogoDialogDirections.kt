/*
 * Builds navigation directions for the notification-logo dialog by handing each call straight to
 * the function of the same name on WelcomeNavDirections, with the same arguments. A screen in this
 * package can therefore reach the global destinations without referring to that other class. No
 * state is kept, and nothing is checked or transformed here. The only logic of its own is the set
 * of default values. These are always passed explicitly, so they take effect instead of any
 * defaults the target functions declare. Calls may be made in any order.
 */
package com.valrato.modules.tv.features.notification

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor leaves no way to create an instance, so the companion functions are the
 * only entry points.
 */
class NotificationLogoDialogDirections private constructor() {
    /**
     * Every function except one forwards its arguments by position, in declaration order, so each
     * parameter list must stay aligned with the same-named WelcomeNavDirections function. Swapping
     * two parameters of the same type, such as two Strings, would still compile but would put each
     * value into the other's slot.
     */
    companion object {
        /**
         * An omitted htmlContent goes through as an empty string, not as null.
         */
        fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections {
            return WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)
        }

        /**
         * All four identifiers default to empty strings, so a call such as
         * actionGlobalToAppStore("home") forwards "home", "", "", "".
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
         * Only isRequired is not a String; when omitted, false is forwarded along with three empty
         * strings.
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            isRequired: Boolean = false,
            titleButtonNegative: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isRequired, titleButtonNegative)
        }

        /**
         * Repeats the four parameters of actionGlobalToConfirmPassword in the same order and
         * appends three more. requestCode defaults to -1, the same default used by the login and
         * report functions below.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isRequired: Boolean = false,
            titleButtonNegative: String = "",
            isShowCancel: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                title,
                des,
                isRequired,
                titleButtonNegative,
                isShowCancel,
                checkPassType,
                requestCode
            )
        }

        /**
         * All five String arguments default to "", so identifiers the caller leaves out arrive as
         * empty strings rather than being absent.
         */
        fun actionGlobalToEventDetail(
            id: String = "",
            type: String = "",
            blockType: String = "",
            idPreviousContent: String = "",
            launchFrom: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType, idPreviousContent, launchFrom)
        }

        /**
         * l is a Long defaulting to 0L and sits between background and buttonString. As the only
         * non-String argument, a value misplaced there fails to compile, while a shuffle among the
         * String arguments would not.
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            l: Long = 0L,
            buttonString: String = "",
            adsString: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToEventDisplayFragment(
                eventId,
                type,
                background,
                l,
                buttonString,
                adsString
            )
        }

        /**
         * Unlike actionGlobalToGameMobi, whose id defaults to "", this id defaults to the literal
         * text "undefined", so a call without an id forwards that text.
         */
        fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)
        }

        fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)
        }

        /**
         * selectedCity defaults to "" when omitted.
         */
        fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections {
            return WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)
        }

        /**
         * The first seven Strings have no defaults and must all be supplied. Only thumb and
         * isForce may be left out, in which case "" and false are forwarded.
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
            isForce: Boolean = false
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
                isForce
            )
        }

        /**
         * All ten arguments have defaults, so a caller can name only what it needs. For example,
         * deeplink = "x" sends that value, with every other String as "" and isFullScreen as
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
            isFullScreen: Boolean = false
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
                isFullScreen
            )
        }

        /**
         * items has no default and is nullable, so every caller must pass an array or an explicit
         * null, and either is forwarded unchanged.
         */
        fun actionGlobalToIntroFragment(
            items: Array<String>?,
            eventId: String = "",
            type: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToIntroFragment(items, eventId, type)
        }

        /**
         * isNotify and isReplay both default to false, and l defaults to 0L; the remaining Strings
         * default to "".
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isNotify: Boolean = false,
            isReplay: Boolean = false,
            idLiveChat: String = "",
            l: Long = 0L,
            blockType: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToLive(id, name, isNotify, isReplay, idLiveChat, l, blockType)
        }

        /**
         * Defaults here are not uniform. isShowSkip and isVerifyPhone default to true, loginType
         * and requestCode to -1, and the nullable Strings to "" rather than null. A bare
         * actionGlobalToLogin() therefore forwards "", "", false, -1, -1, true, "", "", false, "",
         * "", "", "", "", true.
         */
        fun actionGlobalToLogin(
            navigationTarget: String? = "",
            deepLink: String? = "",
            isFromPush: Boolean = false,
            loginType: Int = -1,
            requestCode: Int = -1,
            isShowSkip: Boolean = true,
            pushId: String? = "",
            messageId: String? = "",
            isLoggedIn: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isVerifyPhone: Boolean = true
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToLogin(
                navigationTarget,
                deepLink,
                isFromPush,
                loginType,
                requestCode,
                isShowSkip,
                pushId,
                messageId,
                isLoggedIn,
                idOfSchedules,
                navigationPayment,
                deepLinkBuyNoAds,
                loginInputPhoneDescription,
                loginInputPhoneVerifyToken,
                isVerifyPhone
            )
        }

        /**
         * Both Strings default to ""; actionGlobalToMarketingPlanBoxDialog has the same
         * two-parameter shape.
         */
        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)
        }

        /**
         * requestKey is the only required argument; the other four default to "".
         */
        fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String = "",
            title: String = "",
            description: String = "",
            image: String = ""
        ): NavDirections {
            // Unlike every other function here, this call passes its arguments by name. It
            // therefore stays correct even if the target declares these parameters in another
            // order, as long as the names match.
            return WelcomeNavDirections.actionGlobalToMailBoxContentDialog(
                requestKey = requestKey,
                category = category,
                title = title,
                description = description,
                image = image
            )
        }

        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)
        }

        /**
         * tags is required but nullable and comes first, followed by fourteen defaulted arguments.
         * id and messageId are non-null Strings, while the twelve after them accept null and
         * forward it unchanged.
         */
        fun actionGlobalToNotificationAuto(
            tags: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            body: String? = "",
            imageUrl: String? = "",
            deeplink: String? = "",
            category: String? = "",
            type: String? = "",
            refId: String? = "",
            launchFrom: String? = "",
            sender: String? = "",
            sentTime: String? = "",
            extraData: String? = "",
            extraInfo: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationAuto(
                tags,
                id,
                messageId,
                title,
                body,
                imageUrl,
                deeplink,
                category,
                type,
                refId,
                launchFrom,
                sender,
                sentTime,
                extraData,
                extraInfo
            )
        }

        /**
         * The three nullable Strings default to ""; a null passed explicitly reaches the target as
         * null.
         */
        fun actionGlobalToNotificationImage(
            title: String? = "",
            body: String? = "",
            imageUrl: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationImage(title, body, imageUrl)
        }

        /**
         * Same shape as actionGlobalToNotificationImage, except that the third argument is
         * logoUrl.
         */
        fun actionGlobalToNotificationLogo(
            title: String? = "",
            body: String? = "",
            logoUrl: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationLogo(title, body, logoUrl)
        }

        /**
         * id and messageId cannot be null, while the four content Strings can; all six default to
         * "".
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

        fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)
        }

        /**
         * contexts is a required, nullable Array<RemoveItemContext>. image, title, type and id
         * follow it and default to "".
         */
        fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title, type, id)
        }

        /**
         * The seven Strings default to "", isReport defaults to false, and requestCode defaults to
         * -1.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isReport: Boolean = false,
            requestCode: Int = -1
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToReportPlayerDialog(
                id,
                videoId,
                chapterId,
                refId,
                chapterRefId,
                appId,
                typeContent,
                isReport,
                requestCode
            )
        }

        fun actionGlobalToSpeedTest(id: String = ""): NavDirections {
            return WelcomeNavDirections.actionGlobalToSpeedTest(id)
        }

        fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections {
            return WelcomeNavDirections.actionGlobalToSportInteractive(documentId)
        }

        /**
         * The seven Strings default to "", and isFullScreen defaults to false, as in
         * actionGlobalToInteractionFragment.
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
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToSurveyNav(
                surveyId,
                eventId,
                type,
                image,
                background,
                title,
                description,
                isFullScreen
            )
        }

        /**
         * Mixed types make the order matter. duration is a Long (0L), position is an Int (0), and
         * rating is a Float defaulting to 1F rather than zero. So actionGlobalToVodDetail("42")
         * forwards "42", "", false, "", 0L, "", 0, "", "", "", 1F.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isFree: Boolean = false,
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
                isFree,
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
         * isShowClose and isOutsideTouch default to true, isCancelable and isAutoDismiss to false,
         * and timeout to 0L. subTitle comes after the first two booleans rather than beside title.
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveTitle: String? = "",
            negativeTitle: String? = "",
            note: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            subTitle: String? = "",
            timeout: Long = 0L,
            isAutoDismiss: Boolean = false,
            isOutsideTouch: Boolean = true
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningDialog(
                title,
                message,
                positiveTitle,
                negativeTitle,
                note,
                isCancelable,
                isShowClose,
                subTitle,
                timeout,
                isAutoDismiss,
                isOutsideTouch
            )
        }

        /**
         * The longest list here, with 24 arguments mixing nullable Strings, Booleans, a Long
         * timeout and two Ints, iconRes and buttonStyle, which both default to -1. Unlike
         * actionGlobalToWarningDialog, subTitle comes before the booleans, and isShowClose is
         * again the only boolean defaulting to true.
         */
        fun actionGlobalToWarningFullDialog(
            title: String? = "",
            message: String? = "",
            positiveTitle: String? = "",
            negativeTitle: String? = "",
            neutralTitle: String? = "",
            subTitle: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            timeout: Long = 0L,
            isAutoDismiss: Boolean = false,
            isShowButton: Boolean = false,
            isShowImage: Boolean = false,
            isCheckbox: Boolean = false,
            checkboxText: String? = "",
            imageUrl: String? = "",
            isFullWidth: Boolean = false,
            iconRes: Int = -1,
            isDismissOnBack: Boolean = false,
            buttonStyle: Int = -1,
            isBlur: Boolean = false,
            footerText: String? = "",
            isTracking: Boolean = false,
            trackingId: String? = "",
            trackingName: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningFullDialog(
                title,
                message,
                positiveTitle,
                negativeTitle,
                neutralTitle,
                subTitle,
                isCancelable,
                isShowClose,
                timeout,
                isAutoDismiss,
                isShowButton,
                isShowImage,
                isCheckbox,
                checkboxText,
                imageUrl,
                isFullWidth,
                iconRes,
                isDismissOnBack,
                buttonStyle,
                isBlur,
                footerText,
                isTracking,
                trackingId,
                trackingName
            )
        }

        /**
         * Defaults differ from actionGlobalToWarningDialog: isShowClose is false, isAutoDismiss is
         * true, and isCancelable is the second argument. isShowSkip and isNotify default to true,
         * isVerifyPhone to false (the opposite of actionGlobalToLogin), and loginType and
         * requestCode to -1.
         */
        fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            isCancelable: Boolean = false,
            message: String? = "",
            positiveTitle: String? = "",
            negativeTitle: String? = "",
            neutralTitle: String? = "",
            subTitle: String? = "",
            isShowClose: Boolean = false,
            isAutoDismiss: Boolean = true,
            pushId: String? = "",
            loginType: Int = -1,
            requestCode: Int = -1,
            isShowSkip: Boolean = true,
            phone: String? = "",
            email: String? = "",
            isVerifyPhone: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            isNotify: Boolean = true,
            loginPhoneDescription: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningLoginDialog(
                title,
                isCancelable,
                message,
                positiveTitle,
                negativeTitle,
                neutralTitle,
                subTitle,
                isShowClose,
                isAutoDismiss,
                pushId,
                loginType,
                requestCode,
                isShowSkip,
                phone,
                email,
                isVerifyPhone,
                idOfSchedules,
                refId,
                navigationPayment,
                loginDescription,
                isNotify,
                loginPhoneDescription
            )
        }

        /**
         * All five arguments are nullable Strings defaulting to "", so any of them can be omitted.
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            message: String? = "",
            positiveTitle: String? = "",
            negativeTitle: String? = "",
            neutralTitle: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
                title,
                message,
                positiveTitle,
                negativeTitle,
                neutralTitle
            )
        }

        /**
         * deeplink is a non-null String, while the six title and message Strings before it accept
         * null.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            message: String? = "",
            positiveTitle: String? = "",
            negativeTitle: String? = "",
            neutralTitle: String? = "",
            subTitle: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            deeplink: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
                title,
                message,
                positiveTitle,
                negativeTitle,
                neutralTitle,
                subTitle,
                isCancelable,
                isShowClose,
                deeplink
            )
        }

        /**
         * isShowClose and isShowImage default to true, and isCancelable defaults to false.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveTitle: String? = "",
            negativeTitle: String? = "",
            neutralTitle: String? = "",
            isCancelable: Boolean = false,
            isShowClose: Boolean = true,
            isShowImage: Boolean = true
        ): NavDirections {
            return WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
                title,
                message,
                positiveTitle,
                negativeTitle,
                neutralTitle,
                isCancelable,
                isShowClose,
                isShowImage
            )
        }

        /**
         * From here on the functions take no arguments, so each simply returns whatever the target
         * function of the same name produces.
         */
        fun actionGlobalToHome(): NavDirections {
            return WelcomeNavDirections.actionGlobalToHome()
        }

        fun actionGlobalToGamePlayOrShare(): NavDirections {
            return WelcomeNavDirections.actionGlobalToGamePlayOrShare()
        }

        fun actionGlobalToInputUserInformationPromotion(): NavDirections {
            return WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()
        }

        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections {
            return WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()
        }

        fun actionGlobalToTipsGuideFragment(): NavDirections {
            return WelcomeNavDirections.actionGlobalToTipsGuideFragment()
        }

        fun actionGlobalToSearchVoiceDialog(): NavDirections {
            return WelcomeNavDirections.actionGlobalToSearchVoiceDialog()
        }

        fun actionGlobalToUserProfileMenu(): NavDirections {
            return WelcomeNavDirections.actionGlobalToUserProfileMenu()
        }

        fun actionGlobalToPayment(): NavDirections {
            return WelcomeNavDirections.actionGlobalToPayment()
        }

        fun actionGlobalToAdsIdleDialog(): NavDirections {
            return WelcomeNavDirections.actionGlobalToAdsIdleDialog()
        }

        fun actionGlobalToMailBox(): NavDirections {
            return WelcomeNavDirections.actionGlobalToMailBox()
        }

        fun actionGlobalToAccountProfileNav(): NavDirections {
            return WelcomeNavDirections.actionGlobalToAccountProfileNav()
        }
    }
}
