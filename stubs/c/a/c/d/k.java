/*
 * Sets the entity's n.
 */
package c.a.c.d;

/** Stand-in for the engine's modifier that moves n linearly from one value to another. */
public class k extends h {

    public k(float duration, float from, float to, a_2 listener) {
        super(duration, from, to, listener);
    }

    @Override
    protected void apply(c.a.c.b_2 item, float value) {
        item.n = value;
    }
}
