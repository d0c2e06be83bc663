/*
 * Fills the three injected fields of PaymentPackageFragment: platform, trackingProxy and
 * trackingInfor. The constructor or create() keeps one provider per field. injectMembers takes a
 * value from each provider and passes it to the matching static method, which assigns the field
 * directly. Each static method can also be called alone to set a single field.
 */
package com.valrato.modules.tv.features.payment;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class PaymentPackageFragment_MembersInjector implements MembersInjector<PaymentPackageFragment> {
  public final Provider<Platform> platformProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  // The three provider types differ, so passing them in the wrong order fails to compile instead
  // of wiring the wrong field.
  public PaymentPackageFragment_MembersInjector(Provider<Platform> platformProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    this.platformProvider = platformProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
  }

  public static MembersInjector<PaymentPackageFragment> create(
      Provider<Platform> platformProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider) {
    return new PaymentPackageFragment_MembersInjector(platformProvider, trackingProxyProvider, trackingInforProvider);
  }

  @Override
  public void injectMembers(PaymentPackageFragment instance) {
    // Fields are set in the order platform, tracking proxy, tracking info. If a provider throws,
    // the fields after it stay unset.
    injectPlatform(instance, platformProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.PaymentPackageFragment.platform")
  public static void injectPlatform(PaymentPackageFragment instance, Platform platform) {
    // Direct field write, so the field must be reachable from this package. Whatever the provider
    // returned, null included, is stored as it is.
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.PaymentPackageFragment.trackingProxy")
  public static void injectTrackingProxy(PaymentPackageFragment instance,
      TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.PaymentPackageFragment.trackingInfor")
  public static void injectTrackingInfor(PaymentPackageFragment instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }
}
