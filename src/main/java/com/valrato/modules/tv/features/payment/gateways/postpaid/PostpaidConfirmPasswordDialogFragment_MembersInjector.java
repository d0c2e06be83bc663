/*
 * Dagger members injector for PostpaidConfirmPasswordDialogFragment. It keeps three providers.
 * injectMembers first fills the Platform and PairingServiceHandler fields declared on IDialog,
 * through IDialog_MembersInjector's static helpers, and then the fragment's own sharePreference
 * field. The static create method and the constructor take the providers in the same order,
 * platform, pairing handler, preferences.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid;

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
public final class PostpaidConfirmPasswordDialogFragment_MembersInjector implements MembersInjector<PostpaidConfirmPasswordDialogFragment> {
  /**
   * Source for IDialog's platform field.
   */
  public final Provider<Platform> platformProvider;

  /**
   * Source for IDialog's pairing service handler field.
   */
  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  /**
   * Source for the subclass's own sharePreference field.
   */
  public final Provider<SharedPreferences> sharePreferenceProvider;

  public PostpaidConfirmPasswordDialogFragment_MembersInjector(
      Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharePreferenceProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<PostpaidConfirmPasswordDialogFragment> create(
      Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharePreferenceProvider) {
    return new PostpaidConfirmPasswordDialogFragment_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharePreferenceProvider);
  }

  @Override
  public void injectMembers(PostpaidConfirmPasswordDialogFragment instance) {
    // The IDialog fields are set before the subclass field, so the parent's dependencies are in
    // place first.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    // Each get runs once per injection; whether instances are shared depends on the bindings
    // behind the providers.
    injectSharePreference(instance, sharePreferenceProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidConfirmPasswordDialogFragment.sharePreference")
  public static void injectSharePreference(PostpaidConfirmPasswordDialogFragment instance,
      SharedPreferences sharePreference) {
    // A direct field write, so sharePreference must stay visible to this package.
    instance.sharePreference = sharePreference;
  }
}
