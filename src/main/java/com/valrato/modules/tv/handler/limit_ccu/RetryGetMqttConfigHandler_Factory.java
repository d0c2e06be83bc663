/*
 * Dagger-generated factory that builds a RetryGetMqttConfigHandler from a Context,
 * SharedPreferences, a CoroutineDispatcher, a GetMqttConfigHandler and a ConnectMqttHandler.
 * Within the limit_ccu handlers it sits between the config fetcher and the connect handler:
 * MqttFacade_Factory takes one of these, and this class in turn needs both of those handlers. get
 * resolves each provider and passes the values to newInstance in constructor order.
 */
package com.valrato.modules.tv.handler.limit_ccu;

import android.content.Context;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is applied by the component, not by this class. The ApplicationContext
 * qualifier means the Context is the application one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RetryGetMqttConfigHandler_Factory implements Factory<RetryGetMqttConfigHandler> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * ApplicationContext is the only qualifier recorded, so this dispatcher comes from the graph's
   * unqualified CoroutineDispatcher binding.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<GetMqttConfigHandler> getMqttConfigHandlerProvider;

  public final Provider<ConnectMqttHandler> connectMqttHandlerProvider;

  public RetryGetMqttConfigHandler_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetMqttConfigHandler> getMqttConfigHandlerProvider,
      Provider<ConnectMqttHandler> connectMqttHandlerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.getMqttConfigHandlerProvider = getMqttConfigHandlerProvider;
    this.connectMqttHandlerProvider = connectMqttHandlerProvider;
  }

  /**
   * Each call builds a new retry handler and, through the unscoped binding, a new
   * GetMqttConfigHandler. The ConnectMqttHandler comes through its Singleton-scoped binding.
   */
  @Override
  public RetryGetMqttConfigHandler get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get(), getMqttConfigHandlerProvider.get(), connectMqttHandlerProvider.get());
  }

  public static RetryGetMqttConfigHandler_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetMqttConfigHandler> getMqttConfigHandlerProvider,
      Provider<ConnectMqttHandler> connectMqttHandlerProvider) {
    return new RetryGetMqttConfigHandler_Factory(contextProvider, sharedPreferencesProvider, ioDispatcherProvider, getMqttConfigHandlerProvider, connectMqttHandlerProvider);
  }

  /**
   * Builds the handler straight from ready arguments, bypassing every provider.
   */
  public static RetryGetMqttConfigHandler newInstance(Context context,
      SharedPreferences sharedPreferences, CoroutineDispatcher ioDispatcher,
      GetMqttConfigHandler getMqttConfigHandler, ConnectMqttHandler connectMqttHandler) {
    return new RetryGetMqttConfigHandler(context, sharedPreferences, ioDispatcher, getMqttConfigHandler, connectMqttHandler);
  }
}
