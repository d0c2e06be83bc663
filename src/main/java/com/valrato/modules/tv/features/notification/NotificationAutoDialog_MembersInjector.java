/*
 * Fills a NotificationAutoDialog's injected fields from five providers. injectMembers asks each
 * provider for one value per call, gives the platform and pairing-service handler to the IDialog
 * base injector, and then sets the dialog's own tracking info, tracking proxy and shared
 * preferences through the static setters. The static setters take a value directly and can be
 * called without the providers.
 */
package com.valrato.modules.tv.features.notification;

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

@DaggerGenerated
@QualifierMetadata
public final class NotificationAutoDialog_MembersInjector implements MembersInjector<NotificationAutoDialog> {
    /**
     * Each provider is asked again on every injectMembers call; whether that yields a shared or a
     * new object is decided by the provider's binding, not here.
     */
    public final Provider<Platform> platformProvider;
    public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;
    public final Provider<Infor> trackingInfoProvider;
    public final Provider<TrackingProxy> trackingProxyProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Parameter order is platform, pairing handler, tracking info, tracking proxy, shared
     * preferences; NotificationDialog_MembersInjector takes tracking proxy before tracking info,
     * so arguments are not interchangeable between the two.
     */
    public NotificationAutoDialog_MembersInjector(Provider<Platform> platformProvider,
            Provider<PairingServiceHandler> pairingServiceHandlerProvider, Provider<Infor> trackingInfoProvider,
            Provider<TrackingProxy> trackingProxyProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.platformProvider = platformProvider;
        this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
        this.trackingInfoProvider = trackingInfoProvider;
        this.trackingProxyProvider = trackingProxyProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    /**
     * Same as calling the constructor with identical arguments in the same order.
     */
    public static MembersInjector<NotificationAutoDialog> create(Provider<Platform> platformProvider,
            Provider<PairingServiceHandler> pairingServiceHandlerProvider, Provider<Infor> trackingInfoProvider,
            Provider<TrackingProxy> trackingProxyProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new NotificationAutoDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider,
                trackingInfoProvider, trackingProxyProvider, sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(NotificationAutoDialog instance) {
        // Base-class fields are written first, then this dialog's own; each of the five providers
        // is called exactly once here.
        IDialog_MembersInjector.injectPlatform(instance, this.platformProvider.get());
        IDialog_MembersInjector.injectPairingServiceHandler(instance,
                this.pairingServiceHandlerProvider.get());
        injectTrackingInfo(instance, this.trackingInfoProvider.get());
        injectTrackingProxy(instance, this.trackingProxyProvider.get());
        injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
    }

    /**
     * Writes the field directly, so trackingInfo must stay visible to this package; the annotation
     * names the field being set.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.notification.NotificationAutoDialog.trackingInfo")
    public static void injectTrackingInfo(NotificationAutoDialog instance, Infor trackingInfo) {
        instance.trackingInfo = trackingInfo;
    }

    /**
     * Assigns trackingProxy directly on the instance, overwriting any value it already held.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.notification.NotificationAutoDialog.trackingProxy")
    public static void injectTrackingProxy(NotificationAutoDialog instance, TrackingProxy trackingProxy) {
        instance.trackingProxy = trackingProxy;
    }

    /**
     * Assigns sharedPreferences directly; the type is the app's SharedPreferences class, not
     * Android's.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.notification.NotificationAutoDialog.sharedPreferences")
    public static void injectSharedPreferences(NotificationAutoDialog instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
