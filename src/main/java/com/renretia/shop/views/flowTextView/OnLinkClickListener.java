/*
 * Callback that receives the non-null string of a clicked link.
 */
package com.renretia.shop.views.flowTextView;

import org.jetbrains.annotations.NotNull;

public interface OnLinkClickListener {

   void onLinkClick(@NotNull String link);
}
