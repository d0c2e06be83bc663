/*
 * Fills the injectable fields of a UserProfileConfirmPinDialog from five providers, one per
 * dependency. Storing the providers through the constructor or create fetches nothing; instances
 * are pulled only when injectMembers calls get on each provider. The two base-dialog fields,
 * platform and pairing service handler, are set through IDialog_MembersInjector, and the remaining
 * three fields, tracking proxy, tracking info and shared preferences, are set by this class's own
 * static methods. A dialog field added for injection needs a matching provider, constructor and
 * create parameter, injectMembers step and static setter here.
 */
package com.valrato.modules.tv.user_profile;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileConfirmPinDialog_MembersInjector implements MembersInjector<UserProfileConfirmPinDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  // Provides the Infor value stored in the dialog's trackingInfor field.
  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserProfileConfirmPinDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<UserProfileConfirmPinDialog> create(
      Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Argument order must match the constructor's parameter order, since three providers here
    // differ only in their generic type.
    return new UserProfileConfirmPinDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(UserProfileConfirmPinDialog instance) {
    // Base-class fields are assigned first and this class's own fields after, each from a fresh
    // get call on its provider.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // Each static setter writes one field directly and is usable on its own, so the annotated field
  // name must match the field it assigns.
  @InjectedFieldSignature("com.valrato.modules.tv.user_profile.UserProfileConfirmPinDialog.trackingProxy")
  public static void injectTrackingProxy(UserProfileConfirmPinDialog instance,
      TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  // Assigns the dialog's trackingInfor field, which has type Infor.
  @InjectedFieldSignature("com.valrato.modules.tv.user_profile.UserProfileConfirmPinDialog.trackingInfor")
  public static void injectTrackingInfor(UserProfileConfirmPinDialog instance,
      Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }

  // Sets the last of the five fields; injectMembers calls it after the two tracking fields.
  @InjectedFieldSignature("com.valrato.modules.tv.user_profile.UserProfileConfirmPinDialog.sharedPreferences")
  public static void injectSharedPreferences(UserProfileConfirmPinDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
