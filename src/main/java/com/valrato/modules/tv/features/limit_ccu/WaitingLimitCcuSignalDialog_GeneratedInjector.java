/*
 * Hilt entry point in the fragment component that Hilt_WaitingLimitCcuSignalDialog uses to fill a
 * WaitingLimitCcuSignalDialog's injected members.
 */
package com.valrato.modules.tv.features.limit_ccu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WaitingLimitCcuSignalDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WaitingLimitCcuSignalDialog_GeneratedInjector {
  /**
   * Reached only through inject, which guards against a second call on the same instance.
   */
  void injectWaitingLimitCcuSignalDialog(WaitingLimitCcuSignalDialog waitingLimitCcuSignalDialog);
}
