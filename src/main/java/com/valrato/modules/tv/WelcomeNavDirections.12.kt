package com.valrato.modules.tv

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * Has a private constructor, so it is never instantiated; it only groups the companion factories.
 */
class WelcomeNavDirections private constructor() {

    // Factory functions that build the directions for the global navigation actions.
    companion object {

        /**
         * All fifteen values are forwarded positionally. The nullable and non-null String runs and
         * the three Booleans must line up with the ActionGlobalToLogin constructor, or values land
         * in the wrong argument without a type error.
         */
        fun actionGlobalToLogin(
            idToPlay: String?,
            navigationId: String?,
            isFirstTime: Boolean,
            requestCode: Int,
            resultCode: Int,
            isEnabled: Boolean,
            title: String?,
            subtitle: String?,
            isVisible: Boolean,
            idOfSchedules: String,
            navigationPayment: String,
            deepLinkBuyNoAds: String,
            loginInputPhoneDescription: String,
            loginInputPhoneVerifyToken: String,
            isPhoneRequired: Boolean,
        ): NavDirections = ActionGlobalToLogin(
            idToPlay, navigationId, isFirstTime, requestCode, resultCode, isEnabled, title, subtitle, isVisible,
            idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
            loginInputPhoneVerifyToken, isPhoneRequired,
        )

        fun actionGlobalToLoginFirstTime(
            background: String,
            description: String,
        ): NavDirections = ActionGlobalToLoginFirstTime(background, description)

        /**
         * ActionOnlyNavDirections carries only the action id. Its arguments are an empty Bundle,
         * so the destination must not expect any extras.
         */
        fun actionGlobalToMailBox(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_mail_box)

        fun actionGlobalToMailBoxContentDialog(
            requestKey: String,
            category: String,
            title: String,
            description: String,
            image: String,
        ): NavDirections = ActionGlobalToMailBoxContentDialog(requestKey, category, title, description, image)

        fun actionGlobalToMarketingPlanBoxDialog(
            background: String,
            description: String,
        ): NavDirections = ActionGlobalToMarketingPlanBoxDialog(background, description)

        /**
         * tags is nullable and is handed over as the same array reference, not a copy. id and
         * messageId are the only non-null Strings.
         */
        fun actionGlobalToNotificationAuto(
            tags: Array<String>?,
            id: String,
            messageId: String,
            title: String?,
            body: String?,
            image: String?,
            logo: String?,
            deeplink: String?,
            previewBody: String?,
            previewDes: String?,
            metaValue: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
        ): NavDirections = ActionGlobalToNotificationAuto(
            tags, id, messageId, title, body, image, logo, deeplink, previewBody, previewDes, metaValue,
            extra1, extra2, extra3, extra4,
        )

        fun actionGlobalToNotificationImage(
            image: String?,
            title: String?,
            body: String?,
        ): NavDirections = ActionGlobalToNotificationImage(image, title, body)

        fun actionGlobalToNotificationLogo(
            logo: String?,
            title: String?,
            body: String?,
        ): NavDirections = ActionGlobalToNotificationLogo(logo, title, body)

        fun actionGlobalToNotificationTvPromotionAuto(
            id: String,
            messageId: String,
            title: String?,
            body: String?,
            image: String?,
            deeplink: String?,
        ): NavDirections = ActionGlobalToNotificationTvPromotionAuto(id, messageId, title, body, image, deeplink)

        /**
         * Takes no arguments; the destination receives an empty argument Bundle.
         */
        fun actionGlobalToPayment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_payment)

        fun actionGlobalToPromotionVerifyOtp(
            userPhone: String,
            userName: String,
            userAddress: String,
        ): NavDirections = ActionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

        /**
         * contexts may be null, while the other four Strings are required.
         */
        fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String,
            title: String,
            type: String,
            id: String,
        ): NavDirections = ActionGlobalToRemoveContentDialog(contexts, image, title, type, id)

        fun actionGlobalToReportPlayerDialog(
            id: String,
            videoId: String,
            chapterId: String,
            refId: String,
            chapterRefId: String,
            appId: String,
            typeContent: String,
            isReported: Boolean,
            reportCode: Int,
        ): NavDirections = ActionGlobalToReportPlayerDialog(
            id, videoId, chapterId, refId, chapterRefId, appId, typeContent, isReported, reportCode,
        )

        /**
         * Takes no arguments; only the action id is sent.
         */
        fun actionGlobalToSearchVoiceDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_search_voice_dialog)

        fun actionGlobalToSpeedTest(id: String): NavDirections = ActionGlobalToSpeedTest(id)

        fun actionGlobalToSportInteractive(documentId: String): NavDirections =
            ActionGlobalToSportInteractive(documentId)

        /**
         * Takes no arguments; only the action id is sent.
         */
        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_sportInteractiveRemindDialog)

        fun actionGlobalToSurveyNav(
            surveyId: String,
            eventId: String,
            type: String,
            image: String,
            background: String,
            title: String,
            description: String,
            isClosable: Boolean,
        ): NavDirections = ActionGlobalToSurveyNav(
            surveyId, eventId, type, image, background, title, description, isClosable,
        )

        /**
         * Takes no arguments; only the action id is sent.
         */
        fun actionGlobalToTipsGuideFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_tips_guide_fragment)

        /**
         * Takes no arguments; only the action id is sent.
         */
        fun actionGlobalToUserProfileMenu(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_user_profile_menu)

        /**
         * Three values are passed through unchanged and are not range-checked here: position is a
         * Long, blockIndex an Int, and rating a Float.
         */
        fun actionGlobalToVodDetail(
            id: String,
            type: String,
            isTrailer: Boolean,
            trailerId: String,
            position: Long,
            trackingPositionInBlock: String,
            blockIndex: Int,
            trackingSearchKeyWord: String,
            launchFrom: String,
            dataType: String,
            rating: Float,
        ): NavDirections = ActionGlobalToVodDetail(
            id, type, isTrailer, trailerId, position, trackingPositionInBlock, blockIndex, trackingSearchKeyWord,
            launchFrom, dataType, rating,
        )

        /**
         * timeToRetry is passed through as given, with no bounds check in this factory.
         */
        fun actionGlobalToWarningDialog(
            title: String?,
            description: String?,
            image: String?,
            logo: String?,
            background: String?,
            isCancelable: Boolean,
            isFullScreen: Boolean,
            buttonText: String?,
            timeToRetry: Long,
            isRetryable: Boolean,
            isDismissible: Boolean,
        ): NavDirections = ActionGlobalToWarningDialog(
            title, description, image, logo, background, isCancelable, isFullScreen, buttonText, timeToRetry,
            isRetryable, isDismissible,
        )

        /**
         * Arguments are passed by position. buttonText sits before isCancelable here but after
         * isFullScreen in actionGlobalToWarningDialog. Many neighbouring parameters share a type
         * (String?, Boolean, Int), so a reorder in the constructor would still compile and
         * silently swap values. Keep both lists in the same order.
         */
        fun actionGlobalToWarningFullDialog(
            title: String?,
            description: String?,
            image: String?,
            logo: String?,
            background: String?,
            buttonText: String?,
            isCancelable: Boolean,
            isFullScreen: Boolean,
            timeToRetry: Long,
            isRetryable: Boolean,
            isDismissible: Boolean,
            isLoginRequired: Boolean,
            isLogoutRequired: Boolean,
            loginQueueInformationTitle: String?,
            loginQueueInformationDescription: String?,
            isQueueEnabled: Boolean,
            queuePosition: Int,
            isQueueVisible: Boolean,
            queueSize: Int,
            isQueueAnimated: Boolean,
            actionLabel: String?,
            isActionEnabled: Boolean,
            secondaryActionLabel: String?,
            tertiaryActionLabel: String?,
        ): NavDirections = ActionGlobalToWarningFullDialog(
            title, description, image, logo, background, buttonText, isCancelable, isFullScreen, timeToRetry,
            isRetryable, isDismissible, isLoginRequired, isLogoutRequired, loginQueueInformationTitle,
            loginQueueInformationDescription, isQueueEnabled, queuePosition, isQueueVisible, queueSize,
            isQueueAnimated, actionLabel, isActionEnabled, secondaryActionLabel, tertiaryActionLabel,
        )

        /**
         * isCancelable comes second here, unlike the other warning factories. The long
         * String?/Boolean runs are forwarded positionally in exactly this order, so any change
         * must be mirrored in ActionGlobalToWarningLoginDialog.
         */
        fun actionGlobalToWarningLoginDialog(
            title: String?,
            isCancelable: Boolean,
            description: String?,
            image: String?,
            logo: String?,
            background: String?,
            buttonText: String?,
            isFullScreen: Boolean,
            isRetryable: Boolean,
            secondaryButtonText: String?,
            requestCode: Int,
            resultCode: Int,
            isLoginRequired: Boolean,
            loginHint: String?,
            loginTitle: String?,
            isPhoneLogin: Boolean,
            idOfSchedules: String,
            refId: String,
            navigationPayment: String,
            loginDescription: String,
            isLoginVisible: Boolean,
            loginPhoneDescription: String,
        ): NavDirections = ActionGlobalToWarningLoginDialog(
            title, isCancelable, description, image, logo, background, buttonText, isFullScreen, isRetryable,
            secondaryButtonText, requestCode, resultCode, isLoginRequired, loginHint, loginTitle, isPhoneLogin,
            idOfSchedules, refId, navigationPayment, loginDescription, isLoginVisible, loginPhoneDescription,
        )

        fun actionGlobalToWarningLogoutDialog(
            title: String?,
            description: String?,
            image: String?,
            logo: String?,
            background: String?,
        ): NavDirections = ActionGlobalToWarningLogoutDialog(title, description, image, logo, background)

        /**
         * deeplink is the only non-null parameter. The positional order must match
         * WarningRequiredVipDialogAction.
         */
        fun actionGlobalToWarningRequiredVipDialog(
            title: String?,
            description: String?,
            image: String?,
            logo: String?,
            background: String?,
            buttonText: String?,
            isCancelable: Boolean,
            isFullScreen: Boolean,
            deeplink: String,
        ): NavDirections = WarningRequiredVipDialogAction(
            title, description, image, logo, background, buttonText, isCancelable, isFullScreen, deeplink,
        )

        /**
         * The eight values are forwarded in order to ManagementCodeWarningDialogAction. The three
         * trailing Booleans are easy to swap unnoticed.
         */
        fun actionNavigateToManagementCodeWarningDialog(
            title: String?,
            description: String?,
            image: String?,
            logo: String?,
            background: String?,
            isCancelable: Boolean,
            isFullScreen: Boolean,
            isRetryable: Boolean,
        ): NavDirections = ManagementCodeWarningDialogAction(
            title, description, image, logo, background, isCancelable, isFullScreen, isRetryable,
        )
    }
}
