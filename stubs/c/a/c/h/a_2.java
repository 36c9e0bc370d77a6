/*
 * Stores frame times; the listener is ignored.
 */
package c.a.c.h;

/** Stand-in for the engine's animated sprite: it keeps its frame times and shows tile e0. */
public class a_2 extends e {
    public long[] frameMillis;

    public a_2(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vertexManager) {
        super(x, y, region, vertexManager);
    }

    public void a(long[] frameMillis, Object listener) {
        this.frameMillis = frameMillis;
    }
}
