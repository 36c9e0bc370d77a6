/*
 * Stores zIndex without reordering anything.
 */
package c.a.c.h;

/** Stand-in for the engine's sprite: an entity sized by its region; nothing is drawn. */
public class d_2 extends c.a.c.b_2 {
    public int zIndex;

    public d_2(float x, float y, c.a.f.c.j.b_2 region, c.a.f.e.e vertexManager) {
        n = x;
        o_2 = y;
        t = region.width;
        u = region.height;
    }

    public void h(int zIndex) {
        this.zIndex = zIndex;
    }
}
