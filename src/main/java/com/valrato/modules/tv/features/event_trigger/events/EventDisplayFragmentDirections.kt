/*
 * Builds navigation actions for the event display screen by delegating every call to the matching
 * global action on WelcomeNavDirections, so code in this package can reach app-wide destinations
 * through its own directions class. Each function takes a destination's arguments, supplies
 * defaults for most of them and passes all of them on explicitly. Each returns the NavDirections
 * value built there unchanged, the type that NavController.navigate accepts. No state is kept, so
 * calls can happen in any order. Because every argument is passed explicitly, the defaults
 * declared here, not those on WelcomeNavDirections, decide what a caller who omits a parameter
 * gets.
 */
package com.valrato.modules.tv.features.event_trigger.events

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * Stateless holder; the companion object gives static-style access as
 * EventDisplayFragmentDirections.actionX(...) with no instance needed.
 */
public class EventDisplayFragmentDirections {
  public companion object {
    /**
     * tooltips has no default, so every caller must pass it, though null is accepted; eventId and
     * type fall back to empty strings.
     */
    public fun actionGlobalToIntroFragment(
      tooltips: Array<String>?,
      eventId: String = "",
      type: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(tooltips, eventId, type)

    /**
     * Arguments go positionally, so this list must stay in the same order as the target's
     * parameters. title, des and titleButtonNegative are all String, so a reorder there would swap
     * values without a compile error.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      showAvoidPassword: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title, des,
        showAvoidPassword, titleButtonNegative)

    /**
     * Extends the confirm-password action with isParental, checkPassType and requestCode. For
     * example, a caller passing only title sends des "", isParental false, checkPassType "" and
     * requestCode -1.
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      showAvoidPassword: Boolean = false,
      titleButtonNegative: String = "",
      isParental: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des,
        showAvoidPassword, titleButtonNegative, isParental, checkPassType, requestCode)

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * Passed by name, so this call keeps working if the target's parameter list is reordered.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent = htmlContent)

    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    /**
     * showPhoneLogin is a nullable String here, while the warning-login action takes a Boolean of
     * the same name, so a value cannot be handed between the two directly. Defaults: showClose and
     * showPhoneFirst true, isCancelable false, code and requestCode -1.
     */
    public fun actionGlobalToLogin(
      title: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      code: Int = -1,
      requestCode: Int = -1,
      showClose: Boolean = true,
      showPhoneLogin: String? = "",
      loginPhoneDescription: String? = "",
      isManagementCode: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      showPhoneFirst: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(title, subtitle, isCancelable, code,
        requestCode, showClose, showPhoneLogin, loginPhoneDescription, isManagementCode,
        idOfSchedules, navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
        loginInputPhoneVerifyToken, showPhoneFirst)

    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background = background,
        description = description)

    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    /**
     * All five strings are passed by name, so their order here need not match the target's.
     */
    public fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id = id, type = type,
        blockType = blockType, idPreviousContent = idPreviousContent, launchFrom = launchFrom)

    public fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * Nullable String parameters default to "" rather than null; a caller may still pass null
     * explicitly, and it is forwarded as is. cancelable and isParental default to true, delay to
     * 0L.
     */
    public fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      note: String? = "",
      dismissIcon: Boolean = false,
      cancelable: Boolean = true,
      tag: String? = "",
      delay: Long = 0L,
      token: Boolean = false,
      isParental: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title, message,
        positiveButton, negativeButton, note, dismissIcon, cancelable, tag, delay, token,
        isParental)

    /**
     * Twenty-four positional arguments. idOfSchedules is an Int defaulting to -1 here, unlike the
     * String version in the login actions. cancelable precedes dismissIcon here, the reverse of
     * the plain warning dialog, and both are Boolean, so a positional call copied between the two
     * swaps them silently.
     */
    public fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      note: String? = "",
      tag: String? = "",
      cancelable: Boolean = false,
      dismissIcon: Boolean = true,
      delay: Long = 0L,
      nextAction: Boolean = false,
      isParental: Boolean = false,
      isCloseBtn: Boolean = false,
      isInstall: Boolean = false,
      backgroundImage: String? = "",
      iconImage: String? = "",
      showActiveCode: Boolean = false,
      code: Int = -1,
      isPurchase: Boolean = false,
      idOfSchedules: Int = -1,
      isCheckbox: Boolean = false,
      checkboxLabel: String? = "",
      isSpan: Boolean = false,
      spanContent: String? = "",
      spanDeeplink: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message,
        positiveButton, negativeButton, note, tag, cancelable, dismissIcon, delay, nextAction,
        isParental, isCloseBtn, isInstall, backgroundImage, iconImage, showActiveCode, code,
        isPurchase, idOfSchedules, isCheckbox, checkboxLabel, isSpan, spanContent, spanDeeplink)

    /**
     * cancelable sits second, right after title, unlike the other warning dialogs. showImage,
     * closeEnabled and showPhoneLogin default to true; code and requestCode default to -1.
     */
    public fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      cancelable: Boolean = false,
      subtitle: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      note: String? = "",
      dismissIcon: Boolean = false,
      closeEnabled: Boolean = true,
      tag: String? = "",
      code: Int = -1,
      requestCode: Int = -1,
      showImage: Boolean = true,
      imagePath: String? = "",
      logoPath: String? = "",
      isFullScreen: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      showPhoneLogin: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, cancelable,
        subtitle, message, positiveButton, negativeButton, note, dismissIcon, closeEnabled, tag,
        code, requestCode, showImage, imagePath, logoPath, isFullScreen, idOfSchedules, refId,
        navigationPayment, loginDescription, showPhoneLogin, loginPhoneDescription)

    public fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      note: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message,
        positiveButton, negativeButton, note)

    /**
     * deeplink is non-null and defaults to "", while the text fields before it accept null.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      note: String? = "",
      tag: String? = "",
      cancelable: Boolean = false,
      dismissIcon: Boolean = true,
      deeplink: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
        positiveButton, negativeButton, note, tag, cancelable, dismissIcon, deeplink)

    /**
     * reasonCode defaults to -1. The seven String arguments are positional and share one type, so
     * their order must match the target exactly.
     */
    public fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isNotify: Boolean = false,
      reasonCode: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId,
        refId, chapterRefId, appId, typeContent, isNotify, reasonCode)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The three user fields are named and default to "", so a call with no arguments sends three
     * empty strings.
     */
    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone = userPhone,
        userName = userName, userAddress = userAddress)

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    /**
     * contexts, like tooltips in the intro action, has no default and must be supplied even when
     * null.
     */
    public fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image,
        title, type, id)

    public fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id = id, appId = appId,
        appName = appName)

    /**
     * id defaults to the literal "undefined" instead of the empty string used by the otherwise
     * identical game action above.
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id = id, appId = appId,
        appName = appName)

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * tooltips is required. Of the remaining fields only id and messageId are non-null; the rest
     * accept null and default to "".
     */
    public fun actionGlobalToNotificationAuto(
      tooltips: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      content: String? = "",
      thumbnail: String? = "",
      logo: String? = "",
      deepLink: String? = "",
      type: String? = "",
      typeId: String? = "",
      pageParent: String? = "",
      pageId: String? = "",
      blockId: String? = "",
      blockType: String? = "",
      extra: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(tooltips, id, messageId,
        title, content, thumbnail, logo, deepLink, type, typeId, pageParent, pageId, blockId,
        blockType, extra)

    /**
     * Shares its leading fields with the auto notification action but has no tooltips, logo, type
     * or page and block fields.
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      content: String? = "",
      thumbnail: String? = "",
      deepLink: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId,
        title, content, thumbnail, deepLink)

    /**
     * Same shape as the image notification action below; only the third argument differs, logo
     * here versus image there.
     */
    public fun actionGlobalToNotificationLogo(
      title: String? = "",
      content: String? = "",
      logo: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(title, content, logo)

    public fun actionGlobalToNotificationImage(
      title: String? = "",
      content: String? = "",
      image: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(title, content, image)

    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity = selectedCity)

    /**
     * For example, actionGlobalToVodDetail(id = "x") sends type "", isAutoPlay false, timeResume
     * 0L, position 0 and speed 1.0f. The default speed is the only non-zero numeric default in
     * this function.
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isAutoPlay: Boolean = false,
      trailerId: String = "",
      timeResume: Long = 0L,
      trackingPositionInBlock: String = "",
      position: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      speed: Float = 1.0f,
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id, type, isAutoPlay, trailerId,
        timeResume, trackingPositionInBlock, position, trackingSearchKeyWord, launchFrom, dataType,
        speed)

    /**
     * isTimeShift and isLiveChat are adjacent Booleans forwarded positionally, so their order must
     * match the target's.
     */
    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isTimeShift: Boolean = false,
      isLiveChat: Boolean = false,
      idLiveChat: String = "",
      timeResume: Long = 0L,
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id, name, isTimeShift, isLiveChat,
        idLiveChat, timeResume, blockType)

    /**
     * The seven leading Strings have no defaults and must all be given; only thumb and forceUpdate
     * are optional.
     */
    public fun actionGlobalToInstallAppFirmware(
      title: String,
      message1: String,
      message2: String,
      appId: String,
      linkDownload: String,
      appName: String,
      appVersion: String,
      thumb: String = "",
      forceUpdate: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1,
        message2, appId, linkDownload, appName, appVersion, thumb, forceUpdate)

    public fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is the one required argument; the rest are passed by name and default to "".
     */
    public fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey =
        requestKey, category = category, title = title, description = description, image = image)

    /**
     * timeDisplay defaults to 0L and the five String fields to "", forwarded positionally.
     */
    public fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      timeDisplay: Long = 0L,
      buttonString: String = "",
      adsString: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type,
        background, timeDisplay, buttonString, adsString)

    /**
     * ignoreDisplayTime defaults to false and is preceded by nine positional Strings, so any
     * reorder among them goes unnoticed by the compiler.
     */
    public fun actionGlobalToInteractionFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      image: String = "",
      headTitle: String = "",
      title: String = "",
      description: String = "",
      buttonString: String = "",
      deeplink: String = "",
      ignoreDisplayTime: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type,
        background, image, headTitle, title, description, buttonString, deeplink, ignoreDisplayTime)

    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId = pageId, blockId =
        blockId, type = type, blockType = blockType)

    /**
     * cancelable defaults to false; the seven String arguments before it are forwarded
     * positionally.
     */
    public fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      cancelable: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image,
        background, title, description, cancelable)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId = documentId)

    /**
     * Both arguments are named and default to "", the same shape as the first-time login action.
     */
    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String =
        ""): NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background =
        background, description = description)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    /**
     * id defaults to "" and is passed by name.
     */
    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id = id)

    /**
     * Named actionNavigateTo rather than actionGlobalTo, matching the function it calls.
     * closeEnabled and cancelable default to true and dismissIcon to false.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      note: String? = "",
      dismissIcon: Boolean = false,
      cancelable: Boolean = true,
      closeEnabled: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,
        message, positiveButton, negativeButton, note, dismissIcon, cancelable, closeEnabled)
  }
}
