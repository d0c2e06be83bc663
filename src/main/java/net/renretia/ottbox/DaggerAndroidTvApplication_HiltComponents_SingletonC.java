package net.renretia.ottbox;

import com.valrato.modules.tv.features.account_profile.AccountProfileAddActionFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileAddActionFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileConfirmPinDialog;
import com.valrato.modules.tv.features.account_profile.AccountProfileConfirmPinDialog_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileDetailFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileDetailFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinManagementFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinManagementFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateAvatarFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateAvatarFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateNameFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateNameFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdatePinFragment;
import com.valrato.modules.tv.features.login.v2.LoginQueueInformationFragment;
import com.valrato.modules.tv.features.login.LoginCreatePasswordFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginCreatePasswordFragment;
import com.valrato.modules.tv.features.login.LoginOverDeviceFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginOverDeviceFragment;
import com.valrato.modules.tv.features.login.LoginVerifyOtpFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginVerifyOtpFragment;
import com.valrato.modules.tv.features.login.LoginInputPasswordFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginInputPasswordFragment;
import com.valrato.modules.tv.features.login.LoginInputPhoneFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginInputPhoneFragment;
import com.valrato.modules.tv.features.login.LoginFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginFragment;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment_MembersInjector;
import com.valrato.modules.tv.features.account.pairing.AccountPairingConnectedDeviceFragment;
import com.valrato.modules.tv.features.account.pairing.AccountPairingConnectedDeviceFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountUserInforFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountUserInforFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountUpgradeFirmwareFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountUpgradeFirmwareFragment_MembersInjector;
import com.valrato.modules.tv.features.account.setting.SettingConfirmPasswordFragment;
import com.valrato.modules.tv.features.account.setting.SettingConfirmPasswordFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinGuidelineFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinGuidelineFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountChangePasswordFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageHistoryFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeletePolicyTermFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeletePolicyTermFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeviceManagementFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeviceManagementFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageUserFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageUserFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageRenewalManagementFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageRenewalManagementFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.ConfirmOTPDialogFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.ConfirmOTPDialogFragment;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAboutFragment_MembersInjector;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAboutFragment;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAgreementAndPolicyFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingStreamQualityFragment;
import com.valrato.modules.tv.features.event_trigger.BaseEventTriggerFragment_MembersInjector;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyFinalFragment;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyQuestionFragment;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyWelcomeFragment;
import com.valrato.modules.tv.features.category.CategoryFragment;
import com.valrato.modules.tv.features.notification.NotificationAutoDialog;
import com.valrato.modules.tv.features.notification.NotificationAutoDialog_MembersInjector;
import com.valrato.modules.tv.features.event_trigger.events.EventDisplayFragment;
import com.valrato.modules.tv.features.event_trigger.interact.InteractionFragment;
import com.valrato.modules.tv.features.event_trigger.introduce.IntroduceFragment;
import com.valrato.modules.tv.welcome.LandingPageFragment;
import com.valrato.modules.tv.features.payment.gateways.dcb.PaymentDcbInputOTPDialogFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.dcb.PaymentDcbInputOTPDialogFragment;
import com.valrato.modules.tv.features.payment.gateways.smsconsumption.SmsConsumptionFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.smsconsumption.SmsConsumptionFragment;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidConfirmPasswordDialogFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidConfirmPasswordDialogFragment;
import com.valrato.modules.tv.features.setting.DeletePackageFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DeletePackageFragment;
import com.valrato.modules.tv.features.setting.PackageHistoryFragment;
import com.valrato.modules.tv.features.setting.PackageUserFragment;
import com.valrato.modules.tv.features.setting.DetailSuperviseChildrenFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DetailSuperviseChildrenFragment;
import com.valrato.modules.tv.features.setting.SuperviseChildrenFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.SuperviseChildrenFragment;
import com.valrato.modules.tv.features.payment.gateways.dcb.DCBInputPhoneFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.dcb.DCBInputPhoneFragment;
import com.valrato.modules.tv.features.payment.gateways.card.CardFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.card.CardFragment;
import com.valrato.modules.tv.features.payment.PaymentPackageFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.PaymentPackageFragment;
import com.valrato.modules.tv.features.payment.preview.PreviewPackageFragment;
import com.valrato.modules.tv.features.payment.preview.PreviewPackageFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DetailSoftwareInformationFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DetailSoftwareInformationFragment;
import com.valrato.modules.tv.features.setting.SoftwareInformationFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.SoftwareInformationFragment;
import com.valrato.modules.tv.features.setting.InforAndHelpFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.InforAndHelpFragment;
import com.valrato.modules.tv.features.setting.SettingFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.SettingFragment;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidMenuFragment;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidMenuFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.PackageRenewalDetailFragment;
import com.valrato.modules.tv.features.setting.PackageRenewalDetailFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DeviceTokenDetailFragment;
import com.valrato.modules.tv.features.setting.DeviceTokenDetailFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.AccountInforFragment;
import com.valrato.modules.tv.features.setting.AccountInforFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.OptionalApplicationAndServiceFragment;
import com.valrato.modules.tv.features.setting.OptionalApplicationAndServiceFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.PairingDeviceFragment;
import com.valrato.modules.tv.features.setting.PairingDeviceFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.PackageRenewalFragment;
import com.valrato.modules.tv.features.setting.DeviceTokenFragment;
import com.valrato.modules.tv.features.setting.DeviceTokenFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DeletePackagePolicyFragment;
import com.valrato.modules.tv.features.setting.DeletePackagePolicyFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.PaymentsAndPackagesFragment;
import com.valrato.modules.tv.features.setting.VoucherFragment;
import com.valrato.modules.tv.features.setting.VoucherFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2Fragment;
import com.valrato.modules.tv.features.payment_v2.PaymentFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentFlowFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentMethodFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentRouterFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentRouterFragment_MembersInjector;
import com.valrato.modules.tv.features.payment_v2.PaymentFragment_MembersInjector;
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
import com.valrato.modules.tv.handler.BlacklistAppHandler;
import com.valrato.modules.tv.handler.ChromeCastServiceHandler;
import com.valrato.modules.tv.handler.FetchLicenseHandler;
import com.valrato.modules.tv.handler.PairingServiceHandler;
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
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrato.modules.data.source.MoviesRemoteDataSource;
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
import com.valrato.modules.ping_ccu.api.MqttApi;
import com.valrato.modules.ping_ccu.api.MqttConfigProvider;
import com.valrato.modules.ping_ccu.mqtt.MqttReconnectHandler;
import com.valrato.modules.tv.MainApplication_MembersInjector;
import com.valrato.modules.tv.di.AppModule_BindMqttApiFactory;
import com.valrato.modules.tv.di.AppModule_BindMqttConfigProviderFactory;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import java.util.Map;
import com.valrato.modules.domain.usecase.DrmUseCase;
import com.valrato.modules.domain.usecase.EventTriggerUseCase;
import com.valrato.modules.domain.usecase.PaymentUseCase;
import com.valrato.modules.domain.usecase.PaymentV2UseCase;
import com.valrato.modules.domain.usecase.TvUseCase;
import com.valrato.modules.domain.usecase.drm.CheckAccessContentMulticastUseCase;
import com.valrato.modules.domain.usecase.drm.CheckAccessContentOTTUseCase;
import com.valrato.modules.domain.usecase.event_trigger.DeleteAllEventTrigger;
import com.valrato.modules.domain.usecase.event_trigger.GetSurveyDetailUseCase;
import com.valrato.modules.domain.usecase.event_trigger.SaveEventToFinishUseCase;
import com.valrato.modules.domain.usecase.event_trigger.SaveEventTriggerHistoryUseCase;
import com.valrato.modules.domain.usecase.event_trigger.SubmitSurveyUseCase;
import com.valrato.modules.domain.usecase.event_trigger.UpdateEventTriggerSkipUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchSuggestKeywordUseCase;
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageUseCase;
import com.valrato.modules.domain.usecase.payment.CheckCouponUseCase;
import com.valrato.modules.domain.usecase.payment.CheckPromotionCodeUseCase;
import com.valrato.modules.domain.usecase.payment.CheckPromotionUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusAirPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusFoxPayPartnerUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusGrabPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusMomoUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusViettelPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusVnPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusZaloPayUseCase;
import com.valrato.modules.domain.usecase.payment.ConfirmOtpByDcbUseCase;
import com.valrato.modules.domain.usecase.payment.CreateOtpByDcbUseCase;
import com.valrato.modules.domain.usecase.payment.GetOtpUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageHistoryUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackagePlanUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageUserUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageUserUseCaseV3;
import com.valrato.modules.domain.usecase.payment.GetPreviewPackageUseCase;
import com.valrato.modules.domain.usecase.payment.PostpaidRegisterUseCase;
import com.valrato.modules.domain.usecase.payment.ResendOtpUseCase;
import com.valrato.modules.domain.usecase.payment_v2.GetPackageDetailUseCase;
import com.valrato.modules.domain.usecase.payment_v2.GetPackageUseCaseV2;
import com.valrato.modules.domain.usecase.payment_v2.RegisterPostPaidUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelDetailUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelFollowUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelRecommendationUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelStreamUseCase;
import com.valrato.modules.domain.usecase.user.AccountLoginQrCodeTvUseCase;
import com.valrato.modules.domain.usecase.user.ChangePasswordUseCase;
import com.valrato.modules.domain.usecase.user.CheckFollowUseCase;
import com.valrato.modules.domain.usecase.user.CheckTokenResetBoxUseCase;
import com.valrato.modules.domain.usecase.user.CheckUserPasswordUseCase;
import com.valrato.modules.domain.usecase.user.ConvertTokenUseCase;
import com.valrato.modules.domain.usecase.user.CreatePasswordUseCase;
import com.valrato.modules.domain.usecase.user.DeleteDeviceTokenUseCase;
import com.valrato.modules.domain.usecase.user.DeleteFollowUseCase;
import com.valrato.modules.domain.usecase.user.DeleteLockChildrenUseCase;
import com.valrato.modules.domain.usecase.user.DisableAccountUseCase;
import com.valrato.modules.domain.usecase.user.GetHistoryVodByIdUseCase;
import com.valrato.modules.domain.usecase.user.GetHistoryVodByIndexUseCase;
import com.valrato.modules.domain.usecase.user.GetInformationQuickLoginUseCase;
import com.valrato.modules.domain.usecase.user.GetLockChildrenByIdUseCase;
import com.valrato.modules.domain.usecase.user.GetPackageRenewalUseCase;
import com.valrato.modules.domain.usecase.user.LoginVerifyOtpUseCase;
import com.valrato.modules.domain.usecase.user.RegisterOtpBoxUseCase;
import com.valrato.modules.domain.usecase.user.RemovePersonalContentUseCase;
import com.valrato.modules.domain.usecase.user.ResetPasswordOtpUseCase;
import com.valrato.modules.domain.usecase.user.ResetPasswordUseCase;
import com.valrato.modules.domain.usecase.user.ResetTokenUseCase;
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase;
import com.valrato.modules.domain.usecase.user.TurnOffAutoPayUseCase;
import com.valrato.modules.domain.usecase.user.UpdateHistoryUseCase;
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase;
import com.valrato.modules.domain.usecase.user.login.AccountLoginUseCase;
import com.valrato.modules.domain.usecase.user.login.GetListDeviceUseCase;
import com.valrato.modules.domain.usecase.user.login.RemoveDeviceUseCase;
import com.valrato.modules.domain.usecase.user.otp.AccountOtpUseCase;
import com.valrato.modules.domain.usecase.user.otp.AccountResendOtpUseCase;
import com.valrato.modules.domain.usecase.user.otp.AccountSendOtpUseCase;
import com.valrato.modules.domain.usecase.user.profile.DeleteUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.EditUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCreatePinUseCase;
import com.valrato.modules.domain.usecase.util.GetInforUseCase;
import com.valrato.modules.domain.usecase.util.GetListCityUseCase;
import com.valrato.modules.domain.usecase.util.GetMailboxCategoryUseCase;
import com.valrato.modules.domain.usecase.util.GetMailboxDetailUseCase;
import com.valrato.modules.domain.usecase.util.GetMailboxListUseCase;
import com.valrato.modules.domain.usecase.util.GetMarketingPlanBoxUseCase;
import com.valrato.modules.domain.usecase.util.GetReversionUseCase;
import com.valrato.modules.domain.usecase.util.GetShoppertainmentListUseCase;
import com.valrato.modules.domain.usecase.util.GetTopMailboxUseCase;
import com.valrato.modules.domain.usecase.util.MarkReadAllMailBoxUseCase;
import com.valrato.modules.domain.usecase.util.MarkStateNotificationUseCase;
import com.valrato.modules.domain.usecase.util.PostShoppertainmentListDeviceUseCase;
import com.valrato.modules.domain.usecase.util.PostShoppertainmentProductUseCase;
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel;
import com.valrato.modules.tv.features.login.LoginViewModel;
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel;
import com.valrato.modules.tv.features.notification.NotificationViewModel;
import com.valrato.modules.tv.features.payment.PaymentViewModel;
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel;
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel;
import com.valrato.modules.tv.features.search.SearchViewModel;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel;
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel;
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel_HiltModules;
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.sport.SportViewModel;
import com.valrato.modules.tv.features.tool.ToolViewModel;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel;
import com.valrato.modules.tv.live.LiveTvViewModel;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel;
import com.valrato.modules.tv.vod.VodDetailViewModel;
import com.valrato.modules.tv.welcome.WelcomeViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.valrato.modules.domain.usecase.GamePlayOrShareUseCase;
import com.valrato.modules.domain.usecase.UserUseCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareLoginUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareLogoutUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareSubmitAnswerUserCase;
import com.valrato.modules.domain.usecase.payment.AgreementUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageBuyAirpayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageBuyMomoUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByApplePayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByCardUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByDcbUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByFPTPayUseCase;
import com.valrato.modules.domain.usecase.payment.GetCardProviderUseCase;
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase;
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase;
import com.valrato.modules.domain.usecase.payment_v2.GetUserPackageProfileUseCase;
import com.valrato.modules.domain.usecase.tv.GetDetailEventUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvScheduleStreamUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvScheduleUseCase;
import com.valrato.modules.domain.usecase.user.AccountSettingQualityUseCase;
import com.valrato.modules.domain.usecase.user.AddFollowUseCase;
import com.valrato.modules.domain.usecase.user.GetAccountMenuUseCase;
import com.valrato.modules.domain.usecase.user.GetAllLockChildrenByTypeUseCase;
import com.valrato.modules.domain.usecase.user.GetUserListContractUseCase;
import com.valrato.modules.domain.usecase.user.GetUserSubContractInfoUseCase;
import com.valrato.modules.domain.usecase.user.UserResetPinUseCase;
import com.valrato.modules.domain.usecase.user.ValidUserDisableUseCase;
import com.valrato.modules.domain.usecase.user.login.ValidUserUseCase;
import com.valrato.modules.domain.usecase.user.otp.AccountVerifyOtpUseCase;
import com.valrato.modules.domain.usecase.user.profile.AddUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileAvatarUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileRecommendationUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase;
import com.valrato.modules.domain.usecase.util.ActiveMarketingPlanBoxUseCase;
import com.valrato.modules.domain.usecase.util.GameInfoUseCase;
import com.valrato.modules.domain.usecase.util.GetAppsInformationUseCase;
import com.valrato.modules.domain.usecase.util.GetCountryUseCase;
import com.valrato.modules.domain.usecase.v3.V3DeleteDeviceUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetAboutUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetDeviceTokenUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetSettingMenuUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetSupportCenterUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetUserAvatarGroupUseCase;
import com.valrato.modules.domain.usecase.v3.V3VerifyNameUseCase;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.category.CategoryViewHolder;
import com.valrato.modules.tv.features.category.CategoryViewHolder_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.game.GameViewModel;
import com.valrato.modules.tv.features.game_playorshare.GameViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.notification.NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.payment.PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.sport.SportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.tool.ToolViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.live.LiveTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.live.view.EventViewModel;
import com.valrato.modules.tv.live.view.EventViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.vod.VodDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.welcome.WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import android.app.Activity;
import com.valrato.modules.domain.usecase.event_trigger.GetEventTriggerDataUseCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareCustomerInfoUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareInformationUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareRankUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareRulesUserCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByFoxPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByFoxPayUseCaseV2;
import com.valrato.modules.domain.usecase.payment.BuyPackageByGrabPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByOnePayCreditUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByOnePayCreditV2UseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageBySmsConsumptionUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByVietQrUseCase;
import com.valrato.modules.domain.usecase.payment.VerifyOtpUseCase;
import com.valrato.modules.domain.usecase.user.GetDeviceTokenUseCase;
import com.valrato.modules.domain.usecase.user.InsertLockChildrenUseCase;
import com.valrato.modules.domain.usecase.user.LogOutUseCase;
import com.valrato.modules.domain.usecase.user.LoginChangePasswordUseCase;
import com.valrato.modules.domain.usecase.user.LoginOtpPasswordUseCase;
import com.valrato.modules.domain.usecase.user.LoginPhoneUseCase;
import com.valrato.modules.domain.usecase.user.LoginQrCodeTvUseCase;
import com.valrato.modules.domain.usecase.user.LoginResendOtpUseCase;
import com.valrato.modules.domain.usecase.user.ValidateUserPinUseCase;
import com.valrato.modules.domain.usecase.user.VerifyOtpBoxUseCase;
import com.valrato.modules.domain.usecase.user.profile.VerifyPinUserProfileUseCase;
import com.valrato.modules.domain.usecase.util.GetFirmwareInformationUseCase;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel_HiltModules;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.category.CategoryViewHolder_HiltModules;
import com.valrato.modules.tv.features.category.CategoryViewHolder_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.game_playorshare.GameViewModel_HiltModules;
import com.valrato.modules.tv.features.game_playorshare.GameViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.login.LoginViewModel_HiltModules;
import com.valrato.modules.tv.features.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel_HiltModules;
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.notification.NotificationViewModel_HiltModules;
import com.valrato.modules.tv.features.notification.NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.payment.PaymentViewModel_HiltModules;
import com.valrato.modules.tv.features.payment.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel_HiltModules;
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel_HiltModules;
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.search.SearchViewModel_HiltModules;
import com.valrato.modules.tv.features.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel_HiltModules;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.sport.SportViewModel_HiltModules;
import com.valrato.modules.tv.features.sport.SportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.tool.ToolViewModel_HiltModules;
import com.valrato.modules.tv.features.tool.ToolViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel_HiltModules;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.handler.IActivity_MembersInjector;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.BlockFragment;
import com.valrato.modules.tv.handler.BlockFragment_MembersInjector;
import com.valrato.modules.tv.home.MainFragment;
import com.valrato.modules.tv.home.MenuMoreFragment;
import com.valrato.modules.tv.live.LiveTvViewModel_HiltModules;
import com.valrato.modules.tv.live.LiveTvViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.live.view.EventViewModel_HiltModules;
import com.valrato.modules.tv.live.view.EventViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel_HiltModules;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.vod.VodDetailViewModel_HiltModules;
import com.valrato.modules.tv.vod.VodDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.welcome.WelcomeActivity;
import com.valrato.modules.tv.welcome.WelcomeActivity_MembersInjector;
import com.valrato.modules.tv.welcome.WelcomeViewModel_HiltModules;
import com.valrato.modules.tv.welcome.WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import com.valrato.modules.tv.ads.AdsIdleDialog;
import com.valrato.modules.tv.ads.AdsIdleDialog_MembersInjector;
import com.valrato.modules.tv.ads.AdsWelcomeDialog;
import com.valrato.modules.tv.ads.AdsWelcomeDialog_MembersInjector;
import com.valrato.modules.tv.dialog.ConfirmPasswordDialog;
import com.valrato.modules.tv.dialog.ConfirmPasswordDialog_MembersInjector;
import com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog;
import com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog_MembersInjector;
import com.valrato.modules.tv.dialog.InputRegionDialog;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.features.account.dialog.TurnOffSubscriptionDialog;
import com.valrato.modules.tv.features.notification.NotificationTvPromotionAutoDialog;
import com.valrato.modules.tv.user_profile.management_code.ManagementCodeWarningDialog;
import com.valrato.modules.tv.dialog.WarningDialog;
import com.valrato.modules.tv.dialog.WarningDialog_MembersInjector;
import com.valrato.modules.tv.dialog.WarningFullDialog;
import com.valrato.modules.tv.dialog.WarningFullDialog_MembersInjector;
import com.valrato.modules.tv.dialog.WarningLoginDialog;
import com.valrato.modules.tv.dialog.WarningLoginDialog_MembersInjector;
import com.valrato.modules.tv.dialog.WarningLogoutDialog;
import com.valrato.modules.tv.dialog.WarningLogoutDialog_MembersInjector;
import com.valrato.modules.tv.dialog.WarningRequiredVipDialog;
import com.valrato.modules.tv.dialog.WarningRequiredVipDialog_MembersInjector;
import com.valrato.modules.tv.features.limit_ccu.WaitingLimitCcuSignalDialog;
import com.valrato.modules.tv.features.search.GoogleSearchFragment;
import com.valrato.modules.tv.features.search.SearchFragment;
import com.valrato.modules.tv.features.v2.search.SearchV2Fragment;
import com.valrato.modules.tv.dialog.IDialog;
import com.valrato.modules.tv.features.limit_ccu.LimitCcuDialog;
import com.valrato.modules.tv.handler.IFragment;
import com.valrato.modules.tv.preview_video.PreviewVideoRemindDialog;
import android.app.Service;
import com.valrato.modules.tv.features.login.LoginBlankFragment;
import com.valrato.modules.tv.features.login.LoginQrCodeFragment;
import com.valrato.modules.tv.features.login.LoginQrCodeFragment_MembersInjector;
import com.valrato.modules.tv.features.login.v2.LoginInputPhoneV2Fragment;
import com.valrato.modules.tv.features.login.v2.LoginOverDeviceV2Fragment;
import com.valrato.modules.tv.features.login.v2.LoginVerifyOtpV2Fragment;
import com.valrato.modules.tv.features.login.v2.LoginV2Fragment;
import com.valrato.modules.tv.features.login.v2.LoginV2Fragment_MembersInjector;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import android.content.Context;
import androidx.work.WorkerParameters;
import com.renretia.xhbadx.projects.modules.idownload.DownloadWorker;
import com.valrato.modules.tv.handler.BlockViewModel;
import com.valrato.modules.tv.handler.BlockViewModel_HiltModules;
import com.valrato.modules.tv.handler.BlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.handler.BlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.home.AppStoreDialog;
import com.valrato.modules.tv.home.AppStoreDialog_MembersInjector;
import com.valrato.modules.tv.home.InstallAppFirmwareDialog;
import com.valrato.modules.tv.home.InstallAppFirmwareDialog_MembersInjector;
import com.valrato.modules.tv.home.HomeViewModel;
import com.valrato.modules.tv.home.HomeViewModel_HiltModules;
import com.valrato.modules.tv.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.home.AppStoreViewModel;
import com.valrato.modules.tv.home.AppStoreViewModel_HiltModules;
import com.valrato.modules.tv.home.AppStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.home.AppStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.recommendation.workers.RecommendationSynchronizer;
import com.valrato.modules.tv.features.recommendation.workers.RecommendationSynchronizer_AssistedFactory;
import com.renretia.xhbadx.projects.modules.idownload.di.DownloadHiltModule_BindsDownloadDatabaseFactory;
import com.renretia.xhbadx.projects.modules.idownload.di.DownloadHiltModule_BindsDownloadFacadeFactory;
import com.renretia.xhbadx.projects.modules.idownload.di.DownloadHiltModule_BindsILocalFactory;
import com.renretia.xhbadx.projects.modules.idownload.di.DownloadHiltModule_BindsIServerDownloadFactory;
import com.valrato.modules.data.di.DataModule_ProvideIODispatcherFactory;
import com.valrato.modules.data.di.DataModule_ProvideIntegrityProxyFactory;
import com.valrato.modules.data.di.DataModule_ProvideRetrofitApiFactory;
import com.valrato.modules.data.di.DataModule_ProvideRetrofitRemoteFactory;
import com.valrato.modules.data.di.DataModule_ProvideRoomLocalFactory;
import com.valrato.modules.data.di.DataModule_ProvideSharePreferencesFactory;
import com.valrato.modules.data.di.DataModule_ProvideVideoCodecConfigManagerFactory;
import com.valrato.modules.data.source.MoviesLocalDataSource;
import com.valrato.modules.data.source.PaymentLocalDataSource;
import com.valrato.modules.data.source.TvLocalDataSource;
import com.valrato.modules.ping_ccu.mqtt.di.MqttModule_ProvideMoshiFactory;
import com.valrato.modules.ping_ccu.mqtt.di.MqttModule_ProvideMqttExceptionMapperFactory;
import com.valrato.modules.tv.di.AppModule_BindAdsInforFactory;
import com.valrato.modules.tv.di.AppModule_BindAdsTrackingProxyFactory;
import com.valrato.modules.tv.di.AppModule_BindChromeCastServiceHandlerFactory;
import com.valrato.modules.tv.di.AppModule_BindLimitCcuTrackingProxyFactory;
import com.valrato.modules.tv.di.AppModule_BindLogRemoteProxyFactory;
import com.valrato.modules.tv.di.AppModule_BindManufactureProxyFactory;
import com.valrato.modules.tv.di.AppModule_BindNotificationMqttFirestoreFactory;
import com.valrato.modules.tv.di.AppModule_BindNotificationPaymentResultFactory;
import com.valrato.modules.tv.di.AppModule_BindNotificationRoomsFirestoreFactory;
import com.valrato.modules.tv.di.AppModule_BindPairingServiceHandlerFactory;
import com.valrato.modules.tv.di.AppModule_BindPlatformForTearFactory;
import com.valrato.modules.tv.di.AppModule_BindTrackingBaseInforFactory;
import com.valrato.modules.tv.di.AppModule_BindTrackingProxyFactory;
import com.valrato.modules.tv.di.AppModule_ProvidePlatformConfigFactory;
import com.valrato.modules.domain.usecase.payment.BuyPackageByViettelPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByVnPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByZaloPayUseCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareTopRankUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareTutorialUserCase;
import com.valrato.modules.domain.usecase.user.GetHistoryEpisodesVodByIdUseCase;
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase;
import com.valrato.modules.domain.usecase.user.login.LoginUseCase;
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase;
import com.valrato.modules.tv.features.payment.gateways.airpay.AirpayFragment;
import com.valrato.modules.tv.features.payment.gateways.airpay.AirpayFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.applepay.ApplePayFragment;
import com.valrato.modules.tv.buy_package.BuyPackageRemindDialog;
import com.valrato.modules.tv.features.payment.gateways.fptpay.FPTPayFragment;
import com.valrato.modules.tv.features.payment.gateways.foxpay.FoxpayFragment;
import com.valrato.modules.tv.features.payment.gateways.foxpay_pci_dss.FoxpayPciDssFragment;
import com.valrato.modules.tv.features.game.mobi.GameMobiFragment;
import com.valrato.modules.tv.features.game_playorshare.GamePlayingFragment;
import com.valrato.modules.tv.features.game_playorshare.GamePlayingFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.grab.GrabPayFragment;
import com.valrato.modules.tv.features.payment.gateways.grab.GrabPayFragment_MembersInjector;
import com.valrato.modules.tv.live.GuidelineSortChannelDialog;
import com.valrato.modules.tv.event.EventDetailFragment;
import com.valrato.modules.tv.event.EventDetailFragment_MembersInjector;
import com.valrato.modules.tv.event.EventFinishFragment;
import com.valrato.modules.tv.event.EventFinishFragment_MembersInjector;
import com.valrato.modules.tv.event.EventPlayerFragment;
import com.valrato.modules.tv.event.EventPlayerFragment_MembersInjector;
import com.valrato.modules.tv.features.game.elofun.GameElofunFragment;
import com.valrato.modules.tv.live.LiveTvFragment;
import com.valrato.modules.tv.live.LiveTvFragment_MembersInjector;
import com.valrato.modules.tv.live.GuidelineSortChannelDialog_MembersInjector;
import com.valrato.modules.tv.features.promotion_box.InputUserInformationPromotionFragment;
import com.valrato.modules.tv.features.payment.gateways.momo.MomoFragment;
import com.valrato.modules.tv.features.payment.gateways.momo.MomoFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.onepay.OnePayCreditFragment;
import com.valrato.modules.tv.features.payment.gateways.onepay_v2.OnePayCreditFragmentV2;
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment;
import com.valrato.modules.tv.features.payment.PaymentPackagePlanFragment;
import com.valrato.modules.tv.features.payment.PaymentPackagePlanFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidInputOTPDialogFragment;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidInputOTPDialogFragment_MembersInjector;
import com.valrato.modules.tv.features.promotion_box.PromotionVerifyOtpFragment;
import com.valrato.modules.tv.features.promotion_box.PromotionVerifyOtpFragment_MembersInjector;
import com.valrato.modules.tv.features.category.RemoveContentDialog;
import com.valrato.modules.tv.features.category.RemoveContentDialog_MembersInjector;
import com.valrato.modules.tv.features.report_player.ReportPlayerDialog;
import com.valrato.modules.tv.features.report_player.ReportPlayerDialog_MembersInjector;
import com.valrato.modules.tv.features.search.SearchVoiceDialog;
import com.valrato.modules.tv.features.search.SearchVoiceDialog_MembersInjector;
import com.valrato.modules.tv.vod.ShoppertainmentDialog;
import com.valrato.modules.tv.vod.ShoppertainmentDialog_MembersInjector;
import com.valrato.modules.tv.features.tool.speedtest.SpeedTestFragment;
import com.valrato.modules.tv.features.sport.SportDetailNavigationFragment;
import com.valrato.modules.tv.features.sport.SportTournamentFragment;
import com.valrato.modules.tv.sport.SportInteractiveDialog;
import com.valrato.modules.tv.sport.SportInteractiveDialog_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.vnpay.VNPayFragment;
import com.valrato.modules.tv.features.payment.gateways.vnpay.VNPayFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.vietqr.VietQrFragment;
import com.valrato.modules.tv.features.payment.gateways.viettelpay.ViettelPayFragment;
import com.valrato.modules.tv.features.payment.gateways.viettelpay.ViettelPayFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.zalo.ZaloPayFragment;
import com.valrato.modules.tv.features.account.AccountViewModel;
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel;
import com.valrato.modules.tv.features.account.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.account.AccountViewModel_HiltModules;
import com.valrato.modules.tv.features.account.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel_HiltModules;
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountContactFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeleteSuccessFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeleteSuccessFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountPromotionFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPromotionFragment_MembersInjector;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenAgeFragment;
import com.valrato.modules.tv.features.account.pairing.AccountPairingDeviceByCodeFragment_MembersInjector;
import com.valrato.modules.tv.features.account.pairing.AccountPairingDeviceByCodeFragment;
import com.valrato.modules.tv.features.account.AccountMenuV2Fragment_MembersInjector;
import com.valrato.modules.tv.features.account.AccountMenuV2Fragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenAppsFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenCategoryLockFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenMenuFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenMenuFragment_MembersInjector;
import com.valrato.modules.tv.features.login.otp_method.LoginSelectOtpTypeDialog;
import com.valrato.modules.tv.features.payment.gateways.PaymentEmptyGatewayFragment;
import com.valrato.modules.tv.sport.SportInteractiveRemindDialog;
import com.valrato.modules.tv.sport.SportInteractiveRemindDialog_MembersInjector;
import com.valrato.modules.tv.user_profile.UserProfileConfirmDeleteDialog;
import com.valrato.modules.tv.user_profile.UserProfileConfirmDeleteDialog_MembersInjector;
import com.valrato.modules.tv.user_profile.UserProfileConfirmPinDialog;
import com.valrato.modules.tv.user_profile.UserProfileConfirmPinDialog_MembersInjector;
import com.valrato.modules.tv.user_profile.UserProfileMenuDialog;
import com.valrato.modules.tv.user_profile.UserProfileMenuDialog_MembersInjector;
import com.valrato.modules.tv.vod.VodDetailFragment;
import com.valrato.modules.tv.vod.VodDetailFragment_MembersInjector;
import com.valrato.modules.tv.vod.VodPeopleDialog;
import com.valrato.modules.tv.features.game_playorshare.WelcomeGameFragment;
import com.valrato.modules.tv.features.payment.gateways.zalo.ZaloPayFragment_MembersInjector;
import com.valrato.modules.tv.features.mailbox.MailBoxFragment;
import com.valrato.modules.tv.features.mailbox.MailBoxFragment_MembersInjector;
import com.valrato.modules.tv.features.notification.NotificationDialog;
import com.valrato.modules.tv.features.notification.NotificationDialog_MembersInjector;
import com.valrato.modules.tv.handler.NavigationFragment;
import com.valrato.modules.tv.handler.NavigationFragment_MembersInjector;
import com.valrato.modules.tv.handler.UpgradeAppHandler;
import com.valrato.modules.tv.welcome.BaseWelcomeFragment;
import com.valrato.modules.tv.welcome.BaseWelcomeFragment_MembersInjector;
import com.valrato.modules.tv.welcome.TipGuideFragment;
import com.valrato.modules.tv.home.LoginFirstTimeDialog;
import com.valrato.modules.tv.home.LoginFirstTimeDialog_MembersInjector;
import com.valrato.modules.tv.home.MarketingPlanBoxDialog;
import com.valrato.modules.tv.home.MarketingPlanBoxDialog_MembersInjector;
import com.valrato.modules.tv.welcome.WelcomeFragment;

/**
 * Root of the component tree for the application. Each nested component keeps references to all of
 * its ancestors, so a binding can be resolved from any level above it. Nested types reach shared
 * state through the singletonCImpl and activityRetainedCImpl references they keep, not through
 * outer-class fields.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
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
   * Root of the activity-retained scope. It needs only the singleton component plus a
   * SavedStateHandleHolder.
   */
  public static final class ActivityRetainedCBuilder implements AndroidTvApplication_HiltComponents.ActivityRetainedC.Builder {
    public SavedStateHandleHolder savedStateHandleHolder;

    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ActivityRetainedC build() {
      // The holder is required. Building without calling savedStateHandleHolder(...) throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected immediately, so the retained component always receives a
      // non-null holder.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }

  /**
   * Activity components sit under the activity-retained component, which lets activity-scoped
   * bindings reach retained-scope bindings.
   */
  public static final class ActivityCBuilder implements AndroidTvApplication_HiltComponents.ActivityC.Builder {
    public Activity activity;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null activity at the setter. A later call overwrites the earlier value.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates one fragment component per fragment. The parents are fixed, and the fragment must be
   * set before build().
   */
  public static final class FragmentCBuilder implements AndroidTvApplication_HiltComponents.FragmentC.Builder {
    public Fragment fragment;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments are rejected at the setter. A later call replaces the stored fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AndroidTvApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component tied to a fragment. All four parent components are fixed at
   * construction, and only the view varies per build.
   */
  public static final class ViewWithFragmentCBuilder implements AndroidTvApplication_HiltComponents.ViewWithFragmentC.Builder {
    public View view;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View viewParam) {
      // A null view is rejected here, at the setter, rather than later inside the component.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called. The builder keeps its view
      // after build(), so calling build() again yields a second component for the same view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * View component attached directly to an activity, with no fragment parent. Use
   * ViewWithFragmentCBuilder when the view lives in a fragment.
   */
  public static final class ViewCBuilder implements AndroidTvApplication_HiltComponents.ViewC.Builder {
    public View view;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ViewC build() {
      // Fails with IllegalStateException if view(...) was not supplied before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * ViewModel components hang off the activity-retained component, not the activity one. This lets
   * a ViewModel survive activity recreation without holding a particular Activity instance.
   */
  public static final class ViewModelCBuilder implements AndroidTvApplication_HiltComponents.ViewModelC.Builder {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Both setters reject null immediately. build() then checks that each one was called at
      // least once.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ViewModelC build() {
      // Both requirements are checked before construction. Whichever is missing first causes an
      // IllegalStateException naming that type.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components have only the singleton as parent. Services are not tied to an activity, so
   * no activity or retained component is available to them.
   */
  public static final class ServiceCBuilder implements AndroidTvApplication_HiltComponents.ServiceC.Builder {
    public Service service;

    public final SingletonCImpl singletonCImpl;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException unless service(...) was called first. The setter order
      // relative to construction does not matter.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null services are rejected here, so build() can only fail for a missing value, never for a
      // null one.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * View component nested inside a fragment. It holds every enclosing component so that bindings
   * from any outer scope can be resolved.
   */
  public static final class ViewWithFragmentCImpl extends AndroidTvApplication_HiltComponents.ViewWithFragmentC {
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Fragment-scoped component. It keeps references to the singleton, activity-retained and
   * activity components so that its inject methods and child builders can reach bindings from
   * every enclosing scope. Each injectX2 method fills the injectable fields of one fragment or
   * dialog type that already exists (the caller creates it and passes it in), base-class members
   * first, then returns the same instance. Every value it sets is read from singletonCImpl when
   * the inject method runs, and no binding here is created per fragment, so an instance gets
   * whatever the singleton graph's provider hands out at that moment, not a copy owned by the
   * fragment.
   */
  public static final class FragmentCImpl extends AndroidTvApplication_HiltComponents.FragmentC {
    @CanIgnoreReturnValue
    public final UserControlPanelFragment injectUserControlPanelFragment2(
        UserControlPanelFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      UserControlPanelFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectUserControlPanelFragment(UserControlPanelFragment userControlPanelFragment) {
      injectUserControlPanelFragment2(userControlPanelFragment);
    }

    @CanIgnoreReturnValue
    public final AccountPairingConnectedDeviceFragment injectAccountPairingConnectedDeviceFragment2(
        AccountPairingConnectedDeviceFragment instance30) {
      // This fragment does not receive the IFragment or IDialog base members in this helper. Its
      // three fields (shared preferences, pairing service handler, cast service handler) all come
      // through its own member injector.
      AccountPairingConnectedDeviceFragment_MembersInjector.injectSharedPreferences(instance30, singletonCImpl.sharedPreferences.get());
      AccountPairingConnectedDeviceFragment_MembersInjector.injectPairingServiceHandler(instance30, singletonCImpl.pairingServiceHandler.get());
      AccountPairingConnectedDeviceFragment_MembersInjector.injectChromeCastServiceHandler(instance30, singletonCImpl.chromeCastServiceHandler.get());
      return instance30;
    }

    @Override
    public void injectAccountPairingConnectedDeviceFragment(AccountPairingConnectedDeviceFragment accountPairingConnectedDeviceFragment) {
      injectAccountPairingConnectedDeviceFragment2(accountPairingConnectedDeviceFragment);
    }

    @CanIgnoreReturnValue
    public final AccountUserInforFragment injectAccountUserInforFragment2(
        AccountUserInforFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountUserInforFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      // This fragment has two preference fields, injectSharedPreferences from the base and
      // injectSharePreference of its own. Both are fed from the same sharedPreferences provider,
      // so changing that binding changes both.
      AccountUserInforFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectAccountUserInforFragment(AccountUserInforFragment accountUserInforFragment) {
      injectAccountUserInforFragment2(accountUserInforFragment);
    }

    /**
     * Field injection for AccountUpgradeFirmwareFragment. The fragment's injected fields stay
     * unset until this runs. The same instance is returned so callers may chain or ignore the
     * result.
     */
    @CanIgnoreReturnValue
    public final AccountUpgradeFirmwareFragment injectAccountUpgradeFirmwareFragment2(
        AccountUpgradeFirmwareFragment instance) {
      // The base-type IFragment members are always written before the subclass members. Keep that
      // order when adding a binding, so a subclass injector never runs against a half-filled base.
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      // The MQTT facade comes from a method on the singleton component, not from a held provider
      // field. Whether a new object is built on each call depends on that method.
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // The install-app handler field is filled from the upgradeAppHandler binding. A different
      // handler type here would have to match that binding.
      AccountUpgradeFirmwareFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      AccountUpgradeFirmwareFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectAccountUpgradeFirmwareFragment(AccountUpgradeFirmwareFragment accountUpgradeFirmwareFragment) {
      injectAccountUpgradeFirmwareFragment2(accountUpgradeFirmwareFragment);
    }

    @Override
    public void injectAccountProfilePinGuidelineFragment(AccountProfilePinGuidelineFragment accountProfilePinGuidelineFragment) {
      injectAccountProfilePinGuidelineFragment2(accountProfilePinGuidelineFragment);
    }

    /**
     * IFragment base members, then the subclass's own platform field.
     */
    @CanIgnoreReturnValue
    public final AccountProfilePinGuidelineFragment injectAccountProfilePinGuidelineFragment2(
        AccountProfilePinGuidelineFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfilePinGuidelineFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform
          .get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SettingConfirmPasswordFragment injectSettingConfirmPasswordFragment2(
        SettingConfirmPasswordFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // SharedPreferences reaches this fragment twice: once through the IFragment field set above
      // and once through this class's own injectSharePreference. Both receive the value of a
      // separate get() call.
      SettingConfirmPasswordFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectSettingConfirmPasswordFragment(
        SettingConfirmPasswordFragment settingConfirmPasswordFragment) {
      injectSettingConfirmPasswordFragment2(settingConfirmPasswordFragment);
    }

    @CanIgnoreReturnValue
    public final AccountChangePasswordFragment injectAccountChangePasswordFragment2(
        AccountChangePasswordFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @Override
    public void injectAccountChangePasswordFragment(AccountChangePasswordFragment accountChangePasswordFragment) {
      injectAccountChangePasswordFragment2(accountChangePasswordFragment);
    }

    @Override
    public void injectAccountPackageHistoryFragment(
        AccountPackageHistoryFragment accountPackageHistoryFragment) {
    }

    @CanIgnoreReturnValue
    public final AccountDeletePolicyTermFragment injectAccountDeletePolicyTermFragment2(
        AccountDeletePolicyTermFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Shared preferences arrive twice: once in the IFragment field above and once in this
      // class's sharePreference field. Each comes from its own get() on the same provider.
      AccountDeletePolicyTermFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectAccountDeletePolicyTermFragment(AccountDeletePolicyTermFragment accountDeletePolicyTermFragment) {
      injectAccountDeletePolicyTermFragment2(accountDeletePolicyTermFragment);
    }

    @CanIgnoreReturnValue
    public final AccountDeviceManagementFragment injectAccountDeviceManagementFragment2(
        AccountDeviceManagementFragment instance) {
      AccountDeviceManagementFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectAccountDeviceManagementFragment(AccountDeviceManagementFragment accountDeviceManagementFragment) {
      injectAccountDeviceManagementFragment2(accountDeviceManagementFragment);
    }

    @CanIgnoreReturnValue
    public final AccountPackageUserFragment injectAccountPackageUserFragment2(
        AccountPackageUserFragment instance22) {
      // This fragment gets only its own shared preferences field. None of the IFragment members
      // set in the other fragment helpers are set here, so code in it cannot count on tracking,
      // ads or MQTT fields being filled by this path.
      AccountPackageUserFragment_MembersInjector.injectSharedPreferences(instance22, singletonCImpl.sharedPreferences.get());
      return instance22;
    }

    @Override
    public void injectAccountPackageUserFragment(AccountPackageUserFragment accountPackageUserFragment) {
      // The caller passes in the object it wants filled. This method creates nothing and replaces
      // nothing; it only forwards the same reference.
      injectAccountPackageUserFragment2(accountPackageUserFragment);
    }

    @CanIgnoreReturnValue
    public final AccountPackageRenewalManagementFragment injectAccountPackageRenewalManagementFragment2(
        AccountPackageRenewalManagementFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountPackageRenewalManagementFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectAccountPackageRenewalManagementFragment(AccountPackageRenewalManagementFragment accountPackageRenewalManagementFragment) {
      injectAccountPackageRenewalManagementFragment2(accountPackageRenewalManagementFragment);
    }

    @CanIgnoreReturnValue
    public final ConfirmOTPDialogFragment injectConfirmOTPDialogFragment2(
        ConfirmOTPDialogFragment instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      ConfirmOTPDialogFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectCategoryFragment(CategoryFragment categoryFragment) {
      injectCategoryFragment2(categoryFragment);
    }

    @Override
    public void injectConfirmOTPDialogFragment(ConfirmOTPDialogFragment confirmOTPDialogFragment) {
      injectConfirmOTPDialogFragment2(confirmOTPDialogFragment);
    }

    @CanIgnoreReturnValue
    public final AccountAboutFragment injectAccountAboutFragment2(AccountAboutFragment instance) {
      AccountAboutFragment_MembersInjector.injectSharePreferences(instance, singletonCImpl.sharedPreferences.get());
      AccountAboutFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectAccountAboutFragment(AccountAboutFragment accountAboutFragment) {
      // The helper carries a trailing 2 because injectAccountAboutFragment(AccountAboutFragment)
      // already exists in this class. In Java, a second method with the same name and parameter
      // type would be a duplicate declaration, so the helper needs a different name.
      injectAccountAboutFragment2(accountAboutFragment);
    }

    @Override
    public void injectAccountAgreementAndPolicyFragment(
        AccountAgreementAndPolicyFragment accountAgreementAndPolicyFragment) {
    }

    @CanIgnoreReturnValue
    public final AccountSettingStreamQualityFragment injectAccountSettingStreamQualityFragment2(
        AccountSettingStreamQualityFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @Override
    public void injectAccountSettingStreamQualityFragment(AccountSettingStreamQualityFragment accountSettingStreamQualityFragment) {
      injectAccountSettingStreamQualityFragment2(accountSettingStreamQualityFragment);
    }

    /**
     * Alias of this. It lets the current fragment component be reached through a field in the same
     * way as the three parent components below.
     */
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * This is the only route to bindings in this class. Every inject method below dereferences it,
     * so it must be set before any of them runs.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * The field is final, so one FragmentCImpl stays tied to a single activity-retained component
     * for its whole life. A fragment in a different scope chain needs its own FragmentCImpl.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Consulted for the ViewModel factory, so fragments take their factory from the enclosing
     * activity component.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * The Fragment argument is not stored. Only the parent components are kept.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * This dialog gets its ads info and preferences through its own injector. No IDialog members
     * such as platform or pairing handler are set on it.
     */
    @CanIgnoreReturnValue
    public final AdsIdleDialog injectAdsIdleDialog2(AdsIdleDialog instance) {
      AdsIdleDialog_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      AdsIdleDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdsWelcomeDialog injectAdsWelcomeDialog2(AdsWelcomeDialog instance) {
      AdsWelcomeDialog_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      AdsWelcomeDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * This dialog gets the same two IDialog members as BuyPackageRemindDialog and nothing else.
     * Any other field it declares keeps the value the dialog gave it.
     */
    @CanIgnoreReturnValue
    public final TurnOffSubscriptionDialog injectTurnOffSubscriptionDialog2(
        TurnOffSubscriptionDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ManagementCodeWarningDialog injectManagementCodeWarningDialog2(
        ManagementCodeWarningDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    /**
     * Like the remind and subscription dialogs, this one receives only the two IDialog members.
     */
    @CanIgnoreReturnValue
    public final NotificationTvPromotionAutoDialog injectNotificationTvPromotionAutoDialog2(
        NotificationTvPromotionAutoDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    /**
     * This dialog sets its own preferences, Firestore rooms, ads and tracking members through
     * ConfirmPasswordDialog_MembersInjector rather than IFragment's.
     */
    @CanIgnoreReturnValue
    public final ConfirmPasswordDialog injectConfirmPasswordDialog2(
        ConfirmPasswordDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      // The setter is spelled injectSharePreference, yet it is fed from the same sharedPreferences
      // provider as every other type here.
      ConfirmPasswordDialog_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      ConfirmPasswordDialog_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      ConfirmPasswordDialog_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      ConfirmPasswordDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      ConfirmPasswordDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ConfirmPasswordFullDialog injectConfirmPasswordFullDialog2(
        ConfirmPasswordFullDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      ConfirmPasswordFullDialog_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      ConfirmPasswordFullDialog_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      ConfirmPasswordFullDialog_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      ConfirmPasswordFullDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      ConfirmPasswordFullDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    /**
     * Only the two IDialog base members are set. This dialog declares no injected fields of its
     * own in this component.
     */
    @CanIgnoreReturnValue
    public final InputRegionDialog injectInputRegionDialog2(InputRegionDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      return instance;
    }

    /**
     * Dialogs start with the two IDialog members, platform and pairing handler. They never receive
     * the ads, Firestore, payment-result or MQTT members that fragments get.
     */
    @CanIgnoreReturnValue
    public final WarningDialog injectWarningDialog2(WarningDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      WarningDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      WarningDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    /**
     * Beyond the IDialog pair, this dialog gets only shared preferences, through its own injector
     * named injectSharePreferences. It has no tracking members.
     */
    @CanIgnoreReturnValue
    public final WarningLoginDialog injectWarningLoginDialog2(WarningLoginDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      WarningLoginDialog_MembersInjector.injectSharePreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Gets the IDialog pair, then tracking proxy, tracking info and shared preferences, in that
     * order.
     */
    @CanIgnoreReturnValue
    public final WarningLogoutDialog injectWarningLogoutDialog2(WarningLogoutDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      WarningLogoutDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      WarningLogoutDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      WarningLogoutDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Same member set as WarningDialog: the IDialog pair plus the tracking pair.
     */
    @CanIgnoreReturnValue
    public final WarningRequiredVipDialog injectWarningRequiredVipDialog2(
        WarningRequiredVipDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      WarningRequiredVipDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      WarningRequiredVipDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    /**
     * Same member set and order as WarningLogoutDialog: the IDialog pair, the tracking pair, then
     * shared preferences.
     */
    @CanIgnoreReturnValue
    public final WarningFullDialog injectWarningFullDialog2(WarningFullDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      WarningFullDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      WarningFullDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      WarningFullDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Only the IDialog pair is written; this dialog declares no injected fields of its own.
     */
    @CanIgnoreReturnValue
    public final WaitingLimitCcuSignalDialog injectWaitingLimitCcuSignalDialog2(
        WaitingLimitCcuSignalDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    /**
     * Delegates to the activity component, so ViewModels requested by any fragment here are built
     * by the activity-level factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Only the seven common IFragment fields.
     */
    @CanIgnoreReturnValue
    public final GoogleSearchFragment injectGoogleSearchFragment2(GoogleSearchFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @Override
    public void injectAdsIdleDialog(AdsIdleDialog adsIdleDialog) {
      injectAdsIdleDialog2(adsIdleDialog);
    }

    @Override
    public void injectAdsWelcomeDialog(AdsWelcomeDialog adsWelcomeDialog) {
      injectAdsWelcomeDialog2(adsWelcomeDialog);
    }

    /**
     * GoogleSearchFragment comes before GrabPayFragment because 'o' (111) is greater than 'r'
     * (114)? No: the comparison is on the second character, 'o' (111) against 'r' (114), and the
     * smaller value sorts first.
     */
    @Override
    public void injectGoogleSearchFragment(GoogleSearchFragment googleSearchFragment) {
      injectGoogleSearchFragment2(googleSearchFragment);
    }

    @Override
    public void injectBlockFragment(BlockFragment blockFragment) {
      injectBlockFragment2(blockFragment);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    @Override
    public void injectMenuMoreFragment(MenuMoreFragment menuMoreFragment) {
      injectMenuMoreFragment2(menuMoreFragment);
    }

    @CanIgnoreReturnValue
    public final BlockFragment injectBlockFragment2(BlockFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BlockFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      BlockFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BlockFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      BlockFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      // Unlike its neighbours, pingCCUProxy is obtained by calling a method on the singleton
      // component, not through a provider's get(). Whether each injection gets a fresh proxy
      // depends on that method.
      BlockFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.pingCCUProxy());
      // Set last and used by this fragment alone. Its position after pingCCUProxy keeps the two
      // CCU dependencies together, but neither depends on the other being set first here.
      BlockFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainFragment injectMainFragment2(MainFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      // Unlike its neighbours, the facade comes from a method call on the singleton component
      // rather than from a held provider's get(). Whether repeated injections share one object is
      // decided inside getMqttFacade().
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Base-type members are set before the type's own members. If two injectors ever wrote the
      // same field, the later call would win, so reordering these groups can change the result.
      BlockFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      BlockFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BlockFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      BlockFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      // Like getMqttFacade(), the ping proxy is produced by a method call and not by a provider
      // field.
      BlockFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.pingCCUProxy());
      BlockFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MenuMoreFragment injectMenuMoreFragment2(MenuMoreFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BlockFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      BlockFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BlockFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      BlockFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      BlockFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.pingCCUProxy());
      BlockFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy.get());
      return instance;
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    /**
     * Only the IFragment base members are set. Unlike SearchV2Fragment, this one gets none of the
     * BlockFragment members.
     */
    @CanIgnoreReturnValue
    public final SearchFragment injectSearchFragment2(SearchFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @Override
    public void injectSearchV2Fragment(SearchV2Fragment searchV2Fragment) {
      injectSearchV2Fragment2(searchV2Fragment);
    }

    /**
     * Three tiers are filled in order: the IFragment base, then the six members declared on
     * BlockFragment.
     */
    @CanIgnoreReturnValue
    public final SearchV2Fragment injectSearchV2Fragment2(SearchV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // The BlockFragment steps cover the install/upgrade handler, platform, platform config,
      // codec config, CCU ping and CCU-limit tracking. LiveTvFragment gets a near-identical set
      // through its own injector.
      BlockFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler
          .get());
      BlockFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BlockFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig
          .get());
      BlockFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager
          .get());
      // The CCU ping proxy, like the MQTT facade, comes from a method call instead of a provider
      // field.
      BlockFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.pingCCUProxy());
      BlockFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy
          .get());
      return instance;
    }

    /**
     * IDialog and IFragment have their own entries. A subtype that has its own method here is
     * filled through that method, because Java chooses the overload by the static type of the
     * argument.
     */
    @Override
    public void injectConfirmPasswordDialog(ConfirmPasswordDialog confirmPasswordDialog) {
      injectConfirmPasswordDialog2(confirmPasswordDialog);
    }

    @Override
    public void injectConfirmPasswordFullDialog(ConfirmPasswordFullDialog confirmPasswordFullDialog) {
      injectConfirmPasswordFullDialog2(confirmPasswordFullDialog);
    }

    @Override
    public void injectInputRegionDialog(InputRegionDialog inputRegionDialog) {
      injectInputRegionDialog2(inputRegionDialog);
    }

    @Override
    public void injectIDialog(IDialog iDialog) {
      injectIDialog2(iDialog);
    }

    /**
     * IFragment uses a populate helper, the same as IDialog. Both methods only forward the
     * argument.
     */
    @Override
    public void injectIFragment(IFragment iFragment) {
      injectIFragment2(iFragment);
    }

    @Override
    public void injectLimitCcuDialog(LimitCcuDialog limitCcuDialog) {
      injectLimitCcuDialog2(limitCcuDialog);
    }

    @Override
    public void injectManagementCodeWarningDialog(ManagementCodeWarningDialog managementCodeWarningDialog) {
      injectManagementCodeWarningDialog2(managementCodeWarningDialog);
    }

    @Override
    public void injectNotificationTvPromotionAutoDialog(
        NotificationTvPromotionAutoDialog notificationTvPromotionAutoDialog) {
      injectNotificationTvPromotionAutoDialog2(notificationTvPromotionAutoDialog);
    }

    @Override
    public void injectPreviewVideoRemindDialog(PreviewVideoRemindDialog previewVideoRemindDialog) {
      injectPreviewVideoRemindDialog2(previewVideoRemindDialog);
    }

    @Override
    public void injectTurnOffSubscriptionDialog(
        TurnOffSubscriptionDialog turnOffSubscriptionDialog) {
      injectTurnOffSubscriptionDialog2(turnOffSubscriptionDialog);
    }

    @Override
    public void injectWaitingLimitCcuSignalDialog(
        WaitingLimitCcuSignalDialog waitingLimitCcuSignalDialog) {
      injectWaitingLimitCcuSignalDialog2(waitingLimitCcuSignalDialog);
    }

    @Override
    public void injectWarningDialog(WarningDialog warningDialog) {
      injectWarningDialog2(warningDialog);
    }

    @Override
    public void injectWarningFullDialog(WarningFullDialog warningFullDialog) {
      injectWarningFullDialog2(warningFullDialog);
    }

    @Override
    public void injectWarningLoginDialog(WarningLoginDialog warningLoginDialog) {
      injectWarningLoginDialog2(warningLoginDialog);
    }

    @Override
    public void injectWarningLogoutDialog(WarningLogoutDialog warningLogoutDialog) {
      injectWarningLogoutDialog2(warningLogoutDialog);
    }

    @Override
    public void injectWarningRequiredVipDialog(WarningRequiredVipDialog warningRequiredVipDialog) {
      injectWarningRequiredVipDialog2(warningRequiredVipDialog);
    }

    @CanIgnoreReturnValue
    public final IDialog injectIDialog2(IDialog instance6) {
      // Base helper for dialogs. Only platform and pairing service handler belong to IDialog, and
      // every IDialog-derived helper in this component repeats these two lines before its own
      // fields.
      IDialog_MembersInjector.injectPlatform(instance6, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance6, singletonCImpl.pairingServiceHandler.get());
      return instance6;
    }

    @CanIgnoreReturnValue
    public final IFragment injectIFragment2(IFragment instance136) {
      // Reference list of IFragment members. Any helper for an IFragment subclass that wants the
      // full base set must repeat exactly these seven calls, because the subclass helpers do not
      // call this method.
      IFragment_MembersInjector.injectAdsInfor(instance136, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance136, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance136, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance136, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance136, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance136, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance136, singletonCImpl.getMqttFacade());
      return instance136;
    }

    /**
     * Only the IDialog base pair (platform, pairingServiceHandler) is set.
     */
    @CanIgnoreReturnValue
    public final PreviewVideoRemindDialog injectPreviewVideoRemindDialog2(PreviewVideoRemindDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      return instance;
    }

    /**
     * Only the IDialog base pair (platform, pairingServiceHandler) is set.
     */
    @CanIgnoreReturnValue
    public final LimitCcuDialog injectLimitCcuDialog2(LimitCcuDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      return instance;
    }

    @Override
    public void injectLoginBlankFragment(LoginBlankFragment loginBlankFragment) {
    }

    @CanIgnoreReturnValue
    public final LoginInputPhoneV2Fragment injectLoginInputPhoneV2Fragment2(
        LoginInputPhoneV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginVerifyOtpV2Fragment injectLoginVerifyOtpV2Fragment2(
        LoginVerifyOtpV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginOverDeviceV2Fragment injectLoginOverDeviceV2Fragment2(
        LoginOverDeviceV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Like the other first-generation login fragments, this gets only SharedPreferences and no
     * IFragment base members.
     */
    @CanIgnoreReturnValue
    public final LoginQrCodeFragment injectLoginQrCodeFragment2(LoginQrCodeFragment instance) {
      LoginQrCodeFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Unlike the first-generation login fragments above, the v2 login fragment receives the full
     * IFragment base set plus platform.
     */
    @CanIgnoreReturnValue
    public final LoginV2Fragment injectLoginV2Fragment2(LoginV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      LoginV2Fragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectLoginInputPhoneV2Fragment(LoginInputPhoneV2Fragment loginInputPhoneV2Fragment) {
      injectLoginInputPhoneV2Fragment2(loginInputPhoneV2Fragment);
    }

    @Override
    public void injectLoginVerifyOtpV2Fragment(LoginVerifyOtpV2Fragment loginVerifyOtpV2Fragment) {
      injectLoginVerifyOtpV2Fragment2(loginVerifyOtpV2Fragment);
    }

    @Override
    public void injectLoginOverDeviceV2Fragment(LoginOverDeviceV2Fragment loginOverDeviceV2Fragment) {
      injectLoginOverDeviceV2Fragment2(loginOverDeviceV2Fragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @CanIgnoreReturnValue
    public final LoginFragment injectLoginFragment2(LoginFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Platform is set through LoginFragment's own injector, after all IFragment members.
      LoginFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectLoginInputPhoneFragment(LoginInputPhoneFragment loginInputPhoneFragment) {
      injectLoginInputPhoneFragment2(loginInputPhoneFragment);
    }

    @CanIgnoreReturnValue
    public final LoginInputPhoneFragment injectLoginInputPhoneFragment2(
        LoginInputPhoneFragment instance) {
      // As with LoginInputPasswordFragment, only the fragment's own three members are set. The
      // IFragment injector is not used.
      LoginInputPhoneFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      LoginInputPhoneFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      LoginInputPhoneFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    @Override
    public void injectLoginInputPasswordFragment(LoginInputPasswordFragment loginInputPasswordFragment) {
      injectLoginInputPasswordFragment2(loginInputPasswordFragment);
    }

    @CanIgnoreReturnValue
    public final LoginInputPasswordFragment injectLoginInputPasswordFragment2(
        LoginInputPasswordFragment instance) {
      // Only this fragment's own injector runs here. None of the IFragment members set on other
      // fragments (ads, notifications, MQTT) are assigned on this one.
      LoginInputPasswordFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      LoginInputPasswordFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      LoginInputPasswordFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    @Override
    public void injectLoginVerifyOtpFragment(LoginVerifyOtpFragment loginVerifyOtpFragment) {
      injectLoginVerifyOtpFragment2(loginVerifyOtpFragment);
    }

    /**
     * Tracking and preferences arrive through this fragment's own injector, not through IFragment.
     * The ads, notification and MQTT members are therefore never set on it.
     */
    @CanIgnoreReturnValue
    public final LoginVerifyOtpFragment injectLoginVerifyOtpFragment2(LoginVerifyOtpFragment instance) {
      LoginVerifyOtpFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      LoginVerifyOtpFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      LoginVerifyOtpFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectLoginOverDeviceFragment(LoginOverDeviceFragment loginOverDeviceFragment) {
      injectLoginOverDeviceFragment2(loginOverDeviceFragment);
    }

    /**
     * This fragment receives only SharedPreferences and none of the IFragment base members. Its
     * ads, tracking, notification and MQTT fields are therefore never set by this component.
     */
    @CanIgnoreReturnValue
    public final LoginOverDeviceFragment injectLoginOverDeviceFragment2(
        LoginOverDeviceFragment instance) {
      LoginOverDeviceFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectLoginCreatePasswordFragment(LoginCreatePasswordFragment loginCreatePasswordFragment) {
      injectLoginCreatePasswordFragment2(loginCreatePasswordFragment);
    }

    @CanIgnoreReturnValue
    public final LoginCreatePasswordFragment injectLoginCreatePasswordFragment2(
        LoginCreatePasswordFragment instance) {
      // Only this class's own injector is used. Platform is set last, after the tracking and
      // preference members.
      LoginCreatePasswordFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      LoginCreatePasswordFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      LoginCreatePasswordFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      LoginCreatePasswordFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectAccountProfileAddActionFragment(AccountProfileAddActionFragment accountProfileAddActionFragment) {
      injectAccountProfileAddActionFragment2(accountProfileAddActionFragment);
    }

    @CanIgnoreReturnValue
    public final AccountProfileAddActionFragment injectAccountProfileAddActionFragment2(
        AccountProfileAddActionFragment instance38) {
      // Full IFragment set first. The platform comes last, through this fragment's own injector,
      // and it is the same singleton platform value given to every IDialog.
      IFragment_MembersInjector.injectAdsInfor(instance38, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance38, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance38, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance38, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance38, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance38, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance38, singletonCImpl.getMqttFacade());
      // Platform is set on this fragment by its own member injector, not by IFragment. Other
      // IFragment subclasses do not get a platform field from the base setters above.
      AccountProfileAddActionFragment_MembersInjector.injectPlatform(instance38, singletonCImpl.platform.get());
      return instance38;
    }

    @Override
    public void injectAccountProfileFragment(AccountProfileFragment accountProfileFragment) {
      injectAccountProfileFragment2(accountProfileFragment);
    }

    @CanIgnoreReturnValue
    public final AccountProfileFragment injectAccountProfileFragment2(AccountProfileFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfileFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectAccountProfileConfirmPinDialog(AccountProfileConfirmPinDialog accountProfileConfirmPinDialog) {
      injectAccountProfileConfirmPinDialog2(accountProfileConfirmPinDialog);
    }

    @CanIgnoreReturnValue
    public final AccountProfileConfirmPinDialog injectAccountProfileConfirmPinDialog2(
        AccountProfileConfirmPinDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      AccountProfileConfirmPinDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy
          .get());
      AccountProfileConfirmPinDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor
          .get());
      AccountProfileConfirmPinDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      return instance;
    }

    @Override
    public void injectAccountProfileDetailFragment(AccountProfileDetailFragment accountProfileDetailFragment) {
      injectAccountProfileDetailFragment2(accountProfileDetailFragment);
    }

    @CanIgnoreReturnValue
    public final AccountProfileDetailFragment injectAccountProfileDetailFragment2(
        AccountProfileDetailFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfileDetailFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform
          .get());
      return instance;
    }

    @Override
    public void injectAccountProfilePinManagementFragment(AccountProfilePinManagementFragment accountProfilePinManagementFragment) {
      injectAccountProfilePinManagementFragment2(accountProfilePinManagementFragment);
    }

    @CanIgnoreReturnValue
    public final AccountProfilePinManagementFragment injectAccountProfilePinManagementFragment2(
        AccountProfilePinManagementFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfilePinManagementFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform
          .get());
      return instance;
    }

    @Override
    public void injectAccountProfileUpdateAvatarFragment(AccountProfileUpdateAvatarFragment accountProfileUpdateAvatarFragment) {
      injectAccountProfileUpdateAvatarFragment2(accountProfileUpdateAvatarFragment);
    }

    @CanIgnoreReturnValue
    public final AccountProfileUpdateAvatarFragment injectAccountProfileUpdateAvatarFragment2(
        AccountProfileUpdateAvatarFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfileUpdateAvatarFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform
          .get());
      return instance;
    }

    @Override
    public void injectAccountProfileUpdateNameFragment(AccountProfileUpdateNameFragment accountProfileUpdateNameFragment) {
      injectAccountProfileUpdateNameFragment2(accountProfileUpdateNameFragment);
    }

    @CanIgnoreReturnValue
    public final AccountProfileUpdateNameFragment injectAccountProfileUpdateNameFragment2(
        AccountProfileUpdateNameFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfileUpdateNameFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform
          .get());
      return instance;
    }

    @Override
    public void injectAccountProfileUpdatePinFragment(AccountProfileUpdatePinFragment accountProfileUpdatePinFragment) {
      injectAccountProfileUpdatePinFragment2(accountProfileUpdatePinFragment);
    }

    @CanIgnoreReturnValue
    public final AccountProfileUpdatePinFragment injectAccountProfileUpdatePinFragment2(
        AccountProfileUpdatePinFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @Override
    public void injectLoginQueueInformationFragment(LoginQueueInformationFragment loginQueueInformationFragment) {
      injectLoginQueueInformationFragment2(loginQueueInformationFragment);
    }

    @CanIgnoreReturnValue
    public final LoginQueueInformationFragment injectLoginQueueInformationFragment2(
        LoginQueueInformationFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @Override
    public void injectLoginQrCodeFragment(LoginQrCodeFragment loginQrCodeFragment) {
      injectLoginQrCodeFragment2(loginQrCodeFragment);
    }

    @Override
    public void injectLoginV2Fragment(LoginV2Fragment loginV2Fragment) {
      injectLoginV2Fragment2(loginV2Fragment);
    }

    /**
     * Starts a view component nested under this fragment. The view is not known yet and must be
     * supplied through the builder before build().
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Receives only the seven IFragment base members and has no subclass-specific bindings.
     */
    @CanIgnoreReturnValue
    public final SpeedTestFragment injectSpeedTestFragment2(SpeedTestFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportDetailNavigationFragment injectSportDetailNavigationFragment2(
        SportDetailNavigationFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Dialogs with an IDialog base always receive platform and pairingServiceHandler before their
     * own fields. That mirrors the base-first order used for fragments.
     */
    @CanIgnoreReturnValue
    public final SportInteractiveDialog injectSportInteractiveDialog2(SportInteractiveDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      SportInteractiveDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Only preferences are injected. The payment fragment gets no tracking or notification members
     * from this component.
     */
    @CanIgnoreReturnValue
    public final AirpayFragment injectAirpayFragment2(AirpayFragment instance) {
      AirpayFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ApplePayFragment injectApplePayFragment2(ApplePayFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * This dialog receives only the two IDialog members. The instance is filled in place and the
     * same reference is returned, which is why callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final BuyPackageRemindDialog injectBuyPackageRemindDialog2(
        BuyPackageRemindDialog instance) {
      // Each get() runs at injection time, so the dialog keeps whatever the provider returned at
      // that moment and is not updated afterwards.
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MomoFragment injectMomoFragment2(MomoFragment instance) {
      MomoFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VNPayFragment injectVNPayFragment2(VNPayFragment instance) {
      VNPayFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * CategoryFragment receives only the seven shared IFragment members. VietQrFragment receives
     * exactly the same set.
     */
    @CanIgnoreReturnValue
    public final CategoryFragment injectCategoryFragment2(CategoryFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VietQrFragment injectVietQrFragment2(VietQrFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ViettelPayFragment injectViettelPayFragment2(ViettelPayFragment instance) {
      ViettelPayFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Only the IFragment members are written. The V2 variant below receives exactly the same set.
     */
    @CanIgnoreReturnValue
    public final OnePayCreditFragment injectOnePayCreditFragment2(OnePayCreditFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Identical member set to OnePayCreditFragment. A field added to only one of the two payment
     * fragments needs its line in only that method.
     */
    @CanIgnoreReturnValue
    public final OnePayCreditFragmentV2 injectOnePayCreditFragmentV22(OnePayCreditFragmentV2 instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Sets the seven common IFragment fields and nothing else. They are set in the same order as
     * in every other IFragment-based method here. The argument itself is returned, so callers may
     * ignore the result.
     */
    @CanIgnoreReturnValue
    public final FPTPayFragment injectFPTPayFragment2(FPTPayFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      // The MQTT facade comes from a method on the singleton component, while the neighbouring
      // fields come from a provider's get(). What that method returns on each call is decided
      // there, so do not assume two fragments share one facade.
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Only the seven common IFragment fields. This is the same set the PCI DSS variant below
     * receives.
     */
    @CanIgnoreReturnValue
    public final FoxpayFragment injectFoxpayFragment2(FoxpayFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Only shared preferences are set. No IFragment field is assigned here, so this fragment must
     * not count on ads, tracking, Firestore, payment-result or MQTT members being filled by this
     * call.
     */
    @CanIgnoreReturnValue
    public final ZaloPayFragment injectZaloPayFragment2(ZaloPayFragment instance) {
      ZaloPayFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Only the seven common IFragment fields, identical to FoxpayFragment.
     */
    @CanIgnoreReturnValue
    public final FoxpayPciDssFragment injectFoxpayPciDssFragment2(FoxpayPciDssFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Only the seven common IFragment fields, with no platform member, unlike the payment_v2
     * fragments.
     */
    @CanIgnoreReturnValue
    public final SettingFragment injectSettingFragment2(SettingFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      SettingFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Fills the seven IFragment members first, then the subclass's own platform field. The return
     * value is the argument itself, so callers may ignore it.
     */
    @CanIgnoreReturnValue
    public final InforAndHelpFragment injectInforAndHelpFragment2(InforAndHelpFragment instance) {
      // This run of IFragment calls is the same in every fragment method here. If a member is
      // added to or removed from IFragment, each copy must change too.
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      // Unlike the provider fields around it, the MQTT facade comes from a method on the parent
      // component. Each inject makes exactly one call to it.
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      InforAndHelpFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SoftwareInformationFragment injectSoftwareInformationFragment2(
        SoftwareInformationFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      SoftwareInformationFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      // The install-app member of this fragment is filled from the upgradeAppHandler provider.
      // Changing either binding changes what this fragment receives.
      SoftwareInformationFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      return instance;
    }

    /**
     * DetailSoftwareInformationFragment receives the same members as NavigationFragment: the
     * IFragment set, then platform and installAppHandler through its own injector.
     */
    @CanIgnoreReturnValue
    public final DetailSoftwareInformationFragment injectDetailSoftwareInformationFragment2(
        DetailSoftwareInformationFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      DetailSoftwareInformationFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      DetailSoftwareInformationFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      return instance;
    }

    /**
     * Sets platform and the two tracking members through PaymentPackageFragment's own injector
     * instead of IFragment's. Ads, shared preferences, Firestore, payment result and MQTT are not
     * assigned by this call.
     */
    @CanIgnoreReturnValue
    public final PaymentPackageFragment injectPaymentPackageFragment2(PaymentPackageFragment instance) {
      PaymentPackageFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      PaymentPackageFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      PaymentPackageFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    /**
     * IFragment base members, then the subclass's own platform field.
     */
    @CanIgnoreReturnValue
    public final PreviewPackageFragment injectPreviewPackageFragment2(PreviewPackageFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PreviewPackageFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Payment gateway fragments handled here (card, Momo, VNPay, DCB, ViettelPay) receive
     * sharedPreferences and nothing more. No IFragment member is set for them by this component.
     */
    @CanIgnoreReturnValue
    public final CardFragment injectCardFragment2(CardFragment instance) {
      CardFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DCBInputPhoneFragment injectDCBInputPhoneFragment2(DCBInputPhoneFragment instance) {
      DCBInputPhoneFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SuperviseChildrenFragment injectSuperviseChildrenFragment2(
        SuperviseChildrenFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      SuperviseChildrenFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * IFragment members plus platform from this class's own injector.
     */
    @CanIgnoreReturnValue
    public final DetailSuperviseChildrenFragment injectDetailSuperviseChildrenFragment2(
        DetailSuperviseChildrenFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      DetailSuperviseChildrenFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DeletePackageFragment injectDeletePackageFragment2(DeletePackageFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      DeletePackageFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PostpaidConfirmPasswordDialogFragment injectPostpaidConfirmPasswordDialogFragment2(
        PostpaidConfirmPasswordDialogFragment instance92) {
      // Same two IDialog fields first, then the postpaid-specific shared preference. Its setter is
      // named injectSharePreference, singular and without the d, as the member injector defines
      // it.
      IDialog_MembersInjector.injectPlatform(instance92, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance92, singletonCImpl.pairingServiceHandler.get());
      PostpaidConfirmPasswordDialogFragment_MembersInjector.injectSharePreference(instance92, singletonCImpl.sharedPreferences.get());
      return instance92;
    }

    @CanIgnoreReturnValue
    public final SmsConsumptionFragment injectSmsConsumptionFragment2(
        SmsConsumptionFragment instance) {
      // Members declared on IFragment are set before the ones declared on this fragment class, so
      // a supertype field is always in place before any subtype field. Keep this order when adding
      // members.
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      // MqttFacade comes from a method call rather than a provider field, so every injection calls
      // getMqttFacade() again. Whether that call returns a shared or a fresh object is decided
      // inside SingletonCImpl.
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Platform is a member of this class only, so it is set after the shared IFragment block.
      SmsConsumptionFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * This dialog starts from the IDialog fields (platform and pairing handler) instead of the
     * IFragment set. It receives no ads, tracking, Firestore, payment-result or MQTT members from
     * this call.
     */
    @CanIgnoreReturnValue
    public final PaymentDcbInputOTPDialogFragment injectPaymentDcbInputOTPDialogFragment2(
        PaymentDcbInputOTPDialogFragment instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      PaymentDcbInputOTPDialogFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PaymentGatewayFragment injectPaymentGatewayFragment2(PaymentGatewayFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Common IFragment fields plus platform through this class's own injector.
     */
    @CanIgnoreReturnValue
    public final PaymentPackagePlanFragment injectPaymentPackagePlanFragment2(
        PaymentPackagePlanFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PaymentPackagePlanFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Matches ZaloPay: a single shared-preferences field and no IFragment members.
     */
    @CanIgnoreReturnValue
    public final GrabPayFragment injectGrabPayFragment2(GrabPayFragment instance) {
      GrabPayFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectAirpayFragment(AirpayFragment airpayFragment) {
      injectAirpayFragment2(airpayFragment);
    }

    /**
     * Entries follow code-point order of the type name, not dictionary order. Uppercase letters
     * sort before lowercase, so AppStoreDialog ('S', 83) comes before ApplePayFragment ('l', 108).
     * Order has no effect at runtime, but keeping it makes an entry easy to find.
     */
    @Override
    public void injectAppStoreDialog(AppStoreDialog appStoreDialog) {
      injectAppStoreDialog2(appStoreDialog);
    }

    @Override
    public void injectApplePayFragment(ApplePayFragment applePayFragment) {
      injectApplePayFragment2(applePayFragment);
    }

    @Override
    public void injectBuyPackageRemindDialog(BuyPackageRemindDialog buyPackageRemindDialog) {
      injectBuyPackageRemindDialog2(buyPackageRemindDialog);
    }

    /**
     * FPTPayFragment sorts before FoxpayFragment because 'P' (80) is less than 'o' (111). This is
     * the same code-point rule as above.
     */
    @Override
    public void injectFPTPayFragment(FPTPayFragment fPTPayFragment) {
      injectFPTPayFragment2(fPTPayFragment);
    }

    @Override
    public void injectFoxpayFragment(FoxpayFragment foxpayFragment) {
      injectFoxpayFragment2(foxpayFragment);
    }

    @Override
    public void injectFoxpayPciDssFragment(FoxpayPciDssFragment foxpayPciDssFragment) {
      injectFoxpayPciDssFragment2(foxpayPciDssFragment);
    }

    @Override
    public void injectGameMobiFragment(GameMobiFragment gameMobiFragment) {
      injectGameMobiFragment2(gameMobiFragment);
    }

    @Override
    public void injectGamePlayingFragment(GamePlayingFragment gamePlayingFragment) {
      injectGamePlayingFragment2(gamePlayingFragment);
    }

    @Override
    public void injectGrabPayFragment(GrabPayFragment grabPayFragment) {
      injectGrabPayFragment2(grabPayFragment);
    }

    @Override
    public void injectGuidelineSortChannelDialog(GuidelineSortChannelDialog guidelineSortChannelDialog) {
      injectGuidelineSortChannelDialog2(guidelineSortChannelDialog);
    }

    @Override
    public void injectInputUserInformationPromotionFragment(InputUserInformationPromotionFragment inputUserInformationPromotionFragment) {
      injectInputUserInformationPromotionFragment2(inputUserInformationPromotionFragment);
    }

    @Override
    public void injectMomoFragment(MomoFragment momoFragment) {
      injectMomoFragment2(momoFragment);
    }

    @Override
    public void injectOnePayCreditFragment(OnePayCreditFragment onePayCreditFragment) {
      injectOnePayCreditFragment2(onePayCreditFragment);
    }

    /**
     * Same calls as PaymentFragment's method. The platform field is set through PaymentFragment's
     * injector, so this fragment receives it through that class's member.
     */
    @CanIgnoreReturnValue
    public final PaymentFlowFragment injectPaymentFlowFragment2(PaymentFlowFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PaymentFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectPaymentFlowFragment(PaymentFlowFragment paymentFlowFragment) {
      injectPaymentFlowFragment2(paymentFlowFragment);
    }

    /**
     * Same calls as PaymentFragment's method. Platform is again set through PaymentFragment's
     * injector.
     */
    @CanIgnoreReturnValue
    public final PaymentMethodFragment injectPaymentMethodFragment2(PaymentMethodFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PaymentFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectPaymentMethodFragment(PaymentMethodFragment paymentMethodFragment) {
      injectPaymentMethodFragment2(paymentMethodFragment);
    }

    @Override
    public void injectPaymentRouterFragment(PaymentRouterFragment paymentRouterFragment) {
      injectPaymentRouterFragment2(paymentRouterFragment);
    }

    /**
     * Common IFragment fields plus platform, set through PaymentRouterFragment's own injector
     * rather than PaymentFragment's.
     */
    @CanIgnoreReturnValue
    public final PaymentRouterFragment injectPaymentRouterFragment2(PaymentRouterFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PaymentRouterFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Common IFragment fields plus platform, set through PaymentFragment's own injector.
     * PaymentFlowFragment and PaymentMethodFragment reuse that same platform call.
     */
    @CanIgnoreReturnValue
    public final PaymentFragment injectPaymentFragment2(PaymentFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PaymentFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      injectPaymentFragment2(paymentFragment);
    }

    @CanIgnoreReturnValue
    public final SettingVerifyOtpV2Fragment injectSettingVerifyOtpV2Fragment2(
        SettingVerifyOtpV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @Override
    public void injectSettingVerifyOtpV2Fragment(
        SettingVerifyOtpV2Fragment settingVerifyOtpV2Fragment) {
      injectSettingVerifyOtpV2Fragment2(settingVerifyOtpV2Fragment);
    }

    /**
     * The seven IFragment members go in first, then the two that VoucherFragment declares itself.
     * Keep base-type members ahead of the type's own when adding a field, so the order follows the
     * class hierarchy.
     */
    @CanIgnoreReturnValue
    public final VoucherFragment injectVoucherFragment2(VoucherFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      // The MQTT facade comes from a method call rather than a provider field. Whether fragments
      // share one client is decided inside getMqttFacade(), not here.
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      VoucherFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      VoucherFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      return instance;
    }

    @Override
    public void injectVoucherFragment(VoucherFragment voucherFragment) {
      injectVoucherFragment2(voucherFragment);
    }

    @CanIgnoreReturnValue
    public final PaymentsAndPackagesFragment injectPaymentsAndPackagesFragment2(
        PaymentsAndPackagesFragment instance125) {
      // The seven IFragment setters run in the same order in every IFragment-based helper: ads,
      // tracking proxy, tracking info, shared preferences, notification rooms, payment result,
      // then MQTT. Adding a base field means adding its setter to each of these helpers, not only
      // to injectIFragment2.
      IFragment_MembersInjector.injectAdsInfor(instance125, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance125, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance125, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance125, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance125, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance125, singletonCImpl.notificationPaymentResult.get());
      // Unlike the other six values, the MQTT facade comes from a method on the singleton
      // component rather than from a provider field's get(). Each injection therefore makes one
      // call to getMqttFacade, and whatever that method returns is what the fragment holds.
      IFragment_MembersInjector.injectMqttFacade(instance125, singletonCImpl.getMqttFacade());
      return instance125;
    }

    @Override
    public void injectPaymentsAndPackagesFragment(
        PaymentsAndPackagesFragment paymentsAndPackagesFragment) {
      injectPaymentsAndPackagesFragment2(paymentsAndPackagesFragment);
    }

    /**
     * sharedPreferences is injected twice into this fragment: once as the IFragment member and
     * again through injectSharePreference. Both calls read the same provider.
     */
    @CanIgnoreReturnValue
    public final DeletePackagePolicyFragment injectDeletePackagePolicyFragment2(
        DeletePackagePolicyFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      DeletePackagePolicyFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectDeletePackagePolicyFragment(DeletePackagePolicyFragment deletePackagePolicyFragment) {
      injectDeletePackagePolicyFragment2(deletePackagePolicyFragment);
    }

    /**
     * IFragment members plus platform. The detail variant above gets the same set.
     */
    @CanIgnoreReturnValue
    public final DeviceTokenFragment injectDeviceTokenFragment2(DeviceTokenFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      DeviceTokenFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectDeviceTokenFragment(DeviceTokenFragment deviceTokenFragment) {
      injectDeviceTokenFragment2(deviceTokenFragment);
    }

    /**
     * Only the IFragment members are written; this class has no injector of its own.
     */
    @CanIgnoreReturnValue
    public final PackageRenewalFragment injectPackageRenewalFragment2(PackageRenewalFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @Override
    public void injectPackageRenewalFragment(PackageRenewalFragment packageRenewalFragment) {
      injectPackageRenewalFragment2(packageRenewalFragment);
    }

    /**
     * On top of the IFragment members, this fragment gets platform, pairing handler and Chromecast
     * handler from its own injector.
     */
    @CanIgnoreReturnValue
    public final PairingDeviceFragment injectPairingDeviceFragment2(PairingDeviceFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PairingDeviceFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      PairingDeviceFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      PairingDeviceFragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      return instance;
    }

    @Override
    public void injectPairingDeviceFragment(PairingDeviceFragment pairingDeviceFragment) {
      injectPairingDeviceFragment2(pairingDeviceFragment);
    }

    /**
     * IFragment members plus platform from this class's own injector.
     */
    @CanIgnoreReturnValue
    public final OptionalApplicationAndServiceFragment injectOptionalApplicationAndServiceFragment2(
        OptionalApplicationAndServiceFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      OptionalApplicationAndServiceFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectOptionalApplicationAndServiceFragment(
        OptionalApplicationAndServiceFragment optionalApplicationAndServiceFragment) {
      injectOptionalApplicationAndServiceFragment2(optionalApplicationAndServiceFragment);
    }

    /**
     * Common IFragment fields plus platform, a second Firestore field and the pairing handler, all
     * through this class's own injector.
     */
    @CanIgnoreReturnValue
    public final AccountInforFragment injectAccountInforFragment2(AccountInforFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountInforFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      // Firestore notification rooms are set a second time, into this class's own field. The value
      // comes from another get() on the provider used for the IFragment field above.
      AccountInforFragment_MembersInjector.injectNotificationRoomsFireStore(instance, singletonCImpl.notificationRoomsFirestore.get());
      AccountInforFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    @Override
    public void injectAccountInforFragment(AccountInforFragment accountInforFragment) {
      injectAccountInforFragment2(accountInforFragment);
    }

    /**
     * IFragment members plus platform from this class's own injector.
     */
    @CanIgnoreReturnValue
    public final DeviceTokenDetailFragment injectDeviceTokenDetailFragment2(
        DeviceTokenDetailFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      DeviceTokenDetailFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @Override
    public void injectDeviceTokenDetailFragment(DeviceTokenDetailFragment deviceTokenDetailFragment) {
      injectDeviceTokenDetailFragment2(deviceTokenDetailFragment);
    }

    /**
     * sharedPreferences is read from its provider twice, once for the IFragment field and once for
     * this class's injectSharePreference. The two fields hold one object only if that provider
     * returns a shared instance.
     */
    @CanIgnoreReturnValue
    public final PackageRenewalDetailFragment injectPackageRenewalDetailFragment2(
        PackageRenewalDetailFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PackageRenewalDetailFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      PackageRenewalDetailFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectPackageRenewalDetailFragment(
        PackageRenewalDetailFragment packageRenewalDetailFragment) {
      injectPackageRenewalDetailFragment2(packageRenewalDetailFragment);
    }

    /**
     * Same IFragment base as the other fragments. It then sets platform and a second
     * shared-preferences field declared on PostpaidMenuFragment.
     */
    @CanIgnoreReturnValue
    public final PostpaidMenuFragment injectPostpaidMenuFragment2(PostpaidMenuFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PostpaidMenuFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      // The subclass's own field (spelled "SharePreference") is fed from the same
      // sharedPreferences provider as the IFragment one above. The two fields are filled by
      // separate get() calls.
      PostpaidMenuFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences
          .get());
      return instance;
    }

    @Override
    public void injectPostpaidMenuFragment(PostpaidMenuFragment postpaidMenuFragment) {
      injectPostpaidMenuFragment2(postpaidMenuFragment);
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
      injectSettingFragment2(settingFragment);
    }

    @Override
    public void injectInforAndHelpFragment(InforAndHelpFragment inforAndHelpFragment) {
      injectInforAndHelpFragment2(inforAndHelpFragment);
    }

    @Override
    public void injectSoftwareInformationFragment(
        SoftwareInformationFragment softwareInformationFragment) {
      // From here the helpers end in 3, not 2. Callers must use the exact suffixed name, because a
      // helper of the same base name without that suffix is not the one wired to this override.
      injectSoftwareInformationFragment2(softwareInformationFragment);
    }

    @Override
    public void injectDetailSoftwareInformationFragment(DetailSoftwareInformationFragment detailSoftwareInformationFragment) {
      injectDetailSoftwareInformationFragment2(detailSoftwareInformationFragment);
    }

    @Override
    public void injectPaymentPackageFragment(PaymentPackageFragment paymentPackageFragment) {
      injectPaymentPackageFragment2(paymentPackageFragment);
    }

    @Override
    public void injectEventDetailFragment(EventDetailFragment eventDetailFragment) {
      injectEventDetailFragment2(eventDetailFragment);
    }

    @Override
    public void injectEventFinishFragment(EventFinishFragment eventFinishFragment) {
      injectEventFinishFragment2(eventFinishFragment);
    }

    @Override
    public void injectEventPlayerFragment(EventPlayerFragment eventPlayerFragment) {
      injectEventPlayerFragment2(eventPlayerFragment);
    }

    @Override
    public void injectGameElofunFragment(GameElofunFragment gameElofunFragment) {
      injectGameElofunFragment2(gameElofunFragment);
    }

    @Override
    public void injectPreviewPackageFragment(PreviewPackageFragment previewPackageFragment) {
      injectPreviewPackageFragment2(previewPackageFragment);
    }

    @Override
    public void injectCardFragment(CardFragment cardFragment) {
      injectCardFragment2(cardFragment);
    }

    @Override
    public void injectDCBInputPhoneFragment(DCBInputPhoneFragment dCBInputPhoneFragment) {
      injectDCBInputPhoneFragment2(dCBInputPhoneFragment);
    }

    @Override
    public void injectSuperviseChildrenFragment(
        SuperviseChildrenFragment superviseChildrenFragment) {
      injectSuperviseChildrenFragment2(superviseChildrenFragment);
    }

    @Override
    public void injectDetailSuperviseChildrenFragment(DetailSuperviseChildrenFragment detailSuperviseChildrenFragment) {
      injectDetailSuperviseChildrenFragment2(detailSuperviseChildrenFragment);
    }

    @Override
    public void injectDeletePackageFragment(DeletePackageFragment deletePackageFragment) {
      injectDeletePackageFragment2(deletePackageFragment);
    }

    @Override
    public void injectPackageHistoryFragment(PackageHistoryFragment packageHistoryFragment) {
      injectPackageHistoryFragment2(packageHistoryFragment);
    }

    @CanIgnoreReturnValue
    public final PackageHistoryFragment injectPackageHistoryFragment2(PackageHistoryFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @Override
    public void injectPackageUserFragment(PackageUserFragment packageUserFragment) {
      injectPackageUserFragment2(packageUserFragment);
    }

    @CanIgnoreReturnValue
    public final PackageUserFragment injectPackageUserFragment2(PackageUserFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @Override
    public void injectPostpaidConfirmPasswordDialogFragment(
        PostpaidConfirmPasswordDialogFragment postpaidConfirmPasswordDialogFragment) {
      injectPostpaidConfirmPasswordDialogFragment2(postpaidConfirmPasswordDialogFragment);
    }

    @Override
    public void injectSmsConsumptionFragment(SmsConsumptionFragment smsConsumptionFragment) {
      injectSmsConsumptionFragment2(smsConsumptionFragment);
    }

    @Override
    public void injectPaymentDcbInputOTPDialogFragment(
        PaymentDcbInputOTPDialogFragment paymentDcbInputOTPDialogFragment) {
      injectPaymentDcbInputOTPDialogFragment2(paymentDcbInputOTPDialogFragment);
    }

    @Override
    public void injectPaymentGatewayFragment(PaymentGatewayFragment paymentGatewayFragment) {
      injectPaymentGatewayFragment2(paymentGatewayFragment);
    }

    @Override
    public void injectPaymentPackagePlanFragment(
        PaymentPackagePlanFragment paymentPackagePlanFragment) {
      injectPaymentPackagePlanFragment2(paymentPackagePlanFragment);
    }

    @Override
    public void injectPostpaidInputOTPDialogFragment(
        PostpaidInputOTPDialogFragment postpaidInputOTPDialogFragment) {
      injectPostpaidInputOTPDialogFragment2(postpaidInputOTPDialogFragment);
    }

    @Override
    public void injectPromotionVerifyOtpFragment(
        PromotionVerifyOtpFragment promotionVerifyOtpFragment) {
      injectPromotionVerifyOtpFragment2(promotionVerifyOtpFragment);
    }

    @Override
    public void injectRemoveContentDialog(RemoveContentDialog removeContentDialog) {
      injectRemoveContentDialog2(removeContentDialog);
    }

    @Override
    public void injectReportPlayerDialog(ReportPlayerDialog reportPlayerDialog) {
      injectReportPlayerDialog2(reportPlayerDialog);
    }

    @Override
    public void injectSearchVoiceDialog(SearchVoiceDialog searchVoiceDialog) {
      injectSearchVoiceDialog2(searchVoiceDialog);
    }

    @Override
    public void injectShoppertainmentDialog(ShoppertainmentDialog shoppertainmentDialog) {
      injectShoppertainmentDialog2(shoppertainmentDialog);
    }

    @Override
    public void injectSpeedTestFragment(SpeedTestFragment speedTestFragment) {
      injectSpeedTestFragment2(speedTestFragment);
    }

    @Override
    public void injectSportDetailNavigationFragment(
        SportDetailNavigationFragment sportDetailNavigationFragment) {
      injectSportDetailNavigationFragment2(sportDetailNavigationFragment);
    }

    @Override
    public void injectLiveTvFragment(LiveTvFragment liveTvFragment) {
      injectLiveTvFragment2(liveTvFragment);
    }

    @Override
    public void injectVodDetailFragment(VodDetailFragment vodDetailFragment) {
      injectVodDetailFragment2(vodDetailFragment);
    }

    /**
     * These fragments have no injectable members, so the override is empty. It must still exist
     * because the parent type declares it, and removing it breaks compilation.
     */
    @Override
    public void injectSportTournamentFragment(SportTournamentFragment sportTournamentFragment) {
    }

    @Override
    public void injectSportInteractiveDialog(SportInteractiveDialog sportInteractiveDialog) {
      injectSportInteractiveDialog2(sportInteractiveDialog);
    }

    @Override
    public void injectVNPayFragment(VNPayFragment vNPayFragment) {
      injectVNPayFragment2(vNPayFragment);
    }

    @Override
    public void injectVietQrFragment(VietQrFragment vietQrFragment) {
      injectVietQrFragment2(vietQrFragment);
    }

    @Override
    public void injectViettelPayFragment(ViettelPayFragment viettelPayFragment) {
      injectViettelPayFragment2(viettelPayFragment);
    }

    @Override
    public void injectZaloPayFragment(ZaloPayFragment zaloPayFragment) {
      injectZaloPayFragment2(zaloPayFragment);
    }

    /**
     * VodDetailFragment receives the largest set in this component. It gets the seven IFragment
     * members, then nine of its own, including both CCU proxies and the codec manager that
     * BlockFragment types also receive.
     */
    @CanIgnoreReturnValue
    public final VodDetailFragment injectVodDetailFragment2(VodDetailFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      VodDetailFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      VodDetailFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      // The adsTracking provider feeds the setter named injectAdsTrackingProxy. The names differ,
      // so the pairing has to be kept by hand.
      VodDetailFragment_MembersInjector.injectAdsTrackingProxy(instance, singletonCImpl.adsTracking.get());
      // In this component, pairingServiceHandler reaches fragments only here. Dialogs receive it
      // through IDialog's injector instead.
      VodDetailFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      // Among the types injected here, only VodDetailFragment receives chromeCastServiceHandler.
      VodDetailFragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      VodDetailFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      VodDetailFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.pingCCUProxy());
      VodDetailFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy.get());
      return instance;
    }

    /**
     * After the IFragment members, this fragment gets platform, pairing handler, Chromecast
     * handler and the video codec config manager.
     */
    @CanIgnoreReturnValue
    public final EventDetailFragment injectEventDetailFragment2(EventDetailFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      EventDetailFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      EventDetailFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      EventDetailFragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      EventDetailFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      return instance;
    }

    /**
     * No IFragment members are written for this type. Ads, Firestore, payment-result and MQTT
     * fields stay unset, and only its own five members are filled.
     */
    @CanIgnoreReturnValue
    public final EventFinishFragment injectEventFinishFragment2(EventFinishFragment instance) {
      EventFinishFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      EventFinishFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      EventFinishFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      // The injector method is named injectTrackingInfo, unlike the injectTrackingInfor used
      // elsewhere, yet it reads the same trackingInfor provider.
      EventFinishFragment_MembersInjector.injectTrackingInfo(instance, singletonCImpl.trackingInfor.get());
      EventFinishFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      return instance;
    }

    /**
     * This method writes the widest set in this component: the IFragment members, then seven of
     * the fragment's own, covering platform config, pairing, Chromecast, CCU ping and tracking,
     * and codec config.
     */
    @CanIgnoreReturnValue
    public final EventPlayerFragment injectEventPlayerFragment2(EventPlayerFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      EventPlayerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      EventPlayerFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      EventPlayerFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      EventPlayerFragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      // The ping proxy comes from a method call, not a provider field. Sharing of that object
      // between fragments is decided inside getPingCcuProxy().
      EventPlayerFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.pingCCUProxy());
      EventPlayerFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy.get());
      EventPlayerFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      return instance;
    }

    /**
     * Only the seven common IFragment fields.
     */
    @CanIgnoreReturnValue
    public final GameElofunFragment injectGameElofunFragment2(GameElofunFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * IFragment base members, then eight fields declared on LiveTvFragment itself. This is the
     * widest set in this component.
     */
    @CanIgnoreReturnValue
    public final LiveTvFragment injectLiveTvFragment2(LiveTvFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      LiveTvFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      LiveTvFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig
          .get());
      // The ads-tracking-proxy slot is filled from the adsTracking binding.
      LiveTvFragment_MembersInjector.injectAdsTrackingProxy(instance, singletonCImpl.adsTracking
          .get());
      LiveTvFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      // This fragment receives both the pairing and the Chromecast service handlers. Of the
      // fragment methods here, it is the only one that takes pairingServiceHandler; elsewhere only
      // the IDialog base gets it.
      LiveTvFragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler
          .get());
      LiveTvFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager
          .get());
      // As in the SearchV2Fragment method, the CCU ping proxy comes from a method call. The
      // CCU-limit tracking proxy that follows comes from a provider field.
      LiveTvFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.pingCCUProxy());
      LiveTvFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy
          .get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final GuidelineSortChannelDialog injectGuidelineSortChannelDialog2(
        GuidelineSortChannelDialog instance144) {
      // Superclass members come first: the two IDialog fields, then the subclass field. Reordering
      // would not change which values land where, since each setter writes a distinct field.
      // Keeping the superclass-first order matches the other helpers and keeps base fields filled
      // before subclass-specific ones.
      IDialog_MembersInjector.injectPlatform(instance144, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance144, singletonCImpl.pairingServiceHandler.get());
      // The setter name here is injectSharePreferences, without the d. It must match the member
      // injector for this dialog as spelled, and is not interchangeable with the
      // injectSharedPreferences setters elsewhere.
      GuidelineSortChannelDialog_MembersInjector.injectSharePreferences(instance144, singletonCImpl.sharedPreferences.get());
      return instance144;
    }

    @CanIgnoreReturnValue
    public final PostpaidInputOTPDialogFragment injectPostpaidInputOTPDialogFragment2(
        PostpaidInputOTPDialogFragment instance93) {
      // Dialog base fields first, then the OTP dialog's shared preferences through its own
      // injector. The setter spelling here is injectSharedPreferences, unlike the postpaid
      // password dialog's injectSharePreference.
      IDialog_MembersInjector.injectPlatform(instance93, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance93, singletonCImpl.pairingServiceHandler.get());
      PostpaidInputOTPDialogFragment_MembersInjector.injectSharedPreferences(instance93, singletonCImpl.sharedPreferences.get());
      return instance93;
    }

    /**
     * Besides the IDialog members, this dialog takes tracking proxy and tracking info directly
     * through its own injector, since it has no IFragment base to supply them.
     */
    @CanIgnoreReturnValue
    public final AppStoreDialog injectAppStoreDialog2(AppStoreDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      // Filled from upgradeAppHandler, the same binding used for the install-app handler in the
      // firmware and block fragments.
      AppStoreDialog_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      AppStoreDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      AppStoreDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      AppStoreDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    /**
     * IDialog base pair first, then four dialog-specific fields. Their order does not matter,
     * because each call writes a different member.
     */
    @CanIgnoreReturnValue
    public final InstallAppFirmwareDialog injectInstallAppFirmwareDialog2(
        InstallAppFirmwareDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      // The injector slot is named for an install-app handler, but it is filled from the
      // upgradeAppHandler binding. BlockFragment's slot of the same name takes that binding too.
      InstallAppFirmwareDialog_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler
          .get());
      InstallAppFirmwareDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      InstallAppFirmwareDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy
          .get());
      InstallAppFirmwareDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor
          .get());
      return instance;
    }

    /**
     * Only the IFragment base members are set. This fragment gets no subclass-specific injection.
     */
    @CanIgnoreReturnValue
    public final InputUserInformationPromotionFragment injectInputUserInformationPromotionFragment2(
        InputUserInformationPromotionFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Sets only the shared-preferences field. None of the IFragment base members (ads, tracking,
     * notifications, MQTT) are set by this method.
     */
    @CanIgnoreReturnValue
    public final PromotionVerifyOtpFragment injectPromotionVerifyOtpFragment2(
        PromotionVerifyOtpFragment instance) {
      PromotionVerifyOtpFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      return instance;
    }

    /**
     * IDialog base pair, then one dialog-specific shared-preferences field.
     */
    @CanIgnoreReturnValue
    public final RemoveContentDialog injectRemoveContentDialog2(RemoveContentDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      RemoveContentDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      return instance;
    }

    /**
     * IDialog base pair, then one dialog-specific shared-preferences field.
     */
    @CanIgnoreReturnValue
    public final ReportPlayerDialog injectReportPlayerDialog2(ReportPlayerDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      ReportPlayerDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      return instance;
    }

    /**
     * Fills the fields of an existing instance and returns that same instance, so callers can
     * chain the result or ignore it. No new object is created.
     */
    @CanIgnoreReturnValue
    public final SearchVoiceDialog injectSearchVoiceDialog2(SearchVoiceDialog instance) {
      // Dialogs share the IDialog base members (platform, pairing handler), which are set before
      // the dialog's own fields.
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      SearchVoiceDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      SearchVoiceDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ShoppertainmentDialog injectShoppertainmentDialog2(ShoppertainmentDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      ShoppertainmentDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Only the seven common IFragment fields, the same as GameElofunFragment.
     */
    @CanIgnoreReturnValue
    public final GameMobiFragment injectGameMobiFragment2(GameMobiFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Adds platform, platform config and the video codec config manager. WelcomeFragment receives
     * the same three, but here they go through GamePlayingFragment's own injector, not
     * BaseWelcomeFragment's.
     */
    @CanIgnoreReturnValue
    public final GamePlayingFragment injectGamePlayingFragment2(GamePlayingFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      GamePlayingFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      GamePlayingFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      GamePlayingFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountContactFragment injectAccountContactFragment2(AccountContactFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountDeleteSuccessFragment injectAccountDeleteSuccessFragment2(
        AccountDeleteSuccessFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountDeleteSuccessFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountPromotionFragment injectAccountPromotionFragment2(
        AccountPromotionFragment instance) {
      // No IFragment members are set here. This is the only injection in this class that uses
      // manufactureProxy.
      AccountPromotionFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      AccountPromotionFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      AccountPromotionFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountSettingLockChildrenCategoryLockFragment injectAccountSettingLockChildrenCategoryLockFragment2(
        AccountSettingLockChildrenCategoryLockFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountSettingLockChildrenAppsFragment injectAccountSettingLockChildrenAppsFragment2(
        AccountSettingLockChildrenAppsFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountSettingLockChildrenMenuFragment injectAccountSettingLockChildrenMenuFragment2(
        AccountSettingLockChildrenMenuFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountSettingLockChildrenMenuFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountMenuV2Fragment injectAccountMenuV2Fragment2(AccountMenuV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountMenuV2Fragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      AccountMenuV2Fragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      AccountMenuV2Fragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountPairingDeviceByCodeFragment injectAccountPairingDeviceByCodeFragment2(
        AccountPairingDeviceByCodeFragment instance31) {
      // The first seven lines are identical to injectIFragment2. The last line is the only field
      // specific to pairing by code: the pairing service handler, read from the same singleton
      // provider the connected-device fragment uses.
      IFragment_MembersInjector.injectAdsInfor(instance31, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance31, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance31, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance31, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance31, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance31, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance31, singletonCImpl.getMqttFacade());
      // Set after all IFragment members, so when this runs the fragment already holds the base
      // fields. A pairing handler setter that reads base fields would see them filled.
      AccountPairingDeviceByCodeFragment_MembersInjector.injectPairingServiceHandler(instance31, singletonCImpl.pairingServiceHandler.get());
      return instance31;
    }

    @CanIgnoreReturnValue
    public final AccountSettingLockChildrenAgeFragment injectAccountSettingLockChildrenAgeFragment2(
        AccountSettingLockChildrenAgeFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginSelectOtpTypeDialog injectLoginSelectOtpTypeDialog2(
        LoginSelectOtpTypeDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportInteractiveRemindDialog injectSportInteractiveRemindDialog2(
        SportInteractiveRemindDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      SportInteractiveRemindDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      // The remind dialog additionally needs platformConfig, which the plain interactive dialog
      // (injectSportInteractiveDialog2) does not receive.
      SportInteractiveRemindDialog_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final UserProfileConfirmDeleteDialog injectUserProfileConfirmDeleteDialog2(
        UserProfileConfirmDeleteDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      UserProfileConfirmDeleteDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * After the IDialog members, this dialog's own injector sets the tracking proxy, the tracking
     * info and the preferences. NotificationDialog receives the same trio.
     */
    @CanIgnoreReturnValue
    public final UserProfileConfirmPinDialog injectUserProfileConfirmPinDialog2(
        UserProfileConfirmPinDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      UserProfileConfirmPinDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      UserProfileConfirmPinDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      UserProfileConfirmPinDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final UserProfileMenuDialog injectUserProfileMenuDialog2(UserProfileMenuDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      UserProfileMenuDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VodPeopleDialog injectVodPeopleDialog2(VodPeopleDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    @Override
    public void injectAccountContactFragment(AccountContactFragment accountContactFragment) {
      injectAccountContactFragment2(accountContactFragment);
    }

    @Override
    public void injectAccountDeleteSuccessFragment(AccountDeleteSuccessFragment accountDeleteSuccessFragment) {
      injectAccountDeleteSuccessFragment2(accountDeleteSuccessFragment);
    }

    @Override
    public void injectAccountPromotionFragment(AccountPromotionFragment accountPromotionFragment) {
      injectAccountPromotionFragment2(accountPromotionFragment);
    }

    @Override
    public void injectAccountSettingLockChildrenAppsFragment(AccountSettingLockChildrenAppsFragment accountSettingLockChildrenAppsFragment) {
      injectAccountSettingLockChildrenAppsFragment2(accountSettingLockChildrenAppsFragment);
    }

    @Override
    public void injectAccountSettingLockChildrenCategoryLockFragment(AccountSettingLockChildrenCategoryLockFragment accountSettingLockChildrenCategoryLockFragment) {
      injectAccountSettingLockChildrenCategoryLockFragment2(accountSettingLockChildrenCategoryLockFragment);
    }

    @Override
    public void injectAccountSettingLockChildrenMenuFragment(AccountSettingLockChildrenMenuFragment accountSettingLockChildrenMenuFragment) {
      injectAccountSettingLockChildrenMenuFragment2(accountSettingLockChildrenMenuFragment);
    }

    @Override
    public void injectAccountMenuV2Fragment(AccountMenuV2Fragment accountMenuV2Fragment) {
      injectAccountMenuV2Fragment2(accountMenuV2Fragment);
    }

    @Override
    public void injectAccountPairingDeviceByCodeFragment(AccountPairingDeviceByCodeFragment accountPairingDeviceByCodeFragment) {
      injectAccountPairingDeviceByCodeFragment2(accountPairingDeviceByCodeFragment);
    }

    @Override
    public void injectAccountSettingLockChildrenAgeFragment(AccountSettingLockChildrenAgeFragment accountSettingLockChildrenAgeFragment) {
      injectAccountSettingLockChildrenAgeFragment2(accountSettingLockChildrenAgeFragment);
    }

    @Override
    public void injectLoginSelectOtpTypeDialog(LoginSelectOtpTypeDialog loginSelectOtpTypeDialog) {
      injectLoginSelectOtpTypeDialog2(loginSelectOtpTypeDialog);
    }

    @Override
    public void injectPaymentEmptyGatewayFragment(
        PaymentEmptyGatewayFragment paymentEmptyGatewayFragment) {
    }

    @Override
    public void injectSportInteractiveRemindDialog(
        SportInteractiveRemindDialog sportInteractiveRemindDialog) {
      injectSportInteractiveRemindDialog2(sportInteractiveRemindDialog);
    }

    @Override
    public void injectUserProfileConfirmDeleteDialog(
        UserProfileConfirmDeleteDialog userProfileConfirmDeleteDialog) {
      injectUserProfileConfirmDeleteDialog2(userProfileConfirmDeleteDialog);
    }

    @Override
    public void injectUserProfileConfirmPinDialog(
        UserProfileConfirmPinDialog userProfileConfirmPinDialog) {
      injectUserProfileConfirmPinDialog2(userProfileConfirmPinDialog);
    }

    @Override
    public void injectUserProfileMenuDialog(UserProfileMenuDialog userProfileMenuDialog) {
      injectUserProfileMenuDialog2(userProfileMenuDialog);
    }

    @Override
    public void injectVodPeopleDialog(VodPeopleDialog vodPeopleDialog) {
      injectVodPeopleDialog2(vodPeopleDialog);
    }

    @Override
    public void injectWelcomeGameFragment(WelcomeGameFragment welcomeGameFragment) {
    }

    @Override
    public void injectOnePayCreditFragmentV2(OnePayCreditFragmentV2 onePayCreditFragmentV2) {
      injectOnePayCreditFragmentV22(onePayCreditFragmentV2);
    }

    /**
     * This is the widest injection in the component. After the base members it sets manufacture
     * proxy, platform, platform config, video codec config and integrity proxy. Subclasses of
     * BaseWelcomeFragment rely on all of these being present once injection completes.
     */
    @CanIgnoreReturnValue
    public final BaseWelcomeFragment injectBaseWelcomeFragment2(BaseWelcomeFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BaseWelcomeFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      BaseWelcomeFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseWelcomeFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      BaseWelcomeFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      // The integrity proxy is injected only into BaseWelcomeFragment in this component.
      BaseWelcomeFragment_MembersInjector.injectIntegrityProxy(instance, singletonCImpl.integrityProxy.get());
      return instance;
    }

    /**
     * Base IFragment members, then platform as the only mailbox-specific binding.
     */
    @CanIgnoreReturnValue
    public final MailBoxFragment injectMailBoxFragment2(MailBoxFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      MailBoxFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Receives only the seven IFragment base members. TipGuideFragment gets none of the
     * welcome-specific bindings that BaseWelcomeFragment receives above.
     */
    @CanIgnoreReturnValue
    public final TipGuideFragment injectTipGuideFragment2(TipGuideFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * NavigationFragment takes platform and installAppHandler from its own injector. It receives
     * no platformConfig, codec manager or CCU proxies, unlike the types that use BlockFragment's
     * injector.
     */
    @CanIgnoreReturnValue
    public final NavigationFragment injectNavigationFragment2(NavigationFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      NavigationFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      NavigationFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final NotificationDialog injectNotificationDialog2(NotificationDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      NotificationDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      NotificationDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      NotificationDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * The welcome screen gets the widest set: the seven common IFragment fields plus five more
     * declared for BaseWelcomeFragment.
     */
    @CanIgnoreReturnValue
    public final WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // These five go through BaseWelcomeFragment's injector, so they are members of that base
      // class, not of WelcomeFragment itself. Adding a field there means adding a call here.
      BaseWelcomeFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      BaseWelcomeFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseWelcomeFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      BaseWelcomeFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      BaseWelcomeFragment_MembersInjector.injectIntegrityProxy(instance, singletonCImpl.integrityProxy.get());
      return instance;
    }

    @Override
    public void injectBaseWelcomeFragment(BaseWelcomeFragment baseWelcomeFragment) {
      injectBaseWelcomeFragment2(baseWelcomeFragment);
    }

    @Override
    public void injectMailBoxFragment(MailBoxFragment mailBoxFragment) {
      injectMailBoxFragment2(mailBoxFragment);
    }

    @Override
    public void injectTipGuideFragment(TipGuideFragment tipGuideFragment) {
      injectTipGuideFragment2(tipGuideFragment);
    }

    @Override
    public void injectLoginFirstTimeDialog(LoginFirstTimeDialog loginFirstTimeDialog) {
      injectLoginFirstTimeDialog2(loginFirstTimeDialog);
    }

    @Override
    public void injectMarketingPlanBoxDialog(MarketingPlanBoxDialog marketingPlanBoxDialog) {
      injectMarketingPlanBoxDialog2(marketingPlanBoxDialog);
    }

    /**
     * The two IDialog members come first, then sharedPreferences through the dialog's own
     * injector.
     */
    @CanIgnoreReturnValue
    public final MarketingPlanBoxDialog injectMarketingPlanBoxDialog2(
        MarketingPlanBoxDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      MarketingPlanBoxDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginFirstTimeDialog injectLoginFirstTimeDialog2(LoginFirstTimeDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      LoginFirstTimeDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectNavigationFragment(NavigationFragment navigationFragment) {
      // Last entry in the list. A new type that sorts after NavigationFragment goes below this
      // method. It needs both a matching declaration in FragmentC and a helper that exists.
      injectNavigationFragment2(navigationFragment);
    }

    @Override
    public void injectNotificationDialog(NotificationDialog notificationDialog) {
      injectNotificationDialog2(notificationDialog);
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
      injectWelcomeFragment2(welcomeFragment);
    }

    // event: the event-trigger screens, the auto notification dialog and the landing page
    @Override
    public void injectEventDisplayFragment(EventDisplayFragment eventDisplayFragment) {
      injectEventDisplayFragment2(eventDisplayFragment);
    }

    /**
     * The fields beyond IFragment are written through BaseEventTriggerFragment_MembersInjector, so
     * they are declared on that base type rather than on EventDisplayFragment.
     */
    @CanIgnoreReturnValue
    public final EventDisplayFragment injectEventDisplayFragment2(EventDisplayFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      return instance;
    }

    @Override
    public void injectInstallAppFirmwareDialog(InstallAppFirmwareDialog installAppFirmwareDialog) {
      injectInstallAppFirmwareDialog2(installAppFirmwareDialog);
    }

    @Override
    public void injectInteractionFragment(InteractionFragment interactionFragment) {
      injectInteractionFragment2(interactionFragment);
    }

    /**
     * Event-trigger fragments get the IFragment base members, then the two fields declared on
     * BaseEventTriggerFragment. IntroduceFragment below repeats this sequence exactly.
     */
    @CanIgnoreReturnValue
    public final InteractionFragment injectInteractionFragment2(InteractionFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Platform and manufactureProxy live on the shared event-trigger base class, so both
      // event-trigger fragments receive them through its injector.
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy
          .get());
      return instance;
    }

    @Override
    public void injectIntroduceFragment(IntroduceFragment introduceFragment) {
      injectIntroduceFragment2(introduceFragment);
    }

    /**
     * Same sequence as InteractionFragment: the IFragment base, then the BaseEventTriggerFragment
     * platform and manufactureProxy.
     */
    @CanIgnoreReturnValue
    public final IntroduceFragment injectIntroduceFragment2(IntroduceFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy
          .get());
      return instance;
    }

    @Override
    public void injectSurveyFinalFragment(SurveyFinalFragment surveyFinalFragment) {
      injectSurveyFinalFragment2(surveyFinalFragment);
    }

    /**
     * The three survey fragments share one injection sequence. They get the IFragment members,
     * then the BaseEventTriggerFragment members platform and manufactureProxy. A binding added to
     * that base must be added to all three methods.
     */
    @CanIgnoreReturnValue
    public final SurveyFinalFragment injectSurveyFinalFragment2(SurveyFinalFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Event-trigger base members come after the IFragment members and before anything specific
      // to the survey screen.
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      return instance;
    }

    @Override
    public void injectSurveyQuestionFragment(SurveyQuestionFragment surveyQuestionFragment) {
      injectSurveyQuestionFragment2(surveyQuestionFragment);
    }

    @CanIgnoreReturnValue
    public final SurveyQuestionFragment injectSurveyQuestionFragment2(SurveyQuestionFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      return instance;
    }

    @Override
    public void injectSurveyWelcomeFragment(SurveyWelcomeFragment surveyWelcomeFragment) {
      injectSurveyWelcomeFragment2(surveyWelcomeFragment);
    }

    @CanIgnoreReturnValue
    public final SurveyWelcomeFragment injectSurveyWelcomeFragment2(SurveyWelcomeFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      return instance;
    }

    /**
     * Each override below only forwards to a helper whose name carries a numeric suffix. The
     * helper does the field setting and returns the instance. The override returns nothing, so
     * callers never see that value.
     */
    @Override
    public void injectNotificationAutoDialog(NotificationAutoDialog notificationAutoDialog) {
      injectNotificationAutoDialog2(notificationAutoDialog);
    }

    @CanIgnoreReturnValue
    public final NotificationAutoDialog injectNotificationAutoDialog2(
        NotificationAutoDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      // The setter is named injectTrackingInfo but is fed from trackingInfor. A rename on either
      // side must keep the pair matched by hand.
      NotificationAutoDialog_MembersInjector.injectTrackingInfo(instance, singletonCImpl.trackingInfor.get());
      NotificationAutoDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      NotificationAutoDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @Override
    public void injectLandingPageFragment(LandingPageFragment landingPageFragment) {
      injectLandingPageFragment2(landingPageFragment);
    }

    /**
     * Only the IFragment base members are set. The landing page gets no subclass-specific
     * injection.
     */
    @CanIgnoreReturnValue
    public final LandingPageFragment injectLandingPageFragment2(LandingPageFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }
  }

  /**
   * View-level component. It stores only its parent components, so view bindings resolve through
   * singleton, retained and activity scope.
   */
  public static final class ViewCImpl extends AndroidTvApplication_HiltComponents.ViewC {
    public final ViewCImpl viewCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * The View argument is accepted but not kept in any field of this class.
     */
    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Activity-level component. It reads its dependencies from singletonCImpl, exposes factories for
   * utility use cases built from singleton repositories, and hands itself, together with its
   * parents, to fragment and view components.
   */
  public static final class ActivityCImpl extends AndroidTvApplication_HiltComponents.ActivityC {
    /**
     * Self-reference passed to child builders, so fragments and views created here resolve
     * activity bindings against this exact instance.
     */
    public final ActivityCImpl activityCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        public LogCheckIpv6UseCase createLogCheckIpv6UseCase() {
            return new LogCheckIpv6UseCase(singletonCImpl.utilsRepository.get());
        }

        public PingEndHboUseCase createPingEndHboUseCase() {
            return new PingEndHboUseCase(singletonCImpl.utilsRepository.get());
        }

        public PingPauseUseCase createPingPauseUseCase() {
            return new PingPauseUseCase(singletonCImpl.utilsRepository.get());
        }

        public PingPlayHboUseCase createPingPlayHboUseCase() {
            return new PingPlayHboUseCase(singletonCImpl.utilsRepository.get());
        }

        /**
         * The ping-play use case takes four dependencies in this order: repository, platform,
         * shared preferences, dispatcher. A reorder must mirror its constructor.
         */
        public PingPlayUseCase createPingPlayUseCase() {
            return new PingPlayUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.platform.get(), singletonCImpl.sharedPreferences.get(), singletonCImpl.coroutineDispatcher.get());
        }

        public PostReportPlayerUseCase createPostReportPlayerUseCase() {
            return new PostReportPlayerUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
        }

        public RefreshTokenHboUseCase createRefreshTokenHboUseCase() {
            return new RefreshTokenHboUseCase(singletonCImpl.utilsRepository.get());
        }

        public TipsGuideUseCase createTipsGuideUseCase() {
            return new TipsGuideUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
        }

        public UpdateConfigQualityChannelUseCase createUpdateConfigQualityChannelUseCase() {
            return new UpdateConfigQualityChannelUseCase(singletonCImpl.utilsRepository.get());
        }

        /**
         * Builds a new UtilsUseCase with 32 freshly created sub use cases on every call. Nothing
         * is reused between calls, so calling this in a loop multiplies object creation. The
         * arguments are positional and must keep the UtilsUseCase constructor order. For example,
         * the ping-play and ping-pause factories sit tenth and eleventh.
         */
        public UtilsUseCase createUtilsUseCase() {
            return new UtilsUseCase(createGetMenuUseCase(), createGetAppVersionUseCase(), createGetMarketingPlanUseCase(),
                    createActiveMarketingPlanUseCase(), createGetLandingPageUseCase(), createGetUserInforUseCase(),
                    createPingPlayHboUseCase(), createPingEndHboUseCase(), createRefreshTokenHboUseCase(),
                    createPingPlayUseCase(), createPingPauseUseCase(), createGetNotificationUseCase(),
                    createGetNotificationRoomUseCase(), createGetNotificationDetailUseCase(), createUtilGetMenuUseCase(),
                    createGetSportScheduleOrResultUseCase(), createGetSportRankUseCase(), createGetSportRankGroupUseCase(),
                    createGetSportDetailUseCase(), createGetConfigUseCase(), createGetConfigMessageUseCase(),
                    createGetIpPublicUseCase(), createTipsGuideUseCase(), createGetConfigQualityChannel(),
                    createUpdateConfigQualityChannelUseCase(), createGetPairingCodeUseCase(), createGetDrmKeyUseCase(),
                    createInsertDrmKeyUseCase(), createDeleteDrmKeyUseCase(), createGetReportPlayerUseCase(),
                    createPostReportPlayerUseCase(), createLogCheckIpv6UseCase());
        }

    @Override
    public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity2(welcomeActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key map with a fresh ViewModelCBuilder. Each call builds a new builder, so
      // nothing is shared between two factories obtained from this method.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Lists every ViewModel this activity may create through the internal factory. A ViewModel
     * left out of this map cannot be created through that factory, even if its class exists.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are fully qualified class-name strings, not Class objects, so no ViewModel class is
      // loaded until it is looked up. Two GameViewModel entries, one from features.game and one
      // from features.game_playorshare, share a simple name but have different keys, so both stay.
      // A second put with an already used key would make ImmutableMap's build() throw
      // IllegalArgumentException. The expected size of 19 matches the 19 entries. It only
      // pre-sizes the builder, so adding or removing an entry does not fail, but the number should
      // be kept in step.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(23).put(AccountProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountProfileViewModel_HiltModules.KeyModule.provide()).put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountViewModel_HiltModules.KeyModule.provide()).put(AppStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppStoreViewModel_HiltModules.KeyModule.provide()).put(BlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BlockViewModel_HiltModules.KeyModule.provide()).put(CategoryViewHolder_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CategoryViewHolder_HiltModules.KeyModule.provide()).put(EventViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EventViewModel_HiltModules.KeyModule.provide()).put(com.valrato.modules.tv.features.game.GameViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.valrato.modules.tv.features.game.GameViewModel_HiltModules.KeyModule.provide()).put(GameViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GameViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(LiveTvViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LiveTvViewModel_HiltModules.KeyModule.provide()).put(LoginV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginV2ViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(MailBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MailBoxViewModel_HiltModules.KeyModule.provide()).put(NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationViewModel_HiltModules.KeyModule.provide()).put(PaymentV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentV2ViewModel_HiltModules.KeyModule.provide()).put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentViewModel_HiltModules.KeyModule.provide()).put(PromotionBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PromotionBoxViewModel_HiltModules.KeyModule.provide()).put(ReportPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReportPlayerViewModel_HiltModules.KeyModule.provide()).put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide()).put(SettingVerifyOtpV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingVerifyOtpV2ViewModel_HiltModules.KeyModule.provide()).put(SportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SportViewModel_HiltModules.KeyModule.provide()).put(ToolViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ToolViewModel_HiltModules.KeyModule.provide()).put(UserControlPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserControlPanelViewModel_HiltModules.KeyModule.provide()).put(UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserProfileViewModel_HiltModules.KeyModule.provide()).put(VodDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VodDetailViewModel_HiltModules.KeyModule.provide()).put(WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WelcomeViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Each create method builds a new use case on every call. Nothing is cached in this component,
     * so two callers never share one instance. The repository, dispatcher and preferences are
     * obtained from singletonCImpl providers at call time.
     */
    public ActiveMarketingPlanUseCase createActiveMarketingPlanUseCase() {
      return new ActiveMarketingPlanUseCase(singletonCImpl.utilsRepository.get());
    }

    public DeleteDrmKeyUseCase createDeleteDrmKeyUseCase() {
      return new DeleteDrmKeyUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetAppVersionUseCase createGetAppVersionUseCase() {
      return new GetAppVersionUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetConfigMessageUseCase createGetConfigMessageUseCase() {
      return new GetConfigMessageUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetConfigQualityChannel createGetConfigQualityChannel() {
      return new GetConfigQualityChannel(singletonCImpl.utilsRepository.get());
    }

    public GetConfigUseCase createGetConfigUseCase() {
      return new GetConfigUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetDrmKeyUseCase createGetDrmKeyUseCase() {
      return new GetDrmKeyUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetIpPublicUseCase createGetIpPublicUseCase() {
      return new GetIpPublicUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetLandingPageUseCase createGetLandingPageUseCase() {
      return new GetLandingPageUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetMarketingPlanUseCase createGetMarketingPlanUseCase() {
      return new GetMarketingPlanUseCase(singletonCImpl.utilsRepository.get());
    }

    /**
     * This GetMenuUseCase comes from the movie package and reads moviesRepository.
     * createUtilGetMenuUseCase builds the util-package class with the same simple name. The two
     * are not interchangeable.
     */
    public GetMenuUseCase createGetMenuUseCase() {
      return new GetMenuUseCase(singletonCImpl.moviesRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    /**
     * Fully qualified because the movie-package GetMenuUseCase is the one imported. This one needs
     * the utils and user repositories, the dispatcher and shared preferences, in that constructor
     * order.
     */
    public com.valrato.modules.domain.usecase.util.GetMenuUseCase createUtilGetMenuUseCase() {
      return new com.valrato.modules.domain.usecase.util.GetMenuUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.sharedPreferences.get());
    }

    public GetNotificationDetailUseCase createGetNotificationDetailUseCase() {
      return new GetNotificationDetailUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.sharedPreferences.get());
    }

    public GetNotificationRoomUseCase createGetNotificationRoomUseCase() {
      return new GetNotificationRoomUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public GetNotificationUseCase createGetNotificationUseCase() {
      return new GetNotificationUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.sharedPreferences.get());
    }

    public GetPairingCodeUseCase createGetPairingCodeUseCase() {
      return new GetPairingCodeUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetReportPlayerUseCase createGetReportPlayerUseCase() {
      return new GetReportPlayerUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    /**
     * Sport detail reads from moviesRepository, while the other sport use cases read from
     * utilsRepository.
     */
    public GetSportDetailUseCase createGetSportDetailUseCase() {
      return new GetSportDetailUseCase(singletonCImpl.moviesRepository.get(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.sharedPreferences.get());
    }

    public GetSportRankGroupUseCase createGetSportRankGroupUseCase() {
      return new GetSportRankGroupUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public GetSportRankUseCase createGetSportRankUseCase() {
      return new GetSportRankUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public GetSportScheduleOrResultUseCase createGetSportScheduleOrResultUseCase() {
      return new GetSportScheduleOrResultUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.sharedPreferences.get());
    }

    public GetUserInforUseCase createGetUserInforUseCase() {
      return new GetUserInforUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.sharedPreferences.get());
    }

    @CanIgnoreReturnValue
    public final WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
      IActivity_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IActivity_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IActivity_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IActivity_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      IActivity_MembersInjector.injectUtilsUseCase(instance, createUtilsUseCase());
      IActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IActivity_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      IActivity_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      IActivity_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IActivity_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IActivity_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      // Unlike the neighbouring members, the blacklist handler comes from a method on
      // singletonCImpl rather than from a provider field.
      IActivity_MembersInjector.injectBlacklistAppHandler(instance, singletonCImpl.getBlacklistAppHandler());
      // The MQTT facade is fetched through a method on singletonCImpl, and the same call is used
      // by every fragment injector below.
      WelcomeActivity_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      WelcomeActivity_MembersInjector.injectFetchLicenseHandler(instance, singletonCImpl.fetchLicenseHandler.get());
      return instance;
    }

    /**
     * Like the other DRM key use cases, this one is built from utilsRepository alone, and a new
     * one is made per call.
     */
    public InsertDrmKeyUseCase createInsertDrmKeyUseCase() {
      return new InsertDrmKeyUseCase(singletonCImpl.utilsRepository.get());
    }
  }

  /**
   * This is the view-model-scoped component. Each instance pairs one SavedStateHandle with one
   * Provider per view model and factory methods that build the use cases its view models need from
   * repositories held by the singleton component, and holds a ref to the singleton and
   * activity-retained components that supply repositories and app-wide objects. None of the use
   * case methods caches its result, so every call returns a new instance.
   */
  public static final class ViewModelCImpl extends AndroidTvApplication_HiltComponents.ViewModelC {
    /**
     * This points to this same object, so code that holds only the field reaches this component
     * and not a copy.
     *
     * This holds the component itself so it can be passed to each SwitchingProvider along with its
     * parent components.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * This is the enclosing component and the only source of the repositories, preferences,
     * dispatcher and DRM use cases read by the factory methods below. It is final, so every call
     * reads from the same component.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both paymentUseCase and paymentV2UseCase call this, and each call wraps the current
     * paymentRepository value in a new instance.
     */
    public BuyPackageUseCase buyPackageUseCase() {
      return new BuyPackageUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetHistoryVodByIdUseCase getHistoryVodByIdUseCase() {
      return new GetHistoryVodByIdUseCase(singletonCImpl.usersRepository.get());
    }

    public LoginVerifyOtpUseCase loginVerifyOtpUseCase() {
      return new LoginVerifyOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public ChangePasswordUseCase changePasswordUseCase() {
      return new ChangePasswordUseCase(singletonCImpl.usersRepository.get());
    }

    public GetHistoryVodByIndexUseCase getHistoryVodByIndexUseCase() {
      return new GetHistoryVodByIndexUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * Use cases that also take coroutineDispatcher get the repository first and the dispatcher
     * second, except pingCcuBackupUseCase. Both values are read from singletonCImpl at call time.
     */
    public MarkReadAllMailBoxUseCase markReadAllMailBoxUseCase() {
      return new MarkReadAllMailBoxUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public CheckAccessContentMulticastUseCase checkAccessContentMulticastUseCase() {
      return new CheckAccessContentMulticastUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetInforUseCase getInforUseCase() {
      return new GetInforUseCase(singletonCImpl.utilsRepository.get());
    }

    public MarkStateNotificationUseCase markStateNotificationUseCase() {
      return new MarkStateNotificationUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public CheckAccessContentOTTUseCase checkAccessContentOTTUseCase() {
      return new CheckAccessContentOTTUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetInformationQuickLoginUseCase getInformationQuickLoginUseCase() {
      return new GetInformationQuickLoginUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * Every call builds all 41 parts anew, so this PaymentUseCase never shares a child instance
     * with the one inside paymentV2UseCase or with a separately requested buyPackageUseCase. The
     * arguments are positional and must keep the constructor's parameter order. Here
     * resendOtpUseCase() is the payment version backed by paymentRepository, not
     * userResendOtpUseCase().
     */
    public PaymentUseCase paymentUseCase() {
      return new PaymentUseCase(getPackageUseCase(), getPackageUserUseCase(), getPackageUserUseCaseV3(), getPackageHistoryUseCase(),
          checkPromotionUseCase(), getPackagePlanUseCase(), checkCouponUseCase(), checkPromotionCodeUseCase(),
          createBuyPackageByOnePayCreditUseCase(), buyPackageBuyMomoUseCase(), checkStatusMomoUseCase(), buyPackageBuyAirpayUseCase(),
          checkStatusAirPayUseCase(), buyPackageByViettelPayUseCase(), checkStatusViettelPayUseCase(),
          buyPackageByVnPayUseCase(), checkStatusVnPayUseCase(), createBuyPackageByGrabPayUseCase(), checkStatusGrabPayUseCase(),
          buyPackageByZaloPayUseCase(), checkStatusZaloPayUseCase(), createBuyPackageByFoxPayUseCase(), buyPackageByDcbUseCase(),
          createOtpByDcbUseCase(), confirmOtpByDcbUseCase(), buyPackageUseCase(), getCardProviderUseCase(),
          buyPackageByCardUseCase(), createBuyPackageBySmsConsumptionUseCase(), agreementUseCase(), getOtpUseCase(), resendOtpUseCase(),
          createVerifyOtpUseCase(), postpaidRegisterUseCase(), createBuyPackageByOnePayCreditV2UseCase(), createBuyPackageByFoxPayUseCaseV2(),
          getPreviewPackageUseCase(), createBuyPackageByVietQrUseCase(), checkStatusFoxPayPartnerUseCase(),
          buyPackageByApplePayUseCase(), buyPackageByFPTPayUseCase());
    }

    public CheckCouponUseCase checkCouponUseCase() {
      return new CheckCouponUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetListCityUseCase getListCityUseCase() {
      return new GetListCityUseCase(singletonCImpl.utilsRepository.get());
    }

    /**
     * This reuses the first payment package's getPackagePlanUseCase and buyPackageUseCase
     * factories next to the v2 ones. Each of the six parts is created fresh per call, so nothing
     * is shared with paymentUseCase.
     */
    public PaymentV2UseCase paymentV2UseCase() {
      return new PaymentV2UseCase(getPackageUseCaseV2(), getUserPackageProfileUseCase(), getPackagePlanUseCase(),
          getPackageDetailUseCase(), buyPackageUseCase(), registerPostPaidUseCase());
    }

    public CheckFollowUseCase checkFollowUseCase() {
      return new CheckFollowUseCase(singletonCImpl.usersRepository.get());
    }

    public GetListDeviceUseCase getListDeviceUseCase() {
      return new GetListDeviceUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * The dispatcher comes first and the repository second here. That is the reverse of the other
     * use cases below that take a coroutineDispatcher, so a copied call must follow this
     * constructor's own order.
     */
    public PingCcuBackupUseCase pingCcuBackupUseCase() {
      return new PingCcuBackupUseCase(singletonCImpl.coroutineDispatcher.get(), singletonCImpl.utilsRepository.get());
    }

    public CheckPromotionCodeUseCase checkPromotionCodeUseCase() {
      return new CheckPromotionCodeUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetLockChildrenByIdUseCase getLockChildrenByIdUseCase() {
      return new GetLockChildrenByIdUseCase(singletonCImpl.usersRepository.get());
    }

    public PostShoppertainmentListDeviceUseCase postShoppertainmentListDeviceUseCase() {
      return new PostShoppertainmentListDeviceUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public CheckPromotionUseCase checkPromotionUseCase() {
      return new CheckPromotionUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetMailboxCategoryUseCase getMailboxCategoryUseCase() {
      return new GetMailboxCategoryUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public PostShoppertainmentProductUseCase postShoppertainmentProductUseCase() {
      return new PostShoppertainmentProductUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public CheckStatusAirPayUseCase checkStatusAirPayUseCase() {
      return new CheckStatusAirPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetMailboxDetailUseCase getMailboxDetailUseCase() {
      return new GetMailboxDetailUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public PostpaidRegisterUseCase postpaidRegisterUseCase() {
      return new PostpaidRegisterUseCase(singletonCImpl.paymentRepository.get());
    }

    public CheckStatusFoxPayPartnerUseCase checkStatusFoxPayPartnerUseCase() {
      return new CheckStatusFoxPayPartnerUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetMailboxListUseCase getMailboxListUseCase() {
      return new GetMailboxListUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public RegisterOtpBoxUseCase registerOtpBoxUseCase() {
      return new RegisterOtpBoxUseCase(singletonCImpl.usersRepository.get());
    }

    public CheckStatusGrabPayUseCase checkStatusGrabPayUseCase() {
      return new CheckStatusGrabPayUseCase(singletonCImpl.paymentRepository.get());
    }

    /**
     * Besides utilsRepository, this also receives sharedPreferences. The preferences instance is
     * whatever that provider returns when the method is called.
     */
    public GetMarketingPlanBoxUseCase getMarketingPlanBoxUseCase() {
      return new GetMarketingPlanBoxUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.sharedPreferences.get());
    }

    public RegisterPostPaidUseCase registerPostPaidUseCase() {
      return new RegisterPostPaidUseCase(singletonCImpl.paymentRepository.get());
    }

    public CheckStatusMomoUseCase checkStatusMomoUseCase() {
      return new CheckStatusMomoUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetOtpUseCase getOtpUseCase() {
      return new GetOtpUseCase(singletonCImpl.paymentRepository.get());
    }

    public RemoveDeviceUseCase removeDeviceUseCase() {
      return new RemoveDeviceUseCase(singletonCImpl.usersRepository.get());
    }

    public CheckStatusViettelPayUseCase checkStatusViettelPayUseCase() {
      return new CheckStatusViettelPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetPackageDetailUseCase getPackageDetailUseCase() {
      return new GetPackageDetailUseCase(singletonCImpl.paymentRepository.get());
    }

    /**
     * This reads moviesRepository even though the type sits in the user package. The
     * usersRepository is not involved.
     */
    public RemovePersonalContentUseCase removePersonalContentUseCase() {
      return new RemovePersonalContentUseCase(singletonCImpl.moviesRepository.get());
    }

    public CheckStatusVnPayUseCase checkStatusVnPayUseCase() {
      return new CheckStatusVnPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetPackageHistoryUseCase getPackageHistoryUseCase() {
      return new GetPackageHistoryUseCase(singletonCImpl.paymentRepository.get());
    }

    public ResendOtpUseCase resendOtpUseCase() {
      return new ResendOtpUseCase(singletonCImpl.paymentRepository.get());
    }

    public CheckStatusZaloPayUseCase checkStatusZaloPayUseCase() {
      return new CheckStatusZaloPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetPackagePlanUseCase getPackagePlanUseCase() {
      return new GetPackagePlanUseCase(singletonCImpl.paymentRepository.get());
    }

    /**
     * This shares its simple name with the payment ResendOtpUseCase imported above, so the type is
     * written with its full package. It is backed by usersRepository, while resendOtpUseCase()
     * uses paymentRepository. Swapping one for the other changes which repository handles a
     * resend.
     */
    public com.valrato.modules.domain.usecase.user.ResendOtpUseCase userResendOtpUseCase() {
      return new com.valrato.modules.domain.usecase.user.ResendOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public CheckTokenResetBoxUseCase checkTokenResetBoxUseCase() {
      return new CheckTokenResetBoxUseCase(singletonCImpl.usersRepository.get());
    }

    public GetPackageRenewalUseCase getPackageRenewalUseCase() {
      return new GetPackageRenewalUseCase(singletonCImpl.usersRepository.get());
    }

    public ResetPasswordOtpUseCase resetPasswordOtpUseCase() {
      return new ResetPasswordOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public CheckUserPasswordUseCase checkUserPasswordUseCase() {
      return new CheckUserPasswordUseCase(singletonCImpl.usersRepository.get());
    }

    public GetPackageUseCase getPackageUseCase() {
      return new GetPackageUseCase(singletonCImpl.paymentRepository.get());
    }

    public ResetPasswordUseCase resetPasswordUseCase() {
      return new ResetPasswordUseCase(singletonCImpl.usersRepository.get());
    }

    public ConfirmOtpByDcbUseCase confirmOtpByDcbUseCase() {
      return new ConfirmOtpByDcbUseCase(singletonCImpl.paymentRepository.get());
    }

    /**
     * Unlike getPackageUseCase(), the v2 lookup also takes sharedPreferences, so it depends on
     * that provider being ready before the first call.
     */
    public GetPackageUseCaseV2 getPackageUseCaseV2() {
      return new GetPackageUseCaseV2(singletonCImpl.paymentRepository.get(), singletonCImpl.sharedPreferences.get());
    }

    public ResetTokenUseCase resetTokenUseCase() {
      return new ResetTokenUseCase(singletonCImpl.usersRepository.get());
    }

    public ConvertTokenUseCase convertTokenUseCase() {
      return new ConvertTokenUseCase(singletonCImpl.usersRepository.get());
    }

    public GetPackageUserUseCase getPackageUserUseCase() {
      return new GetPackageUserUseCase(singletonCImpl.paymentRepository.get());
    }

    public SaveEventToFinishUseCase saveEventToFinishUseCase() {
      return new SaveEventToFinishUseCase(singletonCImpl.eventTriggerRepository.get());
    }

    public CreateOtpByDcbUseCase createOtpByDcbUseCase() {
      return new CreateOtpByDcbUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetPackageUserUseCaseV3 getPackageUserUseCaseV3() {
      return new GetPackageUserUseCaseV3(singletonCImpl.paymentRepository.get());
    }

    public SaveEventTriggerHistoryUseCase saveEventTriggerHistoryUseCase() {
      return new SaveEventTriggerHistoryUseCase(singletonCImpl.eventTriggerRepository.get());
    }

    public CreatePasswordUseCase createPasswordUseCase() {
      return new CreatePasswordUseCase(singletonCImpl.usersRepository.get());
    }

    public GetPreviewPackageUseCase getPreviewPackageUseCase() {
      return new GetPreviewPackageUseCase(singletonCImpl.paymentRepository.get());
    }

    public SubmitSurveyUseCase submitSurveyUseCase() {
      return new SubmitSurveyUseCase(singletonCImpl.eventTriggerRepository.get());
    }

    public DeleteAllEventTrigger deleteAllEventTrigger() {
      return new DeleteAllEventTrigger(singletonCImpl.eventTriggerRepository.get());
    }

    public GetReversionUseCase getReversionUseCase() {
      return new GetReversionUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public SubscribeUserUseCase subscribeUserUseCase() {
      return new SubscribeUserUseCase(singletonCImpl.usersRepository.get());
    }

    public DeleteDeviceTokenUseCase deleteDeviceTokenUseCase() {
      return new DeleteDeviceTokenUseCase(singletonCImpl.usersRepository.get());
    }

    public GetSearchSuggestKeywordUseCase getSearchSuggestKeywordUseCase() {
      return new GetSearchSuggestKeywordUseCase(singletonCImpl.moviesRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public TurnOffAutoPayUseCase turnOffAutoPayUseCase() {
      return new TurnOffAutoPayUseCase(singletonCImpl.usersRepository.get());
    }

    public DeleteFollowUseCase deleteFollowUseCase() {
      return new DeleteFollowUseCase(singletonCImpl.usersRepository.get());
    }

    public GetShoppertainmentListUseCase getShoppertainmentListUseCase() {
      return new GetShoppertainmentListUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    /**
     * The eight TV parts are passed positionally in the constructor's order. Each one is a new
     * instance per call, including the stream use case that drmUseCase also builds on its own.
     */
    public TvUseCase tvUseCase() {
      return new TvUseCase(getTvChannelStreamUseCase(), getTvChannelUseCase(), getTvChannelDetailUseCase(),
          getTvScheduleUseCase(), getTvScheduleStreamUseCase(), getTvChannelFollowUseCase(), getDetailEventUseCase(),
          getTvChannelRecommendationUseCase());
    }

    public AccountLoginQrCodeTvUseCase accountLoginQrCodeTvUseCase() {
      return new AccountLoginQrCodeTvUseCase(singletonCImpl.usersRepository.get());
    }

    public DeleteLockChildrenUseCase deleteLockChildrenUseCase() {
      return new DeleteLockChildrenUseCase(singletonCImpl.usersRepository.get());
    }

    public GetSurveyDetailUseCase getSurveyDetailUseCase() {
      return new GetSurveyDetailUseCase(singletonCImpl.eventTriggerRepository.get());
    }

    public UpdateEventTriggerSkipUseCase updateEventTriggerSkipUseCase() {
      return new UpdateEventTriggerSkipUseCase(singletonCImpl.eventTriggerRepository.get());
    }

    public AccountLoginUseCase accountLoginUseCase() {
      return new AccountLoginUseCase(singletonCImpl.usersRepository.get());
    }

    public DeleteUserProfileUseCase deleteUserProfileUseCase() {
      return new DeleteUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

    public GetTopMailboxUseCase getTopMailboxUseCase() {
      return new GetTopMailboxUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public UpdateHistoryUseCase updateHistoryUseCase() {
      return new UpdateHistoryUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * The three parts go in the order send, verify, resend. Each is a new instance per call, so
     * one AccountOtpUseCase does not share its parts with the standalone
     * accountResendOtpUseCase().
     */
    public AccountOtpUseCase accountOtpUseCase() {
      return new AccountOtpUseCase(accountSendOtpUseCase(), accountVerifyOtpUseCase(), accountResendOtpUseCase());
    }

    public DisableAccountUseCase disableAccountUseCase() {
      return new DisableAccountUseCase(singletonCImpl.usersRepository.get());
    }

    public GetTvChannelDetailUseCase getTvChannelDetailUseCase() {
      return new GetTvChannelDetailUseCase(singletonCImpl.tvRepository.get());
    }

    public UserCheckPinUseCase userCheckPinUseCase() {
      return new UserCheckPinUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * Thirteen use cases are built fresh on every call, and sharedPreferences is passed last. The
     * order must match the AccountProfileUseCasesProxy constructor, and every part that reaches
     * usersRepository reads that provider again.
     */
    public AccountProfileUseCasesProxy accountProfileUseCasesProxy() {
      return new AccountProfileUseCasesProxy(getUserProfileUseCase(), getUserProfileAvatarUseCase(),
          v3GetUserAvatarGroupUseCase(), getUserProfileRecommendationUseCase(), createLoginUserProfileUseCase(),
          createVerifyPinUserProfileUseCase(), getDetailUserProfileUseCase(), editUserProfileUseCase(), addUserProfileUseCase(),
          v3VerifyNameUseCase(), deleteUserProfileUseCase(), userPassManagementCheckUseCase(),
          userPassManagementCreatePinUseCase(), singletonCImpl.sharedPreferences.get());
    }

    /**
     * Six of the seven parts come from methods on singletonCImpl. Only the stream use case is
     * built by this class. A new DrmUseCase and a new stream use case are made on every call. The
     * argument order must follow the DrmUseCase constructor.
     */
    public DrmUseCase drmUseCase() {
      return new DrmUseCase(singletonCImpl.pingPlayUseCase(), singletonCImpl.pingPauseUseCase(),
          singletonCImpl.pingPlayHboUseCase(), singletonCImpl.pingEndHboUseCase(), singletonCImpl.refreshTokenHboUseCase(),
          singletonCImpl.getVodStream(), getTvChannelStreamUseCase());
    }

    public GetTvChannelFollowUseCase getTvChannelFollowUseCase() {
      // This follow lookup is backed by moviesRepository, not tvRepository like the other TV use
      // cases here. Changing its source means changing this argument.
      return new GetTvChannelFollowUseCase(singletonCImpl.moviesRepository.get());
    }

    public UserPassManagementCheckUseCase userPassManagementCheckUseCase() {
      return new UserPassManagementCheckUseCase(singletonCImpl.usersRepository.get());
    }

    public AccountResendOtpUseCase accountResendOtpUseCase() {
      return new AccountResendOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public EditUserProfileUseCase editUserProfileUseCase() {
      return new EditUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

    public GetTvChannelRecommendationUseCase getTvChannelRecommendationUseCase() {
      return new GetTvChannelRecommendationUseCase(singletonCImpl.tvRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public UserPassManagementCreatePinUseCase userPassManagementCreatePinUseCase() {
      return new UserPassManagementCreatePinUseCase(singletonCImpl.usersRepository.get());
    }

    public AccountSendOtpUseCase accountSendOtpUseCase() {
      return new AccountSendOtpUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * All seven parts are rebuilt on every call. The shown ones all read eventTriggerRepository,
     * so the aggregate sees whatever that provider returns when this method runs.
     */
    public EventTriggerUseCase eventTriggerUseCase() {
      return new EventTriggerUseCase(getSurveyDetailUseCase(), submitSurveyUseCase(), createGetEventTriggerDataUseCase(),
          saveEventTriggerHistoryUseCase(), saveEventToFinishUseCase(), updateEventTriggerSkipUseCase(),
          deleteAllEventTrigger());
    }

    /**
     * Both tvUseCase and drmUseCase call this, but each call makes its own instance, so the TV
     * aggregate and the DRM aggregate never hold the same stream use case. The tvRepository,
     * sharedPreferences and videoCodecConfigManager providers are read at the moment of the call,
     * not when this component is created.
     */
    public GetTvChannelStreamUseCase getTvChannelStreamUseCase() {
      return new GetTvChannelStreamUseCase(singletonCImpl.tvRepository.get(), singletonCImpl.sharedPreferences.get(),
          singletonCImpl.videoCodecConfigManager.get());
    }
        /**
         * Final and set once per component instance. Every case below that passes a handle reads
         * it through getSavedStateHandle, so those view models see this component's handle.
         */
        public final SavedStateHandle savedStateHandle;

    /**
     * The provider fields stay null until initialize and initializeWelcomeViewModel assign them.
     * They are never assigned in a constructor here. They have no initializer and are not final,
     * so calling get() on one before then throws a NullPointerException.
     */
    public Provider<AccountProfileViewModel> accountProfileViewModel;

    public Provider<AccountViewModel> accountViewModel;

    public Provider<AppStoreViewModel> appStoreViewModel;

    public Provider<BlockViewModel> blockViewModel;

    public Provider<HomeViewModel> homeViewModel;

    public Provider<CategoryViewHolder> categoryViewHolder;

    public Provider<EventViewModel> eventViewModel;

    public Provider<GameViewModel> gameViewModel;

    /**
     * The view model type is written with its full package. The field name follows the package
     * name rather than the class name, so search by field name, not by type.
     */
    public Provider<com.valrato.modules.tv.features.game_playorshare.GameViewModel> gamePlayOrShareViewModel;

    public Provider<LiveTvViewModel> liveTvViewModel;

    public Provider<LoginV2ViewModel> loginV2ViewModel;

    public Provider<LoginViewModel> loginViewModel;

    public Provider<MailBoxViewModel> mailBoxViewModel;

    public Provider<NotificationViewModel> notificationViewModel;

    public Provider<PaymentViewModel> paymentViewModel;

    public Provider<PromotionBoxViewModel> promotionBoxViewModel;

    public Provider<ReportPlayerViewModel> reportPlayerViewModel;

    public Provider<SearchViewModel> searchViewModel;

    public Provider<PaymentV2ViewModel> paymentV2ViewModel;

    public Provider<SettingVerifyOtpV2ViewModel> settingVerifyOtpV2ViewModel;

    public Provider<SportViewModel> sportViewModel;

    public Provider<ToolViewModel> toolViewModel;

    public Provider<UserControlPanelViewModel> userControlPanelViewModel;

    public Provider<UserProfileViewModel> userProfileViewModel;

    public Provider<VodDetailViewModel> vodDetailViewModel;

    public Provider<WelcomeViewModel> welcomeViewModel;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initializeWelcomeViewModel(savedStateHandleParam, viewModelLifecycleParam);

    }

    // Static access to the handle this component was built with.
    public static SavedStateHandle getSavedStateHandle(ViewModelCImpl instance) {
      return instance.savedStateHandle;
    }

    public UserProfileUseCasesProxy userProfileUseCasesProxy() {
      // The ten use cases are built new for this proxy, followed by the shared preferences from
      // the singleton component, in constructor order. Each call yields a separate proxy with its
      // own use case instances.
      return new UserProfileUseCasesProxy(getUserProfileUseCase(), getUserProfileAvatarUseCase(), getUserProfileRecommendationUseCase(), createLoginUserProfileUseCase(), createVerifyPinUserProfileUseCase(), getDetailUserProfileUseCase(), editUserProfileUseCase(), addUserProfileUseCase(), userPassManagementCheckUseCase(), userPassManagementCreatePinUseCase(), singletonCImpl.sharedPreferences.get());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model in this component uses assisted injection, so the assisted map is always
      // empty.
      return ImmutableMap.<Class<?>, Object>of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are class-name strings wrapped by LazyClassKeyMap, so each view model is looked up by
      // the name its LazyMapKey holds rather than by a loaded Class. The imported GameViewModel is
      // the one in features.game, but the imported GameViewModel LazyMapKey is the one in
      // game_playorshare. So the fully qualified key goes with gameViewModel and the short one
      // with gamePlayOrShareViewModel. Swapping either pairing sends a request for one game screen
      // to the other's provider. The expected size of 19 matches the 19 puts. Guava's ImmutableMap
      // rejects null values and throws on duplicate keys when built. Every provider field must
      // therefore already be set, and every key must be distinct. The raw Provider casts let a
      // provider of a specific view model stand in as a provider of ViewModel.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(23).put(AccountProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountProfileViewModel)).put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountViewModel)).put(AppStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appStoreViewModel)).put(BlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) blockViewModel)).put(CategoryViewHolder_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) categoryViewHolder)).put(EventViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) eventViewModel)).put(com.valrato.modules.tv.features.game.GameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gameViewModel)).put(GameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gamePlayOrShareViewModel)).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModel)).put(LiveTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) liveTvViewModel)).put(LoginV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginV2ViewModel)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModel)).put(MailBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mailBoxViewModel)).put(NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationViewModel)).put(PaymentV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentV2ViewModel)).put(PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentViewModel)).put(PromotionBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) promotionBoxViewModel)).put(ReportPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reportPlayerViewModel)).put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchViewModel)).put(SettingVerifyOtpV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingVerifyOtpV2ViewModel)).put(SportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sportViewModel)).put(ToolViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) toolViewModel)).put(UserControlPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userControlPanelViewModel)).put(UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userProfileViewModel)).put(VodDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) vodDetailViewModel)).put(WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) welcomeViewModel)).build());
    }

    public AccountSettingQualityUseCase accountSettingQualityUseCase() {
      return new AccountSettingQualityUseCase(singletonCImpl.usersRepository.get());
    }

    public GameInfoUseCase gameInfoUseCase() {
      // The coroutine dispatcher comes from the singleton component. Use cases built with one
      // receive the same provider's value, not one chosen per call site.
      return new GameInfoUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public GetTvChannelUseCase getTvChannelUseCase() {
      return new GetTvChannelUseCase(singletonCImpl.tvRepository.get());
    }

    public UserResetPinUseCase userResetPinUseCase() {
      return new UserResetPinUseCase(singletonCImpl.usersRepository.get());
    }

    public AccountVerifyOtpUseCase accountVerifyOtpUseCase() {
      return new AccountVerifyOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public GamePlayOrShareLoginUserCase gamePlayOrShareLoginUserCase() {
      return new GamePlayOrShareLoginUserCase(singletonCImpl.gamePlayOrShareRepository.get());
    }

    public GetTvScheduleStreamUseCase getTvScheduleStreamUseCase() {
      // This takes stream config and shared preferences in addition to the TV repository.
      // GetTvScheduleUseCase takes only the repository, so the two are not interchangeable.
      return new GetTvScheduleStreamUseCase(singletonCImpl.tvRepository.get(), singletonCImpl.sharedPreferences.get(), singletonCImpl.videoCodecConfigManager.get());
    }

    public UserUseCase userUseCase() {
      // The arguments are positional and must follow the UserUseCase constructor's parameter
      // order, 26 of them. Each one is built afresh on every call, except the user-info use case,
      // which is taken from the singleton component. Calling this method therefore creates
      // about 25 new use case objects.
      return new UserUseCase(checkFollowUseCase(), addFollowUseCase(), deleteFollowUseCase(), updateHistoryUseCase(), getHistoryVodByIdUseCase(), createGetHistoryEpisodesVodByIdUseCase(), getHistoryVodByIndexUseCase(), singletonCImpl.userInforUseCase(), createLogOutUseCase(), createGetDeviceTokenUseCase(), v3GetDeviceTokenUseCase(), deleteDeviceTokenUseCase(), changePasswordUseCase(), getUserListContractUseCase(),
          getUserSubContractInfoUseCase(), createInsertLockChildrenUseCase(), deleteLockChildrenUseCase(), getAllLockChildrenByTypeUseCase(), getLockChildrenByIdUseCase(), accountSettingQualityUseCase(), checkUserPasswordUseCase(), subscribeUserUseCase(), getAccountMenuUseCase(), getPackageRenewalUseCase(), turnOffAutoPayUseCase(), removePersonalContentUseCase());
    }

    public ActiveMarketingPlanBoxUseCase activeMarketingPlanBoxUseCase() {
      return new ActiveMarketingPlanBoxUseCase(singletonCImpl.utilsRepository.get());
    }

    public GamePlayOrShareLogoutUserCase gamePlayOrShareLogoutUserCase() {
      return new GamePlayOrShareLogoutUserCase(singletonCImpl.gamePlayOrShareRepository.get());
    }

    public GetTvScheduleUseCase getTvScheduleUseCase() {
      return new GetTvScheduleUseCase(singletonCImpl.tvRepository.get());
    }

    public V3DeleteDeviceUseCase v3DeleteDeviceUseCase() {
      // The argument order is repository first, then dispatcher. The same order is used in all of
      // the V3 use cases that take a dispatcher.
      return new V3DeleteDeviceUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public AddFollowUseCase addFollowUseCase() {
      return new AddFollowUseCase(singletonCImpl.usersRepository.get());
    }

    public GamePlayOrShareSubmitAnswerUserCase gamePlayOrShareSubmitAnswerUserCase() {
      return new GamePlayOrShareSubmitAnswerUserCase(singletonCImpl.gamePlayOrShareRepository.get());
    }

    public GetUserListContractUseCase getUserListContractUseCase() {
      return new GetUserListContractUseCase(singletonCImpl.usersRepository.get());
    }

    public V3GetAboutUseCase v3GetAboutUseCase() {
      return new V3GetAboutUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public AddUserProfileUseCase addUserProfileUseCase() {
      return new AddUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

    public GamePlayOrShareUseCase gamePlayOrShareUseCase() {
      // The nine game use cases are passed in constructor order, and each call builds a new
      // GamePlayOrShareUseCase with new members.
      return new GamePlayOrShareUseCase(gamePlayOrShareLoginUserCase(), gamePlayOrShareLogoutUserCase(), gamePlayOrShareSubmitAnswerUserCase(), createGetGamePlayOrShareCustomerInfoUserCase(), createGetGamePlayOrShareInformationUserCase(), createGetGamePlayOrShareRankUserCase(), createGetGamePlayOrShareRulesUserCase(), createGetGamePlayOrShareTopRankUserCase(), createGetGamePlayOrShareTutorialUserCase());
    }

    public GetUserPackageCheckPlanUseCase getUserPackageCheckPlanUseCase() {
      return new GetUserPackageCheckPlanUseCase(singletonCImpl.paymentRepository.get());
    }

    public V3GetDeviceTokenUseCase v3GetDeviceTokenUseCase() {
      return new V3GetDeviceTokenUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public AgreementUseCase agreementUseCase() {
      return new AgreementUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetAccountMenuUseCase getAccountMenuUseCase() {
      // This takes the platform value from the singleton component in addition to the repository
      // and shared preferences.
      return new GetAccountMenuUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.sharedPreferences.get(), singletonCImpl.platform.get());
    }

    public GetUserPackageProfileUseCase getUserPackageProfileUseCase() {
      return new GetUserPackageProfileUseCase(singletonCImpl.paymentRepository.get());
    }

    public V3GetSettingMenuUseCase v3GetSettingMenuUseCase() {
      return new V3GetSettingMenuUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public BuyPackageBuyAirpayUseCase buyPackageBuyAirpayUseCase() {
      return new BuyPackageBuyAirpayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetAllLockChildrenByTypeUseCase getAllLockChildrenByTypeUseCase() {
      return new GetAllLockChildrenByTypeUseCase(singletonCImpl.usersRepository.get());
    }

    public GetUserProfileAvatarUseCase getUserProfileAvatarUseCase() {
      return new GetUserProfileAvatarUseCase(singletonCImpl.usersRepository.get());
    }

    public V3GetSupportCenterUseCase v3GetSupportCenterUseCase() {
      return new V3GetSupportCenterUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public BuyPackageBuyMomoUseCase buyPackageBuyMomoUseCase() {
      return new BuyPackageBuyMomoUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetAppsInformationUseCase getAppsInformationUseCase() {
      // The application context comes from the singleton component's ApplicationContextModule
      // rather than from any activity. Because of that, this use case holds no reference tied to
      // an activity's lifecycle.
      return new GetAppsInformationUseCase(singletonCImpl.utilsRepository.get(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.usersRepository.get(), singletonCImpl.sharedPreferences.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public GetUserProfileRecommendationUseCase getUserProfileRecommendationUseCase() {
      return new GetUserProfileRecommendationUseCase(singletonCImpl.usersRepository.get());
    }

    public V3GetUserAvatarGroupUseCase v3GetUserAvatarGroupUseCase() {
      // Unlike the other V3 use cases here, this one receives no coroutine dispatcher.
      return new V3GetUserAvatarGroupUseCase(singletonCImpl.usersRepository.get());
    }

    public BuyPackageByApplePayUseCase buyPackageByApplePayUseCase() {
      return new BuyPackageByApplePayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetCardProviderUseCase getCardProviderUseCase() {
      return new GetCardProviderUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetUserProfileUseCase getUserProfileUseCase() {
      return new GetUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

    public V3VerifyNameUseCase v3VerifyNameUseCase() {
      return new V3VerifyNameUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public BuyPackageByCardUseCase buyPackageByCardUseCase() {
      return new BuyPackageByCardUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetCountryUseCase getCountryUseCase() {
      return new GetCountryUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public GetUserSubContractInfoUseCase getUserSubContractInfoUseCase() {
      return new GetUserSubContractInfoUseCase(singletonCImpl.usersRepository.get());
    }

    public ValidUserDisableUseCase validUserDisableUseCase() {
      return new ValidUserDisableUseCase(singletonCImpl.usersRepository.get());
    }

    public BuyPackageByDcbUseCase buyPackageByDcbUseCase() {
      return new BuyPackageByDcbUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetDetailEventUseCase getDetailEventUseCase() {
      // Shared preferences are passed as well as the TV repository, in that order.
      return new GetDetailEventUseCase(singletonCImpl.tvRepository.get(), singletonCImpl.sharedPreferences.get());
    }

    // Each provider builds its view model by its index.
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Indices run from 0 to 24 here, and index 25 is set in initializeWelcomeViewModel, giving
      // 26 providers in all. Each field needs its own index, and that index must match the type it
      // is declared for. A repeated or shifted number would hand one screen's provider the wrong
      // view model.
      this.accountProfileViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.appStoreViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.blockViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.categoryViewHolder = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.eventViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.gameViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.gamePlayOrShareViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.liveTvViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginV2ViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.loginViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.mailBoxViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.notificationViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.paymentViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.promotionBoxViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.reportPlayerViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.searchViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.paymentV2ViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.settingVerifyOtpV2ViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.sportViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.toolViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.userControlPanelViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.userProfileViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.vodDetailViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    public ValidUserPaymentUseCase validUserPaymentUseCase() {
      return new ValidUserPaymentUseCase(singletonCImpl.paymentRepository.get());
    }

    public BuyPackageByFPTPayUseCase buyPackageByFPTPayUseCase() {
      return new BuyPackageByFPTPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetDetailUserProfileUseCase getDetailUserProfileUseCase() {
      return new GetDetailUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

    @SuppressWarnings("unchecked")
    public final void initializeWelcomeViewModel(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // This is the only place welcomeViewModel is assigned. Both this method and initialize must
      // run before getHiltViewModelMap. Otherwise the welcome entry is null and building the map
      // fails.
      this.welcomeViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
    }

    public ValidUserUseCase validUserUseCase() {
      return new ValidUserUseCase(singletonCImpl.usersRepository.get());
    }

    public BuyPackageByViettelPayUseCase buyPackageByViettelPayUseCase() {
      return new BuyPackageByViettelPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public BuyPackageByVnPayUseCase buyPackageByVnPayUseCase() {
      return new BuyPackageByVnPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public BuyPackageByZaloPayUseCase buyPackageByZaloPayUseCase() {
      return new BuyPackageByZaloPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetGamePlayOrShareTopRankUserCase createGetGamePlayOrShareTopRankUserCase() {
      return new GetGamePlayOrShareTopRankUserCase(singletonCImpl.gamePlayOrShareRepository.get());
    }

    public GetGamePlayOrShareTutorialUserCase createGetGamePlayOrShareTutorialUserCase() {
      return new GetGamePlayOrShareTutorialUserCase(singletonCImpl.gamePlayOrShareRepository.get());
    }

    public GetHistoryEpisodesVodByIdUseCase createGetHistoryEpisodesVodByIdUseCase() {
      return new GetHistoryEpisodesVodByIdUseCase(singletonCImpl.usersRepository.get());
    }

    public LoginSendOtpUseCase createLoginSendOtpUseCase() {
      return new LoginSendOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public LoginUseCase createLoginUseCase() {
      return new LoginUseCase(accountLoginUseCase(), getListDeviceUseCase(), removeDeviceUseCase(), validUserUseCase());
    }

    public LoginUserProfileUseCase createLoginUserProfileUseCase() {
      return new LoginUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

        /**
         * Each create* call builds a new use case object. Only the repository or dispatcher comes
         * from the singleton provider. Two view models asking for the same use case each get their
         * own wrapper.
         */
        public BuyPackageByFoxPayUseCase createBuyPackageByFoxPayUseCase() {
            return new BuyPackageByFoxPayUseCase(singletonCImpl.paymentRepository.get());
        }

        /**
         * Unlike most factories here, this one also takes the coroutine dispatcher. The argument
         * order must match the use case constructor: repository first, dispatcher second.
         */
        public GetDeviceTokenUseCase createGetDeviceTokenUseCase() {
            return new GetDeviceTokenUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
        }

        public InsertLockChildrenUseCase createInsertLockChildrenUseCase() {
            return new InsertLockChildrenUseCase(singletonCImpl.usersRepository.get());
        }

        public ValidateUserPinUseCase createValidateUserPinUseCase() {
            return new ValidateUserPinUseCase(singletonCImpl.usersRepository.get());
        }

        public BuyPackageByFoxPayUseCaseV2 createBuyPackageByFoxPayUseCaseV2() {
            return new BuyPackageByFoxPayUseCaseV2(singletonCImpl.paymentRepository.get());
        }

        public GetEventTriggerDataUseCase createGetEventTriggerDataUseCase() {
            return new GetEventTriggerDataUseCase(singletonCImpl.eventTriggerRepository.get());
        }

        public LogOutUseCase createLogOutUseCase() {
            return new LogOutUseCase(singletonCImpl.usersRepository.get());
        }

        public VerifyOtpBoxUseCase createVerifyOtpBoxUseCase() {
            return new VerifyOtpBoxUseCase(singletonCImpl.usersRepository.get());
        }

        public BuyPackageByGrabPayUseCase createBuyPackageByGrabPayUseCase() {
            return new BuyPackageByGrabPayUseCase(singletonCImpl.paymentRepository.get());
        }

        public GetFirmwareInformationUseCase createGetFirmwareInformationUseCase() {
            return new GetFirmwareInformationUseCase(singletonCImpl.utilsRepository.get());
        }

        public LoginChangePasswordUseCase createLoginChangePasswordUseCase() {
            return new LoginChangePasswordUseCase(singletonCImpl.usersRepository.get());
        }

        /**
         * This is the payment VerifyOtpUseCase, backed by the payment repository. The user-side
         * class with the same simple name is built by createUserVerifyOtpUseCase.
         */
        public VerifyOtpUseCase createVerifyOtpUseCase() {
            return new VerifyOtpUseCase(singletonCImpl.paymentRepository.get());
        }

        public BuyPackageByOnePayCreditUseCase createBuyPackageByOnePayCreditUseCase() {
            return new BuyPackageByOnePayCreditUseCase(singletonCImpl.paymentRepository.get());
        }

        public GetGamePlayOrShareCustomerInfoUserCase createGetGamePlayOrShareCustomerInfoUserCase() {
            return new GetGamePlayOrShareCustomerInfoUserCase(singletonCImpl.gamePlayOrShareRepository.get());
        }

        public LoginOtpPasswordUseCase createLoginOtpPasswordUseCase() {
            return new LoginOtpPasswordUseCase(singletonCImpl.usersRepository.get());
        }

        /**
         * Fully qualified to avoid clashing with the imported payment VerifyOtpUseCase. It is
         * backed by the users repository instead.
         */
        public com.valrato.modules.domain.usecase.user.VerifyOtpUseCase createUserVerifyOtpUseCase() {
            return new com.valrato.modules.domain.usecase.user.VerifyOtpUseCase(singletonCImpl.usersRepository.get());
        }

        public BuyPackageByOnePayCreditV2UseCase createBuyPackageByOnePayCreditV2UseCase() {
            return new BuyPackageByOnePayCreditV2UseCase(singletonCImpl.paymentRepository.get());
        }

        public GetGamePlayOrShareInformationUserCase createGetGamePlayOrShareInformationUserCase() {
            return new GetGamePlayOrShareInformationUserCase(singletonCImpl.gamePlayOrShareRepository.get());
        }

        public LoginPhoneUseCase createLoginPhoneUseCase() {
            return new LoginPhoneUseCase(singletonCImpl.usersRepository.get());
        }

        public VerifyPinUserProfileUseCase createVerifyPinUserProfileUseCase() {
            return new VerifyPinUserProfileUseCase(singletonCImpl.usersRepository.get());
        }

        public BuyPackageBySmsConsumptionUseCase createBuyPackageBySmsConsumptionUseCase() {
            return new BuyPackageBySmsConsumptionUseCase(singletonCImpl.paymentRepository.get());
        }

        public GetGamePlayOrShareRankUserCase createGetGamePlayOrShareRankUserCase() {
            return new GetGamePlayOrShareRankUserCase(singletonCImpl.gamePlayOrShareRepository.get());
        }

        public LoginQrCodeTvUseCase createLoginQrCodeTvUseCase() {
            return new LoginQrCodeTvUseCase(singletonCImpl.usersRepository.get());
        }

        public BuyPackageByVietQrUseCase createBuyPackageByVietQrUseCase() {
            return new BuyPackageByVietQrUseCase(singletonCImpl.paymentRepository.get());
        }

        public GetGamePlayOrShareRulesUserCase createGetGamePlayOrShareRulesUserCase() {
            return new GetGamePlayOrShareRulesUserCase(singletonCImpl.gamePlayOrShareRepository.get());
        }

        public LoginResendOtpUseCase createLoginResendOtpUseCase() {
            return new LoginResendOtpUseCase(singletonCImpl.usersRepository.get());
        }

        /**
         * One provider class serves every view model binding. The int id picks which constructor
         * get() runs, so an id must stay paired with the T it was created for.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            public final ViewModelCImpl viewModelCImpl;

            /**
             * Valid ids are 0 to 25, one per case in get(). Adding a view model means adding a
             * case and handing out its new id together.
             */
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            /**
             * The cast cannot be checked at runtime because T is erased. A provider typed as one
             * view model but given another's id fails with ClassCastException at the caller, not
             * here.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // No caching happens in this method. Every get() constructs a fresh view model
                // plus fresh use case objects from the create* factories.
                switch (id) {
                    case 0: // com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
                    return (T) new AccountProfileViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.accountProfileUseCasesProxy());

                    case 1: // com.valrato.modules.tv.features.account.AccountViewModel
                    // Positional argument list of 22 values. The order must follow the
                    // AccountViewModel constructor exactly, because neighbouring arguments of the
                    // same type would not be caught at compile time if swapped.
                    return (T) new AccountViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.userUseCase(), viewModelCImpl.paymentUseCase(), viewModelCImpl.getInforUseCase(), viewModelCImpl.getReversionUseCase(), singletonCImpl.getCategoryUseCase(), viewModelCImpl.createLoginSendOtpUseCase(), viewModelCImpl.createGetFirmwareInformationUseCase(), singletonCImpl.utilsUseCase(), viewModelCImpl.userPassManagementCheckUseCase(), viewModelCImpl.getAppsInformationUseCase(), viewModelCImpl.v3GetSettingMenuUseCase(), viewModelCImpl.v3GetSupportCenterUseCase(), viewModelCImpl.v3DeleteDeviceUseCase(), viewModelCImpl.v3GetAboutUseCase(), viewModelCImpl.accountProfileUseCasesProxy(), viewModelCImpl.validUserDisableUseCase(), viewModelCImpl.disableAccountUseCase(), viewModelCImpl.validUserPaymentUseCase(), viewModelCImpl.createValidateUserPinUseCase(), viewModelCImpl.userCheckPinUseCase(), singletonCImpl.getMqttFacade());

                    case 2: // com.valrato.modules.tv.home.AppStoreViewModel
                    return (T) new AppStoreViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getAppsInformationUseCase(), singletonCImpl.getBlockItem(), viewModelCImpl.userPassManagementCheckUseCase());

                    case 3: // com.valrato.modules.tv.handler.BlockViewModel
                    return (T) new BlockViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getMoviesUseCase(), viewModelCImpl.userUseCase(), singletonCImpl.adsInfor.get(), singletonCImpl.sharedPreferences.get(), viewModelCImpl.userPassManagementCheckUseCase(), viewModelCImpl.tvUseCase(), viewModelCImpl.drmUseCase(), singletonCImpl.utilsUseCase(), viewModelCImpl.getSearchSuggestKeywordUseCase(), singletonCImpl.drmHelper(), viewModelCImpl.eventTriggerUseCase(), viewModelCImpl.pingCcuBackupUseCase());

                    case 4: // com.valrato.modules.tv.features.category.CategoryViewHolder
                    // A view holder type is built through the same view model switch. It receives
                    // the same three kinds of dependency as a small view model: handle, movies use
                    // case and user use case.
                    return (T) new CategoryViewHolder(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getMoviesUseCase(), viewModelCImpl.userUseCase());

                    case 5: // com.valrato.modules.tv.live.view.EventViewModel
                    return (T) new EventViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.sharedPreferences.get(), viewModelCImpl.userUseCase(), viewModelCImpl.tvUseCase(), singletonCImpl.getMoviesUseCase(), singletonCImpl.utilsUseCase(), viewModelCImpl.drmUseCase(), viewModelCImpl.pingCcuBackupUseCase(), singletonCImpl.pushInformationLicenseUseCase(), viewModelCImpl.checkAccessContentOTTUseCase(), viewModelCImpl.checkAccessContentMulticastUseCase(), singletonCImpl.drmHelper());

                    case 6: // com.valrato.modules.tv.features.game.GameViewModel
                    // Cases 6 and 21 both take only gameInfoUseCase(). Each call still builds its
                    // own instance, so the two view models do not share one.
                    return (T) new GameViewModel(viewModelCImpl.gameInfoUseCase());

                    case 7: // com.valrato.modules.tv.features.game_playorshare.GameViewModel
                    // Resolves to the play-or-share GameViewModel, not the one from case 6. Both
                    // classes must stay fully distinguished here.
                    return (T) new com.valrato.modules.tv.features.game_playorshare.GameViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.gamePlayOrShareUseCase());

                    case 8: // com.valrato.modules.tv.home.HomeViewModel
                    // Here the SavedStateHandle is the third argument, after platform and
                    // sharedPreferences, not the first as in most cases. Keep that order when
                    // editing.
                    return (T) new HomeViewModel(singletonCImpl.platform.get(), singletonCImpl.sharedPreferences.get(), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.utilsUseCase(), viewModelCImpl.createGetFirmwareInformationUseCase(), viewModelCImpl.getAppsInformationUseCase(), viewModelCImpl.getMarketingPlanBoxUseCase(), viewModelCImpl.userProfileUseCasesProxy(), viewModelCImpl.userPassManagementCheckUseCase());

                    case 9: // com.valrato.modules.tv.live.LiveTvViewModel
                    return (T) new LiveTvViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.tvUseCase(), singletonCImpl.utilsUseCase(), viewModelCImpl.drmUseCase(), viewModelCImpl.userUseCase(), viewModelCImpl.pingCcuBackupUseCase(), singletonCImpl.drmHelper());

                    case 10: // com.valrato.modules.tv.features.login.v2.LoginV2ViewModel
                    // The MQTT facade and subscribeTopicManager both come from the singleton
                    // component, so this view model shares them with the others that take
                    // getMqttFacade().
                    return (T) new LoginV2ViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.userInforUseCase(), viewModelCImpl.getUserPackageCheckPlanUseCase(), singletonCImpl.getNotificationUseCase(), viewModelCImpl.getInformationQuickLoginUseCase(), viewModelCImpl.createLoginQrCodeTvUseCase(), viewModelCImpl.accountLoginQrCodeTvUseCase(), singletonCImpl.sharedPreferences.get(), singletonCImpl.adsInfor.get(), viewModelCImpl.subscribeUserUseCase(), singletonCImpl.getMoviesUseCase(), viewModelCImpl.createLoginUseCase(), viewModelCImpl.accountOtpUseCase(), singletonCImpl.getMqttFacade(), viewModelCImpl.eventTriggerUseCase(), singletonCImpl.subscribeTopicManager.get());

                    case 11: // com.valrato.modules.tv.features.login.LoginViewModel
                    return (T) new LoginViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getCountryUseCase(), viewModelCImpl.createLoginOtpPasswordUseCase(), viewModelCImpl.resetTokenUseCase(), viewModelCImpl.userResendOtpUseCase(), singletonCImpl.userInforUseCase(), viewModelCImpl.convertTokenUseCase(), viewModelCImpl.getUserPackageCheckPlanUseCase(), viewModelCImpl.getInformationQuickLoginUseCase(), viewModelCImpl.createLoginQrCodeTvUseCase(), viewModelCImpl.createLoginPhoneUseCase(), viewModelCImpl.resetPasswordOtpUseCase(), viewModelCImpl.createUserVerifyOtpUseCase(), viewModelCImpl.createPasswordUseCase(), viewModelCImpl.resetPasswordUseCase(), singletonCImpl.getNotificationUseCase(), viewModelCImpl.createLoginChangePasswordUseCase(), viewModelCImpl.createLoginSendOtpUseCase(), viewModelCImpl.createLoginResendOtpUseCase(), viewModelCImpl.loginVerifyOtpUseCase(), singletonCImpl.sharedPreferences.get(), singletonCImpl.adsInfor.get(), viewModelCImpl.subscribeUserUseCase(), singletonCImpl.getMoviesUseCase(), viewModelCImpl.userPassManagementCreatePinUseCase(), viewModelCImpl.userCheckPinUseCase(), viewModelCImpl.userResetPinUseCase());

                    case 12: // com.valrato.modules.tv.features.mailbox.MailBoxViewModel
                    // This view model and case 13 take no SavedStateHandle. Their state does not
                    // survive process recreation through the handle.
                    return (T) new MailBoxViewModel(viewModelCImpl.getMailboxCategoryUseCase(), viewModelCImpl.getMailboxListUseCase(), viewModelCImpl.markReadAllMailBoxUseCase(), viewModelCImpl.getMailboxDetailUseCase(), viewModelCImpl.getTopMailboxUseCase());

                    case 13: // com.valrato.modules.tv.features.notification.NotificationViewModel
                    // getMarkReadAllMailBoxUseCase() is also passed in cases 12 and 22. Each call
                    // creates a separate instance.
                    return (T) new NotificationViewModel(singletonCImpl.getNotificationUseCase(), viewModelCImpl.markStateNotificationUseCase(), viewModelCImpl.markReadAllMailBoxUseCase(), singletonCImpl.sharedPreferences.get());

                    case 14: // com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel
                    return (T) new PaymentV2ViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getInforUseCase(), viewModelCImpl.v3GetAboutUseCase(), viewModelCImpl.paymentV2UseCase(), viewModelCImpl.userPassManagementCheckUseCase(), viewModelCImpl.validUserPaymentUseCase());

                    case 15: // com.valrato.modules.tv.features.payment.PaymentViewModel
                    return (T) new PaymentViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.paymentUseCase(), viewModelCImpl.userUseCase(), viewModelCImpl.getInforUseCase(), viewModelCImpl.userPassManagementCheckUseCase(), viewModelCImpl.createLoginSendOtpUseCase(), viewModelCImpl.validUserPaymentUseCase());

                    case 16: // com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel
                    return (T) new PromotionBoxViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.registerOtpBoxUseCase(), viewModelCImpl.createVerifyOtpBoxUseCase(), viewModelCImpl.activeMarketingPlanBoxUseCase(), viewModelCImpl.getListCityUseCase());

                    case 17: // com.valrato.modules.tv.features.report_player.ReportPlayerViewModel
                    return (T) new ReportPlayerViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.utilsUseCase());

                    case 18: // com.valrato.modules.tv.features.search.SearchViewModel
                    return (T) new SearchViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getMoviesUseCase());

                    case 19: // com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel
                    return (T) new SettingVerifyOtpV2ViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.sharedPreferences.get(), viewModelCImpl.accountOtpUseCase());

                    case 20: // com.valrato.modules.tv.features.sport.SportViewModel
                    return (T) new SportViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.utilsUseCase(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.sharedPreferences.get());

                    case 21: // com.valrato.modules.tv.features.tool.ToolViewModel
                    return (T) new ToolViewModel(viewModelCImpl.gameInfoUseCase());

                    case 22: // com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel
                    return (T) new UserControlPanelViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getUserProfileUseCase(), viewModelCImpl.getDetailUserProfileUseCase(), viewModelCImpl.createLoginUserProfileUseCase(), viewModelCImpl.getTopMailboxUseCase(), viewModelCImpl.markReadAllMailBoxUseCase(), viewModelCImpl.markStateNotificationUseCase(), viewModelCImpl.getMailboxDetailUseCase(), singletonCImpl.getMqttFacade());

                    case 23: // com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel
                    // Only the profile use-case proxy is passed, with no handle or shared
                    // preferences.
                    return (T) new UserProfileViewModel(viewModelCImpl.userProfileUseCasesProxy());

                    case 24: // com.valrato.modules.tv.vod.VodDetailViewModel
                    // drmHelper(), the dispatcher, adsInfor and sharedPreferences come from the
                    // singleton component. The shoppertainment and DRM use cases come from this
                    // view model component.
                    return (T) new VodDetailViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getMoviesUseCase(), viewModelCImpl.userUseCase(), viewModelCImpl.drmUseCase(), viewModelCImpl.pingCcuBackupUseCase(), viewModelCImpl.getShoppertainmentListUseCase(), viewModelCImpl.postShoppertainmentProductUseCase(), viewModelCImpl.postShoppertainmentListDeviceUseCase(), singletonCImpl.drmHelper(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.adsInfor.get(), singletonCImpl.sharedPreferences.get());

                    case 25: // com.valrato.modules.tv.welcome.WelcomeViewModel
                    // The 12 constructor arguments mix singleton objects such as integrityProxy,
                    // platform and the blacklist handler with per-view-model use cases. The order
                    // must match WelcomeViewModel's constructor.
                    return (T) new WelcomeViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.utilsUseCase(), viewModelCImpl.getUserPackageCheckPlanUseCase(), singletonCImpl.sharedPreferences.get(), singletonCImpl.getNotificationUseCase(), viewModelCImpl.checkTokenResetBoxUseCase(), viewModelCImpl.eventTriggerUseCase(), singletonCImpl.adsInfor.get(), singletonCImpl.getMqttFacade(), singletonCImpl.integrityProxy.get(), singletonCImpl.platform.get(), singletonCImpl.getBlacklistAppHandler());

                    // Reached only for an id with no case. AssertionError carries the id, so the
                    // log shows which binding was wired wrong.
                    default: throw new AssertionError(id);
                }
            }
        }
  }

  /**
   * Activity-retained component. It outlives configuration changes of the activity it belongs to,
   * so it holds no Activity; the activity and view model builders below hand it on as a parent.
   */
  public static final class ActivityRetainedCImpl extends AndroidTvApplication_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Scoped to this component, so every activity that shares this retained component sees the
     * same lifecycle, and its listeners run once when the retained view model is cleared.
     */
    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The holder is only needed by bindings that read the retained SavedStateHandle. None does,
     * so it is not stored.
     */
    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. ServiceC lists no service injector, so it holds nothing but its parent.
   */
  public static final class ServiceCImpl extends AndroidTvApplication_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

    /**
     * Application-wide component. It holds one Provider per binding and builds most use cases
     * afresh on every call. Accessors that call new build a fresh object on every call, so only
     * what sits behind the Provider fields can be shared between callers; only the Provider fields
     * wrapped in DoubleCheck hand back the same instance each time. The fields are public and
     * mutable, so replacing a provider after construction changes what every later accessor call
     * receives.
     */
    public static final class SingletonCImpl extends AndroidTvApplication_HiltComponents.SingletonC {
        public final ApplicationContextModule applicationContextModule;
        /**
         * Set by the field initializer, which runs before the constructor body, so it already
         * refers to this instance while the initialize calls are in progress.
         *
         * Self-reference handed to every SwitchingProvider, so each provider can reach the other
         * fields of this component.
         */
        public final SingletonCImpl singletonCImpl = this;
        /**
         * The repositories appear as pairs of fields, one typed as the implementation and one as
         * the interface. Every accessor in this class calls get() on the interface-typed field,
         * for example utilsRepository.
         *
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

        public Provider<RecommendationSynchronizer_AssistedFactory> recommendationSynchronizerAssistedFactory;

        /**
         * Not the same as dispatcherProvider. That field holds a ping_ccu
         * DispatcherProvider, while this one holds a kotlinx CoroutineDispatcher, and this is the
         * dispatcher every use case and data source below receives.
         */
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

        public Provider<NotificationFirestore> notificationFirestore;

        public Provider<Moshi> moshi;

        /**
         * Every Provider field is null until one of the three initialize calls below assigns it,
         * so no accessor in this class may run before this constructor returns. Keep the calls in
         * this order when moving assignments between them, since a provider that reads another
         * field while it is being assigned would capture null if that field is assigned later.
         */
        public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);
            initialize2(applicationContextModuleParam);
            initialize3(applicationContextModuleParam);
        }

        // Static access to the component's application context module.
        public static ApplicationContextModule getApplicationContextModule(SingletonCImpl instance) {
            // Reads the module straight from the given instance. A null instance throws
            // NullPointerException.
            return instance.applicationContextModule;
        }

        public GetInformationFetchLicenseOpenAppUseCase getInformationFetchLicenseOpenAppUseCase() {
            return new GetInformationFetchLicenseOpenAppUseCase(utilsRepository.get());
        }

        public MqttUseCase mqttUseCase() {
            // Each call also creates a new GetMqttConfigUseCase and a new
            // GetTimeToRefreshMqttTokenUseCase, so no MqttUseCase shares these with another.
            return new MqttUseCase(getMqttConfigUseCase(), timeToRefreshMqttTokenUseCase());
        }

        public GetInformationFetchLicenseOpenEventDetailUseCase getInformationFetchLicenseOpenEventDetailUseCase(
                ) {
            return new GetInformationFetchLicenseOpenEventDetailUseCase(utilsRepository.get());
        }

        public PaymentRemoteDataSource paymentRemoteDataSource() {
            // Data sources receive the application context from ApplicationContextModule rather
            // than an activity context, so keeping one beyond a single screen does not hold that
            // screen alive.
            return new PaymentRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), coroutineDispatcher.get(), sharedPreferences.get(), retrofitApi.get(), platform.get());
        }

        public GetInformationFetchLicenseUseCase getInformationFetchLicenseUseCase() {
            // The event-detail variant comes first and the open-app variant second, matching the
            // constructor. Both are newly built here and both read utilsRepository.
            return new GetInformationFetchLicenseUseCase(getInformationFetchLicenseOpenEventDetailUseCase(), getInformationFetchLicenseOpenAppUseCase());
        }

        public PingCCUProxy pingCCUProxy() {
            // Builds a new proxy per call around whatever the PingCCUClient provider returns.
            return new PingCCUProxy(pingCCUClient.get());
        }

        public GetIpPublicUseCase getIpPublicUseCase() {
            return new GetIpPublicUseCase(utilsRepository.get());
        }

        public PingEndHboUseCase pingEndHboUseCase() {
            return new PingEndHboUseCase(utilsRepository.get());
        }

        public GetLandingPageUseCase getLandingPageUseCase() {
            return new GetLandingPageUseCase(utilsRepository.get());
        }

        public PingPauseUseCase pingPauseUseCase() {
            return new PingPauseUseCase(utilsRepository.get());
        }

        public GetMarketingPlanUseCase getMarketingPlanUseCase() {
            return new GetMarketingPlanUseCase(utilsRepository.get());
        }

        public PingPlayHboUseCase pingPlayHboUseCase() {
            return new PingPlayHboUseCase(utilsRepository.get());
        }

        public GetMenuUseCase getMenuUseCase() {
            return new GetMenuUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        public PingPlayUseCase pingPlayUseCase() {
            // Unlike the HBO ping use cases, which only take the repository, this one also needs
            // the platform, preferences and dispatcher.
            return new PingPlayUseCase(utilsRepository.get(), platform.get(), sharedPreferences.get(), coroutineDispatcher.get());
        }

        /**
         * Two classes are named GetMenuUseCase. This method returns the one from the util package,
         * which is why it is written with its full package name. getMenuUseCase returns the movie
         * one, and utilsUseCase takes both, each in its own parameter slot.
         */
        public com.valrato.modules.domain.usecase.util.GetMenuUseCase getUtilsMenuUseCase() {
            return new com.valrato.modules.domain.usecase.util.GetMenuUseCase(utilsRepository.get(), usersRepository.get(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        public PostReportPlayerUseCase postReportPlayerUseCase() {
            return new PostReportPlayerUseCase(utilsRepository.get(), coroutineDispatcher.get());
        }

        public GetMqttConfigHandler getMqttConfigHandler() {
            // Every handler gets its own MqttUseCase, which means two more use cases are built per
            // call.
            return new GetMqttConfigHandler(mqttUseCase());
        }

        public PushInformationLicenseUseCase pushInformationLicenseUseCase() {
            return new PushInformationLicenseUseCase(utilsRepository.get());
        }

        public GetMqttConfigUseCase getMqttConfigUseCase() {
            return new GetMqttConfigUseCase(usersRepository.get(), sharedPreferences.get(), coroutineDispatcher.get());
        }

        public RefreshTokenHboUseCase refreshTokenHboUseCase() {
            return new RefreshTokenHboUseCase(utilsRepository.get());
        }

        public GetNextPlaylistItemsUseCase getNextPlaylistItemsUseCase() {
            return new GetNextPlaylistItemsUseCase(moviesRepository.get(), sharedPreferences.get());
        }

        public TipsGuideUseCase tipsGuideUseCase() {
            return new TipsGuideUseCase(utilsRepository.get(), coroutineDispatcher.get());
        }

        public GetNextVideoItemsUseCase getNextVideoItemsUseCase() {
            return new GetNextVideoItemsUseCase(moviesRepository.get(), sharedPreferences.get());
        }

        public TvRemoteDataSource tvRemoteDataSource() {
            // Besides the context, dispatcher, preferences, platform and api values the other
            // remote data sources take, this one also takes the RetrofitRemote and IntegrityProxy
            // values, in the order its constructor declares.
            return new TvRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), coroutineDispatcher.get(), sharedPreferences.get(), platform.get(), retrofitApi.get(), retrofitRemote.get(), integrityProxy.get());
        }

        public GetNotificationDetailUseCase getNotificationDetailUseCase() {
            return new GetNotificationDetailUseCase(utilsRepository.get(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        public UpdateAllMqttConfigUseCase updateAllMqttConfigUseCase() {
            return new UpdateAllMqttConfigUseCase(utilsRepository.get(), coroutineDispatcher.get());
        }

        public GetNotificationRoomUseCase getNotificationRoomUseCase() {
            return new GetNotificationRoomUseCase(utilsRepository.get(), coroutineDispatcher.get());
        }

        public UpdateConfigQualityChannelUseCase updateConfigQualityChannelUseCase() {
            return new UpdateConfigQualityChannelUseCase(utilsRepository.get());
        }

        public GetNotificationUseCase getNotificationUseCase() {
            return new GetNotificationUseCase(utilsRepository.get(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        public UpdateMqttAutomaticRetryConfigUseCase updateMqttAutomaticRetryConfigUseCase() {
            return new UpdateMqttAutomaticRetryConfigUseCase(utilsRepository.get(), coroutineDispatcher.get());
        }

        public GetPairingCodeUseCase getPairingCodeUseCase() {
            return new GetPairingCodeUseCase(utilsRepository.get());
        }

        public UpdateMqttEnableConfigUseCase updateMqttEnableConfigUseCase() {
            return new UpdateMqttEnableConfigUseCase(utilsRepository.get(), coroutineDispatcher.get());
        }

        public GetPeopleInfoUseCase getPeopleInfoUseCase() {
            // The only movie use case here that takes another use case, getBlocksVodDetail, as a
            // constructor argument. It sits between the repository and the dispatcher.
            return new GetPeopleInfoUseCase(moviesRepository.get(), getBlocksVodDetail(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        public UpdateMqttOptionsConfigUseCase updateMqttOptionsConfigUseCase() {
            return new UpdateMqttOptionsConfigUseCase(utilsRepository.get(), coroutineDispatcher.get());
        }

        public GetPlaylistUseCase playlistUseCase() {
            return new GetPlaylistUseCase(moviesRepository.get(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        public UsersLocalDataSource usersLocalDataSource() {
            return new UsersLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPreferences.get(), roomLocal.get());
        }

        public GetReportPlayerUseCase getReportPlayerUseCase() {
            return new GetReportPlayerUseCase(utilsRepository.get(), coroutineDispatcher.get());
        }

        public UsersRemoteDataSource usersRemoteDataSource() {
            // Same shape as the TV data source, except that RoomLocal takes the place of
            // RetrofitRemote and comes last.
            return new UsersRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), coroutineDispatcher.get(), sharedPreferences.get(), platform.get(), retrofitApi.get(), integrityProxy.get(), roomLocal.get());
        }

        public GetSearchSuggestUseCase getSearchSuggestUseCase() {
            return new GetSearchSuggestUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        public UtilsLocalDataSource utilsLocalDataSource() {
            return new UtilsLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPreferences.get(), roomLocal.get());
        }

        public GetSearchTopUseCase getSearchTopUseCase() {
            return new GetSearchTopUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        public UtilsRemoteDataSource utilsRemoteDataSource() {
            return new UtilsRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), coroutineDispatcher.get(), sharedPreferences.get(), retrofitApi.get(), platform.get());
        }

        public GetSearchTrendingUseCase getSearchTrendingUseCase() {
            return new GetSearchTrendingUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        /**
         * Builds all 32 collaborators on every call, one new object per argument, so each caller
         * gets an independent graph. The arguments are positional and must stay in the
         * constructor's parameter order. The compiler only catches a swap between arguments of
         * different types.
         */
        public UtilsUseCase utilsUseCase() {
            return new UtilsUseCase(getMenuUseCase(), getAppVersionUseCase(), getMarketingPlanUseCase(), activeMarketingPlanUseCase(), getLandingPageUseCase(), userInforUseCase(), pingPlayHboUseCase(), pingEndHboUseCase(), refreshTokenHboUseCase(), pingPlayUseCase(), pingPauseUseCase(), getNotificationUseCase(), getNotificationRoomUseCase(), getNotificationDetailUseCase(), getUtilsMenuUseCase(), sportScheduleOrResultUseCase(), getSportRankUseCase(), getSportRankGroupUseCase(), getSportDetailUseCase(), getConfigUseCase(), getConfigMessage(), getIpPublicUseCase(), tipsGuideUseCase(), getConfigQualityChannel(), updateConfigQualityChannelUseCase(), getPairingCodeUseCase(), getDrmKey(), insertDrmKey(), deleteDrmKeyUseCase(), getReportPlayerUseCase(), postReportPlayerUseCase(), logCheckIpv6());
        }

        public GetSearchUseCase getSearchUseCase() {
            return new GetSearchUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        public GetSearchV2UseCase getSearchV2UseCase() {
            return new GetSearchV2UseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        public GetSportDetailUseCase getSportDetailUseCase() {
            return new GetSportDetailUseCase(moviesRepository.get(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        public GetSportRankGroupUseCase getSportRankGroupUseCase() {
            return new GetSportRankGroupUseCase(utilsRepository.get(), coroutineDispatcher.get());
        }

        public GetSportRankUseCase getSportRankUseCase() {
            return new GetSportRankUseCase(utilsRepository.get(), coroutineDispatcher.get());
        }

        public ActiveMarketingPlanUseCase activeMarketingPlanUseCase() {
            return new ActiveMarketingPlanUseCase(utilsRepository.get());
        }

        public GetSportScheduleOrResultUseCase sportScheduleOrResultUseCase() {
            return new GetSportScheduleOrResultUseCase(utilsRepository.get(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        public DeleteDrmKeyUseCase deleteDrmKeyUseCase() {
            return new DeleteDrmKeyUseCase(utilsRepository.get());
        }

        public GetTimeToRefreshMqttTokenUseCase timeToRefreshMqttTokenUseCase() {
            return new GetTimeToRefreshMqttTokenUseCase(sharedPreferences.get());
        }

        public DeviceIdHelper deviceIdHelper() {
            return new DeviceIdHelper(sharedPreferences.get(), platform.get());
        }

        public GetUserInforUseCase userInforUseCase() {
            return new GetUserInforUseCase(usersRepository.get(), sharedPreferences.get());
        }

        /**
         * Creates nothing itself and returns whatever the provider yields. Repeated calls return
         * the same database only if that provider caches it.
         */
        @Override
        public DownloadDatabase downloadDatabase() {
            return downloadDatabase.get();
        }

        public DrmHelper drmHelper() {
            // Every DrmHelper triggers a full utilsUseCase build, which is 32 new collaborators
            // plus the helper itself. Creating helpers repeatedly multiplies that cost.
            return new DrmHelper(utilsUseCase(), sharedPreferences.get());
        }

        public GetVodDetailUseCase vodDetailUseCase() {
            return new GetVodDetailUseCase(moviesRepository.get(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        public EmergencyUpdateConfigUseCase emergencyUpdateConfigUseCase() {
            // Argument order is all, enable, automatic retry, then options, matching the
            // constructor. Each one is a new instance that reads utilsRepository
            // and the coroutine dispatcher.
            return new EmergencyUpdateConfigUseCase(updateAllMqttConfigUseCase(), updateMqttEnableConfigUseCase(), updateMqttAutomaticRetryConfigUseCase(), updateMqttOptionsConfigUseCase());
        }

        public GetVodHighlightItemUseCase vodHighlightItemUseCase() {
            return new GetVodHighlightItemUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        public EventTriggerLocalDataSource eventTriggerLocalDataSource() {
            return new EventTriggerLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), roomLocal.get());
        }

        public GetVodHighlightItemsUseCase vodHighlightItemsUseCase() {
            // Wraps a freshly built single-item use case. The dispatcher is passed on its own, in
            // addition to the one inside that use case.
            return new GetVodHighlightItemsUseCase(vodHighlightItemUseCase(), coroutineDispatcher.get());
        }

        @Override
        public BlacklistAppHandler getBlacklistAppHandler() {
            // A new handler is built on each call. It receives the application context plus the
            // platform, preferences and manufacture proxy values.
            return new BlacklistAppHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), platform.get(), sharedPreferences.get(), manufactureProxy.get());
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
            return sharedPreferences.get();
        }

        public EventTriggerRemoteDataSource eventTriggerRemoteDataSource() {
            return new EventTriggerRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), coroutineDispatcher.get(), retrofitApi.get(), roomLocal.get(), sharedPreferences.get());
        }

        public GetVodHighlightUseCase vodHighlightUseCase() {
            return new GetVodHighlightUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        public GamePlayOrShareRemoteDataSource gamePlayOrShareRemoteDataSource() {
            return new GamePlayOrShareRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), coroutineDispatcher.get(), sharedPreferences.get(), retrofitApi.get(), platform.get());
        }

        public GetVodPeopleUseCase vodPeopleUseCase() {
            return new GetVodPeopleUseCase(moviesRepository.get(), coroutineDispatcher.get(), sharedPreferences.get());
        }

        public GetAppVersionUseCase getAppVersionUseCase() {
            return new GetAppVersionUseCase(utilsRepository.get());
        }

        public GetVodRatingUseCase vodRatingUseCase() {
            return new GetVodRatingUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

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
            recommendationSynchronizerAssistedFactory = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
            coroutineDispatcher = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
            integrityProxy = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
            retrofitRemote = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
            retrofitApi = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
            roomLocal = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
            // Only the interface-typed field goes through DoubleCheck. Reads through
            // moviesRepositoryImp bypass that cache.
            moviesRepository = DoubleCheck.provider((Provider) (moviesRepositoryImp = new SwitchingProvider(singletonCImpl, 10)));
            usersRepository = DoubleCheck.provider((Provider) (usersRepositoryImp = new SwitchingProvider(singletonCImpl, 16)));
            videoCodecConfigManager = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
            eventTriggerRepository = DoubleCheck.provider((Provider) (eventTriggerRepositoryImp = new SwitchingProvider(singletonCImpl, 18)));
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
            utilsRepository = DoubleCheck.provider((Provider) utilsRepositoryImp);
            pingCcuExceptionMapper = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
            dispatcherProvider = DoubleCheck.provider((Provider) (standardDispatcherProvider = new SwitchingProvider(singletonCImpl, 27)));
            pingCCUClient = DoubleCheck.provider((Provider) (mqttClient = new SwitchingProvider(singletonCImpl, 25)));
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
            paymentRepository = DoubleCheck.provider((Provider) (paymentRepositoryImp = new SwitchingProvider(singletonCImpl, 41)));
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
            tvRepository = DoubleCheck.provider((Provider) tvRepositoryImp);
            gamePlayOrShareRepository = DoubleCheck.provider((Provider) (gamePlayOrShareRepositoryImp = new SwitchingProvider(singletonCImpl, 43)));
        }

        public GetConfigMessageUseCase getConfigMessage() {
            return new GetConfigMessageUseCase(utilsRepository.get());
        }

        public GetConfigQualityChannel getConfigQualityChannel() {
            return new GetConfigQualityChannel(utilsRepository.get());
        }

        public InsertDrmKeyUseCase insertDrmKey() {
            return new InsertDrmKeyUseCase(utilsRepository.get());
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        public GetConfigUseCase getConfigUseCase() {
            return new GetConfigUseCase(utilsRepository.get());
        }

        public LogCheckIpv6UseCase logCheckIpv6() {
            return new LogCheckIpv6UseCase(utilsRepository.get());
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        public GetDrmKeyUseCase getDrmKey() {
            return new GetDrmKeyUseCase(utilsRepository.get());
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
                    vodHighlightUseCase(), vodHighlightItemUseCase(), vodHighlightItemsUseCase(), getSearchUseCase(),
                    getSearchV2UseCase(), getSearchSuggestUseCase(), getSearchTopUseCase(), getSearchTrendingUseCase(),
                    vodDetailUseCase(), vodPeopleUseCase(), getPeopleInfoUseCase(), getVodStream(), getBlocksVodDetail(),
                    getBlock(), getBlockItems(), getCategoryUseCase(), playlistUseCase(), hasLockCategory(),
                    getNextVideoItemsUseCase(), getNextPlaylistItemsUseCase(), vodRatingUseCase());
        }

        public GetHighlightItemUseCase getHighlightItem() {
            return new GetHighlightItemUseCase(moviesRepository.get(), coroutineDispatcher.get());
        }

        /**
         * Not cached. Every call produces a new MqttApi from a new getMqttUseCase() result.
         */
        public MqttApi getMqttApi() {
            return AppModule_BindMqttApiFactory.bindMqttApi(mqttUseCase());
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
            return new MqttFacade(connectMqttHandler.get(), retryGetMqttConfigHandler.get(), mqttUseCase(),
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

        @Override
        public void injectAndroidTvApplication(AndroidTvApplication androidTvApplication) {
            injectMainApplication(androidTvApplication);
        }

        /**
         * Builds a new HiltWorkerFactory and a new worker map each time it is called.
         */
        public HiltWorkerFactory getWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(getMapOfStringAndProviderOfWorkerAssistedFactory());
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

        /**
         * Keys are fully qualified worker class names. Renaming or moving DownloadWorker without
         * updating its key means the lookup for that worker finds no factory.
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

            /**
             * Builds the binding this provider stands for. Scoping is not done here: the
             * DoubleCheck or SingleCheck wrapped around this provider in initialize caches the
             * result, so every call builds a new object.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.renretia.xhbadx.projects.modules.idownload.ilocal.DownloadDatabase
                    return (T) DownloadHiltModule_BindsDownloadDatabaseFactory.bindsDownloadDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 1: // com.valrato.modules.util.fplay.SharedPreferences
                    return (T) DataModule_ProvideSharePreferencesFactory.provideSharePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.platform.get());

                    case 2: // com.valrato.modules.util.fplay.platform.Platform
                    return (T) AppModule_BindPlatformForTearFactory.bindPlatformForTear(singletonCImpl.platformConfig.get());

                    case 3: // com.valrato.modules.util.fplay.platform.PlatformConfig
                    return (T) AppModule_ProvidePlatformConfigFactory.providePlatformConfig();

                    case 4: // com.valrato.modules.tv.manufacture.ManufactureProxy
                    return (T) AppModule_BindManufactureProxyFactory.bindManufactureProxy(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences.get(), singletonCImpl.logRemoteProxy.get());

                    case 5: // com.valrato.modules.log_remote.LogRemoteProxy
                    return (T) AppModule_BindLogRemoteProxyFactory.bindLogRemoteProxy(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.platform.get(), singletonCImpl.sharedPreferences.get());

                    case 6: // com.renretia.xhbadx.projects.modules.idownload.DownloadWorker_AssistedFactory
                    return (T) new DownloadWorker_AssistedFactory() {
                        @Override
                        public DownloadWorker create(Context appContext, WorkerParameters workerParams) {
                            return new DownloadWorker(appContext, workerParams, singletonCImpl.iServerDownload.get());
                        }
                    };

                    case 7: // com.renretia.xhbadx.projects.modules.idownload.iserver.IServerDownload
                    return (T) DownloadHiltModule_BindsIServerDownloadFactory.bindsIServerDownload(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.iLocal.get());

                    case 8: // com.renretia.xhbadx.projects.modules.idownload.ilocal.ILocal
                    return (T) DownloadHiltModule_BindsILocalFactory.bindsILocal(singletonCImpl.downloadDatabase.get());

                    case 9: // com.valrato.modules.tv.features.recommendation.workers.RecommendationSynchronizer_AssistedFactory
                    return (T) new RecommendationSynchronizer_AssistedFactory() {
                        @Override
                        public RecommendationSynchronizer create(Context appContext, WorkerParameters workerParams) {
                            return new RecommendationSynchronizer(appContext, workerParams, singletonCImpl.getMoviesUseCase());
                        }
                    };

                    case 10: // com.valrato.modules.data.repository.MoviesRepositoryImp
                    return (T) new MoviesRepositoryImp(singletonCImpl.moviesRemoteDataSource(), new MoviesLocalDataSource());

                    case 11: // kotlinx.coroutines.CoroutineDispatcher
                    return (T) DataModule_ProvideIODispatcherFactory.provideIODispatcher();

                    case 12: // com.valrato.modules.data.remote.RetrofitApi
                    return (T) DataModule_ProvideRetrofitApiFactory.provideRetrofitApi(singletonCImpl.retrofitRemote.get());

                    case 13: // com.valrato.modules.data.remote.RetrofitRemote
                    return (T) DataModule_ProvideRetrofitRemoteFactory.provideRetrofitRemote(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.platform.get(), singletonCImpl.sharedPreferences.get(), singletonCImpl.integrityProxy.get());

                    case 14: // com.valrato.modules.data.integrity.IntegrityProxy
                    return (T) DataModule_ProvideIntegrityProxyFactory.provideIntegrityProxy(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 15: // com.valrato.modules.data.local.RoomLocal
                    return (T) DataModule_ProvideRoomLocalFactory.provideRoomLocal(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 16: // com.valrato.modules.data.repository.UsersRepositoryImp
                    return (T) new UsersRepositoryImp(singletonCImpl.usersRemoteDataSource(), singletonCImpl.usersLocalDataSource(), singletonCImpl.sharedPreferences.get(), singletonCImpl.coroutineDispatcher.get());

                    case 17: // com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
                    return (T) DataModule_ProvideVideoCodecConfigManagerFactory.provideVideoCodecConfigManager(singletonCImpl.sharedPreferences.get());

                    case 18: // com.valrato.modules.data.repository.EventTriggerRepositoryImp
                    return (T) new EventTriggerRepositoryImp(singletonCImpl.eventTriggerRemoteDataSource(), singletonCImpl.eventTriggerLocalDataSource());

                    case 19: // com.valrato.modules.tv.features.notification.NotificationRoomsFirestore
                    return (T) AppModule_BindNotificationRoomsFirestoreFactory.bindNotificationRoomsFirestore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences.get(), singletonCImpl.notificationFirestore.get(), singletonCImpl.notificationMqttFireStore.get());

                    case 20: // com.valrato.modules.tv.features.notification.NotificationFirestore
                    return (T) new NotificationFirestore();

                    case 21: // com.valrato.modules.tv.features.notification.NotificationMqttFireStore
                    return (T) AppModule_BindNotificationMqttFirestoreFactory.bindNotificationMqttFirestore(singletonCImpl.sharedPreferences.get(), singletonCImpl.emergencyUpdateConfigUseCase(), singletonCImpl.getMqttFacade());

                    case 22: // com.valrato.modules.data.repository.UtilsRepositoryImp
                    return (T) new UtilsRepositoryImp(singletonCImpl.utilsRemoteDataSource(), singletonCImpl.utilsLocalDataSource(), singletonCImpl.sharedPreferences.get(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.moshi.get());

                    case 23: // com.squareup.moshi.Moshi
                    return (T) MqttModule_ProvideMoshiFactory.provideMoshi();

                    case 24: // com.valrato.modules.tv.handler.limit_ccu.ConnectMqttHandler
                    return (T) new ConnectMqttHandler(singletonCImpl.pingCCUProxy(), singletonCImpl.subscribeTopicManager.get(), singletonCImpl.limitCcuTrackingProxy.get());

                    case 25: // com.valrato.modules.ping_ccu.mqtt.MqttClient
                    return (T) new MqttClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.pingCcuExceptionMapper.get(), singletonCImpl.dispatcherProvider.get(), singletonCImpl.getMqttConfigProvider(), singletonCImpl.moshi.get(), singletonCImpl.getMqttReconnectHandler());

                    case 26: // com.valrato.modules.ping_ccu.models.mapper.PingCcuExceptionMapper<org.eclipse.paho.client.mqttv3.MqttException>
                    return (T) MqttModule_ProvideMqttExceptionMapperFactory.provideMqttExceptionMapper();

                    case 27: // com.valrato.modules.ping_ccu.dispatchers.StandardDispatcherProvider
                    return (T) new StandardDispatcherProvider();

                    case 28: // com.valrato.modules.tv.handler.limit_ccu.SubscribeTopicManager
                    return (T) new SubscribeTopicManager(singletonCImpl.sharedPreferences.get(), singletonCImpl.deviceIdHelper());

                    case 29: // com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
                    return (T) AppModule_BindLimitCcuTrackingProxyFactory.bindLimitCcuTrackingProxy(singletonCImpl.trackingProxy.get(), singletonCImpl.trackingInfor.get(), singletonCImpl.subscribeTopicManager.get());

                    case 30: // com.valrato.modules.tracking.TrackingProxy
                    return (T) AppModule_BindTrackingProxyFactory.bindTrackingProxy(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.platform.get());

                    case 31: // com.valrato.modules.tracking.model.Infor
                    return (T) AppModule_BindTrackingBaseInforFactory.bindTrackingBaseInfor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences.get(), singletonCImpl.platform.get(), singletonCImpl.platformConfig.get());

                    case 32: // com.valrato.modules.tv.handler.limit_ccu.RetryGetMqttConfigHandler
                    return (T) new RetryGetMqttConfigHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences.get(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.getMqttConfigHandler(), singletonCImpl.connectMqttHandler.get());

                    case 33: // com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult
                    return (T) AppModule_BindNotificationPaymentResultFactory.bindNotificationPaymentResult(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences.get(), singletonCImpl.trackingProxy.get(), singletonCImpl.trackingInfor.get());

                    case 34: // com.valrato.modules.tv.handler.PairingServiceHandler
                    return (T) AppModule_BindPairingServiceHandlerFactory.bindPairingServiceHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences.get(), singletonCImpl.platform.get());

                    case 35: // com.valrato.modules.tv.handler.ChromeCastServiceHandler
                    return (T) AppModule_BindChromeCastServiceHandlerFactory.bindChromeCastServiceHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences.get(), singletonCImpl.platform.get());

                    case 36: // com.valrato.modules.tv.handler.FetchLicenseHandler
                    return (T) new FetchLicenseHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences.get(), singletonCImpl.getInformationFetchLicenseUseCase(), singletonCImpl.pushInformationLicenseUseCase(), singletonCImpl.drmHelper());

                    case 37: // com.valrato.modules.domain.model.ads.AdsInfor
                    return (T) AppModule_BindAdsInforFactory.bindAdsInfor(singletonCImpl.sharedPreferences.get(), singletonCImpl.platform.get());

                    case 38: // com.valrato.modules.tv.handler.UpgradeAppHandler
                    return (T) new UpgradeAppHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.downloadFacade.get(), singletonCImpl.platform.get(), singletonCImpl.manufactureProxy.get(), singletonCImpl.sharedPreferences.get());

                    case 39: // com.renretia.xhbadx.projects.modules.idownload.DownloadFacade
                    return (T) DownloadHiltModule_BindsDownloadFacadeFactory.bindsDownloadFacade(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.iLocal.get());

                    case 40: // com.valrato.modules.tv.ads.IAdsTracking
                    return (T) AppModule_BindAdsTrackingProxyFactory.bindAdsTrackingProxy(singletonCImpl.trackingProxy.get(), singletonCImpl.trackingInfor.get());

                    case 41: // com.valrato.modules.data.repository.PaymentRepositoryImp
                    return (T) new PaymentRepositoryImp(singletonCImpl.paymentRemoteDataSource(), new PaymentLocalDataSource());

                    case 42: // com.valrato.modules.data.repository.TvRepositoryImp
                    return (T) new TvRepositoryImp(singletonCImpl.tvRemoteDataSource(), new TvLocalDataSource());

                    case 43: // com.valrato.modules.data.repository.GamePlayOrShareRepositoryImp
                    return (T) new GamePlayOrShareRepositoryImp(singletonCImpl.gamePlayOrShareRemoteDataSource());

                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
