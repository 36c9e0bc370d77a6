/*
 * Adds nothing to b_2.
 */
package c.a.f.c.j;

/** Stand-in for the engine's tiled texture region, sized by one tile. */
public class c_2 extends b_2 {

    public c_2(float width, float height) {
        super(width, height);
    }
}
