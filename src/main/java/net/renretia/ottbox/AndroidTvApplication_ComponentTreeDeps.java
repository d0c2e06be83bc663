package net.renretia.ottbox;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

import torlavo._com_renretia_xhbadx_projects_modules_idownload_DownloadProvider_DownloadContentProviderEntryPoint;
import torlavo._com_renretia_xhbadx_projects_modules_idownload_DownloadWorker_HiltModule;
import torlavo._com_renretia_xhbadx_projects_modules_idownload_di_DownloadHiltModule;
import torlavo._com_valrato_modules_data_di_DataModule;
import torlavo._com_valrato_modules_data_di_RepositoryModule;
import torlavo._com_valrato_modules_ping_ccu_di_HiltWrapper_ClientModule;
import torlavo._com_valrato_modules_ping_ccu_mqtt_di_HiltWrapper_MqttModule;
import torlavo._com_valrato_modules_tv_BootCompleteReceiver_BootReceiverEntryPoint;
import torlavo._com_valrato_modules_tv_PackageMonitorService_PackageReceiver_PackageReceiverEntryPoint;
import torlavo._com_valrato_modules_tv_ads_AdsIdleDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_ads_AdsWelcomeDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_buy_package_BuyPackageRemindDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_di_AppModule;
import torlavo._com_valrato_modules_tv_dialog_ConfirmPasswordDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_dialog_ConfirmPasswordFullDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_dialog_IDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_dialog_InputRegionDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_dialog_WarningDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_dialog_WarningFullDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_dialog_WarningLoginDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_dialog_WarningLogoutDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_dialog_WarningRequiredVipDialog_GeneratedInjector;
import torlavo._com_valrato_modules_tv_event_EventDetailFragment_GeneratedInjector;
import torlavo._com_valrato_modules_tv_event_EventFinishFragment_GeneratedInjector;
import torlavo._com_valrato_modules_tv_event_EventPlayerFragment_GeneratedInjector;
import torlavo._com_valrato_modules_tv_features_account_AccountMenuV2Fragment_GeneratedInjector;
import torlavo._com_valrato_modules_tv_features_account_AccountViewModel_HiltModules_BindsModule;
import torlavo._com_valrato_modules_tv_features_account_AccountViewModel_HiltModules_KeyModule;
import torlavo._com_valrato_modules_tv_welcome_WelcomeActivity_GeneratedInjector;
import torlavo._net_renretia_ottbox_AndroidTvApplication_GeneratedInjector;

@ComponentTreeDeps(
    rootDeps = {},
    defineComponentDeps = {
        _dagger_hilt_android_components_ActivityComponent.class,
        _dagger_hilt_android_components_ActivityRetainedComponent.class,
        _dagger_hilt_android_components_FragmentComponent.class,
        _dagger_hilt_android_components_ServiceComponent.class,
        _dagger_hilt_android_components_ViewComponent.class,
        _dagger_hilt_android_components_ViewModelComponent.class,
        _dagger_hilt_android_components_ViewWithFragmentComponent.class,
        _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
        _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
        _dagger_hilt_components_SingletonComponent.class
    },
    aggregatedDeps = {
        _com_renretia_xhbadx_projects_modules_idownload_DownloadProvider_DownloadContentProviderEntryPoint.class,
        _com_renretia_xhbadx_projects_modules_idownload_DownloadWorker_HiltModule.class,
        _com_renretia_xhbadx_projects_modules_idownload_di_DownloadHiltModule.class,
        _com_valrato_modules_data_di_DataModule.class,
        _com_valrato_modules_data_di_RepositoryModule.class,
        _com_valrato_modules_ping_ccu_di_HiltWrapper_ClientModule.class,
        _com_valrato_modules_ping_ccu_mqtt_di_HiltWrapper_MqttModule.class,
        _com_valrato_modules_tv_BootCompleteReceiver_BootReceiverEntryPoint.class,
        _com_valrato_modules_tv_PackageMonitorService_PackageReceiver_PackageReceiverEntryPoint.class,
        _com_valrato_modules_tv_ads_AdsIdleDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_ads_AdsWelcomeDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_buy_package_BuyPackageRemindDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_di_AppModule.class,
        _com_valrato_modules_tv_dialog_ConfirmPasswordDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_dialog_ConfirmPasswordFullDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_dialog_IDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_dialog_InputRegionDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_dialog_WarningDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_dialog_WarningFullDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_dialog_WarningLoginDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_dialog_WarningLogoutDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_dialog_WarningRequiredVipDialog_GeneratedInjector.class,
        _com_valrato_modules_tv_event_EventDetailFragment_GeneratedInjector.class,
        _com_valrato_modules_tv_event_EventFinishFragment_GeneratedInjector.class,
        _com_valrato_modules_tv_event_EventPlayerFragment_GeneratedInjector.class,
        _com_valrato_modules_tv_features_account_AccountMenuV2Fragment_GeneratedInjector.class,
        _com_valrato_modules_tv_features_account_AccountViewModel_HiltModules_BindsModule.class,
        _com_valrato_modules_tv_features_account_AccountViewModel_HiltModules_KeyModule.class,
        _com_valrato_modules_tv_welcome_WelcomeActivity_GeneratedInjector.class,
        _net_renretia_ottbox_AndroidTvApplication_GeneratedInjector.class,
    }
)
public final class AndroidTvApplication_ComponentTreeDeps {
}
