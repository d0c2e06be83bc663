/*
 * Builds the navigation requests that the welcome screen can issue, each an androidx NavDirections
 * that pairs an action id with an argument Bundle for a NavController. Two actions on the welcome
 * fragment carry no arguments. A third, to the marketing plan dialog, is modelled by a nested data
 * class that packs three strings. Every other factory forwards its parameters unchanged to the
 * matching WelcomeNavDirections factory. Nothing is stored between calls, and argument keys and
 * parameter order must line up with what the destinations read.
 */
package com.valrato.modules.tv.welcome

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The class has no members of its own besides the nested type and the companion, so the factories
 * are reached through the companion and the data class by its nested name.
 */
class WelcomeFragmentDirections {

    /**
     * Models the one welcome-fragment action that carries arguments. As a data class, two
     * instances built from the same three strings are equal and hash alike. Each string defaults
     * to empty, so building it with no arguments still yields a Bundle holding three empty strings
     * rather than missing keys.
     */
    data class ActionWelcomeFragmentToMarketingPlanDialog(
        val backgroundUrl: String = "",
        val btTextIgnore: String = "",
        val btTextReceive: String = ""
    ) : NavDirections {
        /**
         * The action id is fixed for every instance and does not depend on the constructor values;
         * only arguments varies between instances.
         */
        override val actionId: Int = R.id.action_welcomeFragment_to_marketingPlanDialog

        // A new bundle is built on every access
        override val arguments: Bundle
            get() {
                // Because a fresh Bundle is returned, a caller that edits the result cannot change
                // what a later read of arguments produces.
                val result = Bundle()
                // The keys must match the argument names the destination reads. Renaming a
                // property without renaming its key, or the reverse, leaves the receiver with its
                // own default instead of the passed value. For example, backgroundUrl "a.png" is
                // stored under key "backgroundUrl" and must be read back from that same key.
                result.putString("backgroundUrl", this.backgroundUrl)
                result.putString("btTextIgnore", this.btTextIgnore)
                result.putString("btTextReceive", this.btTextReceive)
                // All three keys are always written, even when a value is the empty default.
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface type, so callers see only actionId and
     * arguments. Forwarding factories pass every parameter positionally, which means the defaults
     * declared here are the ones that take effect, whatever defaults WelcomeNavDirections
     * declares. The order of arguments in each call must also follow the callee's parameter order
     * exactly. Many neighbours are plain strings, so swapping two of them would compile and
     * silently exchange their values.
     */
    companion object {

        /**
         * For nullable parameters such as title, leaving the argument out gives an empty string,
         * while passing null explicitly forwards null unchanged; the two cases are not merged
         * here. requestCode is a Long here, whereas the report player factory takes an Int
         * requestCode.
         */
        fun actionGlobalToWarningDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            requireActionOnDeeplinkFailed: Boolean = false,
            showIcon: Boolean = true,
            deeplink: String? = "",
            requestCode: Long = 0L,
            gameEndScreenNegativeButtonShouldExit: Boolean = false,
            positiveButtonShouldHideAfterClick: Boolean = true
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningDialog(
                title,
                message,
                positiveText,
                negativeText,
                neutralText,
                requireActionOnDeeplinkFailed,
                showIcon,
                deeplink,
                requestCode,
                gameEndScreenNegativeButtonShouldExit,
                positiveButtonShouldHideAfterClick
            )

        /**
         * Twenty-four parameters are forwarded in declaration order. vipDay and topUpButtonColor
         * default to -1 rather than 0, so a caller who wants zero must pass it. countDownConfirm
         * is a nullable String here, unlike the Int parameter of the same name in
         * actionGlobalToConfirmPasswordFull.
         */
        fun actionGlobalToWarningFullDialog(
            title: String? = "",
            message: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            completeIdOfSchedules: String? = "",
            autoBack: Boolean = false,
            showIcon: Boolean = true,
            requestCode: Long = 0L,
            messageIsHtml: Boolean = false,
            titleIsHtml: Boolean = false,
            showNotLoginTitle: Boolean = false,
            showVerticalButton: Boolean = false,
            imageLoading: String? = "",
            message2: String? = "",
            addDiscount: Boolean = false,
            vipDay: Int = -1,
            hidePrice: Boolean = false,
            topUpButtonColor: Int = -1,
            showTooltip: Boolean = false,
            toolTipMessage: String? = "",
            hideNegativeButton: Boolean = false,
            topUpButtonText: String? = "",
            countDownConfirm: String? = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningFullDialog(
                title,
                message,
                positiveText,
                negativeText,
                neutralText,
                completeIdOfSchedules,
                autoBack,
                showIcon,
                requestCode,
                messageIsHtml,
                titleIsHtml,
                showNotLoginTitle,
                showVerticalButton,
                imageLoading,
                message2,
                addDiscount,
                vipDay,
                hidePrice,
                topUpButtonColor,
                showTooltip,
                toolTipMessage,
                hideNegativeButton,
                topUpButtonText,
                countDownConfirm
            )

        /**
         * idOfSchedules, refId, navigationPayment, loginDescription and loginPhoneDescription are
         * non-null Strings, so unlike the nullable ones they can never forward null. resultsCode
         * and loginAction default to -1, while removeFirmware, isFirstTime and showLoginTV default
         * to true.
         */
        fun actionGlobalToWarningLoginDialog(
            title: String? = "",
            isConfirm: Boolean = false,
            message: String? = "",
            type: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            neutralText: String? = "",
            isConfirmPassword: Boolean = false,
            removeFirmware: Boolean = true,
            data1: String? = "",
            resultsCode: Int = -1,
            loginAction: Int = -1,
            isFirstTime: Boolean = true,
            deeplink: String? = "",
            whichGroup: String? = "",
            firstLoginNavigateToPayment: Boolean = false,
            idOfSchedules: String = "",
            refId: String = "",
            navigationPayment: String = "",
            loginDescription: String = "",
            showLoginTV: Boolean = true,
            loginPhoneDescription: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningLoginDialog(
                title,
                isConfirm,
                message,
                type,
                positiveText,
                negativeText,
                neutralText,
                isConfirmPassword,
                removeFirmware,
                data1,
                resultsCode,
                loginAction,
                isFirstTime,
                deeplink,
                whichGroup,
                firstLoginNavigateToPayment,
                idOfSchedules,
                refId,
                navigationPayment,
                loginDescription,
                showLoginTV,
                loginPhoneDescription
            )

        /**
         * Only deeplink is non-nullable here; the six text parameters accept null. isVip defaults
         * to true, so omitting it is not the same as passing false.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String? = "",
            messageChild: String? = "",
            cancel: String? = "",
            messageOpt: String? = "",
            messageOpt2: String? = "",
            messageOpt3: String? = "",
            setDisposedController: Boolean = false,
            isVip: Boolean = true,
            deeplink: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
                title,
                messageChild,
                cancel,
                messageOpt,
                messageOpt2,
                messageOpt3,
                setDisposedController,
                isVip,
                deeplink
            )

        /**
         * wasClickedLookVipCode and withDrawal both default to true, and
         * isCreateWarningManagementCode defaults to false. The three booleans are adjacent, so
         * their order in the forwarded call must match the callee's.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            title: String? = "",
            button1Txt: String? = "",
            content: String? = "",
            contentOne: String? = "",
            contentTwo: String? = "",
            isCreateWarningManagementCode: Boolean = false,
            wasClickedLookVipCode: Boolean = true,
            withDrawal: Boolean = true
        ): NavDirections =
            WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
                title,
                button1Txt,
                content,
                contentOne,
                contentTwo,
                isCreateWarningManagementCode,
                wasClickedLookVipCode,
                withDrawal
            )

        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument Bundle, so the
         * destination receives no values from this call.
         */
        fun actionWelcomeFragmentToNavHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_welcomeFragment_to_nav_home)

        /**
         * Like the home action above, this is built from the welcome fragment's own R.id action
         * instead of going through WelcomeNavDirections.
         */
        fun actionWelcomeFragmentToLandingPageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_welcomeFragment_to_landingPageFragment)

        /**
         * Shares resultsCode, loginAction, isFirstTime, deeplink, whichGroup,
         * firstLoginNavigateToPayment, idOfSchedules, navigationPayment and showLoginTV with
         * actionGlobalToWarningLoginDialog, with the same types and defaults. They sit at
         * different positions in each list, so values copied between the two calls must be matched
         * by name rather than by position.
         */
        fun actionGlobalToLogin(
            title: String? = "",
            description: String? = "",
            backToCallerFragment: Boolean = false,
            resultsCode: Int = -1,
            loginAction: Int = -1,
            isFirstTime: Boolean = true,
            deeplink: String? = "",
            whichGroup: String? = "",
            firstLoginNavigateToPayment: Boolean = false,
            idOfSchedules: String = "",
            navigationPayment: String = "",
            deepLinkBuyNoAds: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            showLoginTV: Boolean = true
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToLogin(
                title,
                description,
                backToCallerFragment,
                resultsCode,
                loginAction,
                isFirstTime,
                deeplink,
                whichGroup,
                firstLoginNavigateToPayment,
                idOfSchedules,
                navigationPayment,
                deepLinkBuyNoAds,
                loginInputPhoneDescription,
                loginInputPhoneVerifyToken,
                showLoginTV
            )

        /**
         * tags has no default, so every caller must pass it, though null is accepted; eventId and
         * type fall back to empty strings.
         */
        fun actionGlobalToIntroFragment(
            tags: Array<String>?,
            eventId: String = "",
            type: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToIntroFragment(tags, eventId, type)

        /**
         * Unlike actionWelcomeFragmentToNavHome, this goes through the global home action from
         * WelcomeNavDirections rather than the welcome fragment's own action id.
         */
        fun actionGlobalToHome(): NavDirections =
            WelcomeNavDirections.actionGlobalToHome()

        /**
         * All five texts are nullable with empty-string defaults, and explicit nulls pass through
         * unchanged.
         */
        fun actionGlobalToWarningLogoutDialog(
            title: String? = "",
            description: String? = "",
            positiveText: String? = "",
            negativeText: String? = "",
            image: String? = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
                title,
                description,
                positiveText,
                negativeText,
                image
            )

        /**
         * Every String here is non-null, so a caller holding a nullable value must resolve it
         * before calling; isCancelable defaults to false.
         */
        fun actionGlobalToConfirmPassword(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToConfirmPassword(
                title,
                des,
                isCancelable,
                titleButtonNegative
            )

        /**
         * Keeps the four confirm-password parameters in the same order and adds three more after
         * them. countDownConfirm is an Int defaulting to -1 here.
         */
        fun actionGlobalToConfirmPasswordFull(
            title: String = "",
            des: String = "",
            isCancelable: Boolean = false,
            titleButtonNegative: String = "",
            requestRemoveSuccess: Boolean = false,
            checkPassType: String = "",
            countDownConfirm: Int = -1
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                title,
                des,
                isCancelable,
                titleButtonNegative,
                requestRemoveSuccess,
                checkPassType,
                countDownConfirm
            )

        /**
         * No values are forwarded, so the returned direction depends only on what
         * WelcomeNavDirections sets for this action.
         */
        fun actionGlobalToPayment(): NavDirections =
            WelcomeNavDirections.actionGlobalToPayment()

        /**
         * When omitted, selectedCity is forwarded as an empty string.
         */
        fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

        fun actionGlobalToInputUserInformationPromotion(): NavDirections =
            WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

        /**
         * Both strings are non-null and default to empty. This is separate from
         * actionWelcomeFragmentToMarketingPlanDialog, which uses the welcome fragment's own action
         * id and argument keys.
         */
        fun actionGlobalToMarketingPlanBoxDialog(
            background: String = "",
            description: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

        /**
         * The first seven parameters have no defaults, so callers must supply title, both
         * messages, appId, linkDownload, appName and appVersion. Only thumb and isDownload are
         * optional.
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
            isDownload: Boolean = false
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
                isDownload
            )

        /**
         * All five identifiers are non-null and default to empty strings, so an omitted id reaches
         * the destination as an empty string rather than as null.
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
         * requestCode is an Int defaulting to -1 here, not the Long used by
         * actionGlobalToWarningDialog. The seven string ids before it share one type, so their
         * order in the forwarded call must match the callee's.
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "",
            videoId: String = "",
            chapterId: String = "",
            refId: String = "",
            chapterRefId: String = "",
            appId: String = "",
            typeContent: String = "",
            isLive: Boolean = false,
            requestCode: Int = -1
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToReportPlayerDialog(
                id,
                videoId,
                chapterId,
                refId,
                chapterRefId,
                appId,
                typeContent,
                isLive,
                requestCode
            )


        /**
         * The only factory that builds the nested data class. Its result is widened to
         * NavDirections, so a caller wanting the three values back reads them from arguments by
         * key rather than from properties.
         */
        fun actionWelcomeFragmentToMarketingPlanDialog(
            backgroundUrl: String = "",
            btTextIgnore: String = "",
            btTextReceive: String = ""
        ): NavDirections =
            ActionWelcomeFragmentToMarketingPlanDialog(backgroundUrl, btTextIgnore, btTextReceive)

        /**
         * rate defaults to 1.0f, isOpt is a Long defaulting to 0, and maturity is an Int
         * defaulting to 0. A trailing comma after rate lets parameters be appended without editing
         * that line.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            background: Boolean = false,
            trailerId: String = "",
            isOpt: Long = 0L,
            trackingPositionInBlock: String = "",
            maturity: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            rate: Float = 1.0f,
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToVodDetail(
                id,
                type,
                background,
                trailerId,
                isOpt,
                trackingPositionInBlock,
                maturity,
                trackingSearchKeyWord,
                launchFrom,
                dataType,
                rate
            )

        fun actionGlobalToAccountProfileNav(): NavDirections =
            WelcomeNavDirections.actionGlobalToAccountProfileNav()

        /**
         * The three nullable strings are forwarded in the order title, message, imageUrl.
         */
        fun actionGlobalToNotificationImage(title: String? = "", message: String? = "", imageUrl: String? = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToNotificationImage(title, message, imageUrl)

        /**
         * tags is the only parameter without a default, and it accepts null. id and messageId are
         * non-null, while the twelve strings after them are nullable and default to empty.
         */
        fun actionGlobalToNotificationAuto(
            tags: Array<String>?,
            id: String = "",
            messageId: String = "",
            subtitle: String? = "",
            message: String? = "",
            image: String? = "",
            secondaryImage: String? = "",
            smallIcon: String? = "",
            linkText: String? = "",
            type: String? = "",
            action: String? = "",
            source: String? = "",
            deeplink: String? = "",
            priority: String? = "",
            privacyVisibility: String? = "",
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToNotificationAuto(
                tags,
                id,
                messageId,
                subtitle,
                message,
                image,
                secondaryImage,
                smallIcon,
                linkText,
                type,
                action,
                source,
                deeplink,
                priority,
                privacyVisibility
            )

        /**
         * cancel and ok are forwarded before secondaryImage, and all three are nullable with empty
         * defaults.
         */
        fun actionGlobalToNotificationLogo(
            cancel: String? = "",
            ok: String? = "",
            secondaryImage: String? = "",
            ): NavDirections =
            WelcomeNavDirections.actionGlobalToNotificationLogo(cancel, ok, secondaryImage)

        /**
         * id and messageId are non-null while title, message, image and deeplink are nullable, the
         * same split as in actionGlobalToNotificationAuto.
         */
        fun actionGlobalToNotificationTvPromotionAuto(
            id: String = "",
            messageId: String = "",
            title: String? = "",
            message: String? = "",
            image: String? = "",
            deeplink: String? = "",
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(
                id,
                messageId,
                title,
                message,
                image,
                deeplink,
            )

        /**
         * renotifySurveyMinute is a Long defaulting to 0; the other five parameters are non-null
         * strings.
         */
        fun actionGlobalToEventDisplayFragment(
            eventId: String = "",
            type: String = "",
            background: String = "",
            renotifySurveyMinute: Long = 0L,
            buttonString: String = "",
            adsString: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToEventDisplayFragment(
                eventId,
                type,
                background,
                renotifySurveyMinute,
                buttonString,
                adsString
            )


        /**
         * htmlContent is forwarded as a single non-null string, empty when omitted.
         */
        fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

        fun actionGlobalToTipsGuideFragment(): NavDirections =
            WelcomeNavDirections.actionGlobalToTipsGuideFragment()

        /**
         * contexts carries RemoveItemContext values as a nullable array with no default, so it
         * must always be given, even if only as null; the four strings after it default to empty.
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
         * startTime is a Long defaulting to 0, and needVpn and newDeeplink both default to false.
         */
        fun actionGlobalToLive(
            id: String = "",
            name: String = "",
            needVpn: Boolean = false,
            newDeeplink: Boolean = false,
            idLiveChat: String = "",
            startTime: Long = 0L,
            blockType: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToLive(
                id,
                name,
                needVpn,
                newDeeplink,
                idLiveChat,
                startTime,
                blockType
            )

        fun actionGlobalToMailBox(): NavDirections =
            WelcomeNavDirections.actionGlobalToMailBox()

        /**
         * requestKey is required and non-null, unlike the four optional strings after it.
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

        fun actionGlobalToUserProfileMenu(): NavDirections =
            WelcomeNavDirections.actionGlobalToUserProfileMenu()

        /**
         * All three strings default to empty, including id.
         */
        fun actionGlobalToGameMobi(
            id: String = "",
            appId: String = "",
            appName: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

        /**
         * Same shape as actionGlobalToGameMobi, but id defaults to the literal "undefined" instead
         * of an empty string, so an omitted id forwards that text.
         */
        fun actionGlobalToGameElofun(
            id: String = "undefined",
            appId: String = "",
            appName: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

        /**
         * Ten parameters: nine non-null strings defaulting to empty, followed by isCancelable
         * defaulting to false.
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
            isCancelable: Boolean = false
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
                isCancelable
            )

        fun actionGlobalToSearchVoiceDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        /**
         * id defaults to an empty string when omitted.
         */
        fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToSpeedTest(id)

        /**
         * Shares eventId, type, image, background, title, description and isCancelable with
         * actionGlobalToInteractionFragment. Here surveyId comes first and image precedes
         * background, the reverse of that factory's order.
         */
        fun actionGlobalToSurveyNav(
            surveyId: String = "",
            eventId: String = "",
            type: String = "",
            image: String = "",
            background: String = "",
            title: String = "",
            description: String = "",
            isCancelable: Boolean = false
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToSurveyNav(
                surveyId,
                eventId,
                type,
                image,
                background,
                title,
                description,
                isCancelable
            )

        fun actionGlobalToGamePlayOrShare(): NavDirections =
            WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        /**
         * background and description are forwarded in that order, the same pair and defaults as
         * actionGlobalToMarketingPlanBoxDialog.
         */
        fun actionGlobalToLoginFirstTime(
            background: String = "",
            description: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToLoginFirstTime(
                background,
                description
            )

        fun actionGlobalToAdsIdleDialog(): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        /**
         * The three user fields are non-null strings forwarded in phone, name, address order, and
         * each is empty when omitted.
         */
        fun actionGlobalToPromotionVerifyOtp(
            userPhone: String = "",
            userName: String = "",
            userAddress: String = ""
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

        /**
         * Declared on one line, it takes no arguments and forwards directly.
         */
        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections = WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        /**
         * documentId defaults to an empty string.
         */
        fun actionGlobalToSportInteractive(
            documentId: String = "",
        ): NavDirections =
            WelcomeNavDirections.actionGlobalToSportInteractive(
                documentId,
            )

        /**
         * The four ids are forwarded in pageId, blockId, type, blockType order, and all default to
         * empty strings.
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
            blockType
        )
    }
}
