/*
 * Gives fixed fallback behaviour for NavMenuProvider.EventsListener: an empty label, no-op dismiss
 * and focus handlers, and no interception, whatever listener is passed.
 */
package app.navmenu;

import com.valrato.modules.tv.features.v2.home.provider.NavMenuProvider;

import org.jetbrains.annotations.NotNull;

public final class EventsListenerDefaults {
   @NotNull
   public static String getLabel(NavMenuProvider.EventsListener listener) {
      return "";
   }

   public static void onDismiss(NavMenuProvider.EventsListener listener) {
   }

   public static void onFocusChanged(NavMenuProvider.EventsListener listener) {
   }

   public static boolean shouldIntercept(NavMenuProvider.EventsListener listener) {
      return false;
   }
}
