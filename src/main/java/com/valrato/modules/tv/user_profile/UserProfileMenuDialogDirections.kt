/*
 * Supplies NavDirections for global navigation actions by forwarding each call to the function of
 * the same name on WelcomeNavDirections. Each function declares its own Kotlin defaults, then
 * passes all of its arguments positionally, in declared order, and returns the resulting
 * NavDirections unchanged. Every argument is passed explicitly, so any defaults declared on the
 * WelcomeNavDirections side never apply to calls made through here. The defaults written here are
 * the ones that take effect. Nothing is stored between calls, so the functions can be called in
 * any order and any number of times.
 */
package com.valrato.modules.tv.user_profile

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * Has no instance members, so callers reach every function through the class name, as in
 * UserProfileMenuDialogDirections.actionGlobalToHome().
 */
class UserProfileMenuDialogDirections {
  /**
   * The companion holds no fields, so each result is whatever WelcomeNavDirections returns for the
   * forwarded arguments.
   */
  companion object {
    /**
     * Takes no arguments, so the result is exactly what the same-named WelcomeNavDirections
     * function returns; the other zero-argument functions below work the same way.
     */
    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * htmlContent defaults to an empty String rather than null, so the target always receives a
     * non-null value.
     */
    public fun actionGlobalToAdsWelcomeDialog(
      htmlContent: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    /**
     * All four parameters are Strings forwarded by position, so swapping two of them in the call
     * below would still compile but would send, for example, blockId into the type slot.
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToAppStore(pageId, blockId, type, blockType)

    /**
     * Forwards four values; the Full variant below keeps these four first, in the same order, and
     * appends isCancelable, checkPassType and requestCode.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isRequired: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToConfirmPassword(title, des, isRequired, titleButtonNegative)

    /**
     * requestCode defaults to -1, the same default used for requestCode and resultCode elsewhere
     * in this object except in actionGlobalToVodDetail.
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isRequired: Boolean = false,
      titleButtonNegative: String = "",
      isCancelable: Boolean = false,
      checkPassType: String = "",
      requestCode: Int = -1,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title, des, isRequired,
            titleButtonNegative, isCancelable, checkPassType, requestCode)

    /**
     * A caller passing only id still sends four explicit empty Strings for the other identifiers.
     */
    public fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToEventDetail(id, type, blockType, idPreviousContent,
            launchFrom)

    /**
     * delay is a Long defaulting to 0; an integer literal such as 500 is accepted because Kotlin
     * converts it to the expected Long.
     */
    public fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      delay: Long = 0,
      buttonString: String = "",
      adsString: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId, type, background, delay,
            buttonString, adsString)

    /**
     * id defaults to the literal "undefined" here, while actionGlobalToGameMobi defaults id to an
     * empty String, so an omitted id differs between the two.
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToGameElofun(id, appId, appName)

    public fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToGameMobi(id, appId, appName)

    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    public fun actionGlobalToHome(): NavDirections =
        WelcomeNavDirections.actionGlobalToHome()

    /**
     * selectedCity is the single forwarded value and defaults to an empty String.
     */
    public fun actionGlobalToInputRegionDialog(
      selectedCity: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    /**
     * The first seven parameters have no defaults and must be supplied; only thumb and isForced
     * may be omitted, falling back to an empty String and false.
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
      isForced: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToInstallAppFirmware(title, message1, message2, appId,
            linkDownload, appName, appVersion, thumb, isForced)

    /**
     * Ten values are forwarded in declared order, with the Boolean isClosable last after nine
     * Strings.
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
      isClosable: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToInteractionFragment(eventId, type, background, image,
            headTitle, title, description, buttonString, deeplink, isClosable)

    /**
     * slides has no default, so every caller must pass it, though null is allowed because the
     * array type is nullable.
     */
    public fun actionGlobalToIntroFragment(
      slides: Array<String>?,
      eventId: String = "",
      type: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToIntroFragment(slides, eventId, type)

    /**
     * timestamp is a Long defaulting to 0 and is forwarded between idLiveChat and blockType.
     */
    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isLive: Boolean = false,
      isChatEnabled: Boolean = false,
      idLiveChat: String = "",
      timestamp: Long = 0,
      blockType: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToLive(id, name, isLive, isChatEnabled, idLiveChat,
            timestamp, blockType)

    /**
     * title, subtitle, deepLink and trackingSource are nullable but default to empty Strings, so
     * null reaches the target only when a caller passes it explicitly. showBack and isFirstTime
     * default to true, unlike isSkippable and isFromDeeplink.
     */
    public fun actionGlobalToLogin(
      title: String? = "",
      subtitle: String? = "",
      isSkippable: Boolean = false,
      requestCode: Int = -1,
      resultCode: Int = -1,
      showBack: Boolean = true,
      deepLink: String? = "",
      trackingSource: String? = "",
      isFromDeeplink: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isFirstTime: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToLogin(title, subtitle, isSkippable, requestCode,
            resultCode, showBack, deepLink, trackingSource, isFromDeeplink, idOfSchedules,
            navigationPayment, deepLinkBuyNoAds, loginInputPhoneDescription,
            loginInputPhoneVerifyToken, isFirstTime)

    /**
     * Takes the same two-String shape as actionGlobalToMarketingPlanBoxDialog, with background
     * first and description second.
     */
    public fun actionGlobalToLoginFirstTime(
      background: String = "",
      description: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToLoginFirstTime(background, description)

    public fun actionGlobalToMailBox(): NavDirections =
        WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * requestKey is the only parameter without a default and comes first, so a positional call
     * must begin with it.
     */
    public fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category, title,
            description, image)

    public fun actionGlobalToMarketingPlanBoxDialog(
      background: String = "",
      description: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background, description)

    /**
     * tags must be supplied, possibly as null. id and messageId are non-null Strings, while the
     * twelve text fields after them are nullable and default to empty Strings.
     */
    public fun actionGlobalToNotificationAuto(
      tags: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      content: String? = "",
      image: String? = "",
      deeplink: String? = "",
      type: String? = "",
      category: String? = "",
      bannerImage: String? = "",
      buttonTitle: String? = "",
      buttonLink: String? = "",
      ctaText: String? = "",
      ctaLink: String? = "",
      footer: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationAuto(tags, id, messageId, title, content,
            image, deeplink, type, category, bannerImage, buttonTitle, buttonLink, ctaText, ctaLink,
            footer)

    /**
     * The second nullable String is imageUrl here and logoUrl in the next function; the shapes
     * match, so a mixed-up positional call would compile.
     */
    public fun actionGlobalToNotificationImage(
      title: String? = "",
      imageUrl: String? = "",
      deeplink: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationImage(title, imageUrl, deeplink)

    public fun actionGlobalToNotificationLogo(
      title: String? = "",
      logoUrl: String? = "",
      deeplink: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationLogo(title, logoUrl, deeplink)

    /**
     * Starts with the same id and messageId pair as actionGlobalToNotificationAuto but takes no
     * tags and only four text fields.
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      content: String? = "",
      image: String? = "",
      deeplink: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id, messageId, title,
            content, image, deeplink)

    public fun actionGlobalToPayment(): NavDirections =
        WelcomeNavDirections.actionGlobalToPayment()

    /**
     * Forwards phone, name and address in that order; all three are Strings, so their order must
     * match the target.
     */
    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone, userName, userAddress)

    /**
     * contexts carries RemoveItemContext values and has no default; null may be passed.
     */
    public fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts, image, title, type, id)

    /**
     * Nine values are forwarded, ending with isReported defaulting to false and resultCode
     * defaulting to -1.
     */
    public fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      isReported: Boolean = false,
      resultCode: Int = -1,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToReportPlayerDialog(id, videoId, chapterId, refId,
            chapterRefId, appId, typeContent, isReported, resultCode)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    public fun actionGlobalToSpeedTest(
      id: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    /**
     * documentId is the single forwarded value and defaults to an empty String.
     */
    public fun actionGlobalToSportInteractive(
      documentId: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * surveyId leads and isClosable is last; the six Strings between them are forwarded by
     * position.
     */
    public fun actionGlobalToSurveyNav(
      surveyId: String = "",
      eventId: String = "",
      type: String = "",
      image: String = "",
      background: String = "",
      title: String = "",
      description: String = "",
      isClosable: Boolean = false,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToSurveyNav(surveyId, eventId, type, image, background,
            title, description, isClosable)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

    /**
     * resultCode defaults to 0 here rather than -1. rating, the only Float parameter in this
     * object, defaults to 1.0f.
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      timestamp: Long = 0,
      trackingPositionInBlock: String = "",
      resultCode: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      rating: Float = 1.0f,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToVodDetail(id, type, isTrailer, trailerId, timestamp,
            trackingPositionInBlock, resultCode, trackingSearchKeyWord, launchFrom, dataType, rating)

    /**
     * deeplink comes after isShowCloseButton here, whereas actionGlobalToWarningFullDialog places
     * it before isCancelable, so positional calls cannot be copied between the two. isSingleChoice
     * defaults to true.
     */
    public fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      imageUrl: String? = "",
      isCancelable: Boolean = false,
      isShowCloseButton: Boolean = true,
      deeplink: String? = "",
      delay: Long = 0,
      isFinishOnDismiss: Boolean = false,
      isSingleChoice: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningDialog(title, message, positiveButton,
            negativeButton, imageUrl, isCancelable, isShowCloseButton, deeplink, delay,
            isFinishOnDismiss, isSingleChoice)

    /**
     * Forwards twenty-four values. Adding a parameter means inserting it at the matching position
     * in the forwarding call, and named arguments at call sites avoid silent swaps among the many
     * nullable Strings and Booleans.
     */
    public fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      imageUrl: String? = "",
      deeplink: String? = "",
      isCancelable: Boolean = false,
      isShowCloseButton: Boolean = true,
      delay: Long = 0,
      isFullScreen: Boolean = false,
      isHideTitle: Boolean = false,
      isHideMessage: Boolean = false,
      isTransparent: Boolean = false,
      trackingSource: String? = "",
      trackingScreen: String? = "",
      isLogout: Boolean = false,
      requestCode: Int = -1,
      isShowLoading: Boolean = false,
      resultCode: Int = -1,
      isDismissible: Boolean = false,
      checkboxText: String? = "",
      isChecked: Boolean = false,
      footerText: String? = "",
      footerLink: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningFullDialog(title, message, positiveButton,
            negativeButton, imageUrl, deeplink, isCancelable, isShowCloseButton, delay,
            isFullScreen, isHideTitle, isHideMessage, isTransparent, trackingSource, trackingScreen,
            isLogout, requestCode, isShowLoading, resultCode, isDismissible, checkboxText,
            isChecked, footerText, footerLink)

    /**
     * isCancelable comes second, right after title, unlike the other warning functions.
     * isShowCloseButton defaults to false here but to true in the other warning functions that
     * take it. isFullScreen, isShowSkip and isVip default to true.
     */
    public fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      imageUrl: String? = "",
      deeplink: String? = "",
      isShowCloseButton: Boolean = false,
      isShowSkip: Boolean = true,
      trackingSource: String? = "",
      requestCode: Int = -1,
      resultCode: Int = -1,
      isFullScreen: Boolean = true,
      trackingScreen: String? = "",
      checkboxText: String? = "",
      isChecked: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isVip: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningLoginDialog(title, isCancelable, message,
            positiveButton, negativeButton, imageUrl, deeplink, isShowCloseButton, isShowSkip,
            trackingSource, requestCode, resultCode, isFullScreen, trackingScreen, checkboxText,
            isChecked, idOfSchedules, refId, navigationPayment, loginDescription, isVip,
            loginPhoneDescription)

    /**
     * Takes five nullable Strings and no flags, all defaulting to empty Strings.
     */
    public fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      deeplink: String? = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title, message, positiveButton,
            negativeButton, deeplink)

    /**
     * deeplink is a non-null String here, unlike the nullable deeplink of the other warning
     * functions, so a null argument does not compile.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      imageUrl: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      isShowCloseButton: Boolean = true,
      deeplink: String = "",
    ): NavDirections =
        WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title, message,
            positiveButton, negativeButton, imageUrl, subtitle, isCancelable, isShowCloseButton,
            deeplink)

    /**
     * This is the only function here not named actionGlobalTo; it forwards to
     * actionNavigateToManagementCodeWarningDialog. isFinishOnDismiss defaults to true here, while
     * actionGlobalToWarningDialog defaults it to false.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      isShowCloseButton: Boolean = true,
      isFinishOnDismiss: Boolean = true,
    ): NavDirections =
        WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title, message,
            positiveButton, negativeButton, subtitle, isCancelable, isShowCloseButton,
            isFinishOnDismiss)
  }
}
