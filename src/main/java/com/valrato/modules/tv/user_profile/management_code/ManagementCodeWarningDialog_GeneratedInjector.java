/*
 * Fragment-component entry point whose single method fills the dialog's injected members.
 * Hilt_ManagementCodeWarningDialog casts its component to this type to call it.
 */
package com.valrato.modules.tv.user_profile.management_code;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ManagementCodeWarningDialog.class
)
@GeneratedEntryPoint
public interface ManagementCodeWarningDialog_GeneratedInjector {
  void injectManagementCodeWarningDialog(ManagementCodeWarningDialog managementCodeWarningDialog);
}
