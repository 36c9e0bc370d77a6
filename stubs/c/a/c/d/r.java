package c.a.c.d;

/** Stand-in for the engine's sequence modifier: runs its modifiers in turn. */
public class r extends h {
    private final h[] steps;
    private int current;

    public r(h... steps) {
        super(0, 0, 0, null);
        this.steps = steps;
    }

    @Override
    public boolean update(float seconds, c.a.c.b_2 item) {
        if (steps[current].update(seconds, item))
            current++;
        return current == steps.length;
    }

    @Override
    public void reset() {
        current = 0;
        for (h step : steps)
            step.reset();
    }
}
