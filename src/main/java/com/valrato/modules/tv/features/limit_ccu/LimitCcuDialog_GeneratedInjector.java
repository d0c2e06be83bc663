/*
 * Hilt entry point in the fragment component that Hilt_LimitCcuDialog uses to inject a
 * LimitCcuDialog.
 */
package com.valrato.modules.tv.features.limit_ccu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LimitCcuDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LimitCcuDialog_GeneratedInjector {
  /**
   * Invoked once from inject on the component cast to this interface.
   */
  void injectLimitCcuDialog(LimitCcuDialog limitCcuDialog);
}
