/*
 * Fills the injected fields of a SearchVoiceDialog from four providers. injectMembers first sets
 * the platform and pairing-service fields through IDialog's injector, then assigns the dialog's
 * own tracking proxy and tracking info. Each static inject method writes a single field and can be
 * called on its own.
 */
package com.valrato.modules.tv.features.search;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchVoiceDialog_MembersInjector implements MembersInjector<SearchVoiceDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public SearchVoiceDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
  }

  // Returns a new injector on each call. It holds the providers, not their values, so values are
  // fetched only when injectMembers runs.
  public static MembersInjector<SearchVoiceDialog> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    return new SearchVoiceDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, trackingProxyProvider, trackingInforProvider);
  }

  @Override
  public void injectMembers(SearchVoiceDialog instance) {
    // Sets the fields declared on the IDialog parent through that class's injector first, then
    // this class's own fields. Each provider is queried once per injectMembers call.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
  }

  // Assigns the field directly, so the field must be accessible from this package; the value is
  // stored as given, without a null check.
  @InjectedFieldSignature("com.valrato.modules.tv.features.search.SearchVoiceDialog.trackingProxy")
  public static void injectTrackingProxy(SearchVoiceDialog instance, TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  // Writes the tracking info field directly with no check, as the proxy setter above does.
  @InjectedFieldSignature("com.valrato.modules.tv.features.search.SearchVoiceDialog.trackingInfor")
  public static void injectTrackingInfor(SearchVoiceDialog instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }
}
