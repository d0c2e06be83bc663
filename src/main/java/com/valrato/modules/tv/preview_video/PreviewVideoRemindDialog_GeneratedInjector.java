/*
 * Declares the one injection method that Hilt's fragment component provides.
 * Hilt_PreviewVideoRemindDialog.inject casts the component to this interface and calls
 * injectPreviewVideoRemindDialog with itself, which fills the dialog's injected members.
 */
package com.valrato.modules.tv.preview_video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injection
 * com.valrato.modules.tv.preview_video.PreviewVideoRemindDialog.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PreviewVideoRemindDialog.class
)
@GeneratedEntryPoint
public interface PreviewVideoRemindDialog_GeneratedInjector {
  void injectPreviewVideoRemindDialog(
      PreviewVideoRemindDialog previewVideoRemindDialog);
}
