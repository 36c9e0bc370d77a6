/*
 * Never finishes and restarts its wrapped modifier whenever it ends.
 */
package c.a.c.d;

/** Stand-in for the engine's loop modifier: repeats its modifier for ever. */
public class i extends h {
    private final h looped;

    public i(h looped) {
        super(0, 0, 0, null);
        this.looped = looped;
    }

    @Override
    public boolean update(float seconds, c.a.c.b_2 item) {
        if (looped.update(seconds, item))
            looped.reset();
        return false;
    }
}
