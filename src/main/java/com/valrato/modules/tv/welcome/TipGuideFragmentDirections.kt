/*
 * Builds NavDirections objects that a navigation controller uses to leave this screen. One
 * function wraps a single action resource id with no arguments. Every other function is a one-line
 * pass-through to the function of the same name on WelcomeNavDirections, which forwards its
 * parameters by position and unchanged, so argument bundling happens there. The class keeps no
 * state and all entry points live in the companion object, so callers need no instance and may
 * call them in any order.
 */
package com.valrato.modules.tv.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The class itself declares no members; callers reach every function through the companion, e.g.
 * TipGuideFragmentDirections.actionGlobalToHome().
 */
class TipGuideFragmentDirections {
  companion object {
    /**
     * The only action built here rather than delegated: ActionOnlyNavDirections pairs the action
     * id with an empty argument Bundle, so the destination receives no arguments from this call.
     * If the current destination does not know this id, NavController.navigate rejects it at run
     * time.
     */
    fun actionTipGuideFragmentToWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tipGuideFragment_to_welcomeFragment)

    fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * Defaults declared in this class are the ones that reach the destination. Every argument is
     * passed explicitly, so any defaults declared on WelcomeNavDirections never apply through
     * these wrappers. Omitting htmlContent sends an empty string, not a missing argument.
     */
    fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    /**
     * All four parameters are Strings forwarded by position, so the order here must mirror
     * WelcomeNavDirections. Swapping two of them in either signature still compiles and silently
     * exchanges values, e.g. pageId landing in blockId.
     */
    fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isPinRequired: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isPinRequired,
        titleButtonNegative)

    /**
     * Extends the plain confirm-password wrapper above with three more values. The first four
     * parameters keep the same names, order and defaults. An omitted requestCode is passed on as
     * -1.
     */
    fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isPinRequired: Boolean = false,
      titleButtonNegative: String = "",
      isFullScreen: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        isPinRequired, titleButtonNegative, isFullScreen, checkPassType, requestCode)

    fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType,
        idPreviousContent, launchFrom)

    /**
     * startTime is the only non-String value here and defaults to 0L. The five String values
     * default to empty and are forwarded in declaration order.
     */
    fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      startTime: Long = 0L,
      buttonString: String = "",
      adsString: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type, background, startTime,
        buttonString, adsString)

    /**
     * Unlike the neighbouring game wrapper, id defaults to the literal "undefined" rather than an
     * empty string, so a call that omits id sends that text onward.
     */
    fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven parameters have no default, so every caller must supply them. Only thumb and
     * isForced can be left out, and because they come last they can also be dropped from
     * positional calls.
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
      isForced: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1, message2, appId,
        linkDownload, appName, appVersion, thumb, isForced)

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
      isDisplayed: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type, background, image,
        headTitle, title, description, buttonString, deeplink, isDisplayed)

    /**
     * pages is nullable but has no default, so callers must pass an array or an explicit null. The
     * wrapper forwards whichever it gets.
     */
    fun actionGlobalToIntroFragment(
      pages: Array<String>?,
      eventId: String = "",
      type: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(pages, eventId, type)

    /**
     * isLive and isAutoPlay both default to false and time to 0L. blockType comes last, so it can
     * be set positionally only after all six earlier values.
     */
    fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isLive: Boolean = false,
      isAutoPlay: Boolean = false,
      idLiveChat: String = "",
      time: Long = 0L,
      blockType: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToLive(id, name, isLive, isAutoPlay, idLiveChat, time,
        blockType)

    /**
     * extra1 through extra4 accept null even though they default to "", so a call can deliver
     * either an empty string or null, and the two reach WelcomeNavDirections as distinct values.
     * The numeric and boolean defaults here (both codes -1, isBackEnabled and isCloseable true)
     * are what the destination gets when a caller names only some arguments.
     */
    fun actionGlobalToLogin(
      extra1: String? = "",
      extra2: String? = "",
      isSignUp: Boolean = false,
      requestCode: Int = -1,
      resultCode: Int = -1,
      isBackEnabled: Boolean = true,
      extra3: String? = "",
      extra4: String? = "",
      isNewUser: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isCloseable: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToLogin(extra1, extra2, isSignUp, requestCode, resultCode,
        isBackEnabled, extra3, extra4, isNewUser, idOfSchedules, navigationPayment, deepLinkBuyNoAds,
        loginInputPhoneDescription, loginInputPhoneVerifyToken, isCloseable)

    fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""): NavDirections
        = WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is the single required argument; the four descriptive strings fall back to empty.
     */
    fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category, title,
        description, image)

    fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,
        description)

    /**
     * values behaves like pages in the intro wrapper: it is nullable with no default. The twelve
     * numbered extras are all nullable Strings, which makes positional calls error-prone. Named
     * arguments, e.g. extra7 = "x", keep each value in its slot regardless of order.
     */
    fun actionGlobalToNotificationAuto(
      values: Array<String>?,
      id: String = "",
      messageId: String = "",
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
      extra5: String? = "",
      extra6: String? = "",
      extra7: String? = "",
      extra8: String? = "",
      extra9: String? = "",
      extra10: String? = "",
      extra11: String? = "",
      extra12: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationAuto(values, id, messageId, extra1, extra2,
        extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, extra12)

    fun actionGlobalToNotificationImage(
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationImage(extra1, extra2, extra3)

    fun actionGlobalToNotificationLogo(
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationLogo(extra1, extra2, extra3)

    /**
     * id and messageId are non-null Strings while the four extras accept null; all default to
     * empty.
     */
    fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId, extra1, extra2,
        extra3, extra4)

    fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

    /**
     * contexts is a nullable array of RemoveItemContext without a default, so it must be passed
     * explicitly. The other four Strings default to empty.
     */
    fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title, type, id)

    /**
     * index defaults to -1 here, whereas the VOD detail wrapper below defaults its index to 0. The
     * value passes through unchanged either way.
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
      index: Int = -1,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId, refId,
        chapterRefId, appId, typeContent, isReported, index)

    fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * isSurveyOpen is the only Boolean, defaults to false and comes last. The seven Strings before
     * it default to empty.
     */
    fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isSurveyOpen: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image, background,
        title, description, isSurveyOpen)

    fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * speed is a Float defaulting to 1.0F. An omitted index sends 0 and an omitted startTime sends
     * 0L.
     */
    fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      startTime: Long = 0L,
      trackingPositionInBlock: String = "",
      index: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      speed: Float = 1.0F,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId, startTime,
        trackingPositionInBlock, index, trackingSearchKeyWord, launchFrom, dataType, speed)

    /**
     * Booleans are interleaved with nullable strings: isCancelable and isOutsideCancelable sit
     * between extra5 and extra6. Neighbouring values differ in type, so a misplaced boolean fails
     * to compile, but a swap among extra1 to extra6 does not.
     */
    fun actionGlobalToWarningDialog(
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
      extra5: String? = "",
      isCancelable: Boolean = false,
      isOutsideCancelable: Boolean = true,
      extra6: String? = "",
      time: Long = 0L,
      isClearStack: Boolean = false,
      isRetryable: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningDialog(extra1, extra2, extra3, extra4, extra5,
        isCancelable, isOutsideCancelable, extra6, time, isClearStack, isRetryable)

    /**
     * With twenty-four parameters, nearly all defaulted, named arguments are the practical way to
     * call this. For example, actionGlobalToWarningFullDialog(extra1 = "t", isShowClose = true)
     * sends "t", true for isShowClose, and the declared defaults for the other twenty-two.
     */
    fun actionGlobalToWarningFullDialog(
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
      extra5: String? = "",
      extra6: String? = "",
      isCancelable: Boolean = false,
      isOutsideCancelable: Boolean = true,
      time: Long = 0L,
      isShowClose: Boolean = false,
      isShowIcon: Boolean = false,
      isShowButton: Boolean = false,
      isShowDescription: Boolean = false,
      extra7: String? = "",
      extra8: String? = "",
      isShowLogo: Boolean = false,
      requestCode: Int = -1,
      isLoading: Boolean = false,
      resultCode: Int = -1,
      isCheckable: Boolean = false,
      extra9: String? = "",
      isDismissOnTap: Boolean = false,
      extra10: String? = "",
      extra11: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningFullDialog(extra1, extra2, extra3, extra4, extra5,
        extra6, isCancelable, isOutsideCancelable, time, isShowClose, isShowIcon, isShowButton,
        isShowDescription, extra7, extra8, isShowLogo, requestCode, isLoading, resultCode,
        isCheckable, extra9, isDismissOnTap, extra10, extra11)

    /**
     * Defaults differ from the full warning dialog above: isOutsideCancelable defaults to false,
     * while isShowClose, isShowIcon and isShowDescription default to true. Reusing an argument set
     * written for one wrapper with the other therefore yields different values for any argument
     * left out.
     */
    fun actionGlobalToWarningLoginDialog(
      extra1: String? = "",
      isCancelable: Boolean = false,
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
      extra5: String? = "",
      extra6: String? = "",
      isOutsideCancelable: Boolean = false,
      isShowClose: Boolean = true,
      extra7: String? = "",
      requestCode: Int = -1,
      resultCode: Int = -1,
      isShowIcon: Boolean = true,
      extra8: String? = "",
      extra9: String? = "",
      isShowButton: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isShowDescription: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningLoginDialog(extra1, isCancelable, extra2, extra3,
        extra4, extra5, extra6, isOutsideCancelable, isShowClose, extra7, requestCode, resultCode,
        isShowIcon, extra8, extra9, isShowButton, idOfSchedules, refId, navigationPayment,
        loginDescription, isShowDescription, loginPhoneDescription)

    /**
     * Takes only five nullable Strings and no flags; omitted ones become empty strings.
     */
    fun actionGlobalToWarningLogoutDialog(
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
      extra5: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningLogoutDialog(extra1, extra2, extra3, extra4,
        extra5)

    /**
     * deeplink is the only non-nullable String and the last parameter, so it can be set
     * positionally only after all six extras and both flags.
     */
    fun actionGlobalToWarningRequiredVipDialog(
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
      extra5: String? = "",
      extra6: String? = "",
      isCancelable: Boolean = false,
      isOutsideCancelable: Boolean = true,
      deeplink: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(extra1, extra2, extra3, extra4,
        extra5, extra6, isCancelable, isOutsideCancelable, deeplink)

    /**
     * Shares the first five extras and both cancel flags with the warning dialog wrapper, with the
     * same defaults, and adds isShowClose defaulting to true.
     */
    fun actionNavigateToManagementCodeWarningDialog(
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
      extra5: String? = "",
      isCancelable: Boolean = false,
      isOutsideCancelable: Boolean = true,
      isShowClose: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(extra1, extra2, extra3,
        extra4, extra5, isCancelable, isOutsideCancelable, isShowClose)
  }
}
