/*
 * Injects a PaymentDcbInputOTPDialogFragment with three dependencies. The platform and pairing
 * service handler belong to IDialog and are set through IDialog_MembersInjector's static setters.
 * sharedPreferences is the dialog's own field and is set here. The three providers are fixed at
 * construction and read again on every injectMembers call.
 */
package com.valrato.modules.tv.features.payment.gateways.dcb;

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
public final class PaymentDcbInputOTPDialogFragment_MembersInjector implements MembersInjector<PaymentDcbInputOTPDialogFragment> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Providers are stored as given. None is checked for null here, so a null one fails only when
   * injectMembers calls it.
   */
  public PaymentDcbInputOTPDialogFragment_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<PaymentDcbInputOTPDialogFragment> create(
      Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PaymentDcbInputOTPDialogFragment_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PaymentDcbInputOTPDialogFragment instance) {
    // Superclass fields go first, then the subclass's own field, following field injection order
    // from the base class to the derived class.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.dcb.PaymentDcbInputOTPDialogFragment.sharedPreferences")
  public static void injectSharedPreferences(PaymentDcbInputOTPDialogFragment instance,
      SharedPreferences sharedPreferences) {
    // Assigns the field directly, so it must stay accessible from this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
