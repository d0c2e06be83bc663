/*
 * Hilt_BuyPackageRemindDialog.inject casts the fragment component to this interface and calls its
 * one method to fill a BuyPackageRemindDialog's injected members.
 */
package com.valrato.modules.tv.buy_package;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BuyPackageRemindDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BuyPackageRemindDialog_GeneratedInjector {
  void injectBuyPackageRemindDialog(BuyPackageRemindDialog buyPackageRemindDialog);
}
