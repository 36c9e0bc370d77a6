/*
 * When its modifier calls a, rebuilds the level through GameApp.instance.startLevel, which
 * replaces levelScene with a fresh LevelState from the same map text; b does nothing.
 */
package app.game.level;

import app.game.manager.GameApp;

/** Ends the level transition's slide: the next level starts. */
public class TransitionMoveListener implements c.a.c.d.h.a_2 {

    public final LevelStartListener owner;

    public TransitionMoveListener(LevelStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
        GameApp.instance.startLevel();
    }

    @Override
    public void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
    }
}
