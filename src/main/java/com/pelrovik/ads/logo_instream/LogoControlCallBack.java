/*
 * Single no-argument callback; an implementer is notified by a call to onInteractiveButtonHide.
 */
package com.pelrovik.ads.logo_instream;

public interface LogoControlCallBack {
    void onInteractiveButtonHide();
}
