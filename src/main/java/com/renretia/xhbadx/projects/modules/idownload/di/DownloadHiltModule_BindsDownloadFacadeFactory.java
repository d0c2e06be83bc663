/*
 * Supplies the DownloadFacade binding from two inputs: get() resolves the application Context
 * first and the ILocal provider second, then passes both to the module's bindsDownloadFacade
 * through the static helper. No facade is stored here, so every get() builds through the module
 * again, and single-instance reuse under the Singleton scope must come from whatever caches this
 * factory.
 */
package com.renretia.xhbadx.projects.modules.idownload.di;

import android.content.Context;

import com.renretia.xhbadx.projects.modules.idownload.DownloadFacade;
import com.renretia.xhbadx.projects.modules.idownload.ilocal.ILocal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadHiltModule_BindsDownloadFacadeFactory implements Factory<DownloadFacade> {
  public final Provider<Context> appContextProvider;

  public final Provider<ILocal> iLocalProvider;

  public DownloadHiltModule_BindsDownloadFacadeFactory(Provider<Context> appContextProvider,
      Provider<ILocal> iLocalProvider) {
    this.appContextProvider = appContextProvider;
    this.iLocalProvider = iLocalProvider;
  }

  @Override
  public DownloadFacade get() {
    return bindsDownloadFacade(appContextProvider.get(), iLocalProvider.get());
  }

  public static DownloadHiltModule_BindsDownloadFacadeFactory create(
      Provider<Context> appContextProvider, Provider<ILocal> iLocalProvider) {
    return new DownloadHiltModule_BindsDownloadFacadeFactory(appContextProvider, iLocalProvider);
  }

  public static DownloadFacade bindsDownloadFacade(Context appContext, ILocal iLocal) {
    // A null from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DownloadHiltModule.INSTANCE.bindsDownloadFacade(appContext, iLocal));
  }
}
