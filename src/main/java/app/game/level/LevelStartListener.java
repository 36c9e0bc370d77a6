/*
 * In a, this listener sets the screen's state to 1, prepares the transition and plays the warp
 * sound. It then queues a sideways move of the screen whose end is handled by
 * TransitionMoveListener.
 */
package app.game.level;

import app.game.manager.GameApp;

// level transition
public class LevelStartListener implements c.a.c.d.h.a_2 {

    public final GameScreen owner;
    public final LevelState level;

    public LevelStartListener(GameScreen owner, LevelState level) {
        this.owner = owner;
        this.level = level;
    }

    @Override
    public void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
        float distance;
        owner.state = 1;

        owner.prepareTransition();
        // The distance is 423 when powerLevel is below 1, and 431 for any other value.
        if (owner.powerLevel  < 1)
            distance = 423.0F;
        else
            distance = 431.0F;
        c.a.a.f.a_2 warpSound = GameApp.instance.warpSound;
        if(null != warpSound){
            warpSound.g();
        }

        // slide the player sideways, TransitionMoveListener continues once the move ends
        owner.a(new c.a.c.d.k(1, owner.n, owner.n + distance, new TransitionMoveListener(this)));

    }

    @Override
    public void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
    }

}
