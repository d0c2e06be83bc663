/*
 * Hilt entry point installed in FragmentComponent. Its one method fills a
 * LoginSelectOtpTypeDialog's injected members and is reached from
 * Hilt_LoginSelectOtpTypeDialog.inject by casting the component.
 */
package com.valrato.modules.tv.features.login.otp_method;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginSelectOtpTypeDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginSelectOtpTypeDialog_GeneratedInjector {
  void injectLoginSelectOtpTypeDialog(LoginSelectOtpTypeDialog loginSelectOtpTypeDialog);
}
