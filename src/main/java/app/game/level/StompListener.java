/*
 * Listener for a Hazard's delayed stomp step. b sets triggered so that Hazard.g queues no second
 * stomp. a applies the hit and then clears triggered so the hazard can be stomped again.
 */
package app.game.level;

public class StompListener implements c.a.c.d.h.a_2 {

    public final Hazard hazard;
    public final LevelState level;

    public StompListener(Hazard hazard, LevelState level) {
        this.hazard = hazard;
        this.level = level;
    }

    @Override
    public void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
        Hazard.takeHit(hazard,level);
        hazard.triggered = false;
    }

    @Override
    public void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
        hazard.triggered = true;
    }
}
