package net.renretia.ottbox;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the singleton component that injects the fields of the AndroidTvApplication.
 */
@OriginatingElement(
    topLevelClass = AndroidTvApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AndroidTvApplication_GeneratedInjector {
  void injectAndroidTvApplication(AndroidTvApplication androidTvApplication);
}
