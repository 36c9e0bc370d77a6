/*
 * Keeps only width and height.
 */
package c.a.f.c.j;

/** Stand-in for the engine's texture region: only its size, as no art is loaded. */
public class b_2 {
    public final float width, height;

    public b_2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }
}
