package net.renretia.ottbox;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import com.renretia.xhbadx.projects.modules.idownload.DownloadFacade;
import com.renretia.xhbadx.projects.modules.idownload.DownloadWorker_AssistedFactory;
import com.renretia.xhbadx.projects.modules.idownload.ilocal.DownloadDatabase;
import com.renretia.xhbadx.projects.modules.idownload.ilocal.ILocal;
import com.renretia.xhbadx.projects.modules.idownload.iserver.IServerDownload;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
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
import com.valrato.modules.data.source.MoviesRemoteDataSource;
import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.domain.usecase.MoviesUseCase;
import com.valrato.modules.domain.usecase.drm.GetDrmKeyUseCase;
import com.valrato.modules.domain.usecase.drm.InsertDrmKeyUseCase;
import com.valrato.modules.domain.usecase.event_trigger.GetEventUnFinishedUseCase;
import com.valrato.modules.domain.usecase.movie.GetBlockItemUseCase;
import com.valrato.modules.domain.usecase.movie.GetBlockItemsUseCase;
import com.valrato.modules.domain.usecase.movie.GetBlockSportItemUseCase;
import com.valrato.modules.domain.usecase.movie.GetBlockUseCase;
import com.valrato.modules.domain.usecase.movie.GetBlocksVodDetailUseCase;
import com.valrato.modules.domain.usecase.movie.GetCategoryUseCase;
import com.valrato.modules.domain.usecase.movie.GetFollowUseCase;
import com.valrato.modules.domain.usecase.movie.GetHighlightItemUseCase;
import com.valrato.modules.domain.usecase.movie.GetHighlightItemsUseCase;
import com.valrato.modules.domain.usecase.movie.GetHighlightUseCase;
import com.valrato.modules.domain.usecase.movie.GetHistoryUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodStreamUseCase;
import com.valrato.modules.domain.usecase.movie.HasLockCategoryUseCase;
import com.valrato.modules.domain.usecase.util.GetConfigMessageUseCase;
import com.valrato.modules.domain.usecase.util.GetConfigQualityChannel;
import com.valrato.modules.domain.usecase.util.GetConfigUseCase;
import com.valrato.modules.domain.usecase.util.LogCheckIpv6UseCase;
import com.valrato.modules.log_remote.LogRemoteProxy;
import com.valrato.modules.ping_ccu.PingCCUClient;
import com.valrato.modules.ping_ccu.api.MqttApi;
import com.valrato.modules.ping_ccu.api.MqttConfigProvider;
import com.valrato.modules.ping_ccu.dispatchers.DispatcherProvider;
import com.valrato.modules.ping_ccu.dispatchers.StandardDispatcherProvider;
import com.valrato.modules.ping_ccu.models.mapper.PingCcuExceptionMapper;
import com.valrato.modules.ping_ccu.mqtt.MqttClient;
import com.valrato.modules.ping_ccu.mqtt.MqttReconnectHandler;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.MainApplication_MembersInjector;
import com.valrato.modules.tv.ads.IAdsTracking;
import com.valrato.modules.tv.di.AppModule_BindMqttApiFactory;
import com.valrato.modules.tv.di.AppModule_BindMqttConfigProviderFactory;
import com.valrato.modules.tv.features.notification.NotificationFirestore;
import com.valrato.modules.tv.features.notification.NotificationMqttFireStore;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.features.recommendation.workers.RecommendationSynchronizer_AssistedFactory;
import com.valrato.modules.tv.handler.ChromeCastServiceHandler;
import com.valrato.modules.tv.handler.FetchLicenseHandler;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.tv.handler.UpgradeAppHandler;
import com.valrato.modules.tv.handler.limit_ccu.ConnectMqttHandler;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.tv.handler.limit_ccu.RetryGetMqttConfigHandler;
import com.valrato.modules.tv.handler.limit_ccu.SubscribeTopicManager;
import com.valrato.modules.tv.manufacture.ManufactureProxy;
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager;
import com.valrato.modules.util.fplay.platform.Platform;
import com.valrato.modules.util.fplay.platform.PlatformConfig;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;

import org.eclipse.paho.client.mqttv3.MqttException;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

    // Application-wide component. It holds one Provider per binding and builds most use cases
    // afresh on every call. Only the Provider fields wrapped in DoubleCheck hand back the same
    // instance each time.
    public static final class SingletonCImpl extends AndroidTvApplication_HiltComponents.SingletonC {
        /**
         * These Provider fields stay null until initialize, initialize2 and initialize3 have run.
         * A get() on any of them before that throws NullPointerException.
         */
        public Provider<UtilsRepositoryImp> utilsRepositoryImp;
        public Provider<UtilsRepository> utilsRepository;
        public Provider<PingCcuExceptionMapper<MqttException>> pingCcuExceptionMapper;
        public Provider<StandardDispatcherProvider> standardDispatcherProvider;
        public Provider<DispatcherProvider> dispatcherProvider;
        public Provider<MqttClient> mqttClient;
        public Provider<PingCCUClient> pingCCUClient;
        public Provider<SubscribeTopicManager> subscribeTopicManager;
        public Provider<TrackingProxy> trackingProxy;
        public Provider<Infor> trackingInfor;
        public Provider<LimitCcuTrackingProxy> limitCcuTrackingProxy;
        public Provider<ConnectMqttHandler> connectMqttHandler;
        public Provider<RetryGetMqttConfigHandler> retryGetMqttConfigHandler;
        public Provider<NotificationMqttFireStore> notificationMqttFireStore;
        public Provider<NotificationRoomsFirestore> notificationRoomsFirestore;
        public Provider<NotificationPaymentResult> notificationPaymentResult;
        public Provider<PairingServiceHandler> pairingServiceHandler;
        public Provider<ChromeCastServiceHandler> chromeCastServiceHandler;
        public Provider<FetchLicenseHandler> fetchLicenseHandler;
        public Provider<AdsInfor> adsInfor;
        public Provider<DownloadFacade> downloadFacade;
        public Provider<UpgradeAppHandler> upgradeAppHandler;
        public Provider<IAdsTracking> adsTracking;
        public Provider<PaymentRepositoryImp> paymentRepositoryImp;
        public Provider<PaymentRepository> paymentRepository;
        public Provider<TvRepositoryImp> tvRepositoryImp;
        public Provider<TvRepository> tvRepository;
        public Provider<GamePlayOrShareRepositoryImp> gamePlayOrShareRepositoryImp;
        public Provider<DownloadDatabase> downloadDatabase;
        public Provider<GamePlayOrShareRepository> gamePlayOrShareRepository;
        public Provider<PlatformConfig> platformConfig;
        public Provider<Platform> platform;
        public Provider<SharedPreferences> sharedPreferences;
        public Provider<LogRemoteProxy> logRemoteProxy;
        public Provider<ManufactureProxy> manufactureProxy;
        public Provider<ILocal> iLocal;
        public Provider<IServerDownload> iServerDownload;
        public Provider<DownloadWorker_AssistedFactory> downloadWorkerAssistedFactory;
        public Provider<CoroutineDispatcher> coroutineDispatcher;
        public Provider<IntegrityProxy> integrityProxy;
        public Provider<RetrofitRemote> retrofitRemote;
        public Provider<RetrofitApi> retrofitApi;
        public Provider<RoomLocal> roomLocal;
        public Provider<MoviesRepositoryImp> moviesRepositoryImp;
        public Provider<MoviesRepository> moviesRepository;
        public Provider<UsersRepositoryImp> usersRepositoryImp;
        public Provider<UsersRepository> usersRepository;
        public Provider<VideoCodecConfigManager> videoCodecConfigManager;
        public Provider<EventTriggerRepositoryImp> eventTriggerRepositoryImp;
        public Provider<EventTriggerRepository> eventTriggerRepository;
        public Provider<RecommendationSynchronizer_AssistedFactory> recommendationSynchronizerAssistedFactory;
        public Provider<NotificationFirestore> notificationFirestore;
        public Provider<Moshi> moshi;
        /**
         * Self-reference handed to every SwitchingProvider, so each provider can reach the other
         * fields of this component.
         */
        public final SingletonCImpl singletonCImpl = this;
        public final ApplicationContextModule applicationContextModule;

        /**
         * Not cached. Each call builds a new GetBlockItemUseCase, although the repositories,
         * preferences, dispatcher and platform it receives are the shared DoubleCheck instances.
         */
        public GetBlockItemUseCase getBlockItem() {
            return new GetBlockItemUseCase(moviesRepository.get(), usersRepository.get(), sharedPreferences.get(),
                    coroutineDispatcher.get(), platform.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        public GetVodStreamUseCase getVodStream() {
            return new GetVodStreamUseCase(moviesRepository.get(), coroutineDispatcher.get(), sharedPreferences.get(),
                    videoCodecConfigManager.get());
        }

        /**
         * Builds its own new GetBlockItemUseCase, GetBlockSportItemUseCase and
         * GetEventUnFinishedUseCase on every call. Nothing is shared with other callers of
         * getBlockItem().
         */
        public GetBlockItemsUseCase getBlockItems() {
            return new GetBlockItemsUseCase(sharedPreferences.get(), getBlockItem(), getBlockSportItem(),
                    getEventUnFinished(), coroutineDispatcher.get());
        }

        public HasLockCategoryUseCase hasLockCategory() {
            return new HasLockCategoryUseCase(usersRepository.get(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        public GetBlockSportItemUseCase getBlockSportItem() {
            return new GetBlockSportItemUseCase(moviesRepository.get(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        /**
         * Builds a new HiltWorkerFactory and a new worker map each time it is called.
         */
        public HiltWorkerFactory getWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(getMapOfStringAndProviderOfWorkerAssistedFactory());
        }

        public GetBlockUseCase getBlock() {
            return new GetBlockUseCase(moviesRepository.get(), sharedPreferences.get(), getBlockItems(),
                    coroutineDispatcher.get());
        }

        // Each provider gets the index of the binding it builds.
        public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
            // DoubleCheck.provider only wraps here and calls no get(). So the order of these lines
            // does not decide creation order; the first get() on a field does. The ids do not
            // follow line order, and each id must stay paired with the binding its field's type
            // names.
            downloadDatabase = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
            platformConfig = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
            platform = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
            sharedPreferences = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
            logRemoteProxy = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
            manufactureProxy = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
            iLocal = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
            iServerDownload = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
            // SingleCheck caches without locking. Two threads racing on the first get() may each
            // build a factory, so it only suits values with no state that must be shared.
            downloadWorkerAssistedFactory = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
            coroutineDispatcher = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
            integrityProxy = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
            retrofitRemote = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
            retrofitApi = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
            roomLocal = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
            // Only the interface-typed field goes through DoubleCheck. Reads through
            // moviesRepositoryImp bypass that cache.
            moviesRepository = DoubleCheck.provider(moviesRepositoryImp = new SwitchingProvider(singletonCImpl, 10));
            usersRepository = DoubleCheck.provider(usersRepositoryImp = new SwitchingProvider(singletonCImpl, 16));
            videoCodecConfigManager = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
            eventTriggerRepository = DoubleCheck.provider(eventTriggerRepositoryImp = new SwitchingProvider(singletonCImpl, 18));
            recommendationSynchronizerAssistedFactory = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
            notificationFirestore = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
            moshi = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
            // Left unwrapped here on purpose. initialize2 wraps this same provider into
            // utilsRepository, so initialize must run before initialize2.
            utilsRepositoryImp = new SwitchingProvider<>(singletonCImpl, 22);
        }

        public GetBlocksVodDetailUseCase getBlocksVodDetail() {
            return new GetBlocksVodDetailUseCase(sharedPreferences.get(), getBlockItem(), coroutineDispatcher.get());
        }

        /**
         * Relies on utilsRepositoryImp set at the end of initialize. It leaves tvRepositoryImp for
         * initialize3, so the three initialize methods must run in order, 1 then 2 then 3.
         */
        public final void initialize2(final ApplicationContextModule applicationContextModuleParam) {
            // Wrapping the provider stored in initialize keeps utilsRepositoryImp and
            // utilsRepository backed by the same SwitchingProvider 22.
            utilsRepository = DoubleCheck.provider(utilsRepositoryImp);
            pingCcuExceptionMapper = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
            dispatcherProvider = DoubleCheck.provider(standardDispatcherProvider = new SwitchingProvider(singletonCImpl, 27));
            pingCCUClient = DoubleCheck.provider(mqttClient = new SwitchingProvider(singletonCImpl, 25));
            subscribeTopicManager = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
            trackingProxy = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
            trackingInfor = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
            limitCcuTrackingProxy = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
            connectMqttHandler = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
            retryGetMqttConfigHandler = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
            notificationMqttFireStore = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
            notificationRoomsFirestore = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
            notificationPaymentResult = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
            pairingServiceHandler = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34));
            chromeCastServiceHandler = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 35));
            fetchLicenseHandler = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36));
            adsInfor = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 37));
            downloadFacade = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 39));
            upgradeAppHandler = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 38));
            adsTracking = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 40));
            paymentRepository = DoubleCheck.provider(paymentRepositoryImp = new SwitchingProvider(singletonCImpl, 41));
            // Wrapped into tvRepository by initialize3. Until that runs, tvRepository is still
            // null.
            tvRepositoryImp = new SwitchingProvider<>(singletonCImpl, 42);
        }

        public GetCategoryUseCase getCategoryUseCase() {
            return new GetCategoryUseCase(moviesRepository.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    platform.get(), sharedPreferences.get(), coroutineDispatcher.get());
        }

        /**
         * Must run after initialize2, which is where tvRepositoryImp is assigned.
         */
        public final void initialize3(final ApplicationContextModule applicationContextModuleParam) {
            // Same pattern as utilsRepository. The DoubleCheck wraps a provider created in the
            // previous step.
            tvRepository = DoubleCheck.provider(tvRepositoryImp);
            gamePlayOrShareRepository = DoubleCheck.provider(gamePlayOrShareRepositoryImp = new SwitchingProvider(singletonCImpl, 43));
        }

        public GetConfigMessageUseCase getConfigMessage() {
            return new GetConfigMessageUseCase(utilsRepository.get());
        }

        /**
         * Returns the same instance it was given, so callers may ignore the result.
         */
        @CanIgnoreReturnValue
        public final AndroidTvApplication injectMainApplication(AndroidTvApplication instance) {
            // Each injection gets a new HiltWorkerFactory. Platform and SharedPreferences come
            // from the shared DoubleCheck instances.
            MainApplication_MembersInjector.injectWorkerFactory(instance, getWorkerFactory());
            MainApplication_MembersInjector.injectPlatform(instance, platform.get());
            MainApplication_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
            return instance;
        }

        public GetConfigQualityChannel getConfigQualityChannel() {
            return new GetConfigQualityChannel(utilsRepository.get());
        }

        public InsertDrmKeyUseCase insertDrmKey() {
            return new InsertDrmKeyUseCase(utilsRepository.get());
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl, null);
        }

        public GetConfigUseCase getConfigUseCase() {
            return new GetConfigUseCase(utilsRepository.get());
        }

        public LogCheckIpv6UseCase logCheckIpv6() {
            return new LogCheckIpv6UseCase(utilsRepository.get());
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl, null);
        }

        public GetDrmKeyUseCase getDrmKey() {
            return new GetDrmKeyUseCase(utilsRepository.get());
        }

        /**
         * Keys are fully qualified worker class names. Renaming or moving DownloadWorker or
         * RecommendationSynchronizer without updating its key means the lookup for that worker
         * finds no factory.
         */
        public Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> getMapOfStringAndProviderOfWorkerAssistedFactory() {
            // ImmutableMap.of rejects duplicate keys with IllegalArgumentException, so two workers
            // can never share a name here. The raw Provider casts are unchecked. A factory filed
            // under the wrong name only shows up when that worker is created.
            return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of(
                    "com.renretia.xhbadx.projects.modules.idownload.DownloadWorker", (Provider) downloadWorkerAssistedFactory,
                    "com.valrato.modules.tv.features.recommendation.workers.RecommendationSynchronizer",
                    (Provider) recommendationSynchronizerAssistedFactory);
        }

        public GetEventUnFinishedUseCase getEventUnFinished() {
            return new GetEventUnFinishedUseCase(eventTriggerRepository.get());
        }

        public MoviesRemoteDataSource moviesRemoteDataSource() {
            return new MoviesRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    coroutineDispatcher.get(), sharedPreferences.get(), retrofitApi.get(), platform.get(), roomLocal.get(),
                    integrityProxy.get());
        }

        public GetFollowUseCase getFollow() {
            return new GetFollowUseCase(moviesRepository.get());
        }

        /**
         * Each call builds the whole use-case tree anew. For example, getHistory() runs once
         * directly and again inside getHighlightItems(), giving two separate GetHistoryUseCase
         * objects per call.
         */
        public MoviesUseCase getMoviesUseCase() {
            return new MoviesUseCase(getHighlight(), getHighlightItem(), getHighlightItems(), getFollow(), getHistory(),
                    getVodHighlightUseCase(), getVodHighlightItemUseCase(), getVodHighlightItemsUseCase(), getSearchUseCase(),
                    getSearchV2UseCase(), getSearchSuggestUseCase(), getSearchTopUseCase(), getSearchTrendingUseCase(),
                    getVodDetailUseCase(), getVodPeopleUseCase(), getPeopleInfoUseCase(), getVodStream(), getBlocksVodDetail(),
                    getBlock(), getBlockItems(), getCategoryUseCase(), getPlaylistUseCase(), hasLockCategory(),
                    getNextVideoItemsUseCase(), getNextPlaylistItemsUseCase(), getVodRatingUseCase());
        }

        public GetHighlightItemUseCase getHighlightItem() {
            return new GetHighlightItemUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        /**
         * Not cached. Every call produces a new MqttApi from a new getMqttUseCase() result.
         */
        public MqttApi getMqttApi() {
            return AppModule_BindMqttApiFactory.bindMqttApi(getMqttUseCase());
        }

        public GetHighlightItemsUseCase getHighlightItems() {
            // Builds its own GetHistoryUseCase, GetFollowUseCase and GetHighlightItemUseCase
            // rather than reusing the ones passed elsewhere to MoviesUseCase.
            return new GetHighlightItemsUseCase(getHistory(), getFollow(), getHighlightItem(), coroutineDispatcher.get());
        }

        public MqttConfigProvider getMqttConfigProvider() {
            return AppModule_BindMqttConfigProviderFactory.bindMqttConfigProvider(sharedPreferences.get(), platform.get());
        }

        public GetHighlightUseCase getHighlight() {
            return new GetHighlightUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        /**
         * The connect and retry handlers are shared DoubleCheck instances. The MqttUseCase passed
         * alongside them is new on every call.
         */
        public MqttFacade getMqttFacade() {
            return new MqttFacade(connectMqttHandler.get(), retryGetMqttConfigHandler.get(), getMqttUseCase(),
                    sharedPreferences.get());
        }

        public GetHistoryUseCase getHistory() {
            return new GetHistoryUseCase(moviesRepository.get());
        }

        /**
         * Every call builds a new MqttConfigProvider and MqttApi. The dispatcher provider and
         * exception mapper are the shared single instances.
         */
        public MqttReconnectHandler getMqttReconnectHandler() {
            return new MqttReconnectHandler(dispatcherProvider.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    getMqttConfigProvider(), getMqttApi(), pingCcuExceptionMapper.get());
        }

        /**
         * Provider that stands for exactly one binding, chosen by id. Several fields may point at
         * the same SwitchingProvider, as the Imp and interface pairs do, but each id appears only
         * once across the initialize methods.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;
            // Index of the binding this provider creates
            public final int id;

            /**
             * The id must match one of the indexes assigned in initialize, initialize2 or
             * initialize3.
             */
            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            /**
             * Static accessor for the component that created this provider.
             */
            public static SingletonCImpl getSingletonCImpl(SwitchingProvider switchingProvider) {
                return switchingProvider.singletonCImpl;
            }
        }
    }
}
