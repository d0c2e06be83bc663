/*
 * Fills the injectable fields of an AccountProfileConfirmPinDialog from five Dagger providers.
 * Platform and PairingServiceHandler are set through static helpers in IDialog_MembersInjector.
 * The tracking proxy, tracking info and shared preferences go to fields declared on the dialog
 * itself, through the three static inject methods below. The providers are stored at construction
 * and only queried inside injectMembers.
 */
package com.valrato.modules.tv.features.account_profile;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountProfileConfirmPinDialog_MembersInjector implements MembersInjector<AccountProfileConfirmPinDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public AccountProfileConfirmPinDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static factory equivalent to the constructor; like the constructor, it performs no null checks
   * on the providers.
   */
  public static MembersInjector<AccountProfileConfirmPinDialog> create(
      Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AccountProfileConfirmPinDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AccountProfileConfirmPinDialog instance) {
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Being public and static, each of these setters can set its one field without running the rest
   * of injectMembers. The field it writes is named in the annotation and cannot be private.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account_profile.AccountProfileConfirmPinDialog.trackingProxy")
  public static void injectTrackingProxy(AccountProfileConfirmPinDialog instance,
      TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.account_profile.AccountProfileConfirmPinDialog.trackingInfor")
  public static void injectTrackingInfor(AccountProfileConfirmPinDialog instance,
      Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }

  /**
   * This SharedPreferences field belongs to the dialog itself, unlike the fragment injectors,
   * where a field of the same type is set through IFragment_MembersInjector.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account_profile.AccountProfileConfirmPinDialog.sharedPreferences")
  public static void injectSharedPreferences(AccountProfileConfirmPinDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
