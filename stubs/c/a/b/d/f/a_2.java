/*
 * Timer expiry callback.
 */
package c.a.b.d.f;

/** Stand-in for the engine's timer callback. */
public interface a_2 {
    void a(b_2 timer);
}
