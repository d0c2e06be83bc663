package com.valrato.modules.tv

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means no instances exist; every direction is built through the companion
 * functions.
 */
class WelcomeNavDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument bundle, so
         * this destination receives no arguments.
         */
        public fun actionGlobalToAccountProfileNav(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_account_profile_nav)

        public fun actionGlobalToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_home)

        public fun actionGlobalToConfirmPassword(
            title: String,
            des: String,
            canBack: Boolean,
            titleButtonNegative: String,
        ): NavDirections = ActionGlobalToConfirmPassword(
            title, des, canBack, titleButtonNegative)

        /**
         * This overload takes three more values than actionGlobalToConfirmPassword; callers pick
         * it when they need showTimeToRetry, checkPassType and timeToRetry.
         */
        public fun actionGlobalToConfirmPasswordFull(
            title: String,
            des: String,
            canBack: Boolean,
            titleButtonNegative: String,
            showTimeToRetry: Boolean,
            checkPassType: String,
            timeToRetry: Int,
        ): NavDirections = ActionGlobalToConfirmPasswordFull(
            title, des, canBack, titleButtonNegative, showTimeToRetry, checkPassType, timeToRetry)

        /**
         * Only listImage accepts null, both for the array and for each element, while eventId and
         * type must be non-null.
         */
        public fun actionGlobalToIntroFragment(
            listImage: Array<String?>?,
            eventId: String,
            type: String,
        ): NavDirections = ActionGlobalToIntroFragment(listImage, eventId, type)

        /**
         * Nine String parameters are passed on positionally, so swapping two of them at a call
         * site still compiles but delivers the wrong values.
         */
        public fun actionGlobalToInteractionFragment(
            eventId: String,
            type: String,
            background: String,
            image: String,
            headTitle: String,
            title: String,
            description: String,
            buttonString: String,
            deeplink: String,
            hasAds: Boolean,
        ): NavDirections = ActionGlobalToInteractionFragment(eventId, type, background, image,
            headTitle, title, description, buttonString, deeplink, hasAds)

        public fun actionGlobalToGameElofun(
            id: String,
            appId: String,
            appName: String,
        ): NavDirections = ActionGlobalToGameElofun(id, appId, appName)

        public fun actionGlobalToGameMobi(
            id: String,
            appId: String,
            appName: String,
        ): NavDirections = ActionGlobalToGameMobi(id, appId, appName)

        public fun actionGlobalToGamePlayOrShare(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_game_play_or_share)

        public fun actionGlobalToEventDetail(
            id: String,
            type: String,
            blockType: String,
            idPreviousContent: String,
            launchFrom: String,
        ): NavDirections = ActionGlobalToEventDetail(id, type, blockType, idPreviousContent,
            launchFrom)

        /**
         * delay is a Long and is passed through unchanged.
         */
        public fun actionGlobalToEventDisplayFragment(
            eventId: String,
            type: String,
            background: String,
            delay: Long,
            buttonString: String,
            adsString: String,
        ): NavDirections = ActionGlobalToEventDisplayFragment(eventId, type, background, delay,
            buttonString, adsString)

        /**
         * startTime is a Long passed through as given; no range is checked here.
         */
        public fun actionGlobalToLive(
            id: String,
            name: String,
            isEnableLiveChat: Boolean,
            isPlaySchedules: Boolean,
            idLiveChat: String,
            startTime: Long,
            blockType: String,
        ): NavDirections = ActionGlobalToLive(id, name, isEnableLiveChat, isPlaySchedules,
            idLiveChat, startTime, blockType)

        public fun actionGlobalToAdsIdleDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_ads_idle_dialog)

        /**
         * Arguments are forwarded in declaration order, and most are Strings, so a caller that
         * reorders them gets no compile error.
         */
        public fun actionGlobalToInstallAppFirmware(
            title: String,
            message1: String,
            message2: String,
            appId: String,
            linkDownload: String,
            appName: String,
            appVersion: String,
            thumb: String,
            forceUpdate: Boolean,
        ): NavDirections = ActionGlobalToInstallAppFirmware(title, message1, message2, appId,
            linkDownload, appName, appVersion, thumb, forceUpdate)

        public fun actionGlobalToAdsWelcomeDialog(htmlContent: String): NavDirections =
            ActionGlobalToAdsWelcomeDialog(htmlContent)

        public fun actionGlobalToAppStore(
            pageId: String,
            blockId: String,
            type: String,
            blockType: String,
        ): NavDirections = ActionGlobalToAppStore(pageId, blockId, type, blockType)

        public fun actionGlobalToInputRegionDialog(selectedCity: String): NavDirections =
            ActionGlobalToInputRegionDialog(selectedCity)

        public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_input_user_information_promotion)
    }
}
