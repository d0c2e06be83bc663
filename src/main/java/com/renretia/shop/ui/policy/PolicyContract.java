/*
 * Declares paired presenter and view interfaces for policy content: the presenter requests it, and
 * the view receives the text or a failure message.
 */
package com.renretia.shop.ui.policy;

import org.jetbrains.annotations.NotNull;

public final class PolicyContract {
   public interface Presenter{
      public void getPolicyContent();
      public void disposeAPI();
   }

   public interface View{
      public void getPolicyContentSuccess(@NotNull String policyContent);
      public void getPolicyContentFalse(@NotNull String message);
   }
}
