/*
 * Builds NavDirections objects for global navigation actions by forwarding each call unchanged to
 * the same-named factory on WelcomeNavDirections and returning its result. Nothing is stored, so
 * the functions share no state and can be called in any order from any caller holding this type.
 * Default values declared here are filled in before forwarding, and every argument is then passed
 * explicitly. As a result, defaults declared on WelcomeNavDirections do not take effect through
 * this path. Arguments are passed by position, so the parameter order here must stay aligned with
 * the target's parameter order.
 */
package com.valrato.modules.tv.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The private constructor stops instances from being created, so the only entry points are the
 * companion functions below.
 */
class WarningFullDialogDirections private constructor() {
  /**
   * Each function here is a one-line pass-through. Many adjacent parameters share a type, such as
   * String? or Boolean, so reordering either side's parameters would still compile and would
   * silently swap values.
   */
  companion object {
    /**
     * Called with no arguments, this forwards four empty strings, ("", "", "", ""), in the order
     * pageId, blockId, type, blockType.
     */
    public fun actionGlobalToAppStore(
      pageId: String = "",
      blockId: String = "",
      type: String = "",
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToAppStore(pageId,blockId,type,blockType)

    /**
     * The id default here is the literal "undefined", unlike the empty-string id default of the
     * next function. A call with no arguments forwards ("undefined", "", "").
     */
    public fun actionGlobalToGameElofun(
      id: String = "undefined",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameElofun(id,appId,appName)

    /**
     * This takes the same three-string shape as the function above, but id defaults to an empty
     * string. A call with no arguments forwards ("", "", "").
     */
    public fun actionGlobalToGameMobi(
      id: String = "",
      appId: String = "",
      appName: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToGameMobi(id,appId,appName)

    /**
     * This takes no arguments and simply returns whatever NavDirections the forwarded call
     * produces.
     */
    public fun actionGlobalToGamePlayOrShare(): NavDirections =
        WelcomeNavDirections.actionGlobalToGamePlayOrShare()

    /**
     * The first seven strings have no defaults, so callers must supply title, both messages,
     * appId, linkDownload, appName and appVersion. Only thumb ("") and isForceUpdate (false) can
     * be left out.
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
      isForceUpdate: Boolean = false,
    ): NavDirections = WelcomeNavDirections.actionGlobalToInstallAppFirmware(title,message1,message2,appId,linkDownload,
        appName,appVersion,thumb,isForceUpdate)

    /**
     * When htmlContent is omitted, an empty string is forwarded rather than null, because the
     * parameter is non-nullable.
     */
    public fun actionGlobalToAdsWelcomeDialog(htmlContent: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(htmlContent)

    public fun actionGlobalToAdsIdleDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToAdsIdleDialog()

    /**
     * Several text parameters are nullable here and accept an explicit null, but they default to
     * "" rather than null. Both requestCode and ticketType default to -1, and isShowSkip and
     * isLoginRequired default to true. A bare call therefore forwards those true flags together
     * with -1 for both integer codes.
     */
    public fun actionGlobalToLogin(
      title: String? = "",
      message: String? = "",
      isCancelable: Boolean = false,
      requestCode: Int = -1,
      ticketType: Int = -1,
      isShowSkip: Boolean = true,
      skipText: String? = "",
      closeText: String? = "",
      isSkipHidden: Boolean = false,
      idOfSchedules: String = "",
      navigationPayment: String = "",
      deepLinkBuyNoAds: String = "",
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
      isLoginRequired: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToLogin(title,message,isCancelable,requestCode,ticketType,
        isShowSkip,skipText,closeText,isSkipHidden,idOfSchedules,navigationPayment,deepLinkBuyNoAds,
        loginInputPhoneDescription,loginInputPhoneVerifyToken,isLoginRequired)

    /**
     * Both parameters default to empty strings, so a bare call forwards ("", "").
     */
    public fun actionGlobalToLoginFirstTime(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToLoginFirstTime(background,description)

    /**
     * This has twenty-two positional arguments, several of them adjacent Booleans. Here isVisible
     * and isPhoneLogin default to true, and isLoginRequired defaults to false, which is the
     * reverse of the login action above. Both requestCode and retryCount default to -1.
     */
    public fun actionGlobalToWarningLoginDialog(
      title: String? = "",
      isCancelable: Boolean = false,
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      buttonNeutral: String? = "",
      subtitle: String? = "",
      isSkippable: Boolean = false,
      showCloseButton: Boolean = true,
      skipText: String? = "",
      requestCode: Int = -1,
      retryCount: Int = -1,
      isVisible: Boolean = true,
      imageUrl: String? = "",
      backgroundUrl: String? = "",
      isLoginRequired: Boolean = false,
      idOfSchedules: String = "",
      refId: String = "",
      navigationPayment: String = "",
      loginDescription: String = "",
      isPhoneLogin: Boolean = true,
      loginPhoneDescription: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLoginDialog(title,isCancelable,message,
        buttonPositive,buttonNegative,buttonNeutral,subtitle,isSkippable,showCloseButton,skipText,requestCode,retryCount,
        isVisible,imageUrl,backgroundUrl,isLoginRequired,idOfSchedules,refId,navigationPayment,loginDescription,
        isPhoneLogin,loginPhoneDescription)

    /**
     * The contexts parameter has no default, so every caller must pass it explicitly. Because its
     * type is nullable, null is an accepted value and is forwarded as-is.
     */
    public fun actionGlobalToRemoveContentDialog(
      contexts: Array<RemoveItemContext>?,
      image: String = "",
      title: String = "",
      type: String = "",
      id: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToRemoveContentDialog(contexts,image,title,type,id)

    /**
     * This dialog builder has the most parameters in the file. Its defaults differ from
     * actionGlobalToWarningDialog: hideBackground is false here but true there, and isVisible
     * defaults to false. A timeoutMillis of 0L and a requestCode of -1 are forwarded unchanged
     * when omitted.
     */
    public fun actionGlobalToWarningFullDialog(
      title: String? = "",
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      buttonNeutral: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      timeoutMillis: Long = 0L,
      hideTitle: Boolean = false,
      hideBackground: Boolean = false,
      isFullScreen: Boolean = false,
      isSkippable: Boolean = false,
      imageUrl: String? = "",
      backgroundUrl: String? = "",
      isLoginRequired: Boolean = false,
      requestCode: Int = -1,
      isVisible: Boolean = false,
      retryCount: Int = -1,
      isAutoDismiss: Boolean = false,
      deeplink: String? = "",
      isTracking: Boolean = false,
      extra1: String? = "",
      extra2: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningFullDialog(title,message,buttonPositive,
        buttonNegative,buttonNeutral,subtitle,isCancelable,showCloseButton,timeoutMillis,hideTitle,hideBackground,
        isFullScreen,isSkippable,imageUrl,backgroundUrl,isLoginRequired,requestCode,isVisible,retryCount,isAutoDismiss,
        deeplink,isTracking,extra1,extra2)

    /**
     * Omitted arguments forward position 0L, episode 0 and playbackSpeed 1.0f. The remaining text
     * fields forward empty strings, and isTrailer forwards false.
     */
    public fun actionGlobalToVodDetail(
      id: String = "",
      type: String = "",
      isTrailer: Boolean = false,
      trailerId: String = "",
      position: Long = 0L,
      trackingPositionInBlock: String = "",
      episode: Int = 0,
      trackingSearchKeyWord: String = "",
      launchFrom: String = "",
      dataType: String = "",
      playbackSpeed: Float = 1.0f,
    ): NavDirections = WelcomeNavDirections.actionGlobalToVodDetail(id,type,isTrailer,trailerId,position,
        trackingPositionInBlock,episode,trackingSearchKeyWord,launchFrom,dataType,playbackSpeed)

    /**
     * The tags parameter is required but nullable, so a caller must write either an array or null.
     * The other fourteen parameters all default to empty strings, and eleven of them are nullable.
     */
    public fun actionGlobalToNotificationAuto(
      tags: Array<String>?,
      id: String = "",
      messageId: String = "",
      title: String? = "",
      body: String? = "",
      actionUrl: String? = "",
      imageUrl: String? = "",
      deeplink: String? = "",
      category: String? = "",
      subtitle: String? = "",
      label: String? = "",
      extra1: String? = "",
      extra2: String? = "",
      extra3: String? = "",
      extra4: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationAuto(tags,id,messageId,title,body,
        actionUrl,imageUrl,deeplink,category,subtitle,label,extra1,extra2,extra3,extra4)

    /**
     * This uses the same defaulting rule as the notification action above, with six parameters in
     * total. id and messageId are non-nullable, while the four content strings accept null.
     */
    public fun actionGlobalToNotificationTvPromotionAuto(
      id: String = "",
      messageId: String = "",
      title: String? = "",
      body: String? = "",
      imageUrl: String? = "",
      deeplink: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationTvPromotionAuto(id,messageId,title,body,
        imageUrl,deeplink)

    /**
     * All three parameters are nullable and default to empty strings.
     */
    public fun actionGlobalToNotificationImage(
      title: String? = "",
      message: String? = "",
      imageUrl: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationImage(title,message,imageUrl)

    /**
     * This matches the previous function, except that the third argument is named logoUrl instead
     * of imageUrl.
     */
    public fun actionGlobalToNotificationLogo(
      title: String? = "",
      message: String? = "",
      logoUrl: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToNotificationLogo(title,message,logoUrl)

    public fun actionGlobalToSearchVoiceDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSearchVoiceDialog()

    public fun actionGlobalToInputUserInformationPromotion(): NavDirections =
        WelcomeNavDirections.actionGlobalToInputUserInformationPromotion()

    public fun actionGlobalToPromotionVerifyOtp(
      userPhone: String = "",
      userName: String = "",
      userAddress: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToPromotionVerifyOtp(userPhone,userName,userAddress)

    /**
     * When no city is given, an empty string is forwarded as selectedCity.
     */
    public fun actionGlobalToInputRegionDialog(selectedCity: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToInputRegionDialog(selectedCity)

    public fun actionGlobalToMarketingPlanBoxDialog(background: String = "", description: String = ""):
        NavDirections = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(background,description)

    public fun actionGlobalToAccountProfileNav(): NavDirections =
        WelcomeNavDirections.actionGlobalToAccountProfileNav()

    /**
     * The four parameters are forwarded in the order title, des, isCancelable,
     * titleButtonNegative. Because this is positional, swapping the two trailing String parameters
     * here would compile without error.
     */
    public fun actionGlobalToConfirmPassword(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPassword(title,des,isCancelable,
        titleButtonNegative)

    /**
     * This takes five nullable strings, each defaulting to "". It has no flags and no request
     * code.
     */
    public fun actionGlobalToWarningLogoutDialog(
      title: String? = "",
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      buttonNeutral: String? = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningLogoutDialog(title,message,buttonPositive,
        buttonNegative,buttonNeutral)

    /**
     * Here isClosable defaults to false, and the seven strings default to "", so a bare call
     * forwards seven empty strings followed by false.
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
    ): NavDirections = WelcomeNavDirections.actionGlobalToSurveyNav(surveyId,eventId,type,image,background,
        title,description,isClosable)

    public fun actionGlobalToTipsGuideFragment(): NavDirections =
        WelcomeNavDirections.actionGlobalToTipsGuideFragment()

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
    ): NavDirections = WelcomeNavDirections.actionGlobalToInteractionFragment(eventId,type,background,image,
        headTitle,title,description,buttonString,deeplink,isClosable)

    /**
     * This is the only function in the file with a durationMillis parameter. It defaults to 0L and
     * is forwarded in fourth position.
     */
    public fun actionGlobalToEventDisplayFragment(
      eventId: String = "",
      type: String = "",
      background: String = "",
      durationMillis: Long = 0L,
      buttonString: String = "",
      adsString: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDisplayFragment(eventId,type,background,
        durationMillis,buttonString,adsString)

    /**
     * Unlike the full-screen variant, hideBackground defaults to true and subtitle comes after
     * showCloseButton. Callers copying arguments between the two functions must therefore use
     * named arguments.
     */
    public fun actionGlobalToWarningDialog(
      title: String? = "",
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      buttonNeutral: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      subtitle: String? = "",
      timeoutMillis: Long = 0L,
      hideTitle: Boolean = false,
      hideBackground: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningDialog(title,message,buttonPositive,
        buttonNegative,buttonNeutral,isCancelable,showCloseButton,subtitle,timeoutMillis,hideTitle,hideBackground)

    /**
     * Here deeplink is non-nullable, unlike the nullable deeplink of the full warning dialog, so
     * passing null does not compile.
     */
    public fun actionGlobalToWarningRequiredVipDialog(
      title: String? = "",
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      buttonNeutral: String? = "",
      subtitle: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      deeplink: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToWarningRequiredVipDialog(title,message,buttonPositive,
        buttonNegative,buttonNeutral,subtitle,isCancelable,showCloseButton,deeplink)

    /**
     * This is the only function here named with the actionNavigateTo prefix. Its three flags
     * default to false, true and true, in the order isCancelable, showCloseButton, showSkip.
     */
    public fun actionNavigateToManagementCodeWarningDialog(
      title: String? = "",
      message: String? = "",
      buttonPositive: String? = "",
      buttonNegative: String? = "",
      buttonNeutral: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      showSkip: Boolean = true,
    ): NavDirections = WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(title,message,
        buttonPositive,buttonNegative,buttonNeutral,isCancelable,showCloseButton,showSkip)

    public fun actionGlobalToSportInteractiveRemindDialog(): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractiveRemindDialog()

    /**
     * When documentId is omitted, an empty string is forwarded.
     */
    public fun actionGlobalToSportInteractive(documentId: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSportInteractive(documentId)

    public fun actionGlobalToHome(): NavDirections = WelcomeNavDirections.actionGlobalToHome()

    public fun actionGlobalToEventDetail(
      id: String = "",
      type: String = "",
      blockType: String = "",
      idPreviousContent: String = "",
      launchFrom: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToEventDetail(id,type,blockType,idPreviousContent,
        launchFrom)

    /**
     * The startTime parameter defaults to 0L, and both isReplay and isChatEnabled default to
     * false.
     */
    public fun actionGlobalToLive(
      id: String = "",
      name: String = "",
      isReplay: Boolean = false,
      isChatEnabled: Boolean = false,
      idLiveChat: String = "",
      startTime: Long = 0L,
      blockType: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToLive(id,name,isReplay,isChatEnabled,idLiveChat,startTime,
        blockType)

    public fun actionGlobalToPayment(): NavDirections = WelcomeNavDirections.actionGlobalToPayment()

    /**
     * The reasonId parameter defaults to -1, while the seven identifier strings default to "".
     */
    public fun actionGlobalToReportPlayerDialog(
      id: String = "",
      videoId: String = "",
      chapterId: String = "",
      refId: String = "",
      chapterRefId: String = "",
      appId: String = "",
      typeContent: String = "",
      showConfirm: Boolean = false,
      reasonId: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToReportPlayerDialog(id,videoId,chapterId,refId,
        chapterRefId,appId,typeContent,showConfirm,reasonId)

    /**
     * This extends the parameter list of actionGlobalToConfirmPassword with isSkippable,
     * checkPassType and maxAttempts, where maxAttempts defaults to -1. The first four parameters
     * keep the same order as in that function.
     */
    public fun actionGlobalToConfirmPasswordFull(
      title: String = "",
      des: String = "",
      isCancelable: Boolean = false,
      titleButtonNegative: String = "",
      isSkippable: Boolean = false,
      checkPassType: String = "",
      maxAttempts: Int = -1,
    ): NavDirections = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(title,des,isCancelable,
        titleButtonNegative,isSkippable,checkPassType,maxAttempts)

    public fun actionGlobalToUserProfileMenu(): NavDirections =
        WelcomeNavDirections.actionGlobalToUserProfileMenu()

    /**
     * The requestKey parameter has no default and must be non-null. The four display strings are
     * optional and default to "".
     */
    public fun actionGlobalToMailBoxContentDialog(
      requestKey: String,
      category: String = "",
      title: String = "",
      description: String = "",
      image: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey,category,title,
        description,image)

    public fun actionGlobalToSpeedTest(id: String = ""): NavDirections =
        WelcomeNavDirections.actionGlobalToSpeedTest(id)

    public fun actionGlobalToMailBox(): NavDirections = WelcomeNavDirections.actionGlobalToMailBox()

    /**
     * The pages parameter is required but nullable, following the same rule as tags and contexts
     * above. eventId and type default to empty strings.
     */
    public fun actionGlobalToIntroFragment(
      pages: Array<String>?,
      eventId: String = "",
      type: String = "",
    ): NavDirections = WelcomeNavDirections.actionGlobalToIntroFragment(pages,eventId,type)
  }
}
