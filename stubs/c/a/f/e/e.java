package c.a.f.e;

/** Stand-in for the engine's vertex buffer manager: a type only, as nothing is drawn. */
public class e {
}
