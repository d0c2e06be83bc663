package net.renretia.ottbox;

import com.valrato.modules.tv.ads.AdsIdleDialog;
import com.valrato.modules.tv.ads.AdsWelcomeDialog;
import com.valrato.modules.tv.buy_package.BuyPackageRemindDialog;
import com.valrato.modules.tv.dialog.ConfirmPasswordDialog;
import com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog;
import com.valrato.modules.tv.dialog.IDialog;
import com.valrato.modules.tv.dialog.InputRegionDialog;
import com.valrato.modules.tv.event.EventDetailFragment;
import com.valrato.modules.tv.event.EventFinishFragment;
import com.valrato.modules.tv.event.EventPlayerFragment;
import com.valrato.modules.tv.features.account.AccountMenuV2Fragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountChangePasswordFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeletePolicyTermFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeleteSuccessFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeviceManagementFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageRenewalManagementFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageUserFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPromotionFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountUpgradeFirmwareFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountUserInforFragment;
import com.valrato.modules.tv.features.account.accountinformation.ConfirmOTPDialogFragment;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAboutFragment;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountContactFragment;
import com.valrato.modules.tv.features.account.pairing.AccountPairingConnectedDeviceFragment;
import com.valrato.modules.tv.features.account.pairing.AccountPairingDeviceByCodeFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenAgeFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenAppsFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenCategoryLockFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenMenuFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingStreamQualityFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileAddActionFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileConfirmPinDialog;
import com.valrato.modules.tv.features.account_profile.AccountProfileDetailFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinGuidelineFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinManagementFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateAvatarFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateNameFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdatePinFragment;
import com.valrato.modules.tv.features.category.CategoryFragment;
import com.valrato.modules.tv.features.event_trigger.events.EventDisplayFragment;
import com.valrato.modules.tv.features.event_trigger.interact.InteractionFragment;
import com.valrato.modules.tv.features.event_trigger.introduce.IntroduceFragment;
import com.valrato.modules.tv.features.game.elofun.GameElofunFragment;
import com.valrato.modules.tv.features.game.mobi.GameMobiFragment;
import com.valrato.modules.tv.features.game_playorshare.GamePlayingFragment;
import com.valrato.modules.tv.features.limit_ccu.LimitCcuDialog;
import com.valrato.modules.tv.features.login.LoginCreatePasswordFragment;
import com.valrato.modules.tv.features.login.LoginFragment;
import com.valrato.modules.tv.features.login.LoginInputPasswordFragment;
import com.valrato.modules.tv.features.login.LoginInputPhoneFragment;
import com.valrato.modules.tv.features.login.LoginOverDeviceFragment;
import com.valrato.modules.tv.features.login.LoginQrCodeFragment;
import com.valrato.modules.tv.features.login.LoginVerifyOtpFragment;
import com.valrato.modules.tv.features.login.otp_method.LoginSelectOtpTypeDialog;
import com.valrato.modules.tv.features.login.v2.LoginInputPhoneV2Fragment;
import com.valrato.modules.tv.features.login.v2.LoginOverDeviceV2Fragment;
import com.valrato.modules.tv.features.login.v2.LoginQueueInformationFragment;
import com.valrato.modules.tv.features.login.v2.LoginV2Fragment;
import com.valrato.modules.tv.features.login.v2.LoginVerifyOtpV2Fragment;
import com.valrato.modules.tv.features.mailbox.MailBoxFragment;
import com.valrato.modules.tv.features.payment.gateways.airpay.AirpayFragment;
import com.valrato.modules.tv.features.payment.gateways.applepay.ApplePayFragment;
import com.valrato.modules.tv.features.payment.gateways.card.CardFragment;
import com.valrato.modules.tv.features.payment.gateways.dcb.DCBInputPhoneFragment;
import com.valrato.modules.tv.features.payment.gateways.foxpay.FoxpayFragment;
import com.valrato.modules.tv.features.payment.gateways.foxpay_pci_dss.FoxpayPciDssFragment;
import com.valrato.modules.tv.features.payment.gateways.fptpay.FPTPayFragment;
import com.valrato.modules.tv.features.payment.gateways.grab.GrabPayFragment;
import com.valrato.modules.tv.features.payment.gateways.momo.MomoFragment;
import com.valrato.modules.tv.features.promotion_box.InputUserInformationPromotionFragment;
import com.valrato.modules.tv.features.search.GoogleSearchFragment;
import com.valrato.modules.tv.features.setting.AccountInforFragment;
import com.valrato.modules.tv.features.setting.DeletePackageFragment;
import com.valrato.modules.tv.features.setting.DeletePackagePolicyFragment;
import com.valrato.modules.tv.features.setting.DetailSoftwareInformationFragment;
import com.valrato.modules.tv.features.setting.DetailSuperviseChildrenFragment;
import com.valrato.modules.tv.features.setting.DeviceTokenDetailFragment;
import com.valrato.modules.tv.features.setting.DeviceTokenFragment;
import com.valrato.modules.tv.features.setting.InforAndHelpFragment;
import com.valrato.modules.tv.handler.BlockFragment;
import com.valrato.modules.tv.handler.IFragment;
import com.valrato.modules.tv.handler.NavigationFragment;
import com.valrato.modules.tv.home.AppStoreDialog;
import com.valrato.modules.tv.home.InstallAppFirmwareDialog;
import com.valrato.modules.tv.home.LoginFirstTimeDialog;
import com.valrato.modules.tv.home.MainFragment;
import com.valrato.modules.tv.home.MarketingPlanBoxDialog;
import com.valrato.modules.tv.home.MenuMoreFragment;
import com.valrato.modules.tv.live.GuidelineSortChannelDialog;
import com.valrato.modules.tv.live.LiveTvFragment;
import com.valrato.modules.tv.user_profile.management_code.ManagementCodeWarningDialog;
import com.valrato.modules.tv.welcome.BaseWelcomeFragment;
import com.valrato.modules.tv.welcome.LandingPageFragment;
import dagger.internal.DaggerGenerated;

/**
 * Outer holder for the fragment component. FragmentCImpl is a static nested class, so it keeps no
 * hidden reference to an instance of this outer class and can be created on its own.
 */
@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

  // Fragment-scoped component: each injectX method forwards the fragment to its member-injection helper.
  public static final class FragmentCImpl extends AndroidTvApplication_HiltComponents.FragmentC {
    /**
     * Alias of this. It lets the current fragment component be reached through a field in the same
     * way as the three parent components below.
     */
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * Root of the parent chain. In Hilt the singleton component outlives the activity-retained
     * one, which outlives the activity one, which outlives this fragment one. A fragment component
     * may therefore depend on any of the three, but none of them may depend on it.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * The field is final, so one FragmentCImpl stays tied to a single activity-retained component
     * for its whole life. A fragment in a different scope chain needs its own FragmentCImpl.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The parent activity component. It is final for the same reason as the fields above. Because
     * it lives no longer than its activity, this component must not be kept after that activity is
     * gone.
     */
    public final ActivityCImpl activityCImpl;

    @Override
    public void injectAccountAboutFragment(AccountAboutFragment accountAboutFragment) {
      // The helper carries a trailing 2 because injectAccountAboutFragment(AccountAboutFragment)
      // already exists in this class. In Java, a second method with the same name and parameter
      // type would be a duplicate declaration, so the helper needs a different name.
      injectAccountAboutFragment2(accountAboutFragment);
    }

    @Override
    public void injectAccountChangePasswordFragment(AccountChangePasswordFragment accountChangePasswordFragment) {
      injectAccountChangePasswordFragment2(accountChangePasswordFragment);
    }

    @Override
    public void injectAccountContactFragment(AccountContactFragment accountContactFragment) {
      injectAccountContactFragment2(accountContactFragment);
    }

    @Override
    public void injectAccountDeletePolicyTermFragment(AccountDeletePolicyTermFragment accountDeletePolicyTermFragment) {
      injectAccountDeletePolicyTermFragment2(accountDeletePolicyTermFragment);
    }

    @Override
    public void injectAccountDeleteSuccessFragment(AccountDeleteSuccessFragment accountDeleteSuccessFragment) {
      injectAccountDeleteSuccessFragment2(accountDeleteSuccessFragment);
    }

    @Override
    public void injectAccountDeviceManagementFragment(AccountDeviceManagementFragment accountDeviceManagementFragment) {
      injectAccountDeviceManagementFragment2(accountDeviceManagementFragment);
    }

    @Override
    public void injectAccountInforFragment(AccountInforFragment accountInforFragment) {
      injectAccountInforFragment2(accountInforFragment);
    }

    @Override
    public void injectAccountMenuV2Fragment(AccountMenuV2Fragment accountMenuV2Fragment) {
      injectAccountMenuV2Fragment2(accountMenuV2Fragment);
    }

    @Override
    public void injectAccountPackageRenewalManagementFragment(AccountPackageRenewalManagementFragment accountPackageRenewalManagementFragment) {
      injectAccountPackageRenewalManagementFragment2(accountPackageRenewalManagementFragment);
    }

    /**
     * From here several types go through a populate helper instead of a suffixed inject helper.
     * For this type, the two pairing fragments, AccountProfileAddActionFragment,
     * GuidelineSortChannelDialog, IDialog and IFragment, the helper name does not end in 2. Any
     * new entry must call whichever helper name actually exists for its type.
     */
    @Override
    public void injectAccountPackageUserFragment(AccountPackageUserFragment accountPackageUserFragment) {
      // The caller passes in the object it wants filled. This method creates nothing and replaces
      // nothing; it only forwards the same reference.
      populateAccountPackageUserFragment(accountPackageUserFragment);
    }

    @Override
    public void injectAccountPairingConnectedDeviceFragment(AccountPairingConnectedDeviceFragment accountPairingConnectedDeviceFragment) {
      populateAccountPairingConnectedDeviceFragment(accountPairingConnectedDeviceFragment);
    }

    @Override
    public void injectAccountPairingDeviceByCodeFragment(AccountPairingDeviceByCodeFragment accountPairingDeviceByCodeFragment) {
      populateAccountPairingDeviceByCodeFragment(accountPairingDeviceByCodeFragment);
    }

    @Override
    public void injectAccountProfileAddActionFragment(AccountProfileAddActionFragment accountProfileAddActionFragment) {
      populateAccountProfileAddActionFragment(accountProfileAddActionFragment);
    }

    @Override
    public void injectAccountProfileConfirmPinDialog(AccountProfileConfirmPinDialog accountProfileConfirmPinDialog) {
      injectAccountProfileConfirmPinDialog2(accountProfileConfirmPinDialog);
    }

    @Override
    public void injectAccountProfileDetailFragment(AccountProfileDetailFragment accountProfileDetailFragment) {
      injectAccountProfileDetailFragment2(accountProfileDetailFragment);
    }

    @Override
    public void injectAccountProfileFragment(AccountProfileFragment accountProfileFragment) {
      injectAccountProfileFragment2(accountProfileFragment);
    }

    @Override
    public void injectAccountProfilePinGuidelineFragment(AccountProfilePinGuidelineFragment accountProfilePinGuidelineFragment) {
      injectAccountProfilePinGuidelineFragment2(accountProfilePinGuidelineFragment);
    }

    @Override
    public void injectAccountProfilePinManagementFragment(AccountProfilePinManagementFragment accountProfilePinManagementFragment) {
      injectAccountProfilePinManagementFragment2(accountProfilePinManagementFragment);
    }

    @Override
    public void injectAccountProfileUpdateAvatarFragment(AccountProfileUpdateAvatarFragment accountProfileUpdateAvatarFragment) {
      injectAccountProfileUpdateAvatarFragment2(accountProfileUpdateAvatarFragment);
    }

    @Override
    public void injectAccountProfileUpdateNameFragment(AccountProfileUpdateNameFragment accountProfileUpdateNameFragment) {
      injectAccountProfileUpdateNameFragment2(accountProfileUpdateNameFragment);
    }

    @Override
    public void injectAccountProfileUpdatePinFragment(AccountProfileUpdatePinFragment accountProfileUpdatePinFragment) {
      injectAccountProfileUpdatePinFragment2(accountProfileUpdatePinFragment);
    }

    @Override
    public void injectAccountPromotionFragment(AccountPromotionFragment accountPromotionFragment) {
      injectAccountPromotionFragment2(accountPromotionFragment);
    }

    @Override
    public void injectAccountSettingLockChildrenAgeFragment(AccountSettingLockChildrenAgeFragment accountSettingLockChildrenAgeFragment) {
      injectAccountSettingLockChildrenAgeFragment2(accountSettingLockChildrenAgeFragment);
    }

    @Override
    public void injectAccountSettingLockChildrenAppsFragment(AccountSettingLockChildrenAppsFragment accountSettingLockChildrenAppsFragment) {
      injectAccountSettingLockChildrenAppsFragment2(accountSettingLockChildrenAppsFragment);
    }

    @Override
    public void injectAccountSettingLockChildrenCategoryLockFragment(AccountSettingLockChildrenCategoryLockFragment accountSettingLockChildrenCategoryLockFragment) {
      injectAccountSettingLockChildrenCategoryLockFragment2(accountSettingLockChildrenCategoryLockFragment);
    }

    @Override
    public void injectAccountSettingLockChildrenMenuFragment(AccountSettingLockChildrenMenuFragment accountSettingLockChildrenMenuFragment) {
      injectAccountSettingLockChildrenMenuFragment2(accountSettingLockChildrenMenuFragment);
    }

    @Override
    public void injectAccountSettingStreamQualityFragment(AccountSettingStreamQualityFragment accountSettingStreamQualityFragment) {
      injectAccountSettingStreamQualityFragment2(accountSettingStreamQualityFragment);
    }

    @Override
    public void injectAccountUpgradeFirmwareFragment(AccountUpgradeFirmwareFragment accountUpgradeFirmwareFragment) {
      injectAccountUpgradeFirmwareFragment2(accountUpgradeFirmwareFragment);
    }

    @Override
    public void injectAccountUserInforFragment(AccountUserInforFragment accountUserInforFragment) {
      injectAccountUserInforFragment2(accountUserInforFragment);
    }

    @Override
    public void injectAdsIdleDialog(AdsIdleDialog adsIdleDialog) {
      injectAdsIdleDialog2(adsIdleDialog);
    }

    @Override
    public void injectAdsWelcomeDialog(AdsWelcomeDialog adsWelcomeDialog) {
      injectAdsWelcomeDialog2(adsWelcomeDialog);
    }

    @Override
    public void injectAirpayFragment(AirpayFragment airpayFragment) {
      injectAirpayFragment2(airpayFragment);
    }

    /**
     * Entries follow code-point order of the type name, not dictionary order. Uppercase letters
     * sort before lowercase, so AppStoreDialog ('S', 83) comes before ApplePayFragment ('l', 108).
     * Order has no effect at runtime, but keeping it makes an entry easy to find.
     */
    @Override
    public void injectAppStoreDialog(AppStoreDialog appStoreDialog) {
      injectAppStoreDialog2(appStoreDialog);
    }

    @Override
    public void injectApplePayFragment(ApplePayFragment applePayFragment) {
      injectApplePayFragment2(applePayFragment);
    }

    @Override
    public void injectBaseWelcomeFragment(BaseWelcomeFragment baseWelcomeFragment) {
      injectBaseWelcomeFragment2(baseWelcomeFragment);
    }

    @Override
    public void injectBlockFragment(BlockFragment blockFragment) {
      injectBlockFragment2(blockFragment);
    }

    @Override
    public void injectBuyPackageRemindDialog(BuyPackageRemindDialog buyPackageRemindDialog) {
      injectBuyPackageRemindDialog2(buyPackageRemindDialog);
    }

    @Override
    public void injectCardFragment(CardFragment cardFragment) {
      injectCardFragment2(cardFragment);
    }

    @Override
    public void injectCategoryFragment(CategoryFragment categoryFragment) {
      injectCategoryFragment2(categoryFragment);
    }

    @Override
    public void injectConfirmOTPDialogFragment(ConfirmOTPDialogFragment confirmOTPDialogFragment) {
      injectConfirmOTPDialogFragment2(confirmOTPDialogFragment);
    }

    @Override
    public void injectConfirmPasswordDialog(ConfirmPasswordDialog confirmPasswordDialog) {
      injectConfirmPasswordDialog2(confirmPasswordDialog);
    }

    @Override
    public void injectConfirmPasswordFullDialog(ConfirmPasswordFullDialog confirmPasswordFullDialog) {
      injectConfirmPasswordFullDialog2(confirmPasswordFullDialog);
    }

    @Override
    public void injectDCBInputPhoneFragment(DCBInputPhoneFragment dCBInputPhoneFragment) {
      injectDCBInputPhoneFragment2(dCBInputPhoneFragment);
    }

    @Override
    public void injectDeletePackageFragment(DeletePackageFragment deletePackageFragment) {
      injectDeletePackageFragment2(deletePackageFragment);
    }

    @Override
    public void injectDeletePackagePolicyFragment(DeletePackagePolicyFragment deletePackagePolicyFragment) {
      injectDeletePackagePolicyFragment2(deletePackagePolicyFragment);
    }

    @Override
    public void injectDetailSoftwareInformationFragment(DetailSoftwareInformationFragment detailSoftwareInformationFragment) {
      injectDetailSoftwareInformationFragment2(detailSoftwareInformationFragment);
    }

    @Override
    public void injectDetailSuperviseChildrenFragment(DetailSuperviseChildrenFragment detailSuperviseChildrenFragment) {
      injectDetailSuperviseChildrenFragment2(detailSuperviseChildrenFragment);
    }

    @Override
    public void injectDeviceTokenDetailFragment(DeviceTokenDetailFragment deviceTokenDetailFragment) {
      injectDeviceTokenDetailFragment2(deviceTokenDetailFragment);
    }

    @Override
    public void injectDeviceTokenFragment(DeviceTokenFragment deviceTokenFragment) {
      injectDeviceTokenFragment2(deviceTokenFragment);
    }

    @Override
    public void injectEventDetailFragment(EventDetailFragment eventDetailFragment) {
      injectEventDetailFragment2(eventDetailFragment);
    }

    @Override
    public void injectEventDisplayFragment(EventDisplayFragment eventDisplayFragment) {
      injectEventDisplayFragment2(eventDisplayFragment);
    }

    @Override
    public void injectEventFinishFragment(EventFinishFragment eventFinishFragment) {
      injectEventFinishFragment2(eventFinishFragment);
    }

    @Override
    public void injectEventPlayerFragment(EventPlayerFragment eventPlayerFragment) {
      injectEventPlayerFragment2(eventPlayerFragment);
    }

    /**
     * FPTPayFragment sorts before FoxpayFragment because 'P' (80) is less than 'o' (111). This is
     * the same code-point rule as above.
     */
    @Override
    public void injectFPTPayFragment(FPTPayFragment fPTPayFragment) {
      injectFPTPayFragment2(fPTPayFragment);
    }

    @Override
    public void injectFoxpayFragment(FoxpayFragment foxpayFragment) {
      injectFoxpayFragment2(foxpayFragment);
    }

    @Override
    public void injectFoxpayPciDssFragment(FoxpayPciDssFragment foxpayPciDssFragment) {
      injectFoxpayPciDssFragment2(foxpayPciDssFragment);
    }

    @Override
    public void injectGameElofunFragment(GameElofunFragment gameElofunFragment) {
      injectGameElofunFragment2(gameElofunFragment);
    }

    @Override
    public void injectGameMobiFragment(GameMobiFragment gameMobiFragment) {
      injectGameMobiFragment2(gameMobiFragment);
    }

    @Override
    public void injectGamePlayingFragment(GamePlayingFragment gamePlayingFragment) {
      injectGamePlayingFragment2(gamePlayingFragment);
    }

    /**
     * GoogleSearchFragment comes before GrabPayFragment because 'o' (111) is greater than 'r'
     * (114)? No: the comparison is on the second character, 'o' (111) against 'r' (114), and the
     * smaller value sorts first.
     */
    @Override
    public void injectGoogleSearchFragment(GoogleSearchFragment googleSearchFragment) {
      injectGoogleSearchFragment2(googleSearchFragment);
    }

    @Override
    public void injectGrabPayFragment(GrabPayFragment grabPayFragment) {
      injectGrabPayFragment2(grabPayFragment);
    }

    @Override
    public void injectGuidelineSortChannelDialog(GuidelineSortChannelDialog guidelineSortChannelDialog) {
      populateGuidelineSortChannelDialog(guidelineSortChannelDialog);
    }

    /**
     * IDialog and IFragment have their own entries. A subtype that has its own method here is
     * filled through that method, because Java chooses the overload by the static type of the
     * argument.
     */
    @Override
    public void injectIDialog(IDialog iDialog) {
      populateIDialog(iDialog);
    }

    /**
     * IFragment uses a populate helper, the same as IDialog. Both methods only forward the
     * argument.
     */
    @Override
    public void injectIFragment(IFragment iFragment) {
      populateIFragment(iFragment);
    }

    /**
     * InforAndHelpFragment sorts before InputRegionDialog because 'f' (102) is less than 'p' (112)
     * at the third character.
     */
    @Override
    public void injectInforAndHelpFragment(InforAndHelpFragment inforAndHelpFragment) {
      injectInforAndHelpFragment2(inforAndHelpFragment);
    }

    @Override
    public void injectInputRegionDialog(InputRegionDialog inputRegionDialog) {
      injectInputRegionDialog2(inputRegionDialog);
    }

    @Override
    public void injectInputUserInformationPromotionFragment(InputUserInformationPromotionFragment inputUserInformationPromotionFragment) {
      injectInputUserInformationPromotionFragment2(inputUserInformationPromotionFragment);
    }

    @Override
    public void injectInstallAppFirmwareDialog(InstallAppFirmwareDialog installAppFirmwareDialog) {
      injectInstallAppFirmwareDialog2(installAppFirmwareDialog);
    }

    @Override
    public void injectInteractionFragment(InteractionFragment interactionFragment) {
      injectInteractionFragment2(interactionFragment);
    }

    @Override
    public void injectIntroduceFragment(IntroduceFragment introduceFragment) {
      injectIntroduceFragment2(introduceFragment);
    }

    @Override
    public void injectLandingPageFragment(LandingPageFragment landingPageFragment) {
      injectLandingPageFragment2(landingPageFragment);
    }

    @Override
    public void injectLimitCcuDialog(LimitCcuDialog limitCcuDialog) {
      injectLimitCcuDialog2(limitCcuDialog);
    }

    @Override
    public void injectLiveTvFragment(LiveTvFragment liveTvFragment) {
      injectLiveTvFragment2(liveTvFragment);
    }

    @Override
    public void injectLoginCreatePasswordFragment(LoginCreatePasswordFragment loginCreatePasswordFragment) {
      injectLoginCreatePasswordFragment2(loginCreatePasswordFragment);
    }

    @Override
    public void injectLoginFirstTimeDialog(LoginFirstTimeDialog loginFirstTimeDialog) {
      injectLoginFirstTimeDialog2(loginFirstTimeDialog);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectLoginInputPasswordFragment(LoginInputPasswordFragment loginInputPasswordFragment) {
      injectLoginInputPasswordFragment2(loginInputPasswordFragment);
    }

    @Override
    public void injectLoginInputPhoneFragment(LoginInputPhoneFragment loginInputPhoneFragment) {
      injectLoginInputPhoneFragment2(loginInputPhoneFragment);
    }

    /**
     * The V2 login screens are separate types with their own entries. Injecting
     * LoginInputPhoneFragment does not cover LoginInputPhoneV2Fragment, and the reverse is also
     * true.
     */
    @Override
    public void injectLoginInputPhoneV2Fragment(LoginInputPhoneV2Fragment loginInputPhoneV2Fragment) {
      injectLoginInputPhoneV2Fragment2(loginInputPhoneV2Fragment);
    }

    @Override
    public void injectLoginOverDeviceFragment(LoginOverDeviceFragment loginOverDeviceFragment) {
      injectLoginOverDeviceFragment2(loginOverDeviceFragment);
    }

    @Override
    public void injectLoginOverDeviceV2Fragment(LoginOverDeviceV2Fragment loginOverDeviceV2Fragment) {
      injectLoginOverDeviceV2Fragment2(loginOverDeviceV2Fragment);
    }

    @Override
    public void injectLoginQrCodeFragment(LoginQrCodeFragment loginQrCodeFragment) {
      injectLoginQrCodeFragment2(loginQrCodeFragment);
    }

    @Override
    public void injectLoginQueueInformationFragment(LoginQueueInformationFragment loginQueueInformationFragment) {
      injectLoginQueueInformationFragment2(loginQueueInformationFragment);
    }

    @Override
    public void injectLoginSelectOtpTypeDialog(LoginSelectOtpTypeDialog loginSelectOtpTypeDialog) {
      injectLoginSelectOtpTypeDialog2(loginSelectOtpTypeDialog);
    }

    @Override
    public void injectLoginV2Fragment(LoginV2Fragment loginV2Fragment) {
      injectLoginV2Fragment2(loginV2Fragment);
    }

    @Override
    public void injectLoginVerifyOtpFragment(LoginVerifyOtpFragment loginVerifyOtpFragment) {
      injectLoginVerifyOtpFragment2(loginVerifyOtpFragment);
    }

    @Override
    public void injectLoginVerifyOtpV2Fragment(LoginVerifyOtpV2Fragment loginVerifyOtpV2Fragment) {
      injectLoginVerifyOtpV2Fragment2(loginVerifyOtpV2Fragment);
    }

    @Override
    public void injectMailBoxFragment(MailBoxFragment mailBoxFragment) {
      injectMailBoxFragment2(mailBoxFragment);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    @Override
    public void injectManagementCodeWarningDialog(ManagementCodeWarningDialog managementCodeWarningDialog) {
      injectManagementCodeWarningDialog2(managementCodeWarningDialog);
    }

    @Override
    public void injectMarketingPlanBoxDialog(MarketingPlanBoxDialog marketingPlanBoxDialog) {
      injectMarketingPlanBoxDialog2(marketingPlanBoxDialog);
    }

    @Override
    public void injectMenuMoreFragment(MenuMoreFragment menuMoreFragment) {
      injectMenuMoreFragment2(menuMoreFragment);
    }

    @Override
    public void injectMomoFragment(MomoFragment momoFragment) {
      injectMomoFragment2(momoFragment);
    }

    @Override
    public void injectNavigationFragment(NavigationFragment navigationFragment) {
      // Last entry in the list. A new type that sorts after NavigationFragment goes below this
      // method. It needs both a matching declaration in FragmentC and a helper that exists.
      injectNavigationFragment2(navigationFragment);
    }
  }
}
