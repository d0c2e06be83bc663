/*
 * Implements Kotlin's closed floating-point range for floats, with both bounds inclusive.
 * Comparable arguments are unboxed as Number floats before being checked, and empty ranges compare
 * equal whatever their bounds.
 */
package app.range;

import kotlin.ranges.ClosedFloatingPointRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedFloatRange implements ClosedFloatingPointRange {
   public final float start;
   public final float endInclusive;

   public ClosedFloatRange(float start, float endInclusive) {
      this.start = start;
      this.endInclusive = endInclusive;
   }

   /**
    * Example: 0.5f..2.0f contains both 0.5f and 2.0f. NaN fails both comparisons and is never
    * contained.
    */
   public boolean containsFloat(float value) {
      return value >= this.start && value <= this.endInclusive;
   }

   @Override
   public boolean contains(Comparable value) {
      // A non-Number argument throws ClassCastException, and a double argument is narrowed to
      // float first.
      return this.containsFloat(((Number)value).floatValue());
   }

   @Override
   @NotNull
   public Float getStart() {
      return this.start;
   }

   @Override
   @NotNull
   public Float getEndInclusive() {
      return this.endInclusive;
   }

   @Override
   public boolean isEmpty() {
      // A negated <= keeps NaN bounds on the empty side. 2.0f..1.0f is empty, while 1.0f..1.0f is
      // not.
      return !(this.start <= this.endInclusive);
   }

   public boolean lessOrEqual(float a, float b) {
      return a <= b;
   }

   @Override
   public boolean lessThanOrEquals(Comparable a, Comparable b) {
      return this.lessOrEqual(((Number)a).floatValue(), ((Number)b).floatValue());
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (other instanceof ClosedFloatRange) {
         // Two empty ranges skip the bound check, so 4f..1f equals 9f..0f.
         if (!this.isEmpty() || !((ClosedFloatRange)other).isEmpty()) {
            ClosedFloatRange otherRange = (ClosedFloatRange)other;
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
      // The hash mixes the raw float bits of both bounds. The shared -1 for empty ranges matches
      // equals.
      return this.isEmpty() ? -1 : Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endInclusive);
   }

   @Override
   @NotNull
   public String toString() {
      return this.start + ".." + this.endInclusive;
   }
}
