/*
 * Hilt entry point in the fragment component; the generated component implements it, so the
 * welcome dialog's base class can cast to it and inject itself.
 */
package com.valrato.modules.tv.ads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdsWelcomeDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdsWelcomeDialog_GeneratedInjector {
  void injectAdsWelcomeDialog(AdsWelcomeDialog adsWelcomeDialog);
}
