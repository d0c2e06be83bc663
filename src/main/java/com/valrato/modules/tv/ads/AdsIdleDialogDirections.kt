/*
 * Exposes navigation actions as functions on a companion object, each of which forwards its
 * arguments unchanged and in declared order to the same-named function on WelcomeNavDirections and
 * returns the NavDirections that function produces. Nothing is built or checked here, no state is
 * kept, and the functions can be called in any order. Every default value is written in this file,
 * so an omitted argument is filled in here before the forward and WelcomeNavDirections' own
 * defaults are never reached through these wrappers. The result is an androidx Navigation
 * NavDirections value, the type that NavController.navigate accepts.
 */
package com.valrato.modules.tv.ads

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The only constructor is private, so the class is never instantiated and serves only as a name
 * for its companion functions.
 */
class AdsIdleDialogDirections private constructor() {
	/**
	 * Members of the companion object are called on the class name, as in
	 * AdsIdleDialogDirections.actionGlobalToHome().
	 */
	companion object {
		fun actionGlobalToAccountProfileNav() : NavDirections {
			return WelcomeNavDirections.actionGlobalToAccountProfileNav()
		}

		fun actionGlobalToAdsIdleDialog() : NavDirections {
			return WelcomeNavDirections.actionGlobalToAdsIdleDialog()
		}

		/**
		 * htmlContent is a non-null String that defaults to "", so a call with no argument
		 * forwards "" rather than null.
		 */
		fun actionGlobalToAdsWelcomeDialog(htmlContent: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)
		}

		/**
		 * All four parameters default to "", so actionGlobalToAppStore(pageId = "p1") forwards
		 * ("p1", "", "", "").
		 */
		fun actionGlobalToAppStore(pageId: String = "", blockId: String = "", type:
		        String = "", blockType: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type,
			        blockType)
		}

		/**
		 * isDismissible defaults to false here, while the warning functions further down default
		 * their isDismissible to true.
		 */
		fun actionGlobalToConfirmPassword(title: String = "", des: String = "",
		        isDismissible: Boolean = false, titleButtonNegative: String = "") :
		        NavDirections {
			return WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
			        isDismissible, titleButtonNegative)
		}

		/**
		 * The first four parameters match actionGlobalToConfirmPassword's. Three more follow, and
		 * maxRetry defaults to -1, which is forwarded as is.
		 */
		fun actionGlobalToConfirmPasswordFull(title: String = "", des: String = "",
		        isDismissible: Boolean = false, titleButtonNegative: String = "",
		        isDismissibleOnBack: Boolean = false, checkPassType: String = "",
		        maxRetry: Int = -1) : NavDirections {
			return WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
			        isDismissible, titleButtonNegative, isDismissibleOnBack, checkPassType,
			        maxRetry)
		}

		/**
		 * Five string parameters, all defaulting to "", are forwarded in the same order.
		 */
		fun actionGlobalToEventDetail(id: String = "", type: String = "", blockType:
		        String = "", idPreviousContent: String = "", launchFrom: String = "") :
		        NavDirections {
			return WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType,
			        idPreviousContent, launchFrom)
		}

		/**
		 * duration is a Long that defaults to 0L. The string parameters default to "".
		 */
		fun actionGlobalToEventDisplayFragment(eventId: String = "", type: String =
		        "", background: String = "", duration: Long = 0L, buttonString: String =
		        "", adsString: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
			        background, duration, buttonString, adsString)
		}

		/**
		 * id defaults to the literal "undefined", unlike actionGlobalToGameMobi's "". So
		 * actionGlobalToGameElofun() forwards ("undefined", "", ""), while
		 * actionGlobalToGameMobi() forwards ("", "", "").
		 */
		fun actionGlobalToGameElofun(id: String = "undefined", appId: String = "",
		        appName: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)
		}

		fun actionGlobalToGameMobi(id: String = "", appId: String = "", appName: String
		        = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)
		}

		fun actionGlobalToGamePlayOrShare() : NavDirections {
			return WelcomeNavDirections.actionGlobalToGamePlayOrShare()
		}

		fun actionGlobalToHome() : NavDirections {
			return WelcomeNavDirections.actionGlobalToHome()
		}

		fun actionGlobalToInputRegionDialog(selectedCity: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)
		}

		fun actionGlobalToInputUserInformationPromotion() : NavDirections {
			return WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()
		}

		/**
		 * The first seven parameters have no default and must be supplied by every caller. Only
		 * thumb ("") and isForceUpdate (false) may be omitted.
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
		    isForceUpdate: Boolean = false
		) : NavDirections {
			return WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
			        message2, appId, linkDownload, appName, appVersion, thumb, isForceUpdate)
		}

		/**
		 * Ten parameters are forwarded. isShowBackButton defaults to false and all the strings
		 * default to "".
		 */
		fun actionGlobalToInteractionFragment(eventId: String = "", type: String = "",
		        background: String = "", image: String = "", headTitle: String = "", title:
		        String = "", description: String = "", buttonString: String = "", deeplink:
		        String = "", isShowBackButton: Boolean = false) : NavDirections {
			return WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
			        background, image, headTitle, title, description, buttonString, deeplink,
			        isShowBackButton)
		}

		/**
		 * ss is a nullable array with no default, so callers must pass either an array or an
		 * explicit null, and null is forwarded unchanged.
		 */
		fun actionGlobalToIntroFragment(ss: Array<String>?, eventId: String = "", type:
		        String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToIntroFragment(ss, eventId, type)
		}

		/**
		 * timeStamp defaults to 0L and both booleans default to false.
		 */
		fun actionGlobalToLive(id: String = "", name: String = "", isLiveChat: Boolean =
		        false, isVisible: Boolean = false, idLiveChat: String = "", timeStamp: Long =
		        0L, blockType: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToLive(id, name, isLiveChat, isVisible,
			        idLiveChat, timeStamp, blockType)
		}

		/**
		 * title, message, phone and email are String? that default to "". Omitting one forwards
		 * "", while passing null forwards null. isLoginRequired and isNewUser default to true, and
		 * the other booleans default to false.
		 */
		fun actionGlobalToLogin(
		    title: String? = "",
		    message: String? = "",
		    isCancelable: Boolean = false,
		    requestCode: Int = -1,
		    resultCode: Int = -1,
		    isLoginRequired: Boolean = true,
		    phone: String? = "",
		    email: String? = "",
		    isRemember: Boolean = false,
		    idOfSchedules: String = "",
		    navigationPayment: String = "",
		    deepLinkBuyNoAds: String = "",
		    loginInputPhoneDescription: String = "",
		    loginInputPhoneVerifyToken: String = "",
		    isNewUser: Boolean = true
		) : NavDirections {
			return WelcomeNavDirections.actionGlobalToLogin(title, message, isCancelable,
			        requestCode, resultCode, isLoginRequired, phone, email, isRemember,
			        idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
			        loginInputPhoneVerifyToken, isNewUser)
		}

		/**
		 * Both strings default to "", so a call with no arguments forwards ("", "").
		 */
		fun actionGlobalToLoginFirstTime(background: String = "", description: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)
		}

		fun actionGlobalToMailBox() : NavDirections {
			return WelcomeNavDirections.actionGlobalToMailBox()
		}

		/**
		 * requestKey has no default and must always be given. The four later strings default to
		 * "".
		 */
		fun actionGlobalToMailBoxContentDialog(requestKey: String, category: String = "",
		        title: String = "", description: String = "", image: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey,
			        category, title, description, image)
		}

		fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description:
		        String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,
			        description)
		}

		/**
		 * As in actionGlobalToIntroFragment, ss is nullable but required. The fourteen parameters
		 * after it all default to "" and are forwarded with ss as fifteen arguments.
		 */
		fun actionGlobalToNotificationAuto(
		    ss: Array<String>?,
		    id: String = "",
		    messageId: String = "",
		    title: String? = "",
		    message: String? = "",
		    imageUrl: String? = "",
		    deeplink: String? = "",
		    subtitle: String? = "",
		    buttonText: String? = "",
		    buttonDeeplink: String? = "",
		    tag: String? = "",
		    category: String? = "",
		    sound: String? = "",
		    ttl: String? = "",
		    extra: String? = ""
		) : NavDirections {
			return WelcomeNavDirections.actionGlobalToNotificationAuto(ss, id, messageId,
			        title, message, imageUrl, deeplink, subtitle, buttonText, buttonDeeplink,
			        tag, category, sound, ttl, extra)
		}

		/**
		 * All three parameters are String? that default to "", so null reaches
		 * WelcomeNavDirections only when a caller passes it explicitly.
		 */
		fun actionGlobalToNotificationImage(
		    imageUrl: String? = "",
		    title: String? = "",
		    deeplink: String? = ""
		) : NavDirections {
			return WelcomeNavDirections.actionGlobalToNotificationImage(imageUrl, title,
			        deeplink)
		}

		fun actionGlobalToNotificationLogo(
		    logoUrl: String? = "",
		    title: String? = "",
		    deeplink: String? = ""
		) : NavDirections {
			return WelcomeNavDirections.actionGlobalToNotificationLogo(logoUrl, title,
			        deeplink)
		}

		/**
		 * id and messageId are non-null, while the other four parameters accept null.
		 */
		fun actionGlobalToNotificationTvPromotionAuto(
		    id: String = "",
		    messageId: String = "",
		    title: String? = "",
		    message: String? = "",
		    imageUrl: String? = "",
		    deeplink: String? = ""
		) : NavDirections {
			return WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id,
			        messageId, title, message, imageUrl, deeplink)
		}

		fun actionGlobalToPayment() : NavDirections {
			return WelcomeNavDirections.actionGlobalToPayment()
		}

		/**
		 * All three strings default to "".
		 */
		fun actionGlobalToPromotionVerifyOtp(userPhone: String = "", userName: String =
		        "", userAddress: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone,
			        userName, userAddress)
		}

		/**
		 * contexts is a nullable Array<RemoveItemContext> with no default, so callers must pass an
		 * array or null.
		 */
		fun actionGlobalToRemoveContentDialog(contexts: Array<RemoveItemContext>?, image:
		        String = "", title: String = "", type: String = "", id: String = "") :
		        NavDirections {
			return WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image,
			        title, type, id)
		}

		/**
		 * position defaults to -1 here, whereas actionGlobalToVodDetail defaults its position to
		 * 0. A caller that omits position therefore forwards different values to the two
		 * functions.
		 */
		fun actionGlobalToReportPlayerDialog(id: String = "", videoId: String = "",
		        chapterId: String = "", refId: String = "", chapterRefId: String = "", appId:
		        String = "", typeContent: String = "", isLive: Boolean = false, position: Int =
		        -1) : NavDirections {
			return WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId,
			        chapterId, refId, chapterRefId, appId, typeContent, isLive, position)
		}

		fun actionGlobalToSearchVoiceDialog() : NavDirections {
			return WelcomeNavDirections.actionGlobalToSearchVoiceDialog()
		}

		/**
		 * id defaults to "".
		 */
		fun actionGlobalToSpeedTest(id: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToSpeedTest(id)
		}

		fun actionGlobalToSportInteractive(documentId: String = "") : NavDirections {
			return WelcomeNavDirections.actionGlobalToSportInteractive(documentId)
		}

		fun actionGlobalToSportInteractiveRemindDialog() : NavDirections {
			return WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()
		}

		/**
		 * isForceOpen defaults to false, and the seven strings default to "".
		 */
		fun actionGlobalToSurveyNav(surveyId: String = "", eventId: String = "", type:
		        String = "", image: String = "", background: String = "", title: String = "",
		        description: String = "", isForceOpen: Boolean = false) : NavDirections {
			return WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type,
			        image, background, title, description, isForceOpen)
		}

		fun actionGlobalToTipsGuideFragment() : NavDirections {
			return WelcomeNavDirections.actionGlobalToTipsGuideFragment()
		}

		fun actionGlobalToUserProfileMenu() : NavDirections {
			return WelcomeNavDirections.actionGlobalToUserProfileMenu()
		}

		/**
		 * Eleven arguments are forwarded. startTime defaults to 0L, position to 0 and playbackRate
		 * to 1.0f, so actionGlobalToVodDetail(id = "v") forwards ("v", "", false, "", 0L, "", 0,
		 * "", "", "", 1.0f).
		 */
		fun actionGlobalToVodDetail(id: String = "", type: String = "", isTrailer:
		        Boolean = false, trailerId: String = "", startTime: Long = 0L,
		        trackingPositionInBlock: String = "", position: Int = 0,
		        trackingSearchKeyWord: String = "", launchFrom: String = "", dataType: String
		        = "", playbackRate: Float = 1.0f) : NavDirections {
			return WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer,
			        trailerId, startTime, trackingPositionInBlock, position, trackingSearchKeyWord,
			        launchFrom, dataType, playbackRate)
		}

		/**
		 * isDismissible and isVisible default to true, and isCancelable and isLoading default to
		 * false. imageUrl sits after isDismissible in this list.
		 */
		fun actionGlobalToWarningDialog(
		    title: String? = "",
		    message: String? = "",
		    positiveButton: String? = "",
		    negativeButton: String? = "",
		    neutralButton: String? = "",
		    isCancelable: Boolean = false,
		    isDismissible: Boolean = true,
		    imageUrl: String? = "",
		    delay: Long = 0L,
		    isLoading: Boolean = false,
		    isVisible: Boolean = true
		) : NavDirections {
			return WelcomeNavDirections.actionGlobalToWarningDialog(title, message,
			        positiveButton, negativeButton, neutralButton, isCancelable, isDismissible,
			        imageUrl, delay, isLoading, isVisible)
		}

		/**
		 * The parameter order differs from actionGlobalToWarningDialog: imageUrl comes before
		 * isCancelable here. Adjacent parameters also share types, so passing arguments by name
		 * avoids silently shifting values.
		 */
		fun actionGlobalToWarningFullDialog(
		    title: String? = "",
		    message: String? = "",
		    positiveButton: String? = "",
		    negativeButton: String? = "",
		    neutralButton: String? = "",
		    imageUrl: String? = "",
		    isCancelable: Boolean = false,
		    isDismissible: Boolean = true,
		    delay: Long = 0L,
		    isLoading: Boolean = false,
		    isOutside: Boolean = false,
		    isFullScreen: Boolean = false,
		    isScrollable: Boolean = false,
		    tag: String? = "",
		    subtitle: String? = "",
		    isHtml: Boolean = false,
		    requestCode: Int = -1,
		    isCenter: Boolean = false,
		    resultCode: Int = -1,
		    hasCheckbox: Boolean = false,
		    checkboxText: String? = "",
		    isChecked: Boolean = false,
		    link: String? = "",
		    linkText: String? = ""
		) : NavDirections {
			// All 24 arguments are forwarded in the order of the parameter list above.
			return WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
			        positiveButton, negativeButton, neutralButton, imageUrl, isCancelable,
			        isDismissible, delay, isLoading, isOutside, isFullScreen, isScrollable, tag,
			        subtitle, isHtml, requestCode, isCenter, resultCode, hasCheckbox, checkboxText,
			        isChecked, link, linkText)
		}

		/**
		 * isCancelable is the second parameter here, unlike in the other warning functions, so
		 * positional callers must follow this list's order. isVip, showCloseButton and
		 * isPhoneRequired default to true.
		 */
		fun actionGlobalToWarningLoginDialog(
		    title: String? = "",
		    isCancelable: Boolean = false,
		    message: String? = "",
		    positiveButton: String? = "",
		    negativeButton: String? = "",
		    neutralButton: String? = "",
		    imageUrl: String? = "",
		    isClosable: Boolean = false,
		    showCloseButton: Boolean = true,
		    subtitle: String? = "",
		    requestCode: Int = -1,
		    resultCode: Int = -1,
		    isVip: Boolean = true,
		    tag: String? = "",
		    link: String? = "",
		    isLoggedIn: Boolean = false,
		    idOfSchedules: String = "",
		    refId: String = "",
		    navigationPayment: String = "",
		    loginDescription: String = "",
		    isPhoneRequired: Boolean = true,
		    loginPhoneDescription: String = ""
		) : NavDirections {
			// The forward keeps the same order, with isCancelable passed second.
			return WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable,
			        message, positiveButton, negativeButton, neutralButton, imageUrl, isClosable,
			        showCloseButton, subtitle, requestCode, resultCode, isVip, tag, link,
			        isLoggedIn, idOfSchedules, refId, navigationPayment, loginDescription,
			        isPhoneRequired, loginPhoneDescription)
		}

		/**
		 * All five parameters are String? that default to "".
		 */
		fun actionGlobalToWarningLogoutDialog(
		    title: String? = "",
		    message: String? = "",
		    positiveButton: String? = "",
		    negativeButton: String? = "",
		    neutralButton: String? = ""
		) : NavDirections {
			return WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message,
			        positiveButton, negativeButton, neutralButton)
		}

		/**
		 * deeplink is a non-null String that defaults to "", while the other strings here are
		 * nullable.
		 */
		fun actionGlobalToWarningRequiredVipDialog(
		    title: String? = "",
		    message: String? = "",
		    positiveButton: String? = "",
		    negativeButton: String? = "",
		    neutralButton: String? = "",
		    imageUrl: String? = "",
		    isCancelable: Boolean = false,
		    isDismissible: Boolean = true,
		    deeplink: String = ""
		) : NavDirections {
			return WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title,
			        message, positiveButton, negativeButton, neutralButton, imageUrl, isCancelable,
			        isDismissible, deeplink)
		}

		/**
		 * The name begins with actionNavigateTo rather than actionGlobalTo, but the function still
		 * forwards to the same-named function on WelcomeNavDirections. isDismissible and isVisible
		 * default to true.
		 */
		fun actionNavigateToManagementCodeWarningDialog(
		    title: String? = "",
		    message: String? = "",
		    positiveButton: String? = "",
		    negativeButton: String? = "",
		    neutralButton: String? = "",
		    isCancelable: Boolean = false,
		    isDismissible: Boolean = true,
		    isVisible: Boolean = true
		) : NavDirections {
			return WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
			        message, positiveButton, negativeButton, neutralButton, isCancelable,
			        isDismissible, isVisible)
		}
	}
}
