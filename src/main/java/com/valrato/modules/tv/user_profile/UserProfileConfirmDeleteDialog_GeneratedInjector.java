/*
 * Entry point that lets the Hilt base class reach a fragment-scoped injector for
 * UserProfileConfirmDeleteDialog.
 */
package com.valrato.modules.tv.user_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserProfileConfirmDeleteDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UserProfileConfirmDeleteDialog_GeneratedInjector {
  /**
   * Implemented by the fragment component; called once per instance from the base class inject
   * method.
   */
  void injectUserProfileConfirmDeleteDialog(UserProfileConfirmDeleteDialog userProfileConfirmDeleteDialog);
}
