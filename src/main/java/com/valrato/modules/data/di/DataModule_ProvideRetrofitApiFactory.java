/*
 * Produces the RetrofitApi from a RetrofitRemote. get() asks retrofitRemoteProvider for the
 * remote, then the static provideRetrofitApi hands it to DataModule.provideRetrofitApi and rejects
 * a null result. The RetrofitRemote it needs has its own factory in this package, which takes
 * Context, Platform, SharedPreferences and IntegrityProxy.
 */
package com.valrato.modules.data.di;

import com.valrato.modules.data.remote.RetrofitApi;
import com.valrato.modules.data.remote.RetrofitRemote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideRetrofitApiFactory implements Factory<RetrofitApi> {
  private final Provider<RetrofitRemote> retrofitRemoteProvider;

  public DataModule_ProvideRetrofitApiFactory(Provider<RetrofitRemote> retrofitRemoteProvider) {
    this.retrofitRemoteProvider = retrofitRemoteProvider;
  }

  @Override
  public RetrofitApi get() {
    return provideRetrofitApi(retrofitRemoteProvider.get());
  }

  public static DataModule_ProvideRetrofitApiFactory create(
      Provider<RetrofitRemote> retrofitRemoteProvider) {
    return new DataModule_ProvideRetrofitApiFactory(retrofitRemoteProvider);
  }

  /**
   * Can be used without the factory when a RetrofitRemote is already at hand. A null from the
   * module throws a NullPointerException.
   */
  public static RetrofitApi provideRetrofitApi(RetrofitRemote retrofitRemote) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRetrofitApi(retrofitRemote));
  }
}
