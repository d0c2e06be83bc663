/*
 * Dagger factory that builds TvRemoteDataSource from seven dependencies: a Context, an IO
 * dispatcher, shared preferences, a Platform, the Retrofit API, a RetrofitRemote and an
 * IntegrityProxy. It is the only factory here that takes both RetrofitApi and RetrofitRemote.
 * create stores the providers. get resolves them in one pass and passes the values to newInstance,
 * which calls the constructor; nothing is cached between calls.
 */
package com.valrato.modules.data.source;

import android.content.Context;

import com.valrato.modules.data.integrity.IntegrityProxy;
import com.valrato.modules.data.remote.RetrofitApi;
import com.valrato.modules.data.remote.RetrofitRemote;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TvRemoteDataSource_Factory implements Factory<TvRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Platform comes before the API provider here, unlike in the movies and payment factories, so
  // the argument order must be checked against this constructor specifically.
  private final Provider<Platform> platformProvider;

  private final Provider<RetrofitApi> apisProvider;

  // Provider for RetrofitRemote; it is a separate binding from RetrofitApi, and both values are
  // passed to the constructor.
  private final Provider<RetrofitRemote> retrofitRemoteProvider;

  private final Provider<IntegrityProxy> integrityProxyProvider;

  public TvRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Platform> platformProvider,
      Provider<RetrofitApi> apisProvider, Provider<RetrofitRemote> retrofitRemoteProvider,
      Provider<IntegrityProxy> integrityProxyProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformProvider = platformProvider;
    this.apisProvider = apisProvider;
    this.retrofitRemoteProvider = retrofitRemoteProvider;
    this.integrityProxyProvider = integrityProxyProvider;
  }

  @Override
  public TvRemoteDataSource get() {
    // Providers are dereferenced left to right; an exception from any of them stops construction
    // before the later dependencies are requested.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), sharedPreferencesProvider.get(), platformProvider.get(), apisProvider.get(), retrofitRemoteProvider.get(), integrityProxyProvider.get());
  }

  public static TvRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Platform> platformProvider,
      Provider<RetrofitApi> apisProvider, Provider<RetrofitRemote> retrofitRemoteProvider,
      Provider<IntegrityProxy> integrityProxyProvider) {
    return new TvRemoteDataSource_Factory(contextProvider, ioDispatcherProvider, sharedPreferencesProvider, platformProvider, apisProvider, retrofitRemoteProvider, integrityProxyProvider);
  }

  // Direct construction path that bypasses the providers; parameter order must match the
  // TvRemoteDataSource constructor.
  public static TvRemoteDataSource newInstance(Context context, CoroutineDispatcher ioDispatcher,
      SharedPreferences sharedPreferences, Platform platform, RetrofitApi apis,
      RetrofitRemote retrofitRemote, IntegrityProxy integrityProxy) {
    return new TvRemoteDataSource(context, ioDispatcher, sharedPreferences, platform, apis, retrofitRemote, integrityProxy);
  }
}
