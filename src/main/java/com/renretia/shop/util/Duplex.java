/*
 * Mutable generic pair holding two values of independent types, reachable both as public fields
 * and through getters and setters.
 */
package com.renretia.shop.util;

public final class Duplex<F, S> {

   public F first;

   public final F getFirst() {
      return this.first;
   }

   public final void setFirst(F first) {
      this.first = first;
   }

   public S second;

   public final S getSecond() {
      return this.second;
   }

   public final void setSecond(S second) {
      this.second = second;
   }

   /**
    * Stores both values exactly as given, with no null check.
    */
   public Duplex(F first, S second) {
      this.first = first;
      this.second = second;
   }
}
