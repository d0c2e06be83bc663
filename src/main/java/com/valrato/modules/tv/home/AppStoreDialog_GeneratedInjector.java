/*
 * Declares the entry point that fills AppStoreDialog's injected fields from the fragment-scoped
 * Hilt component; Hilt_AppStoreDialog.inject() casts its component to this type.
 */
package com.valrato.modules.tv.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppStoreDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppStoreDialog_GeneratedInjector {
  void injectAppStoreDialog(AppStoreDialog appStoreDialog);
}
