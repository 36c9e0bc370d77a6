/*
 * Sets o_2, with an optional listener.
 */
package c.a.c.d;

/** Stand-in for the engine's modifier that moves o_2 linearly from one value to another. */
public class l extends h {

    public l(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public l(float duration, float from, float to, a_2 listener) {
        super(duration, from, to, listener);
    }

    @Override
    protected void apply(c.a.c.b_2 item, float value) {
        item.o_2 = value;
    }
}
