/*
 * Fills the injectable fields of a MailBoxFragment from eight Dagger providers. Seven of them feed
 * fields inherited from IFragment through IFragment_MembersInjector's static setters, and the
 * eighth sets MailBoxFragment's own platform field. The providers are stored at construction and
 * resolved only when injectMembers runs, with one get call each.
 */
package com.valrato.modules.tv.features.mailbox;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MailBoxFragment_MembersInjector implements MembersInjector<MailBoxFragment> {
    /**
     * Held unresolved: no value is fetched until injectMembers, so building the injector creates
     * no dependencies.
     */
    public final Provider<AdsInfor> adsInfor;
    public final Provider<TrackingProxy> trackingProxy;
    public final Provider<Infor> trackingInfor;
    public final Provider<SharedPreferences> sharedPreferences;
    public final Provider<NotificationRoomsFirestore> notificationRoomsFirestore;
    public final Provider<NotificationPaymentResult> notificationPaymentResult;
    public final Provider<MqttFacade> mqttFacade;
    public final Provider<Platform> platform;

    /**
     * Stores each provider exactly as given, with no null check. The argument order must match
     * create and the field list.
     */
    public MailBoxFragment_MembersInjector(Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider, Provider<NotificationPaymentResult> notificationPaymentResultProvider, Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
        this.adsInfor = adsInforProvider;
        this.trackingProxy = trackingProxyProvider;
        this.trackingInfor = trackingInforProvider;
        this.sharedPreferences = sharedPreferencesProvider;
        this.notificationRoomsFirestore = notificationRoomsFirestoreProvider;
        this.notificationPaymentResult = notificationPaymentResultProvider;
        this.mqttFacade = mqttFacadeProvider;
        this.platform = platformProvider;
    }

    /**
     * Static factory for the injector; it returns a new instance on each call and never shares
     * one.
     */
    public static MembersInjector<MailBoxFragment> create(Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider, Provider<NotificationPaymentResult> notificationPaymentResultProvider, Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
        return new MailBoxFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider);
    }

    /**
     * The annotation names the target field, so tools can tie this setter to
     * MailBoxFragment.platform. The assignment is direct, so that field must be reachable from
     * this package.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.mailbox.MailBoxFragment.platform")
    public static void injectPlatform(MailBoxFragment mailBoxFragment, Platform platform) {
        mailBoxFragment.platform = platform;
    }

    /**
     * Runs each time the fragment is injected. Every call fetches values from the providers again,
     * so what repeat calls receive depends on how each provider scopes its object.
     */
    @Override
    public void injectMembers(MailBoxFragment mailBoxFragment) {
        // Base-class fields go first, through IFragment's own setters, in the order the providers
        // were declared.
        IFragment_MembersInjector.injectAdsInfor(mailBoxFragment, this.adsInfor.get());
        IFragment_MembersInjector.injectTrackingProxy(mailBoxFragment, this.trackingProxy.get());
        IFragment_MembersInjector.injectTrackingInfor(mailBoxFragment, this.trackingInfor.get());
        IFragment_MembersInjector.injectSharedPreferences(mailBoxFragment, this.sharedPreferences.get());
        IFragment_MembersInjector.injectNotificationRoomsFirestore(mailBoxFragment, this.notificationRoomsFirestore.get());
        IFragment_MembersInjector.injectNotificationPaymentResult(mailBoxFragment, this.notificationPaymentResult.get());
        IFragment_MembersInjector.injectMqttFacade(mailBoxFragment, this.mqttFacade.get());
        // The subclass field is set last, after all inherited fields are in place.
        injectPlatform(mailBoxFragment, this.platform.get());
    }
}
