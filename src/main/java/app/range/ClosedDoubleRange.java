/*
 * Implements Kotlin's closed floating-point range for doubles, with both bounds inclusive. The
 * generic Comparable methods unbox Number arguments and defer to the primitive ones, and every
 * empty range counts as equal to every other.
 */
package app.range;

import kotlin.ranges.ClosedFloatingPointRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedDoubleRange implements ClosedFloatingPointRange {
   public final double start;
   public final double endInclusive;

   public ClosedDoubleRange(double start, double endInclusive) {
      this.start = start;
      this.endInclusive = endInclusive;
   }

   /**
    * Both bounds count, so 1.0..3.0 contains 3.0. A NaN value or bound makes both comparisons
    * false.
    */
   public boolean containsDouble(double value) {
      return value >= this.start && value <= this.endInclusive;
   }

   /**
    * Any Number is accepted, and a non-Number argument throws ClassCastException.
    */
   @Override
   public boolean contains(Comparable value) {
      return this.containsDouble(((Number)value).doubleValue());
   }

   @Override
   @NotNull
   public Double getStart() {
      return this.start;
   }

   @Override
   @NotNull
   public Double getEndInclusive() {
      return this.endInclusive;
   }

   @Override
   public boolean isEmpty() {
      // The test is written as a negated <= so that a NaN bound counts as empty. 3.0..1.0 is
      // empty, while 2.0..2.0 holds one point.
      return !(this.start <= this.endInclusive);
   }

   public boolean lessOrEqual(double a, double b) {
      return a <= b;
   }

   @Override
   public boolean lessThanOrEquals(Comparable a, Comparable b) {
      return this.lessOrEqual(((Number)a).doubleValue(), ((Number)b).doubleValue());
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (other instanceof ClosedDoubleRange) {
         // Bounds are compared only when at least one side is non-empty, so 5.0..1.0 equals
         // 3.0..2.0.
         if (!this.isEmpty() || !((ClosedDoubleRange)other).isEmpty()) {
            ClosedDoubleRange otherRange = (ClosedDoubleRange)other;
            if (!(this.start == otherRange.start) || !(this.endInclusive == otherRange.endInclusive)) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Every empty range hashes to -1, which keeps it consistent with equals treating all empty
      // ranges as equal.
      return this.isEmpty() ? -1 : Double.hashCode(this.start) * 31 + Double.hashCode(this.endInclusive);
   }

   @Override
   @NotNull
   public String toString() {
      return this.start + ".." + this.endInclusive;
   }
}
