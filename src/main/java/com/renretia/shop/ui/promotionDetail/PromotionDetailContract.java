/*
 * Declares paired presenter and view interfaces for one promotion: the presenter looks it up by
 * id, and the view receives the Promotion or a failure message.
 */
package com.renretia.shop.ui.promotionDetail;

import com.renretia.shop.model.Promotion;

import org.jetbrains.annotations.NotNull;

public final class PromotionDetailContract {

   public interface Presenter{
      public void getPromotion(@NotNull String id);
      public void disposeAPI();
   }

   public interface View{
      public void sendSuccess(@NotNull Promotion promotion);
      public void sendFalsed(@NotNull String message);
   }
}
