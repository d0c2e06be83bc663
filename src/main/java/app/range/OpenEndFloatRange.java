/*
 * Implements Kotlin's open-ended range for floats, including the start and excluding the end.
 * Comparable arguments are narrowed through Number to float, and emptiness makes bounds irrelevant
 * for equality and hashing.
 */
package app.range;

import kotlin.ranges.OpenEndRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenEndFloatRange implements OpenEndRange {
   public final float start;
   public final float endExclusive;

   public OpenEndFloatRange(float start, float endExclusive) {
      this.start = start;
      this.endExclusive = endExclusive;
   }

   private final boolean lessOrEqual(float a, float b) {
      return a <= b;
   }

   public boolean containsFloat(float value) {
      // Example: 0f..<1f holds 0f and 0.99f but not 1f. NaN is never contained.
      return value >= this.start && value < this.endExclusive;
   }

   @Override
   public boolean contains(Comparable value) {
      // A non-Number argument throws ClassCastException.
      return this.containsFloat(((Number)value).floatValue());
   }

   @Override
   @NotNull
   public Float getEndExclusive() {
      return this.endExclusive;
   }

   @Override
   @NotNull
   public Float getStart() {
      return this.start;
   }

   @Override
   public boolean isEmpty() {
      // Equal bounds give an empty range here, as do reversed or NaN bounds.
      return !(this.start < this.endExclusive);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (other instanceof OpenEndFloatRange) {
         // Both sides empty means equal, so 3f..<3f equals 8f..<2f.
         if (!this.isEmpty() || !((OpenEndFloatRange)other).isEmpty()) {
            OpenEndFloatRange otherRange = (OpenEndFloatRange)other;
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
      // Float bits of both bounds are combined. Empty ranges return -1 to stay in step with
      // equals.
      return this.isEmpty() ? -1 : Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endExclusive);
   }

   @Override
   @NotNull
   public String toString() {
      return this.start + "..<" + this.endExclusive;
   }
}
