/*
 * Builds VodDetailViewModel instances for Dagger from twelve stored providers. get() resolves
 * every provider once, in argument order, and passes the results to newInstance, which calls the
 * view model constructor, so each get() yields a new view model. create and the constructor only
 * store the providers. newInstance can also build a view model from values obtained elsewhere,
 * without going through any provider.
 */
package com.valrato.modules.tv.vod;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.domain.usecase.DrmUseCase;
import com.valrato.modules.domain.usecase.MoviesUseCase;
import com.valrato.modules.domain.usecase.UserUseCase;
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase;
import com.valrato.modules.domain.usecase.util.GetShoppertainmentListUseCase;
import com.valrato.modules.domain.usecase.util.PostShoppertainmentListDeviceUseCase;
import com.valrato.modules.domain.usecase.util.PostShoppertainmentProductUseCase;
import com.valrato.modules.tv.util.DrmHelper;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory, so the component calls get() whenever it needs a
 * VodDetailViewModel. The factory keeps no instance between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VodDetailViewModel_Factory implements Factory<VodDetailViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<MoviesUseCase> moviesUseCaseProvider;

  public final Provider<UserUseCase> userUseCaseProvider;

  public final Provider<DrmUseCase> drmUseCaseProvider;

  public final Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider;

  public final Provider<GetShoppertainmentListUseCase> shoppertainmentListUseCaseProvider;

  public final Provider<PostShoppertainmentProductUseCase> postShoppertainmentProductUseCaseProvider;

  public final Provider<PostShoppertainmentListDeviceUseCase> postShoppertainmentListDeviceUseCaseProvider;

  public final Provider<DrmHelper> drmHelperProvider;

  /**
   * Supplies the coroutine dispatcher that reaches the view model as its ioDispatcher argument.
   * Which dispatcher that is depends on the binding in the component.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Keeps the twelve providers without resolving them or checking for null. A null provider
   * surfaces as a NullPointerException on the first get().
   */
  public VodDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<DrmUseCase> drmUseCaseProvider,
      Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider,
      Provider<GetShoppertainmentListUseCase> shoppertainmentListUseCaseProvider,
      Provider<PostShoppertainmentProductUseCase> postShoppertainmentProductUseCaseProvider,
      Provider<PostShoppertainmentListDeviceUseCase> postShoppertainmentListDeviceUseCaseProvider,
      Provider<DrmHelper> drmHelperProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AdsInfor> adsInforProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.moviesUseCaseProvider = moviesUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.drmUseCaseProvider = drmUseCaseProvider;
    this.pingCcuBackupUseCaseProvider = pingCcuBackupUseCaseProvider;
    this.shoppertainmentListUseCaseProvider = shoppertainmentListUseCaseProvider;
    this.postShoppertainmentProductUseCaseProvider = postShoppertainmentProductUseCaseProvider;
    this.postShoppertainmentListDeviceUseCaseProvider = postShoppertainmentListDeviceUseCaseProvider;
    this.drmHelperProvider = drmHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.adsInforProvider = adsInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VodDetailViewModel get() {
    // Java evaluates the arguments left to right, so the providers run in the listed order. If one
    // throws, no view model is built and the providers after it are not called.
    return newInstance(savedStateHandleProvider.get(), moviesUseCaseProvider.get(), userUseCaseProvider.get(), drmUseCaseProvider.get(), pingCcuBackupUseCaseProvider.get(), shoppertainmentListUseCaseProvider.get(), postShoppertainmentProductUseCaseProvider.get(), postShoppertainmentListDeviceUseCaseProvider.get(), drmHelperProvider.get(), ioDispatcherProvider.get(), adsInforProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Returns a fresh factory on every call; nothing is cached here.
   */
  public static VodDetailViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<DrmUseCase> drmUseCaseProvider,
      Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider,
      Provider<GetShoppertainmentListUseCase> shoppertainmentListUseCaseProvider,
      Provider<PostShoppertainmentProductUseCase> postShoppertainmentProductUseCaseProvider,
      Provider<PostShoppertainmentListDeviceUseCase> postShoppertainmentListDeviceUseCaseProvider,
      Provider<DrmHelper> drmHelperProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AdsInfor> adsInforProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VodDetailViewModel_Factory(savedStateHandleProvider, moviesUseCaseProvider, userUseCaseProvider, drmUseCaseProvider, pingCcuBackupUseCaseProvider, shoppertainmentListUseCaseProvider, postShoppertainmentProductUseCaseProvider, postShoppertainmentListDeviceUseCaseProvider, drmHelperProvider, ioDispatcherProvider, adsInforProvider, sharedPreferencesProvider);
  }

  /**
   * Passes the arguments straight to the VodDetailViewModel constructor in the same order. No
   * argument is checked here, and each call creates a new instance.
   */
  public static VodDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      MoviesUseCase moviesUseCase, UserUseCase userUseCase, DrmUseCase drmUseCase,
      PingCcuBackupUseCase pingCcuBackupUseCase,
      GetShoppertainmentListUseCase shoppertainmentListUseCase,
      PostShoppertainmentProductUseCase postShoppertainmentProductUseCase,
      PostShoppertainmentListDeviceUseCase postShoppertainmentListDeviceUseCase,
      DrmHelper drmHelper, CoroutineDispatcher ioDispatcher, AdsInfor adsInfor,
      SharedPreferences sharedPreferences) {
    return new VodDetailViewModel(savedStateHandle, moviesUseCase, userUseCase, drmUseCase, pingCcuBackupUseCase, shoppertainmentListUseCase, postShoppertainmentProductUseCase, postShoppertainmentListDeviceUseCase, drmHelper, ioDispatcher, adsInfor, sharedPreferences);
  }
}
