/*
 * Dagger factory for PaymentRemoteDataSource, built from a Context, an IO dispatcher, shared
 * preferences, the Retrofit API and a Platform. The factory keeps only providers. get resolves
 * each of the five once per call, left to right, and hands the results to newInstance, which
 * invokes the constructor. Every get call produces a distinct object because newInstance always
 * uses new.
 */
package com.valrato.modules.data.source;

import android.content.Context;

import com.valrato.modules.data.remote.RetrofitApi;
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
public final class PaymentRemoteDataSource_Factory implements Factory<PaymentRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RetrofitApi> apisProvider;

  private final Provider<Platform> platformProvider;

  public PaymentRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RetrofitApi> apisProvider,
      Provider<Platform> platformProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apisProvider = apisProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public PaymentRemoteDataSource get() {
    // If any provider throws, the providers after it in this argument list are not called.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), sharedPreferencesProvider.get(), apisProvider.get(), platformProvider.get());
  }

  public static PaymentRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RetrofitApi> apisProvider,
      Provider<Platform> platformProvider) {
    return new PaymentRemoteDataSource_Factory(contextProvider, ioDispatcherProvider, sharedPreferencesProvider, apisProvider, platformProvider);
  }

  // Lets callers build the data source directly from concrete dependencies, bypassing the
  // providers; arguments follow the constructor's order.
  public static PaymentRemoteDataSource newInstance(Context context,
      CoroutineDispatcher ioDispatcher, SharedPreferences sharedPreferences, RetrofitApi apis,
      Platform platform) {
    return new PaymentRemoteDataSource(context, ioDispatcher, sharedPreferences, apis, platform);
  }
}
