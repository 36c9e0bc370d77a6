/*
 * Interpolates nothing while it waits.
 */
package c.a.c.d;

/** Stand-in for the engine's delay modifier: it waits, then tells its listener. */
public class c_2 extends h {

    public c_2(float duration, a_2 listener) {
        super(duration, 0, 0, listener);
    }
}
