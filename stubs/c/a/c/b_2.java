/*
 * Holds an entity's centre rectangle and, each update, runs timers, then modifiers, then children
 * not set to ignore updates, dropping finished timers and modifiers; nothing is drawn.
 */
package c.a.c;

import java.util.ArrayList;

/**
 * Stand-in for the engine's entity: a rectangle centred at (n, o_2), t wide and u high, with
 * timers, modifiers and children that one update runs in that order.
 */
public class b_2 {
    public float n, o_2, t, u;
    public float scale = 1;
    /** visible */
    public boolean b_4 = true;
    /** culling on */
    public boolean c_4;
    /** updates ignored */
    public boolean g0;
    public b_2 parent;
    private final ArrayList<b_2> children = new ArrayList<>();
    private final ArrayList<c.a.c.d.h> modifiers = new ArrayList<>();
    private final ArrayList<c.a.b.d.f.b_2> timers = new ArrayList<>();

    public void a(boolean ignoreUpdate) {
        g0 = ignoreUpdate;
    }

    public void c(b_2 child) {
        children.add(child);
        child.parent = this;
    }

    public void detach() {
        if (parent != null)
            parent.children.remove(this);
        parent = null;
    }

    public void a(c.a.c.d.h modifier) {
        modifiers.add(modifier);
    }

    public void a(c.a.b.d.f.b_2 timer) {
        timers.add(timer);
    }

    /** True where the two rectangles overlap or touch. */
    public boolean d(b_2 other) {
        return Math.abs(n - other.n) <= (t + other.t) / 2 && Math.abs(o_2 - other.o_2) <= (u + other.u) / 2;
    }

    /** True where culling is on and the rectangle lies wholly outside the camera's bounds. */
    public boolean a(c.a.b.c.a_2 camera) {
        return c_4 && (n + t / 2 < camera.minX || n - t / 2 > camera.maxX
                || o_2 + u / 2 < camera.minY || o_2 - u / 2 > camera.u);
    }

    public boolean x() {
        return b_4;
    }

    public void g(float seconds) {
        // Iterating copies lets callbacks change these lists mid-loop without a
        // ConcurrentModificationException.
        for (c.a.b.d.f.b_2 timer : new ArrayList<>(timers))
            if (timer.update(seconds))
                timers.remove(timer);
        for (c.a.c.d.h modifier : new ArrayList<>(modifiers))
            if (modifier.update(seconds, this))
                modifiers.remove(modifier);
        for (b_2 child : new ArrayList<>(children))
            if (!child.g0)
                child.g(seconds);
    }
}
