/*
 * Records play, pause and seek state for a named sound, with no audio.
 */
package c.a.a.f;

/** Stand-in for the engine's sound and music: nothing is heard, playing prints the name. */
public class a_2 {
    public final String name;
    public boolean playing;
    public int positionMillis;

    public a_2(String name) {
        this.name = name;
    }

    /** plays the sound once */
    public void g() {
        System.out.println("sound " + name);
    }

    /** starts the music */
    public void f() {
        playing = true;
        System.out.println("music " + name);
    }

    /** pauses */
    public void e() {
        playing = false;
    }

    /** seeks */
    public void a(int millis) {
        positionMillis = millis;
    }
}
