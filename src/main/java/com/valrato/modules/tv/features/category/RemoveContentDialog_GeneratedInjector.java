/*
 * Entry point in the fragment component; Hilt_RemoveContentDialog.inject casts the dialog's
 * component to it and calls injectRemoveContentDialog to fill its fields.
 */
package com.valrato.modules.tv.features.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RemoveContentDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RemoveContentDialog_GeneratedInjector {
  void injectRemoveContentDialog(RemoveContentDialog removeContentDialog);
}
