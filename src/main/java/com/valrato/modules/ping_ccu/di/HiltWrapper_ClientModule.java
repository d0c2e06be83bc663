/*
 * Empty Hilt wrapper module whose only job is to include ClientModule, bringing its bindings into
 * the singleton component.
 */
package com.valrato.modules.ping_ccu.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = ClientModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ClientModule.class
)
public final class HiltWrapper_ClientModule {
}
