/*
 * Mutable rectangle described by its top-left and bottom-right integer corners, with each
 * coordinate exposed as a public field and through a getter and setter.
 */
package com.renretia.shop.views.flowTextView.models;

public final class Obstacle {

   public int topLeftx;

   public final int getTopLeftx() {
      return this.topLeftx;
   }

   public final void setTopLeftx(int topLeftx) {
      this.topLeftx = topLeftx;
   }

   public int topLefty;

   public final int getTopLefty() {
      return this.topLefty;
   }

   public final void setTopLefty(int topLefty) {
      this.topLefty = topLefty;
   }

   public int bottomRightx;

   public final int getBottomRightx() {
      return this.bottomRightx;
   }

   public final void setBottomRightx(int bottomRightx) {
      this.bottomRightx = bottomRightx;
   }

   public int bottomRighty;

   public final int getBottomRighty() {
      return this.bottomRighty;
   }

   public final void setBottomRighty(int bottomRighty) {
      this.bottomRighty = bottomRighty;
   }

   /**
    * Arguments go in the order top-left x, top-left y, bottom-right x, bottom-right y. Nothing
    * checks that the corners are ordered, so swapped values are stored as given.
    */
   public Obstacle(int topleftx, int toplefty, int bottomrightx, int bottomrighty) {
      super();
      this.topLeftx = topleftx;
      this.topLefty = toplefty;
      this.bottomRightx = bottomrightx;
      this.bottomRighty = bottomrighty;
   }
}
