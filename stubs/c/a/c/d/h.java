/*
 * A zero duration finishes on the first update with value to, never dividing by zero; reset lets
 * it run and notify again.
 */
package c.a.c.d;

/**
 * Stand-in for the engine's entity modifier: runs for a duration from one value to another and
 * tells its listener when it starts and when it finishes.
 */
public abstract class h implements c.a.h.i.g<c.a.c.b_2> {

    public interface a_2 {
        /** finished */
        void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item);

        /** started */
        void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item);
    }

    protected final float duration, from, to;
    private final a_2 listener;
    private float elapsed;
    private boolean started;

    protected h(float duration, float from, float to, a_2 listener) {
        this.duration = duration;
        this.from = from;
        this.to = to;
        this.listener = listener;
    }

    @Override
    public boolean update(float seconds, c.a.c.b_2 item) {
        if (!started) {
            started = true;
            if (listener != null)
                listener.b(this, item);
        }
        elapsed = Math.min(duration, elapsed + seconds);
        boolean done = elapsed >= duration;
        apply(item, done ? to : from + (to - from) * elapsed / duration);
        if (done && listener != null)
            listener.a(this, item);
        return done;
    }

    protected void apply(c.a.c.b_2 item, float value) {
    }

    @Override
    public void reset() {
        elapsed = 0;
        started = false;
    }
}
