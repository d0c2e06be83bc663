/*
 * Implements Kotlin's open-ended range for doubles: the start is included and the end excluded.
 * Generic calls unbox Number values, and all empty ranges compare and hash alike.
 */
package app.range;

import kotlin.ranges.OpenEndRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenEndDoubleRange implements OpenEndRange {
   public final double start;
   public final double endExclusive;

   public OpenEndDoubleRange(double start, double endExclusive) {
      this.start = start;
      this.endExclusive = endExclusive;
   }

   private final boolean lessOrEqual(double a, double b) {
      return a <= b;
   }

   public boolean containsDouble(double value) {
      // The end is excluded, so 1.0..<3.0 holds 2.9 but not 3.0. NaN is never contained.
      return value >= this.start && value < this.endExclusive;
   }

   @Override
   public boolean contains(Comparable value) {
      // The argument must be a Number, otherwise the cast throws ClassCastException.
      return this.containsDouble(((Number)value).doubleValue());
   }

   @Override
   @NotNull
   public Double getStart() {
      return this.start;
   }

   @Override
   @NotNull
   public Double getEndExclusive() {
      return this.endExclusive;
   }

   @Override
   public boolean isEmpty() {
      // The strict < makes 2.0..<2.0 empty, unlike a closed range with equal bounds. NaN bounds
      // are also empty.
      return !(this.start < this.endExclusive);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (other instanceof OpenEndDoubleRange) {
         // Bounds matter only when at least one range is non-empty, so 5.0..<5.0 equals 7.0..<1.0.
         if (!this.isEmpty() || !((OpenEndDoubleRange)other).isEmpty()) {
            OpenEndDoubleRange otherRange = (OpenEndDoubleRange)other;
            if (!(this.start == otherRange.start) || !(this.endExclusive == otherRange.endExclusive)) {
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
      // All empty ranges share -1, so equal empty ranges hash alike.
      return this.isEmpty() ? -1 : Double.hashCode(this.start) * 31 + Double.hashCode(this.endExclusive);
   }

   @Override
   @NotNull
   public String toString() {
      return this.start + "..<" + this.endExclusive;
   }
}
