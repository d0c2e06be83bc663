/*
 * Supplies IServerDownload the same way the facade is supplied: get() resolves the
 * application-qualified Context, then ILocal, and passes both to the module's bindsIServerDownload
 * through the static helper. Both providers are read again on every get() call, and the module
 * only sees their values as arguments. Nothing is stored here, so reuse under the Singleton scope
 * depends on the component that caches this factory.
 */
package com.renretia.xhbadx.projects.modules.idownload.di;

import android.content.Context;

import com.renretia.xhbadx.projects.modules.idownload.ilocal.ILocal;
import com.renretia.xhbadx.projects.modules.idownload.iserver.IServerDownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadHiltModule_BindsIServerDownloadFactory implements Factory<IServerDownload> {
  public final Provider<Context> appContextProvider;

  public final Provider<ILocal> iLocalProvider;

  public DownloadHiltModule_BindsIServerDownloadFactory(Provider<Context> appContextProvider,
      Provider<ILocal> iLocalProvider) {
    this.appContextProvider = appContextProvider;
    this.iLocalProvider = iLocalProvider;
  }

  @Override
  public IServerDownload get() {
    return bindsIServerDownload(appContextProvider.get(), iLocalProvider.get());
  }

  public static DownloadHiltModule_BindsIServerDownloadFactory create(
      Provider<Context> appContextProvider, Provider<ILocal> iLocalProvider) {
    return new DownloadHiltModule_BindsIServerDownloadFactory(appContextProvider, iLocalProvider);
  }

  public static IServerDownload bindsIServerDownload(Context appContext, ILocal iLocal) {
    // A null return from the module throws a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(DownloadHiltModule.INSTANCE.bindsIServerDownload(appContext, iLocal));
  }
}
