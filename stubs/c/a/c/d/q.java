/*
 * Sets the entity's scale.
 */
package c.a.c.d;

/** Stand-in for the engine's scale modifier. */
public class q extends h {

    public q(float duration, float from, float to) {
        super(duration, from, to, null);
    }

    @Override
    protected void apply(c.a.c.b_2 item, float value) {
        item.scale = value;
    }
}
