/*
 * Keeps the overshoot past each expiry for the next period.
 */
package c.a.b.d.f;

/** Stand-in for the engine's timer: calls back once the seconds pass, again and again if repeating. */
public class b_2 {
    private final float seconds;
    private final boolean repeat;
    private final a_2 callback;
    private float elapsed;

    public b_2(float seconds, boolean repeat, a_2 callback) {
        this.seconds = seconds;
        this.repeat = repeat;
        this.callback = callback;
    }

    /** Advances by the given seconds; true once it is done. */
    public boolean update(float delta) {
        elapsed += delta;
        if (elapsed < seconds)
            return false;
        elapsed -= seconds;
        callback.a(this);
        return !repeat;
    }
}
