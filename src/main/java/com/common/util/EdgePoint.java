/*
 * Mutable 2D float point with value equality on x and y, a hash built from both coordinates, and a
 * shared ORIGIN at (0, 0).
 */
package com.common.util;

public class EdgePoint {
    public static final EdgePoint ORIGIN = new EdgePoint(0, 0);
    public float x;
    public float y;

    public EdgePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "EdgePoint{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Null and any non-EdgePoint are unequal; instanceof also accepts subclasses.
        if (!(obj instanceof EdgePoint)) {
            return false;
        }
        EdgePoint p = (EdgePoint) obj;
        return this.x == p.x && this.y == p.y;
    }

    @Override
    public int hashCode() {
        // The hash is floatToIntBits(x) * 31 + floatToIntBits(y), so both coordinates' bit
        // patterns feed into it.
        int hashCode = Float.floatToIntBits(this.x);
        hashCode = hashCode * 31 + Float.floatToIntBits(this.y);
        return hashCode;
    }
}
