/*
 * Stores four camera bounds, nothing more.
 */
package c.a.b.c;

/** Stand-in for the engine's bounded camera: only its bounds; u is the top one. */
public class a_2 {
    public float minX, minY, maxX, u;

    public void b(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.u = maxY;
    }
}
