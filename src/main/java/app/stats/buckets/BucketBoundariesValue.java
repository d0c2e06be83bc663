/*
 * Immutable value holding an OpenCensus bucket-boundary list, with equality and hashing decided by
 * that list alone. The list is stored as passed in, not copied, so later changes made by the
 * caller show through getBoundaries.
 */
package app.stats.buckets;

import io.opencensus.stats.BucketBoundaries;

import java.util.List;

public final class BucketBoundariesValue extends BucketBoundaries {

    public final List<Double> boundaries;

    public BucketBoundariesValue(List<Double> boundaries) {
        if (boundaries == null) {
            throw new NullPointerException("Null boundaries");
        }
        this.boundaries = boundaries;
    }

    @Override
    public List<Double> getBoundaries() {
        return boundaries;
    }

    @Override
    public String toString() {
        return "BucketBoundaries{"
                + "boundaries=" + boundaries
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BucketBoundaries) {
            BucketBoundaries that = (BucketBoundaries) o;
            // Equal to any BucketBoundaries, not only this class, whose getBoundaries list equals
            // this one element by element.
            return (this.boundaries.equals(that.getBoundaries()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: an empty list hashes to 1, so the result is 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= this.boundaries.hashCode();
        return h;
    }
}
