/*
 * A static helper with no state or instances; combine(32, 2, 100, 4) returns 16 + 100 + 4 = 120.
 */
package app.util.math.ops;

public final class FloatOps {

    private FloatOps() {
    }

    /** Half a size, plus a centre, plus an offset: size / divisor + centre + offset. */
    public static float combine(float size, float divisor, float centre, float offset) {
        return size / divisor + centre + offset;
    }
}
