/*
 * Builds an IntegrityProxy from the application Context. Each get() asks contextProvider for the
 * Context and passes it through the static provideIntegrityProxy to
 * DataModule.provideIntegrityProxy. If the module method returns null, checkNotNullFromProvides
 * throws a NullPointerException instead of letting null be injected.
 */
package com.valrato.modules.data.di;

import android.content.Context;

import com.valrato.modules.data.integrity.IntegrityProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideIntegrityProxyFactory implements Factory<IntegrityProxy> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideIntegrityProxyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here: every call fetches the Context again and runs the module method again.
   * This class does not itself enforce the Singleton scope recorded in its metadata.
   */
  @Override
  public IntegrityProxy get() {
    return provideIntegrityProxy(contextProvider.get());
  }

  public static DataModule_ProvideIntegrityProxyFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvideIntegrityProxyFactory(contextProvider);
  }

  public static IntegrityProxy provideIntegrityProxy(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIntegrityProxy(context));
  }
}
