/*
 * Property list holder.
 */
package c.a.d.b;

import java.util.ArrayList;

/** Stand-in for the engine's map object: e holds its properties. */
public class f {
    public final ArrayList<g> e = new ArrayList<>();
}
