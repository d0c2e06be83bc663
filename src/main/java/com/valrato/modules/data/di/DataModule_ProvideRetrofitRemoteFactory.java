/*
 * Assembles the RetrofitRemote from four dependencies: the application Context, Platform, the
 * project's SharedPreferences and an IntegrityProxy. The constructor only stores the four
 * providers. get() resolves each one and forwards them to the static provideRetrofitRemote, which
 * calls DataModule.provideRetrofitRemote and throws if it returns null. The SharedPreferences and
 * IntegrityProxy types each have their own factory in this package.
 */
package com.valrato.modules.data.di;

import android.content.Context;

import com.valrato.modules.data.integrity.IntegrityProxy;
import com.valrato.modules.data.remote.RetrofitRemote;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideRetrofitRemoteFactory implements Factory<RetrofitRemote> {
  private final Provider<Context> contextProvider;

  private final Provider<Platform> platformProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IntegrityProxy> integrityProxyProvider;

  public DataModule_ProvideRetrofitRemoteFactory(Provider<Context> contextProvider,
      Provider<Platform> platformProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IntegrityProxy> integrityProxyProvider) {
    this.contextProvider = contextProvider;
    this.platformProvider = platformProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.integrityProxyProvider = integrityProxyProvider;
  }

  @Override
  public RetrofitRemote get() {
    // Java evaluates the arguments left to right, so Context is resolved first and IntegrityProxy
    // last. A provider that throws stops the later ones from running.
    return provideRetrofitRemote(contextProvider.get(), platformProvider.get(), sharedPreferencesProvider.get(), integrityProxyProvider.get());
  }

  public static DataModule_ProvideRetrofitRemoteFactory create(Provider<Context> contextProvider,
      Provider<Platform> platformProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IntegrityProxy> integrityProxyProvider) {
    return new DataModule_ProvideRetrofitRemoteFactory(contextProvider, platformProvider, sharedPreferencesProvider, integrityProxyProvider);
  }

  /**
   * The four arguments are passed positionally, so their order must match
   * DataModule.provideRetrofitRemote exactly.
   */
  public static RetrofitRemote provideRetrofitRemote(Context context, Platform platform,
      SharedPreferences sharedPreferences, IntegrityProxy integrityProxy) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRetrofitRemote(context, platform, sharedPreferences, integrityProxy));
  }
}
