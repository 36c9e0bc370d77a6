/*
 * Name-value property pair.
 */
package c.a.d.b;

/** Stand-in for the engine's map property: a name and its value b. */
public class g {
    public final String name, b;

    public g(String name, String value) {
        this.name = name;
        this.b = value;
    }
}
