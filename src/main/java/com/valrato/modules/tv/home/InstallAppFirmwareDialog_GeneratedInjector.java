/*
 * Entry point that FragmentComponent takes on through @InstallIn, so the component can fill an
 * InstallAppFirmwareDialog's fields.
 */
package com.valrato.modules.tv.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InstallAppFirmwareDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface InstallAppFirmwareDialog_GeneratedInjector {
  void injectInstallAppFirmwareDialog(InstallAppFirmwareDialog installAppFirmwareDialog);
}
