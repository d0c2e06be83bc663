/*
 * Declares the Hilt entry point in the fragment component through which a SearchVoiceDialog
 * instance has its members injected.
 */
package com.valrato.modules.tv.features.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchVoiceDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchVoiceDialog_GeneratedInjector {
  void injectSearchVoiceDialog(SearchVoiceDialog searchVoiceDialog);
}
