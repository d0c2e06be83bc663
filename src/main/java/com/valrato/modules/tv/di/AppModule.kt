/*
 * Hilt module in the singleton component that wires the platform, tracking, ads, MQTT, cast,
 * pairing, notification and remote-log objects. The chain starts from a production PlatformConfig,
 * which picks the one Platform instance. Most providers then branch on that Platform's subtype
 * (Box or Tv) to choose URLs or device identifiers. The TrackingProxy and Infor built here are
 * shared by the limit-CCU, ads and payment-notification providers, so all of them report the same
 * device and session fields. Providers marked @Singleton run once per component, while the two
 * MQTT providers without it build a new object for each injection.
 */
package com.valrato.modules.tv.di

import android.content.Context
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.usecase.EmergencyUpdateConfigUseCase
import com.valrato.modules.domain.usecase.MqttUseCase
import com.valrato.modules.log_remote.LogRemoteProxy
import com.valrato.modules.ping_ccu.api.MqttApi
import com.valrato.modules.ping_ccu.api.MqttConfigProvider
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.convertTimeToSession
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.toTrackingEnvironment
import com.valrato.modules.tv.ads.AdsTrackingProxy
import com.valrato.modules.tv.ads.IAdsTracking
import com.valrato.modules.tv.features.notification.NotificationFirestore
import com.valrato.modules.tv.features.notification.NotificationMqttFireStore
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.handler.limit_ccu.GetMqttConfigHandler
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import com.valrato.modules.tv.handler.limit_ccu.SubscribeTopicManager
import com.valrato.modules.tv.manufacture.ManufactureProxy
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxyImpl
import com.valrato.modules.tv.proxy.limit_ccu.MqttConfigProviderImpl
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import com.valrato.modules.util.fplay.platform.PlatformFactory
import com.valrato.modules.util.fplay.platform.Tv
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Not a provider itself; only providePlatformConfig calls it, so the environment is fixed here
     * at PRODUCT.
     */
    fun apiEnvironment(): PlatformConfig.ApiEnvironment = PlatformConfig.ApiEnvironment.PRODUCT

    /**
     * This one config feeds platform selection and the tracking environment in
     * bindTrackingBaseInfor, so all of them share one API environment.
     */
    @Provides
    @Singleton
    fun providePlatformConfig() = PlatformConfig(apiEnvironment())

    // Picks the box type whose ID matches "smartTvAndroid", otherwise falls back to the TV platform.
    @Provides
    @Singleton
    fun bindPlatformForTear(platformConfig: PlatformConfig) =
        when ("smartTvAndroid") {
           // The when checks branches from top to bottom, so if two types shared the same ID, the
           // earlier branch would be chosen.
           Platform.Type.BOX_2018.ID -> {
              PlatformFactory.getInstance(Platform.Type.BOX_2018, platformConfig)
           }
           Platform.Type.BOX_2019.ID -> {
              PlatformFactory.getInstance(Platform.Type.BOX_2019, platformConfig)
           }
           Platform.Type.BOX_SDMC_2020.ID -> {
              PlatformFactory.getInstance(Platform.Type.BOX_SDMC_2020, platformConfig)
           }
           Platform.Type.BOX_SEI_2020.ID -> {
              PlatformFactory.getInstance(Platform.Type.BOX_SEI_2020, platformConfig)
           }
           Platform.Type.BOX_SEI_2021.ID -> {
              PlatformFactory.getInstance(Platform.Type.BOX_SEI_2021, platformConfig)
           }
           Platform.Type.BOX_SEI_2022.ID -> {
              PlatformFactory.getInstance(Platform.Type.BOX_SEI_2022, platformConfig)
           }
           Platform.Type.BOX_HIS_2022.ID -> {
              PlatformFactory.getInstance(Platform.Type.BOX_HIS_2022, platformConfig)
           }
           Platform.Type.BOX_INNO_2022.ID -> {
              PlatformFactory.getInstance(Platform.Type.BOX_INNO_2022, platformConfig)
           }
           Platform.Type.BOX_HIS_2023.ID -> {
              PlatformFactory.getInstance(Platform.Type.BOX_HIS_2023, platformConfig)
           }
           else -> {
              PlatformFactory.getInstance(Platform.Type.TV, platformConfig)
           }
        }

    @Provides
    @Singleton
    fun bindTrackingProxy(
        @ApplicationContext appContext: Context,
        platform: Platform
    ): TrackingProxy {
        // Only Box platforms get the box topic; TV and any other non-Box platform get the smarttv
        // topic.
        val host = if (platform is Box) {
                "https://logs-ott.demoplay.example/topics/box-ott/"
        } else {
                "https://logs-ott.demoplay.example/topics/smarttv/"
        }
        return TrackingProxy(appContext, Platform.buildTrackingUrl(host))
    }

    /**
     * Every value is read once, when this provider first runs. Later changes to the preferences,
     * such as a new login or user id, don't reach this Infor object through this method.
     */
    @Provides
    @Singleton
    fun bindTrackingBaseInfor(
        @ApplicationContext appContext: Context,
        sharedPreferences: SharedPreferences,
        platform: Platform,
        platformConfig: PlatformConfig,
    ): Infor {
        val userDeviceId = platform.id
        val isBox = platform is Box
        val userDeviceType = if (isBox) "BoxOTT" else "SmartTvAndroid"
        // For a box, the device id is its MAC address; on every other platform it is the Android
        // ID.
        val userDeviceMac = if (isBox) sharedPreferences.macAddress() else sharedPreferences.androidId()
        val userDeviceName = Utils.deviceName()
        val userDeviceModel = Utils.model()
        // Serial number and firmware are box-only, so non-box platforms send empty strings for
        // both.
        val userDeviceSerial = if (isBox) sharedPreferences.serialNumberBox() else ""
        val userDeviceManufacture = Utils.manufacturer()
        // The tracking session comes from the clock at the time this provider runs, not from
        // stored preferences.
        val session = convertTimeToSession(System.currentTimeMillis())
        val userId = sharedPreferences.userId()
        val userSession = convertTimeToSession(sharedPreferences.userSession())
        val userPhone = sharedPreferences.userPhone()
        val firmware = if (isBox) sharedPreferences.firmware() else ""
        val os = Utils.os()
        val networkType = Utils.networkType(appContext)
        val subcontract = sharedPreferences.subContract()
        val profileId = sharedPreferences.userProfileId()
        // The profile session is only converted when the user is logged in; otherwise it stays
        // empty, whatever profile session value is stored.
        val profileSession = if (sharedPreferences.userLogin()) convertTimeToSession(sharedPreferences.userProfileSession()) else ""
        val deviceBuildId = Utils.deviceBuildId()
        val deviceBuildBoard = Utils.deviceBuildBoard()
        val deviceBrand = Utils.brand()
        val deviceFingerPrint = Utils.deviceFingerprint()

        val drmSecurityLevel = sharedPreferences.drmSecurityLevel()
        val supportedSecurityLevel = sharedPreferences.hasSupportDrm()
        val supportedFullHD = sharedPreferences.hasSupportFullHd()
        val supported2K = sharedPreferences.hasSupport2K()
        val supported4K = sharedPreferences.hasSupport4K()

        // The app version field is a string literal here, not a value read from the package or the
        // preferences.
        return Infor(
            platform = userDeviceId,
            device = userDeviceType,
            device_id = userDeviceMac,
            device_name = userDeviceName,
            model_name = userDeviceModel,
            deviceManufacture = userDeviceManufacture,
            serial_number = userDeviceSerial,
            Session = session,
            user_id = userId,
            user_session = userSession,
            user_phone = userPhone,
            contract = subcontract,
            RenreTia_version = "7.27.1",
            Firmware_version = firmware,
            environment = platformConfig.toTrackingEnvironment(),
            os_version = os,
            Netmode = networkType,
            profile_id = profileId,
            profile_session = profileSession,
            deviceBuildId = deviceBuildId,
            deviceBuildBoard = deviceBuildBoard,
            deviceBuildBrand = deviceBrand,
            deviceFingerprint = deviceFingerPrint,
            drm = supportedSecurityLevel,
            drmLevel = drmSecurityLevel,
            fhd = supportedFullHD,
            `2k` = supported2K,
            `4k` = supported4K
        )
    }

    /**
     * This is not scoped, so each injection gets a new GetMqttConfigHandler wrapping the given use
     * case.
     */
    @Provides
    fun bindMqttApi(mqttUseCase: MqttUseCase): MqttApi {
        return GetMqttConfigHandler(mqttUseCase)
    }

    /**
     * This is also unscoped; each MqttConfigProviderImpl reads from the shared preferences and
     * platform singletons.
     */
    @Provides
    fun bindMqttConfigProvider(sharedPreferences: SharedPreferences, platform: Platform): MqttConfigProvider {
        return MqttConfigProviderImpl(sharedPreferences, platform)
    }

    @Provides
    @Singleton
    fun bindLimitCcuTrackingProxy(
        trackingProxy: TrackingProxy,
        info: Infor,
        subscribeTopicManager: SubscribeTopicManager
    ): LimitCcuTrackingProxy {
        // Reuses the singleton TrackingProxy and Infor, so limit-CCU events carry the same device
        // fields as other tracking.
        return LimitCcuTrackingProxyImpl(trackingProxy, info, subscribeTopicManager)
    }

    @Provides
    @Singleton
    fun bindAdsTrackingProxy(
        trackingProxy: TrackingProxy,
        info: Infor
    ): IAdsTracking {
        return AdsTrackingProxy(trackingProxy, info)
    }

    @Provides
    @Singleton
    fun bindAdsInfor(
        sharedPreferences: SharedPreferences,
        platform: Platform
    ): AdsInfor {
        val advertisingId = sharedPreferences.adsId()
        val uuid: String
        // Here the test is Tv, not Box: a Tv uses its Android ID, and every other platform uses
        // the MAC. A platform that is neither Box nor Tv would therefore get the MAC here but the
        // Android ID in Infor.
        if (platform is Tv) {
            uuid = sharedPreferences.androidId()
        } else {
            uuid = sharedPreferences.macAddress()
        }
        // Joins name and code as "name(code)"; for example, name "1.2" and code 45 give "1.2(45)".
        val appVersion = String.format("%s(%s)", sharedPreferences.appVersionName(), sharedPreferences.appVersionCode())
        val userType = sharedPreferences.userTypeAds()
        val clientId = sharedPreferences.userId()
        // AdsInfor's platform field takes platform.adsId, and model takes platform.adsModelName;
        // neither is read from the preferences.
        val androidVersion = platform.adsId
        val deviceModel = platform.adsModelName

        return AdsInfor(
            platform = androidVersion,
            userType = userType,
            versionApp = appVersion,
            userId = clientId,
            model = deviceModel,
            uuid = uuid,
        )
    }

    @Provides
    @Singleton
    fun bindChromeCastServiceHandler(
        @ApplicationContext appContext: Context,
        sharedPreferences: SharedPreferences,
        platform: Platform
    ) = ChromeCastServiceHandler(appContext, sharedPreferences, platform)

    @Provides
    @Singleton
    fun bindLogRemoteProxy(
        @ApplicationContext appContext: Context,
        platform: Platform,
        sharedPreferences: SharedPreferences
    ): LogRemoteProxy {
        // Box uploads go under a path built from the platform id and the MAC with its colons
        // removed, so "AA:BB:CC" becomes "AABBCC". Other platforms pass an empty string.
        val rootUrl = if (platform is Box) {
            "http://logfile.demoplay.example/upload/box-ott/" + platform.id + "/" + sharedPreferences.macAddress()
                .replace(":", "") + "/"
        } else {
            ""
        }
        return LogRemoteProxy(appContext, rootUrl)
    }

    /**
     * Hilt fills notificationMqttFireStore from bindNotificationMqttFirestore, so this object
     * holds that same singleton instance.
     */
    @Provides
    @Singleton
    fun bindNotificationRoomsFirestore(
        @ApplicationContext appContext: Context,
        sharedPreferences: SharedPreferences,
        notificationFirestore: NotificationFirestore,
        notificationMqttFireStore: NotificationMqttFireStore
    ) = NotificationRoomsFirestore(appContext, sharedPreferences, notificationFirestore, notificationMqttFireStore)

    /**
     * Gets the shared MqttFacade and the emergency-config use case that NotificationRoomsFirestore
     * reaches through this instance.
     */
    @Provides
    @Singleton
    fun bindNotificationMqttFirestore(
        sharedPreferences: SharedPreferences,
        emergencyUpdateConfigUseCase: EmergencyUpdateConfigUseCase,
        mqttFacade: MqttFacade
    ) = NotificationMqttFireStore(sharedPreferences, emergencyUpdateConfigUseCase, mqttFacade)

    @Provides
    @Singleton
    fun bindPairingServiceHandler(
        @ApplicationContext appContext: Context,
        sharedPreferences: SharedPreferences,
        platform: Platform
    ) = PairingServiceHandler(appContext, sharedPreferences, platform)

    /**
     * Payment-result events reuse the singleton TrackingProxy and Infor, so they report the same
     * device fields as the other tracking.
     */
    @Provides
    @Singleton
    fun bindNotificationPaymentResult(
        @ApplicationContext appContext: Context,
        sharedPreferences: SharedPreferences,
        trackingProxy: TrackingProxy,
        info: Infor
    ) = NotificationPaymentResult(appContext, sharedPreferences, trackingProxy, info)

    /**
     * Gets the singleton LogRemoteProxy, so its upload root follows the Box check in
     * bindLogRemoteProxy.
     */
    @Provides
    @Singleton
    fun bindManufactureProxy(
        @ApplicationContext appContext: Context,
        sharedPreferences: SharedPreferences,
        logRemoteProxy: LogRemoteProxy
    ) = ManufactureProxy(appContext, sharedPreferences, logRemoteProxy)

}
