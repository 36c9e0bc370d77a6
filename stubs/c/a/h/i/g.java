/*
 * Modifier contract: update, reset.
 */
package c.a.h.i;

/** Stand-in for the engine's modifier interface. */
public interface g<T> {
    /** Advances by the given seconds; true once finished. */
    boolean update(float seconds, T item);

    void reset();
}
