/*
 * Builds the NavDirections objects that the landing page screen hands to a NavController to reach
 * other destinations. Only the action to the home graph is built here, from a resource id and with
 * no arguments. Every other function passes its parameters unchanged, in the order declared, to
 * the function of the same name on WelcomeNavDirections and returns that result. The class holds
 * no state and cannot be instantiated, so callers use the companion functions directly, and the
 * defaults declared here decide what a destination receives when a caller leaves an argument out.
 */
package com.valrato.modules.tv.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor blocks instances, so every function is reached through the companion, as
 * in LandingPageFragmentDirections.actionGlobalToHome().
 */
class LandingPageFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty arguments bundle, so
         * this is the single action here that sends nothing to its destination. The id must be
         * defined as an action reachable from the current destination, or navigating with it fails
         * at run time.
         */
        fun actionLandingPageFragmentToNavHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_landingPageFragment_to_nav_home)

        /**
         * This function and the other no-argument global actions below add no parameters of their
         * own and return exactly what WelcomeNavDirections returns.
         */
        fun actionGlobalToAccountProfileNav(): NavDirections {
            return WelcomeNavDirections.actionGlobalToAccountProfileNav()
        }

        fun actionGlobalToAdsIdleDialog(): NavDirections {
            return WelcomeNavDirections.actionGlobalToAdsIdleDialog()
        }

        /**
         * Leaving htmlContent out passes an empty string, so the dialog gets a value but no
         * content unless the caller supplies one.
         */
        fun actionGlobalToAdsWelcomeDialog(
            htmlContent: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)
        }

        /**
         * Every parameter has a default, so a bare call is legal. It passes five empty strings and
         * a triggerTime of 0L, which is a Long, so an Int literal from a caller is widened before
         * it is passed on.
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            triggerTime: Long = 0L,
            buttonString: String = "",
            adsString: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToEventDisplayFragment(
                eventId,
                type,
                background,
                triggerTime,
                buttonString,
                adsString
            )
        }

        /**
         * The id default here is the literal text "undefined", not empty. A bare
         * actionGlobalToGameElofun() sends id "undefined", while the otherwise matching
         * actionGlobalToGameMobi() sends id "". Code that tests for a missing id must allow for
         * both.
         */
        fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)
        }

        /**
         * Same three parameters as the Elofun action, but all three default to the empty string.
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

        fun actionGlobalToInputUserInformationPromotion(): NavDirections {
            return WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()
        }

        /**
         * values is nullable but has no default, so every caller must pass it explicitly. Passing
         * null is allowed and is forwarded as null, while eventId and type fall back to empty
         * strings.
         */
        fun actionGlobalToIntroFragment(
            values: Array<String>?,
            eventId: String = "",
            type: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToIntroFragment(values, eventId, type)
        }

        fun actionGlobalToMailBox(): NavDirections {
            return WelcomeNavDirections.actionGlobalToMailBox()
        }

        /**
         * Both texts default to empty, so a bare call opens the dialog with no background and no
         * description values.
         */
        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)
        }

        /**
         * The parameters are nullable with an empty-string default. Omitting one sends "", but
         * passing null explicitly sends null, so the destination can receive either form.
         */
        fun actionGlobalToNotificationImage(
            id: String? = "",
            title: String? = "",
            message: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationImage(id, title, message)
        }

        /**
         * Has the same signature and the same empty-versus-null behaviour as the image
         * notification action above; only the target action differs.
         */
        fun actionGlobalToNotificationLogo(
            id: String? = "",
            title: String? = "",
            message: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationLogo(id, title, message)
        }

        fun actionGlobalToPayment(): NavDirections {
            return WelcomeNavDirections.actionGlobalToPayment()
        }

        /**
         * contexts, like values in the intro action, has no default and must be given, possibly as
         * null. The four string fields default to empty.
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
         * Seven string identifiers default to empty, isReplay defaults to false and requestCode to
         * -1. A caller that omits requestCode therefore sends -1, which the receiver can tell
         * apart from any non-negative code it passes in.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isReplay: Boolean = false,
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
                isReplay,
                requestCode
            )
        }

        fun actionGlobalToSearchVoiceDialog(): NavDirections {
            return WelcomeNavDirections.actionGlobalToSearchVoiceDialog()
        }

        /**
         * All text fields default to empty and isLiveTv to false, so a survey opened with only
         * surveyId set is treated as not live TV.
         */
        fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            isLiveTv: Boolean = false
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToSurveyNav(
                surveyId,
                eventId,
                type,
                image,
                background,
                title,
                description,
                isLiveTv
            )
        }

        fun actionGlobalToTipsGuideFragment(): NavDirections {
            return WelcomeNavDirections.actionGlobalToTipsGuideFragment()
        }

        /**
         * The four string identifiers are passed in the order pageId, blockId, type, blockType.
         * Because they share a type, positional calls that swap two of them still compile.
         */
        fun actionGlobalToAppStore(
            pageId: String = "",
            blockId: String = "",
            type: String = "",
            blockType: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToAppStore(
                pageId,
                blockId,
                type,
                blockType
            )
        }

        /**
         * Takes the same id, type and blockType trio as other actions, plus idPreviousContent and
         * launchFrom, all defaulting to empty.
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
         * The first seven strings have no defaults, so title, both messages, appId, linkDownload,
         * appName and appVersion must always be supplied. Only thumb, which defaults to empty, and
         * isLaunchApp, which defaults to false, can be left out.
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
            isLaunchApp: Boolean = false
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
                isLaunchApp
            )
        }

        /**
         * Ten arguments, nine of them strings, are passed in a fixed order, and showButtonBack
         * defaults to false. Named arguments keep a caller from shifting title, headTitle or
         * description into the wrong slot.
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
            showButtonBack: Boolean = false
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
                showButtonBack
            )
        }

        /**
         * isLock and isReplay both default to false, and positionInPageLive is a Long with default
         * 0L. A bare call therefore asks for an unlocked, non-replay item at position 0 with an
         * empty id.
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            isLock: Boolean = false,
            isReplay: Boolean = false,
            idLiveChat: String = "",
            positionInPageLive: Long = 0L,
            blockType: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToLive(
                id,
                name,
                isLock,
                isReplay,
                idLiveChat,
                positionInPageLive,
                blockType
            )
        }

        /**
         * Unlike most booleans in this class, isUsingBackHandle and isErrorLogin default to true.
         * triggerFlag and contextLogin are Ints defaulting to -1, whereas the warning dialogs
         * below use a Boolean triggerFlag. The same name can therefore not be passed between these
         * actions without converting it.
         */
        fun actionGlobalToLogin(
            title: String? = "",
            description: String? = "",
            isInApp: Boolean = false,
            triggerFlag: Int = -1,
            contextLogin: Int = -1,
            isUsingBackHandle: Boolean = true,
            phoneNumberInput: String? = "",
            passwordInput: String? = "",
            isExpired: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            isErrorLogin: Boolean = true
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToLogin(
                title,
                description,
                isInApp,
                triggerFlag,
                contextLogin,
                isUsingBackHandle,
                phoneNumberInput,
                passwordInput,
                isExpired,
                idOfSchedules,
                navigationPayment,
                deepLinkBuyNoAds,
                loginInputPhoneDescription,
                loginInputPhoneVerifyToken,
                isErrorLogin
            )
        }

        /**
         * Both arguments default to empty. This is a separate action from actionGlobalToLogin and
         * shares none of its parameters.
         */
        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)
        }

        /**
         * requestKey is the only parameter without a default, so callers must always supply it.
         * category, title, description and image each fall back to an empty string.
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
         * values is required but nullable, as in the intro action. All app-store and live fields,
         * including liveIsLock and liveIsReplay, are passed as nullable strings rather than
         * booleans. A caller converting flags must send their text form, and an omitted one
         * arrives as "".
         */
        fun actionGlobalToNotificationAuto(
            values: Array<String>?,
            id: String = "",
            messageId: String = "",
            title: String? = "",
            description: String? = "",
            appStoreAppNavigateId: String? = "",
            appStorePositionInPageAppStore: String? = "",
            appStorePositionInBlockAppStore: String? = "",
            appStoreIdPreviousContentOfAppStore: String? = "",
            eventId: String? = "",
            eventType: String? = "",
            liveId: String? = "",
            liveName: String? = "",
            liveIsLock: String? = "",
            liveIsReplay: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationAuto(
                values,
                id,
                messageId,
                title,
                description,
                appStoreAppNavigateId,
                appStorePositionInPageAppStore,
                appStorePositionInBlockAppStore,
                appStoreIdPreviousContentOfAppStore,
                eventId,
                eventType,
                liveId,
                liveName,
                liveIsLock,
                liveIsReplay
            )
        }

        /**
         * id and messageId are non-null, so null cannot be passed for them. scheduleTime and the
         * remind fields are nullable and may be forwarded as null.
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            scheduleTime: String? = "",
            remindTypeValue: String? = "",
            remindTypeContent: String? = "",
            description: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(
                id,
                messageId,
                scheduleTime,
                remindTypeValue,
                remindTypeContent,
                description
            )
        }

        /**
         * The three user fields default to empty, so a bare call gives the OTP screen no phone,
         * name or address.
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
         * Takes a single id that defaults to empty.
         */
        fun actionGlobalToSpeedTest(
            id: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToSpeedTest(
                id
            )
        }

        fun actionGlobalToUserProfileMenu(): NavDirections {
            return WelcomeNavDirections.actionGlobalToUserProfileMenu()
        }

        /**
         * Most numeric fields default to zero, namely alertResultDate as 0L and idsResultPosition
         * as 0, but ratio defaults to 1.0f. A caller that leaves ratio out sends 1.0, not 0.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            isPackage: Boolean = false,
            trailerId: String = "",
            alertResultDate: Long = 0L,
            trackingPositionInBlock: String = "",
            idsResultPosition: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            ratio: Float = 1.0f
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToVodDetail(
                id,
                type,
                isPackage,
                trailerId,
                alertResultDate,
                trackingPositionInBlock,
                idsResultPosition,
                trackingSearchKeyWord,
                launchFrom,
                dataType,
                ratio
            )
        }

        /**
         * Here link comes after triggerFlag, whereas in actionGlobalToWarningFullDialog it comes
         * right after button4. Positional calls copied between the two actions will put values
         * into the wrong parameters, so named arguments are the reliable form. triggerFlag and
         * stayScreen default to true, and consumeEvent defaults to false.
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            description: String? = "",
            button1: String? = "",
            button3: String? = "",
            button4: String? = "",
            isUserClickOutSideIsCancel: Boolean = false,
            triggerFlag: Boolean = true,
            link: String? = "",
            reminderTime: Long = 0L,
            consumeEvent: Boolean = false,
            stayScreen: Boolean = true
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningDialog(
                title,
                description,
                button1,
                button3,
                button4,
                isUserClickOutSideIsCancel,
                triggerFlag,
                link,
                reminderTime,
                consumeEvent,
                stayScreen
            )
        }

        /**
         * Twenty-four parameters are passed in the exact order declared. Every display flag
         * (countdown, image, title, skip) defaults to false, and requestCode and resultCode
         * default to -1. A caller that only sets title and description gets a dialog with those
         * switches off and both codes at -1.
         */
        fun actionGlobalToWarningFullDialog(
            title: String? = "",
            description: String? = "",
            button1: String? = "",
            button3: String? = "",
            button4: String? = "",
            link: String? = "",
            isUserClickOutSideIsCancel: Boolean = false,
            triggerFlag: Boolean = true,
            reminderTime: Long = 0L,
            shouldProcessReminderTime: Boolean = false,
            shouldDisplayCountdown: Boolean = false,
            shouldDisplayImage: Boolean = false,
            shouldDisplayTitle: Boolean = false,
            imageUrl: String? = "",
            logoUrl: String? = "",
            consumeEvent: Boolean = false,
            requestCode: Int = -1,
            isHandleDismissCallback: Boolean = false,
            resultCode: Int = -1,
            isShowSkip: Boolean = false,
            description2: String? = "",
            shouldDismissWhenClickOutSide: Boolean = false,
            description3: String? = "",
            description4: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningFullDialog(
                title,
                description,
                button1,
                button3,
                button4,
                link,
                isUserClickOutSideIsCancel,
                triggerFlag,
                reminderTime,
                shouldProcessReminderTime,
                shouldDisplayCountdown,
                shouldDisplayImage,
                shouldDisplayTitle,
                imageUrl,
                logoUrl,
                consumeEvent,
                requestCode,
                isHandleDismissCallback,
                resultCode,
                isShowSkip,
                description2,
                shouldDismissWhenClickOutSide,
                description3,
                description4
            )
        }

        /**
         * isUserClickOutSideIsCancel is the second parameter here but follows button4 in the other
         * warning actions. showPhoneNumber, showPassword and isShowNoAds default to true, while
         * isCloseButtonVisible and isVip default to false.
         */
        fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            isUserClickOutSideIsCancel: Boolean = false,
            description: String? = "",
            button1: String? = "",
            button3: String? = "",
            button4: String? = "",
            phoneNumberInput: String? = "",
            isCloseButtonVisible: Boolean = false,
            showPhoneNumber: Boolean = true,
            linkImage: String? = "",
            requestCode: Int = -1,
            resultCode: Int = -1,
            showPassword: Boolean = true,
            appId: String? = "",
            appName: String? = "",
            isVip: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            isShowNoAds: Boolean = true,
            loginPhoneDescription: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningLoginDialog(
                title,
                isUserClickOutSideIsCancel,
                description,
                button1,
                button3,
                button4,
                phoneNumberInput,
                isCloseButtonVisible,
                showPhoneNumber,
                linkImage,
                requestCode,
                resultCode,
                showPassword,
                appId,
                appName,
                isVip,
                idOfSchedules,
                refId,
                navigationPayment,
                loginDescription,
                isShowNoAds,
                loginPhoneDescription
            )
        }

        /**
         * Takes only the title, description and three button texts shared by the warning actions,
         * each nullable with an empty default.
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            description: String? = "",
            button1: String? = "",
            button3: String? = "",
            button4: String? = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
                title,
                description,
                button1,
                button3,
                button4
            )
        }

        /**
         * In this action reminderTime is a Boolean defaulting to true, while the other warning
         * actions take it as a Long defaulting to 0L, so the values are not interchangeable
         * between them. deeplink is non-null and defaults to empty.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            description: String? = "",
            button1: String? = "",
            button3: String? = "",
            button4: String? = "",
            desc2: String? = "",
            isUserClickOutSideIsCancel: Boolean = false,
            reminderTime: Boolean = true,
            deeplink: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
                title,
                description,
                button1,
                button3,
                button4,
                desc2,
                isUserClickOutSideIsCancel,
                reminderTime,
                deeplink
            )
        }

        /**
         * Passes its four values positionally on one line, so reordering the parameters here would
         * change what the destination receives without a compile error for the strings.
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToConfirmPassword(
                title, des, isCancelable, titleButtonNegative
            )
        }

        /**
         * Extends the four arguments of actionGlobalToConfirmPassword with isSsoAccount (default
         * false), checkPassType (default empty) and requestCode (default -1). These are appended
         * after the shared ones, in the same order.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = "",
            isSsoAccount: Boolean = false,
            checkPassType: String = "",
            requestCode: Int = -1
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                title, des, isCancelable, titleButtonNegative, isSsoAccount, checkPassType, requestCode
            )
        }

        /**
         * The single selectedCity value defaults to empty, so a bare call opens the region input
         * with no city chosen.
         */
        fun actionGlobalToInputRegionDialog(
            selectedCity: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToInputRegionDialog(
                selectedCity
            )
        }

        /**
         * documentId defaults to empty and is the only value forwarded.
         */
        fun actionGlobalToSportInteractive(
            documentId: String = ""
        ): NavDirections {
            return WelcomeNavDirections.actionGlobalToSportInteractive(
                documentId
            )
        }

        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections {
            return WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()
        }

        /**
         * Both buttons are visible by default and the dialog is not cancelable. A caller that only
         * passes title and message gets both positive and negative buttons, each with empty text,
         * unless their labels are also given.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            isCancelable: Boolean = false,
            isNegativeVisible: Boolean = true,
            isPositiveVisible: Boolean = true
        ): NavDirections {
            return WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
                title, message, positiveText, negativeText, neutralText,
                isCancelable, isNegativeVisible, isPositiveVisible
            )
        }
    }
}
