/*
 * Builds navigation actions that lead to dialogs, screens and nested graphs, for callers that
 * refer to this sport interactive dialog's destinations. The class holds no state, and its
 * companion object is its only member. Each function passes its arguments, in the same order, to
 * the function of the same name on WelcomeNavDirections and returns the NavDirections that comes
 * back. Every argument is passed explicitly, so the default values declared here are the ones that
 * reach the destination; defaults declared on WelcomeNavDirections never apply when going through
 * this class.
 */
package com.valrato.modules.tv.sport

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * Global navigation actions, all delegating to [WelcomeNavDirections].
 */
class SportInteractiveDialogDirections {

    /**
     * Putting the functions in the companion object lets callers write
     * SportInteractiveDialogDirections.actionGlobalToHome() without creating an instance, much
     * like generated Directions classes.
     */
    companion object {

        /**
         * Calling with no argument forwards an empty htmlContent rather than null, since the
         * parameter type is non-null.
         */
        fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

        /**
         * All four parameters are Strings passed by position, so swapping two of them here or on
         * WelcomeNavDirections would still compile but would send values to the wrong arguments;
         * callers are safer using named arguments.
         */
        fun actionGlobalToAppStore(pageId: String = "", blockId: String = "", type: String = "", blockType: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

        /**
         * By default the positive button is hidden (showPositiveButton false) and the negative
         * button title is empty.
         */
        fun actionGlobalToConfirmPassword(title: String = "", des: String = "", showPositiveButton: Boolean = false, titleButtonNegative: String = ""): NavDirections =
            WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, showPositiveButton, titleButtonNegative)

        /**
         * This is the confirm-password action above plus showWarning, checkPassType and type; type
         * defaults to -1, which a caller can leave unchanged when no specific type applies.
         */
        fun actionGlobalToConfirmPasswordFull(title: String = "", des: String = "", showPositiveButton: Boolean = false, titleButtonNegative: String = "", showWarning: Boolean = false, checkPassType: String = "", type: Int = -1): NavDirections =
            WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des, showPositiveButton, titleButtonNegative, showWarning, checkPassType, type)

        /**
         * Opening with defaults starts at longPos 0L and speed 1f. For example,
         * actionGlobalToVodDetail(id = "x", longPos = 5000L) forwards "x", "", false, "", 5000L,
         * "", 0, "", "", "", 1f in that order.
         */
        fun actionGlobalToVodDetail(
            id: String = "",
            type: String = "",
            allowEmailShare: Boolean = false,
            trailerId: String = "",
            longPos: Long = 0L,
            trackingPositionInBlock: String = "",
            position: Int = 0,
            trackingSearchKeyWord: String = "",
            launchFrom: String = "",
            dataType: String = "",
            speed: Float = 1f,
        ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(
            id, type, allowEmailShare, trailerId, longPos, trackingPositionInBlock, position, trackingSearchKeyWord, launchFrom, dataType, speed
        )

        /**
         * The five String arguments go to WelcomeNavDirections positionally in the order id, type,
         * blockType, idPreviousContent, launchFrom.
         */
        fun actionGlobalToEventDetail(id: String = "", type: String = "", blockType: String = "", idPreviousContent: String = "", launchFrom: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(
            id, type, blockType, idPreviousContent, launchFrom
        )

        /**
         * All 24 parameters are forwarded positionally. The nullable Strings default to "" but
         * accept an explicit null, which is passed on unchanged. cancelEvent defaults to true
         * while the other Booleans default to false, and profileType and flowType default to -1.
         */
        fun actionGlobalToWarningFullDialog(title: String? = "", message: String? = "", titleButtonPositive: String? = "", titleButtonNegative: String? = "", titleButtonTop: String? = "", linkInfo: String? = "", isShow: Boolean = false, cancelEvent: Boolean = true, time: Long = 0L, showVip: Boolean = false, isAddAll: Boolean = false, isEnableFocus: Boolean = false, showAddToProfile: Boolean = false, idCustomer: String? = "", rowHeader: String? = "", showButtonNegative: Boolean = false, profileType: Int = -1, showIfCheckVipProfile: Boolean = false, flowType: Int = -1, showContext: Boolean = false, id: String? = "", isRemoveEvent: Boolean = false, cancelAction: String? = "", titleButtonAddToProfile: String? = ""): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(
            title, message, titleButtonPositive, titleButtonNegative, titleButtonTop, linkInfo, isShow, cancelEvent, time, showVip, isAddAll, isEnableFocus , showAddToProfile , idCustomer , rowHeader, showButtonNegative, profileType, showIfCheckVipProfile, flowType, showContext , id , isRemoveEvent , cancelAction, titleButtonAddToProfile)

        /**
         * Unlike most flags here, cancelEvent and isFullScreen both default to true, so a call
         * with no arguments asks for a full-screen dialog whose cancel event is enabled.
         */
        fun actionGlobalToWarningDialog(title: String? = "", message: String? = "", titleButtonPositive: String? = "", titleButtonNegative: String? = "", linkInfo: String? = "", showTopExit: Boolean = false, cancelEvent: Boolean = true, tag: String? = "", time: Long = 0L, showVip: Boolean = false, isFullScreen: Boolean = true): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(
            title, message, titleButtonPositive, titleButtonNegative, linkInfo, showTopExit, cancelEvent, tag, time, showVip, isFullScreen)

        /**
         * Nullable and non-null Strings are mixed. idOfSchedules, refId, navigationPayment,
         * loginDescription and loginPhoneDescription reject null, while the earlier String
         * parameters accept it. cancelable and directLogin default to true, and both focus indexes
         * default to -1.
         */
        fun actionGlobalToWarningLoginDialog(title: String? = "", showTopExit: Boolean = false, message: String? = "", titleButtonPositive: String? = "", titleButtonNegative: String? = "", linkInfo: String? = "", titleTopBtnLeft: String? = "", isShowTopBtnLeft: Boolean = false, cancelEvent: Boolean = true, contentId: String? = "", requestFocusTopBtnLeft: Int = -1, focusPosition: Int = -1, cancelable: Boolean = true, pinCode: String? = "", titlePageShowDialog: String? = "", isShowProfile: Boolean = false, idOfSchedules: String = "", refId: String = "", navigationPayment: String = "", loginDescription: String = "", directLogin: Boolean = true, loginPhoneDescription: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(
            title, showTopExit, message, titleButtonPositive, titleButtonNegative, linkInfo, titleTopBtnLeft, isShowTopBtnLeft, cancelEvent, contentId, requestFocusTopBtnLeft, focusPosition,
            cancelable, pinCode, titlePageShowDialog, isShowProfile, idOfSchedules, refId, navigationPayment, loginDescription, directLogin, loginPhoneDescription)

        /**
         * Takes the same first five parameters as actionGlobalToWarningDialog but has no flags;
         * they are forwarded as given, nulls included.
         */
        fun actionGlobalToWarningLogoutDialog(title: String? = "", message: String? = "", titleButtonPositive: String? = "", titleButtonNegative: String? = "", linkInfo: String? = ""): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
            title, message, titleButtonPositive, titleButtonNegative, linkInfo)

        /**
         * This action and the next two take no arguments, so they only wrap the matching
         * WelcomeNavDirections call.
         */
        fun actionGlobalToUserProfileMenu(): NavDirections = WelcomeNavDirections.actionGlobalToUserProfileMenu()

        fun actionGlobalToAccountProfileNav(): NavDirections = WelcomeNavDirections.actionGlobalToAccountProfileNav()

        fun actionGlobalToAdsIdleDialog(): NavDirections = WelcomeNavDirections.actionGlobalToAdsIdleDialog()

        /**
         * Defaults: showQrHeaderMessage and launchFromPayment are true, showQr and cancelable are
         * false, and both alphaDrawableId values are -1. All fifteen values are forwarded in
         * declaration order.
         */
        fun actionGlobalToLogin(userPhone : String? = "", loginMethod : String? = "", showQr : Boolean = false, alphaDrawableId1 : Int = -1, alphaDrawableId2: Int = -1,
                                showQrHeaderMessage : Boolean = true, headerMessage : String? = "", processingMessage: String? = "", cancelable : Boolean = false, idOfSchedules : String = "",
                                navigationPayment : String = "", deepLinkBuyNoAds: String = "", loginInputPhoneDescription : String = "", loginInputPhoneVerifyToken : String = "", launchFromPayment: Boolean = true): NavDirections = WelcomeNavDirections.actionGlobalToLogin(userPhone, loginMethod, showQr, alphaDrawableId1, alphaDrawableId2, showQrHeaderMessage, headerMessage, processingMessage, cancelable, idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription, loginInputPhoneVerifyToken, launchFromPayment)

        /**
         * The three user fields default to empty, non-null Strings.
         */
        fun actionGlobalToPromotionVerifyOtp(userPhone : String = "", userName : String = "", userAddress : String = ""): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

        fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

        fun actionGlobalToSearchVoiceDialog(): NavDirections = WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

        fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

        /**
         * timestamp has no default, so every caller must pass it explicitly, though null is
         * accepted; the fourteen parameters after it are optional.
         */
        fun actionGlobalToNotificationAuto(timestamp : Array<String>?, id : String = "", messageId : String = "", title : String? = "", description : String? = "",  buttonString : String? = "", linkInfo : String? = "", urlImage : String? = "", thumbsUrl : String? = "", linkImage : String? = "", linkVideo : String? = "", videoUrl : String? = "", moveToMailbox : String? = "",  typeAds : String? = "",  isAutoClose : String? = ""): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(
            timestamp, id, messageId, title, description, buttonString, linkInfo, urlImage, thumbsUrl, linkImage, linkVideo, videoUrl, moveToMailbox, typeAds, isAutoClose)

        /**
         * id and messageId are non-null with "" defaults, while the content fields accept null.
         */
        fun actionGlobalToNotificationTvPromotionAuto(id : String = "", messageId : String = "", buttonString : String? = "", certainHtml : String? = "", description : String? = "", thumb : String? = ""): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId, buttonString, certainHtml, description, thumb)

        fun actionGlobalToNotificationImage(title : String? = "", description : String? = "", imageUrl : String? = ""): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(title, description, imageUrl)

        fun actionGlobalToNotificationLogo(title : String? = "", description : String? = "", logoUrl : String? = ""): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(title, description, logoUrl)

        /**
         * requestKey is the only required argument and cannot be null; the four content fields
         * default to "".
         */
        fun actionGlobalToMailBoxContentDialog(
            requestKey : String, category : String = "", title : String = "", description : String = "", image : String = ""
        ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category, title, description, image)

        fun actionGlobalToInputUserInformationPromotion(): NavDirections = WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

        /**
         * Calling with no argument forwards an empty id.
         */
        fun actionGlobalToSpeedTest(id: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToSpeedTest(id)

        fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

        /**
         * With no arguments, hasNext is false and maxEpisode is -1; the seven String identifiers
         * default to "".
         */
        fun actionGlobalToReportPlayerDialog(
            id: String = "", videoId: String = "", chapterId: String = "", refId: String = "", chapterRefId: String = "", appId: String = "", typeContent: String = "", hasNext: Boolean = false, maxEpisode: Int = -1
        ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId, refId, chapterRefId, appId, typeContent, hasNext, maxEpisode)

        /**
         * background is required but nullable, so a caller with no images must still pass null or
         * an array explicitly.
         */
        fun actionGlobalToIntroFragment(background: Array<String>?, eventId: String = "", type: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(background, eventId, type)

        fun actionGlobalToGameMobi(id: String = "", appId: String = "", appName: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

        fun actionGlobalToGamePlayOrShare(): NavDirections = WelcomeNavDirections.actionGlobalToGamePlayOrShare()

        /**
         * Takes no arguments and returns the home action from WelcomeNavDirections.
         */
        fun actionGlobalToHome(): NavDirections =
            WelcomeNavDirections.actionGlobalToHome()

        /**
         * showClose defaults to true and showVip to false. deeplink is non-null, unlike the
         * nullable text fields before it.
         */
        fun actionGlobalToWarningRequiredVipDialog(title: String? = "", message: String? = "", titleButtonPositive: String? = "", titleButtonNegative: String? = "", linkInfo: String? = "", localFile: String? = "", showVip: Boolean = false, showClose : Boolean = true, deeplink : String = ""): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(
            title, message, titleButtonPositive, titleButtonNegative, linkInfo, localFile, showVip, showClose, deeplink)

        /**
         * documentId defaults to an empty String when the caller gives none.
         */
        fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

        fun actionGlobalToSportInteractiveRemindDialog(): NavDirections = WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

        /**
         * Unlike the other warning dialog actions, showVip defaults to true here, so callers who
         * do not want it must pass false.
         */
        fun actionNavigateToManagementCodeWarningDialog(title: String? = "", message: String? = "", titleButtonPositive: String? = "", titleButtonNegative: String? = "", linkInfo: String? = "", showTopExit: Boolean = false, showVip: Boolean = true, cancelEvent: Boolean = true): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message, titleButtonPositive, titleButtonNegative, linkInfo, showTopExit, showVip, cancelEvent)

        /**
         * The first seven Strings are required and non-null, so a caller must supply title, both
         * messages, the app id, download link, name and version; only thumb and forceInstall are
         * optional, with forceInstall defaulting to false.
         */
        fun actionGlobalToInstallAppFirmware(title: String, message1: String, message2: String, appId: String, linkDownload: String, appName: String, appVersion: String, thumb : String = "", forceInstall : Boolean = false): NavDirections =
            WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1, message2, appId, linkDownload, appName, appVersion, thumb, forceInstall)

        fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

        /**
         * selectedCity defaults to "" when no city is passed.
         */
        fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

        /**
         * autoShow defaults to false; the seven String fields default to "".
         */
        fun actionGlobalToSurveyNav(surveyId: String = "", eventId: String = "", type: String = "", image: String = "", background: String = "", title: String = "", description: String = "", autoShow: Boolean = false): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image, background, title, description, autoShow)

        /**
         * contexts is required but nullable, and the array is forwarded unchanged together with
         * the item's image, title, type and id.
         */
        fun actionGlobalToRemoveContentDialog(
            contexts: Array<RemoveItemContext>?,
            image: String = "",
            title: String = "",
            type: String = "",
            id: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(
            contexts, image, title, type, id)

        /**
         * watchedOnMovieTime defaults to 0L, and isShowJustLive and fromHome both default to
         * false.
         */
        fun actionGlobalToLive(id: String = "", name: String = "", isShowJustLive: Boolean = false, fromHome: Boolean = false, idLiveChat: String = "",  watchedOnMovieTime: Long = 0L, blockType: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isShowJustLive, fromHome, idLiveChat, watchedOnMovieTime, blockType)

        /**
         * countDown is a Long that defaults to 0L; the five String fields default to "".
         */
        fun actionGlobalToEventDisplayFragment(eventId: String = "", type: String = "", background: String = "", countDown: Long = 0L, buttonString: String = "", adsString: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type, background, countDown, buttonString, adsString)

        /**
         * Here id defaults to the literal "undefined" rather than "", unlike
         * actionGlobalToGameMobi, whose otherwise identical parameter list defaults id to "".
         */
        fun actionGlobalToGameElofun(id: String = "undefined", appId: String = "", appName: String = ""): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

        /**
         * Takes no arguments and returns the tips guide action from WelcomeNavDirections.
         */
        fun actionGlobalToTipsGuideFragment(): NavDirections = WelcomeNavDirections.actionGlobalToTipsGuideFragment()
    }
}
