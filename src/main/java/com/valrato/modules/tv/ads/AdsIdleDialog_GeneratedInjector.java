/*
 * Hilt entry point in the fragment component; the generated component implements it, so the idle
 * dialog's base class can cast its component and inject itself.
 */
package com.valrato.modules.tv.ads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdsIdleDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdsIdleDialog_GeneratedInjector {
  void injectAdsIdleDialog(AdsIdleDialog adsIdleDialog);
}
