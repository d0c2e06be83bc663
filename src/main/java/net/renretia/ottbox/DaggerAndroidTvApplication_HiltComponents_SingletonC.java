package net.renretia.ottbox;

import com.renretia.xhbadx.projects.modules.idownload.DownloadFacade;
import com.renretia.xhbadx.projects.modules.idownload.DownloadWorker_AssistedFactory;
import com.renretia.xhbadx.projects.modules.idownload.ilocal.DownloadDatabase;
import com.renretia.xhbadx.projects.modules.idownload.ilocal.ILocal;
import com.renretia.xhbadx.projects.modules.idownload.iserver.IServerDownload;
import com.google.common.collect.ImmutableSet;
import com.squareup.moshi.Moshi;
import com.valrato.modules.data.integrity.IntegrityProxy;
import com.valrato.modules.data.local.RoomLocal;
import com.valrato.modules.data.remote.RetrofitApi;
import com.valrato.modules.data.remote.RetrofitRemote;
import com.valrato.modules.data.repository.EventTriggerRepository;
import com.valrato.modules.data.repository.EventTriggerRepositoryImp;
import com.valrato.modules.data.repository.GamePlayOrShareRepository;
import com.valrato.modules.data.repository.GamePlayOrShareRepositoryImp;
import com.valrato.modules.data.repository.MoviesRepository;
import com.valrato.modules.data.repository.MoviesRepositoryImp;
import com.valrato.modules.data.repository.PaymentRepository;
import com.valrato.modules.data.repository.PaymentRepositoryImp;
import com.valrato.modules.data.repository.TvRepository;
import com.valrato.modules.data.repository.TvRepositoryImp;
import com.valrato.modules.data.repository.UsersRepository;
import com.valrato.modules.data.repository.UsersRepositoryImp;
import com.valrato.modules.data.repository.UtilsRepository;
import com.valrato.modules.data.repository.UtilsRepositoryImp;
import com.valrato.modules.data.source.EventTriggerLocalDataSource;
import com.valrato.modules.data.source.EventTriggerRemoteDataSource;
import com.valrato.modules.data.source.GamePlayOrShareRemoteDataSource;
import com.valrato.modules.data.source.PaymentRemoteDataSource;
import com.valrato.modules.data.source.TvRemoteDataSource;
import com.valrato.modules.data.source.UsersLocalDataSource;
import com.valrato.modules.data.source.UsersRemoteDataSource;
import com.valrato.modules.data.source.UtilsLocalDataSource;
import com.valrato.modules.data.source.UtilsRemoteDataSource;
import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.domain.usecase.EmergencyUpdateConfigUseCase;
import com.valrato.modules.domain.usecase.MqttUseCase;
import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.domain.usecase.drm.DeleteDrmKeyUseCase;
import com.valrato.modules.domain.usecase.drm.GetInformationFetchLicenseOpenAppUseCase;
import com.valrato.modules.domain.usecase.drm.GetInformationFetchLicenseOpenEventDetailUseCase;
import com.valrato.modules.domain.usecase.drm.GetInformationFetchLicenseUseCase;
import com.valrato.modules.domain.usecase.drm.PushInformationLicenseUseCase;
import com.valrato.modules.domain.usecase.movie.GetMenuUseCase;
import com.valrato.modules.domain.usecase.movie.GetNextPlaylistItemsUseCase;
import com.valrato.modules.domain.usecase.movie.GetNextVideoItemsUseCase;
import com.valrato.modules.domain.usecase.movie.GetPeopleInfoUseCase;
import com.valrato.modules.domain.usecase.movie.GetPlaylistUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchSuggestUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchTopUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchTrendingUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchV2UseCase;
import com.valrato.modules.domain.usecase.movie.GetVodDetailUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodHighlightItemUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodHighlightItemsUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodHighlightUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodPeopleUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodRatingUseCase;
import com.valrato.modules.domain.usecase.mqtt.GetMqttConfigUseCase;
import com.valrato.modules.domain.usecase.mqtt.GetTimeToRefreshMqttTokenUseCase;
import com.valrato.modules.domain.usecase.mqtt.UpdateAllMqttConfigUseCase;
import com.valrato.modules.domain.usecase.mqtt.UpdateMqttAutomaticRetryConfigUseCase;
import com.valrato.modules.domain.usecase.mqtt.UpdateMqttEnableConfigUseCase;
import com.valrato.modules.domain.usecase.mqtt.UpdateMqttOptionsConfigUseCase;
import com.valrato.modules.domain.usecase.pairing.GetPairingCodeUseCase;
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase;
import com.valrato.modules.domain.usecase.util.ActiveMarketingPlanUseCase;
import com.valrato.modules.domain.usecase.util.GetAppVersionUseCase;
import com.valrato.modules.domain.usecase.util.GetIpPublicUseCase;
import com.valrato.modules.domain.usecase.util.GetLandingPageUseCase;
import com.valrato.modules.domain.usecase.util.GetMarketingPlanUseCase;
import com.valrato.modules.domain.usecase.util.GetNotificationDetailUseCase;
import com.valrato.modules.domain.usecase.util.GetNotificationRoomUseCase;
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase;
import com.valrato.modules.domain.usecase.util.GetReportPlayerUseCase;
import com.valrato.modules.domain.usecase.util.GetSportDetailUseCase;
import com.valrato.modules.domain.usecase.util.GetSportRankGroupUseCase;
import com.valrato.modules.domain.usecase.util.GetSportRankUseCase;
import com.valrato.modules.domain.usecase.util.GetSportScheduleOrResultUseCase;
import com.valrato.modules.domain.usecase.util.PingEndHboUseCase;
import com.valrato.modules.domain.usecase.util.PingPauseUseCase;
import com.valrato.modules.domain.usecase.util.PingPlayHboUseCase;
import com.valrato.modules.domain.usecase.util.PingPlayUseCase;
import com.valrato.modules.domain.usecase.util.PostReportPlayerUseCase;
import com.valrato.modules.domain.usecase.util.RefreshTokenHboUseCase;
import com.valrato.modules.domain.usecase.util.TipsGuideUseCase;
import com.valrato.modules.domain.usecase.util.UpdateConfigQualityChannelUseCase;
import com.valrato.modules.log_remote.LogRemoteProxy;
import com.valrato.modules.ping_ccu.PingCCUClient;
import com.valrato.modules.ping_ccu.PingCCUProxy;
import com.valrato.modules.ping_ccu.dispatchers.DispatcherProvider;
import com.valrato.modules.ping_ccu.dispatchers.StandardDispatcherProvider;
import com.valrato.modules.ping_ccu.models.mapper.PingCcuExceptionMapper;
import com.valrato.modules.ping_ccu.mqtt.MqttClient;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.ads.IAdsTracking;
import com.valrato.modules.tv.features.notification.NotificationFirestore;
import com.valrato.modules.tv.features.notification.NotificationMqttFireStore;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.features.recommendation.workers.RecommendationSynchronizer_AssistedFactory;
import com.valrato.modules.tv.handler.BlacklistAppHandler;
import com.valrato.modules.tv.handler.ChromeCastServiceHandler;
import com.valrato.modules.tv.handler.FetchLicenseHandler;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.tv.handler.UpgradeAppHandler;
import com.valrato.modules.tv.handler.limit_ccu.ConnectMqttHandler;
import com.valrato.modules.tv.handler.limit_ccu.GetMqttConfigHandler;
import com.valrato.modules.tv.handler.limit_ccu.RetryGetMqttConfigHandler;
import com.valrato.modules.tv.handler.limit_ccu.SubscribeTopicManager;
import com.valrato.modules.tv.manufacture.ManufactureProxy;
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy;
import com.valrato.modules.tv.util.DeviceIdHelper;
import com.valrato.modules.tv.util.DrmHelper;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager;
import com.valrato.modules.util.fplay.platform.Platform;
import com.valrato.modules.util.fplay.platform.PlatformConfig;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

import org.eclipse.paho.client.mqttv3.MqttException;

@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {
    /**
     * Each builder is independent. Two components built from separate builders hold separate
     * provider fields.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the one module this component needs. The setter rejects null with a
     * NullPointerException, and if it is called more than once the last call wins. The public
     * field can also be written directly, which skips that null check.
     */
    public static final class Builder {
        public ApplicationContextModule applicationContextModule;

        public Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Throws IllegalStateException when no module was set, by either the setter or the field,
         * so a missing module fails here rather than on first use. Each call returns a new
         * component with its own provider fields.
         */
        public AndroidTvApplication_HiltComponents.SingletonC build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    /**
     * Application-wide component. Accessors that call new build a fresh object on every call, so
     * only what sits behind the Provider fields can be shared between callers. The fields are
     * public and mutable, so replacing a provider after construction changes what every later
     * accessor call receives.
     */
    public static final class SingletonCImpl extends AndroidTvApplication_HiltComponents.SingletonC {
        public final ApplicationContextModule applicationContextModule;

        /**
         * Set by the field initializer, which runs before the constructor body, so it already
         * refers to this instance while the initialize calls are in progress.
         */
        public final SingletonCImpl singletonCImpl = this;

        /**
         * The repositories appear as pairs of fields, one typed as the implementation and one as
         * the interface. Every accessor in this class calls get() on the interface-typed field,
         * for example provideUtilsRepositoryProvider.
         */
        public Provider<UtilsRepositoryImp> utilsRepositoryImpProvider;

        public Provider<UtilsRepository> provideUtilsRepositoryProvider;

        public Provider<PingCcuExceptionMapper<MqttException>> provideMqttExceptionMapperProvider;

        public Provider<StandardDispatcherProvider> standardDispatcherProvider;

        public Provider<DispatcherProvider> provideDispatcherProvider;

        public Provider<MqttClient> provideMqttClientProvider;

        public Provider<PingCCUClient> providePingCCUClientProvider;

        public Provider<SubscribeTopicManager> subscribeTopicManagerProvider;

        public Provider<TrackingProxy> trackingProxyProvider;

        public Provider<Infor> provideInforProvider;

        public Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider;

        public Provider<ConnectMqttHandler> connectMqttHandlerProvider;

        public Provider<RetryGetMqttConfigHandler> retryGetMqttConfigHandlerProvider;

        public Provider<NotificationMqttFireStore> notificationMqttFireStoreProvider;

        public Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

        public Provider<NotificationPaymentResult> notificationPaymentResultProvider;

        public Provider<PairingServiceHandler> pairingServiceHandlerProvider;

        public Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider;

        public Provider<FetchLicenseHandler> fetchLicenseHandlerProvider;

        public Provider<AdsInfor> adsInforProvider;

        public Provider<DownloadFacade> provideDownloadFacadeProvider;

        public Provider<UpgradeAppHandler> upgradeAppHandlerProvider;

        public Provider<IAdsTracking> adsTrackingProvider;

        public Provider<PaymentRepositoryImp> paymentRepositoryImpProvider;

        public Provider<PaymentRepository> providePaymentRepositoryProvider;

        public Provider<TvRepositoryImp> tvRepositoryImpProvider;

        public Provider<TvRepository> provideTvRepositoryProvider;

        public Provider<GamePlayOrShareRepositoryImp> gamePlayOrShareRepositoryImpProvider;

        public Provider<DownloadDatabase> provideDownloadDatabaseProvider;

        public Provider<GamePlayOrShareRepository> provideGamePlayOrShareRepositoryProvider;

        public Provider<PlatformConfig> providePlatformConfigProvider;

        public Provider<Platform> providePlatformProvider;

        public Provider<SharedPreferences> provideSharedPreferenceProvider;

        public Provider<LogRemoteProxy> provideLogProxyProvider;

        public Provider<ManufactureProxy> provideManufactureProxyProvider;

        public Provider<ILocal> provideILocalProvider;

        public Provider<IServerDownload> provideIServerDownloadProvider;

        public Provider<DownloadWorker_AssistedFactory> downloadWorker_AssistedFactoryProvider;

        /**
         * Not the same as provideDispatcherProvider. That field holds a ping_ccu
         * DispatcherProvider, while this one holds a kotlinx CoroutineDispatcher, and this is the
         * dispatcher every use case and data source below receives.
         */
        public Provider<CoroutineDispatcher> provideDispatcherProvider2;

        public Provider<IntegrityProxy> provideIntegrityProxyProvider;

        public Provider<RetrofitRemote> provideRetrofitProvider;

        public Provider<RetrofitApi> provideApiServicesProvider;

        public Provider<RoomLocal> provideRoomLocalProvider;

        public Provider<MoviesRepositoryImp> moviesRepositoryImpProvider;

        public Provider<MoviesRepository> provideMovieRepositoryProvider;

        public Provider<UsersRepositoryImp> usersRepositoryImpProvider;

        public Provider<UsersRepository> provideUsersRepositoryProvider;

        public Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

        public Provider<EventTriggerRepositoryImp> eventTriggerRepositoryImpProvider;

        public Provider<EventTriggerRepository> provideEventTriggerRepositoryProvider;

        public Provider<RecommendationSynchronizer_AssistedFactory> recommendationSynchronizer_AssistedFactoryProvider;

        public Provider<NotificationFirestore> bindNotificationFirestoreProvider;

        public Provider<Moshi> provideMoshiProvider;

        /**
         * Every Provider field is null until one of the three initialize calls below assigns it,
         * so no accessor in this class may run before this constructor returns. Keep the calls in
         * this order when moving assignments between them, since a provider that reads another
         * field while it is being assigned would capture null if that field is assigned later.
         */
        public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initializeCoreProviders(applicationContextModuleParam);
            initializeMoreProviders(applicationContextModuleParam);
            initializeRepositoryProviders(applicationContextModuleParam);
        }

        // Static access to the component's application context module.
        public static ApplicationContextModule getApplicationContextModule(SingletonCImpl instance) {
            // Reads the module straight from the given instance. A null instance throws
            // NullPointerException.
            return instance.applicationContextModule;
        }

        public GetInformationFetchLicenseOpenAppUseCase getInformationFetchLicenseOpenAppUseCase() {
            return new GetInformationFetchLicenseOpenAppUseCase(provideUtilsRepositoryProvider.get());
        }

        public MqttUseCase mqttUseCase() {
            // Each call also creates a new GetMqttConfigUseCase and a new
            // GetTimeToRefreshMqttTokenUseCase, so no MqttUseCase shares these with another.
            return new MqttUseCase(getMqttConfigUseCase(), timeToRefreshMqttTokenUseCase());
        }

        public GetInformationFetchLicenseOpenEventDetailUseCase getInformationFetchLicenseOpenEventDetailUseCase(
                ) {
            return new GetInformationFetchLicenseOpenEventDetailUseCase(provideUtilsRepositoryProvider.get());
        }

        public PaymentRemoteDataSource paymentRemoteDataSource() {
            // Data sources receive the application context from ApplicationContextModule rather
            // than an activity context, so keeping one beyond a single screen does not hold that
            // screen alive.
            return new PaymentRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get(), provideApiServicesProvider.get(), providePlatformProvider.get());
        }

        public GetInformationFetchLicenseUseCase getInformationFetchLicenseUseCase() {
            // The event-detail variant comes first and the open-app variant second, matching the
            // constructor. Both are newly built here and both read provideUtilsRepositoryProvider.
            return new GetInformationFetchLicenseUseCase(getInformationFetchLicenseOpenEventDetailUseCase(), getInformationFetchLicenseOpenAppUseCase());
        }

        public PingCCUProxy pingCCUProxy() {
            // Builds a new proxy per call around whatever the PingCCUClient provider returns.
            return new PingCCUProxy(providePingCCUClientProvider.get());
        }

        public GetIpPublicUseCase getIpPublicUseCase() {
            return new GetIpPublicUseCase(provideUtilsRepositoryProvider.get());
        }

        public PingEndHboUseCase pingEndHboUseCase() {
            return new PingEndHboUseCase(provideUtilsRepositoryProvider.get());
        }

        public GetLandingPageUseCase getLandingPageUseCase() {
            return new GetLandingPageUseCase(provideUtilsRepositoryProvider.get());
        }

        public PingPauseUseCase pingPauseUseCase() {
            return new PingPauseUseCase(provideUtilsRepositoryProvider.get());
        }

        public GetMarketingPlanUseCase getMarketingPlanUseCase() {
            return new GetMarketingPlanUseCase(provideUtilsRepositoryProvider.get());
        }

        public PingPlayHboUseCase pingPlayHboUseCase() {
            return new PingPlayHboUseCase(provideUtilsRepositoryProvider.get());
        }

        public GetMenuUseCase getMenuUseCase() {
            return new GetMenuUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public PingPlayUseCase pingPlayUseCase() {
            // Unlike the HBO ping use cases, which only take the repository, this one also needs
            // the platform, preferences and dispatcher.
            return new PingPlayUseCase(provideUtilsRepositoryProvider.get(), providePlatformProvider.get(), provideSharedPreferenceProvider.get(), provideDispatcherProvider2.get());
        }

        /**
         * Two classes are named GetMenuUseCase. This method returns the one from the util package,
         * which is why it is written with its full package name. getMenuUseCase returns the movie
         * one, and utilsUseCase takes both, each in its own parameter slot.
         */
        public com.valrato.modules.domain.usecase.util.GetMenuUseCase getUtilsMenuUseCase() {
            return new com.valrato.modules.domain.usecase.util.GetMenuUseCase(provideUtilsRepositoryProvider.get(), provideUsersRepositoryProvider.get(), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get());
        }

        public PostReportPlayerUseCase postReportPlayerUseCase() {
            return new PostReportPlayerUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public GetMqttConfigHandler getMqttConfigHandler() {
            // Every handler gets its own MqttUseCase, which means two more use cases are built per
            // call.
            return new GetMqttConfigHandler(mqttUseCase());
        }

        public PushInformationLicenseUseCase pushInformationLicenseUseCase() {
            return new PushInformationLicenseUseCase(provideUtilsRepositoryProvider.get());
        }

        public GetMqttConfigUseCase getMqttConfigUseCase() {
            return new GetMqttConfigUseCase(provideUsersRepositoryProvider.get(), provideSharedPreferenceProvider.get(), provideDispatcherProvider2.get());
        }

        public RefreshTokenHboUseCase refreshTokenHboUseCase() {
            return new RefreshTokenHboUseCase(provideUtilsRepositoryProvider.get());
        }

        public GetNextPlaylistItemsUseCase getNextPlaylistItemsUseCase() {
            return new GetNextPlaylistItemsUseCase(provideMovieRepositoryProvider.get(), provideSharedPreferenceProvider.get());
        }

        public TipsGuideUseCase tipsGuideUseCase() {
            return new TipsGuideUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public GetNextVideoItemsUseCase getNextVideoItemsUseCase() {
            return new GetNextVideoItemsUseCase(provideMovieRepositoryProvider.get(), provideSharedPreferenceProvider.get());
        }

        public TvRemoteDataSource tvRemoteDataSource() {
            // Besides the context, dispatcher, preferences, platform and api values the other
            // remote data sources take, this one also takes the RetrofitRemote and IntegrityProxy
            // values, in the order its constructor declares.
            return new TvRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get(), providePlatformProvider.get(), provideApiServicesProvider.get(), provideRetrofitProvider.get(), provideIntegrityProxyProvider.get());
        }

        public GetNotificationDetailUseCase getNotificationDetailUseCase() {
            return new GetNotificationDetailUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get());
        }

        public UpdateAllMqttConfigUseCase updateAllMqttConfigUseCase() {
            return new UpdateAllMqttConfigUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public GetNotificationRoomUseCase getNotificationRoomUseCase() {
            return new GetNotificationRoomUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public UpdateConfigQualityChannelUseCase updateConfigQualityChannelUseCase() {
            return new UpdateConfigQualityChannelUseCase(provideUtilsRepositoryProvider.get());
        }

        public GetNotificationUseCase getNotificationUseCase() {
            return new GetNotificationUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get());
        }

        public UpdateMqttAutomaticRetryConfigUseCase updateMqttAutomaticRetryConfigUseCase() {
            return new UpdateMqttAutomaticRetryConfigUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public GetPairingCodeUseCase getPairingCodeUseCase() {
            return new GetPairingCodeUseCase(provideUtilsRepositoryProvider.get());
        }

        public UpdateMqttEnableConfigUseCase updateMqttEnableConfigUseCase() {
            return new UpdateMqttEnableConfigUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public GetPeopleInfoUseCase getPeopleInfoUseCase() {
            // The only movie use case here that takes another use case, getBlocksVodDetail, as a
            // constructor argument. It sits between the repository and the dispatcher.
            return new GetPeopleInfoUseCase(provideMovieRepositoryProvider.get(), getBlocksVodDetail(), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get());
        }

        public UpdateMqttOptionsConfigUseCase updateMqttOptionsConfigUseCase() {
            return new UpdateMqttOptionsConfigUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public GetPlaylistUseCase playlistUseCase() {
            return new GetPlaylistUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get());
        }

        public UsersLocalDataSource usersLocalDataSource() {
            return new UsersLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSharedPreferenceProvider.get(), provideRoomLocalProvider.get());
        }

        public GetReportPlayerUseCase getReportPlayerUseCase() {
            return new GetReportPlayerUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public UsersRemoteDataSource usersRemoteDataSource() {
            // Same shape as the TV data source, except that RoomLocal takes the place of
            // RetrofitRemote and comes last.
            return new UsersRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get(), providePlatformProvider.get(), provideApiServicesProvider.get(), provideIntegrityProxyProvider.get(), provideRoomLocalProvider.get());
        }

        public GetSearchSuggestUseCase getSearchSuggestUseCase() {
            return new GetSearchSuggestUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public UtilsLocalDataSource utilsLocalDataSource() {
            return new UtilsLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSharedPreferenceProvider.get(), provideRoomLocalProvider.get());
        }

        public GetSearchTopUseCase getSearchTopUseCase() {
            return new GetSearchTopUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public UtilsRemoteDataSource utilsRemoteDataSource() {
            return new UtilsRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get(), provideApiServicesProvider.get(), providePlatformProvider.get());
        }

        public GetSearchTrendingUseCase getSearchTrendingUseCase() {
            return new GetSearchTrendingUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        /**
         * Builds all 32 collaborators on every call, one new object per argument, so each caller
         * gets an independent graph. The arguments are positional and must stay in the
         * constructor's parameter order. The compiler only catches a swap between arguments of
         * different types.
         */
        public UtilsUseCase utilsUseCase() {
            return new UtilsUseCase(getMenuUseCase(), getAppVersionUseCase(), getMarketingPlanUseCase(), activeMarketingPlanUseCase(), getLandingPageUseCase(), userInforUseCase(), pingPlayHboUseCase(), pingEndHboUseCase(), refreshTokenHboUseCase(), pingPlayUseCase(), pingPauseUseCase(), getNotificationUseCase(), getNotificationRoomUseCase(), getNotificationDetailUseCase(), getUtilsMenuUseCase(), sportScheduleOrResultUseCase(), getSportRankUseCase(), getSportRankGroupUseCase(), getSportDetailUseCase(), getConfig(), getConfigMessage(), getIpPublicUseCase(), tipsGuideUseCase(), getConfigQualityChannel(), updateConfigQualityChannelUseCase(), getPairingCodeUseCase(), getDrmKey(), insertDrmKey(), deleteDrmKeyUseCase(), getReportPlayerUseCase(), postReportPlayerUseCase(), logCheckIpv6());
        }

        public GetSearchUseCase getSearchUseCase() {
            return new GetSearchUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public GetSearchV2UseCase getSearchV2UseCase() {
            return new GetSearchV2UseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public GetSportDetailUseCase getSportDetailUseCase() {
            return new GetSportDetailUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get());
        }

        public GetSportRankGroupUseCase getSportRankGroupUseCase() {
            return new GetSportRankGroupUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public GetSportRankUseCase getSportRankUseCase() {
            return new GetSportRankUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public ActiveMarketingPlanUseCase activeMarketingPlanUseCase() {
            return new ActiveMarketingPlanUseCase(provideUtilsRepositoryProvider.get());
        }

        public GetSportScheduleOrResultUseCase sportScheduleOrResultUseCase() {
            return new GetSportScheduleOrResultUseCase(provideUtilsRepositoryProvider.get(), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get());
        }

        public DeleteDrmKeyUseCase deleteDrmKeyUseCase() {
            return new DeleteDrmKeyUseCase(provideUtilsRepositoryProvider.get());
        }

        public GetTimeToRefreshMqttTokenUseCase timeToRefreshMqttTokenUseCase() {
            return new GetTimeToRefreshMqttTokenUseCase(provideSharedPreferenceProvider.get());
        }

        public DeviceIdHelper deviceIdHelper() {
            return new DeviceIdHelper(provideSharedPreferenceProvider.get(), providePlatformProvider.get());
        }

        public GetUserInforUseCase userInforUseCase() {
            return new GetUserInforUseCase(provideUsersRepositoryProvider.get(), provideSharedPreferenceProvider.get());
        }

        /**
         * Creates nothing itself and returns whatever the provider yields. Repeated calls return
         * the same database only if that provider caches it.
         */
        @Override
        public DownloadDatabase downloadDatabase() {
            return provideDownloadDatabaseProvider.get();
        }

        public DrmHelper drmHelper() {
            // Every DrmHelper triggers a full utilsUseCase build, which is 32 new collaborators
            // plus the helper itself. Creating helpers repeatedly multiplies that cost.
            return new DrmHelper(utilsUseCase(), provideSharedPreferenceProvider.get());
        }

        public GetVodDetailUseCase vodDetailUseCase() {
            return new GetVodDetailUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get());
        }

        public EmergencyUpdateConfigUseCase emergencyUpdateConfigUseCase() {
            // Argument order is all, enable, automatic retry, then options, matching the
            // constructor. Each one is a new instance that reads provideUtilsRepositoryProvider
            // and the coroutine dispatcher.
            return new EmergencyUpdateConfigUseCase(updateAllMqttConfigUseCase(), updateMqttEnableConfigUseCase(), updateMqttAutomaticRetryConfigUseCase(), updateMqttOptionsConfigUseCase());
        }

        public GetVodHighlightItemUseCase vodHighlightItemUseCase() {
            return new GetVodHighlightItemUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public EventTriggerLocalDataSource eventTriggerLocalDataSource() {
            return new EventTriggerLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideRoomLocalProvider.get());
        }

        public GetVodHighlightItemsUseCase vodHighlightItemsUseCase() {
            // Wraps a freshly built single-item use case. The dispatcher is passed on its own, in
            // addition to the one inside that use case.
            return new GetVodHighlightItemsUseCase(vodHighlightItemUseCase(), provideDispatcherProvider2.get());
        }

        @Override
        public BlacklistAppHandler getBlacklistAppHandler() {
            // A new handler is built on each call. It receives the application context plus the
            // platform, preferences and manufacture proxy values.
            return new BlacklistAppHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providePlatformProvider.get(), provideSharedPreferenceProvider.get(), provideManufactureProxyProvider.get());
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // The returned set is always empty and immutable, so a caller that tries to add to it
            // gets an UnsupportedOperationException.
            return ImmutableSet.<Boolean>of();
        }

        @Override
        public SharedPreferences getSharedPreferences() {
            // Like downloadDatabase, this returns the provider's value directly. It is the same
            // provider that every use case taking preferences reads.
            return provideSharedPreferenceProvider.get();
        }

        public EventTriggerRemoteDataSource eventTriggerRemoteDataSource() {
            return new EventTriggerRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDispatcherProvider2.get(), provideApiServicesProvider.get(), provideRoomLocalProvider.get(), provideSharedPreferenceProvider.get());
        }

        public GetVodHighlightUseCase vodHighlightUseCase() {
            return new GetVodHighlightUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get());
        }

        public GamePlayOrShareRemoteDataSource gamePlayOrShareRemoteDataSource() {
            return new GamePlayOrShareRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get(), provideApiServicesProvider.get(), providePlatformProvider.get());
        }

        public GetVodPeopleUseCase vodPeopleUseCase() {
            return new GetVodPeopleUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get(), provideSharedPreferenceProvider.get());
        }

        @Override
        public void injectAndroidTvApplication(AndroidTvApplication androidTvApplication) {
            injectMainApplication(androidTvApplication);
        }

        public GetAppVersionUseCase getAppVersionUseCase() {
            return new GetAppVersionUseCase(provideUtilsRepositoryProvider.get());
        }

        public GetVodRatingUseCase vodRatingUseCase() {
            return new GetVodRatingUseCase(provideMovieRepositoryProvider.get(), provideDispatcherProvider2.get());
        }
    }
}
