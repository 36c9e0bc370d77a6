/*
 * Adds the shown tile index.
 */
package c.a.c.h;

/** Stand-in for the engine's tiled sprite: e0 is the tile shown. */
public class e extends d_2 {
    public int e0;

    public e(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vertexManager) {
        super(x, y, region, vertexManager);
    }
}
