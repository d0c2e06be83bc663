/*
 * Fills in default arguments for two NavMenuProvider calls and then forwards to them. A bit mask
 * picks which arguments are replaced, and a non-null superMarker is rejected outright.
 */
package app.navmenu;

import com.valrato.modules.tv.features.v2.home.provider.NavMenuProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavMenuDefaults {
   // Bits of the mask mark the arguments that take their default value.
   public static void bindNavMenuDefault(NavMenuProvider provider, List items, Function0 onBound, boolean flag, int mask, Object superMarker) {
      // This check runs first, so when it throws, no default is applied and the provider is never
      // called.
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindNavMenu");
      } else {
         // Bit 1 is never tested, so items always passes through unchanged. Example: mask 6 gives
         // emptyCallback and flag false.
         if ((mask & 2) != 0) {
            onBound = NavMenuDefaults::emptyCallback;
         }

         if ((mask & 4) != 0) {
            flag = false;
         }

         provider.bindNavMenu(items, onBound, flag);
      }
   }

   /**
    * A no-op callback that returns Unit, used as the default onBound.
    */
   public static Unit emptyCallback() {
      return Unit.INSTANCE;
   }

   public static void bindProfileDataDefault(NavMenuProvider provider, int id, String name, boolean firstFlag, boolean secondFlag, String extra, int mask, Object superMarker) {
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindProfileData");
      } else {
         // Bits 1, 2, 4, 8 and 16 map in order to id, name, firstFlag, secondFlag and extra. Mask
         // 3 sets id to -1 and name to "" but keeps the caller's flags and extra.
         if ((mask & 1) != 0) {
            id = -1;
         }

         if ((mask & 2) != 0) {
            name = "";
         }

         if ((mask & 4) != 0) {
            firstFlag = false;
         }

         if ((mask & 8) != 0) {
            secondFlag = false;
         }

         if ((mask & 16) != 0) {
            extra = "";
         }

         provider.bindProfileData(id, name, firstFlag, secondFlag, extra);
      }
   }
}
